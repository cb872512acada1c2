/*
 * Shows one tab's data in one of two layouts, chosen by the show_type of each response: a grouped
 * list whose wide rows scroll sideways together, or a compact grouped grid with three spans. The
 * base class calls getAdpter on the first response and updateAdpterData on later ones. Both go
 * through selectStrategy, which sets the two ListStyleItem selection flags and creates at most one
 * cached instance of each strategy. The style popup, the sort label and the filters all write into
 * the shared mPara and call resetRefreshData, so a change shows only when the next response
 * arrives. Share-screenshot size and layout manager come from whichever strategy is current.
 */
package com.dalberix.dxw.lhb.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewChLayoutGroupAdapter;
import com.dalberix.dxw.base.view.newchlayout.bean.GroupIndexInfo;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.base.view.recycleview.GroupGridLayoutManager;
import com.dalberix.dxw.base.view.recycleview.GroupInfo;
import com.dalberix.dxw.base.view.recycleview.GroupLeftLayoutManager;
import com.dalberix.dxw.common.adapter.ListStyleAdapter;
import com.dalberix.dxw.common.bean.ListStyleItem;
import com.dalberix.dxw.lhb.home.adapter.StockGroupGridAdapter;
import com.dalberix.dxw.lhb.home.bean.ResLhbBean;
import com.dalberix.dxw.stock.bean.HeadInfoBean;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.commonkeysort.CommonKeySortActivity;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.widget.ObservableScrollView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentLhbTab extends FragmentLhbTabBase{

    private ListStyleAdapter styleAdapter;
    /**
     * Backs the popup's ListStyleAdapter, so the popup rows follow this list order: list style
     * first, then grid style.
     */
    private List<ListStyleItem> styleItems;
    private ListStyleItem listStyle = new ListStyleItem();
    private ListStyleItem gridStyle;

    /**
     * Each strategy is created on first need and kept, so switching back reuses its adapter and
     * layout manager; strategy stays null until the first response reaches getAdpter.
     */
    private ContentStrategy leftStrategy;
    private ContentStrategy gridStrategy;
    private ContentStrategy strategy;
    /**
     * Built on the first showStylePopup call and reused afterwards.
     */
    private ListPopupWindow stylePopup;

    /**
     * The list style starts selected; styleAdapter is not built until buildContentView, and the
     * GridStrategy constructor uses it, so no strategy may be created before that.
     */
    public FragmentLhbTab(){
        super();
        listStyle.name = "列表";
        listStyle.is_select = 1;
        listStyle.icon = R.drawable.ic_list_default;
        listStyle.icon_select = R.drawable.ic_list_red;

        gridStyle = new ListStyleItem();
        gridStyle.name = "简洁";
        gridStyle.is_select = 0;
        gridStyle.icon = R.drawable.ic_grid_default;
        gridStyle.icon_select = R.drawable.ic_grid_red;

        styleItems = new ArrayList<>();
        styleItems.add(listStyle);
        styleItems.add(gridStyle);
    }

    /**
     * Puts a fixed header into vgFloatHeader that holds the style selector and a sort label for
     * the "lhb_jmr" key, above a StockGroupGridAdapter laid out by a GroupGridLayoutManager. Its
     * field initializers and constructor read mContext, mInflater, vgFloatHeader and styleAdapter,
     * so it can only be built once the views are bound and buildContentView has run.
     */
    class GridStrategy extends ContentStrategy{

        private View headerView;
        private StockGroupGridAdapter gridAdapter;
        private GroupGridLayoutManager layoutManager;
        private int spanWidth;
        private TextView sortLabel;
        private Drawable sortUpDrawable = mContext.getResources().getDrawable(R.drawable.ic_sort_upered);
        private Drawable sortDownDrawable;
        private Drawable sortAllDrawable;

        public GridStrategy() {
            // setCompoundDrawables draws with the drawable's existing bounds, so each of the three
            // arrows is given a 7x12 dp box here before use.
            sortUpDrawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 7), ScreenUtils.dip2px(mContext, 12));
            sortDownDrawable = mContext.getResources().getDrawable(R.drawable.ic_sort_downed);
            sortDownDrawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 7), ScreenUtils.dip2px(mContext, 12));
            sortAllDrawable = mContext.getResources().getDrawable(R.drawable.ic_sort_all_def);
            sortAllDrawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 7), ScreenUtils.dip2px(mContext, 12));

            layoutManager = new GroupGridLayoutManager();
            spanWidth = ScreenUtils.dip2px(getContext(), 85);
            // The header is inflated with vgFloatHeader as parent only for its layout params and
            // is not attached; createAdapter attaches it.
            headerView = mInflater.inflate(R.layout.layout_lhb_style_header, vgFloatHeader, false);
            ViewGroup vgLeftExtra = (ViewGroup) headerView.findViewById(R.id.vg_left_extra);
            sortLabel = (TextView) headerView.findViewById(R.id.tv_sort_jmr);

            // Puts the style adapter's holder for the selected style into the header's left slot,
            // sized to fill it, and opens the same popup anchored to it when tapped.
            ListStyleAdapter.Holder holder = styleAdapter.getSelectHolder(vgLeftExtra, true);
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            vgLeftExtra.addView(holder.itemView, layoutParams);
            holder.setStyle(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showStylePopup(holder.itemView);
                }
            });
        }

        /**
         * Looks for the first head_info entry whose sort_key is "lhb_jmr" and hides the label when
         * there is none or the data is missing. When that entry's sort is "1", the icon follows
         * sort_val: empty or "0" shows the neutral icon, "1" the down arrow and "2" the up arrow,
         * while any other value keeps the previous icon. Otherwise the icon and click handler are
         * removed.
         */
        private void bindSortHeader(){
            // 排序字段
            if(mData != null && mData.stock_list != null && mData.stock_list.head_info != null){
                HeadInfoBean sortHead = null;
                for(int m = 0; m < mData.stock_list.head_info.size(); m++){
                    HeadInfoBean head = mData.stock_list.head_info.get(m);
                    if(head.sort_key.equals("lhb_jmr")){
                        sortHead = head;
                        break;
                    }
                }
                if(sortHead == null){
                    sortLabel.setVisibility(View.GONE);
                } else{
                    sortLabel.setVisibility(View.VISIBLE);
                    if("1".equals(sortHead.sort)){
                        if(TextUtils.isEmpty(sortHead.sort_val)){
                            sortLabel.setCompoundDrawables(null, null,sortAllDrawable, null);
                        } else{
                            switch (sortHead.sort_val){
                                case "1":
                                    sortLabel.setCompoundDrawables(null, null, sortDownDrawable, null);
                                    break;
                                case "2":
                                    sortLabel.setCompoundDrawables(null, null, sortUpDrawable, null);
                                    break;
                                case "0":
                                    sortLabel.setCompoundDrawables(null, null,sortAllDrawable, null);
                                    break;
                                default:
                                    break;
                            }
                        }

                        // A switch on a null String throws NullPointerException, so a null
                        // sort_val becomes "", which the click handler treats as no action.
                        final String sortVal = sortHead.sort_val == null ? "" : sortHead.sort_val;
                        final String sortKey = sortHead.sort_key;
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String orderValue = "";
                                // Uses the sort_val captured at bind time: "1" asks for asc, "2"
                                // and "0" ask for desc, and anything else returns without a
                                // request. For example, with sort_val "0" a tap sends orderKey
                                // "lhb_jmr" and orderValue "desc".
                                switch (sortVal){
                                    case "1":
                                        // 升序
                                        orderValue = "asc";
                                        break;
                                    case "2":
                                        // 降序
                                        orderValue = "desc";
                                        break;
                                    case "0":
                                        orderValue = "desc";
                                        break;
                                    default:
                                        break;
                                }
                                if(TextUtils.isEmpty(orderValue)){
                                    return;
                                }
                                // The order goes into the shared request params so the reload
                                // carries it, and the new response rebinds this label with its
                                // updated sort_val.
                                mPara.put("orderKey", sortKey);
                                mPara.put("orderValue", orderValue);
                                resetRefreshData();
                            }
                        };

                        sortLabel.setOnClickListener(clickListener);
                    } else{
                        sortLabel.setCompoundDrawables(null, null, null, null);
                        sortLabel.setOnClickListener(null);
                    }
                }
            } else{
                sortLabel.setVisibility(View.GONE);
            }
        }

        @Override
        public void clear() {

        }

        @Override
        public int getShareHeight(){
            return gridAdapter.getTotalHeight();
        }

        /**
         * The grid adapter is built with the screen width, so the screenshot uses that same width.
         */
        @Override
        public int getShareWidth(){
            return ScreenUtils.getScreenW(getContext());
        }

        @Override
        public RecyclerView.Adapter createAdapter(ResLhbBean data) {
            // A View can have only one parent, so the container is emptied before headerView is
            // added; adding it while it is already attached would throw.
            vgFloatHeader.removeAllViews();
            vgFloatHeader.addView(headerView);
            // 处理排序
            bindSortHeader();

            // On reuse the data is refreshed in place, and the grid's own layout manager is set
            // again because rvContent may still hold the list strategy's one.
            if(gridAdapter != null){
                refreshData(data);
                rvContent.setLayoutManager(layoutManager);
                return gridAdapter;
            }
            
            // Three columns across the full screen width, matching the span count that
            // fillPositionInfo gives the layout manager.
            gridAdapter = new StockGroupGridAdapter(getContext(), data.stock_list, data.stock_list.groupIndexInfos, 3, ScreenUtils.getScreenW(getContext()));
            gridAdapter.setmEventListener(new StockGroupGridAdapter.Event() {
                @Override
                public void onItemClick(StockListChLayoutBean baseBean, List<ListBean> list, int position) {
                    ActivitySwitchCenter.switchLhb(baseBean.list, position);
                }
            });
            rvContent.setLayoutManager(layoutManager);
            // Must run after gridAdapter exists, since fillPositionInfo reads its item count and
            // view types.
            fillPositionInfo(layoutManager);
            return gridAdapter;
        }

        @Override
        public void refreshData(ResLhbBean data) {
            bindSortHeader();

            gridAdapter.refreshData(data.stock_list, data.stock_list.groupIndexInfos);
            // The manager's state is taken before fillPositionInfo replaces the group and section
            // positions, and is handed back through setRestore.
            GroupGridLayoutManager.State state = layoutManager.getState();
            fillPositionInfo(layoutManager);
            layoutManager.setRestore(state);
            gridAdapter.notifyDataSetChanged();
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // A separate manager with the same position info is built for the screenshot renderer,
            // so the one attached to rvContent is left as it is.
            GroupGridLayoutManager layoutManager1 = new GroupGridLayoutManager();
            fillPositionInfo(layoutManager1);
            return layoutManager1;
        }

        /**
         * Splits adapter positions by view type: type 0 marks a group title and every other type
         * is a cell. For example, types [0,1,1,0,1] give groups [0,3] and sections [1,2,4], which
         * are passed with 3 spans of spanWidth each.
         */
        private void fillPositionInfo(GroupGridLayoutManager layoutManager){
            List<Integer> groupPositionList = new ArrayList<>();
            List<Integer> sectionPositionList = new ArrayList<>();
            int itemCount = gridAdapter.getItemCount();
            for(int n = 0; n < itemCount; n++){
                // 类型0为分组标题
                if(gridAdapter.getItemViewType(n) == 0){
                    groupPositionList.add(n);
                } else{
                    sectionPositionList.add(n);
                }
            }
            layoutManager.setPositionInfo(groupPositionList, sectionPositionList, 3, spanWidth);
        }
    }

    /**
     * Keeps the last horizontal offset reported by the scrolling header and pushes it to every row
     * and header in rvContent; the list adapter also receives it as the OffView that reports that
     * offset.
     */
    private class ScrollSync implements ObservableScrollView.ScrollViewListener, OffView {

        private int offsetX;
        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
            offsetX = l;
            syncScroll();
        }

        @Override
        public void onScrollStateChanged(ObservableScrollView scrollView, int scrollState) {
        }

        /**
         * Runs on horizontal scrolls and, through LeftStrategy's listener, on vertical scrolls, so
         * rows that scroll into view take the current offset.
         */
        public void syncScroll(){
            // 同步其他
            NewChLayoutUtil.syncScollX(rvContent, offsetX);
            // 同步header滚动
            NewChLayoutUtil.syncHeaderScollXMulti(rvContent, offsetX);
        }

        @Override
        public int getOffSetX() {
            return offsetX;
        }
    }

    /**
     * Wraps a list-style NewChLayoutGroupAdapter in BaseLvToRVConvertAdapter for rvContent and
     * lays it out with a GroupLeftLayoutManager fed with group ranges and row heights.
     */
    private class LeftStrategy extends ContentStrategy{

        private RecyclerView.Adapter wrapperAdapter;

        private NewChLayoutGroupAdapter groupAdapter;

        private GroupLeftLayoutManager layoutManager;
        private ScrollSync scrollSync;
        private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollSync is set only on the first createAdapter, and only vertical movement
                // (dy != 0) needs a resync.
                if(scrollSync != null && dy != 0){
                    scrollSync.syncScroll();
                }
            }
        };

        public LeftStrategy(){
            super();
            layoutManager = new GroupLeftLayoutManager();
        }

        /**
         * One object serves as the item, header-filter and filter-change listener for the group
         * adapter.
         */
        private class ClickListener implements ItemClickListener, HeaderFilterClick, NewCHChangeListener{

            @Override
            public void onItemClick(List<List<ListBean>> rowList, int itemIndex) {
                ActivitySwitchCenter.switchLhb(rowList, itemIndex);
            }

            @Override
            public void headerFilterClick(String pageId) {
                // Opens the sort-key screen tagged with getTabName(); its CommonKeySortEvent comes
                // back through refreshAfterSort.
                CommonKeySortActivity.actionStartWithPageId(mContext, pageId, getTabName());
            }

            @Override
            public void onFilterClick(String filterKey, Map<String, String> param) {
                // Filter params are merged into the shared request params before reloading, so
                // they stay in later requests too.
                mPara.putAll(param);
                resetRefreshData();
            }
        }

        /**
         * Copies the adapter's position-to-group map into GroupInfo entries under the same keys,
         * and passes them with the row heights; groupAdapter must already exist.
         */
        private void fillPositionInfo( GroupLeftLayoutManager layoutManager ){
            Map<Integer, GroupInfo> groupInfo = new HashMap<>();
            for(Map.Entry<Integer, GroupIndexInfo> entry : groupAdapter.getmPositionToGroupDataMap().entrySet()){
                GroupInfo groupInfo1 = new GroupInfo();
                groupInfo1.groupPosition = entry.getValue().groupPosition;
                groupInfo1.groupStart = entry.getValue().groupStart;
                groupInfo1.groupEnd = entry.getValue().groupEnd;
                groupInfo.put(entry.getKey(), groupInfo1);
            }
            layoutManager.setPositionInfo(groupInfo, groupAdapter.getmPositionHeightMap());
        }

        @Override
        public void clear(){
            rvContent.removeOnScrollListener(scrollListener);
        }

        @Override
        public int getShareHeight(){
            return groupAdapter.getTotalHeight();
        }

        @Override
        public int getShareWidth(){
            // The share width is the adapter's total column width plus 10 dp.
            return groupAdapter.getTotalWidth() + ScreenUtils.dip2px(getContext(), 10);
        }

        @Override
        public RecyclerView.Adapter createAdapter(final ResLhbBean data) {
            vgFloatHeader.removeAllViews();
            if(wrapperAdapter != null){
                refreshData(data);
                rvContent.setLayoutManager(layoutManager);
                rvContent.addOnScrollListener(scrollListener);
                return wrapperAdapter;
            }
            // 初始化
            scrollSync = new ScrollSync();
            groupAdapter = new NewChLayoutGroupAdapter(getContext(), data.stock_list, data.stock_list.groupIndexInfos, scrollSync, scrollSync, styleAdapter, new NewChLayoutGroupAdapter.Event() {
                @Override
                public void onStyleClick(View view) {
                    showStylePopup(view);
                }
            });
            fillPositionInfo(layoutManager);
            rvContent.setLayoutManager(layoutManager);
            ClickListener clickListener = new ClickListener();
            groupAdapter.setItemClickListener(clickListener);
            groupAdapter.setHeadFilterClickListener(clickListener);
            groupAdapter.setUserChange(clickListener);
            wrapperAdapter = new BaseLvToRVConvertAdapter<>(groupAdapter);
            rvContent.addOnScrollListener(scrollListener);
            return wrapperAdapter;
        }

        @Override
        public void refreshData(ResLhbBean data) {
            // Rows and group info are updated and positions recomputed before notifying, so the
            // layout manager's groups match the new data when layout runs.
            groupAdapter.refreshData(data.stock_list);
            groupAdapter.updateGroupInfo(data.stock_list.groupIndexInfos);
            fillPositionInfo(layoutManager);
            wrapperAdapter.notifyDataSetChanged();
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            GroupLeftLayoutManager layoutManager1 = new GroupLeftLayoutManager();
            fillPositionInfo(layoutManager1);

            return layoutManager1;
        }
    }

    /**
     * Contract shared by both layouts; the fragment only calls through it on the current strategy.
     */
    abstract class ContentStrategy{
        public abstract RecyclerView.Adapter createAdapter( final ResLhbBean data );

        public abstract void refreshData( ResLhbBean data );

        public abstract int getShareHeight();

        public abstract int getShareWidth();

        public abstract RecyclerView.LayoutManager createLayoutManager();

        /**
         * Called on the outgoing strategy when updateAdpterData switches layouts.
         */
        public abstract void clear();
    }

    private void dismissPopup(){
        if(stylePopup != null){
            stylePopup.dismiss();
        }
    }

    /**
     * The popup is built once, but the item listener is attached again on each call. Tapping the
     * style already selected does nothing. Otherwise the flags move to the tapped item, show_type
     * becomes "1" if the list style is now selected and "2" if not, and it is saved under
     * "LhbListStyle" plus the tab name. The layout itself changes only when the reloaded
     * response's show_type reaches selectStrategy.
     */
    private void showStylePopup(View anchor){
        if(stylePopup == null ){
            stylePopup = new ListPopupWindow(getContext());
            stylePopup.setBackgroundDrawable(getResources().getDrawable(R.color.white_bg));
            stylePopup.setDropDownGravity(Gravity.CENTER);
            stylePopup.setWidth(ScreenUtils.dip2px(getContext(), 85));
            stylePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        styleAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<ListStyleItem>() {
            @Override
            public void onItemClick(View view, int position, ListStyleItem itemData) {
                if(itemData.isSelect()){
                    // 重复选择
                    return;
                }
                for(int n = 0; n < styleItems.size(); n++){
                    styleItems.get(n).setSelect(false);
                }
                itemData.setSelect(true);
                dismissPopup();
                String viewStyle = "";
                if(listStyle.isSelect()){
                    viewStyle = "1";
                } else{
                    viewStyle = "2";
                }
                mPara.put("show_type", viewStyle);
                resetRefreshData();
                // 保存list样式
                SPUtils.putString(getContext(), "LhbListStyle" + mTabName, viewStyle);
                getContext().reportClickEvent("change_list_view_type_"+itemData.name);
            }
        });
        stylePopup.setAnchorView(anchor);
        stylePopup.setAdapter(styleAdapter);
        stylePopup.show();
    }

    /**
     * "2" picks the grid; any other value, including null or empty, picks the list. The selection
     * flags are set to match, so the popup reflects what is actually shown.
     */
    private void selectStrategy(String showType){
        if("2".equals(showType)){
            listStyle.setSelect(false);
            gridStyle.setSelect(true);
            if(gridStrategy == null){
                gridStrategy = new GridStrategy();
            }
            strategy = gridStrategy;
        } else{
            listStyle.setSelect(true);
            gridStyle.setSelect(false);
            if(leftStrategy == null){
                leftStrategy = new LeftStrategy();
            }
            strategy = leftStrategy;
        }
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        // list样式
        String listStyle = SPUtils.getString(getContext(), "LhbListStyle"+mTabName, "");
        mPara.put("show_type", listStyle);

        styleAdapter = new ListStyleAdapter(getContext(), styleItems);
    }

    @Override
    protected RecyclerView.Adapter getAdpter(ResLhbBean mData) {
        // The first response decides the starting layout.
        selectStrategy(mData.show_type);
        return strategy.createAdapter(mData);
    }

    @Override
    public int getShareListHeight(){
        return strategy.getShareHeight();
    }

    @Override
    public int getShareListWidth(){
        return strategy.getShareWidth();
    }

    @Override
    protected RecyclerView.LayoutManager getShareRecycleViewLayoutManager() {
        return strategy.createLayoutManager();
    }

    /**
     * Otto subscriber; events tagged for another tab are ignored, so only the tab that opened the
     * sort screen reloads.
     */
    @Subscribe
    public void refreshAfterSort( CommonKeySortEvent event ){
        if(event == null || !getTabName().equals(event.getTag())){
            return;
        }
        resetRefreshData();
    }

    @Override
    protected void updateAdpterData(ResLhbBean mData) {
        ContentStrategy lastStrategy = strategy;
        selectStrategy(mData.show_type);
        if(strategy != lastStrategy){
            lastStrategy.clear();
            updateAdapter(strategy.createAdapter(this.mData));
        } else{
            strategy.refreshData(mData);
        }
    }
}
