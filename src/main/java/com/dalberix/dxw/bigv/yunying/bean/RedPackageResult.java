/*
 * Pairs the award data of a red packet with its list of users.
 */
package com.dalberix.dxw.bigv.yunying.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RedPackageResult extends NoProguard {
	public RedPackageItem award; //红包数据
	public List<PacketUserItem> list; //用户列表
}
