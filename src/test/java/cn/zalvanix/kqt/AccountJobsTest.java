/*
 * Drives the account screens reached from the login screen's links, against the shared API server
 * that AppTest starts, and checks each flow end to end by logging in with the new credentials.
 * Tests reach a screen with fromLogin, fill it with type, tap with click (which settles the main
 * looper), and read the result from lastToast and from the activity's finishing state. SMS codes
 * are not typed by hand: server.lastSmsCode returns the code the server recorded for that phone.
 * newPhone gives each run its own account, because the server and its accounts carry over between
 * tests.
 */
package cn.zalvanix.kqt;

import android.app.Activity;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.ui.activity.ChangePasswordActivity;
import cn.zalvanix.kqt.ui.activity.LoginActivity;
import cn.zalvanix.kqt.ui.activity.MainActivity;
import cn.zalvanix.kqt.ui.activity.ProtocolActivity;
import cn.zalvanix.kqt.ui.activity.RegisterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register and reset the password from the login screen's links. */
public class AccountJobsTest extends AppTest {

    /**
     * Sets the text directly with no key events; the id must belong to an EditText, or the cast
     * fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps send-code, then lets time pass: what the button shows each second until after the countdown. */
    private static List<String> sendCode(TextView send) {
        // The clock moves only as the test moves it, not with each frame the 1 ms ticks ask for.
        ShadowChoreographer.setPaused(true);
        // click settles the looper, so the send request and its reply are handled before the first
        // sample is taken.
        click(send);
        List<String> shown = new ArrayList<>();
        // Sample i is taken after i simulated seconds: index 0 shows the full 60s and index 30
        // shows 30s. With 63 samples the last one comes after a 60-second countdown has ended.
        for (int i = 0; i < 63; i++) {
            shown.add(send.getText().toString());
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            // Runs the countdown callbacks that the advanced clock has made due.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unpaused again so frames run normally for the rest of the test.
        ShadowChoreographer.setPaused(false);
        return shown;
    }

    private static String newPhone() {
        // nextInt(90000000) gives 0 to 89999999; adding 10000000 always gives eight digits, so the
        // phone always has 11 digits.
        return "139" + (10000000 + new Random().nextInt(90000000));
    }

    /** Opens the screen that the login screen's link starts. */
    private static <T extends Activity> T fromLogin(int link, Class<T> cls) {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(link));
        // Starts the target screen with the exact intent the link fired, so it gets whatever
        // extras the login screen sets.
        return start(cls, nextStarted(login));
    }

