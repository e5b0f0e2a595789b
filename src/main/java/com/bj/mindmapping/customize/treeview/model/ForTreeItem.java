/*
 * Serializable callback that takes an int depth and a node bounded by NodeModel.
 */
package com.bj.mindmapping.customize.treeview.model;

import java.io.Serializable;

public interface ForTreeItem<T extends NodeModel<?>> extends Serializable {

    void next(int deep, T node);
}
