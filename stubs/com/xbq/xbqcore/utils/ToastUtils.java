package com.xbq.xbqcore.utils;

import android.widget.Toast;

/** Stand-in for the base library's toast helper. */
public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(UtilInitial.application, message, Toast.LENGTH_SHORT).show();
    }
}
