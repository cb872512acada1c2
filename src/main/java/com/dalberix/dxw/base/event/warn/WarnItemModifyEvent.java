/*
 * A member-less marker type identified only by its class.
 */
package com.dalberix.dxw.base.event.warn;

public class WarnItemModifyEvent {
}
