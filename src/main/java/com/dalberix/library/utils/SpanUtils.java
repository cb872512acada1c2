/*
 * Builds styled text for Android text views by joining up to three string pieces and attaching
 * color, relative or absolute size, background, alignment, click or image spans over character
 * ranges. Ranges come either from the lengths of the joined pieces or from the first indexOf match
 * of a key inside the text. Most helpers turn null strings into empty ones so that concatenation
 * and length arithmetic still work, and an empty piece then yields a zero-width span. The image
 * helpers size a drawable from a scale factor or from a bitmap's aspect ratio, then attach it to a
 * placeholder space character. Nothing is shared between calls: each method builds and returns its
 * own result.
 */
package com.dalberix.library.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.dalberix.library.widget.AlertClickableSpan;
import com.dalberix.library.widget.span.ImageSpanSupportCenter;

import java.util.Arrays;
import java.util.List;

/**
 * Holds only static helpers and no fields, so calls are independent and can be made in any order.
 */
public class SpanUtils {
    /**
     * 右侧颜色
     *
     * @param leftText
     * @param rightText
     * @param rightColor
     * @return
     */
    public static SpannableStringBuilder rightColor(String leftText, String rightText, int rightColor) {
        // Null pieces become empty because Java would otherwise concatenate the literal text null,
        // and the length() calls below would throw.
        if (leftText == null) leftText = "";
        if (rightText == null) rightText = "";

        String text = leftText + rightText;
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        // The colored range covers exactly the right piece. For left "Price: " (7 chars) and right
        // "12", the span is [7, 9). SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at index 9
        // also takes the color, while text inserted at index 7 does not.
        int fromIndex = leftText.length();
        int toIndex = fromIndex + rightText.length();
        style.setSpan(new ForegroundColorSpan(rightColor), fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return style;
    }

    /**
     * 右侧颜色，并在第一个字符位置放置图片
     *
     * @param leftText
     * @param rightText
     * @param rightColor
     * @param drawable
     * @return
     */
    public static SpannableStringBuilder rightColor(String leftText, String rightText, int rightColor, Drawable drawable) {
        if (leftText == null) leftText = "";
        if (rightText == null) rightText = "";

        // The extra trailing space guarantees a length of at least 1, so the [0, 1) image range
        // below stays valid even when both pieces are empty.
        String text = leftText + rightText + " ";
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        int fromIndex = leftText.length();
        int toIndex = fromIndex + rightText.length();
        style.setSpan(new ForegroundColorSpan(rightColor), fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The image replaces the drawing of the first character of the joined text, which is the
        // first character of leftText, or of rightText when leftText is empty. Bounds are not set
        // here, so the drawable's existing bounds decide its drawn size.
        style.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return style;
    }

    /**
     * @param leftText
     * @param rightText
     * @param rightSize
     * @return
     */
    public static SpannableStringBuilder rightSize(String leftText, String rightText, float rightSize) {
        // Delegates with center set to false, so only the size span is added.
        return rightSize(leftText, rightText, rightSize, false);
    }

    /**
     * 右侧字体大小
     *
     * @param leftText
     * @param rightText
     * @param rightSize
     * @param center    是否整体居中
     * @return
     */
    public static SpannableStringBuilder rightSize(String leftText, String rightText, float rightSize, boolean center) {
        if (leftText == null) leftText = "";
        if (rightText == null) rightText = "";

        String text = leftText + rightText;
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        int fromIndex = leftText.length();
        int toIndex = fromIndex + rightText.length();
        // RelativeSizeSpan multiplies the view's text size. With 14sp text and rightSize 1.5f, the
        // right piece draws at 21sp, and the left piece keeps 14sp.
        style.setSpan(new RelativeSizeSpan(rightSize), fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (center) {
            // Alignment acts on whole paragraphs, so the span covers the full text [0, length) and
            // centers every line it spans, not only the right piece.
            style.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, style.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return style;
    }

    /**
     * @param leftText
     * @param rightText
     * @return
     */
    public static SpannableStringBuilder rightColorSize(String leftText, String rightText, int rightColor, float rightSize) {
        if (leftText == null) leftText = "";
        if (rightText == null) rightText = "";

        String text = leftText + rightText;
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        int fromIndex = leftText.length();
        int toIndex = fromIndex + rightText.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(rightColor);
        // The size and color spans share one range and act independently, so their order does not
        // matter.
        style.setSpan(new RelativeSizeSpan(rightSize), fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(colorSpan, fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    /**
     * @param text
     * @param drawable
     * @param factor
     * @return
     */
    public static SpannableStringBuilder rightImage(String text, Drawable drawable, float factor) {
        // The drawable is used unconditionally below to read its intrinsic size, so it must be
        // non-null.
        if (text == null) text = "";

        // 两个空格
        String imgText = text + "  ";
        // The image sits on the first of the two appended spaces, at index text.length(). The
        // second space stays as a plain trailing blank after the image.
        SpannableStringBuilder style = new SpannableStringBuilder(imgText);

        ImageSpanSupportCenter imageSpan = new ImageSpanSupportCenter(drawable, ImageSpan.ALIGN_CENTER);
        int blank = 8;

        // The bounds start 8 px from the left to leave a gap before the image, and the factor
        // scales the intrinsic size. A 40x20 drawable with factor 0.5 gets bounds (8, 0, 28, 10).
        // This mutates the caller's drawable, so the new bounds persist on that object.
        drawable.setBounds(blank, 0, blank + (int) (drawable.getIntrinsicWidth() * factor),
                (int) (drawable.getIntrinsicHeight() * factor));
        style.setSpan(imageSpan, text.length(), text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 右侧设置颜色，并加上空的点击
     *
     * @param leftText
     * @param rightText
     * @return
     */
    public static SpannableStringBuilder rightLineColor(String leftText, String rightText, int rightColor) {
        if (leftText == null) leftText = "";
        if (rightText == null) rightText = "";

        String text = leftText + rightText;
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        int fromIndex = leftText.length();
        int toIndex = fromIndex + rightText.length();

        // The anonymous ClickableSpan does nothing on click, but it still marks the range as
        // clickable. On a platform ClickableSpan, clicks only reach it when the text view uses a
        // link-aware movement method.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        }, fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The foreground color is added over the same range as the clickable span so that the
        // right piece shows rightColor.
        style.setSpan(new ForegroundColorSpan(rightColor), fromIndex, toIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return style;
    }

    /**
     * 左侧颜色大小
     *
     * @param leftText
     * @param leftColor
     * @param rightText
     * @return
     */
    public static SpannableStringBuilder leftColorSize(String leftText, int leftColor, float leftSize, String rightText) {
        if (leftText == null) leftText = "";
        if (rightText == null) rightText = "";
        String text = leftText + rightText;
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // The left piece always starts at index 0, so its range is [0, leftText.length()). The
        // right piece gets no span and keeps the view's default style.
        int fromIndex = 0;
        int toIndex = fromIndex + leftText.length();

        style.setSpan(new RelativeSizeSpan(leftSize), fromIndex, toIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(leftColor), fromIndex, toIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }


    /**
     * 左侧颜色
     *
     * @param leftText
     * @param rightText
     * @param leftColor
     * @return
     */
    public static SpannableStringBuilder leftColor(String leftText, String rightText, int leftColor) {
        if (leftText == null) leftText = "";
        if (rightText == null) rightText = "";
        String text = leftText + rightText;
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        int fromIndex = 0;
        int toIndex = fromIndex + leftText.length();

        style.setSpan(new ForegroundColorSpan(leftColor), fromIndex, toIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    /**
     * 左右颜色
     *
     * @param leftText
     * @param leftColor
     * @param middleText
     * @param rightText
     * @param rightColor
     * @return
     */
    public static SpannableStringBuilder leftRightColor(String leftText, int leftColor, String middleText,
                                                        String rightText, int rightColor) {
        if (leftText == null) leftText = "";
        if (rightText == null) rightText = "";
        if (middleText == null) middleText = "";
        // The middle piece separates the two colored ranges and stays unstyled. For left "A",
        // middle "--" and right "BC", the left color covers [0, 1) and the right color covers [3,
        // 5).
        String text = leftText + middleText + rightText;
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        int fromIndex = 0;
        int toIndex = leftText.length();

        style.setSpan(new ForegroundColorSpan(leftColor), fromIndex, toIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int fromIndex2 = leftText.length() + middleText.length();
        int toIndex2 = fromIndex2 + rightText.length();
        style.setSpan(new ForegroundColorSpan(rightColor), fromIndex2, toIndex2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    /**
     * 左侧大小
     *
     * @param leftText
     * @param leftSize
     * @param rightText
     * @return
     */
    public static SpannableStringBuilder leftSize(String leftText, float leftSize, String rightText) {
        if (leftText == null) leftText = "";
        if (rightText == null) rightText = "";
        String text = leftText + rightText;
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        int fromIndex = 0;
        int toIndex = fromIndex + leftText.length();

        style.setSpan(new RelativeSizeSpan(leftSize), fromIndex, toIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    /**
     * 中间颜色
     *
     * @param leftText
     * @param rightText
     * @param middleText
     * @param rightColor
     * @return
     */
    public static SpannableStringBuilder midColor(String leftText, String middleText, String rightText, int rightColor) {
        if (leftText == null) leftText = "";
        if (rightText == null) rightText = "";
        if (middleText == null) middleText = "";

        String text = leftText + middleText + rightText;
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        // The color passed as rightColor is applied to the middle piece's range [left length, left
        // length + middle length). The left and right pieces stay unstyled.
        int fromIndex = leftText.length();
        int toIndex = fromIndex + middleText.length();

        style.setSpan(new ForegroundColorSpan(rightColor), fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return style;
    }

    /**
     * 左侧颜色，右侧颜色和大小
     *
     * @param leftText
     * @param rightText
     * @param leftColor
     * @return
     */
    public static SpannableStringBuilder colorRightSize(String leftText, int leftColor, String rightText,
                                                        int rightColor, float size) {
        if (leftText == null) leftText = "";
        if (rightText == null) rightText = "";
        String text = leftText + rightText;
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        int fromIndex = leftText.length();
        int toIndex = fromIndex + rightText.length();

        ForegroundColorSpan leftSpan = new ForegroundColorSpan(leftColor);
        ForegroundColorSpan rightSpan = new ForegroundColorSpan(rightColor);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(size);

        // The left piece gets only leftColor. The right piece gets both rightColor and the
        // relative size, over the range computed above.
        style.setSpan(leftSpan, 0, leftText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(rightSpan, fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(sizeSpan, fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    /**
     * 匹配keys，对keys变色
     *
     * @param origin
     * @param keys
     * @param color
     * @return
     */
    public static SpannableStringBuilder keysColor(String origin, List<String> keys, int color) {
        if (origin == null) origin = "";

        // A null or empty origin still yields an empty builder rather than null, so callers can
        // always set the result on a view.
        SpannableStringBuilder style = new SpannableStringBuilder(origin);

        if (keys == null) return style;
        // Only the first occurrence of each key is colored, because indexOf is called once per
        // key. A key must not be null, since String.indexOf throws on a null argument. An empty
        // key matches at index 0 and adds a zero-width span.
        for (String key : keys) {
            int fromIndex = origin.indexOf(key);
            if (fromIndex == -1) continue;
            int toIndex = fromIndex + key.length();
            style.setSpan(new ForegroundColorSpan(color), fromIndex, toIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return style;
    }

    /**
     * 可以实现超链接
     *
     * @param origin
     * @param color
     * @param keys
     * @param listener
     * @return
     */
    public static SpannableStringBuilder clickSpan(String origin, int color, String keys, View.OnClickListener listener) {
        // Wrapping the single key and listener in one-element lists makes the sizes match, so the
        // list overload's size check passes.
        return clickSpan(origin, color, Arrays.asList(keys), Arrays.asList(listener));
    }

    /**
     * 可以实现超链接
     *
     * @param origin
     * @param color
     * @param keys
     * @param listeners
     * @return
     */
    public static SpannableStringBuilder clickSpan(String origin, int color, List<String> keys, List<View.OnClickListener> listeners) {
        if (origin == null) origin = "";
        SpannableStringBuilder style = new SpannableStringBuilder(origin);
        // Key i is paired with listener i, so the two lists must have the same size; otherwise the
        // text comes back unstyled. The listeners list is read through size() whenever keys is
        // non-empty, so it must be non-null in that case.
        if (keys == null || keys.size() == 0 || keys.size() != listeners.size()) return style;
        for (int i = 0; i < keys.size(); i++) {
            int fromIndex = origin.indexOf(keys.get(i));
            if (fromIndex == -1) continue;
            int toIndex = fromIndex + keys.get(i).length();
            // One span is created per matched key, carrying the color and that key's own listener.
            // As with keysColor, only the first occurrence of each key becomes clickable.
            AlertClickableSpan clickableSpan = new AlertClickableSpan(color);
            clickableSpan.setListener(listeners.get(i));
            style.setSpan(clickableSpan, fromIndex, toIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return style;
    }

    public static Spannable insertImageFirst(CharSequence text, Bitmap bitmap, int imgMaxHeight, int padding) {
        // Without a bitmap, the result is the text alone, with no leading image or space.
        if (bitmap == null) return new SpannableString(text);
        SpannableStringBuilder style = new SpannableStringBuilder("");
        // A one-character placeholder carries the image span. It is built separately and then
        // appended, so the image lands at index 0 of the result.
        Spannable span = new SpannableString(" ");
        Drawable drawable = new BitmapDrawable(bitmap);
        ImageSpanSupportCenter imageSpan = new ImageSpanSupportCenter(drawable, ImageSpan.ALIGN_CENTER);

        // A positive imgMaxHeight is used as the height even when it exceeds the bitmap's own
        // height, and the width keeps the bitmap's aspect ratio. A 200x100 bitmap with
        // imgMaxHeight 30 gives factor 2.0, width 60 and bounds (padding, 0, padding + 60, 30).
        int imgHeight = imgMaxHeight > 0 ? imgMaxHeight : bitmap.getHeight();
        float factor = 1f * bitmap.getWidth() / bitmap.getHeight();
        int imgWidth = (int) (imgHeight * factor);

        drawable.setBounds(padding, 0, padding + imgWidth, imgHeight);
        span.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(span);
        // A plain space separates the image from the text, so the result reads as image, space,
        // then text.
        style.append(" ");
        style.append(new SpannableString(text));
        return style;
    }

    public static Spannable appendImage(CharSequence text, Bitmap bitmap, int imgMaxHeight, int padding) {
        // The text is copied into a new builder first, so the caller's text is not modified.
        // Unlike insertImageFirst, no separating space is added; the image placeholder is appended
        // directly after the last character.
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        if (bitmap == null) return style;
        Drawable drawable = new BitmapDrawable(bitmap);
        Spannable span = new SpannableString(" ");
        ImageSpanSupportCenter imageSpan = new ImageSpanSupportCenter(drawable, ImageSpan.ALIGN_CENTER);

        // Sizing follows the same rule as insertImageFirst: the height is imgMaxHeight when
        // positive, otherwise the bitmap height, and the width is scaled by the bitmap's
        // width-to-height ratio.
        int imgHeight = imgMaxHeight > 0 ? imgMaxHeight : bitmap.getHeight();
        float factor = 1f * bitmap.getWidth() / bitmap.getHeight();
        int imgWidth = (int) (imgHeight * factor);

        drawable.setBounds(padding, 0, padding + imgWidth, imgHeight);
        span.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(span);
        return style;
    }

    /**
     * Passing 0 as imgMaxHeight makes the image keep the bitmap's own height, with paddingLeft
     * used as the left offset.
     */
    public static Spannable appendImage(CharSequence text, Bitmap bitmap, int paddingLeft) {
        return appendImage(text, bitmap, 0, paddingLeft);
    }

    /**
     * A Spanned argument selects this overload over the CharSequence one, because Spanned is the
     * more specific type. It forwards with the natural bitmap height.
     */
    public static Spannable appendImage(Spanned text, Bitmap bitmap, int paddingLeft) {
        return appendImage(text, bitmap, 0, paddingLeft);
    }

    /**
     * SpannableStringBuilder copies the spans of a Spanned source, so existing styling such as
     * parsed HTML is kept, and the image is appended after it.
     */
    public static Spannable appendImage(Spanned text, Bitmap bitmap, int imgMaxHeight, int padding) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        if (bitmap == null) return style;
        Drawable drawable = new BitmapDrawable(bitmap);
        Spannable span = new SpannableString(" ");
        ImageSpanSupportCenter imageSpan = new ImageSpanSupportCenter(drawable, ImageSpan.ALIGN_CENTER);

        int imgHeight = imgMaxHeight > 0 ? imgMaxHeight : bitmap.getHeight();
        float factor = 1f * bitmap.getWidth() / bitmap.getHeight();
        int imgWidth = (int) (imgHeight * factor);

        drawable.setBounds(padding, 0, padding + imgWidth, imgHeight);
        span.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(span);
        return style;
    }

    public static SpannableStringBuilder leftClickWithKey(String leftText, int leftColor, String key,
                                                          String rightText, int rightColor,
                                                          View.OnClickListener listener) {
        if (leftText == null) leftText = "";
        if (key == null) key = "";
        if (rightText == null) rightText = "";
        String text = leftText + key + rightText;
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        int fromIndex = 0;
        int toIndex = fromIndex + leftText.length();
        style.setSpan(new ForegroundColorSpan(leftColor), fromIndex, toIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The search starts at leftText.length(), which is exactly where key was placed, so the
        // match is that index. For left "Agree to " (9 chars), key "Terms" and right " now", the
        // key starts at 9, midIndex is 14, the clickable span covers [0, 14), and the right color
        // covers [14, 18).
        int length = text.indexOf(key, leftText.length());
        if (length == -1) return style;

        int midIndex = length + key.length();
        // The clickable span covers both the left piece and the key, not the key alone. It uses
        // leftColor, so the whole leading part shares one color and one listener.
        AlertClickableSpan clickableSpan = new AlertClickableSpan(leftColor);
        clickableSpan.setListener(listener);
        style.setSpan(clickableSpan, fromIndex, midIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        int last = midIndex + rightText.length();
        style.setSpan(new ForegroundColorSpan(rightColor), midIndex, last,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder keyColorSize(String origin, String key, int color, float size) {
        if (origin == null) origin = "";
        if (key == null) key = "";
        SpannableStringBuilder style = new SpannableStringBuilder(origin);

        // An empty key matches at index 0 and produces zero-width spans. A missing key returns the
        // text unstyled.
        int fromIndex = origin.indexOf(key);
        if (fromIndex <= -1) return style;
        int toIndex = fromIndex + key.length();

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The size and color are both limited to the first occurrence of the key.
        style.setSpan(new RelativeSizeSpan(size), fromIndex, toIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(colorSpan, fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    /**
     * Colors only the first occurrence of key and returns the text unchanged when key is absent.
     */
    public static SpannableStringBuilder keyColor(String origin, String key, int color) {
        if (origin == null) origin = "";
        if (key == null) key = "";
        SpannableStringBuilder style = new SpannableStringBuilder(origin);

        int fromIndex = origin.indexOf(key);
        if (fromIndex == -1) return style;
        int toIndex = fromIndex + key.length();
        style.setSpan(new ForegroundColorSpan(color), fromIndex, toIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return style;
    }

    /**
     * Unlike the other key helpers, stockRed converts no null inputs, so both key and origin must
     * be non-null. The color is fixed by the parsed hex string rather than passed in.
     */
    public static SpannableStringBuilder stockRed(String key, String origin) {
        SpannableStringBuilder style = new SpannableStringBuilder(origin);

        int fromIndex = origin.indexOf(key);
        if (fromIndex == -1) return style;

        int toIndex = fromIndex + key.length();
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#f44336")), fromIndex, toIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder textBackground(String origin, int colorBg) {
        SpannableStringBuilder style = new SpannableStringBuilder(origin);
        // The background covers the whole string [0, origin.length()), and origin must be non-null
        // for both the builder and length().
        style.setSpan(new BackgroundColorSpan(colorBg), 0, origin.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder size(String origin, int size) {
        SpannableStringBuilder style = new SpannableStringBuilder(origin);
        // With the second argument true, AbsoluteSizeSpan reads the size in dp, so 16 gives 16dp
        // scaled by screen density regardless of the view's own text size.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later at the view's size.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, true);
        style.setSpan(sizeSpan, 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder eventRedGray(String key, String origin, String tag) {
        // The tag is wrapped in brackets and placed before origin, and tag, key and origin must
        // all be non-null.
        String text = "[" + tag + "]" + origin;
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        // The gray range covers both brackets plus the tag. For tag "Hot", that is 2 + 3 = 5
        // characters, [0, 5).
        int toIndex = 2 + tag.length();
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#bdbdbd")), 0, toIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The key is searched in origin, not in the joined text, so the bracketed tag can never
        // match.
        int fromIndex = origin.indexOf(key);
        if (fromIndex == -1) return style;

        // The index found in origin is shifted by the prefix length (tag length + 2). With tag
        // "Hot", origin "Gold up" and key "up", indexOf gives 5, so the colored range in the
        // joined text is [10, 12).
        int fromIndex2 = fromIndex + tag.length() + 2;
        int toIndex2 = fromIndex2 + key.length();
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#f44336")), fromIndex2, toIndex2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    public static Spanned htmlToText(String content) {
        // Null content becomes empty and yields an empty Spanned instead of throwing.
        if (content == null) content = "";
        Spanned sp;
        // From Android N onward the flags overload is required, and FROM_HTML_MODE_LEGACY keeps
        // the line-break handling of the older single-argument call used below N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sp = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            sp = Html.fromHtml(content);
        }
        return sp;
    }
}
