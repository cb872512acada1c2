/*
 * Binds each bid row, a list of strings, into three text columns, filling only as many columns as
 * the row has entries. When a row has a second entry, that column also gets a leading icon chosen
 * by fragmentTag. Other tag values leave the icon untouched.
 */
package com.dalberix.dxw.stock.stockcomment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;

import java.util.List;

public class BidListAdapter extends BaseAdapter<List<String>> {

    /**
     * 所在页面的标签，决定出价图标
     */
    private String fragmentTag;

    public BidListAdapter(Context context, List<List<String>> list, String fragmentTag) {
        super(context, list);
        this.fragmentTag = fragmentTag;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_bid_list;
    }

    @Override
    public View bindConvertView(int position, View convertView, List<String> model) {
        TextView txtBid1 = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.txt_item_bid1);
        TextView txtBid2 = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.txt_item_bid2);
        TextView txtBid3 = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.txt_item_bid3);
        // A null row skips all binding. Each size check guards its own column. For example, a row
        // ["a","b"] writes txtBid1 and txtBid2 and does not write txtBid3 at all.
        if(model != null){
            if(model.size()>0){
                txtBid1.setText(model.get(0));
            }
            if(model.size()>1){
                txtBid2.setText(model.get(1));
                // The icon goes on the left slot only, and only when the second column exists.
                // "fragment_cash" and "fragment_lhb" pick different drawables, and the default
                // case adds none.
                switch (fragmentTag){
                    case "fragment_cash":
                        txtBid2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cash_rmb, 0, 0, 0);
                        break;
                    case "fragment_lhb":
                        txtBid2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_longhu_coin, 0, 0, 0);
                        break;
                    default:
                        break;
                }
            }
            if(model.size()>2){
                txtBid3.setText(model.get(2));
            }
        }
        return convertView;
    }
}
