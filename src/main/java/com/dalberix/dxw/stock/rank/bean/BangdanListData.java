package com.dalberix.dxw.stock.rank.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

/**
 * Data for the rank combination list. Each GroupData entry carries two ListData blocks, list_first
 * and list_second, plus an int type.
 */
public class BangdanListData extends NoProguard {
    public Param usage_intro;    // 榜单组合列表 - 使用说明H5
    public Param custom;    // 榜单组合列表 - 自定义参数
    public List<GroupData> list;    // 榜单组合列表 - 数据

    public static class GroupData extends NoProguard {
        public ListData list_first;    // 榜单组合列表 -第一组
        public ListData list_second;    // 榜单组合列表 -第二组
        public int type;    // 榜单组合列表 - 类型
    }

    public static class ListData extends NoProguard {
        public List<StockItem> list;    // 榜单组合列表 - 数据表
        public String title;    // 榜单组合列表 - 标题
        public String ev;    // 榜单组合列表 - 埋点事件
        public String icon;    // 榜单组合列表 - 图标
        public Param more;    // 榜单组合列表 - 更多操作
    }

    public static class StockItem extends NoProguard {
        public String name;    // 榜单组合列表 - 名称
        /**
         * percent and rank are Strings, so they are shown as received rather than parsed or
         * formatted here.
         */
        public String percent;    // 榜单组合列表 - 百分数
        public String rank;    // 榜单组合列表 - 排名
        public String rank_icon;    // 榜单组合列表 - 排名图标
        public String percent_color;    // 榜单组合列表 - 百分数颜色
        public String text;    // 榜单组合列表 - Text
        public String text_color;    // 榜单组合列表 - Text颜色
    }
}
