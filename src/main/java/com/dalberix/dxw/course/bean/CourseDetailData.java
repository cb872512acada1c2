/*
 * Holds one chapter's detail page: the text and HTML body, subscription box and tips, the optional
 * latest cases, the comment list, and the previous and next chapter buttons. tab_type tells
 * whether the page carries case data ("0") or messages ("1").
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.dxw.pay.bean.EventPayBoxData;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;

import java.util.List;

public class CourseDetailData extends NoProguard {
	public static final String TabDataTypeCase = "0";
	public static final String TabDataTypeMessage = "1";

	public String tab_type; // 0-案例，1-留言
	public String name;
	public String intr;
	public String body_html;
	public List<String> html_img;

	public int is_sub;
	public EventPayBoxData subscribe;
	public TextParam desc_param;
	public String chapter_title;

	public DialogTipsInfo tips;

	public int is_case; // 1-展示案例，否则不展示
	public List<CourseCaseItem> latest_case;

	public CourseMessageData comment_list;

	public CourseButtonData previo_course;
	public CourseButtonData next_course;

	public Param open_param;

	/**
	 * Only is_case equal to 1 turns the case section on; 0 or any other value hides it.
	 */
	public boolean showCase() {
		return is_case == 1;
	}

	/**
	 * The constant is the receiver, so a null tab_type yields false instead of throwing.
	 */
	public boolean isCaseData() {
		return TabDataTypeCase.equals(tab_type);
	}

	public boolean isSubscribe() {
		return is_sub == 1;
	}
}
