/*
 * Holds the relative endpoint paths for watchlist groups: listing, creating, renaming, deleting,
 * sorting, saving group state and auto-add settings. Only string constants live here. None of them
 * carries a host, so each needs a base URL before it can be requested.
 */
package com.dalberix.dxw.base.net.okhttp;

// 自选股分组
public class UrlConfig$Optional$Group {
	public static final String URL_ZIXUAN_GROUP_LIST = "/dxwapp/zixuan/groupList"; // 自选股分组列表
	public static final String URL_ZIXUAN_GROUP_UPDATE_STATUS = "/dxwapp/zixuan/updateStatus"; // 自选股分组默认显示和排序
	public static final String URL_ZIXUAN_STOCK_GROUP_DATA = "/dxwapp/zixuan/stockGrouping"; // 自选股 分组的页面数据
	public static final String URL_ZIXUAN_STOCK_GROUP_SAVE = "/dxwapp/zixuan/stockGroupSave"; // 保存分组状态
	public static final String URL_ZIXUAN_GROUP_DELETE = "dxwapp/zixuan/delete"; // 取消分组状态
	public static final String URL_ZIXUAN_GROUP_SORT = "dxwapp/zixuan/groupSort"; // 分组排序
	public static final String URL_ZIXUAN_AUTO_ADD = "/dxwapp/zixuan/autoAddSetting"; // 自动添加设置

	public static final String URL_ZIXUAN_GROUP_MODIFY_NAME = "/dxwapp/zixuan/updateName";	// 修改分组名称
	public static final String URL_ZIXUAN_GROUP_ADD = "dxwapp/zixuan/addGroup";    // 添加自选股分组
}
