/*
 * Pages through stock ranking screens, one FragmentRanking per stock, above a shared title bar, a
 * K-line chart area and paid-subscription entry points. The stock list comes from intent extras; a
 * single stock may also be built from direct string extras or from a MAP_PARAMS map and appended
 * to that list. Every page change, from a swipe or from the arrow buttons through switchStock,
 * lands in onPageSelected, which calls bindStock to reset and re-find the title and header views
 * for that stock. The public setters setTitleInfo, setGvZlccView and refreshKLineChart then fill
 * those views for the current stockCode. Payment results from either subscription prompt are
 * broadcast on the bus as SubscZlccSuccess.
 */
package com.dalberix.dxw.lhb.stockonrank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.stockdetail.SubscZlccSuccess;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.interfaces.SubscribeSuccListener;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.manage.SubscribeManager;
import com.dalberix.dxw.common.tips.PayTipsWrap;
import com.dalberix.dxw.lhb.stockonrank.ranking.FragmentRanking;
import com.dalberix.dxw.lhb.stockonrank.ranking.ZlccAdapter;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.MyStockBase;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.RankingInfo;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.RelatedStockList;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.StockRankBean;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.SubscribeXszl;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.SubscribeZlcc;
import com.dalberix.dxw.lhb.zlcc.ListZlccActivity;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.stock.utils.ViewPaperUtils;
import com.dalberix.dxw.utils.DateUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.StrUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockOnRankActivity extends BaseShareActivity implements View.OnClickListener {
	public RelativeLayout layoutTitle;
	private ImageView turnLeftView;
	private ImageView turnRightView;
	public TextView txtCenter;
	public TextView txtStatus;
	public TextView txtTime;
	private String stockName = "";
	private String stockCode = "";
	private String stockDate = "";
	/**
	 * Copied into the stock built from the intent and passed to its ranking fragment under
	 * STOCK_DETAIL_IS_THREE.
	 */
	private String isThree = "";
	private HashMap<String, String> stockParam;
	/**
	 * Map read from the MAP_PARAMS extra when no code extra is given; clearViews resets it on each
	 * bind.
	 */
	private Map<String, String> mapParams = null;;

	/**
	 * 当前索引
	 */
	private int stockIndex;
	private RelativeLayout zlccEntryLayout;
	private RelativeLayout checkMoreLayout;

	/**
	 * Backing data for the pager. buildContentView guarantees it is non-null, so getCount can
	 * always read its size.
	 */
	private List<MyStockBase> stockList;
	private ViewGroup chartContainer;
	
	private LinearLayout zlccHeadLayout;
	private LinearLayout subscribeXszlLayout;
	private TextView subscribeXszlDesc;
	private TextView subscribeXszlText;
	private TextView zlccHeadText;
	private GridView zlccGridView;
	private ZlccAdapter zlccAdapter;
	private Bitmap shareBitmap;
	private String shareDesc;
	private ImageView shareImage;
	/**
	 * Both flags are set back to true on each bind and set false when their header section is
	 * first shown.
	 */
	private boolean firstZlccLoad = true;
	private boolean firstSubscribeShow = true;
	/**
	 * Subscription state for the zlcc entry, stored by setTitleZlccData; the entry click does
	 * nothing while it is null.
	 */
	private SubscribeZlcc subscribeZlcc;

	/**
	 * Created by the first refreshKLineChart call and reused for every later stock; ranking item
	 * clicks move this chart.
	 */
	private FragmentKLineLhb kLineFragment;
	/**
	 * True only when the intent carried a non-empty stock list; it decides whether the arrows are
	 * shown.
	 */
	private boolean hasStockList;
	private ViewPager viewPager;

	/**
	 * Replaced by the TAB_INDEX entry of MAP_PARAMS, which may be null; the stock's tab is copied
	 * only when this is non-empty.
	 */
	private String tabIndex = "TAB_FIRST";
	private SubscribeSuccListener subscribeSuccListener;
	private LinearLayout loadingLayout2;
	private ImageView loadingImage2;
	/**
	 * Built lazily by the first showLoadingDialog call and kept for later calls.
	 */
	private AlertDialog loadingDialog;

	/**
	 * INTENT_* keys are plain string extras, STOCK_CODE to STOCK_IS_THREE are keys inside the
	 * MAP_PARAMS map, STOCK_LIST and STOCK_INDEX are the list extras, and STOCK_DETAIL_* keys go
	 * into each ranking fragment's arguments.
	 */
	public static final String INTENT_STOCK_NAME = "INTENT_STOCK_NAME";
	public static final String INTENT_STOCK_CODE = "INTENT_STOCK_CODE";
	public static final String INTENT_STOCK_DATE = "INTENT_STOCK_DATE";
	public static final String STOCK_DETAIL_IS_THREE = "STOCK_DETAIL_IS_THREE";
	public static final String STOCK_DETAIL_DATE = "STOCK_DETAIL_DATE";
	public static final String STOCK_CODE = "code";
	public static final String STOCK_NAME = "name";
	public static final String STOCK_DATE = "date";
	public static final String STOCK_IS_THREE = "is_three";
	public static final String STOCK_LIST = "stock_list";
	public static final String STOCK_INDEX = "stock_index_code";

	/**
	 * Both callbacks post the same event, so listeners reload after a successful payment and also
	 * after the user is sent to recharge.
	 */
	private void initSubscribeListener() {
		subscribeSuccListener = new SubscribeSuccListener() {
			@Override
			public void success() {
				BusProvider.getInstance().post(new SubscZlccSuccess());
			}

			@Override
			public void recharge() {
				BusProvider.getInstance().post(new SubscZlccSuccess());
			}
		};
	}

	/**
	 * Copies the stock's fields, drops every view reference and per-stock state through
	 * clearViews, then looks the shared views up again and installs fresh listeners. The zlcc and
	 * similar-fund headers stay hidden until setTitleInfo supplies data for this stock.
	 */
	private void bindStock(MyStockBase stockBase) {
		stockCode = stockBase.code;
		stockName = stockBase.name;
		stockDate = stockBase.date;
		stockParam = stockBase.param;
		clearViews();
		layoutTitle = (RelativeLayout) findViewById(R.id.title_bar_stock_detail);
		turnLeftView = (ImageView) findViewById(R.id.img_turn_left);
		turnRightView = (ImageView) findViewById(R.id.img_turn_right);
		txtCenter = (TextView) findViewById(R.id.title_center_stock_detail);

		NoDoubleClickListener listenerLeft = new NoDoubleClickListener() {

			@Override
			public void onViewClick(View v) {
				reportClickEvent("gpxq_cksyz");
				switchStock(true);
			}
		};
		// Sets a 1000 ms minimum delay between handled taps on each arrow.
		listenerLeft.setMinDelay(1000L);
		NoDoubleClickListener listenerRight = new NoDoubleClickListener() {

			@Override
			public void onViewClick(View v) {
				reportClickEvent("gpxq_ckxyz");
				switchStock(false);
			}
		};
		listenerRight.setMinDelay(1000L);

		turnLeftView.setOnClickListener(listenerLeft);
		turnRightView.setOnClickListener(listenerRight);
		ViewUtils.setTouchDelegate(mContext, turnLeftView);
		ViewUtils.setTouchDelegate(mContext, turnRightView);
		// Arrows are shown only when a stock list was passed in, since a single stock has nowhere
		// to move.
		if (hasStockList) {
			turnLeftView.setVisibility(View.VISIBLE);
			turnRightView.setVisibility(View.VISIBLE);
		} else {
			turnLeftView.setVisibility(View.GONE);
			turnRightView.setVisibility(View.GONE);
		}
		zlccEntryLayout = (RelativeLayout) findViewById(R.id.layout_entry_zlcc);
		zlccEntryLayout.setOnClickListener(this);
		checkMoreLayout = (RelativeLayout) findViewById(R.id.layout_check_more);
		checkMoreLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the stock detail screen on the daily K-line, and does nothing while no
				// code is bound.
				if (!TextUtils.isEmpty(stockCode)) {
					Map<String, String> map = new HashMap<>();
					map.put("code", stockCode);
					map.put("charttype", "kline");
					map.put("resolution", "D");
					activitySwitchWithBundle(StockDetailActivity.class, MapUtils.transMapToBundle(map));
				}
			}
		});

		zlccHeadLayout = (LinearLayout) findViewById(R.id.layout_head_zlcc);
		zlccHeadLayout.setVisibility(View.GONE);
		zlccHeadText = (TextView) findViewById(R.id.txt_head_zlcc);
		zlccGridView = (GridView) findViewById(R.id.gv_head_zlcc);

		subscribeXszlLayout = (LinearLayout) findViewById(R.id.layout_subscribe_xszl);
		subscribeXszlLayout.setVisibility(View.GONE);
		subscribeXszlDesc = (TextView) findViewById(R.id.desc_subscribe_xszl);
		subscribeXszlText = (TextView) findViewById(R.id.txt_subscribe_xszl);

		txtStatus = (TextView) findViewById(R.id.title_stock_detail_status);
		txtTime = (TextView) findViewById(R.id.title_stock_detail_time);
		ImageView imgBack = (ImageView) findViewById(R.id.title_back_stock_detail);
		imgBack.setOnClickListener(this);
		firstSubscribeShow = true;
		// clearViews nulled the listener, so it has to be rebuilt here before any payment callback
		// calls it.
		initSubscribeListener();
	}

	/**
	 * Resets all per-stock state so the next stock starts clean; for example, a null zlccAdapter
	 * makes setGvZlccView build a new adapter with the new stockCode. stockCode and kLineFragment
	 * are left untouched.
	 */
	private void clearViews() {
		zlccHeadLayout = null;
		zlccHeadText = null;
		zlccGridView  = null;
		zlccAdapter = null;
		zlccEntryLayout = null;
		firstZlccLoad = true;
		subscribeXszlLayout = null;
		subscribeXszlDesc = null;
		subscribeXszlText = null;
		subscribeZlcc = null;
		subscribeSuccListener = null;
		firstSubscribeShow = true;

		layoutTitle = null;
		shareBitmap = null;
		shareDesc = null;
		shareImage = null;
		txtCenter = null;
		turnLeftView = null;
		turnRightView = null;
		
		txtStatus = null;
		txtTime = null;
		mapParams = null;
	}

	/**
	 * Moves the pager one stock back or forward and wraps around at both ends. With 3 stocks,
	 * previous from index 0 jumps to 2 without animation, and next from index 1 scrolls to 2 with
	 * animation. The stock is bound later by onPageSelected, not here.
	 */
	private void switchStock(boolean isPrevious) {
		if (stockList != null && stockList.size() > 0 && stockList.size() > stockIndex) {
			if (isPrevious) {
				if (stockIndex == 0) {
					stockIndex = stockList.size() -1;
					viewPager.setCurrentItem(stockIndex, false);
				} else {
					stockIndex--;
					viewPager.setCurrentItem(stockIndex, true);
				}
			} else {
				if (stockIndex == stockList.size() - 1) {
					stockIndex = 0;
					viewPager.setCurrentItem(stockIndex, false);
				} else {
					stockIndex++;
					viewPager.setCurrentItem(stockIndex, true);
				}
			}
		} else {
            showBlankToast(getString(R.string.string_no_more_stock));
		}
	}

	@Override
	protected void buildContentView() {
        stockList = getIntent().getParcelableArrayListExtra(STOCK_LIST);
        stockIndex = getIntent().getIntExtra(STOCK_INDEX, 0);
        // Keeps stockList non-null so the pager adapter can always read its size.
        if (stockList == null || stockList.size() == 0) {
            stockList = new ArrayList<>();
        } else {
            hasStockList = true;
        }
        stockName = getIntent().getStringExtra(INTENT_STOCK_NAME);
        stockCode = getIntent().getStringExtra(INTENT_STOCK_CODE);
        stockDate = getIntent().getStringExtra(INTENT_STOCK_DATE);

		// Falls back to the MAP_PARAMS map only when no code extra is present. Any exception while
		// reading it, such as a value of another type, is swallowed and leaves the fields as they
		// were.
		if (StrUtils.isBlank(stockCode)) {
            try {
                Bundle bundle = getIntent().getExtras();
				if (bundle != null && bundle.get("MAP_PARAMS") != null) {
					ParcelableMap parcelableMap = (ParcelableMap) bundle.get("MAP_PARAMS");
					mapParams = parcelableMap.getMap();
					if (mapParams != null) {
						stockCode = mapParams.get(STOCK_CODE);
						stockDate = mapParams.get(STOCK_DATE);
						stockName = mapParams.get(STOCK_NAME);
						isThree = mapParams.get(STOCK_IS_THREE);
						tabIndex = mapParams.get("TAB_INDEX");

					}
				}
            } catch (Exception e) {
                
            }
        }
        // The stock built from a single code is appended after any supplied list; with a 3-stock
        // list plus a code the pager has 4 pages and the extra stock is at index 3.
        if (!TextUtils.isEmpty(stockCode)) {
            MyStockBase stockBase = new MyStockBase();
            stockBase.code = stockCode;
            if (!TextUtils.isEmpty(stockName)) {
                stockBase.name = stockName;
            }

            if (!TextUtils.isEmpty(stockDate)) {
                stockBase.date = stockDate;
            }
            if (!TextUtils.isEmpty(isThree)) {
                stockBase.isThree = isThree;
            }

			if (!TextUtils.isEmpty(tabIndex)) {
				stockBase.tab = tabIndex;
			}

            stockList.add(stockBase);
        }
		viewPager = (ViewPager) findViewById(R.id.vp_content);
		viewPager.setAdapter(new StockPagerAdapter(getSupportFragmentManager()));
		ViewPaperUtils.setPaperDuration(this, viewPager, 500);
		// The page listener is registered only after this block, so this first selection fires no
		// onPageSelected and the first stock has to be bound here directly. When STOCK_INDEX is
		// past the end of the list, no stock is bound.
		if (stockList != null && stockList.size() > stockIndex) {
			bindStock(stockList.get(stockIndex));
			viewPager.setCurrentItem(stockIndex);
		}
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				KLog.i("position:" + position);
				stockIndex = position;
				bindStock(stockList.get(stockIndex));
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				KLog.i("state:" + state);
			}
		});
		chartContainer = (ViewGroup) findViewById(R.id.vg_chart);
		int screen = ScreenUtils.getScreenW(getContext());
		// Chart height is the screen width divided by 1.6648169 and truncated; a 1080 px wide
		// screen gives 648 px.
		int h = (int) (screen / 1.6648169F);
		chartContainer.getLayoutParams().height = h;
	}

	@Override
	public void dismissLoadingDialog() {
		// The loading image animation is cleared before the dialog is dismissed.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			if (loadingImage2 != null) {
				loadingImage2.clearAnimation();
			}

			loadingDialog.dismiss();
		}
	}

	@Override
	public String getPVUrl() {
		return "/lhb/gpxqy/0";
	}

	@Override
	protected void initViewData() {
	}

	@Override
	public void onClick(View v) {
		// The zlcc entry needs a bound code, a logged-in user and subscription data, in that
		// order. A subscribed user ("1") opens the zlcc list; anyone else gets the payment prompt.
		switch (v.getId()) {
			case R.id.layout_entry_zlcc:
				if (TextUtils.isEmpty(stockCode)) {
					return;
				}
				if (!DxwApp.instance().isLogin()) {
                    showBlankToast(mContext.getString(R.string.subscribe_need_login));
                    ActivitySwitchCenter.switchToLogin();
					return;
				}
				if (subscribeZlcc == null) {
					return;
				}
				if (subscribeZlcc.is_subscribe_zlcc.equals("1")) {
					Intent intent = new Intent(mContext, ListZlccActivity.class);
					intent.putExtra("STOCK_ZLCC_CODE", stockCode);
					mContext.startActivity(intent);
					reportClickEvent("lhb_zlcccm");
				} else {
					// The prompt is shown on the top activity from the stack manager. Its charge
					// and success callbacks forward to subscribeSuccListener, which posts
					// SubscZlccSuccess.
					new PayTipsWrap(ActivityStackManager.getInstance().getLast1(), subscribeZlcc.subscribe_tips,
							subscribeZlcc.zx_pay, new PayResultListener(){
						@Override
						public void gotoCharge() {
							super.gotoCharge();
							subscribeSuccListener.recharge();
						}

						@Override
						public void payFailed(String error) {
							super.payFailed(error);
						}

						@Override
						public void paySuccess(Object event) {
							super.paySuccess(event);
							subscribeSuccListener.success();
						}
					}).start();
				}
				break;
			case R.id.title_back_stock_detail:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any subscription dialog opened through SubscribeManager so it does not outlive
		// this screen.
		SubscribeManager.dissmissDialog();
	}

	/**
	 * The first call with a code creates the chart fragment with that code in its arguments and
	 * loads it into chartContainer. Later calls only switch its code, so buildContentView must
	 * already have run.
	 */
	public void refreshKLineChart() { //添加chart
		if (!TextUtils.isEmpty(stockCode)) {
			if (kLineFragment == null) {
				Map<String, String> map = new HashMap<>();
				map.put("code", stockCode);
				kLineFragment = new FragmentKLineLhb();
				loadFragment(kLineFragment, MapUtils.transMapToBundle(map), chartContainer.getId());
			} else {
				kLineFragment.refreshCode(stockCode);
			}
		}
	}

	@Override
	protected int setContentLayout() {
		return R.layout.activity_stock_on_rank;
	}

	/**
	 * Shows at most one of two sections. A subscription offer wins: when subscribeXszl is non-null
	 * the related-stock grid stays hidden even if zlcc has items. Otherwise the grid appears only
	 * for a non-empty list, and both sections are hidden when neither applies.
	 */
	public void setGvZlccView(final SubscribeXszl subscribeXszl, RelatedStockList zlcc) {
		if (subscribeXszl != null) {
			subscribeXszlLayout.setVisibility(View.VISIBLE);
			zlccHeadLayout.setVisibility(View.GONE);
			subscribeXszlDesc.setText("需积分订阅或开通VIP，才可查看相似主力");
			subscribeXszlText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!DxwApp.instance().isLogin()) {
						ActivitySwitchCenter.switchToLogin();
						return;
					}
					new PayTipsWrap(ActivityStackManager.getInstance().getLast1(), subscribeXszl.subscribe_tips,
							subscribeXszl.zx_pay, new PayResultListener() {
						@Override
						public void gotoCharge() {
							super.gotoCharge();
							subscribeSuccListener.recharge();
						}
						@Override
						public void payFailed(String error) {
							super.payFailed(error);
						}

						@Override
						public void paySuccess(Object event) {
							super.paySuccess(event);
							subscribeSuccListener.success();
						}
					}).start();
					reportClickEvent("gpxqy_dy");
				}
			});
			if (firstSubscribeShow) {
				firstSubscribeShow = false;
			}
		} else if (zlcc != null && zlcc.list != null && zlcc.list.size() > 0){
			zlccHeadLayout.setVisibility(View.VISIBLE);
			subscribeXszlLayout.setVisibility(View.GONE);
			zlccHeadText.setText(zlcc.title);
			// The adapter is built once per bound stock with the current code and refreshed on
			// later calls; clearViews nulls it on each stock change.
			if (zlccAdapter == null) {
				zlccAdapter = new ZlccAdapter(mContext, zlcc.list, stockCode);
				zlccGridView.setAdapter(zlccAdapter);
			} else {
				zlccAdapter.refreshListView(zlcc.list);
			}
			if (firstZlccLoad) {
				firstZlccLoad = false;
			}
		} else {
			zlccHeadLayout.setVisibility(View.GONE);
			subscribeXszlLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setPara() {
		if (!TextUtils.isEmpty(stockCode)) {
			HashMap<String, String> map = new HashMap<>();
			map.put("code", stockCode);
			setStatisPara(map);
		}
	}

	/**
	 * Data is applied only when its code equals the bound stockCode, so a result for another
	 * stock, such as one that arrives after the user has paged away, is ignored.
	 */
	public void setTitleInfo(StockRankBean stockRankBean) {
		if (stockRankBean != null && stockRankBean.stockInfo != null && stockCode.equals(stockRankBean.stockInfo.code)) {
			txtCenter.setText(stockRankBean.stockInfo.name);
			txtStatus.setText(stockRankBean.stockInfo.code);
			setTitleZlcc(stockRankBean.is_show_zlcc);
			setTitleZlccData(stockRankBean.subscribe_zlcc);
			setGvZlccView(stockRankBean.subscribe_similar_zhuli, stockRankBean.related_stock_list);
		}
	}

	/**
	 * Only the exact string "1" shows the zlcc entry; null or any other value hides it.
	 */
	public void setTitleZlcc(String isShow) {
		if ("1".equals(isShow)) {
			zlccEntryLayout.setVisibility(View.VISIBLE);
		} else {
			zlccEntryLayout.setVisibility(View.GONE);
		}
	}

	public void setTitleZlccData(SubscribeZlcc zlcc) {
		subscribeZlcc = zlcc;
	}

	@Override
	public void showErrorMsg(String error) {
		showBlankToast(error);
	}

	/**
	 * The dialog and its layout are built once, so the cancelable flag of the first call stays in
	 * effect for later calls. Both cancel and dismiss stop the loading animation. A dialog already
	 * on screen is dismissed and shown again with the animation restarted, at a third of the
	 * screen width, so 360 px on a 1080 px screen.
	 */
	public void showLoadingDialog(boolean cancelable) {
		if (null == loadingDialog) {
			loadingDialog = new AlertDialog.Builder(mContext).create();
			loadingDialog.setCancelable(cancelable);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					getAnimationDrawable(loadingImage2).stop();
				}
			});
			loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				public void onDismiss(DialogInterface dialog) {
					getAnimationDrawable(loadingImage2).stop();
				}
			});
			loadingLayout2 = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_loading_sd, null);
			loadingImage2 = (ImageView) loadingLayout2.findViewById(R.id.image_loading);
		}

		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}

		Window window = loadingDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(loadingLayout2);
		window.setLayout((int) ((1.0f / 3) * ScreenUtils.getScreenW(mContext)),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		getAnimationDrawable(loadingImage2).start();
		loadingDialog.show();
	}

	public void showShareDialog(Bitmap bitmap, String shareDesc) {
		showSharePicDialog(bitmap, shareDesc);
	}

	/**
	 * Builds one ranking fragment per entry of stockList, so the page count always matches the
	 * list size.
	 */
	private class StockPagerAdapter extends FragmentStatePagerAdapter {
		public StockPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return stockList.size();
		}

		@Override
		public Fragment getItem(int position) {
			LogUtils.i("StockOnRankActivity", "position:" + position);
			final MyStockBase stock = stockList.get(position);
			Bundle bundle = new Bundle();
			// The stock's own param map is copied first, so the fixed keys written below override
			// any entry with the same name.
			if (stock.param != null && stock.param.size() > 0) {
				bundle = MapUtils.transMapToBundle(stock.param);
			}

			bundle.putString("stock_code", stock.code);
			bundle.putString("stock_name", stock.name);
			bundle.putString(STOCK_DETAIL_DATE, stock.date);
			bundle.putString(STOCK_DETAIL_IS_THREE, stock.isThree);
			FragmentRanking fragmentRanking = new FragmentRanking();
			fragmentRanking.setArguments(bundle);
			fragmentRanking.setEventListener(new FragmentRanking.EventListener() {
				@Override
				public void onItemLocated(RankingInfo info) {
					if (info == null) {
						return;
					}

					// Moves the shared chart to the located item's date, parsed from yyyyMMdd into
					// seconds. kLineFragment must already exist, which requires an earlier
					// refreshKLineChart call.
					kLineFragment.location(stock.code, DateUtils.parseDateStringForSeconds(info.headerInfo.date, "yyyyMMdd"));
				}
			});
			return fragmentRanking;
		}
	}


	/**
	 * Maps the left and right arrow ids to the same event reports and switchStock calls that
	 * bindStock's arrow listeners make, but with no minimum delay between taps.
	 */
	private View.OnClickListener turnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.img_turn_left:
					reportClickEvent("gpxq_cksyz");
					switchStock(true);
					break;
				case R.id.img_turn_right:
					reportClickEvent("gpxq_ckxyz");
					switchStock(false);
					break;
			}
		}
	};
}
