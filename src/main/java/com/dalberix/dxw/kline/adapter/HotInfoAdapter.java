/*
 * Shows key/value rows in a list adapter, where each value is rich text built by TopicContentUtils
 * from a TextPairStyleItem. The adapter provides the layout through setViewResource and holders
 * through createHolder. bindConvertView hands each bean to holder.setData, and the holder's
 * fillData renders the key as plain text and the value as clickable spans. Taps on those spans
 * navigate through ActivitySwitchCenter.
 */
package com.dalberix.dxw.kline.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.community.utils.TopicContentUtils;
import com.dalberix.dxw.kline.bean.TextPairStyleItem;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.library.bean.Param;

import java.util.List;

public class HotInfoAdapter extends BaseHolderAdapter<TextPairStyleItem, HotInfoAdapter.Holder> {
    public HotInfoAdapter(Context mContext, List<TextPairStyleItem> listData) {
        super(mContext, listData);
    }

    @Override
    protected int setViewResource() {
        // Reuses Holder.getLayoutId so the adapter and Holder.getHolder inflate the same layout.
        return Holder.getLayoutId();
    }

    @Override
    public View bindConvertView(int position, View convertView, TextPairStyleItem myData, Holder holder) {
        holder.setData(myData);
        return convertView;
    }

    @Override
    public Holder createHolder(View v) {
        return new Holder(v);
    }

    public static class Holder extends ButterCommonHolder<TextPairStyleItem> {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public Holder(View itemView) {
            super(itemView);
        }

        /**
         * Lets callers outside this adapter build a holder. Inflating with attachToRoot false
         * applies the parent's layout params without adding the view to the parent.
         */
        public static Holder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View v = inflater.inflate(getLayoutId(), parent, false);
            return new Holder(v);
        }

        public static int getLayoutId() {
            return R.layout.adapter_chart_hot_event_info_item;
        }


        @Override
        protected void fillData() {
            // Runs the base fillData first; mBean and mContext used below come from
            // ButterCommonHolder.
            super.fillData();

            tvKey.setText(mBean.t);
            // Generic links open their Param. A stock link opens the detail of the stock at the
            // tapped position of the list TopicContentUtils passes in.
            TopicContentUtils.Event event = new TopicContentUtils.Event() {
                @Override
                public void onClick(Param param) {
                    ActivitySwitchCenter.switchByParam(param);
                }

                @Override
                public void onStockClick(List<StockBase> stocks, int position) {
                    ActivitySwitchCenter.switchToStockDetail(stocks.get(position).param);
                }
            };
            SpannableStringBuilder ssb = TopicContentUtils.getText(mContext, null, null, null, mBean, event);
            tvValue.setText(ssb);
            // Without LinkMovementMethod, clickable spans in the value text would not receive
            // taps.
            tvValue.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
