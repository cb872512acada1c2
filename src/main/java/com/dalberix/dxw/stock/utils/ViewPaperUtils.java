/*
 * Uses reflection to read ViewPager's private static interpolator and to replace its private
 * scroller with one that ignores the requested duration and always scrolls for the given
 * milliseconds.
 */
package com.dalberix.dxw.stock.utils;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager 翻页动画时长：替换 ViewPager 内部的 Scroller，使每次翻页滚动固定的毫秒数
 */
public class ViewPaperUtils {

    public static void setPaperDuration(Activity activity, ViewPager viewPager, int duration) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // The static field is read with a null receiver and reused, so the animation curve
            // stays the same and only the timing changes.
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            // A new scroller is set on each call, so the latest duration wins.
            scrollerField.set(viewPager, new FixedDurationScroller(activity, interpolator, duration));
        } catch (Exception e) {
            // The pager keeps its own scroller when its fields cannot be reached.
            e.printStackTrace();
        }
    }

    private static class FixedDurationScroller extends Scroller {
        private final int duration;

        FixedDurationScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            // The requested duration is discarded in favor of the stored one: a call asking for
            // 250 with a duration of 600 scrolls for 600 ms.
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
