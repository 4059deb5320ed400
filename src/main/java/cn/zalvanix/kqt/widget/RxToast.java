/*
 * Each public method picks an ARGB colour and passes it to show. show builds a rounded, padded
 * TextView in code and shows it as the view of a short toast.
 */
package cn.zalvanix.kqt.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts whose background tells the kinds apart: info blue, success green, error red,
 * warning orange, plain grey.
 */
public class RxToast {

    public static void info(Context context, String message) {
        show(context, message, 0xFF2196F3);
    }

    public static void success(Context context, String message) {
        show(context, message, 0xFF388E3C);
    }

    public static void error(Context context, String message) {
        show(context, message, 0xFFD32F2F);
    }

    public static void warning(Context context, String message) {
        show(context, message, 0xFFF57C00);
    }

    public static void showToastShort(Context context, String message) {
        show(context, message, 0xFF616161);
    }

    private static void show(Context context, String message, int color) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        // The size is taken as 14sp, so it follows the font-size setting.
        text.setTextSize(14);
        text.setGravity(Gravity.CENTER);
        // 12dp in pixels; at density 2 this gives 24px of vertical padding, 48px of horizontal
        // padding and a 24px corner radius.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(padding);
        text.setBackground(background);
        // The toast is built with the application context, while the text view uses the caller's
        // context for its resources.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
