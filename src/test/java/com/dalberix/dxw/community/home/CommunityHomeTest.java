package com.dalberix.dxw.community.home;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dalberix.dxw.R;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 圈子话题（/quanzi/huati）：请求 community/topic/index，头部显示圈子，列表显示帖子的作者和内容。 */
@RunWith(RobolectricTestRunner.class)
public class CommunityHomeTest {
    /**
     * One circle and one article topic. The sequence "free":1}] occurs only once, at the end of
     * the topic, which is what the reply test's replace targets.
     */
    static final String FEED = "{\"code\":10000,\"msg\":\"\",\"data\":{\"time\":\"1715300000\","
            + "\"quanzi_info\":{\"id\":\"q1\",\"name\":\"短线圈\",\"intro\":\"每日复盘\",\"free\":1},"
            + "\"list\":[{\"id\":\"t1\",\"type\":\"article\",\"title\":\"明日策略\",\"name\":\"老王\",\"time\":\"10:00\","
            + "\"content\":{\"text\":\"看好券商板块\"},\"like\":{\"is_like\":0,\"num\":3},\"enable_comment\":1,\"free\":1}]}}";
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
    public void feedShowsCircleAndTopics() {
        server.answer("community/topic/index", FEED);
        Activity page = AppHost.openRoute("/quanzi/huati", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "看好券商板块") != null, 5000));
        assertNotNull(AppHost.findText(decor, "老王"));
        assertNotNull(AppHost.findText(decor, "短线圈"));
    }

    @Test
    public void replyUnderATopicShowsInItsRow() {
        AppHost.signIn();
        // Inserts comment.list into the topic object just before the list closes.
        server.answer("community/topic/index", FEED.replace("\"free\":1}]", "\"free\":1,\"comment\":{\"list\":["
                + "{\"comment_id\":\"c1\",\"comment\":{\"name\":\"小李\"},\"content\":{\"text\":\"同意\"}}]}}]"));
        // The comment reply returns the whole list, the old c1 plus the new c2.
        server.answer("community/topic/comment", "{\"code\":10000,\"msg\":\"\",\"data\":{\"comment\":{\"list\":["
                + "{\"comment_id\":\"c1\",\"comment\":{\"name\":\"小李\"},\"content\":{\"text\":\"同意\"}},"
                + "{\"comment_id\":\"c2\",\"comment\":{\"name\":\"我\"},\"content\":{\"text\":\"我也看好\"}}]}}}");
        View decor = AppHost.openRoute("/quanzi/huati", new HashMap<>()).getWindow().getDecorView();
        // Comment rows join name and text with a full-width colon, as in 小李：同意.
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "小李：同意") != null, 5000));
        AppHost.click(AppHost.findText(decor, "小李：同意"));
        // Clicking a comment opens a dialog, and the reply is typed and sent through it.
        Dialog dialog = AppHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("我也看好");
        AppHost.click(dialog.findViewById(R.id.tv_send));
        // Passes only if the row was rebuilt from the comment reply, since 我也看好 appears nowhere in
        // the feed stub.
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "我：我也看好") != null, 5000));
    }
}
