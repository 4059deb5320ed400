/*
 * Tests the client tab and the client screens (search, add, details, edit, records) against the
 * shared API server, using the press, set, drag, tap and text helpers imported from ClueJobsTest.
 * Sign-in is just the openId kept by SpUtils: signIn writes the seeded one, and writing an unknown
 * openId makes the server refuse later requests, which is how the failure paths are reached.
 * details() finds a client through the search screen and opens its details, and page() and list()
 * find the visible tab fragment and its RecyclerView. Names and phones written by these tests
 * carry a random tag, so they stay distinct from earlier runs on the same server.
 */
package cn.zalvanix.kqt;

import android.Manifest;
import android.app.AlertDialog;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.ui.activity.*;
import cn.zalvanix.kqt.ui.fragment.AttentionFragment;
import cn.zalvanix.kqt.ui.fragment.ClientFragment;
import cn.zalvanix.kqt.utils.PinyinUtils;
import cn.zalvanix.kqt.utils.SpUtils;

import static cn.zalvanix.kqt.ClueJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The client tab (商机) and the client screens. */
public class ClientJobsTest extends AppTest {

    /**
     * nextInt(9000) gives 0 to 8999, so the tag always has four digits (1000 to 9999) and
     * "1391234" plus tag makes an 11-digit phone. JUnit makes a new instance for each test, so
     * each test draws its own tag.
     */
    private final String tag = String.valueOf(1000 + new Random().nextInt(9000));

    /** A-Z list, letter headers, side bar jump, total, ratio, stage filter, refresh. */
    @Test
    public void clientList() {
        mainTab("商机");
        View page = ClientFragment.getInstance().getView();
        RecyclerView list = page.findViewById(R.id.recycler_list);
        // The unfiltered row count is the 100% base for the total and ratio checks below.
        int all = list.getChildCount();
        assertEquals(":" + all + "人 ", text(page, R.id.tv_count));
        assertEquals("占比100%", text(page, R.id.tv_ratio));
        String prev = "";
        View last = null;
        for (int i = 0; i < all; i++) {
            View row = list.getChildAt(i);
            // Sorting goes by the first pinyin letter of each name; anything not A to Z maps to
            // "[", which comes right after "Z" in character order, so that group must come last.
            String letter = PinyinUtils.getPingYin(text(row, R.id.item_client_name)).substring(0, 1).toUpperCase();
            letter = letter.matches("[A-Z]") ? letter : "[";  // "#", after Z
            assertTrue(letter + " after " + prev, letter.compareTo(prev) >= 0);
            // A letter header sits above the first row of each letter only.
            assertEquals(!letter.equals(prev), row.getTop() > (i == 0 ? 0 : list.getChildAt(i - 1).getBottom()));
            // last ends as the first row of the final letter group, the row the side bar jump must
            // bring up.
            last = letter.equals(prev) ? last : row;
            prev = letter;
        }
        View bar = page.findViewById(R.id.nav_bar);
        // The bar is split into 27 equal slots, A to Z then "["; y is the middle of the last
        // letter's slot. For "C" that is 2.5 / 27 of the height, and for "[" it is 26.5 / 27.
        float y = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ[".indexOf(prev) + 0.5f) / 27 * bar.getHeight();
        drag(bar, y, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));  // the next frame lays the list out
        // The letter's first row moves to the top, or the list to its end.
        assertTrue(list.computeVerticalScrollOffset() > 0);
        // Allows 24 dp above the row for its letter header; a list that cannot scroll further down
        // passes as well.
        assertTrue(last.getTop() <= 24 * bar.getResources().getDisplayMetrics().density || !list.canScrollVertically(1));

        press(page, R.id.ll_filter);
        // Picks the fourth entry of the stage popup.
        click(((RecyclerView) popup().findViewById(R.id.recycler_view)).getChildAt(3));
        assertEquals("销售阶段", text(page, R.id.tv_stage));
        int some = list.getChildCount();
        assertTrue(some < all);
        // The ratio is rounded to a whole percent: 3 of 7 rows is 42.86, shown as 43%.
        assertEquals("占比" + Math.round(some * 100.0 / all) + "%", text(page, R.id.tv_ratio));
        // A pull-to-refresh keeps the chosen stage filter.
        drag(page.findViewById(R.id.clue_refresh), 1000);
        assertEquals(":" + some + "人 ", text(page, R.id.tv_count));
        // A client event (a client edited) shows all stages; a refresh then keeps them.
        EventBus.getDefault().post(RefreshBus.getInstance("客户"));
        settle();
        drag(page.findViewById(R.id.clue_refresh), 1000);
        assertEquals(all, list.getChildCount());
        press(page, R.id.ll_filter);
        click(((RecyclerView) popup().findViewById(R.id.recycler_view)).getChildAt(3));
        press(page, R.id.ll_filter);
        // Choosing the all-stages entry brings the full count back.
        tap(popup(), "全部");
        assertEquals(all, list.getChildCount());
        // A refused refresh (code 604) ends its spinner too.
        SpUtils.save("openId", "oNoSuchUser");
        drag(page.findViewById(R.id.clue_refresh), 1000);
        assertEquals(RefreshState.None, ((SmartRefreshLayout) page.findViewById(R.id.clue_refresh)).getState());
    }

