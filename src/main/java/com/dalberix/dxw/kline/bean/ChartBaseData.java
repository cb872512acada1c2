/*
 * Holds one chart response: a main series (zhutu), its overlay (zhutu_diejia), main-chart
 * indicator lines and a list of sub-chart series, all indexed by the timestamp list t. processData
 * is meant to run right after parsing; it gives each series the t list and pads empty points.
 * Later pages are merged by addPrevData, addNextData, removeLastData and updateAndAddLatestData,
 * which change each series and t together so they keep the same length. Sub-chart lists of merged
 * responses are matched by index, so the other response must hold at least as many entries, in the
 * same order.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.stock.bean.SubChartDetailItem;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.kline.bean.KLineBaseData;
import com.dalberix.library.kline.bean.KLineLineData;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.List;

public class ChartBaseData<T extends KLineBaseData, M extends ChartDiejiaData> extends NoProguard{
    public String name;
    public String code;
    public int interval;
    /**
     * Starts at 1, and isAllData treats only the value 1 as complete.
     */
    public int is_all_data = 1;
    public int enable_switch_futu;
    public StockDealInfo pankou;
    public KLineSettingData setting;
    public ZhibiaoGroupData zhibiao_group;
    public IndexListData zhishu;

    public T zhutu;
    public M zhutu_diejia;
    public KLineLineData zhutu_zhibiao; // 主视图需要的副指标

    public List<KLineSubChartData> futu_zhibiao_list;
    /**
     * processData hands this same list object to each series it handles, so they share one set of
     * timestamps.
     */
    public List<Long> t;

    public List<SubChartDetailItem> futu_enable_zhibiaos_detail_list;
    public List<SubChartDetailItem> zhutu_enable_zhibiaos_detail_list;
    // 下次拉取的数据数量
    public int next_update_count = 2;

    public void processData() {
        if(zhutu != null) {
            zhutu.t = t;
            zhutu.fillEmptyData();
        }

        if(zhutu_diejia != null) {
            // The overlay is given getCount(), which is 0 when t is null.
            zhutu_diejia.data.fillEmptyData(getCount());
        }

        if(zhutu_zhibiao != null) {
            zhutu_zhibiao.t = t;
            zhutu_zhibiao.fillEmptyData();
        }

        if(futu_zhibiao_list != null) {
            for(int i=0; i<futu_zhibiao_list.size(); i++) {
                KLineSubChartData subData = futu_zhibiao_list.get(i);
                subData.t = t;
                subData.fillEmptyData();
            }
        }

    }

    /**
     * Number of timestamps, or 0 when t is null.
     */
    public int getCount() {
        if(t == null)
            return 0;
        return t.size();
    }

    /**
     * Swaps in new sub-chart data at index while keeping the old entry's select_time and the
     * shared t. Removing and then adding at the same index keeps the other entries in place.
     */
    public void replaceFutuZhibiao(int index, KLineSubChartData subData) {
        subData.select_time = futu_zhibiao_list.get(index).select_time;
        subData.t = t;
        futu_zhibiao_list.remove(index);
        futu_zhibiao_list.add(index, subData);
    }

    // 用新数据的主图指标替换原有的，保留选中时间
    public void replaceZhututibiao(ChartBaseData<T, M> nextData) {
        KLineLineData nextZhutu = nextData.zhutu_zhibiao;
        // Both this object and nextData must have zhutu_zhibiao set, because each is read here.
        nextZhutu.select_time = zhutu_zhibiao.select_time;
        zhutu_zhibiao = nextZhutu;
        zhutu_zhibiao.t = t;
    }

    public boolean isAllData() {
        return is_all_data == 1;
    }

    /**
     * Appends a later page. Each handled series first appends its counterpart, then the new
     * timestamps go onto t, which must be non-null.
     */
    public void addNextData(ChartBaseData<T, M> nextData) {
        if(zhutu != null)
            zhutu.addNextData(nextData.zhutu);

        if(futu_zhibiao_list != null) {
            for(int i=0; i<futu_zhibiao_list.size(); i++) {
                futu_zhibiao_list.get(i).addNextData(nextData.futu_zhibiao_list.get(i));
            }
        }
        // getCount() is the current size, so this inserts at the end: 100 old and 3 new timestamps
        // give 103.
        t.addAll(getCount(), nextData.t);
    }

    /**
     * Refreshes the tail. Trimming runs before appending, so removeCount 1 with 2 new points turns
     * 100 points into 101.
     */
    public void updateAndAddLatestData(ChartBaseData<T, M> nextData, int removeCount) {
        this.interval = nextData.interval;
        removeLastData(removeCount);
        addNextData(nextData);
    }

    /**
     * Prepends an earlier page. Its timestamps go in at index 0, ahead of the current ones, and
     * interval is taken from prevData.
     */
    public void addPrevData(ChartBaseData<T, M> prevData) {
        if(zhutu != null)
            zhutu.addPrevData(prevData.zhutu);
        if(futu_zhibiao_list != null) {
            for(int i=0; i<futu_zhibiao_list.size(); i++) {
                futu_zhibiao_list.get(i).addPrevData(prevData.futu_zhibiao_list.get(i));
            }
        }
        this.interval = prevData.interval;
        t.addAll(0, prevData.t);
    }

    public void removeLastData(int cnt) {
        if(zhutu != null)
            zhutu.removeLastData(cnt);
        if(futu_zhibiao_list != null) {
            for(int i=0; i<futu_zhibiao_list.size(); i++) {
                futu_zhibiao_list.get(i).removeLastData(cnt);
            }
        }
        KLineUtils.removeLast(t, cnt);
    }

    /**
     * Puts the same selection time on the main series and on each sub-chart.
     */
    public void setSelectTime(long selectTime) {
        if(zhutu != null) {
            zhutu.select_time = selectTime;
        }
        if(futu_zhibiao_list != null) {
            for(int i=0; i<futu_zhibiao_list.size(); i++) {
                futu_zhibiao_list.get(i).select_time = selectTime;
            }
        }
    }
}
