/*
 * Signs the user in through WeChat authorization from the UMeng share SDK, then posts the returned
 * profile map to the login endpoint and keeps the server's user fields in SpUtils. A click on the
 * login button starts authorization, authListener receives the result, postLogin sends it, and
 * postCheckCode then either opens MainActivity or shows a bind-code dialog whose input goes to
 * bindCode. mUnionid and mName are filled in onComplete and sent again by bindCode, so binding
 * depends on authorization having finished first. The shared progress dialog mDialog from
 * BaseActivity opens when authorization starts and is closed by the result handlers.
 */
package cn.zalvanix.kqt.ui.activity;

import android.text.TextUtils;

import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.WxLoginBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.EditCodeDialog;
import cn.zalvanix.kqt.widget.RxToast;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Describe：微信登录页面
 */
public class WxLoginActivity extends BaseActivity {

    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long mFirstTime;
    /**
     * Kept from the authorization result because bindCode sends them again alongside the bind
     * code.
     */
    private String mUnionid, mName;
    /**
     * Created only when the account has no binding; bindCode closes it after a successful bind.
     */
    private EditCodeDialog mCodeDialog;

    @Override
    public void init() {
        //状态栏透明和间距处理
        ImmersionBar.with(this).init();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_wx_login;
    }

    @OnClick(R.id.btn_wx_login)
    public void onViewClicked() {
        // The outcome arrives asynchronously at authListener, not as a return value here.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Each outcome either continues to postLogin or closes the progress dialog opened in onStart.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            mDialog.show();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Stored before the request so a later bindCode can resend the same identity.
            mUnionid = data.get("unionid");
            mName = data.get("name");

            // Forwards the whole authorization map; postLogin picks its fields out by key.
            postLogin(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            RxToast.warning(WxLoginActivity.this, "微信授权失败,请重试!");
            mDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // A cancelled authorization closes the dialog without any message.
            mDialog.dismiss();
        }
    };

    /**
     * Copies each authorization field into a form parameter of the same key and adds the device
     * token saved in preferences.
     */
    private void postLogin(Map<String, String> data) {
        OkGo.<WxLoginBean>post(Urls.LOGIN)
                .params("country", data.get("country"))
                .params("unionid", data.get("unionid"))
                .params("gender", data.get("gender"))
                .params("city", data.get("city"))
                .params("openid", data.get("openid"))
                .params("language", data.get("language"))
                .params("profile_image_url", data.get("profile_image_url"))
                .params("accessToken", data.get("accessToken"))
                .params("uid", data.get("uid"))
                .params("province", data.get("province"))
                .params("screen_name", data.get("screen_name"))
                .params("name", data.get("name"))
                .params("iconurl", data.get("iconurl"))
                .params("expiration", data.get("expiration"))
                .params("expires_in", data.get("expires_in"))
                .params("refreshToken", data.get("refreshToken"))
                .params("deviceToken", SpUtils.getString("deviceToken"))
                .execute(new BeanCallback<WxLoginBean>() {
                    @Override
                    public void onSuccess(Response<WxLoginBean> response) {
                        // Code 0 means the login was accepted; any other code shows the server's
                        // message and stays on this page.
                        if (response.body().code == 0) {
                            SpUtils.save("openId", response.body().data.wx_app_openid);
                            SpUtils.save("unionId", response.body().data.wx_unionid);
                            SpUtils.save("nick_name", response.body().data.nick_name);
                            // Saved before postCheckCode runs, because postCheckCode reads
                            // isBindMch back from SpUtils to choose its branch.
                            SpUtils.save("isBindMch", response.body().data.is_bind_mch);
                            SpUtils.save("head_img_url", response.body().data.head_img_url);

                            RxToast.success(WxLoginActivity.this, response.body().message);

                            //判断是否绑定了码,没有就弹出填入绑定码的弹窗
                            postCheckCode();
                        } else {
                            RxToast.error(WxLoginActivity.this, response.body().message);
                        }
                        // Closed for both codes so the progress dialog never stays after a reply.
                        mDialog.dismiss();

                    }

                    @Override
                    public void onError(Response<WxLoginBean> response) {
                        super.onError(response);
                        mDialog.dismiss();
                    }
                });
    }


    private void postCheckCode() {
        // A stored isBindMch of 0 means no bind code yet, so the dialog asks for one; empty input
        // only shows a warning and sends nothing.
        if (SpUtils.getInt("isBindMch") == 0) {
            mCodeDialog = new EditCodeDialog(this, (dialog, input) -> {
                if (!TextUtils.isEmpty(input)) {
                    bindCode(input);
                } else {
                    RxToast.warning(this, "填写绑定码后可以正常使用");
                }
            }).setShowTitle(true);
            mCodeDialog.show();
        } else {
            // Already bound: marks the user as logged in and replaces this page with the main
            // screen.
            SpUtils.save("isLogin", true);
            startActivity(MainActivity.class);
            finish();
        }
    }

    private void bindCode(String input) {
        // Posts to the same login endpoint, this time with the bind code plus the openId saved by
        // postLogin and the unionid and name kept from authorization.
        OkGo.<WxLoginBean>post(Urls.LOGIN)
                .params("bind_code", input)
                .params("openid", SpUtils.getString("openId"))
                .params("unionid", mUnionid)
                .params("name", mName)
                .params("deviceToken", SpUtils.getString("deviceToken"))
                .execute(new BeanCallback<WxLoginBean>() {
                    @Override
                    public void onSuccess(Response<WxLoginBean> response) {
                        if (response.body().code == 0) {
                            // On success the main screen opens and this page and its bind-code
                            // dialog close; on failure the dialog stays so the user can retry.
                            startActivity(MainActivity.class);
                            SpUtils.save("isLogin", true);
                            mDialog.dismiss();
                            mCodeDialog.dismiss();
                            finish();
                            RxToast.success(WxLoginActivity.this, response.body().message);
                        } else {
                            RxToast.error(WxLoginActivity.this, response.body().message);
                        }
                    }
                });


    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Two presses under 2000 ms apart exit; for example presses at 10000 and 11500 ms differ
        // by 1500 and end the process, while a press at 12500 after one at 10000 shows the hint
        // again and resets mFirstTime.
        if (secondTime - mFirstTime > 2000) {
            RxToast.showToastShort(this, "再按一次退出程序");
            mFirstTime = secondTime;
        } else {
            System.exit(0);
        }
    }
}
