/*
 * Shows a home screen of market blocks: a header with fund data, filter tabs, a date filter, a
 * single-date picker, a row of index cards and a sort menu above a grouped list. Every user action
 * stores its choice in a field, such as dateFilter, selectedDate, sortKey, selectedTabType or
 * tabStateMap, and then calls requestBlockData, which sends all of those fields in one request.
 * The response callback rebinds every part of the screen and, when the response gives a
 * refresh_time, posts refreshRunnable on the shared handler to fetch again. blockCallback is built
 * in buildContentView and must exist before the first requestBlockData call, which initViewData
 * makes.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.date.TradingDayManager;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.base.event.EventRefreshChangeTime;
import com.dalberix.dxw.base.interfaces.BaseTabSelectListener;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.iCallBack;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerUtils;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DateStartEndPickerDialog;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.main.fragment4.adapter.BlockIndexAdapter;
import com.dalberix.dxw.main.fragment4.adapter.BlockItemAdapter;
import com.dalberix.dxw.main.fragment4.bean.BlockIndexInfo;
import com.dalberix.dxw.main.fragment4.bean.BlockListComplexInfo;
import com.dalberix.dxw.main.fragment4.bean.FragBlockInfo;
import com.dalberix.dxw.main.fragment4.bean.InputDate;
import com.dalberix.dxw.main.fragment4.bean.SelectItemBean;
import com.dalberix.dxw.main.fragment4.bean.SortTypeBean;
import com.dalberix.dxw.main.fragment4.bean.SortTypeData;
import com.dalberix.dxw.main.fragment4.wrap.FundWrap;
import com.dalberix.dxw.startmarket.block.BlockGroupActivity;
import com.dalberix.dxw.stock.adapter.SimpleSelectAdapter;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TimeUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentBlock extends BaseFragment implements View.OnClickListener {

	/**
	 * "0" is the only value for which refreshRunnable refetches and a pending scroll-to-top is
	 * applied; it can also hold a value from the date popup or "start~end" from the range picker.
	 */
	private String dateFilter = "0";
	private String extraParam = "";
	/**
	 * Sort value sent with each request; a sort item tap replaces it and refetches only if the
	 * tapped value differs.
	 */
	private String sortKey = "0";
	private FragBlockInfo blockInfo;
	private ResCallback blockCallback;
	/**
	 * Pixel step for the sort items, set from 40 in each bindSortData call; item i is moved by -(i
	 * + 1) steps, so item 2 sits three steps left of its start.
	 */
	private int sortItemOffset;
	/**
	 * Open state "0" or "1" per tab type; it lasts across responses, is written by saveTabState
	 * for the selected tab and read by getTabState.
	 */
	private Map<String, String> tabStateMap = new HashMap<>();

	private XListView blockListView;
	private BlockItemAdapter itemAdapter;
	private FundWrap fundWrap;
	private RelativeLayout sortContainer;
	private ViewGroup sortMenu;
	private TextView sortTitle;
	private ImageView sortArrow;
	private ArrayList<TextView> sortItemViews;
	private TextView ticaiView;
	private TextView groupView;
	private TabLayout tabLayout;
	private TabLayout.OnTabSelectedListener tabSelectedListener;
	private RecyclerView indexRecyclerView;
	private BlockIndexAdapter indexAdapter;

	/**
	 * Day chosen in the single-date picker; it is sent with every later request, and the date
	 * filter is left as it is.
	 */
	private String selectedDate = "";

	/**
	 * Type of the tab whose act is 1 in the last bindTabs call, or of the tab the user selected
	 * since then.
	 */
	private String selectedTabType = "";

	TextView dateSelectView;

	ViewGroup dateSelectContainer;

	TextView dateStockView;

	private boolean visible;  // 这个页面是否可见

	/**
	 * While true, bindSortData calls collapseSortMenu(0) and a menu tap runs expandSortMenu and
	 * sets it false; while false, the reverse happens.
	 */
	private boolean sortExpanded = true;

	private boolean firstEnter = true;

	/**
	 * The single refreshRunnable is posted to and removed from this handler, so every path that
	 * reschedules removes the pending post first.
	 */
	private Handler handler = new Handler();

	/**
	 * 用于判断是否只刷新盘上数据
	 */
	private Runnable refreshRunnable = new Runnable() {

		@Override
		public void run() {
			// A skipped run posts nothing again, so the timer stays stopped until the next
			// successful response schedules it.
			if (isFragmentUIVisibleState() && isForeground()) {
				if ("0".equals(dateFilter)) {
					requestBlockData();
				}
			}
		}
	};

	/**
	 * Arguments are attached before the fragment is returned, so they are readable once it is
	 * attached.
	 */
	public static FragmentBlock newInstance(Bundle args) {
		FragmentBlock frag = new FragmentBlock();
		frag.setArguments(args);
		return frag;
	}

	@Override
	protected int setContentLayout() {
		return R.layout.fragment_home_block;
	}

	@Override
	protected void initViewData() {
		// The first load is requested right away; the progress view shows because dataLoaded is
		// still false.
		startFragAutoRefresh(true);
	}

	@Override
	public void onClick(View arg0) {

	}

	@Override
	protected void buildContentView(View contentView, Bundle savedInstanceState) {
		// The list view and its header are built first because the callback and the binders write
		// into their views; the callback must be built before any request goes out.
		initListView(contentView);
		initIndexRecycler(contentView);
		initSortViews(contentView);
		initRequestCallback();
		visible = true;
	}

	@Override
	public int getHierarchys() {
		return 2;
	}

	@Override
	public String getPVUrl() {
		return "/kp/0";
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// visible is updated before super runs, so code reached from super already sees the new
		// value.
		visible = !hidden;
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void manualRefresh(Map<String, String> params) {
		super.manualRefresh(params);
		// Resets scroll and list position, then asks the list to start its pull refresh.
		blockListView.setScrollY(0);
		blockListView.setSelection(0);
		blockListView.autoRefresh();
	}

	private void initIndexRecycler(View contentView) {
		indexRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyview_block_fragment);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

		HashMap<String, Integer> decorateMap = new HashMap<>();
		// The "right_decoration" key gives each index card an 8 dp gap on its right.
		decorateMap.put("right_decoration", ScreenUtils.dip2px(getContext(), 8));
		indexRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorateMap));
		indexRecyclerView.setLayoutManager(layoutManager);
	}

	private void initRequestCallback() {
		blockCallback = new ResCallback<FragBlockInfo>(mContext, new ResCallback.ResponseSuccess<FragBlockInfo>() {

			@Override
			public void onRender(int tag, ResBean resBean) {
				// The spinner is stopped and the refresh time is stamped before the success check,
				// so a failed response also ends the pull refresh.
				blockListView.stopRefresh();
				blockListView.setRefreshTime(TimeUtils.getCurrentTime());
				if (!resBean.isSuccess()) {
					return;
				}
				// Once set, later requests hide the progress view; nothing in this class sets it
				// back to false.
				dataLoaded = true;

				blockInfo = (FragBlockInfo) resBean.getData();
				if (blockInfo == null) return;

				// blockInfo is stored before these binders run because buildListItems, through
				// saveTabState, reads its tab_type; bindTabs runs before bindBlockInfo so
				// selectedTabType is current.
				fundWrap.setData(blockInfo.hangye);
				bindTabs(blockInfo.tab_type);
				updateIndexList(blockInfo.indexes);

				bindBlockInfo(blockInfo);
				bindSortData(blockInfo.type);

				showUsageIntro(blockInfo.usage_intro);

				// 定时刷新

				handler.removeCallbacks(refreshRunnable);

				// refresh_time is in seconds: 30 posts the next run after 30000 ms, and 0 or less
				// leaves no refresh scheduled.
				if (blockInfo.refresh_time > 0) {

					handler.postDelayed(refreshRunnable, blockInfo.refresh_time * 1000);

				}


			}
		});
        // Only the list refresh is stopped; no refresh is posted, so periodic refresh pauses after
        // a failure until a later request succeeds.
        blockCallback.setFailure(new ResCallback.ResponseFailed() {
			@Override
			public void onFailed(int tag, String url, Object requestData, String statusCode, String error, Throwable e) {
				XViewUtils.XListviewStop(blockListView);
			}
		});

	}

	private void initSortViews(View view) {
		sortContainer = (RelativeLayout) view.findViewById(R.id.vg_sort_container);
		sortMenu = (ViewGroup) view.findViewById(R.id.vg_sort_menu);
		sortTitle = (TextView) view.findViewById(R.id.tv_sort_title);
		sortArrow = (ImageView) view.findViewById(R.id.iv_sort_menu_arrow);
	}

	private void initListView(View view) {
		blockListView = (XListView) view.findViewById(R.id.xlistview_block_fragment);
		blockListView.setVisibility(View.VISIBLE);
		blockListView.setPullRefreshEnable(true);
		blockListView.setPullLoadEnable(false);
		blockListView.setAutoLoadEnable(false);

		blockListView.setXListViewListener(listViewListener);

		View headerView = View.inflate(mContext, R.layout.layout_home_block_header, null);
		blockListView.addHeaderView(headerView);

		View vgFund = headerView.findViewById(R.id.vg_fund);
		fundWrap = new FundWrap(getContext(), vgFund);

		tabLayout = (TabLayout) headerView.findViewById(R.id.tl_block_filter);
		dateSelectView = (TextView) view.findViewById(R.id.tv_date_select);
		dateSelectContainer = (ViewGroup) view.findViewById(R.id.vg_date_select);
		dateStockView = (TextView) view.findViewById(R.id.tv_date_stock);
		groupView = (TextView) view.findViewById(R.id.tv_list);
		ticaiView = (TextView) view.findViewById(R.id.tv_ticai);

	}

	/**
	 * column is parsed only when the adapter is first built; later calls reuse the adapter and
	 * pass only the data and the open flag.
	 */
	private void updateListAdapter(List<BlockListComplexInfo> data, String column, boolean isOpen) {
		if (itemAdapter == null) {
			itemAdapter = new BlockItemAdapter(getActivity(), data, Integer.valueOf(column), viewAllCallback, isOpen);
			blockListView.setAdapter(itemAdapter);
		} else {
			itemAdapter.refreshListview(data, isOpen);
		}

	}

	/**
	 * Flips the selected tab's stored open state, so a stored "1" becomes "0" and anything else
	 * becomes "1", then refetches so the server returns the list in that state.
	 */
	private iCallBack viewAllCallback = new iCallBack() {

		@Override
		public void doSome() {
			String selectedTabName = getTabState(selectedTabType);
			if ("1".equals(selectedTabName)) {
				saveTabState("0");
			} else {
				saveTabState("1");
			}

			requestBlockData();
			mContext.reportClickEvent("chakan_quanbu");

		}
	};

	private void requestBlockData() {
		// Removing the pending refresh first keeps at most one timer queued, and the progress view
		// appears only until the first successful load.
		handler.removeCallbacks(refreshRunnable);
		blockCallback.setShowProgress(!dataLoaded);
		MainServerBusiness.reqHomeBlock(mContext, dateFilter, selectedDate, sortKey, getTabState(selectedTabType), selectedTabType, blockCallback);
	}

	/**
	 *
	 * @param state 0或1
	 */
	private void saveTabState(String state) {
		// Nothing is stored when there is no response or no tabs; only the first tab marked
		// selected gets the state.
		if (blockInfo == null || CollectionUtils.isEmtpy(blockInfo.tab_type)) {
		    return;
		}
		for (TabBean tabBean : blockInfo.tab_type) {
			if (tabBean.isSelected()) {
                tabStateMap.put(tabBean.type, state);
				return;
			}
		}
	}

	/**
	 * 获取当前tab保存的勾选状态
	 */
	private String getTabState(String tabType) {
		// Returns "0" when there is no response, no tabs, an empty type, no tab of that type or no
		// stored value, so the first request always sends "0".
		if (blockInfo != null) {
			if (!CollectionUtils.isEmtpy(blockInfo.tab_type) && !TextUtils.isEmpty(tabType)) {
				for (TabBean tabBean : blockInfo.tab_type) {
					if (tabType.equals(tabBean.type)) {
					    String state = tabStateMap.get(tabBean.type);
					    if (!TextUtils.isEmpty(state)) {
                            return state;
                        }
					}
				}
			}
		}
		return "0";
	}

	/**
	 * flag为true时立即请求，否则在页面可见时触发一次刷新
	 */
	protected void startFragAutoRefresh(boolean flag) {
		LogUtils.i("FragmentBlock", "startFragAutoRefresh");
		// With flag false and the page hidden, nothing is requested or scheduled.
		if (flag) {
			requestBlockData();
		} else if (visible) {
			// 拿到了自动刷新的数据，应该滑动到最顶，说明是重新进入才必须有的动作
			scrollToTopPending = true;
			handler.post(refreshRunnable);
		}
	}

	protected void stopFragAutoRefresh() {
		// Removes only the pending refresh; a request already sent still runs its callback.
		handler.removeCallbacks(refreshRunnable);
	}
	/**
	 * 退出时停止自动刷新
	 */
	@Override
	public void onExitFragment() {
		super.onExitFragment();
		stopFragAutoRefresh();
	}

	/**
	 * Chooses whether requestBlockData shows the progress view; only the callback's success path
	 * sets it.
	 */
	private boolean dataLoaded = false;
	/**
	 * update成功&visible，滑动到第一个
	 */
	private boolean scrollToTopPending = false;


	/**
	 * 刷新时间更改
	 */
	@Subscribe
	public void onRefreshTimeChangeEvent(EventRefreshChangeTime eventRefreshChangeTime) {
		// 正常开始刷新
		if (inited && isAddedAndVisible()) {
		    // The posted runnable still checks visibility and dateFilter before it requests
		    // anything.
		    handler.post(refreshRunnable);
		}
	}

	/**
	 * Pull-to-refresh refetches with the current filters; load-more stays empty because
	 * initListView turns pull-load off.
	 */
	private XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {

		@Override
		public void onRefresh() {
			requestBlockData();
		}

		@Override
		public void onLoadMore() {

		}
	};

	/**
	 * 板块信息和筛选
	 * 
	 * @param blockInfo
	 */
	private void bindBlockInfo(FragBlockInfo blockInfo) {
		// The listeners set here capture this response's blockInfo parameter, which shadows the
		// field, and each new response replaces them.
		ticaiView.setVisibility(blockInfo.nday_ticai_param == null ? View.GONE : View.VISIBLE);
		ticaiView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActivitySwitchCenter.switchByParam(blockInfo.nday_ticai_param);
			}

		});
		// With no filter list, tapping the date label does nothing and the label text is left as
		// it is.
		final boolean noFilter = blockInfo.filter_date == null || blockInfo.filter_date.size() == 0;
		dateSelectView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!noFilter) {
					showDateFilterPopup(blockInfo.filter_date, blockInfo.input_date);
				}
			}
		});
		// The loop does not stop at a match, so if several items have current equal to 1, the last
		// one sets the label.
		if (!noFilter) {
			int size = blockInfo.filter_date.size();
			for (int index = 0; index < size; index++) {
				if (blockInfo.filter_date.get(index).current == 1) {
					dateSelectView.setText(blockInfo.filter_date.get(index).t);
				}
			}
		}

		dateStockView.setText(TimeUtils.formatDayAddSplit(blockInfo.day, "-"));
		dateSelectContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker is bounded by min_day and max_day and opens on day; a picked date
				// goes to selectedDate and triggers a refetch.
				showSingleDatePicker(blockInfo.min_day, blockInfo.max_day, blockInfo.day, new DatePickerDialog.OnDatePickedListener() {
					@Override
					public void onDatePickCompleted(int year, int monthOfYear, int dayOfMonth, String dateDesc) {
						selectedDate = dateDesc;
						requestBlockData();
					}
				});
			}
		});
		// With no groups, a fresh empty adapter with column 4 replaces the list adapter, and the
		// next response with groups builds and sets a new one.
		if (blockInfo.stock == null || blockInfo.stock.size() <= 0) {
			blockListView.setAdapter(new BlockItemAdapter(getActivity(), null, 4, null, true));
			itemAdapter = null;
		} else {
			// isOpen "1" is passed as true, which selects the open layout in buildListItems and
			// the adapter.
			updateListAdapter(buildListItems(blockInfo), blockInfo.column, "1".equals(blockInfo.isOpen));
			if ("0".equals(dateFilter) && scrollToTopPending) {
				scrollToTopPending = false;
				blockListView.setSelection(0);
			}
		}
		mContext.showCommentTips(blockInfo.need_grade);
	}

	private List<BlockListComplexInfo> buildListItems(FragBlockInfo data) {
		// Stores the server's open state for the selected tab, so the next request sends it back
		// unless the view-all callback flips it.
		saveTabState(data.isOpen);
		List<BlockListComplexInfo> items = new ArrayList<>();
		// Open state: one row per group, and a check-more row is appended last only when there are
		// at least 5 groups, so 5 groups give 6 rows.
		if ("1".equals(data.isOpen)) {
			if (data.stock == null || data.stock.size() <= 0) {
				return null;
			}

			for (int index = 0; index < data.stock.size(); index++) {
				BlockListComplexInfo item = new BlockListComplexInfo();
				item.subList = new ArrayList<>();
				item.subList.addAll(data.stock.get(index));

				// 若是最后一项
				if (index == data.stock.size() - 1) {
					item.isBottom = true;
				}
				items.add(item);
			}

			// 查看更多
			if (data.stock.size() >= 5) {
				BlockListComplexInfo lastItem = new BlockListComplexInfo();
				lastItem.checkmore = "checkmore";
				lastItem.isBottom = true;
				items.add(lastItem);
			}

		} else {
			if (data.stock == null || data.stock.size() <= 0) {
				return null;
			}

			// Only the last group row is marked isBottom here, the same as in the open branch.
			for (int index = 0; index < data.stock.size(); index++) {
				BlockListComplexInfo item = new BlockListComplexInfo();
				item.subList = new ArrayList<>();
				item.subList.addAll(data.stock.get(index));

				// 若是最后一项
				if (index == data.stock.size() - 1) {
					item.isBottom = true;
				}
				items.add(item);
			}

			BlockListComplexInfo lastItem = new BlockListComplexInfo();
			lastItem.checkmore = "checkmore";
			lastItem.isBottom = true;
			// In the closed state, the check-more row goes after the fourth group, or at the end
			// when there are fewer groups. Each group and the check-more row are marked isBottom.
			items.add(Math.min(4, items.size()), lastItem);

		}
		return items;
	}

	private void showUsageIntro(TeachBean data) {
	}

	private void bindSortData(SortTypeData sortData) {
		// Recomputed on every bind so the offsets match the current screen density.
		sortItemOffset = ScreenUtils.dip2px(getActivity(), 40);
		if (sortData == null || sortData.list == null || sortData.list.size() == 0) {
			sortMenu.setVisibility(View.GONE);
			sortContainer.setVisibility(View.GONE);
			return;
		} else {
			// The list is reversed in place, so the last sort item of the response gets index 0
			// and the smallest offset.
			Collections.reverse(sortData.list);
			sortMenu.setVisibility(View.VISIBLE);
			sortContainer.setVisibility(View.VISIBLE);
		}
		int size = sortData.list.size();
		// Clearing the container must come before addView, because reused TextViews still have it
		// as parent and Android refuses to add a view that already has a parent.
		sortContainer.removeAllViews();

		// TextViews are reused when the item count is unchanged and rebuilt as new views when it
		// differs.
		if (sortItemViews == null || sortItemViews.size() != size) {
			sortItemViews = new ArrayList<>();
			for (int index = 0; index < size; index++) {
				TextView typeView = new TextView(getActivity());
				sortItemViews.add(typeView);
			}
		}

		sortTitle.setText(sortData.title);

		for (int index = 0; index < size; index++) {
			final SortTypeBean item = sortData.list.get(index);
			
			TextView typeView = sortItemViews.get(index);
			
			// The item whose act is 1 is drawn as a blue circle with white text; every other item
			// is a white circle with black text.
			if (1 == item.act) {
				typeView.setBackgroundResource(R.drawable.shape_blue_circle);
				typeView.setTextColor(Color.WHITE);

			} else {
				typeView.setBackgroundResource(R.drawable.shape_white_circle);
				typeView.setTextColor(Color.BLACK);
			}
			typeView.setWidth(ScreenUtils.dip2px(getActivity(), 36));
			typeView.setHeight(ScreenUtils.dip2px(getActivity(), 36));
			typeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			typeView.setText(item.t);
			typeView.setGravity(Gravity.CENTER);
			typeView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Tapping the current sort does nothing; a different value refetches and
					// reports the click.
					if (null == sortKey || !sortKey.equals(item.v)) {
						sortKey = item.v;
						requestBlockData();
						reportSortClick(item);
					}
				}

			});

			sortContainer.addView(typeView);
		}

		// Each tap runs a 500 ms animation and flips sortExpanded, so the next tap animates back.
		sortMenu.setOnClickListener(new NoDoubleClickListener() {

			@Override
			public void onViewClick(View v) {
				if (sortExpanded){
					expandSortMenu(500);
					sortExpanded = false;
				} else {
					collapseSortMenu(500);
					sortExpanded = true;
				}
			}

		});

		// The current state is re-applied with zero duration, so new or reused views jump to their
		// positions without animating.
		if (sortExpanded == true) {
			collapseSortMenu(0);
		} else {
			expandSortMenu(0);
		}
	}

	private void bindTabs(final List<TabBean> tabInfo) {
		if (tabInfo == null || tabInfo.size() == 0) {
			tabLayout.setVisibility(View.GONE);
			return;
		} else {
			tabLayout.setVisibility(View.VISIBLE);
		}
		// The old listener is removed before the tabs are rebuilt, so selecting the act tab during
		// addTab does not fire onTabSelected and send another request.
		tabLayout.removeOnTabSelectedListener(tabSelectedListener);
		tabLayout.removeAllTabs();
		int tabSize = tabInfo.size();

		for (int index = 0; index < tabSize; index++) {
			TabLayout.Tab tab = tabLayout.newTab();
			tab.setText(tabInfo.get(index).t);
			// If several tabs have act 1 the last one wins; if none do, selectedTabType keeps its
			// earlier value.
			if(tabInfo.get(index).act==1){
				selectedTabType = tabInfo.get(index).type;
			}
			tabLayout.addTab(tab, tabInfo.get(index).act == 1);
		}

		tabSelectedListener = new BaseTabSelectListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int pos = tab.getPosition();
				final TabBean tabBean = tabInfo.get(pos);
				// Only a change of tab type refetches, and the click is reported as "tab_" plus
				// the tab text.
				if (null == selectedTabType || !selectedTabType.equals(tabBean.type)) {
					selectedTabType = tabBean.type;
					requestBlockData();
					mContext.reportClickEvent("tab_" + tabBean.t);
				}

			}
		};
		tabLayout.addOnTabSelectedListener(tabSelectedListener);
		groupView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// "tab" is set to "0" first, so a "tab" key in the selected tab's param replaces
				// it when putAll runs.
				Map<String, String> params = new HashMap<>(1);
				params.put("tab", "0");
				HashMap<String, String> extraParams = tabInfo.get(tabLayout.getSelectedTabPosition()).param;
				if (extraParams != null) {
					params.putAll(extraParams);
				}
				activitySwitchWithBundle(BlockGroupActivity.class, MapUtils.transMapToBundle(params));
			}
		});
	}

	private void showDateRangePicker(String minDate, String maxDate, String dateDesc) {
		try {
			// Each date string is read as four year characters, then two month characters, then
			// its last two characters as the day.
			int maxYear = Integer.valueOf(maxDate.substring(0, 4));
			int maxMonth = Integer.valueOf(maxDate.substring(4, 6));
			int maxDay = Integer.valueOf(maxDate.substring(maxDate.length() - 2, maxDate.length()));

			int minYear = Integer.valueOf(minDate.substring(0, 4));
			int minMonth = Integer.valueOf(minDate.substring(4, 6));
			int minDay = Integer.valueOf(minDate.substring(minDate.length() - 2, minDate.length()));

			// dateDesc must hold a start and an end joined by "~"; the first part sets the start
			// date and the second the end date.
			String[] dateDescArray = dateDesc.split("~");
			String startDateDesc = dateDescArray[0];

			int startYear = Integer.valueOf(startDateDesc.substring(0, 4));
			int startMonth = Integer.valueOf(startDateDesc.substring(4, 6));
			int startDay = Integer.valueOf(startDateDesc.substring(startDateDesc.length() - 2, startDateDesc.length()));

			String endDateDesc = dateDescArray[1];
			int endYear = Integer.valueOf(endDateDesc.substring(0, 4));
			int endMonth = Integer.valueOf(endDateDesc.substring(4, 6));
			int endDay = Integer.valueOf(endDateDesc.substring(endDateDesc.length() - 2, endDateDesc.length()));

			DateStartEndPickerDialog startEndPickerDialog = new DateStartEndPickerDialog
					.Builder(getActivity(), new DateStartEndPickerDialog.OnDatePickedListener() {
				@Override
				public void onDatePickCompleted(String startDateDesc, String endDateDesc) {
					// The chosen range goes into dateFilter as "start~end", which is not "0", so
					// refreshRunnable stops refetching while it is set.
					dateFilter = startDateDesc + "~" + endDateDesc;
					requestBlockData();
				}
			})
					.textTitle("选择起止日期")
					.minYear(minYear)
					.minMonth(minMonth)
					.minDay(minDay)
					.maxYear(maxYear + 1)
					.maxMonth(maxMonth)
					.maxDay(maxDay)
					.setMode(DateStartEndPickerDialog.DatePickerMode.DAY)
					.startDate(startYear, startMonth, startDay)
					.endDate(endYear + 1, endMonth, endDay)
					.dateChose(startDateDesc)
					.build();
			startEndPickerDialog.showDialog(getActivity());
		} catch (NumberFormatException e) {
			// A non-numeric date part is caught here, and no dialog is shown.
			e.printStackTrace();
		}
	}


	private void showDateFilterPopup(final List<SelectItemBean> items, final InputDate inputDate) {
		final ListPopupWindow popup = new ListPopupWindow(getContext());
		// The popup takes the width of the date label and opens anchored below it.
		popup.setWidth(dateSelectView.getWidth());
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setAnchorView(dateSelectView);
		popup.setAdapter(new SimpleSelectAdapter(getContext(), items));
		popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				String filter = items.get(position).v;
				popup.dismiss();
				// "diy" leaves dateFilter unchanged and opens the range picker, which sets the
				// filter only when a range is picked.
				if ("diy".equals(filter)) {
					showDateRangePicker(inputDate.start_date, inputDate.end_date, inputDate.current_date);
				} else {
					dateFilter = filter;
					reportDateClick(items.get(position).t);
					requestBlockData();
				}
			}
		});
		popup.show();
	}

	private void showSingleDatePicker(String minDate, String maxDate, String currentDate
			, DatePickerDialog.OnDatePickedListener listener) {
		// Without a current date, no picker opens and the listener is never called.
		if (TextUtils.isEmpty(currentDate)) return;
		DatePickerUtils.showDatePicker(getActivity(), minDate, maxDate, currentDate, new DatePickerDialog.DayFilter() {
			@Override
			public boolean isFiltered(int year, int monthOfYear, int dayOfMonth) {
				// Days for which isTradeDay is false are reported as filtered.
				return !TradingDayManager.getInstance().isTradeDay(year, monthOfYear, dayOfMonth);
			}
		}, listener);
	}

	/**
	 * 展开指标
	 */
	private void expandSortMenu (int duration){
		
		// The arrow turns from 180 to 0 degrees while each item slides from -(i + 1) steps back to
		// its laid-out position; with duration 0 they jump there.
		ObjectAnimator arrowAnim = ObjectAnimator.ofFloat(sortArrow, "rotation", new float[] { 180.0f, 0.0f });
		arrowAnim.setDuration(duration);
		arrowAnim.start();
		PointF pointF;
		for (int i = 0; i < sortItemViews.size(); i++) {
			pointF = new PointF();
			pointF.x = -(i + 1) * sortItemOffset;
			ObjectAnimator anim = ObjectAnimator.ofFloat(sortItemViews.get(i), "translationX", new float[] { pointF.x, 0.0f });
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.setDuration(duration);
			// 0 -> 100%
			animatorSet.play(anim);
			animatorSet.start();
		}
	}
	
	/**
	 * 收起指标
	 */
	private void collapseSortMenu (int duration){
		// The arrow turns from 0 to 180 degrees while item i slides from its laid-out position to
		// -(i + 1) steps.
		ObjectAnimator arrowAnim = ObjectAnimator.ofFloat(sortArrow, "rotation",
				new float[] { 0.0f, 180.0f });
		arrowAnim.setDuration(duration);
		arrowAnim.start();
		
		PointF pointF;
		for (int i = 0; i < sortItemViews.size(); i++) {
			pointF = new PointF();
			pointF.x = -(i + 1) * sortItemOffset;
			ObjectAnimator anim = ObjectAnimator.ofFloat(sortItemViews.get(i), "translationX", new float[] { 0.0f, pointF.x });
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.setDuration(duration);
			// 0 -> 100%
			animatorSet.play(anim);
			animatorSet.start();
		}
	}

	private void reportDateClick(String dateDesc) {
		String type = null;
		// Only these five labels map to an event key; any other label reports nothing.
		switch (dateDesc) {
			case "当日":
				type = "riqi_0";
				break;
			case "前5日":
				type = "riqi_1";
				break;
			case "前10日":
				type = "riqi_2";
				break;
			case "前20日":
				type = "riqi_3";
				break;
			case "前60日":
				type = "riqi_4";
				break;
		}
		if (type != null) {
			mContext.reportClickEvent(type);
		}
	}

	private void reportSortClick(SortTypeBean sortInfo) {
		String type = null;
		// Three label spellings, one of them with a line break, report the same key; other labels
		// report nothing.
		switch (sortInfo.t) {
			case "主力资金":
			case "资金":
			case "主力\n资金":
				type = "anzijin";
				break;
			case "涨速":
				type = "anzhangsu";
				break;
			case "涨幅":
				type = "anzhangdie";
				break;
			case "涨停数":
				type = "anzhangting";
				break;
			case "AI诊断":
				type = "anaieval";
				break;
		}
		if (type != null) {
			mContext.reportClickEvent(type);
		}
	}

	private void updateIndexList(List<BlockIndexInfo> indexLists) {
		// The adapter is built once and refreshed after that; an empty or null list hides the row
		// but keeps the adapter for the next non-empty list.
		if (indexLists != null && indexLists.size() > 0) {
			//更新指数列表
			indexRecyclerView.setVisibility(View.VISIBLE);
			if (indexAdapter == null) {
				indexAdapter = new BlockIndexAdapter(mContext, indexLists);
				indexRecyclerView.setAdapter(indexAdapter);
			} else {
				indexAdapter.refreshRecycleView(indexLists);
			}
		} else {
			
			indexRecyclerView.setVisibility(View.GONE);
		}
	}
}
