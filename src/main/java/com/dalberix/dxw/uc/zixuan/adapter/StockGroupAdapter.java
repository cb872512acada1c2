/*
 * Lists a stock's groups as selectable tags, with an add cell among them. The base adapter takes
 * the layout from setViewResource and a holder from createHolder, then calls bindConvertView for
 * each row. Add items show only their container, and tapping it calls onGoToSetting. Other items
 * show their text, and its selected state follows the item's check flag.
 */
package com.dalberix.dxw.uc.zixuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.uc.zixuan.bean.StockGroupItem;

import java.util.List;

public class StockGroupAdapter extends BaseHolderAdapter<StockGroupItem, StockGroupAdapter.Holder>{
    private Event eventListener;

    public StockGroupAdapter(Context mContext, List<StockGroupItem> mList) {
        super(mContext, mList);
    }

    /**
     * Plain delegation to the base count.
     */
    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_zixuan_stock_group_item;
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public View bindConvertView(int position, View convertView, final StockGroupItem item, final Holder holder) {
        // Each branch sets the visibility of both views, so a row view reused for the other kind
        // of item shows only the right one.
        if(item.isAdd()){
            holder.tvContent.setVisibility(View.GONE);
            holder.vgAdd.setVisibility(View.VISIBLE);
            holder.vgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(eventListener != null){
                        eventListener.onGoToSetting();
                    }
                }
            });

        }else{
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.vgAdd.setVisibility(View.GONE);
            holder.tvContent.setText(item.text);
            holder.tvContent.setSelected(item.isSelected());

            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item flag is flipped first and the view mirrors it, so the choice
                    // survives a rebind; the listener is not told.
                    item.revertSelect();
                    holder.tvContent.setSelected(item.isSelected());
                }
            });
        }

        // Returns the incoming view unchanged; only its holder's children were updated.
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }


    class Holder extends BaseHolder {
        @BindView(R.id.vg_add)
        ViewGroup vgAdd;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface Event{
        void onGoToSetting();
    }

}
