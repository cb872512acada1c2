/*
 * Lists CangWeiItem search results as numbered rows. For each row the adapter passes the item, its
 * position and the count to a Holder. The Holder shows a one-based rank coloured by position, plus
 * the item's text and tips after converting them from HTML with SpanUtils. The colour table is
 * static, so it is built once for the class and shared by every holder.
 */
package com.dalberix.dxw.cangwei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.cangwei.bean.CangWeiItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class SearchResultAdapter extends BaseHolderAdapter<CangWeiItem,SearchResultAdapter.Holder> {

    public SearchResultAdapter(Context context, List<CangWeiItem> listData) {
        super(context, listData);
    }

    @Override
    protected int setViewResource() {
        return Holder.getLayoutId();
    }

    @Override
    public View bindConvertView(int position, View convertView, CangWeiItem itemData, Holder holder) {
        holder.setData(itemData,position,getCount());
        // 设置界面数据
        return convertView;
    }

    @Override
    public Holder createHolder(View v) {
        return new Holder(v);
    }

    public static class Holder extends ButterCommonHolder<CangWeiItem> {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        /**
         * Rank colours by zero-based position: entries 0 to 2 go to the first three rows, and the
         * last entry goes to every row after them.
         */
        private static int[] rankColors = new int[]{
                ColorUtils.parseColor("#f23032"),
                ColorUtils.parseColor("#f25d30"),
                ColorUtils.parseColor("#fb8c00"),
                ResUtils.getColorResource(R.color.font_assist_2)
        };

        public Holder(View view) {
            super(view);
        }

        public static Holder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new Holder(view);
        }

        public static int getLayoutId(){
            return R.layout.adapter_cangwei_search_item;
        }

        @Override
        protected void fillData() {
            super.fillData();
            // Clamps the index: with four colours, position 1 uses index 1, while position 5 is
            // not below 4 and so uses index 3.
            int color = rankColors[mPosition >= rankColors.length ? rankColors.length - 1 : mPosition];

            // mPosition+1 is summed before the string join, so position 0 shows "1", not "01".
            tvNum.setText(mPosition+1 + "");
            tvNum.setTextColor(color);
            tvText.setText(SpanUtils.htmlToText(mBean.text));
            tvRight.setText(SpanUtils.htmlToText(mBean.tips));

        }
    }
}
