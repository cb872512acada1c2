/*
 * List adapter for the top part of the review page, in which each FupanItem becomes one row. A row
 * shows either a from/to pair or a coloured percentage, depending on whether the item has a
 * percent. bindConvertView decides, from the item's code and the code of the item before it,
 * whether the row shows a divider line. It passes that choice to the holder with the data, and the
 * holder's fillData applies both.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.main.fragment4.bean.FupanItem;
import com.dalberix.dxw.utils.ColorUtils;

import java.util.List;

/**
 * 复盘—上部分适配器
 */
public class FupanTopAdapter extends BaseHolderAdapter<FupanItem, FupanTopAdapter.Holder> {


    public FupanTopAdapter(Context context, List<FupanItem> modelList) {
        super(context, modelList);
    }

    public static class Holder extends ButterCommonHolder<FupanItem> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_ft)
        LinearLayout llFt;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_to)
        TextView tvTo;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.v_line)
        View vLine;

        private boolean showLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
        }

        public static int getLayoutId(){
            return R.layout.adapter_fupan_top_item;
        }

        public static Holder getHolder(LayoutInflater inflater, ViewGroup parent){
            View v = inflater.inflate(getLayoutId(), parent, false);
            return new Holder(v);
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvName.setText(mBean.name);
            // With no percent, the from/to pair is shown instead. With a percent, the pair is
            // hidden and the percentage is coloured from the item's color string.
            if(TextUtils.isEmpty(mBean.percent)){
                tvPercent.setVisibility(View.GONE);
                llFt.setVisibility(View.VISIBLE);
                tvFrom.setText(mBean.from);
                tvTo.setText(mBean.to);
            }else{
                tvPercent.setVisibility(View.VISIBLE);
                llFt.setVisibility(View.GONE);
                tvPercent.setText(mBean.percent);
                tvPercent.setTextColor(ColorUtils.parseColor(mBean.color));
            }

            // Uses the flag stored by the last setData call.
            vLine.setVisibility(showLine ? View.VISIBLE : View.GONE);
        }

        /**
         * showLine is stored before delegating, so it is already in place if fillData runs during
         * setData.
         */
        public void setData(FupanItem data, boolean showLine){
            this.showLine = showLine;
            super.setData(data);
        }
    }

    @Override
    public View bindConvertView(int position, View view, FupanItem data, Holder holder) {
        boolean showLine = false;
        // The divider marks where coded items end. For example, if the item at position 3 has no
        // code and the item at position 2 has one, row 3 shows the line. The row at position 0
        // never does.
        if(position > 0 && TextUtils.isEmpty(data.code) &&
                !TextUtils.isEmpty(modelList.get(position - 1).code)){
            showLine = true;
        }
        holder.setData(data, showLine);
        return view;
    }

    @Override
    protected int setViewResource() {
        return Holder.getLayoutId();
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }
}
