/*
 * Fund detail data: the shared tab, summary and list fields plus one FundInfo block.
 */
package com.dalberix.dxw.fund.ui.bean;

public class FundDetailData extends FundManagerDetailBaseData {

    public FundInfo info;

}
