/*
 * Class with only an empty constructor; an instance carries no data.
 */
package com.dalberix.dxw.base.event.message;

public class MessageRead {
    public MessageRead() {
    }
}
