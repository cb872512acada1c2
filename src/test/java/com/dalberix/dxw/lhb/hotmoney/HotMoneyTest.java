/*
 * Exercises list pages opened by route on top of the main screen: hot-money net buys, department
 * ranks, same-city cells and the bangpai collection. openHotMoney registers a one-stock reply for
 * topbuy, opens the page, waits for the stock name to show, and two tests build on it.
 * dayRequested searches the recorded requests for a topbuy call with a given day query. The checks
 * cover shown texts, the selected tab, which paths were or were not requested, the next started
 * intent and the query parameters of re-requests.
 */
package com.dalberix.dxw.lhb.hotmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.lhb.salesdepartdetails.SalesDepartDetailActivity;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 一线游资净买入（/sy/yxyzjmr）：请求 lhbapp/stock/topbuy，显示当天的股票；点日期左箭头，带前一交易日（day）重新请求。
 * 榜派大全（/sy/bpdq）：营业部列表点表头，按那一列重新请求。
 */
@RunWith(RobolectricTestRunner.class)
public class HotMoneyTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Activity openHotMoney() {
        // The reply lists three trading days newest first, with day set to the first, so the
        // previous trading day is the second entry. The one stock row carries a name and a net-buy
        // value.
        server.answer("lhbapp/stock/topbuy", "{\"code\":10000,\"msg\":\"\",\"data\":{\"day\":\"20240517\","
                + "\"day_list\":[\"20240517\",\"20240516\",\"20240515\"],\"stock_list\":[{\"date\":\"2024-05-17\","
                + "\"list\":{\"head_info\":[{\"text\":\"名称\"},{\"text\":\"游资净买\"}],\"multi\":[\"1\",\"1\"],"
                + "\"list\":[[{\"text\":\"赛力斯\",\"code\":\"601127\"},{\"text\":\"2.3亿\"}]]}}]}}");
        Activity page = AppHost.openRoute("/sy/yxyzjmr", new HashMap<>());
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("赛力斯"), 5000));
        return page;
    }

    @Test
    public void hotMoneyBuysShowForTheDay() {
        Activity page = openHotMoney();
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("2.3亿"));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("2024-05-17"));
    }

    @Test
    public void leftArrowRequestsThePreviousTradingDay() {
        Activity page = openHotMoney();
        // Before the click no request may carry the previous day, so a later match can only come
        // from the arrow.
        assertNull(dayRequested("20240516"));

        // The page is expected to request topbuy again with day set to the next entry of day_list.
        AppHost.click(page.findViewById(R.id.iv_left));
        assertTrue(AppHost.waitUntil(() -> dayRequested("20240516") != null, 5000));
    }

    @Test
    public void departRanksRouteOpensItsTab() {
        // The trailing 2 in the route must select the active tab. The page must request activelist
        // and mark that tab selected, and the strong list must not have been requested.
        Activity page = AppHost.openRoute("/sy/yybbd/2", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/yyb/activelist") != null, 5000));
        assertTrue(page.findViewById(R.id.tv_depart_rank_active).isSelected());
        assertNull(server.requestTo("lhbapp/yyb/strong"));
    }

    /** 同城异地（/sy/tcxz）：格子没有颜色时照样显示，后面的格子也在 */
    @Test
    public void sameCityCellsWithoutAColorStillShow() {
        // The first cell has no color field and the second has one. Both values are checked, so a
        // missing color can neither hide its own cell nor stop the later cells from showing.
        server.answer("lhbapp/stock/samecity", "{\"code\":10000,\"msg\":\"\",\"data\":{\"url\":\"\",\"list\":[{\"head\":{\"date\":\"2024-05-17\"},"
                + "\"list\":[{\"stockInfo\":{\"name\":\"赛力斯\",\"zdf\":\"10.00%\",\"color\":\"#ff0000\"},"
                + "\"list\":[{\"name\":\"同城买入\",\"value\":\"1.2亿\"},{\"name\":\"异地买入\",\"value\":\"0.8亿\",\"color\":\"#ff0000\"}]}]}]}}");
        Activity page = AppHost.openRoute("/sy/tcxz", new HashMap<>());
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("赛力斯"), 5000));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("1.2亿"));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("0.8亿"));
    }

    private RecordedRequest dayRequested(String day) {
        for (RecordedRequest request : server.requests()) {
            // Compares the decoded day query parameter exactly, so a day that appears elsewhere in
            // the path does not match. Returns the first match, or null.
            if (request.getPath().startsWith("/lhbapp/stock/topbuy") && day.equals(request.getRequestUrl().queryParameter("day"))) {
                return request;
            }
        }
        return null;
    }

    /** 一次指数数据为空时指数栏收起；回到页面时有了数据，指数栏重新显示 */
    @Test
    public void theIndexBarShowsAgainWhenDataComesBack() {
        // An empty zs_list is registered before the page opens, so the first index load finds
        // nothing and the bar collapses.
        server.answer("app/stock/zhishu", "{\"code\":10000,\"msg\":\"\",\"data\":{\"zs_list\":[]}}");
        Activity page = openHotMoney();
        View bar = page.findViewById(R.id.vg_stock_pop);
        // The request must have happened as well, so a bar that is hidden only because loading has
        // not started does not pass.
        assertTrue(AppHost.waitUntil(() -> server.requestTo("app/stock/zhishu") != null && !bar.isShown(), 5000));

        server.answer("app/stock/zhishu", "{\"code\":10000,\"msg\":\"\",\"data\":{\"zs_list\":[{\"name\":\"上证指数\","
                + "\"price\":\"3200.12\",\"p_change\":\"0.52%\"}]}}");
        // Leaving the page and coming back must bring a new index request, now answered with one
        // row whose price must appear.
        AppHost.leaveAndComeBack(page);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("3200.12"), 5000));
    }

    /** 营业部榜单的最后一行（这里是唯一一行）点开营业部详情。 */
    @Test
    public void theLastDepartOfARankOpensItsDetail() {
        server.answer("lhbapp/yyb/activelist", "{\"code\":10000,\"msg\":\"\",\"data\":{\"url\":\"\",\"headList\":[],"
                + "\"list\":[{\"ratio\":\"1:1\",\"para\":{\"xiwei_id\":\"200\"},\"data\":[{\"v1\":\"宁波桑田路\"},{\"v1\":\"3次\"}]}]}}");
        Activity page = AppHost.openRoute("/sy/yybbd/2", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("宁波桑田路"), 5000));

        ListView list = page.findViewById(R.id.xlist_stock_last);
        View row = (View) AppHost.findText(list, "宁波桑田路").getParent();
        // Climbs from the text view up to the list's direct child, since performItemClick needs
        // that row view.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        // Adding the first visible position turns the row's slot among the visible children into
        // its list position.
        list.performItemClick(row, list.indexOfChild(row) + list.getFirstVisiblePosition(), 0);
        // Reads the intent Robolectric recorded for the next started activity and compares its
        // target class name.
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SalesDepartDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** 榜派大全（/sy/bpdq）：点营业部列表的“净买入”表头，列表按这一列重新请求 */
    @Test
    public void tappingAColumnHeaderAsksForTheListSortedByIt() {
        server.answer("lhbapp/yyb/bangpai", "{\"code\":10000,\"msg\":\"\",\"data\":{\"headText\":\"营业部\","
                + "\"bp_filter\":[{\"t\":\"知名游资\",\"v\":\"yz\",\"current\":\"1\"}],"
                + "\"headList\":[{\"listTitle\":\"营业部\"},{\"listTitle\":\"净买入\",\"orderKey\":\"jmr\"}],"
                + "\"list\":[{\"data\":[{\"v1\":\"华泰证券上海武定路\"},{\"v1\":\"1.2亿\"}]}]}}");
        Activity page = AppHost.openRoute("/sy/bpdq", null);
        // A header that has an orderKey is expected to show a ⇅ suffix. Waiting for that exact
        // text confirms the sortable header was drawn.
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(page.getWindow().getDecorView(), "净买入 ⇅") != null, 5000));

        AppHost.click(AppHost.findText(page.getWindow().getDecorView(), "净买入 ⇅"));
        // The re-request must keep bp=yz, taken from the bp_filter entry marked current, and add
        // orderKey=jmr with orderValue=desc after a single tap.
        assertTrue(AppHost.waitUntil(() -> server.requests().stream().anyMatch(r -> r.getPath().startsWith("/lhbapp/yyb/bangpai")
                && r.getPath().contains("bp=yz") && r.getPath().contains("orderKey=jmr") && r.getPath().contains("orderValue=desc")), 5000));
    }
}
