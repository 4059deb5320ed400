/*
 * Binds CommonDetailsActivity's title bar and record views to its fields, and sends clicks on the
 * return icon to onViewClicked. unbind nulls those fields and removes the click listener, and it
 * may run only once.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

public class CommonDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled first in unbind; a later unbind then finds null and throws.
     */
    private CommonDetailsActivity target;

    /**
     * Held only so unbind can remove the listener once the activity field is cleared.
     */
    private View mIvTitleReturnView;

    @UiThread
    public CommonDetailsActivity_ViewBinding(CommonDetailsActivity target) {
        // Looks views up under the decor view, so the activity's content must be set first; any
        // missing id throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonDetailsActivity_ViewBinding(final CommonDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, and it appears in the exception
        // text if the view is absent.
        view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
        target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
        mIvTitleReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no view, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
        // The remaining views are typed lookups only; none of them gets a listener.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'mDetailsTitle'", TextView.class);
        target.mDetailsTime = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'mDetailsTime'", TextView.class);
        target.mDetailsMoney = Utils.findRequiredViewAsType(source, R.id.details_money, "field 'mDetailsMoney'", TextView.class);
        target.mDetailsContent = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'mDetailsContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonDetailsActivity target = this.target;
        // Guards against a second release of the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleReturn = null;
        target.mTvTitle = null;
        target.mDetailsTitle = null;
        target.mDetailsTime = null;
        target.mDetailsMoney = null;
        target.mDetailsContent = null;

        // Removing the listener drops the reference from the view to this anonymous class and,
        // through it, to the activity.
        mIvTitleReturnView.setOnClickListener(null);
        mIvTitleReturnView = null;
    }
}
