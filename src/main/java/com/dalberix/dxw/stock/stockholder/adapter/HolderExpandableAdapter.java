/*
 * Shows each holder in a list as an expandable group row with name, ratio and change, and shows
 * that holder's history entries as child rows beneath it. Both row getters reuse convertView when
 * one is given and keep the holder object in the view's tag, so views are looked up once per
 * inflated row.
 */
package com.dalberix.dxw.stock.stockholder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.stockholder.bean.StockHolderBean;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class HolderExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Groups in display order; each entry's getHistory() supplies that group's children. The list
     * may be null, which getGroupCount treats as zero groups.
     */
    private List<StockHolderBean.HolderBean.ListBean> listBeans;

    public HolderExpandableAdapter(Context context, List<StockHolderBean.HolderBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Expects a non-null history; getChildrenCount reports 0 for a null history, so the list
        // never asks for children there.
        return listBeans.get(groupPosition).getHistory().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's position inside its group, so the same value repeats across
        // groups.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;

        // On first use the row is inflated and its holder is stored as the tag; recycled rows skip
        // inflation and read the holder back from the tag.
        if (convertView == null){

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_holder_elv_child, null);

            childViewHolder = new ChildViewHolder(convertView);

            convertView.setTag(childViewHolder);

        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        StockHolderBean.HolderBean.ListBean.HistoryBeanX historyBean = listBeans.get(groupPosition).getHistory().get(childPosition);

        // Only the first child of each group shows the llHead header. For example, a group with
        // three entries shows it above entry 0 and hides it for entries 1 and 2. Both branches are
        // needed because a recycled row keeps its previous visibility.
        if(childPosition == 0) {
            childViewHolder.llHead.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.llHead.setVisibility(View.GONE);
        }

        childViewHolder.txtDate.setText(historyBean.getDate());
        childViewHolder.txtPercent.setText(historyBean.getRatio());

        childViewHolder.txtChange.setText(historyBean .getChange());
        // The colour of the change text follows the entry's change_color value, applied by
        // TxtUtils.setTxtColorByType.
        TxtUtils.setTxtColorByType(context, childViewHolder.txtChange, historyBean.getChange_color());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A null history counts as zero children, so such a group can still be shown and expanded.
        return listBeans.get(groupPosition).getHistory() == null ? 0 : listBeans.get(groupPosition).getHistory().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listBeans.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups instead of throwing.
        return listBeans == null ? 0 : listBeans.size() ;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_holder_elv_group, null);

            groupViewHolder = new GroupViewHolder(convertView);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        StockHolderBean.HolderBean.ListBean bean = listBeans.get(groupPosition);

        // The arrow points up while the group is expanded and down while it is collapsed. It is
        // set on every call because a recycled row may come from a group in the other state.
        groupViewHolder.imgArrow.setImageResource(isExpanded ? R.drawable.ic_optional_up_arrow : R.drawable.ic_optional_down_arrow);

        groupViewHolder.txtName.setText(bean.getName());
        groupViewHolder.txtPercent.setText(bean.getRatio());

        groupViewHolder.txtChange.setText(bean.getChange());

        TxtUtils.setTxtColorByType(context, groupViewHolder.txtChange, bean.getChange_color());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }



    static class GroupViewHolder{

        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_percent)
        TextView txtPercent;
        @BindView(R.id.txt_change)
        TextView txtChange;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;

        GroupViewHolder(View v){
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Same pattern for child rows; llHead is the header block that getChildView toggles.
     */
    static class ChildViewHolder{

        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_percent)
        TextView txtPercent;
        @BindView(R.id.txt_change)
        TextView txtChange;
        @BindView(R.id.ll_head)
        LinearLayout llHead;

        ChildViewHolder(View v){
            ButterKnife.bind(this, v);
        }
    }

}
