/*
 * Drives the column-setup flow of the convertible-bond list against a stubbed server that holds
 * canned answers for the list, the page setting and the save. openColumnSetup taps the header's
 * gear label and returns the setup screen once its fields have rendered. Each test then checks the
 * requests the server recorded. setUp must run first: it registers every answer and creates main,
 * the screen that the list route is delivered into.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.app.Activity;
import android.content.Intent;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

import static org.junit.Assert.assertTrue;

/**
 * 列表的字段设置（KeySortAndFilterActivity）：在可转债列表的表头点“名称 ⚙”，打开这一页的设置（按 page_id 取字段）；
 * 保存时把页面和字段发给服务器，列表随后按新设置重新请求。
 */
@RunWith(RobolectricTestRunner.class)
public class KeySortAndFilterTest {
    private ApiServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        // The first header cell carries page_id kzz_list, and the setting request must carry the
        // same id. The save body must carry it too.
        server.answer("dxwapp/bond/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":{\"multi\":[\"1\",\"1\"],"
                + "\"head_info\":[{\"text\":\"名称\",\"page_id\":\"kzz_list\"},{\"text\":\"最新价\"}],"
                + "\"list\":[[{\"text\":\"平安转债\",\"code\":\"sz127001\"},{\"text\":\"105.2\"}]]}}}");
        // One field is on (status 1) and one is off (status 0). The save body is checked for the
        // off field's name, so off fields are still sent.
        server.answer("user/defined/getPageSetting", "{\"code\":10000,\"msg\":\"\",\"data\":{\"page_id\":\"kzz_list\","
                + "\"tabs\":[\"字段设置\"],\"fields\":[{\"name\":\"最新价\",\"status\":\"1\"},{\"name\":\"成交额\",\"status\":\"0\"}]}}");
        server.answer("user/defined/savePageSetting", "{\"code\":10000,\"msg\":\"\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }


    /** 打开可转债列表，点表头的设置 */
    private Activity openColumnSetup() {
        ActivitySwitchCenter.switchAllActivityByTag("/zhuanzhai/list", null);
        // The route switch only starts an activity. Delivering it to main makes the list appear
        // inside the main screen, which is where the header label is then searched.
        AppHost.deliverNextStartedTo(main);
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(main.getWindow().getDecorView(), "名称 ⚙") != null, 5000));
        AppHost.click(AppHost.findText(main.getWindow().getDecorView(), "名称 ⚙"));
        Activity setup = AppHost.launchNextStarted();
        assertTrue(setup instanceof KeySortAndFilterActivity);
        // Waiting for the off field's name shows the setting answer was parsed before either test
        // touches the setup screen.
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(setup.getWindow().getDecorView(), "成交额") != null, 5000));
        return setup;
    }

    @Test
    public void theHeaderSettingOpensThisPagesColumnSetup() {
        Activity setup = openColumnSetup();
        assertTrue(server.requestTo("user/defined/getPageSetting").getPath().contains("page_id=kzz_list"));
        assertTrue(AppHost.texts(setup.getWindow().getDecorView()).contains("可转债"));
    }

    @Test
    public void savingSendsTheFieldsAndTheListAsksAgain() throws Exception {
        Activity setup = openColumnSetup();
        // The request count is taken before the save so the later check only considers requests
        // made after the tap. Otherwise the first list load would satisfy it.
        int before = server.requests().size();
        AppHost.click(AppHost.findText(setup.getWindow().getDecorView(), "保存"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("user/defined/savePageSetting") != null, 5000));
        // The save body is form-encoded, so it is URL-decoded before the search for the page_id
        // pair and the JSON text of the field list.
        String body = URLDecoder.decode(server.requestTo("user/defined/savePageSetting").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("page_id=kzz_list") && body.contains("\"name\":\"成交额\""));
        // Both conditions must hold together: the setup screen is finishing, and a new bond-list
        // request appears after the recorded count.
        assertTrue(AppHost.waitUntil(() -> setup.isFinishing() && server.requests().stream().skip(before)
                .anyMatch(r -> r.getPath().startsWith("/dxwapp/bond/index")), 5000));
    }
}
