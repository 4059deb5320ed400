/*
 * Connects a ChangePasswordActivity to its layout: it looks up six views and stores them in the
 * activity's fields, and sends clicks on four views to the activity's single onViewClicked method.
 * The constructor does all the lookups and listener wiring in one pass, and unbind undoes it.
 * Clickable views are also kept in private fields so that unbind can detach their listeners.
 * unbind may run only once per binding.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Holds the clear button so that unbind can remove its listener; tv_back and btn_change have no
   * field in the activity, so tvBackView and btnChangeView are the only references to them.
   */
  private View ibChangeCleanView;

  private View tvSendCodeView;

  private View tvBackView;

  private View btnChangeView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content view; call this only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtChangePhone = Utils.findRequiredViewAsType(source, R.id.et_change_phone, "field 'mEtChangePhone'", EditText.class);
    // The description string only appears in the exception that ButterKnife throws when the id is
    // not found, so a missing view fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.ib_change_clean, "field 'mIbChangeClean' and method 'onViewClicked'");
    target.mIbChangeClean = Utils.castView(view, R.id.ib_change_clean, "field 'mIbChangeClean'", ImageButton.class);
    ibChangeCleanView = view;
    // All four listeners call the same onViewClicked, so the activity has to tell them apart by
    // p0's id. The debouncing base class drops a click that arrives before an earlier click has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtChangeCode = Utils.findRequiredViewAsType(source, R.id.et_change_code, "field 'mEtChangeCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtChangePassword = Utils.findRequiredViewAsType(source, R.id.et_change_password, "field 'mEtChangePassword'", EditText.class);
    target.mCbLookPassword = Utils.findRequiredViewAsType(source, R.id.cb_look_password, "field 'mCbLookPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    btnChangeView = view;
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
    ChangePasswordActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtChangePhone = null;
    target.mIbChangeClean = null;
    target.mEtChangeCode = null;
    target.mTvSendCode = null;
    target.mEtChangePassword = null;
    target.mCbLookPassword = null;

    // Removing the listeners lets these views drop their reference to the activity through the
    // anonymous classes.
    ibChangeCleanView.setOnClickListener(null);
    ibChangeCleanView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
