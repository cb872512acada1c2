/*
 * Covers the event list and the industry event detail with canned replies. Each test starts the
 * ApiServer and clears the activity stack. The list tests check the first page request, the jump
 * to login on code 10003, and that a load-more refused by the server asks for the same page again.
 * loginStarted drains the started intents looking for LoginActivity. loadMore scrolls the
 * XListView near its end and taps the row holding the more label.
 */
package com.dalberix.dxw.event;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.LoginActivity;

import okhttp3.mockwebserver.RecordedRequest;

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

/** 事件首页（作业 36）：路由 /bankuai/shijian/0 列出服务器给的行业事件；服务器要求登录（10003）时去登录。 */
@RunWith(RobolectricTestRunner.class)
public class EventHomeTest {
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

    /** 应用是否请求打开了登录页（之前可能还启动过别的页面） */
    private boolean loginStarted() {
        Intent next;
        // Every intent read here is consumed, so after a true result a later call sees only
        // activities started after it.
        while ((next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity()) != null) {
            // Intents without a component are skipped instead of being dereferenced.
            if (next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eventHomeListsTheEvents() {
        server.answer("dxwapp/event/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"item_list\":["
                + "{\"date\":\"2024-01-02\",\"time\":\"09:30\",\"title\":\"白酒板块提价预期升温\",\"choice\":1}]}}");
        Activity events = AppHost.openRoute("/bankuai/shijian/0", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(events.getWindow().getDecorView()).contains("白酒板块提价预期升温"), 5000));
        // The first load is expected to ask for page=1.
        assertTrue(server.requestTo("dxwapp/event/index").getPath().contains("page=1"));
    }

    @Test
    public void eventsThatNeedLoginSendTheUserToLogin() {
        AppHost.signOut();
        // Code 10003 with no data is the login-required answer, and the page must react by
        // starting LoginActivity.
        server.answer("dxwapp/event/index", "{\"code\":10003,\"msg\":\"请先登录\",\"data\":null}");
        AppHost.openRoute("/bankuai/shijian/0", new HashMap<>());
        assertTrue(AppHost.waitUntil(this::loginStarted, 5000));
    }

    @Test
    public void industryEventDetailShowsItsTitle() {
        // Two price entries and two stocks are sent so that the second row of each can be checked,
        // not only the first.
        server.answer("app/event/eventDetail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"base_info\":{\"title\":\"光伏装机超预期\","
                + "\"time\":\"2024-01-02 09:30\",\"zy_price\":[{\"t\":\"硅料\",\"v\":\"6万\"},{\"t\":\"组件\",\"v\":\"1元\"}]},"
                + "\"event\":{\"count\":2,\"list\":[{\"item_id\":\"1\",\"title\":\"前事一\"},{\"item_id\":\"2\",\"title\":\"前事二\"}]},"
                + "\"stock\":{\"list\":[{\"code\":\"600438\",\"name\":\"通威股份\"},{\"code\":\"601012\",\"name\":\"隆基绿能\"}]}}}");
        HashMap<String, String> params = new HashMap<>();
        params.put("item_id", "77");
        Activity detail = AppHost.openRoute("/bankuai/shijian/detail_hangye", params);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("光伏装机超预期"), 5000));
        // The item_id route param must reach the detail request as item_id=77.
        assertTrue(server.requestTo("app/event/eventDetail").getPath().contains("item_id=77"));
        // 标题在页面的滚动内容里
        assertNotNull(AppHost.findText(detail.findViewById(R.id.industry_xsview), "光伏装机超预期"));
        // 相关个股一只一行：第二只（隆基绿能）也有宽度
        AppHost.idle(100);
        assertTrue(((ViewGroup) detail.findViewById(R.id.ll_stocks)).getChildAt(1).getWidth() > 0);
    }

    /** 把列表滚到底，点底部的“查看更多” */
    private void loadMore(XListView list) {
        // Selecting count minus two brings the last rows and the footer into view. The click goes
        // to the label's parent row rather than to the text view.
        list.setSelection(list.getCount() - 2);
        AppHost.idle(100);
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(list, "查看更多") != null, 5000));
        AppHost.click((View) AppHost.findText(list, "查看更多").getParent());
    }

    @Test
    public void aLoadMoreTheServerRefusesIsAskedForAgain() {
        // Twenty items titled 事件0 to 事件19 fill the first reply. Only the first one gets no leading
        // comma, so the JSON array stays valid.
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            items.append(i == 0 ? "" : ",").append("{\"date\":\"2024-01-02\",\"time\":\"09:30\",\"title\":\"事件").append(i).append("\"}");
        }
        server.answer("dxwapp/event/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"item_list\":[" + items + "]}}");
        Activity events = AppHost.openRoute("/bankuai/shijian/0", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(events.getWindow().getDecorView()).contains("事件0"), 5000));
        XListView list = events.findViewById(R.id.xlv_home_event_emergency);

        // The refused reply has code 20001 and no data. The retry after it must still ask for page
        // 2.
        server.answer("dxwapp/event/index", "{\"code\":20001,\"msg\":\"服务繁忙\"}");
        loadMore(list);
        // Two requests so far: the initial load and the refused load-more.
        assertTrue(AppHost.waitUntil(() -> server.countTo("dxwapp/event/index") == 2, 5000));
        // Registered before the second load-more so the retry gets a successful reply.
        server.answer("dxwapp/event/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"item_list\":[{\"date\":\"2024-01-03\",\"title\":\"事件20\"}]}}");
        loadMore(list);
        assertTrue(AppHost.waitUntil(() -> server.countTo("dxwapp/event/index") == 3, 5000));
        // The loop keeps the page value of the last event request, which is the retry. A value of
        // 2 shows that the failed attempt did not advance the page counter.
        String asked = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getPath().startsWith("/dxwapp/event/index")) {
                asked = request.getRequestUrl().queryParameter("page");
            }
        }
        assertEquals("2", asked);
    }
}
