/*
 * Class with only an empty constructor; instances carry no data.
 */
package com.dalberix.dxw.base.event.group;

public class DeleteGroupEvent {
    public DeleteGroupEvent() {
    }
}
