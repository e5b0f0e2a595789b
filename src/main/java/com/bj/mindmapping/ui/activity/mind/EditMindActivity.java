/*
 * Reads the map file named in the extra through MainViewModel, shows it in a TreeView with the
 * right-hand layout and wires the buttons to add, edit and save. Adding only meets the paywall
 * once the map has more than five node views; saving always meets it. A save writes the edited
 * tree under the file's name in the maps folder, and once saveMindLiveData reports success a
 * SaveMindEvent is posted and the screen closes. Long clicking a node opens a dialog to rename or
 * delete it.
 */
package com.bj.mindmapping.ui.activity.mind;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj.mindmapping.AppConfig;
import com.bj.mindmapping.R;
import com.bj.mindmapping.bean.SaveMindEvent;
import com.bj.mindmapping.customize.treeview.RightTreeLayoutManager;
import com.bj.mindmapping.customize.treeview.model.DensityUtils;
import com.bj.mindmapping.customize.treeview.model.NodeModel;
import com.bj.mindmapping.customize.treeview.model.TreeModel;
import com.bj.mindmapping.databinding.ActivityEditMindBinding;
import com.bj.mindmapping.ui.dialog.EditAlertDialog;
import com.bj.mindmapping.ui.viewmodle.MainViewModel;
import com.bj.mindmapping.utils.Navigations;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.utils.CacheUtils;
import com.xbq.xbqcore.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 编辑已保存的导图: the map of the "filePath" extra is edited as on the main screen and saved back
 * to the same file.
 */
@Route(path = Navigations.ACT_EDIT_MIND)
public class EditMindActivity extends BaseActivity<ActivityEditMindBinding, MainViewModel> {

    private String filePath;
    private TreeModel<String> treeModel;

    @Override
    protected void initView(Bundle savedInstanceState) {
        filePath = getIntent().getStringExtra("filePath");
        treeModel = filePath == null ? null : viewModel.readMindFile(filePath);
        // A missing extra and an unreadable file both end here, before any view is set up.
        if (treeModel == null) {
            ToastUtils.showToast("导图文件不存在");
            finish();
            return;
        }
        setTitle(new File(filePath).getName());
        int gap = DensityUtils.dp2px(getApplicationContext(), 20f);
        // Gaps of 20 dp between columns and between siblings; the root centres on half of 720 dp,
        // 360 dp, unless its tree is taller.
        viewBinding.treeview.setTreeLayoutManager(new RightTreeLayoutManager(gap, gap, DensityUtils.dp2px(getApplicationContext(), 720)));
        viewBinding.treeview.setTreeModel(treeModel);
        viewBinding.treeview.setTreeViewItemLongClick(view -> showEditNodeDialog());

        viewBinding.btnAddSub.setOnClickListener(v -> {
            // getChildCount counts node views, so the limit applies once the map has six or more
            // nodes.
            if (!sentToPay(viewBinding.treeview.getChildCount() > 5)) {
                showInputDialog(R.string.add_a_sub_node, "", value -> viewBinding.treeview.addSubNode(value));
            }
        });
        viewBinding.btnAddNode.setOnClickListener(v -> {
            if (sentToPay(viewBinding.treeview.getChildCount() > 5)) {
                return;
            }
            // The root has no parent and so no siblings; TreeView.addNode would do nothing for it.
            if (viewBinding.treeview.getCurrentFocusNode().getParentNode() == null) {
                ToastUtils.showToast(getString(R.string.cannot_add_node));
            } else {
                showInputDialog(R.string.add_a_same_floor_node, "", value -> viewBinding.treeview.addNode(value));
            }
        });
        viewBinding.btnSaveMid.setOnClickListener(v -> {
            // Passing true puts every save behind the paywall when AppConfig.isToll() holds and
            // MIND_MAP cannot be used.
            if (!sentToPay(true)) {
                // treeModel is the same object the TreeView edits, so it holds every change.
                viewModel.doSaveFile(new File(filePath).getName(), treeModel);
            }
        });
    }

    @Override
    protected void initViewModel() {
        viewModel.saveMindLiveData.observe(this, saved -> {
            // A false result changes nothing here: the screen stays open with no message.
            if (saved) {
                EventBus.getDefault().post(new SaveMindEvent());
                ToastUtils.showToast("导图已经保存");
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The main screen's paywall: an unpaid user is sent to the pay screen when the action is limited.
     */
    private boolean sentToPay(boolean limited) {
        if (limited && AppConfig.isToll() && !CacheUtils.canUse(FeatureEnum.MIND_MAP)) {
            Navigations.goActPay();
            return true;
        }
        return false;
    }

    private void showEditNodeDialog() {
        NodeModel<String> node = viewBinding.treeview.getCurrentFocusNode();
        EditAlertDialog dialog = showInputDialog(R.string.edit_node, node.getValue(),
                value -> viewBinding.treeview.changeNodeValue(node, value));
        // Setting the node makes the delete button delete it; for the root, deleteNode removes
        // only its children.
        dialog.setNodeModel(node);
        dialog.addDeleteCallBack(new EditAlertDialog.DeleteCallBack() {
            @Override
            public void onDeleteModel(NodeModel<String> nodeModel) {
                viewBinding.treeview.deleteNode(nodeModel);
            }

            // Not reached: the dialog calls onDelete only when no node is set, and one is set
            // above.
            @Override
            public void onDelete() {
            }
        });
    }

    /**
     * Empty input becomes the null_node text, as on the main screen.
     */
    private EditAlertDialog showInputDialog(int titleRes, String input, EditAlertDialog.EnterCallBack onEnter) {
        EditAlertDialog dialog = new EditAlertDialog(this);
        dialog.setView(getLayoutInflater().inflate(R.layout.dialog_edit_input, null));
        dialog.setDivTitle(getString(titleRes));
        dialog.setInput(input);
        dialog.addEnterCallBack(value -> {
            // E.g. an empty entry gives a node with the null_node text rather than an empty label.
            onEnter.onEdit(TextUtils.isEmpty(value) ? getString(R.string.null_node) : value);
            // Closed here, as the dialog's enter button leaves it open.
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }
}
