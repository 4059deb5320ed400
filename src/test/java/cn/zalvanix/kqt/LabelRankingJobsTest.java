/*
 * Drives the My-labels, leaderboard and task-target screens opened from the material main screen,
 * and checks them against replies the test fetches itself through api(...) with the same openid
 * and parameters. Expected counts and titles therefore follow the server's data, not fixed values.
 * Several tests store an unknown openId so that the app's next requests get error replies, then
 * call signIn() to restore a known one. Where those switches fall decides which request fails, so
 * their order matters. names(...) turns a reply's data list into the strings under one key, in
 * reply order, for comparing with shown tags and categories.
 */
package cn.zalvanix.kqt;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.zalvanix.kqt.ui.activity.*;
import cn.zalvanix.kqt.utils.SpUtils;

import static cn.zalvanix.kqt.ClueJobsTest.*;
import static cn.zalvanix.kqt.MaterialJobsTest.*;
import static org.junit.Assert.*;

/** My labels (with a label's paged reader list), leaderboards and task targets. */
public class LabelRankingJobsTest extends AppTest {

    /** Article tags (sort popup) => DyArticleList; reader tags => DyUserList, paged with pull-to-refresh. */
    @Test
    public void myLabels() throws Exception {
        MainActivity main = material();
        press(main, R.id.ll_label);
        MyLabelActivity labels = next(main, MyLabelActivity.class);
        // Pager page 0 holds the article tags; the reader tags are on page 1, which is read only
        // after the 读者标签 tab is tapped.
        View articles = page(labels, R.id.label_vp, 0);
        ViewGroup tags = articles.findViewById(R.id.article_top_flow);
        press(articles, R.id.ll_filter);
        tap(popup(), "按名称排序");
        assertEquals("按名称排序", text(articles, R.id.tv_count));
        // The shown tags must match the label/my list in its reply order, so the name sort chosen
        // above has to give that same order.
        assertEquals(names(api("label/my", "openid", ME, "id", "1"), "label_name"), texts(tags));
        click(tags.getChildAt(0));
        Intent intent = nextStarted(labels);
        // The label id that the tapped tag puts into the intent is sent as lid to get the label's
        // article total.
        int total = data(api("label/article_lists", "openid", ME, "lid", "" + intent.getIntExtra("label", 0))).get("total").getAsInt();
        // The first page holds at most 10 rows: a total of 4 shows 4 rows, a total of 25 shows 10.
        assertEquals(Math.min(10, total), count(start(DyArticleListActivity.class, intent), R.id.dy_article_recycler));

        tap(labels.findViewById(R.id.label_tab_layout), "读者标签");
        tap(page(labels, R.id.label_vp, 1).findViewById(R.id.reader_top_flow), "有购房意向");
        intent = nextStarted(labels);
        assertEquals(1, intent.getIntExtra("label", 0));
        total = data(api("label/user_lists", "openid", ME, "lid", "1")).get("total").getAsInt();
        // With 10 or fewer readers, the scroll below would load nothing new and the load-more
        // would go untested.
        assertTrue("needs two pages", total > 10);
        DyUserListActivity users = start(DyUserListActivity.class, intent);
        RecyclerView rows = users.findViewById(R.id.dy_user_recycler);
        assertEquals(10, rows.getChildCount());
        rows.scrollBy(0, 100000);
        settle();
        // Expects the whole list after this single load-more, so the total must fit in the pages
        // loaded by then.
        assertEquals(total, rows.getChildCount());
        rows.scrollBy(0, -100000);
        // Pulling down refreshes from page 1, which drops the loaded second page and leaves 10
        // rows again.
        drag((View) rows.getParent(), 1000);
        assertEquals(10, rows.getChildCount());
    }

