/*
 * Loads a paged list of events from the "event/hangye/list" endpoint and shows it in a list inside
 * a container passed in by the caller. refreshData and loadMore set page and call requestEvents.
 * One resCallback, built in the constructor, handles every response. The first successful response
 * inflates the list layout into the container, and appendItems merges the items and decides
 * whether more pages exist. Failure and cancel undo the page step, and an optional Event listener
 * hears when a request starts, the decoded data, and when it finishes.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.converter.ObjConverter;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.StockSubChartListener;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.stock.adapter.HomeItemListAdapter;
import com.dalberix.dxw.stock.bean.BlockEventItemList;
import com.dalberix.dxw.stock.bean.HomeItemList;
import com.dalberix.dxw.stock.interfaces.LocationListener;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RelativeEventWrap {
    private BaseActivity activity;
    private FrameLayout eventsLayout;
    private ListView eventsList;
    private TextView emptyText;
    private HomeItemListAdapter adapter;
    private String eventId;
    private String stockCode;

    /**
     * Page numbers start at 1; pageCount is both the requested page size and the threshold for
     * deciding whether more pages remain.
     */
    private int page = 1;
    private int pageCount = 10;
    /**
     * Holds every page loaded since the last refresh, and the adapter is built from this list.
     */
    List<HomeItemList> items = new ArrayList<>();
    private boolean canLoadMore = true;
    private Event eventListener;
    private ViewGroup container;

    /**
     * The locate action on an item logs a click and, when the item has chart_param, opens a K-line
     * dialog with it.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void locate(HomeItemList itemList) {
            activity.reportClickEvent("dingwei_shijian");
            if (itemList.chart_param != null) {
                DialogUtils.showKLineDialog(activity.getSupportFragmentManager(), itemList.chart_param);
            }

        }
    };

    private StockSubChartListener subChartListener = new StockSubChartListener() {
        @Override
        public void getParam(Map<String, String> param) {
        }
    };
    private ResCallback resCallback;


    public RelativeEventWrap(BaseActivity context, String code, String eventId, ViewGroup layout) {
        this.activity = context;
        this.eventId = eventId;
        this.stockCode = code;
        this.container = layout;

        // The callback must exist before any request, because requestEvents passes resCallback
        // straight to the request helper.
        initCallback();
    }

    private void appendItems(List<HomeItemList> newItems) {
        if(items == null) {
            items = new ArrayList<>();
        }
        // An empty or null page stops paging and returns without changing the list or its
        // visibility.
        if(newItems == null || newItems.size() <= 0) {
            canLoadMore = false;
            return;
        }
        // Page 1 replaces earlier results, so a refresh does not duplicate items.
        if (page == 1) {
            items.clear();
        }
        items.addAll(newItems);

        // Paging continues only while every page so far came back full: with pageCount 10 on page
        // 2, 20 items keeps paging and 17 stops it.
        if (items.size() < page * pageCount) {
            canLoadMore = false;
        } else {
            canLoadMore = true;
        }

        if(items == null || items.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            eventsList.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            eventsList.setVisibility(View.VISIBLE);
        }

        // The adapter is created once, from items, stockCode and 6; later pages only notify it of
        // changes.
        if(adapter == null) {
            adapter = new HomeItemListAdapter(activity, items, null, subChartListener, locationListener,
                    stockCode, 6);
            eventsList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initCallback() {
        (resCallback = new ResCallback<BlockEventItemList>(activity, new ResCallback.ResponseSuccess<BlockEventItemList>() {
            @Override
            public void onRender(int process, ResBean<BlockEventItemList> data) {
                // A non-success response stops paging but still reports a finished request at the
                // end.
                if (data.isSuccess()) {
                    BlockEventItemList result = data.getData();
                    // The listener gets the result before any rendering, even when the result is
                    // null.
                    if(eventListener != null) {
                        eventListener.onData(result);
                    }

                    // The layout is inflated on the first success, so emptyText and eventsList
                    // exist before appendItems or the empty-state code uses them.
                    if(eventsLayout == null) {
                        inflateView();
                    }

                    // A null result stops paging and reports the finished request before returning.
                    if(result == null) {
                        canLoadMore = false;
                        if(eventListener != null) {
                            eventListener.onFinishRequest(canLoadMore);
                        }
                        return;
                    }

                    List<HomeItemList> itemLists = result.item_list;
                    if (itemLists != null && itemLists.size() > 0) {
                        appendItems(itemLists);
                    } else {
                        // An empty page shows the empty text only when nothing was loaded earlier,
                        // so earlier pages stay visible.
                        if(items == null || items.size() == 0) {
                            emptyText.setVisibility(View.VISIBLE);
                            eventsList.setVisibility(View.GONE);
                        } else {
                            emptyText.setVisibility(View.GONE);
                            eventsList.setVisibility(View.VISIBLE);
                        }
                        canLoadMore = false;
                    }
                } else {
                    canLoadMore = false;
                }
                if(eventListener != null) {
                    eventListener.onFinishRequest(canLoadMore);
                }
            }
        }){
            @Override
            public void onStart(int process) {
                // The start is reported to the listener after the base class has handled it.
                super.onStart(process);
                if(eventListener != null) {
                    eventListener.onStartRequest();
                }
            }
        }).setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int process, String code, Object data, String message, String rawData, Throwable throwable) {
                // A failure moves page back one step, so the next loadMore asks for the same page
                // again: a failed page 3 leaves page at 2, and page 1 stays at 1.
                if(page > 1) {
                    page--;
                }
                canLoadMore = false;
                if(eventListener != null) {
                    eventListener.onFinishRequest(canLoadMore);
                }
            }
        });

        resCallback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int process) {
                // A cancel gets the same page rollback and paging stop as a failure.
                if(page > 1) {
                    page--;
                }
                canLoadMore = false;
                if(eventListener != null) {
                    eventListener.onFinishRequest(canLoadMore);
                }
            }
        });
    }

    private void inflateView() {
        // The layout is inflated without a parent and then added to the container; the list is
        // made non-focusable.
        View contentView = View.inflate(activity, R.layout.layout_relative_event, null);
        eventsLayout = contentView.findViewById(R.id.layout_stock_events);
        eventsList = contentView.findViewById(R.id.listview_events);
        eventsList.setFocusable(false);
        emptyText = contentView.findViewById(R.id.txt_events_nodata);

        container.addView(contentView);
    }

    private void requestEvents() {
        RequestAttributes request = new RequestAttributes(activity);
        request.setUrl(UrlConfig.Base.getBaseUrl() + "event/hangye/list");
        request.setConverter(new ObjConverter(BlockEventItemList.class));

        RequestParams params = new RequestParams();
        // event_id is sent only when it is set, while page and pagecount are always sent.
        if(!TextUtils.isEmpty(eventId)) {
            params.add("event_id", eventId);
        }
        params.add("page", String.valueOf(page));
        params.add("pagecount", String.valueOf(pageCount));
        request.setParams(params);

        OKRequestHelper.executeGetRequest(request, resCallback);
    }

    /**
     * These toggle the whole container, not only the inflated list.
     */
    public void hideView() {
        container.setVisibility(View.GONE);
    }

    public void showView() {
        container.setVisibility(View.VISIBLE);
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    /**
     * Starts again at page 1 and turns paging back on; the next successful response clears the old
     * items.
     */
    public void refreshData() {
        page = 1;
        canLoadMore = true;
        requestEvents();
    }

    /**
     * Does not check canLoadMore itself, so callers should check isCanLoadMore first; page moves
     * forward before the request and is moved back on failure or cancel.
     */
    public void loadMore() {
        page++;
        requestEvents();
    }

    /**
     * The new id is used from the next request, and the loaded items stay until a refresh reaches
     * page 1.
     */
    public void setEventId(String id) {
        eventId = id;
    }

    public void setmEventListener(Event mEventListener) {
        this.eventListener = mEventListener;
    }

    /**
     * Callbacks for one request: onStartRequest when it starts, onData for each successful
     * response, and onFinishRequest after success, failure or cancel.
     */
    public interface Event {
        void onStartRequest();
        void onData(BlockEventItemList data);
        void onFinishRequest(boolean canLoadMore);
    }

    public View getView() {
        return container;
    }
}
