/*
 * Block with title and more texts defaulting to empty, plus a param map and TransactionBean rows
 * that stay null until set.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class TransactionDataBean extends NoProguard {
    public String title = "";
    public String more = "";
    public HashMap<String, String> param;

    public List<TransactionBean> list;
}
