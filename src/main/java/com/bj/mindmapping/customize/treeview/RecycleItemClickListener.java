/*
 * Single-method callback that receives a View and an integer position.
 */
package com.bj.mindmapping.customize.treeview;

import android.view.View;

public interface RecycleItemClickListener {

    void onItemClick(View v, int position);
}
