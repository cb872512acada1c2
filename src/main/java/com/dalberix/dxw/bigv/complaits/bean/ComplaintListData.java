/*
 * Holds the complaint rows to list together with the total complaint count.
 */
package com.dalberix.dxw.bigv.complaits.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ComplaintListData extends NoProguard {

//    该大v下投诉总条数
    public int complaint_count;
    public List<ComplaintItem> list;
}
