/*
 * Binds TotalAmountFragment's thirteen views by id: an image, a rounded avatar, a name text and a
 * number text for each of the three podium slots, plus the ranking recycler. unbind nulls the same
 * thirteen fields and may run only once. No click listeners are bound, so unbinding only clears
 * fields.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class TotalAmountFragment_ViewBinding implements Unbinder {
  private TotalAmountFragment target;

  @UiThread
  public TotalAmountFragment_ViewBinding(TotalAmountFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain all thirteen views for binding to succeed.
    target.mYjm = Utils.findRequiredViewAsType(source, R.id.yjm, "field 'mYjm'", ImageView.class);
    target.mYjRiv = Utils.findRequiredViewAsType(source, R.id.yj_riv, "field 'mYjRiv'", RoundedImageView.class);
    target.mTvYjName = Utils.findRequiredViewAsType(source, R.id.tv_yj_name, "field 'mTvYjName'", TextView.class);
    target.mTvYjNum = Utils.findRequiredViewAsType(source, R.id.tv_yj_num, "field 'mTvYjNum'", TextView.class);
    target.mJjm = Utils.findRequiredViewAsType(source, R.id.jjm, "field 'mJjm'", ImageView.class);
    target.mJjRiv = Utils.findRequiredViewAsType(source, R.id.jj_riv, "field 'mJjRiv'", RoundedImageView.class);
    target.mTvJjName = Utils.findRequiredViewAsType(source, R.id.tv_jj_name, "field 'mTvJjName'", TextView.class);
    target.mTvJjNum = Utils.findRequiredViewAsType(source, R.id.tv_jj_num, "field 'mTvJjNum'", TextView.class);
    // The gj views are the slot the fragment fills with the first ranking entry.
    target.mGjm = Utils.findRequiredViewAsType(source, R.id.gjm, "field 'mGjm'", ImageView.class);
    target.mGjRiv = Utils.findRequiredViewAsType(source, R.id.gj_riv, "field 'mGjRiv'", RoundedImageView.class);
    target.mTvGjName = Utils.findRequiredViewAsType(source, R.id.tv_gj_name, "field 'mTvGjName'", TextView.class);
    target.mTvGjNum = Utils.findRequiredViewAsType(source, R.id.tv_gj_num, "field 'mTvGjNum'", TextView.class);
    target.mRankingRecycler = Utils.findRequiredViewAsType(source, R.id.ranking_recycler, "field 'mRankingRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalAmountFragment target = this.target;
    // target is nulled before the fields are cleared, so a second call throws here and never
    // touches the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYjm = null;
    target.mYjRiv = null;
    target.mTvYjName = null;
    target.mTvYjNum = null;
    target.mJjm = null;
    target.mJjRiv = null;
    target.mTvJjName = null;
    target.mTvJjNum = null;
    target.mGjm = null;
    target.mGjRiv = null;
    target.mTvGjName = null;
    target.mTvGjNum = null;
    target.mRankingRecycler = null;
  }
}
