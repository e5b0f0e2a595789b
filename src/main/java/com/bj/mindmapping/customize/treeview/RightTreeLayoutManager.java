/*
 * Computes the places of TreeView's node views from their measured sizes, in recursive passes over
 * the model. onTreeLayout first takes the widest node at each depth to fix the column lefts, then
 * place walks the tree from the root, asking subtreeHeight for each child's band so that siblings
 * stack without overlapping. Each placed view widens mViewBox, which TreeView reads back through
 * onTreeLayoutCallBack to size itself. The views must therefore be measured before onTreeLayout
 * runs.
 */
package com.bj.mindmapping.customize.treeview;

import android.view.View;

import com.bj.mindmapping.customize.treeview.model.NodeModel;
import com.bj.mindmapping.customize.treeview.model.TreeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a tree out from left to right: the root in the first column, each level one column further
 * right with dx between the widest node of a column and the next column. A node's children are
 * stacked with dy between their subtrees and centred on it. The root is centred on half the given
 * height, or lower where its tree needs more room above.
 */
public class RightTreeLayoutManager implements TreeLayoutManager {

    private final int mDx;
    private final int mDy;
    private final int mHeight;
    private final ViewBox mViewBox = new ViewBox();
    /**
     * Left edge of each depth's column, refilled by onTreeLayout before place reads it by depth.
     */
    private final List<Integer> mColumnLefts = new ArrayList<>();

    public RightTreeLayoutManager(int dx, int dy, int height) {
        mDx = dx;
        mDy = dy;
        mHeight = height;
    }

    @Override
    public void onTreeLayout(TreeView treeView) {
        TreeModel<String> treeModel = treeView.getTreeModel();
        List<Integer> widths = new ArrayList<>();
        treeModel.ergodicTree((deep, node) -> {
            int width = treeView.findNodeViewFromNodeModel(node).getMeasuredWidth();
            // ergodicTree visits parents before children, so the first node of a new depth arrives
            // when the list is exactly that long; e.g. widths [80] and a depth-1 node of width 60
            // give [80, 60].
            if (widths.size() == deep) {
                widths.add(width);
            } else {
                widths.set(deep, Math.max(widths.get(deep), width));
            }
        });
        mColumnLefts.clear();
        int left = 0;
        // Example: column widths 80 and 60 with dx 40 give lefts 0 and 120.
        for (int width : widths) {
            mColumnLefts.add(left);
            left += width + mDx;
        }
        mViewBox.clear();
        NodeModel<String> root = treeModel.getRootNode();
        // top starts at the largest int so that the first Math.min takes a real top.
        mViewBox.top = Integer.MAX_VALUE;
        // Example: height 720 and a tree band of 1000 centre the root at 500, so the top child
        // band starts at 0 rather than above the view.
        place(treeView, root, 0, Math.max(mHeight / 2, subtreeHeight(treeView, root) / 2));
    }

    @Override
    public ViewBox onTreeLayoutCallBack() {
        return mViewBox;
    }

    /**
     * Measures the new node. The tree itself is laid out again by the layout pass that TreeView
     * requests after adding it, as its siblings move to make room for it.
     */
    @Override
    public void correctLayout(TreeView treeView, NodeView nodeView) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        nodeView.measure(unspecified, unspecified);
    }

    private void place(TreeView treeView, NodeModel<String> node, int deep, int centreY) {
        View view = treeView.findNodeViewFromNodeModel(node);
        int left = mColumnLefts.get(deep);
        int top = centreY - view.getMeasuredHeight() / 2;
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        mViewBox.top = Math.min(mViewBox.top, view.getTop());
        mViewBox.right = Math.max(mViewBox.right, view.getRight());
        mViewBox.bottom = Math.max(mViewBox.bottom, view.getBottom());

        List<NodeModel<String>> children = node.getChildNodes();
        int[] heights = new int[children.size()];
        // Starting at -dy leaves dy only between children: bands 40 and 60 with dy 20 total 120;
        // with no children no loop runs and nothing below is placed.
        int total = -mDy;
        for (int i = 0; i < heights.length; i++) {
            heights[i] = subtreeHeight(treeView, children.get(i));
            total += heights[i] + mDy;
        }
        // Children are stacked from the top of their joint band, each centred in its own; e.g.
        // centre 300 and total 120 put the first band at 240 and its child's centre at 260, then
        // the next band at 300.
        int y = centreY - total / 2;
        for (int i = 0; i < heights.length; i++) {
            place(treeView, children.get(i), deep + 1, y + heights[i] / 2);
            y += heights[i] + mDy;
        }
    }

    /**
     * The height of the band that a node and its subtree take: the node's own height, or its
     * children's bands with dy between them where those are higher.
     */
    private int subtreeHeight(TreeView treeView, NodeModel<String> node) {
        // With no children this stays -dy, so the max returns the node's own height.
        int children = -mDy;
        for (NodeModel<String> child : node.getChildNodes()) {
            children += subtreeHeight(treeView, child) + mDy;
        }
        return Math.max(treeView.findNodeViewFromNodeModel(node).getMeasuredHeight(), children);
    }
}
