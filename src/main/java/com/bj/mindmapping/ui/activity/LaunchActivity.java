/*
 * Runs a full-screen launch screen that gets storage permission and then logs in before the main
 * screen opens. On the first launch, a dialog that cannot be cancelled shows the agreement text
 * with two tappable links to bundled HTML pages. On later launches the permission request starts
 * at once. Each permission result, granted or not, stores IS_HAVE_MISSIONS and calls
 * LoginViewModel.login. The loginLiveData observer then either opens the main screen and finishes,
 * or shows a retry icon. The retry icon, returning from app settings and the dialogs all run the
 * same initPermissions request again.
 */
package com.bj.mindmapping.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bj.mindmapping.Constant;
import com.bj.mindmapping.R;
import com.bj.mindmapping.databinding.ActivityLaunchBinding;
import com.bj.mindmapping.utils.Navigations;
import com.bj.mindmapping.utils.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.ui.login.LoginViewModel;
import com.xbq.xbqcore.utils.PublicUtils;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding, LoginViewModel> {

    /**
     * Filled in initView with the storage read and write permissions; the retry click, onResume
     * and both dialogs reuse this array for every later request.
     */
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before the content view is installed, so both window
        // settings come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Defaults to true when the key has never been written. Only the dialog's OK button stores
        // false, so cancelling, which finishes the activity, shows the dialog again on the next
        // launch.
        boolean isFrist = (boolean) SPUtils.getParam("sp_is_first", true);
        if (isFrist) {
            showFristEnterDialog();
        } else {
            initPermissions(permissions);
        }

        // The retry icon and its label stay hidden until a failed login response makes
        // showNetError reveal them.
        isGoSetting = false;
        viewBinding.ivRefresh.setVisibility(View.GONE);
        viewBinding.tvName.setVisibility(View.GONE);

        // A retry repeats the whole permission request, and that request starts the login again.
        viewBinding.ivRefresh.setOnClickListener(v -> initPermissions(permissions));
    }

    @Override
    protected void initViewModel() {
        // On success the retry controls are hidden again and the activity finishes after
        // navigating, so Back does not return to the launch screen.
        viewModel.loginLiveData.observe(this, loginModelDataResponse -> {
            if (loginModelDataResponse.success()) {
                viewBinding.ivRefresh.setVisibility(View.GONE);
                viewBinding.tvName.setVisibility(View.GONE);
                Navigations.goActMain();
                finish();
            } else {
                showNetError();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the retry controls plus a short toast reading "network error", using the application
     * context.
     */
    private void showNetError() {
        viewBinding.ivRefresh.setVisibility(View.VISIBLE);
        viewBinding.tvName.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    /**
     * Set to true when the user is sent to the app's settings page; onResume consumes it once.
     */
    private boolean isGoSetting;

    @Override
    public void onResume() {
        super.onResume();
        // Reruns the request when the user comes back from settings, then clears the flag so later
        // resumes do not repeat it.
        if (isGoSetting) {
            initPermissions(permissions);
            isGoSetting = false;
        }
    }

    /**
     * Login runs whether or not the permissions are granted. Only the stored IS_HAVE_MISSIONS
     * flag records the outcome.
     */
    private void initPermissions(String... permissions) {
        // RxPermissions emits one combined boolean for the requested array, and it is true only if
        // every permission in it was granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions).subscribe(aBoolean -> {
            if (aBoolean) {
                String userName = PublicUtils.getUniqueId();
                viewModel.login("MIND_MAP", userName, "123456");
                SPUtils.setParam(Constant.IS_HAVE_MISSIONS, true);
            } else {
                String userName = PublicUtils.getUniqueId();
                viewModel.login("MIND_MAP", userName, "123456");
                SPUtils.setParam(Constant.IS_HAVE_MISSIONS, false);
            }
        });
    }

    /**
     * OK opens this app's settings page and sets isGoSetting, so onResume asks again on return;
     * the other button asks again straight away.
     */
    private void showGoSettingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("在使用本软软件前需要开启以下权限，以保证能够正常使用软件。");
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = getAppDetailSettingIntent(LaunchActivity.this);
                startActivity(intent);
                isGoSetting = true;
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                initPermissions(permissions);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent start from any Context. From GINGERBREAD on, it
     * opens APPLICATION_DETAILS_SETTINGS for the URI "package:" plus the package name. At FROYO
     * and below, it targets the InstalledAppDetails class by name and passes the package name as
     * an extra.
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return localIntent;
    }

    /**
     * The dialog ignores Back and outside touches, so the user must choose. OK requests
     * permissions and stores the first-run flag as false; cancel closes the activity.
     */
    private void showFristEnterDialog() {

        View missions_dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_frist_enter, null);
        final String xieyi_content = getResources().getString(R.string.dialog_frist_enter);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(missions_dialog_view);
        AlertDialog dialog_check_missions = builder.create();
        dialog_check_missions.setCanceledOnTouchOutside(false);
        dialog_check_missions.setCancelable(false);
        TextView tv_content = missions_dialog_view.findViewById(R.id.dialog_content);
        missions_dialog_view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog_check_missions.dismiss();
            initPermissions(permissions);
            SPUtils.setParam("sp_is_first", false);
        });

        missions_dialog_view.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            dialog_check_missions.dismiss();
            finish();
        });

        // Link spans over the two agreement titles at the end of the text
        SpannableString info = new SpannableString(xieyi_content);
        // Both spans are placed by counting back from the end of the string resource. For a
        // 100-character text, the first link covers indices 86 to 91 and the second covers 93 to
        // 98, leaving index 92 and the last character plain. Changing the end of the text shifts
        // the links, and a text shorter than 14 characters gives negative span bounds.
        final int length = xieyi_content.length();
        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigations.goActWeb("用户协议", "file:///android_asset/disclaimer.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link colour with the red colour resource and keeps the
                // underline.
                ds.setColor(ContextCompat.getColor(LaunchActivity.this, R.color.color_red_700));
                ds.setUnderlineText(true);
            }
        }, length - 14, length - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigations.goActWeb("隐私政策", "file:///android_asset/privacy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LaunchActivity.this, R.color.color_red_700));
                ds.setUnderlineText(true);
            }
        }, length - 7, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_content.setText(info);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        dialog_check_missions.show();
    }
}
