/*
 * Binds ArticleTopTwentyActivity's title, tag layout and count views to its fields, and sends clicks
 * on the return icon and the filter row to onViewClicked. unbind nulls those fields and removes
 * both click listeners, and it may run only once.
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

import com.zhy.view.flowlayout.TagFlowLayout;

public class ArticleTopTwentyActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard in unbind relies on this.
     */
    private ArticleTopTwentyActivity target;

    /**
     * Kept only so unbind can clear the listeners on these two views.
     */
    private View mIvTitleReturnView;
    private View mLlFilterView;

    @UiThread
    public ArticleTopTwentyActivity_ViewBinding(ArticleTopTwentyActivity target) {
        // Uses the window's decor view, so the ids are searched across the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleTopTwentyActivity_ViewBinding(final ArticleTopTwentyActivity target, View source) {
        this.target = target;

        View view;
        // One lookup feeds both the mIvTitleReturn field and the click binding; a missing id or
        // the wrong type throws.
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
        target.mTopFlow = Utils.findRequiredViewAsType(source, R.id.top_flow, "field 'mTopFlow'", TagFlowLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        // ll_filter has no field, only a click handler, so it is stored only in mLlFilterView.
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
        mLlFilterView = view;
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
        ArticleTopTwentyActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleReturn = null;
        target.mTvTitle = null;
        target.mTopFlow = null;
        target.mTvCount = null;

        // Removing the listeners frees the anonymous listeners, which capture the activity.
        mIvTitleReturnView.setOnClickListener(null);
        mIvTitleReturnView = null;
        mLlFilterView.setOnClickListener(null);
        mLlFilterView = null;
    }
}
