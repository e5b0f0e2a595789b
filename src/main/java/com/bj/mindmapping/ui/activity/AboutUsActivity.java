/*
 * Fills the about screen once at start with the title, launcher icon, app name, version name and
 * the kefu text; the base activity's other hooks have nothing to do here.
 */
package com.bj.mindmapping.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj.mindmapping.R;
import com.bj.mindmapping.databinding.ActivityAboutUsBinding;
import com.bj.mindmapping.utils.Navigations;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.base.EmptyViewModel;
import com.xbq.xbqcore.utils.PublicUtils;

/**
 * 关于我们
 */
@Route(path = Navigations.ACT_ABOUT_US)
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, EmptyViewModel> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.title_us);
        viewBinding.ivAppIcon.setImageResource(R.mipmap.ic_launcher);
        viewBinding.tvAppName.setText(PublicUtils.getAppName());
        // The version is joined to a fixed label in code rather than through a string resource.
        viewBinding.tvAppVersion.setText("版本 " + PublicUtils.getAppVersionName());
        viewBinding.tvKefu.setText(R.string.kefu);
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {

    }
}
