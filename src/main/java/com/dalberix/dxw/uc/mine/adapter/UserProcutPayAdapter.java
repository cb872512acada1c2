/*
 * RecyclerView adapter for the user's products, one row each with name, price, expiry text, pay
 * label and tips. Each UserProductInfo reaches onBindViewHolder, and a tap on the pay label is
 * forwarded to the Event listener set through setmEventListener.
 */
package com.dalberix.dxw.uc.mine.adapter;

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
import com.dalberix.dxw.uc.mine.bean.UserProductInfo;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class UserProcutPayAdapter extends BaseRVAdapter<UserProcutPayAdapter.Holder, UserProductInfo> {

    public UserProcutPayAdapter(Context context, List<UserProductInfo> list){
        super(context, list);
    }

    /**
     * Stays null until setmEventListener is called; taps made before then are ignored.
     */
    private Event eventListener;
    public interface Event {
        void onPay(UserProductInfo productInfo);
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, UserProductInfo info) {
        holder.tvName.setText(info.name);
        holder.tvPrice.setText(info.price);
        // Expiry is passed through SpanUtils.htmlToText rather than set as plain text, unlike the
        // other four fields.
        holder.tvExpire.setText(SpanUtils.htmlToText(info.exprie));
        holder.tvPay.setText(info.pay);
        holder.tvTips.setText(info.tips);

        // A new listener is set on every bind, replacing the old one, so a reused row reports the
        // product it now shows; the listener field is read at click time, so one set later still
        // takes effect.
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(eventListener!=null) {
                    eventListener.onPay(info);
                }
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new Holder(mInflater.inflate(R.layout.adapter_user_ptoduct_pay_item,parent,false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_expire)
        TextView tvExpire;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_tips)
        TextView tvTips;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
