/*
 * Line data built around a required candle series, plus an optional second candle series and a
 * selected region. Merges run the candle merges first and then the parent line merges. Since both
 * fields are typed KLineCandleItem, the candle-specific overloads are chosen. copyData is
 * inherited, so neither candle series nor mark_region is written by it.
 */
package com.dalberix.library.kline.bean;

public class KLineCandleLineData extends KLineLineData {
    public KLineCandleItem candle; // K线数据
    public KLineCandleItem candle_diejia;
    public SelectRegionItem mark_region;

    @Override
    public void addNextData(KLineBaseData data) {
        if (!(data instanceof KLineCandleLineData)) {
            return;
        }

        KLineCandleLineData lineData = (KLineCandleLineData) data;
        // candle is used without a null check, so it must be present in both chunks.
        candle.addNextData(lineData.candle);
        if (candle_diejia != null) {
            // When this object has a second candle series, the incoming chunk must have one too.
            candle_diejia.addNextData(lineData.candle_diejia);
        }
        super.addNextData(lineData);
    }

    @Override
    public void addPrevData(KLineBaseData data) {
        if (!(data instanceof KLineCandleLineData)) {
            return;
        }

        KLineCandleLineData lineData = (KLineCandleLineData) data;
        candle.addPrevData(lineData.candle);
        if (candle_diejia != null) {
            candle_diejia.addPrevData(lineData.candle_diejia);
        }
        super.addPrevData(lineData);
    }

    public void fillEmptyData() {
        super.fillEmptyData();
        // The parent's fill runs first; both candle series are then padded to the number of time
        // points.
        candle.fillEmptyData(getItemCount());
        if (candle_diejia != null) {
            candle_diejia.fillEmptyData(getItemCount());
        }
    }

    @Override
    public void removeLastData(int count) {
        // Candle series are trimmed before the parent trims the line series.
        candle.removeLastData(count);
        if (candle_diejia != null) {
            candle_diejia.removeLastData(count);
        }
        super.removeLastData(count);
    }
}
