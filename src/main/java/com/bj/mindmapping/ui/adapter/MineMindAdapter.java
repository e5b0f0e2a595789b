/*
 * Binds a list of CurrentFileModel entries to rows inflated from item_mind. Each row shows only
 * the entry's file name and file path.
 */
package com.bj.mindmapping.ui.adapter;

import android.content.Context;

import com.bj.mindmapping.R;
import com.bj.mindmapping.customize.treeview.model.CurrentFileModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineMindAdapter extends BaseQuickAdapter<CurrentFileModel, BaseViewHolder> {
    private int selectPosition;

    private Context context;

    public MineMindAdapter(List<CurrentFileModel> data,Context context) {
        super(R.layout.item_mind, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentFileModel item) {
        // Both texts come straight from the model with no formatting, so whatever the model holds
        // is shown as is.
        helper.setText(R.id.tv_mind_name, item.getFileName())
                .setText(R.id.tv_mind_path, item.getFilePath());
    }
}
