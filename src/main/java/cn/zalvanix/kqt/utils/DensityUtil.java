package cn.zalvanix.kqt.utils;

import android.content.Context;

/**
 * Unit conversion helpers.
 */
public class DensityUtil {
    /**
     * dp 转 px, rounded to the nearest pixel; e.g. 10dp at density 3 gives 30.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
