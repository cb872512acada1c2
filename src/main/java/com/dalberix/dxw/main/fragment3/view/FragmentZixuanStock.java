/*
 * Drives the optional-stock screen on top of FragmentZixuanStockBase. It binds header entries, a
 * collapsible zhishu K-line child fragment, group tabs, filter buttons, the stareWrap section and
 * two advert dialogs. Data comes in two ways: the base class passes list data to setOtherPart,
 * which rebuilds tabs, filters, stareWrap and adverts, and indexPresenter passes ZSAllBean results
 * to sendIndexToView, which merges them into zsAllData and schedules refreshRunnable on mHandler.
 * Group and filter choices are written into the shared mPara map before resetParamAndRefreshData
 * reloads the list. zhishuCode, zhishuShown and several last-seen times are kept in SPUtils and
 * sent back with each index request.
 */
package com.dalberix.dxw.main.fragment3.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.kline.ui.FragmentKLineParentZhishu;
import com.dalberix.dxw.main.fragment3.OptionalStockIndexContract;
import com.dalberix.dxw.main.fragment3.adapter.OptionalNewCHLayoutAdapter;
import com.dalberix.dxw.main.fragment3.adapter.StockFilterAdapter;
import com.dalberix.dxw.main.fragment3.anim.AnimalHelper;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.main.fragment3.bean.ZSAllBean;
import com.dalberix.dxw.main.fragment3.bean.ZhuLiInfo;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanListData;
import com.dalberix.dxw.main.fragment3.bean.ZixuanAdvert;
import com.dalberix.dxw.main.fragment3.presenter.OptionalStockIndexPresenter;
import com.dalberix.dxw.main.fragment3.utils.ZixuanCacheUtils;
import com.dalberix.dxw.main.fragment3.view.wrapper.ZixianStareWrap;
import com.dalberix.dxw.main.fragment4.bean.IndexListBean;
import com.dalberix.dxw.startmarket.usertransaction.UserTransactionActivity;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.stock.view.ZiXuanEventActivity;
import com.dalberix.dxw.uc.guide.GuideDialog;
import com.dalberix.dxw.uc.guide.GuideViewWrapper;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.dxw.uc.start.EventImageDialog;
import com.dalberix.dxw.uc.zixuan.ZixuanSettingActivity;
import com.dalberix.dxw.utils.ClipboardUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.PreferencesUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TxtUtils;
import com.dalberix.library.widget.utils.TabLayoutUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IView so indexPresenter can push index results here, and
 * FragmentKLineParentZhishu.Event so the child K-line fragment can report a changed code through
 * onSwitchZhishi.
 */
public abstract class FragmentZixuanStock extends FragmentZixuanStockBase implements OptionalStockIndexContract.IView, FragmentKLineParentZhishu.Event {

