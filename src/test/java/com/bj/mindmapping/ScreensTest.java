/*
 * Checks that links, drawer items and the menu open the right screens with the right content, plus
 * two small units. The first test follows the agreement dialog's two clickable spans to
 * WebActivity. It then tries drawer items 5, 6 and 7 and the toolbar's how-to-use item. The second
 * records FeedbackViewModel's progress LiveData around submit, and the third captures what
 * Conf.main prints.
 */
package com.bj.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bj.mindmapping.customize.treeview.model.Conf;
import com.bj.mindmapping.ui.activity.AboutUsActivity;
import com.bj.mindmapping.ui.activity.LaunchActivity;
import com.bj.mindmapping.ui.activity.mind.HowUsectivity;
import com.bj.mindmapping.ui.viewmodle.FeedbackViewModel;
import com.xbq.xbqcore.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreensTest extends AppTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The web screen shows the title and loads the page, which the assets hold. */
    private static void assertWeb(WebActivity web, String title, String page) throws Exception {
        assertEquals(title, web.getTitle().toString());
        // Expects the WebView as the first child of the content view.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/" + page, shadowOf(view).getLastLoadedUrl());
        // Opening the asset throws if the page is not packaged, which fails the test.
        web.getAssets().open(page).close();
    }

    @Test
    public void linksDrawerItemsAndMenuOpenTheirScreens() throws Exception {
        LaunchActivity launch = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        Spanned spanned = (Spanned) content.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The first span must cover 《用户协议》 and the second 《隐私政策》.
        assertEquals("《用户协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());
        links[0].onClick(content);
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The controller is kept so a later intent can be delivered to this same activity.
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, first).setup();
        assertWeb(web.get(), "用户协议", "disclaimer.html");
        // The open web screen takes the next page as a new intent.
        links[1].onClick(content);
        // newIntent hands the second start to the already built activity, which must switch both
        // its title and its page.
        web.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertWeb(web.get(), "隐私政策", "privacy.html");

        // The agreement dialog is still the latest dialog after the link clicks, so it is accepted
        // here.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        answerPermissions(launch, true);
        MainActivity main = next(MainActivity.class);
        // Drawer items 5 and 6 open the agreement and privacy pages, and 7 opens About.
        clickDrawerItem(main, 5);
        assertWeb(next(WebActivity.class), "用户协议", "disclaimer.html");
        clickDrawerItem(main, 6);
        assertWeb(next(WebActivity.class), "隐私政策", "privacy.html");
        clickDrawerItem(main, 7);
        AboutUsActivity about = next(AboutUsActivity.class);
        assertEquals("思维导图", text(about, R.id.tv_app_name));
        assertEquals("版本 1.0.2", text(about, R.id.tv_app_version));
        assertEquals(about.getString(R.string.kefu), text(about, R.id.tv_kefu));

        // clickMenuItem on the shadow runs the activity's menu handling for that item.
        shadowOf(main).clickMenuItem(R.id.toolbar_how_use);
        HowUsectivity howUse = next(HowUsectivity.class);
        assertTrue(text(howUse, R.id.tv_help1).startsWith("软件基本使用：点击添加同级节点"));
        assertTrue(text(howUse, R.id.tv_help4).startsWith("点击我的导图"));
    }

    @Test
    public void feedbackSubmitShowsProgressThenHidesIt() throws Exception {
        FeedbackViewModel viewModel = new FeedbackViewModel();
        List<Boolean> progress = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every posted value is appended in order.
        viewModel.progressDialogLiveData.observeForever(progress::add);
        viewModel.submit();
        idle();
        // Right after submit only true has been posted; the false comes later.
        assertEquals(Arrays.asList(true), progress);
        // Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper each time so a
        // posted false is delivered; it stops as soon as two values are in.
        for (int i = 0; i < 100 && progress.size() < 2; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(Arrays.asList(true, false), progress);
    }

    @Test
    public void confMainPrintsTheAppVersion() throws Exception {
        // System.out is swapped for a UTF-8 buffer and restored in finally, so a throw cannot
        // leave output redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Conf.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The printed text begins with Conf's string form showing version 1.0.2.
        assertTrue(printed.toString("UTF-8").startsWith("Conf{app_version='1.0.2'"));
    }
}
