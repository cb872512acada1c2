/*
 * Process-wide ad configuration: one AdvertComplexInfo per page slot, plus splash settings, an
 * event advert and filter lists. The current config lives in a static field that is loaded from
 * shared preferences as JSON when the class is first used. updateConfig replaces it, saves it back
 * and prefetches the splash image, while getCurrentConfig simply returns the static copy.
 */
package com.dalberix.dxw.sns.advert;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.sns.SplashAdvertConfigInfo;
import com.dalberix.dxw.uc.start.AdvertiseBean;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.SPUtils;

public class AdvertConfigData extends NoProguard {
    private final static String KeyAdvertConfig = "KeyAdvertConfig";

    // 全局变量记录其当前的配置信息
    private static AdvertConfigData sCurrentConfig;

    public SplashAdvertConfigInfo   splash_ad;

    public AdvertComplexInfo    aiql_list;

    public AdvertComplexInfo    genmai_detail;

    public AdvertComplexInfo    home_index;

    public AdvertComplexInfo    article_detail;

    public AdvertComplexInfo    community_index;

    public AdvertComplexInfo    community_detail;

    public AdvertComplexInfo    event_detail;

    public DxwEventAdvert       event_advert;

    public AdvertFilterInfo    advert_filter;

    static {
        // Runs on first use of the class, so DxwApp.instance() must already be available. If
        // nothing has been saved yet, getCurrentConfig can return null.
        String strData = SPUtils.getString(DxwApp.instance(), KeyAdvertConfig, "");
        sCurrentConfig = GsonHelper.getGson().fromJson(strData,AdvertConfigData.class);
    }

    static public AdvertConfigData getCurrentConfig(){
        return sCurrentConfig;
    }

    static public void updateConfig(AdvertConfigData config){
        // The static field and the saved JSON are updated before any null check, so a null config
        // is also stored and then returned by getCurrentConfig.
        sCurrentConfig = config;

        // 存入到SP文件中
        String strData = GsonHelper.getGson().toJson(sCurrentConfig);
        SPUtils.putString(DxwApp.instance(), KeyAdvertConfig, strData);

        // 预下载开屏页面图片
        if(config == null
            || config.splash_ad == null
                || config.splash_ad.dxw_advert == null)

            return;

        // Only the built-in splash advert's image is fetched, and only when its URL is non-empty.
        final AdvertiseBean advertiseBean = config.splash_ad.dxw_advert;
        if(TextUtils.isEmpty(advertiseBean.img_url))
            return;

        // Starts downloading the splash image ahead of display. All four listener callbacks are
        // empty, so both success and failure are ignored.
        ImageLoaderUtil.download(DxwApp.instance(), advertiseBean.img_url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }
}
