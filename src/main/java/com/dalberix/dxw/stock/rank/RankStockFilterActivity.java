/*
 * Shows ranking filter groups loaded by getRankFilterData, lets the user toggle, add or remove
 * conditions, and sends the chosen ones back as JSON. buildContentView merges the intent
 * parameters into mPara and attaches the HTML footer. initViewData then requests the data with
 * mPara, and renderFilterData stores the result, builds the group adapter and wires the confirm
 * button. Adapter callbacks change the shared filterData in place, then refresh the "selected"
 * label through updateFilterDesc. Confirming posts the selected items with the "tag" parameter on
 * the event bus and closes the screen.
 */
package com.dalberix.dxw.stock.rank;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.ranklist.RankFilterChangeEvent;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.stock.bean.SearchBkItem;
import com.dalberix.dxw.stock.fund.wrap.BottomHtmlWrap;
import com.dalberix.dxw.stock.rank.adapter.RankStockFilterGroupAdapter;
import com.dalberix.dxw.stock.rank.bean.RankFilterData;
import com.dalberix.dxw.stock.rank.bean.RankFilterItem;
import com.dalberix.dxw.stock.rank.dialog.DialogBkSelect;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class RankStockFilterActivity extends BaseActivity {
    /**
     * Stays null until a successful response; the confirm listener is only attached in
     * renderFilterData, after this is assigned.
     */
    private RankFilterData filterData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_content)
    ListView lvContent;
    private BottomHtmlWrap bottomHtmlWrap;

    @BindView(R.id.tv_filter_desc)
    TextView tvFilterDesc;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindColor(R.color.color_f2233b)
    int mKeyColor;
    @Override
    protected int setContentLayout() {
        return R.layout.activity_rank_stock_filter;
    }

    @Override
    protected void buildContentView() {
        // Both the request in getData and the confirm handler read mPara, so the intent values
        // must be merged into it.
        mergePara(getTransMapFromIntent());
        bottomHtmlWrap = new BottomHtmlWrap(getContext());
        // The footer is added here, before renderFilterData sets the adapter on the list.
        lvContent.addFooterView(bottomHtmlWrap.getItemView());
    }

    @Override
    public String getPVUrl() {
        return "/bangdan/shaixuan";
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        getData();
    }

    private void renderFilterData(RankFilterData filterData) {
        this.filterData = filterData;
        tvTitle.setText(filterData.title);
        final RankStockFilterGroupAdapter adapter = new RankStockFilterGroupAdapter(getContext(), this.filterData.list);
        adapter.setmEventListener(new RankStockFilterGroupAdapter.Event() {
            @Override
            public void onAdd(final RankFilterItem filterGroupItem, OperateListener operateListener) {
                final DialogBkSelect dialog = new DialogBkSelect();
                dialog.setmEventListener(new DialogBkSelect.Event() {
                    @Override
                    public void onSelect(SearchBkItem bkItem) {
                        // A group can arrive with no item list; it is created on first add so the
                        // duplicate check and add below work.
                        if( null == filterGroupItem.list ) {
                            filterGroupItem.list = new ArrayList<>();
                        }

                        boolean exist = false;
                        int total = filterGroupItem.list.size();
                        RankFilterItem tmp;
                        // Scans the whole group, comparing board ids, so the same board cannot be
                        // added twice.
                        for(int i = 0; i < total; i++) {
                           tmp = filterGroupItem.list.get(i);
                           if( bkItem.id.equals(tmp.id) ) {
                               exist = true;
                           }
                        }
                        if( exist ) {
                            // The dialog stays open on a duplicate, so the user can pick another
                            // board.
                            showBlankToast("该板块已经添加");
                            return;
                        }

                        // Allowing state loss avoids an exception if the activity state was
                        // already saved when the pick arrives.
                        dialog.dismissAllowingStateLoss();
                        RankFilterItem filterItemNew = new RankFilterItem();
                        filterItemNew.id = bkItem.id;
                        filterItemNew.name = bkItem.name;
                        // The board id fills both bounds, so the item stands for one exact board
                        // value rather than a range.
                        filterItemNew.value_min = bkItem.id;
                        filterItemNew.value_max = bkItem.id;
                        filterItemNew.setSelect(true);
                        filterGroupItem.list.add(filterItemNew);
                        updateFilterDesc(RankStockFilterActivity.this.filterData);
                        adapter.notifyDataSetChanged();
                    }
                });

                dialog.show(getSupportFragmentManager(), "search");
            }

            @Override
            public void onClear(RankFilterItem filterGroupItem, RankFilterItem filterItem, OperateListener operateListener) {
                // Removes the item from its group by equals, then refreshes the list and recounts.
                filterGroupItem.list.remove(filterItem);
                adapter.notifyDataSetChanged();
                updateFilterDesc(RankStockFilterActivity.this.filterData);
            }

            @Override
            public void onItemClick(RankFilterItem filterGroupItem, RankFilterItem filterItem, OperateListener operateListener) {
                //多选
                if( !filterGroupItem.isSingleMode() ) {
                    filterItem.revertSelect();
                    operateListener.onSuccess(null);
                    updateFilterDesc(RankStockFilterActivity.this.filterData);
                } else {
                    //去除他的其他选项选中
                    for(RankFilterItem filterItemTmp : filterGroupItem.list) {
                        if( filterItemTmp != filterItem) {
                            filterItemTmp.setSelect(false);
                        }
                    }
                    filterItem.revertSelect();
                    updateFilterDesc(RankStockFilterActivity.this.filterData);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        lvContent.setAdapter(adapter);
        bottomHtmlWrap.setData(this.filterData.tips_html);
        updateFilterDesc(this.filterData);

        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "tag" from the incoming parameters goes back with the result, so the
                // receiver can tell which list the filter is for.
                String tag = mPara.get("tag");
                BusProvider.getInstance().post(new RankFilterChangeEvent(getSelectedFilterJson(), tag));
                finish();
            }
        });
    }

    /**
     * Edit-board groups add every item, selected or not. Other groups add, for each selected
     * non-default item, the default child found in that item's own list. The list is serialized
     * with the shared Gson instance.
     */
    private String getSelectedFilterJson() {
        List<RankFilterItem> listFilterItem = new ArrayList<>();
        int total = this.filterData.list.size();
        RankFilterItem filterGroupItem;
        for(int i = 0; i < total; i++) {
            filterGroupItem = this.filterData.list.get(i);
            if( CollectionUtils.isEmtpy(filterGroupItem.list) ) {
                continue;
            }
            for(RankFilterItem filterItem : filterGroupItem.list) {
                if( filterGroupItem.isEditBkMode() ) {
                    listFilterItem.add(filterItem);
                } else if( !filterItem.isDefault() && filterItem.isSelect() ) {
                    listFilterItem.add(getDefaultItem(filterItem));
                }
            }
        }

        return GsonHelper.getGson().toJson(listFilterItem);
    }

    /**
     * Returns the first child flagged default, or null when the list is missing or no child is
     * flagged.
     */
    private RankFilterItem getDefaultItem(RankFilterItem filterItem) {
        if( null == filterItem.list ) {
            return null;
        }
        for(RankFilterItem tmp : filterItem.list) {
            if( tmp.isDefault() ) {
                return tmp;
            }
        }
        return null;
    }

    /**
     * Counts items that are default or selected across all groups; groups with empty lists are
     * skipped. With no groups at all, the label is left unchanged. Example: one group holding a
     * default item and one selected item gives 2, shown as "已选2项条件" with the "2" in mKeyColor at
     * 1.2 scale.
     */
    private void updateFilterDesc(RankFilterData filterData) {
        if( CollectionUtils.isEmtpy(filterData.list) ) {
            return;
        }
        int filterCount = 0;
        for(RankFilterItem filterItem : filterData.list) {
            if( CollectionUtils.isEmtpy(filterItem.list) ) {
                continue;
            }
            for(RankFilterItem filterItem1 : filterItem.list) {
                if(  filterItem1.isDefault() ||  filterItem1.isSelect() ) {
                    filterCount++;
                }
            }
        }
        String format = "已选%d项条件";
        format = String.format(format, filterCount);
        tvFilterDesc.setText(SpanUtils.keyColorSize(format, filterCount + "", mKeyColor, 1.2f));
    }
    private void getData() {
        HttpHelper.getInstance().getRankFilterData(mPara, new BaseSubscriber<ResBean<RankFilterData>>(this, false) {
            @Override
            public void onSuccess(ResBean<RankFilterData> resBean) {
                // On a failed response only the message is shown; filterData stays null and no
                // adapter is set.
                if( !resBean.isSuccess() ) {
                    showBlankToast(resBean.getMsg());
                    return;
                }
                RankFilterData filterData = resBean.getData();
                renderFilterData(filterData);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
