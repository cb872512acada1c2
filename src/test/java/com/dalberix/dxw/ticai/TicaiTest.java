package com.dalberix.dxw.ticai;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.flutter.ui.CommonFlutterFragment;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * 题材宝典（/ticai）：页面把 Flutter 页面放进容器，路由是它的 pv（/ticai_tab），参数是打开它的参数。
 * 这里没有 Flutter 模块，Flutter 页面只是占位。
 */
@RunWith(RobolectricTestRunner.class)
public class TicaiTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        ActivityStackManager.getInstance().clearActivities();
        server = new ApiServer().start();
        AppHost.agreedBefore();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void ticaiHandsItsRouteAndParamsToTheFlutterPage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ticai_id", "42");
        Activity page = AppHost.openRoute("/ticai", params);
        CommonFlutterFragment flutter = findFlutter(((FragmentActivity) page).getSupportFragmentManager().getFragments());
        assertNotNull(flutter);
        assertEquals("/ticai_tab", flutter.getArguments().getString(CommonFlutterFragment.KeyRoute));
        @SuppressWarnings("unchecked")
        Map<String, String> flutterParams = (Map<String, String>) flutter.getArguments().getSerializable(CommonFlutterFragment.KeyParams);
        assertEquals("42", flutterParams.get("ticai_id"));
    }

    private static CommonFlutterFragment findFlutter(java.util.List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof CommonFlutterFragment) {
                return (CommonFlutterFragment) fragment;
            }
            CommonFlutterFragment inner = findFlutter(fragment.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
