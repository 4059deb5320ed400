package cn.zalvanix.kqt.utils;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Text drawing helpers.
 */
public class TextDrawUtils {
    /**
     * Returns the baseline that centres text of the given size on centerY. The metrics come from a
     * copy of the paint, so the caller's paint keeps its own text size.
     */
    public static float getTextBaseLineByCenter(float centerY, TextPaint paint, int textSize) {
        TextPaint measurePaint = new TextPaint(paint);
        measurePaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = measurePaint.getFontMetrics();
        return centerY - (fontMetrics.ascent + fontMetrics.descent) / 2;
    }
}
