package com.dalberix.dxw.testing;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.manage.foreground.Foreground;
import com.dalberix.dxw.base.manage.foreground.MyForegroundListener;
import com.dalberix.dxw.base.net.okhttp.MyPersistentCookieStore;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.library.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 宿主（Robolectric）一侧的工作：把应用的服务器设置指向本机，打开页面，点击，推进主线程，读出屏幕上的内容。
 * 启动命令（StartApp）和测试共用。
 */
public final class AppHost {

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * 与应用自己的“自定义服务器”设置相同：存入 KeyServerIp 并打开自定义服务器开关。
     */
    public static void pointServerAt(String hostAndPort) {
        SPUtils.putString(app(), "KeyServerIp", hostAndPort);
        UrlConfig.updateServerIp(hostAndPort);
        UrlConfig.setUserServerIp();
    }

    /** 用户已同意隐私协议（之前的某次启动里） */
    public static void agreedBefore() {
        SPUtils.putBoolean(app(), "KeyUserAgree", true);
        DxwApp.instance().setAgreed();
    }

    /**
     * 已登录：服务器在登录时写下的 web_qtstr cookie（6 段以上、第 5 段不是 6），存在应用的 cookie 存储里。
     */
    public static void signIn() {
        setQtStr("10001%3Atester%3A0%3A0%3A1%3A0");
    }

    /** 未登录：清空 web_qtstr；cookie 存储是单例，同一进程里的上一个测试可能留下了登录 */
    public static void signOut() {
        setQtStr("");
    }

    private static void setQtStr(String value) {
        HttpUrl base = HttpUrl.get(UrlConfig.Base.getBaseUrl());
        MyPersistentCookieStore.getInstance(app()).add(base,
                new Cookie.Builder().name("web_qtstr").value(value).domain(base.host()).path("/").build());
    }

    /**
     * 回到前台的监听像新进程那样登记在当前 Application 上（DxwApp.initLibraries 的 Foreground 两行）：应用的
     * Foreground 单例只在进程的第一个 Application 上登记，Robolectric 每个测试换一个 Application。此后启动的第一个
     * 页面即“回到前台”（app/config/upinfo、回到前台的页面统计）。
     */
    public static void registerForeground() {
        Foreground old = Foreground.getInstance();
        app().unregisterActivityLifecycleCallbacks(old);
        try {
            Field instance = old.getClass().getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Foreground.init(app());
        Foreground.getInstance()
                .addListener(new MyForegroundListener());
    }

    /** 推进主线程的时钟并执行到期的任务 */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** 等待后台线程（网络）的结果回到主线程，直到条件成立或超时 */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /**
     * 像设备上那样一毫秒一毫秒地推进主线程，每一步只执行已到期的任务（最多 50 个），直到条件成立或超时。
     * 用于页面里有不停重发自己的任务（view.post(this) 等到内容画完）时：idle()/waitUntil 在那里不会返回。
     */
    public static boolean stepUntil(BooleanSupplier condition, long timeoutMillis) {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            for (int n = 0; n < 50 && !main.isIdle(); n++) {
                main.runOneTask();
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    public static <A extends Activity> A launch(Class<A> activity, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(activity, intent).setup();
        // 上一个测试的页面（属于旧的 Application）不再需要
        CONTROLLERS.keySet().removeIf(opened -> opened.getApplication() != app());
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** 打开过的页面各自的生命周期控制器（launch 记下），供 leaveAndComeBack 使用 */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS =
            new HashMap<>();

    /**
     * 用户离开这个页面（去了微信、支付宝或下一页）再回来：pause、stop，然后 restart、start、resume，
     * 页面、它的 fragment 和 Application 的生命周期回调都收到。页面须由 launch/openRoute/launchNextStarted 打开。
     */
    public static void leaveAndComeBack(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
    }

    /**
     * 打开应用刚刚请求启动的页面（startActivity 的下一个 Intent），没有时返回 null。
     */
    @SuppressWarnings("unchecked")
    public static Activity launchNextStarted() {
        Intent next = Shadows.shadowOf(app()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(target, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 像服务器下发的页面路由那样打开页面：ActivitySwitchCenter.switchAllActivityByTag(route, params)，再打开它请求启动的
     * 目标页（没有页面在栈上时应用会先启动 MainActivity，跳过它）；没有目标页时返回 null。
     */
    @SuppressWarnings("unchecked")
    public static Activity openRoute(String route, Map<String, String> params) {
        forgetEarlierActivities();
        ActivitySwitchCenter.switchAllActivityByTag(route, params);
        Intent next;
        while ((next = Shadows.shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && !next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                try {
                    return launch((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /**
     * 应用刚刚请求启动的页面已经在运行（MainActivity 用 CLEAR_TOP|SINGLE_TOP 回到自己）：把那个 Intent 交给它的
     * onNewIntent，像系统一样。返回那个 Intent（没有时返回 null）。
     */
    public static Intent deliverNextStartedTo(Activity running) {
        Intent next = Shadows.shadowOf(app()).getNextStartedActivity();
        if (next != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, next);
            ShadowLooper.idleMainLooper();
        }
        return next;
    }

    /**
     * 应用的页面栈（ActivityStackManager，单例）里还留着同一进程里前面测试的页面时清空它：应用从栈顶页面启动下一个
     * 页面，前面测试的页面属于另一个 Application，它启动的页面这个测试看不到。
     */
    public static void forgetEarlierActivities() {
        ActivityStackManager stack = ActivityStackManager.getInstance();
        Activity top = stack.getLast1();
        if (top != null && top.getApplication() != app()) {
            stack.clearActivities();
        }
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** 第一个显示这段文字的可见 TextView（深度优先），没有时返回 null */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 可见视图上的全部文字，按出现顺序 */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collectTexts(root, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** 打印可见的视图树：类名、id 名和文字 */
    public static void print(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // 代码里生成的 id 没有名字
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText().toString().replace('\n', ' ')).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
