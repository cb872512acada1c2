/*
 * Lists the account's devices, showing name, update time and address, with a move action on every
 * row except the current device. The adapter creates one Holder per inflated row. On each bind it
 * hands the holder the item together with a click listener. That listener forwards the item to the
 * Event set through setmEventListener. The holder stores the listener before its base setData
 * call, so the later fillData can attach it to the move button.
 */
package com.dalberix.dxw.account.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.device.bean.DeviceItem;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;

import java.util.List;

public class DeviceAdapter extends BaseHolderAdapter<DeviceItem, DeviceAdapter.Holder> {
    /**
     * May stay null, in which case move taps are ignored.
     */
    private Event eventListener;

    public DeviceAdapter(Context context, List<DeviceItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return Holder.getLayoutId();
    }

    public void setmEventListener(Event listener) {
        eventListener = listener;
    }

    @Override
    public View bindConvertView(int position, View convertView, DeviceItem item, Holder holder) {
        // A new listener is made on every bind so that it captures this row's item and not the
        // item of a reused view.
        holder.setData(item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onMove(item);
                }
            }
        });
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    public static class Holder extends ButterCommonHolder<DeviceItem> {
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_tips) TextView tvTips;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_address) TextView tvAddress;
        @BindView(R.id.tv_right_tips) TextView tvRightTips;
        @BindView(R.id.tv_move) TextView tvMove;

        private View.OnClickListener moveClickListener;

        public Holder(@NonNull View itemView) {
            super(itemView);
        }

        public static Holder getHolder(LayoutInflater inflater, ViewGroup viewGroup) {
            View view = inflater.inflate(getLayoutId(), viewGroup, false);
            return new Holder(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_device_item;
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvName.setText(mBean.device);
            tvTime.setText(mBean.updtime);
            tvAddress.setText(mBean.address);
            // Only an is_current of 1 counts as this device: it shows the local label and hides
            // the move button. Every other value shows the move button.
            if (mBean.is_current == 1) {
                tvTips.setText("(本机)");
                tvRightTips.setVisibility(View.VISIBLE);
                tvMove.setVisibility(View.GONE);
            } else {
                // The label must be cleared here because row views are reused. A row that once
                // showed the current device would otherwise keep its label.
                tvTips.setText("");
                tvRightTips.setVisibility(View.GONE);
                tvMove.setVisibility(View.VISIBLE);
                tvMove.setOnClickListener(moveClickListener);
            }
        }

        public void setData(DeviceItem item, View.OnClickListener listener) {
            // The listener is stored first so that any fillData run by the base setData sees this
            // item's listener, not the previous one.
            moveClickListener = listener;
            super.setData(item);
        }
    }

    /**
     * Receives the item of the row whose move button was tapped.
     */
    public interface Event {
        void onMove(DeviceItem item);
    }
}
