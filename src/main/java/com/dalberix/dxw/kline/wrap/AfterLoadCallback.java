/*
 * Handles a response to a request for newer deals. It signals the host on the first response,
 * appends any returned deals to the shared list and keeps the list pinned to its end when needed.
 * It then schedules the next poll from the server's refresh interval.
 */
package com.dalberix.dxw.kline.wrap;

import android.view.View;

import com.dalberix.dxw.kline.bean.FenshiDealData;
import com.socks.library.KLog;

class AfterLoadCallback extends DealListWrap.LoadCallback<FenshiDealData> {

    final DealListWrap dealListWrap;

    AfterLoadCallback(DealListWrap dealListWrap) {
        dealListWrap.super();
        this.dealListWrap = dealListWrap;
    }

    @Override
    public void onLoadFinished() {
        // Clearing the flag lets the next loadDealsAfter call through; until then that method
        // returns early.
        dealListWrap.loadingAfter = false;
    }

    @Override
    public void onSuccess(FenshiDealData data) {
        boolean shouldScroll = true;
        if (dealListWrap.awaitingFirstData) {
            dealListWrap.contextEvent.onFirstData();
            dealListWrap.awaitingFirstData = false;
        }
        if (data.list != null && data.list.size() > 0) {
            dealListWrap.loadingView.setVisibility(View.VISIBLE);
            int first = dealListWrap.layoutManager.findLastVisibleItemPosition();
            // Scrolls when the list was empty, when the last visible adapter position is the last
            // one, or when forcing is on. For example, one header plus 10 deals gives an item
            // count of 11, so a last visible position of 10 means the user is at the bottom.
            shouldScroll = dealListWrap.deals.size() == 0 || first == dealListWrap.headerFooterWrapper.getItemCount() - 1 || dealListWrap.forceScrollToEnd ? true : false;
            dealListWrap.deals.addAll(data.list);
            dealListWrap.headerFooterWrapper.notifyDataSetChanged();
            if (shouldScroll) {
                KLog.i("need scroll on get data");
                dealListWrap.recyclerView.post(dealListWrap.scrollToEndTask);
            }
        }
        if (data.refresh_time > 0f && dealListWrap.contextEvent.isUIVisible()) {
            // The multiply applies before the cast: 2.5 becomes 2500 ms, and 0.5 becomes 500 ms.
            // Reposting happens even when no new deals arrived.
            dealListWrap.handler.postDelayed(dealListWrap.refreshTask, (long) (data.refresh_time * 1000));
        }
    }
}
