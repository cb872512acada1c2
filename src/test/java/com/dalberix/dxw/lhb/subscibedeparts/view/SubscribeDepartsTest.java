/*
 * Checks two department-group screens with a signed-in user and canned answers. The official
 * combination list shows a department, and tapping it starts the detail screen with the
 * department's xiwei_id in a ParcelableMap extra. The group-info route shows the group's name and
 * departments inside its pull-to-refresh content.
 */
package com.dalberix.dxw.lhb.subscibedeparts.view;

import android.app.Activity;
import android.content.Intent;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.lhb.salesdepartdetails.SalesDepartDetailActivity;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 订阅营业部（/lhb/dyyyb）：官方组合来自 lhbapp/follow/systemcomb，点营业部打开它的详情页。 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeDepartsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void officialDepartmentsShowAndOpenTheirDetail() {
        // One combination whose head holds the department name, xiwei_id 200 and a count text.
        server.answer("lhbapp/follow/systemcomb", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"head\":"
                + "{\"name\":\"宁波桑田路\",\"xiwei_id\":\"200\",\"xiwei_cnt\":\"3次\"}}]}}");
        Activity page = AppHost.openRoute("/lhb/dyyyb", new HashMap<>());
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("宁波桑田路"), 5000));

        // Only one department is listed, so tapping the first title layout found opens that one.
        AppHost.click(page.findViewById(R.id.title_layout_sales));
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(SalesDepartDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extras hold a ParcelableMap, so the intent needs that class's loader before
        // getExtras can unparcel it.
        next.setExtrasClassLoader(ParcelableMap.class.getClassLoader());
        // The map stored under MAP_PARAMS must carry the tapped department's xiwei_id.
        assertEquals("200", ((ParcelableMap) next.getExtras().get("MAP_PARAMS")).getMap().get("xiwei_id"));
    }

    @Test
    public void theGroupInfoRouteShowsTheGroupsDepartments() {
        server.answer("lhbapp/combination/history", "{\"code\":10000,\"msg\":\"\",\"data\":{\"info_data\":{\"title\":"
                + "\"我的组合\",\"yyb_cnt\":\"1\",\"xiwei_list\":[{\"xiwei_id\":\"200\",\"xiwei\":\"宁波桑田路\"}]}}}");
        HashMap<String, String> param = new HashMap<>();
        param.put("comb_id", "5");
        // The comb_id 5 param is passed with the route; the answer lists one department with the
        // group title.
        Activity page = AppHost.openRoute("/wd/zhgl/1", param);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("宁波桑田路"), 5000));
        // 组合名和营业部列表在下拉刷新的滚动内容里
        assertNotNull(AppHost.findText(page.findViewById(R.id.xview_group_detail_info), "我的组合"));
    }
}
