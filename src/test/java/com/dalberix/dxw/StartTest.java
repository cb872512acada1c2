/*
 * Drives a first launch end to end through the StartApp helpers. The KeyUserAgree preference
 * starts unset at the launcher, agreeing at the splash sets it, and after the guide every dialog
 * Robolectric recorded as shown must be closed. Each of the five bottom tabs is then opened by
 * index, and the returned fragment's class is compared with the expected one.
 */
package com.dalberix.dxw;

import android.app.Activity;
import android.app.Dialog;

import com.dalberix.dxw.main.FragmentHomeDaban;
import com.dalberix.dxw.main.FragmentTradeMain;
import com.dalberix.dxw.main.FragmentZixuanAndSimulateTrade;
import com.dalberix.dxw.main.fragment1.FragmentHomeIndex;
import com.dalberix.dxw.main.fragment4.view.FragmentKanpan;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 启动：第一次打开时同意隐私协议被记下，启动页和引导页过后启动弹框关闭，底部五个 tab 各自显示自己的页面。 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartStoresConsentAndOpensEachTab() throws Exception {
        // No ApiServer is started in this test; the app is pointed at this fixed local address
        // instead.
        AppHost.pointServerAt("127.0.0.1:9");
        Activity main = StartApp.startLauncher();
        assertFalse(SPUtils.getBoolean(main, "KeyUserAgree", false));

        StartApp.agreeAndPassSplash(main);
        assertTrue(SPUtils.getBoolean(main, "KeyUserAgree", false));
        StartApp.passGuide(main);
        // ShadowDialog lists dialogs that were shown at any point, so checking isShowing on each
        // one also covers dialogs closed along the way.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }

        // Index i here must match the tab position passed to openTab, so reordering either side
        // breaks the comparison.
        Class<?>[] tabs = {FragmentHomeIndex.class, FragmentKanpan.class, FragmentZixuanAndSimulateTrade.class,
                FragmentHomeDaban.class, FragmentTradeMain.class};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], StartApp.openTab(main, i).getClass());
        }
    }
}
