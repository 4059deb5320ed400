package cn.zalvanix.kqt.application;

import android.app.Application;
import android.content.Context;

/**
 * The application; hands its context to code that has none of its own (SpUtils, ToolUtil, lists).
 */
public class MApp extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
