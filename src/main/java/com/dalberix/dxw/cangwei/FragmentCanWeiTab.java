/*
 * Shows one tab page of results: a list with a recommend header on top, an embedded list header
 * with sort buttons, and a floating copy of that header pinned above the list.
 * refreshExistedFragment merges parameters into mPara and starts a reset refresh.
 * onGetResetRefreshData binds that result into both headers and the result adapter, and
 * onGetLoadMoreData appends load-more pages. Scrolling drives updateFloatHeader, which shows the
 * floating header only after the embedded one has scrolled out of view. A sort click writes
 * orderKey into mPara and refreshes again.
 */
package com.dalberix.dxw.cangwei;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.cangwei.adapter.SearchRecommendAdapter;
import com.dalberix.dxw.cangwei.adapter.SearchResultAdapter;
import com.dalberix.dxw.cangwei.adapter.SearchSortAdapter;
import com.dalberix.dxw.cangwei.bean.CangWeiData;
import com.dalberix.dxw.cangwei.bean.CangWeiItem;
import com.dalberix.dxw.cangwei.bean.CangWeiListData;

import java.util.List;
import java.util.Map;

public class FragmentCanWeiTab extends BasePaperChildFragment<CangWeiData> {

    @BindView(R.id.vg_float_header)
    ViewGroup vgFloatHeader;
    @BindView(R.id.lv_list)
    XListView lvList;

    private HeaderWrap headerWrap;//点击搜索，显示的内容头部推荐和搜索后的列表头
    private ListHeaderWrap listHeaderWrap;//滚动后的列表头

    private SearchResultAdapter resultAdapter;//列表的适配器
    @Override
    protected int setContentLayout() {
        return R.layout.fragment_cangwei_tab;
    }

