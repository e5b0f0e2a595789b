/*
 * Lists the saved mind-map files. MainViewModel.getAllMindFile loads them, and the
 * allMindMappingLiveData observer copies the result into the list shared with MineMindAdapter.
 * Tapping a row opens the editor for that file's path. A long press asks to delete the file, then
 * removes the row. A SaveMindEvent from EventBus, delivered on the main thread, reloads the list;
 * the activity registers with the bus in initView and unregisters in onDestroy.
 */
package com.bj.mindmapping.ui.activity.mind;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj.mindmapping.R;
import com.bj.mindmapping.bean.SaveMindEvent;
import com.bj.mindmapping.customize.treeview.model.CurrentFileModel;
import com.bj.mindmapping.databinding.ActivityMineMindBinding;
import com.bj.mindmapping.ui.adapter.MineMindAdapter;
import com.bj.mindmapping.ui.viewmodle.MainViewModel;
import com.bj.mindmapping.utils.Navigations;
import com.xbq.xbqcore.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的思维导图
 */
@Route(path = Navigations.ACT_MINE_MIND)
public class MineMindActivity extends BaseActivity<ActivityMineMindBinding, MainViewModel> {
    /**
     * The same instance backs the adapter and the click handlers, which index into it by position,
     * so it is only ever refilled in place and never reassigned.
     */
    private ArrayList<CurrentFileModel> list;
    private MineMindAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我的导图");
        // Paired with the unregister in onDestroy; without that, the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this);

        list = new ArrayList<>();
        adapter = new MineMindAdapter(list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(manager);
        viewBinding.recyclerview.setVisibility(View.VISIBLE);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            String mindFilePath = list.get(position).getFilePath();
            Navigations.goActEditMind(mindFilePath);
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            showDeleteMindDialog(position);
            return true;
        });

        // Inflated against the RecyclerView's parent to get layout params, but not attached; the
        // adapter shows it when the list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_friend, (ViewGroup) viewBinding.recyclerview.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Only starts the load; rows appear when allMindMappingLiveData emits to the observer set
        // in initViewModel.
        viewModel.getAllMindFile();
    }

    private void showDeleteMindDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否删除此文件");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The position is the one captured at long-press time. The list and the adapter
                // change only if the file still exists on disk; otherwise nothing happens.
                final CurrentFileModel currentFileModel = list.get(position);
                File deleteFile = new File(currentFileModel.getFilePath());
                if (deleteFile.exists()) {
                    deleteFile.delete();
                    adapter.notifyItemRemoved(position);
                    list.remove(currentFileModel);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveMindEvent(SaveMindEvent saveMindEvent) {
        // Any non-null event triggers a full reload; the event's contents are not read.
        if (saveMindEvent != null) {
            // 重新获取所有文件
            viewModel.getAllMindFile();
        }
    }

    @Override
    protected void initViewModel() {
        // A null result is ignored and the current rows stay. Otherwise clear and addAll replace
        // the contents in place before the list is handed to setNewData.
        viewModel.allMindMappingLiveData.observe(this, currentFileModels -> {
            if (currentFileModels != null) {
                list.clear();
                list.addAll(currentFileModels);
                adapter.setNewData(list);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
