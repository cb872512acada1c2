/*
 * A marker type with no fields or methods, identified only by its class.
 */
package com.dalberix.dxw.base.event.stockdetail;

public class SubscZlccSuccess {
}
