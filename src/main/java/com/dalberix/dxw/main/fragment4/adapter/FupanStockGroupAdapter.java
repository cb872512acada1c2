/*
 * Grouped list adapter in which each group gets one header row (view type 0) and one row per stock
 * (view type 1); no group has a footer. Headers and stock rows both render one horizontally
 * scrollable table. Each bind records its holder in boundHolders. When any recorded holder
 * scrolls, updateScrollOffset pushes the new x offset to every recorded holder of the same group
 * and stores it in scrollOffsets, and rows bound later read it back through OffView. Fold states
 * of stock rows are kept by row text in foldStates and reapplied on every bind.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseGroupAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.view.newchlayout.holder.NormalViewHolder;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.main.fragment4.bean.FupanBkData;
import com.dalberix.dxw.main.fragment4.bean.FupanDabanGroupItem;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TxtUtils;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 复盘_个股列表适配器
 */

public class FupanStockGroupAdapter extends BaseGroupAdapter<List<FupanDabanGroupItem>> {
    /**
     * Receives pay, row-click, filter and field-setting events. Every call site checks for null,
     * so events are simply dropped while no listener is set.
     */
    protected Event mEventListener;
    /**
     * Passed to renderNomal for every stock row, together with showSwitchable and
     * showRelativeContent.
     */
    private boolean showFold = true;
    private boolean showRelativeContent = false;
    private boolean showSwitchable = false;
    //绑定的头和item
    private Set<BaseHolder> boundHolders = new HashSet<>();
    //每个group的滚动数值
    private Map<Integer, Integer> scrollOffsets = new HashMap<>();
    //按item文本保存的折叠状态
    private Map<String, Boolean> foldStates = new HashMap<>();

    /**
     * Callbacks the host implements. Holders forward user actions here together with the group's
     * StockListChLayoutBean, so the host knows which group the action came from.
     */
    public interface Event{
        void onPay(PayBoxData data);
        void onItemClick(View view , StockListChLayoutBean indexListBean, int position, int index);
        void onFilterClick(StockListChLayoutBean indexListBean, Map<String, String> filterData);
        void onPageFiledSettingClick(String field);
    }

    public FupanStockGroupAdapter(Context context, List<FupanDabanGroupItem> modelList) {
        super(context, modelList);
    }

    public void setmEventListener(Event listener) {
        this.mEventListener = listener;
    }

    public void setmShowRelativeContent(boolean flag){
        this.showRelativeContent = flag;
    }

    @Override
    public int getCountForGroup(int group) {
        // Assumes group is a valid index into mData. A group whose list is null has no stock rows,
        // only its header.
        StockListChLayoutBean listChLayoutBean = mData.get(group).list;
        return listChLayoutBean == null ? 0 : listChLayoutBean.getStockCount();
    }

    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    //更新数据清除绑定对象
    @Override
    public void refreshData(List<FupanDabanGroupItem> item, boolean notify) {
        // Holders are dropped from the scroll-sync set before new data arrives and re-added as
        // they are bound again. scrollOffsets (keyed by group index) and foldStates (keyed by row
        // text) are kept, so both carry over to the new data.
        boundHolders.clear();
        super.refreshData(item, notify);
    }

    @Override
    public boolean isShowGroupHeaderView(int group) {
        // Every group shows a header, and no group shows a footer, which is why
        // onBindGroupFooterViewData is empty.
        return true;
    }


    @Override
    public boolean isShowGroupFooterView(int group) {
        return false;
    }

    @Override
    public int getGroupHeaderViewType(int group) {
        // Header type 0 and item type 1 must match the cases in onCreateViewHolder.
        return 0;
    }

    @Override
    public int getGroupFooterViewType(int group) {
        return 0;
    }

