/*
 * Shows a live-stream page whose views live in a DakaLiveViewPart built in getInitContentView.
 * loadData fetches DakaLiveData through LiveModel on first view setup, after login or logout
 * events and on refresh requests, then passes it to the view part. User actions come back from the
 * view part through PartEventHandler. A soft-keyboard listener adjusts bottom padding in portrait
 * only. On stop, a video that was still playing is handed to FloatVideoUtils as a floating small
 * window. The liveData field is shared by loadData, onStop and onShowSmallVideo, and it stays null
 * until the first successful load.
 */
package com.dalberix.dxw.community.live.daka;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.community.common.utils.SoftKeyBoardListener;
import com.dalberix.dxw.community.live.bean.DakaLiveData;
import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.dxw.community.live.utils.FloatVideoUtils;
import com.dalberix.dxw.player.ui.FragmentBaseVideo;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.ShareTextBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SimpleOperateListenerAdapter;
import com.dalberix.library.utils.CollectionUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

/**
 * 大咖直播
 */
public class FragmentDakaLive extends BaseFragment {
    /**
     * Created in getInitContentView; the lifecycle callbacks and event handlers below all use it
     * without a null check, so they expect the content view to have been built first.
     */
    private DakaLiveViewPart viewPart;

    /**
     * Used in onStop to post the floating-video display, so it runs after onStop has returned
     * rather than inside it.
     */
    private Handler handler = new Handler();
    /**
     * Null until the first successful response; each later successful load replaces it, and a
     * failed load keeps the previous value.
     */
    private DakaLiveData liveData;
    private SoftKeyBoardListener keyBoardListener;

    /**
     * Requests with the fragment's mPara. A response flagged unsuccessful only shows its message;
     * a successful one is stored and bound, so the view part always shows the latest good data.
     */
    private void loadData() {
        LiveModel.getDakaLiveData(mPara, new BaseSubscriber<ResBean<DakaLiveData>>(this, false) {
            @Override
            public void onSuccess(ResBean<DakaLiveData> result) {
                if (!result.isSuccess()) {
                    showBlankToast(result.getMsg());
                    return;
                }

                liveData = result.getData();
                viewPart.bindLiveData(liveData);
            }

        });
    }

    /**
     * Window of the host activity, which the soft-keyboard listener watches.
     */
    private Window getActivityWindow() {
        return getActivity().getWindow();
    }

    @Override
    protected int setContentLayout() {
        return 0;
    }

    @Override
    protected boolean isInitContentViewById() {
        return false;
    }

    @Override
    protected View getInitContentView(ViewGroup viewGroup) {
        // mergePara runs before mPara is handed to the view part, so the part receives the merged
        // parameters.
        mergePara();
        viewPart = new DakaLiveViewPart(getContext(), getSupportFragmentManager(), viewGroup, mPara);
        viewPart.setEventListener(new PartEventHandler());
        return viewPart.getRootView();
    }

