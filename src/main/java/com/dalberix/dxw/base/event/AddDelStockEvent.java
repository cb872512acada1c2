/*
 * Empty class: an instance carries no data beyond its own type.
 */
package com.dalberix.dxw.base.event;

public class AddDelStockEvent {

}
