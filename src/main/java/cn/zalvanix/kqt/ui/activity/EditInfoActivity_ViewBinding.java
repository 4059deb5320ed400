/*
 * Connects EditInfoActivity's layout to its fields and to one shared click handler. Each required
 * view is found by id and cast into its field. The return icon, the avatar row and the save button
 * forward clicks to onViewClicked, passing the clicked view so the activity can switch on its id.
 * Those three views are kept so unbind can remove their listeners. unbind nulls every bound field
 * and may run only once.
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

import com.makeramen.roundedimageview.RoundedImageView;

public class EditInfoActivity_ViewBinding implements Unbinder {
    private EditInfoActivity target;

    private View titleReturnView;

    private View rlEditHeadView;

    private View editBtnSaveView;

    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        // The decor view is the search root, so ids anywhere in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The string names the field and method that
        // needed the view, for the error message.
        view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
        target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
        titleReturnView = view;
        // The debouncing listener ignores a click that arrives while a previous one is still being
        // handled, which stops a double tap from opening two popups or sending two saves.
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
        // The avatar row has no field in the activity. It is looked up only to attach its
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_edit_head, "method 'onViewClicked'");
        rlEditHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_btn_save, "method 'onViewClicked'");
        editBtnSaveView = view;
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
        // target is checked and cleared first, so a second unbind throws before it touches any
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleReturn = null;
        target.mTvTitle = null;
        target.mEditRiv = null;
        target.mTvEditQm = null;
        target.mEditName = null;
        target.mEditSign = null;
        target.mEditPhone = null;

        // Detaching the listeners frees the anonymous classes, which hold a reference to the
        // activity.
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
        rlEditHeadView.setOnClickListener(null);
        rlEditHeadView = null;
        editBtnSaveView.setOnClickListener(null);
        editBtnSaveView = null;
    }
}
