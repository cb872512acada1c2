/*
 * Shows CangWeiItem entries as recommendation rows that all share one layout. The adapter hands
 * each item, its position and the item count to a Holder. The Holder's fillData writes the item's
 * text into tvText, then passes the text, the tag and that same view to
 * ImageLoaderUtil.loadTailSpanIcon. The layout id lives in Holder.getLayoutId, so the adapter and
 * getHolder inflate the same row.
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
import com.dalberix.library.image.ImageLoaderUtil;

import java.util.List;

public class SearchRecommendAdapter extends BaseHolderAdapter<CangWeiItem,SearchRecommendAdapter.Holder> {

    public SearchRecommendAdapter(Context context, List<CangWeiItem> listData) {
        super(context, listData);
    }

    @Override
    protected int setViewResource() {
        return SearchRecommendAdapter.Holder.getLayoutId();
    }

    @Override
    public View bindConvertView(int position, View convertView, CangWeiItem itemData, SearchRecommendAdapter.Holder holder) {
        // convertView is returned unchanged; all view updates happen inside the holder.
        holder.setData(itemData,position,getCount());
        // 设置界面数据
        return convertView;
    }

    @Override
    public SearchRecommendAdapter.Holder createHolder(View v) {
        return new SearchRecommendAdapter.Holder(v);
    }

    public static class Holder extends ButterCommonHolder<CangWeiItem> {
        @BindView(R.id.tv_text)
        TextView tvText;

        public Holder(View view) {
            super(view);
        }

        public static SearchRecommendAdapter.Holder getHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false, so the row gets the parent's layout params but is left for
            // the list itself to add.
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new SearchRecommendAdapter.Holder(view);
        }

        public static int getLayoutId(){
            return R.layout.adapter_cangwei_recommend_item;
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvText.setText(mBean.text);

            ImageLoaderUtil.loadTailSpanIcon(mContext, tvText, mBean.text, mBean.tag, 14);
        }
    }
}
