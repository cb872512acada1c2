/*
 * Shows a multi-select list of seat rows fetched from the server and lets the user open a list
 * page filtered by the chosen seat codes. The same response also drives a footer of HTML tips, a
 * subscription pop-up and a tip dialog from mWindTestWrap. buildContentView configures the list
 * and creates the footer and mWindTestWrap. initViewData then requests data with mPara and hands a
 * successful result to showData, so showData needs buildContentView to have run first. List filter
 * clicks, login and logout events, the finish event and refreshExistedFragment all lead back to
 * initViewData.
 */
package com.dalberix.dxw.stock.fund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.newchlayout.NewCHEditLayout;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHEidtLayoutAdapter;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.fund.bean.NorthHighSeatTrendsData;
import com.dalberix.dxw.stock.fund.wrap.BottomHtmlWrap;
import com.dalberix.dxw.stock.fund.wrap.SubscribePopWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SpanUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//北向高标席位趋势
public class FragmentNorthHighSeatTrends extends BaseFragment{
    @BindView(R.id.tv_seat_desc)
    TextView tvSeatDesc;
    @BindView(R.id.tv_seat_tips)
    TextView tvSeatTips;
    @BindView(R.id.ch_seats)
    NewCHEditLayout chSeats;
    @BindView(R.id.tv_filter_desc)
    TextView tvFilterDesc;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Stays true until the first showData finishes, so the footer HTML is filled only once and
     * later reloads keep the first tips.
     */
    private boolean firstLoad = true;

    private BottomHtmlWrap bottomHtmlWrap;
    /**
     * Last data shown. It is null until the first successful load, and refreshExistedFragment
     * reuses it to re-show the pop-up without a request.
     */
    private NorthHighSeatTrendsData trendsData;
    /**
     * Created lazily by the first showSubscribePop call and reused afterwards, so its callbacks
     * are attached only once.
     */
    private SubscribePopWrap subscribePopWrap;

    protected WindTestDialogWrap mWindTestWrap; // 风测弹窗

