/*
 * Holds one account entry of the follow list as public parsed fields. The int flags use 1 for yes
 * and 0 for no, and each is*() method tests for exactly 1, so any other value reads as false.
 */
package com.dalberix.dxw.uc.follow.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;
import java.util.Map;

public class GuestItem extends NoProguard {
	public String author_id;    //自媒体id
	public String name;    //自媒体名称
	public String avatar;   // 头像
	public String fans_desc;
	public List<String> tags;
	public Map<String, String> follow_param;
	public int is_followed;    // 是否已关注  1: 已关注 0: 未关注
	public int is_show_v_tag;    // 是否展示V标   1: 展示 0:不展示
	public int is_living;    // 是否直播中   1: 直播中 0:否
	/**是否不感兴趣， 1：是，  0：否*/
	public int is_shield;
	public String shield_text;
	public Param chat_param;
	public Param param;

	/**认证*/
	public String icon;
	public String confirm;
	public String confirm_info;

	public boolean isBlock() {
		return is_shield == 1;
	}

	public boolean isFollowed() {
		return is_followed == 1;
	}

	public boolean isShowVTag() {
		return is_show_v_tag == 1;
	}

	public boolean isLiving() {
		return is_living == 1;
	}

	/**
	 * Any value other than 1 becomes 1, so a stray 2 toggles to followed, and 1 becomes 0.
	 */
	public void reverseFollow() {
		is_followed = is_followed == 1 ? 0 : 1;
	}

	public void setBlock(boolean block) {
		is_shield = block ? 1 : 0;
	}
}
