/*
 * Static helpers for drawing a K-line chart: they render per-bar marks and tip text through a
 * KLineItemMarkPart, map values to pixel rows and back within a Rect, format numbers by an item's
 * format code, and build placeholder-filled lists. Arrow bitmaps and three theme colours are
 * cached in static fields on first use and kept afterwards, so the first Context passed decides
 * their resources. The getValueDesc overloads funnel into the four-argument form, which calls
 * getValueFormat unless the item's format is 5.
 */
package com.dalberix.library.kline.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.library.R;
import com.dalberix.library.bean.Param;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.KLineHLConfigItem;
import com.dalberix.library.kline.bean.KLineMarkConfigItem;
import com.dalberix.library.kline.bean.KLineMarkItem;
import com.dalberix.library.kline.bean.TipsPair;
import com.dalberix.library.kline.component.KLineItemMarkPart;
import com.dalberix.library.kline.constant.Constants;
import com.dalberix.library.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KLineUtils {

    /**
     * 颜色缓存表
     */
    private static int[] colorCache = {-1, -1, -1};

    /**
     * Four arrow images, decoded on the first top_bottom_arrow mark and reused afterwards; slot i
     * is drawn for mark code i+1.
     */
    private static Bitmap[] arrowBitmaps = null;

    public static int dip2px(Context context, float dpValue){
        return ScreenUtils.dip2px(context, dpValue);
    }

    public static void drawMark(Context context, List<KLineMarkItem> markList, int markIndex, int x, final int top, final int bottom, Canvas canvas, KLineItemMarkPart markPart){
        if (markList == null || markList.size() == 0){
            return;
        }
        for (int i = 0; i < markList.size(); ++i){
            KLineMarkItem curItem = markList.get(i);
            // Mark codes in data are 1-based, so a stored 0 gives -1 and draws nothing; markIndex
            // must be a valid index into data.
            int codeIndex = curItem.data.get(markIndex) - 1;
            if ("top_bottom_arrow".equals(curItem.type)) {
                if (arrowBitmaps == null) {
                    arrowBitmaps = new Bitmap[4];
                    // Slots 2 and 3 load the _4 and _3 drawables, in that order.
                    arrowBitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_kline_arrow_1);
                    arrowBitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_kline_arrow_2);
                    arrowBitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_kline_arrow_4);
                    arrowBitmaps[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_kline_arrow_3);
                }
                if (codeIndex >= 0 && codeIndex <= arrowBitmaps.length - 1) {
                    int py = top;
                    boolean isUp = true;
                    // Codes 1 and 2 are drawn at bottom with isUp false; codes 3 and 4 at top with
                    // isUp true.
                    if (codeIndex == 0 || codeIndex == 1) {
                        py = bottom;
                        isUp = false;
                    }
                    markPart.drawBitmap(canvas, arrowBitmaps[codeIndex], x, py, isUp);
                }
            }else {
                // Non-arrow marks without value_config are skipped; otherwise the code picks one
                // config entry, e.g. code 2 uses value_config[1].
                if (null == curItem.value_config) {
                    continue;
                }
                if (codeIndex >= 0 && codeIndex < curItem.value_config.size()) {
                    KLineMarkConfigItem markConfig = curItem.value_config.get(codeIndex);
                    int color = parseColor(markConfig.fg_color);
                    // An empty bg_color becomes 0, a fully transparent colour, rather than the
                    // black parseColor would return.
                    int bgColor = TextUtils.isEmpty(markConfig.bg_color)? 0:parseColor(markConfig.bg_color);
                    int fontSize = KLineUtils.dip2px(context, markConfig.font_size);
                    boolean isPositionUp = markConfig.isPositionUp();
                    int py = isPositionUp? top:bottom;
                    // Unknown type strings draw nothing; the top_ and bottom_nojoin_word cases
                    // pass a fixed flag instead of the config's position.
                    switch (curItem.type){
                        case "mid_join_word":
                            markPart.drawJoinText(canvas, x, py, markConfig.text, color, bgColor, isPositionUp);
                            break;
                        case "top_nojoin_word":
                            markPart.drawBottomTopText(canvas, x, markConfig.text, fontSize, color, bgColor, true);
                            break;
                        case "mid_nojoin_word":
                            markPart.drawText(canvas, x, top, bottom, markConfig.text, fontSize, color, bgColor, isPositionUp);
                            break;
                        case "bottom_nojoin_word":
                            markPart.drawBottomTopText(canvas, x, markConfig.text, fontSize, color, bgColor, false);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Draws at most one tip: the first item whose tip_data has non-empty text at markIndex,
     * returning its drawn region, text and, if tip_param exists, the matching Param; null when no
     * item qualifies.
     */
    public static TipsPair drawMarkTips(Context context, List<KLineMarkItem> markList, int markIndex, Canvas canvas, KLineItemMarkPart markPart){
        if (markList == null || markList.size() == 0){
            return null;
        }
        for (int i = 0; i < markList.size(); ++i){
            KLineMarkItem curItem = markList.get(i);
            if (null == curItem.tip_data || curItem.tip_data.size() == 0){
                continue;
            }
            String text = curItem.tip_data.get(markIndex);
            if (!TextUtils.isEmpty(text)){
                RectF rect = markPart.drawTopLeftTips(canvas, text);
                TipsPair pair = new TipsPair();
                pair.region = rect;
                pair.tips = text;
                if (null != curItem.tip_param){
                    pair.param = curItem.tip_param.get(markIndex);
                }
                return pair;
            }
        }
        return null;
    }

    /**
     * A new DecimalFormat per call, using the default locale's symbols; the pattern keeps at least
     * one integer digit, e.g. 0.5 gives 0.50.
     */
    public static String fromatFloat2(float f){
        NumberFormat nf = new DecimalFormat("0.00");
        return nf.format(f);
    }
    public static String fromatFloat3(float f){
        NumberFormat nf = new DecimalFormat("0.000");
        return nf.format(f);
    }
    public static String fromatFloat4(float f){
        NumberFormat nf = new DecimalFormat("0.0000");
        return nf.format(f);
    }

    /**
     * When color_data is present, its entry at index picks one of the three cached theme colours,
     * with out-of-range entries falling back to slot 0; otherwise the item's own color string is
     * used only if useItemColor, else -1 is returned.
     */
    public static int getColor(Context context, KLineBaseItem items, int index, boolean useItemColor){
        if (null != items.color_data && items.color_data.size() != 0){
            // -1 in the first slot marks the cache as unfilled, so the resources are read once, on
            // the first call that has color_data.
            if (colorCache[0] == -1){
                int color = context.getResources().getColor(R.color.font_main_1);
                colorCache[0] = color;
                colorCache[1] = context.getResources().getColor(R.color.color_d8332f);
                colorCache[2] = context.getResources().getColor(R.color.color_2f6612);
            }
            int colorIndex = items.color_data.get(index);
            if (colorIndex < 0 || colorIndex >= colorCache.length){
                colorIndex = 0;
            }
            return colorCache[colorIndex];
        }else if (useItemColor){
            return parseColor(items.color);
        }
        return -1;
    }

    /**
     * Delegates with useItemColor false, so items without color_data yield -1.
     */
    public static int getColor(Context context, KLineBaseItem items, int index){
        return getColor(context, items, index, false);
    }

    public static int getColorResource(Context context, int id) {
        return context.getResources().getColor(id);
    }

    /**
     * time is epoch milliseconds; formatted in the default time zone and locale with a fresh
     * formatter each call.
     */
    public static String getDateString(long time, String format){
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * These builders return a new ArrayList of size entries, each set to a placeholder value; a
     * size of 0 or less gives an empty list.
     */
    public static List<Integer> getEmptyFeatureDataList(int size){
        List<Integer> datas = new ArrayList<>();
        for (int i = 0; i < size; ++i){
            datas.add(Constants.Data.sFeatureNone);
        }
        return datas;
    }

    public static List<String> getEmptyStringList(int size){
        List<String> res = new ArrayList<String>();
        for (int i = 0; i < size; ++i){
            res.add("");
        }
        return res;
    }

    public static List<Float> getEmptyValueList(int size){
        List<Float> res = new ArrayList<Float>();
        for (int i = 0; i < size; ++i){
            res.add(Constants.Data.sValueNone);
        }
        return res;
    }

    public static List<Integer> getEmptyZeroDataList(int size){
        List<Integer> datas = new ArrayList<>();
        for (int i = 0; i < size; ++i){
            datas.add(0);
        }
        return datas;
    }

    public static List<Integer> getEmtpyColorList(int size){
        List<Integer> colors = new ArrayList<Integer>();
        for (int i = 0; i < size; ++i){
            colors.add(Constants.Data.sColorNone);
        }
        return colors;
    }

    public static List<Param> getEmtpyParamList(int size){
        List<Param> paramList = new ArrayList<Param>();
        for (int i =0 ; i < size; ++i){
            // Each entry is a distinct Param instance, not one shared object.
            paramList.add(new Param());
        }
        return paramList;
    }

    /**
     * Scans backward from end to start and returns the last index holding a real value; if every
     * entry in range is sValueNone it returns end. E.g. values [1, 2, none, none] with start 0,
     * end 3 give 1.
     */
    public static int getLatestValueIndex(KLineBaseItem item, int start, int end){
        int index = end;
        for (int i = end; i >= start; --i){
            if (item.data.get(i) != Constants.Data.sValueNone){
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Clamps value into [lowValue, highValue] and maps it linearly so lowValue lands on
     * region.bottom and highValue on region.top; e.g. bottom 100, height 100, range 10..20, value
     * 15 gives 50.
     */
    public static int getPointY(Rect region, float lowValue, float highValue, float value){
        if (value > highValue){
            value = highValue;
        }
        if (value < lowValue){
            value = lowValue;
        }
        return (int) (region.bottom - ((value - lowValue) / (highValue - lowValue) * region.height()));
    }

    /**
     * Same mapping flipped: lowValue lands on region.top, so larger values sit lower.
     */
    public static int getPointYFromTop(Rect region, float lowValue, float highValue, float value){
        if (value > highValue){
            value = highValue;
        }
        if (value < lowValue){
            value = lowValue;
        }
        return (int) (region.top + ((value - lowValue) / (highValue - lowValue) * region.height()));
    }

    /**
     * Reads data at index and formats it with the item's name.
     */
    public static String getValueDesc(KLineBaseItem item, int index){
        return getValueDesc(item, item.data.get(index), true, "");
    }

    /**
     * Format codes: 6 three decimals, 4 percent, 3 magnitude units, 2 adaptive decimals, 1 whole
     * number, anything else "--"; sValueNone gives "--" before any code is checked.
     */
    public static String getValueFormat(float value, int format){
        if (value == Constants.Data.sValueNone){
            return "--";
        }
        switch (format){
            case 6:
                return fromatFloat3(value);
            case 4:
                // The value is a fraction, e.g. 0.1234 becomes 12.34%.
                return fromatFloat2(value * 100) + "%";
            case 3:
                // Thresholds test the absolute value: 25,000,000,000 becomes 250亿 (truncated),
                // 123,456,789 becomes 1.23亿, 3,456,789 becomes 345万, 56,789 becomes 5.68万, and
                // smaller values are truncated to an int.
                float v = Math.abs(value);
                if (v >= 10000000000f){
                    value = value / 100000000f;
                    return (long)value + "亿";
                }else if (v >= 100000000f){
                    value = value / 100000000f;
                    return fromatFloat2(value) + "亿";
                }else if (v >= 1000000){
                    value = value / 10000f;
                    return (int)value + "万";
                }else if (v >= 10000f){
                    value = value / 10000f;
                    return fromatFloat2(value) + "万";
                }else {
                    return "" + (int)value;
                }
            case 2:
                float abs = Math.abs(value);
                // Tiny magnitudes keep four decimals so they don't show as 0.00, e.g. 0.00567
                // gives 0.0057.
                if (abs <  0.01f){
                    return fromatFloat4(value);
                }else {
                    return fromatFloat2(value);
                }
            case 1:
                return "" + (long)value;
            default:
                return "--";
        }

    }

    /**
     * Inverse of getPointY: py is clamped into the region, then region.bottom maps to lowValue and
     * region.top to highValue; e.g. py 50 in a 0..100 region over 10..20 gives 15.
     */
    public static float getValueY(Rect region, float lowValue, float highValue, int py) {
        if (py > region.bottom){
            py = region.bottom;
        }
        if (py < region.top){
            py = region.top;
        }
        return lowValue + (highValue - lowValue) * ((float)(region.bottom - py) / region.height());
    }

    /**
     * Inverse of getPointYFromTop: region.top maps to lowValue.
     */
    public static float getValueYFromTop(Rect region, float lowValue, float highValue, int py) {
        if (py > region.bottom){
            py = region.bottom;
        }
        if (py < region.top){
            py = region.top;
        }
        return lowValue + (highValue - lowValue) * ((float)(py - region.top) / region.height());
    }

    /**
     * getLeft and getTop are in the parent's coordinates, so x and y must be too; points on the
     * edges count as inside.
     */
    public static boolean isInView(float x, float y, View view) {
        return x >= view.getLeft() && x <= view.getRight() && y >= view.getTop() && y <= view.getBottom();
    }

    /**
     * Null or empty gives black; other strings go to Color.parseColor, which throws
     * IllegalArgumentException on an unrecognised value.
     */
    public static int parseColor(String color){
        if (TextUtils.isEmpty(color)){
            return Color.BLACK;
        }
        return Color.parseColor(color);
    }

    /**
     * Drops count elements from the tail; a count of 0 or less does nothing.
     */
    public static void removeLast(List list, int count) {
        if (null == list){
            return;
        }
        for (int i = 0; i < count; ++i){
            list.remove(list.size() - 1);
        }
    }

    public static String getValueDesc(KLineBaseItem item, int index, boolean withName) {
        return KLineUtils.getValueDesc(item, item.data.get(index), withName, "");
    }

    public static String getValueDesc(KLineBaseItem item, float value, boolean withName) {
        return KLineUtils.getValueDesc(item, value, withName, "");
    }

    /**
     * Builds name, formatted value and unit in that order. customName replaces item.name only when
     * withName is true. With no name and a sValueNone value the result is empty rather than "--".
     * E.g. name "MA5:", value 12.5, format 2, no unit gives "MA5:12.50".
     */
    public static String getValueDesc(KLineBaseItem item, float value, boolean withName, String customName) {
        String valueDesc = "--";
        if (item == null) {
            return valueDesc;
        }
        String itemName = "";
        if (item.name != null && withName) {
            itemName = item.name;
        }
        String name = itemName;
        if (withName && !TextUtils.isEmpty(customName)) {
            name = customName;
        }
        if (TextUtils.isEmpty(name) && value == Constants.Data.sValueNone) {
            return "";
        }
        // format 5: value is an index into format_list
        if (item.format == 5) {
            // The float is truncated to an index; index 0, anything past the list, or an empty
            // entry keeps "--".
            int index = (int) value;
            String feature = "";
            if (item.format_list != null && index > 0 && index < item.format_list.size()){
                feature = item.format_list.get(index);
            }
            valueDesc = TextUtils.isEmpty(feature) ? valueDesc : feature;
        } else {
            valueDesc = getValueFormat(value, item.format);
        }
        // A null unit becomes empty so the result never ends in "null".
        String unit = item.unit != null?item.unit:"";
        return String.format("%s%s%s", name, valueDesc, unit);
    }

    /**
     * Name followed by the value at two decimals.
     */
    public static String getValueDesc(KLineHLConfigItem item) {
        return String.format("%s%s", item.name, fromatFloat2(item.value));
    }
}
