package com.dalberix.dxw.simulatetrading.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dalberix.dxw.R;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 模拟交易的规则：买入先确认再发委托并刷新买入页；委托被拒时显示原因；未登录点买入去登录；重置账户确认后发重置并刷新首页。 */
@RunWith(RobolectricTestRunner.class)
public class SimulateOrderTest {
    private static final String BUY = "{\"code\":10000,\"msg\":\"\",\"data\":{\"refresh_time\":0,\"balance\":100000,"
            + "\"pankou\":{\"code\":\"600519\",\"name\":\"贵州茅台\",\"price\":10.5,\"pre_close\":10.0},"
            + "\"data\":{\"price_change_unit\":0.01,\"num_change_unit\":100,\"policy_group_max_num\":5,"
            + "\"policy_group_list\":[{\"id\":\"g1\",\"name\":\"默认策略\",\"current\":1}]}}}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        server.answer("dxwapp/Mocktrading/index", SimulateTradeTest.INDEX);
        server.answer("dxwapp/mocktrading/buy", BUY);
        server.answer("dxwapp/mocktrading/weituoBuy", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Activity openBuyWithVolume(String volume) {
        Map<String, String> params = new HashMap<>();
        params.put("code", "600519");
        params.put("name", "贵州茅台");
        Activity page = AppHost.openRoute("/mocktrading/buy", params);
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "可买 9500股") != null, 5000));
        ((EditText) page.findViewById(R.id.et_volumn)).setText(volume);
        AppHost.click(buyButton(decor));
        return page;
    }

    @Test
    public void confirmedBuySendsTheOrderAndReloads() {
        AppHost.signIn();
        Activity page = openBuyWithVolume("200");
        assertTrue(AppHost.findText(page.getWindow().getDecorView(), "买5") != null);   // 一档一行，十档都在盘口列表里
        Dialog confirm = AppHost.latestDialog();
        AppHost.click(AppHost.findText(confirm.getWindow().getDecorView(), "确认买入"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/mocktrading/weituoBuy") != null, 5000));
        RecordedRequest order = server.requestTo("dxwapp/mocktrading/weituoBuy");
        String body = order.getBody().readUtf8();
        for (String field : new String[]{"code=600519", "price=10.50", "volume=200", "group_id=g1"}) {
            assertTrue(body, body.contains(field));
        }
        assertTrue(AppHost.waitUntil(() -> server.requests().indexOf(order) < lastIndexOf("dxwapp/mocktrading/buy"), 5000));
    }

    @Test
    public void buyWhenLoggedOutOpensLogin() {
        AppHost.signOut();
        openBuyWithVolume("200");
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.requestTo("dxwapp/mocktrading/weituoBuy"));
    }

    @Test
    public void rejectedOrderShowsTheServersReason() {
        AppHost.signIn();
        server.answer("dxwapp/mocktrading/weituoBuy", "{\"code\":10001,\"msg\":\"可用资金不足\",\"data\":{}}");
        openBuyWithVolume("200");
        AppHost.click(AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "确认买入"));
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != null
                && AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "可用资金不足") != null, 5000));
        assertTrue(AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "委托失败") != null);
    }

    @Test
    public void confirmedResetSendsTheResetAndReloadsTheOverview() {
        AppHost.signIn();
        server.answer("dxwapp/mocktrading/resetTrade", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        Activity page = AppHost.openRoute("/mocktrading", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "模拟账户A") != null, 5000));
        AppHost.click(decor.findViewById(R.id.tv_reset));
        AppHost.click(AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/mocktrading/resetTrade") != null, 5000));
        assertTrue(AppHost.waitUntil(() -> lastIndexOf("dxwapp/Mocktrading/index")
                > server.requests().indexOf(server.requestTo("dxwapp/mocktrading/resetTrade")), 5000));
    }

    /** 买入页的“买入”按钮（卖出页用同一个 id，显示“卖出”） */
    private static View buyButton(View view) {
        if (view.getId() == R.id.tv_buy && "买入".equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = buyButton(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int lastIndexOf(String path) {
        int last = -1;
        for (int i = 0; i < server.requests().size(); i++) {
            if (server.requests().get(i).getPath().startsWith("/" + path + "?")) {
                last = i;
            }
        }
        return last;
    }
}
