/*
 * Feeds a RecyclerView with one topic's detail page: row 0 shows the topic, and when comments are
 * enabled a count header, one row per comment and an optional subscription bar follow.
 * getItemCount and getItemViewType derive that layout from TopicDetailData, onCreateViewHolder
 * builds the matching holder and onBindViewHolder routes it to its bind method. Taps in rows go to
 * the SimpleTopicEventListener or the Event listener, and long presses on comments open one shared
 * copy/delete popup. The HTML body and tail web views are kept on the adapter so onContextDestory
 * can destroy them.
 */
package com.dalberix.dxw.community.detail.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.community.bean.CommentDetailInfo;
import com.dalberix.dxw.community.bean.GuideInfo;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.adapter.BaseTopicHolder;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.community.common.dialog.CommunityUserInfoDialog;
import com.dalberix.dxw.community.common.listener.SimpleTopicEventListener;
import com.dalberix.dxw.community.common.utils.IconUtils;
import com.dalberix.dxw.community.detail.bean.CommentBottomData;
import com.dalberix.dxw.community.detail.bean.TopicDetailData;
import com.dalberix.dxw.community.detail.wrap.TopicShareWrap;
import com.dalberix.dxw.community.utils.TopicContentUtils;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.wrap.CouponBannerWrap;
import com.dalberix.dxw.coupon.wrap.CouponGetEvent;
import com.dalberix.dxw.coupon.wrap.CouponGetWrap;
import com.dalberix.dxw.h5.ContentQcgWebView;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.h5.WebviewUtils;
import com.dalberix.dxw.h5.bean.H5Bean;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.product.wrap.PopularWrap;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Host activity, used as the context for inflation, popups, dialogs and system services.
     */
    private BaseActivity activity;
    /**
     * Current detail data, replaced by refreshData; row counts and row types are computed from it
     * on every call.
     */
    private TopicDetailData data;
    /**
     * Created on the first long press and reused for every later one.
     */
    private PopupWindow popupWindow;
    private SimpleTopicEventListener topicListener;
    private Event eventListener;
    /**
     * The last TopicHolder made by onCreateViewHolder, kept so notifyDetailFollowStateChange can
     * refresh its follow button.
     */
    private TopicHolder topicHolder;
    /**
     * Read only when a TopicHolder is constructed, so it must be set before the list first creates
     * row 0.
     */
    private TopicShareWrap.Event shareListener;
    /**
     * Kept at adapter level so onContextDestory can destroy them: contentWebView is the body view
     * most recently loaded by a TopicHolder, and tailWebView is created at most once.
     */
    private QcgWebView contentWebView;
    private ContentQcgWebView tailWebView;

    /**
     * Subscription callbacks. The SubscribeInfo form comes from the bottom bar's points entry, and
     * the String form carries a coupon type when the user chooses to use a received coupon; this
     * adapter passes a null OperateListener to both.
     */
    public interface Event {
        void onSubscribe(SubscribeInfo info, OperateListener listener);
        void onSubscribe(String param, OperateListener listener);
    }

    public TopicDetailAdapter(BaseActivity activity, TopicDetailData itemData) {
        this.activity = activity;
        this.data = itemData;
    }

    /**
     * Puts the comment's plain text on the clipboard; nothing is copied when the comment, its
     * content or its text is null.
     */
    private void copyComment(CommentDetailInfo info) {
        if (info != null && info.content != null && info.content.text != null) {
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label",info.content.text));
        }
    }

    /**
     * Holder for the last row; its group is shown only while bottom_data exists.
     */
    class CommentBottomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vg_subscribe_jifen)
        ViewGroup vgSusbcribeJifen;
        @BindView(R.id.tv_subscribe_text_jifen)
        TextView tvSubscribeTextJifen;

        public CommentBottomHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for one comment row, including the container that its replies are added to at bind
     * time.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_comment_author_icon)
        ImageView ivCommentAuthorIcon;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_comment_author_name)
        TextView tvCommentAuthorName;
        @BindView(R.id.iv_top_icon)
        ImageView ivTopIcon;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_comment_coment)
        TextView tvCommentComment;
        @BindView(R.id.vg_comment_content)
        ViewGroup vgCommentContent;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.ll_coment_reply)
        LinearLayout llCommentReplay;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public CommentHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    class CommentHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.v_comment_line)
        View vCommentLine;
        @BindView(R.id.vg_comment_head)
        ViewGroup vgCommentHead;

        public CommentHeaderHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Shows the label followed by num in parentheses; for example, num 12 gives 评论(12).
         */
        public void renderCommentCount(TopicItemCompactData v) {
            tvCommentCount.setText("评论(" + v.num + ")");
        }
    }

    /**
     * Holder for row 0. It reuses BaseTopicHolder's layout and rendering and adds the title, the
     * HTML body, the tail content, the coupon banner, the attached product and the share area.
     */
    public class TopicHolder extends BaseTopicHolder<TopicDetailData> {
        @BindView(R.id.vg_author_header)
        ViewGroup vgAuthorHeader;
        @BindView(R.id.tv_topic_title)
        TextView tvTopicTitle;
        @BindView(R.id.tv_follow_detail)
        TextView tvFollowDetail;
        @BindView(R.id.vg_attach_product)
        public FrameLayout vgAttachProduct;
        @BindView(R.id.vg_h5_content_parent)
        FrameLayout vgH5ContentParent;
        @BindView(R.id.vg_content_extra)
        FrameLayout vgContentExtra;

        @BindView(R.id.v_like_line)
        View vLikeLine;
        @BindView(R.id.vg_coupon)
        ViewGroup vgCoupon;

        @BindView(R.id.vg_topic_share)
        ViewStub vgTopicShare;
        TopicShareWrap shareWrap;

        CouponBannerWrap couponBannerWrap;
        private PopularWrap popularWrap;

        private List<ImageInfo> imageList = new ArrayList<>();

        public TopicHolder(View v, BaseActivity activity) {
            super(v, activity);
            // The detail page hides the base holder's bottom bar, like divider and reply list.
            vgTopicBottom.setVisibility(View.GONE);
            vLikeLine.setVisibility(View.GONE);
            llTopicReplay.setVisibility(View.GONE);

            // A ViewStub can be inflated only once, so the share view is inflated here in the
            // constructor and not during binding.
            View view = vgTopicShare.inflate();
            shareWrap = new TopicShareWrap(view);
            // The wrap receives the adapter data and share listener that are current at
            // construction time.
            shareWrap.setData(TopicDetailAdapter.this.data);
            shareWrap.setmListener(shareListener);
        }

        /**
         * Rebuilds the coupon area on each render. The banner wrapper is made once, and with no
         * coupon the whole group is hidden. Clicking the banner requests the coupon by its type.
         */
        private void renderCoupon(TopicItemCompactData v) {
            final CouponBannerData couponData = v.coupon;
            if (couponBannerWrap == null) {
                couponBannerWrap = new CouponBannerWrap(mContext);
            }
            // The wrapper's view is removed and then re-added, so the group holds at most that one
            // child however often the row is rebound.
            vgCoupon.removeAllViews();
            if (couponData != null) {
                vgCoupon.setVisibility(View.VISIBLE);
                couponBannerWrap.setData(couponData, new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        receiveCoupon(couponData.type);
                    }
                });
                couponBannerWrap.hideBottomLine(true);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                );
                vgCoupon.addView(couponBannerWrap.getView(), lp);
            } else {
                vgCoupon.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the attached stock box when bean.stock_box is present. The PopularWrap and its
         * view are created and added only on the first such render; later renders just pass in new
         * data.
         */
        private void renderAttachProduct() {
            if (bean.stock_box == null) {
                vgAttachProduct.setVisibility(View.GONE);
            } else {
                vgAttachProduct.setVisibility(View.VISIBLE);
                if (popularWrap == null) {
                    popularWrap = new PopularWrap(mContext);
                    vgAttachProduct.addView(popularWrap.getView());
                }
                popularWrap.setData(bean.stock_box);
            }
        }

        /**
         * Sends signed-out users to login first; otherwise starts a CouponGetWrap for the given
         * type. Choosing to use the received coupon passes the same type to
         * Event.onSubscribe(String, …).
         */
        private void receiveCoupon(final String type) {
            if (!DxwApp.instance().isLogin()) {
                ActivitySwitchCenter.switchToLogin();
                return;
            }
            CouponGetWrap w = new CouponGetWrap(mContext, type);
            w.setmEventListener(new CouponGetEvent(){
                @Override
                public void onReceived() {

                }

                @Override
                public void onGotoUse(CouponBean bean) {
                    if (eventListener != null) {
                        eventListener.onSubscribe(type, null);
                    }
                }
            });
            w.start();
        }

        /**
         * Fixed answers for BaseTopicHolder's hooks: an empty content string, a count of one and
         * no index mode, as this holder renders exactly one topic.
         */
        @Override
        protected String getContentEv() {
            return "";
        }

        @Override
        protected int getCount() {
            return 1;
        }

        @Override
        protected boolean isIndexMode() {
            return false;
        }

        /**
         * Renders the title, then chooses between the base native content and an HTML body. With
         * no html_content, the native view is shown and topicListener hears at once that rendering
         * finished. Otherwise the web view loads the HTML, and the same notice comes later from
         * onPageFinished.
         */
        @Override
        protected void renderContent(BaseTopicHolder holder, int position, int index) {
            super.renderContent(holder, position, index);
            tvTopicTitle.setText(bean.topic_title);
            // An empty or null title removes the title view from the layout rather than leaving a
            // blank line.
            tvTopicTitle.setVisibility(TextUtils.isEmpty(bean.topic_title) ? View.GONE : View.VISIBLE);

            if (TextUtils.isEmpty(bean.html_content)) {
                vgH5ContentParent.setVisibility(View.GONE);
                vgContentParent.setVisibility(View.VISIBLE);
                if (topicListener != null) {
                    topicListener.onContentRenderFinish();
                }
            } else {
                vgH5ContentParent.setVisibility(View.VISIBLE);
                vgContentParent.setVisibility(View.GONE);

                ContentQcgWebView contentWebView;
                // The web view and its listeners are created only while the container is empty, so
                // rebinding the same holder reuses the first one.
                if (vgH5ContentParent.getChildCount() == 0) {
                    contentWebView = new ContentQcgWebView(mContext);
                    contentWebView.setmListener(new ContentQcgWebView.Event() {
                        @Override
                        public boolean onInterceptUrl(H5Bean bean) {
                            // Inside this callback the parameter bean shadows the holder's field,
                            // hence TopicHolder.this.bean. Only the stock-detail route is taken
                            // over, and only when the topic has a non-empty stock list; returning
                            // true reports the URL as handled.
                            if ("/zixuan/0/gegu/detail".equals(bean.url) && TopicHolder.this.bean.html_stock_list != null
                                    && TopicHolder.this.bean.html_stock_list.size() > 0) {
                                openStockDetail(bean, TopicHolder.this.bean.html_stock_list);
                                return true;
                            }
                            return false;
                        }

                        // Opens the stock pager at the entry whose code matches the URL's code
                        // param. For example, list codes A, B, C with code B give pos 1, and a
                        // code not in the list falls back to pos 0. Without a code param nothing
                        // opens.
                        private void openStockDetail(H5Bean bean, List<StockBase> stockList) {
                            int pos = 0;
                            if (bean.param == null || !bean.param.containsKey("code")) {
                                return;
                            }
                            String code = bean.param.get("code");
                            for (int i = 0; i < stockList.size(); i ++) {
                                if (stockList.get(i).code.equals(code)) {
                                    pos = i;
                                    break;
                                }
                            }
                            ActivitySwitchCenter.switchToStock(stockList, pos);
                        }

                        @Override
                        public void onPageFinished() {
                            if (topicListener == null) {
                                return;
                            }
                            topicListener.onContentRenderFinish();
                        }
                    });
                    contentWebView.setCustomEeventListener(new QcgWebView.CustomEevent(){
                        @Override
                        public void onAlertImage(String url) {
                            // Nothing opens without an event handler, a tapped URL or any html_img
                            // entries.
                            if (mBaseTopicHolderEvent == null || TextUtils.isEmpty(url)
                                    || bean.html_img == null || bean.html_img.size() == 0) {
                                return;
                            }
                            List<ImageInfo> imageList = new ArrayList<>();
                            int selectPosition = 0;
                            // Each entry uses the same URL as original and thumb. The selected
                            // index is the one whose URL equals the tapped one; the loop does not
                            // break, so with duplicates the last match wins. For example, a tapped
                            // URL at index 2 of 4 gives selectPosition 2.
                            for (int i = 0; i < bean.html_img.size(); i ++) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.original = bean.html_img.get(i);
                                imageInfo.thumb = bean.html_img.get(i);
                                if (url.equals(bean.html_img.get(i))) {
                                    selectPosition = i;
                                }
                                imageList.add(imageInfo);
                            }
                            mBaseTopicHolderEvent.onImageClick(imageList, selectPosition);
                        }
                    });
                    vgH5ContentParent.addView(contentWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    contentWebView = (ContentQcgWebView) vgH5ContentParent.getChildAt(0);
                }
                contentWebView.loadHtmlData(bean.html_content);
                // Recorded on the adapter so onContextDestory can destroy it.
                TopicDetailAdapter.this.contentWebView = contentWebView;
                // The tail part is rendered only on the HTML path.
                renderExtraContentPart();
            }
        }

        /**
         * Shows bean.tail_model in a second web view placed in vgContentExtra, or hides that view
         * when the model is empty. The view lives on the adapter, not the holder, and is created
         * and added only once.
         */
        protected void renderExtraContentPart() {
            if (TextUtils.isEmpty(bean.tail_model)) {
                if (TopicDetailAdapter.this.tailWebView != null) {
                    TopicDetailAdapter.this.tailWebView.setVisibility(View.GONE);
                }
            } else {
                if (TopicDetailAdapter.this.tailWebView == null) {
                    TopicDetailAdapter.this.tailWebView = new ContentQcgWebView(mContext);
                    vgContentExtra.addView(TopicDetailAdapter.this.tailWebView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ));
                }
                TopicDetailAdapter.this.tailWebView.setVisibility(View.VISIBLE);
                TopicDetailAdapter.this.tailWebView.loadHtmlData(bean.tail_model);
            }
        }

        /**
         * Returns the body web view if one has been added, or null, for example while the topic
         * has never had HTML content.
         */
        public QcgWebView getContentWebView() {
            if (vgH5ContentParent.getChildCount() > 0 && vgH5ContentParent.getChildAt(0) instanceof QcgWebView) {
                return (QcgWebView) vgH5ContentParent.getChildAt(0);
            } else {
                return null;
            }
        }

        /**
         * Hides the base follow control and time, and shows time plus confirmation info in the
         * intro line instead. Time T with confirm_info C gives "T · C", and a null time with C
         * gives " · C".
         */
        @Override
        @NonNull
        protected void renderHeader(BaseTopicHolder holder) {
            super.renderHeader(holder);
            vgAuthorFollow.setVisibility(View.GONE);
            tvTopicTime.setVisibility(View.GONE);
            tvAuthorIntro.setVisibility(View.VISIBLE);
            String statim = bean.time == null ? "" : bean.time;
            if (!TextUtils.isEmpty(bean.confirm_info)) {
                statim = statim + " · " + bean.confirm_info;
            }
            tvAuthorIntro.setText(statim);
            updateDetailFollowState();
        }

        /**
         * Wires the detail follow button and shows it only while the user is not following. A tap
         * asks the holder event to set the opposite of the current state with follow_param. On
         * success, the bean's state is flipped locally and this method runs again, which hides the
         * button after following; errors go to mContext.showBlankToast.
         */
        public void updateDetailFollowState() {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBaseTopicHolderEvent == null) {
                        return;
                    }
                    mBaseTopicHolderEvent.onFollow(bean.follow_param, !bean.isFollowed(), new OperateListener() {
                        @Override
                        public void onSuccess(Object result) {
                            bean.revertFollow();
                            updateDetailFollowState();
                        }

                        @Override
                        public void onError(String error) {
                            mContext.showBlankToast(error);
                        }
                    });
                }
            };

            tvFollowDetail.setOnClickListener(onClickListener);

            boolean isFollow = bean.isFollowed();
            tvFollowDetail.setVisibility(isFollow ? View.GONE : View.VISIBLE);
        }

        /**
         * Runs the base rendering, then forces the bottom line visible and renders the coupon and
         * the attached product. renderAttachProduct reads the holder's bean rather than v.
         */
        @Override
        public void renderTopicItem(TopicDetailData v, int position, int listSize) {
            super.renderTopicItem(v, position, listSize);
            vBottomLine.setVisibility(View.VISIBLE);
            renderCoupon(v);
            renderAttachProduct();
        }

        /**
         * Calls a page script in both web views; for example, 18 becomes updateFontSize(18). Each
         * view is skipped when it is absent, and the pages must define updateFontSize for the call
         * to have an effect.
         */
        public void changeFontSize(int mCurFontSize) {
            if (getContentWebView() != null) {
                getContentWebView().evaluateJavascript("updateFontSize(" + mCurFontSize + ")", null);
            }
            if (tailWebView != null) {
                tailWebView.evaluateJavascript("updateFontSize(" + mCurFontSize + ")", null);
            }
        }

        /**
         * Top of the HTML container relative to its parent, in pixels.
         */
        public int getWebViewTopOffset() {
            return vgH5ContentParent.getTop();
        }
    }

    /**
     * Shows the copy/delete popup for a comment or reply. The PopupWindow and its layout are
     * created once. The click listeners are replaced on every call, so they act on the latest info
     * and position. Delete and its divider show only when isMine is true.
     */
    private void showEditPopup(View view, final TopicItemCompactData itemData, final CommentDetailInfo info, final int commentPos, boolean isMine, OperateListener listener) {
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.layout_topic_popup_edit, null);
            popupWindow = new PopupWindow(activity);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.setContentView(contentView);
            // A background drawable is set so the focusable popup can be dismissed by touching
            // outside it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }

        ViewGroup vgEdit = popupWindow.getContentView().findViewById(R.id.vg_edit);
        TextView tvDelete = popupWindow.getContentView().findViewById(R.id.tv_delete);
        TextView tvCopy = popupWindow.getContentView().findViewById(R.id.tv_copy);
        View vSplit = popupWindow.getContentView().findViewById(R.id.v_splite);
        if (isMine) {
            tvDelete.setVisibility(View.VISIBLE);
            vSplit.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
            vSplit.setVisibility(View.GONE);
        }
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyComment(info);
                ToastUtils.showSingleToast("复制成功");
                popupWindow.dismiss();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicListener != null) {
                    topicListener.onDeleteComment(itemData, info, commentPos, null);
                }
                popupWindow.dismiss();
            }
        });
        // Places the popup in window coordinates: x is half the screen width minus 20dp, and y is
        // the anchor's top minus 37dp, so it sits above the pressed text. On a 1080px-wide screen
        // where dip2px(20) is 60, x = 540 - 60 = 480.
        int viewLocation [] = new int[2];
        view.getLocationInWindow( viewLocation );
        int win_w = ScreenUtils.getScreenW( activity );
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT,
                win_w / 2 - ScreenUtils.dip2px(activity, 20),
                viewLocation[1] - ScreenUtils.dip2px(activity, 37)
        );
    }

    /**
     * Destroys both kept web views; call it when the host is being destroyed.
     */
    public void onContextDestory() {
        WebviewUtils.desotry(contentWebView);
        WebviewUtils.desotry(tailWebView);
    }

    /**
     * Re-reads the follow state into the topic row after it has changed elsewhere; does nothing
     * before row 0 has been created.
     */
    public void notifyDetailFollowStateChange() {
        if (topicHolder != null) {
            topicHolder.updateDetailFollowState();
        }
    }

    public void setmEventListener(Event mEventListener) {
        this.eventListener = mEventListener;
    }

    private void showUserInfo(GuideInfo user) {
        CommunityUserInfoDialog dialog = new CommunityUserInfoDialog(activity, user);
        dialog.show();
    }

    /**
     * Row count is just the topic when comments are hidden. Otherwise it is the topic, the header,
     * one row per comment, and one more row when bottom_data exists. For example, 3 comments with
     * bottom_data give 3 + 1 + 1 + 1 = 6, and a null list with no bottom_data gives 2.
     */
    @Override
    public int getItemCount() {
        if (!data.isShowComment()) {
            return 1;
        }
        int count = data.list == null ? 0 : data.list.size();
        return count + 1 + 1 + (data.bottom_data == null ? 0 : 1);
    }

    /**
     * Maps positions to types 0 topic, 2 header, 1 comment and 3 bottom bar, the same numbers
     * onCreateViewHolder switches on. With 6 rows and bottom_data, position 5 is type 3 and
     * positions 2 to 4 are comments; without bottom_data, every position after 1 is a comment.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == 1) {
            return 2;
        }
        if (data.bottom_data == null) {
            return 1;
        }
        if (position == getItemCount() - 1) {
            return 3;
        }
        return 1;
    }

    /**
     * Attach, detach and recycle events reach only the TopicHolder, which passes them to
     * BaseTopicHolder's handlers.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof TopicHolder) {
            ((TopicHolder) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof TopicHolder) {
            ((TopicHolder) holder).onViewDetachedFromWindow();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof TopicHolder) {
            ((TopicHolder) holder).onViewRecycled();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopicHolder) {
            TopicHolder topicHolder = (TopicHolder) holder;
            // A fresh holder event is set on every bind. Each forwarding callback reads
            // topicListener at call time, so a listener set after binding still takes effect.
            topicHolder.setHolderEvent(new BaseTopicHolder.BaseTopicHolderEvent<TopicDetailData>() {
                @Override
                public void onTopicLike(TopicDetailData itemData, boolean isLiked, int position, OperateListener listener) {
                    if (topicListener == null) {
                        return;
                    }
                    topicListener.onTopicLike(itemData, isLiked, position, listener);
                }

                @Override
                public void onStartComment(TopicDetailData itemData, CommentDetailInfo info, int position, OperateListener listener) {
                    if (topicListener == null) {
                        return;
                    }
                    topicListener.onStartComment(itemData, info, position, listener);
                }

                @Override
                public void showDeleteWindow(View v, TopicDetailData itemData, CommentDetailInfo info, boolean isMine, int commentPos, OperateListener listener) {

                }

                @Override
                public void onVoicePlay(TopicDetailData itemData, int position, OperateListener listener) {

                }

                @Override
                public void onCollectChange(TopicDetailData itemData, int position, int operate, SuccessOperateListener listener) {

                }

                @Override
                public void onFollow(Map<String, String> param, boolean follow, OperateListener listener) {
                    if (topicListener == null) {
                        return;
                    }
                    topicListener.onFollow(param, follow, listener);
                }

                @Override
                public void onImageClick(List<ImageInfo> imageList, int currentPos) {
                    if (topicListener == null) {
                        return;
                    }
                    topicListener.onImageClick(imageList, currentPos);
                }
            });
            // Row 0 is rendered with fixed position and list size 0.
            topicHolder.renderTopicItem(data, 0, 0);
        } else if (holder instanceof CommentHolder) {
            bindCommentHolder((CommentHolder) holder, position);
        } else if (holder instanceof CommentHeaderHolder) {
            bindHeaderHolder((CommentHeaderHolder) holder);
        } else if (holder instanceof CommentBottomHolder) {
            bindBottomHolder((CommentBottomHolder) holder, position);
        }
    }

    /**
     * Shows the points subscription entry with bottomData's text; a tap sends jifen_pay_info to
     * Event.onSubscribe. The view is hidden if bottom_data is null.
     */
    private void bindBottomHolder(CommentBottomHolder holder, int position) {
        if (data.bottom_data != null) {
            holder.vgSusbcribeJifen.setVisibility(View.VISIBLE);
            final CommentBottomData bottomData = data.bottom_data;
            holder.tvSubscribeTextJifen.setText(bottomData.jifen_text);
            holder.vgSusbcribeJifen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.onSubscribe(bottomData.jifen_pay_info, null);
                    }
                }
            });
        } else {
            holder.vgSusbcribeJifen.setVisibility(View.GONE);
        }
    }

    private void bindHeaderHolder(CommentHeaderHolder holder) {
        // The header reads num from the detail data itself.
        holder.renderCommentCount(data);
    }

    /**
     * Fills one comment row. The adapter position maps to list index position - 2 because rows 0
     * and 1 are the topic and the header, so position 2 is the first comment. Views are set on
     * both branches so a recycled holder keeps nothing from its previous comment.
     */
    private void bindCommentHolder(final CommentHolder holder, final int position) {
        final CommentDetailInfo info = data.list.get(position - 2);
        GuideInfo user = info.comment;
        if (user != null) {
            ImageUtils.loadImageByURL(holder.ivCommentAuthorIcon, user.avatar);
            // The name colour comes from the comment's color string, with the fm1_2_w80 colour
            // resource passed to ColorUtils as the fallback.
            int color = ColorUtils.parseColor(info.comment.color,
                    ResUtils.getColorResource(R.color.fm1_2_w80));
            holder.tvCommentAuthorName.setText(info.comment.name);
            holder.tvCommentAuthorName.setTextColor(color);

            // Same "time · confirm_info" format as the topic header.
            String publishTime = info.time == null ? "" : info.time;
            if (!TextUtils.isEmpty(info.comment.confirm_info)) {
                publishTime = publishTime + " · " + info.comment.confirm_info;
            }
            holder.tvCommentTime.setText(publishTime);

            // Authors with a V tag show the tag and open their page via switchByParam. Others show
            // a level icon and open the user info dialog, but only when isShowUserTips allows it.
            if (info.isShowVtag()) {
                holder.ivTag.setVisibility(View.VISIBLE);
                holder.ivLevel.setVisibility(View.GONE);

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchByParam(info.comment.param);
                    }
                };
                holder.ivCommentAuthorIcon.setOnClickListener(listener);
                holder.tvCommentAuthorName.setOnClickListener(listener);
            } else {
                holder.ivTag.setVisibility(View.GONE);
                holder.ivLevel.setVisibility(View.VISIBLE);

                holder.ivLevel.setBackgroundResource(IconUtils.getLvResource(info.comment.level));

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!info.isShowUserTips()) {
                            return;
                        }
                        showUserInfo(info.comment);
                    }
                };
                holder.ivCommentAuthorIcon.setOnClickListener(listener);
                holder.tvCommentAuthorName.setOnClickListener(listener);

            }

        } else {
            // Without author info the row is cleared and its author click handlers removed, since
            // the holder may still carry a previous comment's.
            holder.ivCommentAuthorIcon.setImageDrawable(null);
            holder.tvCommentAuthorName.setText("");
            holder.tvCommentTime.setText("");
            holder.ivTag.setVisibility(View.GONE);
            holder.ivLevel.setVisibility(View.GONE);
            holder.ivCommentAuthorIcon.setOnClickListener(null);
            holder.tvCommentAuthorName.setOnClickListener(null);
        }

        if (info.isToped()) {
            holder.ivTopIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivTopIcon.setVisibility(View.GONE);
        }
        // tvCommentComment displays reply_num and also starts a reply to this comment.
        holder.tvCommentComment.setText(info.reply_num);

        // Shared by the reply counter and the content group. Signed-out users go to login, and
        // when canComment is false, comment_prompt is shown instead of starting a comment.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                if (!data.canComment()) {
                    ToastUtils.showSingleToast(data.comment_prompt);
                    return;
                }
                if (topicListener != null) {
                    topicListener.onStartComment(data, info, position, null);
                }
            }
        };
        holder.tvCommentComment.setOnClickListener(clickListener);
        // A long press opens the edit popup anchored on the content text, and delete is offered
        // only when info.delete is 1. Returning true consumes the long press so no click follows
        // it.
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (topicListener != null) {
                    showEditPopup(holder.tvCommentContent, data, info,
                            position, info.delete == 1, null);
                }
                return true;
            }

        };

        holder.vgCommentContent.setOnClickListener(clickListener);
        holder.vgCommentContent.setOnLongClickListener(longClickListener);

        final TopicContentUtils.Event event = new TopicContentUtils.Event() {
            @Override
            public void onClick(Param param) {
                ActivitySwitchCenter.switchByParam(param);
            }

            @Override
            public void onStockClick(List<StockBase> stockList, int position) {
                ActivitySwitchCenter.switchToStock(stockList, position);
            }
        };

        // The content is built with no author prefix; links in it navigate by param or open the
        // stock pager through event.
        CharSequence text = TopicContentUtils.getText(activity, null, null, null, info.content, event);
        holder.tvCommentContent.setText(text);
        // The same CommunityLinkMethod instance serves as both movement method and touch listener.
        // The text view itself is made non-clickable, leaving the click and long-click listeners
        // to vgCommentContent.
        holder.tvCommentContent.setMovementMethod(com.dalberix.library.widget.CommunityLinkMethod.getInstance());
        holder.tvCommentContent.setOnTouchListener(com.dalberix.library.widget.CommunityLinkMethod.getInstance());
        holder.tvCommentContent.setFocusable(false);
        holder.tvCommentContent.setClickable(false);
        holder.tvCommentContent.setLongClickable(false);

        // Reply views are rebuilt from scratch on every bind because the holder may be recycled.
        holder.llCommentReplay.removeAllViews();

        List<CommentDetailInfo> infoList = info.reply_list;
        if (infoList == null || infoList.size() == 0) {
            holder.llCommentReplay.setVisibility(View.GONE);
        } else {
            holder.llCommentReplay.setVisibility(View.VISIBLE);
            int size = info.reply_list.size();
            // 3dp of extra line spacing, converted once for all replies.
            int lineSpace = ScreenUtils.dip2px(activity, 3);
            for (int i = 0; i < size; i ++) {
                final CommentDetailInfo replyInfo = info.reply_list.get(i);

                final TextView tvContent = new TextView(activity);
                tvContent.setTextSize(14);
                tvContent.setTextColor(ResUtils.getColorResource(R.color.fm1_2_w80));
                tvContent.setLineSpacing(lineSpace, 1f);

                View.OnClickListener commentClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a name shows the info dialog when isShowTips is set, and
                        // otherwise navigates by that user's param.
                        if (replyInfo.comment.isShowTips()) {
                            showUserInfo(replyInfo.comment);
                        } else {
                            ActivitySwitchCenter.switchByParam(replyInfo.comment.param);
                        }
                    }
                };
                View.OnClickListener replyClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (replyInfo.reply.isShowTips()) {
                            showUserInfo(replyInfo.reply);
                        } else {
                            ActivitySwitchCenter.switchByParam(replyInfo.reply.param);
                        }
                    }
                };

                // A reply with no target reads as commenter, then a full-width colon, then the
                // content. A reply aimed at another user puts 回复 and that user between them, with
                // the colon moved to the target. The extra fields are written onto the reply
                // objects themselves before the text is built.
                CharSequence replyText;
                if (replyInfo.reply == null) {
                    replyInfo.comment.extra = "：";
                    replyText = TopicContentUtils.getText(activity, replyInfo.comment, null, "", replyInfo.content, commentClickListener, null, event);
                } else {
                    replyInfo.comment.extra = "";
                    replyInfo.reply.extra = "：";
                    replyText = TopicContentUtils.getText(activity, replyInfo.comment, replyInfo.reply, "回复", replyInfo.content, commentClickListener, replyClickListener, event);
                }

                tvContent.setText(replyText);
                tvContent.setMovementMethod(com.dalberix.library.widget.CommunityLinkMethod.getInstance());
                tvContent.setOnTouchListener(com.dalberix.library.widget.CommunityLinkMethod.getInstance());
                tvContent.setClickable(false);
                tvContent.setFocusable(false);
                tvContent.setLongClickable(false);

                // Each reply sits in its own FrameLayout, which takes the click and the long
                // press. A click starts a reply to this reply under the same login and canComment
                // checks, and passes the parent comment's adapter position.
                FrameLayout frameLayout = new FrameLayout(activity);
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DxwApp.instance().isLogin()) {
                            ActivitySwitchCenter.switchToLogin();
                            return;
                        }
                        if (!data.canComment()) {
                            ToastUtils.showSingleToast(data.comment_prompt);
                            return;
                        }
                        if (topicListener != null) {
                            topicListener.onStartComment(data, replyInfo, position, null);
                        }
                    }
                });
                frameLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (topicListener != null) {
                            showEditPopup(tvContent, data, replyInfo, position, replyInfo.delete == 1, null);
                        }
                        return true;
                    }
                });
                frameLayout.addView(tvContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // 5dp gap below each reply.
                lp.bottomMargin = ScreenUtils.dip2px(activity, 5);
                holder.llCommentReplay.addView(frameLayout, lp);
            }
        }

        // The last comment hides its divider but keeps its space. For example, with 3 comments,
        // position 4 gives index 2, which equals size - 1.
        if (position - 2 == data.list.size() - 1) {
            holder.vBottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the layout for the view type returned by getItemViewType; type 0 also records the
     * holder in topicHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                view = View.inflate(activity, R.layout.adapter_topic_item, null);
                topicHolder = new TopicHolder(view, activity);
                return topicHolder;
            case 1:
                view = View.inflate(activity, R.layout.adapter_comment_item, null);
                holder = new CommentHolder(view);
                break;
            case 2:
                view = View.inflate(activity, R.layout.adapter_comment_header, null);
                holder = new CommentHeaderHolder(view);
                break;
            case 3:
                view = View.inflate(activity, R.layout.adapter_comment_bottom_item, null);
                holder = new CommentBottomHolder(view);
                break;
        }
        return holder;
    }


    public void pauseAudios() {

    }

    public void stopAudios() {

    }

    public void releaseAudios() {

    }

    /**
     * Swaps in new data and rebinds every row; an existing TopicHolder keeps its body web view and
     * loads the new HTML into it.
     */
    public void refreshData(TopicDetailData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Read when events happen, so it can be set before or after binding.
     */
    public void setTopicListener(SimpleTopicEventListener listener) {
        this.topicListener = listener;
    }

    public void setmShareListener(TopicShareWrap.Event mShareListener) {
        this.shareListener = mShareListener;
    }

}
