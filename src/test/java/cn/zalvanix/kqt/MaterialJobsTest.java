/*
 * Robolectric tests drive the material tab of the main screen and the screens it opens. They check
 * what the views show against replies fetched straight from the backend through api(...). Each
 * test starts from material(), which clears the three list fragments' static fields and opens the
 * 素材库 tab. list(page) then reaches a fragment's RecyclerView. Helpers inherited from AppTest or
 * statically imported from ClueJobsTest, such as tap, press, next and settle, act on views and let
 * queued work finish. Expected counts come from the same backend the app reads, so only the page
 * size of 10 is fixed.
 */
package cn.zalvanix.kqt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.ui.activity.*;
import cn.zalvanix.kqt.ui.fragment.*;
import cn.zalvanix.kqt.utils.SpUtils;

import static cn.zalvanix.kqt.ClueJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The material tab (素材库), its articles, the editor, search, news and notices. */
public class MaterialJobsTest extends AppTest {

    /**
     * The openid every api(...) call here passes; the comparisons with the screens only hold if
     * the app shows this same user's data.
     */
    static final String ME = "oKqtDemo0001";

    /** Banner from BANNER, HOME_MENU badges, tabs 个人文章/企业文库/行业资讯 with paged, refreshable lists. */
    @Test
    public void materialTab() throws Exception {
        MainActivity main = material();
        ViewGroup banner = main.findViewById(R.id.material_banner);
        // The banner's first child holds one view per banner entry, so its child count must equal
        // the reply's data.count.
        assertEquals(data(api("app/banner")).get("count").getAsInt(), ((ViewGroup) banner.getChildAt(0)).getChildCount());
        JsonArray menu = api("app/menu", "openid", ME).getAsJsonArray("data");
        int[] badges = {R.id.aims_red_num, R.id.news_red_num, R.id.notice_red_num};
        for (int i = 0; i < 3; i++) {
            // Menu entries 2, 3 and 4 feed the badges in the order of badges[], e.g. i = 0 reads
            // menu[2] for aims_red_num.
            String count = menu.get(i + 2).getAsJsonObject().get("count").getAsString();
            TextView badge = main.findViewById(badges[i]);
            // A badge that is not VISIBLE reads as "0", so a zero count passes when the app hides
            // the badge.
            assertEquals(count, badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "0");
        }
        View tabs = main.findViewById(R.id.material_tab_layout);
        tap(tabs, "行业资讯");
        // title_setting, the "+" that opens the create and paste dialog, is hidden on this tab and
        // must reappear on 个人文章 below.
        assertEquals(View.GONE, main.findViewById(R.id.title_setting).getVisibility());
        // 10 is the page size every list here loads first.
        assertEquals(10, list(HotFragment.sHotFragment).getChildCount());
        tap(tabs, "企业文库");
        RecyclerView team = list(TeamFragment.sTeamFragment);
        assertEquals(10, team.getChildCount());
        // Scrolling far past the end asks for page 2; settle lets the reply arrive, so the rows
        // grow from 10 to 20.
        team.scrollBy(0, 100000);
        settle();
        assertEquals(20, team.getChildCount());
        // Back at the top, a downward drag on the SmartRefreshLayout parent refreshes, which
        // reloads page 1 and replaces the 20 rows with 10.
        team.scrollBy(0, -100000);
        drag((View) team.getParent(), 1000);
        assertEquals(10, team.getChildCount());
        tap(tabs, "个人文章");
        assertEquals(View.VISIBLE, main.findViewById(R.id.title_setting).getVisibility());
        // A user with fewer than 10 articles shows them all, e.g. total 7 gives 7 rows; otherwise
        // one page of 10.
        int mine = data(api("article/my", "openid", ME)).get("total").getAsInt();
        assertEquals(Math.min(10, mine), list(PersonalFragment.sPersonalFragment).getChildCount());
    }

