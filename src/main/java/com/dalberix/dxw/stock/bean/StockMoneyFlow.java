package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 资金博弈Item
 *
 */

public class StockMoneyFlow extends NoProguard {

    public  String code = "";       //代码
    public  long date = 0;         //日期

    public  long mainIn = 0;        //流入:主力
    public  long retailIn = 0;      //流入：散户
    public  long mainOut = 0;       //流出:主力
    public  long retailOut = 0;     //流出:散户

    public  float mainInP = 0;        //流入占比:主力
    public  float retailInP = 0;      //流入占比：散户
    public  float mainOutP = 0;       //流出占比:主力
    public  float retailOutP = 0;     //流出占比:散户


    public  long r0_r_in = 0;       //超大单
    public  long r1_r_in = 0;       //大单
    public  long r2_r_in = 0;       //中单
    public  long r3_r_in = 0;       //小单

    public  float r0_p_svs = 0;         //流入占比:超大单
    public  float r1_p_svs = 0;         //流入占比:大单
    public  float r2_p_svs = 0;         //流入占比:中单
    public  float r3_p_svs = 0;         //流入占比:小单

    public  float r0_p_turnover = 0;    //超大单成本
    public  float r1_p_turnover = 0;    //大单成本
    public  float r2_p_turnover = 0;    //中单成本
    public  float r3_p_turnover = 0;    //小单成本

	public StockMoneyFlow() {
		super();
	}
}
