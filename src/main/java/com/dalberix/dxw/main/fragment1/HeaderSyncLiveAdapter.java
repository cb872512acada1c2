/*
 * Live adapter whose justNotifyData also notifies the fragment's header wrapper, the adapter the
 * RecyclerView actually holds.
 */
package com.dalberix.dxw.main.fragment1;

import android.content.Context;

import java.util.List;

class HeaderSyncLiveAdapter extends FragmentHomeLive.LiveAdapter {
    final FragmentHomeLive fragment;

    HeaderSyncLiveAdapter(FragmentHomeLive fragment, Context context, List list) {
        // The qualified super call supplies the outer fragment instance that the inner LiveAdapter
        // needs.
        fragment.super(context, list);
        this.fragment = fragment;
    }

    @Override
    public void justNotifyData() {
        super.justNotifyData();

        fragment.headerWrapper.notifyDataSetChanged();
    }
}
