/*
 * Drives a related-stocks section: it finds the section's views in an inflated or supplied layout,
 * and setStocksBean fills them from a StockBean, showing or hiding the filter button, tips icon
 * and stock list. The filter button opens a drop-down popup of filter entries; picking one with a
 * non-empty value dismisses it and passes that value to the Event listener. Tapping a stock opens
 * the stock screen with the current bean's stocks and the tapped position. The popup and both
 * adapters are created once and reused.
 */
package com.dalberix.dxw.stock.eventindustry.wrap;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.eventindustry.adapter.StockFilterAdapter;
import com.dalberix.dxw.stock.eventindustry.adapter.StocksAdapter;
import com.dalberix.dxw.stock.eventindustry.bean.FilterListBean;
import com.dalberix.dxw.stock.eventindustry.bean.ListBean;
import com.dalberix.dxw.stock.eventindustry.bean.StockBean;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RelativeStockWrap {
	
	private LinearLayout relatedLayout;
	private ImageView tipsImage;
	private RelativeLayout filterLayout;
	private TextView filterText;
	private ListLinearLayout stocksList;
	
	private Context context;
	private View view;
	private PopupWindow filterPopup;
	private StockFilterAdapter filterAdapter;
	/**
	 * Index of the first filter entry flagged current "1", or 0 when none is; recomputed by each
	 * setStocksBean that has filters.
	 */
	private int selectedFilterIndex;
	private Event eventListener;
	
	public RelativeStockWrap(Context context, View view){
		this.context = context;
		this.view = view;
		
		initViews();
	}

	public RelativeStockWrap(Context context){
		this.context = context;
		view = View.inflate(context, R.layout.layout_industry_relative_stock, null);
		
		initViews();
	}
	
	private void initViews() {
		relatedLayout = view.findViewById(R.id.layout_stocks_related);
		tipsImage = view.findViewById(R.id.img_stocks_tips);
		filterLayout = view.findViewById(R.id.layout_stocks_filter);
		filterText = view.findViewById(R.id.txt_stocks_filter);
		stocksList = view.findViewById(R.id.ll_stocks);
		
		stocksList.setFocusable(false);
	}
	

	private void showFilterPop(List<FilterListBean> list) {
		if(list == null || list.size() == 0)
			return;
		
		// Closes any open popup before it is shown again below the filter button.
		dismissFilterPop();
		// Highlighted look while open; the dismiss listener below restores the normal look.
		filterLayout.setBackgroundResource(R.drawable.btn_event_falldown_hl);
		filterText.setTextColor(ContextCompat.getColor(context, R.color.blue_3d4eae));
		
		// The popup is built on the first call only; its height, item height times entry count
		// plus 1 dp, comes from that first list, and later calls just refresh the adapter.
		if(filterPopup == null){
			View popview = ((LayoutInflater)context.
        			getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_stock_filter_window, null);
			filterPopup = new PopupWindow(context);
	        filterPopup.setWidth(context.getResources().getDimensionPixelOffset(R.dimen.width_filter));
	        filterPopup.setHeight(context.getResources().getDimensionPixelOffset(R.dimen.height_item_filter_pop)*list.size() + ScreenUtils.dip2px(context, 1));
	        filterPopup.setContentView(popview);
	        filterPopup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_selector));
	        // Outside taps close the popup, which also fires the dismiss listener.
	        filterPopup.setOutsideTouchable(true);
	        filterPopup.setFocusable(true);
	        ListView lvStock = popview.findViewById(R.id.lv_stocks_filter);
	        // Item clicks go to filterClickListener, which reads the index and value from the
	        // clicked view's tags.
	        filterAdapter = new StockFilterAdapter(context, list, filterClickListener);
	        lvStock.setAdapter(filterAdapter);
	        
	        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					filterLayout.setBackgroundResource(R.drawable.btn_event_falldown_normal);
					filterText.setTextColor(ContextCompat.getColor(context, R.color.font_main_1));
				}
			});
		}else{
			filterAdapter.refreshListView(list);
		}
        
        filterPopup.showAsDropDown(filterLayout);
	}
	
	public void dismissFilterPop() {
		if(filterPopup != null && filterPopup.isShowing()){
			filterPopup.dismiss();
		}
	}


	public View getmView() {
		return view;
	}

	public void setStocksBean(final StockBean stockBean) {
		// A null bean or empty stock list hides the whole section and leaves adapters and
		// listeners untouched.
		if(stockBean == null || CollectionUtils.isEmtpy(stockBean.list)) {
			relatedLayout.setVisibility(View.GONE);
			return;
		}
		relatedLayout.setVisibility(View.VISIBLE);
		
		//设置股票筛选
		if(stockBean.filterList != null && stockBean.filterList.size() > 0) {
			filterLayout.setVisibility(View.VISIBLE);
			filterLayout.setBackgroundResource(R.drawable.btn_event_falldown_normal);
			filterText.setTextColor(ContextCompat.getColor(context, R.color.font_main_1));
			selectedFilterIndex = -1;
			// E.g. current flags "0","1","1" select index 1 and show its title; when none is "1",
			// entry 0 is used.
			for(int i=0;i < stockBean.filterList.size();i ++){
				FilterListBean t = stockBean.filterList.get(i);
				if(t != null && "1".equals(t.current)){
					selectedFilterIndex = i;
					break;
				}
			}
			if(-1 != selectedFilterIndex) {
				filterText.setText(stockBean.filterList.get(selectedFilterIndex).t);
			} else {
				filterText.setText(stockBean.filterList.get(0).t);
				selectedFilterIndex = 0;
			}
			// The listener is replaced on every call so the popup shows this bean's filters.
			filterLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showFilterPop(stockBean.filterList);
				}
			});
		}else{
			filterLayout.setVisibility(View.GONE);
		}
		
		//提示
		if(!TextUtils.isEmpty(stockBean.intro)){
			tipsImage.setVisibility(View.VISIBLE);
			tipsImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DialogUtils.showTipsDialog(context, "小提示", stockBean.intro);
				}
			});
		}else{
			tipsImage.setVisibility(View.GONE);
		}
		
		
		stocksList.setVisibility(View.VISIBLE);
		// The item click listener is created once, so it reads the bean from this field to see the
		// latest data rather than the first bean.
		currentStockBean = stockBean;
		if(stocksAdapter == null){
			stocksAdapter = new StocksAdapter(context, stockBean.list);
			stocksAdapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<ListBean>, StocksAdapter.Holder>() {
				@Override
				public void onItemClick(StocksAdapter.Holder holder, List<ListBean> bodyResponseListBeans, int position) {
					StockBean stockBean = currentStockBean;
					// Ignores taps past the list end, on null items, or on items without a code.
					if(stockBean.list == null || stockBean.list.size() <= position || stockBean.list.get(position) == null){
						return;
					}
					
					if(TextUtils.isEmpty(stockBean.list.get(position).code)) {
						return ;
					}
					
					// Every item is copied, not just the tapped one, so the stock screen receives
					// the whole list and starts at position.
					List<StockBase> list = new ArrayList<>();
					for(int i=0;i < stockBean.list.size();i ++){
						StockBase t = new StockBase();
						t.code = stockBean.list.get(i).code;
						t.name = stockBean.list.get(i).name;
						t.param = stockBean.list.get(i).para;
						list.add(t);
					}
					
					if(list.size() > 0) {
						ActivitySwitchCenter.switchToStock(list, position);
					}
					
				}
			});
			
			stocksList.setAdapter(stocksAdapter);
		}else{
			stocksAdapter.refreshListData(stockBean.list, true);
		}
	}

	private StocksAdapter stocksAdapter;
	private StockBean currentStockBean;
	
	public void setmEventListener(Event mEventListener) {
		this.eventListener = mEventListener;
	}

	/**
	 * Receives the value string of the chosen filter entry.
	 */
	public interface Event{
		void onFilter(String params);
	}
	
	/**
	 * Reads position and value tags from the tapped row; a missing or wrongly typed tag throws and
	 * is only printed. An empty value leaves the popup open and notifies nobody.
	 */
	private View.OnClickListener filterClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try{
				int position = (int) v.getTag(R.id.filter_selected_index);
				
				String params = (String) v.getTag(R.id.filter_selected_value);
				if(!TextUtils.isEmpty(params)){
					
					dismissFilterPop();
					
					if(eventListener != null){
						eventListener.onFilter(params);
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	
}
