package com.dalberix.dxw.stock.detail;

import android.app.Activity;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 个股详情（作业 31）：从任意列表 switchToStockDetail 打开，页头显示服务器给的名称和现价。 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void detailShowsTheQuoteTheServerSends() {
        server.answer("app/stock/info", "{\"code\":10000,\"msg\":\"\",\"data\":{\"stock_info\":{\"code\":\"600519\","
                + "\"name\":\"贵州茅台\",\"price\":1688.5,\"price_change\":20.1,\"p_change\":1.2}}}");
        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        assertEquals(StockDetailActivity.class, detail.getClass());

        assertTrue(AppHost.waitUntil(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("贵州茅台"), 5000));
        assertTrue(AppHost.texts(detail.getWindow().getDecorView()).contains("1688.50"));
        assertTrue(server.requestTo("app/stock/info").getPath().contains("code=600519"));
        assertTrue(detail.findViewById(R.id.kv_view).getHeight() > 0);   // 分时图有高度

        // 底部的交易按钮打开交易对话框，默认的实盘页给出买入、卖出、撤单
        server.answer("app/ad/getHuaxiPup", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        AppHost.click((android.view.View) AppHost.findText(detail.getWindow().getDecorView(), "交易").getParent());
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != null
                && AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "买入") != null, 5000));
    }
}