    /** Search by name: empty keyword, a match, no match (details(): a row opens the client). */
    @Test
    public void searchClients() {
        signIn();
        ClientSearchActivity search = start(ClientSearchActivity.class);
        RecyclerView rows = search.findViewById(R.id.client_search_recycler);
        // An empty keyword only warns.
        press(search, R.id.tv_search);
        assertEquals("请输入客户姓名", lastToast());
        set(search, R.id.et_search, "Tom");
        press(search, R.id.tv_search);
        // Exactly one row matches, and its name is the only text in the list.
        assertEquals(Arrays.asList("Tom Wilson"), texts(rows));
        set(search, R.id.et_search, "无此客户");
        press(search, R.id.tv_search);
        // With no match the only text left in the list is the empty-state text.
        assertEquals(Arrays.asList("暂无数据"), texts(rows));
    }

    /** By hand (type 1): missing name warns; saved => listed, details match. */
    @Test
    public void addClient() {
        MainActivity main = mainTab("商机");
        View page = ClientFragment.getInstance().getView();
        press(page, R.id.title_setting);
        AddClientActivity form = next(main, AddClientActivity.class);
        press(form, R.id.edit_btn_save);
        assertEquals("请填写客户姓名", lastToast());
        assertFalse(form.isFinishing());
        String name = "客户" + tag;
        set(form, R.id.modify_edit_name, name);
        set(form, R.id.modify_edit_phone, "1391234" + tag);
        press(form, R.id.modify_tv_sex);
        // Picks the second sex option; the details check later expects that value.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        press(form, R.id.edit_btn_save);
        assertEquals("添加成功", lastToast());
        assertTrue(form.isFinishing());
        // The new client must appear in the tab's list, and tapping its row opens its details.
        press(row(page.findViewById(R.id.recycler_list), name), R.id.ll_item);
        ClientDetailsActivity details = next(main, ClientDetailsActivity.class);
        assertTrue(screenTexts(details).containsAll(Arrays.asList(name, "女", "1391234" + tag)));
    }

