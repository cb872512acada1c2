/*
 * Holds the state of a guess section: the choices in list and detail_list, a balance text and the
 * participant count. It also holds two flags that read as true only when they equal 1.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class GuessInfo extends NoProguard {

    public List<GuessStockBean> list;
    public String balance_text;
    //0=未开启，1=开启竞猜
    public int is_open_guess;
    //是否用户已经竞猜过 0=否，1=是
    public int is_once_guess;
    //竞猜已累计参与人数
    public String total_num;
    public List<GuessStockBean> detail_list;

    public boolean isOpen() {
        return is_open_guess == 1;
    }

    public boolean isGuessed() {
        return is_once_guess == 1;
    }


}
