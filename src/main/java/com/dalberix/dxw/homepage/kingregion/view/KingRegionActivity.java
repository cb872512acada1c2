/*
 * Runs a load, bind and pay cycle: initViewData calls loadData, and a successful reply goes to
 * bindData. bindData builds new adapters for the region, product and paid sections and routes
 * every buy or renew action to startPay. startPay opens the pay option dialog with a product type,
 * and its success callback calls loadData again, so the page is redrawn from a fresh reply. The
 * views are injected through @BindView; buildContentView only wires the title bar's left button to
 * finish and prepares the paid list.
 */
package com.dalberix.dxw.homepage.kingregion.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.homepage.kingregion.adapter.ProductGroupAdapter;
import com.dalberix.dxw.homepage.kingregion.adapter.ProductPaidAdapter;
import com.dalberix.dxw.homepage.kingregion.adapter.ProductPaidRVAdapter;
import com.dalberix.dxw.homepage.kingregion.adapter.RegionAdapter;
import com.dalberix.dxw.homepage.kingregion.bean.KingRegionData;
import com.dalberix.dxw.homepage.kingregion.bean.KingRegionItem;
import com.dalberix.dxw.homepage.kingregion.bean.PaidItem;
import com.dalberix.dxw.homepage.kingregion.bean.ProducePayItem;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.widget.UnScrollListView;

/**
 * 王者专区（/wzzq）：栏目列表、可购买的商品组与已购商品（/dxwapp/index/king）；
 * 购买与续费都走支付框，支付成功后重新加载
 */
public class KingRegionActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.lv_king_region)
    UnScrollListView lvRegion;
    @BindView(R.id.lv_king_product_group)
    UnScrollListView lvProductGroup;
    @BindView(R.id.tv_king_paid_title)
    TextView tvPaidTitle;
    @BindView(R.id.rv_king_paid)
    RecyclerView rvPaid;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_king_region;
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
        // A RecyclerView lays out nothing without a layout manager, so one is set here before
        // bindData attaches the adapter.
        rvPaid.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the paid list sends no nested scroll events to a parent.
        rvPaid.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initViewData() {
        loadData();
    }

    @Override
    public String getPVUrl() {
        return "/wzzq";
    }

    private void loadData() {
        HttpHelper.getInstance().getKingRegion(mPara, new BaseSubscriber<ResBean<KingRegionData>>(this, true) {
            @Override
            public void onSuccess(ResBean<KingRegionData> res) {
                // A failed reply only shows its message; the views keep whatever the last
                // successful bind left.
                if (!res.isSuccess()) {
                    showBlankToast(res.getMsg());
                    return;
                }
                if (res.getData() != null) {
                    bindData(res.getData());
                }
            }
        });
    }

    private void bindData(final KingRegionData data) {
        // An empty title keeps the title bar's current text.
        if (!TextUtils.isEmpty(data.title)) {
            titleBar.setCenterText(data.title);
        }
        lvRegion.setAdapter(new RegionAdapter(mContext, data.region_list, new RegionAdapter.RenewListener() {
            @Override
            public void onRenew(KingRegionItem item) {
                // An item without subs_info passes null, which startPay ignores.
                startPay(item.subs_info == null ? null : item.subs_info.id);
            }
        }));
        lvRegion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener holds this bind's data, so position indexes the same region_list
                // the adapter was built from.
                ActivitySwitchCenter.switchByParam(data.region_list.get(position).param);
            }
        });

        ProductGroupAdapter groupAdapter = new ProductGroupAdapter(mContext, data.product_list);
        groupAdapter.setListener(new ProductGroupAdapter.ProductEvent() {
            @Override
            public void onItemClick(ProducePayItem item) {
                startPay(item.id);
            }
        });
        lvProductGroup.setAdapter(groupAdapter);

        // If paid_list is null or empty, the heading is hidden; its text is still set, and it
        // shows on a later bind that has paid items.
        boolean hasPaid = data.paid_list != null && !data.paid_list.isEmpty();
        tvPaidTitle.setVisibility(hasPaid ? View.VISIBLE : View.GONE);
        tvPaidTitle.setText(data.paid_title);
        ProductPaidRVAdapter paidAdapter = new ProductPaidRVAdapter(mContext, data.paid_list);
        paidAdapter.setPayEventListener(new ProductPaidAdapter.PayEventListener() {
            @Override
            public void onRenew(PaidItem item) {
                // As with region items, a missing subscribe makes renewal a no-op.
                startPay(item.subscribe == null ? null : item.subscribe.id);
            }
        });
        rvPaid.setAdapter(paidAdapter);
    }

    private void startPay(String productType) {
        // A null or empty type opens no dialog; this is where the missing ids above are dropped.
        if (TextUtils.isEmpty(productType)) {
            return;
        }
        showPayOptionDialog(productType, new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips tips) {
                // Only a reported success reloads, which rebuilds every section from the new
                // reply.
                loadData();
            }
        });
    }
}
