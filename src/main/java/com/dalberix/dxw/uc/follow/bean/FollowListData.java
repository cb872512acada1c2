/*
 * Holds one page of followed-account data: a list of GuestItem entries plus a usage_intro Param.
 */
package com.dalberix.dxw.uc.follow.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class FollowListData extends NoProguard {
	public List<GuestItem> list;
	public Param usage_intro;
}
