/*
 * Reads the app's current advert configuration and returns its splash advert, event advert, other
 * advert info and banner flag. Each getter calls AdvertConfigData.getCurrentConfig() again, so
 * every result reflects whichever config is current at call time. When a level of the
 * configuration is missing, the getter returns null, or false for the banner flag. getCachedImage
 * looks up an advert's image in the image loader's disk cache, keyed by its img_url.
 */
package com.dalberix.dxw.uc.advert;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.sns.advert.AdvertConfigData;
import com.dalberix.dxw.sns.advert.AdvertConfigInfo;
import com.dalberix.dxw.uc.start.AdvertiseBean;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.image.ImageLoaderUtil;

import java.io.File;

public class DxwAdvertManager {
    public static DxwAdvertManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initializes this holder class on the first getInstance call and creates the single
     * instance exactly once at that point.
     */
    private static class SingletonHolder {
        private static DxwAdvertManager instance = new DxwAdvertManager();
    }

    public File getCachedImage(AdvertiseBean adBean) {
        return ImageLoaderUtil.getImageLoader(DxwApp.instance()).getDiskCache().get(adBean.img_url);
    }

    public AdvertiseBean getDxwAdvert() {
        AdvertConfigData conf = AdvertConfigData.getCurrentConfig();
        if (conf != null && conf.splash_ad != null && conf.splash_ad.dxw_advert != null) {
            AdvertiseBean dxwAdvert = conf.splash_ad.dxw_advert;
            // A configured advert that fails isValid() is treated like a missing one, so callers
            // get null in both cases.
            if (dxwAdvert.isValid()) {
                return dxwAdvert;
            }
        }
        return null;
    }


    public DxwEventAdvert getEventAdvert() {
        AdvertConfigData conf = AdvertConfigData.getCurrentConfig();
        if (conf != null ) {
            return conf.event_advert;
        }
        return null;
    }

    public AdvertConfigInfo getOtherAdvert() {
        AdvertConfigData conf = AdvertConfigData.getCurrentConfig();
        if (conf != null && conf.splash_ad != null) {
            return conf.splash_ad.getAdvertInfo();
        }
        return null;
    }

    /**
     * With no config or no splash_ad section, the banner is reported as hidden.
     */
    public boolean isShowBanner() {
        AdvertConfigData conf = AdvertConfigData.getCurrentConfig();
        if (conf != null && conf.splash_ad != null) {
            return conf.splash_ad.isShowBanner();
        }
        return false;
    }
}
