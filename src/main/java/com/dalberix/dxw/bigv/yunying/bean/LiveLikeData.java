/*
 * Like count, a 0/1 flag for showing likes, and the like parameters as string pairs.
 */
package com.dalberix.dxw.bigv.yunying.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class LiveLikeData extends NoProguard {
	
	public int like_num;		// 点赞数
	public int is_show_like;     // 是否显示点赞 0不显示 1显示
	public Map<String, String> like_param; // 点赞的参数
}
