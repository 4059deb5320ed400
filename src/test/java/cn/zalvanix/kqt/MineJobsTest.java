/*
 * Robolectric tests walk the Mine tab into the profile editor, membership, WeChat QR code,
 * business card, version and contact screens, plus the label picker. Each screen is checked
 * against backend replies read through api(...). Most tests first create and sign in a fresh
 * account with newAccount(). They then call open(entry, class), which rebuilds the main screen
 * through mine(), clicks the entry, checks which activity it asks for and starts that activity
 * with the same intent. The main field holds the current main screen so that mine() can close it
 * first. save() clicks an image-save button and waits for the background save to ask for a media
 * scan.
 */
package cn.zalvanix.kqt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Set;

import cn.zalvanix.kqt.ui.activity.ContactUsActivity;
import cn.zalvanix.kqt.ui.activity.CurrentVersionActivity;
import cn.zalvanix.kqt.ui.activity.EditInfoActivity;
import cn.zalvanix.kqt.ui.activity.MainActivity;
import cn.zalvanix.kqt.ui.activity.MemberActivity;
import cn.zalvanix.kqt.ui.activity.MyBusinessCardActivity;
import cn.zalvanix.kqt.ui.activity.QRCodeActivity;
import cn.zalvanix.kqt.ui.activity.SelectLabelActivity;
import cn.zalvanix.kqt.ui.activity.TakePhotoActivity;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.FlowLayoutScrollView;
import cn.zalvanix.kqt.widget.PhotoPopupWindow;
import cn.zalvanix.kqt.widget.TreeListPopWindow;
import cn.zalvanix.kqt.widget.UpdateDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens opened from the Mine tab, and the label picker. */
public class MineJobsTest extends AppTest {

    /** A new account, bound to WeChat and signed in; returns its phone. */
    private String newAccount() throws Exception {
        // A random 8-digit tail after 139, from 10000000 to 99999999; e.g. nextInt giving 4321
        // yields 13910004321. Repeated runs rarely reuse a phone.
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        api("login/sendSMS", "phone", phone);
        // lastSmsCode gives the code the sendSMS call above produced for this phone.
        api("login/register", "phone", phone, "code", server.lastSmsCode(phone), "password", "pw1234",
                "contact", "测试", "company", "测试公司");
        // The openid is built from the phone, so each account gets its own. Saving the same value
        // as openId makes the app act as this account.
        api("login/wx_app_auth", "openid", "oMine" + phone, "phone", phone);
        SpUtils.save("openId", "oMine" + phone);
        return phone;
    }

    /**
     * The main screen opened last, kept so that the next mine() can close it.
     */
    private MainActivity main;

