/*
 * Holds a string-to-string param map, null by default, and a title text.
 */
package com.dalberix.dxw.homepage.interactiveplatform.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

// 股票
public class RecordStockInfo extends NoProguard {
    public HashMap<String, String> param;
    // 标题
    public String text = "";

}
