/*
 * Builds GradientDrawable backgrounds and text-tag bitmaps. Every rectangle overload fills in
 * defaults and delegates to the eight-argument version, which sets colors, stroke, corner radii,
 * gradient direction and size, converting dp values to pixels through ScreenUtils.dip2px.
 * generateBitmap styles an off-screen TextView with one of those drawables, draws it into a bitmap
 * and keeps the result in the static sCachedTextTagBitmap map.
 */
package com.dalberix.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dalberix.library.bean.TextTagBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Drawable工具类
 */
public class DrawableUtils {

    public static GradientDrawable getCircleDrawable(Context context, int color, float width, float height) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // 设置形状为椭圆
        gradientDrawable.setShape(GradientDrawable.OVAL);
        //设置背景颜色
        gradientDrawable.setColor(color);
        // Size is set only when width is positive; height is converted as passed, without a check
        // of its own.
        if (width > 0) {
            gradientDrawable.setSize(ScreenUtils.dip2px(context, width), ScreenUtils.dip2px(context, height));
        }
        return gradientDrawable;
    }


    public static GradientDrawable getRectangleDrawable(Context context, int[] colors, float radius, float width, float height) {
        // One radius is repeated eight times, as the x and y value of each of the four corners.
        return getRectangleDrawable(context, colors, 0, 0, GradientDrawable.Orientation.TOP_BOTTOM,
                new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, width, height);
    }

    public static GradientDrawable getRectangleDrawable(Context context, int[] colors, float radius, boolean verticalOrientation) {
        return getRectangleDrawable(context, colors, 0, 0,
                verticalOrientation ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT,
                new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, 0, 0);
    }

    public static GradientDrawable getRectangleDrawable(Context context, int color, float radius) {
        return getRectangleDrawable(context, color, 0, 0, radius);
    }

    public static GradientDrawable getRectangleDrawable(Context context, int color, float strokeWidth, int strokeColor, float radius) {
        // The single color is doubled because the full overload sets colors only from an array of
        // at least two entries; two equal colors give a flat fill.
        return getRectangleDrawable(context, new int[]{color, color}, strokeWidth, strokeColor, GradientDrawable.Orientation.TOP_BOTTOM,
                new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, 0, 0);
    }

    public static GradientDrawable getRectangleDrawable(Context context, int color, float radius, float width, float height) {
        return getRectangleDrawable(context, new int[]{color, color}, radius, width, height);
    }

    /**
     * 圆角矩形Drawable
     *
     * @param radii   四个角的半径
     */
    public static GradientDrawable getRectangleDrawable(Context context, int color, float[] radii) {
        return getRectangleDrawable(context, new int[]{color, color}, radii);
    }

    public static GradientDrawable getRectangleDrawable(Context context, int[] colors, float[] radii) {
        float[] radii8 = null;
        // Four radii become x/y pairs, e.g. {4, 0, 0, 4} turns into {4,4,0,0,0,0,4,4}; any other
        // length passes null and leaves the corners unrounded.
        if (radii != null && radii.length == 4) {
            radii8 = new float[]{
                    radii[0], radii[0],
                    radii[1], radii[1],
                    radii[2], radii[2],
                    radii[3], radii[3]};
        }
        return getRectangleDrawable(context, colors, 0, 0, GradientDrawable.Orientation.TOP_BOTTOM, radii8, 0, 0);
    }

    public static GradientDrawable getRectangleDrawable(Context context, int[] colors, float strokeWidth, int strokeColor, GradientDrawable.Orientation orientation, float[] radii, float width, float height) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // 设置形状为矩形, 默认是矩形
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        //设置背景颜色
        if (colors != null && colors.length >= 2) {
            gradientDrawable.setColors(colors);
        }
        //设置边框宽度和颜色
        if (strokeWidth > 0) {
            gradientDrawable.setStroke(ScreenUtils.dip2px(context, strokeWidth), strokeColor);
        }
        // 设置4个角的半径
        if (colors != null && radii != null && radii.length == 8) {
            float[] rr = new float[8];
            for (int i = 0; i < rr.length; i++) {
                rr[i] = ScreenUtils.dip2px(context, radii[i]);
            }
            gradientDrawable.setCornerRadii(rr);
        }
        //按哪个方向渐变
        gradientDrawable.setOrientation(orientation);
        // A zero width, as the shorter overloads pass, leaves the drawable's size unset.
        if (width > 0) {
            gradientDrawable.setSize(ScreenUtils.dip2px(context, width), ScreenUtils.dip2px(context, height));
        }
        return gradientDrawable;
    }

    /**
     * 生成标签bitmap
     */
    public static Bitmap generateBitmap(Context context, TextTagBean attr) {
        if (attr == null) {
            return null;
        }
        // Keyed by attr.hashCode() alone, so beans with equal hash codes share one bitmap; a hit
        // skips all the drawing below.
        Bitmap bm = sCachedTextTagBitmap.get(attr.hashCode());
        if (bm != null) {
            return bm;
        }
        try {
            int hSpace = ScreenUtils.dip2px(context, 5);
            int vSpace = ScreenUtils.dip2px(context, 1);
            TextView t = new TextView(context);
            t.setText(attr.text);
            // A malformed color string makes Color.parseColor throw IllegalArgumentException; the
            // catch below then returns null and nothing is cached.
            t.setTextColor(Color.parseColor(attr.text_color));
            t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, attr.text_size);
            t.setPadding(hSpace, vSpace, hSpace, vSpace);
            // Left-to-right gradient from color1 to color2 with 3dp corners.
            t.setBackground(DrawableUtils.getRectangleDrawable(context, new int[]{Color.parseColor(attr.color1), Color.parseColor(attr.color2)},3,false));
            // Measuring against an AT_MOST bound of 100000 lets the view take its wrap-content
            // size; layout then gives it those bounds so draw paints it fully into a bitmap of the
            // same dimensions.
            t.measure(View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            t.layout(0, 0, t.getMeasuredWidth(), t.getMeasuredHeight());
            Bitmap returnBm = Bitmap.createBitmap(t.getMeasuredWidth(), t.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnBm);
            t.draw(canvas);
            sCachedTextTagBitmap.put(attr.hashCode(), returnBm);
            return returnBm;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No method in this class removes entries, so every distinct tag bitmap stays referenced for
     * as long as the class is loaded.
     */
    public static Map<Integer, Bitmap> sCachedTextTagBitmap = new HashMap<>();
}