    /** A reader's client: header, 4 tabs, records => CommonDetails, call, copy WeChat id; offline, the dialog closes. */
    @Test
    public void clientDetails() throws Exception {
        ClientDetailsActivity details = details("陈晓雨");
        // The header shows name, sex, phone and WeChat id.
        assertTrue(screenTexts(details).containsAll(Arrays.asList("陈晓雨", "女", "13912340001", "chenxy88")));
        View tabs = details.findViewById(R.id.client_tab_layout);
        assertEquals(Arrays.asList("关注", "跟进记录", "产品购买", "市场活动"), texts(tabs));
        // The first tab already has rows when the screen opens.
        assertTrue(list(details).getChildCount() > 0);
        tap(tabs, "产品购买");
        View record = list(details).getChildAt(0);
        click(record);
        CommonDetailsActivity buy = next(details, CommonDetailsActivity.class);
        assertTrue(screenTexts(buy).containsAll(Arrays.asList("产品购买", text(record, R.id.item_tv_title),
                text(record, R.id.item_tv_content))));
        // The purchase details show the deal amount as digits after its label.
        assertTrue(text(buy, R.id.details_money).matches("成交金额：\\d+"));

        press(details, R.id.client_call_phone);
        // The confirm dialog shows the number before any call is made.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("13912340001", text(dialog, R.id.content));
        press(dialog, R.id.submit);
        // Without the call permission it is asked for (its screen opens), and no call goes out.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(details).getAction());
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        press(details, R.id.client_call_phone);
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.submit);
        // Once the permission is granted the same taps start an ACTION_CALL to the client's
        // number.
        Intent call = nextStarted(details);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912340001", call.getDataString());
        press(details, R.id.client_go_wx);
        ClipboardManager clip = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The WeChat button copies the client's WeChat id to the clipboard.
        assertEquals("chenxy88", clip.getPrimaryClip().getItemAt(0).getText().toString());
        offline();
        start(ClientDetailsActivity.class, details.getIntent());
        // Reopened with every request failing, the loading dialog must still close.
        assertFalse(dialogShown());
    }

    /** Edit: the form holds the client; saved => the details refresh. */
    @Test
    public void editClient() {
        ClientDetailsActivity details = details("Tom");
        press(details, R.id.title_setting);
        EditClientInfoActivity form = next(details, EditClientInfoActivity.class);
        // The edit form opens filled with the client's current values.
        assertTrue(screenTexts(form).containsAll(Arrays.asList("Tom Wilson", "男", "13912340005")));
        set(form, R.id.modify_edit_phone, "1380013" + tag);
        press(form, R.id.modify_tv_sex);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        press(form, R.id.edit_btn_save);
        assertEquals("修改成功", lastToast());
        assertTrue(form.isFinishing());
        // The details screen shows the saved values without being reopened.
        assertEquals("1380013" + tag, text(details, R.id.client_phone));
        assertEquals("女", text(details, R.id.client_sex));
    }

    /** A record per tab; empty fields warn; the tab's list refreshes. */
    @Test
    public void writeRecords() {
        ClientDetailsActivity details = details("李静");
        String[] titles = {"跟进记录", "产品购买", "市场活动"};
        for (int i = 0; i < 3; i++) {
            tap(details, titles[i]);
            press(details, R.id.client_write);
            Intent intent = nextStarted(details);
            // tab_id is the record type's index in titles; the tab bar has the follow tab before
            // these three, so tab_id is one less than the tab's position.
            assertEquals(i, intent.getIntExtra("tab_id", -1));
            EditRemarksActivity edit = start(EditRemarksActivity.class, intent);
            View form = page(edit);
            // Only the first record type checks the warnings for an empty title and then an empty
            // content.
            if (i == 0) {
                press(form, R.id.follow_btn_save);
                assertEquals("请填写标题", lastToast());
                set(form, R.id.follow_title, "x");
                press(form, R.id.follow_btn_save);
                assertEquals("请填写内容", lastToast());
            }
            set(form, R.id.follow_title, titles[i] + tag);
            set(form, R.id.follow_content, "内容" + tag);
            // Only the purchase form gets an amount.
            if (i == 1) {
                set(form, R.id.follow_money, "8800");
            }
            press(form, R.id.follow_btn_save);
            assertEquals("保存成功", lastToast());
            assertTrue(edit.isFinishing());
            // The saved record comes first in that tab's list.
            assertEquals(titles[i] + tag, text(list(details).getChildAt(0), R.id.item_tv_title));
        }
    }

    /** Another client's screens opened meanwhile: the tabs and the record forms keep their own client. */
    @Test
    public void perClientIds() {
        ClientDetailsActivity chen = details("陈晓雨");
        View tabs = chen.findViewById(R.id.client_tab_layout);
        String[] titles = {"关注", "跟进记录", "产品购买", "市场活动"};
        List<List<String>> rows = new ArrayList<>();
        List<EditRemarksActivity> forms = new ArrayList<>();
        // Remembers each tab's rows; for the three record tabs it also opens a write form for this
        // client, kept for use later.
        for (int i = 0; i < 4; i++) {
            tap(tabs, titles[i]);
            rows.add(texts(list(chen)));
            press(chen, R.id.client_write);
            if (i > 0) {
                forms.add(start(EditRemarksActivity.class, nextStarted(chen)));
            }
        }
        ClientDetailsActivity li = details("李静");
        // The returned fragment is not used; only making it for another client matters.
        AttentionFragment.getInstance(li.getIntent().getIntExtra("user_id", -1));  // as a 关注 tab of li would
        press(li, R.id.client_write);
        start(EditRemarksActivity.class, nextStarted(li));
        for (int i = 0; i < 4; i++) {
            tap(tabs, titles[i]);
            // After the other client's screens have opened, each refresh must still load this
            // client's rows.
            drag(page(chen).findViewById(R.id.all_refresh), 1000);
            assertEquals(rows.get(i), texts(list(chen)));
            if (i > 0) {
                View form = page(forms.get(i - 1));
                set(form, R.id.follow_title, titles[i] + tag);
                set(form, R.id.follow_content, "内容" + tag);
                if (i == 2) {
                    set(form, R.id.follow_money, "8800");
                }
                press(form, R.id.follow_btn_save);
                // Each older form still saves to the first client, so its record heads that
                // client's list.
                assertEquals(titles[i] + tag, text(list(chen).getChildAt(0), R.id.item_tv_title));
            }
        }
    }

    /** Failed replies (code 604) on each tab: the dialog and spinners end; a failed load-more's page comes next. */
    @Test
    public void failedTabReplies() {
        ClientDetailsActivity details = details("陈晓雨");
        String[] titles = {"关注", "跟进记录", "产品购买", "市场活动"};
        for (int i = 0; i < 4; i++) {
            // The tab's first load is refused; the loading dialog must close anyway.
            SpUtils.save("openId", "oNoSuchUser");
            tap(details.findViewById(R.id.client_tab_layout), titles[i]);
            assertFalse(dialogShown());
            signIn();
            SmartRefreshLayout refresh = page(details).findViewById(R.id.all_refresh);
            RecyclerView list = list(details);
            drag(refresh, 1000);
            // A successful refresh loads a first page of 10 rows.
            assertEquals(10, list.getChildCount());
            SpUtils.save("openId", "oNoSuchUser");
            drag(refresh, 1000);
            // A refused pull-down ends its spinner.
            assertEquals(RefreshState.None, refresh.getState());
            // Scrolls to the bottom so an upward drag loads more.
            list.scrollBy(0, 100000);
            drag(refresh, -1000);
            assertEquals(RefreshState.None, refresh.getState());
            signIn();
            drag(refresh, -1000);
            // The retry after a failed load-more must add rows past the first 10.
            assertTrue(list.getChildCount() > 10);
        }
    }

    /** Details of the client found by this name. */
    private static ClientDetailsActivity details(String name) {
        signIn();
        ClientSearchActivity search = start(ClientSearchActivity.class);
        set(search, R.id.et_search, name);
        press(search, R.id.tv_search);
        // Opens the first search result.
        press(((ViewGroup) search.findViewById(R.id.client_search_recycler)).getChildAt(0), R.id.ll_item);
        return next(search, ClientDetailsActivity.class);
    }

    /** The view of the activity's current tab page. */
    private static View page(BaseActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The tab shown is the fragment whose user-visible hint is set and whose view exists;
            // if there is none the test fails.
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    private static RecyclerView list(BaseActivity activity) {
        return page(activity).findViewById(R.id.recycler_view);
    }
}
