/*
 * Extends Param with an unread message count, which is stored as a string.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.Param;

public class ChatParam extends Param {

	// 未读消息数
	public String unread_num;
}
