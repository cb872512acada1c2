/*
 * Class with only an empty constructor, so an instance holds no data.
 */
package com.dalberix.dxw.base.event.group;

public class SaveGroupEvent {
    public SaveGroupEvent() {
    }
}
