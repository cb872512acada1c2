/*
 * Shows a two-column staggered list with a header view above it and a filter bar that floats once
 * the list scrolls past it. Data arrives in onGetTopicData, which builds or refreshes the list
 * adapter, wraps it so the header view comes first, and passes sub-blocks to the header and filter
 * wraps. Each scroll event runs checkFloatHeader, which moves the filter view between the header's
 * container and vgFloatHeader. Filter taps, pull-to-refresh and refreshExistedFragment all write
 * into the shared mPara and call resetRefreshData to reload.
 */
package com.dalberix.dxw.main.fragment1;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.common.adapter.TabAdapter;
import com.dalberix.dxw.common.listener.BaseSmartRefreshLayoutRefreshListener;
import com.dalberix.dxw.community.home.BaseTopicFragment;
import com.dalberix.dxw.course.adapter.HomeTeachAdapter;
import com.dalberix.dxw.main.fragment1.adapter.BookItemAdapter;
import com.dalberix.dxw.main.fragment1.bean.BlockListData;
import com.dalberix.dxw.main.fragment1.bean.HomeData;
import com.dalberix.dxw.main.fragment1.bean.HomeTopicItem;
import com.dalberix.dxw.main.fragment1.bean.LiveInfoItem;
import com.dalberix.dxw.main.fragment1.wrap.BaseListWrap;
import com.dalberix.dxw.main.fragment1.wrap.SoftTeachWrap;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class FragmentHomeTeach extends BaseTopicFragment<HomeData> {

    @BindView(R.id.sl_parent)
    public SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.vg_float_header)
    ViewGroup vgFloatHeader;

    private HomeTeachAdapter teachAdapter;
    private HeaderAndFooterWrapper headerFooterAdapter;
    private HeaderWrap headerWrap;
    private QualityFilterWrap qualityWrap;

    /**
     * When the list has detached the header view, the filter bar cannot stay inside it, so it goes
     * to the floating header. Otherwise it floats only while isFilterPinned reports false, that
     * is, once the filter container has reached or passed the list's top edge.
     */
    private void checkFloatHeader(StaggeredGridLayoutManager layoutManager) {
        if (headerWrap.headerView.getParent() == null) {
            attachToFloatHeader(true);
            return;
        }
        attachToFloatHeader(!headerWrap.isFilterPinned());
    }

    // true moves the filter bar into the floating header, false back into the list header
    private void attachToFloatHeader(boolean toFloatHeader) {
        // The parent checks turn repeated calls on each scroll step into no-ops. removeFromParent
        // is needed because Android throws if a view that still has a parent is added to another
        // one.
        if (toFloatHeader) {
            if (qualityWrap.getItemView().getParent() == vgFloatHeader) {
                return;
            }
            ViewUtils.removeFromParent(qualityWrap.getItemView());
            vgFloatHeader.addView(qualityWrap.getItemView());
        } else {
            if (qualityWrap.getItemView().getParent() == headerWrap.vgFilterContainer) {
                return;
            }
            ViewUtils.removeFromParent(qualityWrap.getItemView());
            headerWrap.vgFilterContainer.addView(qualityWrap.getItemView());
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_home_tab_teach;
    }

    @Override
    protected Observable<ResBean<HomeData>> getData() {
        return null;
    }

    @Override
    protected boolean supportPageCount() {
        return false;
    }

    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    @Override
    protected boolean isSupportRefreshOnRusume() {
        return false;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {

        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setBackgroundResource(R.color.at_bg_1);

        final int decorationSpace = ScreenUtils.dip2px(mContext, 10.0F);
        HashMap<String, Integer> space = new HashMap<>();
        space.put("bottom_decoration", decorationSpace);
        space.put("right_decoration", decorationSpace);
        rvContent.addItemDecoration(new RecyclerViewSpacesItemDecoration(space) {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Full-span items return before any offset is set. For the rest, left and right
                // are replaced per column. With decorationSpace of 30px, column 0 gets left 30 and
                // right 15, and column 1 gets left 15 and right 30, so the gutter between columns
                // (15 + 15) matches each outer edge.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                if (layoutParams.isFullSpan()) {
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
                if (layoutParams.getSpanIndex() == 0) {
                    outRect.left = decorationSpace;
                    outRect.right = decorationSpace/2;
                } else {
                    outRect.left = decorationSpace/2;
                    outRect.right = decorationSpace;
                }
            }
        });

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header's position changes with each scroll step, so every scroll event
                // rechecks where the filter bar belongs.
                checkFloatHeader(layoutManager);
            }
        });

        // Only pull-to-refresh is enabled, and a pull calls resetRefreshData to reload the
        // content.
        slParent.setEnableRefresh(true);
        slParent.setEnableLoadMore(false);
        slParent.setOnRefreshListener(new BaseSmartRefreshLayoutRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                resetRefreshData();
            }
        });

        // Both wraps are built after the views are bound, because HeaderWrap inflates with
        // mInflater and binds its own views. onGetTopicData and checkFloatHeader dereference both,
        // so they must exist before any data or scroll arrives.
        headerWrap = new HeaderWrap();
        qualityWrap = new QualityFilterWrap();

        vgFloatHeader.setBackgroundResource(R.color.at_bg_1);

        // mData may already hold a response before the view is built, and it is rendered here
        // without waiting for a new request.
        if (mData != null) {
            fillData(mData);
        }
    }

    @Override
    public void onStartRequst() {

    }

    @Override
    public void onFinishRequest() {
        // After every request this clears the in-flight flag and the one-shot manual_refresh
        // parameter, then stops the refresh animation. slParent is null once the view binding has
        // been unbound, and any exception is only logged.
        mIsNetRequsting = false;

        try {
            mPara.remove("manual_refresh");
            if (null == slParent) {
                return;
            }
            slParent.finishRefresh();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void manualRefresh(Map<String, String> para) {
        super.manualRefresh(para);
        // Returns without effect before the views are bound or while the fragment is detached.
        // Otherwise it jumps to the top and then starts a refresh on slParent.
        if (slParent == null) return;
        if (!isAdded()) return;
        rvContent.scrollToPosition(0);
        slParent.autoRefresh();
    }

    /**
     * Owns the list header. The header is inflated without a parent so the wrapper adapter can
     * place it as a list item. It holds a soft-teach section, a book section and the container the
     * filter bar returns to when it is not floating.
     */
    class HeaderWrap {

        private View headerView;

        @BindView(R.id.vg_teach_soft)
        ViewGroup vgTeachSoft;

        @BindView(R.id.vg_teach_book)
        ViewGroup vgTeachBook;

        @BindView(R.id.vg_filter_container)
        ViewGroup vgFilterContainer;

        SoftTeachWrap softWrap;
        BookListWrap bookWrap;

        public HeaderWrap() {
            headerView = mInflater.inflate(R.layout.layout_teach_home_header_total, null, false);
            ButterKnife.bind(this, headerView);
            headerView.setBackgroundResource(R.color.at_bg_1);

            softWrap = new SoftTeachWrap(vgTeachSoft, getContext());
            bookWrap = new BookListWrap(vgTeachBook);
        }

        /**
         * Works in list coordinates: the container's top within the header plus the header's top
         * within the list. A header top of -200 with a container top of 150 gives -50, so the
         * result is false and the filter floats. A header top of -100 gives 50, so the result is
         * true and the filter goes back into the header.
         */
        public boolean isFilterPinned() {
            return vgFilterContainer.getTop() + headerView.getTop() > 0;
        }

        public void bindData(BlockListData<HomeTopicItem> teachNavigation, BlockListData<LiveInfoItem> softBooks, BlockListData<LiveInfoItem> qualityBooks) {
            softWrap.setData(teachNavigation);
            bookWrap.setData(softBooks);
        }
    }

    // 中间的综合筛选
    class QualityFilterWrap extends BaseListWrap<LiveInfoItem> {

        /**
         * Created on the first setData that has tabs and reused afterwards, so the RecyclerView
         * keeps one adapter across reloads.
         */
        private TabAdapter tabAdapter;

        public QualityFilterWrap() {
            super(FragmentHomeTeach.this.getContext());
        }

        @Override
        protected int getHorizontalSpace() {
            return 10;
        }

        @Override
        protected int getXmlId() {
            return R.layout.layout_teach_quanlity;
        }


        @Override
        public void setData(BlockListData<LiveInfoItem> data) {
            super.setData(data);

            // A missing block or tab list hides the tabs and leaves any existing adapter
            // untouched.
            if (data == null || data.filter_type == null) {
                rvList.setVisibility(View.GONE);
                return;
            }
            rvList.setVisibility(View.VISIBLE);

            if (tabAdapter == null) {
                tabAdapter = new TabAdapter<TabItem>(FragmentHomeTeach.this.getContext(), data.filter_type) {
                    @Override
                    public void onBindViewHolder(TabHolder holder, int position, TabItem tabItem) {
                        super.onBindViewHolder(holder, position, tabItem);
                        holder.tvTab.setBackgroundResource(R.drawable.sel_tab_red_2);
                    }
                };
                rvList.setAdapter(tabAdapter);
            } else {
                tabAdapter.refreshData(data.filter_type);
            }

            tabAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<TabItem>() {
                @Override
                public void onItemClick(View view, int position, TabItem item) {
                    // Tapping the tab that is already selected does nothing. Any other tab stores
                    // its value as book_type in mPara and reloads, so the next request carries the
                    // chosen filter.
                    if (item.isSelected()) {
                        return;
                    }
                    mPara.put("book_type", item.getValue());
                    resetRefreshData();
                }
            });
        }
    }

    class BookListWrap extends BaseListWrap<LiveInfoItem> {

        private BookItemAdapter bookAdapter;

        public BookListWrap(View itemView) {
            super(itemView);
        }

        @Override
        protected int getHorizontalSpace() {
            return 15;
        }

        @Override
        protected int getXmlId() {
            return R.layout.layout_teach_home_book;
        }


        @Override
        public void setData(BlockListData<LiveInfoItem> tabBeans) {
            super.setData(tabBeans);

            // Null data returns without hiding the list, so whatever was shown before stays.
            if (tabBeans == null) {
                return;
            }

            if (bookAdapter == null) {
                bookAdapter = new BookItemAdapter(FragmentHomeTeach.this.getContext(), tabBeans.list);
                rvList.setAdapter(bookAdapter);
            } else {
                bookAdapter.refreshData(tabBeans.list);
            }

            bookAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<LiveInfoItem>() {
                @Override
                public void onItemClick(View view, int position, LiveInfoItem item) {
                    ActivitySwitchCenter.switchByParam(item.param);
                }
            });
        }
    }

    protected void scrollToTop() {
        // Guarded because it can run after unbind has cleared rvContent.
        if (rvContent == null) return;
        rvContent.scrollToPosition(0);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);

        // Incoming keys overwrite same-named keys already in mPara. A null map still triggers the
        // reload with the current parameters.
        if (para != null) {
            mPara.putAll(para);
        }
        resetRefreshData();
    }

    @Override
    protected int getDataListSize(HomeData data) {
        // Counts only the main list; a missing response or block counts as 0.
        if (data != null && data.teach_list_box != null) {
            return data.teach_list_box.getCount();
        }
        return 0;
    }

    @Override
    protected void onGetTopicMoreData(HomeData data) {

    }

    @Override
    protected void onGetTopicData(HomeData data) {
        // The response is stored even when it lacks teach_list_box, but then the method stops
        // before touching any view.
        mData = data;

        if (mData == null || mData.teach_list_box == null) {
            return;
        }

        // On the first response the adapter is created and wrapped with the header. Later
        // responses reuse it and only swap its list.
        if (teachAdapter == null) {
            teachAdapter = new HomeTeachAdapter(getContext(), mData.teach_list_box.list) {
                // The RecyclerView holds the wrapper, not teachAdapter, so a change reported only
                // on teachAdapter would not reach the screen. The wrapper is notified as well.
                @Override
                public void justNotifyData() {
                    super.justNotifyData();
                    headerFooterAdapter.notifyDataSetChanged();
                }
            };
            teachAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<LiveInfoItem>() {
                @Override
                public void onItemClick(View view, int position, LiveInfoItem item) {
                    ActivitySwitchCenter.switchByParam(item.param);
                    getContext().reportClickEvent("index_teaching_video");
                }
            });

            headerFooterAdapter = new HeaderAndFooterWrapper(teachAdapter);
            // The header view becomes a list item ahead of teachAdapter's rows, so it scrolls with
            // the list and can be detached from it, which checkFloatHeader watches for.
            headerFooterAdapter.addHeaderView(headerWrap.headerView);
            rvContent.setAdapter(headerFooterAdapter);

        } else {
            teachAdapter.refreshData(mData.teach_list_box.list);
            teachAdapter.justNotifyData();
        }

        // The same teach_list_box feeds both the list and the filter tabs.
        qualityWrap.setData(mData.teach_list_box);

        // Missing blocks are passed on as null instead of throwing here.
        headerWrap.bindData(mData.list_box == null? null : mData.list_box.data,
                mData.recommend_teach_list == null? null : mData.recommend_teach_list.data,
                mData.teach_list_box);
        // Every new response, including one caused by a filter change, returns the list to the
        // top.
        scrollToTop();

    }

}
