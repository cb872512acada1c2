/*
 * Shows one article's detail screen. It fetches the article with the request parameters in mPara
 * and fills the header, the author block, the body, the like, reward and share rows, the coupon
 * banner and the related articles. The body is built either as a run of HTML text views or, when
 * there are no body segments, as one web view. A read record keyed "Article-" plus the id holds
 * the scroll position: it is restored and updated after a web page loads, and written to the cache
 * on destroy. Collect and like requests change local state only after the server reports success,
 * and a login event refetches the whole article.
 */
package com.dalberix.dxw.uc.article;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.wrap.DxwTipsWrap;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.BaseImageShowActivity;
import com.dalberix.dxw.community.common.bean.GuestRewardData;
import com.dalberix.dxw.community.common.bean.GuestRewardItem;
import com.dalberix.dxw.community.common.dialog.GuestRewardDialog;
import com.dalberix.dxw.community.detail.ArticleReadCacheManager;
import com.dalberix.dxw.community.detail.bean.ArticleReadRecordItem;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.wrap.CouponBannerWrap;
import com.dalberix.dxw.coupon.wrap.CouponGetEvent;
import com.dalberix.dxw.coupon.wrap.CouponGetWrap;
import com.dalberix.dxw.h5.ContentQcgWebView;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.h5.WebviewUtils;
import com.dalberix.dxw.h5.bean.H5Bean;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.uc.article.adapter.ArticleRelativeAdapter;
import com.dalberix.dxw.uc.article.bean.ArticleAuthorBean;
import com.dalberix.dxw.uc.article.bean.ArticleDetailData;
import com.dalberix.dxw.uc.article.bean.ArticleSimpleBean;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBaseBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.ShareTextBean;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.widget.DxwHtmlTextView;
import com.dalberix.library.widget.DxwScrollView;
import com.dalberix.library.widget.FrameLayoutNoChildFoucs;
import com.dalberix.library.widget.GlideImageGetter;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.OnClickATagListener;

/**
 * Every request in this screen sends mPara, which buildContentView fills from the intent. fillData
 * may run more than once, on the first load and again after each login, so it rebuilds or replaces
 * the views it fills instead of appending to them.
 */
