/*
 * Handles a page of older deals by putting it in front of the shared list while keeping the row
 * the user is looking at in place.
 */
package com.dalberix.dxw.kline.wrap;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalberix.dxw.kline.bean.FenshiDealData;

class BeforeLoadCallback extends DealListWrap.LoadCallback<FenshiDealData> {

    final DealListWrap dealListWrap;

    BeforeLoadCallback(DealListWrap dealListWrap) {
        dealListWrap.super();
        this.dealListWrap = dealListWrap;
    }

    @Override
    public void onLoadFinished() {
        dealListWrap.loadingBefore = false;
    }

    @Override
    public void onSuccess(FenshiDealData data) {
        // An empty page hides the loading header and redraws the list without changing the scroll
        // position.
        if (data.list == null || data.list.size() == 0) {
            dealListWrap.loadingView.setVisibility(View.GONE);
            dealListWrap.headerFooterWrapper.notifyDataSetChanged();
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) dealListWrap.recyclerView.getLayoutManager();
        int offset = dealListWrap.recyclerView.getChildAt(0).getTop();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        dealListWrap.deals.addAll(0, data.list);
        dealListWrap.headerFooterWrapper.notifyDataSetChanged();
        // Positions shift by the number of added deals. If position 3 was first visible at offset
        // -12 and 20 deals arrive, scrolling to 23 at -12 keeps the same row at the same pixel.
        layoutManager.scrollToPositionWithOffset(firstPosition + data.list.size(), offset);
    }
}
