/*
 * Tests the floating in-app message after the app returns to the foreground. setUp registers the
 * foreground listener before any page opens, and opening a page triggers app/config/upinfo, whose
 * message_later_seconds sets when user/notice/zxfcMsg is fetched. The message view vg_window_float
 * is then added to the open page and its last_msg_id is saved under KeyLastAppMsgId. A click
 * routes by the message's param.
 */
package com.dalberix.dxw.app.floatmsg.wrap;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.device.ui.DeviceManagerActivity;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 站内消息：回到前台后按配置去 /user/notice/zxfcMsg 取消息，浮在当前页面顶上，点它打开消息的页面，记下消息 id。 */
@RunWith(RobolectricTestRunner.class)
public class AppMsgTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        ActivityStackManager.getInstance().clearActivities();
        AppHost.registerForeground();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void floatingMessageShowsOnThePageAndOpensItsTarget() {
        server.answer("app/config/upinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"message_later_seconds\":1}}");
        server.answer("user/notice/zxfcMsg", "{\"code\":10000,\"msg\":\"\",\"data\":{\"refresh_time\":60,\"message\":{"
                + "\"last_msg_id\":\"m-12\",\"wait_time\":10,\"name\":\"老张\",\"content\":\"新设备登录了你的账号\","
                + "\"param\":{\"type\":\"native\",\"url\":\"/wd/sbgl\"}}}}");
        Activity page = AppHost.openRoute("/wd/zhaohui_mima", null);
        assertTrue(AppHost.waitUntil(() -> server.requestTo("app/config/upinfo") != null, 5000));
        // message_later_seconds is 1, so once upinfo has been requested the test idles 1100 ms:
        // the one-second delay plus a 100 ms margin.
        AppHost.idle(1100);

        assertTrue(AppHost.waitUntil(() -> page.findViewById(R.id.vg_window_float) != null, 5000));
        View message = page.findViewById(R.id.vg_window_float);
        assertTrue(AppHost.texts(message).contains("新设备登录了你的账号"));
        // The id is already stored while the message is on screen, before any click.
        assertEquals("m-12", SPUtils.getString(page, "KeyLastAppMsgId"));

        AppHost.click(message);
        // param type native with url /wd/sbgl routes to the device-management page.
        assertEquals(DeviceManagerActivity.class, AppHost.launchNextStarted().getClass());
    }
}
