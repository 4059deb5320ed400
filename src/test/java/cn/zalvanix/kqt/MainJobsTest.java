/*
 * Drives MainActivity under Robolectric: tab switching, stored APP_INIT values, the clue badge's
 * polling, the Mine tab, sign-out, the error replies for an expired trial and a lost login, and
 * handing a mini program to WeChat. Expected values come from server calls through api(...) made
 * with the same openid, so the assertions follow the server's data. Time moves only when the main
 * looper is idled. poll() advances 5 s, one badge poll, and badge() idles 500 ms so the bar's
 * animation ends before the badge is read. WeChatProvider records the query the WeChat SDK makes,
 * so the mini-program arguments can be read without WeChat itself.
 */
package cn.zalvanix.kqt;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.ui.activity.LoginActivity;
import cn.zalvanix.kqt.ui.activity.MainActivity;
import cn.zalvanix.kqt.ui.fragment.ClientFragment;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.CommomDialog;
import cn.zalvanix.kqt.widget.UpdateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its clue badge and the Mine tab. */
public class MainJobsTest extends AppTest {

    /** The first view under root that matches: a TextView showing the text, or a view of the class name. */
    private static View find(View root, String text) {
        // Matching by simple class name lets badge() find the bar's BadgeTextView, which has no
        // fixed text. contentEquals compares the CharSequence directly.
        if (root.getClass().getSimpleName().equals(text)
                || root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The search is depth-first in child order, so when a label appears twice the earlier one
        // in the tree wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The bottom bar's tab with that label. */
    private static View tabView(MainActivity activity, String label) {
        View view = find(activity.findViewById(R.id.bottom_navigation_bar), label);
        // Climbs from the label to the nearest ancestor with a click listener. If the label is
        // missing, find returns null and this loop throws a NullPointerException.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void tab(MainActivity activity, String label) {
        click(tabView(activity, label));
    }

    private static int page(MainActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.main_view_page)).getCurrentItem();
    }

    private static TextView badge(MainActivity activity) {
        // 500 ms outlasts the bar's 200 ms badge animation, so the visibility read reflects the
        // final state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return (TextView) find(tabView(activity, "线索"), "BadgeTextView");
    }

    private static void poll() {
        // 5 s is one badge poll period; settle() then lets the reply be applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
    }

    /** Four tabs switch the pages, APP_INIT values are kept, back once warns. */
    @Test
    public void mainTabsAndAppInit() throws Exception {
        signIn();
        MainActivity activity = start(MainActivity.class);
        List<String> tabs = Arrays.asList("素材库", "线索", "商机", "我的");
        // Clicking from the last tab down to the first makes every click change the page, and each
        // tab's index i must equal pager item i.
        for (int i = 3; i >= 0; i--) {
            tab(activity, tabs.get(i));
            assertEquals(i, page(activity));
        }
        JsonObject init = api("app/init").getAsJsonObject("data");
        JsonObject contact = init.getAsJsonObject("contact");
        assertEquals(init.get("article_edit_url").getAsString(), SpUtils.getString("editUrl"));
        // Joining the two values checks both stored contact fields in one assertion.
        assertEquals(contact.get("service").getAsString() + contact.get("qrcode").getAsString(),
                SpUtils.getString("service") + SpUtils.getString("qrcode"));
        // A single back press only warns; the activity keeps running.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(activity.isFinishing());
    }

    /** The clue badge polls `clicks` every 5 s, RefreshBus re-polls or jumps to the clue tab. */
    @Test
    public void clueBadgePollsAndRefreshes() throws Exception {
        // A new 28-character openid ("oTest" plus 23 hex digits) per run, so click state left by
        // earlier runs cannot affect the counts.
        String openId = "oTest" + UUID.randomUUID().toString().replace("-", "").substring(0, 23);
        api("login/wx_app_auth", "openid", openId);
        SpUtils.save("openId", openId);
        MainActivity activity = start(MainActivity.class);
        int count = api("article/clicks", "openid", openId).getAsJsonObject("data").get("count").getAsInt();
        // At least two are needed: after one reader is marked seen, count - 1 must still be a
        // visible number.
        assertTrue(count > 1);
        // An answer within the bar's 200 ms badge-hide animation is undone by it: the next poll shows it.
        poll();
        assertEquals(View.VISIBLE, badge(activity).getVisibility());
        assertEquals(String.valueOf(count), badge(activity).getText().toString());

        // Readers seen elsewhere: one now, shown at "刷新红点"; the rest at the next poll.
        List<String> readers = new ArrayList<>();
        // Only readers with unseen clicks count toward the badge, so only they are collected.
        for (JsonElement row : api("clue/user", "openid", openId, "limit", "100")
                .getAsJsonObject("data").getAsJsonArray("data")) {
            if (row.getAsJsonObject().get("count").getAsInt() > 0) {
                readers.add(row.getAsJsonObject().get("openid").getAsString());
            }
        }
        // Marks the first reader as seen on the server; the 刷新红点 event then makes the screen ask
        // again at once instead of waiting for the next poll.
        api("article/saveclicks", "openid", openId, "userOpenId", readers.get(0));
        EventBus.getDefault().post(RefreshBus.getInstance("刷新红点"));
        settle();
        assertEquals(String.valueOf(count - 1), badge(activity).getText().toString());
        // Marking every collected reader, the first one again included, leaves nothing unseen, so
        // the next poll hides the badge.
        for (String reader : readers) {
            api("article/saveclicks", "openid", openId, "userOpenId", reader);
        }
        poll();
        assertEquals(View.GONE, badge(activity).getVisibility());

        // 跳转 switches the pager to item 1, the 线索 tab.
        EventBus.getDefault().post(RefreshBus.getInstance("跳转"));
        settle();
        assertEquals(1, page(activity));
    }

