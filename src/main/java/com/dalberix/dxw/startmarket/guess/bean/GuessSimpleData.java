/*
 * Holds the server-supplied fields for the guess entry bar. GuessBottomWrap reads text, btn_text
 * and param from it.
 */
package com.dalberix.dxw.startmarket.guess.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 指数详情页底部的竞猜入口：说明文字、按钮文字与竞猜页参数
 */
public class GuessSimpleData extends NoProguard {
    public String text;
    public String btn_text;
    public Param param;
}
