/*
 * Binds UserDataDetailsActivity's layout views to its fields and sends clicks on three views to
 * its onClick method; unbind later reverses all of it. The one-argument constructor searches the
 * whole window, and the two-argument one does the lookups against any given root. The three stored
 * view references exist only so unbind can detach their listeners. Call unbind once; a second call
 * throws.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserDataDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared, which the
     * guard in unbind checks.
     */
    private UserDataDetailsActivity target;

    /**
     * Kept separately from the target's fields because unbind nulls those fields first and still
     * needs these views to remove their listeners.
     */
    private View mUserAddView;
    private View mIvTitleReturnView;
    private View mUserRlOpenView;

    @UiThread
    public UserDataDetailsActivity_ViewBinding(UserDataDetailsActivity target) {
        // The decor view is the root of the whole window, so every id is looked up across all of
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDataDetailsActivity_ViewBinding(final UserDataDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mUserRiv = Utils.findRequiredViewAsType(source, R.id.user_riv, "field 'mUserRiv'", RoundedImageView.class);
        target.mUserTvName = Utils.findRequiredViewAsType(source, R.id.user_tv_name, "field 'mUserTvName'", TextView.class);
        target.mUserTvDate = Utils.findRequiredViewAsType(source, R.id.user_tv_date, "field 'mUserTvDate'", TextView.class);
        target.mUserTvNum = Utils.findRequiredViewAsType(source, R.id.user_tv_num, "field 'mUserTvNum'", TextView.class);
        target.mUserFlow = Utils.findRequiredViewAsType(source, R.id.user_flow, "field 'mUserFlow'", TagFlowLayout.class);
        // Found once and then cast, so the same view serves as the mUserAdd field and as a click
        // source.
        view = Utils.findRequiredView(source, R.id.user_add, "field 'mUserAdd' and method 'onClick'");
        target.mUserAdd = Utils.castView(view, R.id.user_add, "field 'mUserAdd'", TextView.class);
        mUserAddView = view;
        // The debouncing listener drops rapid repeat clicks; all three views call the same
        // onClick, so the activity must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the click is bound here; no field of the target receives this view.
        view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onClick'");
        mIvTitleReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_rl_open, "method 'onClick'");
        mUserRlOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDataDetailsActivity target = this.target;
        // A second unbind fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserRiv = null;
        target.mUserTvName = null;
        target.mUserTvDate = null;
        target.mUserTvNum = null;
        target.mUserFlow = null;
        target.mUserAdd = null;

        // Clearing the listeners stops these views from holding the anonymous listeners, which
        // capture the activity.
        mUserAddView.setOnClickListener(null);
        mUserAddView = null;
        mIvTitleReturnView.setOnClickListener(null);
        mIvTitleReturnView = null;
        mUserRlOpenView.setOnClickListener(null);
        mUserRlOpenView = null;
    }
}
