/*
 * Covers saving maps from the main screen and managing them in My maps. A save asks for a name in
 * the edit dialog and writes a file of that name into mindFolder, and a name already taken is
 * refused. My maps lists each file with name and path, and deletes it after a confirmed long
 * click. Another test follows the gates before a save: no purchase leads to pay, and a purchase
 * without storage access asks for it first. The last checks that an empty folder shows the empty
 * view.
 */
package com.bj.mindmapping;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bj.mindmapping.customize.treeview.TreeView;
import com.bj.mindmapping.customize.treeview.model.TreeModel;
import com.bj.mindmapping.ui.activity.PayActivity;
import com.bj.mindmapping.ui.activity.mind.MineMindActivity;
import com.bj.mindmapping.ui.viewmodle.MainViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class SaveMindTest extends AppTest {

    /**
     * Opens the name dialog and enters the name; the feature must be bought and storage granted,
     * or no name dialog is the latest.
     */
    static void save(MainActivity main, String name) {
        main.findViewById(R.id.btn_save_mid).performClick();
        enter(name);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void savesMapsAndListsThemInMyMaps() throws Exception {
        MainActivity main = startToMain();
        markBought();
        TreeView tree = main.findViewById(R.id.treeview);
        main.findViewById(R.id.btn_add_sub).performClick();
        enter("目标");
        save(main, "计划A");
        assertEquals("导图已经保存，可在我的导图界面查看", ShadowToast.getTextOfLatestToast());
        // After a save the main tree is back to its root alone.
        assertEquals(1, tree.getChildCount());
        save(main, "计划B");
        assertArrayEquals(new String[]{"计划A", "计划B"}, mindFolder().list());
        // Reading the file back gives the tree that was saved.
        TreeModel<String> saved = new MainViewModel().readMindFile(new File(mindFolder(), "计划A").getPath());
        assertEquals("目标", saved.getRootNode().getChildNodes().get(0).getValue());

        // A name that is taken is refused by the dialog's same-name line.
        main.findViewById(R.id.btn_save_mid).performClick();
        // Taken before enter, which only types and clicks, so the same dialog can be checked
        // afterwards.
        Dialog dialog = ShadowDialog.getLatestDialog();
        enter("计划A");
        // The same-name line shows and the dialog stays open, and no third file appears.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_edit_check_state).getVisibility());
        assertTrue(dialog.isShowing());
        assertEquals(2, mindFolder().list().length);

        clickDrawerItem(main, 2);
        MineMindActivity mine = next(MineMindActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        assertEquals(2, list.getChildCount());
        assertEquals("计划A", rowText(list, 0, R.id.tv_mind_name));
        // The second line of each row is the file's absolute path.
        assertEquals(new File(mindFolder(), "计划B").getAbsolutePath(), rowText(list, 1, R.id.tv_mind_path));

        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertArrayEquals(new String[]{"计划B"}, mindFolder().list());
        assertEquals(1, list.getChildCount());
        assertEquals("计划B", rowText(list, 0, R.id.tv_mind_name));
    }

    @Test
    public void saveAsksForPaymentThenForStorage() {
        // Storage is denied at the first start, which makes the main screen show a prompt that is
        // dismissed here.
        MainActivity main = startToMain(false);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // Without a purchase the save goes to the pay screen before storage is considered.
        main.findViewById(R.id.btn_save_mid).performClick();
        next(PayActivity.class);

        markBought();
        // Bought but without storage, a save shows the prompt again; its positive button requests
        // the permission, which is granted, and the next save opens the name dialog.
        main.findViewById(R.id.btn_save_mid).performClick();
        prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        answerPermissions(main, true);
        save(main, "计划C");
        assertArrayEquals(new String[]{"计划C"}, mindFolder().list());
    }

    @Test
    public void myMapsShowsTheEmptyViewWithoutMaps() {
        startToMain();
        // No map has been saved, so the list's only child is the empty view, which has no name
        // field.
        MineMindActivity mine = org.robolectric.Robolectric.buildActivity(MineMindActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        assertEquals(1, list.getChildCount());
        assertNull(list.getChildAt(0).findViewById(R.id.tv_mind_name));
    }
}