public class ArticleDetailActivity extends BaseImageShowActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * The scroll view whose scrollY is stored as the read position and restored from it.
     */
    @BindView(R.id.vg_content_parent)
    DxwScrollView vgConentParent;
    /**
     * Children placed after llArticleContent in this container are the rows that
     * changeUIStateBellowArticle shows or hides.
     */
    @BindView(R.id.vg_ariticle_container)
    LinearLayout vgArticleContainer;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.vg_article_head)
    ViewGroup vgArticleHead;
    @BindView(R.id.tv_article_time)
    TextView tvArticleTime;
    @BindView(R.id.tv_article_read)
    TextView tvArticleRead;
    @BindView(R.id.vg_article_author)
    ViewGroup vgArticleAuthor;
    @BindView(R.id.iv_author_icon)
    ImageView ivAuthorIcon;
    @BindView(R.id.iv_guest_tag)
    ImageView ivGusetTag;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_author_intro)
    TextView tvAuthorIntro;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    /**
     * Holds either the body text segments with their separators, or the single content web view.
     */
    @BindView(R.id.ll_article_content)
    LinearLayout llArticleContent;
    @BindView(R.id.vg_dxw_tips)
    ViewGroup vgDxwTips;
    @BindView(R.id.vg_article_like)
    ViewGroup vgArticleLike;
    @BindView(R.id.iv_article_like)
    ImageView ivArticleLike;
    @BindView(R.id.tv_article_like)
    TextView tvArticleLike;
    @BindView(R.id.vg_article_reward)
    ViewGroup vgArticleReward;
    @BindView(R.id.vg_share)
    ViewGroup vgShare;
    @BindView(R.id.vg_share_pyq)
    ViewGroup vgSharePyq;
    @BindView(R.id.vg_share_wx)
    ViewGroup vgShareWx;
    @BindView(R.id.vg_coupon)
    ViewGroup vgCoupon;
    @BindView(R.id.ll_relative_articles)
    LinearLayout llRelativeArticles;
    @BindView(R.id.vg_view_all)
    ViewGroup vgViewAll;
    @BindView(R.id.tv_view_all)
    TextView tvViewAll;
    /**
     * Set to true only in the web view's onPageFinished. Until then, scroll events leave
     * readRecord.pos at its cached value, so the value can still be restored.
     */
    private boolean scrollRecordEnabled = false;

    /**
     * Created in buildContentView before the first changeUIStateBellowArticle call, which reaches
     * refreshCouponBanner and uses it, so that order must be kept.
     */
    CouponBannerWrap couponBannerWrap;
    /**
     * Non-null only once an article without body segments has been shown; it is released before
     * being replaced and again in onDestroy.
     */
    ContentQcgWebView contentWebView;
    /**
     * Null until the first successful fetch, and also after a fetch that returns no data; click
     * handlers check it before use.
     */
    private ArticleDetailData articleData;
    /**
     * Null when mPara has no "id", which turns off both position tracking and caching.
     */
    private ArticleReadRecordItem readRecord;
    /**
     * Gallery list for the body path, filled as the image getters report loaded images, so its
     * order follows the load callbacks.
     */
    private List<ImageInfo> imageInfos = new ArrayList<>();
    /**
     * Receives one separator frame for each odd-indexed body segment.
     */
    private List<ViewGroup> separatorViews = new ArrayList<>();

    @Override
    public String getPVUrl() {
        return "/native_news/detail";
    }

    /**
     * Releases the web view and dismisses any open reward dialog. It then stores the read record
     * and flushes the cache to disk, so a later open of the same id can reuse its position.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebviewUtils.desotry(contentWebView);
        if(null != guestRewardDialog){
            guestRewardDialog.dismiss();
            guestRewardDialog = null;
        }

        if(null != readRecord){
            ArticleReadCacheManager.getInstance().cache(readRecord);
            ArticleReadCacheManager.getInstance().flushToDisk();
        }
    }

    /**
     * Refetches after a login so the screen is rebuilt from the logged-in response.
     */
    @Subscribe
    public void onLogin(LoginSuccEvent loginSuccEvent){
        reqData();
    }

    /**
     * With no article or no coupon, it passes nulls to clear the banner. Otherwise a click sends a
     * logged-out user to login. A logged-in user starts a coupon fetch for the coupon's type, and
     * the go-to-use callback navigates by the returned coupon's param.
     */
    private void refreshCouponBanner() {
    if(null == articleData || null == articleData.coupon){
            couponBannerWrap.setData(null, null);
            return;
        }

        couponBannerWrap.setData(articleData.coupon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!DxwApp.instance().isLogin()){
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }

                CouponGetWrap getWrap = new CouponGetWrap(getContext(), articleData.coupon.type);
                getWrap.setmEventListener(new CouponGetEvent() {
                    @Override
                    public void onReceived() {

                    }

                    @Override
                    public void onGotoUse(CouponBean couponBean) {
                        ActivitySwitchCenter.switchByParam(couponBean.param);
                    }
                });
                getWrap.start();
            }
        });
    }

    @Override
    protected void buildContentView() {
        mergePara(getTransMapFromIntent());

        // A cached record for "Article-" plus the id is reused; otherwise a new record starts with
        // its default position.
        if(mPara.containsKey("id")){
            String id = mPara.get("id");
            readRecord = ArticleReadCacheManager.getInstance().getReadRecord("Article-" + id);
            if(null == readRecord){
                readRecord = new ArticleReadRecordItem();
                readRecord.id = "Article-" + id;
                KLog.i("pos:" + readRecord.pos);
            }
        }

        // The offset is read from the scroll view itself and recorded only after
        // scrollRecordEnabled is set.
        vgConentParent.setScrollListener(new DxwScrollView.ScrollListener(){
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                if(null != readRecord && scrollRecordEnabled){
                    int offest = vgConentParent.getScrollY();
                    readRecord.pos = offest ;
                    KLog.i("update pos:" + readRecord.pos);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        couponBannerWrap = new CouponBannerWrap(getContext(), vgCoupon);
        couponBannerWrap.hideBottomLine(true);

        // Needs a logged-in user and loaded data; either missing ends the click with no request.
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!DxwApp.instance().isLogin()){
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }

                if(null == articleData){
                    return;
                }

                // The requested target state, captured before the request so the success handler
                // can bring local state to it.
                final boolean collect = !articleData.isCollected();
                OperateListener<ResBaseBean> listener = new OperateListener<ResBaseBean>() {
                    @Override
                    public void onError(String err) {

                    }

                    @Override
                    public void onSuccess(ResBaseBean data) {
                        if(!data.isSuccess()){
                            showBlankToast(data.getMsg());
                            return;
                        }

                        // Local state is set to the requested one only after the server reports
                        // success, so a failed request leaves the icon unchanged.
                        if(articleData.isCollected() != collect){
                            articleData.reverseCollected();
                        }
                        refreshCollectIcon();

                        if(articleData.isCollected()){
                            showBlankToast("收藏成功");
                        }else{
                            showBlankToast("取消收藏成功");
                        }
                    }
                };

                // The raw cast lets the ResBaseBean listener be passed where an
                // OperateListener<ResBean> parameter is expected.
                updateCollectState(collect, (OperateListener) listener);
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare();
            }
        });

        // Hides everything below the article body until it is filled: body segments show it as
        // soon as they are added, a web page in onPageFinished.
        changeUIStateBellowArticle(false);

        reqData();
    }

    // true -- 显示 相关UI  false -- 隐藏相关UI
    protected void changeUIStateBellowArticle(boolean flag){
        int dividerIndex = 100;
        for (int i = 0;i< vgArticleContainer.getChildCount(); i++) {
            if(vgArticleContainer.getChildAt(i) == llArticleContent){
                dividerIndex = i;
            }
            if(i > dividerIndex){
                vgArticleContainer.getChildAt(i).setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
            }
        }

        refreshViewAllButton();

        refreshCouponBanner();
    }

    /**
     * Posts a collect or uncollect with mPara. On a successful call it casts the listener to
     * SuccessOperateListener and forwards the response; a null listener is skipped.
     */
    private void updateCollectState(boolean collect, final OperateListener<ResBean> listener){
        BaseSubscriber<ResBean> subscriber = new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean data) {
                SuccessOperateListener operateListener = (SuccessOperateListener) listener;
                if(null == operateListener){
                    return;
                }
                operateListener.onSuccess(data);
            }
        };

        if(collect){
            HttpHelper.getInstance().postArticleCollect(mPara, subscriber);
        }else{
            HttpHelper.getInstance().postArticleUnCollect(mPara, subscriber);
        }
    }

    /**
     * Works like updateCollectState but posts like or unlike; the listener decides what a success
     * means.
     */
    private void updateLikeState(boolean like, final OperateListener<ResBean> listener){
        BaseSubscriber<ResBean> subscriber = new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean data) {
                SuccessOperateListener operateListener = (SuccessOperateListener) listener;
                if(null == operateListener){
                    return;
                }
                operateListener.onSuccess(data);
            }
        };

        if(like){
            HttpHelper.getInstance().postArticleLike(mPara, subscriber);
        }else{
            HttpHelper.getInstance().postArticleUnLike(mPara, subscriber);
        }
    }

    /**
     * Shows the highlighted icon when collected and the normal icon otherwise; it does nothing
     * before data arrives.
     */
    private void refreshCollectIcon(){
        if(null == articleData){
            return;
        }

        if(articleData.isCollected()){
            ivCollect.setImageResource(R.drawable.nav_subscribe_hl);
        }else{
            ivCollect.setImageResource(R.drawable.nav_subscribe_normal);
        }
    }

    /**
     * Needs share_info. The Weixin chat action maps to shareToWeixin(true), the moments action to
     * shareToWeixin(false), and QQ shares the same title, content and url.
     */
    private void startShare(){
        if(null == articleData || null == articleData.share_info){
            return;
        }

        showShareDialog(new BaseShareActivity.ShareEventListener() {
            @Override
            public void onWxShare() {
                shareToWeixin(true);
            }

            @Override
            public void onWxPengYouQuanShare() {
                shareToWeixin(false);
            }

            @Override
            public void onCancle() {

            }

            @Override
            public void onCopy() {
            }

            @Override
            public void onQQShare(){
                ShareTextBean shareInfo = articleData.share_info;
                doQQShare(shareInfo.title, shareInfo.content, shareInfo.url);
            }

        });
    }

    /**
     * Decodes the app's share icon on every call and sends it as the thumbnail with share_info's
     * url, title and content; isSession picks chat (true) or moments (false), as the calls in
     * startShare use it.
     */
    private void shareToWeixin(boolean isSession){
        if(null == articleData || null == articleData.share_info){
            return;
        }

         Bitmap sharePic = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher_share);
         ShareTextBean shareInfo = articleData.share_info;
        wxWebShare(isSession, shareInfo.url, shareInfo.title, shareInfo.content, sharePic);

    }

    /**
     * Finds the last entry whose thumb equals the tapped URL and falls back to index 0 when none
     * matches. For example, with thumbs [a, b, a] and img a, the gallery opens at 2.
     */
    private void showArticleImage(String img){
        int index = 0;
        for (int i=0; i<imageInfos.size(); i++)
        {
            ImageInfo imageInfo = imageInfos.get(i);
            if(imageInfo.thumb.equals(img)){
                index = i;
            }
        }

        showImages(imageInfos, index);
    }

    /**
     * A null bean is stored, so later handlers see no data, and the method returns, leaving the
     * current views as they are.
     */
    protected void fillData(ArticleDetailData bean){
        articleData = bean;
        if(null == articleData){
            return;
        }
        tvTitle.setText(articleData.sub_title);

        refreshCollectIcon();

        // 作者信息
        tvArticleTitle.setText(articleData.title);

        // An author switches to the author block and reward row and hides the plain time/read
        // header; the else branch does the reverse.
        if(null != articleData.author_info){
            vgArticleHead.setVisibility(View.GONE);
            vgArticleAuthor.setVisibility(View.VISIBLE);
            vgArticleReward.setVisibility(View.VISIBLE);
            ImageUtils.loadImageByURL( ivAuthorIcon, articleData.author_info.avatar);
            tvAuthorName.setText(articleData.author_info.nickname);
            // Builds the intro line from the time, then "·" plus the authentication, then " · 阅读
            // " plus the read count, each added only when non-empty. For example, time T with
            // authentication A and 10 reads gives "T·A · 阅读  10".
            String time = articleData.pub_time;
            if(!TextUtils.isEmpty(articleData.author_info.authentication)){
                time = time + "·" + articleData.author_info.authentication;
            }

            if(!TextUtils.isEmpty(articleData.read_num)){
                time = time + " · 阅读  " + articleData.read_num;
            }

            if(articleData.author_info.isShowVTag()){
                ivGusetTag.setVisibility(View.VISIBLE);
            }else{
                ivGusetTag.setVisibility(View.GONE);
            }

            tvAuthorIntro.setText(time);

            // Tapping either the avatar or the nickname navigates by the author's param.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(articleData.author_info.param);
                }
            };
            ivAuthorIcon.setOnClickListener(clickListener);
            tvAuthorName.setOnClickListener(clickListener);

            refreshFollowButton(articleData.author_info);
            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }else{
            vgArticleHead.setVisibility(View.VISIBLE);
            vgArticleAuthor.setVisibility(View.GONE);
            vgArticleReward.setVisibility(View.GONE);

            tvArticleTime.setText(articleData.pub_time);
            tvArticleRead.setText("阅读  " + articleData.read_num);
        }

        // 正文
        if(articleData.body != null){
            // A tapped image opens the gallery at that image, found by its span source URL.
            DxwHtmlTextView.Event textViewClickEvent = new DxwHtmlTextView.Event() {
                @Override
                public void onImageClick(ImageSpan span) {
                    String url = span.getSource();
                    showArticleImage(url);
                }
            };

            // Each image URL reported by the image getters is added to imageInfos as both thumb
            // and original; empty URLs are skipped.
            GlideImageGetter.ImageLoadEvent loadImgEvent = new GlideImageGetter.ImageLoadEvent() {
                @Override
                public void onImage(String imgUrl) {
                    if(TextUtils.isEmpty(imgUrl)){
                        return;
                    }

                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.thumb = imgUrl;
                    imageInfo.original = imgUrl;
                    imageInfos.add(imageInfo);
                }
            };

            // Links containing "/app/native/page" are parsed into a native route whose type
            // defaults to "native", and an unparseable link is ignored. Any other link opens in
            // the in-app web page.
            OnClickATagListener onClickATagListener = new OnClickATagListener() {
                @Override
                public void onClick(View widget, String strUrl) {
                    if(TextUtils.isEmpty(strUrl)){
                        return;
                    }

                    if(strUrl.contains("/app/native/page")){
                        H5Bean h5Bean = WebviewUtils.getNativeParamsFromUrl(strUrl);
                        if(null == h5Bean){
                            return;
                        }
                        if(TextUtils.isEmpty(h5Bean.type)) {
                            h5Bean.type = "native";
                        }
                        ActivitySwitchCenter.switchByParam(h5Bean.type, h5Bean.url, h5Bean.param);
                    }else{
                        ActivitySwitchCenter.switchToWeb(getContext(), strUrl);
                    }
                }
            };

            // Screen width minus 30dp, which matches the 15dp left and right margins of each text
            // view, so images fit the text column.
            int screenW = ScreenUtils.getScreenW(getContext()) - ScreenUtils.dip2px(getContext(), 30);

            // Cleared so a refetch replaces the body and its images rather than appending to them.
            llArticleContent.removeAllViews();
            imageInfos.clear();
            int padding = ScreenUtils.dip2px(getContext(), 15);
            int imgMarginTop = ScreenUtils.dip2px(getContext(), 10);

            // A separator is added only before odd-indexed segments. For example, with four
            // segments the order is T0, S, T1, T2, S, T3.
            for(int i=0; i<articleData.body.size(); i++){
                if(i % 2 == 1){
                    // 插入分割线
                    FrameLayoutNoChildFoucs vgSeparator = new FrameLayoutNoChildFoucs(getContext());

                    // The separator frame is empty and wraps its content, with a 10dp top margin.
                    ViewGroup.MarginLayoutParams vgLp  = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    vgLp.topMargin = imgMarginTop;
                    llArticleContent.addView(vgSeparator, vgLp);

                    separatorViews.add(vgSeparator);
                }

                DxwHtmlTextView textView = new DxwHtmlTextView(mContext);
                textView.setTextColor(ResUtils.getColorResource(R.color.font_main_1));
                // Body text is 17dp with 9dp of extra line spacing.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                textView.setLineSpacing(ScreenUtils.dip2px(getContext(), 9), 1.0f);
                textView.setOnClickATagListener(onClickATagListener);
                textView.setListener(textViewClickEvent);

                // Each segment gets its own image getter sized to screenW and sharing
                // loadImgEvent, so all segments feed the same gallery list.
                GlideImageGetter imageGetter = new GlideImageGetter(textView, screenW, loadImgEvent);
                textView.setHtml(articleData.body.get(i), imageGetter);

                ViewGroup.MarginLayoutParams tvLp  = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvLp.leftMargin = padding;
                tvLp.rightMargin = padding;
                llArticleContent.addView(textView, tvLp);
            }
            // The body is filled at once here, so the rows below it show now; the web view shows
            // them in onPageFinished.
            changeUIStateBellowArticle(true);
        }else{
            // Without body segments, the article is shown in a web view. html_content is
            // preferred, and url is used only when it is empty. A refetch replaces the earlier
            // web view, which is released first.
            WebviewUtils.desotry(contentWebView);
            llArticleContent.removeAllViews();
            contentWebView = new ContentQcgWebView(mContext);
            // Image taps in the web page build a new gallery from html_img, opened at the last
            // matching index or at 0. They ignore an empty URL or an empty list. The local list
            // shadows imageInfos, so the body gallery is left untouched.
            contentWebView.setCustomEeventListener(new QcgWebView.CustomEevent(){

                @Override
                public void onAlertImage(String img) {
                    if(TextUtils.isEmpty(img)){
                        return;
                    }

                    if(null == articleData.html_img || 0 == articleData.html_img.size()){
                        return;
                    }

                    List<ImageInfo> imageInfos = new ArrayList<>();
                    int index = 0;
                    for (int i=0; i<articleData.html_img.size(); i++)
                    {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.original = articleData.html_img.get(i);
                        imageInfo.thumb = articleData.html_img.get(i);
                        if(img.equals(articleData.html_img.get(i))) {
                            index = i;
                        }
                        imageInfos.add(imageInfo);
                    }

                    showImages(imageInfos, index);
                }

            });

            // Once the page has loaded, it runs html_filter_js with its result ignored and shows
            // the rows below the body. It then enables recording before scrolling to the saved
            // position, so that scroll records the same value.
            contentWebView.setmListener(new ContentQcgWebView.Event() {
                @Override
                public void onPageFinished() {

                    if(!TextUtils.isEmpty(articleData.html_filter_js)){
                        contentWebView.evaluateJavascript(articleData.html_filter_js, null);
                    }

                    changeUIStateBellowArticle(true);

                    scrollRecordEnabled = true;

                    if(null != readRecord){
                        vgConentParent.scrollTo(0, readRecord.pos);
                    }

                }

                @Override
                public boolean onInterceptUrl(H5Bean h5Bean) {
                    return false;
                }
            });

            if(!TextUtils.isEmpty(articleData.html_content)){
                contentWebView.loadHtmlData(articleData.html_content);
            }else{
                contentWebView.loadUrl(articleData.url);
            }

            // The web view is added after loading has started, filling the width and wrapping its
            // height.
            llArticleContent.addView(contentWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Shows the tips row with its fixed string resource on every fill.
        new DxwTipsWrap(vgDxwTips, ResUtils.getStringResource(R.string.dxw_event_tips)).showView();

        // Like requests the opposite of the current state and flips local state and its view only
        // on a successful response.
        refreshLikeView();
        vgArticleLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OperateListener<ResBean> listener = new OperateListener<ResBean>() {
                    @Override
                    public void onError(String err) {

                    }

                    @Override
                    public void onSuccess(ResBean data) {
                        if(!data.isSuccess()){
                            showBlankToast(data.getMsg());
                            return;
                        }

                        articleData.reverseLikeState();
                        refreshLikeView();
                    }
                };

                updateLikeState(!articleData.isLiked(), listener);

            }
        });

        // Reward needs login and passes no completion listener; a null reward_list shows nothing.
        vgArticleReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!DxwApp.instance().isLogin()){
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }

                showRewardDialog(null, articleData.reward_list);
            }
        });

        // These inline buttons share directly, with the same chat and moments mapping as
        // startShare.
        vgSharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeixin(false);
            }
        });

        vgShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeixin(true);
            }
        });

        // 相关文章
        if(null != articleData.related_articles){
            llRelativeArticles.removeAllViews();
            ArticleRelativeAdapter articleRelativeAdapter = new ArticleRelativeAdapter(getContext(), articleData.related_articles);
            articleRelativeAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<ArticleSimpleBean>() {
                @Override
                public void onItemClick(View view, int position, ArticleSimpleBean articleSimpleBean) {
                    ActivitySwitchCenter.switchByParam(articleSimpleBean.param);
                }
            });

            for (int i=0; i<articleData.related_articles.size(); i++) {
                int viewType = articleRelativeAdapter.getItemViewType(i);
                ArticleRelativeAdapter.Holder vh = articleRelativeAdapter.createViewHolder(null, viewType);
                articleRelativeAdapter.bindViewHolder(vh, i);
                llRelativeArticles.addView(vh.itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    // 显示 查看全文按钮
    private void refreshViewAllButton(){
        // Shown when the data asks for the login button, with the server's text. A click reports
        // the event and opens login, and the login event then refetches through onLogin.
        if(null != articleData && articleData.isShowLoginButton()){
            vgViewAll.setVisibility(View.VISIBLE);
            tvViewAll.setText(articleData.show_login_button_text);
            vgViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportClickEvent("click_chankan_quanwen");
                    ActivitySwitchCenter.switchToLogin();
                }
            });
        }else{
            vgViewAll.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the reward dialog for the given data and does nothing on null. Choosing an item opens
     * the pay dialog with its pay_info. After a successful payment it closes the pay dialog,
     * notifies the listener if one was given, and dismisses the reward dialog.
     */
    private void showRewardDialog(final OperateListener listener, GuestRewardData data){
        if(null == data){
            return;
        }

        if(null != guestRewardDialog){
            guestRewardDialog = null;
        }

        guestRewardDialog = new GuestRewardDialog(getContext(), data, new GuestRewardDialog.Event() {
            @Override
            public void onReward(GuestRewardItem item) {
                PayResultListener payResultListener = new PayResultListener<PaySuccessTips>(){

                    @Override
                    public void paySuccess(PaySuccessTips successTips) {
                        super.paySuccess(successTips);
                        dismissPayDialog();
                        SuccessOperateListener operateListener = (SuccessOperateListener)listener;
                        if(null != operateListener){
                            operateListener.onSuccess(null);
                        }

                        guestRewardDialog.dismiss();
                    }
                };

                mContext.showPayDialog(item.pay_info, payResultListener);
            }
        });
        guestRewardDialog.show();
    }

    /**
     * The open reward dialog, which onDestroy dismisses.
     */
    private GuestRewardDialog guestRewardDialog;

    /**
     * Shows like_num as text and switches the icon, the text color and the background between the
     * liked and unliked styles.
     */
    private void refreshLikeView(){
        if(null == articleData){
            return;
        }
        tvArticleLike.setText("" + articleData.like_num);
        if(articleData.isLiked()){
            ivArticleLike.setImageResource(R.drawable.praise_icon2);
            tvArticleLike.setTextColor(ResUtils.getColorResource(R.color.color_f33b4d));
            vgArticleLike.setBackgroundResource(R.drawable.bg_article_liked);
        }else{
            ivArticleLike.setImageResource(R.drawable.praise_icon1);
            tvArticleLike.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
            vgArticleLike.setBackgroundResource(R.drawable.bg_article_share);
        }
    }

    /**
     * Set only from fillData: a followed author gets the grey "已关注" style, anyone else the red
     * gradient "关注".
     */
    private void refreshFollowButton(ArticleAuthorBean authorBean){
        if(authorBean.isFollowed()){
            tvFollow.setBackgroundResource(R.drawable.rectangle_26d0d0d0_corner_p15_5a5a5a_5px);
            tvFollow.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
            tvFollow.setText("已关注");
        }else{
            tvFollow.setBackgroundResource(R.drawable.bg_red_gradient);
            tvFollow.setTextColor(ResUtils.getColorResource(R.color.tv_white));
            tvFollow.setText("关注");
        }
    }

    /**
     * Called from buildContentView and onLogin. A response that is not successful only shows its
     * message, and a successful one goes to fillData.
     */
    protected void reqData(){
        BaseSubscriber<ResBean<ArticleDetailData>> baseSubscriber = new BaseSubscriber<ResBean<ArticleDetailData>>(this, false) {
            @Override
            public void onSuccess(ResBean<ArticleDetailData> bean) {
                if(!bean.isSuccess()){
                    showBlankToast(bean.getMsg());
                    return;
                }

                fillData(bean.getData());
            }

        };

        HttpHelper.getInstance().getArticleDetailData(mPara, baseSubscriber);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_article_detail;
    }
}
