/*
 * Shows a report column: a header with image, title, description, expiry, a subscribe or renew
 * button and two recommended stocks, above a paged list of reports. requestData is the single
 * entry for loading; page 1 comes from the first display, pull-refresh and successful payment, and
 * load-more asks for page + 1. fillData records the page actually received, rebuilds the header
 * and clears the list only for page 1, and appends later pages to the shared reports list that the
 * adapter displays. Locked reports, the lock icon and the subscribe button all lead to the same
 * payment flow for the column.
 */
package com.dalberix.dxw.homepage.report;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.homepage.report.adapter.TuoshuiListAdapter;
import com.dalberix.dxw.homepage.report.bean.RecommendTuoshuiItem;
import com.dalberix.dxw.homepage.report.bean.TuoshuiBean;
import com.dalberix.dxw.homepage.report.bean.TuoshuiData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.GlideImageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 脱水研报列表（/tuoshuiyanbao/list）：栏目介绍、两只推荐股与按页加载的研报（/dxwapp/author/tsybSubject）；
 * 未订阅的研报加锁，点锁或订阅按钮走支付，支付成功后从第一页重新加载
 */
public class TuoshuiReportListActivity extends BaseActivity implements TuoshuiListAdapter.EventListener {
    /**
     * Used both as the requested page size and as the threshold in fillData: only a full page
     * enables load-more.
     */
    private static final int PAGE_COUNT = 20;

    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.sl_tuoshui)
    SmartRefreshLayout slParent;
    @BindView(R.id.iv_tuoshui_image)
    ImageView ivImage;
    @BindView(R.id.tv_tuoshui_title)
    TextView tvTitle;
    @BindView(R.id.tv_tuoshui_desc)
    TextView tvDesc;
    @BindView(R.id.tv_tuoshui_expired)
    TextView tvExpired;
    @BindView(R.id.tv_tuoshui_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_tuoshui_recommend_left)
    TextView tvRecommendLeft;
    @BindView(R.id.tv_tuoshui_recommend_right)
    TextView tvRecommendRight;
    @BindView(R.id.rv_tuoshui_list)
    RecyclerView rvList;

    /**
     * Latest successful response of any page; startSubscribe reads subscribe_id from it and does
     * nothing while it is null.
     */
    private TuoshuiData data;
    private TuoshuiListAdapter adapter;
    /**
     * The single list shown by the adapter: handed to it at construction and again through
     * refreshData after each change.
     */
    private final List<TuoshuiBean> reports = new ArrayList<>();
    /**
     * Last page received successfully. It changes only in fillData, so two load-more gestures
     * before a reply both ask for the same page.
     */
    private int page = 1;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_tuoshui_report_list;
    }

    @Override
    protected void buildContentView() {
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {

            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setNestedScrollingEnabled(false);
        adapter = new TuoshuiListAdapter(mContext, reports);
        adapter.setEventListener(this);
        adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<TuoshuiBean>() {
            @Override
            public void onItemClick(View view, int position, TuoshuiBean bean) {
                // A locked report opens the payment flow instead of its page, the same as tapping
                // its lock.
                if (bean.isLock()) {
                    onLockClick(bean);
                } else {
                    ActivitySwitchCenter.switchByParam(bean.param);
                }
            }
        });
        rvList.setAdapter(adapter);

        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts over from page 1, which also rebuilds the header.
                requestData(1);
            }
        });
        slParent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(page + 1);
            }
        });
        tvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSubscribe();
            }
        });
    }

    @Override
    protected void initViewData() {
        requestData(1);
    }

    @Override
    public String getPVUrl() {
        return "/tuoshuiyanbao/list";
    }

    private void requestData(final int requestPage) {
        // Both values are written into the shared mPara as strings, so they replace the previous
        // request's paging values.
        mPara.put("page", "" + requestPage);
        mPara.put("pagecount", "" + PAGE_COUNT);
        HttpHelper.getInstance().getReoprtTuoshuiData(mPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResBean<TuoshuiData>>(this, requestPage == 1) {
                    @Override
                    public void onSuccess(ResBean<TuoshuiData> res) {
                        if (!res.isSuccess()) {
                            showBlankToast(res.getMsg());
                            return;
                        }
                        if (res.getData() != null) {
                            fillData(res.getData(), requestPage);
                        }
                    }

                    @Override
                    public void onEnd() {
                        // Both indicators are stopped because this callback cannot tell whether a
                        // refresh or a load-more started the request.
                        slParent.finishRefresh();
                        slParent.finishLoadMore();
                    }
                });
    }

    private void fillData(TuoshuiData newData, int requestPage) {
        data = newData;
        // page follows the response that arrived, not the one last requested.
        page = requestPage;
        // Only page 1 rebuilds the header and clears the list; later pages append, and their
        // header fields are not shown.
        if (requestPage == 1) {
            bindHeader(newData);
            reports.clear();
        }
        if (newData.list != null) {
            reports.addAll(newData.list);
        }
        // With PAGE_COUNT 20, a page of 20 items keeps load-more on, while 7 items or a null list
        // turns it off because nothing more is expected.
        slParent.setEnableLoadMore(newData.list != null && newData.list.size() >= PAGE_COUNT);
        adapter.refreshData(reports);
    }

    private void bindHeader(TuoshuiData header) {
        GlideImageUtils.loadImage(this, header.image, ivImage);
        tvTitle.setText(header.title);
        // An empty title leaves the title bar's current text unchanged.
        if (!TextUtils.isEmpty(header.title)) {
            titleBar.setCenterText(header.title);
        }
        tvDesc.setText(header.desc);
        tvExpired.setText(header.expired_date);
        tvExpired.setVisibility(TextUtils.isEmpty(header.expired_date) ? View.GONE : View.VISIBLE);
        // 未订阅时订阅；已订阅且可续费时续费
        if (!header.isSubscribe()) {
            tvSubscribe.setVisibility(View.VISIBLE);
            tvSubscribe.setText("订阅");
        } else if (header.isEnableRenew()) {
            tvSubscribe.setVisibility(View.VISIBLE);
            tvSubscribe.setText("续费");
        } else {
            tvSubscribe.setVisibility(View.GONE);
        }
        bindRecommend(tvRecommendLeft, header.recommend_left);
        bindRecommend(tvRecommendRight, header.recommend_right);
    }

    private void bindRecommend(TextView tv, final RecommendTuoshuiItem item) {
        // A missing recommendation hides its slot rather than showing text from the previous
        // response.
        if (item == null) {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        // Null percent and desc become empty strings; for example name "A", percent "+3%" and desc
        // null give "A  +3%" followed by an empty second line.
        tv.setText(item.name + "  " + (item.percent == null ? "" : item.percent) + "\n" + (item.desc == null ? "" : item.desc));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(item.param);
            }
        });
    }

    private void startSubscribe() {
        // Does nothing before the first successful response, or when the response has no
        // subscribe_id.
        if (data == null || TextUtils.isEmpty(data.subscribe_id)) {
            return;
        }
        showPayOptionDialog(data.subscribe_id, new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips tips) {
                // After payment the list is reloaded from page 1, so locks and the subscribe
                // button reflect the new state.
                requestData(1);
            }
        });
    }

    @Override
    public void onLockClick(TuoshuiBean bean) {
        // The tapped report is not used; every lock leads to the same column subscription.
        startSubscribe();
    }

    @Override
    public void onStockClick(TuoshuiBean bean, RecommendTuoshuiItem item) {
        ActivitySwitchCenter.switchByParam(item.param);
    }
}
