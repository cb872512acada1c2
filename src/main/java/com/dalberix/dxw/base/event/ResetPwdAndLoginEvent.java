/*
 * Empty class; an instance carries nothing beyond its type.
 */
package com.dalberix.dxw.base.event;

public class ResetPwdAndLoginEvent {
}
