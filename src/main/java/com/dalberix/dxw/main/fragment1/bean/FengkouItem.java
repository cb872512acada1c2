/*
 * A titled block of TransactionBean rows, the bean TransactionAdapter binds, with a more label and
 * a string parameter map.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class FengkouItem extends NoProguard {
    public String title = "";
    public String more = "";
    public List<TransactionBean> list;
    public HashMap<String, String> param;
}
