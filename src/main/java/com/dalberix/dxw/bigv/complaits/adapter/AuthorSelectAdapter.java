/*
 * Shows a list of ComplainAuthorItem entries as selectable rows. The base adapter asks for the
 * item count, creates a Holder per row from the pop item layout and passes each position's item to
 * it. The holder paints the name and derives its selected state, text color and background from
 * the item's is_select flag. Changing that flag and rebinding is what switches a row's look.
 */
package com.dalberix.dxw.bigv.complaits.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.bigv.complaits.bean.ComplainAuthorItem;
import com.dalberix.dxw.utils.ResUtils;

import java.util.List;

public class AuthorSelectAdapter extends BaseNewHolderAdapter<List<ComplainAuthorItem>, AuthorSelectAdapter.Holder> {
    public AuthorSelectAdapter(Context context, List<ComplainAuthorItem> data) {
        super(context, data);
    }

    @Override
    protected int getItemCount(List<ComplainAuthorItem> data) {
        // A null list counts as empty, so no row is bound.
        return data == null ? 0 : data.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(mInflater, parent);
    }

    public static class Holder extends ButterCommonHolder<ComplainAuthorItem> {
        /**
         * Field initializers run after the super constructor has stored itemView, so this lookup
         * finds the view inside the inflated row.
         */
        TextView tvContent = (TextView) itemView.findViewById(R.id.tv_content);

        public Holder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.adapter_complait_pop_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvContent.setText(mBean.name);
            tvContent.setSelected(mBean.isSelect());
            tvContent.setTextColor(ResUtils.getColorResource(mBean.isSelect() ?
                    R.color.color_main_red : R.color.font_main_1));
            tvContent.setBackgroundResource(mBean.isSelect() ?
                         R.drawable.rectangle_transparent_stroke_1_f23031_coner_5 :
                         R.drawable.rectangle_f5_coner_5);
        }
    }
}
