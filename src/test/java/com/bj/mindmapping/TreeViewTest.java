/*
 * Tests TreeView and EditAlertDialog outside any app screen. Each test gets a new TreeView on the
 * application context and five fresh NodeModels, since JUnit builds a new instance per test.
 * buildTree makes root with children a and b, and a with children a1 and a2, then measures and
 * lays the view out. The tests check RightTreeLayoutManager's columns and centring and the box it
 * reports, then node deletion, then the dialog's name check and callbacks.
 */
package com.bj.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.bj.mindmapping.customize.treeview.RightTreeLayoutManager;
import com.bj.mindmapping.customize.treeview.TreeView;
import com.bj.mindmapping.customize.treeview.ViewBox;
import com.bj.mindmapping.customize.treeview.model.NodeModel;
import com.bj.mindmapping.customize.treeview.model.TreeModel;
import com.bj.mindmapping.ui.dialog.EditAlertDialog;
import com.bj.mindmapping.ui.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TreeViewTest extends AppTest {

    private final TreeView tree = new TreeView(RuntimeEnvironment.getApplication());
    private final NodeModel<String> root = new NodeModel<>("root");
    private final NodeModel<String> a = new NodeModel<>("a");
    private final NodeModel<String> a1 = new NodeModel<>("a1");
    private final NodeModel<String> a2 = new NodeModel<>("a2");
    private final NodeModel<String> b = new NodeModel<>("b");

    private View view(NodeModel<String> node) {
        // Null when the node has no view, which is how removed nodes are detected.
        return tree.findNodeViewFromNodeModel(node);
    }

    private void buildTree() {
        TreeModel<String> model = new TreeModel<>(root);
        model.addNode(root, a);
        model.addNode(a, a1);
        model.addNode(a, a2);
        model.addNode(root, b);
        tree.setTreeModel(model);
        // UNSPECIFIED lets the tree take the size its layout manager asks for, and layout then
        // places the node views where the asserts read them.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        tree.measure(unspecified, unspecified);
        tree.layout(0, 0, tree.getMeasuredWidth(), tree.getMeasuredHeight());
    }

    private static int centreY(View v) {
        // Integer halving, so an odd sum rounds down.
        return (v.getTop() + v.getBottom()) / 2;
    }

    @Test
    public void layoutPutsLevelsInColumnsAndCentresChildren() {
        // The arguments are the horizontal gap 10, the vertical gap 20 and the 100 the later
        // comment compares the tree's height with.
        RightTreeLayoutManager manager = new RightTreeLayoutManager(10, 20, 100);
        tree.setTreeLayoutManager(manager);
        buildTree();
        // Used below to work out the tree's height.
        int h = view(a1).getHeight();
        // Root at the left; each level one column right of the widest node before it, dx apart.
        assertEquals(0, view(root).getLeft());
        assertEquals(view(root).getRight() + 10, view(a).getLeft());
        assertEquals(view(a).getLeft(), view(b).getLeft());
        // The second column starts 10 right of whichever of a and b ends further right.
        int column2 = Math.max(view(a).getRight(), view(b).getRight()) + 10;
        assertEquals(column2, view(a1).getLeft());
        // Children stacked dy apart and centred on their parent.
        assertEquals(view(a1).getBottom() + 20, view(a2).getTop());
        assertEquals(centreY(view(a)), (view(a1).getTop() + view(a2).getBottom()) / 2);
        // The last argument allows 1 of difference for the rounding of integer halving.
        assertEquals(centreY(view(root)), (view(a1).getTop() + view(b).getBottom()) / 2, 1);
        // The tree needs 3 node heights and 2 gaps: more than 100, so the root is pushed down to fit.
        assertEquals(0, view(a1).getTop());
        ViewBox box = manager.onTreeLayoutCallBack();
        // With a1 at top 0, a2 at h + 20 and b at 2h + 40, the bottom is 3h + 40.
        assertEquals(3 * h + 40, box.bottom);
        // The box ends at a1's right edge, and the measured width takes that value.
        assertEquals(view(a1).getRight(), box.right);
        assertEquals(box.right, tree.getMeasuredWidth());
    }

    @Test
    public void deletingANodeRemovesItsSubtreeAndFocusesItsParent() {
        tree.setTreeLayoutManager(new RightTreeLayoutManager(10, 20, 100));
        buildTree();
        // Focusing a2 and then deleting its ancestor a moves the focus to a's parent, the root.
        view(a2).performClick();
        tree.deleteNode(a);
        // Only the views of the root and b remain.
        assertEquals(2, tree.getChildCount());
        assertEquals(Collections.singletonList(b), root.getChildNodes());
        assertNull(view(a1));
        assertSame(root, tree.getCurrentFocusNode());

        // The root stays, focused, with its children gone from both the views and the model.
        view(b).performClick();
        // Deleting the root removes its children but keeps the root.
        tree.deleteNode(root);
        assertEquals(1, tree.getChildCount());
        assertEquals("0root", values(tree.getTreeModel()));
        assertSame(root, tree.getCurrentFocusNode());
        // A sub node added now goes under the focused root.
        tree.addSubNode("X");
        assertEquals("0root 1X", values(tree.getTreeModel()));
    }

    @Test
    public void dialogRefusesAListedNameAndDeletesItsNode() {
        // The activity is built but not created; it only serves as the dialog's context and
        // inflater.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).get();
        EditAlertDialog dialog = new EditAlertDialog(activity);
        // The dialog is built by hand here, so it gets the input layout through setView.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_edit_input, null);
        dialog.setView(view);
        List<String> entered = new ArrayList<>();
        List<NodeModel<String>> deleted = new ArrayList<>();
        dialog.addEnterCallBack(entered::add);
        dialog.addDeleteCallBack(new EditAlertDialog.DeleteCallBack() {
            @Override
            public void onDeleteModel(NodeModel<String> nodeModel) {
                deleted.add(nodeModel);
            }

            @Override
            public void onDelete() {
                deleted.add(null);
            }
        });
        dialog.setInput("计划A");
        // With the input equal to a listed name, the same-name line shows once the dialog is
        // shown.
        dialog.setCheckLists(Collections.singletonList("计划A"));
        dialog.show();
        View sameName = view.findViewById(R.id.dialog_edit_check_state);
        assertEquals(View.VISIBLE, sameName.getVisibility());
        // Enter with a listed name does not reach the enter callback.
        view.findViewById(R.id.dialog_btn_enter).performClick();
        assertTrue(entered.isEmpty());

        ((EditText) view.findViewById(R.id.dialog_edit_et_input)).setText("计划A2");
        // Changing the text checks again; 计划A2 is not listed, so the line hides.
        assertEquals(View.GONE, sameName.getVisibility());
        view.findViewById(R.id.dialog_edit_iv_input_clear).performClick();
        view.findViewById(R.id.dialog_btn_enter).performClick();
        // Clearing the input and pressing enter passes the empty string on, so an empty name is
        // accepted.
        assertEquals(Collections.singletonList(""), entered);

        // With no node set, delete calls onDelete, recorded as null. Once setNodeModel sets a, the
        // button reads delete_node and calls onDeleteModel with a.
        view.findViewById(R.id.dialog_btn_delete).performClick();
        dialog.setNodeModel(a);
        assertEquals(activity.getString(R.string.delete_node), ((Button) view.findViewById(R.id.dialog_btn_delete)).getText().toString());
        view.findViewById(R.id.dialog_btn_delete).performClick();
        assertEquals(java.util.Arrays.asList(null, a), deleted);
        // The dialog is closed after the delete.
        assertFalse(dialog.isShowing());
    }
}
