/*
 * Daily candlestick chart fragment that adds an optional floating action panel and an optional bar
 * of indicator groups to the shared chart base. Build time writes the request parameters into
 * mPara and, when groups are supported, swaps in the cached group's main and sub-chart indicators
 * while keeping the previous ones for later restore. When the first data arrives, the bottom bar
 * is shown only if the response carries a group list; the cached or default group is marked
 * selected, and a click reloads the chart with that group's indicators. Indicator callbacks move,
 * show and hide the floating panel and keep the history-minute popup in step with the selection.
 */
package com.dalberix.dxw.kline.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.event.kline.KLineSettingChangeEvent;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.kline.bean.ChartKLineData;
import com.dalberix.dxw.kline.bean.ZhibiaoGroupData;
import com.dalberix.dxw.kline.bean.ZhibiaoGroupItem;
import com.dalberix.dxw.kline.cache.CacheUtils;
import com.dalberix.dxw.kline.dialog.DialogFragmentJhjj;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.historyminute.HistoryMinteWrap;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.utils.ScreenUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 日k线
 */
public class FragmentKLineDay extends FragmentKLineCandleBase {
    /**
     * Non-null only while the history-minute popup is open; it is cleared when the popup closes,
     * when the indicator hides and when a new first data set arrives.
     */
    private HistoryMinteWrap historyMinuteWrap;
    /**
     * Read only in buildContentView, so the setter must be called before the view is built.
     */
    protected boolean mIsShowFlowView = true;
    private FloatWrap floatWrap;
    private BottomWrap bottomWrap;
    /**
     * Both support flags are copied into mPara during buildContentView, so changing them
     * afterwards does not affect requests.
     */
    private boolean isSupportBackTrack = false;
    private boolean isSupportZhibiaoGroup = false;
    private String cachedFutuZhibiao; //记录上次的副图指标，撤销指标组的时候恢复使用
    private String cachedZhutuZhibiao;//记录上次的主图指标，撤销指标组的时候恢复使用

