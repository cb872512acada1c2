/*
 * Class with only an empty constructor; instances hold no data.
 */
package com.dalberix.dxw.base.event.event;

public class ZiXuanEvent2 {

    public ZiXuanEvent2() {
    }
}