    /** A new main screen on its Mine tab (the one before is closed: they share their pages). */
    private void mine() {
        if (main != null) {
            close(main);
        }
        main = start(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        settle();
    }

    /** Taps a Mine entry and starts the screen it asks for, with its extras. */
    private <T extends Activity> T open(int entry, Class<T> cls) {
        mine();
        click(main.findViewById(entry));
        Intent intent = nextStarted(main);
        // Fails at once when the entry asks for a different screen than expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Starting from the recorded intent keeps the extras the Mine tab put in, such as wxCode.
        return start(cls, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private JsonObject info() throws Exception {
        // Reads the account the app uses, by its saved openId.
        return api("user/info", "openid", SpUtils.getString("openId")).getAsJsonObject("data");
    }

    /** Avatar by camera, then by gallery (UPLOAD_FILE), name, signature, phone (UPDATE_INFO); Mine shows them. */
    @Test
    public void editProfile() throws Exception {
        String phone = newAccount();
        String phone2 = "139" + (10000000 + new Random().nextInt(90000000));
        EditInfoActivity bad = open(R.id.mine_iv_edit, EditInfoActivity.class);
        // A 5-digit phone is rejected before any save, and the screen stays open.
        type(bad, R.id.edit_phone, "12345");
        click(bad.findViewById(R.id.edit_btn_save));
        assertEquals("手机号码格式不正确", lastToast());
        assertFalse(bad.isFinishing());
        // Runs twice, with the camera and then with the gallery. Only the gallery pass changes the
        // phone, to phone2, so the final Mine check expects phone2.
        for (int button : new int[]{R.id.photo_camera, R.id.photo_select}) {
            EditInfoActivity edit = open(R.id.mine_iv_edit, EditInfoActivity.class);
            assertEquals(phone, text(edit, R.id.edit_phone));
            click(edit.findViewById(R.id.rl_edit_head));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup instanceof PhotoPopupWindow && popup.isShowing());
            click(popup.getContentView().findViewById(button));
            // The chooser's request starts TakePhotoActivity directly. Its result goes back to the
            // edit screen as a returned result; the data extra holds the picture's file path.
            ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
            TakePhotoActivity take = start(TakePhotoActivity.class, request.intent);
            Intent picture = shadowOf(take).getResultIntent();
            shadowOf(edit).receiveResult(request.intent, shadowOf(take).getResultCode(), picture);
            settle();
            type(edit, R.id.edit_name, "新名字");
            type(edit, R.id.edit_sign, "新签名");
            type(edit, R.id.edit_phone, button == R.id.photo_select ? phone2 : phone);
            click(edit.findViewById(R.id.edit_btn_save));
            assertEquals("保存成功", lastToast());
            assertTrue(edit.isFinishing());
            // The server keeps and serves back the very picture the camera or gallery made.
            assertArrayEquals(Files.readAllBytes(new File(picture.getStringExtra("data")).toPath()),
                    new URL(info().get("head_img_url").getAsString()).openStream().readAllBytes());
        }
        mine();
        assertEquals("新名字 ()", text(main, R.id.mine_tv_name));
        assertEquals("新签名", text(main, R.id.mine_tv_content));
        assertEquals(phone2, text(main, R.id.mine_tv_phone));
    }

    private static Field field(Object object, String name) throws Exception {
        // getDeclaredField only sees fields declared on the object's own class, not inherited
        // ones.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** A trial member sees the expiry date, the offer and its start link; an enterprise member does not. */
    @Test
    public void membership() throws Exception {
        String phone = newAccount();
        MemberActivity member = open(R.id.mine_rl_hy, MemberActivity.class);
        // gl_member gives the expiry date and the try.link that the start button must open.
        JsonObject gl = api("user/gl_member", "openid", SpUtils.getString("openId")).getAsJsonObject("data");
        assertEquals("试用会员", text(member, R.id.member_tv_type));
        assertEquals(gl.get("expire_date").getAsString(), text(member, R.id.member_tv_date));
        assertEquals("试用期内可使用全部功能，到期后请联系客服开通企业会员", text(member, R.id.member_tv_start));
        click(member.findViewById(R.id.member_btn_start));
        Intent link = nextStarted(member);
        // The start button opens that link with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(gl.getAsJsonObject("try").get("link").getAsString(), link.getDataString());

        // Enterprise membership is set only in the server stand-in's state (no app code sets it).
        Object d = field(server, "d").get(server);
        for (Object account : (List<?>) field(d, "accounts").get(d)) {
            if (phone.equals(field(account, "phone").get(account))) {
                field(account, "memberType").setInt(account, 1);
            }
        }
        member = open(R.id.mine_rl_hy, MemberActivity.class);
        assertEquals("企业会员", text(member, R.id.member_tv_type));
        assertEquals(View.GONE, member.findViewById(R.id.member_ll_start).getVisibility());
    }

    /** Pick a QR code image, WX_CODE uploads it; the Mine tab then hands it on. */
    @Test
    public void uploadWeChatQrCode() throws Exception {
        newAccount();
        QRCodeActivity qr = open(R.id.mine_rl_ewm, QRCodeActivity.class);
        // A new account has no QR code, so the Mine tab passes an empty wxCode.
        assertEquals("", qr.getIntent().getStringExtra("wxCode"));
        click(qr.findViewById(R.id.code_btn_up)); // nothing picked yet: no upload
        assertFalse(qr.isFinishing());
        // After the image is tapped, the upload button succeeds and closes the screen.
        click(qr.findViewById(R.id.iv_code));
        click(qr.findViewById(R.id.code_btn_up));
        assertEquals("上传成功", lastToast());
        assertTrue(qr.isFinishing());
        // The uploaded code's URL is stored on the account and passed as wxCode when the screen
        // opens again.
        String url = info().get("wx_qrcode").getAsString();
        assertNotEquals("", url);
        assertEquals(url, open(R.id.mine_rl_ewm, QRCodeActivity.class).getIntent().getStringExtra("wxCode"));
    }

    /**
     * Taps a save button and waits for its background save to tell the media scanner; returns the
     * gallery's copy. A failure on that thread fails the test (Bugly's handler would end the JVM).
     */
    private static File save(Activity activity, int button, String toast) throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "kqt_wx_code/kqt_wx_code.png");
        // Removing the output first makes saved.length() > 0 prove that this save wrote it.
        saved.delete();
        // Dropping earlier broadcasts leaves only this click's scan request to find.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        Thread.UncaughtExceptionHandler bugly = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] failure = {null};
        // While installed, this keeps the last uncaught exception from any thread.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> failure[0] = e);
        try {
            click(activity.findViewById(button));
            assertEquals(toast, lastToast());
            // Polls up to 500 times at 20 ms, about 10 seconds, and stops early once a thread has
            // failed.
            for (int i = 0; i < 500 && failure[0] == null; i++) {
                for (Intent scan : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                    if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(scan.getAction())) {
                        assertTrue(saved.length() > 0);
                        // Returns the file the scan broadcast names, which need not be the path
                        // checked above.
                        return new File(scan.getData().getPath());
                    }
                }
                Thread.sleep(20);
            }
            // Reached on timeout or after a thread failure; the failure, if any, becomes the
            // cause.
            throw new AssertionError("not saved", failure[0]);
        } finally {
            // The earlier handler is restored even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(bugly);
        }
    }

