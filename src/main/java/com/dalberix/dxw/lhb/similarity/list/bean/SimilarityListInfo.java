/*
 * Response for the similarity list: a page title, a description page URL string and the rows.
 */
package com.dalberix.dxw.lhb.similarity.list.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SimilarityListInfo extends NoProguard{
    public String page_title = "";
    public String desc_page_url = "";
    public List<SimilarZhuliStock> similar_zhuli_stock = null;

}
