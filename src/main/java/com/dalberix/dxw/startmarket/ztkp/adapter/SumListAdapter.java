/*
 * Shows the summary rows as a RecyclerView list, each row using one of two arrangements within a
 * single inflated layout. onCreateViewHolder inflates the row and caches its views in
 * SumListViewHolder. onBindViewHolder reads each SumListBean's type: "1" shows only the third
 * block, with t and a coloured p; any other value shows the first two blocks, with t, n1, n2 and
 * an icon picked by c. Red or green text comes from the content of t or p.
 */
package com.dalberix.dxw.startmarket.ztkp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.startmarket.ztkp.bean.SumListBean;

import java.util.List;

public class SumListAdapter extends RecyclerView.Adapter<SumListAdapter.SumListViewHolder> {
    private Context context;
    private List<SumListBean> items;

    public SumListAdapter(Context context, List<SumListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(SumListViewHolder holder, int position) {
        SumListBean sumListBean = items.get(position);

        // A null element binds nothing, so the recycled row keeps whatever it last showed.
        if (sumListBean != null) {

            // A null or missing type also takes this branch, because only the exact string "1"
            // selects the third block.
            if (!"1".equals(sumListBean.type)) {
                holder.llFirst.setVisibility(View.VISIBLE);
                holder.llSecond.setVisibility(View.VISIBLE);
                holder.llThird.setVisibility(View.GONE);

                holder.tvTitle.setText(sumListBean.t);
                holder.tvN1.setText(sumListBean.n1);
                holder.tvN2.setText(sumListBean.n2);
                // Only "%" and "/" set an icon. Any other c leaves the image from the row's
                // previous use.
                if ("%".equals(sumListBean.c)) {
                    holder.ivIcon.setImageResource(R.drawable.ic_harden_dish_percent);
                } else if ("/".equals(sumListBean.c)) {
                    holder.ivIcon.setImageResource(R.drawable.ic_harden_dish_slash);
                }
                if (!TextUtils.isEmpty(sumListBean.t)) {
                    // Title and n1 turn green when t contains the string_dt resource text and red
                    // otherwise. An empty t skips both, keeping the old colours.
                    if (sumListBean.t.contains(context.getString(R.string.string_dt))) {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.font_green));
                        holder.tvN1.setTextColor(ContextCompat.getColor(context, R.color.font_green));
                    } else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.font_red));
                        holder.tvN1.setTextColor(ContextCompat.getColor(context, R.color.font_red));
                    }
                }

            } else {
                holder.llFirst.setVisibility(View.GONE);
                holder.llSecond.setVisibility(View.GONE);
                holder.llThird.setVisibility(View.VISIBLE);

                holder.tvTitle.setText(sumListBean.t);
                if (!TextUtils.isEmpty(sumListBean.p)) {
                    // A p such as "-1.2%" turns green and "3.4%" red. An empty p leaves the
                    // previous text and colour in place.
                    if (sumListBean.p.startsWith("-")) {
                        holder.tvPercent.setText(sumListBean.p);
                        holder.tvPercent.setTextColor(ContextCompat.getColor(context,R.color.font_green));
                    }else {
                        holder.tvPercent.setText(sumListBean.p);
                        holder.tvPercent.setTextColor(ContextCompat.getColor(context, R.color.font_red));
                    }
                }

            }


        }

    }

    @Override
    public SumListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recycler_view_ztkp_sum, parent, false);

        return new SumListViewHolder(view);
    }

    /**
     * Looks up every view once when the row is created, so binding only sets text, colour and
     * visibility.
     */
    static class SumListViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvN1, tvN2;
        ImageView ivIcon;
        LinearLayout llFirst, llSecond, llThird;
        TextView tvPercent;

        public SumListViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.txt_title);
            tvN1 = (TextView) itemView.findViewById(R.id.txt_n1);
            ivIcon = (ImageView) itemView.findViewById(R.id.img_c);
            tvN2 = (TextView) itemView.findViewById(R.id.txt_n2);
            tvPercent = (TextView) itemView.findViewById(R.id.txt_percent);

            //第一种视图
            llFirst = (LinearLayout) itemView.findViewById(R.id.ll1);
            //第二种视图
            llSecond = (LinearLayout) itemView.findViewById(R.id.ll2);
            //第三种视图
            llThird = (LinearLayout) itemView.findViewById(R.id.ll3);
        }
    }
}
