/*
 * Runs the private chat tab. Network requests carry privacy_data.param. On each load it fills the
 * tabs, then shows either the author's intro with sending disabled for non-subscribers, or a chat
 * with sending enabled for subscribers.
 */
package com.dalberix.dxw.community.author;

import com.dalberix.dxw.community.author.bean.AuthorAndTopicListData;
import com.dalberix.dxw.community.author.bean.PrivateComunityData;

import java.util.Map;

public class FragmentShixun extends FragmentChatBase {
    @Override
    protected Map<String, String> getNetExtraParam() {
        // There is no null check here, so privacy_data must be present when requests are built.
        return mData.privacy_data.param;
    }

    @Override
    protected void onGetTopicData(AuthorAndTopicListData data) {
        super.onGetTopicData(data);
        PrivateComunityData privateData = mData.privacy_data;
        if (privateData == null) {
            return;
        }
        // Tab data comes from the private section, with its filter type.
        mTabWrap.fillTabData(privateData.subscribe_henfu, privateData.filter_type);
        if (!privateData.isSubscribe()) {
            mIntroFragment.setmHtmlContent(privateData.author_intro);
            mSendWrap.setSendEnable(false);
            mFragmentListWrap.showTragetFragment(mIntroFragment);
        } else {
            boolean isSelf = privateData.isSelfChat();
            mSendWrap.setSendEnable(true);
            // The two calls show one mode and hide the other. The author's own chat uses
            // mChatFragment and everyone else gets mGroupChatFragment.
            mSendWrap.setChatModeVisible(true, isSelf);
            mSendWrap.setChatModeVisible(false, !isSelf);
            FragmentChatBase.InnerBaseChatFragment fragment = isSelf ? mChatFragment : mGroupChatFragment;
            mFragmentListWrap.showTragetFragment(fragment);
        }
    }
}
