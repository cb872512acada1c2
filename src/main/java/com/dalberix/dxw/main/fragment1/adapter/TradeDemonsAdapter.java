/*
 * Binds a list of ProductStockBean rows to views inflated from adapter_trade_demons. Each row
 * shows a name, a percent string, an optional image tag and an optional text tag. BaseRVAdapter
 * keeps the context, list and click listener passed to the constructor, and it calls
 * onBindViewHolder with a position and item. The view holder looks up the four child views once,
 * so each bind only sets text, colour, visibility and size. Subclasses can recolour names by
 * overriding getNameColor.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.main.fragment1.bean.ProductStockBean;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.TagBean;
import com.dalberix.library.image.ImageUtils;

import java.util.List;

/**
 *
 * 榜单的基类
 *
 */
public class TradeDemonsAdapter extends BaseRVAdapter<TradeDemonsAdapter.ViewHolderTradeDemons, ProductStockBean> {

    private boolean showSplitLine = true;

    public TradeDemonsAdapter(Context context, List<ProductStockBean> list,BaseOnItemClickListener<ProductStockBean> listener) {
        super(context,list,listener);
    }

    /**
     * Called on every bind, so an override takes effect on each row. The default reads the colour
     * resource fm1_2_w80.
     */
    protected int getNameColor() {
        return ResUtils.getColorResource(R.color.fm1_2_w80);
    }

    public void setShowSplitLine(boolean showSplitLine) {
        this.showSplitLine = showSplitLine;
    }

    @Override
    public void onBindViewHolder(ViewHolderTradeDemons holder, final int position, ProductStockBean item) {
        List<ProductStockBean> mList;
        // Name, percent, colour and image tag are read from mDataList by position, while the text
        // tag below is read from the item argument.
        mList = mDataList;
        holder.tv_demon_name.setText(mList.get(position).name);
        holder.tv_demon_name.setTextColor(getNameColor());
        String percent = mList.get(position).p;
        holder.tv_demon_percent.setText(percent);

        String color = mList.get(position).color;
        // A colour string in the data wins. Only when it is empty or null does the sign of the
        // percent decide: "-1.20%" gets stock_green, while "3.40%" or "0.00%" gets stock_red.
        if(!TextUtils.isEmpty(color)) {
            holder.tv_demon_percent.setTextColor(ColorUtils.parseColor(color));
        }else {
            if (!percent.startsWith("-")) {
                holder.tv_demon_percent.setTextColor(mContext.getResources().getColor(R.color.stock_red));
            } else {
                holder.tv_demon_percent.setTextColor(mContext.getResources().getColor(R.color.stock_green));
            }
        }

        TagBean tagBean = mList.get(position).tag;
        // The tag shows only when isValidate passes. Its width is derived from the fixed layout
        // height scaled by w/h in float: for example, height 40 px with w 60 and h 20 gives 120
        // px.
        if(tagBean != null && tagBean.isValidate()) {
            holder.iv_demon_tag.setVisibility(View.VISIBLE);
            int tagWidth = (int)(holder.iv_demon_tag.getLayoutParams().height * (tagBean.w/(float)tagBean.h));
            holder.iv_demon_tag.getLayoutParams().width = tagWidth;
            // Needed so the new width takes effect, because a recycled holder may still carry the
            // width set for an earlier row.
            holder.iv_demon_tag.requestLayout();
            ImageUtils.loadImageByURL(holder.iv_demon_tag, mList.get(position).tag.url);
        }else {
            // GONE rather than INVISIBLE so the missing tag takes no space. It is set on every
            // bind because a recycled holder may still show an earlier row's tag.
            holder.iv_demon_tag.setVisibility(View.GONE);
        }

        // An empty or null text tag hides the view. Otherwise it is shown with that text.
        if(TextUtils.isEmpty(item.text_tag)) {
            holder.tvTag.setVisibility(View.GONE);
        }else {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(item.text_tag);
        }
    }

    @Override
    public ViewHolderTradeDemons onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's root params apply.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trade_demons, parent, false);
        return new ViewHolderTradeDemons(layout);
    }

    public static class ViewHolderTradeDemons extends RecyclerView.ViewHolder {
        public TextView tv_demon_name;
        public TextView tv_demon_percent;
        public ImageView iv_demon_tag;
        public TextView tvTag;
        public ViewHolderTradeDemons(View layout) {
            super(layout);
            tv_demon_name = layout.findViewById(R.id.tv_demon_name);
            tv_demon_percent = layout.findViewById(R.id.tv_demon_percent);
            iv_demon_tag = layout.findViewById(R.id.iv_demon_tag);
            tvTag = layout.findViewById(R.id.tv_tag);
        }
    }
}
