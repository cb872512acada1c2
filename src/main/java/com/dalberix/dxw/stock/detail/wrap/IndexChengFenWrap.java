/*
 * Shows an index's constituent stock list inside a stock list wrap and adds a horizontal row of
 * filter tabs above it. The superclass drives loading: buildRequest turns mPara into a request,
 * and fillData receives each response. Here fillData also feeds the tab row and schedules the next
 * automatic refresh. Tapping an unselected tab writes its value into mPara under "type" and calls
 * resetRefreshData, so the next request is filtered by that tab. The tab row shows only while the
 * wrap is shown and the latest data has a non-empty tab_list.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.common.adapter.TabAdapter;
import com.dalberix.dxw.stock.bean.IndexChengFenStockData;
import com.dalberix.dxw.stock.net.StockModel;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 大盘成份股
 */
public class IndexChengFenWrap extends StockListWrap<IndexChengFenStockData> {
    @BindView(R.id.ch_chengfen)
    NewChLayoutWithDisclaimer chLayout;
    @BindView(R.id.rv_chengfen_filter)
    RecyclerView rvFilter;
    private TabAdapter tabAdapter;
    
    public IndexChengFenWrap(View view, String id, @NonNull StockGeguWrapContext wrapContext) {
        super(id, null, wrapContext);
        // Binding must run before setupViews and before rvFilter is touched, because chLayout and
        // rvFilter stay null until bound; the tab row then starts hidden until data with tabs
        // arrives.
        ButterKnife.bind(this, view);
        rvFilter.setVisibility(View.GONE);
        setupViews();
    }

    private void setupViews() {
        initChLayout(chLayout);
        // Tabs scroll horizontally, and each gets 10 dp of right spacing, converted to pixels.
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        Map<String, Integer> spacesItemDecorationMap = new HashMap<>();
        spacesItemDecorationMap.put("right_decoration", ScreenUtils.dip2px(mContext, 10));
        rvFilter.addItemDecoration(new RecyclerViewSpacesItemDecoration(spacesItemDecorationMap));
    }
    
    @Override
    NewChLayoutWithDisclaimer getChLayout() {
        return chLayout;
    }

    @Override
    Observable<ResBean<IndexChengFenStockData>> buildRequest() {
        return StockModel.getChengfenStockData(mPara);
    }

    /**
     * The chart layout gets 51 dp less than the superclass height, which leaves room for the tab
     * row.
     */
    @Override
    protected int getChHeight() {
        // chengfen tab
        return super.getChHeight() - ScreenUtils.dip2px(mContext, 51);
    }

    @Override
    protected String getCodeKey() {
        return "index_code";
    }


    @Override
    public void hide() {
        // Hiding the wrap also hides the tab row.
        super.hide();
        showStockFilter(false);
    }

    @Override
    public void show() {
        // Showing the wrap shows the tab row again, but only if the last data had tabs.
        super.show();
        showStockFilter(true);
    }


    /**
     * Showing needs mData with at least one tab, so null data or an empty tab_list keeps the row
     * hidden; hiding has no condition.
     */
    public void showStockFilter(boolean show) {
        if(show) {
            if(mData != null && mData.tab_list != null && mData.tab_list.size() > 0) {
                rvFilter.setVisibility(View.VISIBLE);
            }
        } else {
            rvFilter.setVisibility(View.GONE);
        }
    }

    @Override
    protected void fillData(IndexChengFenStockData data) {
        super.fillData(data);
        // The adapter is created on the first response and only refreshed after that, so the
        // RecyclerView keeps a single adapter.
        if(null == tabAdapter) {
            tabAdapter = new TabAdapter(mContext, data.tab_list);
            rvFilter.setAdapter(tabAdapter);
        } else {
            tabAdapter.refreshData(data.tab_list);
        }

        tabAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<TabItem>(){
            @Override
            public void onItemClick(View view, int position, TabItem item) {
                // Tapping the tab that is already selected does nothing, so it does not reload the
                // same filter.
                if(item.isSelected()) {
                    return;
                }
                mPara.put("type", item.getValue());
                resetRefreshData();
            }
        });

        // Fresh data with a null or empty tab_list hides the row.
        rvFilter.setVisibility(data.tab_list != null && data.tab_list.size() != 0 ? View.VISIBLE : View.GONE);

        // A positive refresh_time is in seconds, so 5 posts stockRefresh after 5000 ms; removing
        // pending callbacks first keeps only one refresh queued, and zero or a negative value
        // schedules nothing here.
        if(data.refresh_time > 0) {
            stockRefresh.setAuto(true);
            mHandler.removeCallbacks(stockRefresh);
            mHandler.postDelayed(stockRefresh, data.refresh_time * 1000);
        }
    }
}
