/*
 * Builds a MarketViewPart into its content area and acts as its Event listener. Refresh, load-more
 * and vote all go through requestData, which sends the page parameters and passes the result on
 * the main thread to fillData. fillData keeps all records across pages in records and gives the
 * view part a full copy each time. It binds the whole data for page 1 and refreshes only the
 * records for later pages. page keeps the last page applied, so onLoadMore asks for the one after
 * it.
 */
package com.dalberix.dxw.startmarket.guess;

import android.view.ViewGroup;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.startmarket.guess.bean.GuessMarketData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 大盘涨跌竞猜（/dpjc）：头部竞猜与按页加载的历史记录（/dxwapp/dapan/guess）；
 * 竞猜时带上所选类型（1 看涨、2 看平、3 看跌）重新请求第一页
 */
public class GuessMarketActivity extends BaseActivity implements MarketViewPart.Event {
    private static final int PAGE_COUNT = 20;
    private static final String KEY_GUESS_TYPE = "guess_type";

    private MarketViewPart viewPart;
    /**
     * All records loaded so far, in page order. The list is cleared when page 1 arrives.
     */
    private final List<GuessMarketData.GuessRecord> records = new ArrayList<>();
    private boolean bound = false;
    /**
     * The last page applied, not the last one requested. A failed load-more leaves it unchanged,
     * so the next attempt asks for the same page again.
     */
    private int page = 1;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_guess_market;
    }

    @Override
    protected void buildContentView() {
        ViewGroup container = findViewById(R.id.vg_guess_market_content);
        viewPart = new MarketViewPart(this, container, getSupportFragmentManager());
        container.addView(viewPart.getRootView());
        viewPart.setEventListener(this);
    }

    @Override
    protected void initViewData() {
        requestData(1);
    }

    @Override
    public String getPVUrl() {
        return "/dpjc";
    }

    private void requestData(final int requestPage) {
        // These values are written into the shared mPara, so each request overwrites the page
        // values of the one before.
        mPara.put("page", "" + requestPage);
        mPara.put("pagecount", "" + PAGE_COUNT);
        // A copy, because the request reads its parameters on the io thread, after the vote is
        // removed below.
        HttpHelper.getInstance().getDapanGuessData(new HashMap<>(mPara))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResBean<GuessMarketData>>(this, !bound) {
                    @Override
                    public void onSuccess(ResBean<GuessMarketData> res) {
                        // On a server-side failure its message is shown and the records already on
                        // screen are kept.
                        if (!res.isSuccess()) {
                            showBlankToast(res.getMsg());
                            return;
                        }
                        fillData(res.getData(), requestPage);
                    }

                    @Override
                    public void onEnd() {
                        // Stops the refresh or load-more indicator once the request ends.
                        viewPart.finishLoading();
                    }
                });
        // The vote is sent once; later requests only page the records.
        mPara.remove(KEY_GUESS_TYPE);
    }

    /**
     * Page 1 replaces the records and redraws the header; later pages append to the records.
     */
    private void fillData(GuessMarketData data, int requestPage) {
        if (data == null) {
            return;
        }
        page = requestPage;
        if (requestPage == 1) {
            records.clear();
        }
        if (data.list != null) {
            records.addAll(data.list);
        }
        // Load more stays on only when this page came back full. With PAGE_COUNT 20, a page of 20
        // rows keeps it on and a page of 12 turns it off.
        viewPart.setLoadMoreEnabled(data.list != null && data.list.size() >= PAGE_COUNT);
        // The response is rewritten to carry every record, so the view part gets all pages, for
        // example 40 rows after page 2.
        data.list = new ArrayList<>(records);
        // A later page that arrives before any bind still needs the full bind to draw the header.
        if (requestPage == 1 || !bound) {
            viewPart.bindData(data);
            bound = true;
        } else {
            viewPart.refreshRecords(data);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh reloads page 1, which also redraws the header.
        requestData(1);
    }

    @Override
    public void onLoadMore() {
        requestData(page + 1);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onVote(int type, OperateListener operateListener) {
        // The vote type is added for this request only, because requestData removes it right after
        // subscribing.
        mPara.put(KEY_GUESS_TYPE, "" + type);
        requestData(1);
    }
}
