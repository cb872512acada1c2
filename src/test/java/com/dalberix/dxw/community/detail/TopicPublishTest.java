/*
 * Tests for the publish preview, opened for result from a CommunityHomeActivity with request code
 * 7 and a content map. setUp signs in and stubs the preview reply. openPreview launches the
 * started preview and waits for the previewed text. Each test stubs the publish reply itself where
 * it needs one, then checks the outcome: a finish with RESULT_OK, a toast with the server message
 * while the page stays open, or a stored font size.
 */
package com.dalberix.dxw.community.detail;

import android.app.Activity;
import android.content.Intent;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.home.CommunityHomeActivity;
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
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 发帖预览（TopicDetailActivity.actionPreviewStartForResult）：预览请求 community/topic/preview 显示帖子；点“发布”把同样的
 * 内容发到 community/topic/publish，成功后带 RESULT_OK 关闭，被拒时提示原因并留在预览。
 */
@RunWith(RobolectricTestRunner.class)
public class TopicPublishTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        // The preview text equals the content put into the map, and openPreview waits on that
        // text.
        server.answer("community/topic/preview", "{\"code\":10000,\"msg\":\"\",\"data\":{\"id\":\"\",\"title\":\"我的新帖\","
                + "\"name\":\"我\",\"content\":{\"text\":\"今天做了T\"},\"like\":{\"num\":0}}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Activity openPreview() {
        Activity home = AppHost.launch(CommunityHomeActivity.class, new Intent(AppHost.app(), CommunityHomeActivity.class));
        Map<String, String> topic = new HashMap<>();
        topic.put("content", "今天做了T");
        // Started for result from home. launchNextStarted then launches that intent, so the
        // preview's result code can be read from its shadow.
        TopicDetailActivity.actionPreviewStartForResult(home, 7, topic);
        Activity preview = AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(preview.getWindow().getDecorView(), "今天做了T") != null, 5000));
        return preview;
    }

    @Test
    public void publishSendsThePreviewedTopicAndReturnsOk() {
        server.answer("community/topic/publish", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        Activity preview = openPreview();
        // Both the preview and the publish bodies must carry a content field.
        assertTrue(server.requestTo("community/topic/preview").getBody().readUtf8().contains("content="));
        AppHost.click(AppHost.findText(preview.getWindow().getDecorView(), "发布"));
        // Finishing is the signal of success; the result code is read only after it.
        assertTrue(AppHost.waitUntil(preview::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(preview).getResultCode());
        assertTrue(server.requestTo("community/topic/publish").getBody().readUtf8().contains("content="));
    }

    @Test
    public void rejectedPublishShowsTheReasonAndStays() {
        // Code 10001 with a msg: the test expects that msg as the toast text.
        server.answer("community/topic/publish", "{\"code\":10001,\"msg\":\"内容含敏感词\",\"data\":{}}");
        Activity preview = openPreview();
        AppHost.click(AppHost.findText(preview.getWindow().getDecorView(), "发布"));
        assertTrue(AppHost.waitUntil(() -> "内容含敏感词".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // This is read after the toast appeared, so the rejection has been handled and the page is
        // still open.
        assertFalse(preview.isFinishing());
    }

    @Test
    public void fontSizeChangeInPreviewIsKept() {
        Activity preview = openPreview();
        AppHost.click(preview.findViewById(R.id.iv_font_seting));
        AppHost.click(AppHost.latestDialog().findViewById(R.id.rb_font_large));
        // 17 is returned when nothing is stored, so 19 shows that choosing the large option wrote
        // the key.
        assertEquals(19, SPUtils.getInt(preview, "KeyContentFontSize", 17));
        assertFalse(preview.isFinishing());
    }
}
