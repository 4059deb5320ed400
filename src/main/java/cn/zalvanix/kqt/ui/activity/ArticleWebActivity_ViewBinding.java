/*
 * Connects ArticleWebActivity's seven view fields to views found by id under a source view. The
 * back arrow, the right-hand text and the share button are all routed to one onViewClicked through
 * debouncing listeners. The one-argument constructor uses the decor view as source, and unbind
 * clears fields and listeners and may run once.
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
 * Binds ArticleWebActivity's title bar, page and count views, and sends the back arrow, the
 * delete text and the share button to onViewClicked.
 */
public class ArticleWebActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; the guard at the start of unbind relies on this.
   */
  private ArticleWebActivity target;

  /**
   * These three views are held only so unbind can remove their click listeners.
   */
  private View titleReturnView;
  private View tvRightView;
  private View shareWxView;

  @UiThread
  public ArticleWebActivity_ViewBinding(ArticleWebActivity target) {
    // The decor view is used as source, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleWebActivity_ViewBinding(final ArticleWebActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the field and the click binding; a missing id or the wrong view
    // type throws.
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
    // tv_right is both a field, which the activity shows only for type 3, and a click target, so
    // it is cast and stored.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArticleWeb = Utils.findRequiredViewAsType(source, R.id.article_web, "field 'mArticleWeb'", WebView.class);
    target.mTvOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_open_num, "field 'mTvOpenNum'", TextView.class);
    target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
    target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'mTvShareNum'", TextView.class);
    // tv_share_wx is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "method 'onViewClicked'");
    shareWxView = view;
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
    ArticleWebActivity target = this.target;
    // A second call throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mArticleWeb = null;
    target.mTvOpenNum = null;
    target.mTvReadNum = null;
    target.mTvShareNum = null;

    // Removing the listeners releases the anonymous listeners that capture the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
  }
}
