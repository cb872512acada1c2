/*
 * Shows the detail screen for one security at a time, chosen from a list that `buildContentView`
 * builds from intent extras. That list comes from, in turn, a cached list, a single code, a push
 * parameter map, or the code saved in the instance state. Each switch, whether by arrow, fling or
 * page selection, updates `currentIndex` and rebuilds the pager around that one entry.
 * `refreshCurrentStock` then resets the header and the bottom bar. Child fragments report data
 * back through the `StockContext` callbacks (`onGetStockInfo`, `onGetStockDealInfo`,
 * `onChartVisibleChange`), which fill the header. `optionalStatus` records whether the code is in
 * the user's optional list; it gates add and delete through `OperateOptionalHandler` and is also
 * refreshed by Otto events.
 */
package com.dalberix.dxw.stock.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.cache.StockCacheManager;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.kline.LandscapeMode;
import com.dalberix.dxw.base.event.zixuan.ZiXuanAddAndDeleteEvent;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanChangeBean;
import com.dalberix.dxw.stock.adapter.StockDetailPagerAdapter;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.stock.bean.StockHeadInfoBean;
import com.dalberix.dxw.stock.detail.wrap.StockDetailBottomWrap;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalHandler;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalInterface;
import com.dalberix.dxw.stock.utils.ViewPaperUtils;
import com.dalberix.dxw.uc.zixuan.wrap.StockGroupEditWrap;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.TagBean;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.statusbar.StatusBarUtil;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the stock pager and header, receives fragment callbacks as the `StockContext`, and
 * receives add and delete results as the `OperateOptionalInterface`.
 */
