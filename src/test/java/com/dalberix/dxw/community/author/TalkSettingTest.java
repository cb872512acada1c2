/*
 * One test opens the chat settings route with room_id r1. The stub holds one setting with two
 * options. The test checks the setting name, the option marked current, and that room_id reached
 * the request path.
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

/** 交流设置（/jiaoliu/set）：带房间参数请求 lhbapp/msg/getChatSetting，每项显示名称和当前选中的选项。 */
@RunWith(RobolectricTestRunner.class)
public class TalkSettingTest {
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
    public void settingsShowTheSelectedOption() {
        // Only the second option, 只看大V, has current 1, so that option's text is the one expected
        // on screen.
        server.answer("lhbapp/msg/getChatSetting", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"s1\",\"name\":\"消息提醒\","
                + "\"options\":[{\"t\":\"全部提醒\",\"v\":\"1\"},{\"t\":\"只看大V\",\"v\":\"2\",\"current\":1}]}]}}");
        Map<String, String> params = new HashMap<>();
        params.put("room_id", "r1");
        Activity page = AppHost.openRoute("/jiaoliu/set", params);
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "消息提醒") != null, 5000));
        assertNotNull(AppHost.findText(decor, "只看大V"));
        // This is read after the reply has been shown, so the request is recorded by then.
        assertTrue(server.requestTo("lhbapp/msg/getChatSetting").getPath().contains("room_id=r1"));
    }
}
