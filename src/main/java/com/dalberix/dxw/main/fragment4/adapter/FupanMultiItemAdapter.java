/*
 * Shows a list of FupanMultiData.FupanItem rows, each with a coloured box sized from the item, an
 * optional number, a name, content and a clickable description. The base adapter supplies mData
 * and mInflater and calls getItemCount, onCreateHolder and onBindHolderData. Binding hands the
 * item to the holder and then attaches a listener that forwards taps on the description to the
 * Event listener set through setmEventListener.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.main.fragment4.bean.FupanMultiData;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class FupanMultiItemAdapter extends BaseNewHolderAdapter<List<FupanMultiData.FupanItem>, FupanMultiItemAdapter.Holder> {
    private Event eventListener;

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    public FupanMultiItemAdapter(Context mContext, List<FupanMultiData.FupanItem> mData) {
        super(mContext, mData);
    }

    @Override
    protected int getItemCount(List<FupanMultiData.FupanItem> fupanItems) {
        // A null list counts as zero rows rather than failing.
        return fupanItems == null ? 0 : fupanItems.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, final int position) {
        final FupanMultiData.FupanItem item = mData.get(position);
        holder.setData(item);
        // eventListener is read at click time, so a listener set after binding still receives
        // taps; with none set, taps do nothing.
        holder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onDescClick(item);
                }
            }
        });
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    public static class Holder extends ButterCommonHolder<FupanMultiData.FupanItem> {
        @BindView(R.id.vg_left)
        ViewGroup vgLeft;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.vg_num)
        ViewGroup vgNum;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_fupan_multi_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            // An empty item hides the box and the description and returns before any text is set.
            if (mBean.isEmpty()) {
                vgLeft.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                return;
            }
            vgLeft.setVisibility(View.VISIBLE);
            // The box size comes straight from the item's box_width and box_height, used as
            // layout-param pixel values.
            vgLeft.getLayoutParams().width = mBean.box_width;
            vgLeft.getLayoutParams().height = mBean.box_height;
            // bg_color both fills the box drawable and colours the number text, so the two always
            // match.
            vgLeft.setBackground(DrawableUtils.getRectangleDrawable(mContext, ColorUtils.parseColor(mBean.bg_color), 2.5f));
            // With no num, the whole number container is hidden, not just its text.
            if (TextUtils.isEmpty(mBean.num)) {
                vgNum.setVisibility(View.GONE);
            } else {
                tvNum.setText(mBean.num);
                tvNum.setTextColor(ColorUtils.parseColor(mBean.bg_color));
                vgNum.setVisibility(View.VISIBLE);
            }
            tvName.setText(SpanUtils.htmlToText(mBean.name));
            tvContent.setText(SpanUtils.htmlToText(mBean.content));


            tvDesc.setText(SpanUtils.htmlToText(mBean.desc));
            // An empty description is removed from layout, so it takes no space and cannot be
            // tapped.
            tvDesc.setVisibility(!TextUtils.isEmpty(mBean.desc)? View.VISIBLE : View.GONE);
        }

        public void setListener(View.OnClickListener listener) {
            // Only the description view gets this listener; the rest of the row has no click
            // handler from this class.
            tvDesc.setOnClickListener(listener);
        }

        @Override
        public void setData(FupanMultiData.FupanItem item, int position, int count, Object extra) {
            super.setData(item, position, count, extra);
        }
    }

    public interface Event {
        void onDescClick(FupanMultiData.FupanItem item);
    }
}
