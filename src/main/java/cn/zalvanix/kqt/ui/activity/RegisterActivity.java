/*
 * Registration screen: it reads a phone number, SMS code, password and profile fields, checks the
 * required ones and posts them with OkGo. The send-code button first calls the SMS endpoint and,
 * on success, may start the countdown timer. A successful registration shows the server message
 * and closes the screen. timerUtil is created in init() and is cancelled and cleared in
 * onDestroy(); the network callbacks read it in between.
 */
package cn.zalvanix.kqt.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.WxLoginBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.CountDownTimerUtil;
import cn.zalvanix.kqt.widget.RxToast;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

// 【SUMMMARY】注册
public class RegisterActivity extends BaseActivity {

  /**
   * All these fields are set by the view binder and become null after unbind().
   */
  @BindView(R.id.et_register_phone) EditText mEtRegisterPhone;
  @BindView(R.id.et_register_code) EditText mEtRegisterCode;
  @BindView(R.id.tv_send_code) TextView mTvSendCode;
  @BindView(R.id.et_register_password) EditText mEtRegisterPassword;
  @BindView(R.id.et_register_name) EditText mEtRegisterName;
  @BindView(R.id.et_register_firm) EditText mEtRegisterFirm;
  @BindView(R.id.et_register_industry) EditText mEtRegisterIndustry;
  @BindView(R.id.et_register_position) EditText mEtRegisterPosition;
  @BindView(R.id.et_register_scale) EditText mEtRegisterScale;
  @BindView(R.id.et_register_address) EditText mEtRegisterAddress;
  @BindView(R.id.et_register_mail) EditText mEtRegisterMail;
  /**
   * Must be checked before register() is called; it is tested only after every required text field
   * is filled.
   */
  @BindView(R.id.cb_register_pact) CheckBox mCbRegisterPact;

  /**
   * Shared by init(), sendCode's callback and onDestroy().
   */
  private CountDownTimerUtil timerUtil;

  @Override
  public int bindLayout() {
    return R.layout.activity_register;
  }

  @Override
  public void init() {
    ImmersionBar.with(this).init();

    // The timer is given mTvSendCode, the same view whose click calls sendCode().
    timerUtil = new CountDownTimerUtil(this, 60300L, 1L, mTvSendCode);
  }

  @OnClick({R.id.tv_send_code, R.id.btn_register, R.id.tv_back, R.id.tv_protocol})
  public void onViewClicked(View view) {
    // All ten inputs are read and trimmed on every click, even for back or protocol. After trim(),
    // input made only of spaces is empty for TextUtils.isEmpty.
    String phone = mEtRegisterPhone.getText().toString().trim();
    String code = mEtRegisterCode.getText().toString().trim();
    String password = mEtRegisterPassword.getText().toString().trim();
    String name = mEtRegisterName.getText().toString().trim();
    String firm = mEtRegisterFirm.getText().toString().trim();
    String industry = mEtRegisterIndustry.getText().toString().trim();
    String scale = mEtRegisterScale.getText().toString().trim();
    String position = mEtRegisterPosition.getText().toString().trim();
    String address = mEtRegisterAddress.getText().toString().trim();
    String mail = mEtRegisterMail.getText().toString().trim();
    switch (view.getId()) {
      case R.id.tv_send_code:
        if (TextUtils.isEmpty(phone)) {
          RxToast.info(this, "请填写手机号码");
        } else {
          sendCode(phone);
        }
        break;
      // The checks run in a fixed order (phone, code, password, name, company), and only the first
      // empty one is reported. Example: phone filled and code blank gives "请填写验证码" and no request.
      // Industry, scale, position, address and mail are optional and are sent even when empty.
      case R.id.btn_register:
        if (TextUtils.isEmpty(phone)) {
          RxToast.info(this, "请填写手机号码");
        } else if (TextUtils.isEmpty(code)) {
          RxToast.info(this, "请填写验证码");
        } else if (TextUtils.isEmpty(password)) {
          RxToast.info(this, "请填写密码");
        } else if (TextUtils.isEmpty(name)) {
          RxToast.info(this, "请填写姓名");
        } else if (TextUtils.isEmpty(firm)) {
          RxToast.info(this, "请填写公司名称");
        } else {
          // The agreement box is tested only after all required text is present.
          if (mCbRegisterPact.isChecked()) {
            register(phone, code, password, name, firm, industry, scale, position, address, mail);
          } else {
            RxToast.info(this, "请同意隐私协议");
          }
        }
        break;
      case R.id.tv_back:
        finish();
        break;
      case R.id.tv_protocol:
        startActivity(ProtocolActivity.class);
        break;
    }
  }

  /**
   * 发送验证码
   */
  private void sendCode(String phone) {
    // sendmsg is always 0 here; the reply is parsed as WxLoginBean, and code 0 means success.
    OkGo.<WxLoginBean>post(Urls.SMS)
        .params("phone", phone)
        .params("sendmsg", 0)
        .execute(new BeanCallback<WxLoginBean>() {
          @Override
          public void onSuccess(Response<WxLoginBean> response) {
            if (response.body().code == 0) {
              // The timer starts only while getMillis() is at most 500. Otherwise a successful
              // reply shows no toast and the timer is left as it is.
              if (timerUtil.getMillis() <= 500) {
                RxToast.success(RegisterActivity.this, response.body().message);
                timerUtil.start();
              }
            } else {
              // Any nonzero code shows the server's message as an error, and the timer is not
              // touched.
              RxToast.error(RegisterActivity.this, response.body().message);
            }
          }
        });
  }

  /**
   * 注册
   */
  private void register(String phone, String code, String password, String name, String firm, String industry, String scale, String position, String address, String mail) {
    // Sends the ten trimmed values under the server's parameter names, which differ from the field
    // names (name goes as contact, firm as company, mail as email).
    OkGo.<WxLoginBean>post(Urls.PHONE_REGISTER)
        .params("phone", phone)
        .params("code", code)
        .params("password", password)
        .params("contact", name)//姓名
        .params("company", firm)//公司
        .params("industry", industry)//行业
        .params("scale", scale)//规模
        .params("position", position)//职位
        .params("address", address)//地址
        .params("email", mail)//邮箱
        .execute(new BeanCallback<WxLoginBean>() {
          @Override
          public void onSuccess(Response<WxLoginBean> response) {
            // On code 0 the activity finishes, so the user goes back to the previous screen; on
            // failure the form is kept for another try.
            if (response.body().code == 0) {
              RxToast.success(RegisterActivity.this, response.body().message);
              finish();
            } else {
              RxToast.error(RegisterActivity.this, response.body().message);
            }
          }
        });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Setting the field to null after cancel() releases the timer, and the check keeps a second
    // destroy from failing.
    if (timerUtil != null) {
      timerUtil.cancel();
      timerUtil = null;
    }
  }
}
