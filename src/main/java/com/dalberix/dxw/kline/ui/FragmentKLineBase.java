/*
 * Hosts a K-line chart view, loads chart data through a subclass-supplied observable and merges
 * each response into the held data according to the kind of load that started it. Each load method
 * copies mPara into a request map, sets loadType and goes through getData and requestData. The
 * response reaches fillData on the main thread, which dispatches on loadType, rebuilds or updates
 * the draw parts, notifies listeners and schedules the next latest refresh when the data carries
 * an interval. Shared state is mData, mListDrawPart (main part at index 0, futu entry i at index
 * i+1), the pending subscribers and loadType. Chosen indicators are written to SPUtils under a key
 * of stock type plus chart name plus parameter key, and read back when the view is built.
 */
package com.dalberix.dxw.kline.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.kline.LandscapeMode;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.crash.CrashManager;
import com.dalberix.dxw.kline.bean.ChartBaseData;
import com.dalberix.dxw.kline.bean.ChartDiejiaData;
import com.dalberix.dxw.kline.bean.KLineSettingData;
import com.dalberix.dxw.kline.bean.KLineSubChartData;
import com.dalberix.dxw.kline.net.KLineNetHelper;
import com.dalberix.dxw.kline.widget.KLineViewSupportCrash;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.stock.bean.SubChartDetailItem;
import com.dalberix.library.bean.ImageParam;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.kline.bean.KLineBaseData;
import com.dalberix.library.kline.bean.KLineLineData;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.draw.KLineBottomUpBarPart;
import com.dalberix.library.kline.draw.KLineHighLowArrowPart;
import com.dalberix.library.kline.draw.KLineHighLowLinePart;
import com.dalberix.library.kline.draw.KLineLinePart;
import com.dalberix.library.kline.draw.KLineMultiOverBarLinePart;
import com.dalberix.library.kline.draw.KLineMultiRegionBarLinePart;
import com.dalberix.library.kline.draw.KLineUpBarPart;
import com.dalberix.library.kline.draw.KLineUpColorBarPart;
import com.dalberix.library.kline.draw.KLineUpDownColorPart;
import com.dalberix.library.kline.draw.KLineUpDownThickPart;
import com.dalberix.library.kline.draw.KLineUpDownThinPart;
import com.dalberix.library.kline.widget.KLineTabView;
import com.dalberix.library.kline.widget.KLineView;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type parameters tie the chart data to its zhutu series type and its Diejia overlay type; as
 * KLineView.Event, kvView reports scrolling, indicator and sub-part clicks back here.
 */
