/*
 * Common view of a headed list: column headers plus rows of a ListContentItem subtype, implemented
 * by SimpleListData.
 */
package com.dalberix.dxw.simulatetrading.bean;

import java.util.List;

public interface ListData<T extends ListContentItem> {
    List<ListHeaderItem> getHeaderList();

    List<T> getContentList();
}
