/*
 * A candle series that keeps price, volume, change and limit-status lists in parallel with the
 * base data list. Its merge methods take a KLineCandleItem parameter, so they overload the base
 * versions rather than override them; a call picks them only when the argument is statically a
 * candle item. Each merge inserts into every candle list first and then lets the base class insert
 * data, colors and marks. fillEmptyData and removeLastData keep the extra lists in step in the
 * same way.
 */
package com.dalberix.library.kline.bean;

import com.dalberix.library.kline.utils.KLineUtils;

import java.util.List;

public class KLineCandleItem extends KLineBaseItem {
    public List<Float> high; // 最高价
    public List<Float> low; // 最低价
    public List<Float> open; // 开盘价
    public List<Float> close; // 收盘价
    public List<Float> amount; // 成交额
    public List<Float> volume; // 成交量
    public List<Float> turnover; // 换手率
    public List<Float> zde; // 涨跌额
    public List<Float> zdf; // 涨跌幅
    public List<Float> pre_close; // 前收盘价
    public List<Integer> zt; // 处于的涨跌停状态，1:涨停，-1:跌停。
    public SelectRegionItem select_region; // 选择的区域

    public void addNextData(KLineCandleItem data) {
        // The insert point is taken from the base data list before super changes it, so every list
        // gains the new values at the same index. Every list here and in data must be non-null,
        // and each must be at least cnt long.
        int cnt = getCount();
        open.addAll(cnt, data.open);
        close.addAll(cnt, data.close);
        high.addAll(cnt, data.high);
        low.addAll(cnt, data.low);
        amount.addAll(cnt, data.amount);
        volume.addAll(cnt, data.volume);
        turnover.addAll(cnt, data.turnover);
        zde.addAll(cnt, data.zde);
        zdf.addAll(cnt, data.zdf);
        pre_close.addAll(cnt, data.pre_close);
        zt.addAll(cnt, data.zt);

        // The base append runs last; its getCount still reads the old length because data has not
        // been extended yet.
        super.addNextData(data);
    }

    public void addPrevData(KLineCandleItem data) {
        // Prepending inserts at 0 in every list, so no count is needed.
        open.addAll(0, data.open);
        close.addAll(0, data.close);
        high.addAll(0, data.high);
        low.addAll(0, data.low);
        amount.addAll(0, data.amount);
        volume.addAll(0, data.volume);
        turnover.addAll(0, data.turnover);
        zde.addAll(0, data.zde);
        zdf.addAll(0, data.zdf);
        pre_close.addAll(0, data.pre_close);
        zt.addAll(0, data.zt);
        super.addPrevData(data);
    }

    /**
     * Only missing lists are created, each with count placeholders; zt is filled with zeros. open,
     * close, high and low are not created here, so they must already be present.
     */
    public void fillEmptyData(int count) {
        super.fillEmptyData(count);
        if (amount == null) {
            amount = KLineUtils.getEmptyValueList(count);
        }
        if (volume == null) {
            volume = KLineUtils.getEmptyValueList(count);
        }
        if (turnover == null) {
            turnover = KLineUtils.getEmptyValueList(count);
        }

        if (zde == null) {
            zde = KLineUtils.getEmptyValueList(count);
        }
        if (zdf == null) {
            zdf = KLineUtils.getEmptyValueList(count);
        }
        if (pre_close == null) {
            pre_close = KLineUtils.getEmptyValueList(count);
        }
        if (zt == null) {
            zt = KLineUtils.getEmptyZeroDataList(count);
        }
    }

    @Override
    public void removeLastData(int count) {
        // Every candle list is trimmed by the same count before the base trims data, colors and
        // marks.
        KLineUtils.removeLast(open, count);
        KLineUtils.removeLast(close, count);
        KLineUtils.removeLast(high, count);
        KLineUtils.removeLast(low, count);
        KLineUtils.removeLast(amount, count);
        KLineUtils.removeLast(volume, count);
        KLineUtils.removeLast(turnover, count);
        KLineUtils.removeLast(zde, count);
        KLineUtils.removeLast(zdf, count);
        KLineUtils.removeLast(pre_close, count);
        KLineUtils.removeLast(zt, count);
        super.removeLastData(count);
    }
}
