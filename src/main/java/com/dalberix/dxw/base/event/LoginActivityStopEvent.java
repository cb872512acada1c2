/*
 * Empty class; an instance carries no data beyond its type.
 */
package com.dalberix.dxw.base.event;

public class LoginActivityStopEvent {
}
