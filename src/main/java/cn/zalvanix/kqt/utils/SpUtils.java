/*
 * Reads and writes key-value pairs in one private SharedPreferences file named kqt. The file is
 * reached through the application context, so callers need no Context of their own. Every setter
 * commits its own edit.
 */
package cn.zalvanix.kqt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zalvanix.kqt.application.MApp;

/**
 * The app's saved values (login ids, device token, values of app init) in one SharedPreferences file.
 */
public class SpUtils {

    private static final String NAME = "kqt";

    private static SharedPreferences sp() {
        return MApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        // apply writes to disk in the background, but the getters see the new value at once.
        sp().edit().putString(key, value).apply();
    }

    public static void save(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void save(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key gives an empty string, never null; for example, openId read before it was
        // saved is "".
        return sp().getString(key, "");
    }

    public static int getInt(String key) {
        // A missing key gives 0.
        return sp().getInt(key, 0);
    }

    public static void clearData() {
        // Removes every key in the file, the login ids included.
        sp().edit().clear().apply();
    }
}