    /**
     * Shown only when the first data set contains an indicator group list.
     */
    @BindView(R.id.vg_kline_bottom)
    ViewGroup vgKLineBottom;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_kline_day;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);

        // Flags are sent as "1" or an empty string; "D" selects the daily period.
        mPara.put("time_type", "D");
        mPara.put("is_support_backtrack", isSupportBackTrack ? "1" : "");
        mPara.put("is_support_zhibiao_group", !isSupportZhibiaoGroup ? "" : "1");
        // The panel starts hidden and aligned right, matching the placeOnRight call in its
        // constructor; it becomes visible only through onLongPressEnd or onTabForIndicator.
        if (mIsShowFlowView) {
            floatWrap = new FloatWrap();
            floatWrap.hide();
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            kvView.addView(floatWrap.getView(), param);
        }

        // With groups supported and a cached group present, the cached indicators replace the
        // current ones before the first load. Recording is switched off so the updateRecord
        // overrides keep the remembered values intact.
        ZhibiaoGroupItem item = getCacheZhibiaoGroup();
        if(isSupportZhibiaoGroup){
            cachedZhutuZhibiao = mPara.get("zhutu_zhibiao");
            cachedFutuZhibiao = mPara.get("futu_zhibiaos");
            if(item != null){
                mPara.put("zhutu_zhibiao",item.zhutu_zhibiao);
                mPara.put("futu_zhibiaos",item.futu_zhibiaos);
                mIsRecordZhibiao = false;
            }
        }
    }

    public ZhibiaoGroupItem getCacheZhibiaoGroup(){
        return CacheUtils.getCacheZhibiaoGroupItem(getZhibiaoStockTypeKey());
    }

    /**
     * Builds the cache key from the code's category and the application object's hashCode. For
     * example, an index code yields "Dapan|" followed by that hash, and a null code is treated as
     * an empty string.
     */
    protected String getZhibiaoStockTypeKey(){
        String code = mPara.get("code");
        if(code == null){
            code = "";
        }
        StockBase stockBase = new StockBase(code,"");
        String realKey = "Stock";
        if(stockBase.isGN()){
            realKey = "Bankuai";
        }else if(stockBase.isIndex()){
            realKey = "Dapan";
        }

        return realKey + "|" + DxwApp.instance().hashCode();
    }

    public boolean ismIsShowFlowView() {
        return mIsShowFlowView;
    }

    /**
     * Null indicators become empty strings before they are stored; the whole chart is then
     * reloaded from the first page with the new parameters.
     */
    protected void loadDataWithZhituAndFutuZhibiao(String zhutuZhibiao,String futuZhibiao){
        zhutuZhibiao = zhutuZhibiao == null ? "" : zhutuZhibiao;
        futuZhibiao = futuZhibiao == null ? "" : futuZhibiao;
        mPara.put("zhutu_zhibiao", zhutuZhibiao);
        mPara.put("futu_zhibiaos", futuZhibiao);

        loadFirstData();
    }

    @Override
    protected void loadFirstData() {
        super.loadFirstData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps an open history-minute popup pointed at the index where the indicator stopped.
     */
    @Override
    public void onIndicatorEnd(int endIndex) {
        super.onIndicatorEnd(endIndex);
        if (historyMinuteWrap != null) {
            historyMinuteWrap.switchToIndex(endIndex);
        }
    }

    /**
     * Closes and drops the popup so a later openHistoryMinute can create a fresh one.
     */
    @Override
    public void onIndicatorHide() {
        super.onIndicatorHide();
        if (historyMinuteWrap != null) {
            historyMinuteWrap.hide();
            historyMinuteWrap = null;
        }

        if(floatWrap == null) return;
        floatWrap.hide();
    }

    @Override
    public void onIndicatorMove(int moveIndex) {
        super.onIndicatorMove(moveIndex);

        if (floatWrap == null) return;
        updateFloatWrapSide();
    }

    /**
     * The panel reappears only in indicator mode, and its side is fixed before it is shown so it
     * does not appear on the old side first.
     */
    @Override
    public void onLongPressEnd() {
        super.onLongPressEnd();
        if (floatWrap == null) return;
        if (mIsShowIndicator) {
            updateFloatWrapSide();
            floatWrap.show();
        }
    }

    @Subscribe
    public void onSettingChange(KLineSettingChangeEvent event){
        notifySettingChange(event.configData);
    }

    @Override
    public void onTabForIndicator(boolean isSwitch2Indicator) {
        super.onTabForIndicator(isSwitch2Indicator);
        if (floatWrap == null) return;
        if (mIsShowIndicator) {
            updateFloatWrapSide();
            floatWrap.show();
        } else {
            floatWrap.hide();
        }
    }

    /**
     * Only one popup may exist at a time, so further calls are ignored while one is open. onClose
     * clears the reference to allow reopening, and onDayChange moves the chart's selection to
     * follow the popup.
     */
    public void openHistoryMinute(List<Long> data, int index) {
        final String code = mPara.get("code");
        if (historyMinuteWrap != null) {
            return;
        }

        historyMinuteWrap = new HistoryMinteWrap(getContext());
        historyMinuteWrap.setData(data, index, code);
        historyMinuteWrap.show();
        historyMinuteWrap.setmEventListener(new HistoryMinteWrap.Event() {
            @Override
            public void onClose() {
                historyMinuteWrap = null;
            }

            @Override
            public void onDayChange(int index) {
                kvView.updateSelectIndex(index);
            }
        });
    }

    /**
     * A new dialog is built on each call; its click action opens the detail page for the code this
     * fragment was built with.
     */
    public void openJhjj(List<Long> data, int index){
        final String code = mPara.get("code");
        DialogFragmentJhjj dialog = new DialogFragmentJhjj();
        dialog.setData(data, index, code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToStockDetail(code);
            }
        });
        dialog.show(getContext().getSupportFragmentManager(), "jhjj");
    }

    public void setmIsSupportBackTrace(boolean isSupportBackTrack) {
        this.isSupportBackTrack = isSupportBackTrack;
    }

    public void setmIsSupportZhibiaoGroup(boolean isSupportZhibiaoGroup) {
        this.isSupportZhibiaoGroup = isSupportZhibiaoGroup;
    }

    public void setmIsShowFlowView(boolean show) {
        this.mIsShowFlowView = show;
    }

    /**
     * While recording is off, this returns "" without calling super and leaves the remembered
     * sub-chart indicators unchanged; otherwise it stores the base class's result as the value to
     * restore.
     */
    @Override
    protected String updateRecordFutuZhibiao(int selectIndex, String futuZhibiao) {
        if(!mIsRecordZhibiao){
            return "";
        }
        cachedFutuZhibiao = super.updateRecordFutuZhibiao(selectIndex,futuZhibiao);
        return cachedFutuZhibiao;
    }

    @Override
    protected String updateRecordZhutuZhibiao(String zhituZhibiao) {
        if(!mIsRecordZhibiao){
            return "";
        }
        cachedZhutuZhibiao = super.updateRecordZhutuZhibiao(zhituZhibiao);
        return cachedZhutuZhibiao;
    }

    /**
     * Every fill can change the chart area, so the panel's vertical offset is recomputed.
     */
    @Override
    protected void fillData(ChartKLineData data) {
        super.fillData(data);
        if (floatWrap == null) return;
        updateFloatWrapOffset();
    }

    @Override
    protected void fillFirstData(ChartKLineData data) {
        super.fillFirstData(data);

        // A new first data set closes any popup that was opened on the previous data.
        if(historyMinuteWrap != null){
            historyMinuteWrap.hide();
            historyMinuteWrap = null;
        }

        final ZhibiaoGroupData zhibiaoGroup = data.zhibiao_group;
        if(zhibiaoGroup == null){
            vgKLineBottom.setVisibility(View.GONE);
        }else {
            vgKLineBottom.setVisibility(View.VISIBLE);
            if (bottomWrap == null) {
                bottomWrap = new BottomWrap(vgKLineBottom);
                vgKLineBottom.addView(bottomWrap.getView());
            }

            // Selection is chosen in two passes: first the item whose id matches the cached group,
            // then, if nothing is cached or that id is no longer listed, the first item marked as
            // default. If neither matches, nothing is selected.
            ZhibiaoGroupItem cacheZhibiaoGroupItem = CacheUtils.getCacheZhibiaoGroupItem(getZhibiaoStockTypeKey());
            ZhibiaoGroupItem selectZhibiaoItem = null;
            if(cacheZhibiaoGroupItem != null){
                for(int i = 0; i < zhibiaoGroup.list.size(); i++){
                    ZhibiaoGroupItem item = zhibiaoGroup.list.get(i);
                    if(cacheZhibiaoGroupItem.id.equals(item.id)){
                        item.setSelect(true);
                        selectZhibiaoItem = item;
                        break;
                    }
                }
            }

            if(cacheZhibiaoGroupItem == null || selectZhibiaoItem == null){
                for(int i = 0; i < zhibiaoGroup.list.size(); i++){
                    ZhibiaoGroupItem item = zhibiaoGroup.list.get(i);
                    if(item.isDefault()){
                        item.setSelect(true);
                        break;
                    }
                }
            }


            // The clicked group is written to the cache before the checks below, and a default
            // group is stored as null so later loads fall back to the default item. Clicking the
            // selected default group, or a selected group whose indicators already match mPara,
            // does nothing further. Any other click makes the clicked item the only selected one.
            // Recording is enabled only for the default group, which restores the remembered
            // indicators; for example, picking group X loads X's pair with recording off, and
            // picking the default afterwards reloads the earlier pair.
            bottomWrap.bindData(zhibiaoGroup, new BaseNewHolderAdapter.BaseOnItemClickListener<List<ZhibiaoGroupItem>, GroupZhibiaoAdapter.Holder>() {
                @Override
                public void onItemClick(GroupZhibiaoAdapter.Holder holder, List<ZhibiaoGroupItem> data, int position) {
                    ZhibiaoGroupItem item = data.get(position);
                    CacheUtils.setCacheZhibiaoGroupItem(getZhibiaoStockTypeKey(),item.isDefault() ? null : item);

                    if(item.isSelect()){
                        if(item.isDefault()){
                            return;
                        }
                        if(item.zhutu_zhibiao.equals(mPara.get("zhutu_zhibiao")) && item.futu_zhibiaos.equals(mPara.get("futu_zhibiaos"))){
                            return;
                        }
                    }

                    for(int i = 0; i < data.size(); i++){
                        data.get(i).setSelect(false);
                    }
                    item.setSelect(true);
                    boolean isUseCacheIndex = item.isDefault();
                    mIsRecordZhibiao = isUseCacheIndex;
                    String zhutuZhibiao = isUseCacheIndex ? cachedZhutuZhibiao : item.zhutu_zhibiao;
                    String fuguZhibiaos = isUseCacheIndex ? cachedFutuZhibiao : item.futu_zhibiaos;
                    loadDataWithZhituAndFutuZhibiao(zhutuZhibiao, fuguZhibiaos);

                    // Redraws the list so the selected colours follow the new choice.
                    bottomWrap.notifyAdapter();
                }
            });
        }
    }

    // 指标组
    class BottomWrap{
        View rootView;
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        private GroupZhibiaoAdapter groupAdapter;
        private BaseLvToRVConvertAdapter convertAdapter;

        /**
         * Inflates without attaching to the parent; the caller adds the returned view itself. The
         * list scrolls horizontally.
         */
        public BottomWrap(ViewGroup root){
            rootView = mInflater.inflate(R.layout.layout_kline_day_bottom, root, false);
            ButterKnife.bind(this,rootView);
            rvList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        }

        public View getView(){
            return rootView;
        }

        public void notifyAdapter(){
            this.groupAdapter.notifyDataSetChanged();
        }

        /**
         * The first call creates the adapter pair and attaches it to the list, and later calls
         * only refresh the data. The listener is replaced on every call. The override forwards
         * notifyDataSetChanged to the converting adapter, since that is the adapter attached to
         * the RecyclerView.
         */
        public void bindData(ZhibiaoGroupData data, BaseNewHolderAdapter.BaseOnItemClickListener<List<ZhibiaoGroupItem>, GroupZhibiaoAdapter.Holder> listener){
            if(data == null){
                return;
            }

            GlideImageUtils.loadImage(getContext(),data.icon,ivIcon);
            if(groupAdapter == null){
                groupAdapter = new GroupZhibiaoAdapter(getContext(),data.list){
                    @Override
                    public void notifyDataSetChanged() {
                        super.notifyDataSetChanged();
                        convertAdapter.notifyDataSetChanged();
                    }
                };
                convertAdapter = new BaseLvToRVConvertAdapter(groupAdapter);

                rvList.setAdapter(convertAdapter);
            }else {
                groupAdapter.refreshListData(data.list,true);
            }
            groupAdapter.setOnItemClickListener(listener);
        }
    }

    class GroupZhibiaoAdapter extends BaseNewHolderAdapter<List<ZhibiaoGroupItem>, GroupZhibiaoAdapter.Holder>{

        public GroupZhibiaoAdapter(Context context, List<ZhibiaoGroupItem> list) {
            super(context, list);
        }

        @Override
        protected void onBindHolderData(Holder holder, int position) {
            holder.setData(mData.get(position));
        }

        @Override
        protected Holder onCreateHolder(ViewGroup viewGroup, int i) {
            return new Holder(viewGroup,mInflater);
        }

        /**
         * A null list counts as empty.
         */
        @Override
        protected int getItemCount(List<ZhibiaoGroupItem> data) {
            return data == null ? 0 : data.size();
        }

        class Holder extends ButterCommonHolder<ZhibiaoGroupItem>{
            @BindView(R.id.tv_content)
            TextView tvContent;

            public Holder(ViewGroup root,LayoutInflater inflater){
                super(inflater.inflate(R.layout.adapter_kline_zhibiao_group_item, root, false));
            }

            /**
             * The selected item uses a different colour resource from the others, so the adapter
             * must be notified after a selection change.
             */
            @Override
            protected void fillData() {
                super.fillData();
                tvContent.setText(mBean.text);
                int color = ResUtils.getColorResource(mBean.isSelect() ? R.color.color_ff9800 : R.color.font_assist_2);
                tvContent.setTextColor(color);
            }
        }
    }

    class FloatWrap {
        /**
         * 右边时：isOnRight为true，iv_flow_arrow_left显示，iv_flow_arrow_right不显示
         * 左边时：isOnRight为false，iv_flow_arrow_left不显示，iv_flow_arrow_right显示
         */
        private boolean isOnRight;
        View rootView;
        @BindView(R.id.iv_flow_arrow_left)
        ImageView ivFlowViewLeft;
        @BindView(R.id.iv_flow_arrow_right)
        ImageView ivFlowViewRight;
        @BindView(R.id.vg_float_parent)
        ViewGroup vgFlowParent;
        @BindView(R.id.tv_history_minite)
        TextView tvHistoryMinite;
        @BindView(R.id.tv_set)
        TextView tvSet;

        /**
         * Inflated with no parent, so its layout params come from the addView call in
         * buildContentView. The settings shortcut is shown only when the code in mPara is a plain
         * stock.
         */
        public FloatWrap() {
            rootView = (ViewGroup) View.inflate(getContext(), R.layout.layout_kline_float_view, null);
            ButterKnife.bind(this, rootView);

            // Both arrows toggle the same container and then refresh their own icon from the new
            // visibility.
            ivFlowViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isOpen = vgFlowParent.getVisibility() == View.VISIBLE;
                    vgFlowParent.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                    updateArrowIcon(ivFlowViewRight);
                }
            });

            ivFlowViewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isOpen = vgFlowParent.getVisibility() == View.VISIBLE;
                    vgFlowParent.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                    updateArrowIcon(ivFlowViewLeft);
                }
            });

            tvHistoryMinite.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Opens the popup with the current data's t list at the selected index.
                    openHistoryMinute(mData.t, mSelectIndex);
                }
            });

            tvSet.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    openJhjj(mData.t,mSelectIndex);
                }
            });

            String code = mPara.get("code");
            StockBase stockBase = new StockBase(code,"");
            if(stockBase.isStock()){
                tvSet.setVisibility(View.VISIBLE);
            }else {
                tvSet.setVisibility(View.GONE);
            }
            placeOnRight();
        }

        private void hide() {
            rootView.setVisibility(View.GONE);
        }

        private void show() {
            rootView.setVisibility(View.VISIBLE);
        }

        /**
         * On the right, an open panel shows the right arrow and a closed one the left arrow; on
         * the left the pair is mirrored.
         */
        private void updateArrowIcon(ImageView iv) {
            boolean isOpen = vgFlowParent.getVisibility() == View.VISIBLE;
            if (isOnRight) {
                iv.setImageResource(isOpen ? R.drawable.ic_arrow_right_white_bg_blue : R.drawable.ic_arrow_left_white_bg_blue);
            } else {
                iv.setImageResource(isOpen ? R.drawable.ic_arrow_left_white_bg_blue : R.drawable.ic_arrow_right_white_bg_blue);
            }
        }

        public View getView() {
            return rootView;
        }

        public boolean isOnRight() {
            return isOnRight;
        }

        /**
         * Only the arrow on the side facing the chart stays visible, and its icon is refreshed for
         * that side.
         */
        public void placeOnLeft() {
            isOnRight = false;
            ivFlowViewLeft.setVisibility(View.GONE);
            ivFlowViewRight.setVisibility(View.VISIBLE);
            updateArrowIcon(ivFlowViewRight);
        }

        public void placeOnRight() {
            isOnRight = true;
            ivFlowViewLeft.setVisibility(View.VISIBLE);
            ivFlowViewRight.setVisibility(View.GONE);
            updateArrowIcon(ivFlowViewLeft);
        }
    }

    /**
     * A selection in the left half of the visible range moves the panel to the right, and
     * otherwise to the left; the midpoint uses integer division. For example, with start 100 and
     * end 160 the midpoint is 130: index 120 places the panel right and index 130 places it left.
     * Rules are swapped and the layout requested only when the side actually changes.
     */
    private void updateFloatWrapSide() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) floatWrap.getView().getLayoutParams();
        if (mSelectIndex < (mStartIndex + mEndIndex) / 2) {
            if (!floatWrap.isOnRight()) {
                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                floatWrap.placeOnRight();

                floatWrap.getView().requestLayout();
                KLog.i("to the right");
            }
        } else {
            if (floatWrap.isOnRight()) {
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                floatWrap.placeOnLeft();
                floatWrap.getView().requestLayout();
                KLog.i("to the left");
            }
        }
    }

    /**
     * The panel is shifted down to the bottom of the first draw part's content area minus 78dp.
     * For example, a bottom of 600px at density 2 gives 600 - 156 = 444px. Nothing moves while
     * there are no draw parts.
     */
    private void updateFloatWrapOffset(){
        if(mListDrawPart == null || mListDrawPart.size() == 0 ) return;

        int parentOffsetY = mListDrawPart.get(0).getContentRect().bottom;
        int tranX = parentOffsetY - ScreenUtils.dip2px(getContext(),78);
        floatWrap.getView().setTranslationY(tranX);
    }
}
