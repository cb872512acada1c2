/*
 * Opens the multi-day themes route against a canned answer and checks that the upper list shows
 * the hot theme. It also checks that each day column shows its label ahead of its own themes.
 */
package com.dalberix.dxw.main.fragment4;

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

import java.util.List;

import static org.junit.Assert.assertTrue;

/** 多日题材（/drtc）：上方是持续火热的题材，下方每个交易日一列，列出当天的题材。 */
@RunWith(RobolectricTestRunner.class)
public class FupanMultiDayTest {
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

    @Test
    public void eachDayGetsAColumnOfItsThemes() {
        // day_list and live_list are parallel: the first day pairs with the first inner list and
        // the second day with the second. fire_list feeds the upper list.
        server.answer("dxwapp/lhb/ndayticai", "{\"code\":10000,\"msg\":\"\",\"data\":{\"fire_list\":[{\"name\":\"机器人\",\"num\":\"5\"}],"
                + "\"day_list\":[\"01-05\",\"01-04\"],\"live_list\":[[{\"name\":\"低空经济\",\"num\":\"3\"}],[{\"name\":\"白酒\",\"num\":\"2\"}]]}}");
        ActivitySwitchCenter.switchAllActivityByTag("/drtc", null);
        Activity page = AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.findViewById(R.id.ll_fupan_multi_days)).contains("白酒"), 5000));
        List<String> days = AppHost.texts(page.findViewById(R.id.ll_fupan_multi_days));
        // In the collected texts, each day label must come before its own theme. The whole list
        // serves as the failure message.
        assertTrue(days.toString(), days.indexOf("01-05") < days.indexOf("低空经济") && days.indexOf("01-04") < days.indexOf("白酒"));
        assertTrue(AppHost.texts(page.findViewById(R.id.lv_fupan_multi_fire)).contains("机器人"));
    }
}
