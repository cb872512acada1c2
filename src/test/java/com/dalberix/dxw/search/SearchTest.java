/*
 * Drives the search page against a mock API server: setUp starts the server and the main activity,
 * each test opens the search route through openSearch, types a keyword into the search field and
 * waits for the canned result to appear. The stubbed app/search/all answers decide the outcome.
 * Each test then inspects the recorded request, the stored history preference or the latest toast,
 * and tearDown stops the server.
 */
package com.dalberix.dxw.search;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** 搜索（/lhb/search）：输入关键词，应用请求 app/search/all，列出找到的股票；点过的股票记入搜索历史。 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Canned success response with one stock group holding a single stock, code 600519, whose jump
     * target is a native detail route; tests wait for its name to appear, and the history test
     * looks for its code.
     */
    private static final String FOUND = "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"title\":\"股票\",\"type\":\"stock\",\"keyword\":\"maotai\","
            + "\"list\":[{\"name\":\"贵州茅台\",\"code\":\"600519\",\"jump_param\":{\"type\":\"native\",\"url\":\"/zixuan/0/gegu/detail\"}}]}]}}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server instance, so stubs and recorded requests from one test do
        // not carry into the next.
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Goes through the app's route table rather than an explicit intent, launches the activity
     * that the route started, and idles 500 ms so the page settles before the test touches its
     * views.
     */
    private Activity openSearch() {
        ActivitySwitchCenter.switchAllActivityByTag("/lhb/search", null);
        Activity search = AppHost.launchNextStarted();
        AppHost.idle(500);
        return search;
    }


    @Test
    public void typingAKeywordListsTheStocksFound() {
        server.answer("app/search/all", FOUND);
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("maotai");
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(search.getWindow().getDecorView(), "贵州茅台") != null, 5000));
        // The keyword travels in the query string, so the recorded request path carries
        // key=maotai.
        assertTrue(server.requestTo("app/search/all").getPath().contains("key=maotai"));
    }

    /** 点开的搜索结果进入搜索历史（存下来），下次打开搜索页时显示在历史里。 */
    @Test
    public void aClickedResultIsKeptInTheSearchHistory() {
        // Empties the stored history under this key, so the later check for 600519 can only pass
        // through the click made in this test.
        SPUtils.putString(AppHost.app(), "SearchCache-0", "");
        // The hot-search stub supplies the hint text that is awaited below, as the sign that
        // history has been loaded.
        server.answer("event/index/hotsearch", "{\"code\":10000,\"msg\":\"\",\"data\":{\"hot_stock\":\"宁德时代\"}}");
        server.answer("app/search/all", FOUND);
        Activity search = openSearch();
        EditText input = search.findViewById(R.id.et_search);
        // 历史在热门推荐到达后才载入（之前点的不记）：等提示换成服务器给的热门股
        assertTrue(AppHost.waitUntil(() -> "宁德时代".contentEquals(input.getHint()), 5000));
        input.setText("maotai");
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(search.getWindow().getDecorView(), "贵州茅台") != null, 5000));
        View row = AppHost.findText(search.getWindow().getDecorView(), "贵州茅台");
        // Walks up from the text view to the nearest ancestor with a click listener, which is the
        // result row that gets tapped.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppHost.click(row);
        // Finishing and reopening the page makes the history shown next come from storage rather
        // than from the page still in memory.
        search.finish();

        Activity again = openSearch();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(again.findViewById(R.id.vg_recommend_history), "贵州茅台") != null, 5000));
        assertTrue(SPUtils.getString(again, "SearchCache-0", "").contains("600519"));
    }

    /** 一次搜索失败（服务器回非成功）后，对同一个关键词按回车再搜一次：重新请求并列出结果。 */
    @Test
    public void theSameKeywordIsSearchedAgainAfterAFailedSearch() {
        // Non-success code carrying a message; the page is expected to show that message as a
        // toast.
        server.answer("app/search/all", "{\"code\":50000,\"msg\":\"服务繁忙\",\"data\":null}");
        Activity search = openSearch();
        EditText input = search.findViewById(R.id.et_search);
        input.setText("maotai");
        assertTrue(AppHost.waitUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Swapping the stub before pressing Enter makes the retry succeed; the field still holds
        // the same keyword, so only the Enter key can trigger the new request.
        server.answer("app/search/all", FOUND);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(search.getWindow().getDecorView(), "贵州茅台") != null, 5000));
    }
}
