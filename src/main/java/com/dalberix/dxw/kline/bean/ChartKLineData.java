/*
 * Candle chart response. After the base processing, it links the main candle series to the
 * indicator's line lists and the overlay candles.
 */
package com.dalberix.dxw.kline.bean;

public class ChartKLineData extends ChartBaseData<KLineMainCandleData, KLineDiejiaData> {

    @Override
    public void processData() {
        super.processData();

        // The main series gets the indicator's line lists by reference, so replaceZhututibiao must
        // link them again after it swaps in a new indicator.
        if(zhutu != null && zhutu_zhibiao != null) {
            zhutu.left_line_list = zhutu_zhibiao.left_line_list;
            zhutu.right_line_list = zhutu_zhibiao.right_line_list;
        }

        if(zhutu != null && zhutu_diejia != null) {
            zhutu.candle_diejia = zhutu_diejia.data;
        }
    }

    @Override
    public void replaceZhututibiao(ChartBaseData<KLineMainCandleData, KLineDiejiaData> nextData) {
        super.replaceZhututibiao(nextData);
        zhutu.left_line_list = zhutu_zhibiao.left_line_list;
        zhutu.right_line_list = zhutu_zhibiao.right_line_list;
    }
}
