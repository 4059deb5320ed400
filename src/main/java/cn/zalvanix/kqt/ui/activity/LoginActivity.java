/*
 * Runs the phone-and-password sign-in screen. init registers the device for push and saves the
 * returned device token, which both login requests later send. A login click checks the two fields
 * and posts them. A code-0 reply either finishes sign-in at once (data type 2) or, for type 3,
 * starts WeChat authorization through UMShareAPI. In that case authListener posts the profile map,
 * plus the typed phone, to a second endpoint. Each successful path saves the open id and an
 * isLogin flag through SpUtils before opening MainActivity and finishing this activity.
 */
package cn.zalvanix.kqt.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.WxLoginBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.RxToast;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_et_phone)
    EditText mLoginEtPhone;
    @BindView(R.id.login_et_password)
    EditText mLoginEtPassword;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long mFirstTime;

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        // Registration is asynchronous: if login is pressed before onSuccess runs, the requests
        // send whatever SpUtils.getString returns for deviceToken at that moment.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                SpUtils.save("deviceToken", s);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged; no token is saved, so later requests send whatever
                // deviceToken value SpUtils already holds.
                Log.e("App", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. A first press at t=10000 stores 10000 and shows the
        // toast. A second press at 11500 gives 1500, not above 2000, so the process exits. A
        // second press at 12500 gives 2500, so it only shows the toast again and restarts the
        // window.
        if ((secondTime - mFirstTime) > 2000) {
            RxToast.showToastShort(this, "再按一次退出程序");
            mFirstTime = secondTime;
        } else {
            System.exit(0);
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both fields are trimmed, so input of only spaces counts as empty and is rejected
                // below; the phone is checked first, so at most one hint shows per click.
                final String phone = mLoginEtPhone.getText().toString().trim();
                final String password = mLoginEtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    RxToast.info(this, "请输入用户名");
                } else if (TextUtils.isEmpty(password)) {
                    RxToast.info(this, "请输入密码");
                } else {
                    login(phone, password);
                }
                break;

            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                startActivity(ChangePasswordActivity.class);
                break;
        }
    }

    /**
     * Sends the trimmed credentials with the stored device token. Only a code-0 reply with data
     * type 2 or 3 changes anything; any other type with code 0 has no visible effect.
     */
    private void login(String phone, String password) {
        OkGo.<WxLoginBean>post(Urls.PHONE_LOGIN)
                .params("phone", phone)
                .params("password", password)
                .params("deviceToken", SpUtils.getString("deviceToken"))
                .execute(new BeanCallback<WxLoginBean>() {
                    @Override
                    public void onSuccess(Response<WxLoginBean> response) {
                        if (response.body().code == 0) {
                            // type 3: WeChat authorization still required; type 2: already bound
                            if (response.body().data.type == 3) {
                                // The authorization result comes back through authListener, which
                                // forwards the profile map to postLogin.
                                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                            } else if (response.body().data.type == 2) {
                                // Saved before MainActivity starts because its badge request and
                                // MemberActivity's request read openId from SpUtils.
                                SpUtils.save("openId", response.body().data.wx_app_openid);
                                SpUtils.save("isLogin", true);
                                startActivity(MainActivity.class);
                                RxToast.success(LoginActivity.this, response.body().message);
                                finish();
                            }
                        } else {
                            RxToast.error(LoginActivity.this, response.body().message);
                        }
                    }
                });
    }

    /**
     * Second step for type-3 accounts. It reads the phone field again instead of taking it from
     * login, so an edit made during authorization changes which phone is sent. Each map entry is
     * copied under the same key, and a key missing from the map yields a null value.
     */
    private void postLogin(Map<String, String> map) {
        String phone = mLoginEtPhone.getText().toString().trim();
        OkGo.<WxLoginBean>post(Urls.LOGIN)
                .params("phone", phone)
                .params("country", map.get("country"))
                .params("unionid", map.get("unionid"))
                .params("gender", map.get("gender"))
                .params("city", map.get("city"))
                .params("openid", map.get("openid"))
                .params("language", map.get("language"))
                .params("profile_image_url", map.get("profile_image_url"))
                .params("accessToken", map.get("accessToken"))
                .params("uid", map.get("uid"))
                .params("province", map.get("province"))
                .params("screen_name", map.get("screen_name"))
                .params("name", map.get("name"))
                .params("iconurl", map.get("iconurl"))
                .params("expiration", map.get("expiration"))
                .params("expires_in", map.get("expires_in"))
                .params("refreshToken", map.get("refreshToken"))
                .params("deviceToken", SpUtils.getString("deviceToken"))
                .execute(new BeanCallback<WxLoginBean>() {
                    @Override
                    public void onSuccess(Response<WxLoginBean> response) {
                        if (response.body().code == 0) {
                            // Stores open id, union id, nickname and avatar URL along with
                            // isLogin, so screens opened afterwards can read them from SpUtils.
                            SpUtils.save("openId", response.body().data.wx_app_openid);
                            SpUtils.save("unionId", response.body().data.wx_unionid);
                            SpUtils.save("nick_name", response.body().data.nick_name);
                            SpUtils.save("head_img_url", response.body().data.head_img_url);
                            SpUtils.save("isLogin", true);
                            RxToast.success(LoginActivity.this, response.body().message);
                            startActivity(MainActivity.class);
                            finish();
                        } else {
                            RxToast.error(LoginActivity.this, response.body().message);
                        }
                        // Runs for both success and error codes, closing the dialog opened by
                        // authListener.onStart.
                        mDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<WxLoginBean> response) {
                        // Calls the superclass handler first, then closes the dialog so a failed
                        // request does not leave it on screen.
                        super.onError(response);
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * Kept as a field so the same listener serves every getPlatformInfo call; it is built when the
     * activity object is constructed, before init runs.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // The dialog stays up until postLogin gets a reply or fails, or authorization fails
            // or is cancelled.
            mDialog.show();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Passes the authorization map straight to postLogin without checking its contents.
            postLogin(map);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Shows a retry hint and closes the dialog; no login request is sent in this case.
            RxToast.warning(LoginActivity.this, "微信授权失败,请重试!");
            mDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            mDialog.dismiss();
        }
    };

}
