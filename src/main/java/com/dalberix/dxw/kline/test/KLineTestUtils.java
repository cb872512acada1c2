/*
 * Checks that a chart payload has the same number of entries per period everywhere, given the
 * expected period count totalLength. The ChartBaseData-level verifiers first check the shared
 * indicator parts through verifyChartBaseData and then the main chart part. That part fans out
 * through verifyKLineLineData, verifyKLineBarLineData and verifyKLineCandleItem down to
 * verifyKLineBaseItem and verifyKLineFeatureItem. Every method logs and returns false at the first
 * mismatch, with no later checks run, and returns true otherwise. The argument itself, and every
 * list read without a null test, must be non-null, or a NullPointerException is thrown.
 */
package com.dalberix.dxw.kline.test;

import com.dalberix.dxw.kline.bean.ChartBaseData;
import com.dalberix.dxw.kline.bean.FiveDayDiejiaData;
import com.dalberix.dxw.kline.bean.KLineDiejiaData;
import com.dalberix.dxw.kline.bean.KLineMainCandleData;
import com.dalberix.dxw.kline.bean.KLineMainFiveDayData;
import com.dalberix.dxw.kline.bean.KLineMainMiniteData;
import com.dalberix.dxw.kline.bean.KLineSubChartData;
import com.dalberix.dxw.kline.bean.MiniteDiejiaData;
import com.dalberix.dxw.stock.detail.panhou.bean.PanhouMainMiniteData;
import com.dalberix.dxw.stock.detail.panhou.bean.PanhouMiniteDiejiaData;
import com.dalberix.library.bean.Param;
import com.dalberix.library.kline.bean.KLineBarLineData;
import com.dalberix.library.kline.bean.KLineBaseData;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.KLineCandleItem;
import com.dalberix.library.kline.bean.KLineLineData;
import com.dalberix.library.kline.bean.KLineMarkItem;
import com.socks.library.KLog;

import java.util.List;

public class KLineTestUtils {

    /* k线的数据按照周期数量的多少之间比对，并没有看正确性 */

