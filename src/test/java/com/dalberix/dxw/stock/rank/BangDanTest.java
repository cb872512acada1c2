/*
 * Robolectric tests for the strategy ranking screens: the paired-list overview, the ranking filter
 * settings, and the single-list page. Each test registers answers on the stub server, opens a
 * route, polls for text and then checks the rendered views or the recorded request. One test
 * reloads the overview by posting LoginSuccEvent and confirms that tapping a row follows the
 * reloaded data. setUp starts the server and marks the agreement as accepted, and tearDown stops
 * it.
 */
package com.dalberix.dxw.stock.rank;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 策略榜单（/bangdan）：请求 dxwapp/celue/bangdanPage，每组左右两个榜单显示标题和个股。 */
@RunWith(RobolectricTestRunner.class)
public class BangDanTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void rankingsShowBothListsOfAGroup() {
        // One group of type 1 holds list_first and list_second, and the test expects both titles
        // and each list's single stock to be drawn side by side.
        server.answer("dxwapp/celue/bangdanPage", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"type\":1,"
                + "\"list_first\":{\"title\":\"强势榜\",\"list\":[{\"name\":\"贵州茅台\",\"percent\":\"+5.2%\",\"rank\":\"1\"}]},"
                + "\"list_second\":{\"title\":\"资金榜\",\"list\":[{\"name\":\"宁德时代\",\"percent\":\"+3.1%\",\"rank\":\"1\"}]}}]}}");
        Activity page = AppHost.openRoute("/bangdan", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "强势榜") != null, 5000));
        assertNotNull(AppHost.findText(decor, "贵州茅台"));
        assertNotNull(AppHost.findText(decor, "资金榜"));
        assertNotNull(AppHost.findText(decor, "宁德时代"));
    }

    @Test
    public void savingTheRankingSettingsPostsThem() {
        // The filter list has a plain item with key st and value 0 and an options item with key
        // market and value sh, and these are the pairs the save body must echo back.
        server.answer("dxwapp/rank/filterlist", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"key\":\"st\",\"value\":\"0\",\"text\":\"剔除ST\"},{\"key\":\"market\",\"value\":\"sh\",\"text\":\"市场\","
                + "\"options\":[{\"text\":\"沪市\",\"value\":\"sh\"},{\"text\":\"深市\",\"value\":\"sz\"}]}]}}");
        server.answer("dxwapp/rank/settingFilter", "{\"code\":10000,\"msg\":\"\"}");
        // The settings screen opens from its own route, and the 300 ms idle lets it send its
        // filter-list request before the test starts polling.
        Activity page = AppHost.openRoute("/sy/paihangbang/sz", new HashMap<>());
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(page.getWindow().getDecorView(), "剔除ST") != null, 5000));
        // The right text view of the title bar acts as the save action.
        AppHost.click(((TitleBarLayout) page.findViewById(R.id.title_bar)).getRightTextView());
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/rank/settingFilter") != null, 5000));
        String body = server.requestTo("dxwapp/rank/settingFilter").getBody().readUtf8();
        // Neither value is changed, so the body must carry both defaults as key=value pairs; the
        // body is passed as the message so that a failure shows what was sent.
        assertTrue(body, body.contains("st=0") && body.contains("market=sh"));
        // After posting the settings, the screen is expected to be finishing.
        assertTrue(page.isFinishing());
    }

    @Test
    public void rankListWithNoSelectedSubTabStillShowsTheList() {
        // The only group carries no selected flag and the stock list is empty, yet the title,
        // count and day must still appear.
        server.answer("dxwapp/celue/bangdanList", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"涨停榜\","
                + "\"stock_count\":3,\"day\":\"20240510\",\"min_day\":\"20240102\",\"max_day\":\"20240510\","
                + "\"group_list\":[{\"id\":\"g1\",\"name\":\"全部\"}],\"stock_list\":[]}}");
        Activity page = AppHost.openRoute("/bangdan/list", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "涨停榜") != null, 5000));
        // A stock_count of 3 is expected to render as this count label.
        assertNotNull(AppHost.findText(decor, "共3只"));
        assertNotNull(AppHost.findText(decor, "2024-05-10"));
    }

    @Test
    public void aRowTappedAfterAReloadOpensTheListNowShown() {
        server.answer("dxwapp/celue/bangdanPage", rankings("强势榜", "贵州茅台", "11"));
        Activity page = AppHost.openRoute("/bangdan", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "贵州茅台") != null, 5000));
        // 登录后页面重新加载，同一位置换成另一个榜单
        server.answer("dxwapp/celue/bangdanPage", rankings("资金榜", "宁德时代", "22"));
        // Posting LoginSuccEvent makes the page request again, and it now receives the second
        // answer registered just above.
        BusProvider.getInstance().post(new LoginSuccEvent());
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "宁德时代") != null, 5000));

        View row = AppHost.findText(decor, "宁德时代");
        // The walk goes up from the text view to the first ancestor that has a click listener,
        // which is taken to be the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppHost.click(row);
        // Creating the started activity is what lets it send its list request.
        AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/celue/bangdanList") != null, 5000));
        String path = server.requestTo("dxwapp/celue/bangdanList").getPath();
        // Finding bangdan_id=22 rather than 11 proves the tap used the reloaded group, not stale
        // data from the first load.
        assertTrue(path, path.contains("bangdan_id=22"));
    }

    /** 一组左右两个榜单，左边的榜单带一只股票，点开去 /bangdan/list?bangdan_id=id */
    private static String rankings(String title, String stock, String id) {
        // Title, stock and id are spliced into the JSON without escaping, so callers must pass
        // text with no quotes or backslashes.
        return "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"type\":1,\"list_first\":{\"title\":\"" + title
                + "\",\"more\":{\"type\":\"native\",\"url\":\"/bangdan/list\",\"param\":{\"bangdan_id\":\"" + id + "\"}},"
                + "\"list\":[{\"name\":\"" + stock + "\",\"percent\":\"+5.2%\",\"rank\":\"1\"}]},"
                + "\"list_second\":{\"title\":\"人气榜\",\"list\":[]}}]}}";
    }
}
