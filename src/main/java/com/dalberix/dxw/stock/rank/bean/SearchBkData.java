/*
 * Holds the result list that DialogBkSelect's search request reads from the response data.
 */
package com.dalberix.dxw.stock.rank.bean;

import com.dalberix.dxw.stock.bean.SearchBkItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SearchBkData extends NoProguard {
    public List<SearchBkItem> list;
}
