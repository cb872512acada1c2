/*
 * Holds only a list of description segments, the same element type as EnquiryList.desc.
 */
package com.dalberix.dxw.stock.stockcomment.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

@SuppressWarnings("SpellCheckingInspection")
public class LookDescInfo extends NoProguard {

    public List<EnquiryListListDesc> desc;
}
