/*
 * Builds the header of an author page and fills it from one AuthorAndTopicListData. The
 * constructor inflates the layout and binds the view fields. setData then shows or hides each
 * section, routes clicks to ActivitySwitchCenter, and measures the brief to decide whether it can
 * fold. The data object is shared state: the follow, push and unblock handlers send requests, and
 * on success their callbacks flip flags on that object and call bindFollowState, bindPushState or
 * bindBlockState again. Pay events from the subscribe group go to the Event given to
 * setmEventListener.
 */
package com.dalberix.dxw.community.author.wrap;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.EventBlockAuthorStateChange;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.wrap.SubscribeGroupWrap;
import com.dalberix.dxw.community.author.bean.AuthorAndTopicListData;
import com.dalberix.dxw.community.author.bean.LiveRemindData;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.Map;

public class HeaderWrap {
    private BaseActivity activity;
    /**
     * The caller's request map. setPushSetting writes option_key and option_value into this same
     * map, so those keys stay in it between requests.
     */
    private Map<String, String> params;
    private View rootView;
    @BindView(R.id.v_top_line)
    View vTopLine;
    @BindView(R.id.vg_center_banner)
    ViewGroup vgCenterBanner;
    @BindView(R.id.vg_banner_container)
    ViewGroup vgBannerContainer;
    @BindView(R.id.vg_coupon)
    ViewGroup vgCoupon;
    @BindView(R.id.vg_remind)
    ViewGroup vgRemind;
    @BindView(R.id.vg_read)
    ViewGroup vgRead;
    @BindView(R.id.vg_live_remind)
    ViewGroup vgLiveRemind;

