/*
 * Connects NoticeWebActivity's title bar and WebView fields to views looked up by id, and clears
 * them in unbind. Only the back arrow gets a click listener.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

/**
 * Binds NoticeWebActivity's title bar and notice page; the back arrow calls onViewClicked.
 */
public class NoticeWebActivity_ViewBinding implements Unbinder {
  private NoticeWebActivity target;

  /**
   * Held only so unbind can remove the back arrow's listener.
   */
  private View titleReturnView;

  @UiThread
  public NoticeWebActivity_ViewBinding(NoticeWebActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeWebActivity_ViewBinding(final NoticeWebActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when iv_title_return is missing.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    // The debouncing listener ignores rapid repeat taps, and onViewClicked takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mNoticeWeb = Utils.findRequiredViewAsType(source, R.id.notice_web, "field 'mNoticeWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeWebActivity target = this.target;
    // Guards against a second unbind; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mNoticeWeb = null;

    // Removing the listener frees the anonymous class that captures the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