    /** Business card from the Mine values, current version with the update dialog, contact us. */
    @Test
    public void cardVersionAndContact() throws Exception {
        signIn();
        JsonObject info = info();
        MyBusinessCardActivity card = open(R.id.mine_rl_mp, MyBusinessCardActivity.class);
        // The card joins company and department with no separator, e.g. mch_name "A" and
        // department_name "B" appear as "AB".
        assertTrue(screenTexts(card).containsAll(Arrays.asList(info.get("true_name").getAsString(),
                info.get("mch_name").getAsString() + info.get("department_name").getAsString(),
                info.get("mobile").getAsString())));
        assertEquals(info.get("wx_qrcode").getAsString(), card.getIntent().getStringExtra("wxCode"));
        View cardView = card.findViewById(R.id.card_ll);
        byte[] image = Files.readAllBytes(save(card, R.id.card_btn_save, "名片已保存到相册").toPath());
        // The saved PNG is as wide as the laid-out card_ll view it was drawn from.
        assertEquals(cardView.getWidth(), BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());

        CurrentVersionActivity version = open(R.id.mine_rl_dqbb, CurrentVersionActivity.class);
        int latest = api("app/init").getAsJsonObject("data").getAsJsonObject("version").get("info").getAsInt();
        // The latest-version text is built from data.version.info of app/init.
        assertEquals("最新版本：" + latest, text(version, R.id.version_tv_latest));
        // The version screen shows an UpdateDialog as it opens; submit dismisses it.
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.submit));
        assertFalse(dialog.isShowing());

        ContactUsActivity contact = open(R.id.mine_rl_lxwm, ContactUsActivity.class);
        assertEquals(api("app/contact").getAsJsonObject("data").get("service").getAsString(),
                text(contact, R.id.contact_tv_service));
        assertTrue(save(contact, R.id.contact_btn_save, "二维码已保存到相册").length() > 0);

        // A code whose download fails is not saved, and its save thread ends without a crash.
        field(contact, "mQrcode").set(contact, server.baseUrl() + "/files/none.png");
        // Threads alive before the click. Any new one with a default "Thread-" name is taken as
        // the save thread and joined for up to 5 seconds.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        Thread.UncaughtExceptionHandler bugly = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] failure = {null};
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> failure[0] = e);
        try {
            click(contact.findViewById(R.id.contact_btn_save));
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!running.contains(thread) && thread.getName().startsWith("Thread-")) {
                    thread.join(5000);
                }
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(bugly);
        }
        // An uncaught exception on the save thread would have been stored in failure[0].
        assertEquals(null, failure[0]);
    }

    /** The tree popup adds two checked labels as chips; tapping a chip removes it. */
    @Test
    public void pickAndRemoveLabels() {
        SelectLabelActivity activity = start(SelectLabelActivity.class);
        click(activity.findViewById(R.id.iv_select_label));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof TreeListPopWindow && popup.isShowing());
        ListView tree = popup.getContentView().findViewById(R.id.tree_list);
        // populateItems lays out the list rows so they can be found by text. It runs again after
        // expanding 母婴, because the expansion changes the rows.
        shadowOf(tree).populateItems();
        shadowOf(tree).clickFirstItemContainingText("母婴");
        shadowOf(tree).populateItems();
        for (String label : new String[]{"奶瓶", "奶嘴"}) {
            // Each label is checked through its row's checkbox, not by clicking the row.
            click(shadowOf(tree).findItemContainingText(label).findViewById(R.id.cb_select_tree));
        }
        click(popup.getContentView().findViewById(R.id.tree_confirm));
        assertFalse(popup.isShowing());
        ViewGroup chips = ((FlowLayoutScrollView) activity.findViewById(R.id.select_label_fsv)).getFlowLayout();
        // From index 6 on: an existing label, then the two new ones, each followed by its "×".
        // texts covers every text inside the chips, so these are not child indices.
        assertEquals(Arrays.asList("#三居室南北向#", "×", "奶瓶", "×", "奶嘴", "×"), texts(chips).subList(6, 12));
        // Child 4 is the 奶瓶 chip; tapping it removes it and leaves 5 children.
        click(chips.getChildAt(4));
        assertEquals(Arrays.asList("#三居室南北向#", "×", "奶嘴", "×"), texts(chips).subList(6, 10));
        assertEquals(5, chips.getChildCount());
    }
}
