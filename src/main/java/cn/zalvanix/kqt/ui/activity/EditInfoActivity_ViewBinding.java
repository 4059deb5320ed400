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

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the views of EditInfoActivity and sends clicks on the return icon, the avatar row and the
 * save button to onViewClicked(View), which switches on the view id.
 */
public class EditInfoActivity_ViewBinding implements Unbinder {
    private EditInfoActivity target;

    private View view7f09018d;

    private View view7f09023d;

    private View view7f0900ea;

    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        // Uses the decor view, so the content layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        this.target = target;

        View view;
        // Missing ids throw here, so layout and field names have to stay in step.
        view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
        target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
        view7f09018d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEditRiv = Utils.findRequiredViewAsType(source, R.id.edit_riv, "field 'mEditRiv'", RoundedImageView.class);
        target.mTvEditQm = Utils.findRequiredViewAsType(source, R.id.tv_edit_qm, "field 'mTvEditQm'", TextView.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mEditSign = Utils.findRequiredViewAsType(source, R.id.edit_sign, "field 'mEditSign'", EditText.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        // The avatar row and the save button get listeners but no fields; their views are kept
        // only to detach the listeners in unbind.
        view = Utils.findRequiredView(source, R.id.rl_edit_head, "method 'onViewClicked'");
        view7f09023d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_btn_save, "method 'onViewClicked'");
        view7f0900ea = view;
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
        EditInfoActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleReturn = null;
        target.mTvTitle = null;
        target.mEditRiv = null;
        target.mTvEditQm = null;
        target.mEditName = null;
        target.mEditSign = null;
        target.mEditPhone = null;

        // Detaching listeners drops their references to the activity.
        view7f09018d.setOnClickListener(null);
        view7f09018d = null;
        view7f09023d.setOnClickListener(null);
        view7f09023d = null;
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;
    }
}
