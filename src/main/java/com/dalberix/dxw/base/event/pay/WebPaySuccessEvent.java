/*
 * Class with only an empty constructor; instances carry no data.
 */
package com.dalberix.dxw.base.event.pay;

public class WebPaySuccessEvent {
    public WebPaySuccessEvent() {
    }
}
