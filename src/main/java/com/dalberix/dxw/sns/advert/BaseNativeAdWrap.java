/*
 * Base for native ad loaders. It keeps the activity, position id and listener, and tracks created
 * ad views so that clear can destroy them.
 */
package com.dalberix.dxw.sns.advert;

import com.dalberix.dxw.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseNativeAdWrap {
    protected BaseActivity mContext;
    protected AdListener mAdListener;
    protected String mPositionId;
    protected List<ADView> mListAdView;
    public BaseNativeAdWrap(BaseActivity context,String positionId, AdListener listener){
        mListAdView = new ArrayList<>();
        mContext = context;
        mPositionId = positionId;
        mAdListener = listener;
    }

    /**
     * Destroys and then drops every tracked view. If one destroy throws, the remaining views stay
     * undestroyed and the list is not cleared.
     */
    public void clear() {
        try{
            for(int i = 0 ;i < mListAdView.size(); i++){
                ADView adView = mListAdView.get(i);
                adView.destory();
            }
            mListAdView.clear();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Does nothing by default; subclasses override it to request count ads.
     */
    public void loadAd(int count) {
    }
}
