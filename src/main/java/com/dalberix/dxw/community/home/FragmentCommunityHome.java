/*
 * Builds the home screen of one community. It requests a topic list using the parameters in mPara,
 * shows a title bar and a scroll-out header, and fills the header from the returned
 * CommunityTopicListData. getHeaderView and getScrollOutView create the FloatTopWrap and
 * HeaderWrap wrappers. fillHeaderData and bindCommunityInfo dereference those wrappers, so both
 * inflate methods must run before data is filled. The header shows the paid-tier button, the
 * consult entry and a description with a "详情>>" link, and for types 7–10 a consult overlay is
 * added over vgParent. Pay and trial buttons open guide, login or trial flows; a successful trial
 * triggers a full refresh.
 */
package com.dalberix.dxw.community.home;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.wrap.CommunityTryUseWrap;
import com.dalberix.dxw.community.common.bean.BaseTopicListData;
import com.dalberix.dxw.community.common.bean.CommunityInfo;
import com.dalberix.dxw.community.common.bean.PayOptionInfo;
import com.dalberix.dxw.community.common.constant.NetParam;
import com.dalberix.dxw.community.common.utils.TopicEnterManager;
import com.dalberix.dxw.community.home.bean.CommunityTopicListData;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.SpanUtils;
import com.socks.library.KLog;

import io.reactivex.Observable;

abstract public class FragmentCommunityHome extends FragmentBaseCommunity<CommunityTopicListData> {
    /**
     * Assigned in getScrollOutView; null until then.
     */
    HeaderWrap headerWrap;
    /**
     * Assigned in getHeaderView; bindCommunityInfo writes the community name into it.
     */
    FloatTopWrap floatTopWrap;
    /**
     * Created on the first updateFloatView call where isVVip() is true, then reused so the overlay
     * is added to vgParent only once.
     */
    private FloatWrap floatWrap;

    /**
     * Holds the scroll-out header views. hide() uses INVISIBLE, so the header keeps its layout
     * space while empty, unlike FloatWrap.hide() which uses GONE.
     */
    class HeaderWrap {
        @BindView(R.id.iv_user_header)
        ImageView ivUserHeader;
        @BindView(R.id.vg_pay_status_super)
        ViewGroup vgPayStatusSuper;
        @BindView(R.id.tv_title_super)
        TextView tvTitleSuper;
        @BindView(R.id.tv_expired_date_super)
        TextView tvExpiredDateSuper;
        @BindView(R.id.tv_join_header_super)
        TextView tvJoinHeaderSuper;
        @BindView(R.id.tv_consult_stock)
        TextView tvConsultStock;
        @BindView(R.id.tv_community_desc)
        TextView tvCommunityDesc;
        private View rootView;

        public HeaderWrap(View rootView) {
            this.rootView = rootView;
            // Fills the @BindView fields through HeaderWrap_ViewBinding and throws if any id is
            // missing from rootView.
            ButterKnife.bind(this, rootView);
        }

        public void hide() {
            rootView.setVisibility(View.INVISIBLE);
        }

        public void show() {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    class FloatTopWrap {
        @BindView(R.id.iv_back)
        ImageView ivBack;
        @BindView(R.id.tv_center_text)
        TextView tvCenterText;

        public FloatTopWrap(View rootView) {
            ButterKnife.bind(this, rootView);
            // The back icon calls finish() on the object returned by getContext(), closing the
            // screen that hosts this fragment.
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().finish();
                }
            });
        }

        public void setTitle(String title) {
            tvCenterText.setText(title);
        }
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    @Override
    protected Observable<ResBean<CommunityTopicListData>> getData() {
        // mPara is the request parameter map. fillHeaderData later writes the community id into
        // it, so later requests carry that id.
        return HttpHelper.getInstance().getTopicListDataSync(mPara);
    }

