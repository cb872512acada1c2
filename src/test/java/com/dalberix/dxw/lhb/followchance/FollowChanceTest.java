/*
 * Drives the follow-buy chance and recent listed-stocks pages through routes against a mock
 * server, and checks what they show and what they request. Each test registers a canned JSON
 * answer for a path before opening the route, because the page requests as it opens. A later
 * answer call on the same path changes the reply between a first load and a refresh or load-more.
 * Request counts and recorded query parameters are the evidence that the app asked again, and with
 * which page number.
 */
package com.dalberix.dxw.lhb.followchance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.lhb.followchance.adapter.FollowChanceFragPagerAdapter;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 跟买机会（/sy/gmjh）：第一页“多机构抢”请求 lhbapp/stock/multihistory，显示成功率和按日分组的股票及其买卖收益。 */
@RunWith(RobolectricTestRunner.class)
public class FollowChanceTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // Every test starts from the main screen, and the routes are opened on top of it.
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void followOpportunitiesShowTheStocksOfEachDay() {
        // One day group with one stock whose buy, sell and profit entries each carry a name, a
        // value and an optional colour. The test later looks for the stock name, the 65% success
        // rate from info and the +6.5% profit value.
        server.answer("lhbapp/stock/multihistory", "{\"code\":10000,\"msg\":\"\",\"data\":{\"url\":\"\","
                + "\"info\":[{\"name\":\"成功率\",\"value\":\"65%\",\"desc\":\"近30日\",\"color\":\"#e93030\"}],"
                + "\"list\":[{\"head\":{\"date\":\"2024-05-17\",\"desc\":\"3只个股\",\"descColor\":\"#333333\"},"
                + "\"stockList\":[{\"stockInfo\":{\"name\":\"长安汽车\",\"code\":\"000625\"},\"bsInfo\":{"
                + "\"bInfo\":{\"name\":\"买入\",\"value\":\"1.2亿\",\"desc\":\"05-17\"},\"sInfo\":{\"name\":\"卖出\",\"value\":\"0.8亿\",\"desc\":\"05-20\"},"
                + "\"profit\":{\"name\":\"收益\",\"value\":\"+6.5%\",\"color\":\"#e93030\"}}}]}]}}");
        Activity page = AppHost.openRoute("/sy/gmjh", new HashMap<>());
        AppHost.idle(300);

        // Waits for the stock name first because the list fills in only after the response
        // arrives. The other texts are then read from one snapshot.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("长安汽车"), 5000));
        List<String> texts = AppHost.texts(page.getWindow().getDecorView());
        assertTrue(texts.contains("65%"));
        assertTrue(texts.contains("+6.5%"));
    }

    @Test
    public void pullingToRefreshAnEmptyFirstPageShowsTheNewRows() {
        server.answer("lhbapp/stock/multihistory", "{\"code\":10000,\"msg\":\"\",\"data\":{\"url\":\"\",\"info\":[],\"list\":[]}}");
        Activity page = AppHost.openRoute("/sy/gmjh", new HashMap<>());
        // Waiting for exactly one call confirms that the first, empty page loaded before the list
        // view is looked up.
        assertTrue(AppHost.waitUntil(() -> server.countTo("lhbapp/stock/multihistory") == 1, 5000));
        AppHost.idle(300);
        XListView found = null;
        // Scans the attached fragments for the history fragment and takes its list. If several
        // match, the last one wins. If none match, found stays null and the later lambda would hit
        // a null list.
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowChanceFragPagerAdapter.InnerOrgHistoryFragment) {
                found = f.getView().findViewById(R.id.lv_city_stock);
            }
        }
        // Copied into an effectively final local, because the lambda below cannot capture the
        // reassigned found.
        XListView list = found;
        assertTrue(AppHost.waitUntil(() -> list.getAdapter() != null, 5000));

        // The refreshed answer has one dated group with no stocks, so the date header text is the
        // only new row to look for.
        server.answer("lhbapp/stock/multihistory", "{\"code\":10000,\"msg\":\"\",\"data\":{\"url\":\"\",\"info\":[],"
                + "\"list\":[{\"head\":{\"date\":\"2024-05-20\",\"desc\":\"1只个股\",\"descColor\":\"#333333\"},\"stockList\":[]}]}}");
        // autoRefresh starts the pull-to-refresh path without a gesture. The page must request
        // again and show the new date.
        list.autoRefresh();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("2024-05-20"), 5000));
    }

    /** 近期上榜股票（/lhb/jqgphz）：“查看更多”失败后转圈停下，再点一次要的还是第 2 页，不跳过一页。 */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        String latest = "lhbapp/stock/latest";
        server.answer(latest, "{\"code\":10000,\"msg\":\"\",\"data\":{\"headList\":[],\"filterList\":[],"
                + "\"list\":[{\"ratio\":\"1:1\",\"para\":{\"code\":\"601127\"},\"data\":[{\"v1\":\"赛力斯\"},{\"v1\":\"+10.00%\"}]}]}}");
        Activity page = AppHost.openRoute("/lhb/jqgphz", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("赛力斯"), 5000));

        // From here on, the load-more call gets an error code with a message and null data.
        server.answer(latest, "{\"code\":20000,\"msg\":\"系统繁忙\",\"data\":null}");
        loadMore(page);
        // A count of 2 means the first load plus the failed load-more. The next wait checks that
        // the load-more label returns, which shows the spinner stopped.
        assertTrue(AppHost.waitUntil(() -> server.countTo(latest) == 2, 5000));
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(page.getWindow().getDecorView(), "查看更多") != null, 5000));
        loadMore(page);
        // A count of 3 is the retry. The loop keeps the page parameter of the last matching
        // request, and the test requires it to still be 2 after the failed call.
        assertTrue(AppHost.waitUntil(() -> server.countTo(latest) == 3, 5000));
        String asked = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getPath().startsWith("/" + latest)) {
                asked = request.getRequestUrl().queryParameter("page");
            }
        }
        assertEquals("2", asked);
    }

    private static void loadMore(Activity page) {
        View more = AppHost.findText(page.getWindow().getDecorView(), "查看更多");
        assertNotNull(more);
        // Clicks the label's parent view rather than the text itself. The assertNotNull before it
        // turns a missing label into a plain assertion failure before the cast.
        AppHost.click((View) more.getParent());
    }
}
