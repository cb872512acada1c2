/*
 * Holds a numeric status code and a message, the message starting as an empty string rather than
 * null.
 */
package com.dalberix.dxw.search.bean;

import com.dalberix.library.bean.NoProguard;

/**
 *  自选股添加URL 返回值
 */
public class AddStockResponse extends NoProguard {
    public int code;
    public String msg = "";
}
