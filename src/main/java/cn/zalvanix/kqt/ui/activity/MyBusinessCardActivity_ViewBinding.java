/*
 * Connects MyBusinessCardActivity's annotated fields and click handler to views found in a view
 * tree, and undoes that in unbind. The constructor looks up each view by id, checks its type and
 * stores it on the activity. unbind clears those fields and both listeners, and can succeed only
 * once per binding.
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

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds MyBusinessCardActivity's card views; the back arrow and the save button call
 * onViewClicked.
 */
public class MyBusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses its null state to detect a second call.
   */
  private MyBusinessCardActivity target;

  /**
   * Both clickable views are kept here only so unbind can remove their listeners; the save button
   * has no field on the activity at all.
   */
  private View titleReturnView;
  private View cardBtnSaveView;

  @UiThread
  public MyBusinessCardActivity_ViewBinding(MyBusinessCardActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusinessCardActivity_ViewBinding(final MyBusinessCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    // castView checks that the view really is an ImageView and fails with the field name if it is
    // not.
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    // DebouncingOnClickListener swallows rapid repeat taps, so one quick double tap does not call
    // finish or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCardLl = Utils.findRequiredViewAsType(source, R.id.card_ll, "field 'mCardLl'", LinearLayout.class);
    target.mCardRiv = Utils.findRequiredViewAsType(source, R.id.card_riv, "field 'mCardRiv'", RoundedImageView.class);
    target.mCardTvName = Utils.findRequiredViewAsType(source, R.id.card_tv_name, "field 'mCardTvName'", TextView.class);
    target.mCardTvGs = Utils.findRequiredViewAsType(source, R.id.card_tv_gs, "field 'mCardTvGs'", TextView.class);
    target.mCardTvPhone = Utils.findRequiredViewAsType(source, R.id.card_tv_phone, "field 'mCardTvPhone'", TextView.class);
    target.mCardIvCode = Utils.findRequiredViewAsType(source, R.id.card_iv_code, "field 'mCardIvCode'", ImageView.class);
    // The save button is bound only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.card_btn_save, "method 'onViewClicked'");
    cardBtnSaveView = view;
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
    MyBusinessCardActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mCardLl = null;
    target.mCardRiv = null;
    target.mCardTvName = null;
    target.mCardTvGs = null;
    target.mCardTvPhone = null;
    target.mCardIvCode = null;

    // Listeners are removed so the views no longer hold the anonymous classes, which capture the
    // activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    cardBtnSaveView.setOnClickListener(null);
    cardBtnSaveView = null;
  }
}
