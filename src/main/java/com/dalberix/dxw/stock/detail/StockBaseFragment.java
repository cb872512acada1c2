/*
 * Shows the header, the extra information strip and the K-line chart of a security's detail page,
 * and keeps the header current. buildContentView reads the code and name from the arguments.
 * buildChartLayout then inflates the header, creates the stock, index or bond/fund header wrapper
 * that fits the security type, and loads a FragmentKLineParent into the chart container. Each
 * auto-refresh start requests head info from the server; the response binds the matching header,
 * fills the strip and stores latestDealInfo, which the detail dialogs opened by header taps read.
 * The K-line callbacks update latestDealInfo or rebind the header, an optional StockContext
 * receives the data, and protected hooks let subclasses add content, arrows, bidding and tip
 * handling.
 */
package com.dalberix.dxw.stock.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.FragmentLifeForPaper;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.asynchttp.StockNetServer;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.xlistview.XScrollViewChildControlScrollState;
import com.dalberix.dxw.bonds.adapter.BondDetailAdapter;
import com.dalberix.dxw.bonds.bean.BondItem;
import com.dalberix.dxw.h5.ChangeSubChart;
import com.dalberix.dxw.kline.bean.ChartBaseData;
import com.dalberix.dxw.kline.ui.FragmentKLineParent;
import com.dalberix.dxw.kline.ui.KLineChartEvent;
import com.dalberix.dxw.startmarket.StockDingpanRecordManager;
import com.dalberix.dxw.startmarket.bean.DingpanRecordBean;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.stock.bean.StockHeadInfoBean;
import com.dalberix.dxw.stock.bean.StockInfo;
import com.dalberix.dxw.stock.bean.StockNotice;
import com.dalberix.dxw.stock.detail.panhou.wrap.PanhouKLineWrap;
import com.dalberix.dxw.stock.utils.GainsAndDropTextColor;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.stock.StockPriceUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：股票详情的页头和K线
 */

public class StockBaseFragment extends FragmentLifeForPaper implements ChangeSubChart, KLineChartEvent {
	/**
	 * Holds the header bar, the type-specific header containers, the relation/tips/panhou strip,
	 * and the chart and content containers, all bound from the layout_stock_base view. It also
	 * owns the PanhouKLineWrap, which setStockTips creates lazily.
	 */
	class HeaderChartPart {
		@BindView(R.id.vg_header_left)
		ViewGroup vgHeaderLeft;
		@BindView(R.id.iv_arrow_left)
		@Nullable
		ImageView ivArrowLeft;
		@BindView(R.id.iv_arrow_right)
		@Nullable
		ImageView ivArrowRight;
		@BindView(R.id.tv_stock_name)
		TextView tvStockName;
		@BindView(R.id.tv_stock_code)
		TextView tvStockCode;
		@BindView(R.id.vg_header_right)
		ViewGroup vgHeaderRight;
		@BindView(R.id.iv_exit)
		ImageView ivExit;

		@BindView(R.id.ll_chart_stock_base_info)
		ViewGroup llStockHead;
		@BindView(R.id.ll_chart_bond_base_info)
		ViewGroup llBondHead;
		@BindView(R.id.ll_chart_index_base_info)
		ViewGroup llIndexHead;

		@BindView(R.id.vg_extra_parent)
		ViewGroup vgExtraParent;
		@BindView(R.id.vg_relation)
		ViewGroup vgRelation;
		@BindView(R.id.tv_left)
		TextView tvLeft;
		@BindView(R.id.tv_right)
		TextView tvRight;
		@BindView(R.id.vg_panhou)
		ViewGroup vgPanhou;
		@BindView(R.id.vg_stock_tips)
		ViewGroup vgStockTips;
		@BindView(R.id.tv_stock_tips)
		TextView tvStockTips;
		@BindView(R.id.iv_tips_close)
		ImageView ivTipsClose;
		@BindView(R.id.vg_chart_parent)
		ViewGroup vgChartParent;

		@BindView(R.id.ll_content_parent)
		LinearLayout llContentParent;
		/**
		 * Created once, on the first response whose stock_info hasPanhou, and reused afterwards so
		 * that repeat refreshes do not add another view to vgPanhou.
		 */
		private PanhouKLineWrap panhouWrap;

