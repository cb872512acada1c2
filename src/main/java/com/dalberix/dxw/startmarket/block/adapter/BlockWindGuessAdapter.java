/*
 * Binds each wind-guess row, using its item's getters and public tag field. It fills the name,
 * score and percent texts in server-supplied colors, an optional tag image sized from its aspect
 * ratio, an HTML text, and a nested grid of the row's f_list entries. A tap on a row walks every
 * item in the adapter's data and builds a stock list from those whose param map has a non-empty
 * "code". It then opens stock detail at the tapped row's place in that list.
 */
package com.dalberix.dxw.startmarket.block.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.view.UnScrollGridview;
import com.dalberix.dxw.startmarket.block.bean.BlockWindGuessListBean;
import com.dalberix.dxw.stock.adapter.HomeItemFListAdapter;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.library.bean.TagBean;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.ArrayList;
import java.util.List;

public class BlockWindGuessAdapter extends BaseAdapter<BlockWindGuessListBean> {
    public BlockWindGuessAdapter(Context context, List<BlockWindGuessListBean> data) {
        super(context, data);
    }

    @Override
    protected int setViewResource() {
        // Layout inflated for each row; every id looked up in bindConvertView must exist in it.
        return R.layout.adapter_block_wind_guess;
    }

    @Override
    public View bindConvertView(final int position, View convertView, BlockWindGuessListBean item) {
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_score = ViewHolder.get(convertView, R.id.tv_score);
        TextView tv_score_unit = ViewHolder.get(convertView, R.id.tv_score_unit);
        TextView tv_percent = ViewHolder.get(convertView, R.id.tv_percent);
        ImageView iv_tag = ViewHolder.get(convertView, R.id.iv_tag);
        TextView tv_text = ViewHolder.get(convertView, R.id.tv_text);
        UnScrollGridview gv_flist = ViewHolder.get(convertView, R.id.gv_flist);

        tv_name.setText(item.getName());
        tv_score.setText(item.getScore());
        // Score and its unit share score_color so they read as one value; percent is colored
        // separately.
        TxtUtils.setTextColorByColorValue(tv_score, item.getScore_color());
        tv_score_unit.setText(item.getScore_unit());
        TxtUtils.setTextColorByColorValue(tv_score_unit, item.getScore_color());
        tv_percent.setText(item.getPercent());
        TxtUtils.setTextColorByColorValue(tv_percent, item.getPercent_color());

        TagBean tag = item.tag;
        // The tag is shown only when both sides are positive; the height check also keeps the
        // ratio below from dividing by zero.
        if (tag != null && tag.h > 0 && tag.w > 0) {
            iv_tag.setVisibility(View.VISIBLE);
            // Keeps the tag's aspect ratio at the view's fixed layout height: a 120x40 tag in a
            // 30px-high view gives (120/40)*30 = 90px wide, with the int cast dropping any
            // fraction.
            int targetWidth = (int)(((float)tag.w/tag.h) * iv_tag.getLayoutParams().height);
            iv_tag.getLayoutParams().width = targetWidth;
            iv_tag.requestLayout();
            ImageUtils.loadImageByURL(iv_tag, item.tag.url);
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous row's tag.
            iv_tag.setImageDrawable(null);
            iv_tag.setVisibility(View.GONE);
        }

        // The text is parsed as HTML, so markup in it is rendered rather than shown literally.
        tv_text.setText(Html.fromHtml(item.getText()));

        // A single f_list entry gets one full-width column; null, empty or two or more entries use
        // two columns.
        HomeItemFListAdapter fListAdapter = new HomeItemFListAdapter(context, item.getF_list());
        if (item.getF_list() != null && item.getF_list().size() == 1)
            gv_flist.setNumColumns(1);
        else
            gv_flist.setNumColumns(2);
        gv_flist.setAdapter(fListAdapter);
        // Final reference captured by the listener and compared by identity, not equals, while
        // walking the data.
        final BlockWindGuessListBean clickedItem = item;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<StockBase> stockList = new ArrayList<>();
                // Stays -1 if the tapped row has no usable code, so nothing opens.
                int startIndex = -1;
                if (getData() != null && getData().size() > 0) {
                    for (final BlockWindGuessListBean stackItem : getData()) {
                        // Rows without a param, a param map or a non-empty code are skipped, so
                        // the list index can differ from the adapter position: for rows A(code),
                        // B(no code), C(code), tapping C gives startIndex 1, not 2.
                        if (stackItem != null && stackItem.getParam() != null && stackItem.getParam().getParam() != null &&
                                (!TextUtils.isEmpty(stackItem.getParam().getParam().get("code")))) {
                            StockBase stockBase = new StockBase();
                            stockBase.code = stackItem.getParam().getParam().get("code");
                            stockBase.name = stackItem.getParam().getParam().get("name");
                            stockBase.setParam(stackItem.getParam().getParam());
                            // Taken before the add, so it equals the slot the tapped stock is
                            // about to occupy.
                            if (stackItem == clickedItem)
                                startIndex = stockList.size();
                            stockList.add(stockBase);
                        }
                    }
                    // Opens detail only when the tapped row's stock was collected. The whole
                    // list is passed, with that stock's index as the start index.
                    if (startIndex >= 0)
                        ActivitySwitchCenter.switchToStockDetail(context, stockList, startIndex);
                }
            }
        });
        return convertView;
    }
}
