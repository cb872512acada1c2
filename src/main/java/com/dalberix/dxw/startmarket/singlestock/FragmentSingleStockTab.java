/*
 * One tab of the single-stock list: a row of toggle filters above a stock table. Request
 * parameters live in the mPara map from BasePaperChildFragment. Reset responses rebuild both the
 * filters and the table, while load-more responses append rows to the held mData. Each update
 * re-arms a Handler timer from the response's reflash_time. Filter toggles, header filters, sort
 * events tagged with this fragment's toString and date picks from the parent all write into mPara
 * and trigger a reload.
 */
package com.dalberix.dxw.startmarket.singlestock;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;
import com.dalberix.dxw.main.fragment3.adapter.StockFilterAdapter;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.startmarket.singlestock.bean.SingleStockBean;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

public class FragmentSingleStockTab extends BasePaperChildFragment<SingleStockBean> {

	@BindView(R.id.vg_filter)
	LinearLayout vgFilter;
	@BindView(R.id.ch_content)
	NewChLayoutWithDisclaimer chContent;

	private Handler handler = new Handler();
	/**
	 * Runs after each timer delay and reloads everything only while the tab is visible and in
	 * foreground. A skipped tick posts nothing new, so the timer stays idle until the next update
	 * re-arms it.
	 */
	private Runnable autoRefreshRunnable = new Runnable() {
		@Override
		public void run() {
			if (isFragmentUIVisibleState() && isForeground()) {
				autoRefreshAllData();
			}
		}
	};

