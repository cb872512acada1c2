/*
 * Shows the detail screen for one community post. setData takes a ComunityDetailData and fills in
 * the title, banners, remind bar, post body, related stocks, bottom bar, float image, advert and
 * prompts; user actions are forwarded to the host through the Event listener. The post body comes
 * from a CommunityAdapter holder placed directly in the layout, not in a list, and is drawn either
 * natively or in a reused WebView. Once that drawing finishes, onRenderFinish reveals the
 * subscribe, share and tips areas. Font sizes, and the times the advert and follow prompt were
 * last shown, persist in SPUtils preferences.
 */
package com.dalberix.dxw.community.detail;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.account.bean.PopDialogData;
import com.dalberix.dxw.account.account.wrap.HexunAuthorizePopWrap;
import com.dalberix.dxw.account.account.wrap.LoginPromtWrap;
import com.dalberix.dxw.account.bean.TradeAuthorityBean;
import com.dalberix.dxw.account.dialog.DialogTradeAuthorityTips;
import com.dalberix.dxw.app.fontmanager.dialog.DialogFontSetting;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.bigv.author.wrap.BottomSubscribeWrap;
import com.dalberix.dxw.bigv.bean.LiveTipData;
import com.dalberix.dxw.bigv.dialog.DialogFollowPompt;
import com.dalberix.dxw.bigv.live.wrap.LiveTipsWrap;
import com.dalberix.dxw.common.dialog.WarnTipsDialog;
import com.dalberix.dxw.common.wrap.TotalBannerWrap;
import com.dalberix.dxw.common.wrap.TotalCommonSubscribeWrap;
import com.dalberix.dxw.community.bean.CommentLike;
import com.dalberix.dxw.community.bean.ContentText;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.bean.TopicBaseData;
import com.dalberix.dxw.community.common.adapter.CommunityAdapter;
import com.dalberix.dxw.community.detail.bean.AuthorFloatInfo;
import com.dalberix.dxw.community.detail.bean.ComunityDetailData;
import com.dalberix.dxw.community.detail.wrap.AuthorFloatHeaderWrap;
import com.dalberix.dxw.community.pay.wrap.TouguLevelTipsWrap;
import com.dalberix.dxw.community.utils.TopicContentUtils;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.coupon.wrap.CouponBannerWrap;
import com.dalberix.dxw.h5.ContentQcgWebView;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.h5.WebviewUtils;
import com.dalberix.dxw.h5.bean.H5Bean;
import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.pay.bean.EventPayBoxData;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.pay.wrap.BaseSubscribeViewWrap;
import com.dalberix.dxw.remind.RemindBean;
import com.dalberix.dxw.remind.SubscribeRemindWrap;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.eventindustry.bean.StockBean;
import com.dalberix.dxw.stock.eventindustry.wrap.RelativeStockWrap;
import com.dalberix.dxw.tougu.pay.TouguPayBoxWrap;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.FloatImageBean;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.CommunityLinkMethod;
import com.dalberix.library.widget.DxwScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentTouguCommunityDetail extends BaseFragment {
    @BindView(R.id.vg_bottom)
    ViewGroup vgBottom;
    @BindView(R.id.vg_column)
    ViewGroup vgColumn;
    @BindView(R.id.vg_subscribe_stock)
    ViewGroup vgSubscribeStock;
    @BindView(R.id.tv_subscribe_stock)
    TextView tvSubscribeStock;
    @BindView(R.id.vg_consult_stock)
    ViewGroup vgConsultStock;
    @BindView(R.id.vg_event)
    ViewGroup vgEvent;
    /**
     * Not bound by ButterKnife. setContentData looks it up inside the adapter holder's view, and
     * updateTitleVisibility measures it, so it stays null until the first setContentData.
     */
    ViewGroup vgAuthorHeader;
    @BindView(R.id.iv_event)
    ImageView ivEvent;
    @BindView(R.id.vg_banner)
    ViewGroup vgBanner;
    @BindView(R.id.vg_banner_container)
    ViewGroup vgBannerContainer;
    @BindView(R.id.vg_title)
    ViewGroup vgTitle;
    @BindView(R.id.vg_content_extra)
    FrameLayout vgContentExtra;
    @BindView(R.id.ll_content_parent)
    LinearLayout llContentParent;
    @BindView(R.id.vg_level_tips)
    ViewGroup vgLevelTips;
    @BindView(R.id.vg_topic_content)
    ViewGroup vgTopicContent;
    @BindView(R.id.vg_relative_stock)
    ViewGroup vgRelativeStock;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.vg_share_wx)
    ViewGroup vgShareWx;
    @BindView(R.id.vg_share_pyq)
    ViewGroup vgSharePyq;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.vg_share)
    ViewGroup vgShare;
    @BindView(R.id.tv_article_like)
    TextView tvArticleLike;
    @BindView(R.id.iv_article_like)
    ImageView ivArticleLike;
    @BindView(R.id.vg_article_like)
    ViewGroup vgArticleLike;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vg_float_header)
    ViewGroup vgFloatHeader;
    @BindView(R.id.vg_subscribe)
    ViewGroup vgSubscribe;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_consult_stock)
    TextView tvConsultStock;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.iv_font_seting)
    ImageView ivFontSetting;
    @BindView(R.id.sv_parent)
    DxwScrollView svParent;
    @BindView(R.id.vg_coupon)
    ViewGroup vgCoupon;
    /**
     * Created lazily by renderH5Content and then reused. It stays null when no post has had HTML
     * content, and changeContentFontSize checks for that.
     */
    private ContentQcgWebView contentWebView;
    /**
     * Wall-clock milliseconds when the content view was built. onBackPressed subtracts it from the
     * current time to get how long the post has been read.
     */
    private long openTime;
    /**
     * The host's callbacks. It may be null, so every forwarding call checks it first. Click
     * handlers read the field when clicked, but the adapter receives only the value current at
     * setContentData time.
     */
    protected Event mEventListener;
    /**
     * The post currently shown. setData assigns it even when the argument is null, and
     * onBackPressed treats null as "no follow prompt".
     */
    protected ComunityDetailData mData;
    private AuthorFloatHeaderWrap authorFloatHeader;
    /**
     * Draws the bottom bar in event mode. setBottomPart uses it when bottom_subscribe reports
     * isEvent.
     */
    private BottomSubscribeWrap.EventWrap bottomEvent;
    private TotalCommonSubscribeWrap commonSubscribe;
    private TotalBannerWrap totalBanner;
    private LiveTipsWrap liveTips;
    private ViewGroup h5Parent;
    private ContentQcgWebView extraWebView;
    /**
     * Holder for the post body, replaced on each setContentData. The float header's follow
     * callback pushes follow changes into it.
     */
    private CommunityAdapter.Holder adapterHolder;
    private SubscribeRemindWrap subscribeRemind;
    /**
     * Created once on the first setContentData. Later calls only rebind the coupon data and its
     * click handler.
     */
    CouponBannerWrap couponBanner;
    @BindView(R.id.vg_remind)
    ViewGroup vgRemind;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    private RelativeStockWrap relativeStock;
    /**
     * Scroll offset to restore when the view is built. It is applied only when greater than zero.
     */
    private int startScrollY;
    private HexunAuthorizePopWrap authorizePromt;
    private LoginPromtWrap loginPromt;
    @BindView(R.id.iv_float)
    ImageView ivFloat;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_tougu_community_detail;
    }

    @Override
    protected void initViewData() {

    }


    /**
     * initView reads this value once, so it must be set before the fragment's view is built to
     * have any effect.
     */
    public void setmStartScrollPosition(int startScrollY) {
        this.startScrollY = startScrollY;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // bottomEvent must exist before any setData call, because setBottomPart uses it without a
        // null check in event mode.
        bottomEvent = new BottomSubscribeWrap.EventWrap(getContext(), vgEvent);
        initView();
        openTime = System.currentTimeMillis();
    }

    private void initView() {
        // A zero or negative value leaves the scroll view at its default position.
        if (startScrollY > 0) {
            svParent.setmPendingScrollY(startScrollY);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed returns true when it has opened the follow prompt. The prompt then
                // finishes the activity itself, so finishing here would close the screen under the
                // dialog.
                if (!onBackPressed()) {
                    getActivity().finish();
                }
            }
        });


        authorFloatHeader = new AuthorFloatHeaderWrap(vgFloatHeader);
        // The float header only reports taps; the host does the actual follow request and reports
        // back through the listener passed in.
        authorFloatHeader.setmEventListener(new AuthorFloatHeaderWrap.Event() {
            @Override
            public void onFollowRequestChange(AuthorFloatInfo info, OperateListener listener) {
                if (mEventListener == null) {
                    return;
                }

                // Requests the opposite of the header's current follow state, for example false
                // when the author is already followed.
                mEventListener.onFollowAuthor(info.getFollowParam(), !info.isFollow(), listener);
            }

            @Override
            public void onFollowStateChanged(AuthorFloatInfo info) {
                // Keeps the author area in the post body in step with the float header after a
                // follow change.
                adapterHolder.notifyFollowChange(mData);
            }
        });
        // Starts hidden. updateTitleVisibility shows it once the user scrolls past the author
        // header.
        authorFloatHeader.setVisible(false);

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs both loaded data and a host. A null result listener means the
                // outcome is not reported back here.
                if (mData != null && mEventListener != null) {
                    mEventListener.onShare(mData, null);
                }
            }
        });


        ivFontSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChangeFont();
                getContext().reportClickEvent("click_font_size");
            }
        });
    }


    /**
     * Renders the post title as rich text. Linked parameters and stock mentions in textMap become
     * clickable spans that open targets through switchByParam or switchToStock.
     */
    private void showTitle(String string, HashMap<String, Param> textMap) {
        TopicContentUtils.Event event = new TopicContentUtils.Event() {
            @Override
            public void onClick(Param param) {
                switchByParam(param);
            }

            @Override
            public void onStockClick(List<StockBase> stockBases, int position) {
                switchToStock(stockBases, position);
            }
        };
        ContentText contentText = new ContentText();
        contentText.text = string;
        contentText.text_map = textMap;
        SpannableStringBuilder text = TopicContentUtils.getText(mContext, null, null, null, contentText, event);
        // The title size the user picked in the font dialog, in dip. It defaults to 20 when none
        // has been saved.
        int contentFontSize = SPUtils.getInt(getContext(), KEY_TITLE_FONT_SIZE, 20);
        tvtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentFontSize);

        tvtitle.setText(text);
        tvtitle.setMovementMethod(CommunityLinkMethod.getInstance());
        tvtitle.setOnTouchListener(CommunityLinkMethod.getInstance());
        // These run after setMovementMethod, so the settings it applies to the view are
        // overridden. Taps then reach the link spans through CommunityLinkMethod as the touch
        // listener.
        tvtitle.setFocusable(false);
        tvtitle.setClickable(false);
        tvtitle.setLongClickable(false);
        // A null or empty title removes the view from the layout rather than leaving a blank line.
        tvtitle.setVisibility(TextUtils.isEmpty(string) ? View.GONE : View.VISIBLE);
    }


    /**
     * Sets up the bottom action bar in one of two modes. A bottom_subscribe that is not an event
     * gets the normal bar; an event bottom_subscribe gets the event wrap. A null data leaves the
     * bar as it was.
     */
    private void setBottomPart(ComunityDetailData data) {
        if (data == null) {
            return;
        }
        // Shared by both modes, so the subscribe request always carries data.bottom_subscribe,
        // even when that is null.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEventListener != null) {
                    mEventListener.onSubscribe(data.bottom_subscribe, null);
                }
            }
        };

        EventPayBoxData bottom_subscribe = data.bottom_subscribe;
        // Normal mode: each child of the bar is shown only when its field is present or its flag
        // equals 1.
        if (bottom_subscribe == null || !bottom_subscribe.isEvent()) {
            // isDisableSubscribe hides the whole normal bar, but its children are still configured
            // below.
            vgBottom.setVisibility(data.isDisableSubscribe() ? View.GONE : View.VISIBLE);
            if (data.activity == null) {
                ivEvent.setVisibility(View.GONE);
            } else {
                ivEvent.setVisibility(View.VISIBLE);
                ivEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivitySwitchCenter.switchByParam(data.activity.param);
                    }
                });
                ImageUtils.loadImageByURL(ivEvent, data.activity.img_url);
            }
            if (data.button_jump == null) {
                vgColumn.setVisibility(View.GONE);
            } else {
                vgColumn.setVisibility(View.VISIBLE);
                vgColumn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivitySwitchCenter.switchByParam(data.button_jump);
                    }
                });
            }

            // Only the value 1 shows the subscribe button; any other value hides it.
            if (data.show_subscribe_button == 1) {
                vgSubscribeStock.setVisibility(View.VISIBLE);
                tvSubscribeStock.setText(data.bottom_subscribe != null ? data.bottom_subscribe.text : null);
                vgSubscribeStock.setOnClickListener(onClickListener);
            } else {
                vgSubscribeStock.setVisibility(View.GONE);
            }

            vgConsultStock.setVisibility(mData.show_chat_button == 1 ? View.VISIBLE : View.GONE);
            // Falls back to a fixed default label when wen_gu or its text is missing.
            tvConsultStock.setText(mData.wen_gu != null && !TextUtils.isEmpty(mData.wen_gu.text) ? mData.wen_gu.text : "私聊");
            tvCount.setText(mData.wen_gu != null ? mData.wen_gu.unread_num : null);
            // The unread badge is hidden when wen_gu or its unread_num is null or empty.
            tvCount.setVisibility(mData.wen_gu == null || TextUtils.isEmpty(mData.wen_gu.unread_num) ? View.GONE : View.VISIBLE);

            vgConsultStock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mEventListener != null) {
                        mEventListener.onConsultStock(data, null);
                    }
                }
            });
            // Returning here keeps the event-mode setup below from running as well.
            return;
        }

        // Event mode: the normal bar is hidden and the event wrap shows the offer, marked with the
        // post's subscribed state.
        vgBottom.setVisibility(View.GONE);
        vgEvent.setVisibility(View.VISIBLE);
        bottomEvent.setData(data.bottom_subscribe, data.isSubscribe(), onClickListener);

    }


    /**
     * A null floatData hides the floating image. Otherwise a tap requests a subscription with only
     * the id from floatData filled in.
     */
    private void setFloatImage(final FloatImageBean floatData) {
        if (floatData == null) {
            ivFloat.setVisibility(View.GONE);
            return;
        }

        ivFloat.setVisibility(View.VISIBLE);
        loadImageByURL(ivFloat, floatData.img_url);
        ivFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubscribeInfo info = new SubscribeInfo();
                info.id = floatData.subscribe_id;
                if (mEventListener != null) {
                    mEventListener.onSubscribe(info, null);
                }
            }
        });
    }

    /**
     * Rebuilds the level tips block from a freshly inflated layout on each call. A null level_tips
     * hides the block.
     */
    private void setLevelTips(final ComunityDetailData data) {
        if (data.level_tips == null) {
            vgLevelTips.setVisibility(View.GONE);
            return;
        }

        // Clearing the container first keeps repeated setData calls from stacking several tip
        // views.
        vgLevelTips.removeAllViews();
        View view = View.inflate(getContext(), R.layout.layout_tougu_subscribe, null);
        TouguLevelTipsWrap wrap = new TouguLevelTipsWrap(getContext(), view) {
            @Override
            protected void switchByParam(Param param) {
                FragmentTouguCommunityDetail.this.switchByParam(param);
            }
        };
        wrap.setData(data.level_tips);
        vgLevelTips.addView(view);
    }

    /**
     * Shows the author's event advert at most once per advert.show_interval_time seconds. The last
     * show time is stored under a key built from authorId.
     */
    private void showAdvert(DxwEventAdvert advert, String authorId) {
        String showKey = getAdvertShowTimeKey(authorId);
        // The default key always has a fixed prefix, so an empty key only comes from an override
        // of getAdvertShowTimeKey. Such a key skips the advert.
        if (advert == null || TextUtils.isEmpty(showKey)) {
            return;
        }

        long lastShowTime = SPUtils.getLong(getContext(), showKey, 0);
        long now = System.currentTimeMillis();
        // Elapsed whole seconds. A stored 0 means never shown, which gives a very large interval,
        // so the first visit always shows the advert.
        long interval = (now - lastShowTime) / 1000;
        if (interval > advert.show_interval_time) {
            getContext().showEventAdvert(advert);
            SPUtils.putLong(getContext(), showKey, now);
        }
    }

    /**
     * Opens a non-cancelable follow dialog. Whatever the user picks, listener.onSuccess runs
     * afterwards; onBackPressed uses that to finish the activity.
     */
    private void showFollowPrompt(@NonNull final SuccessOperateListener listener) {
        DialogFollowPompt dialog = new DialogFollowPompt(mData, new DialogFollowPompt.Event() {
            @Override
            public void onBack(boolean unFollow) {
                // A true unFollow argument sends a follow request with state true and records an
                // analytics click.
                if (mEventListener != null && unFollow) {
                    mEventListener.onFollowAuthor(mData.follow_param, true, null);
                    getContext().reportClickEvent("tanchuang_guanzhu_btn");
                }
                listener.onSuccess(null);
            }
        });
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "follow");
    }

    /**
     * 查看大图
     */
    private void previewImages(List<String> list, String display) {
        // A null or empty list opens nothing.
        if (list == null || list.size() == 0) {
            return;
        }

        // Builds the preview list with the same URL as both full image and thumbnail. Viewing
        // starts at the tapped image.
        List<ImageInfo> imageInfoList = new ArrayList<>();
        int index = 0;
        // The loop does not stop at the first match, so a repeated URL picks its last position:
        // list [a, b, a] with display a gives index 2. No match leaves index 0.
        for (int i = 0; i < list.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.original = list.get(i);
            imageInfo.thumb = list.get(i);
            if (display.equals(list.get(i))) {
                index = i;
            }
            imageInfoList.add(imageInfo);
        }
        if (mEventListener != null) {
            mEventListener.onImageClick(imageInfoList, index);
        }
    }

    /**
     * Shows the trade authority tips dialog in the child fragment manager when the data is not
     * null.
     */
    private void showTradeAuthorityTips(TradeAuthorityBean data) {
        if (data == null) {
            return;
        }
        DialogTradeAuthorityTips dialog = new DialogTradeAuthorityTips();
        dialog.setData(data);
        dialog.show(getChildFragmentManager(), "trade");
    }

    /**
     * The selected state of the collect button follows the post's collected flag.
     * CollectResultListener calls this after a successful change, so it must keep package access.
     */
    final void refreshCollect(final ComunityDetailData data) {
        if (data == null) {
            return;
        }

        tvCollect.setSelected(data.isCollected());
    }

    /**
     * Decides between the float header and the centered title. The float header shows once the
     * bottom of the title plus the banner's height lies below the author header's bottom on
     * screen.
     */
    private void updateTitleVisibility() {
        int locations[] = new int[2];
        vgTitle.getLocationOnScreen(locations);
        int titleY = locations[1];

        // Example: title top 100, height 60 and banner 40 give 200. An author header at top 150,
        // height 80 ends at 230, so 200 < 230 and the center title shows. After scrolling that
        // header to top -50 it ends at 30, and the float header shows.
        titleY += vgTitle.getHeight();
        titleY += vgBanner.getHeight();

        int contentLoc[] = new int[2];
        vgAuthorHeader.getLocationOnScreen(contentLoc);
        int contentY = contentLoc[1];

        contentY += vgAuthorHeader.getHeight();

        // title底部超过作者信息底部
        if (titleY > contentY) {
            authorFloatHeader.setVisible(true);
            tvCenter.setVisibility(View.GONE);
        } else {
            authorFloatHeader.setVisible(false);
            tvCenter.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A null like leaves the like view as it is.
     */
    private void refreshLike(CommentLike like) {
        if (like == null) {
            return;
        }

        // Concatenating with "" passes a String. An int passed to setText would be read as a
        // string resource id.
        tvArticleLike.setText(like.num + "");
        if (like.isLiked()) {
            ivArticleLike.setImageResource(R.drawable.ic_praise_circle_select);
        } else {
            ivArticleLike.setImageResource(R.drawable.ic_praise_cricle_default);
        }
    }

    /**
     * Adds the top of h5Parent within its own parent to the top of vgTopicContent. It needs
     * renderH5Content to have run first, because h5Parent is only set there.
     */
    public int getWebViewOff() {
        return h5Parent.getTop() + vgTopicContent.getTop();
    }


    /**
     * Host callbacks specific to the detail screen. It extends the adapter's Event, so the same
     * object can also be handed to CommunityAdapter (onLike, onFollowAuthor and the other calls
     * used here).
     */
    public interface Event extends com.dalberix.dxw.community.common.adapter.CommunityAdapter.Event {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);

        void onWeixinShare(ComunityDetailData data, OperateListener listener);

        void onPyqShare(ComunityDetailData data, OperateListener listener);

        void onShare(ComunityDetailData data, OperateListener listener);

        void onConsult(Param param, OperateListener listener);

        void onSubscribe(SubscribeInfo subscribeInfo, OperateListener listener);

        void onRenderFinish(ScrollView scrollView, OperateListener listener);

        void onReceiveCoupon(CouponBannerData coupon);

        void onCollect(ComunityDetailData data, boolean isSelect, OperateListener listener);

        void onStockSort(String sort);
    }


    /**
     * Call this before setData so the adapter created in setContentData receives the listener.
     * Click handlers read the field only when clicked.
     */
    public void setEventListener(Event mEventListener) {
        this.mEventListener = mEventListener;
    }

    public ScrollView getScrollParent() {
        return svParent;
    }

    /**
     * Entry point for rendering a post. The view must already be built, because authorFloatHeader
     * and the bound views are used directly. A null data only clears mData.
     */
    public void setData(ComunityDetailData data) {
        mData = data;
        if (mData == null) {
            return;
        }
        // A non-empty view_not_allow_tips blocks the screen. The non-cancelable dialog's button
        // closes the activity, and nothing else is rendered.
        if (!TextUtils.isEmpty(mData.view_not_allow_tips)) {
            final WarnTipsDialog dialog = new WarnTipsDialog();
            dialog.setCancelable(false);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismissAllowingStateLoss();
                    getActivity().finish();
                }
            };
            dialog.setData(mData.view_not_allow_tips, clickListener);
            dialog.show(getSupportFragmentManager(), "warn");
            return;
        }
        // tvCenter holds the plain title that updateTitleVisibility shows while the float header
        // is hidden.
        tvCenter.setText(mData.title);

        authorFloatHeader.setData(mData);
        // Each scroll is forwarded to the host, then the header mode is recalculated.
        svParent.setScrollListener(new DxwScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                if (mEventListener != null) {
                    mEventListener.onScrollChanged(svParent, x, y, oldx, oldy);
                }
                updateTitleVisibility();
            }
        });

        showTitle(mData.topic_title, mData.topic_title_map);

        // Called before the content so that the banner height used by updateTitleVisibility
        // belongs to this post.
        setBannerPart(mData.xufei_tips, mData.live_remind);
        if (mData.remind != null) {
            vgRemind.setVisibility(View.VISIBLE);
            // The remind wrap is created once and reused. Its listener is replaced on every call.
            if (subscribeRemind == null) {
                subscribeRemind = new SubscribeRemindWrap(getContext(), vgRemind);
            }
            subscribeRemind.setBottomLineVisible(false);
            subscribeRemind.setCloseVisible(false);
            subscribeRemind.setData(mData.remind);
            subscribeRemind.setmListener(new SubscribeRemindWrap.Event() {
                @Override
                public void onClose() {
                    subscribeRemind.hideView();
                }

                @Override
                public void onRemindClick(RemindBean bean) {
                    handleRemind(bean);
                }
            });
        } else {
            vgRemind.setVisibility(View.GONE);
        }

        // setContentData also sets vgAuthorHeader, which the scroll listener registered above
        // relies on.
        setContentData(mData);
        setRelativeStockPart(mData.stock);

        setBottomPart(mData);

        setFloatImage(mData.float_data);

        // Sends the author id so each author's advert has its own show interval.
        showAdvert(mData.ad, mData.author_id);

        showPromt(mData.authorize_promt, mData.login_promt);

        showTradeAuthorityTips(mData.trade_authority_prompt);

    }

    /**
     * A remind without a subscribe_id opens its param target. One with an id requests a
     * subscription for that id.
     */
    private void handleRemind(RemindBean remind) {
        if (TextUtils.isEmpty(remind.subscribe_id)) {
            switchByParam(remind.param);
        } else {
            SubscribeInfo info = new SubscribeInfo();
            info.id = remind.subscribe_id;
            if (mEventListener != null) {
                mEventListener.onSubscribe(info, null);
            }
        }
    }

    /**
     * Renders the post body through a CommunityAdapter holder created and bound directly, then
     * added to vgTopicContent. It also wires the subscribe, level tips, extra content, coupon,
     * share, tips, collect and like parts.
     */
    protected void setContentData(
            final ComunityDetailData detailData) {
        // A raw single-item list holding only this post.
        List list = new ArrayList<>();
        list.add(detailData);
        CommunityAdapter adapter = new CommunityAdapter(getContext(), list) {
            @Override
            protected boolean isShowLikeBottom() {
                return false;
            }


            @Override
            protected void switchByParam(Param param) {
                FragmentTouguCommunityDetail.this.switchByParam(param);
            }

            @Override
            protected void switchToStock(List<StockBase> stockBaseList, int pos) {
                FragmentTouguCommunityDetail.this.switchToStock(stockBaseList, pos);
            }

            @Override
            protected void loadImageByURL(ImageView ivAuthor, String url) {
                FragmentTouguCommunityDetail.this.loadImageByURL(ivAuthor, url);
            }

            @Override
            protected void loadImageByURL(ImageView view, String url, int w, int h) {
                FragmentTouguCommunityDetail.this.loadImageByURL(view, url, w, h);
            }

            @Override
            protected void switchByParam(String fileName, String fileUrl, Map<String, String> intentParam) {
                FragmentTouguCommunityDetail.this.switchByParam(fileName, fileUrl, intentParam);
            }

            @Override
            protected void renderFinish(CommunityAdapter.Holder holder, TopicBaseData detailData1) {
                super.renderFinish(holder, detailData1);

                // The choice between HTML and native body depends only on html_content. The page
                // either calls onRenderFinish right away or waits for the WebView's
                // onPageFinished.
                boolean noH5 = TextUtils.isEmpty(detailData.html_content);
                holder.vgH5ContentParent.setVisibility(!noH5 ? View.VISIBLE : View.GONE);
                holder.vgContentParent.setVisibility(noH5 ? View.VISIBLE : View.GONE);

                if (noH5) {
                    FragmentTouguCommunityDetail.this.onRenderFinish();
                    return;
                }

                FragmentTouguCommunityDetail.this.renderH5Content(FragmentTouguCommunityDetail.this.svParent,
                        holder.vgH5ContentParent, detailData.html_content, detailData.html_img);
            }

            @Override
            protected void openPdf(String link) {
                FragmentTouguCommunityDetail.this.openPdf(link);
            }
        };
        // The holder is created and bound by hand, so the adapter's event listener is set right
        // after binding.
        adapterHolder = (CommunityAdapter.Holder) adapter.createViewHolder(null, adapter.getItemViewType(1));
        adapter.bindViewHolder(adapterHolder, 1);
        adapter.setmEventListener(mEventListener);
        // Looked up again after each rebuild, because the previous holder's views are removed just
        // below.
        vgAuthorHeader = (ViewGroup) adapterHolder.itemView.findViewById(R.id.vg_author_header);
        vgTopicContent.removeAllViews();
        vgTopicContent.addView(adapterHolder.itemView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setSubscribePart(detailData);
        setLevelTips(detailData);

        // The tail_model HTML goes into a separate WebView below the body. Its images preview from
        // the same html_img list.
        renderExtraContentPart(vgContentExtra, detailData.html_img, detailData.tail_model);

        if (couponBanner == null) {
            couponBanner = new CouponBannerWrap(getContext(), vgCoupon);
        }
        couponBanner.setData(detailData.coupon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEventListener != null) {
                    mEventListener.onReceiveCoupon(detailData.coupon);
                }
            }
        });

        // read_num is passed as text, so any formatting comes from the data.
        tvReadNum.setText(detailData.read_num);
        vgShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEventListener != null) {
                    mEventListener.onWeixinShare(detailData, null);
                }
            }
        });
        vgSharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEventListener != null) {
                    mEventListener.onPyqShare(detailData, null);
                }
            }
        });

        // A present desc_param shows a tappable tip with part of its text in blue. Its visibility
        // is only set to VISIBLE in onRenderFinish, while a missing desc_param hides it here.
        if (detailData.desc_param != null) {
            TextParam param = detailData.desc_param;
            tvTips.setText(SpanUtils.rightColor(param.desc, param.text,
                    getContext().getResources().getColor(R.color.font_blue)));
            tvTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchByParam(detailData.desc_param.param);
                }
            });
        } else {
            tvTips.setVisibility(View.GONE);
        }

        // Sets the button state before wiring the listener. Each click builds a new
        // CollectClickListener result listener that captures the state at that moment.
        refreshCollect(detailData);
        tvCollect.setOnClickListener(new CollectClickListener(this, detailData));

        // Returning here when there is no like data skips the like wiring below.
        CommentLike like = detailData.like;
        if (like == null) {
            return;
        }
        refreshLike(like);
        // A success flips the local like state with no check against the requested value. Each
        // success must therefore match exactly one toggle request.
        final OperateListener likeListener = new OperateListener() {
            @Override
            public void onSuccess(Object data) {
                detailData.like.reverseLike();
                refreshLike(detailData.like);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showSingleToast(error);
            }
        };
        vgArticleLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEventListener == null) {
                    return;
                }

                // Requests the opposite of the current like state, for example false when already
                // liked.
                mEventListener.onLike(detailData, !detailData.like.isLiked(), likeListener);
            }
        });
    }

    /**
     * Runs once the post body has finished drawing, natively or in the WebView. It reveals the
     * areas kept back until then and tells the host with the scroll view.
     */
    protected void onRenderFinish() {
        if (mData.subscribe_info != null) {
            vgSubscribe.setVisibility(View.VISIBLE);
        }

        vgShare.setVisibility(View.VISIBLE);
        if (mData.desc_param != null) {
            tvTips.setVisibility(View.VISIBLE);
        }

        vgShare.setVisibility(View.VISIBLE);

        if (mEventListener != null) {
            mEventListener.onRenderFinish(svParent, null);
        }
    }

    protected void openPdf(String link) {
        ActivitySwitchCenter.openPdf(link);
    }

    /**
     * Shows optional extra HTML in a lazily created WebView. An empty html hides that WebView if
     * it exists.
     */
    protected void renderExtraContentPart(FrameLayout frameLayout, final List<String> imageList, String html) {
        if (TextUtils.isEmpty(html)) {
            if (extraWebView != null) {
                extraWebView.setVisibility(View.GONE);
            }
            return;
        }

        // The WebView is added to the container only on creation, so later calls reuse it instead
        // of stacking new views.
        if (extraWebView == null) {
            extraWebView = new ContentQcgWebView(getContext());
            vgContentExtra.addView(extraWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        extraWebView.setCustomEeventListener(new QcgWebView.CustomEevent() {
            @Override
            public void onAlertImage(String img) {
                previewImages(imageList, img);
            }
        });
        extraWebView.loadHtmlData(html);
    }


    /**
     * Example: authorId 42 gives the key Author_Advert_Show_time_42. A null id gives just the
     * prefix, so all such posts share one show time.
     */
    protected String getAdvertShowTimeKey(String authorId) {
        return "Author_Advert_Show_time_" + (authorId == null ? "" : authorId);
    }

    /**
     * Preference keys for the font sizes picked in DialogFontSetting. The title default is 20 and
     * the content default is 17, as used in showTitle and startChangeFont.
     */
    private static final String KEY_TITLE_FONT_SIZE = "KeyTitleFontSize";
    private static final String KEY_CONTENT_FONT_SIZE = "KeyContentFontSize";

    /**
     * Saves both sizes first, so they apply on the next render even when no WebView exists now. It
     * then pushes them into the views that are present.
     */
    protected void changeContentFontSize(int newContentFontsize, int newTitleFontSize) {
        SPUtils.putInt(getContext(), KEY_CONTENT_FONT_SIZE, newContentFontsize);
        SPUtils.putInt(getContext(), KEY_TITLE_FONT_SIZE, newTitleFontSize);

        // Without an HTML body this returns before resizing the title. The saved title size then
        // appears only on the next showTitle.
        if (contentWebView == null) {
            return;
        }

        tvtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newTitleFontSize);
        // Calls the page's JavaScript updateFontSize function. For example, 19 becomes the script
        // updateFontSize(19).
        contentWebView.evaluateJavascript("updateFontSize(" + newContentFontsize + ")", null);
        if (extraWebView == null) {
            return;
        }
        extraWebView.evaluateJavascript("updateFontSize(" + newContentFontsize + ")", null);
    }

    /**
     * Loads the HTML body into a single WebView shared across re-renders. Its listener hooks are
     * set only once, when the WebView is first created.
     */
    protected void renderH5Content(ScrollView svParent,
                                   final ViewGroup vgH5ContentParent, String htmlContent, final List<String> htmlImg) {
        // Recorded for getWebViewOff.
        h5Parent = vgH5ContentParent;

        // The listeners capture htmlImg from this first call. Later posts reuse those listeners,
        // while mData is read fresh each time.
        if (contentWebView == null) {
            contentWebView = new ContentQcgWebView(getContext());
            contentWebView.setmListener(new ContentQcgWebView.Event() {
                // Opens the stock list at the stock whose code matches the URL's code parameter.
                // It does nothing without a code, and falls back to the first stock when none
                // matches.
                private void switchToStockByCode(H5Bean bean, List<StockBase> list) {
                    if (bean.param == null) {
                        return;
                    }
                    String code = "code";
                    if (!bean.param.containsKey(code)) {
                        return;
                    }
                    String codeValue = bean.param.get(code);
                    int index = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).code.equals(codeValue)) {
                            index = i;
                            break;
                        }
                    }
                    ActivitySwitchCenter.switchToStock(list, index);
                }

                @Override
                public boolean onInterceptUrl(H5Bean bean) {
                    // Intercepts only the stock detail path, and only when the post has an
                    // html_stock_list. Returning true stops the WebView from handling that URL
                    // itself.
                    if ("/zixuan/0/gegu/detail".equals(bean.url)) {
                        List<StockBase> list = mData.html_stock_list;
                        if (list != null && list.size() > 0) {
                            switchToStockByCode(bean, list);
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public void onPageFinished() {
                    onRenderFinish();
                }
            });
            contentWebView.setCustomEeventListener(new QcgWebView.CustomEevent() {
                @Override
                public void onAlertImage(String img) {
                    previewImages(htmlImg, img);
                }
            });
        }
        // A rebuilt holder brings a new container. The WebView is detached from its old parent
        // first, because a View can have only one parent and addView would throw otherwise.
        if (contentWebView.getParent() != vgH5ContentParent) {
            if (contentWebView.getParent() != null) {
                ((ViewGroup) contentWebView.getParent()).removeView(contentWebView);
            }
            vgH5ContentParent.addView(contentWebView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        contentWebView.loadHtmlData(htmlContent);
    }

    public QcgWebView getContentWebView() {
        return contentWebView;
    }

    /**
     * Hides the related stocks section when there is no bean or its list is empty. Otherwise the
     * wrap is built once and its data refreshed.
     */
    protected void setRelativeStockPart(StockBean bean) {
        if (bean == null || CollectionUtils.isEmtpy(bean.list)) {
            vgRelativeStock.setVisibility(View.GONE);
            return;
        }

        vgRelativeStock.setVisibility(View.VISIBLE);
        // The wrap's view is added only on creation, so repeated calls do not add it twice.
        if (relativeStock == null) {
            relativeStock = new RelativeStockWrap(getContext());
            relativeStock.setmEventListener(new RelativeStockWrap.Event() {
                @Override
                public void onFilter(String sort) {
                    if (mEventListener != null) {
                        mEventListener.onStockSort(sort);
                    }
                }
            });
            vgRelativeStock.addView(relativeStock.getmView());
        }
        relativeStock.setStocksBean(bean);
    }

    /**
     * The subscribe box is rebuilt on each call. The container stays hidden until onRenderFinish
     * makes it visible for a post with subscribe_info.
     */
    protected void setSubscribePart(ComunityDetailData detailData) {
        if (commonSubscribe == null) {
            commonSubscribe = new TotalCommonSubscribeWrap(getContext()) {
                @Override
                protected BaseSubscribeViewWrap getTargetSubscribeWrap() {
                    return TouguPayBoxWrap.getInstance(FragmentTouguCommunityDetail.this.getContext());
                }
            };
        }

        // Cleared before the check, so a post without subscribe_info leaves the box empty.
        vgSubscribe.removeAllViews();

        if (detailData.subscribe_info != null) {
            final ComunityDetailData finalDetailData = detailData;
            commonSubscribe.setData(detailData.subscribe_info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEventListener != null) {
                        mEventListener.onSubscribe(finalDetailData.subscribe_info, null);
                    }
                }
            });
            vgSubscribe.addView(commonSubscribe.getView());
        }
    }


    /**
     * Opens the font dialog with the saved content size, 17 when none is saved. The chosen sizes
     * go to changeContentFontSize.
     */
    protected void startChangeFont() {
        int size = SPUtils.getInt(getContext(), KEY_CONTENT_FONT_SIZE, 17);
        DialogFontSetting fontSetting = new DialogFontSetting(size);
        fontSetting.setmEventListener(new DialogFontSetting.Event() {
            @Override
            public void onChooseSize(int newContentFontsize, int newTitleFontSize) {
                changeContentFontSize(newContentFontsize, newTitleFontSize);
            }
        });
        fontSetting.show(getSupportFragmentManager(), "font");
    }

    protected void switchByParam(Param param) {
        ActivitySwitchCenter.switchByParam(param);
    }

    protected void switchToStock(List<StockBase> stock, int pos) {
        ActivitySwitchCenter.switchToStock(stock, pos);
    }

    protected void loadImageByURL(ImageView ivAuthor, String img) {
        GlideImageUtils.loadImage(getContext(), img, ivAuthor);
    }


    protected void loadImageByURL(ImageView view, String img, int w, int h) {
        GlideImageUtils.loadImage(getContext(), img, view, w, h);
    }

    protected void switchByParam(String fileName, String fileUrl, Map<String, String> intentParam) {
        ActivitySwitchCenter.switchByParam(fileName, fileUrl, intentParam);
    }

    /**
     * Rebuilds the banner area from scratch. The container is cleared first, then a renewal banner
     * and a live tip are placed in it when their data are not null.
     */
    protected void setBannerPart(BannerTipsInfo bannerTipsInfo, LiveTipData data) {
        vgBannerContainer.removeAllViews();
        if (bannerTipsInfo != null) {
            if (totalBanner == null) {
                totalBanner = new TotalBannerWrap(getActivity(), vgBannerContainer);
            }

            totalBanner.setData(bannerTipsInfo, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubscribeInfo info = new SubscribeInfo();
                    // The click handler reads bannerTipsInfo.subscribe for the subscription id and
                    // channel.
                    info.id = bannerTipsInfo.subscribe.subscribe_id;
                    info.subscribe_channel = bannerTipsInfo.subscribe.subscribe_channel;
                    if (mEventListener != null) {
                        mEventListener.onSubscribe(info, null);
                    }
                }
            });
        }

        // The live tips wrap is reused across calls. Its view is re-added because the container
        // was just cleared.
        if (data != null) {
            if (liveTips == null) {
                liveTips = new LiveTipsWrap(getContext(), vgBannerContainer, data);
            } else {
                liveTips.setData(data);
            }
            vgBannerContainer.addView(liveTips.getView(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Fixed path reported for page-view tracking, which needPV turns on.
     */
    @Override
    public String getPVUrl() {
        return "/quanzi/zhizun_detail";
    }

    @Override
    public boolean needPV() {
        return true;
    }

    /**
     * Refreshes the float header's follow display when the host learns of a follow change from
     * elsewhere.
     */
    public void notifyFollowStateChange() {
        authorFloatHeader.notifyFollowChange();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both WebViews may be null when their content never appeared; they are passed to
        // WebviewUtils as they are.
        WebviewUtils.desotry(contentWebView);
        WebviewUtils.desotry(extraWebView);
    }

    /**
     * Builds each prompt wrap once. showIf is called on every setData, even with null data.
     */
    protected void showPromt(PopDialogData data, PopDialogData loginPromtData) {
        if (authorizePromt == null) {
            authorizePromt = new HexunAuthorizePopWrap(getContext());
        }
        authorizePromt.showIf(data);

        if (loginPromt == null) {
            loginPromt = new LoginPromtWrap(getContext());
        }
        loginPromt.showIf(loginPromtData);

    }

    /**
     * Decides whether closing the screen should first show a follow prompt. Returns true when the
     * prompt was shown, in which case the prompt finishes the activity. Returns false when the
     * caller should close the screen directly.
     */
    @Override
    public boolean onBackPressed() {
        if (mData == null) {
            return false;
        }

        // No prompt when the author is already followed or is the current user.
        if (mData.isFollow() || mData.isAuthorSelf()) {
            return false;
        }

        String authorId = mData.author_id;
        if (authorId == null) {
            authorId = "";
        }
        long now = System.currentTimeMillis();
        String showTimeKey = "KEY_FOLLOW_DIALOG_SHOW_TIME-" + authorId;
        long lastShowTime = SPUtils.getLong(getContext(), showTimeKey, 0L);
        // show_follow_interval is in seconds. Example: 86400 becomes 86,400,000 ms, so a prompt
        // shown an hour ago (3,600,000 ms) is not shown again.
        if (now - lastShowTime < mData.show_follow_interval * 1000) {
            return false;
        }

        // Milliseconds since the view was built.
        long readDuratio = now - openTime;
        final SuccessOperateListener successOperateListener = new SuccessOperateListener() {
            @Override
            public void onSuccess(Object data) {
                getActivity().finish();
            }
        };
        // is_show_follow_tips equal to 1 forces the prompt. Otherwise the read time must exceed
        // show_follow_read_duration seconds: 30 s read against a threshold of 20 s gives 30000 >
        // 20000, so the prompt shows.
        if (mData.is_show_follow_tips == 1
                || readDuratio > mData.show_follow_read_duration * 1000) {
            showFollowPrompt(successOperateListener);
            SPUtils.putLong(getContext(), showTimeKey, now);
            // The show time is saved as the dialog opens, so the interval counts from showing, not
            // from the user's choice.
            return true;
        }
        return false;
    }
}
