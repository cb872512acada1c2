/*
 * Builds and drives the views of the live room. The constructor inflates the layout, binds views,
 * creates the float-video and float-content parts and helper wraps, and registers a global-layout
 * listener that keeps the video top margin and chat height in step with the layout. bindData
 * receives each load result: it may stop at a not-allowed dialog or a tip dialog, and otherwise
 * loads images, player data, ads and pop dialogs. The owner forwards lifecycle calls (resume,
 * pause, release, onConfigChanged) and receives user actions through Event. playData is replaced
 * on each bind and read later by runnables and click listeners.
 */
package com.dalberix.dxw.community.live.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.account.bean.PopDialogData;
import com.dalberix.dxw.account.account.wrap.HexunAuthorizePopWrap;
import com.dalberix.dxw.account.account.wrap.LoginPromtWrap;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.wrap.FragmentOperateWrap;
import com.dalberix.dxw.bigv.yunying.wrap.LiveAdvertAndShopingCartWrap;
import com.dalberix.dxw.common.dialog.WarnTipsDialog;
import com.dalberix.dxw.community.live.bean.SubscribeTips;
import com.dalberix.dxw.community.live.bean.VLivePlayData;
import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.dxw.community.live.wrap.FollowAuthorWrap;
import com.dalberix.dxw.player.ui.FragmentBaseVideo;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.dxw.utils.BitmapUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ShareTextBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.image.SimpleImageLoadListener;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.ScreenUtils;

import java.util.Map;

