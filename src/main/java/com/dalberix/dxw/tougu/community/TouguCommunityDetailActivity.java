/*
 * Shows one community topic's detail through FragmentTouguCommunityDetail and acts as that
 * fragment's event listener. On build it merges the intent parameters, restores a saved scroll
 * position keyed by topic id, adds the stored font size to the request, and fetches the detail.
 * Each successful response updates the tip dialog and passes the data to the fragment. Collect,
 * consult, follow and coupon actions check login first and send the user to login otherwise. After
 * rendering, scroll events update the saved position and drive in-page video through JavaScript,
 * and the record is written to disk when the activity is destroyed.
 */
package com.dalberix.dxw.tougu.community;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.bean.TopicBaseData;
import com.dalberix.dxw.community.common.BaseImageShowActivity;
import com.dalberix.dxw.community.detail.ArticleReadCacheManager;
import com.dalberix.dxw.community.detail.FragmentTouguCommunityDetail;
import com.dalberix.dxw.community.detail.bean.ArticleReadRecordItem;
import com.dalberix.dxw.community.detail.bean.ComunityDetailData;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.wrap.CouponGetEvent;
import com.dalberix.dxw.coupon.wrap.TouguCouponGetWrap;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

public class TouguCommunityDetailActivity extends BaseImageShowActivity
        implements FragmentTouguCommunityDetail.Event{


    /**
     * Created in buildContentView. Several callbacks use it without a null check, so they rely on
     * buildContentView having run.
     */
    private FragmentTouguCommunityDetail detailFragment;
    protected TextViewDialog mTipDialog;// 提示弹窗
    private ArticleReadRecordItem readRecord;// 阅读记录
    /**
     * Set by onRenderFinish. Until then scroll events are ignored, so scrolling during the first
     * layout cannot overwrite the restored position.
     */
    private boolean renderFinished = false;// 渲染完成标志
    /**
     * Checked in onResume, which refetches and then clears it.
     */
    private boolean needReload = false;// 标志是否需要重新拉取网络接口
    private boolean unusedFlag=false;

    @Override
    protected int setContentLayout() {
        return com.dalberix.dxw.R.layout.activity_tougu_community_detail;
    }

    /**
     * When data is null the current dialog is left alone. In both other branches a dialog that is
     * showing is dismissed first, so at most one tip dialog is on screen, and a non-null tips
     * value then gets a fresh dialog.
     */
    private void updateTipDialog(ComunityDetailData data){

        if(data == null){
            return;
        }

        if(data.tips != null) {// 需要显示提示弹窗

            if (mTipDialog != null && mTipDialog.isShowing()) {
                mTipDialog.dismiss();
                mTipDialog = null;
            }
            mTipDialog = DialogUtils.showTipsDialog(this, data.tips);

        }else{ // 无提示，关闭弹窗
            if (mTipDialog != null && mTipDialog.isShowing()) {
                mTipDialog.dismiss();
                mTipDialog = null;
            }
        }

    }

    /**
     * Sends the current mPara, so changes such as font_size or stock_sort take effect on the next
     * call. If isSuccess is false, only the server message is toasted and the fragment keeps its
     * old data.
     */
    private void getData(){
        HttpHelper.getInstance().getTopicDetailInfoV(mPara, new BaseSubscriber<ResBean<ComunityDetailData>>(this, false) {
            @Override
            public void onSuccess(ResBean<ComunityDetailData> suc) {
                if(suc.isSuccess()){
                    updateTipDialog(suc.getData());
                    detailFragment.setData(suc.getData());
                }else{
                    showBlankToast(suc.getMsg());
                }
            }
        });
    }

    @Override
    protected void buildContentView() {

        // The merge must come first, because topic_id and the request below are both read from
        // mPara.
        mergePara(getTransMapFromIntent());
        detailFragment = new FragmentTouguCommunityDetail();
        detailFragment.setEventListener(this);
        loadFragment(detailFragment, getTransBundle(), android.R.id.content);

        // 恢复上次阅读记录
        if(mPara.containsKey("topic_id")) {
            String topicID = mPara.get("topic_id");
            // 以 话题id 作为标记
            readRecord = ArticleReadCacheManager.getInstance().getReadRecord("CommunitySuper"+topicID);
            if(readRecord == null){
                readRecord = new ArticleReadRecordItem();
                readRecord.id = "CommunitySuper"+topicID;
                KLog.i("pos:"+readRecord.pos);
            }
            detailFragment.setmStartScrollPosition(readRecord.pos);
        }


        // Falls back to 17 when nothing is stored, and is put into mPara as a string, such as
        // "17".
        int fontSize = SPUtils.getInt(mContext, "KeyContentFontSize", 17);
        mPara.put("font_size", "" + fontSize);
        getData();
    }

    /**
     * Refetches only if a tip dialog has been created here, so that updateTipDialog can replace or
     * close it with the fresh data.
     */
    @Subscribe
    public void windTestFinish(WindTestAndSignFinish event) {
        if(mTipDialog != null){
            getData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cache and then flushToDisk keep the last scroll position for the next visit to this
        // topic.
        if(readRecord != null) {
            ArticleReadCacheManager.getInstance().cache(readRecord);
            // 操作磁盘
            ArticleReadCacheManager.getInstance().flushToDisk();
        }

        getLayoutContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onCollect(ComunityDetailData item, boolean willCancel, final OperateListener listener) {
        if(DxwApp.instance().isLogin()) {
            LiveModel.collectArticle(item.id, willCancel, listener);
        }else {
            ActivitySwitchCenter.switchToLogin();
        }
    }

    @Override
    public void onConsult(Param item,final OperateListener listener) {
        if(DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchByParam(item);
        }else {
            ActivitySwitchCenter.switchToLogin();
        }
    }

    @Override
    public void onConsultStock(TopicBaseData item, final OperateListener listener) {
        if(DxwApp.instance().isLogin()) {
            Param param = item.wen_gu;
            ActivitySwitchCenter.switchByParam(param);
        }else {
            ActivitySwitchCenter.switchToLogin();
        }
    }

    /**
     * 点赞/取消点赞
     * @param item 数据对象
     * @param willLike true:点赞,false:取消点赞
     * @param listener
     */
    @Override
    public void onLike(final TopicBaseData item, boolean willLike, final OperateListener listener) {
        LiveModel.topicLike(item.id, willLike, listener);
    }

    @Override
    public void onPyqShare(@NonNull ComunityDetailData item, final OperateListener listener) {
        // The only difference from onWeixinShare is the false flag here, where that method passes
        // true.
        wxShare(item.share_info, false);
    }

    /**
     * 关注/取消关注
     * @param para 参数
     * @param willFollow true:关注,false:取消关注
     * @param listener
     */
    @Override
    public void onFollowAuthor(Map<String, String> para, boolean willFollow, final OperateListener listener) {
        if(DxwApp.instance().isLogin()) {
            LiveModel.followTopic(para, willFollow, listener);
        }else {
            ActivitySwitchCenter.switchToLogin();
        }
    }

    /**
     * 关注状态改变
     * @param item
     */
    @Override
    public void onFollowStateChange(TopicBaseData item) {
        detailFragment.notifyFollowStateChange();
    }

    @Override
    public void onGlobalLayout() {
        KLog.i("");

    }

    @Override
    public void onImageClick(List<ImageInfo> imgList, int clickIndex) {
        showImages(imgList, clickIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // The fragment gets the first chance to consume Back, and only when it returns false
            // does the key fall through to the default handling.
            if(detailFragment != null && detailFragment.onBackPressed()){
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReceiveCoupon(final CouponBannerData data) {
        if(DxwApp.instance().isLogin()) {
            // A new wrapper is built for each tap, keyed by the banner's type.
            TouguCouponGetWrap couponGetWrap = new TouguCouponGetWrap(getContext(), data.type);
            couponGetWrap.setmEventListener(new CouponGetEvent() {
                @Override
                public void onReceived() {
                }

                @Override
                public void onGotoUse(CouponBean item) {
                    // 进入开通投顾流程
                    SubscribeInfo subscribeInfo = new SubscribeInfo();
                    subscribeInfo.id = data.type;
                    onSubscribe(subscribeInfo, null);
                }
            });
            couponGetWrap.start();
        }else {
            ActivitySwitchCenter.switchToLogin();
        }
    }

    @Override
    public void onRenderFinish(ScrollView sv, OperateListener listener) {
        renderFinished = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(needReload) {
            getData();
            // Clearing the flag after the fetch stops later resumes from refetching again.
            needReload = false;
        }
    }

    @Override
    public void onScrollChanged(ScrollView sv, int l, int t, int oldl, int oldt) {
        KLog.i("");

        // A missing record means there was no topic id, and before rendering finishes the scroll
        // offsets are not final.
        if(readRecord != null && renderFinished) {
            // 缓存进度
            int pos = sv.getScrollY();
            readRecord.pos = pos;
            KLog.i("update pos:" + readRecord.pos);

            // 控制视频
            float density = mContext.getResources().getDisplayMetrics().density;
            WebView wv = detailFragment.getContentWebView();
            // The position is saved before this check, so a missing WebView skips only the video
            // control.
            if(wv == null){
                return ;
            }
            // Sends the scroll offset measured from the WebView's top, plus the screen density, to
            // the page's videoPlay. For example, scrollY 1200 with a WebView offset of 400 and
            // density 3.0 gives videoPlay(800,3.0).
            wv.evaluateJavascript("videoPlay(" +(pos-detailFragment.getWebViewOff()) +","+density+ ")", null);
        }

    }

    @Override
    public void onShare(ComunityDetailData item, OperateListener listener) {
        showShareDialog(item.share_info);
    }

    @Override
    public void onStockSort(String sort) {
        // The sort is kept in mPara so that every later getData, including reloads after payment,
        // uses it.
        mPara.put("stock_sort", sort);
        getData();
    }

    @Override
    public void onSubscribe(SubscribeInfo item, final OperateListener listener) {
        TouguUtil.startPay(getContext(), item, new TouguPayWrap.Event(){

            @Override
            public void onSuccess() {
                // A successful payment refetches the detail so the page shows the new subscription
                // state.
                getData();
            }

            @Override
            public void onContinueWindTestAndSign() {

            }
        });
    }

    @Override
    public void onWeixinShare(ComunityDetailData item, final OperateListener listener) {
        wxShare(item.share_info, true);
    }
}
