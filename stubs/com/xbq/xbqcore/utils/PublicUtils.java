package com.xbq.xbqcore.utils;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

/** Stand-in for the base library's app facts, read from the installed package. */
public class PublicUtils {

    public static String getAppName() {
        return UtilInitial.application.getApplicationInfo()
                .loadLabel(UtilInitial.application.getPackageManager()).toString();
    }

    public static String getAppVersionName() {
        try {
            return UtilInitial.application.getPackageManager()
                    .getPackageInfo(UtilInitial.application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A random id made once and kept for this install. */
    public static String getUniqueId() {
        SharedPreferences sp = UtilInitial.application.getSharedPreferences("xbqcore", 0);
        String id = sp.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("unique_id", id).apply();
        }
        return id;
    }
}
