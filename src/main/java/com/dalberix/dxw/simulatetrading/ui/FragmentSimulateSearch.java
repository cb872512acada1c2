/*
 * Hosts three tabs (deal, weito, fund) whose pages are other fragments. It wires them into
 * FragmentTabParent through two maps: one from path to tab view, and one from tab view to fragment
 * class, with "/deal" as the default. When the fund page is set up, it receives the TradeEvent
 * supplied through setmEventListener. The selected tab gets a red rectangle background with white
 * text, and unselected tabs get a transparent background with the assist text colour.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabParent;
import com.dalberix.dxw.simulatetrading.listeners.TradeEvent;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.DrawableUtils;

import java.util.Map;

public class FragmentSimulateSearch extends FragmentTabParent {

    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.tv_weito)
    TextView tvWeito;
    @BindView(R.id.tv_fund)
    TextView tvFund;

    private TradeEvent tradeEvent;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_simulate_search_parent;
    }

    @Override
    protected int getContainerId() {
        return R.id.vg_container;
    }

    @Override
    protected void initPvToTabMap(Map<String, View> mapPvTabs) {
        mapPvTabs.put("/deal", tvDeal);
        mapPvTabs.put("/weito", tvWeito);
        mapPvTabs.put("/fund", tvFund);
    }

    @Override
    protected void initTabToFragmentMap(Map<View, Class<? extends BaseFragment>> mFragPageClassMap) {
        mFragPageClassMap.put(tvDeal, FragmentSimulateDealDetail.class);
        mFragPageClassMap.put(tvWeito, FragmentSimulateWeitoList.class);
        mFragPageClassMap.put(tvFund, FragmentSimulateFundDetail.class);
    }

    @Override
    protected String getDetaultTabPv() {
        return "/deal";
    }

    @Override
    protected void initFragment(View view, BaseFragment fragment) {
        super.initFragment(view, fragment);
        // Only the fund page gets the listener, and only when it is initialised here. A listener
        // set on this fragment after that point does not reach an already-created fund page from
        // this method.
        if(fragment instanceof FragmentSimulateFundDetail){
            ((FragmentSimulateFundDetail)fragment).setmEventListener(tradeEvent);
        }
    }

    public void setmEventListener(TradeEvent tradeEvent) {
        this.tradeEvent = tradeEvent;
    }

    @Override
    protected void onViewSelectedChanged(View view, boolean isSelected) {
        super.onViewSelectedChanged(view, isSelected);
        TextView tab = (TextView) view;

        if(isSelected){
            // Only the first and last tabs get the 2.5f radius. tvDeal rounds its left-top and
            // right-bottom values, and the final else rounds left-bottom and right-top for tvFund
            // or any other view. tvWeito keeps all four at 0.
            float radius = 2.5f;
            float leftTopRadius = 0;
            float leftBottomRadius = 0;
            float rightTopRadius = 0;
            float rightBottomRadius = 0;
            if(tab == tvDeal){
                leftTopRadius = radius;
                rightBottomRadius = radius;
            }else if(tab == tvWeito){
                // middle tab keeps square corners
            }else{
                leftBottomRadius = radius;
                rightTopRadius = radius;
            }
            tab.setBackground(DrawableUtils.getRectangleDrawable(mContext, ColorUtils.parseColor("#f23031"),
                    new float[]{leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius}));
            tab.setTextColor(ResUtils.getColorResource(R.color.tv_white));
        } else{
            tab.setBackgroundResource(R.color.transparent);
            tab.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
        }
    }
}
