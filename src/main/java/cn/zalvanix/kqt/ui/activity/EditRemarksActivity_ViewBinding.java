/*
 * Binds EditRemarksActivity's layout. It casts the return icon, the title, the tab layout and the
 * pager into their fields. Only the return icon gets a listener, which calls the activity's
 * no-argument onViewClicked. unbind nulls the four fields, detaches that one listener, and throws
 * if it is called again.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

import com.flyco.tablayout.SlidingTabLayout;

public class EditRemarksActivity_ViewBinding implements Unbinder {
    private EditRemarksActivity target;

    private View titleReturnView;

    @UiThread
    public EditRemarksActivity_ViewBinding(EditRemarksActivity target) {
        // Searching from the window's decor view covers every id in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditRemarksActivity_ViewBinding(final EditRemarksActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The string names the field and method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
        target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
        titleReturnView = view;
        // Debouncing ignores a click that arrives while an earlier one is still being handled, so
        // a double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The tab layout and pager are bound as fields only, with no listeners, so unbind has just
        // one listener to remove.
        target.mRemarksTabLayout = Utils.findRequiredViewAsType(source, R.id.remarks_tab_layout, "field 'mRemarksTabLayout'", SlidingTabLayout.class);
        target.mRemarksVp = Utils.findRequiredViewAsType(source, R.id.remarks_vp, "field 'mRemarksVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditRemarksActivity target = this.target;
        // Clearing target first makes a second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleReturn = null;
        target.mTvTitle = null;
        target.mRemarksTabLayout = null;
        target.mRemarksVp = null;

        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
    }
}
