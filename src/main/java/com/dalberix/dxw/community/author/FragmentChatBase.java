/*
 * Hosts a chat page built from three child fragments: an intro page, a one-to-one chat and a group
 * chat. They share one container managed by a list wrapper, and the host also gets a shared bottom
 * bar and a tab header through getBottomFlowView and getTabFlowView. buildContentView merges
 * params, makes the bottom bar, builds the children and fills any data already held. Each chat
 * fragment gets its own part of the bottom bar and a presenter that loads and posts messages,
 * adding the extra params from getNetExtraParam to every list and post request. Subscribe taps
 * from the bottom lists and the banner go to mEventListener, while getSubscribeInfo and
 * getNetExtraParam are hooks that return null at this level.
 */
package com.dalberix.dxw.community.author;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.file.CameraPickFile;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFullFragmentH5;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.IShowImageScreen;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.common.wrap.FragmentListManagerWrap;
import com.dalberix.dxw.community.author.adapter.BlueSubTabAdapter;
import com.dalberix.dxw.community.author.adapter.VTalkBottomListAdapter;
import com.dalberix.dxw.community.author.adapter.holder.VTalkBottomItemHolder;
import com.dalberix.dxw.community.author.adapter.holder.VTalkItemHolder;
import com.dalberix.dxw.community.author.bean.AuthorAndTopicListData;
import com.dalberix.dxw.community.author.bean.CommunityBannerData;
import com.dalberix.dxw.community.bean.ContentText;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.bean.CommunityTabItem;
import com.dalberix.dxw.community.home.BaseTopicFragment;
import com.dalberix.dxw.community.utils.TopicContentUtils;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.sns.im.bean.IMMessageBean;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.uc.message.adapter.CallCenterAdapter;
import com.dalberix.dxw.uc.message.bean.CallCenterData;
import com.dalberix.dxw.uc.message.bean.CallCenterList;
import com.dalberix.dxw.uc.message.bean.SendMsgResult;
import com.dalberix.dxw.uc.message.view.CallCenterActivity;
import com.dalberix.dxw.uc.message.view.CallCenterContract;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.CommunityLinkMethod;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentChatBase extends BaseTopicFragment<AuthorAndTopicListData> {

    /**
     * New child fragments are created on every initAllFragment call; onExitFragment is passed on
     * only to mChatFragment, and only once it is inited.
     */
    protected InnerChatFragment mChatFragment;
    protected InnerGroupChatFragment mGroupChatFragment;
    protected InnerTntroFragment mIntroFragment;

    protected BottomWrap2 mSendWrap;// 底部视图
    protected TabWrap mTabWrap; // 顶部tTab

    /**
     * Switches among the intro, chat and group-chat fragments inside vgContainerChatBase, kept in
     * that list order.
     */
    protected FragmentListManagerWrap mFragmentListWrap;

    /**
     * Created lazily on the first non-null top text, then reused.
     */
    private FloatWrap floatWrap;
    @BindView(R.id.vg_float)
    ViewGroup vgFloat;     // 浮层
    @BindView(R.id.vg_container_chat_base)
    ViewGroup vgContainerChatBase;
    /**
     * Set from outside through setVgExpress; it must be set before getExpressParent runs, which
     * dereferences it.
     */
    protected ViewGroup vgExpress;


    /**
     * Intro page placed first in the child list; isUrlMode answers false to the H5 base.
     */
    public static class InnerTntroFragment extends BaseFullFragmentH5 {

        @Override
        protected boolean isUrlMode() {
            return false;
        }
    }

    /**
     * The order matters: the bottom bar must exist before initAllFragment hands its containers and
     * lists to the chat fragments, and mData is filled only after the children exist.
     */
    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        mergePara();

        ensureSendWrap(getContext());

        initAllFragment();

        if (mData != null) {
            fillData(mData);
        }
    }

    /**
     * buildContentView or getBottomFlowView may run first, and both must share one BottomWrap2 so
     * the host and the chat fragments show the same views.
     */
    private void ensureSendWrap(Context context) {
        if (mSendWrap == null) {
            mSendWrap = new BottomWrap2(context);
        }
    }

    /**
     * Reports zero list items for every page of data.
     */
    @Override
    protected int getDataListSize(AuthorAndTopicListData nextData) {
        return 0;
    }

    @Override
    protected void onGetTopicData(AuthorAndTopicListData data) {
        mData = data;
    }

    @Override
    protected void onGetTopicMoreData(AuthorAndTopicListData nextData) {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_community_chat_base;
    }

    /**
     * Each chat fragment shares this fragment's arguments, gets the bottom container and list for
     * its mode (true for one-to-one, false for group) and sends subscribe taps to onSubForTalk.
     * mSendWrap must already exist here, which buildContentView ensures.
     */
    public void initAllFragment() {
        mIntroFragment = new InnerTntroFragment();

        mChatFragment = new InnerChatFragment();
        mChatFragment.setmSubListener(new InnerBaseChatFragment.SubscribeListener() {
            @Override
            public void onSubscribe(boolean isBaseSub) {
                onSubForTalk(isBaseSub);
            }
        });
        mChatFragment.setArguments(getArguments());
        mChatFragment.setBottomView(mSendWrap.getBottomContainer(true));
        mChatFragment.setLlBottomList(mSendWrap.getBottomList(true));
        // Each presenter takes its own fragment as view, so results go back to the right chat
        // list.
        mChatFragment.setPresenter(new TalkPresenter(mChatFragment));

        mGroupChatFragment = new InnerGroupChatFragment();
        mGroupChatFragment.setmSubListener(new InnerBaseChatFragment.SubscribeListener() {
            @Override
            public void onSubscribe(boolean isBaseSub) {
                onSubForTalk(isBaseSub);
            }
        });
        mGroupChatFragment.setArguments(getArguments());
        mGroupChatFragment.setBottomView(mSendWrap.getBottomContainer(false));
        mGroupChatFragment.setLlBottomList(mSendWrap.getBottomList(false));
        mGroupChatFragment.setPresenter(new GroupPresenter(mGroupChatFragment));

        // The list order fixes each page's position in the manager: intro, then chat, then group
        // chat.
        mFragmentListWrap = new FragmentListManagerWrap(getChildFragmentManager(), vgContainerChatBase,
                Arrays.asList(mIntroFragment, mChatFragment, mGroupChatFragment));
    }

    public void clearAllFragment() {
        // Does nothing if initAllFragment has not yet run.
        if (mFragmentListWrap != null) {
            mFragmentListWrap.removeAllFragment();
        }
    }

    /**
     * Looks up the subscription for the given isBaseSub flag through getSubscribeInfo; with the
     * default null, nothing reaches the listener.
     */
    protected void onSubForTalk(boolean isBaseSub) {
        SubscribeInfo subscribe = getSubscribeInfo(isBaseSub);
        if (subscribe == null) {
            return;
        }
        if (mEventListener != null) {
            mEventListener.onSubscribe(subscribe);
        }
    }

    /**
     *基础子类重载
     */
    protected SubscribeInfo getSubscribeInfo(boolean isBaseSub) {
        // Null makes onSubForTalk return early.
        return null;
    }

    @Override
    public View getBottomFlowView(Context context, ViewGroup root) {
        ensureSendWrap(context);
        return mSendWrap.root; 
    }

    @Override
    public View getTabFlowView(Context context, ViewGroup root) {
        if (mTabWrap == null) {
            mTabWrap = new TabWrap(context);
        }
        return  mTabWrap.root;
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        // Only the one-to-one chat is forwarded the exit, and only after it has been inited.
        if (mChatFragment != null && mChatFragment.isInited()){
            mChatFragment.onExitFragment();
        }
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        // Resets the in-flight request flag after the base has run its own finish handling.
        mIsNetRequsting = false;
    }

    /**
     * 为了群聊 提问的request params
     */
    protected Map<String, String> getNetExtraParam() {
        // Null here; the presenters treat null as an empty map, while applyTalk passes the value
        // as it is.
        return null;
    }

    /**
     * A null text hides the float layer. Otherwise the layer is shown and the FloatWrap rebinds
     * it, which sets the listeners again but keeps the current expanded flag.
     */
    protected void showTopTextIf(ContentText topText) {
        if (topText == null) {
            vgFloat.setVisibility(View.GONE);
        } else {
            vgFloat.setVisibility(View.VISIBLE);
            if (floatWrap == null) {
                floatWrap = new FloatWrap(vgFloat);
            }
            floatWrap.bindContent(topText);
        }
    }

    // 可展开/收起的顶部浮层文字
    class FloatWrap {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        /**
         * true means collapsed: updateExpandState maps true to one line with the down arrow, and
         * false to 100 lines with the up arrow.
         */
        private boolean expanded = true;

        public FloatWrap(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindContent(ContentText contentText) {
            // Link taps in the text open the Param's target, and stock taps open the stock list at
            // the tapped index.
            SpannableStringBuilder text = TopicContentUtils.getText(mContext, null, null, null,
                    contentText, new TopicContentUtils.Event() {
                        @Override
                        public void onClick(Param param) {
                            ActivitySwitchCenter.switchByParam(param);
                        }

                        @Override
                        public void onStockClick(List<StockBase> values, int index) {
                            ActivitySwitchCenter.switchToStock(values, index);
                        }
                    });

            tvContent.setText(text);
            // One link-method instance serves as both movement method and touch listener, so link
            // spans in the text react to touches.
            tvContent.setMovementMethod(CommunityLinkMethod.getInstance());
            tvContent.setOnTouchListener(CommunityLinkMethod.getInstance());
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expanded = !expanded;
                    updateExpandState();
                }
            };
            // The arrow and the text share one listener, so a tap on either flips expanded.
            ivArrow.setOnClickListener(listener);
            tvContent.setOnClickListener(listener);
            // Applies the current state at once, so a rebind keeps the text collapsed or expanded
            // as it was.
            updateExpandState();
        }

        private void updateExpandState() {
            tvContent.setMaxLines(expanded ? 1 : 100);
            ivArrow.setImageResource(expanded ? R.drawable.ic_arrow_down_20 : R.drawable.ic_arrow_up_20);
        }
    }

    /**
     * Wraps the inflated bottom bar, which has a separate container and list for one-to-one
     * (isSelf true) and group chat; isSelf picks the pair each accessor returns.
     */
    class BottomWrap2 {
        private View root;
        private ViewGroup selfContainer;
        private ListLinearLayout selfList;
        private ViewGroup groupContainer;
        private ListLinearLayout groupList;

        public BottomWrap2(Context context) {
            root = View.inflate(context, R.layout.layout_author_privacy_bottom, null);

            selfContainer = root.findViewById(R.id.vg_chat_bottom_self);
            selfList = root.findViewById(R.id.ll_bottom_self);

            groupContainer = root.findViewById(R.id.vg_chat_bottom_group);
            groupList = root.findViewById(R.id.ll_bottom_group);
        }

        public ListLinearLayout getBottomList(boolean isSelf) {
            return isSelf ? selfList : groupList;
        }

        public View getBottomContainer(boolean isSelf) {
            return isSelf ? selfContainer : groupContainer;
        }

        /**
         * Changes only the chosen mode's container; the root's visibility stays as it is.
         */
        public void setChatModeVisible(boolean isSelf, boolean visible) {
            ViewGroup container = isSelf ? selfContainer : groupContainer;
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setSendEnable(boolean visible) {
            // Shows or hides the whole bar root, which covers both modes at once.
            root.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // 专属tab
    class TabWrap {
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_expire_desc)
        TextView tvExpireDesc;
        @BindView(R.id.vg_banner)
        ViewGroup vgBanner;
        @BindView(R.id.vg_subscribe)
        ViewGroup vgSubscribe;
        @BindView(R.id.tv_subscribe)
        TextView tvSubscribe;
        @BindView(R.id.rv_sub_tab)
        RecyclerView rvSubTab;

        View root;

        public TabWrap(Context context) {
            root = View.inflate(context, R.layout.layout_community_private_tab_float, null);
            // Binding must come before the list setup below, because rvSubTab is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, root);
            rvSubTab.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Sub tabs scroll horizontally; the decoration gets a 10dp value under the key
            // right_decoration.
            HashMap<String, Integer> offsets = new HashMap<>();
            offsets.put("right_decoration", ScreenUtils.dip2px(context, 10.0F));
            rvSubTab.addItemDecoration(new RecyclerViewSpacesItemDecoration(offsets));
        }

        /**
         * The banner and the tabs are handled separately, so either one can be hidden while the
         * other shows.
         */
        public void fillTabData(CommunityBannerData bannerData, List<CommunityTabItem> tabItems) {
            bindBanner(bannerData);
            bindTabs(tabItems);

        }

        private void bindTabs(List<CommunityTabItem> tabItems) {
            // A null or empty list hides the tab strip; otherwise a new adapter replaces the old
            // one on every call.
            if (tabItems == null || tabItems.size() == 0) {
                rvSubTab.setVisibility(View.GONE);
            } else {
                rvSubTab.setVisibility(View.VISIBLE);
                BaseRVAdapter tabAdapter = new BlueSubTabAdapter(getContext(), tabItems);
                tabAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<CommunityTabItem>() {
                    @Override
                    public void onItemClick(View v, int position, CommunityTabItem item) {
                        // Tapping the tab that is already selected does nothing. Another tab
                        // writes its v as query into mPara and reloads from the start.
                        if (item.isSelected()) {
                            return;
                        }
                        mPara.put("query", item.v);
                        resetRefreshData();
                    }
                });
                rvSubTab.setAdapter(tabAdapter);
            }
        }

        /**
         * bannerData 为 null 时隐藏横幅
         */
        private void bindBanner(final CommunityBannerData bannerData) {
            if (bannerData == null) {
                vgBanner.setVisibility(View.GONE);
            } else {
                vgBanner.setVisibility(View.VISIBLE);
                // The banner text is given as HTML and shown converted; the button label is set as
                // plain text.
                tvDesc.setText(SpanUtils.htmlToText(bannerData.text));
                tvSubscribe.setText(bannerData.btn_text);

                tvExpireDesc.setText(bannerData.btn_end_time);
                // The expiry line appears only when btn_end_time is non-empty.
                tvExpireDesc.setVisibility(!TextUtils.isEmpty(bannerData.btn_end_time) ? View.VISIBLE : View.GONE);

                // The tap sends this banner's own subscribe info, not the value from
                // getSubscribeInfo.
                vgSubscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击订阅
                        if (mEventListener != null) {
                            mEventListener.onSubscribe(bannerData.subscribe);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void refreshExistedFragment(Map<String, String> param) {
        super.refreshExistedFragment(param);
        if (param != null) {
            mPara.putAll(param);
        }
        resetRefreshData();
    }

    @Override
    protected Observable<ResBean<AuthorAndTopicListData>> getData() {
        // Gives no request at this level.
        return null;
    }

    @Override
    protected ViewGroup getExpressParent() {
        vgExpress.removeAllViews();
        return vgExpress;
    }

    public void setVgExpress(ViewGroup vgExpress) {
        this.vgExpress = vgExpress;
    }

    @Override
    protected boolean isExpressEnableClose() {
        return false;
    }

    /**
     * The two empty subclasses give the chat slots separate types; they differ only in what
     * initAllFragment wires into them.
     */
    public static class InnerChatFragment extends InnerBaseChatFragment {}

    public static class InnerGroupChatFragment extends InnerBaseChatFragment {}
    /**
     * Reuses the call-center chat screen inside this page: the title is hidden, bottom tips are
     * off, @ mentions are on, messages render in group mode, and there is an extra bottom list.
     * The host supplies the bottom view and list through setters; until then getExtraBottomView
     * returns null and setBottomData does nothing.
     */
    public static abstract class InnerBaseChatFragment extends CallCenterActivity.InnnerFragmentCallCenter {
        private View bottomView;
        private ListLinearLayout llBottomList;
        private VTalkBottomListAdapter bottomListAdapter;
        private List<IMMessageBean> bottomData;
        private SubscribeListener subListener;

        public interface SubscribeListener {
            void onSubscribe(boolean isBaseSub);
        }


        @Override
        protected void buildContentView(View root, Bundle savedInstanceState) {
            super.buildContentView(root, savedInstanceState);
            // Runs after super, which sets up vgTitle.
            vgTitle.setVisibility(View.GONE);
        }

        @Override
        protected boolean isEnableBottomTips() {
            return false;
        }

        @Override
        protected boolean isSupportAt() {
            return true;
        }

        @Override
        protected View getExtraBottomView(ViewGroup container) {
            return bottomView;
        }

        @Override
        protected void setData(CallCenterData data) {
            // After the base fills the chat, the refuse and tips parts of the bottom bar are
            // hidden and data.bottom_list goes to the extra list.
            super.setData(data);
            mBottomWrap.hideRefuseAndTips();
            setBottomData(data.bottom_list);
        }

        @Override
        protected void onInitAdapter(CallCenterAdapter adapter) {
            super.onInitAdapter(adapter);
            // Both the one-to-one and the group fragment render their messages in group mode.
            adapter.setmIsGroupMode(true);
        }

        public void setmSubListener(SubscribeListener listener) {
            this.subListener = listener;
        }

        public void setLlBottomList(ListLinearLayout llBottomList) {
            this.llBottomList = llBottomList;
        }

        // 底部列表中的订阅点击转交给 subListener
        class SubscribeEventHandler implements VTalkItemHolder.Event {

            @Override
            public void onNameClick(IMMessageBean item) {}

            @Override
            public void onImageClick(IMMessageBean item) {}

            /**
             * Only subscribe taps are handled; name and image taps do nothing.
             */
            @Override
            public void onSubscirbeClick(boolean isBaseSub) {
                 if (subListener != null) {
                     subListener.onSubscribe(isBaseSub);
                 }
            }
        }

        public void setBottomView(View bottomView) {
            this.bottomView = bottomView;
        }

        public void setBottomData(List<IMMessageBean> newBottomData) {
            // Without a list view it returns before storing the data.
            if (llBottomList == null) {
                return;
            }
            bottomData = newBottomData;
            // The first call builds an adapter whose items use dark text on a light background and
            // send subscribe taps to subListener; later calls only refresh that adapter with the
            // new list.
            if (bottomListAdapter == null) {
                bottomListAdapter = new VTalkBottomListAdapter(getContext(), bottomData) {
                    @Override
                    public VTalkBottomItemHolder createHolder(View root) {
                        return new VTalkBottomItemHolder(root) {
                            @Override
                            protected int getContentColor() {
                                return ResUtils.getColorResource(R.color.color_333333);
                            }

                            @Override
                            protected void fillData() {
                                super.fillData();
                                // Set after super.fillData, so this background is applied last.
                                itemView.setBackgroundResource(R.color.color_fff7e1);
                            }
                        };
                    }
                };
                bottomListAdapter.setmEventListener(new SubscribeEventHandler());
                llBottomList.setAdapter(bottomListAdapter);
            } else {
                bottomListAdapter.refreshListData(bottomData);
            }
        }
    }


    /**
     * Implements the call-center presenter against group-message endpoints. Every list and post
     * request starts from a copy of the extra params, and the caller's keys override any with the
     * same name. For example, extra {a: 1} with params {a: 2, b: 3} sends {a: 2, b: 3}.
     */
    private abstract class ChatPresenterBase implements CallCenterContract.IPresenter {
        /**
         * Separate flags track older and newer message loads. Only prevRequesting stops a second
         * call, while isRequeingListData reports nextRequesting.
         */
        protected boolean nextRequesting = false;
        private boolean prevRequesting = false;
        protected CameraPickFile picker;
        CallCenterContract.IView view;


        public ChatPresenterBase(CallCenterContract.IView view) {
            this.view = view;
        }

        @Override
        public void getImageFromCamera(OperateListener<Uri> listener) {
            // A new picker replaces the field on every call, and the result is passed on only when
            // listener is non-null.
            picker = new CameraPickFile(getContext());
            picker.setmEventListener(new CameraPickFile.Event() {
                @Override
                public void onResult(Uri resultUri) {
                    if (listener != null) listener.onSuccess(resultUri);
                }
            });
            picker.start();
        }

        @Override
        public void voiceNotice(String userid) {
            // An empty id sends nothing; the response is ignored.
            if (TextUtils.isEmpty(userid)) return;
            Map<String,String> param = new HashMap<>();
            param.put("to_user_id", userid);
            HttpHelper.getInstance().postVoiceMsgNotice(param, new BaseSubscriber<ResBean>(null, false){
                @Override
                public void onSuccess(ResBean resBean) {
                }
            });
        }

        @Override
        public void showImages(List<ImageInfo> images, int index) {
            // Works only when the context implements IShowImageScreen; otherwise the call is
            // dropped.
            if (mContext instanceof IShowImageScreen) {
                ((IShowImageScreen) mContext).showImages(images, index);
            }
        }

        @Override
        public void onWithdraw(CallCenterList item, final OperateListener listener) {
            Map<String,String> param = new HashMap<>();
            // Revokes the message by item.id, then reports failure with the server's message or
            // success with null.
            param.put("id", item.id);
            LiveModel.postGroupMsgRevoke(param, new BaseSubscriber<ResBean>(getContext(), false) {
                @Override
                public void onSuccess(ResBean resBean) {
                    if (!resBean.isSuccess()) {
                        listener.onError(resBean.getMsg());
                    } else {
                        listener.onSuccess(null);
                    }
                }
            });
        }


        @Override
        public void onReport() {}

        @Override
        public void onComplaint() {
        }

        @Override
        public void onRefuseChange(boolean isRefused, OperateListener listener) {}

        @Override
        public void loadImageByURL(ImageView dest, String url) {
            ImageLoaderUtil.displayImage(dest, url);
        }

        @Override
        public void selectImageOrVideoFromGallery(final OperateListener<Uri> listener) {
            mContext.selectVideoAndImage(listener);
        }

        @Override
        public void selectImageOrVideoFromSystem(OperateListener<Uri> listener) {
            mContext.selectVideoAndImageFromSystem(listener);
        }


        @Override
        public void followAuthor(Map<String, String> param, boolean isFollow, OperateListener<String> listener) {}

        @Override
        public void getPrevMsgDataFromNet(final Map<String, String> params) {
            // Calls are dropped while an older-page load is running; onEnd clears the flag.
            if (prevRequesting) {
                return;
            }
            prevRequesting = true;
            Map<String, String> newParam = new HashMap<>(getExtraParams());
            newParam.putAll(params);
            LiveModel.getGroupMsgData(newParam, new BaseSubscriber<ResBean<CallCenterData>>(getContext(), false) {


                @Override
                public void onEnd() {
                    super.onEnd();
                    prevRequesting = false;
                }

                @Override
                public void onSuccess(ResBean<CallCenterData> resBean) {
                    // The caller's original params, not the merged map, come back with the result.
                    view.sendPrevListResultToView(resBean, params);
                }
            });
        }

        @Override
        public void getNextMsgDataFromNet(Map<String, String> params) {
            nextRequesting = true;
            Map<String, String> newParam = new HashMap<>(getExtraParams());
            newParam.putAll(params);
            // Passes the outer fragment to the subscriber, where the older-page call passes a
            // context.
            LiveModel.getGroupMsgData(newParam, new BaseSubscriber<ResBean<CallCenterData>>(FragmentChatBase.this, false) {

                @Override
                public void onEnd() {
                    super.onEnd();
                    nextRequesting = false;
                }

                @Override
                public void onSuccess(ResBean<CallCenterData> resBean) {
                    view.sendNextListResultToView(resBean, params);
                }
            });
        }

        private Map<String, String> getExtraParams() {
            // A null hook result becomes a new empty map. Callers copy it before adding keys, so
            // the hook's own map is left unchanged.
            Map<String, String> extraParam = getNetExtraParam();
            if (extraParam == null) {
                extraParam = new HashMap<>();
            }
            return extraParam;
        }

        @Override
        public boolean isRequeingListData() {
            return nextRequesting;
        }


        @Override
        public void getCommitDataFromNet(final Map<String, String> param, String content, String imgUrl, String ref_id) {
            Map<String, String> newParam = new HashMap<>(getExtraParams());
            newParam.putAll(param);
            if (!TextUtils.isEmpty(content)) newParam.put("content", content);
            if (!TextUtils.isEmpty(imgUrl)) newParam.put("image_url", imgUrl);
            if (!TextUtils.isEmpty(ref_id)) newParam.put("ref_id", ref_id);
            HttpHelper.getInstance().postRoomMessage(newParam, new BaseSubscriber<ResBean<SendMsgResult>>(null, false) {

                @Override
                public void onSuccess(ResBean<SendMsgResult> resBean) {
                    view.sendCommitResultToView(resBean, param);
                }
            });
        }
    }

    /**
     * Adds the subscribe and apply-to-talk actions; onNeedSubForTalk always asks with isBaseSub
     * true.
     */
    private class TalkPresenter extends  ChatPresenterBase {

        public TalkPresenter(CallCenterContract.IView view) {
            super(view);
        }


        @Override
        public void onNeedSubForTalk() {
            onSubForTalk(true);
        }

        @Override
        public void applyTalk(String desc) {
           // Logged-out users are sent to login, and no dialog is shown.
           if (!DxwApp.instance().isLogin()) {
                ActivitySwitchCenter.switchToLogin();
                return;
            }
            DialogUtils.showCommonFragmentDialog(getChildFragmentManager(), "发布讨论申请", SpanUtils.htmlToText(desc),
                    "提交申请", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The request carries only getNetExtraParam, which may be null; the
                            // response message is shown as a toast.
                            LiveModel.postChatApply(getNetExtraParam(), new BaseSubscriber<ResBean>(getContext(), false) {
                                @Override
                                public void onSuccess(ResBean resBean) {
                                    showBlankToast(resBean.getMsg());
                                }
                            });
                        }
                    }, "取消", null);
        }

    }

    /**
     * Adds nothing to TalkPresenter, so group chat gets the same subscribe and apply handling.
     */
    private class GroupPresenter extends TalkPresenter {

        public GroupPresenter(CallCenterContract.IView view) {
            super(view);
        }

    }

}
