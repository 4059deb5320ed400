package cn.zalvanix.kqt;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.ui.activity.*;
import cn.zalvanix.kqt.ui.fragment.*;
import cn.zalvanix.kqt.utils.SpUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The clue tab of the main screen. Its helpers serve ClientJobsTest too. */
public class ClueJobsTest extends AppTest {

    /** By article: sort, article data, open count, readers (paged), "+" adds one as client. */
    @Test
    public void articleClues() {
        MainActivity main = mainTab("线索");
        tap(main, "按文章");
        View page = PressArticleFragment.getInstance().getView();
        press(page, R.id.ll_filter);
        tap(popup(), "阅读人数最多");
        assertEquals("阅读人数最多", text(page, R.id.tv_count));
        View first = ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildAt(0);
        press(first, R.id.ll_item);
        DataDetailsActivity data = next(main, DataDetailsActivity.class);
        assertEquals(text(first, R.id.item_tv_title), text(data, R.id.data_tv_title));
        int readers = Integer.parseInt(text(data, R.id.tv_data_read_num));
        assertTrue(readers > 10);
        press(data, R.id.rl_data_open_num);
        List<String> open = screenTexts(next(data, ArticleOpenNumActivity.class));
        assertTrue(open.containsAll(Arrays.asList("微信好友", "朋友圈", "微信群")));

        press(data, R.id.rl_data_read_num);
        ReadersNumActivity read = next(data, ReadersNumActivity.class);
        RecyclerView rows = read.findViewById(R.id.readers_recycler);
        assertEquals(10, rows.getChildCount());
        SpUtils.save("openId", "oNoSuchUser");  // load-more answered with an error code: page 2 is asked again
        rows.scrollBy(0, 100000);
        settle();
        signIn();
        drag((View) rows.getParent(), -1000);
        assertEquals(readers, rows.getChildCount());
        // A reader of page 2 is added; the reload then starts again at page 1.
        View row = rowWith(rows, R.id.item_read_add);
        assertTrue(rows.indexOfChild(row) >= 10);
        String name = text(row, R.id.item_user_name);
        press(row, R.id.item_read_add);
        AddClientActivity form = next(read, AddClientActivity.class);
        assertEquals(2, form.getIntent().getIntExtra("type", 0));
        set(form, R.id.modify_edit_name, name);
        press(form, R.id.edit_btn_save);
        assertEquals("添加成功", lastToast());
        assertTrue(form.isFinishing());
        // Reloaded on RefreshBus: page 1; refreshed, page 2 shows the reader a client now, without "+".
        assertEquals(10, rows.getChildCount());
        rows.scrollBy(0, -100000);
        drag((View) rows.getParent(), 1000);
        rows.scrollBy(0, 100000);
        drag((View) rows.getParent(), -1000);
        assertEquals(readers, rows.getChildCount());
        assertEquals(View.GONE, row(rows, name).findViewById(R.id.item_read_add).getVisibility());
    }

    /** By prospect: its red dot and the badge drop; TA's articles; add as client; 打开文章数; sort after load-more. */
    @Test
    public void prospectClues() {
        MainActivity main = mainTab("线索");
        int dots = Integer.parseInt(badge(main));
        View page = PressUserFragment.getInstance().getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        View row = rowWith(list, R.id.tv_num);
        String name = text(row, R.id.item_user_name);
        press(row, R.id.ll_item);
        Intent intent = nextStarted(main);
        UserDataDetailsActivity user = start(UserDataDetailsActivity.class, intent);
        assertEquals(name, text(user, R.id.user_tv_name));
        assertEquals(dots == 1 ? "" : String.valueOf(dots - 1), badge(main));
        drag(page.findViewById(R.id.all_refresh), 1000);
        assertEquals(View.GONE, row(list, name).findViewById(R.id.tv_num).getVisibility());

        press(user, R.id.user_rl_open);
        Intent ta = nextStarted(user);
        assertEquals(intent.getStringExtra("id"), ta.getStringExtra("user_openid"));
        assertTrue(count(start(TaOpenArticleActivity.class, ta), R.id.ta_open_recycler) > 0);
        press(user, R.id.user_add);
        Intent add = next(user, AddClientActivity.class).getIntent();
        assertEquals(2, add.getIntExtra("type", 0));
        assertEquals(intent.getStringExtra("id"), add.getStringExtra("customer_openid"));

        // Loaded to the end: 老周 opened one article twice; the list and the details count it alike.
        list.scrollBy(0, 100000);
        drag(page.findViewById(R.id.all_refresh), -1000);
        assertTrue(list.getChildCount() > 10);
        View zhou = row(list, "老周");
        press(zhou, R.id.ll_item);
        assertEquals(text(zhou, R.id.item_user_num), text(start(UserDataDetailsActivity.class, nextStarted(main)), R.id.user_tv_num));
        // A sort chosen after load-more starts again at page 1.
        press(page, R.id.ll_filter);
        tap(popup(), "打开最多");
        assertEquals(10, list.getChildCount());
    }