    public static boolean verifyChartBaseData(ChartBaseData data, int totalLength) {
        if (data.zhutu_zhibiao != null
                && !verifyKLineLineData(data.zhutu_zhibiao, totalLength)) {
            KLog.i("verifyChartBaseData zhutu_zhibiao  error");
            return false;
        }

        // A missing sub-chart list is logged as an error but does not fail the check.
        if (data.futu_zhibiao_list == null) {
            KLog.e("verifyChartBaseData futu_zhibiao_list null");
        }

        if (data.futu_zhibiao_list != null) {
            for (int index = 0; index < data.futu_zhibiao_list.size(); index++) {
                // Each element is cast, so the list must hold only KLineSubChartData; any other
                // type throws ClassCastException instead of returning false.
                if (!verifyKLineSubChartData((KLineSubChartData) data.futu_zhibiao_list.get(index), totalLength)) {
                    KLog.e("verifyChartBaseData futu_zhibiao_list error,positon =" + index);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Checks the shared parts first, then the main chart as plain line data; a null zhutu is
     * skipped without a log.
     */
    public static boolean verifyChartFiveDayData(ChartBaseData<KLineMainFiveDayData, FiveDayDiejiaData> data, int totalLength) {
        if (!verifyChartBaseData(data, totalLength)) {
            KLog.i("verifyChartFiveDayData chart base error");
            return false;
        }

        if (data.zhutu != null && !verifyKLineLineData(data.zhutu, totalLength)) {
            KLog.i("verifyChartFiveDayData zhutu error");
            return false;
        }
        return true;
    }
    /**
     * Same order as the five-day check, but the main chart goes through verifyKLineMainCandleData,
     * so its candle lists are checked too.
     */
    public static boolean verifyChartKLineData(ChartBaseData<KLineMainCandleData, KLineDiejiaData> data, int totalLength) {
        if (!verifyChartBaseData(data, totalLength)) {
            KLog.i("verifyChartKLineData chart base error");
            return false;
        }

        if (data.zhutu != null && !verifyKLineMainCandleData(data.zhutu, totalLength)) {
            KLog.i("verifyChartKLineData zhutu error");
            return false;
        }
        return true;
    }

    public static boolean verifyChartMiniteData(ChartBaseData<KLineMainMiniteData, MiniteDiejiaData> data, int totalLength) {
        if (!verifyChartBaseData(data, totalLength)) {
            KLog.i("verifyChartMiniteData chart base error");
            return false;
        }

        // Unlike the other chart checks, a null main chart is logged here, yet the method still
        // returns true.
        if (data.zhutu == null) {
            KLog.i("verifyChartMiniteData zhutu null");
        }

        if (data.zhutu != null
                 && !verifyKLineLineData(data.zhutu, totalLength)) {
            KLog.i("verifyChartMiniteData zhutu error");
            return false;
        }
        return true;
    }

    /**
     * The line part is always checked. verifyBar switches on the bar checks, where the single bar
     * and each bar_list entry must pass verifyKLineBaseItem; a null bar or bar_list is skipped.
     */
    public static boolean verifyKLineBarLineData(KLineBarLineData data, int totalLength, boolean verifyBar) {
        if (!verifyKLineLineData(data, totalLength)) {
            KLog.i("verifyKLineBarLineData line part error");
            return false;
        }

        if (verifyBar) {
            if (data.bar != null && !verifyKLineBaseItem(data.bar, totalLength)) {
                KLog.i("verifyKLineBarLineData bar part error");
                return false;
            }

            if (data.bar_list != null) {
                for (int index = 0; index < data.bar_list.size(); index++) {
                    if (!verifyKLineBaseItem(data.bar_list.get(index), totalLength)) {
                        KLog.i("verifyKLineBarLineData bar_list part error:" + index);
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * The data list is required, while color_data and mark_list are optional, and each mark goes
     * through verifyKLineFeatureItem. For example, with totalLength 240 and a data list of 239
     * values, the log reads error size:239,correct size:240 and false is returned before
     * color_data is looked at.
     */
    public static boolean verifyKLineBaseItem(KLineBaseItem data, int totalLength) {
        if (data.data.size() != totalLength) {
            KLog.e(String.format("KLineBaseItem data error.error size:%d,correct size:%d"
                    , data.data.size(), totalLength));
            return false;
        }
        if (data.color_data != null &&
                data.color_data.size() != totalLength) {
            KLog.e(String.format("KLineBaseItem color_data error.error size:%d,correct size:%d"
                    , data.color_data.size(), totalLength));
            return false;
        }

        if (data.mark_list != null) {
            for (int index = 0; index < data.mark_list.size(); index++) {
                if (!verifyKLineFeatureItem(data.mark_list.get(index), totalLength)) {
                    KLog.e("KLineBaseItem mark_list error,positon =" + index);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Base item rules apply first. Then open, close, high and low must each be non-null and
     * exactly totalLength long, checked in that order.
     */
    public static boolean verifyKLineCandleItem(KLineCandleItem data, int totalLength) {
        if (!verifyKLineBaseItem(data, totalLength)) {
            KLog.i("verifyKLineCandleItem base item error");
            return false;
        }

        if (data.open.size() != totalLength) {
            KLog.i("verifyKLineCandleItem open error");
            return false;
        }

        if (data.close.size() != totalLength) {
            KLog.i("verifyKLineCandleItem close error");
            return false;
        }

        if (data.high.size() != totalLength) {
            KLog.i("verifyKLineCandleItem high error");
            return false;
        }

        if (data.low.size() != totalLength) {
            KLog.i("verifyKLineCandleItem low error");
            return false;
        }

        return true;
    }

    /**
     * A mark's data list is required; tip_data and tip_param are checked only when non-null.
     */
    public static boolean verifyKLineFeatureItem(KLineMarkItem data, int totalLength) {
        if (data.data.size() != totalLength) {
            KLog.e("KLineFeatureItem data error");
            return false;
        }

        if (data.tip_data != null &&
                data.tip_data.size() != totalLength) {
            KLog.e("KLineFeatureItem tips_data error");
            return false;
        }

        if (data.tip_param != null &&
                data.tip_param.size() != totalLength) {
            KLog.e("KLineFeatureItem tips_param error");
            return false;
        }
        return true;
    }

    /**
     * The t list is required and must match the period count. Every entry of left_line_list and
     * right_line_list, when those lists exist, must pass verifyKLineBaseItem.
     */
    public static boolean verifyKLineLineData(KLineLineData data, int totalLength) {
        if (data.t.size() != totalLength) {
            KLog.e("KLineLineData t size error");
            return false;
        }
        if (data.left_line_list != null) {
            for (int index = 0; index < data.left_line_list.size(); index++) {
                if (!verifyKLineBaseItem(data.left_line_list.get(index), totalLength)) {
                    KLog.e("KLineLineData left_line_list error,positon =" + index);
                    return false;
                }
            }
        }

        if (data.right_line_list != null) {
            for (int index = 0; index < data.right_line_list.size(); index++) {
                if (!verifyKLineBaseItem(data.right_line_list.get(index), totalLength)) {
                    KLog.e("KLineLineData right_line_list error,positon =" + index);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks the inherited line part, then the required candle, then candle_diejia only when
     * present.
     */
    public static boolean verifyKLineMainCandleData(KLineMainCandleData data, int totalLength) {
        if (!verifyKLineLineData(data, totalLength)) {
            KLog.i("KLineMainCandleData line part  error");
            return false;
        }
        if (!verifyKLineCandleItem(data.candle, totalLength)) {
            KLog.i("KLineMainCandleData line part  error");
            return false;
        }
        if (data.candle_diejia != null &&
                !verifyKLineCandleItem(data.candle_diejia, totalLength)) {
            KLog.i("KLineMainCandleData diejia part  error");
            return false;
        }
        return true;
    }

    /**
     * The bar checks run only when the data reports isBar() as true; otherwise only the line part
     * counts.
     */
    public static boolean verifyKLineSubChartData(KLineSubChartData data, int totalLength) {
        if (!verifyKLineBarLineData(data, totalLength, data.isBar())) {
            KLog.i("verifyKLineBarLineData line bar part error");
            return false;
        }

        return true;
    }

    /**
     * Follows the five-day pattern: shared parts first, then an optional main chart checked as
     * line data.
     */
    public static boolean verifyPanhouChartMiniteData(ChartBaseData<PanhouMainMiniteData, PanhouMiniteDiejiaData> data, int totalLength) {
        if (!verifyChartBaseData(data, totalLength)) {
            KLog.i("verifyPanhouChartMiniteData chart base error");
            return false;
        }

        if (data.zhutu != null && !verifyKLineLineData(data.zhutu, totalLength)) {
            KLog.i("verifyPanhouChartMiniteData zhutu error");
            return false;
        }
        return true;
    }
}
