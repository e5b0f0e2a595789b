/*
 * Wraps ARouter so that each app screen opens through one static method, which builds the screen's
 * route path, adds any string extras and the single-top flag, then navigates.
 */
package com.bj.mindmapping.utils;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

public class Navigations {

    /**
     * Each path must equal a route registered with ARouter, and its first segment, act, serves as
     * ARouter's group name.
     */
    public static final String ACT_SELECT_CITY = "/act/select_city";
    public static final String ACT_WEB = "/act/web";
    public static final String ACT_ABOUT_US = "/act/about_us";
    public static final String ACT_MINE_MIND = "/act/mine_mind";
    public static final String ACT_HOW_USE = "/act/how_use";
    public static final String ACT_MAIN = "/act/main";
    public static final String ACT_EDIT_MIND = "/act/edit_mind";
    public static final String ACT_PAY = "/act/pay";
    public static final String ACT_FEEDBACK = "/act/feedback";

    /**
     * The title and url values travel as string extras under exactly these keys. Calling
     * navigation() without a context makes ARouter start from the application context.
     */
    public static void goActWeb(String title, String url) {
        ARouter.getInstance().build(ACT_WEB)
                .withString("title", title)
                .withString("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /**
     * With single top, if this screen is already at the top of the stack, no second copy is
     * created and the existing one receives the new intent.
     */
    public static void goActMain() {
        ARouter.getInstance().build(ACT_MAIN)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    public static void goActSelectCity() {
        ARouter.getInstance().build(ACT_SELECT_CITY)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    public static void goActAboutUs() {
        ARouter.getInstance().build(ACT_ABOUT_US)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    public static void goActMineMind() {
        ARouter.getInstance().build(ACT_MINE_MIND)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    public static void goActHowUse() {
        ARouter.getInstance().build(ACT_HOW_USE)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /**
     * Because of single top, reopening the editor while it is on top delivers the new filePath as
     * a new intent instead of creating a fresh screen.
     */
    public static void goActEditMind(String filePath) {
        ARouter.getInstance().build(ACT_EDIT_MIND)
                .withString("filePath", filePath)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    public static void goActPay() {
        ARouter.getInstance().build(ACT_PAY)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    public static void goActFeedback() {
        ARouter.getInstance().build(ACT_FEEDBACK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
}
