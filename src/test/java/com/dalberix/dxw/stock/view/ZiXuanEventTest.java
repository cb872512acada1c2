/*
 * A Robolectric test for the watchlist events route. It signs in, clears the stack, answers the
 * event request with two category tabs and one event, and then waits until the event title and the
 * second tab label are on screen.
 */
package com.dalberix.dxw.stock.view;

import android.app.Activity;
import android.view.View;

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

/** 自选事件（作业 40）：路由 /zixuan/1 显示服务器给的分类标签和自选股的事件。 */
@RunWith(RobolectricTestRunner.class)
public class ZiXuanEventTest {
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
    public void showsTheEventsOfTheWatchlist() {
        // act 1 marks the first tab as the active one; the second tab has no flag, yet its label
        // must still be shown, and the single event carries choice 1.
        server.answer("dxwapp/event/zixuan", "{\"code\":10000,\"msg\":\"\",\"data\":{\"tab_type\":[{\"t\":\"全部\",\"type\":\"0\",\"act\":1},"
                + "{\"t\":\"重要\",\"type\":\"1\"}],\"item_list\":[{\"date\":\"2024-01-02\",\"time\":\"10:05\",\"title\":\"贵州茅台发布年度分红预案\",\"choice\":1}]}}");
        Activity events = AppHost.openRoute("/zixuan/1", new HashMap<>());
        View root = events.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("贵州茅台发布年度分红预案"), 5000));
        // This label comes only from the server's tab_type list, so finding it shows the tabs were
        // built from the response.
        assertTrue(AppHost.texts(root).contains("重要"));
    }
}
