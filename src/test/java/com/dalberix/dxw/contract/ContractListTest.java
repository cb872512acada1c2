/*
 * Verifies the my-contracts page. setUp clears the activity stack, starts the ApiServer and signs
 * in before any route opens. The test feeds two contracts, one of type 2 and one of type 1 that
 * carries a native target. It checks that both states are shown and that tapping the pending one
 * starts its target page.
 */
package com.dalberix.dxw.contract;

import android.app.Activity;
import android.content.Intent;

import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.pay.order.OrderListActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的合同（/wd/wdht）：合同来自 /user/center/myContract；已签的只显示“已签名”，待签的点“待签名”去签。 */
@RunWith(RobolectricTestRunner.class)
public class ContractListTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        ActivityStackManager.getInstance().clearActivities();
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void contractsShowTheirStateAndAnUnsignedOneOpensSigning() {
        // The type 2 entry is the one expected to show the signed label. The type 1 entry is the
        // pending one, and it alone has a param, whose native url /wd/wddd is what the later click
        // must open.
        server.answer("user/center/myContract", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"title\":\"投顾服务协议\",\"type\":2,\"date\":\"2024-03-01\"},"
                + "{\"title\":\"风险揭示书\",\"type\":1,\"date\":\"2024-05-01\",\"param\":{\"type\":\"native\",\"url\":\"/wd/wddd\"}}]}}");
        Activity page = AppHost.openRoute("/wd/wdht", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("风险揭示书"), 5000));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("已签名"));

        // No wait follows the click: the next started intent is read straight from the shadow
        // application. The page therefore has to start the target during the click itself.
        AppHost.click(AppHost.findText(page.getWindow().getDecorView(), "待签名"));
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        // Matching OrderListActivity shows that the route /wd/wddd from the contract's param
        // resolved to that class.
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
    }
}
