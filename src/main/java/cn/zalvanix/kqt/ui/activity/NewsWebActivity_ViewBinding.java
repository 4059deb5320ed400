/*
 * Connects NewsWebActivity's title bar, share text and WebView to views looked up by id, and
 * clears them in unbind. The back arrow and the share text each get a listener that forwards the
 * clicked view to the same handler.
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
 * Binds NewsWebActivity's title bar and page; the back arrow and the share text call
 * onViewClicked.
 */
public class NewsWebActivity_ViewBinding implements Unbinder {
  private NewsWebActivity target;

  /**
   * Both clickable views are held so unbind can detach their listeners.
   */
  private View titleReturnView;
  private View tvRightView;

  @UiThread
  public NewsWebActivity_ViewBinding(NewsWebActivity target) {
    // Looks up ids from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsWebActivity_ViewBinding(final NewsWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The share text is bound both as a field and as a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // The view is passed through because onViewClicked switches on its id to choose between
    // closing and sharing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewsWeb = Utils.findRequiredViewAsType(source, R.id.news_web, "field 'mNewsWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWebActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mNewsWeb = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    // Both listeners are removed before their fields are dropped.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
