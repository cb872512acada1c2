/*
 * Tests for the topic detail page. setUp stubs the detail and like replies and holds the detail
 * reply. openTopic opens the route with topic_id t1, releases the reply and steps until the
 * comment text appears. Each test sets the login state before opening, then clicks the comment or
 * like view and checks the screen, the next started activity or the recorded requests.
 */
package com.dalberix.dxw.community.detail;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 帖子详情（/quanzi/detail）：请求 community/topic/detail 显示正文和评论；未登录点评论去登录；点赞发送
 * community/topic/like，成功后赞数加一。页面在正文画完之前每帧重发一个任务，所以用 stepUntil 推进。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TopicDetailTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // The article starts with 3 likes and is_like 0, which is the base for the like test's
        // expected 4. The single comment text 同意楼主 is what openTopic waits on.
        server.answer("community/topic/detail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"id\":\"t1\",\"title\":\"明日策略\","
                + "\"name\":\"老王\",\"time\":\"10:00\",\"content\":{\"text\":\"看好券商板块\"},\"is_show_comment\":1,"
                + "\"enable_comment\":1,\"free\":1,\"num\":1,\"like\":{\"is_like\":0,\"num\":3},"
                + "\"list\":[{\"comment_id\":\"c1\",\"comment\":{\"name\":\"小李\"},\"content\":{\"text\":\"同意楼主\"},\"time\":\"10:05\"}]}}");
        // The reply is held so it is not served until openTopic releases it after the page exists.
        server.hold("community/topic/detail");
        server.answer("community/topic/like", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private View openTopic() {
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", "t1");
        Activity page = AppHost.openRoute("/quanzi/detail", params);
        // Released only after openRoute returns, so the detail reply reaches a page that is
        // already open.
        server.release("community/topic/detail");
        View decor = page.getWindow().getDecorView();
        // 8000 is the step budget; the loop stops as soon as the comment text shows.
        assertTrue(AppHost.stepUntil(() -> AppHost.findText(decor, "同意楼主") != null, 8000));
        // Takes 50 more steps with a condition that never holds, letting late frames finish before
        // the test clicks.
        AppHost.stepUntil(() -> false, 50);
        return decor;
    }

    @Test
    public void detailShowsTheArticleAndItsComments() {
        View decor = openTopic();
        assertNotNull(AppHost.findText(decor, "看好券商板块"));
        assertNotNull(AppHost.findText(decor, "明日策略"));
        // topic_id is checked in the path, so the detail load sends it as a query parameter.
        assertTrue(server.requestTo("community/topic/detail").getPath().contains("topic_id=t1"));
    }

    @Test
    public void commentingWhenLoggedOutOpensLogin() {
        // Signed out before opening, so the page is built for a logged-out user.
        AppHost.signOut();
        View decor = openTopic();
        AppHost.click(decor.findViewById(R.id.tv_comment));
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        // Opening login must not also send a comment; requestTo returns null when no such request
        // was recorded.
        assertNull(server.requestTo("community/topic/comment"));
    }

    @Test
    public void likeIsSentAndCounted() {
        AppHost.signIn();
        View decor = openTopic();
        AppHost.click(decor.findViewById(R.id.vg_article_like));
        // 3 likes plus one confirmed like gives 4.
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "4") != null, 5000));
        String body = server.requestTo("community/topic/like").getBody().readUtf8();
        // The body is passed as the failure message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("topic_id=t1"));
    }

    @Test
    public void contentWithOnlyTheMorePartIsShown() {
        // content.text is null and only more and text_map are given, with no like object. The page
        // must still render and show the 全文 label.
        server.answer("community/topic/detail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"id\":\"t1\",\"title\":\"明日策略\","
                + "\"name\":\"老王\",\"content\":{\"text\":null,\"more\":\"全文\",\"text_map\":{\"券商\":{\"url\":\"/zixuan/0/gegu/detail\"}}},"
                + "\"is_show_comment\":1,\"num\":1,\"list\":[{\"comment_id\":\"c1\",\"comment\":{\"name\":\"小李\"},\"content\":{\"text\":\"同意楼主\"}}]}}");
        View decor = openTopic();
        assertNotNull(AppHost.findText(decor, "全文"));
    }
}
