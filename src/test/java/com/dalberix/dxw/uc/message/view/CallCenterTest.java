/*
 * Drives the customer-service chat screen through its route against a local ApiServer that answers
 * each endpoint with canned JSON. Before each test the activity stack is cleared, the server is
 * started, and the user is marked as having agreed and signed in; after each test the server is
 * stopped. The single test runs its checks in a fixed order. First the conversation loads. Then a
 * long press opens a message menu. An empty send is refused without any request. Finally a typed
 * send posts the text, clears the input and triggers a fresh conversation fetch.
 */
package com.dalberix.dxw.uc.message.view;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 客服中心（/sy/xxzx/kfzx）：对话来自 lhbapp/msg/feadbacklist；空消息不发；发出的文字经 lhbapp/msg/create，成功后清空输入并立刻拉取新消息。 */
@RunWith(RobolectricTestRunner.class)
public class CallCenterTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Clearing the stack first keeps activities left from an earlier test out of this one.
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
    public void chatShowsTheConversationAndSendsTypedText() {
        // A conversation holding one customer-service message; the test waits for that message
        // text to be rendered.
        server.answer("lhbapp/msg/feadbacklist", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"客服中心\",\"list\":[{\"id\":\"1\","
                + "\"user_id\":\"kf\",\"type\":\"2\",\"nickname\":\"客服小美\",\"text\":\"您好，有什么可以帮您？\",\"is_customer_service\":1,\"time\":\"09:00\"}]}}");
        Activity page = AppHost.openRoute("/sy/xxzx/kfzx", new HashMap<>());
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("您好，有什么可以帮您？"), 5000));

        // 长按一条消息弹出它的菜单（复制、回复）
        AppHost.findText(page.getWindow().getDecorView(), "您好，有什么可以帮您？").performLongClick();
        // Runs the queued main-looper work so the popup from the long press is showing before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        PopupWindow menu = Shadows.shadowOf(AppHost.app()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing());
        assertTrue(AppHost.findText(menu.getContentView(), "复制") != null);
        menu.dismiss();

        // The input is still empty here, so the send button should only toast; the assertNull
        // below proves no create request reached the server.
        AppHost.click(page.findViewById(R.id.btn_send_call_center));
        assertEquals("请输入信息之后再发送！", ShadowToast.getTextOfLatestToast());
        assertNull(server.requestTo("lhbapp/msg/create"));

        server.answer("lhbapp/msg/create", "{\"code\":10000,\"msg\":\"\",\"data\":{\"msg_id\":\"2\"}}");
        EditText input = page.findViewById(R.id.et_input_call_center);
        input.setText("怎么退款");
        // Dropping the recorded requests means the feadbacklist check below can only match the
        // refetch after a successful send, not the first load.
        server.requests().clear();
        // A condition that is never true just lets about 1.6 seconds of app time pass before the
        // click; the false result is ignored.
        AppHost.waitUntil(() -> false, 1600);
        AppHost.click(page.findViewById(R.id.btn_send_call_center));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/msg/create") != null, 5000));
        // The request body is form-encoded, so the typed text appears percent-encoded in the text
        // field.
        assertTrue(server.requestTo("lhbapp/msg/create").getBody().readUtf8().contains("text=%E6%80%8E%E4%B9%88%E9%80%80%E6%AC%BE"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("lhbapp/msg/feadbacklist") != null, 5000));
        // Checked only after the refetch has been seen, because the input is cleared once create
        // succeeds.
        assertEquals("", input.getText().toString());
    }
}
