/*
 * Shows a paged, pull-to-refresh list of date-grouped entries fetched through
 * MainServerBusiness.reqSameCityData. Refresh resets pageIndex to 1 and empties the accumulated
 * cityList, and load-more advances pageIndex. Each successful page is appended to cityList. The
 * first adjacent pair of groups with the same date is then merged, and the whole list goes to
 * SameCityAdapter. A failed load-more steps pageIndex back, so the next pull asks for the same
 * page again. initViewData issues the first request.
 */
package com.dalberix.dxw.lhb.unitarycity;

import android.os.Handler;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.lhb.unitarycity.adapter.SameCityAdapter;
import com.dalberix.dxw.lhb.unitarycity.bean.SameCityAllInfo;
import com.dalberix.dxw.lhb.unitarycity.bean.SameCityInfo;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SameCityActivity extends BaseActivity {

	private SameCityAdapter adapter;
	private XListView listView;
	
	/**
	 * One-based page number sent with each request: refresh sets it to 1, load-more adds 1, and a
	 * failure above page 1 subtracts 1.
	 */
	private int pageIndex = 1;
	/**
	 * Also the end-of-data threshold: a response with fewer than 5 inner items in total turns
	 * pull-to-load off.
	 */
	private int pageSize = 5;
	
	private List<SameCityInfo> infoList;
	private SameCityAllInfo allInfo;
	
	private Handler handler = new Handler();
	/**
	 * Holds every group loaded since the last refresh, and this same list object is what
	 * updateAdapter receives, since mergeSameDateGroups returns its argument.
	 */
	List<SameCityInfo> cityList = new ArrayList<SameCityInfo>();
	
	private  OnTitleBarClick titleBarListener = new OnTitleBarClick() {
		
		@Override
		public void onRightClicked(int flag, View v) {
			
		}
		
		@Override
		public void onLeftClicked(int flag, View v) {
			finish();
		}
	};
	
	private XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {	
		@Override
		public void onRefresh() {
			// Clearing here means the next successful response starts the list over from page 1
			// instead of appending to stale pages.
			pageIndex = 1;
			cityList.clear();
			requestData();
		}
		
		@Override
		public void onLoadMore() {
			pageIndex++;
			requestData();
		}
	};
	
	private void initTitleBar() {
		TitleBarLayout titleBar = (TitleBarLayout) findViewById(R.id.title_bar_same_city);
		titleBar.setTitleBarListener(titleBarListener);
	}
	
	private void initListView() {
		listView = (XListView) findViewById(R.id.lv_same_city);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setAutoLoadEnable(false);
		listView.setXListViewListener(listViewListener);
	}
	
	/**
	 * 合并第一组相同时间到一起
	 * @param cityList
	 * @return 返回合并后的数据
	 */
	private List<SameCityInfo> mergeSameDateGroups(List<SameCityInfo> cityList) {
		// Merges only the first adjacent pair of groups that share a date, then stops. For
		// example, dates [A, B, B, C] become [A, B, C], with the second B's items appended to the
		// first B. In [A, A, B, B], only the A pair merges. Lists of size 0 or 1 skip the loop and
		// return unchanged.
		String tempD = "";
		int index = -1;
		for (int i = 0; i < cityList.size()-1; i++) {
			tempD = cityList.get(i).head.date;
			if (tempD.equals(cityList.get(i+1).head.date)) {
				index = i+1;
				cityList.get(i).list.addAll(cityList.get(i+1).list);
				break;
			}
		}
		if (-1 != index) {
			// Removal waits until after the loop so the list is not changed while it is being
			// indexed.
			cityList.remove(index);
		}
		return cityList;
	}
	
	private void updateAdapter(List<SameCityInfo> cityList) {
		// An empty or null list leaves the adapter untouched, so a refresh that returns nothing
		// keeps showing the old rows.
		if (cityList != null && cityList.size() > 0) {
			if (null == adapter) {
				adapter = new SameCityAdapter(mContext, cityList);
				listView.setAdapter(adapter);
			} else {
				adapter.refreshListView(cityList);
			}
		}
	}
	
	/**
	 * Requests the page in pageIndex, so callers set pageIndex before calling.
	 */
	private void requestData() {
		ResCallback<SameCityAllInfo> callback = new ResCallback<SameCityAllInfo>(mContext, new ResCallback.ResponseSuccess() {
			@Override
			public void onRender(int flag, ResBean res) {
				if (res.isSuccess()) {
					listView.setRefreshTime(TimeUtils.getCurrentTime());
					allInfo = (SameCityAllInfo) res.getData();
					infoList = null;
					if (null != allInfo) {
						infoList = allInfo.list;
					}
					if (null != infoList && infoList.size() > 0) {
						// Counts inner items across all groups, not groups. For example, groups of
						// 2 and 2 items give 4, and 4 < 5 disables load-more.
						int lastPageListCount = 0;
						for (int i = 0; i < infoList.size(); i++) {
							lastPageListCount += infoList.get(i).list.size();
						}
						if (lastPageListCount < pageSize) {
							listView.setPullLoadEnable(false);
						} else {
							listView.setPullLoadEnable(true);
						}
						
						cityList.addAll(infoList);
						// Merging and adapter update run as a posted task on the handler after the
						// append.
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (null != cityList && cityList.size() > 0) {
									cityList = mergeSameDateGroups(cityList);
									updateAdapter(cityList);
								}
							}
						});
					} else {
						listView.setPullLoadEnable(false);
					}
				}
				// Runs for every response that reaches onRender, successful or not, ending the
				// refresh and load-more indicators after 300 ms.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						stopListViewLoading();
					}
				}, 300);
			}
		});
		callback.setFailure(new ResCallback.ResponseFailed() {
			@Override
			public void onFailed(int webMsgCode, String errMsg, Object apiBroadCast,
					String requestUrl, String requestMethod, Throwable throwable) {
				stopListViewLoading();
				showBlankToast(errMsg);
				// Rolls back the increment done in onLoadMore, so a retry asks for the failed page
				// rather than skipping it.
				if (pageIndex > 1) {
					pageIndex--;
				}
			}
		});
		MainServerBusiness.reqSameCityData(pageIndex, pageSize, mContext, callback);
	}
	
	private void stopListViewLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	@Override
	protected void buildContentView() {
		initTitleBar();
		initListView();
	}

	@Override
	public String getPVUrl() {
		return "/sy/tcxz";
	}

	@Override
	protected void initViewData() {
		requestData();
	}
	
	@Override
	protected int setContentLayout() {
		return R.layout.activity_same_city;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
