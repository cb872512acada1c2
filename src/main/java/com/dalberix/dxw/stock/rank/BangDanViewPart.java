/*
 * Builds and drives the rank-list view: it inflates the layout, binds child views, and forwards
 * back presses, pull-to-refresh and row clicks through the Event callback to its owner. Data
 * arrives through bindData, which ends the refresh animation, shows or hides the two header links
 * depending on whether their targets are set, and fills the list. The adapter chain (group
 * adapter, footer wrapper, RecyclerView converter) is built on the first bind only; later binds
 * pass new data to the existing group adapter. Each callback is skipped while no Event has been
 * set.
 */
package com.dalberix.dxw.stock.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.common.adapter.FooterAdapterWrap;
import com.dalberix.dxw.stock.rank.adapter.BangdanGroupAdapter;
import com.dalberix.dxw.stock.rank.bean.BangdanListData;
import com.dalberix.library.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

/**
 * 榜单
 */
class BangDanViewPart {
    /**
     * These views are filled by ButterKnife.bind in the constructor, through the generated binding
     * class.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Null until the first non-null bindData; that null check decides whether to build the adapter
     * chain or reuse it.
     */
    private BangdanGroupAdapter groupAdapter;

    private View view;
    private Context context;
    private LayoutInflater inflater;

    private FragmentManager fragmentManager;
    private Event event;
    /**
     * The adapter the RecyclerView observes; the group adapter's notifyDataSetChanged override
     * relays to it so the list redraws.
     */
    private BaseLvToRVConvertAdapter convertAdapter;

    public BangDanViewPart(Context context, FragmentManager fragmentManager, ViewGroup container) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        inflater = LayoutInflater.from(context);
        // The view is inflated without attaching it to container; getView hands it to the owner.
        view = inflater.inflate(R.layout.fragment_bang_dan_list, container, false);
        // Must run after inflation and before initListeners, which uses the bound views.
        ButterKnife.bind(this, view);
        initListeners();
    }

    private void initListeners() {
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                if (event != null) {
                    event.onBack();
                }
            }
        });

        // Only pull-down refresh is used; loading more is turned off.
        slParent.setEnableLoadMore(false);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (event != null) {
                    event.onRefresh();
                }
            }
        });

        rvContent.setBackgroundResource(R.color.transparent);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        // 10dp in pixels, for example 30 px at density 3. It is used as the bottom item spacing
        // and as the left, top and right padding.
        int space = ScreenUtils.dip2px(context, 10);
        HashMap<String, Integer> spaceSizes = new HashMap<>();
        spaceSizes.put("bottom_decoration", space);
        rvContent.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceSizes));
        // Bottom padding is 0 while the decoration adds the same space under each item.
        // clipToPadding false lets rows scroll through the padded area.
        rvContent.setPadding(space, space, space, 0);
        rvContent.setClipToPadding(false);
    }

    public View getView() {
        return view;
    }

    /**
     * Null data returns at once, so the refresh indicator is not stopped in that case.
     */
    public void bindData(BangdanListData data) {
        if (data == null) {
            return;
        }
        slParent.finishRefresh();
        // A link is hidden when its target is null. Listeners are reattached on every bind so they
        // capture the latest data.
        tvTeach.setVisibility(data.usage_intro == null ? View.GONE : View.VISIBLE);
        tvTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.usage_intro);
            }
        });

        tvCustom.setVisibility(data.custom == null ? View.GONE : View.VISIBLE);
        tvCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.custom);
            }
        });

        // The anonymous subclass relays every change to convertAdapter, because the RecyclerView
        // sees only the outer adapter.
        if (groupAdapter == null) {
            groupAdapter = new BangdanGroupAdapter(context, data.list) {
                @Override
                public void notifyDataSetChanged() {
                    super.notifyDataSetChanged();
                    convertAdapter.notifyDataSetChanged();
                }
            };
            groupAdapter.setmEventListener(new BangdanGroupAdapter.Event() {
                @Override
                public void onListItemClick(BangdanListData.GroupData groupData, BangdanListData.ListData listData) {
                    if (event != null) {
                        event.onItemClick(groupData, listData);
                    }
                }
            });
            // Inflated with no parent; FooterAdapterWrap shows it after the group rows.
            View footerView = inflater.inflate(R.layout.adapter_footer_bangdan_list_item, null);
            FooterAdapterWrap footWrapAdapter = new FooterAdapterWrap(context, footerView, groupAdapter);
            convertAdapter = new BaseLvToRVConvertAdapter(footWrapAdapter);
            rvContent.setAdapter(convertAdapter);
        } else {
            // Later binds keep the existing chain and give the new list to the group adapter
            // instead of rebuilding it.
            groupAdapter.refreshListData(data.list, true);
        }
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * Implemented by the owner, which here is FragmentBangDanList's handler.
     */
    public interface Event {
        void onBack();

        void onRefresh();

        void onItemClick(BangdanListData.GroupData groupData, BangdanListData.ListData listData);
    }
}
