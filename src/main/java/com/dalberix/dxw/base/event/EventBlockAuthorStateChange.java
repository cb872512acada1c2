/*
 * Class with only an empty constructor; instances carry no data beyond their type.
 */
package com.dalberix.dxw.base.event;

public class EventBlockAuthorStateChange {
    public EventBlockAuthorStateChange() {
    }
}
