/*
 * Holds one Otto Bus shared by the whole app; ThreadEnforcer.ANY lets events be posted and
 * handlers registered from any thread.
 */
package com.dalberix.dxw.base.event;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * 全局唯一的Otto事件总线
 */
public final class BusProvider {

    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
