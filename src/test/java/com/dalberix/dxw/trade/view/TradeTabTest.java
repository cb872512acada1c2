package com.dalberix.dxw.trade.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 交易（tab 4）：开户活动页请求 dxwapp/jiaoyi/activityList，显示开户状态和福利；未登录点“去交易”先去登录，
 * 登录后切到华西交易（券商 SDK 的替身页）。
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTabTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        server.answer("dxwapp/jiaoyi/activityList", "{\"code\":10000,\"msg\":\"\",\"data\":{"
                + "\"header\":{\"status_text\":\"已开户\",\"status_text2\":\"去交易\",\"help_text\":\"客服\",\"help_telephone\":\"95584\"},"
                + "\"huaxi_fuli\":{\"title\":\"开户福利\",\"time_desc\":\"5月31日截止\",\"event_desc\":\"送30天Level2\"}}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Activity openTradeTab() {
        Activity main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        AppHost.idle(400);
        AppHost.click(main.findViewById(R.id.tab_home_trade));
        View decor = main.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "已开户") != null, 5000));
        return main;
    }

    @Test
    public void tradeTabShowsAccountStatusAndWelfare() {
        AppHost.signOut();
        View decor = openTradeTab().getWindow().getDecorView();
        assertNotNull(AppHost.findText(decor, "开户福利"));
        assertNotNull(AppHost.findText(decor, "送30天Level2"));
        AppHost.click(AppHost.findText(decor, "去交易"));
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInGoTradeOpensHuaxiTradeThatShowsTheServersStopTips() {
        AppHost.signIn();
        server.answer("dxwapp/jiaoyi/tradeStatus", "{\"code\":10000,\"msg\":\"\",\"data\":{\"status\":0,\"tips\":\"交易系统维护中\"}}");
        Activity main = openTradeTab();
        AppHost.click(AppHost.findText(main.getWindow().getDecorView(), "去交易"));
        assertEquals(MainActivity.class.getName(), AppHost.deliverNextStartedTo(main).getComponent().getClassName());
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != null && AppHost.latestDialog().isShowing()
                && AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "交易系统维护中") != null, 5000));
    }

    @Test
    public void aRefreshWithoutTheHuaxiEventEndsItsCountdown() {
        AppHost.signOut();
        String header = "\"header\":{\"status_text\":\"已开户\",\"status_text2\":\"去交易\",\"help_text\":\"客服\",\"help_telephone\":\"95584\"},"
                + "\"huaxi_fuli\":{\"title\":\"开户福利\",\"time_desc\":\"5月31日截止\",\"event_desc\":\"送30天Level2\"}";
        server.answer("dxwapp/jiaoyi/activityList", "{\"code\":10000,\"msg\":\"\",\"data\":{" + header
                + ",\"huaxi_event\":{\"title\":\"华西开户有礼\",\"award_expire_time\":\"3\",\"event_desc\":{\"text\":\"奖励已到期\",\"color\":\"#999999\"}}}}");
        Activity main = openTradeTab();
        View decor = main.getWindow().getDecorView();
        assertNotNull(AppHost.findText(decor, "00时00分03秒后到期"));

        View page = AppHost.findText(decor, "已开户");
        while (!(page instanceof SmartRefreshLayout)) {
            page = (View) page.getParent();
        }
        View huaxiEvent = page.findViewById(R.id.vg_huaxi_event);
        server.answer("dxwapp/jiaoyi/activityList", "{\"code\":10000,\"msg\":\"\",\"data\":{" + header + "}}");
        ((SmartRefreshLayout) page).autoRefresh();
        assertTrue(AppHost.waitUntil(() -> server.countTo("dxwapp/jiaoyi/activityList") >= 2
                && huaxiEvent.getVisibility() == View.GONE, 5000));
        AppHost.idle(5000);
        assertEquals(View.GONE, huaxiEvent.getVisibility());
    }
}
