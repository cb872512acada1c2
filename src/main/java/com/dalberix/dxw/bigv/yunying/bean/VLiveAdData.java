/*
 * Groups everything one refresh delivers: red packet, shopping cart, floating ad, likes, chat
 * shortcut texts and lottery, each possibly absent.
 */
package com.dalberix.dxw.bigv.yunying.bean;

import com.dalberix.dxw.base.bean.ChatParam;
import com.dalberix.library.bean.NoProguard;

public class VLiveAdData extends NoProguard {
	 public int refresh_time; 		//刷新时间
	 public RedPackgetAdItem ad_red_packet;	//新红包,
	 public ShoppingData shopping_cart;		//购物车,
	 public AdvertItem ad;					//浮层广告,
	 public LiveLikeData like;				//点赞,
	 public ChatParam talk_param; 			//聊天区快捷键跳转文案
	 public RewardAdItem luck_draw; //抽奖
}
