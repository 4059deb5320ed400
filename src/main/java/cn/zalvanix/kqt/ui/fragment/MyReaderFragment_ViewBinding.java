/*
 * Binds MyReaderFragment to its layout. The constructor assigns the reader tag layout and count
 * text, and routes debounced ll_filter clicks to onViewClicked(). unbind clears all of this
 * exactly once; a second call throws.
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

public class MyReaderFragment_ViewBinding implements Unbinder {
    private MyReaderFragment target;

    /**
     * Kept only so unbind can detach its listener.
     */
    private View llFilterView;

    @UiThread
    public MyReaderFragment_ViewBinding(final MyReaderFragment target, View source) {
        this.target = target;

        View view;
        target.mReaderTopFlow = Utils.findRequiredViewAsType(source, R.id.reader_top_flow, "field 'mReaderTopFlow'", TagFlowLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
        llFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // No argument is passed, so the handler cannot tell which view was clicked.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReaderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else so that a repeated unbind fails at the check above.
        this.target = null;

        target.mReaderTopFlow = null;
        target.mTvCount = null;

        // The listener holds the fragment, so it is removed before the view reference is dropped.
        llFilterView.setOnClickListener(null);
        llFilterView = null;
    }
}
