/*
 * Hosts one FragmentSingleStockTab per filter type in a ViewPager. BasePaperFragment fetches a
 * SingleStockBean through getData, and getTabList turns its filter_type list into tabs keyed by
 * the "type" request parameter. An IndexAndTradeDayPickerWrap sits in vgStockPop. Picking a date
 * there pushes a day parameter into the currently selected tab. setOtherPart then resets the
 * picker's date range and index from the response. The picker's index updates start in onResume,
 * except on first entry, and pause in onStop.
 */
package com.dalberix.dxw.startmarket.singlestock;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.wrap.IndexAndTradeDayPickerWrap;
import com.dalberix.dxw.startmarket.singlestock.bean.SingleStockBean;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentPaperSingleStock extends BasePaperFragment<SingleStockBean, FragmentSingleStockTab> {
	@BindView(R.id.vg_stock_pop)
	ViewGroup vgStockPop;
	@BindView(R.id.tb_stock_filter)
	TabLayout tbStockFilter;
	@BindView(R.id.vp_paper)
	ViewPager vpPaper;

	private IndexAndTradeDayPickerWrap indexDayPickerWrap;

	@Override
	protected void buildContentView(View view, Bundle savedInstanceState) {
		super.buildContentView(view, savedInstanceState);
		// The picker is attached to vgStockPop. Its listener routes date picks to the selected
		// child tab and reports whether the page counts as foreground.
		indexDayPickerWrap = new IndexAndTradeDayPickerWrap(getContext(), vgStockPop, "dxw_gg", new IndexAndTradeDayPickerWrap.WrapListener() {

			@Override
			public void onDateSelected(String strDate) {
				// Only the selected tab is refreshed, with a one-entry map such as day=<picked
				// date>. The other tabs are not touched here.
				Map<String, String> params = new HashMap<>();
				params.put("day", strDate);
				FragmentSingleStockTab childFragment = getCurrentSelectFragment();
				// getCurrentSelectFragment can return null, and in that case the picked date is
				// dropped.
				if (childFragment != null) {
					childFragment.refreshExistedFragment(params);
				}
			}

			@Override
			public boolean isForeground() {
				// The picker counts as foreground only when this fragment's UI is visible and the
				// outer isForeground also holds. The qualified call is needed because a plain
				// isForeground() here would call this listener method itself and recurse.
				return isFragmentUIVisibleState() && FragmentPaperSingleStock.this.isForeground();
			}
		});
	}

	@Override
	protected Observable<ResBean<SingleStockBean>> getData(Map<String, String> params) {
		return HttpHelper.getInstance()
				.getSingleStockDataSync(params);
	}

	@Override
	public int getHierarchys() {
		return 2;
	}

	@Override
	public String getPVUrl() {
		return "/kp/4";
	}

	@Override
	protected String getTabKey() {
		return "type";
	}

	@Override
	protected TabLayout getTabLayout() {
		return tbStockFilter;
	}

	@Override
	protected ViewPager getViewPaper() {
		return vpPaper;
	}

	@Override
	protected boolean isAutoCheckOnResume() {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// On first entry startIndex is skipped, and the picker is next driven from setOtherPart
		// when data arrives.
		if (isFirstEnter()) {
			return;
		}
		if (indexDayPickerWrap != null) {
			indexDayPickerWrap.startIndex();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Pauses the picker's index updates; startIndex in onResume is the matching call.
		if (indexDayPickerWrap != null) {
			indexDayPickerWrap.pauseIndex();
		}
	}

	@Override
	protected int setContentLayout() {
		return R.layout.fragment_single_stock_paper;
	}

	@Override
	protected FragmentSingleStockTab getChildFragmentInstence(CommonTabInterface tabInteface) {
		return new FragmentSingleStockTab();
	}

	@Override
	protected List<? extends CommonTabInterface> getTabList(SingleStockBean mData) {
		// A null response gives a null tab list; otherwise filter_type supplies the tabs.
		return mData == null ? null : mData.filter_type;
	}

	@Override
	protected void setOtherPart(SingleStockBean data) {
		super.setOtherPart(data);
		// The picker gets the selectable range from min_day to max_day plus the current day, then
		// refreshes its index for that same day.
		indexDayPickerWrap.fillDate(data.min_day, data.max_day, data.day);
		indexDayPickerWrap.refreshIndex(data.day);
	}

}
