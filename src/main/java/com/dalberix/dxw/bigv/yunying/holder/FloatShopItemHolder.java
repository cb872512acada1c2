/*
 * Shows a shop item as a pop-up row with a close icon. It reuses all of ShopItemHolder's field
 * filling and adds the close icon, whose clicks are passed to an optional Event listener. It also
 * redraws the remaining-time line with part of the text colored. The listener field is read when a
 * click happens, so setmEventListener may be called before or after fillData.
 */
package com.dalberix.dxw.bigv.yunying.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.bigv.yunying.bean.ShopItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.DateUtils;
import com.dalberix.library.utils.SpanUtils;

public class FloatShopItemHolder extends ShopItemHolder {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Optional; when null, clicks on the close icon do nothing.
     */
    private Event eventListener;

    public FloatShopItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static FloatShopItemHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(getLayoutId(), parent, false);
        return new FloatShopItemHolder(v);
    }
    public static int getLayoutId() {
        return R.layout.adapter_live_shopping_cart_pop_item;
    }

    @Override
    protected void fillData() {
        super.fillData();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eventListener != null){
                    eventListener.onClose();
                }
            }
        });
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Replaces the base version and drops its length check. Type 1 always prefixes last_time_desc
     * and passes the formatted duration as the part to color #f23031. Type 2 passes the count's
     * text as the key. Any other type hides the line.
     */
    @Override
    public void updateLastTimeUI() {
        tvLastTime.setVisibility(View.VISIBLE);
        if (mBean.event_type == 1) {
            tvLastTime.setText(SpanUtils.rightColor(mBean.last_time_desc, DateUtils.getTimeFormatDayHourMiniteSecond(mBean.last_time), ColorUtils.parseColor("#f23031")));
        } else if (mBean.event_type == 2) {
            // For example, a desc "X" and last_time 5 give "X5人", with "5" passed as the key to
            // color.
            tvLastTime.setText(SpanUtils.keyColor(String.format("%s%d人", mBean.last_time_desc, mBean.last_time), mBean.last_time + "", ColorUtils.parseColor("#f23031")));
        } else {
            tvLastTime.setVisibility(View.GONE);
        }
    }

    public interface Event{
        void onClose();
    }
}
