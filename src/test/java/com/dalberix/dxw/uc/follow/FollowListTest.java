/*
 * A Robolectric test covers the my-follows page, opened by route while signed in, against a local
 * ApiServer with one followed author. It checks that the name and fan text render, that no 屏蔽 text
 * appears, and that the list comes only from dxwapp/follow/myFollow.
 */
package com.dalberix.dxw.uc.follow;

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

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 关注列表（/guanzhu/wd）：打开“我的关注”，请求 dxwapp/follow/myFollow，列表显示关注的作者。 */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void myFollowsShowTheFollowedAuthors() {
        server.answer("dxwapp/follow/myFollow", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"author_id\":\"5\","
                + "\"name\":\"短线王\",\"fans_desc\":\"粉丝 1万\",\"is_followed\":1,\"follow_param\":{\"author_id\":\"5\"}}]}}");
        Activity page = AppHost.openRoute("/guanzhu/wd", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "短线王") != null, 5000));
        assertNotNull(AppHost.findText(decor, "粉丝 1万"));
        // This page must not show the 屏蔽 text at all.
        assertNull(AppHost.findText(decor, "屏蔽"));
        // A null request to dxwapp/follow/index shows the page does not use that other list
        // endpoint.
        assertNull(server.requestTo("dxwapp/follow/index"));
    }
}
