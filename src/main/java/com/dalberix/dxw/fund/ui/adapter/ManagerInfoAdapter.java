/*
 * Feeds a list of key-value pairs into the manager header's info row, one item per pair, each
 * showing the key, the value in the pair's own color and a divider. The base adapter uses the
 * layout from setViewResource and a Holder from createHolder, and bindConvertView hands each
 * holder its pair, position and the total item count.
 */
package com.dalberix.dxw.fund.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class ManagerInfoAdapter extends BaseHolderAdapter<SimpleKeyValue, ManagerInfoAdapter.Holder> {

    public ManagerInfoAdapter(Context context, List<SimpleKeyValue> dataList) {
        super(context, dataList);
    }

    @Override
    protected int setViewResource() {
        return Holder.getLayoutId();
    }

    @Override
    public View bindConvertView(int position, View rootView, SimpleKeyValue data, Holder holder) {
        // Passing getCount lets the holder compare its position with the list size when deciding
        // on the divider.
        holder.setData(data, position, getCount());
        return rootView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    public static class Holder extends ButterCommonHolder<SimpleKeyValue> {
      @BindView(R.id.tv_key)
      TextView tvKey;
      @BindView(R.id.tv_value)
      TextView tvValue;
      @BindView(R.id.v_line)
      View vLine;

        public Holder(View view) {
            super(view);
        }

        /**
         * Inflates the item layout without attaching it to parent and wraps it in a new Holder.
         */
        public static Holder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View itemView = inflater.inflate(Holder.getLayoutId(), parent, false);
            return new Holder(itemView);
        }

        public static int getLayoutId() {
            return R.layout.adapter_manager_info_item;
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvKey.setText(mBean.t);
            tvValue.setText(mBean.v);
            tvValue.setTextColor(ColorUtils.parseColor(mBean.color));

            // Hides the divider on the item isLastPosition reports as last, so no line trails the
            // final pair.
            vLine.setVisibility(isLastPosition() ? View.GONE : View.VISIBLE);
        }

    }
}
