/*
 * Stores and reads single values by key in one private preferences file, choosing the typed
 * SharedPreferences call from the runtime class of the value passed in.
 */
package com.bj.mindmapping.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bj.mindmapping.BasicApp;

/**
 * Values kept in the app's SharedPreferences, read and written by the type of the value.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    /**
     * Returns the stored value of the default's type, or the default when there is none.
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = preferences();
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Any default not of the four types above is read as a string, so it must be a String or
        // null.
        return sp.getString(key, (String) defaultObject);
    }

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = preferences().edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // E.g. a Double 1.5 is written as the string "1.5" and must be read back with a String
            // default.
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getParam right after sees the new value.
        editor.apply();
    }

    private static SharedPreferences preferences() {
        return BasicApp.getIntance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
