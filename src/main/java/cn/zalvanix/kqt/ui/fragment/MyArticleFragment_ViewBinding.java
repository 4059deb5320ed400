/*
 * Binds MyArticleFragment to its layout. The constructor assigns the tag flow layout and count
 * text, and sends debounced clicks on ll_filter to onViewClicked(). unbind undoes all of this once
 * and throws if it is called again.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class MyArticleFragment_ViewBinding implements Unbinder {
    private MyArticleFragment target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View llFilterView;

    @UiThread
    public MyArticleFragment_ViewBinding(final MyArticleFragment target, View source) {
        this.target = target;

        View view;
        target.mArticleTopFlow = Utils.findRequiredViewAsType(source, R.id.article_top_flow, "field 'mArticleTopFlow'", TagFlowLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
        llFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyArticleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that a repeated unbind fails at the check above.
        this.target = null;

        target.mArticleTopFlow = null;
        target.mTvCount = null;

        // The listener holds the fragment, so it is cleared before the view reference is dropped.
        llFilterView.setOnClickListener(null);
        llFilterView = null;
    }
}
