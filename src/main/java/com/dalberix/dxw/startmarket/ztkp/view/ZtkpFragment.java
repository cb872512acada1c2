/*
 * Drives a market board screen: a header with a date label, summary cells, a flipping list of
 * short items, a mood indicator grid and a tab strip, above a sortable stock list held by
 * mNewCHLayout. Every request goes through requestData, which cancels any pending auto refresh,
 * merges its argument into the shared params map and asks the presenter for data. sendResultToView
 * parses the reply, and on code 10000 bindData fills each header section, passes the stock list to
 * mNewCHLayout, keeps the response's param map as the new params and schedules refreshRunnable.
 * Date picks, tab switches, pull-to-refresh, filter clicks, sort events and bus events all end in
 * requestData. buildContentView must run before any bind or request, since it creates the date
 * lists, finds the header views and creates the presenter.
 */
package com.dalberix.dxw.startmarket.ztkp.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.event.switchEvent.DaBanEvent;
import com.dalberix.dxw.base.event.ztkp.ZtkpparaEvent;
import com.dalberix.dxw.base.view.dialog.pickerdialog.FilterListPickerDialog;
import com.dalberix.dxw.base.view.newchlayout.EXCHLayoutDisclaimerFragment;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.common.AutoRefreshUtils;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.community.common.utils.TopicEnterManager;
import com.dalberix.dxw.startmarket.ztkp.adapter.MarketMoodIndicatorAdapter;
import com.dalberix.dxw.startmarket.ztkp.bean.BaopanBean;
import com.dalberix.dxw.startmarket.ztkp.bean.MarketMoodData;
import com.dalberix.dxw.startmarket.ztkp.bean.MarketMoodIndicatorItem;
import com.dalberix.dxw.startmarket.ztkp.bean.SumListBean;
import com.dalberix.dxw.startmarket.ztkp.bean.TabListBean;
import com.dalberix.dxw.startmarket.ztkp.bean.ZtkpBean;
import com.dalberix.dxw.startmarket.ztkp.contract.ZtkpContract;
import com.dalberix.dxw.startmarket.ztkp.presenter.ZtkpPresenter;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.commonkeysort.CommonKeySortActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TimeUtils;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ZtkpFragment extends EXCHLayoutDisclaimerFragment implements View.OnClickListener, ZtkpContract.IView {
    /**
     * Key that switchTab writes the selected tab's type under.
     */
    public static final String PARA_TYPE = "type";
    @BindView(R.id.ex_solid_top_view)
    ViewGroup vgSolidHeader;
    @BindView(R.id.ex_relative_float_view)
    RelativeLayout floatView;

    private RelativeLayout topicEnterLayout;
    private ImageView topicEnterBg;
    private TextView topicEnterTitle;
    private TextView topicEnterDesc;

    /**
     * dateList keeps the server's dates as sent; formattedDateList holds them with "-" separators
     * for the picker. Both stay null until initLists runs in buildContentView.
     */
    private List<String> dateList,formattedDateList;
    /**
     * Picked day with dashes removed; while empty, buildParamsWithDay adds no "day" key.
     */
    String selectedDay = "";
    /**
     * Server date with "-" separators, shown in dateBlock and preselected when the picker opens.
     */
    private String currentDate = "";
    private ZtkpContract.IPresenter presenter;
    private LinearLayout headLayout;
    private TextView dateBlock;
    private GridView moodGrid;
    private ViewGroup moodLayout;
    private TextView moodTitle;
    private TextView moodIcon;

    //报盘相关
    private RelativeLayout baopanLayout;
    private ViewFlipper baopanFlipper;
    /**
     * Shared by the auto refresh schedule and the delayed progress-dialog dismiss in bindData;
     * onExitFragment removes only refreshRunnable from it.
     */
    private Handler handler = new Handler();
    private TextView warnSubscribeText;
    /**
     * Stays false until setupBaopanViews first runs, so the first bindBaopan builds the flipper
     * even for an empty list.
     */
    private boolean baopanInited;

    //tab
    private TabLayout tabLayout;
    private List<Map<String, String>> dataList = new ArrayList<>();
    /**
     * Lets only the first showLoadingDialog call show the progress dialog, so later and automatic
     * reloads run without one.
     */
    private boolean loadingPending = true;
    /**
     * While true, the next tab switch goes unreported as a click. The server-selected tab has act
     * "1" and never reaches switchTab, so this starts false.
     */
    private boolean firstTabSelect = false;
    /**
     * Shared request parameters: tab switches and pushed events clear and refill them, filters and
     * arguments merge into them, and bindData replaces the whole map with the one that came back
     * with a response.
     */
    private Map<String, String> params = new HashMap<>(16);

    /**
     * Requests only while the UI is visible and in the foreground; a skipped run is not reposted
     * here, and the next schedule comes from bindData after a successful response.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if(isFragmentUIVisibleState() && isForeground()) {
                requestData(params);
            }
        }
    };

    /**
     * Views of one summary cell; bindSumItem shows layout1 and layout2 for items whose type is not
     * "1", and layout3 for type "1".
     */
    static class SumViewHolder {
        TextView titleText;
        TextView value1Text;
        ImageView icon;
        TextView value2Text;
        TextView percentText;
        LinearLayout layout1;
        LinearLayout layout2;
        LinearLayout layout3;

        public SumViewHolder(View root) {
            titleText = root.findViewById(R.id.txt_title);
            value1Text = root.findViewById(R.id.txt_n1);
            icon = root.findViewById( R.id.img_c);
            value2Text = root.findViewById( R.id.txt_n2);
            percentText = root.findViewById( R.id.txt_percent);
            layout1 = root.findViewById(R.id.ll1);
            layout2 = root.findViewById(R.id.ll2);
            layout3 = root.findViewById(R.id.ll3);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * A null result is dropped without any message; a non-success result shows its msg as a toast
     * and binds nothing.
     */
    private void handleResult(ResBean<ZtkpBean> resBean, Map<String, String> param) {
        if (resBean != null) {
            if (resBean.isSuccess()) {
                bindData(resBean.getData(), param);
            } else {
                showBlankToast(resBean.getMsg());
            }
        }
    }

    /**
     * Binds the header sections first, then the tabs and the stock list; a null body leaves the
     * screen as it was and schedules no auto refresh.
     */
    private void bindData(ZtkpBean resBean, Map<String, String> param) {
        if (resBean != null) {
            bindDateList(resBean.dateList, resBean.date);
            bindSumList(resBean.sumList);
            bindBaopan(resBean.baopan, resBean.baopan_param);
            bindMarketMood(resBean.mood_list);
            bindTabsAndStocks(resBean, param);

            // The progress dialog is closed half a second after binding, not at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                }
            }, 500);

            // Makes the last successful query the base that refreshRunnable and later merges
            // reuse; a null map becomes an empty one so getParams callers never see null.
            params = param;
            if(params == null) {
                params = new HashMap<>(16);
            }
            AutoRefreshUtils.postRequest(mContext, handler, refreshRunnable);
        }
    }

    /**
     * The date label is always shown, but the stored lists and the click listener are replaced
     * only for a non-empty list, so until one arrives the label opens no picker. A date that fails
     * to format is skipped, so formattedDateList can end up shorter than dateList.
     */
    private void bindDateList(List<String> dateList, String date) {
        dateBlock.setVisibility(View.VISIBLE);
        currentDate = TimeUtils.formatDateWithSplit(date, "-");
        dateBlock.setText(currentDate);
        if(dateList != null && dateList.size() > 0) {
            this.dateList.clear();
            formattedDateList.clear();
            this.dateList.addAll(dateList);
            for(int i=0;i<this.dateList.size();i++) {
                try {
                    formattedDateList.add(TimeUtils.formatDateWithSplit(this.dateList.get(i), "-"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dateBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker();
                }
            });
        }
    }

    /**
     * Rebuilds every summary cell on each non-empty bind; a null or empty list keeps the cells
     * already shown.
     */
    private void bindSumList(List<SumListBean> sumList) {
        if (sumList != null && sumList.size() > 0) {
            headLayout.removeAllViews();
            for (int i = 0; i < sumList.size(); i++) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_recycler_view_ztkp_sum, null, false);
                SumViewHolder holder = new SumViewHolder(v);
                bindSumItem(holder, sumList.get(i));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // With wrap-content width, weight 1 hands the spare row width out equally among
                // the cells.
                lp.weight = 1;
                headLayout.addView(v, lp);
            }
        }
    }

    /**
     * A null mood block hides the section; otherwise the title, the help dialog on the icon and
     * the grid items are refreshed.
     */
    private void bindMarketMood(final MarketMoodData data) {
        if(data == null) {
            moodLayout.setVisibility(View.GONE);
            return;
        }
        moodLayout.setVisibility(View.VISIBLE);
        moodTitle.setText(data.title);
        moodIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showTipsDialog(getContext(), "提示", data.help);
            }
        });

        // The adapter and its item click listener are created only on the first bind; later binds
        // just swap the adapter's list.
        if(moodGrid.getAdapter() == null) {
            BaseHolderAdapter<MarketMoodIndicatorItem, ?> adapter = new MarketMoodIndicatorAdapter(getContext(), data.list);
            adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<MarketMoodIndicatorItem>() {
                @Override
                public void onItemClick(View view, int position, MarketMoodIndicatorItem data) {
                    ActivitySwitchCenter.switchByParam(data.param);
                }
            });
            moodGrid.setAdapter(adapter);
        } else {
            ((MarketMoodIndicatorAdapter)moodGrid.getAdapter()).refreshListData(data.list);
        }
    }

    private void bindTabsAndStocks(ZtkpBean resBean, Map<String, String> param) {
        bindTabs(resBean.tabList);
        bindStocks(resBean.stockList, param);
    }

    /**
     * The stock list goes straight to the list layout, which redraws from it.
     */
    private void bindStocks(StockListChLayoutBean stockList, Map<String, String> param) {
        mNewCHLayout.notifyDataChange(stockList);
    }

    @Override
    protected View setFooterView() {
        return null;
    }

    @Override
    protected View setHeaderView() {
        LinearLayout layout = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.layout_header_frag_ztkp, null);
        return layout;
    }

    /** 初始化临时列表 */
    private void initLists() {
        dateList = new ArrayList<>();
        formattedDateList = new ArrayList<>();
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        // Arguments are merged into params here, so initViewData's first request carries them.
        Map<String, String> param = MapUtils.getMapFromBundle(getArguments());
        if (param != null) {
            params.putAll(param);
        }
        // Load more stays off, which matches the empty onLoadMore; pull-to-refresh calls
        // onRefresh.
        mNewCHLayout.setPullLoadEnable(false);
        mNewCHLayout.setPullRefreshEnable(true);
        mNewCHLayout.setShowFloatHeader(true);
        mNewCHLayout.setHeaderSortListener(new HeaderFilterClick() {
            @Override
            public void headerFilterClick(String filterId) {
                // The fragment's toString is sent as a tag so commonHeadSort reacts only to sort
                // results started from this fragment.
                CommonKeySortActivity.actionStartWithPageId(mContext, filterId, ZtkpFragment.this.toString());
            }
        });
        // Posts the argument map as it was read, which may be null.
        BusProvider.getInstance().post(new ZtkpparaEvent(param));
        initLists();
        findHeadViews(view);
        findBaopanViews(view);
        findMoodViews(view);
        initTabLayout(view);
        // Created last; a request made before this line would hit a null presenter and throw
        // NullPointerException.
        presenter = new ZtkpPresenter(this);
    }

    @Subscribe
    public void commonHeadSort(CommonKeySortEvent event) {
        // Compares tags to ignore sort events meant for other screens.
        if(this.toString().equals(event.getTag())) {
            AutoRefreshUtils.postRequest(mContext, handler, refreshRunnable, true, true);
            LogUtils.i("ZtkpFragment", "CommonKeySortEvent receive");
        }
    }

    @Override
    public void sendResultToView(ResponseBody responseBody, Map<String, String> param, int request_flag) {
        if (mNewCHLayout != null) {
            mNewCHLayout.stopRefreshAndLoadMore();
        }
        try {
            String res = responseBody.string();
            JSONObject json = new JSONObject(res);
            int code = json.getInt("code");
            String msg = json.getString("msg");
            // 10000 is the only code treated as success; any other code shows the server's msg and
            // binds nothing.
            if (10000 == code) {
                Gson gson = new Gson();
                ResBean<ZtkpBean> result = gson.fromJson(res, new TypeToken<ResBean<ZtkpBean>>() {
                }.getType());
                handleResult(result, param);
            } else {
                showBlankToast(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static ZtkpFragment newInstance(Bundle bundle) {
        ZtkpFragment dzhFragment = new ZtkpFragment();
        // With a null bundle no arguments are set, and buildContentView reads getArguments as
        // null.
        if (bundle != null) {
            dzhFragment.setArguments(bundle);
        }
        return dzhFragment;
    }

    private void showDatePicker() {
        // The picker lists formattedDateList and preselects currentDate. An empty pick is ignored;
        // otherwise the dashes are stripped so the day goes back to the unseparated form and a new
        // request is made.
        FilterListPickerDialog dialog = new FilterListPickerDialog.Builder(mContext, new FilterListPickerDialog.OnDatePickedListener() {
            @Override
            public void onDataPickCompleted(String date) {
                if(!TextUtils.isEmpty(date)) {
                    mContext.reportClickEvent("xuanze_riqi");
                    selectedDay = date.replace("-", "");
                    requestDataWithDay();
                }
            }
        }).setData((ArrayList)formattedDateList).selectItem(currentDate).build();
        dialog.showDialog(this.mContext);
    }

    /**
     * A null item leaves the cell as inflated. Items with any type other than "1" show two values
     * with a separator icon; type "1" items show only the title and a percentage.
     */
    private void bindSumItem(SumViewHolder holder, SumListBean item) {
        if (null != item) {
            // type 不为 1：显示 ll1、ll2
            if (!"1".equals(item.type)) {
                holder.layout1.setVisibility(View.VISIBLE);
                holder.layout2.setVisibility(View.VISIBLE);
                holder.layout3.setVisibility(View.GONE);

                holder.titleText.setText(item.t);
                holder.value1Text.setText(item.n1);
                holder.value2Text.setText(item.n2);
                // Only "%" and "/" set an icon; any other value keeps the image from the inflated
                // layout.
                if ("%".equals(item.c)) {
                    holder.icon.setImageResource(R.drawable.ic_harden_dish_percent);
                } else if ("/".equals(item.c)) {
                    holder.icon.setImageResource(R.drawable.ic_harden_dish_slash);
                }

                // 颜色：标题含 string_dt 时为绿，其他红
                if(!TextUtils.isEmpty(item.t)) {
                    if(item.t.contains(mContext.getString(R.string.string_dt))) {
                        holder.titleText.setTextColor(ContextCompat.getColor(mContext, R.color.font_green));
                        holder.value1Text.setTextColor(ContextCompat.getColor(mContext, R.color.font_green));
                    } else {
                        holder.titleText.setTextColor(ContextCompat.getColor(mContext, R.color.font_red));
                        holder.value1Text.setTextColor(ContextCompat.getColor(mContext, R.color.font_red));
                    }
                }
            }
            // type 为 1：显示 ll3
            else {
                holder.layout1.setVisibility(View.GONE);
                holder.layout2.setVisibility(View.GONE);
                holder.layout3.setVisibility(View.VISIBLE);

                holder.titleText.setText(item.t);
                if(!TextUtils.isEmpty(item.p)) {
                    // 负数显示为绿色 反之为红色
                    if(item.p.startsWith("-")) {
                        holder.percentText.setText(item.p);
                        holder.percentText.setTextColor(ContextCompat.getColor(mContext, R.color.font_green));
                    } else {
                        holder.percentText.setText(item.p);
                        holder.percentText.setTextColor(ContextCompat.getColor(mContext, R.color.font_red));
                    }
                }
            }
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.ex_relative_chlayout;
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    @Override
    public String getPVUrl() {
        return "/kp/1_tab";
    }

    /**
     * Recreates params if it is null, so callers may always write into the returned map.
     */
    private Map<String, String> getParams() {
        if (null == params) {
            params = new HashMap<>(16);
        }
        return params;
    }

    @Override
    protected void initViewData() {
        requestData(params);
    }

    /**
     * Writes "day" into the shared map itself, so a picked day stays in params; switchTab clears
     * params and this adds the day back, which keeps the day across tab switches.
     */
    private Map<String, String> buildParamsWithDay() {
        Map<String, String> params = getParams();
        if(!TextUtils.isEmpty(selectedDay)) {
            params.put("day", selectedDay);
        }
        return params;
    }

    private void findBaopanViews(View view) {
        baopanLayout = (RelativeLayout) view.findViewById(R.id.layout_baopan);
        baopanFlipper = (ViewFlipper) view.findViewById(R.id.vf_baopan);
        warnSubscribeText = (TextView) view.findViewById(R.id.tv_warn_subscribe);
        // The date label is found here too, beside the flipper views.
        dateBlock = (TextView) view.findViewById(R.id.tv_date_block);
    }

    /**
     * The flipper gets one child per item. It is built on the first bind, and again when a later
     * non-empty list has another size.
     */
    private void setupBaopanViews(List<BaopanBean> baopan) {
        // Old children are always removed; an empty or null list leaves the flipper with no
        // children but still marks it built. Each child is tagged with its index.
        baopanFlipper.removeAllViews();
        if (baopan != null && baopan.size() > 0) {
            for (int i = 0; i < baopan.size(); i++) {
                MyBaoPanView baopanView = new MyBaoPanView(mContext);
                baopanView.setTag(i);
                baopanFlipper.addView(baopanView);
            }
        }
        baopanInited = true;
    }

    private void findHeadViews(View view) {
        headLayout = (LinearLayout) view.findViewById(R.id.ll_head_ztkp);
    }

    private void findMoodViews(View view) {
        moodLayout = (ViewGroup) view.findViewById(R.id.vg_market_mood);
        moodTitle = (TextView) view.findViewById(R.id.tv_mood_title);
        moodIcon = (TextView) view.findViewById(R.id.tv_mood_icon);
        moodGrid = (GridView) view.findViewById(R.id.gv_mood);
    }

    /**
     * Selected tab titles turn bold and unselected ones plain. Only a tab whose bean has act other
     * than "1" triggers switchTab; any exception, such as a tag of another type, is printed and
     * the selection stays.
     */
    private void initTabLayout(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Reaches into the tab strip: child 0 of the TabLayout is the strip, its child at
                // the tab's position is the tab view, and that view's child 1 is taken as the
                // title text.
                ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
                LinearLayout at = (LinearLayout) vg.getChildAt(tab.getPosition());
                TextView t = (TextView) at.getChildAt(1);
                t.getPaint().setFakeBoldText(true);

                try {
                    final TabListBean tabItem = (TabListBean) tab.getTag();
                    if (null != tabItem) {
                        boolean isActivateTab = TextUtils.equals(tabItem.act, "1");
                        // act 为 1 的 tab 不请求数据
                        if (!isActivateTab) {
                            switchTab(tabItem);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
                LinearLayout at = (LinearLayout) vg.getChildAt(tab.getPosition());
                TextView t = (TextView) at.getChildAt(1);
                t.getPaint().setFakeBoldText(false);
            }
        });
    }

    /**
     * Tabs are rebuilt only for a non-empty list, and null entries are skipped. Each tab carries
     * its bean as tag, and the bean with act "1" is selected as it is added.
     */
    private void bindTabs(List<TabListBean> tabs) {
        if (tabs != null && tabs.size() > 0) {
            tabLayout.removeAllTabs();
            for (int i = 0; i < tabs.size(); i++) {
                if (null != tabs.get(i)) {
                    TabLayout.Tab newTab = tabLayout.newTab();
                    newTab.setText(tabs.get(i).t);
                    newTab.setTag(tabs.get(i));
                    tabLayout.addTab(newTab, TextUtils.equals(tabs.get(i).act, "1"));
                }
            }
        }
    }

    /**
     * Runs only for a user-chosen tab, since the server-marked tab is filtered out in
     * onTabSelected.
     */
    private void switchTab(final TabListBean tabItem) {
        if (null == tabItem) {
            return;
        }

        params = getParams();
        // Clearing drops earlier filter and argument keys, so the new request carries only type,
        // the day if one is set, and the quanzi_record value that requestData adds.
        params.clear();
        params.put(PARA_TYPE, tabItem.type);
        requestDataWithDay();
        // A switch made while the flag is set is not reported as a click.
        if (firstTabSelect) {
            firstTabSelect = false;
        } else {
            mContext.reportClickEvent("tab_" + tabItem.t);
        }
    }

    /**
     * Removing refreshRunnable first keeps an earlier scheduled refresh from firing on top of this
     * request. When param is params itself, the merge adds nothing new. The bus event gets the
     * incoming param, not the merged map, and the presenter is always called with flag 0.
     */
    private void requestData(Map<String, String> param) {
        handler.removeCallbacks(refreshRunnable);
        Map<String, String> map = getParams();
        MapUtils.addMapToMap(map, param);
        BusProvider.getInstance().post(new ZtkpparaEvent(param));
        // Adds the community time from TopicEnterManager to every request.
        map.put("quanzi_record", TopicEnterManager.getCommunityTime(mContext));
        presenter.getDataFromNet(map, 0);
    }

    private void requestDataWithDay() {
        Map<String, String> map = buildParamsWithDay();
        if(map != null) {
            requestData(map);
        }
    }

    /**
     * Replaces every current parameter with the event's map, with no day added, then requests at
     * once.
     */
    @Subscribe
    public void onPushSwitchTab(DaBanEvent event) {
        if(event != null && event.getPara() != null) {
            params = getParams();
            params.clear();
            params.putAll(event.getPara());
            requestData(params);
        }
    }

    protected void setFloatView(RelativeLayout floatView) {
        // The entry view is built only once, anchored bottom right 150dp above the bottom edge at
        // 71.5 by 39 dp, and starts hidden; later calls do nothing.
        if (topicEnterLayout == null) {
            topicEnterLayout = (RelativeLayout) mContext.getLayoutInflater().inflate(R.layout.topic_enter_layout, null);
            // This local params hides the field of the same name, so the shared request map is not
            // touched.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(mContext, 71.5f), ScreenUtils.dip2px(mContext, 39f));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = ScreenUtils.dip2px(mContext, 150f);
            floatView.addView(topicEnterLayout, params);
            topicEnterLayout.setVisibility(View.GONE);
            topicEnterBg = (ImageView) findViewById(R.id.iv_quanzi_bg);
            topicEnterTitle = (TextView) findViewById(R.id.topic_enter_title);
            topicEnterDesc = (TextView) findViewById(R.id.topic_enter_desc);
        }
    }

    /**
     * The flipper is rebuilt when a non-empty list's size differs from its child count.
     */
    private void bindBaopan(List<BaopanBean> baopan, final TextParam baopan_param) {
        // The first call always builds the flipper. Later it is rebuilt only when a non-empty
        // list's size differs; for example, 3 children and a list of 5 give a rebuild with 5,
        // while an empty list keeps the old children and hides the section.
        if (!baopanInited || (baopan != null && baopan.size() > 0 && baopan.size() != baopanFlipper.getChildCount())) {
            setupBaopanViews(baopan);
        }

        // The text and the whole flipper share one click listener; with a null baopan_param the
        // previous listener and text stay.
        if (null != baopan_param) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.reportClickEvent("ztkp_bp_gd");
                    ActivitySwitchCenter.switchByParam(baopan_param.param);
                }
            };
            warnSubscribeText.setText(baopan_param.text);
            warnSubscribeText.setOnClickListener(listener);
            baopanFlipper.setOnClickListener(listener);
        }

        if (baopan != null && baopan.size() > 0) {
            baopanLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < baopan.size(); i++) {
                BaopanBean item = baopan.get(i);
                // Children are filled by index; a null item leaves that child's earlier title and
                // time.
                if (item != null && baopanFlipper != null && baopanFlipper.getChildCount() > i) {
                    if (null != baopanFlipper.getChildAt(i)) {
                        MyBaoPanView baopanView = (MyBaoPanView) baopanFlipper.getChildAt(i);
                        baopanView.getTxtBaopanTitle().setText(item.title);
                        baopanView.getTxtBaopanTime().setText(item.time);
                    }
                }
            }
        } else {
            baopanLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        requestDataWithDay();
    }

    @Override
    public void onItemClick(List<List<ListBean>> lists, int position) {
        ActivitySwitchCenter.switchToStockDetail(lists, position);
    }

    @Override
    public void showErrorMsg(String msg) {
        if (mNewCHLayout != null) {
            mNewCHLayout.stopRefreshAndLoadMore();
        }
        showToast(msg);
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        // Stops a scheduled auto refresh once the fragment is exited.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void showLoadingDialog() {
        if(loadingPending) {
            loadingPending = false;
            showProgressDialog(true);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> paramsMap) {
        super.refreshExistedFragment(paramsMap);
        if (paramsMap != null) {
            params.putAll(paramsMap);
        }
        requestData(params);
    }

    @Override
    public void onFilterClick(String id, Map<String, String> filterParam) {
        Map<String, String> map = getParams();
        map.putAll(filterParam);
        requestData(map);
    }

    @Override
    public void manualRefresh(Map<String, String> para) {
        super.manualRefresh(para);
        // Scrolls the list back to its top before starting the list's automatic refresh.
        mNewCHLayout.getListView().setSelection(0);
        mNewCHLayout.getListView().setScrollY(0);
        mNewCHLayout.getListView().autoRefresh();
    }

    protected void hideSolideHeader() {
        vgSolidHeader.setVisibility(View.GONE);
    }
}
