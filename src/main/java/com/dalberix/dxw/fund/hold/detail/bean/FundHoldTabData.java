/*
 * Data for the fund-holdings tab; StockFundHoldsWrap.fillData shows title and tips and passes
 * funds_total and funds_detail on.
 */
package com.dalberix.dxw.fund.hold.detail.bean;

import com.dalberix.library.bean.NoProguard;

public class FundHoldTabData extends NoProguard {

    public String title;
    public String tips;
    public FundHoldTabPart1Data funds_total;
    public FundHoldTabPart2Data funds_detail;

}
