/*
 * Shows block search results in a RecyclerView. The adapter keeps the current search key and one
 * shared click listener for the add button. It passes both, with the item, position and item
 * count, to each Holder through setData. The Holder shows the name passed through
 * SpanUtils.stockRed with the key, the alias, an optional tag image and an add or done icon chosen
 * by getIs_zixuan.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.stock.bean.SearchCommonItem;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BkSearchListAdapter extends BaseRVAdapter<BkSearchListAdapter.Holder, SearchCommonItem> {
    private Context context;
    /**
     * Read each time a row is bound, so rows already on screen keep the old key until they are
     * bound again.
     */
    private String searchKey;
    /**
     * One listener for every row's add button; the tapped row's item is found through the button
     * layout's tag.
     */
    private View.OnClickListener zixuanClickListener;


    public BkSearchListAdapter(Context context, List<SearchCommonItem> datas) {
        super(context, datas);
        this.context = context;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setZixuanClickListener(View.OnClickListener zixuanClickListener) {
        this.zixuanClickListener = zixuanClickListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, SearchCommonItem data) {
        holder.setData(data, position, getItemCount(), searchKey, zixuanClickListener);
    }

    @NonNull
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return Holder.getHolder(mInflater,parent);
    }

    public static class Holder extends ButterCommonHolder<SearchCommonItem> {
        private String searchKey;
        private View.OnClickListener zixuanClickListener;

        @BindView(R.id.tv_bk_name)
        TextView bkName;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_bk_alias)
        TextView tvBkAlias;
        @BindView(R.id.layout_bk_add)
        LinearLayout addStockLayout;
        @BindView(R.id.img_bk_add)
        ImageView addStockImg;
        @BindView(R.id.vw_bottom_line)
        View line;
        public Holder(@NonNull @NotNull View itemView) {
            super(itemView);
        }

        public static Holder getHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new Holder(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_bk_search;
        }

        @Override
        protected void fillData() {
            super.fillData();

            SearchCommonItem bean = mBean;
            bkName.setText(SpanUtils.stockRed(searchKey, bean.name));
            tvBkAlias.setText(bean.alias);
            // The tag image is hidden when tag is empty; otherwise mBean.tag is loaded into it
            // with Glide. Both branches set visibility because holders are reused across rows.
            if (TextUtils.isEmpty(mBean.tag)) {
                ivTag.setVisibility(View.GONE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
                GlideImageUtils.loadImage(mContext, mBean.tag, ivTag);
            }
            // The item is stored on the button layout's tag, which is how the shared
            // zixuanClickListener learns which item was tapped.
            addStockLayout.setTag(bean);
            updateZixuanState();

            // INVISIBLE keeps the line's space on the last row, so that row is as tall as the
            // others.
            if (isLastPosition()) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Key and listener are stored before super.setData, so any fill that follows reads this
         * row's values and not those of the row the holder showed before.
         */
        public void setData(SearchCommonItem data, int position, int size, String searchKey, View.OnClickListener zixuanClickListener) {
            this.searchKey = searchKey;
            this.zixuanClickListener = zixuanClickListener;
            super.setData(data, position, size);
        }

        /**
         * Public so a caller can refresh just the icon after the item's zixuan flag changes,
         * without a full fill; it also sets the listener again.
         */
        public void updateZixuanState(){
            if(!mBean.getIs_zixuan()){
                addStockImg.setBackgroundResource(R.drawable.ic_stock_search_add);
            }else{
                addStockImg.setBackgroundResource(R.drawable.ic_stock_search_done);
            }
            addStockLayout.setOnClickListener(zixuanClickListener);

        }
    }
}
