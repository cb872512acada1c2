/*
 * Plain ListData implementation backed by the public head and list fields filled from the
 * response.
 */
package com.dalberix.dxw.simulatetrading.bean;

import java.util.List;

public class SimpleListData<T extends ListContentItem> implements ListData<T> {
    public List<ListHeaderItem> head;
    public List<T> list;
    @Override
    public List<ListHeaderItem> getHeaderList() {
        return head;
    }

    @Override
    public List<T> getContentList() {
        return list;
    }

    public int getSize() {
        // Null-safe count: an absent list gives 0 instead of throwing.
        return list == null ? 0 : list.size();
    }
}
