/*
 * A single entry in the red packet user list, held as two display strings.
 */
package com.dalberix.dxw.bigv.yunying.bean;

import com.dalberix.library.bean.NoProguard;

// 抢到红包的用户信息
public class PacketUserItem extends NoProguard {
	public String name;	// 入场提示，展示后是：用户名text
	public String text;
}
