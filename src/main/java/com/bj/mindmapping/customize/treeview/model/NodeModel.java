/*
 * A mutable node: the package-private addChildNode and removeChildNode keep each child's parent
 * link in step with the parent's list, so code outside the package changes a tree's shape through
 * TreeModel.
 */
package com.bj.mindmapping.customize.treeview.model;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * One node of a tree: its value, its parent (null only for the root) and its children in order.
 */
public class NodeModel<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private T value;
    private NodeModel<T> parentNode;
    /**
     * Serialized with the node, so writing a root writes its whole subtree; getChildNodes returns
     * this list itself.
     */
    private final LinkedList<NodeModel<T>> childNodes = new LinkedList<>();

    public NodeModel(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public NodeModel<T> getParentNode() {
        return parentNode;
    }

    public List<NodeModel<T>> getChildNodes() {
        return childNodes;
    }

    void addChildNode(NodeModel<T> child) {
        child.parentNode = this;
        childNodes.add(child);
    }

    void removeChildNode(NodeModel<T> child) {
        childNodes.remove(child);
        child.parentNode = null;
    }
}