    private static void assertLogsIn(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_et_phone, phone);
        type(login, R.id.login_et_password, password);
        click(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /** Register: SMS code with countdown, the form, the agreement, PHONE_REGISTER; the account then logs in. */
    @Test
    public void registerThenLogIn() {
        RegisterActivity activity = fromLogin(R.id.tv_register, RegisterActivity.class);
        // The agreement link opens the protocol screen, which must load the privacy URL from Urls.
        click(activity.findViewById(R.id.tv_protocol));
        ProtocolActivity protocol = start(ProtocolActivity.class, nextStarted(activity));
        assertEquals("隐私协议", ((TextView) protocol.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Urls.PRIVACY_PROTOCOL, shadowOf((WebView) protocol.findViewById(R.id.protocol_web)).getLastLoadedUrl());
        String phone = newPhone();
        type(activity, R.id.et_register_phone, phone);
        TextView send = activity.findViewById(R.id.tv_send_code);
        List<String> shown = sendCode(send);
        // Checked after sendCode, as the toast comes from the send request's reply.
        assertEquals("验证码已发送", lastToast());
        assertEquals("重新发送验证码(60s)", shown.get(0));
        assertEquals("重新发送验证码(30s)", shown.get(30));
        assertEquals("发送验证码", shown.get(shown.size() - 1));
        // After the countdown the button can be tapped again.
        assertTrue(send.isClickable());
        type(activity, R.id.et_register_code, server.lastSmsCode(phone));
        type(activity, R.id.et_register_password, "pw5678");
        type(activity, R.id.et_register_name, "新同事");
        type(activity, R.id.et_register_firm, "新公司");
        // The agreement box is ticked last; without it the form is refused.
        click(activity.findViewById(R.id.cb_register_pact));
        click(activity.findViewById(R.id.btn_register));
        assertEquals("注册成功", lastToast());
        // On success the register screen finishes itself.
        assertTrue(activity.isFinishing());
        assertLogsIn(phone, "pw5678");
    }

    /** Register rules: missing fields stop before any request; a wrong code shows the server's message. */
    @Test
    public void registerRejectsMissingFieldsAndWrongCode() {
        RegisterActivity activity = start(RegisterActivity.class);
        // With no phone typed, only a warning shows and no code is sent.
        click(activity.findViewById(R.id.tv_send_code));
        assertEquals("请填写手机号码", lastToast());
        int[] fields = {R.id.et_register_phone, R.id.et_register_code, R.id.et_register_password,
                R.id.et_register_name, R.id.et_register_firm};
        String[] toasts = {"请填写验证码", "请填写密码", "请填写姓名", "请填写公司名称", "请同意隐私协议"};
        // Each pass fills one more field and taps register; the toast then names the next missing
        // item, and once all five fields are filled the agreement is the one left. The phone gets
        // a new number and every other field gets "000000", so the code is wrong.
        for (int i = 0; i < fields.length; i++) {
            type(activity, fields[i], i == 0 ? newPhone() : "000000");
            click(activity.findViewById(R.id.btn_register));
            assertEquals(toasts[i], lastToast());
        }
        click(activity.findViewById(R.id.cb_register_pact));
        click(activity.findViewById(R.id.btn_register));
        // With every field set the request does go out; the server rejects the wrong code, its
        // message is shown and the screen stays open.
        assertEquals("验证码错误", lastToast());
        assertFalse(activity.isFinishing());
    }

    /** Reset the password: clear and retype the phone, SMS code, show/hide, SAVE_PASSWORD; the new password logs in. */
    @Test
    public void resetPasswordThenLogIn() throws Exception {
        String phone = newPhone();
        // The account with password old123 is created straight through the API, so only the reset
        // goes through the screens.
        api("login/sendSMS", "phone", phone);
        api("login/register", "phone", phone, "code", server.lastSmsCode(phone), "password", "old123",
                "contact", "测试", "company", "测试公司");
        ChangePasswordActivity activity = fromLogin(R.id.tv_forget_password, ChangePasswordActivity.class);
        EditText phoneField = activity.findViewById(R.id.et_change_phone);
        phoneField.setText("13000000000");
        // The clear button empties the phone field.
        click(activity.findViewById(R.id.ib_change_clean));
        assertEquals("", phoneField.getText().toString());
        phoneField.setText(phone);
        click(activity.findViewById(R.id.btn_change));
        // Submitting without a code only warns; no request is made.
        assertEquals("请填写验证码", lastToast());
        // Only the first sample is checked here, but sendCode still runs the full countdown.
        assertEquals("重新发送验证码(60s)", sendCode(activity.findViewById(R.id.tv_send_code)).get(0));
        type(activity, R.id.et_change_code, server.lastSmsCode(phone));
        click(activity.findViewById(R.id.btn_change));
        assertEquals("请填写新密码", lastToast());
        EditText password = activity.findViewById(R.id.et_change_password);
        password.setText("new456");
        // The password field starts masked; each tap on the eye box switches the masking.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity.findViewById(R.id.cb_look_password));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity.findViewById(R.id.cb_look_password));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity.findViewById(R.id.btn_change));
        assertEquals("密码修改成功", lastToast());
        assertTrue(activity.isFinishing());
        // The new password logs in; the old one is not tried.
        assertLogsIn(phone, "new456");
    }
}