class VLiveViewPart {
    BaseActivity activity;
    FragmentManager fragmentManager;
    FragmentOperateWrap fragmentOperateWrap;
    private View rootView;
    /**
     * Captured once at construction; the layout listener subtracts from it to size the chat area.
     */
    private int screenHeight;
    @BindView(R.id.vg_top)
    ViewGroup vgTop;
    @BindView(R.id.vg_bottom)
    ViewGroup vgBottom;
    @BindView(R.id.vg_parent)
    ViewGroup vgParent;
    @BindView(R.id.vg_video)
    ViewGroup vgVideo;
    @BindView(R.id.vg_float_content)
    ViewGroup
    vgFloatContent;
    @BindView(R.id.vg_float_video)
    ViewGroup vgFloatVideo;
    @BindView(R.id.vg_follow_float)
    ViewGroup vgFollowFloat;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_event)
    ImageView ivEvent;
    @BindView(R.id.vg_shoping_cart_pop)
    ViewGroup vgShopCartPop;
    @BindView(R.id.ll_advert)
    LinearLayout llAdvert;

    FloatVideoPart floatVideoPart;
    FloatContentPart floatContentPart;
    FollowAuthorWrap followAuthorWrap;
    View.OnClickListener followClickListener;
    private WindTestDialogWrap windTestDialogWrap;
    private LoginPromtWrap loginPromptWrap;
    private HexunAuthorizePopWrap authorizePopWrap;
    private LiveAdvertAndShopingCartWrap advertWrap;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private VLivePlayData playData;
    private Handler handler = new Handler();
    private LayoutInflater inflater;
    private boolean firstBind = true;//只在首次绑定数据时启动关注提示

    /**
     * Implemented by the owning fragment; each call here checks that it is set before use.
     */
    public interface Event{
        void onFollowChange(OperateListener listener);
        void onBack();
        void onShare(ShareTextBean bean);
        void onRefresh();
        void onShowSmallVideo(FragmentBaseVideo video,boolean isFinishing,OperateListener listener);
        void onStartFollow(String content, final Map<String, String> map,final SuccessOperateListener listener);
        void onShareAndReport(ShareTextBean shareTextBean, String userId);
    }

    Event event;
    Map<String,String> params;
    public VLiveViewPart(BaseActivity activity, FragmentManager manager, ViewGroup parent, Map<String,String> params){
        this.activity = activity;
        this.fragmentManager = manager;
        this.fragmentOperateWrap = new FragmentOperateWrap(manager);
        this.params = params;
        inflater = LayoutInflater.from(this.activity);
        // Inflated without attaching to parent; the caller adds the returned root view itself.
        rootView = inflater.inflate(R.layout.fragment_v_live,parent,false);
        screenHeight = ScreenUtils.getScreenH(activity);
        initViews();
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void updateFollowState(){
        // Redraws the follow prompt and the author info from playData, which the caller has
        // already changed.
        followAuthorWrap.updateFollowState(playData, followClickListener);
        floatContentPart.refreshAuthorInfo();
    }

    public View getRootView(){
        return rootView;
    }

    private void initViews(){
        ButterKnife.bind(this,rootView);
        followClickListener = new FollowClickListener();
        floatVideoPart = new FloatVideoPart(vgFloatVideo,this);
        floatContentPart = new FloatContentPart(vgFloatContent,this);
        windTestDialogWrap = new WindTestDialogWrap(activity);
        followAuthorWrap = new FollowAuthorWrap(vgFollowFloat);
        followAuthorWrap.setViewVisible(false);
        // Recomputes sizes on every layout pass. Example: vgTop 150px tall at screen Y 60, with an
        // event image whose 70dp reserve comes out at 210px, gives topMargin 420. Outside full
        // screen, with screenHeight 2000, the video bottom at 800 and vgBottom 150px tall, the
        // chat height is 2000-800-150 = 1050.
        layoutListener  = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // In landscape the pass is skipped, so the last portrait sizes stay in place.
                if(!activity.isOrientationPortrait()){
                    return;
                }
                //vgTop高度+屏幕Y位置+活动图的预留高度
                int topMargin = vgTop.getHeight() + getViewScreenY(vgTop) +
                        (playData!=null && !TextUtils.isEmpty(playData.event_img)?ScreenUtils.dip2px(activity,70.0f):0);
                floatVideoPart.setVideoTopMargin(topMargin);
                if(!floatVideoPart.isFullScreen()){
                    int vgVideoBottom = getViewScreenY(vgVideo)+vgVideo.getHeight();
                    int videoContentHeight = screenHeight - vgVideoBottom
                            - vgBottom.getHeight();
                    floatContentPart.setChatHeight(videoContentHeight);
                }else{
                    floatContentPart.limitChatHeight();
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void showNotAllowDialog(String msg) {
        final WarnTipsDialog dialog = new WarnTipsDialog();
        // Not cancelable: the button is the only way out, and it also asks the owner to go back.
        dialog.setCancelable(false);
        dialog.setData(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
                if(event!=null){
                    event.onBack();
                }
            }
        });
        dialog.show(fragmentManager,"warn");
    }

    public void refreshFloatContent(){
        floatContentPart.updateTitle();
    }

    private int getViewScreenY(View v){
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return location[1];
    }

    public void onWindTestFinished(){
        // Refreshes only if a wind test is running or was started from here; clearing the flag
        // keeps resume from refreshing a second time.
        if(windTestDialogWrap.isProcessWindTest() || windTestDialogWrap.ismIsGotoWindTest()){
            windTestDialogWrap.setmIsGotoWindTest(false);
            floatContentPart.resetTalkData();
            if(event!=null){
                event.onRefresh();
            }
        }
    }

    private Context getContext() {
        return activity;
    }

    public void setFloatContentPadding(boolean hasShowSoftKeyBoard,int softKeyBoardHeight){
        // Bottom padding equals the keyboard height while it shows and drops to 0 when it hides.
        vgFloatContent.setPadding(0,0,0,!hasShowSoftKeyBoard?0:softKeyBoardHeight);
    }

    public void bindData(VLivePlayData playData){
        // Stored before the checks, so listeners always see the latest result even if it is null.
        this.playData = playData;
        if(playData==null || playData.live_data==null){
            return;
        }
        // A not-allowed message ends binding: nothing else is loaded and the dialog leads back
        // out.
        if(!TextUtils.isEmpty(playData.view_not_allow_tips)){
            showNotAllowDialog(this.playData.view_not_allow_tips);
            return;
        }

        ImageLoaderUtil.download(getContext(), this.playData.avatar, new SimpleImageLoadListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                ivBg.setImageBitmap(BitmapUtils.rsBlur(activity, loadedImage, 25));
            }
        });
        if(!TextUtils.isEmpty(this.playData.event_img)){
            ImageLoaderUtil.download(getContext(), this.playData.event_img, new SimpleImageLoadListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // Keeps the image's aspect ratio at full screen width: a 750x300 bitmap on a
                    // 1080px-wide screen gives height 1080*300/750 = 432.
                    int iv_height = (int) (ScreenUtils.getScreenW(activity)*1.0f*loadedImage.getHeight()/loadedImage.getWidth());
                    ViewGroup.LayoutParams layoutParams = ivEvent.getLayoutParams();
                    layoutParams.height = iv_height;
                    ivEvent.setImageBitmap(loadedImage);
                }
            });
        }
        floatContentPart.bindData(this.playData);
        // When tips are present only the tip dialog is shown and the rest of the binding is
        // skipped; firstBind then stays true.
        if(this.playData.tips!=null){
            windTestDialogWrap.showTipDialog(this.playData.tips);
        }else{
            windTestDialogWrap.showTipDialog(null);
            // The follow tip is scheduled only once per view part, however many times data is
            // rebound.
            if(firstBind){
                scheduleFollowTips(this.playData);
            }
            initAdvertWrap();
            floatVideoPart.setPlayData(this.playData);
            showPopDialogs(this.playData.authorize_promt,this.playData.login_promt);
            firstBind = false;
        }

    }

    public FragmentBaseVideo getFloatVideo(){
        return floatVideoPart.getCurrentPlayerFragment();
    }

    /**
     * Removes the layout listener and both pending follow-tip callbacks, so none of them runs
     * after the page is destroyed.
     */
    public void release() {
        floatVideoPart.onActivityDestroy();
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        handler.removeCallbacks(followTipsRunnable);
        handler.removeCallbacks(hideFollowRunnable);
    }

    public void resume() {
        if(floatVideoPart!=null){
            floatVideoPart.onActivityRestart();
        }
        // Covers coming back from a wind test started here: the flag is cleared and the page
        // reloads once.
        if(windTestDialogWrap.ismIsGotoWindTest()){
            windTestDialogWrap.setmIsGotoWindTest(false);
            if(event!=null){
                event.onRefresh();
            }
        }
        if(advertWrap!=null){
            advertWrap.start();
        }
    }

    public void pause() {
        floatVideoPart.onActivityStop();
    }

    public void onConfigChanged(Configuration newConfig) {
        // Reads the orientation from the activity's current resources rather than from newConfig.
        boolean isOrientationPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        floatVideoPart.adjustLayoutForFullScreen(isOrientationPortrait);
        floatContentPart.setRootVisible(isOrientationPortrait);
    }

    public void onFling(float velocityX, float velocityY) {
        // Reacts only to mostly horizontal flings of at least 1000 in speed: vx=1500, vy=300
        // slides the content with true; vx=-800 is ignored.
        if(Math.abs(velocityX)<=Math.abs(velocityY))return;
        if(Math.abs(velocityX)<1000)return;
        if(velocityX>0){
            floatContentPart.slideRoot(true);
        }else{
            floatContentPart.slideRoot(false);
        }
    }

    public void setFloatVideoEnabled(boolean enabled){
        floatVideoPart.setCloseButtonVisible(enabled);
    }

    public void reset() {
        floatContentPart.clearChat();
        if(advertWrap!=null){
            advertWrap.reset();
        }
    }

    class FollowClickListener extends NoDoubleClickListener{
        @Override
        public void onViewClick(View v) {
            // A follow tap when logged out opens the login screen instead.
            if(!DxwApp.instance().isLogin()){
                ActivitySwitchCenter.switchToLogin();
                return;
            }
            if(event==null){
                return;
            }
            event.onFollowChange(new OperateListener() {
                @Override
                public void onError(String msg) {
                    ToastUtils.showSingleToast(msg);
                }

                @Override
                public void onSuccess(Object t) {
                    // On success the local state is flipped instead of reloading, then both follow
                    // views are redrawn.
                    playData.reverseFollowState();
                    updateFollowState();
                }
            });
        }
    }

    public void hideFloatContent(){
        floatContentPart.slideRoot(false);
    }

    public void seekResumePosition(long position) {
        floatVideoPart.seekTo(position);
    }

    /**
     * Rechecks at run time, so a user who followed during the 30s wait never sees the prompt.
     */
    private Runnable followTipsRunnable = new Runnable() {
        @Override
        public void run() {
            if(activity.isFinishing())return;
            if(playData!=null && !playData.isFollowed()){
                followAuthorWrap.setViewVisible(true);
            }
        }
    };
    private Runnable hideFollowRunnable = new Runnable() {
        @Override
        public void run() {
            if(activity.isFinishing())return;
            followAuthorWrap.setViewVisible(false);
        }
    };
    /**
     * 启动关注提示
     */
    private void scheduleFollowTips(VLivePlayData playData) {
        if(playData.isFollowed()){
            return;
        }
        // Uses this.playData, which bindData has just set to the same object as the argument.
        followAuthorWrap.setData(this.playData,followClickListener);
        //30秒后显示关注提示，40秒后隐藏
        handler.postDelayed(followTipsRunnable,30*1000L);
        handler.postDelayed(hideFollowRunnable,40*1000L);
    }

    private void initAdvertWrap() {
        // Built once; later binds keep the first ad_param, while the click listener reads playData
        // at click time and sees the latest data.
        if(advertWrap==null) {
            advertWrap = new LiveAdvertAndShopingCartWrap(activity, vgParent, llAdvert,vgShopCartPop,floatContentPart.getBottomFloatView(), playData.ad_param,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VideoItemBean live = playData.live_data;
                            ShareTextBean shareTextBean = live!=null?live.share_info:null;
                            if(event!=null){
                                event.onShareAndReport(shareTextBean,playData.author_id);
                            }
                        }
                    });
            advertWrap.start();
        }
    }

    public void showPopDialogs(PopDialogData authorizePopDialogData, PopDialogData loginPromtPopDialogData){
        // The wraps are created lazily and reused; showIf decides for each one whether its data
        // warrants a dialog.
        if(authorizePopWrap==null){
            authorizePopWrap = new HexunAuthorizePopWrap(activity);
        }
        authorizePopWrap.showIf(authorizePopDialogData);
        if(loginPromptWrap==null){
            loginPromptWrap = new LoginPromtWrap(activity);
        }
        loginPromptWrap.showIf(loginPromtPopDialogData);
    }

    public void startSubscribePay(SubscribeTips subTips) {
        // Null tips do nothing; a successful payment asks the owner to reload, and the wind-test
        // continuation callback does nothing here.
        if (subTips == null) {
            return;
        }
        TouguUtil.startPay(activity, subTips.subscribe_id, new TouguPayWrap.Event() {
            @Override
            public void onSuccess() {//支付成功后刷新页面
                if(event!=null){
                    event.onRefresh();
                }
            }

            @Override
            public void onContinueWindTestAndSign() {

            }
        });
    }
}
