/*
 * Builds the rows of a ranking list: each row shows a dated header, and the selected row also
 * shows a detail panel built fresh from nested grids, lists and flow layouts. getView inflates a
 * new row on every call. It reads selectedPos and the row's isShow flag to decide whether to
 * expand. A header tap updates selectedPos, previousPos and isShow, redraws, then may fire the
 * callback. Expanded rows put their screenshot view in the shared textViews list and report to
 * screenShotListener. The panel's zlcc entry goes to the login screen, a list screen or a payment
 * prompt, depending on login and subscription state.
 */
package com.dalberix.dxw.lhb.stockonrank.ranking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.NVCBean;
import com.dalberix.dxw.base.bean.NVICBean;
import com.dalberix.dxw.base.interfaces.SubscribeSuccListener;
import com.dalberix.dxw.base.interfaces.iCallBack2;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.view.HeightFixedGridView;
import com.dalberix.dxw.common.tips.PayTipsWrap;
import com.dalberix.dxw.lhb.salesdepartdetails.SalesDepartDetailActivity;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.RankStockInfo;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.RankingInfo;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.SectorInfoSub;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.StockInfoReasons;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.SubscribeZlcc;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.TextIcParamBean;
import com.dalberix.dxw.lhb.stockrankreviews.RankReviewsActivity;
import com.dalberix.dxw.lhb.zlcc.ListZlccActivity;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ScreenShotUtils;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.StrUtils;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class RankAdapters extends BaseAdapter {
	private Context context;
	private List<RankingInfo> rankingList;
	/**
	 * The zlcc click handler is attached only when this is non-empty, so with the default empty
	 * code a tap on that entry does nothing.
	 */
	private String stockCode = "";
	private iCallBack2 callBack = null;
	/**
	 * This is the index of the row that may be expanded; getView expands it unless its isShow flag
	 * is set.
	 */
	private int selectedPos = 0;
	/**
	 * This holds the selection from before the last header tap, so the click handler can clear
	 * that row's isShow flag when another row is chosen.
	 */
	private int previousPos = 0;
	/**
	 * getView sets this to selectedPos when it draws the last row.
	 */
	private int recordedPos = 0;
	private SubscribeZlcc subscribeZlcc;
	private SubscribeSuccListener subscribeListener;

	private ScreenShotUtils.ScreenShotListener screenShotListener;
	private RelativeLayout screenLayout;
	/**
	 * Each slot matches a row index: an expanded row stores its screenshot view and a collapsed
	 * row stores null. A slot is written only when the list is longer than the row index.
	 */
	private List<TextView> textViews;


	/**
	 * Fills the trade grid with one cell per entry; addSubLayout sets the grid's column count to
	 * the entry count, so all cells sit in one row.
	 */
	public class TradeAdapter extends com.dalberix.dxw.base.BaseAdapter<NVCBean> {

		private TextView nameView;
		private TextView valueView;
		private View splitView;
		public TradeAdapter(Context context, List<NVCBean> data) {
			super(context, data);
		}
		@Override
		protected int setViewResource() {
			return R.layout.adapter_grid_lhb_rank_mm;
		}
		@Override
		public View bindConvertView(int position, View convertView, NVCBean bean) {
			nameView = (TextView) convertView.findViewById(R.id.txt_type_name);
			valueView = (TextView) convertView.findViewById(R.id.txt_val);
			splitView = convertView.findViewById(R.id.vh_split);
			NVCBean info = getItem(position);
			nameView.setText(info.name);
			valueView.setText(info.value);
			// Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
			// color must be empty or a valid color string.
			if (!TextUtils.isEmpty(bean.color)) {
				valueView.setTextColor(Color.parseColor(bean.color.toString()));
			}
			// The last cell hides its divider so no separator trails the row.
			if (position == modelList.size() -1) {
				splitView.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}
	}

	public class AdapterGridTop extends com.dalberix.dxw.base.BaseAdapter<NVICBean> {

		public AdapterGridTop(Context context, List<NVICBean> data) {
			super(context, data);
		}
		@Override
		protected int setViewResource() {
			return R.layout.adapter_grid_stock_rank_info;
		}
		@Override
		public View bindConvertView(int position, View convertView, NVICBean bean) {
			TextView txtName = (TextView) convertView.findViewById(R.id.txt_name);
			TextView txtVal = (TextView) convertView.findViewById(R.id.txt_val);
			txtName.setText(bean.name);
			txtVal.setText(bean.value);
			ImageView iconView = (ImageView) convertView.findViewById(R.id.img_icon);
			ImageUtils.loadImageByURL(iconView, bean.icon);
			return convertView;
		}
	}

	/**
	 * Adapter and click listener for one sector's department list; addSectorDeparts registers the
	 * same instance for both roles.
	 */
	public class SaleDepartAdapter extends com.dalberix.dxw.base.BaseAdapter<TextIcParamBean> implements AdapterView.OnItemClickListener {

		public SaleDepartAdapter(Context context, List<TextIcParamBean> data) {
			super(context, data);
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			TextIcParamBean params = getItem(position);
			// The item's para map becomes the Bundle extras; the cast needs context to be a
			// BaseActivity, or it throws ClassCastException.
			Bundle bundle = MapUtils.transMapToBundle(params.para);
			((BaseActivity)context).activitySwitchWithBundle(SalesDepartDetailActivity.class, bundle);
		}

		@Override
		protected int setViewResource() {
			return R.layout.adapter_sale_depart_item;
		}

		@Override
		public View bindConvertView(int position, View convertView, TextIcParamBean item) {
			TextView txtName = (TextView) convertView.findViewById(R.id.txt_dept_name);
			// textInfo must hold at least three entries (name, then the two split texts below), or
			// get throws IndexOutOfBoundsException.
			txtName.setText(item.textInfo.get(0));
			
			FlowLayout flowlayout = (FlowLayout) convertView.findViewById(R.id.flowLayout_bottom);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)flowlayout.getLayoutParams();
			if(item.iconInfo != null && item.iconInfo.size() > 0){
				flowlayout.setVisibility(View.VISIBLE);
				params.gravity = Gravity.LEFT;
				flowlayout.setGravity(Gravity.LEFT|Gravity.CENTER);
				flowlayout.setLayoutParams(params);

				flowlayout.removeAllViews();
				// The loop stops at the first blank entry, and each call clears and rebuilds the
				// layout from the whole list. For ["x","","y"], one call runs and all three
				// entries appear; if the first entry is blank, the layout stays empty but visible.
				for (int k = 0; k < item.iconInfo.size(); k++) {
					if(StrUtils.isBlank(item.iconInfo.get(k))) {
						break;
					}
					addFlowItems(item.iconInfo, flowlayout);
				}
			} else {
				flowlayout.removeAllViews();
				flowlayout.setVisibility(View.GONE);
			}
			
			
			// The text is trimmed and split on newlines: "A\nB" gives ["A","B"] and "A" gives
			// ["A"]. Even an empty string yields [""], so mms[0] always exists.
			String mr = item.textInfo.get(1);
			mr = mr.trim();	
			String[] mms = mr.split("\n");
			TextView txtMr = (TextView) convertView.findViewById(R.id.txt_mr);
			txtMr.setText(mms[0]);
			TextView txtMc = (TextView) convertView.findViewById(R.id.txt_mc);
			// A second line makes the first line red; without one, the first line uses the main
			// font color and the second view is hidden.
			if (mms.length > 1 && !TextUtils.isEmpty(mms[1])) {
				txtMc.setVisibility(View.VISIBLE);
				txtMc.setText(mms[1]);
				txtMr.setTextColor(context.getResources().getColor(R.color.stock_red));
			} else {
				txtMc.setVisibility(View.GONE);
				txtMr.setTextColor(context.getResources().getColor(R.color.font_main_1));
			}

			String gm = item.textInfo.get(2);
			gm = gm.trim();	
			String[] gss = gm.split("\n");
			TextView txtGm = (TextView) convertView.findViewById(R.id.txt_gm);
			txtGm.setText(gss[0]);
			TextView txtGs = (TextView) convertView.findViewById(R.id.txt_pjsy);
			if (gss.length > 1 && !TextUtils.isEmpty(gss[1])) {
				txtGs.setVisibility(View.VISIBLE);
				txtGs.setText(gss[1]);
				// A second line such as "-3.5" shows green, and any other second line shows red.
				if (gss[1].startsWith("-")) {
					txtGs.setTextColor(context.getResources().getColor(R.color.stock_green));
				} else {
					txtGs.setTextColor(context.getResources().getColor(R.color.stock_red));
				}
			} else {
				txtGs.setVisibility(View.GONE);
			}
			return convertView;
		}
		
	}


	@SuppressWarnings("deprecation")
	private void addFlowItems(List<String> items, FlowLayout layout) {
		layout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			if (!items.get(i).startsWith("http") && !items.get(i).startsWith("https")) {
				LinearLayout line = (LinearLayout)
						((BaseActivity)context).getLayoutInflater().inflate(R.layout.layout_flow_txt_rank, null);
				TextView txt_flow_sales = (TextView) line.findViewById(R.id.txt_flow_sales);
				txt_flow_sales.setText(items.get(i));
				layout.addView(line);
			} else {
				LinearLayout line = (LinearLayout)
						((BaseActivity)context).getLayoutInflater().inflate(R.layout.layout_flow_img_rank, null);
				ImageView img_flow_sales = (ImageView) line.findViewById(R.id.img_flow_sales);
				ImageUtils.loadImageByURL(img_flow_sales, items.get(i));
				layout.addView(line);
			}
		}
	}

	// 添加营业部
	private void addSectorDeparts(LinearLayout layout, List<SectorInfoSub> infos) {
		// Each sector adds a header with three columns from headInfo entries 0 to 2, plus a nested
		// ListView. headInfo needs at least three entries.
		layout.removeAllViews();
		for (int i = 0; i < infos.size(); i++) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.layout_ranking_sale_depart, null);
			TextView txtName = (TextView) view.findViewById(R.id.txt_col_1);
			txtName.setText(infos.get(i).headInfo.get(0));
			TextView txtMr = (TextView) view.findViewById(R.id.txt_col_2);
			txtMr.setText(infos.get(i).headInfo.get(1));
			TextView txtMc = (TextView) view.findViewById(R.id.txt_col_3);
			txtMc.setText(infos.get(i).headInfo.get(2));
			ListView listModel = (ListView) view.findViewById(R.id.list_sale_depart);
			SaleDepartAdapter adapter = new SaleDepartAdapter(context, infos.get(i).list);
			listModel.setAdapter(adapter);
			listModel.setOnItemClickListener(adapter);
			layout.addView(view);
		}

	}
	
	/**
	 * 设置上榜原因
	 * @param layout
	 * @param info
	 */
	private void addReasons(LinearLayout layout, StockInfoReasons info) {
		// Clearing first keeps redraws from stacking duplicates; null or empty reasons leave the
		// layout empty.
		layout.removeAllViews();
		if (info == null || info.reasons == null || info.reasons.size() <= 0) {
			return;
		}
		for (int i = 0; i < info.reasons.size(); i++) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.layout_item_lhb_sbly, null);
			TextView txtName = (TextView) view.findViewById(R.id.txt_name_ly);
			txtName.setText(info.reasons.get(i));
			layout.addView(view);

		}
	}
	
	/**
	 * Builds one stock's detail panel and appends it to mrlayout; getView clears mrlayout before
	 * calling, so panels do not accumulate.
	 */
	private void addSubLayout(LinearLayout mrlayout, final RankStockInfo info, String is_show_zlcc) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.layout_rank_subl_layout, null);
		final HeightFixedGridView gridView = (HeightFixedGridView) view.findViewById(R.id.grid_top);
		gridView.setNumColumns(2);
		AdapterGridTop topAdapter = new AdapterGridTop(context, info.headInfo);
		gridView.setAdapter(topAdapter);
		
		// 上榜原因
		LinearLayout layout_rank_reason = (LinearLayout) view.findViewById(R.id.layout_rank_reason);
		// Hidden by default and shown further down only when a reason object exists.
		layout_rank_reason.setVisibility(View.GONE);

		// posts tips
		ViewGroup vg_rank_tips = (ViewGroup) view.findViewById(R.id.vg_rank_tips);
		TextView tv_rank_tips = (TextView) view.findViewById(R.id.tv_rank_tips);
		if (info.comment != null && !TextUtils.isEmpty(info.comment.text)) {
			vg_rank_tips.setVisibility(View.VISIBLE);
			tv_rank_tips.setText(info.comment.text);
			vg_rank_tips.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The comment's param map is passed through as-is to the reviews screen.
					ActivitySwitchCenter.activitySwitchWithMap(RankReviewsActivity.class, info.comment.param);
				}
			});
		} else {
			vg_rank_tips.setVisibility(View.GONE);
		}

		//如果上榜原因 则显示  
		if (info.reason != null) {
			layout_rank_reason.setVisibility(View.VISIBLE);
			ImageView img_left_rank_reason = (ImageView) view.findViewById(R.id.img_left_rank_reason);
			ViewGroup.LayoutParams para = img_left_rank_reason.getLayoutParams();
			// dip2px turns 20dp into pixels for a square icon. The icon is then set GONE, so only
			// the reason text and items show.
			int height = ScreenUtils.dip2px(context, 20);
			int width = ScreenUtils.dip2px(context, 20);
			para.width = width;
			para.height = height;
			img_left_rank_reason.setLayoutParams(para);
			img_left_rank_reason.setVisibility(View.GONE);
			ImageUtils.loadImageByURL(img_left_rank_reason, info.reason.icon);
			TextView txt_pl_rank_reason = (TextView) view.findViewById(R.id.txt_pl_rank_reason);
			txt_pl_rank_reason.setText(info.reason.text);
			LinearLayout ll_reason_items_content = (LinearLayout) view.findViewById(R.id.ll_reason_items_content);
			addReasons(ll_reason_items_content,info.reason);
		} else {
			layout_rank_reason.setVisibility(View.GONE);
		}
		
		// 买卖line
		HeightFixedGridView gridViewModel = (HeightFixedGridView) view.findViewById(R.id.grid_trance);
		// Column count equals the number of trade entries, so every entry sits in one row.
		gridViewModel.setNumColumns(info.tradeInfo.size());
		TradeAdapter adapter = new TradeAdapter(context, info.tradeInfo);
		gridViewModel.setAdapter(adapter);
		
		// 营业部
		LinearLayout layout_idea = (LinearLayout) view.findViewById(R.id.ll_yyb);
		addSectorDeparts(layout_idea, info.sectorInfo); 		
		
		ViewGroup vg_check_zlcc = (ViewGroup) view.findViewById(R.id.vg_check_zlcc);
		// Only the string "1" shows the entry; null or any other value hides it and removes its
		// listener.
		if ("1".equals(is_show_zlcc)) { // 是否有资料查看权限 0-无，1-有
			vg_check_zlcc.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(stockCode)) {
				vg_check_zlcc.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// This runs at tap time, so login and subscribeZlcc are read then. A
						// logged-out user gets a toast and the login screen. A "1" subscription
						// opens the list with stockCode and reports "lhb_drsb". Any other value
						// shows a payment prompt. A null subscribeZlcc does nothing.
						if (!DxwApp.instance().isLogin()) {
							((BaseActivity)context).showBlankToast(context.getString(R.string.subscribe_need_login));
							ActivitySwitchCenter.switchToLogin();
						} else if (subscribeZlcc != null) {
							if(subscribeZlcc.is_subscribe_zlcc.equals("1")){
								Intent intent = new Intent(context, ListZlccActivity.class);
								intent.putExtra("STOCK_ZLCC_CODE", stockCode);
								context.startActivity(intent);
								((BaseActivity) context).reportClickEvent("lhb_drsb");
							}else{
								// The prompt attaches to the activity returned by getLast1, and
								// its recharge and success results are passed on to
								// subscribeListener when it is set.
								PayTipsWrap payWrap = new PayTipsWrap(ActivityStackManager.getInstance().getLast1(),
										subscribeZlcc.subscribe_tips, subscribeZlcc.zx_pay, new PayResultListener(){
									@Override
									public void gotoCharge() {
										super.gotoCharge();
										if(subscribeListener != null){
											subscribeListener.recharge();
										}
									}

									@Override
									public void payFailed(String msg) {
										super.payFailed(msg);
									}

									@Override
									public void paySuccess(Object data) {
										super.paySuccess(data);
										if(subscribeListener != null){
											subscribeListener.success();
										}
									}
								});
								payWrap.start();						
							}
						}
					}
				});
			}
		} else {
			vg_check_zlcc.setVisibility(View.GONE);
			vg_check_zlcc.setOnClickListener(null);
		}		
		mrlayout.addView(view);
	}
	
	/**
	 * 展开item
	 *
	 */
	private void expandItem(LinearLayout view, RankStockInfo info, ImageView imgStatus, String is_show_zlcc) {
		// The panel is built before the container is made visible, and the status icon switches to
		// the right arrow to mark the expanded state.
		addSubLayout(view, info, is_show_zlcc);
		view.setVisibility(View.VISIBLE);
		imgStatus.setImageResource(R.drawable.ic_item_2_right);
	}

	public RankAdapters(Context context, List<RankingInfo> rankingList, iCallBack2 callBack, String code,
						SubscribeZlcc subscirbeZlcc, SubscribeSuccListener subscribeListener,
						ScreenShotUtils.ScreenShotListener screenShotListener, RelativeLayout screenLayout,
						List<TextView> textViews )  {
		super();
		this.context = context;
		// The entries go into a new list, so later changes to the caller's list do not affect this
		// adapter; a null list gives an empty adapter.
		this.rankingList = new ArrayList<>();
		if(rankingList != null) {
			this.rankingList.addAll(rankingList);
		}

		this.callBack = callBack;
		this.stockCode = code;
		this.subscribeZlcc = subscirbeZlcc;
		this.subscribeListener = subscribeListener;
		this.screenShotListener = screenShotListener;
		this.screenLayout = screenLayout;
		this.textViews = textViews;

	}

	
	@Override
	public int getCount() {
		return rankingList == null ? 0 : rankingList.size();
	}

	@Override
	public Object getItem(int i) {
		// Rows are read from rankingList directly, so no item object is returned here.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	public int getSelectPositon() {
		return selectedPos;
	}
	
	@Override
	public View getView(final int pos, View view, ViewGroup viewGroup) {
		final RankingInfo entity = rankingList.get(pos);
		View rowView = LayoutInflater.from(this.context).inflate(R.layout.adapter_lhb_ranking, null);

		final LinearLayout layoutDisplay = (LinearLayout) rowView.findViewById(R.id.layout_adapter_ranking);


		final LinearLayout expandlayout = (LinearLayout) rowView.findViewById(R.id.ll_rank_sub1);
		final ImageView imgStatus = (ImageView) rowView.findViewById(R.id.img_group_status);
		
		RelativeLayout reltiveLayout = (RelativeLayout) rowView.findViewById(R.id.rl_list_group);
		TextView txtRankGroup = (TextView) rowView.findViewById(R.id.txt_rank_group);
		TextView txtRankVal = (TextView) rowView.findViewById(R.id.txt_rank_val);
		TextView txtRankDescVal = (TextView) rowView.findViewById(R.id.txt_rank_desc_val);
		ImageView imgGroupIcon = (ImageView) rowView.findViewById(R.id.img_group_icon);
		imgGroupIcon.setVisibility(View.GONE);
		TextView screenShot = (TextView) rowView.findViewById(R.id.txt_adapter_ranking_screen_shot);
		screenShot.setVisibility(View.GONE);

		txtRankGroup.setText(TimeUtils.formatDate(entity.headerInfo.date));

		if (entity.headerInfo != null) {
			ImageUtils.loadImageByURL(imgGroupIcon, entity.headerInfo.icon);
		}
		
		txtRankVal.setText(entity.headerInfo.desc);
		// descColor must parse as a color; amountDescColor has the same need whenever amountDesc
		// is non-empty.
		txtRankVal.setTextColor(Color.parseColor(entity.headerInfo.descColor.toString()));
		if (!TextUtils.isEmpty(entity.headerInfo.amountDesc)) {
			txtRankDescVal.setVisibility(View.VISIBLE);
			txtRankDescVal.setText(entity.headerInfo.amountDesc);
			txtRankDescVal.setTextColor(Color.parseColor(entity.headerInfo.amountDescColor.toString()));
		} else {
			txtRankDescVal.setVisibility(View.GONE);
		}

		expandlayout.removeAllViews();

		// A row expands only when it is selected and its isShow flag is false; isShow true means
		// the user collapsed the selected row. Initially selectedPos is 0, so row 0 opens if its
		// flag is false. isFold records the outcome for the screenshot bookkeeping below.
		if (selectedPos == pos && !entity.isShow) {
			expandItem(expandlayout, entity.stockInfo, imgStatus, entity.headerInfo.is_show_zlcc);
			entity.isFold = true;
		} else {
			entity.isFold = false;
			expandlayout.removeAllViews();
			expandlayout.setVisibility(View.GONE);
			imgStatus.setImageResource(R.drawable.ic_item_2_down);
		}

		// The size check compares against selectedPos, not pos. The listener then receives this
		// row's views, the current selection and whether this row expanded.
		if (screenShotListener != null && rankingList != null && rankingList.size() > selectedPos) {

				if(textViews != null && textViews.size() > pos){
					if(entity.isFold) {
						textViews.set(pos, screenShot);
					}else{
						textViews.set(pos, null);
					}
				}
				screenShotListener.getScreenView(layoutDisplay,expandlayout,selectedPos, entity.isFold);
		}

		if(pos == getCount()-1){
			if(selectedPos != recordedPos){
				recordedPos = selectedPos;

			}
		}


		// Example: row 0 is open and the user taps row 2. previousPos becomes 0, selectedPos
		// becomes 2, row 0's flag is cleared, the list redraws with row 2 open, and doSome(2)
		// runs. A second tap on row 2 toggles its flag to true, which collapses it and skips the
		// callback. A third tap reopens it and calls back again.
		reltiveLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				previousPos = selectedPos;
				selectedPos = pos;
				if (previousPos != selectedPos) {
					rankingList.get(previousPos).isShow = false;;
				} else {
					rankingList.get(previousPos).isShow =!rankingList.get(previousPos).isShow;
				}
				// The redraw is requested before the callback, and the callback fires only when
				// the selected row ends up expanded.
				notifyDataSetChanged();
				if (rankingList!= null && rankingList.size() > selectedPos) {
					if(!rankingList.get(selectedPos).isShow){
						if (callBack != null) {
							callBack.doSome(selectedPos);
						}						
					}
				}
			}
		});


		// This catches only exceptions thrown while setting the listener; failures inside onClick
		// happen later and are not caught here.
		try {
			screenShot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// If either capture is null, the click does nothing. Otherwise the two
					// captures are merged, and the QR drawable, passed through
					// compressBitmapByWidth with the merged image, is merged onto the result.
					Bitmap headerBitmap = ScreenShotUtils.getBitmapByRelativeLayout(screenLayout);
					Bitmap rowBitmap = ScreenShotUtils.getBitmapByViewVertical(layoutDisplay);
					if(headerBitmap == null || rowBitmap == null){
						return;
					}
					Bitmap totalBitmap = ScreenShotUtils.mergeBitmap(headerBitmap, rowBitmap);
					Bitmap qrCode = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_qr_code);
					Bitmap qrCodeBitmap = ScreenShotUtils.compressBitmapByWidth(totalBitmap,qrCode);
					final Bitmap finalBitmap = ScreenShotUtils.mergeBitmap(totalBitmap,qrCodeBitmap);

					// The name is computed before saving so the share dialog can open right away
					// while the file is written on a background thread. The cast needs context to
					// be a StockOnRankActivity.
					final String savedPicName = ScreenShotUtils.getSavePicName(finalBitmap, "lhb_qq_share_stock_detail_item");

					new Thread(new Runnable() {
						@Override
						public void run() {
							ScreenShotUtils.savePic(finalBitmap, "lhb_qq_share_stock_detail_item");
						}
					}).start();

					((StockOnRankActivity)context).showShareDialog(finalBitmap, savedPicName);
				}
			});
		}catch(Exception e) {
			e.printStackTrace();
		}

		return rowView;
	}
	
	/**
	 * Contents are replaced in place and infoList must not be null, since addAll throws
	 * NullPointerException on null. Selection and isShow state are kept, so callers reset them
	 * through setDefPos when needed.
	 */
	public void refreshListView(List<RankingInfo> infoList) {
		rankingList.clear();
		rankingList.addAll(infoList);
		notifyDataSetChanged();
	}

	/*
		每页刷新list
	 */
	public void refreshOnClickListenerList( List<TextView> textViews){
		// The old list object is cleared before the reference is swapped, and that object is the
		// one the caller originally passed in.
		this.textViews.clear();
		this.textViews= textViews;
	}
	public void setDefPos() {
		// A row the list no longer holds is skipped, and previousPos goes back to 0. The method
		// does not redraw, so callers must notify.
		if (previousPos < rankingList.size()) {
			rankingList.get(previousPos).isShow = false;
		}
		previousPos = 0;
		selectedPos = 0;
	}
	
	/**
	 * Only the selection changes: previousPos and isShow stay as they are, and nothing is redrawn
	 * until the caller notifies.
	 */
	public void setNewPos(int pos) {
		selectedPos = pos;
	}

	/**
	 * The zlcc click handler reads this field at tap time, so the new state takes effect on rows
	 * that are already drawn.
	 */
	public void setSubscribeZlcc(SubscribeZlcc subscribeZlcc){
		this.subscribeZlcc = subscribeZlcc;
	}
}
