/*
 * Holds one block-index entry: title, index, text and colour strings, two text slots, and an
 * optional string map param. Every string starts as empty and param starts null.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

/**
 * 板块指数
 */
public class BlockIndexInfo extends NoProguard {

    public String title = "";
    public String index = "";
    public String text = "";
    public String color = "";

    /**
     * t1 and t2 each pair a text with its own colour and font size. The int sizes stay 0 until
     * assigned.
     */
    public String t1 = "";
    public String t1_color = "";
    public int t1_font_size;
    public String t2 = "";
    public String t2_color = "";
    public int t2_font_size;

    public Map<String, String> param = null;
}
