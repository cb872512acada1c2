/*
 * Holds the index list with a refresh time, the bx and zhuli blocks, and two count strings. It
 * also carries an is_all_data flag, which isAllData turns into a boolean.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.dxw.main.fragment4.bean.IndexListBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 自选-指数
 */

public class ZSAllBean extends NoProguard {

	public List<IndexListBean> zs_list;
	public int refresh_time;
	public BeiXiangData bx;
	public ZhuLiInfo zhuli;
	public String new_event_num;
	public String new_yd_num;

	public int is_all_data;		//最后一天自选数据，1-是，0-不是
	public boolean isAllData(){
		return is_all_data == 1;
	}

	public static class BeiXiangData extends NoProguard {
		public String text;
		public String color;
		public int is_stop;
		/**
		 * Only is_stop == 1 counts as stopped; any other value, including 0, does not.
		 */
		public boolean isStop(){
			return is_stop == 1;
		}
	}
}
