/*
 * A marker type with no members, so it carries no data beyond its own class.
 */
package com.dalberix.dxw.base.event.refreshstockcomment;

public class RefreshDataEvent {
}
