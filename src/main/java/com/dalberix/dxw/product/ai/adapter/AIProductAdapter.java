/*
 * Shows a list of AIProduct rows in a RecyclerView. Each row is inflated from one layout, its
 * views are bound through ButterKnife in the Holder constructor, and onBindViewHolder copies the
 * product's avatar, name, first tag and text fields into them.
 */
package com.dalberix.dxw.product.ai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.product.ai.bean.AIProduct;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class AIProductAdapter extends BaseRVAdapter<AIProductAdapter.Holder, AIProduct> {

    public AIProductAdapter(Context context, List<AIProduct> mList) {
        super(context, mList);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, AIProduct aiProduct) {
        GlideImageUtils.loadImage(mContext, aiProduct.avatar, holder.ivAvatar);
        holder.tvName.setText(aiProduct.name);
        // Only the first tag is shown; a null or empty list gives an empty string.
        holder.tvTag.setText(aiProduct.tags == null || aiProduct.tags.size() == 0 ? "" : aiProduct.tags.get(0));
        // Visibility goes by the text set above, so the tag view is removed when the list is empty
        // or the first tag is itself empty.
        holder.tvTag.setVisibility(TextUtils.isEmpty(holder.tvTag.getText()) ? View.GONE : View.VISIBLE);
        // fans_desc and right_text are passed through htmlToText, while confirm_info is set as
        // plain text.
        holder.tvTips.setText(SpanUtils.htmlToText(aiProduct.fans_desc));

        holder.tvDesc.setText(aiProduct.confirm_info);
        holder.tvSubscribeTips.setText(SpanUtils.htmlToText(aiProduct.right_text));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params, and false leaves attaching the row to the
        // RecyclerView itself.
        return new Holder(mInflater.inflate(R.layout.adapter_welfare_product_item, viewGroup, false));
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_subscribe_tips)
        TextView tvSubscribeTips;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so they can be used in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
