/*
 * Binds enquiry rows into a list with a header shown only on rows flagged isFirst and a bottom
 * divider only on the last row. Tapping the description area or the fold area opens the comment
 * detail screen through a tag route built by openDetailPage. Tapping the stock info block opens
 * StockOnRankActivity, but only when the row has a stock code. The five-argument constructor
 * switches to MODE1, which shows the asker name; the two-argument one keeps MODE2, which shows a
 * type icon instead.
 */
package com.dalberix.dxw.stock.stockcomment.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.manage.SubscribeManager;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.stock.stockcomment.bean.EnquiryList;
import com.dalberix.dxw.stock.stockcomment.bean.EnquiryListListDesc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 询价列表
 */
public class EnquiryListAdapter extends BaseAdapter<EnquiryList> {

    /**
     * Picks how the asker/type slot is drawn in bindConvertView. Only the five-argument
     * constructor changes it, so it stays fixed for the adapter's lifetime.
     */
    private String mode = "MODE2";

    private String category;
    private String balance;
    public EnquiryListAdapter(Context context, String category, List<EnquiryList> list,
                              SubscribeManager.CommentActionListener commentActionListener, String dragonCoin) {
        super(context, list);
        this.balance = dragonCoin;
        this.mode = "MODE1";
        this.category = category;

    }
    public EnquiryListAdapter(Context context, List<EnquiryList> list) {
        super(context, list);
    }

    public void setBalance(String balance){
        this.balance = balance;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_enquiry_list;
    }

    @Override
    public View bindConvertView(int position, View convertView, final EnquiryList model) {
        RelativeLayout layoutHeadEnquiry = (RelativeLayout) BaseAdapter.ViewHolder.get(convertView, R.id.layout_head_enquiry);
        LinearLayout layoutDescAsk = (LinearLayout) BaseAdapter.ViewHolder.get(convertView, R.id.layout_desc_ask);
        layoutDescAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetailPage(model);
            }
        });
        View viewTopEnquiry = BaseAdapter.ViewHolder.get(convertView, R.id.view_top_enquiry);
        ImageView imgTypeEnquiry = (ImageView) BaseAdapter.ViewHolder.get(convertView, R.id.img_type_enquiry);
        viewTopEnquiry.setVisibility(View.GONE);
        View viewBottomEnquiry = BaseAdapter.ViewHolder.get(convertView, R.id.view_bottom_enquiry);
        viewBottomEnquiry.setVisibility(View.GONE);

        // isFirst marks where a new group starts. The header and the top divider are exclusive, so
        // a row never shows both.
        if(model.isFirst){
            layoutHeadEnquiry.setVisibility(View.VISIBLE);
            viewTopEnquiry.setVisibility(View.GONE);
        }else{
            layoutHeadEnquiry.setVisibility(View.GONE);
            viewTopEnquiry.setVisibility(View.VISIBLE);
        }
        // Compares against the adapter's own modelList, so only the final position draws the
        // bottom divider. With five rows, only position 4 shows it.
        if(position==modelList.size()-1){
            viewBottomEnquiry.setVisibility(View.VISIBLE);
        }else{
            viewBottomEnquiry.setVisibility(View.GONE);
        }

        TextView txtDateSimalListEnquiry = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.txt_date_simal_list_enquiry);
        TextView txtNameEnquiry = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.txt_name_enquiry);
        TextView txtCodeEnquiry = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.txt_code_enquiry);
        TextView txtDescTitleAsk = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.txt_desc_title_ask);
        TextView txtDesc = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.txt_desc);
        TextView txtAskerEnquiry = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.txt_asker_enquiry);
        LinearLayout layoutStockInfo = (LinearLayout) BaseAdapter.ViewHolder.get(convertView, R.id.layout_stock_info);
        RelativeLayout layoutClickFold = (RelativeLayout) BaseAdapter.ViewHolder.get(convertView, R.id.layout_click_fold);
        txtDateSimalListEnquiry.setText(model.date);
        txtNameEnquiry.setText(model.name);
        txtCodeEnquiry.setText(model.code);
        txtDescTitleAsk.setText(model.desc_title);
        List<EnquiryListListDesc> desc = model.desc;
        // Cleared first because the text is set only when the first segment has type "1". Without
        // this, a reused row view would keep the previous row's description.
        txtDesc.setText("");
        if(desc != null && desc.size()>0){
            // Only the first segment is ever shown. A null, empty or non-"1" first segment leaves
            // the description blank.
            if("1".equals(model.desc.get(0).type)){
                txtDesc.setText(model.desc.get(0).text);
            }
        }
        if(!TextUtils.isEmpty(model.code)){
            // The click handler casts context to BaseActivity, so this adapter must be created
            // with a BaseActivity context for stock taps to work.
            layoutStockInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_STOCK_CODE", model.code);
                    ((BaseActivity)(context)).activitySwitchWithBundle(StockOnRankActivity.class, bundle);
                }
            });
        }else{
            // Removes any listener left from a reused row view, so rows without a code do not open
            // another row's stock.
            layoutStockInfo.setOnClickListener(null);
        }
        layoutClickFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetailPage(model);
            }
        });

        // MODE1 shows the asker and does not set the icon's visibility here. MODE2 hides the asker
        // and shows an icon chosen by type: "1" gets one drawable and every other value gets the
        // other.
        switch (mode){
            case "MODE1":
                txtAskerEnquiry.setVisibility(View.VISIBLE);
                txtAskerEnquiry.setText(model.asker);
                break;
            case "MODE2":
                txtAskerEnquiry.setVisibility(View.GONE);
                imgTypeEnquiry.setVisibility(View.VISIBLE);
                if("1".equals(model.type)){
                    imgTypeEnquiry.setImageResource(R.drawable.ic_ask_questions);
                }else{
                    imgTypeEnquiry.setImageResource(R.drawable.ic_i_check);
                }
                break;
        }
        return convertView;
    }

    /**
     * Builds the detail route parameters: "daystock" carries the item id, and "type" comes from
     * detail_type when it is non-empty. Otherwise "type" is derived from reward_type. For example,
     * detail_type null with reward_type "3" gives type "2", and with reward_type "1" or null it
     * gives "1".
     */
    private void openDetailPage(final EnquiryList model){
        Map<String, String> params = new HashMap<>();
        params.put("daystock", model.item_id);
        if(TextUtils.isEmpty(model.detail_type)) {
            params.put("type", "3".equals(model.reward_type) ? "2" : "1");
        }else{
            params.put("type", model.detail_type);
        }
        ActivitySwitchCenter.switchAllActivityByTag("/sy/ggdp/dpxq", params);
    }

}
