/*
 * Extends the payment box data with an event section. isCountDown and isUnity test event_type for
 * 1 and 2, so any other value makes both false.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.dxw.pay.bean.EventPayBoxData;

public class CourseSubscribeInfo extends EventPayBoxData {
	public int event_type; // 1-倒计时，2-团购
	public String event_text;
	public String tips;
	public String last_time_desc_html;

	public boolean isCountDown() {
		return event_type == 1;
	}

	public boolean isUnity() {
		return event_type == 2;
	}
}
