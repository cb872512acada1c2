/*
 * Describes one block-list row: display text and colour strings, a string map para and a Param
 * param, both null by default, and an optional EvalTagBean.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.Map;

/**
 * 板块股票列表
 */
public class BlockListItemInfo extends NoProguard {

    public String name = "";
    /**
     * Unlike the other strings, tag has no default, so it can be null.
     */
    public String tag;
    public String percent = "";
    public String value = "";
    public String text = "";
    public String bgcolor = "";
    public String color = "";
    public String subjectIcon = "";
    public Map<String, String> para = null;
    public Param param = null;
    public EvalTagBean eval_tag;
}
