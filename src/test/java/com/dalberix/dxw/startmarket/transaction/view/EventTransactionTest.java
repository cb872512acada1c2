/*
 * Tests the sector-move list opened at route /bankuai/yidong against canned answers from the event
 * index endpoint. setUp starts the mock server, marks consent and empties the activity stack, so
 * each test opens the route on its own. The tests cover the first load and its filter_type, paging
 * after a refused load-more, a row whose first head item is blank, and tapping a row that follows
 * one without a stock code. The loadMore helper scrolls the list and taps its footer for the
 * paging test.
 */
package com.dalberix.dxw.startmarket.transaction.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.cache.StockCacheManager;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 板块异动（作业 44）：路由 /bankuai/yidong 请求异动事件（filter_type=yidong）并列出来。 */
@RunWith(RobolectricTestRunner.class)
public class EventTransactionTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // Clearing the stack keeps activities left by an earlier test out of the way of the ones
        // opened here.
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void listsTheSectorMoves() {
        server.answer("event/index/yidong", "{\"code\":10000,\"msg\":\"\",\"data\":{\"item_list\":["
                + "{\"date\":\"2024-01-02\",\"time\":\"10:31\",\"title\":\"白酒板块快速拉升\",\"choice\":1}]}}");
        Activity moves = AppHost.openRoute("/bankuai/yidong", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(moves.getWindow().getDecorView()).contains("白酒板块快速拉升"), 5000));
        assertTrue(server.requestTo("event/index/yidong").getPath().contains("filter_type=yidong"));
    }

    /** 被服务器拒绝的“查看更多”之后，再点一次要的还是第 2 页，不跳过一页。 */
    @Test
    public void aLoadMoreTheServerRefusesIsAskedForAgain() {
        String path = "event/index/yidong";
        StringBuilder items = new StringBuilder();
        // Builds twenty rows titled 异动0 through 异动19; only the first item gets no leading comma,
        // so the JSON array stays valid.
        for (int i = 0; i < 20; i++) {
            items.append(i == 0 ? "" : ",").append("{\"date\":\"2024-01-02\",\"time\":\"10:31\",\"title\":\"异动").append(i).append("\"}");
        }
        server.answer(path, "{\"code\":10000,\"msg\":\"\",\"data\":{\"item_list\":[" + items + "]}}");
        Activity moves = AppHost.openRoute("/bankuai/yidong", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(moves.getWindow().getDecorView()).contains("异动0"), 5000));
        AppHost.idle(200);
        // Takes the request count after the first load as the baseline: loaded + 1 is expected
        // after the refused load-more, and loaded + 2 after the retry.
        int loaded = server.countTo(path);
        XListView list = moves.findViewById(R.id.xlv_home_event_transaction);

        // The next load-more gets a code other than the 10000 used by the successful answers; per
        // the method comment, the page treats it as a refusal.
        server.answer(path, "{\"code\":20001,\"msg\":\"服务繁忙\"}");
        loadMore(list);
        assertTrue(AppHost.waitUntil(() -> server.countTo(path) == loaded + 1, 5000));
        server.answer(path, "{\"code\":10000,\"msg\":\"\",\"data\":{\"item_list\":[{\"date\":\"2024-01-03\",\"title\":\"异动20\"}]}}");
        loadMore(list);
        assertTrue(AppHost.waitUntil(() -> server.countTo(path) == loaded + 2, 5000));
        // Walks every recorded request and keeps the page parameter of the last one to the path,
        // which is the retry. The first load was page 1 and the refused call asked for page 2. If
        // that refusal had still advanced the page counter, this value would read 3 instead of 2.
        String asked = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getPath().startsWith("/" + path)) {
                asked = request.getRequestUrl().queryParameter("page");
            }
        }
        assertEquals("2", asked);
    }

    /** 把列表滚到底，点底部的“查看更多” */
    private void loadMore(XListView list) {
        // Selecting a position near the end scrolls the list so the footer row is laid out and its
        // text can be found.
        list.setSelection(list.getCount() - 2);
        AppHost.idle(100);
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(list, "查看更多") != null, 5000));
        // The click goes to the text's parent, the view that takes the tap.
        AppHost.click((View) AppHost.findText(list, "查看更多").getParent());
    }

    /** 一行的标题头里第一项没有文字、后面还有一项：这一行照样显示后面那项，列表不崩。 */
    @Test
    public void aRowWhoseFirstHeadIsEmptyStillShows() {
        server.answer("event/index/yidong", "{\"code\":10000,\"msg\":\"\",\"data\":{\"item_list\":["
                + "{\"date\":\"2024-01-02\",\"time\":\"10:31\",\"title\":\"白酒板块快速拉升\","
                + "\"head_list\":[{\"t\":\"\"},{\"t\":\"白酒\"}]}]}}");
        Activity moves = AppHost.openRoute("/bankuai/yidong", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(moves.getWindow().getDecorView()).contains("白酒板块快速拉升"), 5000));
        // The blank first head item still produces the separator, so the row reads " | 白酒". This
        // proves the second item is rendered and the list did not fail on the empty first one.
        assertTrue(AppHost.texts(moves.getWindow().getDecorView()).contains(" | 白酒"));
    }

    /** 前面有一行没有股票代码时，点后面那行打开的是这一行的股票。 */
    @Test
    public void tappingARowAfterOneWithoutACodeOpensItsStock() {
        // The first row has no param at all, so it carries no stock code; tapping the second row
        // must still open 600519.
        server.answer("event/index/yidong", "{\"code\":10000,\"msg\":\"\",\"data\":{\"item_list\":["
                + "{\"date\":\"2024-01-02\",\"time\":\"10:31\",\"title\":\"白酒板块快速拉升\"},"
                + "{\"date\":\"2024-01-02\",\"time\":\"10:35\",\"title\":\"贵州茅台快速拉升\","
                + "\"param\":{\"code\":\"600519\",\"name\":\"贵州茅台\"}}]}}");
        Activity moves = AppHost.openRoute("/bankuai/yidong", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(moves.getWindow().getDecorView(), "贵州茅台快速拉升") != null, 5000));
        View row = AppHost.findText(moves.getWindow().getDecorView(), "贵州茅台快速拉升");
        // Climbs from the title text to the row view that owns the click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppHost.click(row);
        // Skips any other activity starts until the stock detail one appears; if none matches,
        // next ends as null and the assertion below fails.
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        while (next != null && !StockDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        }
        assertNotNull(next);
        // The detail intent carries an int key into the stock cache and an index into that cached
        // list. Both are resolved here, so an index that does not match the cached list's order
        // fails even if a detail page did open.
        List<StockBase> stocks = StockCacheManager.getInsance().get(next.getIntExtra("STOCK_LIST", 0));
        assertEquals("600519", stocks.get(next.getIntExtra("STOCK_INDEX", -1)).code);
    }
}
