/*
 * Base for a chart wrapper that binds views under a root layout and collects the data's bar series
 * and its left and right line lists into one ordered list. It feeds that list to a KLineView
 * through a draw part that subclasses supply. The constructor binds the views and then calls init,
 * so any subclass override of init, getViewWidth or getMaxVisibleCount runs before the subclass
 * constructor body. init builds the header labels and the pop-up rows in the same order as items.
 * The chart listener relies on this, so that row i always describes items.get(i).
 */
package com.dalberix.dxw.kline.extern.wrap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.kline.extern.adapter.ChartItemPopAdapter;
import com.dalberix.dxw.kline.extern.adapter.HeaderLableAdapter;
import com.dalberix.dxw.kline.extern.bean.ChartPointItem;
import com.dalberix.dxw.kline.extern.bean.HeadLableItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.kline.bean.KLineBarLineData;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.utils.KLineUtils;
import com.dalberix.library.kline.widget.KLineView;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartWrap<T extends KLineBarLineData> {
    @BindView(R.id.ll_header)
    @Nullable
    ListLinearLayout llHeader;
    @BindView(R.id.kv_view)
    public KLineView kvView;
    @BindView(R.id.vg_pop)
    ViewGroup vgPop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_pop)
    ListLinearLayout llPop;
    protected Context mContext;
    protected List<KLineBaseDrawPart> mListDrawPart = new ArrayList<>();
    
    /**
     * Display order: the bar first if there is one, then the left lines, then the right lines.
     */
    private List<KLineBaseItem> items = new ArrayList<>();
    
    private boolean hasBar = false; // 是否有柱数据
    private HeaderLableAdapter headerAdapter;
    private ChartItemPopAdapter popAdapter;
    private List<ChartPointItem> pointItems = new ArrayList<>();
    /**
     * Width in pixels given to each data point, recomputed on every init.
     */
    private float itemWidth;
    protected T mData;
    
    public BarLineChartWrap(ViewGroup root, T data) {
        ButterKnife.bind(this, root);
        mData = data;
        mContext = root.getContext();
        init();
    }
    
    // 构建图表的数据
    private List<HeadLableItem> buildHeaderItems(){
        List<HeadLableItem> list = new ArrayList<>();
        for(KLineBaseItem item : items){
            HeadLableItem headerItem = new HeadLableItem();
            headerItem.name = item.name;
            headerItem.color = item.color;
            headerItem.type = 1;
            list.add(headerItem);
        }
        // The bar can only sit at index 0, so only the first label is switched to the rectangle
        // type.
        if(list.size()>0 && hasBar){
            list.get(0).type = 0;
        }
        return list;
    }
    
    private void buildPointItems(){
        // Refills the same list object instead of replacing it, so it stays aligned with items
        // after a later init.
        pointItems.clear();
        for(KLineBaseItem item : items){
            ChartPointItem pointItem = new ChartPointItem();
            pointItem.t = item.name;
            pointItem.line_color=item.color;
            pointItems.add(pointItem);
        }
        if(pointItems.size()>0 && hasBar){
            // Marks the bar row; line rows keep ChartPointItem's default type.
            pointItems.get(0).type=1;
        }
    }
    
    /**
     * init appends a new draw part on each call without clearing mListDrawPart, so calling this
     * before re-running init keeps a single part.
     */
    public void clear(){
        mListDrawPart.clear();
        kvView.setmListener(null);
        kvView.resetState();
    }
    
    /**
     * Number of points that should fit across the view width; itemWidth divides the width by it.
     */
    protected int getMaxVisibleCount() {
        return 9;
    }
    
    protected int getValueColor(KLineBaseItem kLineBaseItem, int position) {
        return ResUtils.getColorResource(R.color.font_main_1);
    }
    
    protected int getViewWidth() {
        // Screen width minus a 30dp margin and the chart's horizontal padding. For example, a
        // 1080px screen at density 3 with no padding gives 1080 - 90 = 990.
        return ScreenUtils.getScreenW(mContext) - ScreenUtils.dip2px(mContext, 30)-kvView.getPaddingLeft()-kvView.getPaddingRight();
    }

    protected void init(){
        // With no data, the views keep whatever they showed before.
        if(mData==null){
            return;
        }
        // Reset first, so repeated calls rebuild the series list rather than appending duplicates.
        items.clear();
        hasBar = false;
        if(mData.bar!=null){
            items.add(mData.bar);
            hasBar=true;
        }
        if(mData.left_line_list!=null){
            items.addAll(mData.left_line_list);
        }
        if(mData.right_line_list!=null){
            items.addAll(mData.right_line_list);
        }
        if(llHeader!=null){
            llHeader.setOrientation(LinearLayout.HORIZONTAL);
            List<HeadLableItem> headerLabels = buildHeaderItems();
            // The adapter is created once; later inits only swap in the new labels, so the event
            // listener is not registered twice.
            if(headerAdapter==null){
                headerAdapter = new HeaderLableAdapter(mContext, headerLabels);
                llHeader.setmEventListener(new ListLinearLayout.Event() {
                    @Override
                    public void onAddView(View view, LinearLayout.LayoutParams params, int position) {
                        // Puts a 40dp gap after each label in the horizontal header row.
                        params.rightMargin = ScreenUtils.dip2px(mContext, 40);
                    }
                });
                llHeader.setAdapter(headerAdapter);
            }else{
                headerAdapter.refreshListData(headerLabels);
            }
        }

        buildPointItems();
        kvView.setmListener(new ChartEventListener());
        // With a width of 990 and 9 visible points: 990 / 9 - 1 = 109 pixels per point.
        itemWidth = (getViewWidth()* 1.0f)/getMaxVisibleCount() - 1;
        KLineBaseDrawPart mKLinePreClose = getDrawPart(kvView, itemWidth, mData);
        mKLinePreClose.setHeightWeight(1);
        mListDrawPart.add(mKLinePreClose);
        // The point count, the width and the part list must all come from this same init pass.
        kvView.setData(mData.getItemCount(), itemWidth, mListDrawPart);
        kvView.setScaleEnable(false);
        kvView.resetState();
    }
    
    /**
     * Handles only the indicator callbacks, which drive the pop-up showing the date and each
     * series' value at the touched point.
     */
    private class ChartEventListener implements KLineView.Event{

        @Override
        public void onSizeChange(int w, int h) {

        }

        @Override
        public void onScrollRightEnd() {

        }

        @Override
        public void onScrollLeftEnd() {

        }

        @Override
        public void onLongPressEnd() {

        }

        @Override
        public void onIndicatorShow(int position) {
            vgPop.setVisibility(View.VISIBLE);
            updateIndicator(position);
        }

        @Override
        public void onIndicatorMove(int position) {
            updateIndicator(position);
        }
        
        private void updateIndicator(int nIndicatorIndex){
            // Timestamps in t are in seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic.
            String time = KLineUtils.getDateString(mData.t.get(nIndicatorIndex)*1000L, "yyyy-MM-dd");
            tvTime.setText(time);
            // Indexes items with the pointItems index, which depends on both lists being built in
            // the same order.
            for(int i = 0; i<pointItems.size(); i++){
                ChartPointItem vm = pointItems.get(i);
                vm.v = KLineUtils.getValueDesc(items.get(i), nIndicatorIndex, false);
                vm.value_color = getValueColor(items.get(i), nIndicatorIndex);
            }
            // The pop-up adapter is created on the first indicator show; after that, the rows are
            // refreshed in place.
            if(popAdapter==null){
                popAdapter = new ChartItemPopAdapter(mContext, pointItems);
                llPop.setAdapter(popAdapter);
            }else{
                popAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onIndicatorHide() {
            vgPop.setVisibility(View.GONE);
        }

        @Override
        public void onIndicatorEnd(int nIndicatorIndex) {

        }

        @Override
        public void onSubPartClick(KLineBaseDrawPart mSelectPart) {

        }

        @Override
        public void onTabForIndicator(boolean showIndicator) {

        }

        @Override
        public void onVisibleChangle(int nDataBeginIndex, int nDataEndIndex) {

        }
    }
    
    /**
     * Called once per init with the computed point width; the part it returns is given height
     * weight 1 and is the only part init adds.
     */
    protected abstract KLineBaseDrawPart getDrawPart(KLineView klineView, float fItemWidth, T hKLinePreClose);
}
