/*
 * Connects NoticeListActivity's title bar, list and refresh layout to views looked up by id, and
 * clears them in unbind. Only the back arrow gets a click listener, which unbind removes.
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
 * Binds NoticeListActivity's title bar, list and refresh layout; the back arrow calls onViewClicked.
 */
public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  /**
   * Kept only so unbind can detach the back arrow's listener.
   */
  private View titleReturnView;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    // Searches ids from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the layout lacks the back arrow.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    // Debouncing drops rapid repeat taps, so one double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mNoticeRecycler = Utils.findRequiredViewAsType(source, R.id.notice_recycler, "field 'mNoticeRecycler'", RecyclerView.class);
    target.mNoticeRefresh = Utils.findRequiredViewAsType(source, R.id.notice_refresh, "field 'mNoticeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListActivity target = this.target;
    // A second unbind fails here, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mNoticeRecycler = null;
    target.mNoticeRefresh = null;

    // Detaching the listener releases the anonymous class, which captures the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
