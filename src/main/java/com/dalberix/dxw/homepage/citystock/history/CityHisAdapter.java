/*
 * Binds the history rows of a ListView. Each row shows a date and a coloured description, and at
 * most one row, the one at selectedPos, can be open. Tapping a header moves selectedPos or toggles
 * that row's isShow flag. The flag is inverted: a row is drawn open when it is selected and isShow
 * is false. An open row shows either a subscribe panel, whose button is forwarded to the Event
 * listener, or a nested stock list bound by CitySubStockAdapter. After a tap that leaves a row
 * open, the iCallBack2 receives that row's position.
 */
package com.dalberix.dxw.homepage.citystock.history;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.interfaces.iCallBack2;
import com.dalberix.dxw.base.view.HeightFixedListView;
import com.dalberix.dxw.common.wrap.CommonSubscribeWrap;
import com.dalberix.dxw.homepage.citystock.history.bean.StockListBean;
import com.dalberix.dxw.homepage.citystock.history.bean.SubHisBean;
import com.dalberix.dxw.pay.bean.SubscribeInfo;

import java.util.List;

public class CityHisAdapter extends BaseAdapter<SubHisBean> {

    /**
     * Position of the one row allowed to be open; it starts at 0, so the first row is open on the
     * first bind.
     */
    private int selectedPos = 0;
    /**
     * Row that was selected before the latest tap; its isShow flag is the one reset when selection
     * moves or a page-1 reload starts.
     */
    private int lastSelectedPos = 0;
    private int lastBoundPos = 0;
    /**
     * Receives the position of a row that was just opened, so the owner can scroll it into view.
     */
    private iCallBack2 callBack;
    private Event eventListener;

    public CityHisAdapter(Context context, List<SubHisBean> list, iCallBack2 callBack) {
        super(context, list);
        this.callBack = callBack;
    }

    /**
     * Moves the open row back to the first item before a page-1 reload. Call this before the data
     * is cleared, so the old row's flag is reset while it still exists.
     */
    public void setDefPos(){
        // Guards against a list that has shrunk since the last tap, where the old index would be
        // out of range.
        if (lastSelectedPos < modelList.size()) {
            modelList.get(lastSelectedPos).isShow = false;
        }
        lastSelectedPos = 0;
        selectedPos = 0;
    }
    public void setEventListener(Event listener) {
        this.eventListener = listener;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_city_stock;
    }

    @Override
    public View bindConvertView(final int position, View convertView, final SubHisBean bean) {
        RelativeLayout rlListGroup=(RelativeLayout) convertView.findViewById(R.id.rl_list_group);
        ImageView imgStatus=(ImageView)convertView.findViewById(R.id.img_group_status);
        TextView txtName=(TextView)convertView.findViewById(R.id.txt_rank_group);
        TextView textView= convertView.findViewById(R.id.txt_rank_val);
        txtName.setText(bean.head.date);
        textView.setText(bean.head.desc);

        // Color.parseColor throws IllegalArgumentException for text it can't parse, so descColor
        // must hold a colour string.
        textView.setTextColor(Color.parseColor(bean.head.descColor.toString()));
        rlListGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Worked case: row 0 is open and row 3 is tapped, so last becomes 0 and selected
                 // becomes 3. Row 0's flag is cleared so it reopens next time, and row 3 draws
                 // open. Tapping row 3 again flips its flag to true, and it collapses.
                 lastSelectedPos = selectedPos;
                 selectedPos = position;
                if(lastSelectedPos != selectedPos){
                    modelList.get(lastSelectedPos).isShow = false;
                }else{
                    modelList.get(lastSelectedPos).isShow = !modelList.get(lastSelectedPos).isShow;
                }
                // Rebinds every visible row, so the old row closes and the new one opens.
                notifyDataSetChanged();
                // Only a row left open triggers the callback; collapsing the selected row reports
                // nothing.
                if (null != modelList && modelList.size() > selectedPos && !modelList.get(selectedPos).isShow) {
                    if (null != callBack) {
                        callBack.doSome(selectedPos);
                    }
                }
            }
        });
        final LinearLayout llSubListView=(LinearLayout) convertView.findViewById(R.id.ll_subList_content);
        // Row views are recycled, so content added for another position has to be dropped before
        // this row is filled.
        llSubListView.removeAllViews();
        if(selectedPos == position && !bean.isShow){

            if (bean.subscribe != null) {
                imgStatus.setImageResource(R.drawable.ic_item_2_down);
                View view = View.inflate(context, R.layout.layout_common_subscribe, null);
                // The cast requires the adapter's context to be a BaseActivity; any other Context
                // throws ClassCastException here.
                CommonSubscribeWrap wrap = new CommonSubscribeWrap((BaseActivity) context, view);
                wrap.setData(bean.subscribe);
                wrap.setIsCommunityType(false);
                wrap.setSubscribeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, the subscribe tap does nothing.
                        if (eventListener == null) {
                            return;
                        }
                        eventListener.onSubscribe(bean.subscribe);
                    }
                });
                llSubListView.addView(view);
            } else {
                // The nested list and its adapter are created anew on every bind of the open row.
                HeightFixedListView subListView = new HeightFixedListView(context);
                subListView.setDividerHeight(0);

                subListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imgStatus.setImageResource(R.drawable.ic_item_2_down);
                List<StockListBean> listBeans = bean.stockList;
                CitySubStockAdapter adapter;
                // stockList is preferred; when it is null, the row's list field is shown instead.
                if (listBeans != null) {
                    adapter = new CitySubStockAdapter(context, listBeans);
                } else {
                    adapter = new CitySubStockAdapter(context, bean.list);
                }
                subListView.setAdapter(adapter);
                subListView.setFocusable(false);

                llSubListView.addView(subListView);
            }
        }else{
            // Closed rows show the right-pointing arrow and no nested content.
            imgStatus.setImageResource(R.drawable.ic_item_2_right);
            llSubListView.removeAllViews();
        }

        if(position == getCount()-1){
            if(selectedPos != lastBoundPos){
                lastBoundPos = selectedPos;
            }
        }
        return convertView;
    }

    /**
     * Implemented by the owner to handle the subscribe button inside an open row.
     */
    public interface Event {
        void onSubscribe(SubscribeInfo subscribeInfo);
    }
}
