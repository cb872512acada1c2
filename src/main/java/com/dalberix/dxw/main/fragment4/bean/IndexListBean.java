/*
 * One index row. name, price and price_change start empty, while p_change, code, the up and down
 * counts and short_name start null.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 指数列表
 * name:名字
 * price_change:涨跌幅
 * p_change:涨跌幅
 * param:点击信息
 *
 */
public class IndexListBean extends NoProguard{

    public String name = "";
    public String price = "";
    public String price_change = "";
    public String p_change;
    /**
     * An IndexParamBean that carries only a code.
     */
    public IndexParamBean param = null;
    public String code;
    public String down_cnt;
    public String up_cnt;
    public String short_name;
}
