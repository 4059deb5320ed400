package cn.zalvanix.kqt.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.zalvanix.kqt.application.MApp;

/**
 * Small system helpers that need no caller context.
 */
public class ToolUtil {
    /**
     * 复制到剪贴板, replacing what the clipboard held.
     */
    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) MApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
