/*
 * Holds one ad slot's per-platform configurations plus the weights that choose among them, and
 * getAdvertInfo makes a fresh weighted pick on every call.
 */
package com.dalberix.dxw.sns.advert;

import com.dalberix.library.bean.NoProguard;

public class AdvertComplexInfo extends NoProguard {
    private static final String TAG = "AdvertComplexInfo";
    public AdvertChance type_chance;
    public AdvertConfigInfo guangdiantong;
    public AdvertConfigInfo chuanshanjia;
    public AdvertConfigInfo baidu;

    /**
     * Returns null when there are no weights or when all three configs are missing. Otherwise it
     * returns the picked platform's config, which is itself null if that platform has a weight but
     * no config.
     */
    public AdvertConfigInfo getAdvertInfo(){
        if(type_chance == null)
            return null;

        if(guangdiantong == null && chuanshanjia == null && baidu == null)
            return null;

        // 随机出来类型，然后像conf形式
        int advertType = type_chance.randomChance();
        switch (advertType){
            case AdvertChance.ChanceGdt:
                return guangdiantong;
            case AdvertChance.ChanceCsj:
                return chuanshanjia;
            case AdvertChance.ChanceBaidu:
                return baidu;
        }
        return null;
    }
}
