/*
 * Where an item of a grouped list belongs: the adapter position of its group's cell and the first
 * and last positions of the group's rows.
 */
package com.dalberix.dxw.base.view.recycleview;

public class GroupInfo {
    public int groupPosition;
    public int groupStart;
    public int groupEnd;
}
