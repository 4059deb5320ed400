/*
 * Binds ArticleOpenNumActivity's return icon, title and list to its fields, and sends clicks on
 * the return icon to onViewClicked. unbind nulls those fields and removes the click listener, and
 * it may run only once.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

public class ArticleOpenNumActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this null value is how a second unbind is detected.
     */
    private ArticleOpenNumActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View mIvTitleReturnView;

    @UiThread
    public ArticleOpenNumActivity_ViewBinding(ArticleOpenNumActivity target) {
        // Views are looked up under the window's decor view, which covers the activity's whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleOpenNumActivity_ViewBinding(final ArticleOpenNumActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and the description goes
        // into the error message.
        view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
        target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
        mIvTitleReturnView = view;
        // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a
        // burst of taps calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Finds and casts in one step; a missing view or a view of the wrong type throws.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mOpenNumRecycler = Utils.findRequiredViewAsType(source, R.id.open_num_recycler, "field 'mOpenNumRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleOpenNumActivity target = this.target;
        // target was nulled by the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleReturn = null;
        target.mTvTitle = null;
        target.mOpenNumRecycler = null;

        // Removing the listener stops the view from holding the activity through it.
        mIvTitleReturnView.setOnClickListener(null);
        mIvTitleReturnView = null;
    }
}
