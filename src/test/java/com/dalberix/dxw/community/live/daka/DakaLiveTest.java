/*
 * Tests for the big live page and the video live room. setUp stubs dxwapp/live/bigLive with one
 * live item in room r1, and lhbapp/msg/getUserRoomMsg with one free and one paid message. Some
 * tests replace the bigLive stub mid-test and then post a LoginSuccEvent on the bus to bring about
 * a reload. Waits check the server's request counts and the texts under the decor view.
 */
package com.dalberix.dxw.community.live.daka;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 大咖直播（/daka/zhibo）：请求 dxwapp/live/bigLive 显示直播标题和主播，互动区按 msg_param 拉取群聊消息
 * （lhbapp/msg/getUserRoomMsg）；付费消息对未订阅的用户只显示“......”。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DakaLiveTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // msg_param carries room_id r1, which the chat request must send. is_show_chat is 1 here;
        // the reload test sets it to 0.
        server.answer("dxwapp/live/bigLive", "{\"code\":10000,\"msg\":\"\",\"data\":{\"is_show_chat\":1,\"msg_param\":{\"room_id\":\"r1\"},"
                + "\"list\":[{\"id\":\"v1\",\"room_id\":\"r1\",\"type\":1,\"is_play\":1,\"title\":\"午间直播\",\"name\":\"午间直播\","
                + "\"live\":{\"live_status\":1,\"live_text\":\"直播中\"},\"author\":[{\"author_id\":\"5\",\"name\":\"短线王\"}]}]}}");
        // m1 is free. m2 has is_free 0 and is_sub 0, the case that must be shown locked.
        server.answer("lhbapp/msg/getUserRoomMsg", "{\"code\":10000,\"msg\":\"\",\"data\":{\"refresh_time\":0,\"list\":["
                + "{\"msg_id\":\"m1\",\"name\":\"短线王\",\"content\":\"今天先看戏\",\"is_free\":1,\"user_type\":2,\"time\":1},"
                + "{\"msg_id\":\"m2\",\"name\":\"短线王\",\"content\":\"付费的买点\",\"is_free\":0,\"is_sub\":0,\"user_type\":2,\"time\":2}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void liveShowsTitleAndTheRoomsMessagesWithPaidOnesLocked() {
        Activity page = AppHost.openRoute("/daka/zhibo", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "午间直播") != null, 5000));
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(decor).toString().contains("今天先看戏"), 5000));
        assertTrue(server.requestTo("lhbapp/msg/getUserRoomMsg").getPath().contains("room_id=r1"));
        // A locked message shows as the sender name, ": " and six dots, and its content must not
        // appear anywhere.
        assertTrue(AppHost.texts(decor).toString().contains("短线王: ......"));
        assertFalse(AppHost.texts(decor).toString().contains("付费的买点"));
        assertNotNull(AppHost.findText(decor, "短线王"));
    }

    @Test
    public void videoLiveRoomShowsItsTitle() {
        // The /zhibo route loads dxwapp/live/index rather than bigLive.
        server.answer("dxwapp/live/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"author_id\":\"5\",\"author_name\":\"短线王\","
                + "\"live_data\":{\"id\":\"v2\",\"room_id\":\"r2\",\"type\":1,\"is_play\":1,\"name\":\"收盘复盘\",\"title\":\"收盘复盘\"}}}");
        Activity page = AppHost.openRoute("/zhibo", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "收盘复盘") != null, 5000));
    }

    /**
     * The shared tail of a bigLive reply: the list plus the closing braces. It omits is_show_chat
     * and msg_param, and callers prepend the opening and any extra keys.
     */
    private static final String LIVE = "\"list\":[{\"id\":\"v1\",\"room_id\":\"r1\",\"type\":1,\"is_play\":1,\"name\":\"午间直播\","
            + "\"live\":{\"live_status\":1},\"author\":[{\"author_id\":\"5\",\"name\":\"短线王\"}]}]}}";

    @Test
    public void delayedLoginPromptStaysAwayOnceSignedIn() {
        AppHost.signOut();
        // login_promt with delay 3 asks for a prompt to the logged-out user after the first load.
        server.answer("dxwapp/live/bigLive", "{\"code\":10000,\"msg\":\"\",\"data\":{\"login_promt\":{\"title\":\"登录后参与互动\","
                + "\"button\":\"去登录\",\"delay\":3}," + LIVE);
        Activity page = AppHost.openRoute("/daka/zhibo", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "午间直播") != null, 5000));

        // The count is taken before login, so the reload can be told apart from the first load.
        int loads = server.countTo("dxwapp/live/bigLive");
        AppHost.signIn();
        // The reload stub has no login_promt.
        server.answer("dxwapp/live/bigLive", "{\"code\":10000,\"msg\":\"\",\"data\":{" + LIVE);
        BusProvider.getInstance().post(new LoginSuccEvent());
        // A count above loads means the event caused a second bigLive request.
        assertTrue(AppHost.waitUntil(() -> server.countTo("dxwapp/live/bigLive") > loads, 5000));
        // The short wait lets the reload's reply land. The 4000 ms idle then passes the 3 second
        // delay, so a prompt left scheduled by the first load would have appeared by now.
        AppHost.waitUntil(() -> false, 300);
        AppHost.idle(4000);
        // List contains matches only a view whose whole text is the prompt title.
        assertFalse(AppHost.texts(decor).contains("登录后参与互动"));
    }

    @Test
    public void reloadAfterLoginShowsTheReloadedPages() {
        Activity page = AppHost.openRoute("/daka/zhibo", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(decor).toString().contains("今天先看戏"), 5000));
        // is_show_chat becomes 0 and the item gains date 05-20. The page shows this as (05-20),
        // which proves the list was rebuilt from the reload.
        server.answer("dxwapp/live/bigLive", "{\"code\":10000,\"msg\":\"\",\"data\":{\"is_show_chat\":0,\"list\":[{\"id\":\"v1\","
                + "\"room_id\":\"r1\",\"type\":1,\"is_play\":1,\"title\":\"午间直播\",\"date\":\"05-20\",\"live\":{\"live_status\":1},\"author\":[{\"author_id\":\"5\",\"name\":\"短线王\"}]}]}}");
        BusProvider.getInstance().post(new LoginSuccEvent());
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "(05-20)") != null, 5000));
    }
}
