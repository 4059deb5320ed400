/*
 * Connects CurrentVersionActivity's layout to its fields: the constructor finds the title bar and
 * version texts and wires a debouncing listener on the back arrow to onViewClicked, and unbind
 * nulls the fields and removes that listener, failing if called a second time.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

/**
 * Binds CurrentVersionActivity's title bar and version texts; the back arrow calls onViewClicked.
 */
public class CurrentVersionActivity_ViewBinding implements Unbinder {
  private CurrentVersionActivity target;

  /**
   * The only view with a listener, kept so unbind can detach it.
   */
  private View titleReturnView;

  @UiThread
  public CurrentVersionActivity_ViewBinding(CurrentVersionActivity target) {
    // Searches the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrentVersionActivity_ViewBinding(final CurrentVersionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity ignores the view argument; any click here closes the screen.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mVersionTvCurrent = Utils.findRequiredViewAsType(source, R.id.version_tv_current, "field 'mVersionTvCurrent'", TextView.class);
    target.mVersionTvLatest = Utils.findRequiredViewAsType(source, R.id.version_tv_latest, "field 'mVersionTvLatest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentVersionActivity target = this.target;
    // A second unbind hits this check, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mVersionTvCurrent = null;
    target.mVersionTvLatest = null;

    // Removing the listener releases the activity held by the anonymous class.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