    /** By label: article / reader tags (sort filter) -> a tag -> its articles / readers. */
    @Test
    public void labelClues() {
        MainActivity main = mainTab("线索");
        tap(main, "按标签");
        tap(main, "热门文章标签top20");
        ArticleTopTwentyActivity top = next(main, ArticleTopTwentyActivity.class);
        press(top, R.id.ll_filter);
        tap(popup(), "按名称排序");
        assertEquals("按名称排序", text(top, R.id.tv_count));
        assertEquals(Arrays.asList("楼盘推荐", "购房知识", "装修家居", "理财贷款", "市场行情", "营销活动", "社区生活", "客户关怀"),
                texts(top.findViewById(R.id.top_flow)));
        tap(top, "楼盘推荐");
        Intent intent = nextStarted(top);
        assertEquals(1, intent.getIntExtra("label", 0));
        assertEquals(10, count(start(DyArticleListActivity.class, intent), R.id.dy_article_recycler));

        tap(main, "热门潜客标签top20");
        UserTopTwentyActivity readers = next(main, UserTopTwentyActivity.class);
        tap(readers, "投资客");
        intent = nextStarted(readers);
        assertEquals(4, intent.getIntExtra("label", 0));
        assertTrue(texts(start(DyUserListActivity.class, intent).findViewById(R.id.dy_user_recycler)).contains("大鹏"));
    }

    /** Replies with an error code end the dialog, a refresh and a load-more; offline, the tags' dialog closes. */
    @Test
    public void failedReplies() throws Exception {
        SpUtils.save("openId", "oNoSuchUser");
        failing(start(DyArticleListActivity.class, new Intent().putExtra("label", 1)), R.id.dy_article_refresh);
        failing(start(DyUserListActivity.class, new Intent().putExtra("label", 1)), R.id.dy_user_refresh);
        failing(start(TaOpenArticleActivity.class, new Intent().putExtra("user_openid", "o1")), R.id.ta_open_refresh);
        failing(start(ReadersNumActivity.class, new Intent().putExtra("aid", 1).putExtra("url", Urls.ARTICLE_USER)), R.id.readers_refresh);
        signIn();
        offline();
        start(UserTopTwentyActivity.class);
        assertFalse(dialogShown());
        start(ArticleTopTwentyActivity.class);
        assertFalse(dialogShown());
    }

    private static void failing(Activity screen, int refresh) throws Exception {
        assertFalse(screen.getClass().getSimpleName(), dialogShown());
        SmartRefreshLayout layout = screen.findViewById(refresh);
        drag(layout, 1000);
        assertEquals(RefreshState.None, layout.getState());
        drag(layout, -1000);
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(1, pageNo(screen));
    }

    /** The page the screen asks for next: a refused page is asked for again. */
    static int pageNo(Object screen) throws Exception {
        java.lang.reflect.Field pageNo = screen.getClass().getDeclaredField("pageNo");
        pageNo.setAccessible(true);
        return pageNo.getInt(screen);
    }

    /** The article and prospect clue lists with code 604 replies: no dialog or spinner stays. */
    @Test
    public void failedClueLists() throws Exception {
        MainActivity main = mainTab("线索");
        tap(main, "按文章");
        SpUtils.save("openId", "oNoSuchUser");
        press(PressArticleFragment.getInstance().getView(), R.id.ll_filter);
        tap(popup(), "阅读人数最多");
        assertFalse(dialogShown());
        for (Fragment page : new Fragment[] {PressArticleFragment.getInstance(), PressUserFragment.getInstance()}) {
            SmartRefreshLayout refresh = page.getView().findViewById(R.id.all_refresh);
            drag(refresh, 1000);
            assertEquals(RefreshState.None, refresh.getState());
            ((RecyclerView) refresh.getChildAt(0)).scrollBy(0, 100000);
            drag(refresh, -1000);
            assertEquals(RefreshState.None, refresh.getState());
            assertEquals(1, pageNo(page));
        }
    }

    /** Signs in, starts the main screen with fresh (singleton) tab pages, selects a tab. */
    static MainActivity mainTab(String label) {
        ClueFragment.sClueFragment = null;
        PressArticleFragment.sPressArticleFragment = null;
        PressUserFragment.sPressUserFragment = null;
        PressLabelFragment.sPressLabelFragment = null;
        ClientFragment.sClientFragment = null;
        signIn();
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.bottom_navigation_bar), label);
        return main;
    }

    /** Starts what the activity has just started, of this class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view, or the activity's window. */
    static View v(Object root) {
        return root instanceof Activity ? decor((Activity) root) : (View) root;
    }

    static String text(Object root, int id) {
        return ((TextView) v(root).findViewById(id)).getText().toString();
    }

    static void set(Object root, int id, String text) {
        ((EditText) v(root).findViewById(id)).setText(text);
    }

    static void press(Object root, int id) {
        click(v(root).findViewById(id));
    }

    static int count(Object root, int id) {
        return ((ViewGroup) v(root).findViewById(id)).getChildCount();
    }

    /** The visible TextView showing exactly this text. */
    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view around this text. */
    static void tap(Object root, String text) {
        View view = find(v(root), text);
        assertNotNull(text + " not in " + texts(v(root)), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static View row(RecyclerView list, String name) {
        View view = find(list, name);
        assertNotNull(name + " not in " + texts(list), view);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The last row whose view with this id is shown. */
    static View rowWith(RecyclerView list, int id) {
        View found = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id).getVisibility() == View.VISIBLE) {
                found = list.getChildAt(i);
            }
        }
        assertNotNull(found);
        return found;
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The clue badge ("" when hidden) after the next 5 s poll and its animation. */
    static String badge(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> shown = texts((View) find(main.findViewById(R.id.bottom_navigation_bar), "线索").getParent());
        shown.remove("线索");
        return shown.isEmpty() ? "" : shown.get(0);
    }

    /** A drag by dy from the edge: down (> 0) refreshes, up loads more. */
    static void drag(View view, float dy) {
        drag(view, dy < 0 ? 10 - dy : 10, dy);
    }

    /** A finger from y by dy (0: a touch). */
    static void drag(View view, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, action == MotionEvent.ACTION_DOWN ? y : y + dy, 0));
        }
        settle();
    }
}
