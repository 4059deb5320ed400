/*
 * Connects RankingListActivity's layout to its five view fields and its click handler. The
 * constructor finds each required view in source, assigns the return icon, title, right-hand text,
 * tab layout and view pager, and sends clicks on the return icon and the right-hand text to
 * onViewClicked through debouncing listeners. unbind reverses this once, nulling the fields and
 * detaching the two listeners it kept references to.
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

public class RankingListActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind.
   */
  private RankingListActivity target;

  private View titleReturnView;
  private View tvRightView;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // Looks up the ids in the activity's decor view, its whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager get no click handler, so only their fields are set and no view
    // reference is kept for unbind.
    target.mTaskTabLayout = Utils.findRequiredViewAsType(source, R.id.task_tab_layout, "field 'mTaskTabLayout'", SlidingTabLayout.class);
    target.mTaskVp = Utils.findRequiredViewAsType(source, R.id.task_vp, "field 'mTaskVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTaskTabLayout = null;
    target.mTaskVp = null;

    // Listeners are cleared through the kept references because the activity fields were nulled
    // above.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
