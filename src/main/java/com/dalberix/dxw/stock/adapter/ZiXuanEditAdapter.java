/*
 * Edit list for the user's stocks, built on the header, pin and drag behaviour of
 * TopAndDragAdapter. Each row shows a checkbox image, the stock name and the stock code. Tapping
 * the checkbox flips the bean's checked flag, rebinds that row and runs checkedCallback so the
 * owner can react to the new selection.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.bean.StockEditBean;
import com.dalberix.dxw.utils.ViewUtils;

import java.util.List;

public class ZiXuanEditAdapter extends TopAndDragAdapter<StockEditBean> {

    /**
     * May be null, in which case toggling only updates the row.
     */
    private Runnable checkedCallback;

    public ZiXuanEditAdapter(List<StockEditBean> lists, Context context, RecyclerView recyclerViewEdit, Runnable checkedCallback) {
        super(lists, context, recyclerViewEdit);
        this.checkedCallback = checkedCallback;
    }

    @Override
    protected NormalViewHolder getNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_zixuan_edit,parent,false);
        return new ZiXuanEditViewHolder(view);
    }

    @Override
    protected void onBindNormalViewHolder(NormalViewHolder holder, int position) {

        // position is already a list index here.
        final StockEditBean bean = lists.get(position);
        ZiXuanEditViewHolder viewHolder = (ZiXuanEditViewHolder)holder;

        viewHolder.checkedImg.setImageResource(bean.isChecked()?R.drawable.ic_optional_select_box2:R.drawable.ic_optional_select_box);
        viewHolder.nameTv.setText(bean.getName());
        viewHolder.codeTv.setText(bean.getCode());

        viewHolder.checkedImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is matched by code rather than by the bound position, because a drag or
                // pin may have moved the row since it was bound. The first matching code wins, and
                // no match falls back to index 0.
                int realPos = 0;
                //获取当前item的实际position位置
                for (int i = 0;i<lists.size();i++){
                    if(bean.getCode().equals(lists.get(i).getCode())){
                        realPos = i;
                        break;
                    }
                }

                lists.get(realPos).setChecked(!lists.get(realPos).isChecked());
                // offset turns the list index back into the adapter position.
                notifyItemChanged(realPos+offset);
                if (checkedCallback != null) {
                    checkedCallback.run();
                }
            }
        });

    }

    class ZiXuanEditViewHolder extends NormalViewHolder{


        LinearLayout layoutItemAll2;
        LinearLayout layoutChecked;
        ImageView checkedImg;
        TextView nameTv;
        TextView codeTv;

        public ZiXuanEditViewHolder(View itemView) {
            super(itemView);

            // Looks up the same id as the base holder's layoutItemAll.
            layoutItemAll2 = itemView.findViewById(R.id.layout_item_all);
            layoutChecked = itemView.findViewById(R.id.layout_checked);
            checkedImg = itemView.findViewById(R.id.img_checked);
            nameTv = itemView.findViewById(R.id.txt_name);
            codeTv = itemView.findViewById(R.id.txt_code);

            ViewUtils.setTouchDelegate(mContext,checkedImg);
        }
    }
}
