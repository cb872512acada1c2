/*
 * A member-less marker type whose only information is its class.
 */
package com.dalberix.dxw.base.event.startdialog;

public class StartDialogFinishEvent {
}
