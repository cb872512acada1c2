/*
 * Tests the message editing page opened by route with article_id 9 in four cases: showing the
 * user's own comments, submitting one, deleting one, and redirecting to login when signed out.
 * openMessages registers replies for the edit, add and delete paths before opening the page, then
 * waits for the existing comment to show. Sign-in state is set through AppHost before the page
 * opens.
 */
package com.dalberix.dxw.lhb.message;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalberix.dxw.R;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 编辑留言（/bjly）：登录用户看到自己的留言、提交新留言、删除留言；未登录时打开登录页。 */
@RunWith(RobolectricTestRunner.class)
public class EditMessageTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Activity openMessages() {
        server.answer("dxwapp/comment/edit", "{\"code\":10000,\"msg\":\"\",\"data\":{\"article_id\":9,\"title\":\"龙虎榜复盘\","
                + "\"mycomment\":[{\"comment_id\":\"31\",\"comment\":\"主力在抢筹\",\"ask_name\":\"老张\",\"comment_time\":\"05-17 15:01\"}]}}");
        server.answer("dxwapp/comment/add", "{\"code\":10000,\"msg\":\"\",\"data\":\"\"}");
        server.answer("dxwapp/comment/delete", "{\"code\":10000,\"msg\":\"\",\"data\":\"\"}");
        Map<String, String> params = new HashMap<>();
        params.put("article_id", "9");
        // article_id goes in as a route parameter, and the add request is later expected to carry
        // the same value.
        Activity page = AppHost.openRoute("/bjly", params);
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("主力在抢筹"), 5000));
        return page;
    }

    @Test
    public void leavingACommentSendsItAndReloadsTheList() {
        AppHost.signIn();
        Activity page = openMessages();
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("龙虎榜复盘"));

        ((EditText) page.findViewById(R.id.et_edit)).setText("明天继续看");
        AppHost.click(page.findViewById(R.id.btn_commit));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/comment/add") != null, 5000));
        // readUtf8 consumes the recorded body buffer, so the body is read once into a string and
        // then checked twice.
        String body = server.requestTo("dxwapp/comment/add").getBody().readUtf8();
        assertTrue(body.contains("article_id=9"));
        // URLEncoder.encode without a charset uses the platform default. The body is form-encoded,
        // so the comment text is expected in percent-encoded form.
        assertTrue(body.contains("comment=" + java.net.URLEncoder.encode("明天继续看")));
        // A second edit request shows that the list reloaded after the successful add.
        assertTrue(AppHost.waitUntil(() -> server.countTo("dxwapp/comment/edit") == 2, 5000));
    }

    @Test
    public void deletingACommentSendsItsId() {
        AppHost.signIn();
        Activity page = openMessages();

        AppHost.click(page.findViewById(R.id.tv_delete));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/comment/delete") != null, 5000));
        // The body must be exactly comment_id=31, the id of the single comment in the edit reply,
        // with no other fields.
        assertEquals("comment_id=31", server.requestTo("dxwapp/comment/delete").getBody().readUtf8());
    }

    @Test
    public void editingCommentsNeedsLogin() {
        AppHost.signOut();
        Map<String, String> params = new HashMap<>();
        params.put("article_id", "9");
        Activity page = AppHost.openRoute("/bjly", params);

        // No replies are registered and nothing is waited for, so the route itself is expected to
        // resolve to the login activity.
        assertEquals(LoginActivity.class, page.getClass());
    }
}