		public HeaderChartPart(View rootView) {
			// Binding must come first, because the arrow checks below read the fields it fills.
			ButterKnife.bind(this, rootView);

			// 是否需要左右箭头
			if (ivArrowLeft != null) {
				// Visibility follows isShowStockLeftRightArrow, which is false in this class, so
				// the arrows stay hidden unless a subclass turns them on; clicks go to the
				// onStockArrowLeft/Right hooks, which do nothing here.
				ivArrowLeft.setVisibility(isShowStockLeftRightArrow() ? View.VISIBLE: View.GONE);
				ivArrowLeft.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onStockArrowLeft();
					}
				});
			}
			if (ivArrowRight != null) {
				ivArrowRight.setVisibility(isShowStockLeftRightArrow() ? View.VISIBLE: View.GONE);
				ivArrowRight.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onStockArrowRight();
					}
				});
			}
		}
	}

	/**
	 * Shared price header fields for stocks, bonds and funds; subclasses add their own fields, and
	 * bindCommonHeader fills these for any of them.
	 */
	class BaseStockHeaderWrap {
		@BindView(R.id.text_price1)
		TextView txtPrice;
		@BindView(R.id.text_delta1)
		TextView txtDelta;
		@BindView(R.id.text_delta_percent1)
		TextView txtDeltaPercent;
		@BindView(R.id.text_open_value)
		TextView txtOpen;
		@BindView(R.id.text_gao_value)
		TextView txtHigh;
		@BindView(R.id.text_low_value)
		TextView txtLow;
		@BindView(R.id.text_e_value)
		TextView txtAmount;
		@BindView(R.id.text_stop1)
		TextView txtStop;
		@BindView(R.id.iv_right_line)
		View ivRightLine;
		@BindView(R.id.iv_show_stock_block_info)
		View ivRightArrow;

		public BaseStockHeaderWrap(View rootView) {
			// In landscape the right-hand line and arrow are hidden immediately after binding.
			ButterKnife.bind(this, rootView);
			if (isLandscape()) {
				ivRightArrow.setVisibility(View.GONE);
				ivRightLine.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Stock header that adds turnover and total value, plus an icon on layouts that have one;
	 * showBlockDetailDialog flips this icon while the landscape detail dialog is shown.
	 */
	class ChartStockHeader extends BaseStockHeaderWrap {
		@BindView(R.id.text_huan_value)
		TextView txtTurnover;
		@BindView(R.id.text_shizhi_value)
		TextView txtTotalValue;
		@BindView(R.id.iv_show_dialog)
		@Nullable
		ImageView ivDialogLandscape;

		public ChartStockHeader(View rootView) {
			super(rootView);

			// In landscape the icon starts as the down arrow; the dialog callbacks in
			// showBlockDetailDialog switch it between up and down.
			if (isLandscape()) {
				ivDialogLandscape.setBackgroundResource(R.drawable.ic_cross_down_arrow);
			}
		}
	}

	/**
	 * Header for both bonds and funds: buildChartLayout uses this wrapper for either type, and it
	 * adds only the volume and tvLiangbiValue fields to the shared ones.
	 */
	class ChartBondsAndFundHeaderWrap extends BaseStockHeaderWrap {
		@BindView(R.id.text_l_value)
		TextView tvCjl;
		@BindView(R.id.tv_liangbi_value)
		TextView tvLiangbiValue;

		public ChartBondsAndFundHeaderWrap(View rootView) {
			super(rootView);
		}
	}

	/**
	 * Index and concept header bound to its own id set; unlike the base header it has no
	 * suspension field, so bindIndexHeader sets no suspension state.
	 */
	class ChartBlockAndIndexHeader {
		@BindView(R.id.text_price)
		TextView txtPrice;
		@BindView(R.id.text_delta)
		TextView txtDelta;
		@BindView(R.id.text_delta_percent)
		TextView txtDeltaPercent;
		@BindView(R.id.text_open)
		TextView txtOpen;
		@BindView(R.id.text_high)
		TextView txtHigh;
		@BindView(R.id.text_low)
		TextView txtLow;
		@BindView(R.id.text_amount)
		TextView txtAmount;
		@BindView(R.id.iv_right_line_index)
		View ivRightLine;
		@BindView(R.id.iv_show_stock_block_info_index)
		View ivRightArrow;

		public ChartBlockAndIndexHeader(View rootView) {
			ButterKnife.bind(this, rootView);
			// The right arrow and line are hidden in every orientation for this header.
			ivRightArrow.setVisibility(View.GONE);
			ivRightLine.setVisibility(View.GONE);
		}
	}

	@BindView(R.id.xscroll_view_content)
	XScrollViewChildControlScrollState xview;
	@BindView(R.id.vg_bottom)
	FrameLayout flBottom;
	/**
	 * The chart child fragment, created in buildChartLayout and told to exit in onDestroy.
	 */
	protected FragmentKLineParent mFragmentKLine;
	/**
	 * Optional listener set by the host through setStockContext; every call site null-checks it.
	 */
	protected StockContext mStockContext;

	/**
	 * Set in buildContentView from the arguments; its type checks (isStock, isGN, isIndex,
	 * isBonds, isFund) choose the header wrapper and the bind path throughout the class.
	 */
	protected StockBase mStockInfo;
	// 停靠在顶部的明细行
	protected HeaderChartPart mHeaderPart;
	protected Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * buildChartLayout creates only the wrapper that matches the security type, and the others
	 * stay null.
	 */
	private ChartStockHeader stockHeader;
	private ChartBondsAndFundHeaderWrap bondHeader;
	private ChartBlockAndIndexHeader indexHeader;
	/**
	 * The bond and fund dialog wrappers are built on first use and reused for later taps.
	 */
	private FundDialogWrap fundDialog;
	private BondDialogWrap bondDialog;

	/**
	 * The block and dapan dialog views are inflated anew on each open, not reused.
	 */
	private View blockDialogView;
	private View dapanDialogView;
	/**
	 * Last known deal info, set from the head info response or from onGetPankouData. The header
	 * click listeners read it at click time, so a dialog shows the newest data rather than the
	 * data last bound.
	 */
	private StockDealInfo latestDealInfo;


	/**
	 * Fetches head info for mStockInfo.code without a progress indicator, passing the time of the
	 * last read record as the timestamp, or an empty string when there is no record. On success it
	 * stores stock_info, binds the matching header, updates the strip and notifies mStockContext;
	 * a failed response changes nothing.
	 */
	private void requestStockInfo() {
		ResCallback<StockHeadInfoBean> callback = new ResCallback<>(getContext(), new ResCallback.ResponseSuccess<StockHeadInfoBean>() {

			@Override
			public void onRender(int what, ResBean<StockHeadInfoBean> res) {
				if (res.isSuccess()) {
					StockHeadInfoBean bean = res.getData();
					latestDealInfo = bean.stock_info;
					// The type chosen here must match the wrapper created in buildChartLayout,
					// because each bind method dereferences only its own wrapper.
					if (mStockInfo.isStock()) {
						bindStockHeader(bean.stock_info);
					} else if (mStockInfo.isGN() || mStockInfo.isIndex()) {
						bindIndexHeader(bean.stock_info);
					} else if (mStockInfo.isBonds()) {
						bindBondHeader(bean.stock_info);
					} else if (mStockInfo.isFund()) {
						bindFundHeader(bean.stock_info);
					}
					// setStockTips takes the whole bean rather than only stock_info, because
					// notice and relation_info sit at the bean's top level.
					setStockTips(res.getData());
					if (mStockContext != null) {
						mStockContext.onGetStockInfo(bean);
					}
				}
			}

		});
		callback.setShowProgress(false);
		DingpanRecordBean bean = StockDingpanRecordManager.getInstance().getReadRecord(mStockInfo.code);
		String timestamp = bean == null ? "" : bean.time;
		StockNetServer.reqStockInfo(getContext(), mStockInfo.code, timestamp, callback);
	}


	/**
	 * Inflates layout_stock_base as the scroll view's content, builds the header around it, sizes
	 * the chart container and loads the K-line fragment into it. It must run after mStockInfo and
	 * mPara are set, because the type checks and the fragment arguments come from them.
	 */
	private void buildChartLayout() {
		ViewGroup vgParent = (ViewGroup)View.inflate(getContext(), R.layout.layout_stock_base, null);
		xview.setContentView(vgParent);

		mHeaderPart = new HeaderChartPart(vgParent);
		mHeaderPart.ivExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The exit icon finishes the hosting screen.
				getContext().finish();
			}
		});

		// The stock and index containers start hidden, and only the matching one is made visible;
		// llBondHead keeps its layout visibility unless the type is bond or fund.
		mHeaderPart.llStockHead.setVisibility(View.GONE);
		mHeaderPart.llIndexHead.setVisibility(View.GONE);
		if (mStockInfo.isStock()) {
			mHeaderPart.llStockHead.setVisibility(View.VISIBLE);
			stockHeader = new ChartStockHeader(mHeaderPart.llStockHead);
		} else if (mStockInfo.isGN() || mStockInfo.isIndex()) {
			indexHeader = new ChartBlockAndIndexHeader(mHeaderPart.llIndexHead);
			// A concept (GN) header is built but hidden unless isShowPankou is true, that is,
			// unless Config.bk_nav_style is 1; index headers are always shown.
			if (mStockInfo.isGN() && !isShowPankou()) {
				mHeaderPart.llIndexHead.setVisibility(View.GONE);
			} else {
				mHeaderPart.llIndexHead.setVisibility(View.VISIBLE);
			}
		} else if (mStockInfo.isBonds()) {
			mHeaderPart.llBondHead.setVisibility(View.VISIBLE);
			bondHeader = new ChartBondsAndFundHeaderWrap(mHeaderPart.llBondHead);
		} else if (mStockInfo.isFund()) {
			mHeaderPart.llBondHead.setVisibility(View.VISIBLE);
			bondHeader = new ChartBondsAndFundHeaderWrap(mHeaderPart.llBondHead);
		}

		// The left and right header groups are visible only in landscape.
		if (isLandscape()) {
			mHeaderPart.vgHeaderLeft.setVisibility(View.VISIBLE);
			mHeaderPart.vgHeaderRight.setVisibility(View.VISIBLE);
		} else {
			mHeaderPart.vgHeaderLeft.setVisibility(View.GONE);
			mHeaderPart.vgHeaderRight.setVisibility(View.GONE);
		}

		// 个股内容
		View contentView = getContentView();
		// getContentView returns null in this class, so nothing is added unless a subclass
		// supplies a view.
		if (contentView != null) {
			mHeaderPart.llContentParent.addView(contentView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
			));
		}

		// K线
		mHeaderPart.vgChartParent.getLayoutParams().height = getChartHeight();
		// The container height set above comes from getChartHeight. The fragment reports back
		// through this class's KLineChartEvent methods and uses xview as its scroll parent.
		mFragmentKLine = new FragmentKLineParent();
		mFragmentKLine.setmEventListener(this);
		mFragmentKLine.setmScrollParent(xview);
		mFragmentKLine.setmIsSupportBidding(isSupportBidding());
		mFragmentKLine.setmIsSupportDiejia(true);
		mFragmentKLine.setmIsRecordKLineScale(true);
		mFragmentKLine.setmIsSupportBacktrace(true);
		mFragmentKLine.setmIsSupportZhibaoGroup(true);
		// The page parameters, including the code put in buildContentView, become the fragment's
		// arguments.
		loadFragment(mFragmentKLine, MapUtils.getBundleFromMap(mPara), R.id.vg_chart_parent);
		KLog.i("StockBaseFragment", "");
	}

	/**
	 * Fills the shared fields through bindCommonHeader, then sets the lb and volume texts when
	 * present, and makes a header tap open the bond dialog. An exception is printed and leaves the
	 * header partly updated.
	 */
	private void bindBondHeader(StockDealInfo info) {
		try {
			bindCommonHeader(bondHeader, info);
			if(!TextUtils.isEmpty(info.lb)) {
				bondHeader.tvLiangbiValue.setText(info.lb);
			}
			// defaultFloat marks a missing value, and a field whose value equals it keeps its
			// previous text.
			if(info.volume != StockDealInfo.defaultFloat) {
				bondHeader.tvCjl.setText(StockPriceUtil.formatVolume(info.volume));
			}

			// The listener is replaced on every bind and reads latestDealInfo at click time, not
			// the info passed in.
			mHeaderPart.llBondHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showBondDialog(latestDealInfo);
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same steps as bindBondHeader, using the same bondHeader wrapper and container, but the tap
	 * opens the fund dialog.
	 */
	private void bindFundHeader(StockDealInfo info) {
		try {
			bindCommonHeader(bondHeader, info);
			if(!TextUtils.isEmpty(info.lb)) {
				bondHeader.tvLiangbiValue.setText(info.lb);
			}
			if(info.volume != StockDealInfo.defaultFloat) {
				bondHeader.tvCjl.setText(StockPriceUtil.formatVolume(info.volume));
			}

			mHeaderPart.llBondHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showFundDialog(latestDealInfo);
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Binds the index or concept header with fixed two-digit formatting, unlike bindCommonHeader,
	 * whose precision depends on isThreeDigit. Price, change and percent are coloured by p_change,
	 * while open, high and low are coloured against pre_close.
	 */
	private void bindIndexHeader(StockDealInfo info) {
		try {
			// 顶部条
			mHeaderPart.tvStockName.setText(info.name);
			mHeaderPart.tvStockCode.setText(info.code);

			if (info.price != StockDealInfo.defaultFloat) {
				GainsAndDropTextColor.setLeftTextColor(info.p_change, indexHeader.txtPrice);
				indexHeader.txtPrice.setText(NumberUtils.formatNumberWith2Digits(info.price));
			}
			if (info.price_change != StockDealInfo.defaultFloat) {
				GainsAndDropTextColor.setLeftTextColor(info.p_change, indexHeader.txtDelta);
				indexHeader.txtDelta.setText(NumberUtils.formatNumberWith2Digits(info.price_change));
			}
			if (info.p_change != StockDealInfo.defaultFloat) {
				GainsAndDropTextColor.setLeftTextColor(info.p_change, indexHeader.txtDeltaPercent);
				// p_change is in percent units and is divided by 100 before formatting, so 1.5 is
				// passed as 0.015.
				indexHeader.txtDeltaPercent.setText(StockPriceUtil.formatPercentWith2Digits(info.p_change / 100f, true));
			}
			if (info.open != StockDealInfo.defaultFloat) {
				GainsAndDropTextColor.setRightTextColor(info.open, info.pre_close, indexHeader.txtOpen);
				indexHeader.txtOpen.setText(NumberUtils.formatNumberWith2Digits(info.open));
			}
			if (info.high != StockDealInfo.defaultFloat) {
				GainsAndDropTextColor.setRightTextColor(info.high, info.pre_close, indexHeader.txtHigh);
				indexHeader.txtHigh.setText(NumberUtils.formatNumberWith2Digits(info.high));
			}
			if (info.low != StockDealInfo.defaultFloat) {
				GainsAndDropTextColor.setRightTextColor(info.low, info.pre_close, indexHeader.txtLow);
				indexHeader.txtLow.setText(NumberUtils.formatNumberWith2Digits(info.low));
			}
			if (info.amount != StockDealInfo.defaultFloat) {
				indexHeader.txtAmount.setText(StockPriceUtil.formatBigValues(info.amount));
			}

			mHeaderPart.llIndexHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showDapanDetailDialog(latestDealInfo);
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Shows the left and right relation texts parsed from HTML, and sends a tap to the page that
	 * relationInfo.param describes.
	 */
	private void bindRelationInfo(final StockHeadInfoBean.RelationInfo relationInfo) {
		mHeaderPart.tvLeft.setText(SpanUtils.htmlToText(relationInfo.left));
		mHeaderPart.tvRight.setText(SpanUtils.htmlToText(relationInfo.right));

		mHeaderPart.vgRelation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivitySwitchCenter.switchByParam(relationInfo.param);
			}
		});
	}

	/**
	 * Writes the shared fields of any BaseStockHeaderWrap. The name is replaced only when it is
	 * non-empty, but the code is always set. Exceptions are swallowed without logging, so a
	 * failure part-way leaves the earlier fields updated.
	 */
	private void bindCommonHeader(BaseStockHeaderWrap header, StockDealInfo info) {
		try {
			// 顶部条
			if(!TextUtils.isEmpty(info.name)) {
				mHeaderPart.tvStockName.setText(info.name);
			}
			mHeaderPart.tvStockCode.setText(info.code);

			// When is_tp is 1, the price field gets the suspension label and the change fields are
			// hidden; if a price is also present, the next block overwrites that label with the
			// formatted price and its colour.
			if (info.is_tp == 1) {
				header.txtPrice.setTextColor(ContextCompat.getColor(mContext, R.color.font_main_2));
				header.txtPrice.setText("停牌");
				header.txtDelta.setVisibility(View.GONE);
				header.txtDeltaPercent.setVisibility(View.GONE);
				header.txtStop.setVisibility(View.VISIBLE);
			} else {
				header.txtDelta.setVisibility(View.VISIBLE);
				header.txtDeltaPercent.setVisibility(View.VISIBLE);
				header.txtStop.setVisibility(View.GONE);
			}
			// Each value here is formatted with the precision that info.isThreeDigit() selects.
			if (info.price != StockDealInfo.defaultFloat) {
				GainsAndDropTextColor.setLeftTextColor(info.p_change, header.txtPrice);
				header.txtPrice.setText(NumberUtils.formatNumberWithDigits(info.price, info.isThreeDigit()));
			}
			if (info.price_change != StockDealInfo.defaultFloat) {
				GainsAndDropTextColor.setLeftTextColor(info.p_change, header.txtDelta);
				header.txtDelta.setText(NumberUtils.formatNumberWithDigits(info.price_change, info.isThreeDigit()));
			}
			if (info.p_change != StockDealInfo.defaultFloat) {
				GainsAndDropTextColor.setLeftTextColor(info.p_change, header.txtDeltaPercent);
				header.txtDeltaPercent.setText(StockPriceUtil.formatPercentWith2Digits(info.p_change / 100f, true));
			}
			if (info.open != StockDealInfo.defaultFloat) {
				GainsAndDropTextColor.setRightTextColor(info.open, info.pre_close, header.txtOpen);
				header.txtOpen.setText(NumberUtils.formatNumberWithDigits(info.open, info.isThreeDigit()));
			}
			if (info.high != StockDealInfo.defaultFloat) {
				GainsAndDropTextColor.setRightTextColor(info.high, info.pre_close, header.txtHigh);
				header.txtHigh.setText(NumberUtils.formatNumberWithDigits(info.high, info.isThreeDigit()));
			}
			if (info.low != StockDealInfo.defaultFloat) {
				GainsAndDropTextColor.setRightTextColor(info.low, info.pre_close, header.txtLow);
				header.txtLow.setText(NumberUtils.formatNumberWithDigits(info.low, info.isThreeDigit()));
			}
			if (info.amount != StockDealInfo.defaultFloat) {
				header.txtAmount.setText(StockPriceUtil.formatBigValues(info.amount));
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Binds the shared fields, then turnover (in percent units, divided by 100) and total value,
	 * and makes a tap on the stock header open the block detail dialog with latestDealInfo.
	 */
	private void bindStockHeader(final StockDealInfo info) {
		try {
			bindCommonHeader(stockHeader, info);

			if (info.turnover != StockDealInfo.defaultFloat) {
				stockHeader.txtTurnover.setText(StockPriceUtil.formatPercentWith2Digits(info.turnover / 100f, false));
			}
			if (info.totalShare != StockDealInfo.defaultFloat) {
				stockHeader.txtTotalValue.setText(NumberUtils.formatBigValue(info.totalShare));
			}
			mHeaderPart.llStockHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showBlockDetailDialog(latestDealInfo);
				}
			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void setCompareTextColor(double value, double baseValue, TextView textView) {
		textView.setTextColor(compareColor(value, baseValue));
	}

	/**
	 * Builds the wrapper lazily; the same inflated view is refilled and shown on each call.
	 */
	private void showBondDialog(StockDealInfo info) {
		if (bondDialog == null) {
			bondDialog = new BondDialogWrap();
		}
		bondDialog.show(info);
	}

	private void showFundDialog(StockDealInfo info) {
		if (fundDialog == null) {
			fundDialog = new FundDialogWrap();
		}
		fundDialog.show(info);
	}

	/**
	 * Shows the existing K-line fragment and refreshes it. The call is skipped before the layout
	 * exists and while isFirstEnter() is true.
	 */
	private void refreshKLineChart() {
		KLog.i("StockBaseFragment", "");
		if(mStockInfo == null || mHeaderPart == null || isFirstEnter()) {
			return;
		}
		showFragment(mFragmentKLine);
		mFragmentKLine.refreshExistedFragment(null);
	}

	/**
	 * Inflates a fresh block detail view on every call and fills it from info. Missing pb,
	 * turnover rate and limit prices show "--", while the other fields are formatted without that
	 * check. A negative syl_d or syl_j, once parsed to float, shows the loss label instead of the
	 * number.
	 */
	private void showBlockDetailDialog(StockDealInfo info) {
		blockDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_block_detail, null);
		TextView txtOpen = blockDialogView.findViewById(R.id.data_jingkai);
		TextView txtZuoshou = blockDialogView.findViewById(R.id.data_zuoshou);
		TextView txtMax = blockDialogView.findViewById(R.id.data_max);
		TextView txtMin = blockDialogView.findViewById(R.id.data_min);
		TextView txtLiangbi = blockDialogView.findViewById(R.id.data_liangbi);
		TextView txtZhenfu = blockDialogView.findViewById(R.id.data_zhenfu);
		TextView txtCJLValue = blockDialogView.findViewById(R.id.data_cjl);
		TextView txtCJEValue = blockDialogView.findViewById(R.id.data_cje);
		TextView txtNeiPanValue = blockDialogView.findViewById(R.id.data_neipan);
		TextView txtWaiPanValue = blockDialogView.findViewById(R.id.data_waipan);
		TextView txtAllValue = blockDialogView.findViewById(R.id.data_all);
		TextView txtLiutongValue = blockDialogView.findViewById(R.id.data_liutong);
		ImageView icClose = blockDialogView.findViewById(R.id.block_close);
		TextView txtProfitDYD = blockDialogView.findViewById(R.id.syld_value);
		TextView txtProfitJTM = blockDialogView.findViewById(R.id.sylj_value);
		TextView tvPb = blockDialogView.findViewById(R.id.tv_pb);
		TextView tvTurnover = blockDialogView.findViewById(R.id.tv_actual_turnover);
		TextView tvLimitUp = blockDialogView.findViewById(R.id.tv_limit_up);
		TextView tvLimitDown = blockDialogView.findViewById(R.id.tv_limit_down);

		tvPb.setText(info.pb == StockDealInfo.defaultFloat ? "--" : NumberUtils.formatNumberWith2Digits(info.pb));
		// actual_turnover_rate is a fraction and is multiplied by 100 before formatting, so 0.0345
		// becomes 3.45 with a % suffix.
		tvTurnover.setText(info.actual_turnover_rate == StockDealInfo.defaultFloat ? "--" : NumberUtils.formatNumberWith2Digits(info.actual_turnover_rate * 100) + "%");
		tvLimitUp.setText(info.limit_up == StockDealInfo.defaultFloat ? "--" : info.limit_up + "");
		tvLimitDown.setText(info.limit_down == StockDealInfo.defaultFloat ? "--" : info.limit_down + "");
		txtZuoshou.setText(NumberUtils.formatNumberWith2Digits(info.pre_close));
		txtLiangbi.setText(info.lb);
		txtZhenfu.setText(StockPriceUtil.formatPercent(info.zf / 100f, 2, false));
		txtAllValue.setText(StockPriceUtil.formatBigValues(info.totalShare));
		txtLiutongValue.setText(NumberUtils.formatBigValue(info.csv));
		txtNeiPanValue.setText(StockPriceUtil.formatInOut(info.invol, 2, false));
		txtWaiPanValue.setText(NumberUtils.formatBigValue(info.outvol));
		txtCJEValue.setText(NumberUtils.formatBigValue(info.amount));
		txtCJLValue.setText(StockPriceUtil.formatVolume(info.volume));
		if (NumberUtils.parseStrToFloat(info.syl_d) < 0) {
			txtProfitDYD.setText("亏损");
		} else {
			txtProfitDYD.setText("" + info.syl_d);
		}
		if (NumberUtils.parseStrToFloat(info.syl_j) < 0) {
			txtProfitJTM.setText("亏损");
		} else {
			txtProfitJTM.setText("" + info.syl_j);
		}


		// 开盘、最高、最低的涨跌颜色
		setCompareTextColor(info.open, info.pre_close, txtOpen);
		setCompareTextColor(info.high, info.pre_close, txtMax);
		setCompareTextColor(info.low, info.pre_close, txtMin);
		txtOpen.setText(NumberUtils.formatNumberWith2Digits(info.open));
		txtMax.setText(NumberUtils.formatNumberWith2Digits(info.high));
		txtMin.setText(NumberUtils.formatNumberWith2Digits(info.low));

		TextView tvMgjzc = blockDialogView.findViewById(R.id.tv_mgjzc);
		tvMgjzc.setText(info.mgjzc);
		TextView tvJltsz = blockDialogView.findViewById(R.id.tv_sjltz);
		tvJltsz.setText(StockPriceUtil.formatBigValues(info.jltsz));
		TextView tvHs = blockDialogView.findViewById(R.id.tv_jjhs);
		tvHs.setText(StockPriceUtil.formatPercentWith2Digits(info.jhjj_turnover, false));
		TextView tvZzl = blockDialogView.findViewById(R.id.tv_jjzzl);
		tvZzl.setText(StockPriceUtil.formatPercentWith2Digits(info.jhjj_zzl, false));

		icClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissMenuDialog();
			}
		});

		// In landscape the dialog takes five sixths of the screen height, so a 1080 px screen
		// gives 900. The two runnables set the stock header icon to the up arrow and to the down
		// arrow respectively, and they null-check because the icon is optional.
		if (isLandscape()) {
			int height = (int) (ScreenUtils.getScreenH(mContext) * 5 / 6f);
			showMenuDialog(blockDialogView, true, height,
					new Runnable() {
						@Override
						public void run() {
							if (stockHeader != null && stockHeader.ivDialogLandscape != null) {
								stockHeader.ivDialogLandscape.setBackgroundResource(R.drawable.ic_cross_up_arrow);
							}
						}
					},
					new Runnable() {
						@Override
						public void run() {
							if (stockHeader != null && stockHeader.ivDialogLandscape != null) {
								stockHeader.ivDialogLandscape.setBackgroundResource(R.drawable.ic_cross_down_arrow);
							}

						}
					});
		} else {
			showMenuDialog(blockDialogView, true);
		}
	}

	/**
	 * Inflates a fresh dapan detail view, opened by a tap on the index header. It fills the view
	 * with two-digit prices, amount, volume, amplitude and the rise, flat and fall counts, then
	 * shows it with the default size.
	 */
	private void showDapanDetailDialog(StockDealInfo info) {
		dapanDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_block_dapan_detail, null);
		TextView txtOpen = dapanDialogView.findViewById(R.id.now_open_value);
		TextView txtZuoshou = dapanDialogView.findViewById(R.id.zuoshou_value);
		TextView txtMax = dapanDialogView.findViewById(R.id.high_value);
		TextView txtMin = dapanDialogView.findViewById(R.id.zuidi_value);
		TextView txtCJLValue = dapanDialogView.findViewById(R.id.chengjiaoliang_value);
		TextView txtCJEValue = dapanDialogView.findViewById(R.id.chengjiaoe_value);
		TextView txtZhenfu = dapanDialogView.findViewById(R.id.zhenfu_value);

		TextView txtZhangjia = dapanDialogView.findViewById(R.id.zhangjia_value);
		TextView txtPingjia = dapanDialogView.findViewById(R.id.pingjia_value);
		TextView txtDiejia = dapanDialogView.findViewById(R.id.diejiashu_value);

		ImageView icClose = dapanDialogView.findViewById(R.id.block_close);

		txtZuoshou.setText(NumberUtils.formatNumberWith2Digits(info.pre_close));
		txtCJEValue.setText(StockPriceUtil.formatBigValues(info.amount));
		txtCJLValue.setText(StockPriceUtil.formatVolume(info.volume));
		txtZhenfu.setText(StockPriceUtil.formatPercent(info.zf / 100f, 2, false));

		txtZhangjia.setText(info.rise_count + "");
		txtPingjia.setText(info.flat_count + "");
		txtDiejia.setText(info.fall_count + "");

		// 开盘、最高、最低的涨跌颜色
		setCompareTextColor(info.open, info.pre_close, txtOpen);
		setCompareTextColor(info.high, info.pre_close, txtMax);
		setCompareTextColor(info.low, info.pre_close, txtMin);
		txtOpen.setText(NumberUtils.formatNumberWith2Digits(info.open));
		txtMax.setText(NumberUtils.formatNumberWith2Digits(info.high));
		txtMin.setText(NumberUtils.formatNumberWith2Digits(info.low));

		icClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissMenuDialog();
			}
		});

		showMenuDialog(dapanDialogView, true);
	}

	/**
	 * Hook that tells the K-line fragment whether bidding is supported; it returns false here and
	 * is read once, while the chart is configured.
	 */
	protected boolean isSupportBidding() {
		return false;
	}

	/**
	 * Called from onDestroy; it does nothing if the layout was never built.
	 */
	private void exitKLineChart() {
		if (mFragmentKLine != null) {
			mFragmentKLine.onExitFragment();
		}
	}

	/**
	 * Factory method; the bundle must hold a non-empty stock_code, or buildContentView finishes
	 * the activity.
	 */
	public static StockBaseFragment getInstence(Bundle bundle) {
		StockBaseFragment fragment = new StockBaseFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Adjusts padding only when the relation row is visible or vgPanhou has children: the bottom
	 * padding is 0 while the tips bar shows, and 5 dp otherwise. When neither extra is present,
	 * the padding is left as it was.
	 */
	private void updateExtraPadding() {
		if(mHeaderPart.vgRelation.getVisibility() == View.VISIBLE || mHeaderPart.vgPanhou.getChildCount() != 0) {// 可见

			// 根据提示和正股的显示情况，动态修改padding
			int paddingBottom;

			if(mHeaderPart.vgStockTips.getVisibility() == View.VISIBLE) {
				paddingBottom = 0;
			} else {
				paddingBottom = ScreenUtils.dip2px(getContext(),  5);
			}
			mHeaderPart.vgExtraParent.setPadding(0, 0, 0, paddingBottom);
		}
	}

	/**
	 * Maps a comparison to a colour: stock_red when value is above baseValue, stock_green when
	 * below, and font_main_1 when equal, so compareColor(10.5, 10.0) gives stock_red. The final 0
	 * is returned only when all three comparisons fail, as happens with NaN.
	 */
	private int compareColor(double value, double baseValue) {
		int fall_color = getResources().getColor(R.color.stock_red);
		int rise_color = getResources().getColor(R.color.stock_green);
		int equal_color = getResources().getColor(R.color.font_main_1);

		if (value > baseValue) {
			return fall_color;
		} else if (value < baseValue) {
			return rise_color;
		} else if (value == baseValue) {
			return equal_color;
		}

		return 0;
	}

	/**
	 * Validates the arguments, builds the StockInfo, merges the argument parameters into mPara and
	 * builds the layout. Missing arguments or an empty stock_code finish the activity and skip the
	 * layout, which leaves mHeaderPart null for any later callback.
	 */
	@Override
	protected void buildContentView(View rootView, Bundle savedInstanceState) {
		if (getArguments() == null) {
			getActivity().finish();
			return;
		}
		String stock_code = getArguments().getString("stock_code", "");
		String stock_name = getArguments().getString("stock_name", "");
		if (TextUtils.isEmpty(stock_code)) {
			getActivity().finish();
			return;
		}

		mStockInfo = new StockInfo();
		mStockInfo.code = stock_code;
		mStockInfo.name = stock_name;

		HashMap<String, String> map = (HashMap<String, String>)mContext.getTransMapFromArgument(getArguments());
		mergePara(map);
		// The code is put after merging, so it overrides any code in the arguments map, and the
		// K-line fragment receives it through mPara.
		mPara.put("code", stock_code);
		buildChartLayout();
	}

	/**
	 * Forwards a sub-chart change to the K-line fragment and scrolls the page back to the top;
	 * nothing happens before the chart exists.
	 */
	@Override
	public void changeSubChart(String type) {
		if (mFragmentKLine != null) {
			mFragmentKLine.changeSubChart(type);
			xview.smoothScrollTo(0, 0);
		}
	}

	@Override
	public void dismissLoadingDialog() {
		dismissProgressDialog();
	}

	/**
	 * Uses 43% of the screen height, so a 2000 px screen gives 860 px; subclasses may override
	 * this.
	 */
	protected int getChartHeight() {
		return (int) (ScreenUtils.getScreenH(getContext()) * 0.43f);
	}

	protected View getContentView() {
		return null;
	}

	/**
	 * Header height in pixels: 37 dp for stocks and 60 dp for every other type, converted with
	 * dip2px.
	 */
	protected int getHeaderHeight() {
		int height;
		if (mStockInfo.isStock()) {
			height = 37;
		} else {
			height = 60;
		}
		return ScreenUtils.dip2px(getContext(), height);
	}

	@Override
	protected void initViewData() {
	}

	/**
	 * Concept headers are shown only when Config.bk_nav_style is 1.
	 */
	protected boolean isShowPankou() {
		return Config.bk_nav_style == 1;
	}

	public boolean isShowStockLeftRightArrow() {
		return false;
	}

	/**
	 * The chart fragment is told to exit after the base class has handled destruction.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		exitKLineChart();
	}

	@Override
	public void onGetData(ChartBaseData data) {

	}

	/**
	 * Only stores the data for the dialogs; the header itself is not rebound here.
	 */
	@Override
	public void onGetPankouData(StockDealInfo dealInfo) {
		KLog.i("StockBaseFragment", dealInfo == null ? "info null" : dealInfo.price + "");
		latestDealInfo = dealInfo;
	}

	/**
	 * A null selection rebinds latestDealInfo instead of the selected info.
	 */
	@Override
	public void onItemSelected(final StockDealInfo info) {
		KLog.i("StockBaseFragment", info == null ? "info null" : info.price + "");
		qcgWebViewDataChanged(info == null ? latestDealInfo : info);
	}

	protected void onStockArrowLeft() {

	}

	protected void onStockArrowRight() {

	}

	protected void onStockTipsClick(StockNotice notice) {
	}

	/**
	 * Rebinds the header from pushed data. It returns early for null data, for data whose code
	 * differs from this page's, and when the fragment is not added and visible. Index and concept
	 * are checked before stock in the dispatch, and the data is then forwarded to mStockContext.
	 * Unlike requestStockInfo, this leaves latestDealInfo and the strip unchanged.
	 */
	public void qcgWebViewDataChanged(final StockDealInfo data) {
		if (mStockInfo == null || data == null) {
			return;
		}
		LogUtils.i("StockBaseFragment", "code:" + mStockInfo.code);
		LogUtils.i("StockBaseFragment", "receive code:" + data.code);

		if (!mStockInfo.code.equals(data.code)) {
			return;
		}

		if (!isAddedAndVisible()) {
			return;
		}

		if (mStockInfo.isIndex() || mStockInfo.isGN()) {
			bindIndexHeader(data);
		} else if (mStockInfo.isStock()) {
			bindStockHeader(data);
		} else if (mStockInfo.isBonds()) {
			bindBondHeader(data);
		} else if (mStockInfo.isFund()) {
			bindFundHeader(data);
		}

		if (mStockContext != null) {
			mStockContext.onGetStockDealInfo(data);
		}
	}

	/**
	 * Shows the relation row for a bond when info has a stock_code, with tvLeft showing the
	 * stock's name, price and change, and makes a tap open that stock's detail. stock_zdf is a
	 * fraction: 0.0123 is formatted from 1.23 with a plus sign and % and coloured stock_red, while
	 * 0 also gets a plus sign but font_main_1. Returns whether the row is shown.
	 */
	protected boolean setBondExtra(final StockDealInfo info) {
		boolean hasTips = false;

		if (TextUtils.isEmpty(info.stock_code)) {
			mHeaderPart.vgRelation.setVisibility(View.GONE);
		} else {
			hasTips = true;
			mHeaderPart.vgRelation.setVisibility(View.VISIBLE);

			String pre = info.stock_zdf >= 0 ? "+" : "";
			String stock_zxj_info = String.format(" %s  %s ", NumberUtils.formatNumberWith2Digits(info.stock_price), pre + NumberUtils.formatNumberWith2Digits(info.stock_zdf * 100) + "%");

			int stock_color = compareColor(info.stock_zdf, 0);
			mHeaderPart.tvLeft.setText(SpanUtils.rightColor(info.stock_name, stock_zxj_info, stock_color));

			mHeaderPart.vgRelation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivitySwitchCenter.switchToStockDetail(info.stock_code);
				}
			});
		}
		return hasTips;
	}

	@Override
	protected int setContentLayout() {
		return R.layout.fragment_stock_base;
	}

	public void setStockContext(StockContext mStockContext) {
		this.mStockContext = mStockContext;
	}

	/**
	 * Stock counterpart of setBondExtra, keyed on bond_code. tvLeft shows the bond's name, price
	 * and change, and tvRight shows bond_yjl, which is already in percent units and is not
	 * multiplied by 100. A tap opens the bond's detail.
	 */
	protected boolean setStockExtra(final StockDealInfo info) {
		boolean hasTips = false;

		if (TextUtils.isEmpty(info.bond_code)) {
			mHeaderPart.vgRelation.setVisibility(View.GONE);
		} else {
			hasTips = true;
			mHeaderPart.vgRelation.setVisibility(View.VISIBLE);

			String pre = info.bond_zdf >= 0 ? "+" : "";
			String bond_zxj_info = String.format(" %s  %s ", NumberUtils.formatNumberWithDigits(info.bond_price, true), pre + NumberUtils.formatNumberWith2Digits(info.bond_zdf * 100) + "%");

			int bond_color = compareColor(info.bond_zdf, 0);
			mHeaderPart.tvLeft.setText(SpanUtils.rightColor(info.bond_name, bond_zxj_info, bond_color));

			// 转股溢价率
			int bond_content_color = compareColor(info.bond_yjl, 0);
			String bond_value = String.format(" %s%%", NumberUtils.formatNumberWith2Digits(info.bond_yjl));
			mHeaderPart.tvRight.setText(SpanUtils.rightColor("转股溢价", bond_value, bond_content_color));

			mHeaderPart.vgRelation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivitySwitchCenter.switchToStockDetail(info.bond_code);
				}
			});
		}
		return hasTips;
	}

	/**
	 * Fills the strip under the header after each head info response. It sets the relation row
	 * according to the type, sets up the panhou wrap when stock_info has panhou data, and shows
	 * the notice bar, recomputing the bottom padding each time. Stocks and bonds use their own
	 * extra methods, and other types use relation_info.
	 */
	protected void setStockTips(final StockHeadInfoBean stockHeaderInfo) {
		boolean hasTips = false;
		if (mStockInfo.isStock()) {
			hasTips = setStockExtra(stockHeaderInfo.stock_info);
		} else if (mStockInfo.isBonds()) {
			hasTips = setBondExtra(stockHeaderInfo.stock_info);
		} else {
			if (stockHeaderInfo.relation_info != null) {
				mHeaderPart.vgRelation.setVisibility(View.VISIBLE);
				bindRelationInfo(stockHeaderInfo.relation_info);
				hasTips = true;
			} else {
				mHeaderPart.vgRelation.setVisibility(View.GONE);
			}
		}

		// The panhou wrap is built once; afterwards only its top line is toggled, shown when a
		// relation row sits above it.
		if(stockHeaderInfo.stock_info != null && stockHeaderInfo.stock_info.hasPanhou()) {
			if(mHeaderPart.panhouWrap == null) {
				mHeaderPart.panhouWrap = new PanhouKLineWrap(getContext(), mHeaderPart.vgPanhou, xview, getChildFragmentManager(), mStockInfo.code, stockHeaderInfo.stock_info.panhou_header, new PanhouKLineWrap.WrapContext() {
					@Override
					public boolean needRefreshNow() {
						// The wrap refreshes immediately only while this fragment is UI-visible
						// and in the foreground.
						return isFragmentUIVisibleState() && isForeground();
					}
				});
				mHeaderPart.vgPanhou.addView(mHeaderPart.panhouWrap.getView());
			}
			mHeaderPart.panhouWrap.setTopLineVisieble(hasTips);
		}

		// Padding is recomputed in both branches because it depends on whether the tips bar is
		// visible.
		if (stockHeaderInfo.notice == null) {
			mHeaderPart.vgStockTips.setVisibility(View.GONE);
			updateExtraPadding();
			return;
		}
		mHeaderPart.vgStockTips.setVisibility(View.VISIBLE);
		updateExtraPadding();

		mHeaderPart.tvStockTips.setText(SpanUtils.htmlToText(stockHeaderInfo.notice.text));
		// 点击跳转到相应的专题或者页面
		mHeaderPart.tvStockTips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap is reported and passed to onStockTipsClick, which does nothing here, only
				// when the response carried stock_info.
				if(stockHeaderInfo.stock_info == null) {
					return;
				}
				mContext.reportClickEvent("hengfu");
				onStockTipsClick(stockHeaderInfo.notice);
			}
		});
		// 点击关闭
		mHeaderPart.ivTipsClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing hides the bar at once and sends the notice id to the server, and the
				// response is ignored.
				mHeaderPart.vgStockTips.setVisibility(View.GONE);
				HashMap<String, String> map = new HashMap<>();
				map.put("id", stockHeaderInfo.notice.id);
				HttpHelper.getInstance().closeStockTips(map, new BaseSubscriber<ResBean>(getContext(), false) {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(ResBean data) {
					}
				});
			}
		});
	}

	@Override
	public void showErrorMsg(String msg) {
		showToast(msg);
	}

	@Override
	public void showLoadingDialog() {

	}


	/**
	 * Each refresh start requests head info again, refreshes the chart and asks the panhou wrap to
	 * show. Exceptions are printed and swallowed, such as the one raised when buildContentView
	 * returned before setting mStockInfo.
	 */
	@Override
	protected void startFragAutoRefresh() {
		super.startFragAutoRefresh();
		try {
			requestStockInfo();
			refreshKLineChart();

			if (mHeaderPart.panhouWrap != null) {
				mHeaderPart.panhouWrap.showIf();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void stopFragAutoRefresh() {
		super.stopFragAutoRefresh();
	}

	/**
	 * Bond detail dialog that inflates dialog_bond_detail once and binds it; each show builds a
	 * fresh item list from the data and reuses the same view.
	 */
	class BondDialogWrap {
		@BindView(R.id.iv_close)
		ImageView ivClose;
		@BindView(R.id.gv_list)
		GridView gvList;

		View view;

		public BondDialogWrap() {
			view = View.inflate(getContext(), R.layout.dialog_bond_detail, null);
			ButterKnife.bind(this, view);

			ivClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissMenuDialog();
				}
			});
		}

		private BondItem createItem(String t, String v, int color) {
			return createItem(t, v, color, null);
		}

		private BondItem createItem(String t, String v, int color, Param param) {
			BondItem item = new BondItem();
			item.t = t;
			item.v = v;
			item.color_int = color;
			item.param = param;
			return item;
		}

		/**
		 * Builds the bond items in display order. Prices are coloured against pre_close, and the
		 * invol and outvol items are always stock_green and stock_red. The stock name item carries
		 * a param that opens that stock's detail.
		 */
		public void show(StockDealInfo data) {
			List<BondItem> itemList = new ArrayList<>();
			int unchangedColor = ResUtils.getColorResource(R.color.font_main_1);
			int driverColor = getResources().getColor(R.color.stock_red);
			int closeColor = getResources().getColor(R.color.stock_green);
			int stockNameColor = getResources().getColor(R.color.blue_2371e9);

			itemList.add(createItem("今开", NumberUtils.formatNumberWithDigits(data.open, data.isThreeDigit()), compareColor(data.open, data.pre_close)));
			// Comparing pre_close with itself always gives font_main_1, unless the value is NaN.
			itemList.add(createItem("昨收", NumberUtils.formatNumberWithDigits(data.pre_close, data.isThreeDigit()), compareColor(data.pre_close, data.pre_close)));
			itemList.add(createItem("最高", NumberUtils.formatNumberWithDigits(data.high, data.isThreeDigit()), compareColor(data.high, data.pre_close)));
			itemList.add(createItem("最低", NumberUtils.formatNumberWithDigits(data.low, data.isThreeDigit()), compareColor(data.low, data.pre_close)));
			itemList.add(createItem("量比", data.lb, unchangedColor));
			itemList.add(createItem("振幅", StockPriceUtil.formatPercent(data.zf / 100f, 2, false), unchangedColor));
			itemList.add(createItem("成交量", StockPriceUtil.formatVolume(data.volume), unchangedColor));
			itemList.add(createItem("成交额", NumberUtils.formatBigValue(data.amount), compareColor(data.low, data.pre_close)));
			itemList.add(createItem("内盘", StockPriceUtil.formatInOut(data.invol, 2, false), closeColor));
			itemList.add(createItem("外盘", NumberUtils.formatBigValue(data.outvol), driverColor));
			itemList.add(createItem("转股价值", "" + data.zg_value, unchangedColor));

			// 转股溢价：为0灰色，大于0红色，否则绿色
			int premiumColor;
			// For example, a zg_yjl of 2.5 uses stock_red, -1 uses stock_green, and 0 uses
			// font_main_1.
			if (data.zg_yjl == 0) {
				premiumColor = unchangedColor;
			} else if (data.zg_yjl > 0) {
				premiumColor = driverColor;
			} else {
				premiumColor = closeColor;
			}
			itemList.add(createItem("转股溢价", data.zg_yjl + "%", premiumColor));

			// 点击正股名称跳转到正股详情
			Param param = new Param();
			param.type = "native";
			param.url = "/zixuan/0/gegu/detail";
			param.param = new HashMap<>();
			param.param.put("code", data.stock_code);
			itemList.add(createItem("正股名称", data.stock_name, stockNameColor, param));
			itemList.add(createItem("正股现价", "" + data.stock_price, compareColor(data.stock_price, data.stock_pre_close)));
			itemList.add(createItem("转股价格", "" + data.zg_price, unchangedColor));
			itemList.add(createItem("纯债价值", data.bond_value, unchangedColor));
			itemList.add(createItem("到期赎回价", data.dqsh_price, unchangedColor));
			itemList.add(createItem("纯债溢价率", "" + data.bond_yjl, unchangedColor));
			itemList.add(createItem("回售触发价", data.hs_price, unchangedColor));
			itemList.add(createItem("强赎触发价", data.sh_price, unchangedColor));

			BaseHolderAdapter adapter = new BondDetailAdapter(getContext(), itemList);
			adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<BondItem>() {
				@Override
				public void onItemClick(View view, int rid, BondItem item) {
					ActivitySwitchCenter.switchByParam(item.param);
				}
			});
			// A new adapter replaces the old one on each show, so the grid always reflects the
			// latest data.
			gvList.setAdapter(adapter);
			showMenuDialog(view, true);
		}


	}

	/**
	 * Fund detail dialog with the same layout and flow as BondDialogWrap, but with last_share and
	 * last_scale items instead of the bond fields.
	 */
	class FundDialogWrap {
		@BindView(R.id.iv_close)
		ImageView ivClose;
		@BindView(R.id.gv_list)
		GridView gvList;

		View view;

		public FundDialogWrap() {
			view = View.inflate(getContext(), R.layout.dialog_bond_detail, null);
			ButterKnife.bind(this, view);

			ivClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissMenuDialog();
				}
			});
		}

		/**
		 * No param is set here, so a tap on any fund item passes null to switchByParam.
		 */
		private BondItem createItem(String t, String v, int color) {
			BondItem item = new BondItem();
			item.t = t;
			item.v = v;
			item.color_int = color;
			return item;
		}

		public void show(StockDealInfo data) {
			List<BondItem> itemList = new ArrayList<>();
			int unchangedColor = ResUtils.getColorResource(R.color.font_main_1);
			int driverColor = getResources().getColor(R.color.stock_red);
			int closeColor = getResources().getColor(R.color.stock_green);

			itemList.add(createItem("今开", NumberUtils.formatNumberWithDigits(data.open, data.isThreeDigit()), compareColor(data.open, data.pre_close)));
			itemList.add(createItem("昨收", NumberUtils.formatNumberWithDigits(data.pre_close, data.isThreeDigit()), compareColor(data.pre_close, data.pre_close)));
			itemList.add(createItem("最高", NumberUtils.formatNumberWithDigits(data.high, data.isThreeDigit()), compareColor(data.high, data.pre_close)));
			itemList.add(createItem("最低", NumberUtils.formatNumberWithDigits(data.low, data.isThreeDigit()), compareColor(data.low, data.pre_close)));
			itemList.add(createItem("量比", data.lb, unchangedColor));
			itemList.add(createItem("振幅", StockPriceUtil.formatPercent(data.zf / 100f, 2, false), unchangedColor));
			itemList.add(createItem("成交量", StockPriceUtil.formatVolume(data.volume), unchangedColor));
			itemList.add(createItem("成交额", NumberUtils.formatBigValue(data.amount), compareColor(data.low, data.pre_close)));
			itemList.add(createItem("内盘", StockPriceUtil.formatInOut(data.invol, 2, false), closeColor));
			itemList.add(createItem("外盘", NumberUtils.formatBigValue(data.outvol), driverColor));
			itemList.add(createItem("最新份额", NumberUtils.formatBigValue(data.last_share), unchangedColor));
			itemList.add(createItem("最新规模", NumberUtils.formatBigValue(data.last_scale), unchangedColor));

			BaseHolderAdapter adapter = new BondDetailAdapter(getContext(), itemList);
			adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<BondItem>() {
				@Override
				public void onItemClick(View view, int rid, BondItem item) {
					ActivitySwitchCenter.switchByParam(item.param);
				}
			});
			gvList.setAdapter(adapter);
			showMenuDialog(view, true);
		}


	}

	/**
	 * Host callbacks: this class calls onGetStockInfo after each successful head info response and
	 * onGetStockDealInfo after each accepted pushed update.
	 */
	public interface StockContext {
		View getTitleBar();
		void onChartVisibleChange(boolean firstVisible);
		void onGetStockInfo(StockHeadInfoBean stockHeaderInfo);
		void onGetStockDealInfo(StockDealInfo dealInfo);
	}
}
