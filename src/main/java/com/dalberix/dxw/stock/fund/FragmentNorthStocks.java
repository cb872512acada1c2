/*
 * Shows a paged stock list under a header with a fund summary, a date switcher, a row of tabs and
 * a collapsible minute-chart panel that hosts a child fragment. getData builds each request from
 * mPara. A first page goes to onGetResetRefreshData, which rebuilds the header, dates, tabs and
 * list, and later pages go to onGetLoadMoreData, which appends rows. Tab clicks, date picks, list
 * filters and pull refresh all change mPara and then call resetRefreshData. Automatic loading is
 * off, so initViewData starts the first load.
 */
package com.dalberix.dxw.stock.fund;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.lhb.realtimelhb.DateSwitchWrapper;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.fund.adapter.FundTabAdapter;
import com.dalberix.dxw.stock.fund.bean.NorthFundSimpleData;
import com.dalberix.dxw.stock.fund.bean.NorthStocksData;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TxtUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 北向全部个股
 */
public class FragmentNorthStocks extends FragmentBaseRefreshLoadMore<NorthStocksData> {
	@BindView(R.id.vg_float) ViewGroup vgFloat;
	@BindView(R.id.iv_pop_arrow) ImageView ivPopArrow; // 弹窗指示箭头
	@BindView(R.id.vg_header) ViewGroup vgHeader;
	@BindView(R.id.vg_fund) ViewGroup vgFund;
	@BindView(R.id.tv_fund_name)
	TextView tvFundName;
	@BindView(R.id.tv_fund_value)
	TextView tvFundValue;
	@BindView(R.id.vg_kline)
	ViewGroup vgKLine;
	@BindView(R.id.ll_filters) ListLinearLayout llFiters; // 过滤标签项
	@BindView(R.id.ch_content)
	NewChLayoutWithDisclaimer chContent;
	@BindView(R.id.vg_date_switch)
	ViewGroup vgDateSwitch; // 切换日期

	/**
	 * Created from the first non-null summary and kept afterwards, so chart params from later
	 * summaries are not applied.
	 */
	private MinuteChartPanel floatPanel;
	/**
	 * Latest first-page data; load-more appends its rows into this object's stock_list.
	 */
	private NorthStocksData stocksData;
	private DateSwitchWrapper dateSwitchWrapper;

	private void setArrowDown() {
		ivPopArrow.setImageResource(R.drawable.optional_down_arrow);
	}

	private void setArrowUp() {
		ivPopArrow.setImageResource(R.drawable.ic_optional_up_arrow);
	}

	// 切换标签时，清空排序条件参数，恢复默认排序
	private void clearSortParams() {
		mPara.remove("orderKey");
		mPara.remove("orderValue");
		mPara.remove("filter");
	}

