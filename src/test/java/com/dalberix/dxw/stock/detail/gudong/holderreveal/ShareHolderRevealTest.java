/*
 * Robolectric tests for the shareholder screen reached by route with a stock code. Each test
 * registers a canned detail response on the local stub server, opens the route, polls the decor
 * view for rendered text, then checks both the view and the request the screen sent. setUp starts
 * the server, marks the agreement as accepted and empties the activity stack before every test,
 * and tearDown stops the server so answers and recorded requests do not carry over.
 */
package com.dalberix.dxw.stock.detail.gudong.holderreveal;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.R;
import com.google.android.material.tabs.TabLayout;

import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 股东信息（作业 33）：路由 /gudong 打开股东揭秘，按个股代码请求，显示标题、股东户数和提示。 */
@RunWith(RobolectricTestRunner.class)
public class ShareHolderRevealTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void revealShowsTheHoldersOfTheStock() {
        // The holder list and table are left empty so that only the title, tips and holder-count
        // strings are asserted; code 10000 is the value every successful canned answer in these
        // tests carries.
        server.answer("dxwapp/gegu/guDongDetail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"十大流通股东\","
                + "\"tips\":\"数据来自定期报告\",\"holder_count_list\":{\"holder_count\":\"股东户数 12.3万\",\"holder_list\":[]},"
                + "\"list\":{\"head_info\":[],\"list\":[]}}}");
        Activity reveal = AppHost.openRoute("/gudong", new HashMap<>(Collections.singletonMap("code", "600519")));
        // The route has to resolve to this activity class, otherwise the later text checks would
        // be inspecting some other window.
        assertEquals(ShareHolderRevealActivity.class, reveal.getClass());

        // Loading is asynchronous, so the test polls for up to 5000 ms for the holder count before
        // the title check below, which does not wait.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(reveal.getWindow().getDecorView()).contains("股东户数 12.3万"), 5000));
        assertTrue(AppHost.texts(reveal.getWindow().getDecorView()).contains("十大流通股东"));
        // The code passed in the route parameters has to reach the request path as its code query
        // parameter.
        assertTrue(server.requestTo("dxwapp/gegu/guDongDetail").getPath().contains("code=600519"));
    }

    /** 服务器把第二个日期标为当前：页签停在它上面，点第一个日期按那个日期重新请求 */
    @Test
    public void timeTabsStartAtTheMarkedDateAndTheFirstDateLoads() {
        // The second tab carries current=1, so the screen should select index 1 rather than the
        // first tab, and each tab's v value is what goes back as the date parameter.
        server.answer("dxwapp/gegu/guDongDetail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"十大流通股东\","
                + "\"tab_list\":[{\"t\":\"2024-06-30\",\"v\":\"20240630\"},{\"t\":\"2024-03-31\",\"v\":\"20240331\",\"current\":1}],"
                + "\"list\":{\"head_info\":[],\"list\":[]}}}");
        Activity reveal = AppHost.openRoute("/gudong", new HashMap<>(Collections.singletonMap("code", "600519")));
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(reveal.getWindow().getDecorView(), "2024-06-30") != null, 5000));
        TabLayout times = reveal.findViewById(R.id.tb_filter_time);
        assertEquals(1, times.getSelectedTabPosition());

        // The test clicks the label's grandparent instead of the label itself, and the wait that
        // follows expects a new request carrying the first tab's v value as the date.
        AppHost.click((View) AppHost.findText(times, "2024-06-30").getParent().getParent());
        assertTrue(AppHost.waitUntil(() -> server.requests().stream()
                .anyMatch(r -> r.getPath().contains("guDongDetail") && r.getPath().contains("date=20240630")), 5000));
    }
}
