/*
 * Binds DyUserListActivity's views by id: the return ImageView, title TextView, RecyclerView and
 * SmartRefreshLayout are assigned to its fields, and the return button gets a click listener that
 * calls onViewClicked. unbind nulls those fields and removes the listener; it may run only once.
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

public class DyUserListActivity_ViewBinding implements Unbinder {
  private DyUserListActivity target;

  private View titleReturnView;

  @UiThread
  public DyUserListActivity_ViewBinding(DyUserListActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DyUserListActivity_ViewBinding(final DyUserListActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View because it serves both as a field and as a click target; the View
    // is kept for unbind and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mDyUserRecycler = Utils.findRequiredViewAsType(source, R.id.dy_user_recycler, "field 'mDyUserRecycler'", RecyclerView.class);
    target.mDyUserRefresh = Utils.findRequiredViewAsType(source, R.id.dy_user_refresh, "field 'mDyUserRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DyUserListActivity target = this.target;
    // target is null only after unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mDyUserRecycler = null;
    target.mDyUserRefresh = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
