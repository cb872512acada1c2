package com.dalberix.library.bean;

/**
 * Layout facts of one group of a folding list: its index, the visible lines and their height in px.
 */
public class GroupSimpleInfo {
    public int group_index;
    public int lines_visible;
    public int height;
}
