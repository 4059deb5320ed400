/*
 * Dialog with a text field and a submit button that hands the trimmed text to an OnCloseListener.
 * Builder-style setters store the title text, the button text and the title visibility. initView
 * applies them once when onCreate runs, so they take effect only if called before the dialog is
 * first shown. Outside taps and the back key are both blocked, and submitting does not dismiss, so
 * the dialog stays open until the listener or other code calls dismiss.
 */
package cn.zalvanix.kqt.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zalvanix.kqt.R;

public class EditCodeDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnCloseListener listener;
    private String title;
    private String positiveName;
    private String negativeName;
    private TextView titleTxt;
    private EditText contentTxt;
    private TextView submitTxt;
    private boolean mIsShow;

    public EditCodeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public EditCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    /**
     * Only this constructor sets the listener; with the others, the submit button does nothing.
     */
    public EditCodeDialog(Context context, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.listener = listener;
    }

    protected EditCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    /**
     * Applied only when non-empty, and only visible if setShowTitle(true) was also called.
     */
    public EditCodeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * A null or empty name keeps the button text from the layout.
     */
    public EditCodeDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public EditCodeDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    /**
     * Must be called before show(), since initView reads mIsShow once in onCreate; the title stays
     * hidden by default.
     */
    public EditCodeDialog setShowTitle(boolean isShow) {
        this.mIsShow = isShow;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_code);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        if (mIsShow) {
            titleTxt.setVisibility(View.VISIBLE);
        } else {
            titleTxt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes both the down and up events of the back key, so the back key never
                // cancels the dialog; every other key falls through to normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) { //修改成不给点的后退键
                    return true;
                }
                return false;
            }

        });
    }


    public interface OnCloseListener {
        void onClick(Dialog dialog, String content);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                if (listener != null) {
                    // The trimmed text may be empty: input of three spaces is passed as an empty
                    // string.
                    String content = contentTxt.getText().toString().trim();
                    listener.onClick(this, content);
                }
                break;
            default:
                break;
        }
    }
}
