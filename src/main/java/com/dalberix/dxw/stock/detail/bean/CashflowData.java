/*
 * Holds cash-flow chart points; prepareChartData scans them into maxV, the largest absolute value,
 * which getMaxV reports alongside the list through CashFlowInterface.
 */
package com.dalberix.dxw.stock.detail.bean;

import com.dalberix.dxw.stock.bean.CashflowInfoBean;
import com.dalberix.dxw.stock.historyminute.bean.CashFlowInterface;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.utils.NumberUtils;

import java.util.List;

public class CashflowData extends NoProguard implements CashFlowInterface {
    public List<CashflowInfoBean> graph;
    public List<CashflowInfoBean> desc;

    public float maxV;



    @Override
    public List<CashflowInfoBean> getCashFlowList() {
        return graph;
    }

    @Override
    public float getMaxV() {
        return maxV;
    }

    public boolean prepareChartData() {

        if (graph != null && graph.size() > 0) {
            for (int i = 0; i < graph.size(); i++) {
                CashflowInfoBean item = graph.get(i);
                // Example: values "-3.5" and "2" leave maxV at 3.5; maxV is never reset, so
                // repeated calls can only raise it.
                maxV = maxV < Math.abs(NumberUtils.getStringFloat(item.v)) ? Math.abs(NumberUtils.getStringFloat(item.v)) : maxV;
            }
            return true;
        }
        // False when graph is null or empty; maxV stays unchanged.
        return false;
    }

}
