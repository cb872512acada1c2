/*
 * Empty serializable event type; it carries no fields, so only its type matters.
 */
package com.dalberix.dxw.coupon.event;

import java.io.Serializable;

public class EventCouponReceive implements Serializable {

}
