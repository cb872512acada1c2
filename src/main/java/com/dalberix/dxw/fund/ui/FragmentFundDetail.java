/*
 * Shows a single fund's detail page on top of FragmentFundBase. It supplies the page title, the
 * page-view path and FundModel's detail request, and it builds a TopHeader that setOtherPart fills
 * from data.info. The header shows the title with tag images, a clickable name and avatar, the
 * profit, and a clickable price and percent, each coloured from colour strings in the data.
 */
package com.dalberix.dxw.fund.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.fund.net.FundModel;
import com.dalberix.dxw.fund.ui.bean.FundDetailData;
import com.dalberix.dxw.fund.ui.bean.FundInfo;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.GlideImageUtils;

import io.reactivex.Observable;

import java.util.Map;

public class FragmentFundDetail extends FragmentFundBase<FundDetailData> {

    /**
     * This is set only in getTopHeader. setOtherPart depends on that having run first, or
     * topHeader would still be null.
     */
    private TopHeader topHeader;

    @Override
    protected String getTitle() {
        return "基金详情页";
    }

    @Override
    public String getPVUrl(){
        return "/jijin";
    }

    @Override
    protected View getTopHeader(ViewGroup parent) {
        // The header view is inflated once per call, and the new TopHeader replaces any earlier
        // one.
        topHeader = new TopHeader(parent);
        return topHeader.getRootView();
    }

    @Override
    protected Observable<ResBean<FundDetailData>> getData(Map<String, String> param) {
        return FundModel.getFundDetailData(param);
    }

    @Override
    protected void setOtherPart(FundDetailData data) {
        // The base part is applied before the header is bound.
        super.setOtherPart(data);
        topHeader.bindInfo(data.info);
    }

    @Override
    protected boolean isHideTabIfLess(){
        // Returning false keeps the tab bar even when there are fewer tabs than the base class
        // threshold.
        return false;
    }

    class TopHeader{

        private View rootView;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_profit)
        TextView tvProfit;

        @BindView(R.id.tv_profit_desc)
        TextView tvProfitDesc;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_percent)
        TextView tvPercent;

        @BindView(R.id.tv_price_desc)
        TextView tvPriceDesc;

        public TopHeader(ViewGroup parent) {
            // The layout is inflated without attaching, because buildContentView adds the returned
            // root view to the header container itself.
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fund_detail_top_header, parent, false);
            ButterKnife.bind(this, rootView);
        }

        public View getRootView(){
            return rootView;
        }

        public void bindInfo(final FundInfo info){
            // The plain title appears at once. Any tag images are appended later, after the
            // background load finishes.
            setTitleWithTags(tvTitle, info.title, info.tags);
            tvName.setText(info.name);
            GlideImageUtils.loadImage(getContext(), info.avatar, ivAvatar);
            // The name and the avatar share one listener that opens info.param.
            View.OnClickListener infoClickListener = new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(info.param);
                }
            };
            tvName.setOnClickListener(infoClickListener);
            ivAvatar.setOnClickListener(infoClickListener);

            tvProfit.setText(info.profit);
            // The profit colour comes from profit_color, while the price and percent below use
            // info.color.
            tvProfit.setTextColor(ColorUtils.parseColor(info.profit_color));
            tvProfitDesc.setText(info.profit_desc);

            // The price and the percent share one listener that opens info.price_param instead of
            // info.param.
            View.OnClickListener priceClickListener = new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(info.price_param);
                }
            };
            tvPrice.setText(info.price);
            tvPrice.setOnClickListener(priceClickListener);
            tvPercent.setText(info.percent);
            tvPercent.setOnClickListener(priceClickListener);
            tvPrice.setTextColor(ColorUtils.parseColor(info.color));
            tvPercent.setTextColor(ColorUtils.parseColor(info.color));
            tvPriceDesc.setText(info.price_desc);
        }
    }
}
