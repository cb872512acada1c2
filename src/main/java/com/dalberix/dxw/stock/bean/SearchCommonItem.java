/*
 * Search result item that extends SearchTopicBean with code, tag, alias, a jump parameter and a
 * tip style.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.dxw.search.bean.SearchTopicBean;
import com.dalberix.library.bean.ButtonStyle;
import com.dalberix.library.bean.Param;

/**
 * 股票，题材，营业部
 */

public class SearchCommonItem extends SearchTopicBean {

    public String code;
    public String tag;
    public String alias;

    public Param jump_param;

    public ButtonStyle text_tips;

    // 1-可订阅，0-不可订阅
    public int is_zixuan;

    /**
     * Only 1 reads as true; revserveZixuan flips the value, turning 1 into 0 and any other value
     * into 1.
     */
    public boolean getIs_zixuan() {
        return 1 == is_zixuan;
    }

    public void revserveZixuan() {
        is_zixuan = getIs_zixuan() ? 0: 1;
    }
}
