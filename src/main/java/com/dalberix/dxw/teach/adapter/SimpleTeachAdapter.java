/*
 * Shows SimpleTeachItem entries in a RecyclerView, one card each with a name, a body text and a
 * read count. onCreateViewHolder inflates the item layout and ButterKnife binds the Holder's
 * views. onBindViewHolder receives the item for the position and writes its fields into those
 * views.
 */
package com.dalberix.dxw.teach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.teach.bean.SimpleTeachItem;
import com.dalberix.library.image.ImageLoaderUtil;

import java.util.List;

public class SimpleTeachAdapter extends BaseRVAdapter<SimpleTeachAdapter.Holder, SimpleTeachItem> {

    public SimpleTeachAdapter(Context mContext, List<SimpleTeachItem> mList) {
        super(mContext, mList);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_read)
        TextView tvRead;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, SimpleTeachItem data) {
        holder.tvContent.setText(data.text);
        // The plain text is set first, so the row has its text even if the loader leaves it alone.
        // The loader then gets the same text, the item's tag and the value 17 for tvContent.
        ImageLoaderUtil.loadTailSpanIcon(mContext, holder.tvContent, data.text, data.tag, 17);
        holder.tvName.setText(data.name);
        // read_num is a String, so setText takes it as text. An int here would be read as a
        // resource id.
        holder.tvRead.setText(data.read_num);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself. The parent is
        // still passed so the layout's own params are applied.
        return new Holder(mInflater.inflate(R.layout.adapter_welfare_teach_item, parent, false));
    }
}
