/*
 * A marker type with no members, distinguished solely by its class.
 */
package com.dalberix.dxw.base.event.trade;

public class EventEnterHuaxiTrade {
}
