/*
 * Binds related-sector rows: a name, a correlation icon, a change value and a description that can
 * fold to two lines. Tapping the sector area opens StockDetailActivity for the item's conceptCode.
 * The fold state lives on each item as isBeyondTwo and isUnfold, and not on the views. Each bind
 * measures the description to decide whether folding applies. A tap flips isUnfold and calls
 * notifyDataSetChanged, so the rebind redraws every row from those item fields.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.bean.RelatedBkListBean;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class PanKouRelatedAdapter extends BaseAdapter<RelatedBkListBean> {

    public PanKouRelatedAdapter(Context c, List<RelatedBkListBean> list) {
        super(c, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_pankou_related;
    }

    @Override
    public View bindConvertView(int position, View convertView, RelatedBkListBean item) {
        RelativeLayout lyBpType = (RelativeLayout) ViewHolder.get(convertView, R.id.layout_main_related_bp);
        LinearLayout lyStockType = (LinearLayout) ViewHolder.get(convertView, R.id.layout_pankou_item_stock);

        TextView txtRelatedName = (TextView) ViewHolder.get(convertView, R.id.txt_related_name);
        ImageView imgRelatedDegree = (ImageView) ViewHolder.get(convertView, R.id.img_related_degree);
        TextView txtRelatedP = (TextView) ViewHolder.get(convertView, R.id.txt_related_p);

        RelativeLayout layoutTxtDesc = (RelativeLayout) ViewHolder.get(convertView, R.id.layout_txt_desc);
        TextView txtContentRelated = (TextView) ViewHolder.get(convertView, R.id.txt_content_related);
        TextView txtContentRelatedAll = (TextView) ViewHolder.get(convertView, R.id.txt_content_related_all);
        ImageView imgRelatedFold = (ImageView) ViewHolder.get(convertView, R.id.img_related_fold);
        // Enlarges the small fold arrow's touch area through ViewUtils.
        ViewUtils.setTouchDelegate(context, imgRelatedFold);

        // A new listener is set on every bind, so the item it captures is always the one this row
        // now shows. It does nothing when conceptCode is empty.
        lyStockType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null) {
                    if (!TextUtils.isEmpty(item.conceptCode)) {
                        Intent intent = new Intent(context, StockDetailActivity.class);
                        // StockDetailActivity receives the name and the concept code under the
                        // extras "stock_name" and "stock_code".
                        intent.putExtra("stock_name", item.name);
                        intent.putExtra("stock_code", item.conceptCode);
                        context.startActivity(intent);
                    }
                }
            }
        });

        txtRelatedName.setText(item.name);

        if(!TextUtils.isEmpty(item.degree)){
            imgRelatedDegree.setVisibility(View.VISIBLE);

            // "1", "2" and "3" choose the high, middle and low correlation icons. Any other
            // non-empty value hides the icon, the same as an empty degree.
            switch (item.degree){
                case "1":
                    imgRelatedDegree.setImageResource(R.drawable.ic_correlation_high);
                    break;
                case "2":
                    imgRelatedDegree.setImageResource(R.drawable.ic_correlation_middle);
                    break;
                case "3":
                    imgRelatedDegree.setImageResource(R.drawable.ic_correlation_low);
                    break;
                default:
                    imgRelatedDegree.setVisibility(View.GONE);
                    // Resource id 0 clears the image, so a reused row shows no stale icon.
                    imgRelatedDegree.setImageResource(0);
                    break;
            }
        }
        else{
            imgRelatedDegree.setVisibility(View.GONE);
            imgRelatedDegree.setImageResource(0);
        }

        TxtUtils.setTxtStockValueWithAdd(context, txtRelatedP, item.pChange);

        if(!TextUtils.isEmpty(item.desc)){
            txtContentRelated.setText(item.desc);
            txtContentRelatedAll.setText(item.desc);

            // The text takes 380/580 of the width left after ScreenUtils.dip2px(context, 56f) is
            // subtracted from the screen width. For example, a 1080 screen width and a 168 offset
            // give 912 × 0.655, which is cast to 597.
            float widthPercent = 380/580f;
            int maxWidth = (int)((ScreenUtils.getScreenW(context) - ScreenUtils.dip2px(context, 56f)) * widthPercent);

            // A single character measured at the same 14sp size and width gives the height of one
            // line, used as the unit for counting lines.
            int lineHeight = ViewUtils.measureTextViewHeight(context, "是", 14, maxWidth);
            int allHeight = ViewUtils.measureTextViewHeight(context, item.desc, 14, maxWidth);
            // This is rounding-up division. For example, allHeight 100 over lineHeight 40 is 2
            // with remainder 20, so there are 3 lines. It needs a lineHeight above zero, since
            // integer division by zero throws ArithmeticException.
            int mod = allHeight % lineHeight;
            int lineCount = allHeight / lineHeight;
            if(mod != 0){
                lineCount += 1;
            }

            if(lineCount > 2){
                item.isBeyondTwo = true;
            }
            else{
                item.isBeyondTwo = false;
            }

            // Both views hold the same desc. The first, assumed to be limited in the layout, shows
            // the folded form and the second the full text. Only one is visible at a time, and the
            // arrow points down when folded and up when unfolded.
            if(item.isBeyondTwo) {
                imgRelatedFold.setVisibility(View.VISIBLE);

                if (!item.isUnfold) {
                    //折叠
                    txtContentRelated.setVisibility(View.VISIBLE);
                    txtContentRelatedAll.setVisibility(View.GONE);
                    imgRelatedFold.setImageResource(R.drawable.ic_blue_down_arroe);
                } else {
                    //展开
                    txtContentRelated.setVisibility(View.GONE);
                    txtContentRelatedAll.setVisibility(View.VISIBLE);
                    imgRelatedFold.setImageResource(R.drawable.ic_blue_up_arroe);
                }
            }
            else{
                // With two lines or fewer, the fold arrow is INVISIBLE rather than GONE, so it
                // keeps its space and the row layout does not shift.
                txtContentRelated.setVisibility(View.VISIBLE);
                txtContentRelatedAll.setVisibility(View.GONE);
                imgRelatedFold.setVisibility(View.INVISIBLE);
            }
        }
        else{
            // An empty desc still resets isBeyondTwo, so that the listener block below detaches
            // the toggles.
            item.isBeyondTwo = false;
            txtContentRelated.setText("");
            txtContentRelatedAll.setText("");
            imgRelatedFold.setVisibility(View.INVISIBLE);
        }

        // All three views flip the same isUnfold flag. notifyDataSetChanged rebinds the rows, and
        // the visibility branch above then swaps the folded and full text.
        if(item.isBeyondTwo){
            imgRelatedFold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isUnfold = !item.isUnfold;
                    notifyDataSetChanged();
                }
            });
            txtContentRelated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isUnfold = !item.isUnfold;
                    notifyDataSetChanged();
                }
            });
            txtContentRelatedAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isUnfold = !item.isUnfold;
                    notifyDataSetChanged();
                }
            });
        }
        else{
            // Listeners are cleared so that a reused row whose text now fits does not keep
            // toggling an item that cannot fold.
            imgRelatedFold.setOnClickListener(null);
            txtContentRelated.setOnClickListener(null);
            txtContentRelatedAll.setOnClickListener(null);
        }

        return convertView;
    }

}