    private void showData(final NorthHighSeatTrendsData trends) {
        trendsData = trends;
        chSeats.notifyDataChange(trends.list);
        // Re-registered on each load so that every change in selection refreshes the count label.
        chSeats.setmEventListener(new NewCHEidtLayoutAdapter.Event() {
            @Override
            public void onSelectChange(List<ListBean> select) {
                //条件选择后更新已选数量
                updateFilterDesc(trends);
            }
        });

        if(firstLoad) {
            bottomHtmlWrap.setData(trends.tips_html);
        }
        updateFilterDesc(trends);
        // The listener is replaced on each load, so it reads the rows of the latest data. A click
        // with no selected seat does nothing; otherwise it opens the list route with keywords set
        // to the comma-joined codes and type set to "2".
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String codes = getSelectedSeatCodes(trends.list.list);
                if(TextUtils.isEmpty(codes)) {
                    return;
                }
                Map<String, String> para = new HashMap<>();
                para.put("keywords", codes);
                para.put("type", "2");
                ActivitySwitchCenter.switchAllActivityByTag("/beixiang/xiwei_list", para);
            }
        });

        // Runs after the list and labels are bound; firstLoad is cleared last so this whole pass
        // still counts as the first load.
        showSubscribePop(trends.subscribe);
        mWindTestWrap.showTipDialog(trends.tips);
        firstLoad = false;
    }

    private void showSubscribePop(PayOptionsData subscribe) {
        if(subscribePopWrap == null) {
            // Callbacks: a successful payment reloads the page, choosing the test sets a flag that
            // later triggers a reload, and closing the pop-up asks the parent to go back.
            subscribePopWrap = new SubscribePopWrap(getContext(), new SubscribePopWrap.Event() {
                @Override
                public void onPaySucess() {// 支付成功后，刷新页面
                    initViewData();
                }

                @Override
                public void onToWindTest() {
                    // windTestFinish and refreshExistedFragment check this flag to decide whether
                    // to reload.
                    mWindTestWrap.setmIsGotoWindTest(true);
                }

                @Override
                public void onUserClose() {// 用户关闭弹窗，返回上一页
                    reqeustParentFragmentStockBack();
                }
            });
        }
        subscribePopWrap.fillSubscribeData(subscribe);
    }

    /**
     * Only the first cell of each row is checked for selection and a seat_code param. Rows whose
     * first cell has no param are skipped, and a selected row without seat_code adds an empty
     * slot. For example, rows A (selected, "1001"), B (unselected) and C (selected, "1003") give
     * "1001,1003".
     */
    private String getSelectedSeatCodes(List<List<ListBean>> items) {
        StringBuilder sb = new StringBuilder("");
        String seatCode = "";
        for (List<ListBean> beans : items) {
            if(beans.get(0).isSelect() && beans.get(0).param != null) {
                seatCode = beans.get(0).param.get("seat_code");
                if(seatCode == null) {
                    seatCode = "";
                }
                sb.append(seatCode);
                sb.append(",");
            }
        }
        // Drops the trailing comma. If nothing matched, the string stays empty and the click
        // handler returns early.
        if(sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    private void updateFilterDesc(NorthHighSeatTrendsData data) {
        // The count comes from chSeats' current selection, not from the argument. With 3 selected,
        // the text "已选3项条件" is styled with "3" in red at factor 1.2.
        int filterCount = chSeats.getSelectStock().size();
        String filterDesc = String.format("已选%d项条件", filterCount);
        int colorRed = ResUtils.getColorResource(R.color.color_f2233b);
        tvFilterDesc.setText(SpanUtils.keyColorSize(filterDesc, "" + filterCount, colorRed, 1.2f));
    }

    @Override
    protected void buildContentView(View v, Bundle savedInstanceState) {
        // Merges fragment arguments into mPara before any request, so the first load already
        // carries them.
        mergePara(getTransMapFromArgument(getArguments()));
        int colorRed = ResUtils.getColorResource(R.color.color_f2233b);
        tvSeatDesc.setText(SpanUtils.keyColorSize(tvSeatDesc.getText().toString(), "可多选", colorRed, 0.8f));// 高亮“可多选”
        tvSeatTips.setText("");
        chSeats.setShowFloatHeader(true);
        chSeats.setPullLoadEnable(false);
        chSeats.setPullRefreshEnable(false);
        // Pull refresh and load-more are off, so each request replaces the whole list.
        chSeats.getListView().setEnablePullDownEfect(false);
        chSeats.setEditMode(true); // 设置为多选模式
        chSeats.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String txt, Map<String, String> urlParam) {
                // Keys in urlParam overwrite the same keys in mPara, and the whole page is then
                // reloaded with them.
                mPara.putAll(urlParam);
                initViewData();
            }
        });
        // The footer is added once here; showData only refills its content.
        bottomHtmlWrap = new BottomHtmlWrap(getContext());
        chSeats.addFooterView(bottomHtmlWrap.getItemView());
        mWindTestWrap = new WindTestDialogWrap(this.getContext());
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_north_fund_high_seat_trends;
    }

    @Override
    public int getHierarchys() {
        return 3;
    }

    @Override
    public String getPVUrl() {
        return "/beixiang/xiwei";
    }

    @Override
    protected void initViewData() {
        HttpHelper.getInstance().getNorthStockPickSeatTrendsCondition(mPara, new BaseSubscriber<ResBean<NorthHighSeatTrendsData>>(this, false) {
            @Override
            public void onSuccess(ResBean<NorthHighSeatTrendsData> data) {
                // A failed response only shows its message, so the previously shown data stays on
                // screen.
                if(!data.isSuccess()) {
                    showBlankToast(data.getMsg());
                    return;
                }
                showData(data.getData());
            }
        });
    }

    @Subscribe
    public void windTestFinish(WindTestAndSignFinish event) {
        if(mWindTestWrap.isProcessWindTest() ||mWindTestWrap.ismIsGotoWindTest()) {// 完成风测开户或点击了风测按钮
            initViewData();
        }
    }

    @Subscribe
    public void onLoginOut(LogoutEvent event) {
        // Events can arrive while the fragment is detached, so they reload only when it is added.
        if(isAdded()) {
            initViewData();
        }
    }

    @Subscribe
    public void onLoginSucess(LoginSuccEvent event) {
        if(isAdded()) {
            initViewData();
        }
    }

    @Override
    public void refreshExistedFragment(Map<String, String> intent) {
        super.refreshExistedFragment(intent);
        // Reloads if the test flow is in progress or was chosen. Otherwise it re-shows the pop-up
        // from the cached data, and does nothing if nothing has loaded yet.
        if(mWindTestWrap.isProcessWindTest() || mWindTestWrap.ismIsGotoWindTest()) {
            initViewData();
        } else if(trendsData != null){
            showSubscribePop(trendsData.subscribe);
        }
    }
}
