/*
 * Connects MyLabelActivity's title bar, tab layout and pager fields to views looked up by id, and
 * clears them again in unbind. The back arrow is the only view with a click listener, and unbind
 * removes that listener.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds MyLabelActivity's title bar, tab layout and pager; the back arrow calls onViewClicked.
 */
public class MyLabelActivity_ViewBinding implements Unbinder {
  private MyLabelActivity target;

  /**
   * Held only so unbind can detach the back arrow's listener.
   */
  private View titleReturnView;

  @UiThread
  public MyLabelActivity_ViewBinding(MyLabelActivity target) {
    // Searches ids from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLabelActivity_ViewBinding(final MyLabelActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no iv_title_return view.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so finish is not triggered twice
    // by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLabelTabLayout = Utils.findRequiredViewAsType(source, R.id.label_tab_layout, "field 'mLabelTabLayout'", SlidingTabLayout.class);
    target.mLabelVp = Utils.findRequiredViewAsType(source, R.id.label_vp, "field 'mLabelVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLabelActivity target = this.target;
    // A second unbind fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mLabelTabLayout = null;
    target.mLabelVp = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
