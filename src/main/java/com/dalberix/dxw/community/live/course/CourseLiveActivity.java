/*
 * Shows a course's lessons in a player header, with a title bar, up to four tabs (chat,
 * introduction, outline, recommendations) and a bottom bar for buying or joining training. getData
 * loads CourseLiveData, and bindCourseData rebuilds the tabs, picks the starting lesson and routes
 * it to a play, pay, reserve or rest state on LiveHeaderWrap. A pay success, login, logout or
 * WindTestAndSignFinish event each call getData again, so bindCourseData runs repeatedly on the
 * same activity. When the page stops while a video is playing, that player is handed to a floating
 * window.
 */
package com.dalberix.dxw.community.live.course;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.bigv.reserve.wrap.ReserveWrap;
import com.dalberix.dxw.bigv.yunying.wrap.LiveAdvertAndShopingCartWrap;
import com.dalberix.dxw.common.dialog.WarnTipsDialog;
import com.dalberix.dxw.community.author.FragmentVTalk;
import com.dalberix.dxw.community.live.BaseLiveActivity;
import com.dalberix.dxw.community.live.FragmentIntroduction;
import com.dalberix.dxw.community.live.FragmentVTalkInner;
import com.dalberix.dxw.community.live.bean.LivePlayParam;
import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.dxw.community.live.course.bean.CourseLiveData;
import com.dalberix.dxw.community.live.course.bean.LiveCourseOutlineItem;
import com.dalberix.dxw.community.live.course.bean.LiveSatusInfo;
import com.dalberix.dxw.community.live.utils.FloatVideoUtils;
import com.dalberix.dxw.community.live.wrap.LiveAutoPlayWrap;
import com.dalberix.dxw.community.live.wrap.LiveHeaderWrap;
import com.dalberix.dxw.community.live.wrap.LiveTitleWrap;
import com.dalberix.dxw.course.bean.CourseInfo;
import com.dalberix.dxw.course.bean.CourseItemNewBean;
import com.dalberix.dxw.course.bean.CourseSubscribeInfo;
import com.dalberix.dxw.course.bean.CourseTrainInfo;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.player.ui.FragmentBaseVideo;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;
import com.dalberix.dxw.sns.live.VLiveApiUtils;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.dxw.utils.BitmapUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.ShareTextBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.image.SimpleImageLoadListener;
import com.dalberix.library.listener.OperateHandler;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.statusbar.StatusBarUtil;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.SpanUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseLiveActivity extends BaseLiveActivity {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_advert)
    LinearLayout llAdvert;

    @BindView(R.id.vg_video)
    ViewGroup vgVideo;
    @BindView(R.id.vg_parent)
    ViewGroup vgParent;
    @BindView(R.id.vg_top)
    ViewGroup vgTop;
    private LiveTitleWrap titleWrap;
    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @BindView(R.id.vg_bottom_extra)
    ViewGroup vgBottomExtra;
    @BindView(R.id.vg_bottom_subcribe)
    ViewGroup vgBottomSusbcribe;


    @BindView(R.id.vg_common)
    ViewGroup vgCommon;
    @BindView(R.id.vg_event)
    ViewGroup vgEvent;
    /**
     * Built by updateSubscribeView the first time a non-event or event subscription arrives, then
     * reused on every later bind.
     */
    private CommonWrap commonWrap;
    private EventWrap eventWrap;
    @BindView(R.id.vg_shoping_cart_pop)
    ViewGroup vgShopCartPop;


    private LiveHeaderWrap headerWrap;
    /**
     * titles and fragments are parallel lists: entry n of titles names the tab whose page is
     * fragment n. CourseFragmentAdapter reads both by position, so bindCourseData clears and fills
     * them together.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentVTalkInner vTalkFragment;
    private FragmentIntroduction introFragment;
    private FragmentCourseOutLine outlineFragment;
    private FragmentRelativeCourse relativeFragment;
    private CourseLiveData courseData;
    private XTabLayout.OnTabSelectedListener tabSelectedListener;
    private LiveAutoPlayWrap autoPlayWrap;
    private LiveAdvertAndShopingCartWrap advertCartWrap;
    private ReserveWrap reserveWrap;
    private View bottomFloatView;
    /**
     * Main-thread handler shared by the EventWrap countdown ticks and the floating-video hand-off
     * that onStop posts.
     */
    private Handler handler = new Handler();
    /**
     * Counts the adapters built so far; each CourseFragmentAdapter takes the next value to form
     * its item-id base.
     */
    private long adapterCount;
    /**
     * Records whether the subscribe bar belongs on non-chat tabs. updateBottomViews and portrait
     * rotation read this flag rather than the view's visibility, because the chat tab and
     * landscape hide the bar without changing it.
     */
    private boolean subscribeBarShown;

    /**
     * True only for a live item whose status is 2 or 3 and whose diff_start_time is above zero.
     * bindCourseData uses it to pick the lesson handed to auto-play; any other status, or a
     * non-live item, yields false.
     */
    private boolean isLiveStarted(LiveCourseOutlineItem outlineItem){
        if(!outlineItem.isLive()){
            return false;
        }
        if(outlineItem.live.live_status == 2||outlineItem.live.live_status == 3){
            if(outlineItem.diff_start_time>0){
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the bottom bar with the event layout when courseInfo.isEvent() and the common layout
     * otherwise, hiding the other group. A null courseInfo hides the whole bar and clears
     * subscribeBarShown, which later tab switches honour.
     */
    private void updateSubscribeView(CourseSubscribeInfo courseInfo,CourseTrainInfo train, boolean subscribed) {
        subscribeBarShown = courseInfo != null;
        if(courseInfo == null){
            vgBottomSusbcribe.setVisibility(View.GONE);
        }else{
            vgBottomSusbcribe.setVisibility(View.VISIBLE);
            if(!courseInfo.isEvent()){
                // The wrap is created once and rebound on each refresh, so its view lookups happen
                // only on first use.
                if(commonWrap == null){

                    commonWrap = new CommonWrap(vgCommon);
                }
                vgCommon.setVisibility(View.VISIBLE);
                vgEvent.setVisibility(View.GONE);
                commonWrap.bindData(courseInfo, train, subscribed);
            }else{
                if(eventWrap == null){
                    eventWrap = new EventWrap(vgEvent);
                }
                vgCommon.setVisibility(View.GONE);
                vgEvent.setVisibility(View.VISIBLE);
                eventWrap.bindData(courseInfo,train, subscribed);
            }
        }

    }


    /**
     * Created in buildContentView. It shows courseData.tips and holds the mIsGotoWindTest flag
     * that onRestart and windTestFinish check before reloading.
     */
    protected WindTestDialogWrap mWindTestWrap ;

    /**
     * 初始化数据：显示标题，视频，tab
     */
    private void bindCourseData(CourseLiveData data) {
        // courseData is stored before the empty check, so even a response without outline items
        // replaces the data that hasOutline and startSubscribe read.
        courseData = data;

        // With no outline items nothing is rebuilt: tabs, title and player stay as they were. On
        // the first load vgTop stays invisible, as buildContentView left it.
        if(data == null || CollectionUtils.isEmtpy(data.outline_list)){
            return;
        }

        initVLiveSdk();

        if(data.author_info != null){
            ImageLoaderUtil.download(getContext(), data.author_info.avatar, new SimpleImageLoadListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);

                    // Once the image loads, the author avatar is blurred with radius 25 and
                    // becomes the page background.
                    ivBg.setImageBitmap(BitmapUtils.rsBlur(getContext(), loadedImage, 25));

                }
            });
        }

        // A non-empty view_not_allow_tips blocks the page. The dialog cannot be cancelled, and its
        // button dismisses it and finishes the activity. The early return means no tabs, title or
        // player are set up.
        if(!TextUtils.isEmpty(data.view_not_allow_tips)){
            WarnTipsDialog dialog = new WarnTipsDialog();
            dialog.setCancelable(false);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    finish();


                }
            };
            dialog.setData(data.view_not_allow_tips,
                    listener);
            dialog.show(getSupportFragmentManager(), "warn");
            return;
        }

        // The top bar becomes visible only after the blocking checks above have passed.
        vgTop.setVisibility(View.VISIBLE);

        //刷新标题
        authorClickListener = new AuthorFollowClickListener(data);
        // A new follow listener is bound to this data object on every bind, so follow toggles act
        // on the latest author_info.
        titleWrap.setAuthorInfo(data.author_info, authorClickListener);


        // Both lists are rebuilt from scratch on every bind. A new adapter is installed further
        // down, so the ViewPager does not show pages from the earlier set.
        titles.clear();
        fragments.clear();
        // The chat tab needs msg_param as well as isShowChat(), because msg_param becomes the
        // fragment's argument bundle.
        boolean hasChat = courseData.isShowChat() && courseData.msg_param != null;
        //互动tab，介绍tab，课程大纲tab，系列推荐tabs
        if(hasChat){
            vTalkFragment = new FragmentVTalkInner();
            vTalkFragment.setmEventListener(new FragmentVTalk.Event() {
                // Returning true holds the message back. This happens when the course needs a
                // follow before chatting and the author is not followed: a follow is started, and
                // only its success marks the author followed, redraws the title and releases the
                // message through operateHandler.hand(null). Otherwise false lets the send go
                // ahead.
                @Override
                public boolean interceptSendMsg(final OperateHandler operateHandler) {
                    SuccessOperateListener listener = new SuccessOperateListener() {
                        @Override
                        public void onSuccess(Object result) {
                            courseData.author_info.setFollowed(true);
                            titleWrap.setAuthorInfo(courseData.author_info, authorClickListener);
                            operateHandler.hand(null);
                        }
                    };

                    if(courseData!=null && courseData.is_talk_need_follow == 1 && courseData.author_info!= null
                            && !courseData.author_info.isFollowed()){
                        startFollow(courseData.talk_follow_tips, courseData.author_info.follow_param, listener);
                        return true;
                    }
                    return false;
                }

                @Override
                public void onSubscribeClick(boolean subscribed) {
                    startSubscribe();
                }
            });
            // A View can have only one parent, and addView throws for a view that already has one.
            // The check lets repeated binds reuse the same bottomFloatView.
            if(bottomFloatView.getParent() == null){
                vgBottomExtra.addView(bottomFloatView);
            }
            vTalkFragment.setBottomFloatView(bottomFloatView);
            vTalkFragment.setArguments(MapUtils.transMapToBundle(courseData.msg_param));
            fragments.add(vTalkFragment);
            titles.add("互动");
        }

        introFragment = new FragmentIntroduction();
        introFragment.setmHtmlContent(courseData.intro);
        fragments.add(introFragment);
        titles.add("介绍");


        if(courseData.isShowOutline()){
            outlineFragment = new FragmentCourseOutLine();
            outlineFragment.updateData(courseData.outline_list,
                    !courseData.course_info.isTypeVideo());
            // Tapping a lesson routes live lessons through handleLiveItemClick and others through
            // handleOutlineItemClick. The title bar then shows that lesson, whether or not
            // playback started.
            outlineFragment.setmListener(new FragmentCourseOutLine.Event() {
                @Override
                public void onItemClick(LiveCourseOutlineItem item) {
                    if(item.isLive()){
                        handleLiveItemClick(item);
                    }else{
                        handleOutlineItemClick(item);
                    }

                    updateTitleBar(item);

                }
            });
            fragments.add(outlineFragment);
            titles.add("课程大纲");
        }



        if(courseData.recommend_list!= null && courseData.recommend_list.size()>0){
            relativeFragment = new FragmentRelativeCourse();
            relativeFragment.updateData(courseData.recommend_list);
            relativeFragment.setmListener(new FragmentRelativeCourse.Event() {
                @Override
                public void onItemClick(CourseItemNewBean item) {
                    ActivitySwitchCenter.switchByParam(item.book_live_param);;
                }
            });
            fragments.add(relativeFragment);
            titles.add("系列推荐");
        }


        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other pages stay started.
        CourseFragmentAdapter adapter = new CourseFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        vpContent.setAdapter(adapter);
        tlTabs.setupWithViewPager(vpContent);

        // Through its superclass the listener keeps the ViewPager in step with tab taps; it also
        // swaps the bottom bars for the selected page.
        tabSelectedListener = new XTabLayout.ViewPagerOnTabSelectedListener(vpContent){
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                super.onTabSelected(tab);
                updateBottomViews(tab.getPosition());
            }
        };
        tlTabs.setOnTabSelectedListener(tabSelectedListener);


        //默认选中的tab
        BaseFragment defaultFragment = null;
        // choice_tab 0, 1 and 2 pick the chat, introduction and outline fragments, and any other
        // value picks the recommendation fragment. If the chosen fragment was not added in this
        // bind (for example chat without msg_param), it matches no entry and the index stays 0.
        int choiceTabType = courseData.choice_tab;
        switch (choiceTabType){
            case 0:

                defaultFragment = vTalkFragment;
                break;
            case 1:
                defaultFragment = introFragment;
                break;
            case 2:
                defaultFragment = outlineFragment;
                break;
            default:
                defaultFragment = relativeFragment;
                break;
        }

        // The search compares by identity. Example: with two tabs, introduction and outline, and
        // choice_tab 2, outline sits at index 1 and is selected.
        int selectIndex = 0;
        for(int n = 0;n < fragments.size();n++){
            if(fragments.get(n) == defaultFragment){
                selectIndex = n;
            }
        }
        vpContent.setCurrentItem(selectIndex);

        //直播课程默认选择课程
        if(courseData.course_info.isTypeVideo()){
            LiveCourseOutlineItem outlineItem = null;
            for(int n =0;n<courseData.outline_list.size();n++){
                outlineItem = courseData.outline_list.get(n);
                if(outlineItem.isPlay()){
                    break;
                }
                outlineItem = null;
            }
            // With nothing to play, the title bar is cleared and the method returns. The subscribe
            // bar, advert wrap, bottom bars and prompt are then not updated for this load.
            if(outlineItem == null){
                updateTitleBar(null);
                return;
            }
            updateTitleBar(outlineItem);


            // is_hide_bottom 1 suppresses the subscribe bar. The flag is cleared too, so tab
            // switches keep the bar hidden.
            if(courseData.is_hide_bottom == 1){
                subscribeBarShown = false;
                vgBottomSusbcribe.setVisibility(View.GONE);
            }else{
                updateSubscribeView(courseData.subscribe,courseData.train, courseData.isSubscribed());
            }
            // A tips payload shows its dialog and ends the bind here, before any lesson starts or
            // auto-play is scheduled. The non-video branch, by contrast, shows tips and carries
            // on.
            if(courseData.tips!= null){

                mWindTestWrap.showTipDialog(courseData.tips);
                return;
            }



            if(outlineItem.isLive()){
                handleLiveItemClick(outlineItem);
            }else{
                handleOutlineItemClick(outlineItem);
            }

            //转正直播处理
            LiveCourseOutlineItem currentItem = null;

            // Among the lessons isLiveStarted accepts, the smallest diff_start_time wins: values
            // 300, 60 and 900 pick the lesson with 60. On a tie the earlier item stays, because
            // only a strictly smaller value replaces the current one.
            for(int n =0;n<courseData.outline_list.size();n++){
                outlineItem = courseData.outline_list.get(n);
                if(isLiveStarted(outlineItem)){
                    if(currentItem == null){
                        currentItem = outlineItem;
                    }else{
                        if(outlineItem.diff_start_time<currentItem.diff_start_time){
                            currentItem = outlineItem;
                        }
                    }

                }
            }

            if(currentItem != null){
                startAutoPlay(currentItem);
            }
        }else{
            // Non-video courses show the course-level title and cover, and no lesson is played
            // automatically.
            updateCourseTitle(courseData.course_info);
            headerWrap.setJustCover(courseData.course_info.cover, courseData.course_info.preview_video_url);


            updateSubscribeView(courseData.subscribe,courseData.train,courseData.isSubscribed());
            if(courseData.tips!= null){
                mWindTestWrap.showTipDialog(courseData.tips);

            }
        }

        //广告
        if(advertCartWrap == null){
            // The advert and cart wrap is built and started only on the first bind that gets this
            // far. Later reloads keep it, and login or logout reset it instead. Its click handler
            // shares the selected lesson's share_info, adding report options when author info
            // exists.
            advertCartWrap = new LiveAdvertAndShopingCartWrap(this, vgParent, llAdvert,
                    vgShopCartPop, bottomFloatView, courseData.ad_param, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareTextBean bean = null;
                    LiveCourseOutlineItem item = getSelectedOutlineItem();
                    if(item != null){
                        bean = item.share_info;
                    }
                    if(courseData.author_info != null){
                        showShareAndReportDialog(bean, courseData.author_info.author_id);
                    }else{
                        showShareDialog(bean);
                    }
                }
            });
            advertCartWrap.start();
        }


        // Sets the bottom bars for the initially selected tab. updateSubscribeView above may have
        // shown the subscribe bar while the chat tab is selected, and this call hides it again.
        updateBottomViews(selectIndex);

        showPromt(courseData.authorize_promt, courseData.login_promt);
    }

    /**
     * Returns the first outline item whose isSelect() is true, or null when no item is selected.
     */
    private LiveCourseOutlineItem getSelectedOutlineItem(){
        for(int n =0;n<courseData.outline_list.size();n++){
            LiveCourseOutlineItem item = courseData.outline_list.get(n);
            if(item.isSelect()){
                return item;
            }


        }
        return null;
    }

    
    /**
     * Initialises VLiveApiUtils with the account's k and s values. This happens only when
     * isAliyunPlay() is false and account info was sent. onRestart calls it again.
     */
    private void initVLiveSdk(){
        if(courseData != null &&
                !courseData.isAliyunPlay() &&
                courseData.vh_account_info != null){
            VLiveApiUtils.init(DxwApp.instance(), courseData.vh_account_info.k, courseData.vh_account_info.s);
        }
    }

    private boolean hasOutline(){
        return courseData != null && !CollectionUtils.isEmtpy(courseData.outline_list);
    }

    /**
     * Maps a live lesson's status to a header state. Status 1 plays the lesson when it is not VIP
     * or the user is subscribed, and otherwise shows the pay state. Status 2 and 3 show the
     * reserve state, 0 shows the rest state, and other values do nothing. Returns true only when
     * playback started.
     */
    private boolean handleLiveItemClick(LiveCourseOutlineItem item){
        LiveSatusInfo info = item.live;
        switch (info.live_status){
            case 1:


                if(!item.isVip()){
                    startPlay(item);
                    return true;
                }else if(item.isVip() && courseData.isSubscribed()){
                    startPlay(item);
                    return true;
                }else{
                    showPayState(item, true);
                }

                break;
            case 2:
            case 3:

                showReserveState(info.isReserved(), item);
                break;

            case 0:
                showRestState();
                break;
            default:
                break;
        }
        return false;
    }


    private void getData(){
        // A response that arrives but reports failure only shows its message; the current page
        // content is left as it is.
        LiveModel.getCourseLiveData(mPara, new BaseSubscriber<ResBean<CourseLiveData>>(this, false){
            @Override
            public void onSuccess(ResBean<CourseLiveData> courseLiveDataResBean) {
                if(!courseLiveDataResBean.isSuccess()){
                    showBlankToast(courseLiveDataResBean.getMsg());
                    return;
                }
                bindCourseData(courseLiveDataResBean.getData());
            }
        });
    }
    /**
     * Recorded lessons play when they are not VIP or the user is subscribed; otherwise the header
     * shows the pay state with isLive false. Returns whether playback started.
     */
    private boolean handleOutlineItemClick(LiveCourseOutlineItem item){
        if(!item.isVip()){
            startPlay(item);
            return true;
        }else{
            if(item.isVip() && courseData.isSubscribed()){
                startPlay(item);
                return true;
            }else{


                showPayState(item, false);
                return false;
            }
        }
    }

    /**
     * Pay state on the header, whose button opens startSubscribe. User name and email come from
     * the course data; the status and confirm flag come from the lesson.
     */
    private void showPayState(final LiveCourseOutlineItem outlineItem, boolean isLive) {
        View.OnClickListener listener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startSubscribe();
            }
        };




        headerWrap.setStatePay(outlineItem, outlineItem.live.live_status,  courseData.user_name, courseData.user_email,outlineItem.live.confirm,
                courseData.isAliyunPlay(), listener, null);

    }

    /**
     * Reserve state for a live lesson that is not playing yet. enterEnable is true for non-VIP
     * lessons and, for VIP ones, only when the user is subscribed. The reserve button needs a
     * login, then asks reserveWrap to flip the current reservation. On success the local flag is
     * flipped and this method runs again to redraw.
     */
    private void showReserveState(boolean isReserved, final LiveCourseOutlineItem outlineItem){

        boolean enterEnable = true;
        if(outlineItem.isVip()){
            enterEnable = courseData.isSubscribed();
        }
        View.OnClickListener subscribeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSubscribe();

            }
        };

        OperateListener reserveResult = new OperateListener() {
            @Override
            public void onError(String msg) {
                showBlankToast(msg);
            }

            @Override
            public void onSuccess(Object result) {
                outlineItem.live.reverseReserveState();
                showReserveState(outlineItem.live.isReserved(), outlineItem);
            }
        };

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!DxwApp.instance().isLogin()){
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                reserveWrap.reserve(!outlineItem.live.isReserved(),outlineItem.reserve_param, reserveResult);
            }
        };

        // The playback button is wired only when the lesson has a recording; otherwise null is
        // passed.
        boolean hasPlayBack = outlineItem.isHasPlayBack();
        View.OnClickListener playBackClickListener = null;
        if(hasPlayBack){
            playBackClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // play the recording once, then restore the item's original type
                    int tmpType = outlineItem.type;
                    outlineItem.type = 2;
                    startPlay(outlineItem);
                    outlineItem.type = tmpType;
                }
            };
        }

        headerWrap.setStatePre(isReserved, outlineItem,outlineItem.live.live_text, listener, enterEnable, subscribeListener, hasPlayBack, playBackClickListener);
    }



    private void showRestState() {
        headerWrap.setStateRest();
    }

    /**
     * 刷新标题栏
     */
    private void updateTitleBar(final LiveCourseOutlineItem item) {
        // Null clears the title, tag and program number but keeps the back button working. For a
        // video course with more than one lesson, the course name is put in brackets before the
        // lesson name: course A and lesson B show as 【A】B.
        if(item == null){
            titleWrap.setTitleInfo("", "",  "", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            }, null, null);
            titleWrap.setViewUsersInfo(null);
        }else{
            String name = item.name;
            if(courseData.course_info.isTypeVideo() && courseData.outline_list.size()>1){
                name = String.format("【%s】%s", courseData.course_info.name, item.name);
            }
            String programNo = courseData.course_info.class_hour;
            titleWrap.setTitleInfo(name, "", item.tag, programNo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            }, item.share_info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog(item.share_info);
                }
            });
            titleWrap.setViewUsersInfo(item.live_user_list);
        }         
        
    }

    /**
     * Title for non-video courses, built from course_info alone. It has no tag, and its share
     * button uses the course's own share_info.
     */
    private void updateCourseTitle(final CourseInfo courseInfo) {
        titleWrap.setTitleInfo(courseInfo.name, "", null, courseInfo.class_hour, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, courseInfo.share_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(courseInfo.share_info);
            }
        });
        titleWrap.setViewUsersInfo(courseInfo.live_user_list);

    }

    /**
     * Replaced on each bindCourseData. The follow callbacks pass it back in, so the title keeps
     * the same listener.
     */
    private View.OnClickListener authorClickListener;

    /**
     * Toggles following of the author for the data it was created with. A click first sends a
     * logged-out user to login, then requests the opposite of the current follow state. On
     * success, unless the activity is finishing, the local state is flipped and the title redrawn.
     */
    private final class AuthorFollowClickListener implements View.OnClickListener,OperateListener {
        private final CourseLiveData data;

        AuthorFollowClickListener(CourseLiveData data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            if(!DxwApp.instance().isLogin()){
                ActivitySwitchCenter.switchToLogin();
                return;
            }

            LiveModel.followTopic(data.author_info.follow_param, !data.author_info.isFollowed(), this);
        }

        @Override
        public void onError(String msg) {
            showBlankToast(msg);
        }

        @Override
        public void onSuccess(Object result) {
            if(getContext().isFinishing()){
                return;
            }
            data.author_info.reverseFollowState();

            titleWrap.setAuthorInfo(data.author_info, authorClickListener);
        }
    }

    /**
     * Gives LiveHeaderWrap access to the activity for small-window playback without finishing,
     * orientation changes, fragment loading and showing, and the destroyed check. The video-size
     * callback is ignored.
     */
    LiveHeaderWrap.LiveContextAdapter liveContext = new LiveHeaderWrap.LiveContextAdapter(){
        @Override
        public void onGetVideoSize(int videoSizeW, int videoSizeH) {
        }


        @Override
        public void onShowSmallVideo(FragmentBaseVideo videoPlayer) {
            CourseLiveActivity.this.onShowSmallVideo(videoPlayer, false);
        }

        @Override
        public boolean isPageDestoryed() {
            return isDestroyed();
        }

        @Override
        public void changeOrientation() {
            CourseLiveActivity.this.changeOrientation();
        }

        @Override
        public Activity getContextActivity() {
            return getContext();
        }

        @Override
        public IBaseView getBaseView() {
            return CourseLiveActivity.this;
        }

        @Override
        public void loadFragment(Fragment fragment, Bundle param, int id, boolean replace) {
            CourseLiveActivity.this.loadFragment(fragment, param, id, replace);
        }

        @Override
        public void showFragment(Fragment fragment) {
            CourseLiveActivity.this.showFragment(fragment);
        }

        @Override
        public void hideFragment(Fragment fragment) {
            CourseLiveActivity.this.hideFragment(fragment);
        }
    };

    /**
     * The auto-play wrap is built on first use and reused; each call hands it one lesson. When the
     * wrap reports a lesson as live, the item is set to status 1 with its live tag, and a lesson
     * with a recording is moved to the live stream's play_url, video_play_id and video_token. When
     * the wrap asks for it, the lesson also starts and the title updates. If the outline tab
     * exists, its list is then refreshed.
     */
    private void startAutoPlay(LiveCourseOutlineItem liveItem){
        if(autoPlayWrap == null){
            autoPlayWrap = new LiveAutoPlayWrap(mContext, headerWrap,
                    new LiveAutoPlayWrap.PageContext() {
                        @Override
                        public void changeToLiveState(VideoItemBean item, boolean shouldStartPlay) {
                            LiveCourseOutlineItem outlineItem = (LiveCourseOutlineItem)item;
                            outlineItem.live.live_status = 1;
                            outlineItem.tag = outlineItem.live_tag;
                            if(outlineItem.isHasPlayBack()){
                                outlineItem.is_playback = 0;
                                LivePlayParam param = outlineItem.live_param;
                                if(param != null){
                                    outlineItem.play_url = param.play_url;
                                    outlineItem.video_play_id = param.video_play_id;
                                    outlineItem.video_token = param.video_token;
                                }

                            }
                            if(shouldStartPlay){
                                handleLiveItemClick(outlineItem);
                                updateTitleBar(outlineItem);
                            }
                            if(outlineFragment != null){
                                outlineFragment.notifyDataSetChange();
                            }

                        }
                    });
        }
        autoPlayWrap.startAutoPlay(liveItem);
    }

    /**
     * Starts payment for the course's subscribe info, and does nothing when there is none. The
     * tougu channel uses TouguUtil.startPay: it reloads on success and, when the user continues to
     * the wind test, sets the flag so onRestart reloads on return. Other channels open the pay
     * option dialog and reload after a successful payment.
     */
    private void startSubscribe(){
        if(courseData == null || courseData.subscribe == null){
            return;
        }
        SubscribeInfo info = courseData.subscribe;


        //投顾学堂
        if(info.isChannelTougu()){
            TouguUtil.startPay(getContext(), info.id, new TouguPayWrap.Event(){
                @Override
                public void onSuccess() {
                    getData();
                }

                @Override
                public void onContinueWindTestAndSign() {
                    mWindTestWrap.setmIsGotoWindTest(true);
                }
            });
        }else{
            PayWrap.PayEvent payEvent = new PayWrap.PayEvent() {
                @Override
                public void paySuccess(PaySuccessTips tips) {
                    getData();

                }

                @Override
                public void rechargeSuccess() {

                }
            };
            getContext().showPayOptionDialog(info.id, info.param, payEvent);
        }

    }
    /**
     * Plays a lesson from a start position at a start speed. start_position from the page params
     * overrides the lesson's own position and is removed on use, so only the first play honours
     * it. start_speed stays in the params and applies to every play, with 0 mapped back to 1.
     */
    private void startPlay(LiveCourseOutlineItem item){

        String startPositionStr = mPara.remove("start_position");
        int startSec = item.getStartPosition();
        if(!TextUtils.isEmpty(startPositionStr)){
            startSec = NumberUtils.parsetInteger(startPositionStr);
        }

        float startSpeed = 1;
        if(!TextUtils.isEmpty(mPara.get("start_speed"))){
            startSpeed = NumberUtils.parseStrToFloat(mPara.get("start_speed"));
        }
        if(startSpeed == 0){
            startSpeed = 1;
        }
        headerWrap.startPlay(item, item.live.live_status, courseData.user_name, courseData.user_email, item.live.confirm,
                courseData.isAliyunPlay(), startSec, startSpeed);
    }


    /**
     * Event-priced subscribe bar with a live countdown or a remaining count. bindData fills the
     * prices and chooses the button state. updateLastTime starts or stops countdownTask, which
     * ticks once a second on the activity handler and counts course.last_time down in place.
     */
    class EventWrap{
        @BindView(R.id.vg_event)
        ViewGroup vgEvent;
        @BindView(R.id.tv_price_type)
        TextView tvPriceType;
        @BindView(R.id.tv_event_price)
        TextView tvEventPrice;
        @BindView(R.id.tv_event_unit)
        TextView tvEventUnit;
        @BindView(R.id.tv_event_origin)
        TextView tvEventOrign;
        @BindView(R.id.tv_event_raise)
        TextView tvEventRaise;
        @BindView(R.id.tv_last_desc)
        TextView tvLastDesc;
        @BindView(R.id.vg_last_num)
        ViewGroup vgLastNum;
        @BindView(R.id.tv_last_num)
        TextView tvLastNum;
        @BindView(R.id.vg_last_time)
        ViewGroup vgLastTime;
        @BindView(R.id.tv_last_day)
        TextView tvLastDay;
        @BindView(R.id.tv_day_desc)
        TextView tvDayDesc;
        @BindView(R.id.tv_last_hour)
        TextView tvLastHour;
        @BindView(R.id.tv_last_minite)
        TextView tvLastMinite;
        @BindView(R.id.tv_last_seconds)
        TextView tvLastSeconds;
        @BindView(R.id.vg_event_subscribe)
        ViewGroup vgEventSubscribe;
        @BindView(R.id.tv_event_subscribe)
        TextView tvEventSubscribe;
        @BindView(R.id.tv_event_desc)
        TextView tvEventDesc;

        private CourseSubscribeInfo course;

        public EventWrap(View view){
            ButterKnife.bind(this, view);
        }

        /**
         * Pads to two digits: 5 gives 05, 12 gives 12, and 0 or any negative number gives 00.
         */
        private String formatTwoDigits(int num){
            if(num >=10){
                return num + "";
            }else if(num > 0){
                return "0" + num;
            }else{
                return "00";
            }
        }

        /**
         * Countdown mode shows the time group and restarts the tick. Pending ticks are removed
         * first, so rebinding never runs two chains at once, and a new tick is queued only while
         * time remains. Count mode stops any tick and shows last_time as a plain number.
         */
        private void updateLastTime(final CourseSubscribeInfo course, boolean isCountDown){
            if(isCountDown){
                vgLastTime.setVisibility(View.VISIBLE);
                vgLastNum.setVisibility(View.GONE);


                refreshCountdown();
                CourseLiveActivity.this.handler.removeCallbacks(countdownTask);
                if(course.last_time >0){
                    CourseLiveActivity.this.handler.postDelayed(countdownTask, 1000);
                }

            }else{
                CourseLiveActivity.this.handler.removeCallbacks(countdownTask);
                vgLastTime.setVisibility(View.GONE);
                vgLastNum.setVisibility(View.VISIBLE);

                tvLastNum.setText("" + course.last_time);
            }
        }

        private void refreshCountdown(){
            if(course == null){
                return;
            }
            // last_time is in seconds, and above 72 hours whole days move to the day view. For
            // example, 300000 seconds is 83 hours, 20 minutes and 0 seconds, shown as 3 days and
            // 11:20:00. 3661 seconds shows 01:01:01 with the day views hidden.
            int secend = course.last_time;

            int hour = secend / 3600;
            int minite = (secend - hour * 3600) / 60;
            int second = (secend % 60);
            if(hour>72){
                int day = hour / 24;
                hour = hour - day * 24;
                tvLastDay.setVisibility(View.VISIBLE);
                tvDayDesc.setVisibility(View.VISIBLE);
                tvLastDay.setText(day + "");
            }else{
                tvLastDay.setVisibility(View.GONE);
                tvDayDesc.setVisibility(View.GONE);
            }
            tvLastHour.setText(formatTwoDigits(hour));
            tvLastMinite.setText(formatTwoDigits(minite));
            tvLastSeconds.setText(formatTwoDigits(second));

        }

        /**
         * Each run takes one second off the bound course, redraws, and queues itself again a
         * second later. It stops when no course is bound, mContext is null or destroyed, or time
         * has reached zero; in the last case it redraws once more first.
         */
        private Runnable countdownTask = new Runnable() {
            @Override
            public void run() {
                if(course == null){
                    return;
                }
                if(mContext == null || mContext.isDestroyed()){
                    return;
                }
                if(course.last_time <= 0){

                    refreshCountdown();
                    return;
                }
                course.last_time--;
                refreshCountdown();
                CourseLiveActivity.this.handler.postDelayed(this, 1000);
            }
        };


        /**
         * Stores the course for the countdown, then fills price, unit, struck-through original
         * price and tips, hiding the last two when empty. Without training info, a subscribed user
         * sees a dimmed button with no click action, and others see a buy button plus countdown.
         * With training info, a subscribed user gets a different background and a button opening
         * train.param. Others get a dimmed button once the training has ended, else a subscribe
         * button plus countdown.
         */
        public void bindData(final CourseSubscribeInfo course, CourseTrainInfo train, boolean isSubscribed){
            this.course = course;

            tvPriceType.setText(course.event_text);
            tvEventPrice.setText(course.price);
            tvEventUnit.setText(course.unit);
            tvEventOrign.getPaint().setFlags(tvEventOrign.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvEventOrign.setText(course.originalPrice);
            tvEventOrign.setVisibility(TextUtils.isEmpty(course.originalPrice)?View.GONE:View.VISIBLE);
            tvEventRaise.setText(course.tips);
            tvEventRaise.setVisibility(TextUtils.isEmpty(course.tips)?View.GONE:View.VISIBLE);

            // Both time groups start hidden and only updateLastTime shows one, so the dimmed and
            // training-subscribed states show neither.
            vgLastTime.setVisibility(View.GONE);
            vgLastNum.setVisibility(View.GONE);

            tvLastDesc.setText(SpanUtils.htmlToText(course.last_time_desc_html));


            vgEventSubscribe.setBackgroundResource(R.drawable.rectangle_f2233b_2_ff6622_conor_9);
            if(train == null){
                if(isSubscribed){
                    vgEventSubscribe.setAlpha(0.3f);
                    tvEventSubscribe.setText("已订阅");
                    tvEventDesc.setVisibility(View.GONE);
                    vgEventSubscribe.setOnClickListener(null);
                }else{
                    vgEventSubscribe.setAlpha(1);
                    tvEventSubscribe.setText("立即抢购");
                    tvEventDesc.setVisibility(View.VISIBLE);
                    tvEventDesc.setText("查看全部课程");
                    vgEventSubscribe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSubscribe();
                        }
                    });
                    updateLastTime(course, course.isCountDown());
                }
            }else{
                tvEventSubscribe.setText(SpanUtils.htmlToText(train.train_text));
                tvEventDesc.setText(SpanUtils.htmlToText(train.train_desc));
               if(isSubscribed){
                   vgEventSubscribe.setBackgroundResource(R.drawable.bg_retangle_blue_coner_9);
                   vgEventSubscribe.setAlpha(1);
                   tvEventSubscribe.setText("去上课");

                   vgEventSubscribe.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           ActivitySwitchCenter.switchByParam(train.param);

                       }
                   });
                } else{
                    if(train.isEnd()){
                        vgEventSubscribe.setAlpha(0.3f);
                        vgEventSubscribe.setOnClickListener(null);
                    }else{
                        vgEventSubscribe.setAlpha(1);
                        vgEventSubscribe.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startSubscribe();
                            }
                        });
                        updateLastTime(course, course.isCountDown());
                    }

                }
            }
        }
    }

    /**
     * Plain subscribe bar: price, unit and struck-through original price, plus a button. The
     * button's color, alpha, text and click target follow the same subscribed and training rules
     * as EventWrap, but there is no countdown.
     */
    class CommonWrap{
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;
        @BindView(R.id.tv_price_origin)
        TextView tvOrignPrice;
        @BindView(R.id.tv_train_time)
        TextView tvTrainTime;
        @BindView(R.id.vg_subscribe)
        ViewGroup vgSubscribe;
        @BindView(R.id.tv_course_subscribe)
        TextView tvCourseSubscribe;
        @BindView(R.id.tv_train_desc)
        TextView tvTrainDesc;

        public CommonWrap(View view){
            ButterKnife.bind(this, view);
        }


        public void bindData(CourseSubscribeInfo course, final CourseTrainInfo train, boolean isSubscribed){
            tvCoursePrice.setText(course.price);
            tvPriceUnit.setText(course.unit);
            tvOrignPrice.getPaint().setFlags(tvOrignPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOrignPrice.setText(course.originalPrice);

            // Without training info, the time and description lines are hidden and the button text
            // is fixed; a subscribed user gets a dimmed button with no click action.
            if(train == null){
                tvTrainDesc.setVisibility(View.GONE);
                tvTrainTime.setVisibility(View.GONE);

                vgSubscribe.setBackgroundColor(ResUtils.getColorResource(R.color.color_f2233b));
                if(isSubscribed){
                    vgSubscribe.setAlpha(0.3f);
                    tvCourseSubscribe.setText("已订阅");
                    vgSubscribe.setOnClickListener(null);
                }else{
                    vgSubscribe.setAlpha(1);
                    tvCourseSubscribe.setText("立即订阅");

                    vgSubscribe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSubscribe();
                        }
                    });
                }

            }else{
                tvTrainTime.setText(train.train_time);
                tvTrainTime.setVisibility(TextUtils.isEmpty(train.train_time)? View.GONE : View.VISIBLE);

                tvTrainDesc.setVisibility(View.VISIBLE);
                tvTrainDesc.setText(SpanUtils.htmlToText(train.train_desc));
                tvCourseSubscribe.setText(train.train_text);

                if(isSubscribed){
                    vgSubscribe.setBackgroundColor(ResUtils.getColorResource(R.color.blue_2371e9));
                    vgSubscribe.setAlpha(1);
                    vgSubscribe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivitySwitchCenter.switchByParam(train.param);
                        }
                    });
                }else{
                    vgSubscribe.setBackgroundColor(ResUtils.getColorResource(R.color.color_f2233b));
                    if(train.isEnd()){
                        vgSubscribe.setAlpha(0.3f);
                        vgSubscribe.setOnClickListener(null);

                    }else{
                        vgSubscribe.setAlpha(1);
                        vgSubscribe.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startSubscribe();
                            }
                        });

                    }


                }


            }


        }
    }

    /**
     * Sets up the window and the wraps before any data is bound. It uses a translucent format and
     * keeps the screen on, and resize mode keeps the chat input above the keyboard. vgTop is
     * padded by the status bar height and stays hidden until bindCourseData shows it.
     * bottomFloatView, titleWrap, reserveWrap, headerWrap and mWindTestWrap are created here.
     */
    @Override
    protected void buildContentView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        vgTop.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);

        bottomFloatView = FragmentVTalk.getBottomFloatView(getContext());
        //合并参数
        mergePara();

        titleWrap = new LiveTitleWrap(vgTop, false);

        vgTop.setVisibility(View.INVISIBLE);



        reserveWrap = new ReserveWrap(this);
        headerWrap = new LiveHeaderWrap(vgVideo,R.drawable.ic_zhuanxiang, 0);
        headerWrap.setmLiveContext(liveContext);

        // A limit of 10 is more than the four possible tabs, so every tab page stays attached once
        // created.
        vpContent.setOffscreenPageLimit(10);

        mWindTestWrap = new WindTestDialogWrap(getContext());


        BaseFloatPlayWrap.stopPlay();
    }

    @Override
    public String getPVUrl() {
        // Also used as the url of the Param that lets a floating player reopen this page.
        return "/kecheng/zhibo";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_course_live;
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        getData();
    }



    /**
     * The chat page shows the extra bottom area that holds bottomFloatView, hides the subscribe
     * bar, and refreshes chat if it is set up. Any other page hides the extra area, restores the
     * subscribe bar from subscribeBarShown, closes the keyboard, and tells an initialised chat
     * fragment it has been left.
     */
    private void updateBottomViews(int position){
        if(fragments.get(position) == vTalkFragment){
            vgBottomExtra.setVisibility(View.VISIBLE);
            vgBottomSusbcribe.setVisibility(View.GONE);
            if(vTalkFragment!= null && vTalkFragment.isInited()){
                vTalkFragment.refreshExistedFragment(null);
            }
        }else{
            vgBottomExtra.setVisibility(View.GONE);
            vgBottomSusbcribe.setVisibility(subscribeBarShown ? View.VISIBLE : View.GONE);

            hideSoftInputKeyboard();

            if(vTalkFragment!= null && vTalkFragment.isInited()){
                vTalkFragment.onExitFragment();
            }
        }

    }

    /**
     * Login and logout both reload the course data and reset the advert and cart wrap.
     */
    @Subscribe
    public void loginSuccess(LoginSuccEvent event){
        getData();
        if(advertCartWrap != null){
            advertCartWrap.reset();
        }
    }

    @Subscribe
    public void logoutSuccess(LogoutEvent event){
        getData();
        if(advertCartWrap != null){
            advertCartWrap.reset();
        }
    }

    /**
     * The header wrap is told the activity is gone and its live reporting is stopped; the null
     * check covers a headerWrap that was never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(headerWrap!= null){
            headerWrap.onActivityDestory();
            headerWrap.stopLiveReport();
        }

    }
    /**
     * A new intent with KeyPlayResumePosition seeks the current player to that position; without
     * the extra, playback is left alone.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.i("");
        long startPosition = 0;
        if(intent.getExtras()!= null && intent.getExtras().containsKey("KeyPlayResumePosition")){
            startPosition = intent.getLongExtra("KeyPlayResumePosition", 0);
            if(headerWrap!= null){
                headerWrap.setPlaySeekTo(startPosition);
            }
        }
    }

    


    /**
     * In landscape, back first rotates the page; only in any other orientation does it leave the
     * page.
     */
    @Override
    public void onBackPressed() {
        if(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            changeOrientation();
        }else{

            super.onBackPressed();
        }
    }

    /**
     * In landscape the top bar and both bottom bars are hidden while the header grows; back in
     * portrait, the rules for the current tab apply again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        headerWrap.adjustHeight(!isPortrait);
        vgTop.setVisibility(isPortrait ?View.VISIBLE:View.GONE);
        if(isPortrait){
            updateBottomViews(vpContent.getCurrentItem());
        }else{
            vgBottomExtra.setVisibility(View.GONE);
            vgBottomSusbcribe.setVisibility(View.GONE);
        }

    }

    /**
     * On stop, a playing video moves to a floating window; pages with no outline skip this.
     * Playback is checked before super.onStop and headerWrap.onActivityStop, so the check sees the
     * state as the page left the foreground. A finishing activity hands the player off through
     * onShowSmallVideo with finishOnDismiss true; otherwise FloatVideoUtils.showFloatVideo takes
     * the fragment. Both hand-offs run in a posted task after onStop returns.
     */
    @Override
    protected void onStop() {
        if(!hasOutline()){
            super.onStop();
            return;
        }

        boolean isFinishing = isFinishing();

        boolean isNeedSmallVideo = false;
        final FragmentBaseVideo currentVideoFragment = headerWrap.getCurrentPlayerFragment();
        if(currentVideoFragment!= null && currentVideoFragment.isAdded() && currentVideoFragment.isPlaying()){
            isNeedSmallVideo = true;
        }

        super.onStop();

        if(headerWrap != null){
            headerWrap.onActivityStop();
        }


        if(!isNeedSmallVideo){
            return;
        }



        if(isFinishing){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onShowSmallVideo(currentVideoFragment, true);
                }
            });
        }else{

            handler.post(new Runnable() {
                @Override
                public void run() {
                    FloatVideoUtils.showFloatVideo(getContext(),
                            getSelectedOutlineItem().report_param,
                            currentVideoFragment);
                }
            });
        }

    }

    /**
     * On return, the header resumes and a pending wind-test trip clears its flag and triggers a
     * reload. The advert wrap then restarts and the SDK is initialised again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        //直播，从页面返回恢复播放
        if(headerWrap!= null){
            headerWrap.onActivityRestart();
        }

        if(mWindTestWrap.ismIsGotoWindTest()){
            mWindTestWrap.setmIsGotoWindTest(false);
            getData();
        }

        if(advertCartWrap != null){
            advertCartWrap.start();
        }

        initVLiveSdk();

    }



    /**
     * Builds a Param pointing back at this page: type native, getPVUrl, and the page params plus
     * the selected lesson's room_id. It then opens the floating player with it. With
     * finishOnDismiss the float is shown for an activity already finishing. Otherwise, on success
     * the header forgets its player fragment and the activity finishes.
     */
    public void onShowSmallVideo(FragmentBaseVideo vPlayerFragment, boolean finishOnDismiss){
        Param param = new Param();
        param.type = "native";
        param.url = getPVUrl();
        // A new HashMap copy, so adding room_id leaves mPara unchanged.
        param.param = new HashMap<>(mPara);
        param.param.put("room_id", getSelectedOutlineItem().room_id);


        if(finishOnDismiss){
            FloatVideoUtils.showFloatVideoOnFinish(param, getSelectedOutlineItem().report_param, vPlayerFragment, new OperateListener() {
                @Override
                public void onError(String msg) {
                }

                @Override
                public void onSuccess(Object o) {

                }
            });
        }else{
            FloatVideoUtils.showFloatVideo(CourseLiveActivity.this, param,
                    getSelectedOutlineItem().report_param,
                    vPlayerFragment, new OperateListener() {
                        @Override
                        public void onError(String msg) {
                        }

                        @Override
                        public void onSuccess(Object o) {
                            headerWrap.setCurrentPlayerFragmentNull();
                            finish();
                        }
                    });
        }

    }

    /**
     * Reloads only when this page started the wind test or is waiting on it. The waiting flag is
     * cleared first, so a later onRestart does not reload a second time.
     */
    @Subscribe
    public void windTestFinish(WindTestAndSignFinish event){
        if(mWindTestWrap.isProcessWindTest() || mWindTestWrap.ismIsGotoWindTest()){
            mWindTestWrap.setmIsGotoWindTest(false);


            getData();

        }
    }


    /**
     * Serves pages from fragments and titles by position. Each adapter gets its own id range: the
     * first uses 100, 101 and so on, the second 200, 201. FragmentPagerAdapter tags and reuses
     * fragments by item id, so a rebuilt adapter never picks up a page from the previous load. Ids
     * stay distinct while there are fewer than 100 tabs.
     */
    final class CourseFragmentAdapter extends FragmentPagerAdapter {
        private final long idBase;

        public CourseFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
            idBase = (++adapterCount) * 100;
        }

        @Override
        public long getItemId(int position) {
            return idBase + position;
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return fragments.get(position);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
