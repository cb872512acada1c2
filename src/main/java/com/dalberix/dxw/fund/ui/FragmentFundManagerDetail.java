/*
 * Shows a fund manager's page: it fetches FundManagerData through FundModel and builds a header
 * with the manager's avatar, name with tags, a row of key-value figures, a power badge and a
 * collapsible introduction. getTopHeader must run before setOtherPart, since only it creates the
 * TopHeader that setOtherPart binds. The intro is measured at full height to decide whether it
 * gets a toggle arrow.
 */
package com.dalberix.dxw.fund.ui;

import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.fund.net.FundModel;
import com.dalberix.dxw.fund.ui.adapter.ManagerInfoAdapter;
import com.dalberix.dxw.fund.ui.bean.FundManagerData;
import com.dalberix.dxw.fund.ui.bean.ManagerInfo;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.Map;

public class FragmentFundManagerDetail extends FragmentFundBase<FundManagerData> {
    private TopHeader topHeader;

    @Override
    protected Observable<ResBean<FundManagerData>> getData(Map<String, String> para) {
        return FundModel.getFundManagerData(para);
    }

    @Override
    public String getPVUrl() {
        return "/jjjl";
    }

    @Override
    protected String getTitle() {
        return "基金经理";
    }

    @Override
    protected View getTopHeader(ViewGroup parent) {
        topHeader = new TopHeader(parent);
        return topHeader.getRootView();
    }

    @Override
    protected void setOtherPart(FundManagerData data) {
        super.setOtherPart(data);
        // topHeader is assigned only in getTopHeader, so if data arrives before that has run, this
        // line throws a NullPointerException.
        topHeader.bindData(data.info);
    }

    class TopHeader {
        private View rootView;

        public TopHeader(ViewGroup parent) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fund_manager_top_header, parent, false);
            ButterKnife.bind(this, rootView);
        }

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_infos)
        ListLinearLayout llInfos;
        @BindView(R.id.iv_power)
        ImageView ivPower;
        @BindView(R.id.tv_power)
        TextView tvPower;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.iv_arrow_intro)
        ImageView ivArrowIntro;

        /**
         * Power level 1 gets the ic_power_1 icon and dark-orange text; any other value, including
         * 0 or 2, falls to the second style with white text.
         */
        private void setPower(int powerLevel, String powerText) {
            if (powerLevel == 1) {
                ivPower.setImageResource(R.drawable.ic_power_1);
                tvPower.setBackgroundResource(R.drawable.rectangle_ffe2a2_2_fcb13a);
                tvPower.setTextColor(ColorUtils.parseColor("#b95500"));
            } else {
                ivPower.setImageResource(R.drawable.ic_power_2);
                tvPower.setBackgroundResource(R.drawable.rectangle_9f76ef_2_4a3ce5);
                tvPower.setTextColor(ColorUtils.parseColor("#ffffff"));
            }
            tvPower.setText(powerText);
        }

        private boolean expanded;

        /**
         * Collapsed shows two lines, the same count bindData uses as its overflow threshold, so an
         * intro is cut only when an arrow is shown.
         */
        private void setIntroExpanded(boolean expanded) {
            if (!expanded) {
                tvIntro.setMaxLines(2);
                ivArrowIntro.setImageResource(R.drawable.ic_arrow_down_10);
            } else {
                tvIntro.setMaxLines(Integer.MAX_VALUE);
                ivArrowIntro.setImageResource(R.drawable.ic_arrow_up_10);
            }
            this.expanded = expanded;
        }

        public View getRootView() {
            return rootView;
        }

        public void bindData(ManagerInfo data) {
            // Rebinding resets the intro's arrow visibility and click handlers; an overflowing
            // intro keeps its expanded state, with the matching line limit and arrow.
            GlideImageUtils.loadImage(getContext(), data.avatar, ivAvatar);

            setTitleWithTags(tvName, data.name, data.tags);

            llInfos.setOrientation(LinearLayout.HORIZONTAL);
            llInfos.setmEventListener(new ListLinearLayout.Event() {
                @Override
                public void onAddView(View view, LinearLayout.LayoutParams params, int position) {
                    // A zero width with weight 1 splits the row evenly: with three info items,
                    // each takes a third of the width.
                    params.width = 0;
                    params.weight = 1;
                }
            });
            llInfos.setAdapter(new ManagerInfoAdapter(getContext(), data.info_list));

            setPower(data.power_level, data.power);

            tvIntro.setText(data.intro);
            // The limit is lifted before measuring so the layout reports the intro's full line
            // count, not one capped by an earlier collapse.
            tvIntro.setMaxLines(Integer.MAX_VALUE);
            // Screen width less 48dp of margins; on a 1080px screen at density 3 that is 1080 -
            // 144 = 936px.
            int w = ScreenUtils.getScreenW(mContext) - ScreenUtils.dip2px(mContext, 16 * 3);
            // Height is measured AT_MOST a very large bound, so text wraps only by width and every
            // line is laid out.
            tvIntro.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
            Layout layout = tvIntro.getLayout();
            boolean overflow = layout != null && layout.getLineCount() > 2;
            if (overflow) {
                setIntroExpanded(expanded);
                ivArrowIntro.setVisibility(View.VISIBLE);
            } else {
                tvIntro.setMaxLines(Integer.MAX_VALUE);
                ivArrowIntro.setVisibility(View.GONE);
            }

            ivArrowIntro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow forwards its tap to the intro so both share one toggle handler.
                    tvIntro.performClick();
                }
            });

            tvIntro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Short intros ignore taps, so they are never collapsed to two lines.
                    if(!overflow) {
                        return;
                    }
                    setIntroExpanded(!expanded);
                }
            });
        }
    }
}
