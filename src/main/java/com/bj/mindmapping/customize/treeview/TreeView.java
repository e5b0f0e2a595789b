/*
 * Holds one NodeView child per model node and keeps the model and the views in step: setTreeModel
 * builds all views, addNodeUnder and deleteNode change both, and every change ends in
 * requestLayout and invalidate. Measuring does the layout too: onMeasure measures each child
 * unbounded, lets the layout manager place them and takes the ViewBox's right and bottom as its
 * own size. onDraw then joins each child to its parent with a curve. mCurrentFocus is the one
 * focused view, moved through setCurrentSelectedNode by clicks, long clicks and deletes.
 */
package com.bj.mindmapping.customize.treeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bj.mindmapping.customize.treeview.model.DensityUtils;
import com.bj.mindmapping.customize.treeview.model.NodeModel;
import com.bj.mindmapping.customize.treeview.model.TreeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a TreeModel as one NodeView per node, placed by the TreeLayoutManager, with a line from
 * each parent to each of its children. One node has the focus: adding and renaming act on it.
 */
public class TreeView extends ViewGroup {

    private TreeModel<String> mTreeModel;
    private TreeLayoutManager mTreeLayoutManager;
    private NodeView mCurrentFocus;
    private TreeViewItemClick mTreeViewItemClick;
    private TreeViewItemLongClick mTreeViewItemLongClick;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public TreeView(Context context) {
        this(context, null);
    }

