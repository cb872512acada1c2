/*
 * Wraps a VGuestItem list. HomeData also holds such a list directly.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class FollowedGusetData extends NoProguard {
    public List<VGuestItem> list;
}
