/*
 * Robolectric tests for the stock comment screen reached by route, which lists comments and the
 * weekly bidding table. Before each test, setUp clears the stack and registers the shared INDEX
 * answer. Each test then fixes the login state, opens the route, waits for text and clicks the bid
 * button. The test then checks which activity was started: the bid page when the user is signed
 * in, and the login page when signed out.
 */
package com.dalberix.dxw.stock.stockcomment.view;

import android.app.Activity;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.stock.bid.StockBidActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 个股点评（作业 35）：路由 /sy/ggdp 列出点评和本周竞标；登录后点“我要竞标”进入现金竞标页，未登录时去登录。
 */
@RunWith(RobolectricTestRunner.class)
public class StockCommentTest {
    /**
     * The head holds the bidding table, with title_list as column headers and bid_list as rows,
     * and enquiry_list holds the comments; both tests reuse this answer.
     */
    static final String INDEX = "{\"code\":10000,\"msg\":\"\",\"data\":{\"head\":{\"title\":\"本周竞标\",\"status\":\"1\","
            + "\"title_list\":[\"排名\",\"用户\",\"出价\"],\"bid_list\":[[\"1\",\"老王\",\"50\"]]},"
            + "\"enquiry_list\":[{\"item_id\":\"11\",\"code\":\"600519\",\"name\":\"贵州茅台\",\"date\":\"2024-01-02\",\"pay\":\"1\"}]}}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        ActivityStackManager.getInstance().clearActivities();
        server.answer("lhbapp/bid/cashindex", INDEX);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void listsCommentsAndOpensBidding() {
        // Signing in happens before the route opens, so the screen starts in the signed-in state
        // that leads to the bid page.
        AppHost.signIn();
        Activity comments = AppHost.openRoute("/sy/ggdp", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(comments.getWindow().getDecorView()).contains("贵州茅台"), 5000));
        assertTrue(AppHost.texts(comments.getWindow().getDecorView()).contains("老王"));
        // 点评列表在可上拉加载的滚动内容里
        assertNotNull(AppHost.findText(comments.findViewById(R.id.xsv_stock_comment), "贵州茅台"));

        AppHost.click(comments.findViewById(R.id.btn_jingbiao));
        assertEquals(StockBidActivity.class, AppHost.launchNextStarted().getClass());
        // The bid page is expected to load its own data from cashplay once it has been created.
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/bid/cashplay") != null, 5000));
    }

    @Test
    public void biddingAsksALoggedOutUserToLogIn() {
        // Signing out explicitly keeps this test independent of any login state left over from
        // other tests.
        AppHost.signOut();
        Activity comments = AppHost.openRoute("/sy/ggdp", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(comments.getWindow().getDecorView()).contains("我要竞标"), 5000));

        AppHost.click(comments.findViewById(R.id.btn_jingbiao));
        assertEquals(LoginActivity.class, AppHost.launchNextStarted().getClass());
    }
}
