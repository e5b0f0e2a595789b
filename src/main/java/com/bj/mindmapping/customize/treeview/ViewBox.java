/*
 * Mutable rectangle stored as four public int edges (top, left, right and bottom); clear sets all
 * four to zero and toString prints them.
 */
package com.bj.mindmapping.customize.treeview;

public class ViewBox {

    public int top, left, right, bottom;

    public void clear() {
        top = 0;
        left = 0;
        right = 0;
        bottom = 0;
    }

    @Override
    public String toString() {
        return "ViewBox{" +
                "top=" + top +
                ", left=" + left +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }
}
