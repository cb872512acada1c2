/*
 * Runs a live-room page. getInitContentView builds a VLiveViewPart from the merged mPara and wires
 * it back through ViewPartEvent, buildContentView adds a fling detector and a soft-keyboard
 * listener, and initViewData starts loadData, whose result is kept in liveData and pushed to the
 * view part. Login, logout, wind-test and refresh signals reload or reset that view part. liveData
 * is the shared state read by the follow, small-window and onStop logic. On stop, a player that
 * was still playing is handed to FloatVideoUtils as a floating window, posted so it runs after
 * onStop returns.
 */
package com.dalberix.dxw.community.live.detail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.community.common.utils.SoftKeyBoardListener;
import com.dalberix.dxw.community.live.bean.VLivePlayData;
import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.dxw.community.live.utils.FloatVideoUtils;
import com.dalberix.dxw.player.ui.FragmentBaseVideo;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.ShareTextBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SimpleOperateListenerAdapter;
import com.dalberix.library.listener.SuccessOperateListener;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class FragmentVLive extends BaseFragment {
    /**
     * Replaced only by a successful load, and null until then; hasLiveData guards the onStop path
     * against it or its live_data being missing.
     */
    private VLivePlayData liveData;
    private VLiveViewPart viewPart;
    private GestureDetector gestureDetector;
    /**
     * Created with the fragment, so the Runnables posted from onStop run later on this thread's
     * looper.
     */
    private Handler handler = new Handler();
    private SoftKeyBoardListener softKeyBoardListener;


    private void loadData(){
        HttpHelper.getInstance().getVLiveData(mPara, new BaseSubscriber<ResBean<VLivePlayData>>(this, false) {
            @Override
            public void onSuccess(ResBean<VLivePlayData> t) {
                // On a failed response the message is toasted and liveData keeps its previous
                // value, so the view part is not rebound.
                if(!t.isSuccess()){
                    FragmentVLive.this.showBlankToast(t.getMsg());
                    return;
                }
                liveData = t.getData();
                viewPart.bindData(liveData);
            }
        });
    }


    private Window getActivityWindow() {
        return getActivity().getWindow();
    }

    private boolean hasLiveData(){
        return liveData != null && liveData.live_data != null;
    }

    @Override
    protected void buildContentView(View contentView,Bundle savedInstanceState) {
        // Only sees events that the host forwards through onTouchEvent; horizontal flings go on to
        // the view part.
        gestureDetector = new GestureDetector(getContext(), new FlingListener());
        softKeyBoardListener = new SoftKeyBoardListener(getActivityWindow());
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyListener());
    }

    @Override
    protected View getInitContentView(ViewGroup parent) {
        // mPara is handed to the view part's constructor below, so it is merged first.
        mergePara();
        viewPart = new VLiveViewPart(getContext(),getSupportFragmentManager(),parent,mPara);
        viewPart.setEvent(new ViewPartEvent());
        return viewPart.getRootView();
    }

    @Override
    public String getPVUrl() {
        return "/zhibo";
    }

    @Override
    protected void initViewData() {
        loadData();
    }

    @Override
    protected boolean isInitContentViewById() {
        return false;
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // In landscape, back only returns to portrait and consumes the press; leaving the page
        // takes a second press.
        if(getContext().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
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
        // Both listeners are torn down here; the view part also drops its layout listener and
        // pending follow-tip callbacks in release.
        softKeyBoardListener.destory();
        viewPart.release();
    }

    @Subscribe
    public void onLoginOut(LogoutEvent e){
        // A change of login state reloads the room data and clears chat and ad state, since both
        // can depend on the user.
        loadData();
        viewPart.reset();
    }

    @Subscribe
    public void onLoginSuccess(LoginSuccEvent e){
        loadData();
        viewPart.reset();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Seeks only when the extra is present, so an intent without it leaves the current
        // playback position alone.
        if(intent.getExtras() != null && intent.getExtras().containsKey("KeyPlayResumePosition")) {
            long resumePosition = intent.getLongExtra("KeyPlayResumePosition", 0L);
            viewPart.seekResumePosition(resumePosition);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        viewPart.resume();
    }

    /**
     * 显示小窗视频
     * @param video 当前播放的视频
     * @param isFinishing 容器Activity是否正在关闭
     * @param listener 显示小屏的回调
     */
    public void onShowSmallVideo(FragmentBaseVideo video, boolean isFinishing, OperateListener listener) {
        // The Param lets the floating window reopen this page: type native, url from getPVUrl, a
        // copy of mPara plus room_id; copying keeps the put from altering mPara.
        VideoItemBean live = liveData.live_data;
        Param param = new Param();
        param.type = "native";
        param.url = getPVUrl();
        param.param = new HashMap<>(mPara);
        param.param.put("room_id",live.room_id);

        // The finishing variant takes no context, because the hosting activity is on its way out.
        if (isFinishing) {
            FloatVideoUtils.showFloatVideoOnFinish(param, live.report_param, video, listener);
        } else {
            FloatVideoUtils.showFloatVideo(getContext(), param, live.report_param, video, listener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the player first, then shows a floating window only when a player fragment
        // exists, is still added and was playing when stopped.
        if (!hasLiveData()) return;
        viewPart.pause();
        final boolean isFinishing = getContext().isFinishing();
        final FragmentBaseVideo video = viewPart.getFloatVideo();
        if (video == null || !video.isAdded() || !video.isPlayingOnStop()) {
            return;
        }
        // When the activity is finishing, the window goes through onShowSmallVideo with the
        // room-id Param; otherwise only report_param is passed.
        if (isFinishing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onShowSmallVideo(video, true, new SimpleOperateListenerAdapter<>());
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FloatVideoUtils.showFloatVideo(getContext(),liveData.live_data.report_param, video);
                }
            });
        }
    }

    public void onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
    }

    @Override
    protected int setContentLayout() {
        // No layout id is used: isInitContentViewById returns false and the view comes from
        // getInitContentView.
        return 0;
    }

    /**
     * 显示关注并发送的窗口
     * @param content 提示内容
     * @param listener 关注成功的回调
     */
    public void startFollow(String content, final Map<String, String> map,final SuccessOperateListener listener) {
        // Errors are toasted; success is forwarded only while the activity is not finishing, so
        // the callback never touches a closing page.
        OperateListener operateListener = new OperateListener() {
            @Override
            public void onError(String msg) {
                showBlankToast(msg);
            }

            @Override
            public void onSuccess(Object t) {
                if (getContext().isFinishing()) return;
                listener.onSuccess(null);
            }
        };
        DialogUtils.showCommonDialog(getContext(),"提示",content,"关注并发送",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only on the confirm button and always asks to follow (true), unlike
                        // onFollowChange, which toggles.
                        LiveModel.followTopic(map,true,operateListener);
                    }
                },null,null,true).setCanceledOnTouchOutside(true);
    }


    /**
     * 风测完成的时候发出此事件
     */
    @Subscribe
    public void windTestFinish(WindTestAndSignFinish event){
        viewPart.onWindTestFinished();
    }

    /**
     * Routes the view part's user actions back to this fragment and its host activity.
     */
    private class ViewPartEvent implements VLiveViewPart.Event{
        @Override
        public void onBack() {
            // Reuses onBackPressed so a landscape page first returns to portrait; otherwise the
            // activity is finished.
            if(onBackPressed())return;
            getActivity().finish();
        }

        @Override
        public void onFollowChange(OperateListener listener) {
            // Toggles: asks to unfollow when followed and to follow otherwise; the view part flips
            // its local state on success.
            LiveModel.followTopic(liveData.follow_param,!liveData.isFollowed(),listener);
        }

        @Override
        public void onRefresh() {
            loadData();
        }

        @Override
        public void onShare(ShareTextBean bean) {
            // Sharing needs the host to be a BaseShareActivity; any other host ignores the
            // request.
            if(getContext() instanceof BaseShareActivity){
                ((BaseShareActivity)getContext()).showShareDialog(bean);
            }
        }

        @Override
        public void onShareAndReport(ShareTextBean bean, String authorId) {
            if(getContext() instanceof BaseShareActivity){
                ((BaseShareActivity)getContext()).showShareAndReportDialog(bean, authorId);
            }
        }

        @Override
        public void onShowSmallVideo(FragmentBaseVideo video, boolean isFinishing, OperateListener listener) {
            FragmentVLive.this.onShowSmallVideo(video, isFinishing, listener);
        }

        @Override
        public void onStartFollow(String content, Map<String, String> map, SuccessOperateListener listener) {
            FragmentVLive.this.startFollow(content, map, listener);
        }
    }


    class FlingListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            viewPart.onFling(velocityX, velocityY);
            // The super call of SimpleOnGestureListener returns false, so the fling is reported
            // but not consumed.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    class SoftKeyListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
        @Override
        public void keyBoardShow(int height) {
            // Keyboard padding applies only in portrait, where the floating content is visible.
            if(!mContext.isOrientationPortrait())return;
            viewPart.setFloatContentPadding(true,height);
        }

        @Override
        public void keyBoardHide(int height) {
            if(!mContext.isOrientationPortrait())return;
            viewPart.setFloatContentPadding(false,height);
        }

        @Override
        public void onFirstInit() {

        }
    }


}
