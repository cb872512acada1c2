/*
 * Shows order rows in a RecyclerView and reports cancel, pay and subscribe-again taps to a
 * listener. onCreateViewHolder inflates a row, wraps it in a Holder whose views are bound at
 * construction, and records that holder. onBindViewHolder fills the row from an OrderItem, passing
 * the gift section to bindGift and the remaining-time text to Holder.updateCountDown. countDown
 * re-renders that text on every recorded holder, so the shown time changes only when an item's
 * last_time has changed between calls. The listener is read only when a button is tapped, so it
 * can be set before or after binding.
 */
package com.dalberix.dxw.pay.order.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.pay.bean.ProductGift;
import com.dalberix.dxw.pay.order.bean.OrderItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ParamTextBean;
import com.dalberix.library.bean.SimpleKeyValue;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseRVAdapter<OrderAdapter.Holder, OrderItem> {

    /**
     * Every created holder is added and none is ever removed, so countDown also reaches recycled
     * and off-screen holders; each one renders the item it was last bound to.
     */
    private List<Holder> holders = new ArrayList<>();

    /**
     * May stay null; each button handler checks it at tap time and does nothing when it is absent.
     */
    private Event eventListener;

    public OrderAdapter(Context context, List<OrderItem> list) {
        super(context, list);
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's layout params are resolved.
        View view = mInflater.inflate(R.layout.adapter_order_item, parent, false);
        Holder holder = new Holder(view);
        holders.add(holder);
        return holder;
    }

    public void countDown() {
        for (Holder holder : holders) {
            holder.updateCountDown();
        }
    }

    public void setmEventListener(Event listener) {
        this.eventListener = listener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, OrderItem item) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the item of this bind; a rebind installs a new listener, so a tap
                // follows the row's current item.
                ActivitySwitchCenter.switchByParam(item.param);
            }
        };
        ImageLoaderUtil.displayImage(holder.ivIcon, item.icon);
        holder.ivIcon.setOnClickListener(clickListener);
        holder.tvName.setText(item.name);
        holder.tvName.setOnClickListener(clickListener);

        // Index i pairs the i-th info entry with the i-th key view and value view.
        for (int i=0;i<item.info_list.size();i++) {
            SimpleKeyValue keyValue = item.info_list.get(i);
            holder.listKeys.get(i).setText(keyValue.t);
            holder.listValues.get(i).setText(keyValue.v);
            holder.listValues.get(i).setTextColor(ColorUtils.parseColor(keyValue.color));
        }
        // Blanks the slots that an earlier, longer item may have filled in this recycled holder;
        // for example, an item with two entries clears index 2.
        for (int i = item.info_list.size(); i < holder.listKeys.size(); i++) {
            holder.listKeys.get(i).setText("");
            holder.listValues.get(i).setText("");
        }
        // The third key/value pair sits inside vgKV3, which is hidden whenever there are fewer
        // than three entries.
        if (item.info_list.size() < 3) {
            holder.vgKV3.setVisibility(View.GONE);
        } else {
            holder.vgKV3.setVisibility(View.VISIBLE);
        }

        bindGift(holder, item.gift_product);

        // setItem must come before updateCountDown, which returns early while item is null.
        holder.setItem(item);
        holder.updateCountDown();

        // 0: waiting for payment, 1: paid, 2: cancelled, 3: refunded
        switch (item.status) {
            // A pending order shows the cancel button, the coupon row, the remaining-time text and
            // a pay button, and hides the order-info block.
            case 0:
                holder.tvStatus.setText("待支付");
                holder.tvStatus.setTextColor(ResUtils.getColorResource(R.color.color_f2233b));
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null) {
                            // The position is read at tap time, so it reflects moves since
                            // binding; it can be RecyclerView.NO_POSITION once the row is no
                            // longer bound.
                            eventListener.onCancle(holder.getAdapterPosition(), item, null);
                        }
                    }
                });

                holder.vgCoupon.setVisibility(View.VISIBLE);
                holder.tvCouponTips.setText(SpanUtils.htmlToText((item.coupon_tips)));
                holder.tvLastPay.setText(SpanUtils.htmlToText(item.last_pay));
                holder.vgOrderInfo.setVisibility(View.GONE);
                holder.tvLastTime.setVisibility(View.VISIBLE);
                holder.tvSubscribe.setText("去支付");
                holder.tvSubscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null) {
                            eventListener.onPay(holder.getAdapterPosition(), item, null);
                        }
                    }
                });
                break;
            // Case 1 has no break and falls into cases 2 and 3. The status checks in those cases
            // keep its label, so statuses 1 to 3 share the settings that follow.
            case 1:
                holder.tvStatus.setText("已支付");
                holder.tvStatus.setTextColor(ResUtils.getColorResource(R.color.color_f2233b));
            // Reached both directly and by fall-through from case 1; the status test keeps a
            // status-1 row from being relabelled.
            case 2:
                if (item.status == 2) {
                    holder.tvStatus.setText("已取消");
                    holder.tvStatus.setTextColor(ResUtils.getColorResource(R.color.font_assist_1));
                }
            case 3:
                if (item.status == 3) {
                    holder.tvStatus.setText("已退款");
                    holder.tvStatus.setTextColor(ResUtils.getColorResource(R.color.font_blue));
                }

                // Shared by statuses 1 to 3: these hide the cancel, coupon and remaining-time
                // views and show order info with a subscribe-again button. A status outside 0 to 3
                // matches no case and leaves whatever the recycled row last showed.
                holder.tvCancel.setVisibility(View.GONE);
                holder.vgCoupon.setVisibility(View.GONE);
                holder.vgOrderInfo.setVisibility(View.VISIBLE);
                holder.tvLastTime.setVisibility(View.GONE);
                holder.tvOrderInfo.setText(item.order_text);
                holder.tvOperateTime.setText(item.operation_time);
                holder.tvSubscribe.setText("再次订阅");
                holder.tvSubscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null) {
                            eventListener.onSubscribeAgain(holder.getAdapterPosition(), item, null);
                        }
                    }
                });
                break;
        }


    }

    /**
     * A null gift hides both the gift section and its divider. Otherwise parallel lists of link
     * keys and click handlers are built from giftProduct.list, sharing one index per entry.
     * giftProduct.text is then rendered with those keys as blue clickable spans. A null list
     * yields empty lists, so the text is set with no handlers.
     */
    private void bindGift(Holder holder, ProductGift giftProduct) {
        if (giftProduct == null) {
            holder.vgGift.setVisibility(View.GONE);
            holder.vGiftLine.setVisibility(View.GONE);
            return;
        }

        holder.vGiftLine.setVisibility(View.VISIBLE);
        holder.vgGift.setVisibility(View.VISIBLE);
        List<String> listKeys = new ArrayList<>();
        List<View.OnClickListener> listClickers = new ArrayList<>();
        if (giftProduct.list != null) {
            for (int i = 0; i < giftProduct.list.size(); i++) {
                ParamTextBean paramTextBean = giftProduct.list.get(i);
                listKeys.add(paramTextBean.key);
                listClickers.add(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each handler captures its own entry, so tapping a key opens that entry's
                        // param.
                        ActivitySwitchCenter.switchByParam(paramTextBean.param);
                    }
                });
            }
        }

        holder.tvGift.setText(SpanUtils.clickSpan(giftProduct.text, mContext.getResources().getColor(R.color.font_blue), listKeys, listClickers));
        // Without LinkMovementMethod, the TextView does not pass touches to its clickable spans.
        holder.tvGift.setMovementMethod(LinkMovementMethod.getInstance());
    }

    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_icon)ImageView ivIcon;
        @BindView(R.id.tv_name)TextView tvName;
        @BindView(R.id.tv_status)TextView tvStatus;
        @BindView(R.id.tv_cancel)TextView tvCancel;
        @BindView(R.id.vg_kv_3)ViewGroup vgKV3;
        @BindViews({R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_3}) List<TextView> listKeys;
        @BindViews({R.id.tv_value_1, R.id.tv_value_2, R.id.tv_value_3}) List<TextView> listValues;
        @BindView(R.id.v_gift_line)View vGiftLine;
        @BindView(R.id.vg_gift)ViewGroup vgGift;
        @BindView(R.id.tv_gift)TextView tvGift;
        @BindView(R.id.vg_coupon)ViewGroup vgCoupon;
        @BindView(R.id.tv_coupon_tips)TextView tvCouponTips;
        @BindView(R.id.tv_last_pay)TextView tvLastPay;
        @BindView(R.id.tv_last_time)TextView tvLastTime;
        @BindView(R.id.vg_order_info)ViewGroup vgOrderInfo;
        @BindView(R.id.tv_order_info)TextView tvOrderInfo;
        @BindView(R.id.tv_operate_time)TextView tvOperateTime;
        @BindView(R.id.tv_subscribe)TextView tvSubscribe;



        /**
         * Item that updateCountDown reads; it is replaced by setItem on each bind and is null
         * before the first bind.
         */
        private OrderItem item;
        public Holder(View itemView) {
            super(itemView);
            // Fills the annotated fields; they are null until this call returns.
            ButterKnife.bind(this, itemView);
        }

        public void updateCountDown() {
            if (item == null) {
                return;
            }
            // Example: last_time 3725 gives 3725 / 3600 = 1 hour, (3725 - 3600) / 60 = 2 minutes
            // and 3725 % 60 = 5 seconds, shown as 01:02:05. The value is only read here, never
            // decremented. %02d pads to two digits but does not cap the width, so 100 hours prints
            // as 100.
            int time = item.last_time;
            int hour = time / 3600;
            int minute = (time - hour * 3600) / 60;
            int second = time % 60;
            String timeStr = String.format("%02d:%02d:%02d", hour, minute, second);
            tvLastTime.setText(SpanUtils.rightColor("剩余", timeStr, ResUtils.getColorResource(R.color.color_f2233b)));
        }

        public void setItem(OrderItem item) {
            this.item = item;
        }
    }

    /**
     * Callbacks for the three row buttons. Each receives the adapter position at tap time and the
     * bound item, and the adapter always passes null for listener.
     */
    public interface Event {
        void onCancle(int position, OrderItem item, OperateListener listener);
        void onPay(int position, OrderItem item, OperateListener listener);
        void onSubscribeAgain(int position, OrderItem item, OperateListener listener);
    }
}
