package com.dalberix.dxw.startmarket.transaction.view;

import android.app.Activity;

import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertTrue;

/** 板块异动（作业 44）：路由 /bankuai/yidong 请求异动事件（filter_type=yidong）并列出来。 */
@RunWith(RobolectricTestRunner.class)
public class EventTransactionTest {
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
    public void listsTheSectorMoves() {
        server.answer("event/index/yidong", "{\"code\":10000,\"msg\":\"\",\"data\":{\"item_list\":["
                + "{\"date\":\"2024-01-02\",\"time\":\"10:31\",\"title\":\"白酒板块快速拉升\",\"choice\":1}]}}");
        Activity moves = AppHost.openRoute("/bankuai/yidong", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(moves.getWindow().getDecorView()).contains("白酒板块快速拉升"), 5000));
        assertTrue(server.requestTo("event/index/yidong").getPath().contains("filter_type=yidong"));
    }
}
