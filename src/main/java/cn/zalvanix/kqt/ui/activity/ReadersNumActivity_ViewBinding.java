/*
 * Fills the fields of a ReadersNumActivity with views found under one root: the return arrow, the
 * title, the readers RecyclerView and the SmartRefreshLayout. A click on the arrow calls
 * target.onClick(). The arrow's view is kept in a field of its own, so unbind() can later drop its
 * listener after the activity's fields are set to null. Each instance can be unbound once.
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

// 【SUMMMARY】butterknife注解实现类（读者数量Activity）
public class ReadersNumActivity_ViewBinding implements Unbinder {
  // 【SUMMMARY】声明（读者数量Activity）
  private ReadersNumActivity target;

  /**
   * The only view this binder keeps, because unbind() must remove its click listener after
   * target's field has been cleared.
   */
  private View ivTitleReturnView;

  @UiThread
  public ReadersNumActivity_ViewBinding(ReadersNumActivity target) {
    // Uses the window's decor view as root, so ids are looked up in the whole window; the content
    // view must already be set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadersNumActivity_ViewBinding(final ReadersNumActivity target, View source) {
    this.target = target;

    // 【SUMMMARY】绑定（返回箭头，绑定点击事件）
    View view;
    // The description string only goes into the exception message that findRequiredView throws
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onClick'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    ivTitleReturnView = view;
    // A butterknife debouncing listener drops further clicks until the current one has been
    // dispatched, so a quick double tap calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // 【SUMMMARY】绑定（标题）
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // 【SUMMMARY】绑定（读者列表RecyclerView）
    target.mReadersRecycler = Utils.findRequiredViewAsType(source, R.id.readers_recycler, "field 'mReadersRecycler'", RecyclerView.class);
    // 【SUMMMARY】绑定（下拉刷新）
    target.mReadersRefresh = Utils.findRequiredViewAsType(source, R.id.readers_refresh, "field 'mReadersRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadersNumActivity target = this.target;
    // A second unbind() fails fast here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mReadersRecycler = null;
    target.mReadersRefresh = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    ivTitleReturnView.setOnClickListener(null);
    ivTitleReturnView = null;
  }
}
