/*
 * Drives a two-part list: a horizontal header row of column titles in a ListLinearLayout and a
 * RecyclerView of rows, both filled from a SimpleListData. setData binds both parts, creating the
 * adapters on the first call and refreshing them afterwards; setMoreData appends to the list
 * already held, so it needs an earlier setData. A row click either toggles an inline trade menu,
 * keeping at most one open and remembering which across refreshes, or goes to the Event listener.
 * Clicks on sortable headers report the sort direction to the same listener.
 */
package com.dalberix.dxw.simulatetrading.wrap;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.simulatetrading.adapter.ListContentAdapter;
import com.dalberix.dxw.simulatetrading.adapter.ListHeaderAdapter;
import com.dalberix.dxw.simulatetrading.bean.ListContentItem;
import com.dalberix.dxw.simulatetrading.bean.ListData;
import com.dalberix.dxw.simulatetrading.bean.ListHeaderItem;
import com.dalberix.dxw.simulatetrading.bean.SimpleListData;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class ListWrap<T extends ListContentItem> {

    private Context context;
    private FragmentManager fragmentManager;

    private ListLinearLayout headLayout;
    private RecyclerView contentView;
    /**
     * Last data passed to setData; setMoreData appends to its content list in place.
     */
    private SimpleListData<T> listData;

    private ListHeaderAdapter headerAdapter;
    private ListContentAdapter<T> contentAdapter;
    /**
     * Wraps contentAdapter so the RecyclerView can show it; ListWrap creates it together with
     * contentAdapter.
     */
    private BaseLvToRVConvertAdapter convertAdapter;

    private Event<T> eventListener;

    /**
     * Read only when contentAdapter is first created, so it must be set before the first setData
     * that has content.
     */
    private int listColorResource = 0;
    /**
     * Index of the row whose trade menu is open, or -1 when none is; bindContent uses it to reopen
     * that menu after new data arrives.
     */
    private int selectedPosition = -1;

    public interface Event<T extends ListContentItem> {
        void onContentItemClick(View view, List<T> listData, int pos);

        void onHeaderSort(View view, List<ListHeaderItem> listHeaderItems, int headerIndex, boolean isAsc);
    }

    public ListWrap(final Context context, FragmentManager fragmentManager, ListLinearLayout headLayout, RecyclerView contentView) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.headLayout = headLayout;
        this.contentView = contentView;

        headLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A vertical LinearLayoutManager is set once here; adapters are attached later in
        // bindContent.
        contentView.setLayoutManager(new LinearLayoutManager(this.context));
    }

    private void bindHeader(SimpleListData<T> data) {
        final List<ListHeaderItem> headerItems = data.getHeaderList();
        // A null header list hides the header row rather than clearing it.
        if (headerItems == null) {
            headLayout.setVisibility(View.GONE);
        } else {
            headLayout.setVisibility(View.VISIBLE);
            headLayout.setmEventListener(new ListLinearLayout.Event() {
                @Override
                public void onAddView(View view, LinearLayout.LayoutParams params, int pos) {
                    // Each cell this callback receives gets width 0 and weight 1, so all header
                    // cells split the row width equally.
                    params.width = 0;
                    params.weight = 1;
                }
            });
            if (headerAdapter == null) {
                headerAdapter = new ListHeaderAdapter(context, headerItems);
                headerAdapter.setmInnerListener(new ListHeaderAdapter.Event() {
                    @Override
                    public void onItemClick(ListHeaderAdapter.Holder holder, List<ListHeaderItem> list, int pos) {
                        ListHeaderItem item = list.get(pos);
                        // Clicks on columns that are not sortable are ignored.
                        if (!item.isEanbleSort()) {
                            return;
                        }
                        if (eventListener != null) {
                            // sort_val "1" means ascending; any other value, including null, is
                            // reported as descending.
                            boolean isAsc = "1".equals(item.sort_val);
                            eventListener.onHeaderSort(holder.itemView, list, pos, isAsc);
                        }
                    }

                    @Override
                    public void onHelpClick(ListHeaderItem item) {
                        // The help icon shows the column's prompt text, treated as HTML, in a
                        // dialog.
                        showPrompt(item.prompt);
                    }
                });
                headLayout.setAdapter(headerAdapter);
            } else {
                // Later calls reuse the existing adapter and just swap in the new header items.
                headerAdapter.refreshListData(headerItems, true);
            }
        }
    }

    private void bindContent(SimpleListData<T> data) {
        final List<T> dataList = data.getContentList();
        if (dataList == null) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            // Reopens the menu on the previously selected row only if that index still exists and
            // the row still wants a menu; with selectedPosition 5 and 3 new rows nothing is
            // reopened.
            if (selectedPosition >= 0 && selectedPosition < dataList.size()) {
                T selectedItem = dataList.get(selectedPosition);
                if (selectedItem.isNeedShowTradeMenu()) {
                    selectedItem.setTradeMenuShowing(true);
                }
            }

            if (contentAdapter == null) {
                contentAdapter = new ListContentAdapter<T>(context, dataList) {
                    @Override
                    public void notifyDataSetChanged() {
                        super.notifyDataSetChanged();
                        // Also notifies the wrapping adapter so that every refresh of
                        // contentAdapter reaches the RecyclerView.
                        convertAdapter.notifyDataSetChanged();
                    }
                };
                contentAdapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<T>, ListContentAdapter.Holder<T>>() {
                    @Override
                    public void onItemClick(ListContentAdapter.Holder<T> holder, List<T> baseData, int pos) {
                        T itemData = baseData.get(pos);
                        if (itemData.isNeedShowTradeMenu()) {
                            // 显示交易菜单
                            boolean isShowMenu = itemData.isTradeMenuShowing();
                            // Tapping the row whose menu is open closes it and clears the
                            // remembered selection.
                            if (isShowMenu) {
                                itemData.setTradeMenuShowing(false);
                                contentAdapter.notifyDataSetChanged();
                                selectedPosition = -1;
                            } else {
                                // Otherwise every menu in the list is closed first, so exactly one
                                // row shows its menu afterwards.
                                for (int i = 0; i < baseData.size(); i++) {
                                    T item = baseData.get(i);
                                    item.setTradeMenuShowing(false);
                                }
                                itemData.setTradeMenuShowing(true);
                                contentAdapter.notifyDataSetChanged();
                                selectedPosition = pos;
                            }
                        } else {
                            // Rows without a trade menu pass the click on to the listener, if one
                            // is set.
                            if (eventListener != null) {
                                eventListener.onContentItemClick(holder.itemView, baseData, pos);
                            }
                        }
                    }
                });
                contentAdapter.setmBgColorResource(listColorResource);
                convertAdapter = new BaseLvToRVConvertAdapter<>(contentAdapter);
                contentView.setAdapter(convertAdapter);
            } else {
                contentAdapter.refreshListData(dataList, true);
                // Reattaches the wrapper if the RecyclerView's adapter was replaced while this
                // wrapper still held its own.
                if (contentView.getAdapter() != convertAdapter) {
                    contentView.setAdapter(convertAdapter);
                }
            }
        }
    }

    private void showPrompt(String prompt) {
        // Single-button dialog titled 温馨提示 (reminder) with a 我知道了 (got it) button and no click
        // handler.
        DialogUtils.showCommonFragmentDialog(fragmentManager, "温馨提示", SpanUtils.htmlToText(prompt),
                "我知道了", null,
                null, null);
    }

    public void setData(SimpleListData<T> listData) {
        // Null input is ignored and the previously shown data stays.
        if (listData == null) {
            return;
        }
        this.listData = listData;
        bindHeader(listData);
        bindContent(this.listData);
    }

    public void setMoreData(ListData<T> listData) {
        // Null input or an empty page changes nothing. Otherwise setData must already have stored
        // data with a content list and created contentAdapter.
        if (listData == null) {
            return;
        }
        List<T> contentList = listData.getContentList();
        if (CollectionUtils.isEmtpy(contentList)) {
            return;
        }
        this.listData.getContentList().addAll(contentList);
        // Refreshes the adapter with the whole grown list so new rows appear below the existing
        // ones.
        contentAdapter.refreshListData(this.listData.getContentList(), true);
    }

    public void setmEventListener(Event<T> eventListener) {
        this.eventListener = eventListener;
    }

    public void setmListColorResource(int mListColorResource) {
        this.listColorResource = mListColorResource;
    }

    public void setmTradeListener(ListContentAdapter.InnerEvent<T> tradeListener) {
        // Has no effect before the first setData with content has created contentAdapter, so call
        // it after that.
        if (contentAdapter != null) {
            contentAdapter.setmInnerEventListener(tradeListener);
        }
    }
}
