/*
 * Drives the main screen's editing buttons against its TreeView and checks the tree through
 * values. With the root focused, adding a sibling is refused with a toast, while sub nodes go
 * under whichever node is focused. A long click opens the edit dialog to rename or delete a node.
 * The drawer's item 3 resets the map to its root alone.
 */
package com.bj.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bj.mindmapping.customize.treeview.NodeView;
import com.bj.mindmapping.customize.treeview.TreeView;
import com.bj.mindmapping.customize.treeview.model.NodeModel;
import com.bj.mindmapping.ui.activity.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainEditTest extends AppTest {

    @Test
    public void editsTheTreeFromTheMainScreen() throws Exception {
        MainActivity main = startToMain();
        TreeView tree = main.findViewById(R.id.treeview);
        assertEquals("0我的计划", values(tree.getTreeModel()));

        main.findViewById(R.id.btn_add_node).performClick();
        // The root may have no siblings, so this adds nothing and only shows the toast.
        assertEquals(main.getString(R.string.cannot_add_node), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.btn_add_sub).performClick();
        enter("目标");
        main.findViewById(R.id.btn_add_sub).performClick();
        // An empty entry still adds a node, shown as 空节点.
        enter("");
        assertEquals("0我的计划 1目标 1空节点", values(tree.getTreeModel()));

        NodeModel<String> goal = tree.getTreeModel().getRootNode().getChildNodes().get(0);
        // A click makes the node the focus that later adds act on.
        tree.findNodeViewFromNodeModel(goal).performClick();
        assertSame(goal, tree.getCurrentFocusNode());
        main.findViewById(R.id.btn_add_node).performClick();
        // 预算 is appended after the root's last child, and the focus stays on 目标, so 步骤 goes under
        // 目标.
        enter("预算");
        main.findViewById(R.id.btn_add_sub).performClick();
        enter("步骤");
        assertEquals("0我的计划 1目标 2步骤 1空节点 1预算", values(tree.getTreeModel()));

        tree.findNodeViewFromNodeModel(goal).performLongClick();
        enter("新目标");
        assertEquals("新目标", ((NodeView) tree.findNodeViewFromNodeModel(goal)).getText().toString());
        tree.findNodeViewFromNodeModel(goal).performLongClick();
        // Deleting 目标 also drops its child 步骤.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_delete).performClick();
        assertEquals("0我的计划 1空节点 1预算", values(tree.getTreeModel()));
        // Views left: the root, 空节点 and 预算.
        assertEquals(3, tree.getChildCount());

        // Six node views: an unpaid user is sent to the pay screen instead of the dialog.
        for (String value : new String[]{"a", "b", "c"}) {
            main.findViewById(R.id.btn_add_sub).performClick();
            enter(value);
        }
        main.findViewById(R.id.btn_add_sub).performClick();
        // The count stays at 6, so this click added no node.
        assertEquals(6, tree.getChildCount());
        next(PayActivity.class);

        // Drawer item 3 leaves only the root, in both model and views.
        clickDrawerItem(main, 3);
        assertEquals("0我的计划", values(tree.getTreeModel()));
        assertEquals(1, tree.getChildCount());
    }
}
