/*
 * Main editing screen for a mind map. It sets up a navigation drawer, a tree view laid out by
 * RightTreeLayoutManager, and buttons to add sibling or child nodes and to save. Whether storage
 * permission was granted is kept in a preference flag. When that flag is set, the view model loads
 * the saved mind files, and their names are kept in listFileName for the save dialog. Adding past
 * a node limit and saving both pass a paywall check first. A successful save resets the canvas and
 * reloads the file list. Each dialog is built lazily and then reused.
 */
package com.bj.mindmapping;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj.mindmapping.customize.treeview.RightTreeLayoutManager;
import com.bj.mindmapping.customize.treeview.model.CurrentFileModel;
import com.bj.mindmapping.customize.treeview.model.DensityUtils;
import com.bj.mindmapping.customize.treeview.model.NodeModel;
import com.bj.mindmapping.customize.treeview.model.TreeModel;
import com.bj.mindmapping.databinding.ActivityMainBinding;
import com.bj.mindmapping.ui.dialog.EditAlertDialog;
import com.bj.mindmapping.ui.viewmodle.MainViewModel;
import com.bj.mindmapping.utils.Navigations;
import com.bj.mindmapping.utils.SPUtils;
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.DimenHolder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.utils.CacheUtils;
import com.xbq.xbqcore.utils.PublicUtils;
import com.xbq.xbqcore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this activity under Navigations.ACT_MAIN so ARouter can open it by path.
 */
