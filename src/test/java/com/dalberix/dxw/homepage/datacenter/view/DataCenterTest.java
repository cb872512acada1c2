/*
 * Opens the data-center route with one group holding one entry, waits for the entry title and
 * group name to show, then clicks the first grid item. The started intent must target
 * NorthFundActivity, the screen behind the entry's action route.
 */
package com.dalberix.dxw.homepage.datacenter.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.fund.NorthFundActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 数据中心（/sjzx）：请求 event/index/datacenter，按组显示入口；点入口按它的页面路由打开（这里是北向资金）。 */
@RunWith(RobolectricTestRunner.class)
public class DataCenterTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void entriesShowByGroupAndOpenTheirPage() {
        // One group ("name") with its entries; each entry's action is the route used when it is
        // clicked.
        server.answer("event/index/datacenter", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"name\":\"资金数据\","
                + "\"list\":[{\"title\":\"北向资金\",\"action\":\"/beixiang/all\"}]}]}}");
        Activity page = AppHost.openRoute("/sjzx", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "北向资金") != null, 5000));
        assertNotNull(AppHost.findText(decor, "资金数据"));

        GridView grid = decor.findViewById(R.id.gv_data_center_adapter);
        // Position 0 is the only entry, and its child view exists once the text has shown.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Reads the intent the click started rather than a launched activity, so only the target
        // class is checked.
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(NorthFundActivity.class.getName(), next.getComponent().getClassName());
    }
}
