/*
 * Renders a list of tip strings as rows, each with an icon and a tinted background picked by row
 * position. BaseHolderAdapter inflates the layout named by setViewResource and builds an
 * ItemHolder through createHolder. It then calls bindConvertView for each row. The two style
 * arrays are read in parallel with one shared index.
 */
package com.dalberix.dxw.account.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class LoginTipsAdapter extends BaseHolderAdapter<String, LoginTipsAdapter.ItemHolder> {
    /**
     * Indexed by row position. Keep it the same length as bgColors, since both arrays are read
     * with the same clamped index.
     */
    private int[] iconResIds = new int[] {
            R.drawable.ic_sort_01,
            R.drawable.ic_sort_02,
            R.drawable.ic_sort_03,
            };

    private String[] bgColors = new String[] {
            "#ffeeee",
            "#faf0e1",
            "#e4ebf6",
    };

    public LoginTipsAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_login_tips_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, String item, ItemHolder holder) {
        // Clamps the position to the last slot, so every row past the third reuses the third
        // style. With three entries, position 1 gives 1 and position 7 gives 2.
        int index = position >= iconResIds.length ? iconResIds.length - 1 : position;
        // The tint is applied only when the row background is a GradientDrawable. Any other
        // background is left as the layout set it.
        if (holder.itemView.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable)holder.itemView.getBackground()).setColor(ColorUtils.parseColor(bgColors[index]));
        }
        int iconRes = iconResIds[index];
        holder.icon.setImageResource(iconRes);
        holder.content.setText(SpanUtils.htmlToText(item));
        return convertView;
    }

    @Override
    public ItemHolder createHolder(View view) {
        return new ItemHolder(view);
    }

    /**
     * Looks up the icon and text views once per inflated row, so a reused row skips the lookups.
     */
    class ItemHolder extends BaseHolder {
        ImageView icon;
        TextView content;

        public ItemHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_position);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
