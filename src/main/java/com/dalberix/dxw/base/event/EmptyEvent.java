/*
 * Class with no members, so an instance carries only its type.
 */
package com.dalberix.dxw.base.event;

public class EmptyEvent {
}
