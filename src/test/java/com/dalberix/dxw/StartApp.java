/*
 * Runs the app under Robolectric, either as a JUnit test or through main. main first settles which
 * server to use, then runs this class and exits with the result. start() goes through the launcher
 * page, the consent dialog, the splash, the guide, each bottom tab and an optional link. After
 * each step it prints the page's view tree and any dialogs still showing. Launching, clicking,
 * idling and printing all go through AppHost.
 */
package com.dalberix.dxw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalberix.dxw.account.shortcut.ShortCutEntraceActivity;
import com.dalberix.dxw.testing.AppHost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import server.StandInServer;

/**
 * 在 Robolectric 里启动程序（README 的启动命令），像手机一样：宿主创建 Application，打开 manifest 里的启动页，
 * 用户同意隐私协议、看过启动页和引导页，再依次点开底部五个 tab；每一步打印屏幕上的内容。
 * 系统属性 server（默认 127.0.0.1:8080）是应用的服务器设置：那里没有服务器在听时，先在 127.0.0.1 的同一端口上启动
 * stubs/server 的替身（StandInServer，答复来自 stubs/server/data）；link 是交给应用的外部链接（dxw://entrace?{Param}
 * 或快捷方式的页面路由），像 Android 一样交给接收它的页面。
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * The array index is the tab index; openTab finds the shown fragment by a tag equal to that
     * index, so this order must match those tags.
     */
    static final int[] TAB_IDS = {R.id.tab_home_index, R.id.tab_home_market, R.id.tab_home_zixuan,
            R.id.vg_tab_daban, R.id.tab_home_trade};

    public static void main(String[] args) throws IOException {
        System.setProperty("server", serverToUse(System.getProperty("server", "127.0.0.1:8080")));
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        // The exit status is 0 only when every test passed, which a script can check.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** 连得上 named（HOST:PORT）就用那里的服务器；连不上就在 127.0.0.1 的这个端口上启动替身，用它 */
    static String serverToUse(String named) throws IOException {
        int colon = named.lastIndexOf(':');
        int port = Integer.parseInt(named.substring(colon + 1));
        try (Socket probe = new Socket()) {
            // A one-second connect timeout; a refused or a timed-out connection both fall through
            // to the catch.
            probe.connect(new InetSocketAddress(named.substring(0, colon), port), 1000);
            System.out.println("server: " + named);
            return named;
        } catch (IOException nothingThere) {
            StandInServer.start(port);
            System.out.println("server: stand-in (stubs/server) on 127.0.0.1:" + port);
            return "127.0.0.1:" + port;
        }
    }

    @Test
    public void start() throws Exception {
        // The property holds what main chose, or the default when run as a plain test.
        AppHost.pointServerAt(System.getProperty("server", "127.0.0.1:8080"));
        Activity main = startLauncher();
        show("启动页与隐私协议", main);

        // The consent dialog must be answered before the splash moves on, and the guide only
        // appears after that.
        agreeAndPassSplash(main);
        show("同意之后：引导页", main);
        passGuide(main);

        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment shown = openTab(main, i);
            // 服务器的答复在后台线程上到达：等 1.5 秒（真实时间），让它们回到主线程再打印
            AppHost.waitUntil(() -> false, 1500);
            System.out.println("== tab " + i + ": " + (shown == null ? "(none)" : shown.getClass().getName()));
            show(null, main);
        }

        String link = System.getProperty("link", "");
        // An empty property, the default, skips the link step.
        if (!link.isEmpty()) {
            Activity opened = openLink(main, link);
            show("链接 " + link, opened == null ? main : opened);
        }
    }

    /** 按 manifest 的 MAIN/LAUNCHER 打开启动页 */
    static Activity startLauncher() throws ClassNotFoundException {
        Intent launch = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        System.out.println("app: " + AppHost.app().getClass().getName() + ", launcher: " + launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return AppHost.launch(launcher, launch);
    }

    /** 在隐私协议弹框上点“同意”，启动页停留 1.5 秒后往下走 */
    static void agreeAndPassSplash(Activity main) {
        Dialog consent = AppHost.latestDialog();
        AppHost.click(consent.findViewById(R.id.tv_agree));
        // Idles 2000 ms so the 1.5 s splash delay has passed.
        AppHost.idle(2000);
    }

    /** 引导页：翻到最后一页，点“跳过” */
    static void passGuide(Activity main) {
        // Every dialog shown so far is listed, including closed ones, so only a showing dialog
        // that holds the guide pager is used.
        for (Dialog start : ShadowDialog.getShownDialogs()) {
            androidx.viewpager.widget.ViewPager pager = start.isShowing() ? start.findViewById(R.id.guide_page_viewpager) : null;
            if (pager != null && pager.getAdapter() != null) {
                // Jumping without animation puts the last page in place during the short idle that
                // follows.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                AppHost.idle(100);
                AppHost.click(visibleSkip(pager));
            }
        }
        AppHost.idle(500);
    }

    private static View visibleSkip(androidx.viewpager.widget.ViewPager pager) {
        // ViewPager keeps neighbouring pages as children too, so only the skip button that is
        // visible is taken.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View skip = pager.getChildAt(i).findViewById(R.id.guide_page_skip);
            if (skip != null && skip.getVisibility() == View.VISIBLE) {
                return skip;
            }
        }
        return null;
    }

    /** 点底部的第 index 个 tab，返回显示出来的 fragment */
    static Fragment openTab(Activity main, int index) {
        AppHost.idle(400);
        AppHost.click(main.findViewById(TAB_IDS[index]));
        AppHost.idle(500);
        Fragment shown = null;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Tag "2" marks the third tab; if more than one fragment matches, the last one wins.
            if (fragment.isVisible() && String.valueOf(index).equals(fragment.getTag())) {
                shown = fragment;
            }
        }
        return shown;
    }

    /**
     * 像 Android 一样把链接交给接收它的页面；没有页面声明的（快捷方式的页面路由）交给快捷方式入口。入口再打开的页面
     * 若是正在运行的启动页（singleTop），新的 Intent 交给它的 onNewIntent。
     */
    static Activity openLink(Activity main, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Only pages declaring a matching intent filter resolve here; shortcut page routes do not,
        // so they go to the shortcut entrance.
        ResolveInfo receiver = AppHost.app().getPackageManager().resolveActivity(intent, 0);
        if (receiver != null && receiver.activityInfo != null) {
            intent.setClassName(receiver.activityInfo.packageName, receiver.activityInfo.name);
        } else {
            intent.setClass(AppHost.app(), ShortCutEntraceActivity.class);
        }
        Activity entrance = AppHost.launch(resolveClass(intent), intent);
        System.out.println("link → " + entrance.getClass().getName());
        AppHost.idle(500);
        // peek leaves the intent in place, so it can still be delivered or launched below.
        Intent next = Shadows.shadowOf(AppHost.app()).peekNextStartedActivity();
        Activity opened;
        // A singleTop launcher already running gets the new intent through onNewIntent instead of
        // a second instance.
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(main.getClass().getName())) {
            AppHost.deliverNextStartedTo(main);
            opened = main;
        } else {
            opened = AppHost.launchNextStarted();
        }
        AppHost.idle(500);
        return opened;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolveClass(Intent intent) {
        try {
            // Wrapped in an unchecked exception so the call can sit inside an expression.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 打印页面和它上面正在显示的弹框 */
    private static void show(String step, Activity activity) {
        StringBuilder out = new StringBuilder();
        if (step != null) {
            out.append("== ").append(step).append('\n');
        }
        AppHost.print(activity.getWindow().getDecorView(), "", out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Closed dialogs remain in the shown list, so they are filtered out here.
            if (dialog.isShowing()) {
                out.append("-- ").append(dialog.getClass().getSimpleName()).append(" --\n");
                AppHost.print(dialog.getWindow().getDecorView(), "", out);
            }
        }
        System.out.print(out);
    }
}
