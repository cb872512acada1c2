/*
 * Hot search recommendation payload that groups several lists of search items, a topic list and a
 * hot_stock string; any list the JSON omits stays null.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.dxw.search.bean.SearchTopicBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SearchHotRecommendBean extends NoProguard {

    public List<SearchCommonItem> list;
    public List<SearchCommonItem> lhb_list;
    public List<SearchCommonItem> yyb_list;
    public String hot_stock;
    public List<SearchCommonItem> bankuai_list;
    public List<SearchTopicBean> topic_list;
    public List<SearchCommonItem> bangdan_list;
}
