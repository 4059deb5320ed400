package cn.zalvanix.kqt;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Random;

import cn.zalvanix.kqt.ui.activity.LoginActivity;
import cn.zalvanix.kqt.ui.activity.MainActivity;
import cn.zalvanix.kqt.ui.activity.WxLoginActivity;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.EditCodeDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's login screen, phone login (type 2 and 3) and WeChat login. */
public class LoginJobsTest extends AppTest {

    /** The manifest's launcher boots into the login screen. */
    @Test
    public void launcherShowsLoginScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main)
                .setup().get();
        settle();
        assertTrue(activity instanceof LoginActivity);
        assertTrue(screenTexts(activity).containsAll(List.of("[请输入手机号]", "[请输入密码]", "登录", "注册账号", "忘记密码")));
    }

    private static LoginActivity login(String phone, String password) {
        LoginActivity activity = start(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_et_password)).setText(password);
        click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    /** Phone login, type 2: a WeChat-bound account goes straight in. */
    @Test
    public void phoneLoginBoundAccount() {
        LoginActivity activity = login("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("oKqtDemo0001", SpUtils.getString("openId"));
        assertTrue(activity.isFinishing());
    }

    /** Phone login, type 3: an account without WeChat is authorized through WeChat, then LOGIN binds it (offline, the dialog closes). */
    @Test
    public void phoneLoginThroughWeChat() throws Exception {
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        api("login/sendSMS", "phone", phone);
        api("login/register", "phone", phone, "code", server.lastSmsCode(phone), "password", "pw1234",
                "contact", "测试", "company", "测试公司");
        LoginActivity failed = start(LoginActivity.class);
        ((EditText) failed.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) failed.findViewById(R.id.login_et_password)).setText("pw1234");
        failed.findViewById(R.id.btn_login).performClick();
        offline();  // PHONE_LOGIN is under way; the LOGIN after the authorization fails
        settle();
        assertFalse(dialogShown());
        online();
        LoginActivity activity = login(phone, "pw1234");
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        String openId = SpUtils.getString("openId");
        assertEquals("微信用户", SpUtils.getString("nick_name"));
        assertNotEquals("", openId);
        // The server now knows the account by that WeChat id.
        assertEquals(phone, api("user/info", "openid", openId).getAsJsonObject("data").get("mobile").getAsString());
    }

    /** Phone login rules: empty (or blank) fields stop before any request; a wrong password shows the server's message. */
    @Test
    public void loginRejectsEmptyFieldsAndWrongPassword() {
        LoginActivity activity = login("  ", "123456");
        assertEquals("请输入用户名", lastToast());
        activity = login("13800000001", "");
        assertEquals("请输入密码", lastToast());
        assertNull(nextStarted(activity));
        activity = login("13800000001", "wrong");
        assertEquals("密码错误", lastToast());
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
    }

    /** WeChat login of a new WeChat user asks for a bind code, then binds and goes in. */
    @Test
    public void wxLoginWithBindCode() throws Exception {
        WxLoginActivity activity = start(WxLoginActivity.class);
        click(activity.findViewById(R.id.btn_wx_login));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EditCodeDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.submit));
        assertEquals("填写绑定码后可以正常使用", lastToast());
        assertNull(nextStarted(activity));
        ((EditText) dialog.findViewById(R.id.content)).setText("KQT8888");
        click(dialog.findViewById(R.id.submit));
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(1, api("user/info", "openid", SpUtils.getString("openId"))
                .getAsJsonObject("data").get("is_bind_mch").getAsInt());
        // Offline, the LOGIN after the authorization fails and its dialog closes.
        offline();
        click(start(WxLoginActivity.class).findViewById(R.id.btn_wx_login));
        assertFalse(dialogShown());
    }
}
