/*
 * Connects TaOpenArticleActivity's annotated view fields to the views with matching ids, and sends
 * clicks on the return arrow to onViewClicked. The one-argument constructor searches the
 * activity's decor view. unbind undoes every assignment and listener. It clears target first, so a
 * second call throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaOpenArticleActivity_ViewBinding implements Unbinder {
    private TaOpenArticleActivity target;

    /**
     * Holds the return view so that unbind can detach its click listener after the activity's
     * fields have been nulled.
     */
    private View titleReturnView;

    @UiThread
    public TaOpenArticleActivity_ViewBinding(TaOpenArticleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaOpenArticleActivity_ViewBinding(final TaOpenArticleActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method that both depend on this view.
        view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
        target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
        titleReturnView = view;
        // The debouncing listener ignores rapid repeat clicks, so finish is not called several
        // times by one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTaOpenRecycler = Utils.findRequiredViewAsType(source, R.id.ta_open_recycler, "field 'mTaOpenRecycler'", RecyclerView.class);
        target.mTaOpenRefresh = Utils.findRequiredViewAsType(source, R.id.ta_open_refresh, "field 'mTaOpenRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaOpenArticleActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleReturn = null;
        target.mTvTitle = null;
        target.mTaOpenRecycler = null;
        target.mTaOpenRefresh = null;

        // Removing the listener drops the anonymous class that captures target, so the view no
        // longer refers to the activity.
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
    }
}
