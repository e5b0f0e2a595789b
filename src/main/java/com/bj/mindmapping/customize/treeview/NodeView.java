/*
 * A text view for one tree node: padded and centred, it shows its node's value and switches its
 * background between two colours as TreeView moves the focus onto or off it.
 */
package com.bj.mindmapping.customize.treeview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.bj.mindmapping.customize.treeview.model.DensityUtils;
import com.bj.mindmapping.customize.treeview.model.NodeModel;

/**
 * The view of one node: its value as text, with a stronger colour while it has the focus.
 */
public class NodeView extends AppCompatTextView {

    private NodeModel<String> treeNode;

    public NodeView(Context context) {
        super(context);
        int h = DensityUtils.dp2px(context, 12f);
        int v = DensityUtils.dp2px(context, 6f);
        setPadding(h, v, h, v);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        // Every node starts with the unfocused colour; TreeView calls setFocus(true) only on the
        // view it selects.
        setFocus(false);
    }

    public NodeModel<String> getTreeNode() {
        return treeNode;
    }

    public void setTreeNode(NodeModel<String> treeNode) {
        this.treeNode = treeNode;
        // The text is copied from the value only here, so TreeView's changeNodeValue sets it again
        // after changing the value.
        setText(treeNode.getValue());
    }

    public void setFocus(boolean focus) {
        setBackgroundColor(focus ? Color.parseColor("#FFB74D") : Color.parseColor("#BBDEFB"));
    }
}