    @BindView(R.id.iv_author_avatar_bg)
    ImageView ivAuthorAvatarBg;
    @BindView(R.id.iv_author_avatar)
    ImageView ivAuthorAvatar;
    @BindView(R.id.iv_living)
    ImageView ivLiving;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.ll_author_tags)
    LinearLayout llAuthorTags;
    @BindView(R.id.vg_follwed)
    ViewGroup vgFollowed;//已关注
    @BindView(R.id.vg_follow)
    ViewGroup vgFollow;//关注按钮

    @BindView(R.id.tv_author_confirm)
    TextView tvAuthorConfirm;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;//内容数个数
    @BindView(R.id.tv_funs_num)
    TextView tvFunsNum;//粉丝个数
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;//获赞个数
    @BindView(R.id.tv_push_state)
    TextView tvPushState;//推送状态
    @BindView(R.id.iv_team)
    ImageView ivTeam;

    @BindView(R.id.vg_follow_status)
    ViewGroup vgFollowStatus;
    @BindView(R.id.tv_unblock)
    TextView tvUnBlock;//被屏蔽
    @BindView(R.id.vg_block)
    ViewGroup vgBlock;

    @BindView(R.id.vg_express_parent)
    ViewGroup vgExpressParent;
    @BindView(R.id.tv_video_intro)
    TextView tvVideoIntro;
    @BindView(R.id.vg_team)
    ViewGroup vgTeam;
    @BindView(R.id.vg_author_brief)
    ViewGroup vgAuthorBrief;
    @BindView(R.id.tv_author_brief)
    TextView tvAuthorBrief;// 简介
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * The last value given to setData. Click handlers read it through HeaderWrap.this when the
     * click happens, so they act on the newest data.
     */
    private AuthorAndTopicListData data;
    /**
     * Starts true when the brief is first folded to two lines and is flipped by each click, so
     * afterwards it tracks the folded state.
     */
    private boolean briefCollapsible = false;
    private Event eventListener;
    /**
     * Created on the first setData that has live_remind and reused afterwards; readWrap is handled
     * the same way for read_tips.
     */
    private LiveRemindWrap liveRemindWrap;
    SubscribeGroupWrap subscribeGroupWrap;
    private ReadWrap readWrap;

    /**
     * Binds one live-remind row. The info type picks a matching background and tag icon, and a
     * click on the row opens data.param.
     */
    class LiveRemindWrap {
        private View view;
        @BindView(R.id.vg_content)
        ViewGroup vgContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_content)
        TextView tvContent;

        /**
         * backgrounds and tagIcons are parallel arrays indexed by info_type - 1, so both must keep
         * the same length.
         */
        private int[] backgrounds = {
                R.drawable.rectangle_ffffff_2_ffe8c4_stroke_1_ffb33b_corner_7px,
                R.drawable.rectangle_ffffff_2_ffc6c6_stroke_1_ff9898_corner_7px,
                R.drawable.rectangle_ffffff_2_c3d9ff_stroke_1_669ffd_corner_7px};
        private int[] tagIcons = {
                R.drawable.ic_living_state_2,
                R.drawable.ic_living_state_1,
                R.drawable.ic_living_state_3};

        public LiveRemindWrap(ViewGroup root) {
            view = root;
            ButterKnife.bind(this, root);
        }

        public void bind(LiveRemindData data) {
            int type = data.info_type;
            int bgRes = 0, iconRes = 0;
            // Only types 1 to 3 are valid; for example, type 2 takes index 1 of each array. Any
            // other type leaves both resources at 0, which clears the background and the tag
            // image.
            if (type >= 1 && type <= backgrounds.length) {
                bgRes = backgrounds[type - 1];
                iconRes = tagIcons[type - 1];
            }
            vgContent.setBackgroundResource(bgRes);

            ivTag.setImageResource(iconRes);
            GlideImageUtils.loadImageNoOption(activity, ivIcon, data.tag);
            tvContent.setText(SpanUtils.htmlToText(data.title));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(data.param);
                }
            });
        }
    }

    /**
     * Binds the read-tip row: its text, plus a click that opens the tip's param. It looks its text
     * view up with findViewById instead of calling ButterKnife.bind.
     */
    class ReadWrap{
        private View view;

        @BindView(R.id.tv_read_text)
        TextView tvReadText;

        public ReadWrap(View root) {
            view = root;
            tvReadText = view.findViewById(R.id.tv_read_text);
        }

        public void bind(final TextParam textParam) {
            tvReadText.setText(textParam.text);
            view.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    ActivitySwitchCenter.switchByParam(textParam.param);
                }
            });
        }
    }

    /**
     * Receives the SubscribeInfo of a pay action raised by the subscribe group wired in setData.
     */
    public interface Event {
        void onPay(SubscribeInfo subInfo);
    }

    public HeaderWrap(BaseActivity a, Map<String, String> params) {
        this.activity = a;
        this.params = params;
        rootView = View.inflate(getActivity(), R.layout.layout_community_author_header, null);
        ButterKnife.bind(HeaderWrap.this, rootView);
    }

    /**
     * Posts the unblock request and turns the ResBean success flag into listener.onSuccess(null),
     * or into onError with the server message.
     */
    private void cancelBlock(Map<String, String> param, final OperateListener listener) {
        HttpHelper.getInstance().postUserShieldAuthorCancel(param, new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onSuccess(ResBean listBaseWrap) {
                if (listBaseWrap.isSuccess()) {
                    listener.onSuccess(null);
                } else {
                    listener.onError(listBaseWrap.getMsg());
                }
            }
        });
    }

    /**
     * Requires setData to have stored non-null data, because option_key is read from it; a null
     * option_key is sent as an empty string. pushIsOpen true sends option_value "0" and false
     * sends "2". PushStateClickListener passes the negation of the current state.
     */
    final void setPushSetting(boolean pushIsOpen, final OperateListener listener) {
        params.put("option_key",
                data.option_key == null ? "" : data.option_key);
        params.put("option_value", pushIsOpen ? "0" : "2");

        HttpHelper.getInstance().changePushSetting(params,
                new BaseSubscriber<ResBean>(activity, false) {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResBean listBaseWrap) {
                        if (!listBaseWrap.isSuccess()) {
                            listener.onError(listBaseWrap.getMsg());
                            return;
                        }
                        listener.onSuccess(null);
                    }
                });
    }

    private BaseActivity getActivity() {
        return activity;
    }

    /**
     * Shows the block bar only for blocked authors and sends its unblock text to cancelBlock. A
     * successful unblock clears the flag, redraws block, follow and push state from the same
     * object, and posts EventBlockAuthorStateChange on the bus.
     */
    private void bindBlockState(final AuthorAndTopicListData a) {
        // The bar's own click listener is cleared on every bind; only tvUnBlock reacts to clicks.
        vgBlock.setOnClickListener(null);
        if (a.isBlock()) {
            vgBlock.setVisibility(View.VISIBLE);
            final OperateListener unblockListener = new OperateListener() {
                @Override
                public void onSuccess(Object data) {
                    a.setBlocked(false);
                    // After setBlocked(false), this recursive call takes the else branch and hides
                    // the bar.
                    bindBlockState(a);
                    bindFollowState(a);
                    bindPushState(a);
                    BusProvider.getInstance().post(new EventBlockAuthorStateChange());
                }

                @Override
                public void onError(String info) {
                    ToastUtils.showSingleToast(info);
                }
            };
            tvUnBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelBlock(a.follow_param, unblockListener);
                }
            });
        } else {
            vgBlock.setVisibility(View.GONE);
        }
    }

    /**
     * true folds the brief to two lines with a down arrow; false lifts the line limit and shows an
     * up arrow.
     */
    private void setBriefCollapsed(boolean isCollapsed) {
        if (isCollapsed) {
            tvAuthorBrief.setMaxLines(2);
            ivArrow.setImageResource(R.drawable.ic_arrow_down_gray);
        } else {
            tvAuthorBrief.setMaxLines(Integer.MAX_VALUE);
            ivArrow.setImageResource(R.drawable.ic_arrow_up_gray);
        }
    }

    /**
     * For a blocked author both buttons hide and the fan count is left as it was. Otherwise
     * exactly one of follow and followed shows, and both get one new listener tied to this data
     * object.
     */
    final void bindFollowState(AuthorAndTopicListData data) {
        if (data.isBlock()) {
            vgFollow.setVisibility(View.GONE);
            vgFollowed.setVisibility(View.GONE);
            return;
        }
        tvFunsNum.setText(SpanUtils.rightSize(formatNumber(data.fans_num),
                "粉丝", 0.8f));
        if (data.isFollowed()) {
            vgFollow.setVisibility(View.GONE);
            vgFollowed.setVisibility(View.VISIBLE);
        } else {
            vgFollow.setVisibility(View.VISIBLE);
            vgFollowed.setVisibility(View.GONE);
        }
        FollowClickListener followClickListener = new FollowClickListener(this, data);
        vgFollow.setOnClickListener(followClickListener);
        vgFollowed.setOnClickListener(followClickListener);
    }

    private void bindLikeNum(AuthorAndTopicListData data) {
        if (data == null) {
            return;
        }
        tvLikeNum.setText(SpanUtils.rightSize(formatNumber(data.like_num),
                "获赞", 0.8f));
    }

    /**
     * The push toggle shows only for an author who is followed and not blocked. Its text and top
     * icon follow isPushOpen, and each call binds a new listener to the current data.
     */
    final void bindPushState(AuthorAndTopicListData data) {
        if (data.isBlock() || !data.isFollowed()) {
            tvPushState.setVisibility(View.GONE);
        } else {
            tvPushState.setVisibility(View.VISIBLE);
            if (data.isPushOpen()) {
                tvPushState.setText("推送打开");
                tvPushState.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_push_state_open, 0, 0);
            } else {
                tvPushState.setText("推送关闭");
                tvPushState.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_push_state_close, 0, 0);
            }

            PushStateClickListener listener = new PushStateClickListener(this, data);
            tvPushState.setOnClickListener(listener);
        }
    }

    /**
     * Counts under 10000 print unchanged. Larger ones are divided by 10000 and shown with one
     * decimal and the 万 suffix: 12345 gives 1.2万 and 19999 rounds to 2.0万. String.format uses the
     * default locale, so the decimal separator can differ.
     */
    public String formatNumber(int num) {
        if (num < 10000) {
            return num + "";
        } else {
            return String.format("%.1f", num / 10000f) + "万";
        }
    }

    public ViewGroup getVgExpressParent() {
        return vgExpressParent;
    }

    public View getView() {
        return rootView;
    }

    public void hideView() {
        rootView.setVisibility(View.GONE);
    }

    public void invisibleView() {
        rootView.setVisibility(View.INVISIBLE);
    }

    /**
     * Stores the data and redraws every section; a null value is stored but leaves the views
     * untouched. The sections run in this order: live remind and read tips, subscribe group and
     * banner, avatar and counters, tags, team, video intro, brief, then follow, block and push.
     */
    public void setData(AuthorAndTopicListData data) {
        this.data = data;
        if (data == null) {
            return;
        }
        // hided stays true only when neither the live-remind row nor the read-tips row is shown.
        // It later decides the banner padding and the top line.
        boolean hided = true;

        if(data.live_remind == null ){
            vgLiveRemind.setVisibility(View.GONE);
        }else{
            hided = false;
            vgLiveRemind.setVisibility(View.VISIBLE);
            if(liveRemindWrap == null){
                liveRemindWrap = new LiveRemindWrap(vgLiveRemind);
            }
            liveRemindWrap.bind(this.data.live_remind);
        }

        if(this.data.read_tips == null){
            vgRead.setVisibility(View.GONE);
        }else {
            hided = false;

            vgRead.setVisibility(View.VISIBLE);

            if(readWrap == null){
                readWrap = new ReadWrap(vgRead);
            }
            readWrap.bind(this.data.read_tips);
        }

        // The subscribe group is built once over the three containers and refilled on each call.
        // Its listener is replaced every time and checks eventListener only when the event fires.
        if(subscribeGroupWrap == null){
            subscribeGroupWrap = new SubscribeGroupWrap(getActivity(),vgCoupon,vgBannerContainer,vgRemind);
        }
        subscribeGroupWrap.setData(this.data.coupon_copy, this.data.remind, this.data.xufei_tips, "");
        subscribeGroupWrap.setmEventListener(new SubscribeGroupWrap.Event() {
            @Override
            public void onSubscribe(SubscribeInfo subscribeInfo) {
                if(eventListener != null){
                    eventListener.onPay(subscribeInfo);
                }
            }
        });

        boolean bannerShown;
        // The center banner hides only when coupon_copy, remind, xufei_tips and text_cycle are all
        // null or empty.
        if (this.data.coupon_copy == null
                && (this.data.remind == null || this.data.remind.size() == 0)
                && this.data.xufei_tips == null
                && (this.data.text_cycle == null || this.data.text_cycle.size() == 0)) {
            vgCenterBanner.setVisibility(View.GONE);
            bannerShown = false;
        } else {
            vgCenterBanner.setVisibility(View.VISIBLE);
            // The bottom padding is 5dp when both rows above are hidden and 0 otherwise.
            vgCenterBanner.setPadding(vgCenterBanner.getPaddingLeft(), vgCenterBanner.getPaddingTop(), vgCenterBanner.getPaddingRight(),
                ScreenUtils.dip2px(activity, hided ? 5   : 0));
            bannerShown = true;
        }

        // The top line hides only when the banner is hidden and a remind or read row is shown.
        // With the banner hidden and both rows hidden, the line stays visible.
        vTopLine.setVisibility(!bannerShown && !hided ?  View.GONE : View.VISIBLE );

        // A living author gets ic_living_gif_1 behind the avatar and the living indicator instead
        // of the tag. Otherwise the background bitmap is cleared, so an earlier image does not
        // remain.
        if (data.isLiving()) {
            ivTag.setVisibility(View.GONE);
            GlideImageUtils.loadImageNoOption(getActivity(), ivAuthorAvatarBg, R.drawable.ic_living_gif_1);
            ivLiving.setVisibility(View.VISIBLE);
        } else {
            ivLiving.setVisibility(View.GONE);
            ivAuthorAvatarBg.setImageBitmap(null);
            ivTag.setVisibility(data.isShowVTag() ? View.VISIBLE : View.GONE);
        }

        // An empty head_img skips loading, so any image already in ivHead stays.
        if(!TextUtils.isEmpty(data.head_img)){
            ImageUtils.loadImageByURL(ivHead,data.head_img);
        }

        ImageUtils.loadImageByURL(ivAuthorAvatar, data.avatar);
        ivAuthorAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySwitchCenter.switchByParam(HeaderWrap.this.data.avatar_param);
            }
        });
        tvContentNum.setText(SpanUtils.rightSize(data.article_num, "内容", 0.8f));
        tvFunsNum.setText(SpanUtils.rightSize(formatNumber(data.fans_num), "粉丝", 0.8f));
        // When read_num is set, the third counter shows it with the 阅读数 label instead of the like
        // count.
        if (!TextUtils.isEmpty(data.read_num)) {
            tvLikeNum.setText(SpanUtils.rightSize(data.read_num, "阅读数", 0.8f));
        } else {
            bindLikeNum(data);
        }
        tvAuthorName.setText(data.name);

        // Old tag views are removed first, so repeated setData calls do not stack tags.
        llAuthorTags.removeAllViews();
        if (data.tag_list != null) {
            String[] tags = data.tag_list.toArray(new String[0]);
            // The adapter only inflates one item view per tag, with the text set in tv_text. Each
            // view is added with a 5dp right margin.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    R.layout.adapter_author_tag_item, R.id.tv_text, tags);
            int rightMargin = ScreenUtils.dip2px(getActivity(), 5);
            for (int i = 0; i < adapter.getCount(); i++) {
                View item = adapter.getView(i, null, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = rightMargin;
                llAuthorTags.addView(item, params);
            }
        }

        if (data.team_info == null) {
            vgTeam.setVisibility(View.GONE);
        } else {
            vgTeam.setVisibility(View.VISIBLE);
            GlideImageUtils.loadImage(activity, data.team_info.img_url, ivTeam);
            vgTeam.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View view) {
                    ActivitySwitchCenter.switchByParam(HeaderWrap.this.data.team_info.param);
                }
            });
        }

        tvVideoIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(HeaderWrap.this.data.video_intro);
                getActivity().reportClickEvent("zhuye_video_btn");
            }
        });
        tvVideoIntro.setVisibility(data.video_intro == null ? View.GONE : View.VISIBLE);

        tvAuthorConfirm.setText(SpanUtils.htmlToText(data.confirm_info));
        // The line limit is lifted before measuring, so the line count reflects the full brief and
        // not an earlier folded state.
        tvAuthorBrief.setMaxLines(Integer.MAX_VALUE);
        tvAuthorBrief.setText(data.intro);

        // 确定简介是否可折叠
        int specModeH = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

        // The brief is measured at the width it will get: screen width less 40dp, less the intro
        // button's width and side margins when the button is visible. The height spec above uses
        // Integer.MAX_VALUE >> 2 so that the size fits the MeasureSpec size bits. Example: 1080 px
        // minus 120 px for the 40dp, minus a 200 px button with two 10 px margins, leaves 740 px.
        int minus = ScreenUtils.getScreenW(getActivity()) - ScreenUtils.dip2px(getActivity(), 40);
        if(tvVideoIntro.getVisibility() != View.GONE ){
            minus -= tvVideoIntro.getLayoutParams().width;
            if(tvVideoIntro.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
                minus -= ((ViewGroup.MarginLayoutParams)tvVideoIntro.getLayoutParams()).rightMargin;
                minus -= ((ViewGroup.MarginLayoutParams)tvVideoIntro.getLayoutParams()).leftMargin;
            }
        }
        int specModeW = View.MeasureSpec.makeMeasureSpec(minus, View.MeasureSpec.EXACTLY);
        tvAuthorBrief.measure(specModeW, specModeH);

        if(vgAuthorBrief.getLayoutParams() instanceof  LinearLayout.LayoutParams){
            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams)vgAuthorBrief.getLayoutParams());
            // After the measure, a brief that fits on one line is centered in its row; longer
            // briefs align to the top.
            layoutParams.gravity = tvAuthorBrief.getLayout().getLineCount() == 1 ? Gravity.CENTER : Gravity.TOP;
        }

        int briefLineCount = tvAuthorBrief.getLayout().getLineCount();
        // Two lines or fewer need no folding. From three lines up, the brief starts folded and the
        // arrow is shown.
        if (briefLineCount <= 2) {
            ivArrow.setVisibility(View.GONE);
            briefCollapsible = false;
        } else {
            briefCollapsible = true;
            ivArrow.setVisibility(View.VISIBLE);
            setBriefCollapsed(true);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag still holds the old state here: the first click passes false and
                    // unfolds, then the flag turns false, so the next click folds again.
                    setBriefCollapsed(!briefCollapsible);
                    briefCollapsible = !briefCollapsible;
                }
            };
            ivArrow.setOnClickListener(listener);
            tvAuthorBrief.setOnClickListener(listener);
        }

        // On the author's own page the whole follow-status group hides, and no follow, block or
        // push handlers are bound.
        if (data.isAuthorSelf()) {
            vgFollowStatus.setVisibility(View.GONE);
        } else {
            bindFollowState(data);
            bindBlockState(data);
            bindPushState(data);
        }
    }

    /**
     * The listener is read only when a subscribe event fires, so it can be set before or after
     * setData.
     */
    public void setmEventListener(Event mEventListener) {
        this.eventListener = mEventListener;
    }

    public void showView() {
        rootView.setVisibility(View.VISIBLE);
    }
}