    @Override
    protected void initViewData() {
        loadData();
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        // The listener is released again in onDestroy.
        keyBoardListener = new SoftKeyBoardListener(getActivityWindow());
        keyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardHandler());
    }

    @Override
    public boolean onBackPressed() {
        // In landscape, back first returns to the other orientation and consumes the press; the
        // page only closes from the other orientation.
        if (getContext().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getContext().changeOrientation();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        viewPart.onConfigChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the listener created in buildContentView.
        keyBoardListener.destory();

        viewPart.resumeVideo();
    }

    @Subscribe
    public void onLoginOut(LogoutEvent event) {
        // Login state changed, so the data is fetched again and the view part is asked to recheck
        // what it shows.
        loadData();
        viewPart.checkData();
    }

    @Subscribe
    public void onLoginSuccess(LoginSuccEvent event) {
        loadData();
        viewPart.checkData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Seeks only when the resume-position extra is present; 0 is the fallback if it cannot be
        // read as a long.
        if (intent.getExtras() != null && intent.getExtras().containsKey("KeyPlayResumePosition")) {
            long position = intent.getLongExtra("KeyPlayResumePosition", 0);
            viewPart.seekVideo(position);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        viewPart.pauseVideo();
    }

    /**
     * Builds a Param of type "native" whose url is getPVUrl() and whose map is mPara plus the
     * selected video's room_id. isFinish picks showFloatVideoOnFinish, which takes no context,
     * over showFloatVideo. It reads liveData's selected video, so it expects data to have loaded.
     */
    public void onShowSmallVideo(FragmentBaseVideo videoFragment, boolean isFinish, OperateListener listener) {
        VideoItemBean videoItemBean = liveData.getSelectVideo();
        Param param = new Param();
        param.type = "native";
        param.url = getPVUrl();
        // Copied into a new HashMap so that adding room_id leaves the fragment's own mPara
        // unchanged.
        param.param = new HashMap<>(mPara);
        param.param.put("room_id", videoItemBean.room_id);
        if (isFinish) {
            FloatVideoUtils.showFloatVideoOnFinish(param, videoItemBean.report_param, videoFragment, listener);
        } else {
            FloatVideoUtils.showFloatVideo(getContext(), param, videoItemBean.report_param, videoFragment, listener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // With no data or an empty video list there is no video to stop or float.
        if (liveData == null || CollectionUtils.isEmtpy(liveData.list)) {
            return;
        }

        viewPart.stopVideo();
        // isFinishing tells a page that is closing apart from one that is only going to the
        // background, and this picks which floating path is used.
        boolean isBeKilled = getContext().isFinishing();

        final FragmentBaseVideo videoFragment = viewPart.getVideoFragment();
        // A floating window is shown only when the video fragment is still attached and was
        // playing at the moment of stopping.
        boolean needShow = videoFragment != null && videoFragment.isAdded() && videoFragment.isPlayingOnStop();
        if (!needShow) {
            return;
        }

        // When finishing, the display goes through onShowSmallVideo so the page Param with its
        // room id is passed along; otherwise the shorter showFloatVideo overload gets only the
        // report params and the fragment.
        if (isBeKilled) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onShowSmallVideo(videoFragment, true, new SimpleOperateListenerAdapter<>());
                }
            });

        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FloatVideoUtils.showFloatVideo(getContext(), liveData.getSelectVideo().report_param, videoFragment);
                }
            });
        }
    }

    /**
     * Page-view path for this screen; also used as the url of the Param built for the floating
     * video.
     */
    @Override
    public String getPVUrl() {
        return "/zhibo";
    }

    @Override
    public boolean needPV() {
        return true;
    }

    /**
     * Reacts only in portrait: it passes true with the keyboard height on show and false on hide
     * to setBottomPadding. It ignores both events in landscape.
     */
    class SoftKeyBoardHandler implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

        @Override
        public void keyBoardShow(int height) {
            if (!mContext.isOrientationPortrait()) {
                return;
            }

            viewPart.setBottomPadding(true, height);
        }

        @Override
        public void keyBoardHide(int height) {
            if (!mContext.isOrientationPortrait()) {
                return;
            }

            viewPart.setBottomPadding(false, height);
        }

        @Override
        public void onFirstInit() {

        }

    }

    /**
     * Receives the view part's user actions and maps them to fragment, activity or network calls.
     */
    private class PartEventHandler implements DakaLiveViewPart.Event {

        @Override
        public void onBack() {
            // Lets onBackPressed handle a landscape page first; the activity is finished only when
            // the press was not consumed.
            if (onBackPressed()) {
                return;
            }

            getActivity().finish();
        }

        @Override
        public void onChangeOrientation() {
            // Hides the keyboard before rotating so padding set for it in portrait does not carry
            // into landscape.
            hideSoftInputKeyboard();
            mContext.changeOrientation();
        }

        @Override
        public void onFollowChange(AuthorProvider authorProvider, OperateListener listener) {
            // Sends the author's follow parameters, and the listener gets the outcome from
            // LiveModel.
            LiveModel.followTopic(authorProvider.getFollowParam(), true, listener);
        }

        @Override
        public void onRefresh() {
            loadData();
        }

        @Override
        public void onShare(ShareTextBean shareTextBean) {
            // The share dialog needs a BaseShareActivity host; with any other host the request
            // does nothing.
            if (getContext() instanceof BaseShareActivity) {
                ((BaseShareActivity)getContext()).showShareDialog(shareTextBean);
            }
        }

        @Override
        public void onShareAndReport(ShareTextBean shareTextBean, String reportParams) {
            // Same host check as onShare; without a BaseShareActivity the share-and-report request
            // is dropped.
            if (getContext() instanceof BaseShareActivity) {
                ((BaseShareActivity)getContext()).showShareAndReportDialog(shareTextBean, reportParams);
            }
        }

        @Override
        public void onShowSmallVideo(FragmentBaseVideo videoFragment, boolean isFinish, OperateListener listener) {
            FragmentDakaLive.this.onShowSmallVideo(videoFragment, isFinish, listener);
        }
    }
}
