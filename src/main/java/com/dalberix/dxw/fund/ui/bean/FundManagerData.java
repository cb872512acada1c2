/*
 * Fund manager page data: the shared base fields plus one ManagerInfo block.
 */
package com.dalberix.dxw.fund.ui.bean;

public class FundManagerData extends FundManagerDetailBaseData {
    public ManagerInfo info;
}
