/*
 * Welfare item list that also carries a tips string.
 */
package com.dalberix.dxw.account.welfare.bean;

import com.dalberix.library.bean.ListData;

public class WelfarePartData extends ListData<WelfareItem> {

    /**
     * 提示
     */
    public String tips;



}
