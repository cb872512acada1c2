/*
 * Tests the market panorama page: its move list, its same-day refresh with paging, and the
 * neighbouring tabs in its ViewPager. setUp starts the mock server and the main activity. Each
 * test stubs app/stock/baopan through baopan, opens the page with openPanorama or through the test
 * screen, and waits for the first stock name. It then checks list texts, tab contents and the
 * paths of recorded requests.
 */
package com.dalberix.dxw.startmarket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.test.TestActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 市场全景（/quanjing）：盘中异动列表；同一天的刷新只带回新的异动，接在前面，下一次请求带上服务器给的翻页参数。 */
@RunWith(RobolectricTestRunner.class)
public class FullViewTest {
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

    /**
     * Builds a one-row market-move response for the given stock name. day and max_day are equal,
     * the same-day case, and next_request_param carries lastId, which the app is expected to send
     * back as last_id on its next request.
     */
    private static String baopan(String name, String lastId) {
        return "{\"code\":10000,\"msg\":\"\",\"data\":{\"day\":\"20240105\",\"min_day\":\"20230105\",\"max_day\":\"20240105\","
                + "\"refresh_time\":1,\"next_request_param\":{\"last_id\":\"" + lastId + "\"},"
                + "\"list\":[{\"name\":\"" + name + "\",\"desc\":\"火箭发射\",\"percent\":\"2.1%\",\"time\":\"10:01\"}]}}";
    }

