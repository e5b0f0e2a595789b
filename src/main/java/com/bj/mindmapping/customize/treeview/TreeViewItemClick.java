/*
 * Single-method callback that receives only an item View, with no position.
 */
package com.bj.mindmapping.customize.treeview;

import android.view.View;

public interface TreeViewItemClick {

    void onItemClick(View itemView);
}
