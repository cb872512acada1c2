/*
 * Adapter for selectable pick conditions, each shown as a text view whose selected state mirrors
 * the item. A tap goes through ConditionClickListener to the Event listener along with a
 * ConditionOperateCallback. When the listener reports success, the callback re-reads
 * item.isSelect() and updates the view, so the listener alone decides whether the selection
 * changes.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.fund.bean.NorthHighFeatruePickConditionItem;
import com.dalberix.library.listener.OperateListener;

import java.util.List;

/**
 * Description
 * 北向精选条件
 */
public class NorthStockPickConditionAdapter extends BaseHolderAdapter<NorthHighFeatruePickConditionItem, NorthStockPickConditionAdapter.Holder> {
    /**
     * Package-private so ConditionClickListener can read it at click time; while null, taps are
     * ignored.
     */
    Event eventListener;

    public NorthStockPickConditionAdapter(Context context, List<NorthHighFeatruePickConditionItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_north_fund_condition_item;
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public View bindConvertView(final int position, View convertView, final NorthHighFeatruePickConditionItem item, final Holder holder) {
        holder.tvContent.setText(item.name);
        // Selection is set on every bind, so a recycled row cannot show another item's state.
        holder.tvContent.setSelected(item.isSelect());
        holder.tvContent.setOnClickListener(new ConditionClickListener(this, item, holder));
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface Event {
        /**
         * The implementer must call onSuccess on the given OperateListener for the row to show a
         * changed selection; onError leaves the row as it is.
         */
        void onClick(NorthHighFeatruePickConditionItem item, OperateListener listener);
    }
}
