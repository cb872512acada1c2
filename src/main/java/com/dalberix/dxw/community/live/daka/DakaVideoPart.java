/*
 * Runs the video header of a live page. The constructor binds vgVideo and builds the header, the
 * reservation helper and a hidden author-wait view inside the header. setLiveData then sets up the
 * playback account, renders the selected video, and arms auto-play for the startable item whose
 * start is nearest. A selected video starts playing when its live status is 1 or when it is not
 * live at all, and it shows a reserve button when its status is 2 or 3. HeaderLiveContext sends
 * header events back: errors show the wait view, real playback hides it, and orientation, fragment
 * and small-video requests go to liveViewPart.
 */
package com.dalberix.dxw.community.live.daka;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.bigv.reserve.wrap.ReserveWrap;
import com.dalberix.dxw.community.live.bean.DakaLiveData;
import com.dalberix.dxw.community.live.bean.VhAccountInfo;
import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.dxw.community.live.wrap.LiveAutoPlayWrap;
import com.dalberix.dxw.community.live.wrap.LiveHeaderWrap;
import com.dalberix.dxw.player.ui.FragmentBaseVideo;
import com.dalberix.dxw.sns.live.VLiveApiUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SimpleOperateListenerAdapter;
import com.dalberix.library.utils.NumberUtils;

import java.util.Map;

/**
 * 视频播放头
 */
class DakaVideoPart {
    private BaseActivity        activity;
    @BindView(R.id.vg_video)
    ViewGroup          vgVideo;
    private ReserveWrap         reserveWrap;
    private DakaLiveData        liveData;    //当前直播数据
    private LiveHeaderWrap      headerWrap;
    private LiveAutoPlayWrap    autoPlayWrap;
    private AuthorWraitPart     authorWaitPart;
    private DakaLiveViewPart liveViewPart;
    /**
     * Launch options from the caller. start_position is removed after its first use, while
     * start_speed is read again on every play.
     */
    private Map<String, String> params;


    public DakaVideoPart(BaseActivity activity, Map<String, String> params, View convertView,
            DakaLiveViewPart liveViewPart){
        this.activity = activity;
        this.params = params;
        this.liveViewPart = liveViewPart;
        ButterKnife.bind(this, convertView);
        initViews();
    }

    /**
     * An item qualifies for the timed switch to live only if it is live, has status 2 or 3, and
     * has a diff_start_time above 0.
     */
    private boolean isStartable(DakaLiveData.DakaVideoItem video){
        if (!video.isLive())
            return false;

        int status = video.live.live_status;
        if (status != 2 && status != 3)
            return false;

        if (video.diff_start_time <= 0)
            return false;
        return true;
    }

    private void initViews() {
        reserveWrap = new ReserveWrap(activity);
        headerWrap = new LiveHeaderWrap(vgVideo, 0, 0);
        // Equivalent to calling this class's adjustHeight(true), since that method inverts its
        // flag.
        headerWrap.adjustHeight(false);
        headerWrap.setmLiveContext(new HeaderLiveContext());

        authorWaitPart = new AuthorWraitPart(activity, vgVideo);
        // The wait view sits inside the video container and stays hidden until HeaderLiveContext
        // reports a live error.
        vgVideo.addView(authorWaitPart.getView());
        authorWaitPart.setVisible(false);
    }

    private void initVhAccount(){
        // Nothing is set up without data or for Aliyun playback; otherwise the account keys, when
        // present, initialise VLiveApiUtils. This runs again on activity restart.
        if (liveData == null || liveData.isAliyunPlay())
            return;
        if (liveData.vh_account_info != null) {
            DxwApp dxwApp = DxwApp.instance();
            VhAccountInfo accountInfo = liveData.vh_account_info;
            VLiveApiUtils.init(dxwApp, accountInfo.k, accountInfo.s);
        }
    }

    /**
     * Status 1 starts playback and returns true. Statuses 2 and 3 show the reserve button in its
     * current state and return false. Any other status changes nothing and returns false.
     */
    private boolean handleLiveState(final DakaLiveData.DakaVideoItem video){
        boolean playing = false;
        switch (video.live.live_status){
        case 1:
            startPlay(video);
            playing = true;
            break;
        case 2:
        case 3:
            boolean reserved = video.live.isReserved();
            updateReserveButton(reserved, video);
            break;
        }
        return playing;
    }