    private LinearLayout anchorPopupLayout;
    private ImageView searchIcon;
    // 定时刷新大盘指数
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Polls only while the fragment is visible and in the foreground. Only sendIndexToView
            // posts this runnable again, so a skipped tick ends the polling loop until another
            // request gets a response.
            if (isFragmentUIVisibleState() && isForeground()) {
                requestZhishuData(false);
            }
        }
    };

    private LinearLayout singleStockLayout;
    private TextView indexNameText;
    private TextView indexPriceText;
    private TextView indexDeltaText;
    private TextView upCountText;
    private TextView downCountText;
    private TextView splitText;
    private ImageView singleStockToggle;

    private TextView eventEntryText;
    private TextView yidongEntryText;
    private RelativeLayout eventEntryLayout;
    private RelativeLayout yidongEntryLayout;
    private TextView zhuliText; // 主力雷达

    // 大盘指数数据
    private OptionalStockIndexPresenter indexPresenter;
    /**
     * One map reused for every index request: "from" is put once in bindViews, and
     * requestZhishuData overwrites the other keys on each call.
     */
    private Map<String, String> extraParams;
	/**
	 * Sent as "refresh_count": a first request sets it to 1 and each timed poll adds one, so a
	 * reset followed by two polls sends 1, 2, 3.
	 */
	private int indexRefreshCount = 0;

    /**
     * Latest full index response; partial responses patch its fields in sendIndexToView rather
     * than replacing it.
     */
    private ZSAllBean zsAllData;
    private FragmentKLineParentZhishu zhishuFragment;
    // 判断当前是否显示大盘指数
    private boolean zhishuShown = false;
    private boolean isReady = false;
    private LinearLayout zhishuLayout;
    /**
     * Stays "-1" unless bindViews finds a saved code; sent as "code" with every index request and
     * passed to the K-line fragment when it is first created.
     */
    private String zhishuCode = "-1";

    ///////// 条件自选 start /////////
    private TextView paramSetText; // 参数设置

    private ImageView groupSettingIcon; // 分组设置
    private ViewGroup tabsContainer; // tab容器
    private TabLayout tabLayout;
    private LinearLayout filterLayout;
    /**
     * Kept so setupGroupTabs can detach the old listener before it rebuilds the tabs.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;


    private ImageView floatAdImage; // 悬浮广告图片
    /**
     * Both dialog fields are kept so a later data pass can dismiss one when the other takes over,
     * and so a dialog already showing is not opened twice.
     */
    private EventImageDialog advertDialog;
    private EventImageDialog wxAdvertDialog;
    /**
     * Created together with floatAdImage in showAdvertDialog; until then setAnimalVisible does
     * nothing.
     */
    private AnimalHelper animalHelper;
    ///////// 条件自选 end /////////

    private GuideDialog guideDialog;

	// 定盘星
	private ZixianStareWrap stareWrap;

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        ViewGroup titleLayout = view.findViewById(R.id.vg_title);
        // isShowTitle returns true here, so the title shows unless a subclass overrides it.
        titleLayout.setVisibility(isShowTitle() ? View.VISIBLE : View.GONE);
        paramSetText = view.findViewById(R.id.txt_param_set_zixuan);
        paramSetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAllData may still be null before the first list load, so the settings screen
                // opens only once table_setting exists; false here versus true from
                // groupSettingIcon selects which part of the settings screen is targeted.
                if (getAllData() != null && getAllData().data != null && getAllData().data.table_setting != null) {
                    ZixuanSettingActivity.actionStartWithDataWithTag(mContext, getAllData().data.table_setting, FragmentZixuanStock.this.toString(), false);
                }
            }
        });
        ViewUtils.setTouchDelegate(mContext, paramSetText);
        searchIcon = view.findViewById(R.id.img_zixuan_search);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToSearch(null);
            }
        });

        // bindViews also creates indexPresenter, extraParams and stareWrap, which the data
        // callbacks use later.
        bindViews(view);

        mNewCHLayout.setmModeHeaderEdit(true); // 可编辑标题头
        mNewCHLayout.setmHeadEventListener(new OptionalNewCHLayoutAdapter.HeaderEvent() {
            @Override
            public void onOpen() {

            }

            @Override
            public void onLandspace() {
                // When none_zx_stock is 1 a toast asks the user to add stocks instead of opening
                // the landscape screen with mPara.
                if (getAllData() != null && getAllData().data.none_zx_stock == 1) {
                    showBlankToast(getString(R.string.string_please_add_optional));
                } else {
                    ActivitySwitchCenter.activitySwitchWithMap(StockZixuanLandspaceActivity.class, mPara);
                }
            }
        });
    }

    private void bindViews(View view) {
        anchorPopupLayout = view.findViewById(R.id.layout_anchor_popup);

        singleStockLayout = (LinearLayout) view.findViewById(R.id.layout_index_single_stock);
        indexNameText = (TextView) view.findViewById(R.id.txt_index_name);
        indexPriceText = (TextView) view.findViewById(R.id.txt_index_price);
        indexDeltaText = (TextView) view.findViewById(R.id.txt_index_delta);
        upCountText = (TextView) view.findViewById(R.id.tv_up);
        downCountText = (TextView) view.findViewById(R.id.tv_down);
        splitText = (TextView) view.findViewById(R.id.tv_split);
        singleStockToggle = (ImageView) view.findViewById(R.id.img_single_stock_show);
        singleStockToggle.setOnClickListener(toggleClickListener);

        eventEntryText = view.findViewById(R.id.txt_enter_event);
        yidongEntryText = view.findViewById(R.id.txt_enter_yidong);
        eventEntryLayout = view.findViewById(R.id.layout_enter_event);
        yidongEntryLayout = view.findViewById(R.id.layout_enter_yidong);
        zhuliText = view.findViewById(R.id.tv_zhuli);

        eventEntryLayout.setOnClickListener(entryClickListener);
        yidongEntryLayout.setOnClickListener(entryClickListener);

		ViewGroup stareContainer = view.findViewById(R.id.vg_stare_market);
		View bottomLine = view.findViewById(R.id.v_stare_line);
		stareWrap = new ZixianStareWrap(getContext(), stareContainer, bottomLine);

        zhishuLayout = (LinearLayout) view.findViewById(R.id.layout_qcgwebview_optional);
        // The K-line container gets a fixed height of 118dp, converted to pixels for this screen.
        zhishuLayout.getLayoutParams().height = ScreenUtils.dip2px(getContext(), 118.0F);

        indexPresenter = new OptionalStockIndexPresenter(this);
        extraParams = new HashMap<>(16);
        extraParams.put("from", "dxw_zx");

        // 读取保存的指数代码和显示状态
        String zhCode = SPUtils.getString(mContext, "OPTIONAL_INDEX_CODE");
        // An empty saved code leaves the default "-1" in place.
        if (!TextUtils.isEmpty(zhCode)) {
            zhishuCode = zhCode;
        }

        // Restores the expanded or collapsed state saved by toggleClickListener; when expanded,
        // the K-line fragment is loaded right away and the arrow points up.
        zhishuShown = SPUtils.getBoolean(mContext, "OPTIONAL_INDEX_ISSHOW");
        if (zhishuShown) {
            singleStockToggle.setImageResource(R.drawable.ic_optional_up_arrow);
            zhishuLayout.setVisibility(View.VISIBLE);
            loadZhishuFragment();
        } else {
            singleStockToggle.setImageResource(R.drawable.ic_optional_down_arrow);
            zhishuLayout.setVisibility(View.GONE);
        }

        // tabsContainer's tag also caches the last tab list, which setupGroupTabs compares
        // against.
        tabsContainer = view.findViewById(R.id.vg_tabs);
        tabLayout = view.findViewById(R.id.tl_tabs);
        groupSettingIcon = view.findViewById(R.id.iv_group_setting);
        filterLayout = view.findViewById(R.id.vg_filter);

    }

    /**
     * 判断两个自选分组是否相同
     */
    private boolean isSameTabList(List<TabItem> preList, List<TabItem> curtList) {
        // A null list on either side or a size mismatch counts as different, so the first call
        // after the tag is cleared always rebuilds.
        if (preList == null || curtList == null ||
            preList.size() != curtList.size()) {
            return false;
        }
        for (int i = 0, size = preList.size(); i<size; i++) {
            // Compared position by position, so the same tabs in a new order count as a different
            // list.
            if (!preList.get(i).isSameTab(curtList.get(i))) {
                return false;
            }
        }
        return true;
    }

    protected boolean isShowTitle() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
		// 定盘星内外返回逻辑
		if (stareWrap != null && stareWrap.onBack()) {
			// stareWrap consumes back first; only when it declines does the base class handle
			// back.
			return true;
		}

        return super.onBackPressed();
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        // Leaving the fragment stops index polling and hides the K-line fragment.
        mHandler.removeCallbacks(refreshRunnable);
        hideZhishuKLine();
    }

	@Override
	public String getPVUrl() {
		return "/zixuan/0";
	}

	@Override
	protected OptionalNewCHLayout getNewChLayoutView(View convertView) {
		return (OptionalNewCHLayout) convertView.findViewById(R.id.ex_chlayout);
	}

	@Override
    public void refreshExistedFragment(Map<String, String> params) {
        super.refreshExistedFragment(params);
        // Reloads the K-line fragment as well; loadZhishuFragment returns early while it is
        // collapsed.
        loadZhishuFragment();
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    public void refreshExistedFragmentOnResume() {
        // Params left in ZixuanCacheUtils by another screen are merged into mPara before the base
        // refresh runs; clearing the tag forces setupGroupTabs to rebuild the tabs even if the
        // list looks unchanged.
        Map<String, String> params = ZixuanCacheUtils.getAndClearParamMap();
        if (params != null) {
            mPara.putAll(params);
            restoreStartPositionParam();
            tabsContainer.setTag(null); // 清除缓存
        }
        super.refreshExistedFragmentOnResume();
    }


    @Override
    public void refreshAllData() {
        super.refreshAllData();
        // A full list refresh also restarts index polling from a first request.
        resetAndRefreshZhishu();
    }

    private void resetAndRefreshZhishu() {
        // Drops any pending tick, then requests with isFirst true so refresh_count starts again at
        // 1.
        mHandler.removeCallbacks(refreshRunnable);
        requestZhishuData(true);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fm_main_3;
    }

    private View.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewUtils.setTouchDelegate(mContext, singleStockToggle, 20.0F, 40.0F, 10.0F, 40.0F);
            // Toggles between the expanded and collapsed states; the result is saved below so
            // bindViews can restore it next time.
            if (!zhishuShown) {
                zhishuLayout.setVisibility(View.VISIBLE);
                singleStockToggle.setImageResource(R.drawable.ic_optional_up_arrow);
                zhishuShown = true;
                loadZhishuFragment();
                mContext.reportClickEvent("dapanzhishu0");
            } else {
                zhishuLayout.setVisibility(View.GONE);
                singleStockToggle.setImageResource(R.drawable.ic_optional_down_arrow);
                zhishuShown = false;
                hideZhishuKLine();
                mContext.reportClickEvent("dapanzhishu1");
            }

            SPUtils.putBoolean(mContext, "OPTIONAL_INDEX_ISSHOW", zhishuShown);
        }
    };

    // 事件、异动入口
    private View.OnClickListener entryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // After opening an entry screen its icon is set back to the variant without the dot;
            // the dot returns only when later index data reports new items.
            switch (view.getId()) {
                case R.id.layout_enter_event:
                    activitySwitch(ZiXuanEventActivity.class);
                    eventEntryText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_optional_event, 0, 0);
                    break;
                case R.id.layout_enter_yidong:
                    activitySwitch(UserTransactionActivity.class);
                    yidongEntryText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.optional_hetero, 0, 0);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void showNoIndexDataView() {
        anchorPopupLayout.setVisibility(View.GONE);
    }

    /**
     * 大盘指数分值布局
     * @param isRefresh 是否为全量数据
     */
    private void updateIndexViews(ZSAllBean bean, boolean isRefresh) {
        // 事件
        if (isRefresh || bean.new_event_num != null) {
            // On full data (isRefresh) every section is redrawn even if its field is null; on
            // partial data a section changes only when its field is present. Counts that fail to
            // parse stay 0, so "3" shows the dot icon while "abc" or "0" shows the plain one.
            if (!TextUtils.isEmpty(bean.new_event_num) && !"0".equals(bean.new_event_num)) {
                int numVal = 0;
                try {
                    numVal = Integer.valueOf(bean.new_event_num);
                } catch (NumberFormatException e) {
                }
                if (numVal > 0) {
                    eventEntryText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_optional_event_dot, 0, 0);
                } else {
                    eventEntryText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_optional_event, 0, 0);
                }
            } else {
                eventEntryText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_optional_event, 0, 0);
            }
        }
        // 异动
        if (isRefresh || bean.new_yd_num != null) {
            // Same rule as the event count: only a count that parses to a positive number shows
            // the dot icon.
            if (!TextUtils.isEmpty(bean.new_yd_num) && !"0".equals(bean.new_yd_num)) {
                int numVal = 0;
                try {
                    numVal = Integer.valueOf(bean.new_yd_num);
                } catch (NumberFormatException e) {
                }
                if (numVal > 0) {
                    yidongEntryText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.optional_hetero_dot, 0, 0);
                } else {
                    yidongEntryText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.optional_hetero, 0, 0);
                }
            } else {
                yidongEntryText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.optional_hetero, 0, 0);
            }
        }

        // 指数
        if (bean != null && bean.zs_list != null && bean.zs_list.size() > 0 && bean.zs_list.get(0) != null) {
            // Only the first entry of zs_list fills the header texts.
            final IndexListBean firstIndex = bean.zs_list.get(0);
            indexNameText.setText(firstIndex.name);
            indexPriceText.setText(firstIndex.price);
            indexDeltaText.setText(firstIndex.p_change);

            // Both the price and the delta are colored by p_change.
            TxtUtils.setTxtColor(mContext, indexPriceText, firstIndex.p_change);
            TxtUtils.setTxtColor(mContext, indexDeltaText, firstIndex.p_change);

            splitText.setVisibility(View.VISIBLE);
            upCountText.setText(firstIndex.up_cnt);
            downCountText.setText(firstIndex.down_cnt);

            // 注册点击
            singleStockLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap opens StockDetailActivity only when the entry carries a non-empty
                    // param code.
                    if (firstIndex != null && firstIndex.param != null && !TextUtils.isEmpty(firstIndex.param.code)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("stock_code", firstIndex.param.code);
                        mContext.activitySwitchWithBundle(StockDetailActivity.class, bundle);
                    }
                }
            });
        } else {
            // Without index data the header stops reacting to taps.
            singleStockLayout.setOnClickListener(null);
        }
        // 主力雷达
        if (isRefresh || bean.zhuli != null) {
            ZhuLiInfo zhuli = bean.zhuli;
            if (zhuli != null) {
                // has_new equal to 1 shows the dot icon; any other value shows the plain one.
                zhuliText.setCompoundDrawablesWithIntrinsicBounds(0, zhuli.has_new == 1 ? R.drawable.ic_optional_zhuli_dot : R.drawable.ic_optional_zhuli, 0 , 0);
                zhuliText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchByParam(bean.zhuli.param);
                        // The click time is stored in seconds under "KeyZhiliPrevClickTime", which
                        // requestZhishuData sends back as "zhuli_last_time".
                        SPUtils.putLong(getContext(), "KeyZhiliPrevClickTime", System.currentTimeMillis() / 1000);
                    }
                });
            }
        }

    }

    /**
     * 请求大盘数据
     */
    private void requestZhishuData(boolean isFirst) {
        String latestTime = PreferencesUtils.getNowTime();
		if (latestTime == null) {
			// A null time becomes empty, so the check below leaves "last_time" out of this
			// request.
			latestTime = "";
		}

        // Sent as "last_time_yd"; the key is read here only, with whatever value it already holds.
        long yidongEntryTimeLong = SPUtils.getLong(getContext(), "UserTransactionLastViewTime");
        if (!TextUtils.isEmpty(latestTime)) {
            extraParams.put("last_time", latestTime);
        }
        extraParams.put("last_time_yd", "" + yidongEntryTimeLong);
        extraParams.put("code", zhishuCode);
        // 0 is sent when the zhuli entry has never been clicked.
        long zhiliPrevTime = SPUtils.getLong(getContext(), "KeyZhiliPrevClickTime", 0l);
        extraParams.put("zhuli_last_time", "" + zhiliPrevTime);
        extraParams.put("is_request_extra", "1");
		// isFirst true resets the counter; a timed poll from refreshRunnable passes false and
		// increments it.
		if (isFirst) {
			indexRefreshCount = 1;
		} else {
			indexRefreshCount++;
		}
		extraParams.put("refresh_count", indexRefreshCount + "");
        indexPresenter.getZhishuDataFromNet(extraParams);
    }

    @Override
    public void sendIndexToView(ZSAllBean data) {
        // A null result is dropped without scheduling another poll.
        if (data == null) {
            return;
        }
        // Full data replaces zsAllData; partial data always overwrites zs_list but keeps the old
        // zhuli and counts unless new values are present.
        boolean isAll = data.isAllData();
        if (isAll) {
			zsAllData = data;
        } else {
            zsAllData.zs_list = data.zs_list;
            if (data.zhuli != null) {
                zsAllData.zhuli = data.zhuli;
            }
            if (data.new_event_num != null) {
                zsAllData.new_event_num = data.new_event_num;
            }
            if (data.new_yd_num != null) {
                zsAllData.new_yd_num = data.new_yd_num;
            }
        }

		mNewCHLayout.stopRefreshAndLoadMore();
		// Only a non-empty index list updates the views and schedules the next poll 30 * 1000 ms
		// later; an empty list hides the anchor layout and polling stops.
		if (zsAllData != null && zsAllData.zs_list != null && zsAllData.zs_list.size() > 0) {
			anchorPopupLayout.setVisibility(View.VISIBLE);
			updateIndexViews(zsAllData, isAll);
			mHandler.removeCallbacks(refreshRunnable);
			mHandler.postDelayed(refreshRunnable, 30 * 1000);
		} else {
			showNoIndexDataView();
		}
	}

    @Override
    protected void setOtherPart(ZiXuanListData data, boolean isRefresh) {
        super.setOtherPart(data, isRefresh);

        // 设置tabs
        setupGroupTabs(data.data.filter_table, isRefresh);

        // 设置筛选按钮
        setupFilters(data.data.filter_type, isRefresh);

		// 刷新定盘星
		stareWrap.setData(data.data.ding_pan_list, isRefresh);

        // The guide dialog is offered only when the stock list has entries.
        if (data.data.stock_list.list != null && data.data.stock_list.list.size() > 0) {
            showGuideDialog();
        }

        // advert takes priority over wx_advert. Both present: the wx dialog is dismissed and the
        // advert shown; only wx_advert: the advert dialog is dismissed and the wx dialog shown;
        // neither on a refresh: both are dismissed.
        if (data.data.advert != null || data.data.wx_advert != null || isRefresh) {
            if (data.data.advert != null) {
                if (wxAdvertDialog != null) {
                    wxAdvertDialog.dismiss();
                }
                showAdvertDialog(data.data.advert);
            } else {
                if (advertDialog != null) {
                    advertDialog.dismiss();
                }
                if (data.data.wx_advert == null) {
                    if (wxAdvertDialog != null) {
                        wxAdvertDialog.dismiss();
                    }
                } else {
                    showWxAdvertDialog(data.data.wx_advert);
                }
            }
        }

    }


    /**
     * 设置tab分组
     * @param tabs 数据列表
     * @param isRefresh 是否为刷新
     */
    private void setupGroupTabs(final List<TabItem> tabs, boolean isRefresh) {
        // On a non-refresh pass a null list means the tabs stay as they are.
        if (isRefresh || tabs != null) {
            // An empty list hides the tabs and clears group_id so the list is not filtered by
            // group.
            if (tabs == null || tabs.size() == 0) {
                tabsContainer.setVisibility(View.GONE);
                mPara.put("group_id", "");
                return;
            }
            // group_id is set before the comparison, so it updates even when the tabs themselves
            // are unchanged.
            mPara.put("group_id", getCurrentGroupId());

            tabsContainer.setVisibility(View.VISIBLE);
            List<TabItem> originTabList = (List<TabItem>) tabsContainer.getTag();
            boolean isTabListSame = isSameTabList(originTabList, tabs); // 判断两个tab列表是否相同
            // The new list becomes the cached tag whether or not the tabs are rebuilt.
            tabsContainer.setTag(tabs);
            if (isTabListSame) {
                return; // 如果重复就放弃设置
            }
            groupSettingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZixuanSettingActivity.actionStartWithDataWithTag(mContext, getAllData().data.table_setting, FragmentZixuanStock.this.toString(), true);
                }
            });


            // The listener is detached before tabs are removed and added, so selecting the saved
            // tab through addTab does not trigger onTabSelected and a second reload; it is
            // attached again at the end.
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            tabLayout.removeAllTabs();

            for (int i=0; i<tabs.size(); i++) {
                TabItem tabItem = tabs.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabItem.t);
                // The tab flagged as selected in the data becomes the selected tab.
                tabLayout.addTab(tab, tabItem.isSelected()); // 如果选择了该选项就选它
            }

            // 修改选中样式
            for (int i=0; i<tabs.size(); i++) {
                // Selected tabs get setTab with 16 and true, others 14 and false, the same pairs
                // the listener uses below.
                TabItem tabItem = tabs.get(i);
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tabItem.isSelected()) {
                    TabLayoutUtils.setTab(tabLayout, tab, 16, true);
                } else {
                    TabLayoutUtils.setTab(tabLayout, tab, 14, false);
                }
            }

            tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TabLayoutUtils.setTab(tabLayout, tab, 16, true);
                    // The tab position indexes the list captured when these tabs were built.
                    TabItem tabItem = tabs.get(tab.getPosition());
                    // Picking the group that is already active does nothing.
                    if (tabItem.v.equals(mPara.get("group_id"))) {
                        return;
                    }
                    mPara.put("group_id", tabItem.v);
                    // A different group is written into mPara and the list reloads with it.
                    resetParamAndRefreshData();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TabLayoutUtils.setTab(tabLayout, tab, 14, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
    }

    /**
     * 设置筛选
     * @param filters 筛选项
     * @param isRefresh 是否为刷新
     */
    private void setupFilters(List<FilterType> filters, boolean isRefresh) {
        // As with the tabs, a non-refresh pass with null filters leaves the current buttons
        // untouched.
        if (isRefresh || filters != null) {
            // Buttons are always rebuilt from scratch, so no stale filter view is left behind.
            filterLayout.removeAllViews();
            if (filters == null || filters.size() == 0) {
                filterLayout.setVisibility(View.GONE);
                return;
            }
            filterLayout.setVisibility(View.VISIBLE);
            BaseHolderAdapter adapter = new StockFilterAdapter(getContext(), filters);

            int count = adapter.getCount();
            for (int i=0; i<count; i++) {
                View convertView = adapter.getView(i, null, null);
                // Width 0 with weight 1 gives every filter button an equal share of the row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                params.gravity = Gravity.CENTER;
                filterLayout.addView(convertView, params);
                FilterType ft = filters.get(i);
                // Each filter seeds mPara with its current value under its own key, so the next
                // list request carries it.
                mPara.put(ft.key, ft.current + "");
            }

            adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<FilterType>() {
                @Override
                public void onItemClick(View convertView, int position, FilterType ft) {
					// 点击事件
                    getContext().reportClickEvent("shaixuan_" + ft.t);
                    // Flips the filter: current 1 becomes 0 and any other value becomes 1.
                    int select = ft.current == 1 ? 0 : 1;
                    mPara.put(ft.key, select + "");
                    // The cached data is cleared before the reload so the new filter value takes
                    // effect.
                    getAllData().data.clearCache();
                    resetParamAndRefreshData();
                }
            });
        }

    }

    /**
     * 弹出广告
     */
    private void showAdvertDialog(final ZixuanAdvert advert) {
        // Does nothing unless the fragment is added and visible, and does nothing while the advert
        // dialog is already showing.
        if (!isAddedAndVisible()) {
            return;
        }
        if (advertDialog != null && advertDialog.isShowing()) {
            return;
        }

		// 创建悬浮图标
		if (floatAdImage == null) {
			// The floating icon is created once, 65dp wide, at the bottom-right of mNewCHLayout
			// with a 70dp bottom margin.
			floatAdImage = new ImageView(getContext());
			float widthScale = 65;
			int width = ScreenUtils.dip2px(getContext(), widthScale);
			FrameLayout.LayoutParams  lp= new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			lp.bottomMargin = ScreenUtils.dip2px(getContext(), 70);
			mNewCHLayout.addView(floatAdImage, lp);

			animalHelper = new AnimalHelper(floatAdImage);
		}
		// The icon stays hidden until showFloatAd runs, either now or when the dialog is
		// dismissed.
		floatAdImage.setVisibility(View.GONE);

        long prevShowTimeMills = SPUtils.getLong(getContext(), "ZixuanAdvertShowTime", 0L);
        long curtTimeMills = System.currentTimeMillis();
        // interval is in seconds: with interval 3600 and the dialog last shown 10 minutes ago,
        // 600000 < 3600000, so only the floating icon appears.
        if ((curtTimeMills - prevShowTimeMills) < advert.interval * 1000) {
            showFloatAd(advert);
            return;
        }

        advertDialog = new EventImageDialog(getContext(), advert) {
            @Override
            protected void reportEv(boolean isClose, DxwEventAdvert advert) {
                FragmentZixuanStock.this.mContext.reportAdvertClick(isClose, "zixuan_pop_ad", advert.param);
            }
        };
        // The dialog cannot be dismissed by back or an outside tap.
        advertDialog.setCancelable(false);
        advertDialog.setCanceledOnTouchOutside(false);
        advertDialog.show();
        // Dismissing the dialog leaves the floating icon in its place.
        advertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showFloatAd(advert);
            }
        });

        // The show time is recorded only when the dialog actually opens, which restarts the
        // interval.
        SPUtils.putLong(getContext(), "ZixuanAdvertShowTime", curtTimeMills);
    }

    private void showGuideDialog() {
        // No guide while the fragment is not visible or while one is already showing.
        if (!isVisible()) {
            return;
        }
        if (guideDialog != null && guideDialog.isShowing()) {
            return;
        }


        List<GuideViewWrapper> mWrapperList = new ArrayList<>();
        View guideView = LayoutInflater.from(mContext).inflate(R.layout.dialog_guide_optiona_4, null);
        ImageView guideImg = guideView.findViewById(R.id.img_guide_click);
        mWrapperList.add(new GuideViewWrapper(guideView, guideImg));

        guideDialog = new GuideDialog(mContext, mWrapperList,
                Arrays.asList(new String[]{"GUIDE_OPTIONAL_ADD4"}));
        guideDialog.showDialog();
    }

    /**
     * Requires floatAdImage to exist; it is only called from showAdvertDialog after the icon has
     * been created.
     */
    private void showFloatAd(final ZixuanAdvert advert) {
        // 显示悬浮图标
        floatAdImage.setVisibility(View.VISIBLE);
        // Shows small_img, and a tap follows the advert's param.
        GlideImageUtils.loadImageNoOption(getContext(), floatAdImage, advert.small_img);
        floatAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(advert.param);
            }
        });
    }

    private void showWxAdvertDialog(final ZixuanAdvert advert) {
        if (!isAddedAndVisible()) {
            return;
        }
        if (wxAdvertDialog != null && wxAdvertDialog.isShowing()) {
            return;
        }
        // Uses its own timestamp key, so its interval runs apart from the advert dialog's; within
        // the interval nothing is shown, not even a floating icon.
        long prevShowTimeMills = SPUtils.getLong(getContext(), "ZixuanWxAdvertShowTime", 0L);
        long curtTimeMills = System.currentTimeMillis();
        if ((curtTimeMills - prevShowTimeMills) < advert.interval * 1000) {
            return;
        }
        wxAdvertDialog = new EventImageDialog(getContext(), advert) {
            @Override
            protected boolean isClickImagDismiss() {
                return false;
            }

            @Override
            protected void onImageClick() {
                // When ext_info is set, the tap copies it to the clipboard and shows a toast.
                if (!TextUtils.isEmpty(advert.ext_info)) {
                    ClipboardUtils.clip(getContext(), advert.ext_info);
                    FragmentZixuanStock.this.showBlankToast("复制成功");
                }
            }

            @Override
            protected void reportEv(boolean isClose, DxwEventAdvert advert) {
                FragmentZixuanStock.this.mContext.reportAdvertClick(isClose, "weixin_set_ad", advert.param);
            }
        };
        wxAdvertDialog.setCancelable(false);
        wxAdvertDialog.setCanceledOnTouchOutside(false);
        wxAdvertDialog.show();

        SPUtils.putLong(getContext(), "ZixuanWxAdvertShowTime", curtTimeMills);
    }

    /**
     * 加载大盘k线
     */
    private void loadZhishuFragment() {
        // Does nothing while collapsed.
        if (!zhishuShown) {
            return;
        }
        KLog.i("FragmentZixuanStock", "");
        // The code is passed only when the fragment is first created; later changes come from the
        // fragment itself through onSwitchZhishi.
        if (zhishuFragment == null) {
            zhishuFragment = new FragmentKLineParentZhishu();
            zhishuFragment.setmEventListener(this);
            Map<String, String> params = new HashMap<>();
            params.put("code", zhishuCode);
            Bundle args = MapUtils.transMapToBundle(params);
            loadFragment(zhishuFragment, args, zhishuLayout.getId());
        } else {
            showFragment(zhishuFragment);
            // 如果界面已经存在，且已经初始化过，则刷新数据
            if (zhishuFragment.isInited()) {
                zhishuFragment.refreshExistedFragment(null);
            }
        }
    }

    public void hideZhishuKLine() {
        KLog.i("FragmentZixuanStock", "");
        if (zhishuFragment != null) {
            // The fragment is hidden and told it has left the screen.
            hideFragment(zhishuFragment);
            zhishuFragment.onExitFragment();
        }
    }

    @Override
    public void onSwitchZhishi(String currentZhishi) {
        // A repeated report of the same code is ignored; a new one is saved and restarts polling
        // with refresh_count back at 1.
        if (currentZhishi.equals(zhishuCode)) {
            return; // 判断是否是同一个code
        }
        zhishuCode = currentZhishi;
        SPUtils.putString(mContext, "OPTIONAL_INDEX_CODE", currentZhishi);
        resetAndRefreshZhishu();
    }

    /**
     * 悬浮广告图标显隐动画
     * @param showAnima 是否显示
     */
    private void setAnimalVisible(boolean showAnima) {
        // Does nothing until showAdvertDialog has created the icon and its helper.
        if (floatAdImage != null && animalHelper != null) {
            if (showAnima) {
                animalHelper.toVisible();
            } else {
                animalHelper.toInvisible();
            }
        }
    }

    /**
     * 横向滚动状态改变监听
     */
    @Override
    public void onInnerHorizonScrollStateChanged(int state) {
        super.onInnerHorizonScrollStateChanged(state);
        // State 0 brings the floating icon back; any other state hides it, for both scroll
        // directions.
        setAnimalVisible(state == 0);
    }

    /**
     * 垂直方向滚动状态改变监听
     */
    @Override
    public void onVerticalScrollStateChanged(int state) {
        super.onVerticalScrollStateChanged(state);
        setAnimalVisible(state == 0);
    }

    /**
     * Opens the settings screen the same way as tapping paramSetText, with the same guard on data.
     */
    public void perfectParamAction() {
        paramSetText.performClick();
    }

    public void perfectSearchAction() {
        searchIcon.performClick();
    }

	/**
	 * Selecting the first tab goes through tabSelectedListener, which reloads the list unless that
	 * group is already active.
	 */
	@Override
	protected void toAddZixuan() {
		// 切换到第一个Tab
		tabLayout.getTabAt(0).select();
	}

}
