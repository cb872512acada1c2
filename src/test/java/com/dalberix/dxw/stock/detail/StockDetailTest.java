package com.dalberix.dxw.stock.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        server.answer("hangqing/stock/fenshi", "{\"code\":10000,\"msg\":\"\",\"data\":{\"t\":[1700000000],"
                + "\"zhutu\":{\"pre_close\":1668.4,\"left_line_list\":[{\"data\":[1688.5]}]},"
                + "\"pankou\":{\"a1_p\":1688.6,\"a1_v\":3,\"b1_p\":1688.5,\"b1_v\":5}}}");
        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        assertEquals(StockDetailActivity.class, detail.getClass());

        assertTrue(AppHost.waitUntil(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("贵州茅台"), 5000));
        assertTrue(AppHost.texts(detail.getWindow().getDecorView()).contains("1688.50"));
        assertTrue(server.requestTo("app/stock/info").getPath().contains("code=600519"));
        assertTrue(detail.findViewById(R.id.kv_view).getHeight() > 0);   // 分时图有高度
        assertFalse(detail.findViewById(R.id.vg_deals_title).isShown());   // 没有成交明细时不显示它的箭头

        // 分时图右侧的箭头（ic_arrow_inner）展开五档盘口：十档上下排开，卖1、买1 都有宽度
        ViewGroup chart = detail.findViewById(R.id.kv_view);
        for (int i = 0; i < chart.getChildCount(); i++) {
            View child = chart.getChildAt(i);
            if (child instanceof ImageView && ((ImageView) child).getDrawable() != null && Shadows.shadowOf(
                    ((ImageView) child).getDrawable()).getCreatedFromResId() == R.drawable.ic_arrow_inner) {
                AppHost.click(child);
            }
        }
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(detail.getWindow().getDecorView(), "买1") != null, 5000));
        AppHost.idle(100);
        assertTrue(((View) AppHost.findText(detail.getWindow().getDecorView(), "卖1").getParent()).getWidth() > 0);
        assertTrue(((View) AppHost.findText(detail.getWindow().getDecorView(), "买1").getParent()).getWidth() > 0);

        // 底部的交易按钮打开交易对话框，默认的实盘页给出买入、卖出、撤单
        server.answer("app/ad/getHuaxiPup", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        AppHost.click((android.view.View) AppHost.findText(detail.getWindow().getDecorView(), "交易").getParent());
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != null
                && AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "买入") != null, 5000));
    }
}