public class StockDetailActivity extends BaseActivity implements View.OnClickListener, 
        OperateOptionalInterface, StockBaseFragment.StockContext  {

    /**
     * Key inside the `MAP_PARAMS` parcelable map; the value "stock_detail_activity_from_push"
     * marks a push entry, and the key is removed before the map is stored as the stock's param.
     */
    public static final String FROM_PUSH = "FROM_PUSH";
    public static final String STOCK_CODE = "stock_code";
    public static final String STOCK_NAME = "stock_name";
    /**
     * The int extra under this key is an index into `StockCacheManager`, not the list itself.
     */
    public static final String STOCK_LIST = "STOCK_LIST";
    public static final String STOCK_INDEX = "STOCK_INDEX";
    public static final String EVENT_ID = "event_id";
    /** 打开股票详情页签 */
    public static final String CHECKED_TAB = "CHECKED_TAB";
    private ViewPager pager;
    private List<StockBase> stockList;
    private StockDetailPagerAdapter pagerAdapter;
    /**
     * Position in `stockList` of the shown entry; `setupPager` resets it to 0 when out of range,
     * and `switchStock` wraps it around both ends.
     */
    private int currentIndex = 0;
    private ImageView backButton;
    private TextView optionalView; //右上角 自选或者关注 按钮
    private ImageView leftArrow;
    private ImageView rightArrow;

    // 板块布局
    private LinearLayout blockContainer;
    private TextView blockName;
    private ViewGroup blockChangeContainer;
    private TextView blockPrice;
    private TextView blockChange;
    private TextView blockAlias;

    /**
     * 中间个股信息填充
     */
    private LinearLayout singleStockContainer;
    private TextView titleCenter;
    private LinearLayout tagContainer;//公式提示标签
    private TextView stockCodeView;

    // 代码（国内个股时） + 板块指数
    private LinearLayout subContainer1;
    // 涨跌幅 + 股票价格
    private LinearLayout subContainer2;
    private TextView singlePrice;
    private TextView singleGains;

    private String stockCode;
    private String stockName;
    /**
     * Last formatted change text for the block header; its first character picks the background
     * colour in `setChangeBackground`.
     */
    private String changePercentText = "0.0%";

    private OperateOptionalHandler optionalHandler;

    private StockDetailBottomWrap bottomWrap;
    /**
     * True while the current code is a stock, bond or fund and the bottom bar is shown; it also
     * decides what the top-right button does in `updateStockStatus`, and it answers the bottom
     * bar's `isCurrentStock`.
     */
    private boolean bottomLoaded;

    @BindView(R.id.title_bar)
    ViewGroup titleBar;
    @BindView(R.id.v_status_bar)
    View vStatusBar;

    // 滑动处理
    private GestureDetector gestureDetector;

    private StockPopupMenu groupPopup;
    /**
     * Read once after the pager is built; when false, the bottom delete button offers a popup
     * instead of deleting at once.
     */
    private boolean hasCustomGroup;
    public Handler handler = new Handler();
    /**
     * Cleared by `switchStock` so that a page selection caused by an arrow or fling is not
     * reported again as a swipe; `onPageSelected` sets it back to true.
     */
    private boolean pageSwipeReport = true;
    /**
     * -1 means not yet known for the current code, 1 means in the optional list, 0 means not;
     * `onOptionalClick` ignores taps while it is -1.
     */
    private int optionalStatus = -1;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_stock_detail;
    }

    @Override
    protected void buildContentView() {
    }

    @Override
    protected void buildContentView(Bundle savedInstanceState) {
        // The transparent status bar is requested in `isNeedTransparentStatusBar`, so this spacer
        // is sized to the status bar height to push the title bar below it.
        vStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener());
        pager = (ViewPager) findViewById(R.id.view_pager_fragment);

        Intent intent = getIntent();

        // Without extras there is no stock to show, so the activity finishes at once.
        if (intent != null && null != intent.getExtras()) {
            boolean isFromPush = false;
            //对从推送进入个股详情的情况做处理
            if (intent.getExtras().get("MAP_PARAMS") != null) {
                ParcelableMap parcelableMap = (ParcelableMap) intent.getExtras().get("MAP_PARAMS");
                if (parcelableMap != null) {
                    Map<String, String> map = parcelableMap.getMap();
                    if (map != null && "stock_detail_activity_from_push".equals(map.get
                            (FROM_PUSH))) {
                        isFromPush = true;
                    }
                }
            }

            if (!isFromPush) {
                // The list index defaults to 0, so a missing extra reads cache slot 0; a null
                // result falls through to the single-stock extras below.
                int index = intent.getIntExtra(STOCK_LIST, 0);
                this.stockList = StockCacheManager.getInsance().get(index);

                currentIndex = intent.getIntExtra(STOCK_INDEX, 0);
                if (this.stockList == null) {
                    stockList = new ArrayList<>();
                    String code = getIntent().getExtras().getString(StockDetailActivity.STOCK_CODE);
                    StockBase bean = new StockBase();
                    // A direct `STOCK_CODE` extra wins; its name, event id, checked tab and sub id
                    // are copied onto the single bean.
                    if (!TextUtils.isEmpty(code)) {
                        String name = getIntent().getExtras().getString(StockDetailActivity.STOCK_NAME);
                        String eventId = getIntent().getExtras().getString(StockDetailActivity.EVENT_ID);
                        String checked_tab = getIntent().getExtras().getString(StockDetailActivity.CHECKED_TAB);
                        String sub_id = getIntent().getExtras().getString("sub_id");

                        bean.code = code;
                        bean.name = name;
                        bean.eventId = eventId;
                        bean.checked_tab = checked_tab;
                        bean.subID = sub_id;
                        stockList.add(bean);
                    } else {
                        // With no `STOCK_CODE` extra, the code is taken from the parameter map's
                        // "code" entry, and the whole map becomes the bean's param.
                        ParcelableMap parcelableMap = (ParcelableMap) intent.getExtras().get("MAP_PARAMS");
                        Map<String, String> map;
                        if (parcelableMap != null && parcelableMap.getMap() != null) {
                            map = parcelableMap.getMap();
                            String stockCode = map.get("code");
                            if (!TextUtils.isEmpty(stockCode)) {
                                bean.code = stockCode;
                                bean.param = (HashMap) map;
                                stockList.add(bean);
                            }

                        }
                    }

                    // When nothing was found, the code saved by `onSaveInstanceState` is used, so
                    // a recreated activity still has one entry.
                    if (stockList.size() == 0) { //兼容crash数据
                        if (null != savedInstanceState && savedInstanceState.containsKey("KeySavedStockCode")) {
                            String savedCode = savedInstanceState.getString("KeySavedStockCode");
                            if (!TextUtils.isEmpty(savedCode)) {
                                StockBase savedBean = new StockBase();
                                savedBean.code = savedCode;
                                stockList.add(savedBean);
                                currentIndex = 0;
                            }
                        }
                    }
                }
            } else {
                // Push path: `stockList` stays null when the map has no code, which makes the
                // check below finish the activity.
                ParcelableMap parcelableMap = (ParcelableMap) intent.getExtras().get("MAP_PARAMS");
                Map<String, String> map;
                if (parcelableMap != null && parcelableMap.getMap() != null) {
                    map = parcelableMap.getMap();
                    //移除map中的FROM_PUSH数据
                    map.remove(FROM_PUSH);

                    String stockCode = map.get("code");
                    if (!TextUtils.isEmpty(stockCode)) {
                        stockList = new ArrayList<>();
                        StockBase bean = new StockBase();
                        bean.code = stockCode;
                        bean.param = (HashMap) map;
                        stockList.add(bean);
                    }
                }
            }

            initViews();
            optionalHandler = new OperateOptionalHandler(this, this);
            // Only a non-empty list gets views and a pager; otherwise the activity finishes before
            // `bottomWrap` exists, which is why later code checks `bottomWrap` for null.
            if (stockList != null && 0 != stockList.size()) {
                View bottom = findViewById(R.id.vg_stock_bottom);
                bottomWrap = new StockDetailBottomWrap(bottom, this,
                        new StockDetailBottomWrap.AddListener() {
                            @Override
                            public void onAddClick(View view) {
                                // The bottom add button shares the add/delete logic with the
                                // header button, flagged as the bottom one.
                                onOptionalClick(view, true);
                            }

                            @Override
                            public boolean isCurrentStock() {
                                return bottomLoaded;
                            }
                        });
                Config.setStockBLockSubTab(0);
                setupPager();
                hasCustomGroup = Config.hasCustomGroup();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void initViewData() {

    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.title_back_stock_detail);
        backButton.setOnClickListener(this);
        initRightTitle();

        leftArrow = (ImageView)findViewById(R.id.stock_detail_left_arrow);
        rightArrow = (ImageView)findViewById(R.id.stock_detail_right_arrow);

        NoDoubleClickListener leftArrowClickListener = new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The left arrow goes to the previous entry and the right arrow goes to the next
                // one, both through `switchStock`.
                switchStock(false);
            }
        };
        leftArrowClickListener.setMinDelay(1000);
        NoDoubleClickListener rightArrowClickListener = new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                switchStock(true);
            }
        };
        rightArrowClickListener.setMinDelay(1000);

        leftArrow.setOnClickListener(leftArrowClickListener);
        rightArrow.setOnClickListener(rightArrowClickListener);
        ViewUtils.setTouchDelegate(mContext, leftArrow);
        ViewUtils.setTouchDelegate(mContext, rightArrow);

        blockContainer = (LinearLayout) findViewById(R.id.block_stock_container);
        blockName = (TextView) findViewById(R.id.block_stock_name); // 板块名称
        blockChangeContainer = (LinearLayout) findViewById(R.id.vg_block_zdf);
        blockPrice = (TextView) findViewById(R.id.tv_block_price);
        blockChange = (TextView) findViewById(R.id.tv_block_pchange);
        blockAlias = (TextView) findViewById(R.id.tv_block_alias);

        singleStockContainer = (LinearLayout) findViewById(R.id.single_stock_container);
        titleCenter = (TextView) findViewById(R.id.title_center_single_stock_detail);
        tagContainer = (LinearLayout) findViewById(R.id.vg_tags);
        stockCodeView = (TextView) findViewById(R.id.tv_stock_code);
        subContainer1 = (LinearLayout) findViewById(R.id.single_stock_sub1_container);
        subContainer2 = (LinearLayout) findViewById(R.id.single_stock_sub2_container);
        singlePrice = (TextView) findViewById(R.id.single_stock_price);
        singleGains = (TextView) findViewById(R.id.single_stock_gains);
    }

    private void setupPager() {
        // `ViewPager` treats a limit below 1 as 1, so neighbouring pages are still kept alive.
        pager.setOffscreenPageLimit(0);

        // For example, a stale index of 7 in a list of 3 becomes 0.
        if (currentIndex >= stockList.size() || currentIndex < 0) {
            currentIndex = 0;
        }

        int count = stockList.size();
        // `tab` and `ai` in an entry's param map only take effect for the entry that opened the
        // screen, so they are stripped from every other entry up front.
        for (int i = 0; i < count; i++) {
            Map<String, String> pm = stockList.get(i).param;
            if (pm == null) {
                continue;
            }

            if (i != currentIndex) {
                pm.remove("tab");
                pm.remove("ai");
            }
        }

        ViewPaperUtils.setPaperDuration(this, pager, 100);
        showPage(currentIndex);
    }

    private void initRightTitle() {
        optionalView = (TextView) findViewById(R.id.title_right_stock_detail);
    }

    /**
     * Runs after every page change: it loads the current code and name, collapses the chart
     * header, and marks the optional state unknown until new header data arrives.
     */
    private void refreshCurrentStock() {
        stockCode = stockList.get(currentIndex).getStockCode();
        stockName = stockList.get(currentIndex).getStockName();
        updateArrowVisibility();
        onChartVisibleChange(false);
        optionalStatus = -1;
        initRightTitle();

        // A bean holding only the code is enough for the `isStock`, `isBonds` and `isFund` checks.
        StockBase bean = new StockBase();
        bean.code = stockCode;
        if (bean.isStock() || bean.isBonds() || bean.isFund()) {
            // `loadData` runs only when the bar goes from hidden to shown; staying on tradable
            // codes just swaps the code with `setCode`.
            if (!bottomLoaded) {
                bottomLoaded = true;
                bottomWrap.showView();
                bottomWrap.loadData();
            }
            bottomWrap.setCode(stockCode);
        } else {
            // For other codes the bar is hidden and `pauseIndex` is called, so the next tradable
            // code loads data again.
            bottomLoaded = false;
            bottomWrap.hideView();
            bottomWrap.pauseIndex();
        }
    }

    /**
     * The adapter holds only one entry, `stockList.subList(index, index + 1)`; for example, index
     * 3 gives the single item at position 3. The old adapter is detached before the new one is
     * set.
     */
    private void showPage(int index) {

        pagerAdapter = new StockDetailPagerAdapter(getSupportFragmentManager(), stockList.subList(index, index + 1), this);
        if (null != pager.getAdapter()) {
            pager.setAdapter(null);
        }
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(index);
        refreshCurrentStock();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position is reduced modulo the list size to map it back into `stockList`.
                int selectItem = position % stockList.size();
                if (pageSwipeReport) {
                    // A selection counts as "next" when it is `currentIndex` + 1 or wraps from the
                    // last entry to 0. For example, with 5 entries, moving from 4 to 0 is "next";
                    // any other move is reported as "previous".
                    if (selectItem != currentIndex + 1 && !(selectItem == 0 && currentIndex == stockList.size() - 1)) {
                        reportClickEvent("gpxq_cksyz_huadong");
                    } else {
                        reportClickEvent("gpxq_ckxyz_huadong");
                    }

                }
                currentIndex  = selectItem;
                refreshCurrentStock();
                LogUtils.i("StockDetailActivity", "pager changed");
                pageSwipeReport = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fills the block header for GN codes. A positive change gets an explicit "+", a negative
     * change keeps the sign from formatting, and zero becomes "0.00%".
     */
    private void updateBlockInfo(StockHeadInfoBean stockHeadInfoBean) {
        // 个股信息更新
        if (stockHeadInfoBean.stock_info != null) {
            // 显示涨跌幅
            if (stockHeadInfoBean.stock_info.p_change > 0) {
                changePercentText = "+" + NumberUtils.formatNumberWith2Digits(stockHeadInfoBean.stock_info.p_change) + "%";
            } else if (stockHeadInfoBean.stock_info.p_change < 0) {
                changePercentText = NumberUtils.formatNumberWith2Digits(stockHeadInfoBean.stock_info.p_change) + "%";
            } else {
                changePercentText = "0.00%";
            }
            setChangeBackground(blockChangeContainer, changePercentText);
            // 显示股价
            float price = stockHeadInfoBean.stock_info.price;
            // `defaultFloat` marks a missing price, so the previous price text stays as it is.
            if (price != StockDealInfo.defaultFloat) {
                blockPrice.setText(NumberUtils.formatNumberWith2Digits(price));
            }

            blockChange.setText(changePercentText);
            blockAlias.setText(stockHeadInfoBean.stock_info.alias);
            blockAlias.setVisibility(TextUtils.isEmpty(stockHeadInfoBean.stock_info.alias) ? View.GONE :View.VISIBLE);

            // The name may carry HTML, so the display text is parsed, while `stockName` keeps the
            // raw string.
            blockName.setText(Html.fromHtml(stockHeadInfoBean.stock_info.name));
            stockName = stockHeadInfoBean.stock_info.name;
        }
    }

    private void updateArrowVisibility() {
        if (stockList == null || stockList.size() < 2) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tags are cleared before the null check, so stale tags from the previous stock disappear even
     * when no data arrives.
     */
    private void updateStockHeader(StockHeadInfoBean stockHeadInfoBean) {
        // 公式提示
        tagContainer.removeAllViews();

        if (stockHeadInfoBean == null || stockHeadInfoBean.stock_info == null) {
            return;
        }
        bottomWrap.setDingpanShowRedPoint(stockHeadInfoBean.isHasNewDingpanInfo());
        // `is_zx` equal to 1 marks the code as optional; this also sets the top-right button and
        // the bottom add state.
        updateStockStatus(stockHeadInfoBean.stock_info.is_zx == 1);

        // Codes starting with "GN" or "gn" use the block layout; all others use the single-stock
        // layout.
        if (!(stockHeadInfoBean.stock_info.code.startsWith("GN") || stockHeadInfoBean.stock_info.code.startsWith("gn"))) {
            // 板块
            blockContainer.setVisibility(View.GONE);
            // 个股
            singleStockContainer.setVisibility(View.VISIBLE);
            // 名称
            titleCenter.setText(stockHeadInfoBean.stock_info.name);
            stockName = stockHeadInfoBean.stock_info.name;
            bottomWrap.setStockName(stockName);
            // 标签
            List<TagBean> tags = stockHeadInfoBean.stock_info.tags;
            if (tags != null && tags.size() > 0) {
                int count = stockHeadInfoBean.stock_info.tags.size();
                for (int i = 0; i < count; i++) {
                    // Builds one image per tag, loaded from its URL, with a 3 dp right margin
                    // between tags.
                    ImageView img = new ImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = ScreenUtils.dip2px(getContext(), 3);
                    ImageUtils.loadImageByURL(img, stockHeadInfoBean.stock_info.tags.get(i).url);
                    tagContainer.addView(img, params);
                }
            }

            // 代码
            stockCodeView.setText(stockHeadInfoBean.stock_info.code);
            // Fills the price and change text from the same `stock_info`, which
            // `onGetStockDealInfo` accepts as deal info.
            onGetStockDealInfo(stockHeadInfoBean.stock_info);

            // The code row's visibility is based on the current list entry's code, not on the code
            // returned in the header.
            StockBase code = new StockBase();
            code.code = stockCode;
            if (code.isStock() || code.isBonds() || code.isFund() || code.isIndex()) {
                stockCodeView.setVisibility(View.VISIBLE);
            } else {
                stockCodeView.setVisibility(View.GONE);
            }
        } else {
            blockContainer.setVisibility(View.VISIBLE);
            singleStockContainer.setVisibility(View.GONE);
            updateBlockInfo(stockHeadInfoBean);
        }
    }

    /**
     * 根据涨跌幅设置 背景红色/绿色等色
     * @param text
     */
    private void setChangeBackground(View view, String text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            if (text.startsWith("+")) {
                view.setBackgroundResource(R.drawable.bg_retangle_red);
            } else if (text.startsWith("-")) {
                view.setBackgroundResource(R.drawable.bg_retangle_green);
            } else {
                view.setBackgroundResource(R.drawable.bg_retangle_0020b0_conor_25);
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorMessage(msg);
    }

    /**
     * Opens group editing for the code; its settings link leads to the optional-group settings
     * screen.
     */
    private void showGroupEditDialog(String stockCode) {
        StockGroupEditWrap wrap = new StockGroupEditWrap(getContext(), stockCode);
        wrap.setmEventListener(new StockGroupEditWrap.Event() {
            @Override
            public void onDismiss(boolean hasAdded) {

            }

            @Override
            public void onGotoSetting() {
                ActivitySwitchCenter.toZixuanGroupSetting();
            }
        });
        wrap.start();
    }

    /**
     * For example, with 4 entries, next from 3 gives (3 + 1) % 4 = 0, and previous from 0 gives (0
     * - 1) % 4 = -1, which is corrected to 3.
     */
    private void switchStock(boolean next){
        pageSwipeReport = false;
        if(next){
            reportClickEvent("gpxq_ckxyz");
        }else{
            reportClickEvent("gpxq_cksyz");
        }

        if(next){
            currentIndex = ((currentIndex + 1) % stockList.size());
        }else {
            currentIndex = ((currentIndex - 1) % stockList.size());
            if(currentIndex < 0){
                currentIndex = stockList.size() - 1;
            }
        }

        // 切换股票时，tab只有第一次打开的时候才有效
        Map<String, String> pm = stockList.get(currentIndex).param;
        if (pm != null) {
            pm.remove("tab");
            pm.remove("ai");
        }

        // Rebuilds the pager around the new entry and refreshes the header and the bottom bar.
        showPage(currentIndex);
    }

    /**
     *
     * @param isBottomAdd true 底部添加按钮，false header右上角添加/删除按钮
     */
    private void onOptionalClick(View v, boolean isBottomAdd) {
        if (1 == optionalStatus) {//删除操作
            // For the bottom button, with no custom groups, a popup offers group editing or
            // deletion instead of deleting directly.
            if(isBottomAdd && !hasCustomGroup){
                if(groupPopup == null){
                    groupPopup = new StockPopupMenu(getContext());
                }
                groupPopup.showMenu(v, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showGroupEditDialog(stockCode);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionalHandler.deleteOptional(stockCode, "");
                    }
                });
            }else{
                optionalHandler.deleteOptional(stockCode, "");
            }
        } else if (0 == optionalStatus) {//添加操作
                optionalHandler.addOptional(stockCode);
        }
    }

    @Override
    public void addOptionalSuccess(Map<String, String> successMap) {
        updateStockStatus(true);
        mContext.reportClickEvent("jiaru_zixuan");
    }

    @Override
    public void deleteOptionalSuccess(Map<String, String> successMap) {
        updateStockStatus(false);
        mContext.reportClickEvent("shanchu_zixuan");
    }

    @Override
    public void optionAdded(boolean added) {
        // The header button is made visible once the optional state is known.
        optionalView.setVisibility(View.VISIBLE);
        updateStockStatus(added);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `pauseIndex` is only needed while the bar is active, but `destory` runs whenever the bar
        // was created.
        if (bottomLoaded) {
            bottomWrap.pauseIndex();
        }
        if (null != bottomWrap) {
            bottomWrap.destory();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back_stock_detail) {
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector only sees touches that no child view consumed, so flings over an empty area
        // switch stocks.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any exception thrown during dispatch is printed and the touch is reported as not
        // handled.
        boolean ret = false;
        try {
            ret = super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    protected boolean isNeedTransparentStatusBar() {
        return true;
    }

    @Override
    public View getTitleBar() {
        return titleBar;
    }

    @Override
    public void onGetStockInfo(final StockHeadInfoBean stockInfoBean) {
        updateStockHeader(stockInfoBean);
        if (null != bottomWrap) {
            bottomWrap.setTradeInfo(stockInfoBean.trade_info);
        }
    }

    @Override
    public void onGetStockDealInfo(StockDealInfo stockDealInfo) {
        String percent = "";

        if (!stockCode.equals(stockDealInfo.code)) {
            return;
        }

        if (stockDealInfo.price != StockDealInfo.defaultFloat) {
            singlePrice.setText(NumberUtils.formatNumberWith2Digits(stockDealInfo.price));
        }
        // Uses the raw float, for example "+1.5%" for 1.5 or "-2.3%" for -2.3; when the change is
        // missing, the gains text is cleared.
        if (stockDealInfo.p_change >= 0) {
            percent = "+" + stockDealInfo.p_change + "%";

            subContainer2.setBackgroundResource(R.drawable.bg_retangle_red);
        } else if (stockDealInfo.p_change != StockDealInfo.defaultFloat) {
            percent = stockDealInfo.p_change + "%";

            subContainer2.setBackgroundResource(R.drawable.bg_retangle_green);
        }
        singleGains.setText(percent);
        // With no change value, the block header keeps its previous text.
        if (stockDealInfo.p_change == StockDealInfo.defaultFloat) {
            return;
        }
        // 显示涨跌幅
        if (stockDealInfo.p_change > 0) {
            changePercentText = "+" + NumberUtils.formatNumberWith2Digits(stockDealInfo.p_change) + "%";
        } else if (stockDealInfo.p_change < 0) {
            changePercentText = NumberUtils.formatNumberWith2Digits(stockDealInfo.p_change) + "%";
        } else {
            changePercentText = "0.00%";
        }

        if (stockDealInfo.price != StockDealInfo.defaultFloat) {
            // Unlike the single-stock price, the block price uses two or three digits depending on
            // `isThreeDigit`.
            blockPrice.setText(NumberUtils.formatNumberWithDigits(stockDealInfo.price, stockDealInfo.isThreeDigit()));
        }

        setChangeBackground(blockChangeContainer, changePercentText);
        blockChange.setText(changePercentText);
    }

    @Override
    public void onChartVisibleChange(boolean visible) {
        if (visible) {
            subContainer2.setVisibility(View.VISIBLE);
            subContainer1.setVisibility(View.GONE);
            blockAlias.setVisibility(View.GONE);
            blockChangeContainer.setVisibility(View.VISIBLE);
        } else {
            subContainer2.setVisibility(View.GONE);
            subContainer1.setVisibility(View.VISIBLE);
            blockAlias.setVisibility(TextUtils.isEmpty(blockAlias.getText()) ? View.GONE : View.VISIBLE);
            blockChangeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPVUrl() {
        if (!TextUtils.isEmpty(stockCode)) {
            StockBase bean = new StockBase();
            bean.code = stockCode;
            if (!TextUtils.isEmpty(stockName)) {
                bean.name = stockName;
            }

            if (bean.isIndex()) {
                return "/zixuan/0/dapan/detail";
            }
            if (bean.isGN()) {
                return "/bankuai/detail_hangye";
            }
            if (bean.isStock()) {
                return "/zixuan/0/gegu/detail";
            }
            return "/zixuan/0/quanqiu_dapan/detail";
        }
        return super.getPVUrl();   
    }

    /**
     * Flings that are more vertical than horizontal are ignored; a horizontal fling faster than
     * 1000 pixels per second moves to the previous stock (rightward) or the next one (leftward).
     */
    private class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            if(Math.abs(velocityY) > Math.abs(velocityX)){
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            if (velocityX > 1000) { // 左向右滑动
                // A swipe event is reported here, and `switchStock` reports its own event as well.
                reportClickEvent("gpxq_cksyz_huadong");
                switchStock(false);
            } else if (velocityX < -1000) {
                reportClickEvent("gpxq_ckxyz_huadong");
                switchStock(true);
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    /**
     * 更新是否自选等相关配置
     * @param isOptional
     */
    public void updateStockStatus(boolean isOptional) {
        // Called from header data, add/delete callbacks and optional-change events, so every path
        // ends up with the same state.
        if (isOptional) {
            optionalStatus = 1;
        } else {
            optionalStatus = 0;
        }
        // Without the bottom bar, the top-right button toggles add/delete with a filled or empty
        // icon. With the bar, the add state moves to the bar, and the button opens a web page
        // instead.
        if (!bottomLoaded) {
            optionalView.setText("");
            if (isOptional) {
                optionalView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dingyue_pressed, 0, 0, 0);
            } else {
                optionalView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dingyue_normal, 0, 0, 0);
            }
            optionalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionalClick(v, false);
                }
            });
        } else {
            optionalView.setText("");
            optionalView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.top_teaching_icon, 0, 0, 0);
            bottomWrap.changeAddState(isOptional, hasCustomGroup);
            optionalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "https://api.stockapp.example/news/detail?atype=9&platform=dxw&res_type=html5&id=1062489";
                    ActivitySwitchCenter.switchToWeb(mContext, url);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bottomLoaded) {
            bottomWrap.resumeIndex();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bottomLoaded) {
            bottomWrap.pauseIndex();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != stockList && stockList.size() > 0) {
            outState.putString("KeySavedStockCode", stockList.get(currentIndex).code);
        }
    }

    @Subscribe
    public void zixuanAddAndDelete(ZiXuanAddAndDeleteEvent e) {
        if (e == null || e.getBean() == null || TextUtils.isEmpty(e.getBean().code)) {
            return;
        }
        ZiXuanChangeBean bean = e.getBean();
        if (!bean.code.equals(stockCode)) {
            return;
        }
        boolean isAdd = "1".equals(bean.status);
        updateStockStatus(isAdd);
    }
    @Subscribe
    public void onLandspace(LandscapeMode mode) {
        // Every subscriber gets the event, so only the activity whose current code and context
        // both match opens the landscape view with the full list and index.
        if (stockList.get(currentIndex).code.equals(mode.code) &&  this == mode.context) {
            ActivitySwitchCenter.switchToStockLandspace(stockList, currentIndex);
        }
    }

    @Override
    protected void setPara() {
        if (stockList == null || stockList.size() == 0) {
            return;
        }
        currentIndex = currentIndex % stockList.size();
        if (stockList == null || stockList.size() <= currentIndex) {
            return;
        }
        StockBase bean = stockList.get(currentIndex);
        if (bean == null || TextUtils.isEmpty(bean.getStockCode())) {
            return;
        }
        HashMap<String, String> paraMap = new HashMap<String, String>();
        MapUtils.addDataToMap("code", bean.getStockCode(), paraMap);
        MapUtils.addDataToMap("name", bean.getStockName(), paraMap);
        MapUtils.addDataToMap("eventId", bean.getEventId(), paraMap);
        MapUtils.addDataToMap("checked_tab", bean.getCheckedTab(), paraMap);
        MapUtils.addDataToMap("sub_id", bean.getSubID(), paraMap);
        MapUtils.addMapToMap(paraMap, bean.getParam());
        setStatisPara(paraMap);
    }
}
