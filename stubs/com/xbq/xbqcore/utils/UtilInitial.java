package com.xbq.xbqcore.utils;

import android.app.Application;

/** Stand-in for the base library's start-up call: keeps the application for the other utils. */
public class UtilInitial {

    static Application application;

    public static void init(Application app) {
        application = app;
    }
}
