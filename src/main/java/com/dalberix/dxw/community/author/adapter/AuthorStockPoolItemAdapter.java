/*
 * List-style adapter for the stock cells of one pool. The cell layout comes from setViewResource,
 * and each holder is created from a view via createHolder. bindConvertView only hands the bean to
 * the holder and returns the same view. The holder's fillData paints the background from the
 * bean's colour and shows either the stock's figures or a lock with a placeholder text, depending
 * on isShow. A non-empty tag is loaded as an image; an empty tag hides it.
 */
package com.dalberix.dxw.community.author.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.community.author.bean.AuthorStockPoolData;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class AuthorStockPoolItemAdapter extends BaseHolderAdapter<AuthorStockPoolData.PoolStockItem, AuthorStockPoolItemAdapter.Holder> {

    public AuthorStockPoolItemAdapter(Context context, List<AuthorStockPoolData.PoolStockItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_author_stock_pool_stock_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, AuthorStockPoolData.PoolStockItem bean, Holder holder) {
        holder.setData(bean);
        // The holder already owns this view's child views, so the view is returned unchanged.
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    public static class Holder extends ButterCommonHolder<AuthorStockPoolData.PoolStockItem> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.iv_lock)
        ImageView ivLock;
        @BindView(R.id.iv_right)
        ImageView ivRight;

        public Holder(View itemView) {
            super(itemView);
        }

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            // This constructor inflates the same layout that setViewResource names, so both
            // constructors build the same view tree.
            super(inflater.inflate(R.layout.adapter_author_stock_pool_stock_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            // The background is a rectangle filled with bg_color, built with 2.5F as its last
            // argument.
            itemView.setBackground(DrawableUtils.getRectangleDrawable(mContext, ColorUtils.parseColor(mBean.bg_color), 2.5F));
            tvTitle.setText(SpanUtils.htmlToText(mBean.title));
            tvName.setText(mBean.name);
            // Both branches set visibility on both the right text and the lock icon. A reused cell
            // therefore never keeps the state of the stock it showed before.
            if (mBean.isShow()) {
                tvRight.setVisibility(View.VISIBLE);
                ivLock.setVisibility(View.GONE);
                tvRight.setTextColor(TxtUtils.getColor(mContext,"-1", mBean.right_text));
                tvRight.setText(SpanUtils.htmlToText(mBean.right_text));
                tvLeft.setText(SpanUtils.htmlToText(mBean.left_text));
            } else {
                tvRight.setVisibility(View.GONE);
                ivLock.setVisibility(View.VISIBLE);
                // A locked cell shows not_show_text as plain text, not converted from HTML.
                tvLeft.setText(mBean.not_show_text);
            }
            // The image is hidden explicitly when the tag is empty, so a reused cell does not keep
            // an earlier stock's image.
            if (TextUtils.isEmpty(mBean.tag)) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
                GlideImageUtils.loadImage(mContext, mBean.tag, ivRight);
            }

        }
    }
}
