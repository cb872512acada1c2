/*
 * Holds the text, highlight word and detail target that the pay prompt dialog shows.
 */
package com.dalberix.dxw.common.tips;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 付费弹框相关信息
 */
public class PayTips extends NoProguard {

    public String desc;
    public String subscribe_desc;
    public String key_word;
    public Param detail_param;
}
