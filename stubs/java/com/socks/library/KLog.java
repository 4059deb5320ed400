/*
 * Stand-in for KLog (com.socks.library.KLog): logs an object's text through android.util.Log,
 * tagged with the calling class and prefixed with the calling file and line.
 */
package com.socks.library;

import android.util.Log;

public final class KLog {

    public static void d(Object msg) {
        log(Log.DEBUG, msg);
    }

    public static void e(Object msg) {
        log(Log.ERROR, msg);
    }

    private static void log(int priority, Object msg) {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String cls = caller.getClassName();
        String tag = cls.substring(cls.lastIndexOf('.') + 1);
        Log.println(priority, tag, "[" + caller.getFileName() + ":" + caller.getLineNumber() + "] " + msg);
    }
}
