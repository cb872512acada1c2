/*
 * Holds one course card: image, name, hours, description, author, price with its unit, a Param for
 * opening it, and a subscription flag that isSubscribe reads as true only for 1.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class CourseItem extends NoProguard {
	public String book_img;
	public String book_name;
	public String class_hour;

	public String desc;
	public String tips;

	public String author_name;
	public String price;
	public String unit;
	public Param param;

	public int is_sub;


	public boolean isSubscribe() {
		return is_sub == 1;
	}
}
