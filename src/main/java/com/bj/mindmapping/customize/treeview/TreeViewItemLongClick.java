/*
 * Long-click callback receiving just the item View, without a position.
 */
package com.bj.mindmapping.customize.treeview;

import android.view.View;

public interface TreeViewItemLongClick {

    void onLongClick(View itemView);
}
