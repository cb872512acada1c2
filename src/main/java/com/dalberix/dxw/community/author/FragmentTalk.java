/*
 * Runs the talk tab. Requests carry chat_data.param, and the subscription used depends on whether
 * payment succeeded. A login or payment change rebuilds the child fragments. Each load fills the
 * tabs, enables sending, opens the matching chat fragment and may show the top text.
 */
package com.dalberix.dxw.community.author;

import com.dalberix.dxw.community.author.bean.AuthorAndTopicListData;
import com.dalberix.dxw.community.author.bean.TalkData;
import com.dalberix.dxw.pay.bean.SubscribeInfo;

import java.util.Map;

public class FragmentTalk extends FragmentChatBase {
    @Override
    protected Map<String, String> getNetExtraParam() {
        return mData.chat_data.param;
    }

    @Override
    protected SubscribeInfo getSubscribeInfo(boolean paySuccess) {
        // After a successful payment the normal subscription is used, otherwise the private one.
        return paySuccess ? mData.chat_data.subscribe : mData.chat_data.subscribe_privacy;
    }

    private void reloadFragments() {
        // A fragment that is not attached is skipped. The old children are cleared before new ones
        // are made so they don't pile up.
        if (!isAdded()) {
            return;
        }
        clearAllFragment();
        initAllFragment();
    }

    @Override
    public void onLoginStateChange(boolean isLogin) {
        super.onLoginStateChange(isLogin);
        reloadFragments();
    }

    @Override
    public void onPayChange() {
        super.onPayChange();
        reloadFragments();
    }

    @Override
    protected void onGetTopicData(AuthorAndTopicListData data) {
        super.onGetTopicData(data);
        TalkData chatData = mData.chat_data;
        if (chatData == null) {
            return;
        }
        // Unlike the private tab, no filter type is passed.
        mTabWrap.fillTabData(chatData.subscribe_henfu, null);
        boolean isSelf = chatData.isSelfChat();
        mSendWrap.setSendEnable(true);
        mSendWrap.setChatModeVisible(true, isSelf);
        mSendWrap.setChatModeVisible(false, !isSelf);
        // Sending is always enabled here. The author's own chat uses mChatFragment and others get
        // mGroupChatFragment.
        FragmentChatBase.InnerBaseChatFragment fragment = isSelf ? mChatFragment : mGroupChatFragment;
        mFragmentListWrap.showTragetFragment(fragment);
        showTopTextIf(data.top_ad);
    }
}
