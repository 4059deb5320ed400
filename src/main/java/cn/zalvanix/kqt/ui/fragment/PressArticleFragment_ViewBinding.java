/*
 * ButterKnife binding for PressArticleFragment: the constructor looks up three view fields and
 * routes clicks on ll_filter to onViewClicked, and unbind undoes all of it. Each lookup is
 * required, so a layout that lacks any of these ids fails at bind time.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PressArticleFragment_ViewBinding implements Unbinder {
    private PressArticleFragment target;

    /**
     * Kept so unbind can detach the listener it installed.
     */
    private View llFilterView;

    @UiThread
    public PressArticleFragment_ViewBinding(final PressArticleFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mAllRefresh = Utils.findRequiredViewAsType(source, R.id.all_refresh, "field 'mAllRefresh'", SmartRefreshLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        // Looked up as a plain View because only its click is used; the quoted text names the
        // method in the error if the id is missing.
        llFilterView = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
        // The debouncing listener lets one click through and ignores others until the main thread
        // has handled it, so a fast double tap opens the popup once.
        llFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PressArticleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind throw.
        this.target = null;

        target.mRecyclerView = null;
        target.mAllRefresh = null;
        target.mTvCount = null;

        // The anonymous listener holds target, so clearing it stops the view from keeping the
        // fragment alive.
        llFilterView.setOnClickListener(null);
        llFilterView = null;
    }
}
