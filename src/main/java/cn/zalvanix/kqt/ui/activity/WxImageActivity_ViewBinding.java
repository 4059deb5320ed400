/*
 * Binds WxImageActivity's return icon, title, image view and count input to its fields, and sends
 * clicks on the return icon, the image and the upload button to onViewClicked. The three clickable
 * views are stored so unbind can remove their listeners after it nulls the activity's fields.
 * Calling unbind a second time throws.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

public class WxImageActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private WxImageActivity target;

    /**
     * These references are needed only in unbind, to detach the click listeners.
     */
    private View mIvTitleReturnView;
    private View mIvWxImageView;
    private View mWxBtnUpView;

    @UiThread
    public WxImageActivity_ViewBinding(WxImageActivity target) {
        // Searches from the decor view, covering the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WxImageActivity_ViewBinding(final WxImageActivity target, View source) {
        this.target = target;

        View view;
        // This view is both a field and a click source, so it is found once and then cast; a
        // missing id or the wrong type throws.
        view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
        target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
        mIvTitleReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // iv_wx_image becomes mIvWxImage and also triggers onViewClicked, which opens the picker.
        view = Utils.findRequiredView(source, R.id.iv_wx_image, "field 'mIvWxImage' and method 'onViewClicked'");
        target.mIvWxImage = Utils.castView(view, R.id.iv_wx_image, "field 'mIvWxImage'", ImageView.class);
        mIvWxImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtWxNum = Utils.findRequiredViewAsType(source, R.id.et_wx_num, "field 'mEtWxNum'", EditText.class);
        // wx_btn_up gets only a click binding; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.wx_btn_up, "method 'onViewClicked'");
        mWxBtnUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WxImageActivity target = this.target;
        // Guards against running unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleReturn = null;
        target.mTvTitle = null;
        target.mIvWxImage = null;
        target.mEtWxNum = null;

        // Clearing the listeners drops the anonymous listeners that capture the activity.
        mIvTitleReturnView.setOnClickListener(null);
        mIvTitleReturnView = null;
        mIvWxImageView.setOnClickListener(null);
        mIvWxImageView = null;
        mWxBtnUpView.setOnClickListener(null);
        mWxBtnUpView = null;
    }
}
