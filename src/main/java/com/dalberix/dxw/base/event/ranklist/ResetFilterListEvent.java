/*
 * Class with only an empty constructor; instances hold no data.
 */
package com.dalberix.dxw.base.event.ranklist;

public class ResetFilterListEvent {
    public ResetFilterListEvent() {
    }
}
