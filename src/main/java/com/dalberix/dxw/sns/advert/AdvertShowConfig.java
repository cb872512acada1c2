/*
 * Display settings for an ad slot: isShow is true only when is_show equals 1, alongside a row list
 * of integers.
 */
package com.dalberix.dxw.sns.advert;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class AdvertShowConfig extends NoProguard{
    public int                  is_show;

    public List<Integer>        row;

    public boolean isShow(){
        return is_show == 1;
    }
}
