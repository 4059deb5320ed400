/*
 * Connects NewsListActivity's title bar, list and refresh layout to views looked up by id, and
 * clears them again in unbind. Only the back arrow receives a click listener.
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

/**
 * Binds NewsListActivity's title bar, list and refresh layout; the back arrow calls onViewClicked.
 */
public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  /**
   * Kept only so unbind can detach the back arrow's listener.
   */
  private View titleReturnView;

  @UiThread
  public NewsListActivity_ViewBinding(NewsListActivity target) {
    // The decor view is used as the root, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the back arrow id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mNewsRecycler = Utils.findRequiredViewAsType(source, R.id.news_recycler, "field 'mNewsRecycler'", RecyclerView.class);
    target.mNewsRefresh = Utils.findRequiredViewAsType(source, R.id.news_refresh, "field 'mNewsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListActivity target = this.target;
    // Stops a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mNewsRecycler = null;
    target.mNewsRefresh = null;

    // Removing the listener frees the anonymous class, which captures the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
