/*
 * Pages through a coin account's flow. buildContentView wires the title bar and list and starts a
 * refresh, loadPage writes the page number into the shared mPara map and asks the presenter, and
 * sendResultToView parses the answer and updates title, description link, balance and rows. The
 * page counter advances only when an answer parses, so a failed load more asks for the same page
 * again.
 */
package com.dalberix.dxw.uc.balance.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.uc.balance.BalanceDetailContract;
import com.dalberix.dxw.uc.balance.adapter.MyLHMoneyAdapter;
import com.dalberix.dxw.uc.balance.bean.FlowlistBean;
import com.dalberix.dxw.uc.balance.bean.TransferListBean;
import com.dalberix.dxw.uc.balance.presenter.BalanceDetailPresenter;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The flow of a coin account (routes /wd/wdlhb, /wd/qb/lhbmx; the wallet's detail rows pass the
 * coin as pay_type): the balance on top and the transfers in the order the server sends them, one page at a time (pull
 * to refresh, load more). The title bar's right text opens the description page the server names.
 */
public class MyLHMoneyActivity extends BaseActivity implements BalanceDetailContract.IView {

    private TitleBarLayout titleBar;
    private TextView tvBalance;
    private XListView lvList;
    private BalanceDetailPresenter presenter;
    private MyLHMoneyAdapter adapter;
    /**
     * Set from each parsed answer; when empty or null the right title text is hidden and its click
     * does nothing.
     */
    private String descUrl;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_my_lh_money;
    }

    @Override
    protected void buildContentView() {
        // The intent's parameters, such as the pay_type the wallet sends, are merged into mPara,
        // the map sent with every page request.
        mergePara(getTransMapFromIntent());
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        lvList = (XListView) findViewById(R.id.lv_list);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
                if (!TextUtils.isEmpty(descUrl)) {
                    ActivitySwitchCenter.switchToWeb(MyLHMoneyActivity.this, descUrl);
                }
            }
        });

        // Starts without rows; later pages are added to the list adapter.getData returns, so that
        // list is changed in place.
        adapter = new MyLHMoneyAdapter(this, null);
        lvList.setAdapter(adapter);
        lvList.setPullRefreshEnable(true);
        lvList.setPullLoadEnable(true);
        lvList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadPage(TYPE_REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadPage(TYPE_LOAD_MORE);
            }
        });
        presenter = new BalanceDetailPresenter(this);
        loadPage(TYPE_REFRESH);
    }

    /**
     * Refresh always asks for page 1, load more for currentPage + 1, e.g. page 3 after page 2 was
     * shown. loadType is kept so the answer knows whether to clear the rows.
     */
    private void loadPage(int type) {
        loadType = type;
        int page = type == TYPE_REFRESH ? 1 : currentPage + 1;
        // The page lives in mPara, which comes back as params; the answer takes its page from
        // there, not from currentPage.
        mPara.put("page", String.valueOf(page));
        presenter.getDataFromNet(mPara);
    }

    @Override
    public void sendResultToView(ResponseBody data, Map<String, String> params) {
        // The pull and load animations are stopped first, so they end even when the answer is an
        // error or fails to parse.
        XViewUtils.XListviewStop(lvList);
        FlowlistBean flow = null;
        try {
            String body = data.string();
            JSONObject json = new JSONObject(body);
            // Any code other than 10000 shows the server message and leaves the rows and page
            // counter as they were.
            if (json.getInt("code") != 10000) {
                showBlankToast(json.optString("msg"));
                return;
            }
            JSONObject dataJson = json.optJSONObject("data");
            if (dataJson != null) {
                flow = new Gson().fromJson(dataJson.toString(), FlowlistBean.class);
            }
        } catch (Exception e) {
            // A JSON or IO error leaves flow null, so the method returns below without changing
            // anything.
            e.printStackTrace();
        }
        if (flow == null) return;

        // currentPage moves only now, to the page this answer was for.
        currentPage = Integer.parseInt(params.get("page"));
        if (!TextUtils.isEmpty(flow.page_title)) {
            titleBar.setCenterText(flow.page_title);
        }
        descUrl = flow.desc_page_url;
        titleBar.getRightTextView().setVisibility(TextUtils.isEmpty(descUrl) ? View.GONE : View.VISIBLE);
        if (flow.account_info != null) {
            tvBalance.setText(flow.account_info.balance_amount);
        }
        List<TransferListBean> transfers = adapter.getData();
        // On refresh the old rows are dropped before the new page is appended; on load more they
        // are kept.
        if (loadType == TYPE_REFRESH) {
            transfers.clear();
        }
        if (flow.transfer_list != null) {
            transfers.addAll(flow.transfer_list);
        }
        // A missing or empty transfer_list counts as the last page and turns load more off; a
        // refresh that brings rows turns it on again.
        lvList.setPullLoadEnable(flow.transfer_list != null && !flow.transfer_list.isEmpty());
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getPVUrl() {
        return "/wd/wdlhb";
    }
}
