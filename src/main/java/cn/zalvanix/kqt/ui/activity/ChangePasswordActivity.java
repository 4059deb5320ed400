/*
 * Resets a password in two calls: one asks the server to send an SMS code to the phone, the other
 * sends phone, code and new password. onViewClicked reads all three fields on each click and
 * chooses the action from the clicked id. A countdown on the send-code text starts after a
 * successful send and is cancelled in onDestroy. A check box switches the password field between
 * hidden and plain text.
 */
package cn.zalvanix.kqt.ui.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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

/**
 * Forgotten password: phone, SMS code and a new password; closes once the server has saved it.
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.et_change_phone)
    EditText mEtChangePhone;
    @BindView(R.id.ib_change_clean)
    ImageButton mIbChangeClean;
    @BindView(R.id.et_change_code)
    EditText mEtChangeCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.et_change_password)
    EditText mEtChangePassword;
    @BindView(R.id.cb_look_password)
    CheckBox mCbLookPassword;

    /**
     * Created in init and tied to mTvSendCode; onDestroy cancels it and sets it to null.
     */
    private CountDownTimerUtil timerUtil;

    @Override
    public int bindLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    public void init() {
        // Sets up the immersive status bar for this screen through ImmersionBar.
        ImmersionBar.with(this).init();
        // Same 60-second countdown as the register screen.
        timerUtil = new CountDownTimerUtil(this, 60300L, 1L, mTvSendCode);
        // The check box has no click binding: checked shows the password as plain text.
        mCbLookPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // HideReturnsTransformationMethod shows the text as typed, and
            // PasswordTransformationMethod masks it.
            mEtChangePassword.setTransformationMethod(isChecked
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Moves the cursor back to the end of the text after the display mode changes.
            mEtChangePassword.setSelection(mEtChangePassword.getText().length());
        });
    }

    @OnClick({R.id.ib_change_clean, R.id.tv_send_code, R.id.tv_back, R.id.btn_change})
    public void onViewClicked(View view) {
        // All three fields are read and trimmed on every click, even for clean and back, so input
        // made only of spaces counts as empty.
        String phone = mEtChangePhone.getText().toString().trim();
        String code = mEtChangeCode.getText().toString().trim();
        String password = mEtChangePassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ib_change_clean:
                // Clears only the phone field; the code and password are left as they are.
                mEtChangePhone.setText("");
                break;
            case R.id.tv_send_code:
                // Only the phone is checked before asking for a code; its format is left to the
                // server.
                if (TextUtils.isEmpty(phone)) {
                    RxToast.info(this, "请填写手机号码");
                } else {
                    sendCode(phone);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_change:
                // The checks run in order: phone, then code, then password. For example, a filled
                // phone with an empty code shows "请填写验证码" and sends nothing.
                if (TextUtils.isEmpty(phone)) {
                    RxToast.info(this, "请填写手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    RxToast.info(this, "请填写验证码");
                } else if (TextUtils.isEmpty(password)) {
                    RxToast.info(this, "请填写新密码");
                } else {
                    savePassword(phone, code, password);
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode(String phone) {
        // No dialog is shown while this request runs.
        OkGo.<WxLoginBean>post(Urls.SMS)
                .params("phone", phone)
                .params("sendmsg", 0)
                .execute(new BeanCallback<WxLoginBean>() {
                    @Override
                    public void onSuccess(Response<WxLoginBean> response) {
                        if (response.body().code == 0) {
                            // As on the register screen, a running countdown is not restarted.
                            if (timerUtil.getMillis() <= 500) {
                                RxToast.success(ChangePasswordActivity.this, response.body().message);
                                timerUtil.start();
                            }
                        } else {
                            // On a nonzero code the server's message is shown and the countdown is
                            // not started.
                            RxToast.error(ChangePasswordActivity.this, response.body().message);
                        }
                    }
                });
    }

    /**
     * 修改密码
     */
    private void savePassword(String phone, String code, String password) {
        // The trimmed password is sent, so leading or trailing spaces typed by the user are
        // dropped.
        OkGo.<WxLoginBean>post(Urls.SAVE_PASSWORD)
                .params("phone", phone)
                .params("code", code)
                .params("password", password)
                .execute(new BeanCallback<WxLoginBean>() {
                    @Override
                    public void onSuccess(Response<WxLoginBean> response) {
                        if (response.body().code == 0) {
                            RxToast.success(ChangePasswordActivity.this, response.body().message);
                            // The screen closes only on code 0; on failure it stays so the fields
                            // can be corrected.
                            finish();
                        } else {
                            RxToast.error(ChangePasswordActivity.this, response.body().message);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating mTvSendCode after the activity is
        // destroyed.
        if (timerUtil != null) {
            timerUtil.cancel();
            timerUtil = null;
        }
    }
}
