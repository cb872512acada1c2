/*
 * Assembles the daka live screen from one inflated layout: it binds its views, then hands the top,
 * video and content regions to DakaTopPart, DakaVideoPart and DakaContentPart, each holding a back
 * reference to this object. bindLiveData stores the data and stops unless it has a non-empty list.
 * Otherwise it processes the data, loads the blurred avatar background and the event banner, and
 * pushes the data to all three parts before starting the advert wrap and the login prompt.
 * Playback methods forward to the video part only while data is present. Child parts reach shared
 * state through the package-visible activity, fragmentManager, params and eventListener fields.
 */
package com.dalberix.dxw.community.live.daka;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.account.wrap.LoginPromtWrap;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.wrap.FragmentOperateWrap;
import com.dalberix.dxw.bigv.yunying.wrap.LiveAdvertAndShopingCartWrap;
import com.dalberix.dxw.community.live.bean.DakaLiveData;
import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.dxw.player.ui.FragmentBaseVideo;
import com.dalberix.dxw.utils.BitmapUtils;
import com.dalberix.library.bean.ShareTextBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.image.SimpleImageLoadListener;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.Map;

/**
 * 界面分为上中下三部分，逐个处理
 * 上：头像区域和关注功能
 * 中：视频区域
 * 下：输入区域和选项卡，作者介绍/互动/回看
 */
