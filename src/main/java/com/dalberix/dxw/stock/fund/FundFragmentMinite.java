/*
 * Shows an intraday minute chart with a touch popup listing each main-chart line's value at the
 * touched point. It uses its own layout and its own main draw part, whose left axis shows values
 * in whole hundred-millions. It also keeps pankou out of both the request and the filled data.
 * Callers move the chart to another day through updateDay or refreshTime, which set "to" and
 * reload, while justRefreshParam blanks both range bounds. The popup rows are built lazily on the
 * first indicator event and then updated in place on every move.
 */
package com.dalberix.dxw.stock.fund;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.kline.bean.ChartMiniteData;
import com.dalberix.dxw.kline.ui.FragmentKLineMinite;
import com.dalberix.dxw.stock.fund.adapter.FundItemAdapter;
import com.dalberix.dxw.stock.fund.bean.KLineFundItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.draw.KLineLineMainPart;
import com.dalberix.library.kline.utils.KLineUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FundFragmentMinite extends FragmentKLineMinite {
    @BindView(R.id.vg_pop)ViewGroup vgPop;
    @BindView(R.id.tv_time)TextView tvTime;
    @BindView(R.id.ll_pop)ListLinearLayout llPop;
    private FundItemAdapter adapter;
    /**
     * Popup row models, one per main-chart line. They are filled once when the adapter is created
     * and then changed in place, so the adapter always sees this same list.
     */
    private List<KLineFundItem> items = new ArrayList<KLineFundItem>();

    /**
     * time is epoch seconds when it comes from updateDay. It is stored as a string under "to", and
     * the chart reloads from the first load.
     */
    public void refreshTime(long time) {
        mPara.put("to", time + "");
        loadFirstData();
    }

    /**
     * Both bounds are set to empty strings rather than removed, then the chart reloads.
     */
    public void justRefreshParam() {
        mPara.put("from", "");
        mPara.put("to", "");
        loadFirstData();
    }

    @Override
    protected KLineBaseDrawPart getMainDrawPart() {
        // The clip rect starts empty and the bottom margin is 15 dp in pixels. The part draws
        // mData.zhutu, so mData must already be loaded here.
        FundLineMainPart part = new FundLineMainPart(kvView, null, new Rect(), mItemWidth);
        part.setBottomHeight(ScreenUtils.dip2px(getContext(),15));
        part.setData(mData.zhutu);
        return part;
    }

    /**
     * Line chart main part with a five-row grid and no column lines. It has six left-axis labels,
     * one for each horizontal grid line from top to bottom.
     */
    class FundLineMainPart extends KLineLineMainPart{
        public FundLineMainPart(View view, View subView, Rect childClipRect, float width) {
            super(view, subView, childClipRect, width);
            gridPart.setRow(5);
            gridPart.setColomn(1);
            gridPart.setDrawColumn(false);
            int color =  KLineUtils.getColorResource(view.getContext(), R.color.font_assist_2);
            // Six placeholders are needed because updateYLable writes indexes 0 to 5 directly. The
            // last one stays empty for the bottom line.
            lableLeftY.clear();
            lableLeftY.add(new LableItem("00", color));
            lableLeftY.add(new LableItem("00", color));
            lableLeftY.add(new LableItem("00", color));
            lableLeftY.add(new LableItem("00", color));
            lableLeftY.add(new LableItem("00", color));
            lableLeftY.add(new LableItem("", color));
        }

        @Override
        protected void updateYLable() {
            super.updateYLable();
            // Without a min/max range, the labels stay as the superclass pass left them.
            if (isNoneMinMaxValue()) return;
            // The range splits into five equal steps. For max 500000000 and min 0 the step is
            // 100000000, and the labels read 5, 4, 3, 2, 1, with an empty bottom label.
            float avg = isNoneMinMaxValue() ? 0 : (maxValue - minValue) / 5;
            for (int i = 0; i < 6; i++) {
                LableItem item = (LableItem) lableLeftY.get(i);
                item.lable = formatHundredMillion(maxValue - i * avg);
                if (i == 5) {
                    item.lable = "";
                }
            }
        }

        /**
         * Divides by 100000000 and truncates toward zero through the long cast. So 350000000 gives
         * "3" and -150000000 gives "-1".
         */
        private String formatHundredMillion(float v) {
            return (long)(v / 100000000) + "";
        }
    }

    @Override
    protected int setContentLayout() {
        return  R.layout.fragment_kline_fund;
    }

    @Override
    protected void buildContentView(View convertView, Bundle savedInstanceState) {
        mIsRecordZhibiao = false;
        mIsUseServerConfig = false;
        mIsUseRecordZhibiao = false;
        mIsEnableWeito = false;
        mIsShowFullScreenIcon = false;
        mPara.put("is_use_config","0");
        super.buildContentView(convertView, savedInstanceState);
    }

    @Override
    protected void getData(Map<String, String> para, boolean isAdd) {
        // get_pankou is reset to "0" before every load, not only at build time.
        mPara.put("get_pankou", "0");
        super.getData(para, isAdd);
    }

    /**
     * Left empty so the base class's sub-chart indicator parameter update does not run.
     */
    @Override
    protected void updateFutuZhibiaoParam() {
    }

    @Override
    public void onIndicatorShow(int index) {
        super.onIndicatorShow(index);
        // The popup is shown and filled at once, so it is current on the first touch.
        vgPop.setVisibility(View.VISIBLE);
        refreshPopData(mData.zhutu.left_line_list, index);
    }

    @Override
    public void onIndicatorMove(int index) {
        super.onIndicatorMove(index);
        refreshPopData(mData.zhutu.left_line_list, index);
    }

    @Override
    public void onIndicatorHide() {
        super.onIndicatorHide();
        vgPop.setVisibility(View.GONE);
    }

    /**
     * The time label comes from mData.t, which holds epoch seconds. Each value is multiplied by
     * 1000 to get milliseconds and then formatted as HH:mm.
     */
    private void refreshPopData(List<KLineBaseItem> items, int index) {
        String time = KLineUtils.getDateString(mData.t.get(index) * 1000, "HH:mm");
        tvTime.setText(time);
        // On the first call only, one row per line is created with the line's name and color, and
        // the adapter is attached to llPop. Later calls reuse these rows.
        if (adapter == null) {
            adapter = new FundItemAdapter(getContext(), this.items);
            for (int i = 0; i < items.size(); i++) {
                KLineFundItem item = new KLineFundItem();
                KLineBaseItem kLineBaseItem = items.get(i);
                item.t = kLineBaseItem.name;
                item.line_color = kLineBaseItem.color;
                this.items.add(item);
            }
            llPop.setAdapter(adapter);
        }
        // If the number of lines differs from the rows built earlier, the values are left
        // unchanged rather than indexing past either list.
        if (items.size() != this.items.size()) return;
        int rd = ResUtils.getColorResource(R.color.font_red);
        int gr = ResUtils.getColorResource(R.color.font_green);
        for (int i = 0; i < items.size(); i++) {
            KLineFundItem item = this.items.get(i);
            item.v = KLineUtils.getValueDesc(items.get(i), index, false);
            if (items.get(i).data != null) {
                // Values at or above zero get font_red and values below zero get font_green. A
                // line with null data keeps its previous value color.
                item.value_color = items.get(i).data.get(index) >= 0 ? rd : gr;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void fillData(ChartMiniteData data) {
        // The pankou part of each response is dropped before the base class fills the chart.
        if (data != null) {
            data.pankou = null;
        }
        super.fillData(data);
    }


    @Override
    protected void fillFirstData(ChartMiniteData data) {
        super.fillFirstData(data);
    }

    public void updateDay(String day) {
        try {
            String time = day + " 15:00:00";
            // day must be in yyyyMMdd form. The time is pinned to 15:00:00 in the device's default
            // time zone, then milliseconds are divided down to epoch seconds. An unparsable string
            // is only printed and nothing reloads.
            long timestamp = new SimpleDateFormat("yyyyMMdd HH:mm:ss").parse(time).getTime() / 1000;
            refreshTime(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