    @Override
    protected String getTabKey() {
        return "type";
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        super.buildContentView(rootView, savedInstanceState);
        // Pull refresh and load-more are both enabled, and load-more fires automatically.
        // onDataNoMore turns load-more off, and onStartRequst turns it back on.
        lvList.setEnablePullDownEfect(false);
        lvList.setPullRefreshEnable(true);
        lvList.setPullLoadEnable(true);
        lvList.setAutoLoadEnable(true);
        // Only onScroll is used. Every scroll event re-evaluates the floating header from the
        // first visible position.
        lvList.setOnScrollListener(new XScrollView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateFloatHeader(firstVisibleItem);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });
        lvList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                resetRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
        // The floating header is built inside vgFloatHeader, and hiding it here hides that whole
        // area until updateFloatHeader shows it.
        listHeaderWrap = new ListHeaderWrap(vgFloatHeader);
        listHeaderWrap.setVisible(false);
        // HeaderWrap is added as a list header before any adapter is set, which ListView requires
        // on older platform versions.
        headerWrap = new HeaderWrap();
        lvList.addHeaderView(headerWrap.getRootView());
    }

    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    private void updateFloatHeader(int firstVisibleItem) {
        // While position 0 is the first visible item, the top of the list is on screen, so the
        // floating copy stays hidden.
        if (firstVisibleItem < 1) {
            vgFloatHeader.setVisibility(View.GONE);
        } else {
            // If the first child on screen is no longer the header root, the header has scrolled
            // away entirely and the floating copy is needed. Otherwise the result depends on how
            // far the header has scrolled.
            if (headerWrap.getRootView() != lvList.getChildAt(0)) {
                vgFloatHeader.setVisibility(View.VISIBLE);
                return;
            }
            boolean yes = headerWrap.isListHeaderShown();
            vgFloatHeader.setVisibility(!yes ? View.VISIBLE : View.GONE);
        }
    }

    //setparas, do search
    @Override
    public void refreshExistedFragment(Map<String, String> paras) {
        super.refreshExistedFragment(paras);
        // A refresh runs when nothing has loaded yet or when new parameters arrive. Null
        // parameters with data already present leave the page as it is. New entries overwrite
        // equal keys in mPara, and other keys, including an earlier orderKey, keep their values.
        if (mData == null || paras != null) {
            if(paras != null)
                mPara.putAll(paras);
            resetRefreshData();
        }
    }

    @Override
    public void onStartRequst() {
        super.onStartRequst();
        // Each request start re-enables load-more, so a list that ran out of pages can page again
        // after a refresh.
        lvList.setPullLoadEnable(true);
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Stops the list's pull indicators through XViewUtils once a request finishes.
        XViewUtils.XListviewStop(lvList);
    }

    @Override
    protected boolean supportPageCount() {
        return true;
    }

    @Override
    protected int getPageCount() {
        return super.getPageCount();
    }

    @Override
    protected int getDataListSize(CangWeiData cangWeiData) {
        // Counts the items in data.list.list. A null at any level counts as 0 instead of throwing.
        return (cangWeiData != null && cangWeiData.list != null && cangWeiData.list.list != null) ? cangWeiData.list.list.size() : 0;
    }

    @Override
    protected void onGetLoadMoreData(CangWeiData data) {
        // Empty or missing pages are ignored, so the adapter is not refreshed for them.
        if(data == null || data.list == null || data.list.list == null || data.list.list.size() == 0)
            return;
        // New items are appended to the list that mData already holds. The adapter is then
        // refreshed with that same, longer list.
        mData.list.list.addAll(data.list.list);
        updateResultAdapter();
    }

    private void updateResultAdapter() {
        // The adapter is created once, on the first data, with a click listener that opens each
        // item's param. Later calls only pass in the current list, or null when mData.list is
        // null.
        if (resultAdapter == null) {
            resultAdapter = new SearchResultAdapter(getContext(), mData.list != null ? mData.list.list : null);
            resultAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<CangWeiItem>() {
                @Override
                public void onItemClick(View v, int index, CangWeiItem object) {
                    ActivitySwitchCenter.switchByParam(object.param);
                }
            });
            lvList.setAdapter(resultAdapter);
        } else {
            resultAdapter.refreshListData(mData.list != null ? mData.list.list : null);
        }
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        lvList.setPullLoadEnable(false);
    }

    @Override
    protected void onGetResetRefreshData(CangWeiData cangWeiData) {
        // mData is replaced first, even with null. A null response then returns early, and the
        // headers and list keep showing the previous content.
        this.mData = cangWeiData;
        if (mData == null) {
            return;
        }
        // The embedded and the floating list header are both bound to the same list data, so they
        // show the same sort entries, each through its own adapter.
        headerWrap.bindData(mData.recommend_list, mData.list);
        headerWrap.setVisible(true);

        listHeaderWrap.bindData(mData.list);
        updateResultAdapter();

    }

    /**
     * Builds the list header from its own inflated layout, holding the recommend grid and an
     * embedded ListHeaderWrap. The fragment's floating ListHeaderWrap is a separate object.
     */
    class HeaderWrap {
        private View rootView;

        @BindView(R.id.vg_recommend)
        ViewGroup vgRecommend;
        @BindView(R.id.tv_recommend_title)
        TextView tvRecommendTitile;
        @BindView(R.id.gv_recommend_list)
        GridView gvRecommend;
        @BindView(R.id.vg_list_header)
        View vgListHeader;

        private ListHeaderWrap listHeaderWrap;//搜索后的列表头

        private SearchRecommendAdapter recommendAdapter;//推荐列表的适配器

        public HeaderWrap() {
            // The layout is inflated with no parent because the list attaches it through
            // addHeaderView. bind must run before the nested ListHeaderWrap is built, since it
            // wraps the bound vgListHeader. That field is typed as View, so the non-inflating
            // constructor is chosen.
            rootView = View.inflate(getContext(), R.layout.layout_cangwei_recommend, null);
            ButterKnife.bind(this, rootView);
            listHeaderWrap = new ListHeaderWrap(vgListHeader);
        }

        public View getRootView() {
            return rootView;
        }

        public void bindData(CangWeiListData recommendList, CangWeiListData cangWeiList) {
            bindRecommend(recommendList);
            bindListHeader(cangWeiList);
        }

        private void bindListHeader(CangWeiListData cangWeiList) {
            listHeaderWrap.bindData(cangWeiList);
        }

        private void bindRecommend(CangWeiListData recommendList) {
            // A null, missing or empty recommend list hides the whole recommend group. The old
            // adapter contents remain but are not shown.
            if (recommendList == null || recommendList.list == null || recommendList.list.size() == 0) {
                vgRecommend.setVisibility(View.GONE);
            } else {
                vgRecommend.setVisibility(View.VISIBLE);
                tvRecommendTitile.setText(recommendList.title);
                // The grid adapter is made once, with a listener that opens the item's param.
                // Later data only refreshes it.
                if (recommendAdapter == null) {
                    recommendAdapter = new SearchRecommendAdapter(getContext(), recommendList.list);
                    recommendAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<CangWeiItem>() {
                        @Override
                        public void onItemClick(View v, int index, CangWeiItem object) {
                            ActivitySwitchCenter.switchByParam(object.param);
                        }
                    });
                    gvRecommend.setAdapter(recommendAdapter);
                } else {
                    recommendAdapter.refreshListData(recommendList.list);
                }
            }
        }

        /**
         * rootView's bottom is measured from the list's top edge, in pixels. For example, with a
         * 40px list header, a bottom at 55 gives true and a bottom at 30 gives false.
         */
        public boolean isListHeaderShown() {
            //包含ListHeader的View没有滚动出屏幕时为true，否则为false
            return rootView.getBottom() >= vgListHeader.getHeight();
        }

        public void setVisible(boolean yes) {
            rootView.setVisibility(yes ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Wraps a title and a horizontal row of sort buttons. It is used twice: once floating over the
     * list and once inside HeaderWrap, each with its own sort adapter.
     */
    class ListHeaderWrap {
        private View rootView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_sorts)
        ListLinearLayout llSorts;

        private SearchSortAdapter sortAdapter;//排序的列表适配器

        public ListHeaderWrap(ViewGroup vgFloatHeader) {
            // With attachToRoot set to true, inflate returns vgFloatHeader itself. rootView and
            // setVisible therefore act on that parent container.
            rootView = LayoutInflater.from(vgFloatHeader.getContext()).inflate(R.layout.layout_cangwei_list_header, vgFloatHeader, true);
            ButterKnife.bind(this, rootView);
        }

        public ListHeaderWrap(View rootView) {
            // Wraps a view that is already in a layout, without inflating anything.
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        /**
         * A null listData changes nothing. The sort adapter is created once; later calls only
         * refresh its items.
         */
        public void bindData(CangWeiListData listData) {
            if (listData == null) {
                return;
            }
            tvTitle.setText(listData.title);
            llSorts.setOrientation(ListLinearLayout.HORIZONTAL);
            if (sortAdapter == null) {
                sortAdapter = new SearchSortAdapter(getContext(), listData.sorts);
                sortAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<TabItem>() {
                    @Override
                    public void onItemClick(View v, int index, TabItem object) {
                        // Tapping the sort that is already selected does nothing. Any other sort
                        // stores its value as orderKey and reloads through resetRefreshData.
                        if (object.isSelected()) {
                            return;
                        }
                        mPara.put("orderKey",object.getValue());
                        resetRefreshData();
                    }
                });
                llSorts.setAdapter(sortAdapter);
            } else {
                sortAdapter.refreshListData(listData.sorts);
            }
        }

        public void setVisible(boolean yes) {
            rootView.setVisibility(yes ? View.VISIBLE : View.GONE);
        }
    }

}
