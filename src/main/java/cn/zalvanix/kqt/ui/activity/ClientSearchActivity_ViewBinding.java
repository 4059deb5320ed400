/*
 * Binds ClientSearchActivity's return icon, keyword field and list to its fields, and sends clicks
 * on the return icon and the search text to onViewClicked. unbind nulls those fields and removes
 * both click listeners, and it may run only once.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

public class ClientSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and nulled first in unbind, so null marks a released binding and
     * a second unbind throws.
     */
    private ClientSearchActivity target;

    /**
     * Kept only so unbind can detach the click listener after the activity's own field has been
     * nulled.
     */
    private View mIvTitleReturnView;
    /**
     * The search text has no field on the activity, so this is the only reference unbind has to
     * it.
     */
    private View mTvSearchView;

    @UiThread
    public ClientSearchActivity_ViewBinding(ClientSearchActivity target) {
        // Roots the lookup at the window's decor view, so the layout must already be set; a
        // missing id makes findRequiredView throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClientSearchActivity_ViewBinding(final ClientSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
        target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
        mIvTitleReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so the single onViewClicked tells the return icon
                // from the search text by id.
                target.onViewClicked(p0);
            }
        });
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mClientSearchRecycler = Utils.findRequiredViewAsType(source, R.id.client_search_recycler, "field 'mClientSearchRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        mTvSearchView = view;
        // A debouncing listener, so a rapid double tap does not run the search handler twice.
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
        ClientSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleReturn = null;
        target.mEtSearch = null;
        target.mClientSearchRecycler = null;

        // Clearing the listener drops the view's hold on the anonymous class, which captures the
        // activity.
        mIvTitleReturnView.setOnClickListener(null);
        mIvTitleReturnView = null;
        mTvSearchView.setOnClickListener(null);
        mTvSearchView = null;
    }
}
