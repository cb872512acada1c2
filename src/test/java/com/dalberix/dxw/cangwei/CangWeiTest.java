/*
 * Tests for the position page reached from the main screen's 打板 tab. Each test stubs
 * dxwapp/cangwei/index first, because openPositionTab opens the page and the request follows. One
 * reply carries a result list; the other carries only recommend_list.
 */
package com.dalberix.dxw.cangwei;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** 仓位在线（tab 3 打板 → 仓位在线）：页面请求 dxwapp/cangwei/index，显示顶部说明、分类和结果列表。 */
@RunWith(RobolectricTestRunner.class)
public class CangWeiTest {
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
    public void positionTabShowsTheServersList() {
        // Each result row has text and tips, but only the text and top_text are checked.
        server.answer("dxwapp/cangwei/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"top_text\":\"仓位说明\","
                + "\"tabs\":[{\"t\":\"全部\",\"v\":\"0\",\"current\":1},{\"t\":\"加仓\",\"v\":\"1\"}],"
                + "\"list\":{\"title\":\"结果\",\"list\":[{\"text\":\"贵州茅台 仓位80%\",\"tips\":\"较昨日+5%\"}]}}}");
        View decor = openPositionTab();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "贵州茅台 仓位80%") != null, 5000));
        assertTrue(AppHost.texts(decor).contains("仓位说明"));
    }

    @Test
    public void positionTabWithoutAResultListStillShowsTheRecommendations() {
        // There is no list key, only recommend_list with its own title, so the page must still
        // render rows from it.
        server.answer("dxwapp/cangwei/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"top_text\":\"仓位说明\","
                + "\"tabs\":[{\"t\":\"全部\",\"v\":\"0\",\"current\":1},{\"t\":\"加仓\",\"v\":\"1\"}],"
                + "\"recommend_list\":{\"title\":\"热门推荐\",\"list\":[{\"text\":\"宁德时代 仓位60%\"}]}}}");
        View decor = openPositionTab();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "宁德时代 仓位60%") != null, 5000));
        assertTrue(AppHost.texts(decor).contains("热门推荐"));
    }

    /** 打板页点“仓位在线”，返回页面的根视图。 */
    private static View openPositionTab() {
        Activity main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        // The idle pauses let the launch and the tab switch settle before views are looked up.
        AppHost.idle(400);
        AppHost.click(main.findViewById(R.id.vg_tab_daban));
        AppHost.idle(500);
        View decor = main.getWindow().getDecorView();
        // The label found is a text view; the click goes to its parent, the entry's container.
        AppHost.click((View) AppHost.findText(decor, "仓位在线").getParent());
        return decor;
    }
}
