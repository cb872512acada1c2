/*
 * Weighted random pick among three ad platforms. The weights are integer fields, and all instances
 * share one time-seeded Random.
 */
package com.dalberix.dxw.sns.advert;

import com.dalberix.library.bean.NoProguard;

import java.util.Random;

public class AdvertChance extends NoProguard {
    private static final String TAG = "AdvertChance";
    public static final int ChanceGdt = 1;
    public static final int ChanceCsj = 2;
    public static final int ChanceBaidu = 3;
    private static Random sRandom = new Random(System.currentTimeMillis());

    public int guangdiantong;
    public int chuanshanjia;
    public int baidu;

    /**
     * Splits [0, total) into consecutive bands by weight. For example, weights 3, 2 and 5 give a
     * total of 10, so values 0–2 return ChanceGdt, 3–4 return ChanceCsj and 5–9 return
     * ChanceBaidu. The weights must sum to a positive number because Random.nextInt throws
     * otherwise, and a platform with weight 0 is never picked.
     */
    public int randomChance(){
        int ret = 0;
        int total = guangdiantong + chuanshanjia + baidu;
        int randomVal = sRandom.nextInt(total);

        if(randomVal < guangdiantong)
            ret = ChanceGdt;
        else if(randomVal >= guangdiantong && randomVal < guangdiantong + chuanshanjia)
            ret = ChanceCsj;
        else
            ret = ChanceBaidu;

        return ret;
    }
}
