/*
 * Fills a RecyclerView list of paid products, one row per PaidItem, showing name, price, expiry
 * date, an optional contract link and a renew button. onCreateViewHolder inflates the row, and the
 * Holder binds its views through ButterKnife. onBindViewHolder then sets text, visibility and
 * click handlers from the item. Renew taps go to the listener set through setPayEventListener, and
 * the click handler reads that field only when clicked.
 */
package com.dalberix.dxw.homepage.kingregion.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.homepage.kingregion.bean.PaidItem;
import com.dalberix.dxw.homepage.kingregion.bean.SubscribeButtonInfo;
import com.dalberix.dxw.utils.ResUtils;

import java.util.List;

public class ProductPaidRVAdapter extends BaseRVAdapter<ProductPaidRVAdapter.Holder, PaidItem> {

    /**
     * May stay null, in which case renew clicks are ignored.
     */
    private ProductPaidAdapter.PayEventListener payEventListener;

    public ProductPaidRVAdapter(Context context, List<PaidItem> dataList) {
        super(context, dataList);
    }

    public void setPayEventListener(ProductPaidAdapter.PayEventListener payEventListener) {
        this.payEventListener = payEventListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, PaidItem item) {
        holder.tvProdectName.setText(item.name);
        holder.tvProdectPrice.setText(item.price);
        holder.tvProdectExpiredDate.setText(item.expire_date);
        // The contract link is shown only when the item carries contract parameters, and a click
        // hands those parameters to ActivitySwitchCenter. Rows are recycled, so the else branch
        // must hide the view again for items without them.
        if (item.contract_param != null) {
            holder.tvViewContract.setVisibility(View.VISIBLE);
            holder.tvViewContract.setText(item.contract_param.text);
            holder.tvViewContract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(item.contract_param);
                }
            });
        } else {
            holder.tvViewContract.setVisibility(View.GONE);
        }

        SubscribeButtonInfo subscribe = item.subscribe;
        // Renew is active only when subscribe exists and enable is exactly 1. A null subscribe or
        // any other value, such as 0, gives the gray arrow, a muted color and a disabled view.
        if (subscribe != null && subscribe.enable == 1) {
            holder.tvProdectRenew.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_blue, 0);
            holder.tvProdectRenew.setTextColor(ResUtils.getColorResource(R.color.color_main_text_red));
            holder.tvProdectRenew.setEnabled(true);
            // The listener is read at click time, so one set after binding still receives the
            // renew.
            holder.tvProdectRenew.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (payEventListener != null) {
                        payEventListener.onRenew(item);
                    }
                }
            });
        } else {
            holder.tvProdectRenew.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.renewal_arrow_gray, 0);
            holder.tvProdectRenew.setTextColor(ResUtils.getColorResource(R.color.fa1_to_w40));
            holder.tvProdectRenew.setEnabled(false);
        }
        // The bottom divider is hidden on every row, whatever its position.
        holder.vBottomLine.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout_width and
        // layout_height from the XML are applied.
        View view = mInflater.inflate(R.layout.adapter_king_region_paid, parent, false);
        return new Holder(view);
    }

    public interface PayEventListener {
        void onRenew(PaidItem item);
    }

    /**
     * ButterKnife.bind finds ProductPaidRVAdapter$Holder_ViewBinding by this class's name, and
     * that constructor fills the fields below.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_name)
        TextView tvProdectName;
        @BindView(R.id.tv_product_price)
        TextView tvProdectPrice;
        @BindView(R.id.tv_product_expired_date)
        TextView tvProdectExpiredDate;
        @BindView(R.id.tv_view_contract)
        TextView tvViewContract;
        @BindView(R.id.tv_product_renew)
        TextView tvProdectRenew;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
