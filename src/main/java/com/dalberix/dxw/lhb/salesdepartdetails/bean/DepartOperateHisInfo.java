/*
 * Extends StockListChLayoutBean with chart, subscription and xiwei fields, and adds a reset of the
 * inherited table data.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.bean;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;

/**
 * 席位买卖列表对象
 */
public class DepartOperateHisInfo extends StockListChLayoutBean {

	public String chart_url;
	public String subscribed;// 订阅状态
	public String xiwei;
	public String xiwei_id;

    /**
     * 清空数据
     */
	public void clear(){
	    config.clear();
	    head_info.clear();
        multi.clear();
        list.clear();
        use_sort = "";
        blockMap.clear();
    }

}
