/*
 * Drives the title bar at the top of a live page. Construction binds vgTop, pads it below the
 * status bar and hides it. setLiveData then shows the bar and runs refresh, which fills in the
 * title, the current author with a follow button, and starts a check that repeats every five
 * seconds. The check keeps running only while the selected video is live and has a current author,
 * and it asks liveViewPart to restore its view when that author differs from the one last drawn.
 * Back, share and follow taps go to liveViewPart.eventListener when one is set, and every method
 * that reads liveData needs setLiveData to have run first.
 */
package com.dalberix.dxw.community.live.daka;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.community.live.bean.DakaLiveData;
import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.dxw.community.live.wrap.LiveTitleWrap;
import com.dalberix.library.listener.SimpleOperateListenerAdapter;
import com.dalberix.library.statusbar.StatusBarUtil;

class DakaTopPart {
    private BaseActivity   activity;
    @BindView(R.id.vg_top)
    ViewGroup vgTop;

    private LiveTitleWrap  titleWrap;
    private DakaLiveData   liveData;
    private AuthorProvider currentAuthor;
    private DakaLiveViewPart liveViewPart;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * this object; refreshRunnable is both posted and removed through it.
     */
    private Handler handler = new Handler();
    /**
     * Re-enters scheduleAuthorCheck, which posts this runnable again, so the check repeats until
     * the activity is finishing.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (activity.isFinishing())
                return;

            scheduleAuthorCheck();
        }
    };

    public DakaTopPart(BaseActivity activity, View convertView,
            DakaLiveViewPart liveViewPart){
        this.activity = activity;
        this.liveViewPart = liveViewPart;
        ButterKnife.bind(this, convertView);
        initView();
    }

    /**
     * Removing pending callbacks first keeps at most one check queued, even when refresh calls
     * this while a post is waiting. Returning early for a video that is not live, or for a null
     * author, ends the loop because nothing is posted again.
     */
    private void scheduleAuthorCheck(){
        handler.removeCallbacks(refreshRunnable);

        DakaLiveData.DakaVideoItem video = liveData.getSelectVideo();
        if (!video.isLive())
            return;

        AuthorProvider authorNow = video.getAuthorNow();
        if (authorNow == null)
            return;

        // Compares references. currentAuthor is only set by updateAuthorInfo, so this stays true
        // on each later check until the author info is redrawn.
        if (currentAuthor != authorNow){//主播切换
            liveViewPart.restoreView();
        }

        handler.postDelayed(refreshRunnable, 5000);
    }

    private void initView(){
        // Top padding equals the status bar height, so the bar content starts below it.
        vgTop.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        titleWrap = new LiveTitleWrap(vgTop, true);
        // Stays hidden until setLiveData supplies data.
        vgTop.setVisibility(View.INVISIBLE);
    }

    private void updateAuthorInfo(){
        // A null current author leaves both the author area and currentAuthor as they were.
        AuthorProvider authorNow = liveData.getSelectVideo().getAuthorNow();
        if (authorNow == null)
            return;

        titleWrap.updateFollowState(authorNow);
        titleWrap.setAuthorInfo(authorNow, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                SimpleOperateListenerAdapter operateListener = new SimpleOperateListenerAdapter() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        // Only moves the state towards followed, so a success while already
                        // followed leaves it unchanged; the author area is then redrawn from the
                        // updated author.
                        if (!authorNow.isFollowed()) {
                            authorNow.reverseFollowState();
                        }
                        updateAuthorInfo();
                    }
                };

                if (liveViewPart.eventListener != null){
                    liveViewPart.eventListener.onFollowChange(authorNow, operateListener);
                }
            }
        });

        currentAuthor = authorNow;
    }

    public void setBottomMargin(int margin){
        // Only margin-aware layout params are changed, and requestLayout runs only when the value
        // differs, so setting 24 twice lays out once.
        if (vgTop.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vgTop.getLayoutParams();
            if (params.bottomMargin != margin){
                params.bottomMargin = margin;
                vgTop.requestLayout();
            }
        }
    }

    public Context getContext(){
        return activity;
    }

    public void refreshAuthor() {
        updateAuthorInfo();
    }

    /**
     * Running updateAuthorInfo before scheduleAuthorCheck stores the new currentAuthor first, so
     * the check sees no author change right after a refresh.
     */
    public void refresh(){
        bindTitleInfo();
        updateAuthorInfo();
        scheduleAuthorCheck();
    }

    public void setLiveData(DakaLiveData liveData){
        this.liveData = liveData;
        vgTop.setVisibility(View.VISIBLE);
        refresh();
    }

    public void bindTitleInfo(){
        DakaLiveData.DakaVideoItem video = liveData.getSelectVideo();
        String tag = video.name;
        // The title text is video.name; share_info is passed both to the title and to the share
        // tap handler.
        titleWrap.setTitleInfo(tag, video.date, video.tag, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (liveViewPart.eventListener != null) {
                            liveViewPart.eventListener.onBack();
                        }
                    }
                }, video.share_info, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (liveViewPart.eventListener != null) {
                            liveViewPart.eventListener.onShare(video.share_info);
                        }
                    }
                });
        // live_user_list feeds the viewer display in the title.
        titleWrap.setViewUsersInfo(video.live_user_list);
    }
}
