/*
 * Robolectric tests for adding a stock to the watchlist from the stock detail page. setUp signs
 * in, clears the stack and answers the stock-info request with is_zx set to 0. Each test starts
 * the detail page through ActivitySwitchCenter and builds the started activity with
 * launchNextStarted. It then waits for the add label, clicks the add view and checks either the
 * request and the label or a fresh watchlist fetch.
 */
package com.dalberix.dxw.stock.modifyoptional;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** 加自选（作业 39）：个股详情底部点“加自选”，发出 dxwapp/zixuan/add，成功后按钮变为已加入的样子，打开着的自选列表重新拉取。 */
@RunWith(RobolectricTestRunner.class)
public class OperateOptionalTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        ActivityStackManager.getInstance().clearActivities();
        // The stock-info answer is shared by both tests, and with is_zx at 0 the detail page is
        // expected to show the add label that the tests wait for.
        server.answer("app/stock/info", "{\"code\":10000,\"msg\":\"\",\"data\":{\"stock_info\":{\"code\":\"600519\",\"name\":\"贵州茅台\",\"is_zx\":0}}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void addingFromTheDetailSendsTheCodeAndMarksTheStockAdded() {
        server.answer("dxwapp/zixuan/add", "{\"code\":10000,\"msg\":\"\",\"data\":{\"succ_code\":10000}}");
        // Switching only starts an intent, so the next line is needed to create the detail
        // activity the test interacts with.
        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        View root = detail.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("加自选"), 5000));

        AppHost.click(detail.findViewById(R.id.vg_add_stock));
        // The add label disappearing is what signals that the button has switched to its added
        // state.
        assertTrue(AppHost.waitUntil(() -> !AppHost.texts(root).contains("加自选"), 5000));
        // The add request is form-encoded, so the stock code shows up as code=600519 in the body.
        assertTrue(server.requestTo("dxwapp/zixuan/add").getBody().readUtf8().contains("code=600519"));
    }

    @Test
    public void addingAStockReloadsTheOpenWatchlist() {
        server.answer("dxwapp/zixuan/add", "{\"code\":10000,\"msg\":\"\",\"data\":{\"succ_code\":10000}}");
        server.answer("dxwapp/zixuan/list", "{\"code\":10000,\"msg\":\"\",\"data\":{\"is_all_data\":1,\"stock_list\":{\"head_info\":[],\"list\":[]}}}");
        // The main activity is launched directly, and the 500 ms idle lets it settle before the
        // watchlist tab is clicked.
        Activity main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        AppHost.idle(500);
        AppHost.click(main.findViewById(R.id.tab_home_zixuan));
        // Exactly one list fetch after the tab opens gives a baseline, so a count of two or more
        // later can only come from the add action.
        assertTrue(AppHost.waitUntil(() -> server.countTo("dxwapp/zixuan/list") == 1, 5000));

        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("加自选"), 5000));
        AppHost.click(detail.findViewById(R.id.vg_add_stock));
        // Using at least two rather than exactly two tolerates extra refreshes while still proving
        // a reload happened.
        assertTrue(AppHost.waitUntil(() -> server.countTo("dxwapp/zixuan/list") >= 2, 5000));
    }
}
