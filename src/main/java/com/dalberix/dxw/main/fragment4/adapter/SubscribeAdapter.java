/*
 * Shows a RecyclerView list of subscription offers, one PayBoxData per row, with an icon,
 * HTML-formatted text and description, the price parts and a subscribe button. Each bind gives the
 * holder a fresh click listener that reports that row's PayBoxData to the Event listener set
 * through setmEventListener. The Holder's view fields are filled from the @BindView ids by the
 * matching ViewBinding class, and fillData copies the bean's fields into them.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class SubscribeAdapter extends BaseRVAdapter<SubscribeAdapter.Holder, PayBoxData> {

    /**
     * May stay null. It is read when a button is clicked, not when a row is bound, so setting it
     * after binding still applies to later taps.
     */
    private Event listener;

    public SubscribeAdapter(Context context, List<PayBoxData> dataList) {
        super(context, dataList);
    }

    public void setmEventListener(Event listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return Holder.getHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, final PayBoxData payBoxData) {
        // payBoxData is final so the anonymous listener captures this row's item. Taps made while
        // no Event is set do nothing.
        holder.setData(payBoxData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSubscribe(payBoxData);
                }
            }
        });
    }

    public static class Holder extends ButterCommonHolder<PayBoxData> {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_text)
        TextView tvText;

        @BindView(R.id.tv_price_desc)
        TextView tvPriceDesc;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_unit)
        TextView tvUnit;

        @BindView(R.id.tv_desc)
        TextView tvDesc;

        @BindView(R.id.tv_subscribe)
        TextView tvSubscribe;

        /**
         * Kept so fillData can attach it to tvSubscribe. setData stores it before the bean itself.
         */
        private View.OnClickListener clickListener;

        public Holder(View view) {
            super(view);
        }


        public static Holder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new Holder(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_fupan_daban_subscribe;
        }

        /**
         * Both arguments are written straight into layout params, which are measured in pixels, so
         * no dp conversion happens here. The margin is applied only when tvText's params support
         * margins, and the height only when itemView already has params.
         */
        public void adjustUi(int marginTopInDp,int heightInDp){
            if ((tvText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvText.getLayoutParams();
                layoutParams.topMargin = marginTopInDp;
            }
            if (itemView.getLayoutParams() != null){
                itemView.getLayoutParams().height = heightInDp;
            }
        }

        @Override
        protected void fillData() {
            super.fillData();
            GlideImageUtils.loadImage(mContext, mBean.icon, ivIcon);
            tvText.setText(SpanUtils.htmlToText(mBean.text));
            tvPriceDesc.setText(mBean.price_desc);
            tvPrice.setText(mBean.price);
            tvUnit.setText(mBean.unit);
            tvDesc.setText(SpanUtils.htmlToText(mBean.desc));
            tvSubscribe.setOnClickListener(clickListener);
        }

        /**
         * The listener is stored before super.setData so that fillData, if reached from that call,
         * attaches this row's listener instead of the one left from the previous binding.
         */
        public void setData(PayBoxData data, View.OnClickListener listener) {
            clickListener = listener;
            super.setData(data);
        }

    }
    public interface Event {
        void onSubscribe(PayBoxData data);
    }

}
