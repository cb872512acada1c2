/*
 * Minute chart response. After the base processing, it hands the overlay's data and pre_close to
 * the main series when both are present.
 */
package com.dalberix.dxw.kline.bean;

public class ChartMiniteData extends ChartBaseData<KLineMainMiniteData, MiniteDiejiaData>{

    @Override
    public void processData() {
        super.processData();

        if(zhutu != null && zhutu_diejia != null) {
            zhutu.line_diejia = zhutu_diejia.data;
            zhutu.pre_close_diejia = zhutu_diejia.pre_close;
        }
    }
}
