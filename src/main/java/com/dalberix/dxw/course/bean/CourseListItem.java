/*
 * Holds one row of the list in FragmentCourseTab: cover, tag and description items, prices, class
 * hours, button text and user tips. A tap on the row opens param, and the row's subscribe action
 * passes subscribe into the payment flow.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.dxw.base.bean.IconTxtItem;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class CourseListItem extends NoProguard {
	public String cover;

	public IconTxtItem tag;
	public IconTxtItem desc;
	
	public String name;

	public String origin_price;
	public String price;
	public String price_type;

	public String class_hour;
	public String button_text;
	public String unit;
	public String price_tips;

	public int is_sub;

	public SubscribeInfo subscribe;
	public Param param;

	public List<CourseUserItem> user_tips;

	/**
	 * Only is_sub equal to 1 means subscribed.
	 */
	public boolean isSub() {
		return is_sub == 1;
	}
}
