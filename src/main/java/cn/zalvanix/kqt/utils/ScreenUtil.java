/*
 * Returns the display's full physical height in pixels from getRealMetrics, which counts system
 * bars too, or 0 when no window manager is available.
 */
package cn.zalvanix.kqt.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {
    /**
     * 以物理分辨率获取屏幕真实高度
     */
    public static int getScreenHeightPx(Context context) {

        int heightPixels;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            heightPixels = metrics.heightPixels;
        } else {
            heightPixels = 0;
        }

        return heightPixels;
    }
}