class DakaLiveViewPart {
    @BindView(R.id.vg_parent)
    ViewGroup vgParent;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_event)
    ImageView ivEvent;
    @BindView(R.id.vg_top)
    ViewGroup vgTop;
    @BindView(R.id.vg_video)
    ViewGroup vgVideo;
    @BindView(R.id.ll_advert)
    LinearLayout llAdvert;
    @BindView(R.id.vg_shoping_cart_pop)
    ViewGroup vgShopCartPop;

    private DakaTopPart topPart;
    private DakaVideoPart videoPart;
    private DakaContentPart contentPart;



    BaseActivity activity;
    FragmentOperateWrap operateWrap;
    private View rootView;
    private LayoutInflater inflater;
    /**
     * Passed unchanged to the video part.
     */
    Map<String,String> params;

    private DakaLiveData liveData;

    private LiveAdvertAndShopingCartWrap advertWrap;
    private LoginPromtWrap loginPromtWrap;


    FragmentManager fragmentManager;

    /**
     * Can be null; calls through it are guarded by null checks.
     */
    Event eventListener;


    public DakaLiveViewPart(BaseActivity activity, FragmentManager fragmentManager, ViewGroup vgContainer, Map<String, String> params) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.operateWrap = new FragmentOperateWrap(fragmentManager);
        this.params = params;

        inflater = LayoutInflater.from(this.activity);
        rootView = inflater.inflate(R.layout.fragment_daka_live, vgContainer,false);

        initChildParts();

    }

    private void initChildParts() {
        // Binding comes first so that vgTop, vgVideo and the others are set when the parts are
        // built.
        ButterKnife.bind(this,rootView);

        topPart = new DakaTopPart(activity, vgTop, this);
        videoPart = new DakaVideoPart(activity, params, vgVideo, this);
        // The content part gets the whole root view because it binds its own views from it.
        contentPart = new DakaContentPart(activity, rootView, this);
    }



    /**
     * Data counts only when the video list is non-empty; bindLiveData and the playback methods
     * return early otherwise.
     */
    private boolean hasData() {
        return liveData != null && !CollectionUtils.isEmtpy(liveData.list);
    }

    private void loadBlurBackground() {
        DakaLiveData.DakaVideoItem selectItem = liveData.getSelectVideo();
        AuthorProvider author = selectItem.getAuthorNow();
        // 加载模糊背景
        if (author != null && !TextUtils.isEmpty(author.getAvatar())) {
            ImageLoaderUtil.download(activity,author.getAvatar(), new SimpleImageLoadListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // The blur runs in the download callback, so the background changes only after
                    // the image arrives.
                    ivBg.setImageBitmap(BitmapUtils.rsBlur(activity, loadedImage,25));
                }
            });
        }
    }

    private void initAdvertWrap() {
        // Created once; later binds reuse it with the first bind's ad_param and views.
        if (advertWrap == null) {
            advertWrap = new LiveAdvertAndShopingCartWrap(activity, vgParent, llAdvert,vgShopCartPop,
                    contentPart.getBottomFloatView(), liveData.ad_param, new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            // Share info and author id are read at click time, so they follow the
                            // current selection; a missing author sends an empty id.
                            DakaLiveData.DakaVideoItem selectItem = liveData.getSelectVideo();
                            ShareTextBean shareTextBean = selectItem != null ? selectItem.share_info : null;
                            if (eventListener != null) {
                                AuthorProvider author = selectItem == null ? null : selectItem.getAuthorNow();
                                eventListener.onShareAndReport(shareTextBean, author == null ? "" :author.getAuthorId());
                            }
                        }
                    }
            );
            advertWrap.start();
        }

    }

    public void setBottomPadding(boolean needPadding, int height) {
        contentPart.setBottomPadding(needPadding, height);
    }

    public void notifyChangeOrientation() {
        if(null != eventListener) {
            eventListener.onChangeOrientation();
        }
    }

    public void bindLiveData(DakaLiveData liveData) {
        this.liveData = liveData;
        // The data is stored even when its list is empty, so hasData then blocks the later
        // playback calls.
        if (!hasData()) return;
        this.liveData.process();

        loadBlurBackground();

        // 加载顶部活动
        if (!TextUtils.isEmpty(this.liveData.event_img)) {
            ImageLoaderUtil.download(activity,this.liveData.event_img, new SimpleImageLoadListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // Scales the banner to screen width while keeping its aspect ratio; for
                    // example, a 1080 px screen and a 750 by 300 image give 1080 * 300 / 750 =
                    // 432.
                    int height = (int) (ScreenUtils.getScreenW(activity) * loadedImage.getHeight() * 1.0f / loadedImage.getWidth());
                    ivEvent.getLayoutParams().height = height;
                    ivEvent.setImageBitmap(loadedImage);
                }
            });
            // The 70 dp margin is set at once, while the banner appears only when its download
            // completes; without a banner the margin is reset to 0.
            topPart.setBottomMargin(ScreenUtils.dip2px(activity, 70));
        } else {
            topPart.setBottomMargin(0);
        }

        topPart.setLiveData(liveData);
        videoPart.setLiveData(liveData);
        contentPart.bindLiveData(liveData);
        // This needs liveData to be set, since the wrap reads ad_param and, on click, the current
        // selection.
        initAdvertWrap();



        if (loginPromtWrap == null) {
            loginPromtWrap = new LoginPromtWrap(activity);
        }
        // The prompt wrap is reused across binds, and showIf gets this bind's login_promt.
        loginPromtWrap.showIf(this.liveData.login_promt);

    }


    public FragmentBaseVideo getVideoFragment() {
        // Returns null when there is no data.
        if (!hasData()) return null;
        return videoPart.getCurrentPlayerFragment();
    }

    public View getRootView() {
        return rootView;
    }

    public void resumeVideo() {
        if (!hasData()) return;
        videoPart.onActivityDestroy();
    }

    public void pauseVideo() {
        if (!hasData()) return;
        videoPart.onActivityRestart();
    }

    public void stopVideo() {
        if (!hasData()) return;
        videoPart.onActivityStop();
    }

    public void restoreView() {
        // There is no hasData check here, so liveData must already hold a selected video before
        // this runs.
        topPart.refreshAuthor();
        videoPart.updateConfirmTips();

        loadBlurBackground();
    }

    /**
     * The content part calls this when a replay item is chosen.
     */
    public void onPause() {
        topPart.refresh();
        videoPart.refreshSelected();
        contentPart.onEnter();
    }

    public void onConfigChanged(Configuration newConfig) {
        boolean isLandscape = activity.isOrientationPortrait();
        vgTop.setVisibility(isLandscape ? View.VISIBLE:View.GONE);
        videoPart.adjustHeight(isLandscape);
    }

    public void checkData() {
        if (!hasData()) return;
    }

    public void seekVideo(long secend) {
        if (!hasData()) return;
        // The value is passed through unchanged.
        videoPart.seekTo(secend);
    }

    public void setEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Callbacks to the screen's host; the content part and this class call onFollowChange,
     * onChangeOrientation and onShareAndReport.
     */
    public interface Event {

        void onBack();

        void onFollowChange(AuthorProvider author, OperateListener listener);

        void onRefresh();

        void onChangeOrientation();

        void onShare(ShareTextBean shareTextBean);

        void onShowSmallVideo(FragmentBaseVideo fragment, boolean show, OperateListener listener);
        void onShareAndReport(ShareTextBean shareTextBean, String author);
    }
}
