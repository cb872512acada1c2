/*
 * Empty class; instances carry nothing beyond their type.
 */
package com.dalberix.dxw.base.event.lhb;

public class FollowChanceSubscribeEvent {
}
