/*
 * Holds the payload that FragmentYidong's listener receives from FragmentYidongStopInspect. yd_num
 * and teach_param feed the parent's tab badge and tutorial button. list holds date groups, which
 * YidongStopAdapter turns into one header per group and one row per YidongItem.
 */
package com.dalberix.dxw.stockclassify.yidong.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;
import java.util.Map;

public class YidongStopData extends NoProguard {

    /**
     * teach_param : {"ac":"tutorialpage","key":"ifx7o8zm"}
     * yd_num : 4
     * list : []
     */

    public int yd_num;
    public Param teach_param;
    public List<TabItem> tab_list;
    public List<YidongGroupItem> list;

    public static class YidongGroupItem extends NoProguard {
        public String date;
        public Map<String, String> refresh_param;
        public List<YidongItem> list;
        public int refresh_time;
    }

    public static class YidongItem extends NoProguard {
        public String name; // 股票名称
        public String yidong; // ：异动模块
        public String tag; // 题材
        public String tag_backgroud; // 题材标签背景
        public String text; // 异动文案
        public String tingpai_text; // 停牌规则
        /**
         * YidongStopAdapter.fillData styles only the values 1, 2 and 3; any other value leaves the
         * status icon and the tag image empty.
         */
        public int status; // 股票状态: 0 无； 1正常交易；2停盘；3一字跌停（可选）
        public String status_text; // 交易状态描述：停牌 / 融券关闭 / 融资关闭
        public Param param;// : {"ac":"stock","key":"600603"}
    }
}