    /**
     * Opens the panorama through the route table, launches the started activity and waits until
     * the move list shows the stock name stubbed before the call.
     */
    private Activity openPanorama() {
        ActivitySwitchCenter.switchAllActivityByTag("/quanjing", null);
        Activity page = AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.findViewById(R.id.vg_baopan)).contains("贵州茅台"), 5000));
        return page;
    }

    @Test
    public void theMarketMovesTheServerSendsAreListed() {
        server.answer("app/stock/baopan", baopan("贵州茅台", "9"));
        Activity page = openPanorama();
        assertTrue(AppHost.texts(page.findViewById(R.id.vg_baopan)).contains("火箭发射"));
        // Both the move list and the tab pager must be laid out with a non-zero height.
        assertTrue(page.findViewById(R.id.vg_baopan).getHeight() > 0 && page.findViewById(R.id.vp_paper).getHeight() > 0);
    }

    @Test
    public void aSameDayRefreshPutsTheNewMovesFirst() {
        server.answer("app/stock/baopan", baopan("贵州茅台", "9"));
        Activity page = openPanorama();
        // The second answer has a new stock name and last_id 10; its row should appear above the
        // earlier one.
        server.answer("app/stock/baopan", baopan("宁德时代", "10"));
        // Lets a second pass so a refresh can be sent before polling for the new row.
        AppHost.idle(1000);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.findViewById(R.id.vg_baopan)).contains("宁德时代"), 5000));
        List<String> texts = AppHost.texts(page.findViewById(R.id.vg_baopan));
        assertTrue(texts.toString(), texts.indexOf("宁德时代") < texts.indexOf("贵州茅台"));
        // The refresh request must carry last_id=9, the paging value from the first response.
        assertTrue(server.requests().stream().anyMatch(r -> r.getPath().startsWith("/app/stock/baopan") && r.getPath().contains("last_id=9")));
    }

    @Test
    public void theTestScreenOpensThePanoramaSettings() {
        server.answer("app/stock/baopan", baopan("贵州茅台", "9"));
        Activity test = AppHost.launch(TestActivity.class, new Intent(AppHost.app(), TestActivity.class));
        // The test screen's button opens the settings variant of the panorama, which is expected
        // to show the same move list and stay open.
        AppHost.click(test.findViewById(R.id.bt_full_view_setting));
        Activity page = AppHost.launchNextStarted();
        assertTrue(page instanceof FullViewSettingActivity);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.findViewById(R.id.vg_baopan)).contains("贵州茅台"), 5000));
        assertFalse(page.isFinishing());
    }

    @Test
    public void thePreloadedNeighbourTabShowsItsRowsWhenChosen() {
        server.answer("app/stock/baopan", baopan("贵州茅台", "9"));
        server.answer("bk/rank/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"last_time\":\"10:30\",\"list\":{"
                + "\"head_info\":[{\"text\":\"名称\"},{\"text\":\"涨幅\"}],\"multi\":[\"1\",\"1\"],"
                + "\"list\":[[{\"text\":\"半导体\"},{\"text\":\"3.2%\"}],[{\"text\":\"白酒\"},{\"text\":\"-1.1%\"}]]}}}");
        Activity page = openPanorama();
        // The condition never holds, so the call only spends its 500 ms and its result is ignored;
        // this gives the neighbour tab time to preload before it is chosen.
        AppHost.waitUntil(() -> false, 500);
        TabLayout tabs = page.findViewById(R.id.tb_layout);
        tabs.getTabAt(1).select();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.findViewById(R.id.vp_paper)).contains("白酒"), 5000));
        // The time filter inside the bottom bar must be visible once this tab is shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.vg_bottom).findViewById(R.id.vg_time_filter).getVisibility());
    }

    /** 翻到远处的 tab 再回到“板块”，它的页面重建后，筛选栏照常显示，点表头排序仍按这一列重新请求 */
    @Test
    public void aRebuiltTabKeepsItsFilterRowAndHeaderSort() {
        server.answer("app/stock/baopan", baopan("贵州茅台", "9"));
        // Adds a tab_type entry and makes the 涨幅 column sortable with sort key zf.
        server.answer("bk/rank/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"last_time\":\"10:30\",\"tab_type\":[{\"t\":\"行业板块\",\"type\":\"hy\"}],"
                + "\"list\":{\"head_info\":[{\"text\":\"名称\"},{\"text\":\"涨幅\",\"sort\":\"1\",\"sort_key\":\"zf\"}],\"multi\":[\"1\",\"1\"],"
                + "\"list\":[[{\"text\":\"半导体\"},{\"text\":\"3.2%\"}],[{\"text\":\"白酒\"},{\"text\":\"-1.1%\"}]]}}}");
        Activity page = openPanorama();
        ViewPager pager = page.findViewById(R.id.vp_paper);
        pager.setCurrentItem(1, false);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(pager).contains("白酒"), 5000));
        // Jumping to page 4 takes page 1 beyond ViewPager's default offscreen limit of one page,
        // so it leaves the pager and is rebuilt when page 1 is chosen again.
        pager.setCurrentItem(4, false);
        AppHost.idle(300);
        pager.setCurrentItem(1, false);
        // A second bk/rank/index request marks the rebuild, and the rows must show again as well.
        assertTrue(AppHost.waitUntil(() -> server.countTo("bk/rank/index") == 2 && AppHost.texts(pager).contains("白酒"), 5000));
        assertTrue(AppHost.texts(pager).contains("行业板块"));

        // A sortable header is shown with the ⇅ mark after its text; tapping it must re-request
        // with orderKey=zf.
        AppHost.click(AppHost.findText(pager, "涨幅 ⇅"));
        assertTrue(AppHost.waitUntil(() -> server.requests().stream()
                .anyMatch(r -> r.getPath().startsWith("/bk/rank/index") && r.getPath().contains("orderKey=zf")), 5000));
    }

    @Test
    public void theHeatTabShowsTheMarketHeatTheServerSends() {
        server.answer("app/stock/baopan", baopan("贵州茅台", "9"));
        // Heat value 72.9 with a text label; the page is expected to show the value as 72, without
        // the fraction.
        server.answer("dxwapp/dapan/hot", "{\"code\":10000,\"msg\":\"\",\"data\":{\"day\":\"20240105\",\"reflash_time\":0,"
                + "\"hot_info\":{\"hot_num\":72.9,\"yes_hot_num\":30,\"text\":\"情绪偏热\"},\"item_list\":[]}}");
        Activity page = openPanorama();
        ((TabLayout) page.findViewById(R.id.tb_layout)).getTabAt(4).select();
        View pager = page.findViewById(R.id.vp_paper);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(pager).contains("情绪偏热"), 5000));
        assertEquals("72", ((TextView) pager.findViewById(R.id.tv_market_hot_value)).getText().toString());
    }
}
