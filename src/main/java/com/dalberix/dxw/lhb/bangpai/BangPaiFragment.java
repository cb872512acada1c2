/*
 * Shows the data for one filter tab. It reads its tag and position from the arguments, builds its
 * views, and requests data either at once, if visible, or the first time it is shown. A response
 * fills three grid sections and a paged, sortable list of yyb entries. pageNo, sortKey and
 * sortOrder are shared by the scroll listener, the sort listener and requestData. Refresh and sort
 * reset to page 1, load-more moves forward one page, and a failed or cancelled request moves back
 * one page.
 */
package com.dalberix.dxw.lhb.bangpai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.adapter.CAdapter;
import com.dalberix.dxw.base.adapter.CAdapterAdapter;
import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.iSorted;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleSortView;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.lhb.bangpai.adapter.CleanBuyAdapter;
import com.dalberix.dxw.lhb.bangpai.adapter.HisOperaAdapter;
import com.dalberix.dxw.lhb.bangpai.adapter.ZhongCangAdapter;
import com.dalberix.dxw.lhb.bangpai.bean.BPBuy;
import com.dalberix.dxw.lhb.bangpai.bean.BPBuyItem;
import com.dalberix.dxw.lhb.bangpai.bean.BangPaiInfo;
import com.dalberix.dxw.lhb.salesdepartdetails.SalesDepartDetailActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BangPaiFragment extends BaseFragment {
    private String bangPaiTag = "";// 榜派标签
    /**
     * Position string from the activity, used only in the PV url; it is forced back to "0" when
     * the argument is missing or empty.
     */
    private String pagePos = "0";
    public final static String bp_frg_args = "BP_FRG_ARGS";
    public final static String bp_frg_pos = "BP_FRG_POS";
    private XScrollView scrollView;
    /**
     * Page numbers start at 1. renderYyb clears the list on page 1 and appends on later pages.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private TitleSortView sortTitle;
    private iSorted sortListener = null;
    /**
     * Stays empty until the user picks a column in sortTitle; it is sent with every request from
     * then on.
     */
    private String sortKey = "";
    private String sortOrder = "";
    //最近买入相关
    private LinearLayout cleanBuyLayout;
    private TextView cleanBuyTitle, cleanBuySubTitle, cleanBuyEmptyText;
    private GridView cleanBuyGrid;
    private CleanBuyAdapter cleanBuyAdapter;
    //中仓相关
    private LinearLayout zhongCangLayout;
    private TextView zhongCangTitle, zhongCangEmptyText;
    private GridView zhongCangGrid;
    private ZhongCangAdapter zhongCangAdapter;
    //历史操作相关
    private LinearLayout hisOperaLayout;
    private TextView hisOperaTitle, hisOperaEmptyText;
    private GridView hisOperaGrid;
    private HisOperaAdapter hisOperaAdapter;
    //营业部相关
    private LinearLayout yybLayout;
    private TextView yybTitle;
    private LinearLayout yybListLayout;
    private ListView yybListView;
    private TextView yybEmptyText;
    private List<ParamDataComplexBean<V12IcBean>> yybItems = new ArrayList<>();//营业部列表
    private CAdapter yybAdapter = null;
    /**
     * Together with dataLoaded, this makes hiddenChange request only after the views exist and
     * only until the first successful response; dataLoaded is never reset.
     */
    private boolean contentBuilt = false;
    private boolean dataLoaded = false;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_bangpai;
    }

    @Override
    public String getPVUrl() {
        // For example, pagePos "2" gives "/sy/bpdq/2".
        return "/sy/bpdq/" + pagePos;
    }

    @Override
    protected void initViewData() {

    }

    /**
     * The first call creates the adapter and a click listener that holds this list; later calls
     * only refresh it. renderYyb always passes the same yybItems instance, so the listener reads
     * the entries that are on screen. A tap opens SalesDepartDetailActivity only when the entry's
     * para map is non-empty, and that map is converted into the Bundle.
     */
    private void bindYybAdapter(final List<ParamDataComplexBean<V12IcBean>> yybList) {
        if (yybList == null && yybList.size() <= 0) {
            return;
        }
        if (yybAdapter == null) {
            yybAdapter = CAdapterAdapter.getAdapter(getContext(), yybList, true, false);
            yybListView.setAdapter(yybAdapter);
            yybListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (yybList.get(position).para != null && yybList.get(position).para.size() > 0) {
                        HashMap<String, String> paramsMap = yybList.get(position).para;
                        activitySwitchWithBundle(SalesDepartDetailActivity.class, MapUtils.transMapToBundle(paramsMap));
                    }
                }
            });
        } else {
            yybAdapter.refreshListView(yybList);
        }
    }

    /**
     * The Bundle comes from the pager adapter and is read back in buildContentView.
     */
    public static BangPaiFragment newInstance(Bundle bundle) {
        BangPaiFragment bangPaiFragment = new BangPaiFragment();
        bangPaiFragment.setArguments(bundle);
        return bangPaiFragment;
    }

    /**
     * Nothing is sent when the tag is empty, so no callback fires and the scroll view stays
     * hidden.
     */
    private void requestData() {
        ResCallback resCallback = new ResCallback(mContext, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int callSource, ResBean resB) {
                // The scroll view is only made visible for a non-null payload. dataLoaded is set
                // even when the payload is null.
                dataLoaded = true;
                XViewUtils.XScrollviewStop(scrollView);
                BangPaiInfo bangPaiInfo = (BangPaiInfo) resB.getData();
                if (bangPaiInfo != null) {
                    renderCleanBuy(bangPaiInfo.bp_buy);
                    renderZhongCang(bangPaiInfo.bp_zhongcang);
                    renderHisOpera(bangPaiInfo.bp_history);
                    yybTitle.setText(bangPaiInfo.headText);
                    // The sort header is rebuilt with every response and keeps the same
                    // sortListener.
                    sortTitle.setAdapterData(bangPaiInfo.headList, sortListener);
                    renderYyb(bangPaiInfo);
                    scrollView.setVisibility(View.VISIBLE);
                }
            }
        });
        resCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int callSource, String errorCode, Object errorMsg, String errorType, String message, Throwable t) {
                showBlankToast(errorCode);
                XViewUtils.XScrollviewStop(scrollView);
                // onLoadMore raises pageNo before the request, so a failure takes it back; for
                // example, a failed page 3 returns to 2 and the next load-more asks for 3 again.
                // The guard keeps it at 1 or above.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
        resCallback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int callSource) {
                // A cancel rolls back in the same way as a failure, but shows no toast.
                XViewUtils.XScrollviewStop(scrollView);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
        if (!TextUtils.isEmpty(bangPaiTag)) {
            MainServerBusiness.reqBangPaiData(pageNo, pageSize, bangPaiTag, sortKey, sortOrder, mContext, resCallback);
        }
    }

    /**
     * scrollView滑动监听
     */
    private XScrollView.IXScrollViewListener scrollListener = new XScrollView.IXScrollViewListener() {
        @Override
        public void onRefresh() {
            // Going back to page 1 makes renderYyb replace the list instead of appending to it.
            pageNo = 1;
            requestData();
        }

        @Override
        public void onLoadMore() {
            pageNo++;
            requestData();
        }
    };

    @Override
    protected void buildContentView(View v, Bundle savedInstanceState) {
        // When the tag is empty, the method returns before any view is set up and contentBuilt
        // stays false, so hiddenChange never requests either.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bangPaiTag = bundle.getString(bp_frg_args);
            pagePos = bundle.getString(bp_frg_pos);
        }
        if (TextUtils.isEmpty(bangPaiTag)) {
            showBlankToast("参数错误");
            return;
        }
        if (TextUtils.isEmpty(pagePos)) {
            pagePos = "0";
        }
        initScrollView(v);
        initCleanBuyViews(v);
        initZhongCangViews(v);
        initHisOperaViews(v);
        initYybViews(v);
        contentBuilt = true;
        // If the fragment is not yet visible, the first request is left to hiddenChange.
        if (isVisiable) {
            requestData();
        }
    }

    @Override
    protected void hiddenChange(boolean hidden) {
        super.hiddenChange(hidden);
        if (!hidden && contentBuilt && !dataLoaded) {
            requestData();
        }
    }

    private void initCleanBuyViews(View v) {
        cleanBuyLayout = (LinearLayout) v.findViewById(R.id.layout_clean_buy);
        cleanBuyTitle = (TextView) v.findViewById(R.id.title_bp_clean_buy);
        cleanBuySubTitle = (TextView) v.findViewById(R.id.subTitle_bp_clean_buy);
        cleanBuyGrid = (GridView) v.findViewById(R.id.gv_bp_clean_buy);
        cleanBuyGrid.setFocusable(false);
        cleanBuyEmptyText = (TextView) v.findViewById(R.id.txt_default_bp_cb);
        cleanBuyEmptyText.setVisibility(View.GONE);
    }

    /**
     * A null section leaves its views as they were. A non-empty null_text is the server's
     * empty-state message and is shown in place of the grid; otherwise the grid is filled from the
     * list.
     */
    private void renderCleanBuy(BPBuy cleanBuyBean) {
        if (cleanBuyBean == null) {
            return;
        }
        cleanBuyTitle.setText(cleanBuyBean.title);
        cleanBuySubTitle.setText(cleanBuyBean.date);
        if (!TextUtils.isEmpty(cleanBuyBean.null_text)) {
            cleanBuyEmptyText.setVisibility(View.VISIBLE);
            cleanBuyGrid.setVisibility(View.GONE);
            cleanBuyEmptyText.setText(cleanBuyBean.null_text);
        } else {
            cleanBuyEmptyText.setVisibility(View.GONE);
            cleanBuyGrid.setVisibility(View.VISIBLE);
            renderCleanBuyList(cleanBuyBean.list);
        }
    }

    /**
     * The adapter is created once and refreshed after that. An empty or null list falls back to
     * the default text and hides the grid.
     */
    private void renderCleanBuyList(final List<BPBuyItem> listData) {
        if (listData != null && listData.size() > 0) {
            if (cleanBuyAdapter == null) {
                cleanBuyAdapter = new CleanBuyAdapter(mContext, listData);
                cleanBuyGrid.setAdapter(cleanBuyAdapter);
            } else {
                cleanBuyAdapter.refreshListView(listData);
            }
        } else {
            cleanBuyEmptyText.setVisibility(View.VISIBLE);
            cleanBuyGrid.setVisibility(View.GONE);
            cleanBuyEmptyText.setText(R.string.txt_default);
        }
    }

    private void initZhongCangViews(View v) {
        zhongCangLayout = (LinearLayout) v.findViewById(R.id.layout_zc);
        zhongCangTitle = (TextView) v.findViewById(R.id.title_bp_zc);
        zhongCangGrid = (GridView) v.findViewById(R.id.gv_bp_zc);
        zhongCangGrid.setFocusable(false);
        zhongCangEmptyText = (TextView) v.findViewById(R.id.txt_default_bp_zc);
        zhongCangEmptyText.setVisibility(View.GONE);
    }

    /**
     * Same rules as renderCleanBuy, but there is no subtitle.
     */
    private void renderZhongCang(BPBuy zhongCangBean) {
        if (zhongCangBean == null) {
            return;
        }
        zhongCangTitle.setText(zhongCangBean.title);
        if (!TextUtils.isEmpty(zhongCangBean.null_text)) {
            zhongCangEmptyText.setVisibility(View.VISIBLE);
            zhongCangGrid.setVisibility(View.GONE);
            zhongCangEmptyText.setText(zhongCangBean.null_text);
        } else {
            zhongCangEmptyText.setVisibility(View.GONE);
            zhongCangGrid.setVisibility(View.VISIBLE);
            renderZhongCangList(zhongCangBean.list);
        }
    }

    /**
     * Same adapter reuse and empty-list fallback as renderCleanBuyList.
     */
    private void renderZhongCangList(List<BPBuyItem> listData) {
        if (listData != null && listData.size() > 0) {
            if (zhongCangAdapter == null) {
                zhongCangAdapter = new ZhongCangAdapter(mContext, listData);
                zhongCangGrid.setAdapter(zhongCangAdapter);
            } else {
                zhongCangAdapter.refreshListView(listData);
            }
        } else {
            zhongCangEmptyText.setVisibility(View.VISIBLE);
            zhongCangGrid.setVisibility(View.GONE);
            zhongCangEmptyText.setText(R.string.txt_default);
        }
    }

    /**
     * Pull-to-refresh and pull-to-load are both on, but auto-load is off, so loading more needs a
     * pull. The view stays GONE until the first non-null response.
     */
    private void initScrollView(View v) {
        scrollView = (XScrollView) v.findViewById(R.id.xsview_bangpai_frag);
        scrollView.setPullLoadEnable(true);
        scrollView.setPullRefreshEnable(true);
        scrollView.setAutoLoadEnable(false);
        LinearLayout contentLayout = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.layout_frag_bagnpai, null);
        scrollView.setContentView(contentLayout);
        scrollView.setIXScrollViewListener(scrollListener);
        scrollView.setVisibility(View.GONE);
        scrollView.setTxtStatus(1);
        scrollView.setFooterBgColor(mContext.getResources().getColor(R.color.white_bg));
    }

    private void initHisOperaViews(View v) {
        hisOperaLayout = (LinearLayout) v.findViewById(R.id.layout_his_opera);
        hisOperaTitle = (TextView) v.findViewById(R.id.title_bp_his_opera);
        hisOperaGrid = (GridView) v.findViewById(R.id.gv_bp_his_opera);
        hisOperaGrid.setFocusable(false);
        hisOperaEmptyText = (TextView) v.findViewById(R.id.txt_default_bp_his_opera);
        hisOperaEmptyText.setVisibility(View.GONE);
    }

    /**
     * Same rules as renderCleanBuy, but there is no subtitle.
     */
    private void renderHisOpera(BPBuy hisOpeBuy) {
        if (hisOpeBuy == null) {
            return;
        }
        hisOperaTitle.setText(hisOpeBuy.title);
        if (!TextUtils.isEmpty(hisOpeBuy.null_text)) {
            hisOperaEmptyText.setVisibility(View.VISIBLE);
            hisOperaGrid.setVisibility(View.GONE);
            hisOperaEmptyText.setText(hisOpeBuy.null_text);
        } else {
            hisOperaEmptyText.setVisibility(View.GONE);
            hisOperaGrid.setVisibility(View.VISIBLE);
            renderHisOperaList(hisOpeBuy.list);
        }
    }

    /**
     * Same adapter reuse and empty-list fallback as renderCleanBuyList.
     */
    private void renderHisOperaList(List<BPBuyItem> listData) {
        if (listData != null && listData.size() > 0) {
            if (hisOperaAdapter == null) {
                hisOperaAdapter = new HisOperaAdapter(mContext, listData);
                hisOperaGrid.setAdapter(hisOperaAdapter);
            } else {
                hisOperaAdapter.refreshListView(listData);
            }
        } else {
            hisOperaEmptyText.setVisibility(View.VISIBLE);
            hisOperaGrid.setVisibility(View.GONE);
            hisOperaEmptyText.setText(R.string.txt_default);
        }
    }

    private void initYybViews(View v) {
        yybLayout = (LinearLayout) v.findViewById(R.id.layout_bp_yyb);
        yybTitle = (TextView) v.findViewById(R.id.title_bp_yyb);
        yybListLayout = (LinearLayout) v.findViewById(R.id.layout_bp_yyb_list);
        sortTitle = (TitleSortView) v.findViewById(R.id.sort_title_bp);
        yybListView = (ListView) v.findViewById(R.id.lv_yyb_bp);
        yybListView.setFocusable(false);
        yybEmptyText = (TextView) v.findViewById(R.id.txt_default_bp_yyb_list);
        // A sort change stores the chosen key and order, then reloads from page 1.
        sortListener = new iSorted() {
            @Override
            public void doSorted(OrderTitleBean sortData) {
                sortKey = sortData.orderKey;
                sortOrder = sortData.currentOrder + "";
                pageNo = 1;
                requestData();
            }

            @Override
            public void openDialog(OrderTitleBean sortData) {

            }

        };
    }

    /**
     * yybItems is the only list instance given to the adapter, so it is cleared and appended to in
     * place rather than replaced.
     */
    private void renderYyb(BangPaiInfo bangPaiInfo) {
        if (yybItems == null) {
            yybItems = new ArrayList<>();
        }
        if (bangPaiInfo == null) {
            return;
        }
        if (bangPaiInfo.list != null && bangPaiInfo.list.size() >= 0) {
            if (pageNo == 1) {
                yybItems.clear();
            }
            yybItems.addAll(bangPaiInfo.list);
        }
        if (yybItems != null && yybItems.size() != 0) {
            showYybContent(true);
        } else {
            showYybContent(false);
        }
        // Load-more stays on only while every requested page came back full. With pageSize 10 and
        // pageNo 2, 20 items keep it on, while 17 items turn it off.
        if (yybItems.size() < pageSize * pageNo) {
            scrollView.setPullLoadEnable(false);
        } else {
            scrollView.setPullLoadEnable(true);
        }
        bindYybAdapter(yybItems);
    }

    /**
     * Shows the list container, or hides it and shows the default text in its place.
     */
    private void showYybContent(boolean isShowAdapter) {
        if (isShowAdapter) {
            yybListLayout.setVisibility(View.VISIBLE);
            yybEmptyText.setVisibility(View.GONE);
        } else {
            yybListLayout.setVisibility(View.GONE);
            yybEmptyText.setVisibility(View.VISIBLE);
            yybEmptyText.setText(R.string.txt_default);
        }
    }
}