	private void showFundSummary(NorthFundSimpleData simple) {
		if(simple == null) {
			return;
		}
		tvFundName.setText(simple.text);
		tvFundValue.setText(simple.amount);
		// Appending "" turns the color value into the string id that TxtUtils looks up.
		tvFundValue.setTextColor(TxtUtils.findColorById(getContext(), simple.color + ""));

		if(floatPanel == null) {
			floatPanel = new MinuteChartPanel(simple.chart_param);
		}
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				floatPanel.toggle();
			}
		};
		vgFund.setOnClickListener(listener);
	}

	private void setupDateSwitch(String selectDate, List<String> dates) {
		// The wrapper and its listener are created once; later loads only pass new dates and the
		// selected date.
		if(dateSwitchWrapper == null) {
			dateSwitchWrapper = new DateSwitchWrapper(getContext(), vgDateSwitch, new DateSwitchWrapper.OnDateSwitchListener() {
				@Override
				public void onDateSelected(String date) {
					// Picked dates carry hyphens, so YYYY-MM-DD becomes YYYYMMDD to match the day
					// format used by the data and mPara.
					date = date.replace("-", "");
					// A date equal to the shown day or the day already requested is ignored, which
					// avoids a duplicate reload.
					if(stocksData != null && date.equals(stocksData.day)) {
						return;
					}
					if(date.equals(mPara.get("day"))) {
						return;
					}
					mPara.put("day", date);
					resetRefreshData();

					// The open chart follows the new day without being recreated.
					if(floatPanel != null) {
						floatPanel.updateDay(date);
					}
				}
			});
		}
		dateSwitchWrapper.setData(dates, selectDate);
	}

	private void showStockList(StockListChLayoutBean stock_list) {
		chContent.notifyDataChange(stock_list);
	}

	private void setupTabs(List<TabItem> tabs) {
		// Rebuilt with a new adapter on every first-page load.
		llFiters.setOrientation(ListLinearLayout.HORIZONTAL);

		final FundTabAdapter adapter = new FundTabAdapter(getContext(), tabs);
		adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<TabItem>() {
			@Override
			public void onItemClick(View v, int position, TabItem val) {
				// Tapping the current tab does nothing. Any other tab sets type, clears sorting
				// and reloads from the first page.
				if(val.isSelected() || val.v.equals(mPara.get("type"))) {
					return;
				}
				mPara.put("type", val.v);
				clearSortParams();
				resetRefreshData();
			}
		});

		// Every tab gets a 10dp left margin and only the last gets a 10dp right margin; with 3
		// tabs, index 2 gets both.
		final int dividerMargin = ScreenUtils.dip2px(getContext(), 10.0f);
		llFiters.setmEventListener(new ListLinearLayout.Event() {
			@Override
			public void onAddView(View view, LinearLayout.LayoutParams layoutParams, int index) {
				layoutParams.leftMargin = dividerMargin;
				if(index == adapter.getCount() - 1) {
					layoutParams.rightMargin = dividerMargin;
				} else {
					layoutParams.rightMargin = 0;
				}
			}
		});
		llFiters.setAdapter(adapter);
	}

	@Override
	protected void buildContentView(View v, Bundle savedInstanceState) {
		mergePara(getTransMapFromArgument(getArguments()));

		chContent.setShowFloatHeader(true);

		chContent.setAutoLoadEnable(true);
		chContent.setItemClickListener(new ItemClickListener() {
			@Override
			public void onItemClick(List<List<ListBean>> datas, int index) {
				ActivitySwitchCenter.switchToStockDetail(datas, index);
			}
		});
		chContent.setNewCHChangeListener(new NewCHChangeListener() {
			@Override
			public void onFilterClick(String txt, Map<String, String> urlParam) {
				mPara.putAll(urlParam);
				resetRefreshData();
			}
		});
		chContent.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
			@Override
			public void onRefresh() {
				resetRefreshData();
			}

			@Override
			public void onLoadMore() {
				loadMoreData();
			}
		});

		// 按宽高比10:6设置k线路图高度
		int hLine = (int) (ScreenUtils.getScreenW(getContext()) / 1.6666666f);
		vgKLine.getLayoutParams().height = hLine;

		vgFloat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the shown overlay collapses the panel; the null check covers taps before
				// any summary has loaded.
				if(floatPanel != null) {
					floatPanel.toggle();
				}
			}
		});
	}

	@Override
	protected Observable<ResBean<NorthStocksData>> getData() {
		return HttpHelper.getInstance().getNorthStocksSync(mPara);
	}

	@Override
	public int getHierarchys() {
		return 2;
	}

	@Override
	public String getPVUrl() {
		return "/beixiang/gegu";
	}

	@Override
	protected int getDataListSize(NorthStocksData data) {
		// Rows in this page, used for paging; a missing list counts as 0.
		if(data != null && data.stock_list != null) {
			return data.stock_list.getStockCount();
		}
		return 0;
	}

	@Override
	protected boolean supportPageCount() {
		return true;
	}

	@Override
	protected boolean isAutoLoadData() {
		return false;
	}

	@Override
	protected void initViewData() {
		super.initViewData();

		// isAutoLoadData returns false, so this call starts the first load.
		resetRefreshData();
	}

	@Override
	public void refreshExistedFragment(Map<String, String> intent) {
		super.refreshExistedFragment(intent);

		// Non-empty intent params overwrite mPara before the reload.
		if (intent != null && intent.size() > 0) {
			mPara.putAll(intent);
		}
		resetRefreshData();
	}

	@Override
	protected void onStartRequst() {
		super.onStartRequst();
		// Turns load-more back on for each request, since onDataNoMore turns it off.
		chContent.setPullLoadEnable(true);
	}
	@Override
	protected void onFinishRequest() {
		super.onFinishRequest();
	}

	@Override
	protected void onGetResetRefreshData(NorthStocksData data) {
		stocksData = data;
		if(data == null) {
			return;
		}
		showFundSummary(data.beixiang);
		setupDateSwitch(stocksData.day, stocksData.day_list);
		setupTabs(stocksData.tab_list);
		showStockList(stocksData.stock_list);
		// A new first page scrolls the list back to the top.
		chContent.getListView().setSelection(0);
	}

	@Override
	protected void onGetLoadMoreData(NorthStocksData data) {
		// Appends to the list from the last reset load, so a reset load must have stored
		// stocksData first.
		stocksData.stock_list.list.addAll(data.stock_list.list);
		showStockList(stocksData.stock_list);
	}

	@Override
	protected void onDataNoMore() {
		super.onDataNoMore();

		// Stops further load-more requests and redraws the list with the rows it already has.
		chContent.setPullLoadEnable(false);
		chContent.justNofifyDataChange();
	}

	@Override
	public void onExitFragment() {
		super.onExitFragment();

		// Collapsing hides the child chart fragment when leaving this page.
		if(floatPanel != null) {
			floatPanel.collapse();
		}
	}

	@Override
	protected int setContentLayout() {
		return R.layout.fragment_north_fund_stocks;
	}

	// 北向资金分时浮窗管理
	class MinuteChartPanel {
		private Map<String,String> chartParam;
		/**
		 * Null until the first expand; later expands reuse the same child.
		 */
		private FundFragmentMinite collapseIfOpen;
		private boolean expanded = false;

		public MinuteChartPanel(Map<String,String> chartParam) {
			this.chartParam = chartParam;
		}

		public void collapse() {
			if(expanded) {
				toggle();
			}
		}

		public void updateDay(String day) {
			// The day is forwarded only after the child exists and reports itself inited.
			if(collapseIfOpen != null && collapseIfOpen.isInited()) {
				collapseIfOpen.updateDay(day);
			}
		}

		public void toggle() {
			if(expanded) {
				vgFloat.setVisibility(View.GONE);
				setArrowDown();
				hideFragment(collapseIfOpen);
				collapseIfOpen.onExitFragment();
			} else {
				vgFloat.setVisibility(View.VISIBLE);
				if(collapseIfOpen == null) {
					collapseIfOpen = new FundFragmentMinite();
					collapseIfOpen.setArguments(MapUtils.transMapToBundle(chartParam));
					loadFragment(collapseIfOpen, null, vgKLine.getId());
				} else {
					showFragment(collapseIfOpen);
					collapseIfOpen.refreshExistedFragment(null);
				}
				setArrowUp();
			}
			// Flipped after either branch, so each call reverses the open state.
			expanded = !expanded;
		}
	}
}
