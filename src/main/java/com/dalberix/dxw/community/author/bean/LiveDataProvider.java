/*
 * Lets author and team page data hand out their LiveData through one method.
 */
package com.dalberix.dxw.community.author.bean;

public interface LiveDataProvider {
    LiveData getLiveData();
}
