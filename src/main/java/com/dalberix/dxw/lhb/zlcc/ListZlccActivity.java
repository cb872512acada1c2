/*
 * Shows a sortable, paged list for one stock code. The code comes from the STOCK_ZLCC_CODE intent
 * extra, or from the "code" entry of mPara if that extra is empty. requestData sends the code,
 * sort key, sort value, page and page size through MainServerBusiness.reqZlccData. On success the
 * callback splits the title, rebuilds the sort header, appends rows to dataList and decides
 * whether load-more stays on. Sort taps and pull-to-refresh reset paging to page 1 before
 * requesting again; load-more advances the page, and a failed request moves it back.
 */
package com.dalberix.dxw.lhb.zlcc;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.iSorted;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleSortView;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.lhb.zlcc.adapter.ZlccListAdapter;
import com.dalberix.dxw.lhb.zlcc.bean.StockZlccInfo;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ListZlccActivity extends BaseActivity {
	public static final String STOCK_ZLCC_CODE = "STOCK_ZLCC_CODE";

	// 股票代码
	private String stockCode = null;
	//------------title start
	private TextView titleCenter, titleCenterSub;
	//------------title end

    //-----------排序和listview start
	private TitleSortView sortTitleView;
	/**
	 * Built in initSortTitle but only attached to the header in setTitleData, once a response
	 * supplies the header columns.
	 */
	private iSorted sortListener;
	/**
	 * Both sort fields stay empty until the user picks a column, and are sent as they are with
	 * every request.
	 */
	private String orderKey = "";
	private String orderValue = "";
	private XListView listView;
	private ZlccListAdapter adapter;
	/**
	 * One-based page number, sent with each request.
	 */
	private int page = 1;
	/**
	 * With 10000 rows per page, a response of 37 rows on page 1 gives 37 < 1 * 10000, so load-more
	 * is switched off.
	 */
	private int pageSize = 10000;
	/**
	 * Collects rows across pages; the same list is handed to the adapter on every refresh.
	 */
	private List<ParamDataComplexBean<V12IcBean>> dataList = new ArrayList<ParamDataComplexBean<V12IcBean>>();
	//-----------排序和listview end

	@Override
	protected int setContentLayout() {
		return R.layout.activity_zlcc_list;
	}

	@Override
	protected void buildContentView() {
		// Runs first so that mPara is filled before it is read as the fallback for the stock code.
		mergePara();
		if (getIntent() != null){
			stockCode = getIntent().getStringExtra(STOCK_ZLCC_CODE);
		}
		if (TextUtils.isEmpty(stockCode)){
			stockCode = mPara.get("code");
		}
		initTitleBar();
		initSortTitle();
		initListView();		
	}

	@Override
	public String getPVUrl() {
		return "/lhb/zlcccm";
	}
	
	@Override
	protected void initViewData() {
		requestData();
	}

	/**
	 * 初始化title
	 */
	private void initTitleBar(){
		((ImageView)findViewById(R.id.img_back_zlcc)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ListZlccActivity.this.finish();
			}
		});
		titleCenter = (TextView) findViewById(R.id.title_center_zlcc);
		titleCenterSub = (TextView) findViewById(R.id.title_center_sub_zlcc);
	}
	  /**
     * 排序头
     */
    private void initSortTitle(){
    	sortTitleView = (TitleSortView)findViewById(R.id.sort_title_zlcc_list);
    	// Choosing a sort column restarts at page 1, so the sorted rows replace the old ones
    	// instead of being appended.
    	sortListener = new iSorted() {
			@Override
			public void openDialog(OrderTitleBean titleBean) {
				LogUtils.d(getClass().toString(), "弹出对话框");
			}

			@Override
			public void doSorted(OrderTitleBean titleBean) {
				orderKey = titleBean.orderKey;
				orderValue = titleBean.currentOrder + "";
				resetPaging();
                requestData();
			}
		};
    }

	/**
	 * listview
	 */
	private void initListView(){
		listView = (XListView) findViewById(R.id.lv_zlcc_list);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setAutoLoadEnable(false);
		listView.setXListViewListener(listViewListener);
	}

	private XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
		
		@Override
		public void onRefresh() {
			// Refresh empties the rows and collapses the expanded row, then asks for page 1 again.
			resetPaging();
			if(adapter != null){
				adapter.setDefPos();
			}
			requestData();
		}
		
		@Override
		public void onLoadMore() {
			// The page moves forward before the request; the failure callback moves it back so a
			// retry asks for the same page.
			++page;
			requestData();
		}
	};
    
	/**
	 * 初始化listview adapter
	 */
	private void refreshAdapter(List<ParamDataComplexBean<V12IcBean>> adapterList){
		// The first response creates the adapter over dataList; later responses only refresh it.
		if(adapter == null){
			adapter = new ZlccListAdapter(mContext, adapterList, true, false);
			listView.setAdapter(adapter);
		}else{
			adapter.refreshListView(adapterList);
		}
		
		// Jumps to the top only for a first page, so appended pages keep the user's scroll
		// position.
		if(page == 1){
			listView.setSelection(0);
		}
	}

	private void appendData(List<ParamDataComplexBean<V12IcBean>> appendData){
		if (appendData != null && appendData.size() > 0){
			dataList.addAll(appendData);
		}else if (1 == page){
			dataList.size();
		}
		if(dataList == null){
			dataList = new ArrayList<ParamDataComplexBean<V12IcBean>>();
		}
		
		//是否可以加载更多，更新数据
		if(dataList.size() < page * pageSize){
			listView.setPullLoadEnable(false);
		}else{
			listView.setPullLoadEnable(true);
		}
		refreshAdapter(dataList);
	}

	private void setTitleData(List<OrderTitleBean> titleList){
		this.sortTitleView.setAdapterData(titleList, sortListener);
	}
	
	/**
	 * Clears the collected rows and turns load-more back on before page 1 is requested.
	 */
	private void resetPaging(){
		page = 1;
		dataList.clear();
		listView.setPullLoadEnable(true);
	}

	private void requestData(){

		ResCallback callback = new ResCallback<>(this, new ResCallback.ResponseSuccess<StockZlccInfo>() {
			@Override
			public void onRender(int code, ResBean<StockZlccInfo> stockZlccInfoResBean) {
				stopLoading();
				// An unsuccessful or empty response only stops the loading indicators and leaves
				// the list as it was.
				if (stockZlccInfoResBean.isSuccess()){
					listView.setRefreshTime(TimeUtils.getCurrentTime());
					if (stockZlccInfoResBean.getData() != null){
						StockZlccInfo dataBean = stockZlccInfoResBean.getData();
						setTitle(dataBean);
						setTitleData(dataBean.headList);
						appendData(dataBean.list);
					}
				}
			}
		});
		callback.setFailure(new ResCallback.ResponseFailed() {
			@Override
			public void onFailed(int rescode, String resMsg, Object data, String actionParam, String method, Throwable error) {
				showBlankToast(resMsg);
				stopLoading();
				// Undoes the increment from onLoadMore; page 1 is never lowered.
				if (page > 1){
					page --;
				}
			}

		});

		// Without a stock code no request is sent.
		if (!TextUtils.isEmpty(stockCode)){
			MainServerBusiness.reqZlccData(stockCode, orderKey, orderValue, page, pageSize, this, callback);
		}
	}

	private void setTitle(StockZlccInfo stockZlccInfo) {
		// The last six characters go to the sub-title: a 10-character title puts 4 in the main
		// view and 6 in the sub view. A title of six characters or fewer changes neither view.
		if (!TextUtils.isEmpty(stockZlccInfo.title) && stockZlccInfo.title.length() > 6){
			titleCenter.setText(stockZlccInfo.title.substring(0, stockZlccInfo.title.length() - 6));
			titleCenterSub.setText(stockZlccInfo.title.substring(stockZlccInfo.title.length() - 6));
		}
	}

	/**
	 * Both are stopped because one callback serves refresh and load-more alike.
	 */
	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

}
