/*
 * Contract for a tree layout strategy: lay out a TreeView, return a ViewBox, and correct one
 * NodeView.
 */
package com.bj.mindmapping.customize.treeview;

public interface TreeLayoutManager {

    void onTreeLayout(TreeView container);

    ViewBox onTreeLayoutCallBack();
    
    void correctLayout(TreeView treeView, NodeView nodeView);

}
