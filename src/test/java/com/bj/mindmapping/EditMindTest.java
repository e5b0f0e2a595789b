/*
 * Checks that a saved map reopens in the editor, can be changed there and is written back to the
 * same file, and that a missing file closes the editor with a toast. The first test builds and
 * saves a map on the main screen, then opens My maps through the drawer. From there it opens the
 * editor on the first row, edits the map and saves. The second starts EditMindActivity directly
 * with a filePath extra naming a file that is not there.
 */
package com.bj.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bj.mindmapping.customize.treeview.TreeView;
import com.bj.mindmapping.customize.treeview.model.NodeModel;
import com.bj.mindmapping.ui.activity.mind.EditMindActivity;
import com.bj.mindmapping.ui.activity.mind.MineMindActivity;
import com.bj.mindmapping.ui.viewmodle.MainViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class EditMindTest extends AppTest {

    @Test
    public void opensASavedMapEditsItAndSavesItBack() throws Exception {
        MainActivity main = startToMain();
        // Saving is paid, so the feature is marked bought first; otherwise the save button opens
        // the pay screen instead of the name dialog.
        markBought();
        for (String child : new String[]{"甲", "乙"}) {
            main.findViewById(R.id.btn_add_sub).performClick();
            enter(child);
        }
        SaveMindTest.save(main, "计划A");
        // Drawer item 2 opens My maps.
        clickDrawerItem(main, 2);
        MineMindActivity mine = next(MineMindActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        list.getChildAt(0).performClick();

        EditMindActivity edit = next(EditMindActivity.class);
        TreeView tree = edit.findViewById(R.id.treeview);
        // One view per node: the root plus 甲 and 乙.
        assertEquals(3, tree.getChildCount());
        edit.findViewById(R.id.btn_add_sub).performClick();
        enter("丙");
        // The first child of the root is 甲; a long click on its view opens the edit dialog, and
        // entering 甲2 renames it.
        NodeModel<String> first = tree.getTreeModel().getRootNode().getChildNodes().get(0);
        tree.findNodeViewFromNodeModel(first).performLongClick();
        enter("甲2");

        // Another map appears meanwhile: My maps shows it once the edited map is saved.
        File file = new File(mindFolder(), "计划A");
        // The copy is made while My maps is still open behind the editor.
        Files.copy(file.toPath(), new File(mindFolder(), "计划B").toPath());
        edit.findViewById(R.id.btn_save_mid).performClick();
        idle();
        // Reading the file back shows the rename and the new child 丙, under the root value set by
        // the main screen.
        assertEquals("0我的计划 1甲2 1乙 1丙", values(new MainViewModel().readMindFile(file.getPath())));
        assertTrue(edit.isFinishing());
        // Two rows only appear if My maps reloads its list once the editor finishes.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("计划B", ((TextView) list.getChildAt(1).findViewById(R.id.tv_mind_name)).getText().toString());
    }

    @Test
    public void aMissingFileClosesTheEditor() {
        startToMain();
        // No file named gone has been written to the folder.
        Intent intent = new Intent().putExtra("filePath", new File(mindFolder(), "gone").getPath());
        EditMindActivity edit = Robolectric.buildActivity(EditMindActivity.class, intent).setup().get();
        assertEquals("导图文件不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }
}
