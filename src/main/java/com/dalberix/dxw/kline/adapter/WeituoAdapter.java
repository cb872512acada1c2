/*
 * Renders rows of description, price and volume or amount in a list adapter. Prices are coloured
 * against the previous close, and a split line is drawn under the middle row. preClose,
 * threeFormat and modeShowVolume are read at bind time, so after the setters change them the list
 * must be redrawn for rows to reflect it.
 */
package com.dalberix.dxw.kline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.kline.bean.WeituoItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.NumberUtils;

import java.util.List;

public class WeituoAdapter extends BaseHolderAdapter<WeituoItem, WeituoAdapter.Holder> {
    private float preClose;
    private boolean threeFormat;
    /**
     * True shows volumn and false shows amount; volume is shown by default.
     */
    private boolean modeShowVolume = true;
    public WeituoAdapter(Context mContext, List<WeituoItem> listData, float preClose, boolean threeFormat) {
        super(mContext, listData);
        this.preClose = preClose;
        this.threeFormat = threeFormat;
    }

    public void setmModeShowVolume(boolean mModeShowVolume) {
        this.modeShowVolume = mModeShowVolume;
    }

    public boolean ismModeShowVolume() {
        return modeShowVolume;
    }

    @Override
    public void refreshListData(List<WeituoItem> listData) {
        super.refreshListData(listData);
    }

    public void setThreeFormat(boolean threeFormat) {
        this.threeFormat = threeFormat;
    }

    public void setPreClose(float preClose) {
        this.preClose = preClose;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_kline_weituo;
    }

    @Override
    public View bindConvertView(int position, View convertView, WeituoItem myData, Holder holder) {
        holder.tvDesc.setText(myData.desc);
        // A non-positive price is treated as no quote and shows "--" in the default font colour.
        if(myData.price <= 0) {
            holder.tvPrice.setText("--");
            holder.tvPrice.setTextColor(ResUtils.getColorResource(R.color.font_main_1));
        } else {
            holder.tvPrice.setText(NumberUtils.formatNumberWithDigits(myData.price, threeFormat));
            // Only a price strictly above preClose is red; equal or lower is green. For example,
            // preClose 10.0 and price 10.0 gives green.
            if(myData.price > preClose) {
                holder.tvPrice.setTextColor(ResUtils.getColorResource(R.color.stock_red));
            } else {
                holder.tvPrice.setTextColor(ResUtils.getColorResource(R.color.stock_green));
            }
        }

        // The test uses volumn even in amount mode, so a row with zero volumn shows "--" whatever
        // its amount is.
        if(myData.volumn > 0) {
            // The (double) cast gives both branches of the conditional the same type before
            // formatBigValue shortens the number.
            holder.tvVolumn.setText(NumberUtils.formatBigValue(modeShowVolume ? (double) myData.volumn : myData.amount));
        } else {
            holder.tvVolumn.setText("--");
        }

        // split line after the last item of the first half
        boolean isDown = position == (getCount() / 2 - 1);
        // With 10 rows, 10/2-1 = 4, so the line shows under the fifth row; 11 rows also give 4.
        // With one row the result is -1, which matches no position.
        holder.vSplitLine.setVisibility(isDown ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public Holder createHolder(View v) {
        return new Holder(v);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_volumn)
        TextView tvVolumn;
        @BindView(R.id.v_split_line)
        View vSplitLine;

        public Holder(View itemView) {
            super(itemView);
            // Binds the four annotated fields from itemView through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
