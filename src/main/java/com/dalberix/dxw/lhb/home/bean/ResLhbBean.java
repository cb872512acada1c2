/*
 * Response payload for an LHB list page, carrying header texts and params, a button, an advert,
 * usage intro, a grouped stock list, day bounds and dates, and tab lists.
 */
package com.dalberix.dxw.lhb.home.bean;

import com.dalberix.dxw.base.BaseResBean;
import com.dalberix.dxw.base.bean.ButtonTextInfo;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.base.view.newchlayout.bean.GroupStockListData;
import com.dalberix.dxw.common.bean.CommonTabItem;
import com.dalberix.dxw.main.fragment1.bean.CenterTabBean;
import com.dalberix.dxw.main.fragment3.bean.ZixuanAdvert;
import com.dalberix.library.bean.Param;

import java.util.List;

public class ResLhbBean extends BaseResBean{
    public String top_text;
    public Param top_text_param;
    public String title = "";
    public String titleValue = "";
    public ButtonTextInfo button_info;
    public String show_type;
    public ZixuanAdvert advert;
    public int need_grade;
    public TeachBean usage_intro;
    public GroupStockListData stock_list;
    public String max_day;
    public String min_day;
    public String pcdate;
    public String date;
    public List<CenterTabBean> centerTab = null;
    //筛选标签
    public List<CommonTabItem> filter_tab;

    /**
     * Passes the preparation step down to the nested stock list; a response without stock_list
     * (null) is skipped instead of throwing.
     */
    public void process() {
        if(null != stock_list){
            stock_list.process();
        }
    }
}