    private boolean playItem(DakaLiveData.DakaVideoItem video){
        startPlay(video);
        return true;
    }

    /**
     * Called again from its own success callback, so each successful reserve or cancel flips the
     * local state and redraws the button to match.
     */
    private void updateReserveButton(boolean reserved, final DakaLiveData.DakaVideoItem video){
        OperateListener byParamsListener = new OperateListener() {
            @Override
            public void onError(String msg) {
                ToastUtils.showSingleToast(msg);
            }

            @Override
            public void onSuccess(Object data) {
                video.live.reverseReserveState();
                updateReserveButton(video.live.isReserved(), video);
            }
        };

        View.OnClickListener reserveClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to login, and no request is made.
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                // Requests the opposite of the current state: reserve when not reserved, and
                // cancel when reserved.
                reserveWrap.reserve(!video.live.isReserved(), video.reserve_param, byParamsListener);
            }
        };

        headerWrap.setStatePre(reserved, video, video.live.live_text, reserveClickListener, true,
                null, false, null);
    }

    private void startAutoPlay(DakaLiveData.DakaVideoItem video){
        // Created only once and then reused, so the PageContext from the first call serves every
        // later item.
        if (this.autoPlayWrap == null){
            autoPlayWrap = new LiveAutoPlayWrap(activity, headerWrap,
                    new LiveAutoPlayWrap.PageContext() {
                        @Override
                        public void changeToLiveState(VideoItemBean item, boolean autoPlay) {
                            DakaLiveData.DakaVideoItem video = (DakaLiveData.DakaVideoItem) item;
                            // Marks the item as live and swaps in its live tag. With autoPlay,
                            // handleLiveState then takes the status 1 branch and starts playback.
                            video.live.live_status = 1;
                            video.tag = video.live_tag;
                            if (autoPlay) {
                                handleLiveState(video);
                            }
                        }
                    });
        }

        autoPlayWrap.startAutoPlay(video);
    }

    private void startPlay(DakaLiveData.DakaVideoItem video){
        // Removing the key makes the caller's position apply only once. For example,
        // start_position "90" starts the first play at 90, and later plays fall back to
        // video.getStartPosition().
        String startPositionStr = params.remove("start_position");

        int startPosition = video.getStartPosition();
        if (!TextUtils.isEmpty(startPositionStr)) {
            startPosition = NumberUtils.parsetInteger(startPositionStr);
        }

        // Speed defaults to 1, and a parsed 0 is also turned into 1, so "1.5" plays at 1.5 while
        // "0" plays at 1.
        float speed = 1;
        if (!TextUtils.isEmpty(params.get("start_speed"))) {
            speed = NumberUtils.parseStrToFloat(params.get("start_speed"));
        }
        if (speed == 0) {
            speed = 1;
        }

        AuthorProvider authorNow = video.getAuthorNow();
        // Tips are empty when the item has no current author.
        String confirmTips = authorNow == null ? "" : video.getAuthorNow().getConfirmTips();
        headerWrap.startPlay(video, video.live.live_status,
                null, null, confirmTips, liveData.isAliyunPlay(), startPosition, speed);
    }

    public void adjustHeight(boolean small){
        // The flag is inverted, so small=true passes false to the header.
        headerWrap.adjustHeight(!small);
    }

    public void clearPlayerFragment(){
        if (headerWrap != null) {
            // Drops the header's player fragment reference; the small-video success callback uses
            // this before leaving the page.
            headerWrap.setCurrentPlayerFragmentNull();
        }
    }

    public FragmentBaseVideo getCurrentPlayerFragment(){
        return headerWrap.getCurrentPlayerFragment();
    }

    /**
     * Tears down the header and stops its live reporting; it does nothing if the header was never
     * built.
     */
    public void onActivityDestroy(){
        if (headerWrap != null) {
            headerWrap.onActivityDestory();
            headerWrap.stopLiveReport();
        }
    }

    public void onActivityRestart() {
        // Account setup runs before the header restarts.
        initVhAccount();
        headerWrap.onActivityRestart();
    }

    public void onActivityStop() {
        if (headerWrap != null) {
            headerWrap.onActivityStop();
        }
    }

    public void updateConfirmTips() {
        // Needs setLiveData first. A null current author leaves the wait view and the tips
        // unchanged.
        AuthorProvider author = liveData.getSelectVideo().getAuthorNow();
        if (author == null)
            return;

        authorWaitPart.bindAuthor(author);
        headerWrap.updateLiveConfirmTips(author.getConfirmTips());
    }

    /**
     * Live items go through handleLiveState, and other items play directly with the wait view
     * hidden. In both cases the wait view is then bound to the current author, which may be null.
     */
    public void refreshSelected(){
        DakaLiveData.DakaVideoItem video = liveData.getSelectVideo();
        if (video.isLive()) {
            handleLiveState(video);
        } else {
            playItem(video);
            authorWaitPart.setVisible(false);
        }
        authorWaitPart.bindAuthor(video.getAuthorNow());
    }

    public void setLiveData(DakaLiveData liveData) {
        this.liveData = liveData;
        // Account setup comes before refreshSelected, so it is in place before any playback
        // starts.
        initVhAccount();

        refreshSelected();

        //定时切换到直播
        DakaLiveData.DakaVideoItem minVideo = null;
        // Picks the smallest diff_start_time among startable items. For example, with items at
        // 120, 30 and -5, the -5 item fails isStartable and the 30 item goes to startAutoPlay. On
        // a tie the earlier item is kept, because the comparison is strict.
        for (int i = 0; i < this.liveData.list.size(); i++){
            DakaLiveData.DakaVideoItem video = this.liveData.list.get(i);

            if (!isStartable(video))
                continue;
            if (minVideo == null) {
                minVideo = video;
            }else if (video.diff_start_time < minVideo.diff_start_time){
                minVideo = video;
            }
        }

        if (minVideo != null) {
            startAutoPlay(minVideo);
        }
    }

    public void seekTo(long position) {
        if (headerWrap != null) {
            headerWrap.setPlaySeekTo(position);
        }
    }

    /**
     * Bridges the header to this page by supplying the activity and routing orientation and
     * fragment operations to liveViewPart.
     */
    private class HeaderLiveContext extends LiveHeaderWrap.LiveContextAdapter {
        @Override
        public void changeOrientation() {
            liveViewPart.notifyChangeOrientation();
        }

        @Override
        public Activity getContextActivity() {
            return activity;
        }

        @Override
        public void loadFragment(Fragment fragment, Bundle bundle, int id, boolean backstack) {
            liveViewPart.operateWrap.loadFragment(fragment, bundle, id, backstack);
        }

        @Override
        public void hideFragment(Fragment fragment) {
            liveViewPart.operateWrap.hideFragment(fragment);
        }

        @Override
        public void showFragment(Fragment fragment) {
            liveViewPart.operateWrap.showFragment(fragment);
        }

        @Override
        public void onGetVideoSize(int width, int height) {

        }

        @Override
        public void onLiveError(int code, String msg) {
            //显示
            authorWaitPart.setVisible(true);
        }

        @Override
        public void onLiveRealPlay() {
            authorWaitPart.setVisible(false);
        }

        @Override
        public void onShowSmallVideo(FragmentBaseVideo fragment) {
            if (liveViewPart.eventListener == null)
                return;

            // With no listener the request is dropped. On success, the player fragment reference
            // is cleared and then the back event leaves the page.
            liveViewPart.eventListener.onShowSmallVideo(fragment, false, new SimpleOperateListenerAdapter(){
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    clearPlayerFragment();  //置为空
                    if (liveViewPart.eventListener != null){
                        liveViewPart.eventListener.onBack();
                    }
                }
            });
        }

        @Override
        public IBaseView getBaseView() {
            return activity;
        }

        @Override
        public boolean isPageDestoryed() {
            return activity.isDestroyed();
        }
    }
}