    /** The Mine tab shows USER_INFO. */
    @Test
    public void mineShowsUserInfo() throws Exception {
        signIn();
        MainActivity activity = start(MainActivity.class);
        tab(activity, "我的");
        JsonObject info = api("user/info", "openid", "oKqtDemo0001").getAsJsonObject("data");
        // The root view of the sign-out button gives every text in the window, not only the Mine
        // page's texts.
        List<String> texts = texts(activity.findViewById(R.id.mine_btn_sign_out).getRootView());
        assertTrue(texts.containsAll(Arrays.asList(
                info.get("true_name").getAsString() + " (" + info.get("nick_name").getAsString() + ")",
                info.get("mch_name").getAsString() + info.get("department_name").getAsString(),
                info.get("mobile").getAsString(), info.get("sign").getAsString())));
    }

    /** Stands in for the WeChat app's request provider: keeps the last request it was given. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static, so a test can read them after the SDK's call. Each query overwrites them, and
         * they persist across tests.
         */
        static Uri uri;
        static String[] args;

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            uri = u;
            args = a;
            return null;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** 推广小程序 asks SMALL_PROGRAM and the real WeChat SDK hands the mini program to WeChat. */
    @Test
    public void miniProgramOpensInWeChat() throws Exception {
        // WeChat "installed": its package with the certificate the SDK checks, and its provider.
        byte[] sdk = WXAPIFactory.class.getResourceAsStream("WXApiImplComm.class").readAllBytes();
        // ISO-8859-1 maps each byte to one char, so the regex can scan the class bytes; find()
        // takes the first match.
        Matcher cert = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(sdk, StandardCharsets.ISO_8859_1));
        assertTrue(cert.find());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(cert.group())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Registering under this authority makes the SDK's query reach WeChatProvider.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");

        signIn();
        MainActivity activity = start(MainActivity.class);
        tab(activity, "我的");
        click(activity.findViewById(R.id.mine_rl_tg));
        JsonObject program = api("app/small_program", "openid", "oKqtDemo0001").getAsJsonObject("data");
        // Arguments 1 to 3 of the recorded query carry UserName, Url and Type in that order.
        assertEquals("/launchWXMiniprogram", WeChatProvider.uri.getPath());
        assertEquals(program.get("UserName").getAsString(), WeChatProvider.args[1]);
        assertEquals(program.get("Url").getAsString(), WeChatProvider.args[2]);
        assertEquals(program.get("Type").getAsString(), WeChatProvider.args[3]);
    }

    /** The 线索 page shows its tabs, the 商机 page its total and list. */
    private void clueAndClientPagesLoaded(MainActivity activity) throws Exception {
        tab(activity, "线索");
        assertTrue(screenTexts(activity).containsAll(Arrays.asList("按文章", "按潜客", "按标签")));
        tab(activity, "商机");
        View page = ClientFragment.getInstance().getView();
        int total = api("customer/lists", "openid", "oKqtDemo0001").getAsJsonObject("data").get("total").getAsInt();
        // The count label has the form ":" + total + "人 ": a total of 7 reads ":7人 ".
        assertEquals(":" + total + "人 ", ((TextView) page.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(((ViewGroup) page.findViewById(R.id.recycler_list)).getChildCount() > 0);
    }

    /** Sign out through the confirm dialog clears the data and opens the login screen; signing in again works. */
    @Test
    public void signOut() throws Exception {
        signIn();
        MainActivity activity = start(MainActivity.class);
        clueAndClientPagesLoaded(activity);
        tab(activity, "我的");
        click(activity.findViewById(R.id.mine_btn_sign_out));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommomDialog);
        // Confirming the dialog clears openId and starts the login screen.
        click(dialog.findViewById(R.id.submit));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("", SpUtils.getString("openId"));
        assertTrue(activity.isFinishing());
        close(activity);
        // The next login's main screen shows the same (shared) pages again.
        signIn();
        activity = start(MainActivity.class);
        clueAndClientPagesLoaded(activity);
        tab(activity, "我的");
        assertTrue(texts(activity.findViewById(R.id.mine_btn_sign_out).getRootView()).contains("13800000001"));
    }

    private static UpdateDialog warning() {
        // Scans every dialog shown so far and returns the first UpdateDialog still showing; with
        // none, the test fails with this message.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateDialog && dialog.isShowing()) {
                return (UpdateDialog) dialog;
            }
        }
        throw new AssertionError("no warning shown");
    }

    /** The main screen's error paths: 603 (expired trial) warns; 604 (unknown login) logs out. */
    @Test
    public void expiredTrialWarnsAndLostLoginLogsOut() {
        SpUtils.save("openId", "oKqtDemo0003");
        MainActivity activity = start(MainActivity.class);
        // The warning's first text is its title and its second text is the message.
        List<String> texts = texts(warning().getWindow().getDecorView());
        assertEquals("警告", texts.get(0));
        assertTrue(texts.get(1).startsWith("您的试用会员已于"));
        // Dismissing it first keeps warning() below from returning this old dialog instead of the
        // new one.
        warning().dismiss();
        close(activity);

        SpUtils.save("openId", "oNoSuchUser");
        activity = start(MainActivity.class);
        UpdateDialog dialog = warning();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("登录已失效，请重新登录", "退出登录")));
        // The dialog's submit button logs out: it clears openId and starts the login screen.
        click(dialog.findViewById(R.id.submit));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("", SpUtils.getString("openId"));
        assertTrue(activity.isFinishing());
    }
}
