/*
 * Covers the launcher's agreement and sign in. Accepting reaches the main screen showing the
 * device's unique id. A second launch skips the agreement, and cancel finishes the launcher. A
 * failed login shows an error toast and a refresh button that retries.
 */
package com.bj.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bj.mindmapping.ui.activity.LaunchActivity;
import com.xbq.xbqcore.ui.login.LoginViewModel;
import com.xbq.xbqcore.utils.PublicUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends AppTest {

    @Test
    public void firstStartSignsInAndOpensMain() {
        MainActivity main = startToMain();
        TextView uid = main.findViewById(R.id.tv_uid);
        assertEquals(PublicUtils.getUniqueId(), uid.getText().toString());

        // Later starts skip the agreement.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Fails unless the second launch starts the main screen by itself.
        next(MainActivity.class);
    }

    @Test
    public void cancelClosesTheApp() {
        LaunchActivity launch = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertTrue(launch.isFinishing());
    }

    @Test
    public void failedSignInShowsTheErrorAndRefreshRetries() {
        LaunchActivity launch = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // ViewModelProvider on the activity returns the LoginViewModel the activity observes, so
        // the failure of this login with empty arguments reaches its screen.
        new ViewModelProvider(launch).get(LoginViewModel.class).login(AppConfig.APP, "", "");
        idle();
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        View refresh = launch.findViewById(R.id.iv_refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        refresh.performClick();
        // The retry asks for storage again before the main screen starts.
        answerPermissions(launch, true);
        next(MainActivity.class);
        // After a successful retry the refresh button is hidden again.
        assertEquals(View.GONE, refresh.getVisibility());
    }
}