    /** Categories from BILLBOARD_SORT => 总量/增量; category 1 => friend count upload; offline, the dialog closes. */
    @Test
    public void leaderboards() throws Exception {
        MainActivity main = material();
        press(main, R.id.ll_ranking);
        RankingTypeActivity types = next(main, RankingTypeActivity.class);
        List<String> categories = names(api("billboard/sort", "openid", ME), "name");
        List<String> shown = texts(types.findViewById(R.id.recycler_ranking));
        // Each row also shows a ">" arrow text; removing those leaves only the category names, in
        // order, for comparison with billboard/sort.
        shown.removeAll(Collections.singleton(">"));
        assertEquals(categories, shown);
        tap(types.findViewById(R.id.recycler_ranking), categories.get(1));
        RankingListActivity board = next(types, RankingListActivity.class);
        // The second category (index 1) carries sortId 2, the same sort sent to billboard/lists
        // below.
        assertEquals(2, board.getIntent().getIntExtra("sortId", 0));
        // This category hides the right-hand button; category 0's board shows it and uses it for
        // the friend-count upload.
        assertEquals(View.GONE, board.findViewById(R.id.tv_right).getVisibility());
        // A board of another category, opened before this one's 增量 tab loads, keeps them apart.
        tap(types.findViewById(R.id.recycler_ranking), categories.get(2));
        start(RankingListActivity.class, nextStarted(types));
        tap(board.findViewById(R.id.task_tab_layout), "增量");
        // Type 0 and type 1 are read from pager pages 0 and 1, so each reply is compared with its
        // own tab.
        for (int type = 0; type < 2; type++) {
            JsonArray list = data(api("billboard/lists", "openid", ME, "sort", "2", "type", "" + type)).getAsJsonArray("list");
            View podium = page(board, R.id.task_vp, type);
            // The first reply entry is expected in the podium's top name and number fields.
            assertEquals(list.get(0).getAsJsonObject().get("nick_name").getAsString(), text(podium, R.id.tv_gj_name));
            assertEquals(list.get(0).getAsJsonObject().get("num").getAsString(), text(podium, R.id.tv_gj_num));
            // The podium takes the first three entries and the recycler shows the rest: 13 entries
            // give 10 rows. The reply needs at least three entries.
            assertEquals(list.size() - 3, count(podium, R.id.ranking_recycler));
        }

        tap(types.findViewById(R.id.recycler_ranking), categories.get(0));
        Intent friends = nextStarted(types);
        // The intent is kept so that the same board can be reopened after the upload to check the
        // new number.
        board = start(RankingListActivity.class, friends);
        press(board, R.id.tv_right);
        WxImageActivity upload = next(board, WxImageActivity.class);
        press(upload, R.id.iv_wx_image);
        press(upload, R.id.wx_btn_up);
        // A screenshot is picked but the count is still empty, so submitting stops with this
        // toast.
        assertEquals("请填写微信好友数量", lastToast());
        set(upload, R.id.et_wx_num, "5000");
        SpUtils.save("openId", "oNoSuchUser");  // the next screenshot's upload fails: no URL to send
        press(upload, R.id.iv_wx_image);
        signIn();
        // The screenshot picked under the unknown id left no URL, so this submit does not close
        // the screen even though signIn() has restored the id.
        press(upload, R.id.wx_btn_up);
        assertFalse(upload.isFinishing());
        // Picking again with the known id gives the upload a URL, so this submit goes through.
        press(upload, R.id.iv_wx_image);
        press(upload, R.id.wx_btn_up);
        assertEquals("提交成功", lastToast());
        assertTrue(upload.isFinishing());
        // The reopened board's page 0 shows the submitted 5000 as its top number.
        assertEquals("5000", text(page(start(RankingListActivity.class, friends), R.id.task_vp, 0), R.id.tv_gj_num));
        offline();
        start(RankingTypeActivity.class);
        assertFalse(dialogShown());
    }

