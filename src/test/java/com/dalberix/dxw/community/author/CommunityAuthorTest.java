/*
 * One test opens the author route with author_id 5 against a stubbed community/topic/authornew
 * reply. It first waits for the author's name, so the reply has been bound. It then checks that
 * the id went into the request path and that the intro and fan count are shown.
 */
package com.dalberix.dxw.community.author;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 作者主页（/author）：带作者 id 请求 community/topic/authornew，头部显示作者名、简介和粉丝数。 */
@RunWith(RobolectricTestRunner.class)
public class CommunityAuthorTest {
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
    public void authorPageShowsTheAuthor() {
        // fans_num is the number 1200, and the page is expected to show it as 1200粉丝. The one feed
        // item also has the name 短线王, so the name wait can match either the header or the item.
        server.answer("community/topic/authornew", "{\"code\":10000,\"msg\":\"\",\"data\":{\"author_id\":\"5\",\"name\":\"短线王\","
                + "\"intro\":\"十年老股民\",\"fans_num\":1200,\"filter_type\":[{\"t\":\"动态\",\"v\":\"0\",\"type\":0,\"current\":1}],"
                + "\"list\":[{\"id\":\"t1\",\"type\":\"article\",\"name\":\"短线王\",\"content\":{\"text\":\"今日复盘\"},\"like\":{\"num\":1}}]}}");
        Map<String, String> params = new HashMap<>();
        params.put("author_id", "5");
        Activity page = AppHost.openRoute("/author", params);
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "短线王") != null, 5000));
        // author_id travels as a query parameter, so it is checked in the path.
        assertTrue(server.requestTo("community/topic/authornew").getPath().contains("author_id=5"));
        assertNotNull(AppHost.findText(decor, "十年老股民"));
        assertNotNull(AppHost.findText(decor, "1200粉丝"));
    }
}
