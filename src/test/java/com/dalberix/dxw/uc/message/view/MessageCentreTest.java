/*
 * Exercises two message screens against canned ApiServer answers, with a fresh activity stack,
 * server and signed-in user for every test. For the notice centre, the tests check several things.
 * The day-grouped list must render. last_msg_time must be stored and sent back as last_time on the
 * next open. Choosing a filter from the title popup must reload page 1 with that type. A failed
 * request must show its status in a toast. The home bell must start NoticeCenterActivity. For the
 * consultation list, opening an item starts the chat screen, and returning to the list re-requests
 * that item's unread count by its uid and shows the new count.
 */
package com.dalberix.dxw.uc.message.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 消息中心（/sy/xxzx）：消息按天来自 /user/notice/msgList，记下最后的消息时间，点标题按类型筛选；请求失败时提示。
 * 咨询消息（/zixun/list）：点开一条咨询，回来时重新取它的未读数。
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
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
    public void noticeCentreShowsTheMessagesAndFiltersByType() {
        // Two filter entries, with the first marked current; the second has v "sys", which the
        // filter step later expects as the type parameter.
        server.answer("user/notice/msgList", "{\"code\":10000,\"msg\":\"\",\"data\":{\"last_msg_time\":\"1715300000\","
                + "\"filter_type\":[{\"t\":\"全部\",\"v\":\"\",\"current\":1},{\"t\":\"系统通知\",\"v\":\"sys\"}],"
                + "\"list\":[{\"date\":\"05-10\",\"list\":[{\"msg_type\":\"异动提醒\",\"time\":\"09:30\",\"content\":{\"text\":\"贵州茅台 快速拉升\"}}]}]}}");
        Activity page = AppHost.openRoute("/sy/xxzx", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("贵州茅台 快速拉升"), 5000));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("异动提醒"));
        // The page stores last_msg_time under KeyMessageLastTime; the last test depends on this
        // value coming back as last_time.
        assertEquals("1715300000", SPUtils.getString(page, "KeyMessageLastTime"));

        // Tapping the title opens the filter popup, whose ListView holds one row per filter_type
        // entry.
        AppHost.click(page.findViewById(R.id.tv_title));
        PopupWindow filter = Shadows.shadowOf(AppHost.app()).getLatestPopupWindow();
        ListView types = filter.getContentView().findViewById(R.id.lv_msg_center_filter);
        // A short idle lets the popup's list lay out its rows before a row is searched for.
        AppHost.idle(50);
        // Clearing here means requestTo below can only match the reload caused by the filter
        // choice.
        server.requests().clear();
        // The click goes to the row, the parent of the label, rather than to the TextView itself.
        AppHost.click((View) AppHost.findText(types, "系统通知").getParent());
        assertTrue(AppHost.waitUntil(() -> server.requestTo("user/notice/msgList") != null, 5000));
        RecordedRequest request = server.requestTo("user/notice/msgList");
        // The chosen entry's v is sent as type, and paging restarts at 1.
        assertEquals("sys", request.getRequestUrl().queryParameter("type"));
        assertEquals("1", request.getRequestUrl().queryParameter("page"));
    }

    @Test
    public void theHomeBellOpensTheNoticeCentre() {
        Activity main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        View bell = main.findViewById(R.id.iv_home_notice);
        // Drains every activity start queued while MainActivity was launching, so the next read
        // returns only what the bell starts.
        while (Shadows.shadowOf(AppHost.app()).getNextStartedActivity() != null) {
            // 启动时打开的页面不算
        }
        // The click goes to the bell icon's parent.
        AppHost.click((View) bell.getParent());
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(NoticeCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedRequestShowsTheErrorMessage() {
        // No answer is registered for msgList in this test, and the test expects the toast to
        // carry the status 404.
        AppHost.openRoute("/sy/xxzx", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> "请求失败 404".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void anOpenedConsultationGetsItsUnreadCountAgainOnReturn() {
        // One consultation with msg_count 3 whose param routes natively to the chat route with uid
        // 9.
        server.answer("lhbapp/msg/zixuancentre", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"name\":\"张老师\",\"content\":\"明天见\","
                + "\"msg_count\":\"3\",\"param\":{\"type\":\"native\",\"url\":\"/sy/xxzx/kfzx\",\"param\":{\"uid\":\"9\"}}}]}}");
        Activity page = AppHost.openRoute("/zixun/list", new HashMap<>());
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("张老师"), 5000));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("3"));

        AppHost.click((View) AppHost.findText(page.getWindow().getDecorView(), "张老师").getParent());
        assertEquals(CallCenterActivity.class.getName(),
                Shadows.shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        // Registered before returning, so the refresh triggered on resume gets a count of 0.
        server.answer("lhbapp/msg/getNotReadNum", "{\"code\":10000,\"msg\":\"\",\"data\":{\"msg_count\":\"0\"}}");
        AppHost.leaveAndComeBack(page);
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/msg/getNotReadNum") != null, 5000));
        // The uid comes from the param of the item that was opened.
        assertEquals("9", server.requestTo("lhbapp/msg/getNotReadNum").getRequestUrl().queryParameter("uid"));
        // Passes once the refreshed count 0 is rendered.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("0"), 5000));
    }

    @Test
    public void theLastMessageTimeIsSentWhenTheCentreOpensAgain() {
        server.answer("user/notice/msgList", "{\"code\":10000,\"msg\":\"\",\"data\":{\"last_msg_time\":\"1715300000\","
                + "\"list\":[{\"date\":\"05-10\",\"list\":[{\"msg_type\":\"异动提醒\",\"time\":\"09:30\",\"content\":{\"text\":\"贵州茅台 快速拉升\"}}]}]}}");
        Activity first = AppHost.openRoute("/sy/xxzx", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(first.getWindow().getDecorView()).contains("贵州茅台 快速拉升"), 5000));
        // On the first open no time has been stored yet, so no last_time parameter is sent.
        assertNull(server.requestTo("user/notice/msgList").getRequestUrl().queryParameter("last_time"));

        // The same route is opened a second time in this test so the page reads the time stored by
        // the first open.
        server.requests().clear();
        AppHost.openRoute("/sy/xxzx", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> server.requestTo("user/notice/msgList") != null, 5000));
        assertEquals("1715300000", server.requestTo("user/notice/msgList").getRequestUrl().queryParameter("last_time"));
    }
}
