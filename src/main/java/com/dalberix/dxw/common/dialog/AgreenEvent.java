package com.dalberix.dxw.common.dialog;

/**
 * Called when the user accepts the user agreement and privacy policy in UseTipsDialog.
 */
public interface AgreenEvent {
    void onAgreen();
}
