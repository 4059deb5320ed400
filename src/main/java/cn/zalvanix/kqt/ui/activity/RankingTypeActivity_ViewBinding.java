/*
 * Binds RankingTypeActivity's title bar view, return icon, title text and recycler to its fields,
 * and sends return-icon clicks to the no-argument onViewClicked. unbind, allowed once, nulls those
 * fields and removes that single listener.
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

public class RankingTypeActivity_ViewBinding implements Unbinder {
  private RankingTypeActivity target;

  /**
   * Only the return icon has a listener, so it is the one view kept for unbind.
   */
  private View titleReturnView;

  @UiThread
  public RankingTypeActivity_ViewBinding(RankingTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingTypeActivity_ViewBinding(final RankingTypeActivity target, View source) {
    this.target = target;

    View view;
    // title_view is assigned as a plain View with no cast, matching the field type.
    target.mTitleView = Utils.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerRanking = Utils.findRequiredViewAsType(source, R.id.recycler_ranking, "field 'mRecyclerRanking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingTypeActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mRecyclerRanking = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
