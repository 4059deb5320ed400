/*
 * Connects a CompleteFragment to its inflated layout: the constructor looks up the recycler view
 * and refresh layout by id in the source view and stores them in the fragment's fields, and unbind
 * clears them again. Binding must come first, and unbind may run only once.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompleteFragment_ViewBinding implements Unbinder {
    private CompleteFragment target;

    @UiThread
    public CompleteFragment_ViewBinding(CompleteFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mAllRefresh = Utils.findRequiredViewAsType(source, R.id.all_refresh, "field 'mAllRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mAllRefresh = null;
    }
}
