/*
 * Long-click callback receiving a View and an integer position.
 */
package com.bj.mindmapping.customize.treeview;

import android.view.View;

public interface RecycleItemLongClickListener {

    void onItemLongClick(View v, int position);
}
