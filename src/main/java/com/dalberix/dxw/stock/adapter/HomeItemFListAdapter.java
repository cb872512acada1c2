/*
 * Binds a list row with a title, an optional subtitle and a value. The row's look depends on three
 * things: whether t1 is empty, whether the item is marked needBold and already clicked, and how
 * wide the screen is. Every branch sets both states of what it touches, so a row view reused from
 * another item keeps none of its old styling.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.bean.HomeFListBean;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class HomeItemFListAdapter extends BaseAdapter<HomeFListBean> {

    public HomeItemFListAdapter(Context c, List<HomeFListBean> list) {
        super(c, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_home_item_list_flist;
    }

    @Override
    public View bindConvertView(int position, View convertView, HomeFListBean item) {
        TextView textFlistT = (TextView) ViewHolder.get(convertView, R.id.text_flist_t);
        TextView textFlistT1 = (TextView) ViewHolder.get(convertView, R.id.text_flist_t1);
        TextView textFlistV = (TextView) ViewHolder.get(convertView, R.id.text_flist_v);

        textFlistT.setText(item.t);

        // When there is no subtitle, the subtitle is removed from layout with GONE and the title
        // takes the tv_home_item_flist color. Otherwise the subtitle is shown and the title uses
        // font_main_1.
        if(TextUtils.isEmpty(item.t1)){
            textFlistT1.setVisibility(View.GONE);
            textFlistT.setTextColor(ResUtils.getColorResource(R.color.tv_home_item_flist));
        }else{
            textFlistT1.setVisibility(View.VISIBLE);
            textFlistT1.setText(item.t1);
            textFlistT.setTextColor(ResUtils.getColorResource(R.color.font_main_1));
        }

        // The plain text is set first, so an empty v still clears the old value. Only a non-empty
        // v is then passed to TxtUtils for its formatted form.
        textFlistV.setText(item.v);

        if(!TextUtils.isEmpty(item.v)) {
            TxtUtils.setTxtStockValueWithAdd(context, textFlistV, item.v, ContextCompat.getColor(context, R.color.font_main_1));
        }

        // A bold value marks an item that needs attention and has not been clicked yet. Once
        // isClicked is true, or when needBold is false, the value is drawn in normal weight.
        if (item.needBold) {
            if (item.isClicked) {
                //普通
                textFlistV.getPaint().setFakeBoldText(false);
            } else {
                //加粗
                textFlistV.getPaint().setFakeBoldText(true);
            }
        } else {
            //普通
            textFlistV.getPaint().setFakeBoldText(false);
        }

        // Screens no wider than the ScreenUtils.dip2px(context, 400) threshold get 12sp text and a
        // smaller left padding on the value. Wider screens get 14sp text and a larger padding.
        int screenwidth = ScreenUtils.getScreenW(context);
        if (screenwidth <= ScreenUtils.dip2px(context, 400)) {
            textFlistT.setTextSize(12);
            textFlistT1.setTextSize(12);
            textFlistV.setPadding(ScreenUtils.dip2px(context, 5), 0, 0, 0);
        } else {
            textFlistT.setTextSize(14);
            textFlistT1.setTextSize(14);
            textFlistV.setPadding(ScreenUtils.dip2px(context, 10), 0, 0, 0);
        }

        return convertView;
    }

}