    /** A personal article opens with its counts, is shared (ARTICLE_TURN), then deleted (REMOVE); the list reloads page 1. */
    @Test
    public void openShareAndDeleteArticle() throws Exception {
        // Collecting a team article's share_url through splider/run adds a personal article for
        // ME, so row 0 exists and the delete has something to remove.
        api("splider/run", "openid", ME, "url", firstRow("article/team").get("share_url").getAsString());
        MainActivity main = material();
        tap(main.findViewById(R.id.material_tab_layout), "个人文章");
        RecyclerView mine = list(PersonalFragment.sPersonalFragment);
        String title = text(mine.getChildAt(0), R.id.item_tv_title);
        // The same title can appear on several rows, so the copies are counted and the end expects
        // one fewer rather than none.
        int copies = Collections.frequency(texts(mine), title);
        // Loaded past page 1 first: the reloads after the share and the delete start at page 1.
        mine.scrollBy(0, 100000);
        settle();
        assertTrue(mine.getChildCount() > 10);
        mine.scrollBy(0, -100000);
        press(mine.getChildAt(0), R.id.item_tv_share);
        ArticleWebActivity web = next(main, ArticleWebActivity.class);
        // The web screen loads exactly the url extra the row passed.
        assertEquals(web.getIntent().getStringExtra("url"), loaded(web, R.id.article_web));
        assertEquals(3, web.getIntent().getIntExtra("type", 0));
        assertTrue(screenTexts(web).containsAll(java.util.Arrays.asList("打开0次", "阅读0次", "转发0次")));
        press(web, R.id.tv_share_wx);
        assertEquals("分享成功", lastToast());
        // One WeChat share moves the counter from 转发0次 to 转发1次, so the share reply must reach this
        // screen.
        assertEquals("转发1次", text(web, R.id.tv_share_num));
        press(web, R.id.tv_right);
        // tv_right asks for deletion through a dialog; its submit button confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals("删除成功", lastToast());
        // Deleting closes the screen and reloads the list from page 1. The row count drops back to
        // 10 after the earlier scroll to page 2.
        assertTrue(web.isFinishing());
        assertEquals(copies - 1, Collections.frequency(texts(mine), title));
        assertEquals(10, mine.getChildCount());
    }

