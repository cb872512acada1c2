/*
 * Stock pool section: a list of pools, each with a title, two side texts, a Param and its own list
 * of stocks, plus an ad_book text.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;

import java.util.List;

public class AuthorStockPoolData extends NoProguard {
	public List<PoolItem>      list;
	public TextParam 		  ad_book;

	public static class PoolItem extends NoProguard {
		public String title;
		public String left_text;
		public String right_text;
		public Param  param;
		public List<PoolStockItem> list;
	}

	public static class PoolStockItem extends NoProguard {
		public String bg_color;
		public String title;
		public String name;
		public String left_text;
		public String right_text;
		public String tag;
		public String not_show_text;
		/**
		 * isShow is true only when this equals 1. The default 0 and any other value mean the stock
		 * is not shown.
		 */
		public int    is_show;
		public Param param;

		public boolean isShow() {
			return is_show == 1;
		}
	}
}
