/*
 * Adapts the shared NewChLayoutDisclaimerAdapter table for the detail list by supplying detail
 * header and row layouts and holder types, then adding behaviour after the base class renders each
 * header or row. Each row's background follows the showSelectedBg flag of its first ListBean.
 * Tapping the row's rlRightSolid area opens StockOnRankActivity with that item's param map as
 * extras. The casts in renderHeader and renderNormal depend on the create methods returning the
 * Detail holder types, so layouts, holders and create methods have to change together.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewChLayoutDisclaimerAdapter;
import com.dalberix.dxw.base.view.newchlayout.holder.NormalViewHolder;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.HashMap;
import java.util.List;

public class DetailNewCHLayoutAdapter extends NewChLayoutDisclaimerAdapter {

    // 选中的行
    private int selectedPosition = -1;

    public DetailNewCHLayoutAdapter(Context context, StockListChLayoutBean data, ObservableScrollView.ScrollViewListener scrollViewListener, OffView offView) {
        super(context, data, scrollViewListener, offView);
    }

    /**
     * Both layout ids must contain every view id the Detail holders bind, because those bindings
     * are required and throw otherwise.
     */
    @Override
    protected int getLayoutHeaderXmlId() {
        return R.layout.adapter_new_ch_detail_layout_item_header;
    }

    @Override
    protected NormalViewHolder createNormalViewHolder(View view) {
        return new DetailNormalViewHolder(view);
    }

    @Override
    public StickHeaderViewHolder createHeaderViewHolder(View view) {
        return new DetailStickHeaderViewHolder(view);
    }

    @Override
    protected int getLayoutContentXmlId() {
        return R.layout.adapter_new_ch_detail_layout_item;
    }

    /**
     * Row holder that adds the rlRightSolid tap area and the ivDetail image; layoutItem,
     * normalViews, observableScrollView and leftContainer used in renderNormal are inherited.
     */
    public static class DetailNormalViewHolder extends NormalViewHolder {
        @BindView(R.id.adapter_new_ch_layout_item_right_solid)
        RelativeLayout rlRightSolid;
        @BindView(R.id.iv_detail)
        ImageView ivDetail;

        public DetailNormalViewHolder(View view) {
            super(view);
        }

    }

    public static class DetailStickHeaderViewHolder extends StickHeaderViewHolder {
        @BindView(R.id.header_right_solid)
        RelativeLayout rlHeaderSolid;
        @BindView(R.id.header_right_tv)
        TextView tvHeaderSolid;

        public DetailStickHeaderViewHolder(View view) {
            super(view);
        }


    }

    @Override
    public void renderHeader(StickHeaderViewHolder holder) {
        super.renderHeader(holder);
        // The cast holds only because createHeaderViewHolder returns a
        // DetailStickHeaderViewHolder; any other holder type would throw ClassCastException here.
        DetailStickHeaderViewHolder detailHolder = (DetailStickHeaderViewHolder) holder;
        bindHeaderClick(detailHolder);
    }

    private void bindHeaderClick(DetailStickHeaderViewHolder holder) {
        // Without the inherited multi data, no listener is attached to the header text.
        if (multi == null) {
            return;
        }

        holder.tvHeaderSolid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click only writes a log entry.
                LogUtils.e("详情标题被点击了");
            }
        });
    }

    @Override
    public void renderNormal(final int position, NormalViewHolder wrapHolder, List<ListBean> items) {
        super.renderNormal(position, wrapHolder, items);
        DetailNormalViewHolder holder = (DetailNormalViewHolder) wrapHolder;

        // rlRightSolid takes its colour and click target from mdata at this position, while the
        // rest of the row reads items.
        bindRightSolid(holder, position);
        // layoutItem always gets the plain colour; only the child cells, the scroll view and
        // leftContainer switch to the selected colour.
        holder.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_bg));

        // The first cell's showSelectedBg alone decides the highlight for the whole row; an empty
        // items list throws IndexOutOfBoundsException.
        boolean isSelected = items.get(0).showSelectedBg;
        for (View view : holder.normalViews.values()) {
            view.setBackgroundColor(mContext.getResources().getColor(isSelected? R.color.ffede0_2_19 : R.color.white_bg));
        }
        holder.observableScrollView.setBackgroundColor(mContext.getResources().getColor(isSelected? R.color.ffede0_2_19 : R.color.white_bg));
        holder.leftContainer.setBackgroundColor(mContext.getResources().getColor(isSelected? R.color.ffede0_2_19 : R.color.white_bg));

    }

    private void bindRightSolid(DetailNormalViewHolder holder, final int position) {
        // Reads the same first-cell flag as renderNormal, but through mdata at this position.
        boolean isSelected = mdata.get(position).get(0).showSelectedBg;
        holder.rlRightSolid.setBackgroundColor(mContext.getResources().getColor(isSelected? R.color.ffede0_2_19 : R.color.white_bg));
        holder.rlRightSolid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the checks below, so it changes even when no screen is opened.
                selectedPosition = position;
                // 跳转到个股上榜历史
                if (mdata != null && mdata.size() > position) {
                    List<ListBean> beanList = mdata.get(position);
                    if (beanList != null && beanList.size() > 0) {
                        ListBean firstItem = beanList.get(0);
                        if (firstItem != null) {
                            HashMap<String, String> param = firstItem.param;
                            if (param != null && param.size() > 0) {
                                Intent intent = new Intent(mContext, StockOnRankActivity.class);
                                // The param map is turned into intent extras with
                                // MapUtils.transMapToBundle.
                                intent.putExtras(MapUtils.transMapToBundle(firstItem.param));
                                mContext.startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
    }

}
