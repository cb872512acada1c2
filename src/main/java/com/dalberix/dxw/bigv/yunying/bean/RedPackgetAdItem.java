/*
 * A floating red packet ad, adding author info, a countdown, a status, the user's own result and
 * an auto-popup flag to AdvertItem.
 */
package com.dalberix.dxw.bigv.yunying.bean;

import com.dalberix.dxw.author.bean.AuthorBaseData;

public class RedPackgetAdItem extends AdvertItem{
	/**
	 * These four constants are the values of status; only StatusFinishGet (2) is the claimable
	 * state.
	 */
	public static final int StatusNotStart = 0;
	public static final int StatusStarting = 1;
	public static final int StatusFinishGet = 2;		//可领取红包状态
	public static final int StatusFinishOver = 3;

	public AuthorBaseData author_info;
	public int left_time;
	public int status; // 红包状态 0未开始 1进行中 2已结束可领取 3完成
	public RedPackageResult user_received; // 结束领取之后，本人领取信息
	public String center_left;
	public String center_right;
	public int is_auto_popup;				//1自动弹出
}
