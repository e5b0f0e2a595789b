/*
 * Application subclass that, on process start, stores itself and its context in static fields,
 * initializes the shared utility library, then turns on router logging and debug mode before
 * calling ARouter.init, which must run before any route navigation.
 */
package com.bj.mindmapping;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xbq.xbqcore.utils.UtilInitial;

public class BasicApp extends MultiDexApplication {

    private static BasicApp basicApp;
    private static volatile Context context = null;

    public static Context getContext(){
        return BasicApp.context;
    }

    public static BasicApp getIntance(){
        return basicApp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化生命周期传参
        basicApp = this;
        UtilInitial.init(this);

        // 开启路由
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(this);

        // The context is assigned only once, so getContext returns null until onCreate has run.
        if (context == null) {
            context = this;
        }
     }



}
