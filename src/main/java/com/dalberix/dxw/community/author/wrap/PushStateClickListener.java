/*
 * Click handler for the push toggle. It asks HeaderWrap.setPushSetting for the opposite of the
 * current push state and leaves the local flag to PushStateCallback, which flips it only on
 * success.
 */
package com.dalberix.dxw.community.author.wrap;

import android.view.View;

import com.dalberix.dxw.community.author.bean.AuthorAndTopicListData;

class PushStateClickListener implements View.OnClickListener {
    final AuthorAndTopicListData data;
    final HeaderWrap headerWrap;

    PushStateClickListener(HeaderWrap headerWrap, AuthorAndTopicListData data) {
        this.headerWrap = headerWrap;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        headerWrap.setPushSetting(!data.isPushOpen(),
                new PushStateCallback(PushStateClickListener.this));
    }
}
