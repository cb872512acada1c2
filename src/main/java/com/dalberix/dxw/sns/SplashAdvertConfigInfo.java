/*
 * Splash advert settings: adds a built-in AdvertiseBean and an integer flag, and isShowBanner is
 * true only when that flag equals 1.
 */
package com.dalberix.dxw.sns;

import com.dalberix.dxw.sns.advert.AdvertComplexInfo;
import com.dalberix.dxw.uc.start.AdvertiseBean;

public class SplashAdvertConfigInfo extends AdvertComplexInfo {
    public  int             is_split_joint_banner;
    public  AdvertiseBean   dxw_advert;

    public boolean isShowBanner(){
        return is_split_joint_banner == 1;
    }
}
