/*
 * Click handler for TopicShareWrap's collect text. It asks the wrap's Event to collect and passes
 * a CollectResultListener. On success, that listener redraws the collect state from the data given
 * here.
 */
package com.dalberix.dxw.community.detail.wrap;

import android.view.View;

import com.dalberix.dxw.community.detail.bean.TopicDetailData;

class CollectClickListener implements View.OnClickListener {
    final TopicShareWrap wrap;
    final TopicDetailData data;

    CollectClickListener(TopicShareWrap topicShareWrap, TopicDetailData data) {
        this.wrap = topicShareWrap;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        CollectResultListener resultListener = new CollectResultListener(this);
        // wrap.listener is read at click time, so a listener set after setData still takes effect.
        // With none set, the click is dropped.
        if (wrap.listener == null) {
            return;
        }

        wrap.listener.onCollect(resultListener);
    }
}