    @Override
    protected View getHeaderView() {
        View rootView = View.inflate(getContext(), R.layout.layout_community_home_top, null);
        // The wrapper is created even when the bar is hidden, so bindCommunityInfo can still call
        // setTitle on it.
        floatTopWrap = new FloatTopWrap(rootView);
        if (isTitleHide()) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    protected View getScrollOutView() {
        View view = View.inflate(getContext(), R.layout.layout_community_home_header, null);
        headerWrap = new HeaderWrap(view);
        // The header starts hidden and is shown only at the end of fillHeaderData, so no empty
        // header appears before data arrives.
        headerWrap.hide();
        return view;
    }

    protected boolean isTitleHide() {
        return false;
    }

    protected boolean isSubPage() {
        return false;
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    protected boolean isSupportRefreshOnRusume() {
        return false;
    }

    @Override
    protected boolean isVVip() {
        // Reads the community type from the request parameters under the key "type".
        return isVVip(mPara.get("type"));
    }

    @Override
    protected boolean isVVip(String type) {
        // Null or empty gives false. Only the exact strings "7" to "10" return true, so "07" or "
        // 8" count as not VVip.
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        switch (type) {
            case "7":
            case "8":
            case "9":
            case "10":
                return true;
            default:
                return false;
        }
    }

    /**
     * Configures the action button in one of three states. If sign_name is set, the button shows
     * its text and routes to its param, then returns before tvTryUse is touched. If already
     * subscribed, it shows a renewal button that is red and clickable when canSubscribe(),
     * otherwise grey. If not subscribed, it shows a filled join button. The subscribe and join
     * buttons report "dingyue_vip_top" and open the pay guide with needGuideConfirm.
     */
    private void bindPayOption(final PayOptionInfo info, TextView tvTitle, TextView
            tvAction, TextView tvDate, TextView tvTryUse, final boolean needGuideConfirm) {
        tvTitle.setText(info.title);
        // A null or empty expiry time hides the date view instead of showing blank text.
        if (TextUtils.isEmpty(info.subscribe_expire_time)) {
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(info.subscribe_expire_time);
        }
        if (info.sign_name != null) {
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setText(info.sign_name.text);
            tvAction.setTextColor(ResUtils.getColorResource(R.color.color_f44336));
            tvAction.setBackgroundResource(R.drawable.bg_retancle_stroke_2_f44336_coner_5);
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(info.sign_name.param);
                }
            });
            // This return skips the trial section, so tvTryUse keeps whatever state an earlier
            // bind left.
            return;
        } else {
            if (info.isSubscribe()) {
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setText("续费");

                if (info.canSubscribe()) {
                    tvAction.setTextColor(ResUtils.getColorResource(R.color.color_f44336));
                    tvAction.setBackgroundResource(R.drawable.bg_retancle_stroke_2_f44336_coner_5);
                    tvAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.reportClickEvent("dingyue_vip_top");
                            showPayGuide(info.id, needGuideConfirm);
                        }
                    });
                } else {
                    tvAction.setTextColor(ResUtils.getColorResource(R.color.fa1_to_w40));
                    tvAction.setBackgroundResource(R.drawable.bg_retancle_coner_5_99);
                    // Clears a listener left by an earlier bind, because the same view is rebound
                    // on each refresh.
                    tvAction.setOnClickListener(null);
                }
            } else {
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setText("+ 加入");
                tvAction.setTextColor(ResUtils.getColorResource(R.color.white_bg));
                tvAction.setBackgroundResource(R.drawable.retangle_f44336_2_ff6622_coner_5);
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.reportClickEvent("dingyue_vip_top");
                        showPayGuide(info.id, needGuideConfirm);
                    }
                });
            }
        }

        // Callers may pass null to skip trial handling; fillHeaderData does so, so the header
        // never shows a trial button.
        if (tvTryUse == null) {
            return;
        }
        if (info.canTryUse()) {
            tvTryUse.setVisibility(View.VISIBLE);
            updateTryUseButton(info.isInTryUse(), tvTryUse);
        } else {
            tvTryUse.setVisibility(View.GONE);
        }
    }

    /**
     * When not in trial, shows a clickable "试用" button. A click first requires login, then starts
     * CommunityTryUseWrap with mPara. Success calls resetRefreshData, so the next bind sees
     * isInTryUse() and shows the disabled "试用中" state.
     */
    private void updateTryUseButton(boolean inTry, TextView tvTryUse) {
        if (!inTry) {
            tvTryUse.setText("试用");
            tvTryUse.setBackgroundResource(R.drawable.bg_retancle_stroke_2_f44336_coner_5);
            tvTryUse.setTextColor(ResUtils.getColorResource(R.color.color_f44336));
            tvTryUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DxwApp.instance().isLogin()) { // 提示登录
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    // mPara is passed as-is, so the trial request uses the same parameters as the
                    // topic list, including the community id added by fillHeaderData.
                    CommunityTryUseWrap wrap = new CommunityTryUseWrap(getContext(), mPara,
                            new CommunityTryUseWrap.ApplyListener() {
                                @Override
                                public void onContactCustom() {

                                }

                                @Override
                                public void onSuccess() {
                                    // 全部刷新
                                    resetRefreshData();
                                }

                                @Override
                                public void onFailed(String error) {
                                    // The failure text from the trial flow is shown directly as a
                                    // toast.
                                    showBlankToast(error);
                                }
                            });
                    wrap.start();
                }
            });
        } else {
            tvTryUse.setText("试用中");
            tvTryUse.setBackgroundResource(R.drawable.retangle_33f44336_coner_5);
            tvTryUse.setTextColor(ResUtils.getColorResource(R.color.color_f44336));
            // No listener while the trial is active, so repeated taps do nothing.
            tvTryUse.setOnClickListener(null);
        }
    }

    /**
     * Wraps the consult overlay. hide() uses GONE, so the hidden overlay takes no space and gets
     * no touches.
     */
    class FloatWrap {
        @BindView(R.id.vg_consult)
        ViewGroup vgConsult;
        View rootView;

        public FloatWrap(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        public void hide() {
            rootView.setVisibility(View.GONE);
        }

        public void show() {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the overlay to vgParent once, at full width and height, and shows it while isVVip()
     * holds; otherwise it only hides an overlay that already exists. The click listener is set
     * again on each call and replaces the previous one.
     */
    protected void updateFloatView(FrameLayout container) {
        if (isVVip()) {
            if (floatWrap == null) {
                final View floatView = View.inflate(getContext(), R.layout.layout_tougu_community_float_view, null);
                floatWrap = new FloatWrap(floatView);
                vgParent.addView(floatWrap.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            floatWrap.show();
            floatWrap.vgConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onConsult();
                }
            });
        } else {
            if (floatWrap != null) {
                floatWrap.hide();
            }
        }
    }

    /**
     * Sends users who are not logged in to login. Otherwise it navigates with
     * supreme_edition.wen_gu only when mData, quanzi_info and supreme_edition are all non-null,
     * and does nothing if any is missing.
     */
    protected void onConsult() {
        if (!DxwApp.instance().isLogin()) { // 提示登录
            ActivitySwitchCenter.switchToLogin();
            return;
        }
        BaseTopicListData data = mData;
        if (data != null && ((CommunityTopicListData) data).quanzi_info != null
                && ((CommunityTopicListData) data).quanzi_info.supreme_edition != null) {
            ActivitySwitchCenter.switchByParam(((CommunityTopicListData) data).quanzi_info.supreme_edition.wen_gu);
        }
    }

    @Override
    protected void fillHeaderData(CommunityTopicListData data) {
        if (data == null) {
            return;
        }

        if (data.quanzi_info != null) {
            // A null id is stored as "" so the key is always present in mPara, but
            // updateCommunityTime still receives the raw id, which may be null.
            String communityId = data.quanzi_info.id == null ? "" : data.quanzi_info.id;
            mPara.put(NetParam.KeyCommunityId, communityId);
            TopicEnterManager.updateCommunityTime(mContext, data.time, data.quanzi_info.id);
        }

        bindCommunityInfo(data.quanzi_info);

        // When quanzi_info is null, vgPayStatusSuper keeps the visibility from the previous bind.
        if(data.quanzi_info != null) {
            if (!data.quanzi_info.isFree()) {
                if (data.quanzi_info.isShowSuper()) {
                    headerWrap.vgPayStatusSuper.setVisibility(View.VISIBLE);
                    PayOptionInfo superInfo = data.quanzi_info.supreme_edition;
                    // Passes null for the trial view and true for needGuideConfirm, so the header
                    // tier shows no trial button and its pay guide asks for confirmation.
                    bindPayOption(superInfo, headerWrap.tvTitleSuper, headerWrap.tvJoinHeaderSuper,
                            headerWrap.tvExpiredDateSuper, null, true);
                    headerWrap.tvConsultStock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onConsult();
                        }
                    });
                } else {
                    headerWrap.vgPayStatusSuper.setVisibility(View.GONE);
                }
            } else {
                headerWrap.vgPayStatusSuper.setVisibility(View.GONE);
            }
        }
        // Rechecked on every fill, so a change of type in mPara shows or hides the overlay.
        updateFloatView(vgParent);

        // Shown last, after all header views hold the new data.
        headerWrap.show();
    }

    /**
     * Sets the title, avatar and intro. When info.param exists, it adds a coloured "详情>>" link
     * that opens param. The super tier limits the intro to two lines; other tiers show the full
     * text.
     */
    private void bindCommunityInfo(final CommunityInfo info) {
        if (info == null) {
            return;
        }
        // Removes any earlier two-line limit so the measurement below sees the whole intro.
        headerWrap.tvCommunityDesc.setMaxLines(Integer.MAX_VALUE);
        floatTopWrap.setTitle(info.name);
        ImageUtils.loadImageByURL(headerWrap.ivUserHeader, info.avatar);

        headerWrap.tvCommunityDesc.setText(info.intro);
        if (info.param == null) {
            if (info.isShowSuper()) {
                headerWrap.tvCommunityDesc.setMaxLines(2);
            } else {
                headerWrap.tvCommunityDesc.setMaxLines(Integer.MAX_VALUE);
            }
            return;
        }

        // The width comes from the last layout pass. Measuring again at exactly that width with
        // unbounded height rebuilds getLayout() for the full intro before the line counts are
        // read.
        float descWidth = headerWrap.tvCommunityDesc.getMeasuredWidth();
        KLog.i("desc width:" + descWidth);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) descWidth, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        headerWrap.tvCommunityDesc.measure(widthMeasureSpec, heightMeasureSpec);

        if (!info.isShowSuper()) {
            String ellipsize = "详情>>";
            float ellipsizeWidth = headerWrap.tvCommunityDesc.getPaint().measureText(ellipsize);
            Layout layout = headerWrap.tvCommunityDesc.getLayout();
            // extra is the free space on the last line. For example, width 600 with the last line
            // ending at 520 gives 80; if "详情>>" measures 100, the link moves to a new line.
            int extra = (int) (descWidth - layout.getLineRight(layout.getLineCount() - 1));
            if (extra < ellipsizeWidth) { // 换行
                ellipsize = "\n" + ellipsize;
            }
            String desc = info.intro;
            headerWrap.tvCommunityDesc.setText(SpanUtils.rightColor(desc, ellipsize, ResUtils.getColorResource(R.color
                    .c_3f51b5_4b63f7)));
            headerWrap.tvCommunityDesc.setMaxLines(Integer.MAX_VALUE);
        } else {
            String ellipsize = "详情>>";
            float ellipsizeWidth = headerWrap.tvCommunityDesc.getPaint().measureText(ellipsize);
            Layout layout = headerWrap.tvCommunityDesc.getLayout();
            int extra = (int) (descWidth - layout.getLineRight(layout.getLineCount() - 1));
            String desc = info.intro;

            // One line uses the same rule as above. Exactly two lines with room for the link keep
            // the full text inline. Three or more lines, or two lines without room, truncate the
            // intro. For example, two lines with extra 120 and a link width of 100 stay unchanged,
            // while three lines always truncate.
            if (layout.getLineCount() == 1) {
                if (extra < ellipsizeWidth) { // 换行
                    ellipsize = "\n" + ellipsize;
                }
            } else if (layout.getLineCount() != 2 || extra < ellipsizeWidth) {
                // 截断到两行内，留出"详情>>"的位置
                try {
                    // Keeps the intro up to the end of the second line minus 9 characters; if the
                    // second line ends at offset 60, chars 0–50 plus "..." remain. If substring
                    // throws, the full intro is kept.
                    desc = info.intro.substring(0, layout.getLineEnd(1) - 9) + "...";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Truncation can leave a short last line, but the newline rule is applied only in the
            // one-line case; setMaxLines(2) then limits what is shown.
            headerWrap.tvCommunityDesc.setText(SpanUtils.rightColor(desc, ellipsize, ResUtils.getColorResource(R.color
                    .c_3f51b5_4b63f7)));
            headerWrap.tvCommunityDesc.setMaxLines(2);
        }
        // The whole description view is clickable, not just the "详情>>" part.
        headerWrap.tvCommunityDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(info.param);
            }
        });
    }
}