public abstract class FragmentKLineBase<
		Data extends ChartBaseData<Zhutu, Diejia>,
		Zhutu extends KLineBaseData,
		Diejia extends ChartDiejiaData>
		extends BaseFragment implements KLineView.Event {
	/**
	 * getStockType returns the same literals as TypeStock, TypeBankuai and TypeDapan, and those
	 * values prefix the SPUtils keys for recorded indicators.
	 */
	public static final String TypeStock = "Stock";
	public static final String TypeEtf = "Etf";
	public static final String TypeBankuai = "Bankuai";
	public static final String TypeDapan = "Dapan";
	public static final String TypeBond = "Bond";
	/**
	 * Keys of mPara and of the request maps; from and to are filled with timestamps taken from
	 * mData.t.
	 */
	public static final String KeyTo = "to";
	public static final String KeyFrom = "from";
	public static final String KeyCode = "code";
	/**
	 * fillFirstData removes this key from mPara, so a select time is used for one full load only.
	 */
	public static final String KeySelectTime = "select_timestamp";
	public static final String KeyTimeType = "time_type";
	public static final String KeyGetZhutu = "get_zhutu";
	public static final String KeyGetZhishu = "get_zhishu";
	public static final String KeyGetPankou = "get_pankou";
	public static final String KeyZhutuZhibiao = "zhutu_zhibiao";
	public static final String KeyFutuZhibiaos = "futu_zhibiaos";
	public static final String KeyIsFutuAsZhutu = "is_futu_as_zhutu";
    /**
     * Set to "1" only by loadFirstData when mIsUseServerConfig is true; every other load sends
     * "0".
     */
    public static final String KeyIsUseConfig = "is_use_config";
    public static final String KeyIsSupportDiejia = "is_support_diejia";
	/**
	 * Carries refreshCount: init loads send 1 and each latest refresh sends the next number.
	 */
	public static final String KeyRefreshCount = "refresh_count";

	/**
	 * Draw-part tab views, right images and the full-screen icon are all added as children of this
	 * view.
	 */
	@BindView(R.id.kv_view)
	public KLineViewSupportCrash kvView;
	/**
	 * tvDiejiaStock shows the overlay's name, and a click on vgStockDiejia asks the server to
	 * close the overlay.
	 */
	@BindView(R.id.tv_diejia_stock)
	TextView tvDiejiaStock;

	@BindView(R.id.vg_stock_diejia)
	ViewGroup vgStockDiejia;

	/**
	 * Null until the first successful normal load; fillFirstData replaces it and every other load
	 * type merges into it.
	 */
	protected Data mData;

	protected ViewGroup mScrollParent;
	private Event eventListener;

	/**
	 * Receives the selected bar, each response and the pankou data.
	 */
	private KLineChartEvent chartEventListener;
	/**
	 * Created only in portrait with the icon enabled, and kept hidden until fillData has
	 * positioned it.
	 */
	protected View mFullScreenView;

	/**
	 * With enable_switch_futu equal to 1 the switch happens at once; otherwise eventListener
	 * decides and calls onSuccess to go on, and without an eventListener the click does nothing.
	 */
	@Override
	public void onSubPartClick(KLineBaseDrawPart part){
		if (mData.enable_switch_futu == 1) {
			switchSubChart(part);
		} else {
			SuccessOperateListener listener = new SuccessOperateListener() {
				@Override
				public void onSuccess(Object data) {
					switchSubChart(part);
				}
			};

			if (eventListener != null) {
				eventListener.onInterceptSubchartClick(listener);
			}
		}
	}

	/**
	 * 切换副图指标
	 * @param part
     */
	private void switchSubChart(KLineBaseDrawPart part){
        getContext().reportClickEvent("click_qiehuan_zhibiao");
        if(mData.futu_enable_zhibiaos_detail_list == null || mData.futu_enable_zhibiaos_detail_list.size() == 0){
            // don't support switch
            return;
        }
        // The search starts at 1 because index 0 holds the main part, so a part at index 2 gives
        // futu position 1.
        int id = 0;
        for(int i = 1;i < mListDrawPart.size();i++){
            if(mListDrawPart.get(i) == part){
                id = i;
            }
        }
        selectedSubChartIndex = id - 1;
        // 当前展示指标的名称((如MACD))
        String curSelectShowName = mData.futu_zhibiao_list.get(selectedSubChartIndex).name;
        // 当前展示指标名称对应在列表中的索引
        int  curShowIndex = 0;
        // The last entry whose name matches wins; with no match the position stays 0.
        int imgCount = mData.futu_enable_zhibiaos_detail_list.size();
        for(int i = 0; i < imgCount; i++){
            if(curSelectShowName.equals(mData.futu_enable_zhibiaos_detail_list.get(i).name)){
                curShowIndex = i;
            }
        }
        // 下一个指标
        curShowIndex = curShowIndex + 1;
        // 从第一个重新开始
        curShowIndex = (curShowIndex < imgCount) ? curShowIndex : 0;
        // 最新选中的指标
        String curSelect = mData.futu_enable_zhibiaos_detail_list.get(curShowIndex).name;

        // loadDataWithFutuZhibiao reads the first and last timestamp, so it needs at least one
        // bar.
        if(mData.getCount()<=0){
            return;
        }
        // Writes the new comma list to SPUtils first, then requests only this futu over the loaded
        // time range.
        updateRecordFutuZhibiao(selectedSubChartIndex,curSelect);
        loadDataWithFutuZhibiao(curSelect);
	}

	/**
	 * Replaces the last futu with a named one, once data is loaded and the name is in the enabled
	 * list; unlike switchSubChart it doesn't write to SPUtils.
	 */
	public void changeSubChart(String subChartName){
		if(TextUtils.isEmpty(subChartName)){
			return;
		}

		if(mData == null || mData.getCount() == 0){
			return;
		}

		if(mData == null || mData.futu_zhibiao_list == null || mData.futu_zhibiao_list.size() == 0){
			return;
		}

		if(mData.futu_enable_zhibiaos_detail_list == null){
			return;
		}

		// The loop keeps going after a hit; only whether any entry matches counts.
		boolean isFind = false;
		for(int i = 0; i < mData.futu_enable_zhibiaos_detail_list.size(); i++){
			if(subChartName.equals(mData.futu_enable_zhibiaos_detail_list.get(i).name)){
				isFind = true;
			}
		}

		if(!isFind){
			return;
		}

		// 只切换最后一个副图
		selectedSubChartIndex = mData.futu_zhibiao_list.size() - 1;

		if(mData.getCount()<=0){
			return;
		}
		loadDataWithFutuZhibiao(subChartName);
	}

	public boolean ismIsUseServerConfig() {
		return mIsUseServerConfig;
	}

    /**
     * 设置是否使用服务端配置指标
     * @param mIsUseServerConfig
     */
	public void setmIsUseServerConfig(boolean mIsUseServerConfig) {
		this.mIsUseServerConfig = mIsUseServerConfig;
	}

	public boolean ismIsEnableRightLoadMore() {
		return mIsEnableRightLoadMore;
	}

    /**
     * 设置是否右侧可以加载更多
     * @param mIsEnableRightLoadMore
     */
	public void setmIsEnableRightLoadMore(boolean mIsEnableRightLoadMore) {
		// When true, reaching the right end loads newer bars, and the timed latest refresh is
		// neither scheduled by fillData nor started by refreshExistedFragment.
		this.mIsEnableRightLoadMore = mIsEnableRightLoadMore;
	}

	public boolean ismIsShowFullScreenIcon() {
		return mIsShowFullScreenIcon;
	}

    /**
     * 设置是否显示横竖切换按钮
     * @param mIsShowFullScreenIcon
     */
	public void setmIsShowFullScreenIcon(boolean mIsShowFullScreenIcon) {
		// Read only in buildContentView, so it takes effect only when set before the content view
		// is built.
		this.mIsShowFullScreenIcon = mIsShowFullScreenIcon;
	}

	public boolean ismIsRecordZhibiao() {
		return mIsRecordZhibiao;
	}

    /**
     * 设置是否记录上次选择的指标，下次打开还存在
     * @param mIsRecordZhibiao
     */
	public void setmIsRecordZhibiao(boolean mIsRecordZhibiao) {
		this.mIsRecordZhibiao = mIsRecordZhibiao;
	}

	/**
	 * 设置是否使用上次记录的指标
	 */
	public void setmIsUseRecordZhibiao(boolean mIsUseRecordZhibiao) {
		// Read only in buildContentView, so it must be set before the view is built to matter.
		this.mIsUseRecordZhibiao = mIsUseRecordZhibiao;
	}

    protected boolean mIsShowFullScreenIcon = true;
    // 是否记录选择的指标
    protected boolean mIsRecordZhibiao = true;
	// 是否使用上次记录的指标
    protected boolean mIsUseRecordZhibiao = true;
	// 是否允许右侧加载更多
	protected boolean mIsEnableRightLoadMore = false;
	// 是否使用服务端配置请求指标
	protected boolean mIsUseServerConfig = true;

	/**
	 * 添加监听器
	 *
	 * @param listener
	 */
	public void setmListener(Event listener) {
		this.eventListener = listener;
	}

	@Override
	public void onExitFragment() {
		super.onExitFragment();

		// Stops the timed refresh so no request starts after the fragment is left.
		mHandler.removeCallbacks(latestRefreshTask);
		if(kvView!=null){
			kvView.hideIndicator();
		}
	}

	@Override
	protected int setContentLayout() {
		return R.layout.fragment_kline_base;
	}

	/**
	 * Read once in buildContentView and sent as "1" or "" under KeyIsSupportDiejia.
	 */
	private boolean supportDiejia = false;

	/**
	 * 设置是否支持叠加
	 * @param supportDiejia
     */
	public void setmIsSupportDiejia(boolean supportDiejia){
		this.supportDiejia = supportDiejia;
	}

	@Override
	protected void buildContentView(View contentView, Bundle savedInstanceState) {
		// A missing code becomes "" so later code lookups get a string; requestData still refuses
		// to load with an empty code.
		mergePara(getTransMapFromArgument(getArguments()));
		if(TextUtils.isEmpty(mPara.get(KeyCode))){
			mPara.put(KeyCode,"");
		}

		// The 6dp item width and 16dp tab height are used by every draw part and tab view.
		mItemWidth = ScreenUtils.dip2px(getContext(), 6);
		mTabHeight = ScreenUtils.dip2px(getContext(), 16);
		
		if (!isLandscape()) {
			if(mIsShowFullScreenIcon) {
				mFullScreenView = new ImageView(getContext());
				mFullScreenView.setBackgroundResource(R.drawable.icon_full_screen);
				mFullScreenView.setVisibility(View.GONE);
				mFullScreenView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Posts the current code and context on the bus, so whoever handles
						// LandscapeMode opens the landscape chart.
						LandscapeMode landscapeMode = new LandscapeMode();
						landscapeMode.code = mPara.get(KeyCode);
						landscapeMode.context = getContext();
						BusProvider.getInstance().post(landscapeMode);
					}
				});
				kvView.addView(mFullScreenView);
			}
		}

		kvView.setmListener(this);

		// 读取上次记录的主图和副图指标
        if(mIsUseRecordZhibiao) {
            String type = getStockType();
            String name = getChartName();
            if (TextUtils.isEmpty(mPara.get(KeyZhutuZhibiao))) {
                // Key is type + chart name + "zhutu_zhibiao", the same key
                // updateRecordZhutuZhibiao writes.
                String zhutu = SPUtils.getString(getContext(), type + name + KeyZhutuZhibiao, "");
                mPara.put(KeyZhutuZhibiao, zhutu);
            }

            if (TextUtils.isEmpty(mPara.get(KeyFutuZhibiaos))) {
                String futu = SPUtils.getString(getContext(), type + name + KeyFutuZhibiaos, "");
                mPara.put(KeyFutuZhibiaos, futu);
            }
        }

		mPara.put(KeyIsSupportDiejia,supportDiejia ? "1" : "");
	}

	/**
	 * 负责加载数据
	 */
	@Override
	protected void initViewData() {
		loadFirstData();
	}

	@Override
	public void onSizeChange(int totalVisibleCount, int totalHeight) {

	}

	@Override
	public void onScrollLeftEnd() {
		loadPrevData();
	}

	@Override
	public void onScrollRightEnd() {
		if(mIsEnableRightLoadMore) {
			loadNextData();
		}
	}

	@Override
	public void onIndicatorShow(int selectIndex) {
		// fillData checks this flag so a refresh doesn't replace the bar the user is inspecting
		// with pankou data.
		mIsShowIndicator = true;
		mSelectIndex = selectIndex;
		if(chartEventListener == null){
			return;
		}
		StockDealInfo item = new StockDealInfo();
		if(mData.pankou != null){
			item.precision = mData.pankou.precision;
		}
		item.code = mPara.get(KeyCode);
		// Precision comes from pankou when present, and the subclass fills the bar fields for the
		// given index.
		fillStockInfoByIndex(item,selectIndex);
		chartEventListener.onItemSelected(item);
	}

	@Override
	public void onIndicatorMove(int selectIndex) {

		// Same as onIndicatorShow, but the shown flag is left as it is.
		mSelectIndex = selectIndex;

		if(chartEventListener == null){
			return;
		}
		StockDealInfo item = new StockDealInfo();
		if(mData.pankou != null){
			item.precision = mData.pankou.precision;
		}

		item.code = mPara.get(KeyCode);
		fillStockInfoByIndex(item,selectIndex);
		chartEventListener.onItemSelected(item);

	}

	@Override
	public void onLongPressEnd() {

	}

	@Override
	public void onIndicatorEnd(int selectIndex) {
	}

	@Override
	public void onVisibleChangle(int startIndex, int endIndex) {

		// fillLatestData compares mEndIndex with the last data index to decide whether to follow
		// new bars.
		mStartIndex = startIndex;
		mEndIndex = endIndex;

	}

	@Override
	public void onIndicatorHide() {
		mIsShowIndicator = false;

		if(chartEventListener == null){
			return;
		}
		// A null item tells the listener that no bar is selected anymore.
		chartEventListener.onItemSelected(null);

	}

	@Override
	public void onTabForIndicator(boolean isTabFinish) {

	}

	protected abstract void fillStockInfoByIndex(StockDealInfo item, int index);


	/**
	 * 设置图表事件监听器
	 * @param listener
	 */
	public void setmEventListener(KLineChartEvent listener){
		this.chartEventListener = listener;
	}

	protected void onSubDrawPartTabViewRightImageClick(KLineBaseDrawPart part, KLineTabView tabView, Param param) {
		if(param == null){
			return;
		}
		// An existing time_type entry is overwritten with the chart's current time_type, or with
		// "" when none is set.
		if(param.param != null && param.param.containsKey("time_type")){
			String timeTypeValue = mPara.get("time_type");
			if(timeTypeValue == null){
				timeTypeValue = "";
			}
			param.param.put("time_type", timeTypeValue);
		}

		// Type "api" calls the API and reloads the whole chart on success, showing the message
		// otherwise; any other type navigates by the param.
		if("api".equals(param.type)){
			ActivitySwitchCenter.switchApi(param, new OperateListener<ResBean>() {
				@Override
				public void onSuccess(ResBean data) {
					if (data.isSuccess()) {
						loadFirstData();
					} else {
						showBlankToast(data.getMsg());
					}
				}

				@Override
				public void onError(String errorStr) {
					showBlankToast(errorStr);
				}
			});
			getContext().reportAdvertClick("zhishu_rdhs_btn",param);
		}
		else {
			ActivitySwitchCenter.switchByParam(param);
		}
	}

    /**
     * 记录副图指标，第index表示第几个副图,name副图名称
     * 记录方式；以逗号的形式，boll,volume,macd
     * @param index
     * @param name
     */
    protected String updateRecordFutuZhibiao(int index,String name) {
        if(!mIsRecordZhibiao){
            return "";
        }

        List<KLineSubChartData> leftArray = mData.futu_zhibiao_list;
        if(leftArray ==null || leftArray.size() <= 0){
            return "";
        }

        StringBuilder desc = new StringBuilder();
        if(index == 0){
            desc.append(name);
        }else {
            desc.append(mData.futu_zhibiao_list.get(0).name);
        }

        for(int i = 1;i< mData.futu_zhibiao_list.size();i++){
            if(i == index){
                desc.append(",");
                desc.append(name);
            }else {
                desc.append(",");
                desc.append(mData.futu_zhibiao_list.get(i).name);
            }
        }
        String value = desc.toString();
        String type = getStockType();
        String fieldName = getChartName();
        // buildContentView reads this key back when mIsUseRecordZhibiao is set.
        SPUtils.putString(getContext(), type + fieldName + KeyFutuZhibiaos, value);

        return desc.toString();
    }

    /**
     * 记录主图指标，name名称
     * @param name
     */
    protected String updateRecordZhutuZhibiao(String name) {
        if(!mIsRecordZhibiao){
            return "";
        }
        String type = getStockType();
        String fieldName = getChartName();
        SPUtils.putString(getContext(), type + fieldName + KeyZhutuZhibiao, name);
        return name;
    }

    protected boolean mIsShowIndicator;

	/**
	 * A right_pic gets an image view of its given pixel size, aligned right in kvView; putting it
	 * in the part's content views lets removePartViews take it away when the part is replaced.
	 */
	protected void addRightImage(final KLineBaseDrawPart<? extends KLineBaseData> subPart) {
		final ImageParam rightPic = subPart.getData().right_pic;
		if(rightPic != null) {
			final ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rightPic.img_width, rightPic.img_height);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			ImageUtils.loadImageByURL(imageView, rightPic.img_url);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (rightPic.param == null) {
						return;
					}
					ActivitySwitchCenter.switchByParam(rightPic.param);
				}
			});
			kvView.addView(imageView, params);
			subPart.getContentViews().add(imageView);
		}
	}

	/**
	 * The tab view spans kvView's width at mTabHeight; its right icon stays hidden until the
	 * bitmap download completes, and the method never returns null.
	 */
	protected KLineTabView addTabView(final KLineBaseDrawPart<? extends KLineBaseData> subPart) {

		final KLineTabView tabView = new KLineTabView(getContext());

		final ImageParam rightIcon = subPart.getData().right_icon;
		tabView.setRightImageVisible(false);
		if (rightIcon != null) {
			ImageLoaderUtil.download(getContext(), rightIcon.img_url, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					super.onLoadingComplete(imageUri, view, loadedImage);
					tabView.setRightImage(loadedImage);
				}
			});
			tabView.setRightImageClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onSubDrawPartTabViewRightImageClick(subPart, tabView, rightIcon.param);
				}
			});
		}

		RelativeLayout.LayoutParams tabParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mTabHeight);
		kvView.addView(tabView, tabParam);
		subPart.setTabView(tabView);
		return tabView;
	}

	/**
	 * fillData calls verifyData twice: once on the raw response and once on the merged mData.
	 */
	protected abstract boolean verifyData(Data verifyData);

	/**
	 * The returned observable is subscribed on the io scheduler and observed on the main thread.
	 */
	protected abstract Observable<ResBean<Data>> getRealData(Map<String, String> para);

	protected abstract String getChartName();

	/**
	 * 记录指标时区分的品种：板块、大盘或个股，各自记录
	 */
	protected String getStockType() {
		// A concept code is classified as Bankuai before the index check, and a null code is
		// treated as "".
		String code = mPara.get(KeyCode);
		if (code == null) {
			code = "";
		}
		if (StockBase.isGN(code)) {
			return "Bankuai";
		}
		return StockBase.isIndex(code) ? "Dapan" : "Stock";
	}

	/**
	 * 判断设置变更是否与当前图表相关
	 * @param key
	 * @return
	 */
	protected boolean isKLineSettingMatch(String key){
		// The base returns false, so notifySettingChange does nothing unless a subclass overrides
		// this.
		return false;
	}

	@Override
	public void refreshExistedFragment(Map<String, String> para) {
		super.refreshExistedFragment(para);
		if(getContext()==null){
			return;
		}
		if(para!=null) {
			mPara.putAll(para);
		}
		// A setting change noted while hidden forces a full reload; otherwise, with no data a
		// first load, else a latest refresh unless right load-more is on.
		if(!settingRefreshPending) {
			if (mData == null) {
				loadFirstData();
			} else {

				if (!mIsEnableRightLoadMore) {
					loadDataLatest();
				}
			}
		}else{
			loadFirstData();
        }
	}

	protected void scrollToPositonInCenter(int position){
        kvView.scrollToPositonInCenter(position);
	}

	protected boolean isShowErrorTips() {
		return true;
	}

	/**
	 * One instance is reused, so a newer location call overwrites the code and time of a pending
	 * one; it runs only while the fragment is added and visible.
	 */
	class PendingLocation implements Runnable {
		@Override
		public void run() {
			if(FragmentKLineBase.this.isAdded() && FragmentKLineBase.this.isVisible()){
				location(code, selectTime);
			}
		}
		public String code;
		public long selectTime;
	}
	private PendingLocation pendingLocation = new PendingLocation();

	public void location(String code, long selectTime){
		// Calls for another code are ignored; calls for this code wait in 50 ms steps until mData
		// holds that code.
		if(!code.equals(mPara.get(KeyCode))){
			return;
		}

		if(mData ==null || !mData.code.equals(code)){
			// 数据未就绪，稍后重试定位
			pendingLocation.code = code;
			pendingLocation.selectTime = selectTime;
			mHandler.postDelayed(pendingLocation, 50);
			return;
		}
		int location = -1;
		// Finds the bar whose timestamp equals selectTime, taking the last match; with no match
		// nothing is selected or scrolled.
		for(int i=0;i<mData.t.size();i++){
			if(mData.t.get(i) == selectTime){
				location = i;
			}
		}

		if(location != -1) {
			mData.setSelectTime(selectTime);

			try{
				if(mListDrawPart != null && mListDrawPart.size()>0){
					for(int i=0;i<mListDrawPart.size();i++){
						// Each draw part's data also gets the select time so every part marks the
						// same bar.
						mListDrawPart.get(i).getData().select_time = selectTime;
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}

			scrollToPositonInCenter(location);
		}
	}

	/**
	 * 点击切换副图指标事件监听器
	 */
	public interface Event {

		void onInterceptSubchartClick(SuccessOperateListener listener);

	}


	/**
	 * These values are only compared to route fillData; TypeLoadNext is 5.
	 */
	protected final int TypeLoadNormal = 0;
	protected final int TypeLoadPrev = 1;
	protected final int TypeLoadNext = 5;
	protected final int TypeLoadMainZhibiao = 2;
	protected final int TypeLoadFutuZhibiao = 3;
	protected final int TypeLoadLatest = 4;

	protected int mEndIndex;
	protected int mStartIndex;
	protected int mSelectIndex;
	// 每次取最新数据的个数
	private int nextUpdateCount = 2;

	private int refreshCount = 1;

	protected float getStartScale() {
		return 1.0F;
	}

	/**
	 * fillData reads it when a response arrives, so it must still hold the type of that request:
	 * loadFirstData and the indicator loads cancel pending requests first, and prev, next and
	 * latest return while one is pending.
	 */
	private int loadType = TypeLoadNormal;
	/**
	 * Set when a prev or next response is empty, and reset only by loadFirstData.
	 */
	private boolean noMorePrev = false;
	private boolean noMoreNext = false;

	private Runnable latestRefreshTask = new Runnable() {
		@Override
		public void run() {
			// When the fragment isn't shown the task skips the load, and fillData isn't reached,
			// so the refresh cycle stops until another load succeeds.
			if(isAddedAndVisible() && isVisible() && isFragmentUIVisibleState()) {
				loadDataLatest();
			}
		}
	};

	protected void loadFirstData() {
        // 初始化，重置，用于更多数据的加载
        noMorePrev = false;
        noMoreNext = false;

		// Cancelling first drops any response still on its way that would be handled with the new
		// loadType.
		cancelRequests();
		loadType = TypeLoadNormal;
		Map<String, String> map = new HashMap<>();
		map.putAll(mPara);
		if(mIsUseServerConfig) {
            map.put(KeyIsUseConfig, "1");
        }
		getData(map, true);
	}

	protected void loadPrevData() {
		// No request while older bars are known to be missing, while any request is pending, or
		// without data.
		if (noMorePrev || hasOldRequest() || mData.getCount() <= 0) {
			return;
		}

		// fillData schedules the refresh again after this response.
		mHandler.removeCallbacks(latestRefreshTask);

		loadType = TypeLoadPrev;
		HashMap<String, String> map = new HashMap<>();
		map.putAll(mPara);

		map.put(KeyFrom, "");
        // 左侧区间范围
		map.put(KeyTo, "" + mData.t.get(0));
        // 次处的请求都是更多数据，不采用配置
        map.put(KeyIsUseConfig, "0");
		map.put("is_include_to", "0");// left数据，不要包含当前这条数据
		getData(map, true);
	}

	protected void loadNextData() {
		if (noMoreNext || hasOldRequest() || mData.getCount() <= 0) {
			return;
		}

		mHandler.removeCallbacks(latestRefreshTask);
        // 设置当前加载类型为右侧
		loadType = TypeLoadNext;
		HashMap<String, String> map = new HashMap<>();
		map.putAll(mPara);

		if (mData.getCount() > 0) {
			// The request starts at the newest loaded timestamp, excluding that bar.
			map.put(KeyFrom, "" + mData.t.get(mData.getCount() - 1));
		}
		map.put("to", "");
        // 加载更多不启用配置
        map.put(KeyIsUseConfig, "0");
		map.put("is_include_from", "0");
		getData(map, true);
	}

	/**
	 * Requests only the named futu over the loaded range, with zhutu parameters blank;
	 * fillFutuZhibiaoData takes the first futu of the response. It needs a non-empty mData.
	 */
	protected void loadDataWithFutuZhibiao(String futuChartName) {
		cancelRequests();

		loadType = TypeLoadFutuZhibiao;
		HashMap<String, String> map = new HashMap<>();
		map.putAll(mPara);
		map.put(KeyZhutuZhibiao, "");
		map.put(KeyGetZhutu, "");
		map.put(KeyFutuZhibiaos, futuChartName);
		map.put(KeyFrom, "" + mData.t.get(0));
		map.put(KeyTo, "" + mData.t.get(mData.getCount() - 1));
        // 只切换副图展示，不需要切换配置
        map.put(KeyIsUseConfig, "0");
		getData(map, true);
	}

    /**
     * Requests only the named zhutu indicator over the loaded range; fillMainZhibiaoData merges it
     * into mData.
     */
    protected void loadDataWithZhutuZhibiao(String name){
        cancelRequests();

        loadType = TypeLoadMainZhibiao;
        HashMap<String, String> map = new HashMap<>();
        map.putAll(mPara);
        map.put(KeyZhutuZhibiao, name);
        map.put(KeyGetZhutu, "");
        map.put(KeyFutuZhibiaos, "");
        map.put(KeyFrom, "" + mData.t.get(0));
        map.put(KeyTo, "" + mData.t.get(mData.getCount() - 1));
        // 只切换主图展示，不需要切换配置
        map.put(KeyIsUseConfig, "0");
        getData(map, true);
	}

	protected void loadDataLatest() {
		if (hasOldRequest()) {
			return;
		}

		mHandler.removeCallbacks(latestRefreshTask);

		loadType = TypeLoadLatest;
		HashMap<String, String> map = new HashMap<>();
		map.putAll(mPara);

		if (mData.getCount() > 0) {
			// Refetches the newest bars again as overlap: with 100 bars and nextUpdateCount 2,
			// requestCount is 2 and from is t[98]; with one bar, requestCount is 1 and from is
			// t[0].
			if (mData.getCount() >= nextUpdateCount) {
				requestCount = nextUpdateCount;
			} else {
				requestCount = mData.getCount();
			}
			map.put("from", "" + mData.t.get(mData.getCount() - requestCount));
		} else {
			requestCount = 0;
			map.put("from", "");
		}
		map.put("to", "");
        // 刷新最新数据，不采用服务端配置
        map.put(KeyIsUseConfig, "0");
		// isInit false is what makes refreshCount grow on each latest refresh.
		getData(map, false);
	}

	protected void getData(Map<String, String> map, boolean isInit) {
		if (isInit) {
			refreshCount = 1;
		} else {
			refreshCount++;
		}
		map.put(KeyRefreshCount, refreshCount + "");
		requestData(map);
	}

	private int requestCount = nextUpdateCount;

	/**
	 * Subscribers of requests in flight, each removed at its end; cancelRequests disposes and
	 * drops them all.
	 */
	private List<BaseSubscriber> subscribers = new ArrayList<>();

	private void requestData(Map<String, String> map) {

		if(TextUtils.isEmpty(map.get(KeyCode))){
			if(isShowErrorTips()) {
				showBlankToast("Code不能为空!");
			}
			return;
		}

		// Exceptions from fillData are logged and reported to CrashManager instead of thrown on
		// the main thread; a failed response only shows its message.
		BaseSubscriber<ResBean<Data>> disposable = new BaseSubscriber<ResBean<Data>>(null,false) {
			@Override
			public void onSuccess(ResBean<Data> o) {
				if (o.isSuccess()) {
					try {
						fillData(o.getData());
					} catch (Exception e) {
						e.printStackTrace();
						CrashManager.reportError(e);
					}
				} else {
					showBlankToast(o.getMsg());
				}
			}

			@Override
			public void onError(Throwable t) {
				super.onError(t);
			}

			@Override
			public void onEnd() {
				super.onEnd();
				removeSubscriber(this);
			}
		};
		// Added before subscribing, so hasOldRequest sees the request at once.
		subscribers.add(disposable);

		Observable<ResBean<Data>> request = getRealData(map);
		request.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(disposable);
	}

	private void cancelRequests() {
		for (int i = 0; i < subscribers.size(); i++) {
			subscribers.get(i).disPose();
		}
		subscribers.clear();
		mHandler.removeCallbacks(latestRefreshTask);
	}

	/**
	 * True when any tracked subscriber hasn't been disposed yet.
	 */
	protected boolean hasOldRequest(){
		for (int i=0;i<subscribers.size();i++){
			if(!subscribers.get(i).isDesposed()){
				return true;
			}
		}
		return false;
	}

	private void removeSubscriber(BaseSubscriber subscriber) {
		subscribers.remove(subscriber);
	}

	protected int mTabHeight;
	protected float mItemWidth;
	/**
	 * Height weights indexed by futu count (0 to 4): with two futu the main part gets 606 and each
	 * futu 222; null data uses the one-futu entry.
	 */
	private int[] mainWeights = new int[]{1, 768, 606, 504, 432};
	private int[] subWeights = new int[]{0, 282, 222, 182, 154};
	// 按副图个数取主图和副图的高度权重
	protected int getMainWeight() {
		return getMainWeight(mData);
	}

	protected int getMainWeight(ChartBaseData data) {
		if (data == null) {
			return mainWeights[1];
		}
		int length = (data.futu_zhibiao_list == null) ? 0 : data.futu_zhibiao_list.size();
		return mainWeights[length];
	}

	protected int getSubWeight() {
		return getSubWeight(mData);
	}

	protected int getSubWeight(ChartBaseData data) {
		if (data == null) {
			return subWeights[1];
		}
		int length = (data.futu_zhibiao_list == null) ? 0 : data.futu_zhibiao_list.size();
		return subWeights[length];
	}

	/**
	 * Index 0 is the main part and index i+1 draws futu_zhibiao_list entry i.
	 */
	protected List<KLineBaseDrawPart> mListDrawPart = new ArrayList<>();

	public void setmScrollParent(ViewGroup view) {
		this.mScrollParent = view;
	}

	/**
	 * The futu position the next futu response replaces; fillFutuZhibiaoData swaps the part at
	 * this index plus 1.
	 */
	private int selectedSubChartIndex = 0;
	/**
	 * Created with the constructing thread's looper; posts the timed refresh and pending location
	 * retries.
	 */
	protected Handler mHandler = new Handler();

	protected void notifySettingChange(String type) {
		if(!isKLineSettingMatch(type)){
			return;
		}
		// 不可见时先记下，下次刷新时重新加载
		if (isAddedAndVisible()){
			loadFirstData();
		} else {
			settingRefreshPending = true;
		}
	}

	/**
	 * Cleared only after a normal load has been filled.
	 */
	private boolean settingRefreshPending = false;


	protected abstract KLineBaseDrawPart getMainDrawPart();

	/**
	 * Maps the item's type string to a draw part class; the two highlow types draw data derived by
	 * getHighLowLneData instead of the item itself.
	 */
	protected KLineBaseDrawPart getkLineBaseDrawPart(final int position, KLineSubChartData item,
													 KLineSettingData settings) {
		KLineLineData data = item;
		KLineBaseDrawPart subDrawPart = null;
		switch (item.type) {
			case "up_down_color_bar":
				subDrawPart = new KLineUpDownColorPart(kvView, null, new Rect(), mItemWidth);
				break;
			case "line":
				subDrawPart = new KLineLinePart(kvView, null, new Rect(), mItemWidth);
				break;
			case "up_thick_bar":
				KLineUpBarPart kLineUpBarPart = new KLineUpBarPart(kvView, null, new Rect(), mItemWidth);
				// settings may be null; only the up_thick_bar part reads it, for its candle style.
				if(settings != null) {
					kLineUpBarPart.setCandleSolid(settings.isCancleSold());
				}
				subDrawPart = kLineUpBarPart;
				break;
			case "updown_thick_bar":
				subDrawPart = new KLineUpDownThickPart(kvView, null, new Rect(), mItemWidth);
				break;
			case "up_color_bar":
				subDrawPart = new KLineUpColorBarPart(kvView, null, new Rect(), mItemWidth);
				break;
			case "highlow_line":
				data = item.getHighLowLneData();
				subDrawPart = new KLineHighLowLinePart(kvView, null, new Rect(), mItemWidth);
				break;
			case "highlow_arrow_line":
				data = item.getHighLowLneData();
				subDrawPart = new KLineHighLowArrowPart(kvView, null, new Rect(), mItemWidth);
				break;
			case "top_bottom_bar":
				subDrawPart = new KLineBottomUpBarPart(kvView, null, new Rect(), mItemWidth);
				break;
			case "updown_thin_bar":
				subDrawPart = new KLineUpDownThinPart(kvView, null, new Rect(), mItemWidth);
				break;
			case "up_multi_region_bar":
				subDrawPart = new KLineMultiRegionBarLinePart(kvView, null, new Rect(), mItemWidth);
				break;
            case "up_multi_over_bar":
                subDrawPart = new KLineMultiOverBarLinePart(kvView, null, new Rect(), mItemWidth);
                break;
			default:
				break;
		}

		subDrawPart.setData(data);
		subDrawPart.setHeightWeight(getSubWeight());

		addRightImage(subDrawPart);
		final KLineTabView tabView = addTabView(subDrawPart);
		if(tabView != null) {
			tabView.setNameClickListener(new NoDoubleClickListener() {
				@Override
				public void onViewClick(View v) {
					// A tap on the tab name opens the indicator selector for this futu position.
					showSubChartSelect(position);
				}
			});
			tabView.setTabName(data.view_name);
			// The drop-down arrow shows only when there are futu indicators to switch to.
			if (mData.futu_enable_zhibiaos_detail_list != null
					&& mData.futu_enable_zhibiaos_detail_list.size() > 0) {
				tabView.setShowDropDownArrow(true);
			} else {
				tabView.setShowDropDownArrow(false);
			}
		}
		// The part's drawing starts after the tab name plus 5dp.
		subDrawPart.setTabOffSetX((tabView != null ? tabView.getTabNameWidth() : 0) + ScreenUtils.dip2px(getContext(), 5));

		return subDrawPart;
	}

	protected void showSubChartSelect(int position) {
		if(mData.getCount() == 0){
			return;
		}
		if(mData.futu_enable_zhibiaos_detail_list == null || mData.futu_enable_zhibiaos_detail_list.size() == 0){
			return;
		}

		String subChartName = mData.futu_zhibiao_list.get(position).name;

		for(int i = 0; i < mData.futu_enable_zhibiaos_detail_list.size(); i++){
			SubChartDetailItem item = mData.futu_enable_zhibiaos_detail_list.get(i);
			// Marks the shown indicator with act 1 so the dialog highlights it, and clears every
			// other entry.
			if(subChartName.equals(item.name)){
				item.act = 1;
			} else {
				item.act = 0;
			}
		}

		// Title counts positions from 1; picking the shown indicator does nothing, any other is
		// recorded and loaded.
		showTabSelect(mData.futu_enable_zhibiaos_detail_list, "副图" + (position+1) + "指标", new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
				getContext().reportClickEvent("click_qiehuan_zhibiao");
				if(subChartName.equals(mData.futu_enable_zhibiaos_detail_list.get(itemPosition).name)){
					return;
				}
                selectedSubChartIndex = position;
                String curSelect = mData.futu_enable_zhibiaos_detail_list.get(itemPosition).name;
                if(mData.getCount()<=0){
                    return;
                }
                updateRecordFutuZhibiao(selectedSubChartIndex,curSelect);
                loadDataWithFutuZhibiao(curSelect);
            }
        });
	}

	protected void showMainZhibiaoSelect() {
		if(mData.getCount() == 0){
			return;
		}
		if(mData.zhutu_enable_zhibiaos_detail_list == null || mData.zhutu_enable_zhibiaos_detail_list.size() == 0){
			return;
		}


		for(int i = 0; i < mData.zhutu_enable_zhibiaos_detail_list.size(); i++){
			SubChartDetailItem item = mData.zhutu_enable_zhibiaos_detail_list.get(i);
			// Marks the current zhutu indicator in the list so the dialog highlights it.
			if(item.name.equals(mData.zhutu_zhibiao.name)){
				item.act = 1;
			} else {
				item.act = 0;
			}
		}

		showTabSelect(mData.zhutu_enable_zhibiaos_detail_list, "主图指标", new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				getContext().reportClickEvent("click_qiehuan_zhibiao");
				String name = mData.zhutu_enable_zhibiaos_detail_list.get(position).name;
				// Picking the current indicator does nothing; any other is recorded and loaded.
				if(name.equals(mData.zhutu_zhibiao.name)){
					return;
				}
				if(mData.getCount() <= 0){
					return;
				}
				updateRecordZhutuZhibiao(name);
				loadDataWithZhutuZhibiao(name);
			}
		});
	}

	public void showTabSelect(List<SubChartDetailItem> ls, String title, AdapterView.OnItemClickListener itemClickListener) {
		// DialogZhibiaoSwitch is shown in the child fragment manager under the tag "zhibiao".
		new DialogZhibiaoSwitch(title, ls, itemClickListener).show(getChildFragmentManager(), "zhibiao");
	}

	private void closeDiejia(final OperateListener listener) {
		// Sends mPara to the close request and reports a server failure message through
		// listener.onError.
		Observable<ResBean> request = KLineNetHelper.postKLineCloseDiejia(mPara);
		request.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<ResBean>(null,false) {
					@Override
					public void onSuccess(ResBean o) {
						if (o.isSuccess()) {
							listener.onSuccess(null);
						} else {
							listener.onError(o.getMsg());
						}
					}
					});
	}

	private void showDiejiaStock(Diejia diejia){
		// Without an overlay the container is hidden.
		if(diejia == null){
			vgStockDiejia.setVisibility(View.GONE);
			return;
		}
		vgStockDiejia.setVisibility(View.VISIBLE);
		tvDiejiaStock.setText(diejia.info.name);

		// Closing the overlay reloads the whole chart; errors are ignored.
		final OperateListener listener = new OperateListener() {
			@Override
			public void onSuccess(Object data) {
				loadFirstData();
			}

			@Override
			public void onError(String errorStr) {

			}
		};

		vgStockDiejia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeDiejia(listener);
			}
		});
	}

    protected void fillData(Data data) {
	    // Returns when the view isn't bound, so a response arriving after the view is gone changes
	    // nothing.
	    if(kvView == null){
	        return;
        }
        // processData runs before verification so both checks see processed data.
        data.processData();

		boolean verify = verifyData(data);
		KLog.i("FragmentKLineBase","before verify result:"+verify+",size:"+data.getCount());
		// A failed check only shows a toast and the data is still used.
		if(!verify){
			showBlankToast("数据长度错误");
		}

		// A partial response keeps the refresh interval of the loaded data.
		if (!data.isAllData() && mData != null) {
			data.interval = mData.interval;
		}

		if (loadType == TypeLoadPrev) {
			fillPrevData(data);
		} else if (loadType == TypeLoadNext) {
			fillNextData(data);
		} else if (loadType == TypeLoadFutuZhibiao) {
			fillFutuZhibiaoData(data);
			updateFutuZhibiaoParam();
		} else if(loadType == TypeLoadMainZhibiao){
			fillMainZhibiaoData(data);
            updateZhutuZhibiaoParam();
        }
		else if (loadType == TypeLoadNormal) {
			fillFirstData(data);

            // 更新主图指标参数
            updateZhutuZhibiaoParam();
            // 更新副图指标参数
            updateFutuZhibiaoParam();
			if(settingRefreshPending){
				settingRefreshPending = false;
			}
		} else if(loadType == TypeLoadLatest) {
			fillLatestData(data);
		}

		// Pankou and the futu switch flag come from every response, partial ones included.
		mData.pankou = data.pankou;
		mData.enable_switch_futu = data.enable_switch_futu;

		nextUpdateCount = data.next_update_count;

		boolean verifyResult = verifyData(mData);
		KLog.i("FragmentKLineBase","after verify result:"+verifyResult+",size:"+mData.getCount());
		if(!verifyResult){
			showBlankToast("数据拼接错误");
		}

		if(mData.pankou!=null){
			// Pankou gets the current code before it is passed to listeners.
			mData.pankou.code = mPara.get(KeyCode);
		}

		if(chartEventListener != null){
			chartEventListener.onGetData(data);
		}

		if(chartEventListener != null && mData.pankou != null){
			chartEventListener.onGetPankouData(mData.pankou);
			// While the indicator is shown the selected bar isn't replaced by pankou data.
			if(!mIsShowIndicator) {
				chartEventListener.onItemSelected(mData.pankou);
			}
		}

		if(mFullScreenView != null){
			updateFullScreenIconPosition();
			mFullScreenView.setVisibility(View.VISIBLE);
		}

		showDiejiaStock(data.zhutu_diejia);

		// Interval is in seconds: 5 schedules the next latest refresh in 5000 ms.
		if (data.interval>0 && !mIsEnableRightLoadMore) {
			mHandler.postDelayed(latestRefreshTask, data.interval * 1000);
		}
	}

	private void updateFullScreenIconPosition() {
		if(mListDrawPart == null || mListDrawPart.size() == 0){
			return;
		}

		// Offsets relative to kvView: 78dp across, and 29dp above the bottom of the main part's
		// content area.
		int right = ScreenUtils.dip2px(getContext(), 78);
		int top = mListDrawPart.get(0).getContentRect().bottom - ScreenUtils.dip2px(getContext(), 29);
		mFullScreenView.setTranslationX(right);
		mFullScreenView.setTranslationY(top);
	}

    /**
     * 首次填充数据，刷新
     *
     * @param dataAll
     */
    protected void fillFirstData(Data dataAll) {
	    // Replaces the whole data set and stamps it with the current code.
	    this.mData = dataAll;
	    this.mData.code = mPara.get(KeyCode);

        // 移除之前的图表控件和指标
        if (mListDrawPart != null) {
            int count = mListDrawPart.size();
            for (int i = 0; i < count; i++) {
                // Tab views and right images of the old parts are removed from kvView before the
                // list is cleared.
                removePartViews(mListDrawPart.get(i));
            }
        }

        mListDrawPart.clear();

        initDrawParts();

        // setData hands kvView the new count and parts, and resetState drops the old scroll and
        // selection state.
        kvView.setData(mData.getCount(), mItemWidth, getStartScale(), mListDrawPart);
        kvView.resetState();

        String selectTime = mPara.remove(KeySelectTime);
        if(!TextUtils.isEmpty(selectTime)){
            location(mPara.get(KeyCode), NumberUtils.parsetLong(selectTime));
        }
    }

    protected void fillLatestData(Data data) {
		// An empty response changes neither data nor chart.
		if (data.getCount() == 0) {
			return;
		}

		KLog.i("FragmentKLineBase", String.format("get data count:%d,src data count:%d,kline data count:%d,request data count:%d",
				data.getCount(), mData.getCount(), kvView.getmDataSize(), requestCount));
		// 是否处于最右侧：没有数据，或当前可见终点处于数据终点
		boolean isAtLastIndex = (mData.getCount() == 0) ? true : (mData.getCount() - 1) == mEndIndex;
		// 整合数据
		mData.updateAndAddLatestData(data,requestCount);
		KLog.i("FragmentKLineBase", String.format("src data count:%d after process data",
				mData.getCount()));
		int copyCount = data.getCount();
		// addSize counts the bars that are really new. The request fetched the last requestCount
		// bars again, so those are overwritten, not appended. With requestCount 2 and a response
		// of 3 bars, one bar is appended. With 2 bars only values change. Fewer than requestCount
		// shrinks the chart by as many bars as mData lost, and is logged.
		final int addSize = copyCount - requestCount;
		kvView.addNextData(addSize);

		if (addSize > 0) {
			KLog.i("FragmentKLineBase", String.format("more data count:%d,result data count:%d,kline data count:%d",
					copyCount - requestCount, mData.getCount(), kvView.getmDataSize()));
			if(isAtLastIndex){
				kvView.scrollToRight();
			}
		} else if(addSize == 0) {
			KLog.i("FragmentKLineBase", String.format("updatemore data count:%d,result data count:%d,kline data count:%d",
					copyCount - requestCount, mData.getCount(), kvView.getmDataSize()));
			kvView.notifyValueChanged();
		} else {
			KLog.e("FragmentKLineBase", "addSize error");
		}
	}

	protected void fillMainZhibiaoData(Data dataAll) {
		// Merges the new zhutu indicator into mData, then updates part 0's tab and redraws.
		mData.replaceZhututibiao(dataAll);
		KLineBaseDrawPart mainDrawPart = mListDrawPart.get(0);
		updateTabView(mainDrawPart,mData.zhutu_zhibiao);
		mainDrawPart.notifyUpdateData();
		kvView.notifyValueChanged();
	}

	protected void fillFutuZhibiaoData(Data dataAll) {

		KLog.i("FragmentKLineBase", String.format("zhutu size:%d,futu size:%d",
				mData.getCount(), dataAll.getCount()));

		// The response carries only the requested futu, so its first entry is used.
		KLineSubChartData sub = dataAll.futu_zhibiao_list.get(0);

		mData.replaceFutuZhibiao(selectedSubChartIndex,sub);

		// 移除副图指标
		KLineBaseDrawPart remove = mListDrawPart.remove(selectedSubChartIndex + 1);
		removePartViews(remove);

		KLineBaseDrawPart part = getkLineBaseDrawPart(selectedSubChartIndex,mData.futu_zhibiao_list.get(selectedSubChartIndex),mData.setting);
		mListDrawPart.add(selectedSubChartIndex + 1,part);
		kvView.notifyDrawPartChanged();
	}

	/**
	 * Removes the part's tab view and its content views from kvView.
	 */
	private void removePartViews(KLineBaseDrawPart part){
		kvView.removeView(part.getTabView());
		List<View> views = part.getContentViews();
		for(int i = 0; i < views.size(); i++){
			kvView.removeView(views.get(i));
		}
	}

	protected void fillNextData(Data dataAll) {
		if (dataAll.getCount() == 0) {
			// An empty response means no newer bars, so later right-end scrolls don't request
			// again until a first load.
			noMoreNext = true;
			return;
		}

		mData.addNextData(dataAll);

		kvView.addNextData(dataAll.getCount());
	}

	protected void fillPrevData(Data dataAll) {
		if (dataAll.getCount() == 0) {
			// An empty response means no older bars, so later left-end scrolls stop requesting
			// until a first load.
			noMorePrev = true;
			return;
		}

		mData.addPrevData(dataAll);
		kvView.addPrevData(dataAll.getCount());
	}

    /**
     * 初始化主图和副图的绘制部件
     */
    private void initDrawParts() {

        // The main part comes first, then one part per futu in list order, each with the weight
        // for the current futu count.
        KLineBaseDrawPart mainDrawPart = getMainDrawPart();
        mainDrawPart.setHeightWeight(getMainWeight());
        mListDrawPart.add(mainDrawPart);
        if (mData.futu_zhibiao_list != null) {
            for (int i = 0; i < mData.futu_zhibiao_list.size(); i++) {
                KLineBaseDrawPart subChartPart = getkLineBaseDrawPart(i, mData.futu_zhibiao_list.get(i), mData.setting);
                mListDrawPart.add(subChartPart);
            }
        }
    }

	/**
	 * 数据设置主图指标选择配置
	 *
	 */
	protected void updateZhutuZhibiaoParam() {
		// 修改主图指标
		mPara.put(KeyZhutuZhibiao, mData.zhutu_zhibiao != null ? mData.zhutu_zhibiao.name : "");
    }

    /**
     * 更新已经请求的副图指标
     */
    protected void updateFutuZhibiaoParam(){
        // Joins the loaded futu names in order, for example "VOL,MACD", or "" when there are none.
        StringBuilder builder = new StringBuilder();
        if(mData.futu_zhibiao_list!=null && mData.futu_zhibiao_list.size()>0){
            builder.append(mData.futu_zhibiao_list.get(0).name);
            for(int i =1 ;i<mData.futu_zhibiao_list.size();i++){
                builder.append(",");
                builder.append(mData.futu_zhibiao_list.get(i).name);
            }
        }

        mPara.put(KeyFutuZhibiaos,builder.toString());
    }

	protected void updateTabView(KLineBaseDrawPart<? extends KLineBaseData> subPart, KLineBaseData subChartData) {

		KLineTabView tabView = (KLineTabView) subPart.getTabView();
		tabView.setTabName(subChartData.view_name);
		// Here the drawing offset is the tab name width plus 10dp.
		subPart.setTabOffSetX(tabView.getTabNameWidth() + ScreenUtils.dip2px(getContext(), 10));

		final ImageParam rightIcon = subChartData.right_icon;
		// The icon stays hidden until the new bitmap arrives; a click routes to
		// onSubDrawPartTabViewRightImageClick.
		tabView.setRightImageVisible(false);
		if (rightIcon != null) {
			ImageLoaderUtil.download(getContext(), rightIcon.img_url, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					super.onLoadingComplete(imageUri, view, loadedImage);
					tabView.setRightImage(loadedImage);
				}
			});
			tabView.setRightImageClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onSubDrawPartTabViewRightImageClick(subPart, tabView, rightIcon.param);
				}
			});
		}
	}

}
