/*
 * Data for the account flow page: title, detail page URL, account info and transfer rows. The
 * strings start as "", but account_info and transfer_list start null and need checks.
 */
package com.dalberix.dxw.uc.balance.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class FlowlistBean extends NoProguard {
    public String page_title;// 标题
    public String desc_page_url;// 详情地址
    public AccountInfo account_info;// 账户
    public List<TransferListBean> transfer_list;// 账户明细

    public FlowlistBean() {
        page_title = "";
        desc_page_url = "";
        account_info = null;
        transfer_list = null;
    }
}