    /** "+" => new article in the editor, saved => personal list; the draft reopens the editor; paste a link. */
    @Test
    public void createPasteAndEditArticles() throws Exception {
        MainActivity main = material();
        tap(main.findViewById(R.id.material_tab_layout), "个人文章");
        press(main, R.id.title_setting);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.create_ll));
        EditArticleWebActivity editor = next(main, EditArticleWebActivity.class);
        WebView page = editor.findViewById(R.id.edit_web);
        // A new article opens the editor at id=0, appended to the editUrl kept in SpUtils.
        assertEquals(SpUtils.getString("editUrl") + "?id=0&openid=" + ME, loaded(editor, R.id.edit_web));
        // What the editor page does on 保存 (no JS runs here): post its form, then call the app.
        String title = "新文章" + System.nanoTime();
        // Saving with id 0 creates the article; the reply's data.id is its new id, later expected
        // in the draft's editor URL.
        String id = data(api("article/save", "openid", ME, "id", "0", "title", title, "type", "4")).get("id").getAsString();
        ((EditArticleWebActivity.EditJs) shadowOf(page).getJavascriptInterface("android")).saveArticle();
        settle();
        assertEquals("保存成功", lastToast());
        assertTrue(editor.isFinishing());
        View row = list(PersonalFragment.sPersonalFragment).getChildAt(0);
        assertEquals(title, text(row, R.id.item_tv_title));
        // The saved article is listed first, with its draft mark visible.
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_draft).getVisibility());
        // For a draft, the share button reopens the editor at that article's id instead of
        // ArticleWebActivity.
        press(row, R.id.item_tv_share);
        assertTrue(loaded(next(main, EditArticleWebActivity.class), R.id.edit_web).endsWith("?id=" + id + "&openid=" + ME));

        press(main, R.id.title_setting);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.paste_ll));
        PasteArticleActivity paste = next(main, PasteArticleActivity.class);
        // An empty link field only warns.
        press(paste, R.id.btn_paste);
        assertEquals("请粘贴文章链接", lastToast());
        JsonObject hot = firstRow("article/today_hot");
        set(paste, R.id.et_paste_url, hot.get("share_url").getAsString());
        press(paste, R.id.btn_paste);
        assertEquals("采集成功", lastToast());
        ArticleWebActivity opened = next(paste, ArticleWebActivity.class);
        assertEquals(3, opened.getIntent().getIntExtra("type", 0));
        // The collected article becomes row 0 of the personal list.
        row = list(PersonalFragment.sPersonalFragment).getChildAt(0);
        assertEquals(hot.get("title").getAsString(), text(row, R.id.item_tv_title));
        // The row's view showed the draft before: a published article there has no 草稿 mark.
        assertEquals(View.GONE, row.findViewById(R.id.item_draft).getVisibility());
    }

    /** An empty keyword only warns; a keyword lists its articles (paged, after any search), one finding nothing shows the empty view. */
    @Test
    public void searchArticles() throws Exception {
        MainActivity main = material();
        // On the material tab, iv_title_return opens the article search screen.
        press(main, R.id.iv_title_return);
        ArticleSearchActivity search = next(main, ArticleSearchActivity.class);
        RecyclerView rows = search.findViewById(R.id.search_recycler);
        press(search, R.id.tv_search);
        assertEquals("请输入搜索内容", lastToast());
        // The warning leaves the result list empty.
        assertEquals(0, rows.getChildCount());
        // A search with one page, then one with more: the second still pages on.
        set(search, R.id.et_search, "星河湾");
        press(search, R.id.tv_search);
        int one = data(api("article/search", "openid", ME, "keyword", "星河湾")).get("total").getAsInt();
        // 星河湾 must match between 1 and 9 articles: a single page.
        assertTrue(one > 0 && one < 10);
        assertEquals(one, rows.getChildCount());
        set(search, R.id.et_search, "房");
        press(search, R.id.tv_search);
        int total = data(api("article/search", "openid", ME, "keyword", "房")).get("total").getAsInt();
        assertTrue(total > 10);
        // The second search restarts paging: first 10 rows, then after loading more up to 20,
        // fewer when the total is under 20.
        assertEquals(10, rows.getChildCount());
        rows.scrollBy(0, 100000);
        settle();
        assertEquals(Math.min(20, total), rows.getChildCount());
        String title = text(rows.getChildAt(0), R.id.item_tv_title);
        press(rows.getChildAt(0), R.id.ll_item);
        // Tapping a row starts a screen whose title extra is that row's title.
        assertEquals(title, nextStarted(search).getStringExtra("title"));
        set(search, R.id.et_search, "没有这样的文章");
        press(search, R.id.tv_search);
        // A search that finds nothing replaces the rows with the single empty-view text.
        assertEquals(Collections.singletonList("暂无数据"), texts(rows));
    }

    /** News => NewsWebActivity (shared); a notice => NoticeWebActivity, greyed out back in the list. */
    @Test
    public void newsAndNotices() throws Exception {
        MainActivity main = material();
        press(main, R.id.ll_news);
        NewsListActivity news = next(main, NewsListActivity.class);
        RecyclerView rows = news.findViewById(R.id.news_recycler);
        // The news list's first page has 10 rows.
        assertEquals(10, rows.getChildCount());
        String title = text(rows.getChildAt(0), R.id.item_tv_title);
        press(rows.getChildAt(0), R.id.item_ll);
        NewsWebActivity item = next(news, NewsWebActivity.class);
        assertEquals(title, item.getIntent().getStringExtra("title"));
        assertEquals(item.getIntent().getStringExtra("url"), loaded(item, R.id.news_web));
        press(item, R.id.tv_right);
        assertEquals("分享成功", lastToast());

        // Back on main, with the news screens still open behind it, the notice entry opens the
        // notice list.
        press(main, R.id.ll_notice);
        NoticeListActivity notices = next(main, NoticeListActivity.class);
        rows = notices.findViewById(R.id.notice_recycler);
        // Titles of unread notices use textGray3 and read ones textGray9.
        int unread = main.getResources().getColor(R.color.textGray3), read = main.getResources().getColor(R.color.textGray9);
        int i = 0;
        // Finds the first unread notice; the loop relies on at least one unread notice among the
        // laid-out rows.
        while (((TextView) rows.getChildAt(i).findViewById(R.id.item_tv_title)).getCurrentTextColor() != unread) {
            i++;
        }
        press(rows.getChildAt(i), R.id.ll_notice);
        next(notices, NoticeWebActivity.class);
        // Resuming the list activity by hand refreshes its colours; the notice just opened must
        // now show the read colour.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(notices);
        settle();
        assertEquals(read, ((TextView) rows.getChildAt(i).findViewById(R.id.item_tv_title)).getCurrentTextColor());
    }

    /** The material tab's lists with code 604 replies: no spinner or dialog stays; a refresh empties the rows shown. */
    @Test
    public void failedListReplies() throws Exception {
        MainActivity main = material();
        // Switching to 行业资讯 creates the Hot fragment, so all three fragments exist for the loop.
        tap(main.findViewById(R.id.material_tab_layout), "行业资讯");
        // From here the requests go out with an openId no account has, so they fail.
        SpUtils.save("openId", "oNoSuchUser");
        for (Fragment page : new Fragment[] {PersonalFragment.sPersonalFragment, TeamFragment.sTeamFragment, HotFragment.sHotFragment}) {
            RecyclerView rows = list(page);
            SmartRefreshLayout refresh = (SmartRefreshLayout) rows.getParent();
            // A pull-up at the bottom asks for page 2. On failure the state must return to None
            // and the page number must stay at 1 instead of advancing.
            rows.scrollBy(0, 100000);
            drag(refresh, -1000);
            assertEquals(RefreshState.None, refresh.getState());
            assertEquals(1, ClueJobsTest.pageNo(page));
            rows.scrollBy(0, -100000);
            // A failing pull-down refresh must also end its state, and the adapter's item count
            // must agree with the rows laid out.
            drag(refresh, 1000);
            assertEquals(RefreshState.None, refresh.getState());
            assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
        }
        // The 保存文章 event asks listeners to reload; with the failing user no dialog may stay up
        // afterwards.
        EventBus.getDefault().post(RefreshBus.getInstance("保存文章"));
        settle();
        assertFalse(dialogShown());
    }

    /** Signs in and starts the main screen on the material tab, with fresh list pages (app-wide singletons). */
    static MainActivity material() {
        // The fragments keep themselves in static fields. Clearing these first makes list(...)
        // reach the new main screen's fragments, not ones left by an earlier test.
        PersonalFragment.sPersonalFragment = null;
        TeamFragment.sTeamFragment = null;
        HotFragment.sHotFragment = null;
        return mainTab("素材库");
    }

    static RecyclerView list(Fragment page) {
        // getView() is null until the fragment's view is created, so its tab must have been shown
        // first.
        return page.getView().findViewById(R.id.recycler_view);
    }

    static JsonObject data(JsonObject reply) {
        return reply.getAsJsonObject("data");
    }

    /** The first row of a list endpoint for the seeded user. */
    JsonObject firstRow(String route) throws Exception {
        // Reads data.data[0] of the reply; an empty array throws instead of returning null.
        return data(api(route, "openid", ME)).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The URL a screen's WebView was last told to load. */
    static String loaded(Activity activity, int web) {
        // Robolectric's WebView shadow records each loadUrl call, so this is the URL requested,
        // not a page shown.
        return shadowOf((WebView) activity.findViewById(web)).getLastLoadedUrl();
    }

    /** The page of a screen's pager at this position (pages are added in order). */
    static View page(Activity activity, int pager, int position) {
        // Returns null when the pager has no child at this position.
        return ((ViewGroup) activity.findViewById(pager)).getChildAt(position);
    }
}
