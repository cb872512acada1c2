/*
 * Handles a tap on the collect button. It asks the fragment's event listener to set the opposite
 * of the item's current collected state, and passes a result listener that applies the outcome and
 * refreshes the button.
 */
package com.dalberix.dxw.community.detail;

import android.view.View;

import com.dalberix.dxw.community.detail.bean.ComunityDetailData;
import com.dalberix.library.listener.OperateListener;

class CollectClickListener implements View.OnClickListener {
    final FragmentTouguCommunityDetail detail;
    final ComunityDetailData data;

    CollectClickListener(FragmentTouguCommunityDetail detail, ComunityDetailData data) {
        this.detail = detail;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        OperateListener listener = new CollectResultListener(this);
        if (detail.mEventListener != null) {
            detail.mEventListener.onCollect(data, !data.isCollected(), listener);
        }
    }
}
