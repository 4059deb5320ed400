/*
 * Connects MemberActivity's layout to its fields: the constructor finds each required view under
 * the root, casting to the field types, and attaches debouncing listeners on the back arrow and
 * the start button that both pass the clicked view to onViewClicked; unbind, allowed once, nulls
 * the nine fields and removes the two listeners.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

/**
 * Binds MemberActivity's views; the back arrow and the start button call onViewClicked.
 */
public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View titleReturnView;
  /**
   * The start button has no field on the activity; this reference lets unbind detach its listener.
   */
  private View memberBtnStartView;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // Searches the decor view, so the activity's content must be set first; a missing id throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets the clicked view and must tell the arrow from the start button by its
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mMemberIvType = Utils.findRequiredViewAsType(source, R.id.member_iv_type, "field 'mMemberIvType'", ImageView.class);
    target.mMemberTvType = Utils.findRequiredViewAsType(source, R.id.member_tv_type, "field 'mMemberTvType'", TextView.class);
    // The start row is only bound as a field; no listener is attached to it here.
    target.mMemberLlStart = Utils.findRequiredViewAsType(source, R.id.member_ll_start, "field 'mMemberLlStart'", LinearLayout.class);
    target.mMemberTvDate = Utils.findRequiredViewAsType(source, R.id.member_tv_date, "field 'mMemberTvDate'", TextView.class);
    target.mMemberIvEwm = Utils.findRequiredViewAsType(source, R.id.member_iv_ewm, "field 'mMemberIvEwm'", ImageView.class);
    target.mMemberTvEwm = Utils.findRequiredViewAsType(source, R.id.member_tv_ewm, "field 'mMemberTvEwm'", TextView.class);
    target.mMemberTvStart = Utils.findRequiredViewAsType(source, R.id.member_tv_start, "field 'mMemberTvStart'", TextView.class);
    // Looked up by id alone, with no cast, since no field receives it.
    view = Utils.findRequiredView(source, R.id.member_btn_start, "method 'onViewClicked'");
    memberBtnStartView = view;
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
    MemberActivity target = this.target;
    // A second unbind fails here, as the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mMemberIvType = null;
    target.mMemberTvType = null;
    target.mMemberLlStart = null;
    target.mMemberTvDate = null;
    target.mMemberIvEwm = null;
    target.mMemberTvEwm = null;
    target.mMemberTvStart = null;

    // Detaching both listeners releases the activity referenced by the anonymous classes.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    memberBtnStartView.setOnClickListener(null);
    memberBtnStartView = null;
  }
}
