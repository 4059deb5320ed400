/*
 * Connects a RegisterActivity to its layout: ten EditTexts, the agreement CheckBox and the
 * send-code TextView are set into the activity's fields. The send-code, back, register and
 * protocol views all route their clicks to onViewClicked(View), which tells them apart by id. The
 * four clickable views are kept here so unbind() can remove their listeners after the fields are
 * set to null. Build it after the layout is set, and unbind it once.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

// 【SUMMMARY】注册
public class RegisterActivity_ViewBinding implements Unbinder {
  // 【SUMMMARY】声明（注册）
  private RegisterActivity target;

  /**
   * These four are the only handles unbind() has on the clickable views; only the send-code view
   * also fills a field in the activity.
   */
  private View tvSendCodeView;
  private View tvBackView;
  private View btnRegisterView;
  private View tvProtocolView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the search root, so every id must be present somewhere in the
    // window or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener before it is stored in its own field.
    View view;
    // 【SUMMMARY】绑定（注册中的手机号码）
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    // 【SUMMMARY】绑定（注册中的验证码）
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    // 【SUMMMARY】绑定（注册中的发送验证码按钮）
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView; the message names the field.
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The clicked view is passed on so onViewClicked can switch on its id; all four listeners
    // share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // 【SUMMMARY】绑定（注册中的密码）
    target.mEtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'mEtRegisterPassword'", EditText.class);
    // 【SUMMMARY】绑定（注册中的姓名）
    target.mEtRegisterName = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'mEtRegisterName'", EditText.class);
    // 【SUMMMARY】绑定（注册中的公司）
    target.mEtRegisterFirm = Utils.findRequiredViewAsType(source, R.id.et_register_firm, "field 'mEtRegisterFirm'", EditText.class);
    // 【SUMMMARY】绑定（注册中的行业）
    target.mEtRegisterIndustry = Utils.findRequiredViewAsType(source, R.id.et_register_industry, "field 'mEtRegisterIndustry'", EditText.class);
    // 【SUMMMARY】绑定（注册中的职位）
    target.mEtRegisterPosition = Utils.findRequiredViewAsType(source, R.id.et_register_position, "field 'mEtRegisterPosition'", EditText.class);
    // 【SUMMMARY】绑定（注册中的规模）
    target.mEtRegisterScale = Utils.findRequiredViewAsType(source, R.id.et_register_scale, "field 'mEtRegisterScale'", EditText.class);
    // 【SUMMMARY】绑定（注册中的地址）
    target.mEtRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'mEtRegisterAddress'", EditText.class);
    // 【SUMMMARY】绑定（注册中的邮箱）
    target.mEtRegisterMail = Utils.findRequiredViewAsType(source, R.id.et_register_mail, "field 'mEtRegisterMail'", EditText.class);
    // 【SUMMMARY】绑定（注册中的隐私协议的勾）
    target.mCbRegisterPact = Utils.findRequiredViewAsType(source, R.id.cb_register_pact, "field 'mCbRegisterPact'", CheckBox.class);
    // 【SUMMMARY】绑定（注册中的返回键）
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    // The back view has no field in the activity; it is looked up only to attach its listener and
    // is kept for unbind().
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // 【SUMMMARY】绑定（注册中的注册按钮）
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    // The register button is handled like the back view: it is used only for its listener.
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // 【SUMMMARY】绑定（注册中的隐私协议按钮）
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    // The protocol link is stored and wired the same way; its click opens ProtocolActivity.
    tvProtocolView = view;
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
    RegisterActivity target = this.target;
    // A second unbind() throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code in the activity must not read them
    // later.
    target.mEtRegisterPhone = null;
    target.mEtRegisterCode = null;
    target.mTvSendCode = null;
    target.mEtRegisterPassword = null;
    target.mEtRegisterName = null;
    target.mEtRegisterFirm = null;
    target.mEtRegisterIndustry = null;
    target.mEtRegisterPosition = null;
    target.mEtRegisterScale = null;
    target.mEtRegisterAddress = null;
    target.mEtRegisterMail = null;
    target.mCbRegisterPact = null;

    // Removing each listener stops the views from holding the activity through the anonymous
    // classes.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
