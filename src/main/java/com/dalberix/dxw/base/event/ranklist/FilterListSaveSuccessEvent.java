/*
 * Class with only an empty constructor; instances carry no data.
 */
package com.dalberix.dxw.base.event.ranklist;

public class FilterListSaveSuccessEvent {
    public FilterListSaveSuccessEvent() {
    }
}
