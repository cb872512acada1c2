/*
 * Renders BlockListItemInfo entries as rows whose background and text colors come from color
 * strings in each item. Each row may also show a tag, and every row except the last shows a right
 * divider. Each color parse sits in its own try block, so one bad value still leaves the rest of
 * the row set. The Holder gets its views from ButterKnife in its constructor.
 */
package com.dalberix.dxw.stock.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.main.fragment4.bean.BlockListItemInfo;
import com.dalberix.dxw.main.fragment4.bean.EvalTagBean;

import java.util.List;

public class BlockSimpleItemAdapter extends BaseHolderAdapter<BlockListItemInfo, BlockSimpleItemAdapter.Holder> {

    public BlockSimpleItemAdapter(Context context, List<BlockListItemInfo> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        // This layout must contain all seven ids that the Holder binds.
        return R.layout.adapter_block_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, BlockListItemInfo item, Holder holder) {
        holder.txtName.setText(item.name);
        holder.txtPercent.setText(item.percent);
        holder.txtText.setText(item.text);

        // The "" + turns a null color into the text "null", which parseColor rejects. The
        // exception is only logged. The text colors are parsed separately, so a bad bgcolor
        // does not skip them.
        try {
            holder.layoutBg.setBackgroundColor(Color.parseColor("" + item.bgcolor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.txtName.setTextColor(Color.parseColor("" + item.color));
            holder.txtPercent.setTextColor(Color.parseColor("" + item.color));
            holder.txtText.setTextColor(Color.parseColor("" + item.color));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //最后一项不显示右边线
        if (position == getCount() - 1) {
            holder.lineRight.setVisibility(View.GONE);
        } else {
            holder.lineRight.setVisibility(View.VISIBLE);
        }

        final EvalTagBean evalTag = item.eval_tag;
        // The tag is hidden when there is no eval_tag or when its text is empty.
        if (evalTag == null || TextUtils.isEmpty(evalTag.text)) {
            holder.tvTag.setVisibility(View.GONE);
        } else {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(evalTag.text);
            try {
                // Unlike the colors above, this one has no "" + prefix, so a null value reaches
                // parseColor directly. Whatever exception results is caught and logged, and the
                // tag keeps the text color it already had.
                holder.tvTag.setTextColor(Color.parseColor(evalTag.color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.layout_block_bg)
        RelativeLayout layoutBg;
        @BindView(R.id.txt_block_item_name)
        TextView txtName;
        @BindView(R.id.txt_block_item_percent)
        TextView txtPercent;
        @BindView(R.id.txt_block_item_text)
        TextView txtText;
        @BindView(R.id.line_block_right)
        View lineRight;
        @BindView(R.id.line_block_bottom)
        View lineBottom;
        @BindView(R.id.tv_block_tag)
        TextView tvTag;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
