/*
 * Shows a stock's related sectors: on build it fetches one RelativeBlockData for the parameters
 * the screen was opened with, then fills a stock header, a help link and a sector list from it.
 * buildContentView merges the intent's values, wires the back button and starts getData. The
 * response callback hands the data to showBlockData, which passes it on to the header, the help
 * button and the list adapter. Taps on the help text or on a list row both go through
 * ActivitySwitchCenter.switchByParam with the type, url and param from the response.
 */
package com.dalberix.dxw.stock.block;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.stock.block.adapter.RelativeBlockAdapter;
import com.dalberix.dxw.stock.block.bean.BlockItemBean;
import com.dalberix.dxw.stock.block.bean.RelativeBlockData;
import com.dalberix.dxw.stock.block.bean.StockInfo;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;

import java.util.List;

/**
 * 相关版块 界面
 */
public class RelativeBlockActivity extends BaseActivity {

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_stock_name)
	TextView tvStockName;
	@BindView(R.id.vg_stock_price)
	ViewGroup vgStockPrice;
	@BindView(R.id.tv_stock_price)
	TextView tvStockPrice;
	@BindView(R.id.tv_stock_raise)
	TextView tvStockRaise;
	@BindView(R.id.tv_teach)
	TextView tvTeach;
	@BindView(R.id.lv_blocks)
	ListView lvBlocks;

	@Override
	protected int setContentLayout() {
		return R.layout.activity_relative_block;
	}

	@Override
	protected void initViewData() {

	}

	@Override
	protected void buildContentView() {
		// Runs before getData, so the intent's values are merged before the request reads mPara.
		mergePara(getTransMapFromIntent());

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getData();
	}

	private void showStockInfo(StockInfo info) {
		// A null info leaves the header views as the layout had them.
		if (info != null) {
			tvStockName.setText(info.stock_name);
			tvStockPrice.setText(info.price);
			tvStockRaise.setText(info.percent);
			// Colour follows the sign of percent: "-1.2%" gives the green background and "+0.8%"
			// the red one. An empty, null or unsigned value such as "0.00%" falls back to green.
			if (!TextUtils.isEmpty(info.percent) && info.percent.startsWith("-")) {
				vgStockPrice.setBackgroundResource(R.drawable.bg_retangle_green);
			} else if (!TextUtils.isEmpty(info.percent) && info.percent.startsWith("+")) {
				vgStockPrice.setBackgroundResource(R.drawable.bg_retangle_red);
			} else {
				vgStockPrice.setBackgroundResource(R.drawable.bg_retangle_green);
			}
		}
	}

	private void bindTeachButton(final TeachBean teach) {
		// Without teach no click listener is attached here.
		if (teach == null) {
			return;
		}
		tvTeach.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivitySwitchCenter.switchByParam(getContext(), teach.type, teach.url, teach.param);
			}
		});
	}

	private void getData() {
		HttpHelper.getInstance().getStockRelativeBlockData(mPara, new BaseSubscriber<ResBean<RelativeBlockData>>(this, false) {
			@Override
			public void onSuccess(ResBean<RelativeBlockData> response) {
				RelativeBlockData data;
				// A null response and a response marked unsuccessful both end in a toast and leave
				// the screen unfilled; only success reaches showBlockData.
				if (response == null) {
					showBlankToast("请求失败");
				} else {
					if (!response.isSuccess()) {
						String message = response.getMsg();
						showBlankToast(message);
					}else {
						data = response.getData();
						showBlockData(data);
					}
				}
			}
		});
	}

	private void showBlockList(List<BlockItemBean> list) {
		BaseHolderAdapter adapter = new RelativeBlockAdapter(this, list);
		adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<BlockItemBean>() {
			@Override
			public void onItemClick(View view, int position, BlockItemBean item) {
				Param param = item.param;
				// A row whose item has no param ignores the tap.
				if (param == null) {
					return;
				}
				ActivitySwitchCenter.switchByParam(param.type, param.url, param.param);
			}
		});
		lvBlocks.setAdapter(adapter);
	}

	private void showBlockData(RelativeBlockData data) {
		showStockInfo(data.info);
		bindTeachButton(data.usage_intro);
		showBlockList(data.list);
	}

	@Override
	public String getPVUrl() {
		// Fixed path this screen returns from getPVUrl.
		return  "/gegu/bankuai_detail";
	}
}
