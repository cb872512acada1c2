/*
 * Wrapper that holds the full list of top-level menu entries.
 */
package com.dalberix.dxw.teach.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class TeachAllData extends NoProguard {
    public List<MenuItem> list;
}
