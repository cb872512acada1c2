/*
 * Shows stock suspension data as a grouped list: each YidongGroupItem becomes a date header
 * followed by one content row for each YidongItem in its list. The base group adapter asks for
 * group and child counts, view types and holders. It then calls the header and item bind methods
 * with group and child positions that index into mData. Headers use a plain findViewById holder.
 * Content rows use a Butter Knife holder whose fillData maps each item's fields and status code
 * onto the row's views.
 */
package com.dalberix.dxw.stockclassify.yidong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseGroupAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.stockclassify.yidong.bean.YidongStopData;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class YidongStopAdapter extends BaseGroupAdapter<List<YidongStopData.YidongGroupItem>> {
    public static final int TypeHeader = 0;
    public static final int TypeContent = 1;


    public YidongStopAdapter(Context context, List<YidongStopData.YidongGroupItem> list) {
        super(context, list);
    }

    @Override
    public int getGroupItemViewType(int groupPosition, int childPosition) {
        return TypeContent;
    }

    @Override
    public int getGroupHeaderViewType(int groupPosition) {
        return TypeHeader;
    }

    /**
     * Footers are switched off by isShowGroupFooterView, and their bind method does nothing.
     */
    @Override
    public int getGroupFooterViewType(int groupPosition) {
        return TypeHeader;
    }

    @Override
    public int getCountForGroup(int groupPosition) {
        // The child count is the size of that group's item list, so a group with an empty list
        // gives zero child rows.
        return mData.get(groupPosition).list.size();
    }

    @Override
    public int getGroupCount() {
        // A null data list counts as zero groups rather than throwing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Tells the base whether a cached holder can be reused for a view type. It must be the holder
     * class that onCreateViewHolder builds for that type, and unknown types never match.
     */
    @Override
    protected boolean isCacheViewTypeCorrect(BaseHolder holder, int viewType) {
        switch (viewType) {
            case TypeHeader:
                return holder instanceof HeaderHolder;
            case TypeContent:
                return holder instanceof ContentHolder;
            default:
                return false;
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TypeHeader:
                return new HeaderHolder(parent, mInflater);
            case TypeContent:
                return new ContentHolder(parent, mInflater);
        }
        // Any view type other than the two constants gets no holder.
        return null;
    }

    @Override
    public void onBindGroupHeaderViewData(BaseHolder holder, int viewType, int groupPosition, int childPosition) {
        HeaderHolder headerHolder = (HeaderHolder)holder;
        headerHolder.setData(mData.get(groupPosition).date);
    }

    @Override
    public void onBindGroupFooterViewData(BaseHolder holder, int viewType, int groupPosition, int childPosition) {
    }

    @Override
    public void onBindGroupItemViewData(BaseHolder holder, int viewType, int groupPosition, int childPosition, int groupDataIndex) {
        ContentHolder contentHolder = (ContentHolder)holder;
        YidongStopData.YidongGroupItem groupItem = mData.get(groupPosition);
        // The child index and the group's size are passed along with the item, so the holder
        // receives its place within the group.
        contentHolder.setData(groupItem.list.get(childPosition), childPosition, groupItem.list.size());
    }

    @Override
    public boolean isShowGroupHeaderView(int groupPosition) {
        return true;
    }

    @Override
    public boolean isShowGroupFooterView(int groupPosition) {
        return false;
    }

    @Override
    public boolean isSupportHeaderClick() {
        return false;
    }

    @Override
    public boolean isSupportItemClick() {
        return true;
    }

    /**
     * Header row that shows one group's date string in tv_date; onBindGroupHeaderViewData fills
     * it.
     */
    public static class HeaderHolder extends BaseHolder {
        TextView tvDate;

        public HeaderHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_date_header_item_1, parent, false));
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
        }

        public void setData(String data) {
            tvDate.setText(data);
        }
    }

    /**
     * Content row for one YidongItem, inflated from adapter_yidong_stop_item.
     * YidongStopAdapter$ContentHolder_ViewBinding fills the annotated fields, and fillData reads
     * the current item from mBean.
     */
    public static class ContentHolder extends ButterCommonHolder<YidongStopData.YidongItem> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_yidong)
        TextView tvYidong;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_rule)
        TextView tvRule;
        @BindView(R.id.iv_stop_tag)
        ImageView ivStopTag;
        @BindView(R.id.v_bottom_space)
        View vBottomSpace;

        public ContentHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_yidong_stop_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            // 股票名称
            tvName.setText(SpanUtils.htmlToText(mBean.name));
            // 异动模块
            tvYidong.setText(SpanUtils.htmlToText(mBean.yidong));
            // 题材标签
            tvTag.setText(mBean.tag);
            // The topic tag's background is a rectangle drawable built from the colour parsed out
            // of tag_backgroud, with 2.5f passed for its shape.
            tvTag.setBackground(DrawableUtils.getRectangleDrawable(mContext, ColorUtils.parseColor(mBean.tag_backgroud), 2.5f));
            // 异动文案
            tvText.setText(SpanUtils.htmlToText(mBean.text));
            // 停牌规则
            tvRule.setText(SpanUtils.htmlToText(mBean.tingpai_text));
            // 停牌状态
            int statusBackground = 0;
            // All four status values start at 0, so a status with no case below (0, or anything
            // above 3) gets no icon, no tag image, and 0 as both background and text colour.
            int tagResId = 0;
            int statusIconResId = 0;
            int statusColor = 0;
            switch (mBean.status) {
                case 1:
                    statusBackground = ResUtils.getColorResource(R.color.f7_2_1af7);
                    statusIconResId = R.drawable.ic_suspend_trading_default;
                    statusColor = ResUtils.getColorResource(R.color.font_assist_1);
                    break;
                // Statuses 2 and 3 share the same background, the ic_suspend_trading icon and main
                // red text; only 3 also sets ic_stop_tag. Example: status 3 puts
                // ic_suspend_trading at the left of tvStatus and ic_stop_tag in ivStopTag, while
                // status 2 gives the same row without the tag.
                case 2:
                case 3:
                    statusBackground = ColorUtils.parseColor("#14f23031");
                    statusIconResId = R.drawable.ic_suspend_trading;
                    if (mBean.status == 3) {
                        tagResId = R.drawable.ic_stop_tag;
                    }
                    statusColor = ResUtils.getColorResource(R.color.color_main_red);
                    break;
            }
            tvStatus.setBackground(DrawableUtils.getRectangleDrawable(mContext, statusBackground, 2.5f));
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(statusIconResId, 0, 0, 0);
            tvStatus.setTextColor(statusColor);
            tvStatus.setText(mBean.status_text);
            // 一字跌停
            ivStopTag.setImageResource(tagResId);

            // The spacer under the row is hidden when isLastPosition() reports the last row, so
            // only earlier rows get a gap below them.
            vBottomSpace.setVisibility(isLastPosition() ? View.GONE : View.VISIBLE);
        }
    }
}
