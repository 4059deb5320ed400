/*
 * Connects DataDetailsActivity to its layout. The constructor looks up the title and counter
 * TextViews by id, assigns them to the activity's fields, and attaches one click listener to the
 * return button and to each of the four statistic rows. Every listener forwards the tapped view to
 * onViewClicked, which switches on its id. unbind clears the fields and removes the listeners; it
 * may run only once, and a second call throws.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

public class DataDetailsActivity_ViewBinding implements Unbinder {
  private DataDetailsActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can later detach its listener.
   */
  private View titleReturnView;

  private View rlDataOpenNumView;

  private View rlDataReadNumView;

  private View rlDataCollectionNumView;

  private View rlDataShareNumView;

  @UiThread
  public DataDetailsActivity_ViewBinding(DataDetailsActivity target) {
    // With only the activity given, the window's decor view is the root searched, so every id must
    // exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataDetailsActivity_ViewBinding(final DataDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing or the view is not a TextView, so
    // a layout change shows up at bind time instead of as a later null field.
    target.mTvDataOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_data_open_num, "field 'mTvDataOpenNum'", TextView.class);
    target.mTvDataReadNum = Utils.findRequiredViewAsType(source, R.id.tv_data_read_num, "field 'mTvDataReadNum'", TextView.class);
    target.mTvDataCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_data_collection_num, "field 'mTvDataCollectionNum'", TextView.class);
    target.mTvDataShareNum = Utils.findRequiredViewAsType(source, R.id.tv_data_share_num, "field 'mTvDataShareNum'", TextView.class);
    target.mDataTvTitle = Utils.findRequiredViewAsType(source, R.id.data_tv_title, "field 'mDataTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onViewClicked'");
    titleReturnView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed on because onViewClicked needs its id to tell the five targets
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data_open_num, "method 'onViewClicked'");
    rlDataOpenNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data_read_num, "method 'onViewClicked'");
    rlDataReadNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data_collection_num, "method 'onViewClicked'");
    rlDataCollectionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data_share_num, "method 'onViewClicked'");
    rlDataShareNumView = view;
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
    DataDetailsActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDataOpenNum = null;
    target.mTvDataReadNum = null;
    target.mTvDataCollectionNum = null;
    target.mTvDataShareNum = null;
    target.mDataTvTitle = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    rlDataOpenNumView.setOnClickListener(null);
    rlDataOpenNumView = null;
    rlDataReadNumView.setOnClickListener(null);
    rlDataReadNumView = null;
    rlDataCollectionNumView.setOnClickListener(null);
    rlDataCollectionNumView = null;
    rlDataShareNumView.setOnClickListener(null);
    rlDataShareNumView = null;
  }
}
