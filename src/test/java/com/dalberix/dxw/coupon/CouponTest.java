/*
 * Exercises the coupon centre and the my-coupons list against canned replies. Both centre tests go
 * through openCentre, which registers the centre reply with the shared COUPON entry, opens the
 * route and waits for the claim button. The claim reply is registered afterwards, just before the
 * click. A successful claim must turn the button into the use label and open the coupon's target.
 * A refused claim must toast the server's msg and leave the claim button in place.
 */
package com.dalberix.dxw.coupon;

import android.app.Activity;
import android.content.Intent;

import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.course.CourseListActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 优惠券：领券中心（/youhuiquan/zhongxin）领到的券变成“去使用”并打开它的目标页；领取被拒时显示原因；
 * 我的优惠券（/wd/youhuiquan）列出已有的券。
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * Shared by all three tests. Its param points at the native course-list route, which is why
     * using the coupon is expected to start CourseListActivity.
     */
    private static final String COUPON = "{\"id\":\"c1\",\"name\":\"课程立减券\",\"price\":\"20\",\"type\":7,"
            + "\"param\":{\"type\":\"native\",\"url\":\"/kecheng/list\"}}";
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

    private Activity openCentre() {
        server.answer("user/coupon/couponCenter", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"领券中心\",\"list\":[" + COUPON + "]}}");
        Activity page = AppHost.openRoute("/youhuiquan/zhongxin", new HashMap<>());
        // Waiting for the claim label rather than the coupon name means the item's button exists
        // before the caller tries to find and click it.
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(page.getWindow().getDecorView(), "领取") != null, 5000));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("课程立减券"));
        return page;
    }

    @Test
    public void aClaimedCouponTurnsIntoUseAndOpensItsTarget() {
        Activity page = openCentre();
        server.answer("user/coupon/receiveCoupon", "{\"code\":10000,\"msg\":\"\",\"data\":{\"coupon\":" + COUPON + "}}");
        AppHost.click(AppHost.findText(page.getWindow().getDecorView(), "领取"));
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(page.getWindow().getDecorView(), "去使用") != null, 5000));
        // The recorded claim body must carry coupon_id=c1, the id taken from COUPON.
        assertTrue(server.requestTo("user/coupon/receiveCoupon").getBody().readUtf8().contains("coupon_id=c1"));

        AppHost.click(AppHost.findText(page.getWindow().getDecorView(), "去使用"));
        // Read right after the click without waiting, so the use button must start the target page
        // synchronously.
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRefusedClaimShowsTheReasonAndKeepsTheCouponUnclaimed() {
        Activity page = openCentre();
        // A non-success code with a msg. That msg text is what the toast is expected to show.
        server.answer("user/coupon/receiveCoupon", "{\"code\":10001,\"msg\":\"券已领完\",\"data\":{}}");
        AppHost.click(AppHost.findText(page.getWindow().getDecorView(), "领取"));
        assertTrue(AppHost.waitUntil(() -> "券已领完".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Still finding the claim label shows the item was not switched to the use state by the
        // refused claim.
        assertTrue(AppHost.findText(page.getWindow().getDecorView(), "领取") != null);
    }

    @Test
    public void myCouponsListTheOwnedCouponsReadyToUse() {
        server.answer("user/coupon/myCoupon", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[" + COUPON + "]}}");
        Activity page = AppHost.openRoute("/wd/youhuiquan", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("课程立减券"), 5000));
        // Owned coupons come straight from the myCoupon reply, and the use label must be present
        // without any claim step.
        assertTrue(AppHost.findText(page.getWindow().getDecorView(), "去使用") != null);
    }
}
