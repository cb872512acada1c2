/*
 * Base for reward ad wrappers: it stores the activity, position id and listener, and leaves
 * showing the ad to subclasses.
 */
package com.dalberix.dxw.sns.advert;

import com.dalberix.dxw.base.BaseActivity;

public abstract class BaseRawardAdWrap {
    protected BaseActivity mContext;
    protected RewardAdEvent mAdListener;
    protected String mPositionId;

    public BaseRawardAdWrap(BaseActivity context,String positionId, RewardAdEvent listener){
        mContext = context;
        mPositionId = positionId;
        mAdListener = listener;
    }

    public abstract void showAd();
}
