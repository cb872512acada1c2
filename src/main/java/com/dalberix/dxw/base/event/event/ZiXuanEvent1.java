/*
 * Class with only an empty constructor; instances carry no data.
 */
package com.dalberix.dxw.base.event.event;

public class ZiXuanEvent1 {
    public ZiXuanEvent1() {
    }
}
