/*
 * Tests for the convertible bond list shown inside the main screen's market pager. setUp launches
 * MainActivity, stubs dxwapp/bond/index with BONDS, switches to /zhuanzhai/list, hands the started
 * activity to main and waits for the first bond row, so every test begins on a loaded list. Tests
 * then read texts from main's decor view or look at requests the server recorded.
 */
package com.dalberix.dxw.bonds;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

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

import static org.junit.Assert.assertTrue;

/** 看盘 tab 的“转债”（/zhuanzhai/list）：列出服务器给的可转债；点一列的表头按这一列排序，排序参数发给服务器。 */
@RunWith(RobolectricTestRunner.class)
public class BondListTest {
    /**
     * There are two tabs, 全部 (current) and 新债, and two columns. Only 最新价 has sort 1 and sort_key
     * price, which the sort test relies on. The first cell of each row carries a code.
     */
    private static final String BONDS = "{\"code\":10000,\"msg\":\"\",\"data\":{\"tab_list\":[{\"t\":\"全部\",\"v\":\"all\",\"current\":1},"
            + "{\"t\":\"新债\",\"v\":\"new\"}],\"list\":{\"multi\":[\"1\",\"1\"],\"head_info\":[{\"text\":\"名称\"},"
            + "{\"text\":\"最新价\",\"sort\":\"1\",\"sort_key\":\"price\"}],\"list\":[[{\"text\":\"平安转债\",\"code\":\"sz127001\"},"
            + "{\"text\":\"105.2\"}],[{\"text\":\"招商转债\",\"code\":\"sh110001\"},{\"text\":\"99.8\"}]]}}}";
    private ApiServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        server.answer("dxwapp/bond/index", BONDS);
        ActivitySwitchCenter.switchAllActivityByTag("/zhuanzhai/list", null);
        // The tag switch is followed by handing the next started intent to main, and the wait
        // below looks only at main's window, so the list has to render inside MainActivity.
        AppHost.deliverNextStartedTo(main);
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(main.getWindow().getDecorView(), "平安转债") != null, 5000));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }


    @Test
    public void theBondsTheServerSendsAreListed() {
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("招商转债"));
        // 新债 is the second tab's title, so this checks the tab strip as well as the rows.
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("新债"));
    }

    /** 换到“指数”再滑回“转债”：转债页重新请求，列出服务器这次给的可转债 */
    @Test
    public void comingBackToTheTabListsTheBondsTheServerSendsThen() {
        // The new stub is set before leaving the tab. Seeing 国泰转债 afterwards can only come from a
        // fresh request made on return.
        server.answer("dxwapp/bond/index", BONDS.replace("平安转债", "国泰转债"));
        ViewPager kanpan = main.findViewById(R.id.vp_paper);
        // Item 0 and item 5 of vp_paper are the tabs the test's doc calls 指数 and 转债. Passing false
        // switches pages without smooth scrolling, and the idle between the two switches lets
        // leaving take effect.
        kanpan.setCurrentItem(0, false);
        AppHost.idle(500);
        kanpan.setCurrentItem(5, false);

        assertTrue(AppHost.waitUntil(() -> AppHost.findText(main.getWindow().getDecorView(), "国泰转债") != null, 5000));
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("新债"));
    }

    @Test
    public void sortingByAColumnAsksTheServerForThatOrder() {
        // Requests made before the click are skipped, so the earlier bond/index load cannot
        // satisfy the check.
        int before = server.requests().size();
        // The stub's header text is 最新价, but the label searched for has ⇅ appended; that is how
        // the sortable header appears on screen.
        AppHost.click(AppHost.findText(main.getWindow().getDecorView(), "最新价 ⇅"));
        // The first sort click must ask for price in descending order: orderKey comes from
        // sort_key and orderValue is desc.
        assertTrue(AppHost.waitUntil(() -> server.requests().stream().skip(before).anyMatch(r -> r.getPath().startsWith("/dxwapp/bond/index")
                && r.getPath().contains("orderKey=price") && r.getPath().contains("orderValue=desc")), 5000));
    }
}
