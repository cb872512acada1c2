/*
 * RecyclerView version of the sector news list. onCreateViewHolder inflates the row layout, and
 * the ViewHolder caches its three text views. onBindViewHolder fills content and date, and for
 * type 2 docs adds a tag-image title and a "查看全部" link. Tapping the link passes the doc to the
 * OnRecyleViewOnItemClick given to the constructor, with a null view. The class's own onClick has
 * an empty body, and every bound item view is tagged with its doc.
 */
package com.dalberix.dxw.stock.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TcImgSpan;
import com.dalberix.dxw.stock.bean.StockBlockDoc;
import com.dalberix.library.utils.TimeUtils;

import java.util.List;

public class StockBlockNewsRecycleAdapter extends RecyclerView.Adapter<StockBlockNewsRecycleAdapter.ViewHolder> implements View.OnClickListener {
    private List<StockBlockDoc> docs;
    private OnRecyleViewOnItemClick itemClickListener;
    private String linkText = "查看全部";
    public StockBlockNewsRecycleAdapter(List<StockBlockDoc> docs, OnRecyleViewOnItemClick itemClickListener) {
        this.docs = docs;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return docs != null ? docs.size() : 0;
    }

    @Override
    public void onClick(View v) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView contentView;
        private TextView dateView;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.txt_new_content);
            dateView = (TextView) itemView.findViewById(R.id.txt_title_date);
            titleView = (TextView) itemView.findViewById(R.id.txt_new_title);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // setText replaces any earlier content, so a reused holder gets the link appended only
        // once per bind.
        holder.contentView.setText(docs.get(position).content);
        holder.dateView.setText(TimeUtils.formatDate("" + docs.get(position).pubdate));

        if (docs.get(position).type == 2) {
            // The leading space is the one-character slot the TcImgSpan draws as the tag image.
            SpannableString spannable = new SpannableString(" " + docs.get(position).title);
            spannable.setSpan(new TcImgSpan(holder.titleView.getContext(), R.drawable.ic_news_tag), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.titleView.setText(spannable);
            holder.titleView.setVisibility(View.VISIBLE);

            SpannableString spanStr = new SpannableString(linkText);
            ClickableSpan clickSpan = new ClickableSpan() {
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(holder.titleView.getResources().getColor(R.color.stock_blue));
                    ds.setUnderlineText(true);  //设置超链接下划线
                }

                @Override
                public void onClick(View widget) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(null,
                                docs.get(position));
                    }
                }
            };
            spanStr.setSpan(clickSpan, 0, linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentView.setHighlightColor(Color.TRANSPARENT);
            holder.contentView.append(spanStr);
            // LinkMovementMethod lets the span receive taps, and the transparent highlight avoids
            // a pressed color.
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.contentView.setVisibility(View.VISIBLE);

        } else {
            // Recycled holders may carry a visible title from a type 2 row, so other types hide
            // it.
            holder.titleView.setVisibility(View.GONE);
        }

        // Tags the item view with its doc so code holding the view can get the bound item.
        holder.itemView.setTag(docs.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_block_stock_doc, parent, false);
        return new ViewHolder(holder);
    }

    /**
     * Receives link taps from type 2 rows; when called from this adapter, view is null.
     */
    public interface OnRecyleViewOnItemClick {
        void onItemClick(View view, StockBlockDoc doc);
    }
}