    public TreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this is cleared, and onDraw draws the connecting lines.
        setWillNotDraw(false);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DensityUtils.dp2px(context, 1.5f));
        mPaint.setColor(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Unbounded specs let each node take the size of its text; the layout manager reads these
        // measured sizes.
        measureChildren(unspecified, unspecified);
        int width = 0;
        int height = 0;
        // With no layout manager or no nodes the wanted size is 0 by 0.
        if (mTreeLayoutManager != null && getChildCount() > 0) {
            mTreeLayoutManager.onTreeLayout(this);
            ViewBox box = mTreeLayoutManager.onTreeLayoutCallBack();
            width = box.right;
            height = box.bottom;
        }
        // resolveSize keeps the tree's size unless the parent's spec limits it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Nothing to do: onMeasure has already placed the children, as the layout manager gives the
     * size from their places.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The lines lie beneath the nodes because a ViewGroup draws its children after onDraw.
        for (int i = 0; i < getChildCount(); i++) {
            NodeView child = (NodeView) getChildAt(i);
            NodeModel<String> parent = child.getTreeNode().getParentNode();
            if (parent == null) {
                continue;
            }
            NodeView from = findNodeViewFromNodeModel(parent);
            float x1 = from.getRight();
            float y1 = (from.getTop() + from.getBottom()) / 2f;
            float x2 = child.getLeft();
            float y2 = (child.getTop() + child.getBottom()) / 2f;
            mPath.reset();
            mPath.moveTo(x1, y1);
            // Both control points sit at the midway x, so the curve leaves the parent's right edge
            // and meets the child's left edge horizontally.
            mPath.cubicTo((x1 + x2) / 2, y1, (x1 + x2) / 2, y2, x2, y2);
            canvas.drawPath(mPath, mPaint);
        }
    }

    public void setTreeLayoutManager(TreeLayoutManager treeLayoutManager) {
        mTreeLayoutManager = treeLayoutManager;
        requestLayout();
    }

    public TreeModel<String> getTreeModel() {
        return mTreeModel;
    }

    /**
     * Replaces all node views with those of the new model and gives the focus to its root.
     */
    public void setTreeModel(TreeModel<String> treeModel) {
        mTreeModel = treeModel;
        // Old views go before new ones are added, as findNodeViewFromNodeModel returns the first
        // view whose node matches.
        removeAllViews();
        treeModel.ergodicTree((deep, node) -> addNodeView(node));
        // Cleared so that setCurrentSelectedNode does not touch a view that was just removed.
        mCurrentFocus = null;
        setCurrentSelectedNode(findNodeViewFromNodeModel(treeModel.getRootNode()));
        requestLayout();
        invalidate();
    }

    public void setTreeViewItemClick(TreeViewItemClick treeViewItemClick) {
        mTreeViewItemClick = treeViewItemClick;
    }

    public void setTreeViewItemLongClick(TreeViewItemLongClick treeViewItemLongClick) {
        mTreeViewItemLongClick = treeViewItemLongClick;
    }

    public NodeModel<String> getCurrentFocusNode() {
        return mCurrentFocus == null ? null : mCurrentFocus.getTreeNode();
    }

    public NodeView findNodeViewFromNodeModel(NodeModel<String> nodeModel) {
        for (int i = 0; i < getChildCount(); i++) {
            NodeView nodeView = (NodeView) getChildAt(i);
            // Nodes are matched by identity, not equals, in a linear scan over all children.
            if (nodeView.getTreeNode() == nodeModel) {
                return nodeView;
            }
        }
        return null;
    }

    /**
     * Adds a child with the value to the focused node.
     */
    public void addSubNode(String value) {
        addNodeUnder(getCurrentFocusNode(), value);
    }

    /**
     * Adds a sibling with the value after the focused node's siblings; the root has none.
     */
    public void addNode(String value) {
        // Needs a focused node; setTreeModel gives the focus to the root, so one exists once a
        // model is set.
        NodeModel<String> parent = getCurrentFocusNode().getParentNode();
        if (parent != null) {
            addNodeUnder(parent, value);
        }
    }

    public void changeNodeValue(NodeModel<String> nodeModel, String value) {
        nodeModel.setValue(value);
        // The view only copied the value in setTreeNode, so its text is set here; the layout pass
        // then measures it at its new width.
        findNodeViewFromNodeModel(nodeModel).setText(value);
        requestLayout();
        invalidate();
    }

    /**
     * Removes the node with its subtree; the focus moves to its parent. A map always keeps its
     * root: deleting the root removes its children with their subtrees and leaves it focused.
     */
    public void deleteNode(NodeModel<String> nodeModel) {
        NodeModel<String> parent = nodeModel.getParentNode();
        if (parent == null) {
            // A copy is walked because each deleteNode call removes the child from this very list.
            for (NodeModel<String> child : new ArrayList<>(nodeModel.getChildNodes())) {
                deleteNode(child);
            }
            setCurrentSelectedNode(findNodeViewFromNodeModel(nodeModel));
            return;
        }
        List<NodeModel<String>> removed = new ArrayList<>();
        // A TreeModel on the node only lends its walk, collecting the node and all its
        // descendants.
        new TreeModel<>(nodeModel).ergodicTree((deep, node) -> removed.add(node));
        for (NodeModel<String> node : removed) {
            removeView(findNodeViewFromNodeModel(node));
        }
        // Cleared because the focused view may be among those removed, so setCurrentSelectedNode
        // does not touch it.
        mCurrentFocus = null;
        mTreeModel.removeNode(parent, nodeModel);
        setCurrentSelectedNode(findNodeViewFromNodeModel(parent));
        requestLayout();
        invalidate();
    }

    private void addNodeUnder(NodeModel<String> parent, String value) {
        NodeModel<String> nodeModel = new NodeModel<>(value);
        mTreeModel.addNode(parent, nodeModel);
        NodeView nodeView = addNodeView(nodeModel);
        // The new view is measured before the next layout pass reads its size.
        if (mTreeLayoutManager != null) {
            mTreeLayoutManager.correctLayout(this, nodeView);
        }
        requestLayout();
        invalidate();
    }

    private NodeView addNodeView(NodeModel<String> nodeModel) {
        NodeView nodeView = new NodeView(getContext());
        nodeView.setTreeNode(nodeModel);
        nodeView.setOnClickListener(v -> {
            setCurrentSelectedNode(nodeView);
            if (mTreeViewItemClick != null) {
                mTreeViewItemClick.onItemClick(v);
            }
        });
        nodeView.setOnLongClickListener(v -> {
            setCurrentSelectedNode(nodeView);
            if (mTreeViewItemLongClick != null) {
                mTreeViewItemLongClick.onLongClick(v);
            }
            // Returning true consumes the long click, so no click follows it.
            return true;
        });
        addView(nodeView);
        return nodeView;
    }

    private void setCurrentSelectedNode(NodeView nodeView) {
        if (mCurrentFocus != null) {
            mCurrentFocus.setFocus(false);
        }
        mCurrentFocus = nodeView;
        // Needs a non-null view; every caller passes the view found for a node that has one.
        nodeView.setFocus(true);
    }
}
