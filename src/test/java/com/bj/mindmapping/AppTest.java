/*
 * Provides the helpers every test uses to drive the app. launch builds the launcher activity, and
 * startToMain then clicks the agreement's OK, answers the storage request through
 * answerPermissions and builds the started MainActivity with next. The helpers that trigger app
 * work end with idle, so work posted to the main looper finishes before the caller asserts. The
 * state they act on lives in Robolectric shadows: the latest dialog, the last permission request
 * and the queue of started intents. Calls must therefore follow the order in which the app shows
 * dialogs and starts activities.
 */
package com.bj.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj.mindmapping.customize.treeview.model.TreeModel;
import com.bj.mindmapping.ui.activity.LaunchActivity;
import com.mikepenz.materialdrawer.Drawer;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.utils.CacheUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Starts the app as the host does: Robolectric creates BasicApp from the manifest, then the
 * launcher activity runs; the system's part (granting permissions, starting the activity that
 * ARouter asked for) is played here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** ARouter is a static singleton, while each test gets a new Application. */
    @After
    public void resetARouter() {
        ARouter.getInstance().destroy();
    }

    public static void idle() {
        // Runs every task already queued on the main looper, so posted callbacks such as LiveData
        // updates and dialog actions have happened before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers what the activity asked for last as the system does when the user allows or denies it. */
    public static void answerPermissions(Activity activity, boolean grant) {
        // The activity must already have called requestPermissions, otherwise there is no request
        // to answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant) {
            // Granting on the shadow application makes later permission checks report granted, as
            // after a real allow. A deny leaves the granted set unchanged.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // One result per requested permission, all alike, so a request for two permissions
        // answered with grant gets {GRANTED, GRANTED}.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Robolectric does not call the callback itself, so the answer is delivered to the
        // activity here.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Builds the activity that the app started last, after checking it is of the given class. */
    public static <T extends Activity> T next(Class<T> type) {
        // Each call takes the oldest started intent not yet taken, so successive calls step
        // through the starts in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Passing the started intent keeps its extras, and setup runs the activity up to resumed
        // and visible before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The tree's values depth first, each behind its depth: "0root 1child". */
    public static String values(TreeModel<String> tree) {
        StringBuilder sb = new StringBuilder();
        // ergodicTree hands each node with its depth; a root "r" with one child "c" gives "0r 1c "
        // and trim drops the last space.
        tree.ergodicTree((deep, node) -> sb.append(deep).append(node.getValue()).append(' '));
        return sb.toString().trim();
    }

    /** Types into the open EditAlertDialog and presses its enter button. */
    public static void enter(String text) {
        // Relies on the edit dialog being the most recent dialog shown; any later dialog would be
        // used instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit_et_input)).setText(text);
        dialog.findViewById(R.id.dialog_btn_enter).performClick();
        idle();
    }

    /** Clicks the main screen's drawer item with the identifier. */
    public static void clickDrawerItem(MainActivity main, long identifier) throws ReflectiveOperationException {
        // Reads MainActivity's private field named drawer, so renaming that field makes this throw
        // NoSuchFieldException.
        Field field = MainActivity.class.getDeclaredField("drawer");
        field.setAccessible(true);
        ((Drawer) field.get(main)).setSelection(identifier, true);
        idle();
    }

    public static LaunchActivity launch() {
        // Built without an intent, as the host's launcher start.
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** First start: accept the agreement, answer the storage request, get signed in, reach the main screen. */
    public static MainActivity startToMain(boolean grantStorage) {
        LaunchActivity launch = launch();
        // Only valid on a first start, when the agreement dialog is shown; later starts show no
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Accepting the agreement leads to the storage request; a denial still ends on the main
        // screen.
        answerPermissions(launch, grantStorage);
        return next(MainActivity.class);
    }

    public static MainActivity startToMain() {
        // The usual first start grants storage.
        return startToMain(true);
    }

    /** Marks the paid feature bought for the signed-in user, as a paid order would. */
    public static void markBought() {
        // Needs a signed-in user, so tests call it after startToMain.
        CacheUtils.getLoginData().getBoughtFeatures().add(FeatureEnum.MIND_MAP);
    }

    public static File mindFolder() {
        // The path is the external storage path followed directly by Constant.mind_mapping, with
        // no separator added here.
        return new File(Environment.getExternalStorageDirectory() + Constant.mind_mapping);
    }
}
