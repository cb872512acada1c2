/*
 * Drives a list of trade deals for one stock code. Newer deals are polled and appended, older ones
 * are paged in when the user reaches the top, and the view stays pinned to the newest row unless
 * the user has scrolled away. The host supplies the network call and visibility checks through
 * ContextEvent. requestDeals builds the query and hands the response to AfterLoadCallback or
 * BeforeLoadCallback, which work directly on this object's package-visible fields. The
 * loadingAfter and loadingBefore flags allow at most one request in each direction, and each
 * callback clears its flag when its request ends.
 */
package com.dalberix.dxw.kline.wrap;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.view.recycleview.RecycleViewWithListener;
import com.dalberix.dxw.kline.adapter.FenshiDealRVAdapter;
import com.dalberix.dxw.kline.bean.FenshiDealData;
import com.dalberix.dxw.kline.bean.FenshiDealItem;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.socks.library.KLog;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class DealListWrap {

    /**
     * Implemented by the host. getDealData returns the request observable and the visibility
     * checks gate polling. onFirstData fires on the first newer-deal response, and
     * requestDisallowInterceptTouchEvent runs on every touch of the list.
     */
    public interface ContextEvent {
        Observable<ResBean<FenshiDealData>> getDealData(Map<String, String> params);
        boolean isContextVisible();
        boolean isUIVisible();
        void onFirstData();
        void requestDisallowInterceptTouchEvent();
    }

    LinearLayoutManager layoutManager;
    HeaderAndFooterWrapper headerFooterWrapper;
    RecycleViewWithListener recyclerView;
    ContextEvent contextEvent;
    /**
     * Count minus one is the last deal, because the wrapper places one header at position 0 ahead
     * of the deals.
     */
    Runnable scrollToEndTask = new Runnable() {
        @Override
        public void run() {
            KLog.i("scroll");
            int lastPostion = headerFooterWrapper.getItemCount() - 1;
            layoutManager.scrollToPositionWithOffset(lastPostion, 0);
        }
    };
    /**
     * A no-argument Handler binds to the looper of the constructing thread, so this object must be
     * built on a thread with a looper, normally the main thread.
     */
    Handler handler = new Handler();
    List<FenshiDealItem> deals = new ArrayList<>();
    private FenshiDealRVAdapter adapter;
    boolean loadingAfter = false;
    boolean loadingBefore = false;
    /**
     * Starts true so the list follows new deals; the first touch turns it off, and nothing in
     * these classes sets it back.
     */
    boolean forceScrollToEnd = true;
    boolean awaitingFirstData = true;
    private View headerView;
    View loadingView;
    /**
     * Posted by AfterLoadCallback after each response that has a refresh time. If the host is not
     * visible, no load is made and the polling chain stops until loadDealsAfter is called again.
     */
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (contextEvent.isContextVisible()) {
                loadDealsAfter();
            }
        }
    };
    private String stockCode;
    private Context context;

    public DealListWrap(Context context, String stockCode, RecycleViewWithListener recyclerView, ContextEvent contextEvent) {
        this.context = context;
        this.stockCode = stockCode;
        this.recyclerView = recyclerView;
        this.contextEvent = contextEvent;
        initViews();
    }

    private Context getContext() {
        return context;
    }

    private void requestDeals(String lastId, boolean isHistory, LoadCallback<FenshiDealData> callback) {
        Map<String, String> fenParms = new HashMap<>();
        fenParms.put("code", stockCode);
        // A null id is sent as an empty string, and the history flag is "1" for older deals and
        // "0" for newer ones.
        fenParms.put("id", lastId == null ? "" : lastId);
        fenParms.put("is_hostory", isHistory ? "1" : "0");
        contextEvent.getDealData(fenParms).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResBean<FenshiDealData>>(null, false) {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // The loading flag is cleared here rather than in onSuccess, so freeing it
                        // does not depend on isSuccess.
                        callback.onLoadFinished();
                    }

                    @Override
                    public void onSuccess(ResBean<FenshiDealData> dealDataResBean) {
                        if (dealDataResBean.isSuccess()) {
                            callback.onSuccess(dealDataResBean.getData());
                        } else {
                            callback.onError(dealDataResBean.getMsg());
                        }
                    }
                });
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FenshiDealRVAdapter(getContext(), deals);
        headerFooterWrapper = new HeaderAndFooterWrapper(adapter);
        headerView = View.inflate(getContext(), R.layout.layout_weituo_loading_header, null);
        loadingView = headerView.findViewById(R.id.vg_loading);
        // The loading indicator starts hidden. AfterLoadCallback shows it when newer deals arrive,
        // and BeforeLoadCallback hides it when a history page comes back empty.
        loadingView.setVisibility(View.GONE);
        headerFooterWrapper.addHeaderView(headerView);
        recyclerView.setAdapter(headerFooterWrapper);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the header, so reaching it means the oldest loaded deal is on
                // screen. The deals check keeps this from firing before the first data arrives.
                if (deals.size() > 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                    loadDealsBefore();
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                forceScrollToEnd = false;
                contextEvent.requestDisallowInterceptTouchEvent();
                return false;
            }
        });
        recyclerView.setmEventListener(new RecycleViewWithListener.Event() {
            @Override
            public void onHeightChange() {
                if (deals.size() == 0)
                    return;
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                int lastAdapterPosition = headerFooterWrapper.getItemCount() - 1;
                KLog.i("last position now:" + lastPosition);
                KLog.i("last adapter position:" + lastAdapterPosition);
                KLog.i("is force to end:" + forceScrollToEnd);
                // On a height change, the newest row is kept in view only if it was already the
                // last visible item or forcing is still on.
                boolean shouldScroll = lastPosition == lastAdapterPosition || forceScrollToEnd ? true : false;
                if (shouldScroll) {
                    KLog.i("need scroll on height change");
                    recyclerView.post(scrollToEndTask);
                }
            }
        });
    }

    private void loadDealsBefore() {
        if (loadingBefore)
            return;
        loadingBefore = true;
        String lastId = deals.size() > 0 ? deals.get(0).id : "";
        requestDeals(lastId, true, new BeforeLoadCallback(this));
    }

    public void loadDealsAfter() {
        KLog.i("after");
        if (loadingAfter)
            return;
        // Newer pages are keyed by the newest deal's id, and an empty list sends an empty id for
        // the first load.
        String lastId = deals.size() > 0 ? deals.get(deals.size() - 1).id : "";
        loadingAfter = true;
        requestDeals(lastId, false, new AfterLoadCallback(this));
    }

    /**
     * Inner rather than static, so each subclass must pass a DealListWrap through a qualified
     * super() call. A failed response reaches onError, which does nothing by default, and
     * onLoadFinished clears the matching loading flag.
     */
    abstract class LoadCallback<T> implements OperateListener<T> {
        @Override
        public void onError(String msg) {
        }
        abstract void onLoadFinished();
    }
}
