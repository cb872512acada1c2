/*
 * Two int constants for response codes; callers inline them at compile time.
 */
package com.dalberix.dxw.base.constant;

public class ResponseCode {
	public static final int SUCCESS = 10000;
	public static final int UN_LOGIN = 10003;
}
