/*
 * Holding row type that adds nothing to ListContentItem but gives SimpleListData a distinct type
 * parameter.
 */
package com.dalberix.dxw.simulatetrading.bean;

public class HoldListItem extends ListContentItem {
}
