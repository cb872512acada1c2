/*
 * Builds a strip of four tabs: the Shanghai, Shenzhen and ChiNext indices, each showing its
 * percent change, and a fourth "热度" (heat) tab showing a heat score. Each tab is keyed by a page
 * path in tabPvs, and FragmentTabParent uses the two maps filled here to go from path to tab view
 * to child fragment class. Each child fragment gets its index code and this object as its
 * KLineChartEvent listener, so its onGetData refreshes the tab labels. Selecting an index tab
 * reports the code to Event. Clicking the container opens that index's stock detail, except on the
 * heat tab.
 */
package com.dalberix.dxw.kline.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabParent;
import com.dalberix.dxw.kline.bean.ChartBaseData;
import com.dalberix.dxw.kline.bean.ChartMiniteData;
import com.dalberix.dxw.kline.bean.IndexListData;
import com.dalberix.dxw.kline.bean.KLineSettingData;
import com.dalberix.dxw.kline.bean.KLineSubChartData;
import com.dalberix.dxw.main.fragment4.bean.IndexListBean;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.draw.KLineLineMainPart;
import com.dalberix.library.kline.draw.KLineLinePart;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.Map;

public class FragmentKLineParentZhishu extends FragmentTabParent implements KLineChartEvent{
    /**
     * Last chart payload's index block; null until the first valid onGetData, and the container
     * click does nothing while it is null.
     */
    private IndexListData zhishuData;

    /**
     * Parallel to indexNames and tabPvs by position; the heat slot repeats "sh000001", so the heat
     * fragment is handed that code.
     */
    private String[] indexCodes = new String[]{"sh000001", "sz399001", "sz399006", "sh000001"};
    private String[] indexNames = new String[]{"沪", "深", "创", "热度"};
    private String[] tabPvs = new String[]{
            "/zhushi/hu",
            "/zhushi/shen",
            "/zhushi/chuang",
            "/zhushi/re",
    };
    @BindView(R.id.vg_container)
    ViewGroup vgContainer;
    @BindView(R.id.ll_zhushi)
    LinearLayout llZhishu;
    private Event eventListener;
    @Override
    protected String getDetaultTabPv() {
        // Both keys are consumed so they do not stay in the parameters.
        mPara.remove("KEY_ACTIVITY_TAB_PV");
        String code = mPara.remove("code");
        if (TextUtils.isEmpty(code)) {
            return tabPvs[0];
        }

        // An unknown code falls back to 0, e.g. "sz399006" gives 2 and "/zhushi/chuang", while
        // "xx" gives "/zhushi/hu".
        int index = indexOfCode(code);

        return tabPvs[index];
    }