@Route(path = Navigations.ACT_MAIN)
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    /**
     * Kept so click handlers can close the drawer after acting.
     */
    private Drawer drawer;
    /**
     * Replaced whenever a new tree is started; the save dialog reads its root value and the save
     * callback reads this field when the user confirms.
     */
    private TreeModel<String> treeModel;
    private String[] permissions;
    /**
     * The four dialogs start null, are created on first use and reused after that.
     */
    private EditAlertDialog addSubNodeDialog = null;
    private EditAlertDialog addNodeDialog = null;
    private EditAlertDialog editNodeDialog = null;
    private EditAlertDialog saveFileDialog = null;
    private List<CurrentFileModel> fileModelArrayList;
    /**
     * The same list instance is cleared and refilled in place, never reassigned, and it is the
     * list handed to the save dialog through setCheckLists.
     */
    private List<String> listFileName;
    private View header;
    private TextView tv_uid;

    /**
     * Builds the toolbar, drawer, buttons and tree view, then either loads saved files or asks for
     * storage permission, depending on the stored flag.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        setSupportActionBar(viewBinding.toolbar);
        //权限申请列表
        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        //首页侧边栏初始化
        header = LayoutInflater.from(this).inflate(R.layout.ac_view_drawer_header, null);
        // The drawer header shows the user id from cached login data.
        tv_uid = header.findViewById(R.id.tv_uid);
        String username = CacheUtils.getLoginData().getUserId();
        tv_uid.setText(username);
        viewBinding.toolbar.setTitle(PublicUtils.getAppName());

        // Identifiers 1, 2, 3, 5, 6 and 7 are dispatched in onDrawerItemClick; the section item
        // has none. Every item is non-selectable, so none stays highlighted after a click.
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(viewBinding.toolbar)
                .withHasStableIds(true)
                .withItemAnimator(new AlphaCrossFadeAnimator())
                .withHeader(header)
                .withHeaderHeight(DimenHolder.fromResource(R.dimen.x200))
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(R.string.title_save_mine).withIdentifier(1).withSelectable(false).withIcon(R.drawable.ic_save_mind),
                        new PrimaryDrawerItem().withName(R.string.title_my_mind).withIdentifier(2).withSelectable(false).withIcon(R.drawable.ic_mine_mind),
                        new PrimaryDrawerItem().withName(R.string.title_new_mind).withIdentifier(3).withSelectable(false).withIcon(R.drawable.ic_new_mind),
                        new SectionDrawerItem().withName(R.string.other),
                        new PrimaryDrawerItem().withName(R.string.title_protocol).withIdentifier(5).withSelectable(false).withIcon(R.drawable.ic_audit),
                        new PrimaryDrawerItem().withName(R.string.title_privacy).withIdentifier(6).withSelectable(false).withIcon(R.drawable.ic_privacy),
                        new PrimaryDrawerItem().withName(R.string.title_us).withIdentifier(7).withSelectable(false).withIcon(R.drawable.ic_team)
                )
                .withOnDrawerItemClickListener((view, i, item) -> onDrawerItemClick(view, i, item))
                .build();

        //布局初始化
        viewBinding.btnAddNode.setOnClickListener(v -> showAddSameNoteDialog());
        viewBinding.btnAddSub.setOnClickListener(v -> showAddSubNoteDialog());
        viewBinding.btnSaveMid.setOnClickListener(v -> showSaveFileDialog());

        //绑定控件点击和长按
        viewBinding.treeview.setTreeViewItemLongClick(view -> showEditNoteDialog());
        //大小适配
        int horizontalGap = DensityUtils.dp2px(getApplicationContext(), 20f);
        // Gaps of 20 and a height of 720 are passed through DensityUtils.dp2px for the layout
        // manager; createNewTreeView repeats this same setup.
        int verticalGap = DensityUtils.dp2px(getApplicationContext(), 20f);
        int screenHeight = DensityUtils.dp2px(getApplicationContext(), 720);
        viewBinding.treeview.setTreeLayoutManager(new RightTreeLayoutManager(horizontalGap, verticalGap, screenHeight));

        //初始根节点的内容
        NodeModel<String> nodeModel = new NodeModel<>("我的计划");
        // The root text set here is what the save dialog pre-fills as the file name for a fresh
        // tree.
        treeModel = new TreeModel<>(nodeModel);
        viewBinding.treeview.setTreeModel(treeModel);

        //为流程图添加点击事件
        viewBinding.treeview.setTreeViewItemClick(view -> {

        });

        // The allMindMappingLiveData observer calls clear on these lists, so they must exist
        // before it first emits.
        fileModelArrayList = new ArrayList<>();
        listFileName = new ArrayList<>();
        //如果获取过权限，直接进入查找文件环节
        Boolean isHaveMissions = (Boolean) SPUtils.getParam(Constant.IS_HAVE_MISSIONS, false);
        // The stored flag is used as is; the system permission is not queried again at this point.
        if(isHaveMissions){
           viewModel.getAllMindFile();
        }else{
            showGetPerMisstionsDialog();
        }

    }

    /**
     * 第一次进入要检测权限
     */
    private void showGetPerMisstionsDialog(){
        // "OK" starts the permission request. "Cancel" does nothing, so the flag stays unchanged
        // and this dialog appears again at the next guarded action or launch.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("权限提示");
        builder.setMessage("在使用本软软件完整功能前需要开启存储权限权限，以保证能够正常使用软件。");
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                initPermissions(permissions);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void initData() {

    }

    /**
     * Dispatches on the drawer item identifier and returns true in every branch, marking the click
     * as handled. Each branch closes the drawer itself where that is wanted.
     */
    private boolean onDrawerItemClick(View view, int i, IDrawerItem item) {
        if (item.getIdentifier() == 1) {
            // showSaveFileDialog may redirect to payment or to the permission dialog; the drawer
            // closes in either case.
            showSaveFileDialog();
            drawer.closeDrawer();
        } else if (item.getIdentifier() == 2) {
            //进入我的文件界面
            Boolean isHaveMissions = (Boolean) SPUtils.getParam(Constant.IS_HAVE_MISSIONS, false);
            // Without the permission flag the drawer stays open behind the permission dialog.
            if(isHaveMissions){
                Navigations.goActMineMind();
                drawer.closeDrawer();
            }else{
                showGetPerMisstionsDialog();
            }
        } else if (item.getIdentifier() == 3) {
            // The drawer is closed first, then the canvas is reset to a single root node.
            drawer.closeDrawer();
            createNewTreeView();
        } else if(item.getIdentifier() == 5){
            //进入用户协议界面
            Navigations.goActWeb("用户协议","file:///android_asset/disclaimer.html");
            drawer.closeDrawer();
        }else if(item.getIdentifier() == 6){
            //进入隐私政策界面
            Navigations.goActWeb("隐私政策", "file:///android_asset/privacy.html");
            drawer.closeDrawer();
        }else if(item.getIdentifier() == 7){
            //进入关于我们界面
            Navigations.goActAboutUs();
            drawer.closeDrawer();
        }
        return true;
    }

    @Override
    protected void initViewModel() {
        // A null list is ignored, which leaves the previous file lists unchanged.
        viewModel.allMindMappingLiveData.observe(this, list -> {
            if(list!=null){
                fileModelArrayList.clear();
                fileModelArrayList.addAll(list);

                // Names are rebuilt in the same order as fileModelArrayList.
                listFileName.clear();
                for (CurrentFileModel fileModel : fileModelArrayList) {
                    listFileName.add(fileModel.getFileName());
                }
            }
        });
        // Only true is handled. The canvas is reset, and then the list is reloaded so the name
        // just saved appears in listFileName. A false result shows nothing.
        viewModel.saveMindLiveData.observe(this, bool ->{
            if(bool){
                //清除现有界面
                createNewTreeView();
                //保存成功重载
                viewModel.getAllMindFile();

                ToastUtils.showToast("导图已经保存，可在我的导图界面查看");
            }
        });
    }

    // 权限请求
    private void initPermissions(String... permission) {
        // RxPermissions emits true only when every requested permission is granted. The flag is
        // written either way, so a denial leaves it false and the rationale dialog shows again
        // later.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permission)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        //已获取权限
                        viewModel.getAllMindFile();
                        SPUtils.setParam(Constant.IS_HAVE_MISSIONS, true);
                    }else{
                        SPUtils.setParam(Constant.IS_HAVE_MISSIONS, false);
                    }
                });
    }

    /**
     * 创建一个新界面
     */
    private void createNewTreeView() {

        //大小适配
        int horizontalGap = DensityUtils.dp2px(getApplicationContext(), 20f);
        int verticalGap = DensityUtils.dp2px(getApplicationContext(), 20f);
        int screenHeight = DensityUtils.dp2px(getApplicationContext(), 720);
        viewBinding.treeview.setTreeLayoutManager(new RightTreeLayoutManager(horizontalGap, verticalGap, screenHeight));
        //删除原有控件
        NodeModel<String> rootNode = treeModel.getRootNode();
        viewBinding.treeview.deleteNode(rootNode);
        //加载新根结点
        NodeModel<String> nodeModel = new NodeModel<>("我的计划");
        treeModel = new TreeModel<>(nodeModel);
        viewBinding.treeview.setTreeModel(treeModel);
    }

    /**
     * 显示保存文件的弹框
     */
    private void showSaveFileDialog() {
        //弹框保存文件,判断是否付费项
        if(AppConfig.isToll()){
            if(!CacheUtils.canUse(FeatureEnum.MIND_MAP)){
                Navigations.goActPay();
                return;
            }
        }
        //保存时判断是否有权限
        Boolean isHaveMissions = (Boolean) SPUtils.getParam(Constant.IS_HAVE_MISSIONS, false);
        if(!isHaveMissions){
            showGetPerMisstionsDialog();
            return;
        }
        // Only the view and title are set once; the input, cancel text, check list and callbacks
        // below are applied on every call.
        if (null == saveFileDialog) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            View editView = layoutInflater.inflate(R.layout.dialog_edit_input, null);
            saveFileDialog = new EditAlertDialog(this);
            saveFileDialog.setView(editView);
            saveFileDialog.setDivTitle(getString(R.string.save_file));
        }

        // The root node's value is offered as the file name; a fresh tree suggests its default
        // root text.
        saveFileDialog.setInput(treeModel.getRootNode().getValue());
        saveFileDialog.setConditionDeleteTextValue(getString(R.string.exit_cancle));
        // Existing file names are handed over as the check list for the entered name.
        saveFileDialog.setCheckLists(listFileName);
        // The callback reads the treeModel field when the user confirms, so it saves whichever
        // tree is current at that moment.
        saveFileDialog.addEnterCallBack(new EditAlertDialog.EnterCallBack() {
            @Override
            public void onEdit(String value) {
                //保存导图
                viewModel.doSaveFile(value,treeModel);
                //关闭弹窗
                clearDialog(saveFileDialog);

            }
        });
        // The save dialog has nothing to delete, so both delete hooks are empty.
        saveFileDialog.addDeleteCallBack(new EditAlertDialog.DeleteCallBack() {
            @Override
            public void onDeleteModel(NodeModel<String> nodeModel) {

            }

            @Override
            public void onDelete() {

            }
        });
        saveFileDialog.show();
    }

    /**
     * 展示添加子结点的弹框
     */
    private void showAddSubNoteDialog() {
        // The count comes from the tree view and is read before the paywall check.
        int childCount = viewBinding.treeview.getChildCount();

        //弹框是否需要付费
        if(AppConfig.isToll()){
            // A user without access is sent to payment only once the count is above 5. For
            // example, a count of 5 still opens the dialog, while a count of 6 redirects.
            if(!CacheUtils.canUse(FeatureEnum.MIND_MAP)&&childCount>5){
                Navigations.goActPay();
                return;
            }
        }

        // The enter callback is registered only when the dialog is first created. Later calls just
        // clear the old input and show it again.
        if (null == addSubNodeDialog) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            View editView = layoutInflater.inflate(R.layout.dialog_edit_input, null);
            addSubNodeDialog = new EditAlertDialog(this);
            addSubNodeDialog.setView(editView);
            addSubNodeDialog.setDivTitle(getString(R.string.add_a_sub_node));
            addSubNodeDialog.addEnterCallBack(new EditAlertDialog.EnterCallBack() {
                @Override
                public void onEdit(String value) {
                    // An empty entry becomes the null_node placeholder text instead of an empty
                    // node.
                    if (TextUtils.isEmpty(value)) {
                        value = getString(R.string.null_node);
                    }
                    viewBinding.treeview.addSubNode(value);

                    //关闭弹框
                    clearDialog(addSubNodeDialog);

                }
            });
            addSubNodeDialog.show();
        } else {
            addSubNodeDialog.clearInput();
            addSubNodeDialog.show();
        }
    }


    /**
     * 展示添加同级结点的弹框
     */
    private void showAddSameNoteDialog() {

        //弹框是否需要付费
        int childCount = viewBinding.treeview.getChildCount();
        // Same paywall rule as for child nodes: payment is needed only when the count is above 5
        // and access is missing.
        if(AppConfig.isToll()){
            if(!CacheUtils.canUse(FeatureEnum.MIND_MAP)&&childCount>5){
                Navigations.goActPay();
                return;
            }
        }

        // The root node has no parent, so no sibling can be added next to it and a toast explains
        // this. The focused node must be non-null here.
        if (viewBinding.treeview.getCurrentFocusNode().getParentNode() == null) {
            Toast.makeText(this, getString(R.string.cannot_add_node), Toast.LENGTH_SHORT).show();
        } else {
            // As with the child dialog, the callback is attached once at creation and the input is
            // cleared on reuse.
            if (null == addNodeDialog) {
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                View editView = layoutInflater.inflate(R.layout.dialog_edit_input, null);
                addNodeDialog = new EditAlertDialog(this);
                addNodeDialog.setView(editView);
                addNodeDialog.setDivTitle(getString(R.string.add_a_same_floor_node));
                addNodeDialog.addEnterCallBack(new EditAlertDialog.EnterCallBack() {
                    @Override
                    public void onEdit(String value) {
                        if (TextUtils.isEmpty(value)) {
                            value = getString(R.string.null_node);
                        }
                        viewBinding.treeview.addNode(value);
                        //关闭弹框
                        clearDialog(addNodeDialog);

                    }
                });
                addNodeDialog.show();
            } else {
                addNodeDialog.clearInput();
                addNodeDialog.show();
            }
        }
    }


    /**
     * 显示修改结点内容的弹框
     */
    public void showEditNoteDialog() {
        // Unlike the add dialogs, the node, input and both callbacks are set again on every show.
        if (null == editNodeDialog) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            View editView = layoutInflater.inflate(R.layout.dialog_edit_input, null);
            editNodeDialog = new EditAlertDialog(this);
            editNodeDialog.setView(editView);
            editNodeDialog.setDivTitle(getString(R.string.edit_node));

        }

        // The dialog receives the focused node and hands it back through onDeleteModel when the
        // user deletes it.
        editNodeDialog.setNodeModel(getCurrentFocusNode());
        editNodeDialog.setInput(getCurrentFocusNode().getValue());
        editNodeDialog.addDeleteCallBack(new EditAlertDialog.DeleteCallBack() {
            @Override
            public void onDeleteModel(NodeModel<String> nodeModel) {
                // Any exception thrown while deleting is only printed, so the dialog flow
                // continues.
                try {
                    viewBinding.treeview.deleteNode(nodeModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDelete() {
            }
        });
        editNodeDialog.addEnterCallBack(new EditAlertDialog.EnterCallBack() {
            @Override
            public void onEdit(String value) {
                if (TextUtils.isEmpty(value)) {
                    value = getString(R.string.null_node);
                }
                // The focused node is read again at confirm time rather than reusing the node
                // given at setNodeModel.
                viewBinding.treeview.changeNodeValue(getCurrentFocusNode(), value);

                //关闭弹框
                clearDialog(editNodeDialog);
            }
        });
        editNodeDialog.show();
    }

    /**
     * Delegates to the tree view; the edit dialog uses this for both the node and its initial
     * text.
     */
    public NodeModel<String> getCurrentFocusNode() {
        return viewBinding.treeview.getCurrentFocusNode();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The how-to-use item opens its screen, and the event still passes on to the superclass.
        if (item.getItemId() == R.id.toolbar_how_use) {
            Navigations.goActHowUse();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is null-safe and dismisses only a showing dialog, so it does nothing if the dialog has
     * already closed.
     */
    private void clearDialog(Dialog dialog){
        if(null != dialog && dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
