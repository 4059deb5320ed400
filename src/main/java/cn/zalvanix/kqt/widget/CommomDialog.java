/*
 * Builds its view in onCreate from the content and title flag given before show, and sends both
 * button clicks through onClick to the OnCloseListener. Only outside touches are blocked, so back
 * still closes the dialog without calling the listener.
 */
package cn.zalvanix.kqt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

/**
 * Confirm dialog showing one message: submit reports true and leaves closing to the listener,
 * cancel reports false and then dismisses the dialog itself.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String content;
    private OnCloseListener listener;
    /**
     * The title shows unless setShowTitle(false) is called.
     */
    private boolean mIsShow = true;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Must be called before show(), since the title visibility is applied once in onCreate.
     */
    public CommomDialog setShowTitle(boolean isShow) {
        this.mIsShow = isShow;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Touching outside does nothing; back still cancels, since setCancelable is left at its
        // default.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        TextView titleTxt = findViewById(R.id.title);
        TextView contentTxt = findViewById(R.id.content);
        contentTxt.setText(content);
        titleTxt.setVisibility(mIsShow ? View.VISIBLE : View.GONE);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * With no listener, submit does nothing and the dialog stays open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                // dismiss runs after the listener, so the listener still sees the dialog showing.
                dismiss();
                break;
            default:
                break;
        }
    }
}
