/*
 * Shows a list of ImageSelectItem rows, each drawn either as an image with a clear button or as an
 * empty select button, and reports taps to an optional Event listener. onBindHolderData hands the
 * item to the holder to draw. It then attaches fresh click listeners that capture that item, so a
 * recycled holder always reports the item it currently shows.
 */
package com.dalberix.dxw.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.library.bean.ImageSelectItem;
import com.dalberix.library.utils.ImageUtil;

import java.util.List;

public class ImageSelectAdapter extends BaseNewHolderAdapter<List<ImageSelectItem>, ImageSelectAdapter.Holder> {

    private Event eventListener;
    public ImageSelectAdapter(Context context, List<ImageSelectItem> data) {
        super(context, data);
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    protected int getItemCount(List<ImageSelectItem> data) {
        // A null list counts as empty, so no rows are requested.
        return data == null ? 0: data.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, final int position) {
        final ImageSelectItem item = mData.get(position);
        holder.setData(item);
        // The listener field is read at click time, so a listener set after binding still receives
        // the taps.
        holder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onSelect(item);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onClear(item);
                }
            }
        });
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    /**
     * Row holder whose views are filled by the Butter Knife binding; fillData switches between the
     * image and the select button according to the item's mode.
     */
    public static class Holder extends ButterCommonHolder<ImageSelectItem> {
        @BindView(R.id.vg_image)
        ViewGroup vgImage;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_clear)
        ImageView ivClear;

        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public Holder(ViewGroup parent, LayoutInflater mInflater) {
            super(mInflater.inflate(R.layout.adapter_image_select_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            if (mBean.isImageMode()) {
                vgImage.setVisibility(View.VISIBLE);
                ivSelect.setVisibility(View.GONE);
                vgImage.setVisibility(View.VISIBLE);
                // The bitmap is loaded from the item's path every time the row is filled, and the
                // holder does not cache it.
                ivImage.setImageBitmap(ImageUtil.getBitmapFromUri(mBean.path, mContext));
            } else {
                vgImage.setVisibility(View.GONE);
                ivSelect.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The first listener fires on the select button and the second on the clear button.
         */
        public void setListener(View.OnClickListener selectListener, View.OnClickListener clearListener) {
            ivSelect.setOnClickListener(selectListener);
            ivClear.setOnClickListener(clearListener);
        }
    }

    /**
     * Both callbacks receive the item that was bound at the time of the tap, and neither is called
     * while no listener is set.
     */
    public interface Event {
        void onSelect(ImageSelectItem item);
        void onClear(ImageSelectItem item);
    }
}