    /**
     * Returns the first matching slot. "sh000001" therefore always resolves to 0, never to the
     * heat slot 3.
     */
    private int indexOfCode(String code) {
        int index = 0;
        for (int i = 0; i < indexCodes.length; i++) {
            if (indexCodes[i].equals(code)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Position of a tab view among llZhishu's children, or 0 when the view is not one of them.
     */
    private int indexOfView(View currentView) {
        int index = 0;
        for (int i = 0; i < llZhishu.getChildCount(); i++) {
            if (llZhishu.getChildAt(i) == currentView) {
                index = i;
            }
        }
        return index;
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflates one item per tab with an empty value. initPvToTabMap and initTabToFragmentMap
        // read these children by position, so they rely on this having run.
        for (int i = 0; i < tabPvs.length; i++) {
            View view = View.inflate(getContext(), R.layout.adapter_kline_zhishu_item, null);
            bindTextItem(view, indexNames[i], "");
            llZhishu.addView(view);
        }
        vgContainer.setOnClickListener(new View.OnClickListener() {  //透传点击事件
            @Override
            public void onClick(View v) {
                if (zhishuData != null && zhishuData.index_list != null) {
                    int index = indexOfView(mCurrentSelectView);
                    // The last tab (heat) is shown inside this fragment and has no detail page to
                    // open.
                    if (index >= tabPvs.length-1) { //最后一个是热度，自己嵌套展示的
                        return;
                    }
                    ActivitySwitchCenter.switchToStockDetail(indexCodes[index]);
                }
            }
        });

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_kline_parent_zhishu;
    }

    @Override
    protected int getContainerId() {
        return R.id.vg_container;
    }

    @Override
    protected void initPvToTabMap(Map<String, View> pvToTabMap) {
        for (int i = 0; i < tabPvs.length; i++) {
            pvToTabMap.put(tabPvs[i], llZhishu.getChildAt(i));
        }
    }

    @Override
    protected void initTabToFragmentMap(Map<View, Class<? extends BaseFragment>> tabToFragmentMap) {
        // Positions 0 to 2 are the indices; the last position gets the heat chart instead.
        for (int i = 0; i < tabPvs.length-1; i++) {     //指数个数
            tabToFragmentMap.put(llZhishu.getChildAt(i), FragmentKLineZhishu.class);
        }

        tabToFragmentMap.put(llZhishu.getChildAt(tabPvs.length-1), FragmentKLineHot.class);
    }

    @Override
    protected void initFragment(View tabView, BaseFragment fragment) {
        super.initFragment(tabView, fragment);
        // The cast requires every class mapped in initTabToFragmentMap to be a FragmentKLineBase.
        // The code is put into the page parameters before the fragment loads data.
        FragmentKLineBase baseFrg = (FragmentKLineBase) fragment;
        baseFrg.getPageParam().put("code", indexCodes[indexOfView(tabView)]);
        baseFrg.setmEventListener(this);
    }


    @Override
    protected void onViewSelectedChanged(View view, boolean select) {
        super.onViewSelectedChanged(view, select);
        updateItemSelected(view, select);
        if (select) {
            int index = indexOfView(view);
            // Position 3 is the heat tab, which has no index code to report.
            if (index == 3) { //热度指标不用通知父了
                return;
            }

            if (eventListener == null) {
                return;
            }

            eventListener.onSwitchZhishi(indexCodes[index]);
        }
    }

    private void updateItemSelected(View view, boolean select) {
        view.setBackgroundResource(select ? R.drawable.rectangle_transparent_stroke_2_f23031_corner_7px  : R.color.transparent);
        TextView textView = (TextView) view.findViewById(R.id.tv_name);
        textView.setTextColor(ResUtils.getColorResource(select ? R.color.color_tab_select_text : R.color.font_main_1));
    }

    /**
     * 只显示趋势，不显示盘口
     */
    @Override
    public void onGetData(ChartBaseData data) {
        // index_list must hold at least three entries, because entry i fills tab i below.
        if (data == null || data.zhishu == null || data.zhishu.index_list == null) {
            return;
        }
        zhishuData = data.zhishu;

        for (int i = 0; i < 3; i++) {
            IndexListBean item = zhishuData.index_list.get(i);
            // The server's short_name replaces the one-character label set in initView.
            bindPercentItem(llZhishu.getChildAt(i), item.short_name, NumberUtils.parsetFloat(item.p_change));
        }

        bindHotItem(llZhishu.getChildAt(3), "热度", zhishuData.hot);

    }

    @Override
    public void onGetPankouData(StockDealInfo stockDealInfo) {

    }

    @Override
    public void onItemSelected(StockDealInfo data) {

    }


    private void bindPercentItem(View layout, String name, float percent) {
        String value = NumberUtils.formatNumberWith2Digits(percent);

        // Only positive values get a sign added, e.g. 1.5 becomes "+", the two-digit formatted
        // number and "%". Zero and negatives get just the "%" suffix.
        if (percent == 0) {
            value = value+"%";
        } else if (percent > 0) {
            value = "+"+value+"%";
        } else {
            value = value+"%";
        }

        bindTextItem(layout, name, value);
    }

    private void bindTextItem(View layout, String name, String value) {
        TextView tvName = (TextView) layout.findViewById(R.id.tv_name);
        tvName.setText(name);

        TextView tvPercent = (TextView) layout.findViewById(R.id.tv_percent);
        tvPercent.setText(value);
        // The text colour is chosen from the value string itself, after it is set.
        TxtUtils.setTxtColor(getContext(), tvPercent, value);
    }

    private void bindHotItem(View layout, String name, int hot) {
        TextView tvName = (TextView) layout.findViewById(R.id.tv_name);
        tvName.setText(name);

        TextView tvPercent = (TextView) layout.findViewById(R.id.tv_percent);
        tvPercent.setText(hot+"");
        // The threshold is inclusive: 50 shows red and 49 shows green.
        tvPercent.setTextColor(ResUtils.getColorResource(hot >= 50 ? R.color.stock_red : R.color.stock_green));
    }

    /**
     * Callback to the owner of this fragment when the user switches to another index tab.
     */
    public interface Event {
        void onSwitchZhishi(String code);
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }





    /**
     * Heat chart, drawn as a single line main chart of the "大盘热度" series.
     */
    public static class FragmentKLineHot extends FragmentKLineMinite {

        @Override
        protected void buildContentView(View view, Bundle savedInstanceState) {
            try {
                // These flags are set before super.buildContentView so that the base setup sees
                // them.
                mIsRecordZhibiao = false;
                mIsUseServerConfig = false;
                mIsEnableWeito = false;

                super.buildContentView(view, savedInstanceState);

                mPara.put("futu_zhibiaos", "大盘热度");
                mPara.put("get_zhishu", "1");
                mPara.put("is_futu_as_zhutu", "1");

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void getData(Map<String, String> param, boolean set_cur_selected_item) {
            // Forces the heat series onto every request, whatever parameters the caller passes.
            param.put("futu_zhibiaos", "大盘热度");
            super.getData(param, set_cur_selected_item);
        }

        @Override
        protected KLineBaseDrawPart getMainDrawPart() {
            // Draws mData.zhutu as a plain line. The drawing rectangle starts empty.
            KLineLinePart drawPart = new KLineLineMainPart<>(kvView, null, new Rect(), mItemWidth);
            drawPart.setData(mData.zhutu);
            return drawPart;
        }

        @Override
        protected void loadDataLatest() {
            super.loadDataLatest();
        }

        @Override
        protected void fillData(ChartMiniteData result) {
            super.fillData(result);
            // Hides the full-screen button, which the base fillData may show again on each fill.
            mFullScreenView.setVisibility(View.GONE);
        }
    }


    /**
     * Minute chart for one index, with a volume sub-chart and no indicator tabs.
     */
    public static class FragmentKLineZhishu extends FragmentKLineMinite {

        @Override
        protected void buildContentView(View view, Bundle savedInstanceState) {
            try {
                mIsRecordZhibiao = false;
                mIsUseServerConfig = false;
                mIsEnableWeito = false;

                super.buildContentView(view, savedInstanceState);

                mPara.put("futu_zhibiaos", "成交量");
                mPara.put("get_zhishu", "1");

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected KLineBaseDrawPart getkLineBaseDrawPart(int kLineIndex, KLineSubChartData kLineSubChartData, KLineSettingData setting) {
            // Keeps the base part but hides its tab view and gives it zero height, so the chart
            // has no tab row.
            KLineBaseDrawPart drawPart = super.getkLineBaseDrawPart(kLineIndex, kLineSubChartData, setting);

            if (drawPart.getTabView() != null) {
                drawPart.getTabView().setVisibility(View.GONE);
            }

            drawPart.setTabHeight(0);   //不需要tab

            return drawPart;
        }

        @Override
        protected void fillData(ChartMiniteData result) {
            super.fillData(result);
            mFullScreenView.setVisibility(View.GONE);
            // Replaces any click listener the chart had with one that does nothing.
            kvView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

}
