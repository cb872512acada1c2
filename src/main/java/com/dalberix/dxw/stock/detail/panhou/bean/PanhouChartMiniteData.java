/*
 * Chart data bean whose processData, after the base processing, gives the zhutu_diejia list to
 * zhutu as its line_diejia.
 */
package com.dalberix.dxw.stock.detail.panhou.bean;

import com.dalberix.dxw.kline.bean.ChartBaseData;
import com.dalberix.dxw.kline.bean.ChartDiejiaData;
import com.dalberix.library.kline.bean.KLineBaseData;

public class PanhouChartMiniteData extends ChartBaseData<PanhouMainMiniteData, PanhouMiniteDiejiaData>{
    public String header;

    @Override
    public void processData() {
        super.processData();
        // When either part is null, no link is made and line_diejia keeps its previous value.
        if(zhutu!=null && zhutu_diejia!=null) {
            zhutu.line_diejia = zhutu_diejia.data;
        }
    }
}