	private void showFilters(List<FilterType> filterTypes) {
		// The row is rebuilt from scratch each time, so views from an earlier response never pile
		// up.
		vgFilter.removeAllViews();
		// A null or empty list hides the row, and mPara keeps whatever filter values were set
		// before.
		if (filterTypes == null || filterTypes.size() == 0) {
			vgFilter.setVisibility(View.GONE);
			return;
		}
		vgFilter.setVisibility(View.VISIBLE);
		BaseHolderAdapter<FilterType, ?> filterAdapter = new StockFilterAdapter(getContext(), filterTypes);
		int cnt = filterAdapter.getCount();
		// Each filter gets an equal-width slot (width 0, weight 1), and its current value is
		// written into mPara. For example, a filter with current 1 adds its key with the value
		// "1".
		for (int i = 0; i < cnt; i++) {
			View sItemView = filterAdapter.getView(i, null, null);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.weight = 1;
			lp.gravity = Gravity.CENTER;
			vgFilter.addView(sItemView, lp);
			FilterType item = filterTypes.get(i);
			mPara.put(item.key, item.current + "");
		}
		filterAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<FilterType>() {
			@Override
			public void onItemClick(View item, int position, FilterType data) {

                getContext().reportClickEvent("shaixuan_" + data.t);

				// The click only flips the value sent in mPara: 1 becomes 0, and anything else
				// becomes 1. data.current itself is left as is here.
				int current = 0;
				if (data.current == 1) {
					current = 0;
				} else {
					current = 1;
				}
				mPara.put(data.key, current + "");
				resetRefreshData();
			}
		});
	}

	private void updateStockList(SingleStockBean data) {
		chContent.notifyDataChange(data.stock_list);
		// Any pending run is cancelled before posting, so this path never queues two. reflash_time
		// is in seconds: 5 posts the run 5000 ms later, and zero or less turns auto refresh off.
		handler.removeCallbacks(autoRefreshRunnable);
		int reflashTime = data.reflash_time;
		if (reflashTime > 0) {
			handler.postDelayed(autoRefreshRunnable, 1000 * reflashTime);
		}
	}

	@Override
	protected void buildContentView(View view, Bundle savedInstanceState) {
		super.buildContentView(view, savedInstanceState);
		// Scrolling to the end calls loadMoreData, and pull-to-refresh calls resetRefreshData.
		chContent.getListView().setAutoLoadEnable(true);
		chContent.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
			@Override
			public void onLoadMore() {
				loadMoreData();
			}

			@Override
			public void onRefresh() {
				resetRefreshData();
			}
		});
		chContent.setShowFloatHeader(true);
		chContent.setHeaderSortListener(new HeaderFilterClick() {
			@Override
			public void headerFilterClick(String classify) {
				// The fragment's toString goes out as the page id, and commonHeadSort later
				// matches the event tag against it.
				KeySortAndFilterActivity.actionStartWithPageId(mContext, classify, FragmentSingleStockTab.this.toString(), mTabName);
			}
		});
		chContent.setNewCHChangeListener(new NewCHChangeListener() {

			@Override
			public void onFilterClick(String key, Map<String, String> filterParam) {
				// Values from the table's header filter overwrite same-named keys in mPara before
				// the reset reload.
				mPara.putAll(filterParam);
				resetRefreshData();
			}
		});
		chContent.setItemClickListener(new ItemClickListener() {
			@Override
			public void onItemClick(List<List<ListBean>> linkBeanList, int index) {
				ActivitySwitchCenter.switchToStockDetail(linkBeanList,index);
			}
		});
	}

	@Subscribe
	public void commonHeadSort(CommonKeySortEvent event) {
		// Only events tagged with this tab's own toString trigger a reload; events for other tabs
		// are ignored.
		if (toString().equals(event.getTag())) {
			resetRefreshData();
		}
	}

	@Override
	protected String getTabKey() {
		return "type";
	}

	@Override
	public void manualRefresh(Map<String, String> params) {
		super.manualRefresh(params);
		// After the base refresh, the list jumps to its first row and calls its own autoRefresh.
		chContent.getListView().setSelection(0);
		chContent.getListView().autoRefresh();
	}

	@Override
	protected void onDataNoMore() {
		super.onDataNoMore();
		// Load-more is switched off when the base class reports no more data; onStartRequst
		// switches it back on for each new request.
		chContent.setPullLoadEnable(false);
	}

	@Override
	public void onFinishRequest() {
		super.onFinishRequest();
		chContent.stopRefreshAndLoadMore();
	}

	@Override
	public void onStartRequst() {
		super.onStartRequst();
		chContent.setPullLoadEnable(true);
	}

	@Override
	public void refreshExistedFragment(Map<String, String> param) {
		super.refreshExistedFragment(param);
		// Parameters from the parent, such as day, are merged into mPara. With no data yet a full
		// reset runs; otherwise the current data is reloaded in place.
		if (param != null) {
			mPara.putAll(param);
		}
		if (mData == null) {
			resetRefreshData();
		} else {
			autoRefreshAllData();
		}
	}

	@Override
	protected int setContentLayout() {
		return R.layout.fragment_single_stock_tab;
	}

	@Override
	protected int getDataListSize(SingleStockBean data) {
		// Reports the row count to the base class; a null bean or a null stock_list counts as 0.
		return null == data || null == data.stock_list ? 0 : data.stock_list.getStockCount();
	}

	@Override
	protected void onAutoRefreshAllData(SingleStockBean data) {
		super.onAutoRefreshAllData(data);
		// Auto refresh replaces mData whole rather than appending, then re-arms the timer through
		// updateStockList.
		this.mData = data;
		updateStockList(data);
	}

	@Override
	protected void onGetLoadMoreData(SingleStockBean data) {
		StockListChLayoutBean chBean = data.stock_list;
		// An empty page changes nothing. Otherwise its rows are appended to mData's list and the
		// whole list is pushed again: 20 held rows plus 20 new rows gives 40.
		if (chBean == null || chBean.getStockCount() == 0) {
			return;
		}
		mData.stock_list.list.addAll(data.stock_list.list);
		updateStockList(mData);
	}

	@Override
	protected void onGetResetRefreshData(SingleStockBean data) {
		this.mData = data;
		// Only a reset response rebuilds the filter row; auto refresh and load-more leave it as it
		// is.
		showFilters(data.filters);
		updateStockList(this.mData);
	}

	@Override
	public void onDestroy() {
		// The timer is cancelled before teardown, so a pending run cannot reload a destroyed
		// fragment.
		handler.removeCallbacks(autoRefreshRunnable);
		super.onDestroy();
	}

}
