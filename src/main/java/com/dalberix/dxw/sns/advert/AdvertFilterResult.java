/*
 * Outcome of AdvertRelativeData.filter: isSuccess means the ad matched, and the matching keyword
 * or id is recorded.
 */
package com.dalberix.dxw.sns.advert;

import com.dalberix.library.bean.NoProguard;

public class AdvertFilterResult extends NoProguard {
    public boolean isSuccess = false;
    public String filter_keyworld;
    public String filter_id;
}
