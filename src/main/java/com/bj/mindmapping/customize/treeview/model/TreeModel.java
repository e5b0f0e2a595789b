/*
 * Wraps a root node with adding, removing and a depth-first walk; view building, layout and
 * deleting all go through ergodicTree, which calls back with each node and its depth.
 */
package com.bj.mindmapping.customize.treeview.model;

import java.io.Serializable;

/**
 * A tree of nodes on one root. It is written whole with Java serialization when a map is saved.
 */
public class TreeModel<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final NodeModel<T> rootNode;

    public TreeModel(NodeModel<T> rootNode) {
        this.rootNode = rootNode;
    }

    public NodeModel<T> getRootNode() {
        return rootNode;
    }

    /**
     * Adds the child after the parent's other children.
     */
    public void addNode(NodeModel<T> parent, NodeModel<T> child) {
        parent.addChildNode(child);
    }

    /**
     * Takes the node, with its whole subtree, out of the parent's children.
     */
    public void removeNode(NodeModel<T> parent, NodeModel<T> node) {
        // The taken node keeps its own children, so a TreeModel built on it can still walk that
        // subtree.
        parent.removeChildNode(node);
    }

    /**
     * Visits every node depth first, parents before their children; the root has depth 0.
     */
    public void ergodicTree(ForTreeItem<NodeModel<T>> forTreeItem) {
        ergodic(rootNode, 0, forTreeItem);
    }

    private void ergodic(NodeModel<T> node, int deep, ForTreeItem<NodeModel<T>> forTreeItem) {
        // Recursion goes as deep as the tree; e.g. a root with child A and grandchild B calls back
        // (0, root), (1, A), (2, B).
        forTreeItem.next(deep, node);
        for (NodeModel<T> child : node.getChildNodes()) {
            ergodic(child, deep + 1, forTreeItem);
        }
    }
}
