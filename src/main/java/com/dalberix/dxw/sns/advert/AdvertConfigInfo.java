/*
 * Config for one ad placement: which platform serves it, its position id and its display kind,
 * with helpers that compare the platform string to fixed names.
 */
package com.dalberix.dxw.sns.advert;

import android.text.TextUtils;

import com.dalberix.library.bean.NoProguard;

public class AdvertConfigInfo extends NoProguard {
    public final static String TypeGDT = "guangdiantong";
    public final static String TypeCSJ = "chuanshanjia";
    public final static String TypeBaidu = "baidu";

    public String advert_type;
    public String type;
    public String position_id;

    public boolean isEmpty(){
        return TextUtils.isEmpty(position_id);
    }
    public boolean isGdtAdvert(){
        return TypeGDT.equals(type);
    }
    public boolean isCsjAdvert(){ return TypeCSJ.equals(type);}
    public boolean isBaiduAdvert(){
        return TypeBaidu.equals(type);
    }
    /**
     * True when both platform and position id match. The argument and this object's type and
     * position_id must be non-null, while the argument's own fields may be null.
     */
    public boolean isSameType(AdvertConfigInfo advertConfigInfo){
        return type.equals(advertConfigInfo.type) && position_id.equals(advertConfigInfo.position_id);
    }
    public boolean isTypeBanner(){
        return "banner".equals(advert_type);
    }
}
