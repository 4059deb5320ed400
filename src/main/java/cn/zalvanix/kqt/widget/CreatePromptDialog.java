/*
 * Dialog offering two choices, a create row and a paste row, and reporting which one was tapped.
 * The layout is set in onCreate and both rows are wired to onClick. onClick passes true for create
 * and false for paste to the OnCloseListener, then dismisses the dialog.
 */
package cn.zalvanix.kqt.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zalvanix.kqt.R;

public class CreatePromptDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String content;
    private OnCloseListener listener;
    private String title;
    private String negativeName;
    private LinearLayout mCreateLl, mPasteLl;

    public CreatePromptDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Only this constructor sets the listener; with the others, a tap on either row just closes
     * the dialog.
     */
    public CreatePromptDialog(Context context,
                              OnCloseListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.listener = listener;
    }

    protected CreatePromptDialog(@NonNull Context context, boolean cancelable,
                                 @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }
    public CreatePromptDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CreatePromptDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CreatePromptDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_dialog_layout);
        // Taps outside the dialog do not close it, so it ends through a row tap or the back key.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mCreateLl = findViewById(R.id.create_ll);
        mPasteLl = findViewById(R.id.paste_ll);
        mCreateLl.setOnClickListener(this);
        mPasteLl.setOnClickListener(this);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_ll:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                // Dismisses whether or not a listener is set, and only after the callback has run,
                // so the listener still sees the dialog open.
                dismiss();
                break;
            case R.id.paste_ll:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
