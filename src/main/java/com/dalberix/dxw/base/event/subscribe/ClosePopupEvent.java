/*
 * An empty marker type that conveys nothing besides its class identity.
 */
package com.dalberix.dxw.base.event.subscribe;

public class ClosePopupEvent {
}
