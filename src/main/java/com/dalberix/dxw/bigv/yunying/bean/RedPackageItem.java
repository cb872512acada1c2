/*
 * Red packet award data, held as four ready-made display strings and a Param.
 */
package com.dalberix.dxw.bigv.yunying.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class RedPackageItem extends NoProguard {
	public String title;
	public String left_top_text; 		//剩余xx个
	public String right_top_text;		//分X
	public String left_time_desc;		//剩余时间
	public Param param;
}
