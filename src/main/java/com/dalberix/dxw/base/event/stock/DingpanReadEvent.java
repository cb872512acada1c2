/*
 * Holds one public String code that callers assign directly, as there is no constructor argument.
 */
package com.dalberix.dxw.base.event.stock;

public class DingpanReadEvent {
    public String code;
}
