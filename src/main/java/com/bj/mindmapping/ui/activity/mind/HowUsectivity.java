/*
 * Shows a fixed help screen titled "使用说明": four text views get static usage instructions, and no
 * view model or data work is needed.
 */
package com.bj.mindmapping.ui.activity.mind;

import android.os.Bundle;
import android.text.Html;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj.mindmapping.databinding.ActivityHowUsectivityBinding;
import com.bj.mindmapping.utils.Navigations;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.base.EmptyViewModel;

/**
 * 帮助
 */
@Route(path = Navigations.ACT_HOW_USE)
public class HowUsectivity extends BaseActivity<ActivityHowUsectivityBinding, EmptyViewModel> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("使用说明");
        // Html.fromHtml renders the <b><big> tags as bold, larger text that highlights the names
        // of the buttons; help2 has no tags, so it shows as plain text.
        String help1 = "软件基本使用：点击<b><big>添加同级节点</big></b>可以添加同一层级的节点，根节点不能添加同级节点，点击<b><big>添加子节点</big></b>可以添加孩子节点。点击<b><big>保存导图</big></b>会弹出输入框，要求您输入文件名字，文件名不能和以有文件重名，保存成功后该导图重置，可在我的导图查看此导图。";
        viewBinding.tvHelp1.setText(Html.fromHtml(help1));

        String help2 = "长按节点可以对节点进行修改操作，包括修改节点名称和删除节点，单击节点可以更换当前节点用来创建当前节点的子节点和同级节点";
        viewBinding.tvHelp2.setText(Html.fromHtml(help2));

        String help3 = "点击<b><big>新建导图</big></b>将初始化主页面导图";
        viewBinding.tvHelp3.setText(Html.fromHtml(help3));

        String help4 = "点击<b><big>我的导图</big></b>可以查看历史保存的导图，点击历史导图进去进行修改和再编辑";
        viewBinding.tvHelp4.setText(Html.fromHtml(help4));
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {

    }
}
