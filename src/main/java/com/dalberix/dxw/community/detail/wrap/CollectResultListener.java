/*
 * Completion callback for a collect request. On success it asks the owning TopicShareWrap to
 * redraw its collect text from the click listener's data. Errors are ignored and leave the view as
 * it was.
 */
package com.dalberix.dxw.community.detail.wrap;

import com.dalberix.library.listener.OperateListener;

class CollectResultListener implements OperateListener {
    final CollectClickListener clickListener;

    CollectResultListener(CollectClickListener wrap) {
        this.clickListener = wrap;
    }

    @Override
    public void onError(String disc) {

    }

    @Override
    public void onSuccess(Object result) {
        clickListener.wrap.updateCollectState(clickListener.data);
    }
}