    @Override
    public int getGroupItemViewType(int group, int groupItemPosition) {
        return 1;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 0: //头
                return new HeaderHolder(parent, mInflater);
            case 1: //个股
                return new StockItemHolder(parent, mInflater);
            default:
                // This adapter never reports any type other than 0 or 1, so this branch is not
                // reached by its own rows.
                return null;
        }
    }

    @Override
    public void onBindGroupHeaderViewData(BaseHolder holder, int headerViewType, int group, int viewIndex) {
        // The cast holds because view type 0 is always created as a HeaderHolder.
        HeaderHolder viewHolder = (HeaderHolder) holder;
        viewHolder.setData(group, mData.get(group));
        // A Set, so binding the same holder again does not make it receive scroll updates twice.
        boundHolders.add(viewHolder);
    }

    @Override
    public void onBindGroupItemViewData(BaseHolder holder, int groupItemViewType, int group, int viewIndex, int groupItemPosition) {
        StockItemHolder viewHolder = (StockItemHolder) holder;
        // The first cell of row viewIndex supplies the fold key. Two rows whose first cell has the
        // same text share one fold state: folding one is applied to the other the next time that
        // row is bound.
        final ListBean item = mData.get(group).list.list.get(viewIndex).get(0);
        Boolean fold = foldStates.get(item.text); //是否折叠
        // A recorded state is applied to fiexed_fold. No record leaves fiexed_fold as it came
        // in. This must run before bindItem so rendering sees it.
        if(fold != null){
            item.fiexed_fold = fold;
        }
        // viewIndex is passed twice: once as the row to render, and once as the itemIndex that
        // onItemClick later reports to the host.
        viewHolder.bindItem(group, mData.get(group).list, viewIndex, viewIndex);

        // A fresh listener is set on each bind and captures this row's item, so once a holder is
        // recycled, fold changes are saved under the text of the row it now shows.
        viewHolder.setmEventListener(new NormalViewHolder.Event() {
            public void onBottomFoldStateChange(boolean fold) {
                //保存折叠状态
                foldStates.put(item.text, fold);
            }
        });
        boundHolders.add(viewHolder);
    }

    @Override
    public void onBindGroupFooterViewData(BaseHolder holder, int footerViewType, int group, int viewIndex) {

    }

    //每个列表格个股，含折叠,设置折叠状态
    class StockItemHolder extends NormalViewHolder {

        /**
         * The group this holder was last bound to. updateScrollOffset compares it to decide which
         * holders to sync, and the scroll callbacks read it when they fire.
         */
        public int groupPosition = 0;

        public StockItemHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_stock_group_layout_item, parent, false));
        }

        public void bindItem(int group, final StockListChLayoutBean list, final int index, final int itemIndex) {
            groupPosition = group;

            // Read when the table is laid out, not when it is bound: it gives the stored offset of
            // the current groupPosition, or 0 if that group has never been scrolled.
            OffView offView = new OffView() {
                @Override
                public int getOffSetX() {
                    //没有记录的滚动值
                    if(scrollOffsets.get(groupPosition) == null){
                        return 0;
                    }
                    return scrollOffsets.get(groupPosition);
                }
            };

            ObservableScrollView.ScrollViewListener scrollViewListener = new ObservableScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                    // A scroll in one row is reported to the adapter, which moves the header and
                    // the other rows of the same group to the same x.
                    outerAdapter().updateScrollOffset(groupPosition, scrollView.getScrollX());
                }

                @Override
                public void onScrollStateChanged(ObservableScrollView scrollView, int state) {

                }
            };


            ItemClickListener clickListener = new ItemClickListener() {
                @Override
                public void onItemClick(List<List<ListBean>> datas, int position) {
                    if(outerAdapter().mEventListener != null){
                        // position comes from the table's click callback, and itemIndex is the row
                        // index given to bindItem.
                        outerAdapter().mEventListener.onItemClick(itemView, list, position, itemIndex);
                    }
                }
            };


            // Renders row index of the group's table, with no extra listeners in the two null
            // slots. The offView sets the starting scroll, and the scroll listener keeps the group
            // in step.
            renderNomal(list.list, list.multi, list.head_info, list.config, list.quickly_sort, showSwitchable, showRelativeContent,
                    index, list.list.get(index), showFold, null, offView , scrollViewListener,
                    clickListener , null);
        }

        /**
         * setScrollX runs only when the offset differs. If setting the scroll calls back into
         * onScrollChanged, this check is what stops the resulting updateScrollOffset calls from
         * repeating, because the holder that started the sync already sits at the new offset.
         */
        public void syncScroll(int offset){
            if(observableScrollView.getScrollX() != offset){
                observableScrollView.setScrollX(offset);
            }
        }

        /**
         * Gives the anonymous callbacks a handle on the enclosing adapter for its scroll sync and
         * event listener.
         */
        FupanStockGroupAdapter outerAdapter(){
            return FupanStockGroupAdapter.this;
        }

    }


    //分组头部
    public class HeaderHolder extends StickHeaderViewHolder {
        @BindView(R.id.vg_group)
        public ViewGroup vgGroup;
        @BindView(R.id.tv_group_name)
        public TextView tvGroupName;
        @BindView(R.id.tv_group_percent)
        public TextView tvGroupPercent;
        @BindView(R.id.tv_group_zt)
        public TextView tvGroupZt;
        @BindView(R.id.tv_group_history)
        public TextView tvGroupHistory;
        @BindView(R.id.tv_group_date)
        public TextView tvGroupDate;
        @BindView(R.id.tv_group_content)
        public TextView tvGroupContent;
        @BindView(R.id.vg_header_extra)
        public ViewGroup vgHeaderExtra;
        @BindView(R.id.vg_content)
        public ViewGroup vgContent;

        /**
         * Created once per header holder, when the first non-null subscribe box arrives, and then
         * reused for every later bind.
         */
        public SubscribeAdapter.Holder subscribeHolder;
        /**
         * Group index of the last bind, matched by updateScrollOffset and read by the header's
         * OffView.
         */
        private int position;
        /**
         * Kept for setHistoryStyle, which reads header_box from it, so setData must have run
         * first.
         */
        private FupanDabanGroupItem groupItem;

        public HeaderHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_fupan_daban_group_header, parent, false));
        }

        /**
         * 填充头部板块数据，名称与历史可点击跳转
         */
        private void bindHeaderBox(final FupanBkData data){
            // The background follows the sign of zdf. For example, "-1.2%" starts with "-" and
            // picks the first drawable, and anything else picks the second. An empty zdf leaves
            // whatever background the holder already had.
            if(!TextUtils.isEmpty(data.zdf)){
                boolean isDef = data.zdf.startsWith("-"); //正负
                vgGroup.setBackgroundResource(isDef ? R.drawable.rectangle_2f8045_2_4f9361_top_conor_11 :
                R.drawable.rectangle_d52828_2_eb5151_top_conor_11);
            }

            tvGroupName.setText(data.name);
            tvGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(data.header_param);
                }
            });
            tvGroupPercent.setText(data.zdf);
            tvGroupPercent.setVisibility(TextUtils.isEmpty(data.zdf) ? View.GONE : View.VISIBLE) ;
            tvGroupZt.setText(data.tag);

            // The history link is shown only when param is non-null, and a click forwards that
            // same param.
            tvGroupHistory.setVisibility(data.param == null ? View.GONE : View.VISIBLE);
            tvGroupHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(data.param);
                }
            });

            // desc is treated as HTML and converted to styled text. The view is hidden when desc
            // is empty.
            tvGroupContent.setText(SpanUtils.htmlToText(data.desc));
            tvGroupContent.setVisibility(!TextUtils.isEmpty(data.desc) ? View.VISIBLE : View.GONE);
        }

        private void bindList(StockListChLayoutBean data){
            // Without a table there is no header row to render, so the content area is hidden and
            // no callbacks are built.
            if(data == null){
                vgContent.setVisibility(View.GONE);
                return;
            }else{
                vgContent.setVisibility(View.VISIBLE);
            }

            HeaderFilterClick headerFilterClick = new HeaderFilterClick() {
                @Override
                public void headerFilterClick(String enable) {
                    if(mEventListener != null){
                        mEventListener.onPageFiledSettingClick(enable);
                    }
                }
            };

            NewCHChangeListener changeListener = new NewCHChangeListener() {
                @Override
                public void onFilterClick(String name, Map<String, String> filters) {
                    if(mEventListener != null){
                        mEventListener.onFilterClick(data, filters);
                    }
                }
            };

            // Like the row version, this reads the group's stored offset at layout time, using 0
            // when none is recorded, so the header starts aligned with its rows.
            OffView head = new OffView() {
                @Override
                public int getOffSetX() {
                    //没有记录的滚动值
                    if(scrollOffsets.get(position) == null){
                        return 0;
                    }
                    return scrollOffsets.get(position);
                }
            };

           ObservableScrollView.ScrollViewListener scrollViewListener = new ObservableScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                    outerAdapter().updateScrollOffset(position, scrollView.getScrollX());
                }

                @Override
                public void onScrollStateChanged(ObservableScrollView scrollView, int state) {

                }
            };
            // Renders the table's column header with filter, field-setting, offset and scroll
            // callbacks, and null in the one remaining listener slot.
            renderHeader(data.head_info, data.multi, data.config, data.use_sort, changeListener,
                    null, headerFilterClick, head, scrollViewListener);
        }

        private void bindSubscribe(final PayBoxData data){
            // Removing the views keeps subscribeHolder. A later non-null box reuses it, and
            // because the container is then empty, its view is added back below.
            if(data == null){
                vgHeaderExtra.removeAllViews();
                return;
            }

            if(subscribeHolder == null){
                subscribeHolder = SubscribeAdapter.Holder.getHolder(mInflater, vgHeaderExtra);
            }

            subscribeHolder.setData(data, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mEventListener != null){
                        mEventListener.onPay(data);
                    }
                }
            });
            // The subscribe view is added only when the container is empty, so binding again does
            // not add the same view twice.
            if(vgHeaderExtra.getChildCount() == 0){
                vgHeaderExtra.addView(((RecyclerView.ViewHolder) subscribeHolder).itemView);
            }
        }


        /**
         * Binds the date, then the header box, the subscribe box and the table. Position and
         * groupItem are stored first because the scroll callbacks and setHistoryStyle rely on
         * them.
         */
        public void setData(int position, FupanDabanGroupItem data){
            this.position = position;
            groupItem = data;
            tvGroupDate.setText(data.date);
            tvGroupDate.setVisibility(TextUtils.isEmpty(data.date) ? View.GONE : View.VISIBLE);

            bindHeaderBox(data.header_box);
            bindSubscribe(data.subscribe);
            bindList(data.list);
        }

        //设置为简单历史样式
        public void setHistoryStyle(){
            // Overrides the colours set by bindHeaderBox. It expects groupItem and its header_box
            // to be set, so it must follow setData.
            vgGroup.setBackgroundResource(R.color.at_bg_1);
            tvGroupName.setTextColor(ResUtils.getColorResource(R.color.font_main_1));
            if(!TextUtils.isEmpty(groupItem.header_box.zdf)){
                TxtUtils.setTxtColor(mContext, tvGroupPercent, groupItem.header_box.zdf);
            }
            tvGroupZt.setBackgroundResource(R.drawable.rectangle_transparent_stroke_1_f23031_coner_5);
            tvGroupContent.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));

            if(subscribeHolder != null){
                // Resizes the subscribe box to 40 dp by 292 dp, converted to pixels for this
                // screen.
                subscribeHolder.adjustUi(ScreenUtils.dip2px(mContext, 40.0F), ScreenUtils.dip2px(mContext, 292.0F));
            }
        }

        /**
         * Same guard as in the row holder: the scroll is moved only when it differs, so a holder
         * already at the offset is left alone.
         */
        public void syncScroll(int offset){
            if(observableScrollView.getScrollX() != offset){
                observableScrollView.setScrollX(offset);
            }
        }


        FupanStockGroupAdapter outerAdapter(){
            return FupanStockGroupAdapter.this;
        }
    }


    //更新头部和item的滚动
    private void updateScrollOffset(int group, int offset){
        // Holders are matched by the group index of their last bind, and each holder of that group
        // is moved to the same x offset.
        for(BaseHolder holder : boundHolders){
            if(holder instanceof FupanStockGroupAdapter.HeaderHolder){
                HeaderHolder vh = (HeaderHolder) holder;
                if(vh.position == group){
                    vh.syncScroll(offset);
                }
            }else if(holder instanceof StockItemHolder){
                StockItemHolder vh = (StockItemHolder) holder;
                if(vh.groupPosition == group){
                    vh.syncScroll(offset);
                }
            }
        }

        // The offset is stored after syncing, so rows and headers bound later start at it through
        // their OffView.
        scrollOffsets.put(group, offset);
    }

}
