/*
 * Connects an EditClientInfoActivity's inflated layout to its fields and its click handler. The
 * constructor looks up each required view by id and casts it into the matching activity field.
 * Clicks on the return icon, the sex text and the save button all go to the same onViewClicked,
 * which receives the clicked view. Those three views are also kept here so that unbind can detach
 * their listeners. unbind clears the activity's fields and listeners, and calling it a second time
 * throws.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

public class EditClientInfoActivity_ViewBinding implements Unbinder {
    private EditClientInfoActivity target;

    private View titleReturnView;

    private View editBtnSaveView;

    private View modifyTvSexView;

    @UiThread
    public EditClientInfoActivity_ViewBinding(EditClientInfoActivity target) {
        // Searching from the window's decor view covers the whole of the activity's content, so
        // every id in the layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditClientInfoActivity_ViewBinding(final EditClientInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method that needed the view, for the error message.
        view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
        target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
        titleReturnView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being dispatched, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mModifyEditName = Utils.findRequiredViewAsType(source, R.id.modify_edit_name, "field 'mModifyEditName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.modify_tv_sex, "field 'mModifyTvSex' and method 'onViewClicked'");
        target.mModifyTvSex = Utils.castView(view, R.id.modify_tv_sex, "field 'mModifyTvSex'", TextView.class);
        modifyTvSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mModifyEditPhone = Utils.findRequiredViewAsType(source, R.id.modify_edit_phone, "field 'mModifyEditPhone'", EditText.class);
        target.mModifyEditWxNum = Utils.findRequiredViewAsType(source, R.id.modify_edit_wx_num, "field 'mModifyEditWxNum'", EditText.class);
        target.mSpinnerSimple = Utils.findRequiredViewAsType(source, R.id.spinner_simple, "field 'mSpinnerSimple'", AppCompatSpinner.class);
        target.mModifyEditRemarks = Utils.findRequiredViewAsType(source, R.id.modify_edit_remarks, "field 'mModifyEditRemarks'", EditText.class);
        // The save button has no field in the activity. It is looked up only to attach the
        // listener, and is stored so that unbind can remove that listener.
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
        EditClientInfoActivity target = this.target;
        // target is read and then nulled before any other work, so a repeated unbind fails here
        // and touches no views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleReturn = null;
        target.mTvTitle = null;
        target.mModifyEditName = null;
        target.mModifyTvSex = null;
        target.mModifyEditPhone = null;
        target.mModifyEditWxNum = null;
        target.mSpinnerSimple = null;
        target.mModifyEditRemarks = null;

        // Removing the listeners releases the anonymous classes, which captured the activity as
        // target.
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
        modifyTvSexView.setOnClickListener(null);
        modifyTvSexView = null;
        editBtnSaveView.setOnClickListener(null);
        editBtnSaveView = null;
    }
}
