/*
 * Lists trade ticks as rows of time, price and volume. Price and volume share one colour chosen
 * from the tick's direction code, and volume is shortened by NumberUtils.formatBigValue.
 */
package com.dalberix.dxw.kline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.kline.bean.FenshiDealItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.NumberUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FenshiDealRVAdapter extends BaseRVAdapter<FenshiDealRVAdapter.Holder, FenshiDealItem> {
    public FenshiDealRVAdapter(Context context, List<FenshiDealItem> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, FenshiDealItem item) {
        holder.tvDesc.setText(item.date);

        // Direction "1" selects red and "2" selects green; "0" or any other code keeps the default
        // font colour. A null direction throws NullPointerException in this String switch.
        int color = R.color.font_main_1;
        switch (item.direction) {
            case "0":
                break;
            case "1":
                color = R.color.stock_red;
                break;
            case "2":
                color = R.color.stock_green;
                break;
        }
        // Converts the chosen resource id into a colour value before it is applied to both views.
        color = ResUtils.getColorResource(color);
        holder.tvPrice.setText(item.price);
        holder.tvPrice.setTextColor(color);

        holder.tvVolumn.setText(NumberUtils.formatBigValue(item.volume));
        holder.tvVolumn.setTextColor(color);
    }

    @Override
    public Holder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the row root gets no layout params from the RecyclerView
        // at inflation.
        View view = View.inflate(mContext, R.layout.adapter_kline_fenshi_deal, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_volumn)
        TextView tvVolumn;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
