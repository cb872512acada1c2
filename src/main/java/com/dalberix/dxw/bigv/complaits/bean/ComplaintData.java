/*
 * Holds a complaint count together with the list of author choices.
 */
package com.dalberix.dxw.bigv.complaits.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ComplaintData extends NoProguard {

    public int complaint_count;
    public List<ComplainAuthorItem> list;
}
