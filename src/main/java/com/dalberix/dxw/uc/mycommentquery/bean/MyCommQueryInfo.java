/*
 * Gson target for the comment-query response data, holding the enquiry entries.
 */
package com.dalberix.dxw.uc.mycommentquery.bean;

import com.dalberix.dxw.stock.stockcomment.bean.EnquiryList;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class MyCommQueryInfo extends NoProguard{
    public List<EnquiryList> enquiry_list;
}
