/*
 * On every broadcast received, whatever the intent holds, posts an EventRefreshChangeTime carrying
 * NetState.getRefreshTimer() to the event bus.
 */
package com.dalberix.dxw.base.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalberix.dxw.base.bean.state.NetState;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.EventRefreshChangeTime;

public class NetStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BusProvider.getInstance().post(new EventRefreshChangeTime(NetState.getRefreshTimer()));
    }
}
