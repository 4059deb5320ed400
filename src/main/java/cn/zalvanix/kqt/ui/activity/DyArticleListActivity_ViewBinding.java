/*
 * Binds DyArticleListActivity's views by id: the return ImageView, title TextView, RecyclerView
 * and SmartRefreshLayout go into its fields, and the return button gets a click listener calling
 * onViewClicked. unbind clears those fields and detaches the listener, and may run only once.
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

public class DyArticleListActivity_ViewBinding implements Unbinder {
  private DyArticleListActivity target;

  private View titleReturnView;

  @UiThread
  public DyArticleListActivity_ViewBinding(DyArticleListActivity target) {
    // Searches from the window's decor view, so all four ids must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DyArticleListActivity_ViewBinding(final DyArticleListActivity target, View source) {
    this.target = target;

    View view;
    // The return button is both a field and a click target, so it is found once as a View, kept
    // for unbind, then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mDyArticleRecycler = Utils.findRequiredViewAsType(source, R.id.dy_article_recycler, "field 'mDyArticleRecycler'", RecyclerView.class);
    target.mDyArticleRefresh = Utils.findRequiredViewAsType(source, R.id.dy_article_refresh, "field 'mDyArticleRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DyArticleListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mDyArticleRecycler = null;
    target.mDyArticleRefresh = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
