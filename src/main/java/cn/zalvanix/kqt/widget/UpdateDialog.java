package cn.zalvanix.kqt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

/**
 * Notice dialog with a single button that back and outside touches cannot close: the button
 * reports true to the listener, which decides whether to dismiss; without a listener it does
 * nothing.
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
    private String content;
    private OnCloseListener listener;
    private String title;
    private String positiveName;

    public UpdateDialog(Context context, String content) {
        this(context, content, null);
    }

    public UpdateDialog(Context context, String content, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.content = content;
        this.listener = listener;
    }

    public UpdateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        setCancelable(false);
        initView();
    }

    private void initView() {
        TextView titleTxt = findViewById(R.id.title);
        TextView contentTxt = findViewById(R.id.content);
        TextView submitTxt = findViewById(R.id.submit);
        contentTxt.setText(content);
        // An empty or null text keeps the layout's default.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        submitTxt.setOnClickListener(this);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit && listener != null) {
            listener.onClick(this, true);
        }
    }
}
