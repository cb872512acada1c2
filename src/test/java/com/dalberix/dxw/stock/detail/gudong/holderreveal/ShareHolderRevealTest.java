package com.dalberix.dxw.stock.detail.gudong.holderreveal;

import android.app.Activity;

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
        server.answer("dxwapp/gegu/guDongDetail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"十大流通股东\","
                + "\"tips\":\"数据来自定期报告\",\"holder_count_list\":{\"holder_count\":\"股东户数 12.3万\",\"holder_list\":[]},"
                + "\"list\":{\"head_info\":[],\"list\":[]}}}");
        Activity reveal = AppHost.openRoute("/gudong", new HashMap<>(Collections.singletonMap("code", "600519")));
        assertEquals(ShareHolderRevealActivity.class, reveal.getClass());

        assertTrue(AppHost.waitUntil(() -> AppHost.texts(reveal.getWindow().getDecorView()).contains("股东户数 12.3万"), 5000));
        assertTrue(AppHost.texts(reveal.getWindow().getDecorView()).contains("十大流通股东"));
        assertTrue(server.requestTo("dxwapp/gegu/guDongDetail").getPath().contains("code=600519"));
    }
}
