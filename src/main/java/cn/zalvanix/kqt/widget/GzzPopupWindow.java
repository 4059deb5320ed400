package cn.zalvanix.kqt.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the app's popups. The subclass builds the content in generateCustomView, which runs from
 * this constructor, so fields it assigns there must have no initializer. The context must be an
 * Activity, whose window the popup is shown over.
 */
public abstract class GzzPopupWindow extends PopupWindow {

    protected Context mContext;

    public GzzPopupWindow(Context context) {
        super(context);
        mContext = context;
        setContentView(generateCustomView(context));
        // Focusable with a background, so back or a touch outside closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Returns the content view of the popup.
     */
    protected abstract View generateCustomView(Context context);

    /**
     * Shows the popup as a full-height panel at the right edge, three quarters of the screen wide.
     */
    public void showRight() {
        setWidth(mContext.getResources().getDisplayMetrics().widthPixels * 3 / 4);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        showAtLocation(getWindowView(), Gravity.END | Gravity.TOP, 0, 0);
    }

    protected View getWindowView() {
        return ((Activity) mContext).getWindow().getDecorView();
    }
}
