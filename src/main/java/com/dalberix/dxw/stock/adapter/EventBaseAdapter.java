/*
 * List adapter over HomeItemList rows that uses the holder pattern of BaseHolderAdapter. Each row
 * uses the adapter_home_item_list layout and is wrapped by createHolder in a Holder whose
 * constructor binds its view fields through ButterKnife. bindConvertView receives the item, its
 * position and that Holder.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.view.DividerView;
import com.dalberix.dxw.stock.bean.HomeItemList;

import java.util.List;

public class EventBaseAdapter extends BaseHolderAdapter<HomeItemList, EventBaseAdapter.Holder> {
    private String spKey = "SP_CLICKED_ITEM_LIST";

    public EventBaseAdapter(Context context, List<HomeItemList> datas) {
        super(context, datas);
    }

    static class Holder extends BaseHolder {

        @BindView(R.id.layout_main_bg)
        FrameLayout layoutBg;

        @BindView(R.id.divider_home_item)
        DividerView dividerView;

        @BindView(R.id.txt_date_home_item)
        TextView txtDate;

        @BindView(R.id.img_dot_event_item)
        ImageView imgDot;

        @BindView(R.id.txt_item_list_time)
        TextView txtTime;

        @BindView(R.id.txt_left_sub)
        TextView txtTimeSub;

        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        @BindView(R.id.layout_item_list_right)
        LinearLayout layoutRight;

        @BindView(R.id.layout_item_title_new)
        LinearLayout layoutTitleNew;

        @BindView(R.id.txt_item_title)
        TextView txtTitleNew;

        @BindView(R.id.layout_item_tag_new)
        LinearLayout layoutTagsNew;

        @BindView(R.id.txt_item_content)
        TextView txtItemContent;

        @BindView(R.id.char_loaction)
        ImageView location;
        @BindView(R.id.line_h_top)
        View lineTop;
        @BindView(R.id.line_h_bottom)
        View lineBottom;

        @BindView(R.id.line_bottom_right)
        View lineBottomRight;

        @BindView(R.id.txt_date_mode8)
        TextView txtDateMode8;

        @BindView(R.id.iv_featured)
        ImageView ivFeatured;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_choice_text)
        TextView tvChoiceText;
        @BindView(R.id.gv_item_list_flist)
        GridView gvFList;

        /**
         * Binding happens once, here, when the holder is created; later uses of this row reuse the
         * same view references.
         */
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }


    @Override
    protected int setViewResource() {
        return R.layout.adapter_home_item_list;
    }

    @Override
    public View bindConvertView(int position, View convertView, HomeItemList bean, Holder holder) {


        return convertView;
    }


}
