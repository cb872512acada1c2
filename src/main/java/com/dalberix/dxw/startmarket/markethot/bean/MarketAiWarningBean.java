/*
 * Plain data holder for one warning card. Every field is a string except param, which describes
 * the page to open.
 */
package com.dalberix.dxw.startmarket.markethot.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * AI 预警卡片：标题、时间、文字及其背景色，点击打开 param
 */
public class MarketAiWarningBean extends NoProguard {
    public String title;
    public String time;
    public String text;
    public String color;
    public Param param;
}
