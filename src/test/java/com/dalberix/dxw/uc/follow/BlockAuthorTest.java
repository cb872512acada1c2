/*
 * A Robolectric test covers the block-settings page, opened by route while signed in, against a
 * local ApiServer that answers the list and cancel endpoints. It waits for the blocked author,
 * clicks unblock, and checks both the swap of the buttons and the posted author id.
 */
package com.dalberix.dxw.uc.follow;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 屏蔽设置（/wd/pbsz）：列出屏蔽的作者；点“取消屏蔽”发送 user/Shield/cancel，服务器确认后按钮变回“屏蔽”。 */
@RunWith(RobolectricTestRunner.class)
public class BlockAuthorTest {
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
    public void unblockIsSentAndTheButtonFlips() {
        server.answer("user/Shield/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"author_id\":\"6\",\"name\":\"吵闹的人\","
                + "\"is_shield\":1,\"follow_param\":{\"author_id\":\"6\"}}]}}");
        server.answer("user/Shield/cancel", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        Activity page = AppHost.openRoute("/wd/pbsz", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "吵闹的人") != null, 5000));
        // An item with is_shield 1 must show the unblock button.
        assertEquals(View.VISIBLE, decor.findViewById(R.id.tv_unblock).getVisibility());

        AppHost.click(decor.findViewById(R.id.tv_unblock));
        // Waiting for tv_block shows the swap happens after the cancel answer arrives.
        assertTrue(AppHost.waitUntil(() -> decor.findViewById(R.id.tv_block).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, decor.findViewById(R.id.tv_unblock).getVisibility());
        // The cancel body must carry author_id=6 from the listed item.
        assertTrue(server.requestTo("user/Shield/cancel").getBody().readUtf8().contains("author_id=6"));
    }
}
