/*
 * Shows picked photos in a list, followed by one extra select tile while fewer than four photos
 * are present. getItemCount adds that slot, getItemViewType marks it as type 1, and
 * onCreateViewHolder inflates a photo or select layout to match. Taps on the delete icon and on
 * the select tile both go through one PhotoActionListener, which ignores any call arriving within
 * a second of the last accepted one.
 */
package com.dalberix.dxw.community.publish.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.community.publish.bean.PhotoBean;

import java.util.List;

public class TopicImageAdapter  extends BaseRVAdapter<RecyclerView.ViewHolder, PhotoBean> {
    protected PhotoActionListener mActionListener;

    public TopicImageAdapter(Context context, List<PhotoBean> list) {
        super(context, list);
    }

    /**
     * Callers override onDelete and onSelect, while the click handlers call delete and select,
     * which throttle. Both share one lastClickTime, so a select at 5000 ms blocks a delete at 5600
     * ms, while a delete at 6000 ms passes.
     */
    public static class PhotoActionListener {
        private long lastClickTime;
        public void onDelete(int position) {}
        public void onSelect() {}

        public void delete(int position) {
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime >= 1000) {
                onDelete(position);
                lastClickTime = clickTime;
            }
        }

        public void select() {
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime >= 1000) {
                onSelect();
                lastClickTime = clickTime;
            }
        }
    }

    /**
     * A base count of 3 becomes 4, with the last position holding the select tile. At a base count
     * of 4 the count stays 4 and no tile is added.
     */
    @Override
    public int getItemCount() {
        int size = super.getItemCount();
        if (size < 4) {
            size++;
        }

        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // With four or more photos every position is a photo, which matches getItemCount adding no
        // extra slot.
        if (mDataList != null && mDataList.size() >= 4) {
            return 0;
        }

        if (position != getItemCount() - 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View adapterConvertView = View.inflate(mContext, R.layout.adapter_topic_image, null);
            return new ContentHolder(adapterConvertView);
        } else {
            View adapterConvertView = View.inflate(mContext, R.layout.adapter_topic_image_select, null);
            return new SelectHolder(adapterConvertView);
        }
    }

    public void setActionListener(PhotoActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * The delete callback receives the bean's own position field, not the adapter position passed
     * in here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, final PhotoBean photo) {
        if (holder instanceof ContentHolder) {
            ContentHolder item = (ContentHolder)holder;
            item.ivPhoto.setImageBitmap(photo.bitmap);
            item.ivPhotoDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.delete(photo.position);
                    }
                }
            });
        } else {
            // Only type 1 produces a SelectHolder, so this branch handles the trailing select
            // tile.
            SelectHolder item = (SelectHolder)holder;
            item.ivPhotoSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.select();
                    }
                }
            });
        }

    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.iv_photo_del)
        ImageView ivPhotoDel;

        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class SelectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo_select)
        ImageView ivPhotoSelect;

        public SelectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
