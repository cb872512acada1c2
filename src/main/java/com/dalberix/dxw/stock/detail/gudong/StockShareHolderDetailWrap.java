/*
 * Shows a share holder detail block: two holder-type buttons, date tabs, a holder table and a
 * withdrew list, all filled by fillData. Button clicks and tab picks edit the shared requestParams
 * map and call requestHolderData, whose successful reply comes back into fillData with
 * filterReturning false. The filtersPending flag decides whether that pass rebuilds the date tabs:
 * a type change sets it so the new type's dates replace the old tabs, while a date pick leaves it
 * clear.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.detail.gudong.adapter.WithdrewItemAdapter;
import com.dalberix.dxw.stock.detail.gudong.bean.GudongData;
import com.dalberix.dxw.stock.detail.gudong.bean.StockHolderDetailData;
import com.dalberix.dxw.stock.detail.gudong.bean.StockHolderItem;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockShareHolderDetailWrap {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tradale_holder)
    TextView tvTradableHolder;
    @BindView(R.id.tv_holder)
    TextView tvHolder;
    @BindView(R.id.tv_hold_desc)
    TextView tvHoldDesc;
    @BindView(R.id.v_line_hold)
    View vLineHold;
    @BindView(R.id.tl_time)
    XTabLayout tlTime;
    @BindView(R.id.v_line_time)
    View vLineTime;
    @BindView(R.id.ch_content)
    NewCHLayoutUnScroll chContent;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.vg_withdrew)
    ViewGroup vgWithdrew;
    @BindView(R.id.tv_withrew)
    TextView tvWithrew;
    @BindView(R.id.ll_withdrew)
    ListLinearLayout llWithDrew;

    private StockHolderDetailData holderData;

    /**
     * Query sent by every request: code and is_only_detail from the constructor, plus type and
     * date as the user changes them; it outlives each reply, so the last choices carry into later
     * requests.
     */
    private Map<String, String> requestParams = new HashMap<>();
    /**
     * True means the next fillData must rebuild the date tabs from filters; it starts true so the
     * first fill builds them.
     */
    private boolean filtersPending = true;

    private Context context;
    private IBaseView baseView;
    private View rootView;

    public StockShareHolderDetailWrap(Context context, IBaseView baseView, String code) {
        this.context = context;
        this.baseView = baseView;
        requestParams.put("code", code);
        requestParams.put("is_only_detail", "1");

        rootView = View.inflate(this.context, R.layout.layout_stock_gudong_hold_detail, null);
        ButterKnife.bind(this, rootView);
    }

    private void setupTimeTabs(List<TabItem> tabs) {
        if (tabs == null || tabs.size() == 0) {
            tlTime.setVisibility(View.GONE);
            vLineTime.setVisibility(View.GONE);
            return;
        }

        // The listener is detached before tabs are cleared and re-added, so no listener hears the
        // selections made while the tabs are rebuilt.
        tlTime.setOnTabSelectedListener(null);
        tlTime.setVisibility(View.VISIBLE);
        vLineTime.setVisibility(View.VISIBLE);
        tlTime.removeAllTabs();
        // Index of the selected tab; if several are flagged the last wins, and if none is, 0 is
        // used.
        int position = 0;
        for (int i = 0; i < tabs.size(); i++) {
            TabItem item = tabs.get(i);
            XTabLayout.Tab tab = tlTime.newTab();
            tab.setText(item.t);
            tlTime.addTab(tab, item.isSelected());

            if (item.isSelected()) {
                position = i;
            }
        }

        final XTabLayout.OnTabSelectedListener listener = new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Looks up the item in the tabs list captured at build time, so tab positions must
                // match that list.
                TabItem item = tabs.get(tab.getPosition());
                requestParams.put("date", item.v);
                requestHolderData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        };
        // After 100 ms the strip scrolls to the selected tab and only then gets the listener back,
        // so setup selections send no request; a tap within those 100 ms is not heard.
        final int pos = position;
        tlTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                tlTime.setScrollPosition(pos, 0.f, false);
                tlTime.setOnTabSelectedListener(listener);
            }
          }, 100);
    }

    private void fillHolderList(StockListChLayoutBean holdData) {
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> data, int rowIdx) {
                ActivitySwitchCenter.switchByParam(data.get(rowIdx).get(0).param);
            }
        });
        // A null bean or a zero stock count shows the empty text and hides the table, its
        // description and divider.
        if (holdData == null || holdData.getStockCount() == 0) {
            chContent.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            tvHoldDesc.setVisibility(View.GONE);
            vLineHold.setVisibility(View.GONE);
        } else {
            chContent.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            tvHoldDesc.setVisibility(View.VISIBLE);
            vLineHold.setVisibility(View.VISIBLE);
            // The data goes through internalSorted before notifyDataChange hands it to the view.
            NewChLayoutUtil.internalSorted(chContent, holdData);
            chContent.notifyDataChange(holdData);
        }
    }

    private void fillWithdrewList(String desc, List<StockHolderItem> invests) {
        tvWithrew.setText(desc);
        // TextUtils.isEmpty treats null and "" alike, so either hides the text.
        tvWithrew.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        if (invests == null || invests.size() == 0) {
            vgWithdrew.setVisibility(View.GONE);
            return;
        }

        vgWithdrew.setVisibility(View.VISIBLE);
        // The adapter is made once and later refreshed with new items; the cast expects the
        // WithdrewItemAdapter set here.
        if (llWithDrew.getAdapter() == null) {
            WithdrewItemAdapter adapter = new WithdrewItemAdapter(context, invests);
            llWithDrew.setAdapter(adapter);
        } else {
            ((WithdrewItemAdapter)llWithDrew.getAdapter()).refreshListData(invests);
        }
    }

    /**
     * date和type持久化
     */
    private void requestHolderData() {
        // Sends the current requestParams; a failed result only shows its message as a toast,
        // while success refills the block with filterReturning false, so date tabs rebuild only
        // when a type click set filtersPending.
        HttpHelper.getInstance().getStockHolderDataNew(requestParams, new BaseSubscriber<ResBean<GudongData>>(baseView, false) {
            @Override
            public void onSuccess(ResBean<GudongData> res) {
                if (!res.isSuccess()) {
                    ToastUtils.showSingleToast(res.getMsg());
                    return;
                }

                fillData(res.getData().position_detail.data, false);
            }
        });
    }

    private void bindHolderTypeTabs() {
        // Whichever holder type the data marks as current is shown selected and bold, the other
        // plain.
        boolean isTradable = holderData.isTradableTab();
        tvTradableHolder.setText(holderData.ten_liutong_gudong.t);
        tvTradableHolder.setSelected(isTradable);
        tvTradableHolder.getPaint().setFakeBoldText(isTradable);
        tvHolder.setText(holderData.ten_gudong.t);
        tvHolder.setSelected(!isTradable);
        tvHolder.getPaint().setFakeBoldText(!isTradable);

        // The click handlers read the holderData field when clicked, so they use the latest data.
        tvTradableHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected type does nothing.
                if (tvTradableHolder.isSelected()) {
                    return;
                }

                // The old date is dropped so the new type is requested without a date from the
                // previous type, and filtersPending makes the reply rebuild the date tabs.
                requestParams.remove("date");
                requestParams.put("type", holderData.ten_liutong_gudong.v);
                filtersPending = true;
                requestHolderData();
            }
        });
        tvHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvHolder.isSelected()) {
                    return;
                }

                requestParams.remove("date");
                requestParams.put("type", holderData.ten_gudong.v);
                filtersPending = true;
                requestHolderData();
            }
        });
    }

    /**
     * filterReturning true forces the date tabs to be rebuilt from this data; false keeps them
     * unless a type click asked for a rebuild.
     */
    public void fillData(StockHolderDetailData data, boolean filterReturning) {
        this.holderData = data;

        // Null data leaves the views as they were.
        if (this.holderData == null) {
            return;
        }

        if (filterReturning) {
            filtersPending = true;
        }

        tvTitle.setText(this.holderData.title);
        bindHolderTypeTabs();
        tvHoldDesc.setText(SpanUtils.htmlToText(this.holderData.hold_desc));
        if (filtersPending) {
            setupTimeTabs(this.holderData.filters);
            // Cleared after building so later fills, such as a date pick's reply, keep the
            // existing tabs.
            filtersPending = false;
        }
        fillHolderList(this.holderData.holder_list);
        fillWithdrewList(this.holderData.withdrew_desc, this.holderData.withdrew_list);
    }

    public View getView() {
        return rootView;
    }
}
