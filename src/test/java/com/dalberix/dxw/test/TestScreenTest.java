package com.dalberix.dxw.test;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.flutter.MyFlutterActivity;
import com.dalberix.dxw.flutter.ui.CommonFlutterFragment;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.accountrecharge.view.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 测试页（用户中心隐藏的测试按钮）：打开 Flutter 测试页（路由 /ticai）和预填 10000 元的充值页。 */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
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
    public void theHiddenTestButtonOpensTheTestScreenAndItsScreens() {
        Activity mine = AppHost.openRoute("/wd", null);
        AppHost.click(mine.findViewById(R.id.bt_test));
        Activity test = AppHost.launchNextStarted();
        assertTrue(test instanceof TestActivity);

        AppHost.click(AppHost.findText(test.getWindow().getDecorView(), "Flutter"));
        Activity flutter = AppHost.launchNextStarted();
        assertTrue(flutter instanceof MyFlutterActivity);
        CommonFlutterFragment page = findFlutter(((FragmentActivity) flutter).getSupportFragmentManager().getFragments());
        assertEquals("/ticai", page.getArguments().getString(CommonFlutterFragment.KeyRoute));

        AppHost.click(AppHost.findText(test.getWindow().getDecorView(), "充值测试"));
        Activity recharge = AppHost.launchNextStarted();
        assertTrue(recharge instanceof RechargeActivity);
        assertEquals("10000", ((EditText) recharge.findViewById(R.id.et_amount)).getText().toString());
    }

    private static CommonFlutterFragment findFlutter(List<Fragment> fragments) {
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