    /** 未完成 tasks (TASK_LIST type 2); a task opens its article; shared enough, it moves to 已完成. */
    @Test
    public void taskTargets() throws Exception {
        MainActivity main = material();
        press(main, R.id.ll_aims);
        TaskAimsActivity aims = next(main, TaskAimsActivity.class);
        // Page 0 is the 未完成 tab, whose rows come from type 2 of mission_target/lists.
        RecyclerView undone = page(aims, R.id.task_vp, 0).findViewById(R.id.recycler_view);
        JsonObject todo = data(api("mission_target/lists", "openid", ME, "type", "2"));
        assertEquals(Math.min(10, todo.get("total").getAsInt()), undone.getChildCount());
        JsonObject task = todo.getAsJsonArray("list").get(0).getAsJsonObject();
        String title = text(undone.getChildAt(0), R.id.item_tv_title);
        assertEquals(task.getAsJsonObject("article").get("title").getAsString(), title);
        press(undone.getChildAt(0), R.id.item_ll);
        ArticleWebActivity web = next(aims, ArticleWebActivity.class);
        // The article screen loads the task's share_url, not the article's own address.
        assertEquals(task.get("share_url").getAsString(), loaded(web, R.id.article_web));
        // Sharing as many times as the task's num asks for completes the task.
        for (int i = 0; i < task.get("num").getAsInt(); i++) {
            press(web, R.id.tv_share_wx);
        }
        tap(aims.findViewById(R.id.task_tab_layout), "已完成");
        RecyclerView done = page(aims, R.id.task_vp, 1).findViewById(R.id.recycler_view);
        // Scrolling to the end loads every page of 已完成, so the title is found wherever the server
        // places it.
        done.scrollBy(0, 100000);
        settle();
        assertTrue(texts(done).contains(title));
        tap(aims.findViewById(R.id.task_tab_layout), "未完成");
        // Pulling down reloads 未完成, which no longer holds the finished task.
        drag((View) undone.getParent(), 1000);
        assertFalse(texts(undone).contains(title));
    }

    /** Task lists with code 604 replies: no dialog or spinner stays, a failed load-more asks for its page again, a refresh empties the rows. */
    @Test
    public void failedTaskLists() throws Exception {
        MainActivity main = material();
        press(main, R.id.ll_aims);
        SpUtils.save("openId", "oNoSuchUser");
        TaskAimsActivity aims = next(main, TaskAimsActivity.class);
        tap(aims.findViewById(R.id.task_tab_layout), "已完成");
        assertFalse(dialogShown());
        // Type 2 is read from pager page 0 and type 1 from page 1, because the index is 2 - type.
        for (int type = 2; type > 0; type--) {
            RecyclerView rows = page(aims, R.id.task_vp, 2 - type).findViewById(R.id.recycler_view);
            SmartRefreshLayout refresh = (SmartRefreshLayout) rows.getParent();
            signIn();
            // The refresh runs with the known id so that page 1 rows exist before the load-more
            // fails.
            drag(refresh, 1000);
            SpUtils.save("openId", "oNoSuchUser");
            rows.scrollBy(0, 100000);
            drag(refresh, -1000);
            assertEquals(RefreshState.None, refresh.getState());
            // The failed load-more's page 2 is the next one asked for.
            signIn();
            drag(refresh, -1000);
            // The first title of page 2, fetched directly, must appear once the retried load-more
            // succeeds.
            JsonObject next = data(api("mission_target/lists", "openid", ME, "type", String.valueOf(type), "page", "2")).getAsJsonArray("list").get(0).getAsJsonObject();
            assertTrue(texts(rows).contains(next.getAsJsonObject("article").get("title").getAsString()));
            SpUtils.save("openId", "oNoSuchUser");
            rows.scrollBy(0, -100000);
            drag(refresh, 1000);
            assertEquals(RefreshState.None, refresh.getState());
            // After the failed refresh, the shown rows must match the adapter's item count, so no
            // views remain from the dropped data.
            assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
        }
    }

    /**
     * Reads data.list from the reply and returns each element's string under key; an empty list
     * gives an empty result.
     */
    private static List<String> names(JsonObject reply, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : data(reply).getAsJsonArray("list")) {
            out.add(e.getAsJsonObject().get(key).getAsString());
        }
        return out;
    }
}
