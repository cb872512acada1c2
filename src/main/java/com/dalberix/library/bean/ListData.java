package com.dalberix.library.bean;

import java.util.List;

/**
 * A part of a reply that holds one list.
 */
public class ListData<T> extends NoProguard {
    public List<T> list;
}
