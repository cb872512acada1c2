/*
 * Checks the market tab's index list inside MainActivity and the separate market-list page. Routes
 * to /kp/3 are started with switchAllActivityByTag and the resulting intent is handed to the
 * running main, which then fetches dxwapp/zhishu/index. The second test reaches the index page
 * from the trade tab and checks that switching back refetches. The last test pages the market list
 * by tab type through dxwapp/zhishu/zhishuList, where a reload can add tabs.
 */
package com.dalberix.dxw.index;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 看盘 tab 的“指数”（/kp/3）：列出服务器给的指数，点一个打开它的详情；大盘列表（/dapan/list）按页请求。 */
@RunWith(RobolectricTestRunner.class)
public class IndexListTest {
    /**
     * One group with one index whose target is the native stock-detail route for its code, so
     * clicking the row must open StockDetailActivity.
     */
    private static final String INDICES = "{\"code\":10000,\"msg\":\"\",\"data\":{\"group_list\":[{\"title\":\"沪深指数\","
            + "\"list\":[{\"name\":\"上证指数\",\"price\":\"3200.12\",\"p_change\":\"0.52%\",\"zde\":\"16.5\","
            + "\"target\":{\"type\":\"native\",\"url\":\"/zixuan/0/gegu/detail\",\"param\":{\"code\":\"sh000001\"}}}]}]}}";

    private ApiServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // Kept because the routing tests deliver their intents to this instance and click its
        // bottom tabs.
        main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }


    @Test
    public void theIndicesAreListedAndOneOpensItsDetail() {
        server.answer("dxwapp/zhishu/index", INDICES);
        ActivitySwitchCenter.switchAllActivityByTag("/kp/3", null);
        // The route starts an intent; handing it to the existing main makes it switch tab instead
        // of opening a new screen.
        AppHost.deliverNextStartedTo(main);
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(main.getWindow().getDecorView(), "上证指数") != null, 5000));
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("3200.12"));

        View row = AppHost.findText(main.getWindow().getDecorView(), "上证指数");
        // Walks up from the text view to the first ancestor with a click listener, which is taken
        // as the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppHost.click(row);
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** 看盘已在默认子页面上建好、此时显示着交易，链接选中的指数在看盘显示后取数据；再从交易点回看盘，指数重新取数据 */
    @Test
    public void theLinkFromAnotherTabLoadsTheIndices() throws InterruptedException {
        server.answer("dxwapp/zhishu/index", INDICES);
        // The market tab is built first, then the trade tab is shown, so the route arrives while
        // market is hidden.
        AppHost.click(main.findViewById(R.id.tab_home_market));
        AppHost.click(main.findViewById(R.id.tab_home_trade));
        ActivitySwitchCenter.switchAllActivityByTag("/kp/3", null);
        AppHost.deliverNextStartedTo(main);
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(main.getWindow().getDecorView(), "上证指数") != null, 5000));

        // Baseline before switching tabs; going trade then market must raise it.
        int asked = server.countTo("dxwapp/zhishu/index");
        Thread.sleep(350); // 同一个 tab 300 ms 内的第二次点击被忽略
        AppHost.click(main.findViewById(R.id.tab_home_trade));
        AppHost.click(main.findViewById(R.id.tab_home_market));
        assertTrue(AppHost.waitUntil(() -> server.countTo("dxwapp/zhishu/index") > asked, 5000));
    }

    /**
     * Builds a zhishuList reply with the given tab entries and one fixed row; the tab marked act 1
     * is the one the reply presents as current.
     */
    private static String indexList(String tabs) {
        return "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"大盘\",\"tab_type\":[" + tabs + "],"
                + "\"list\":{\"head_info\":[{\"text\":\"名称\"},{\"text\":\"涨幅\"}],\"multi\":[\"1\",\"1\"],"
                + "\"list\":[[{\"text\":\"上证指数#sh000001\"},{\"text\":\"0.52%\"}]]}}}";
    }

    /** 大盘列表上文字以 title 开头的 tab，没有时返回 null */
    private static TabLayout.Tab tab(Activity page, String title) {
        // A prefix match, so a tab whose text continues after the title still matches.
        TabLayout tabs = page.findViewById(R.id.tb_stock_filter);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (String.valueOf(tabs.getTabAt(i).getText()).startsWith(title)) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    /** 大盘列表换 tab 后服务器多给了一个 tab：点这个新 tab 按它的 type 取数据 */
    @Test
    public void aTabThatAReloadAddsLoadsItsOwnList() {
        // First reply: two tabs, with hs marked act.
        server.answer("dxwapp/zhishu/zhishuList", indexList("{\"t\":\"沪深\",\"type\":\"hs\",\"act\":1},{\"t\":\"港股\",\"type\":\"hk\"}"));
        Activity page = AppHost.openRoute("/dapan/list", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> tab(page, "港股") != null, 5000));

        // Registered before the hk click so the reload that click triggers returns three tabs,
        // including us.
        server.answer("dxwapp/zhishu/zhishuList", indexList("{\"t\":\"沪深\",\"type\":\"hs\"},"
                + "{\"t\":\"港股\",\"type\":\"hk\",\"act\":1},{\"t\":\"美股\",\"type\":\"us\"}"));
        AppHost.click(tab(page, "港股").view);
        assertTrue(AppHost.waitUntil(() -> tab(page, "美股") != null, 5000));

        AppHost.click(tab(page, "美股").view);
        // Passes once any recorded zhishuList request asks for type=us, the new tab's own type.
        assertTrue(AppHost.waitUntil(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("zhishuList")
                && r.getPath().contains("type=us")), 5000));
    }
}
