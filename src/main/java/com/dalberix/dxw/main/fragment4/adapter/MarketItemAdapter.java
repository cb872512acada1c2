/*
 * Renders one sub-row of a market section: a title, a subtitle and up to three title/value pairs,
 * each value coloured from its own color string. The first value's length picks the template. Over
 * 12 characters uses the side-by-side default layout; otherwise the stacked layout is used, where
 * the third pair's title length decides between a linear and a relative container. Rows are
 * recycled, so each branch sets the visibility of every view it relies on rather than assuming a
 * fresh layout.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.event.bean.HomePageListItem;
import com.dalberix.dxw.event.bean.HomePageListItemValues;

import java.util.List;

public class MarketItemAdapter extends BaseAdapter<HomePageListItem> {

    public MarketItemAdapter(Context context, List<HomePageListItem> data) {
        super(context, data);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_market_item;
    }

    @Override
    public View bindConvertView(final int position, View convertView, HomePageListItem item) {
        LinearLayout ll_item_bg = ViewHolder.get(convertView, R.id.main_layout_bg);
        View line_bottom = ViewHolder.get(convertView, R.id.line_homepage_cell);
        TextView txt_item_title = ViewHolder.get(convertView, R.id.txt_item_homepage_title);
        TextView txt_item_title_sub = ViewHolder.get(convertView, R.id.txt_item_homepage_subtitle);

        LinearLayout layout_default = ViewHolder.get(convertView, R.id.layout_default);
        LinearLayout layout_linear_relative = ViewHolder.get(convertView, R.id.layout_linear_relative);
        /*****左右模式***********/
        TextView txt_item_txt1 = ViewHolder.get(convertView, R.id.txt_home_item_txt01);
        TextView txt_item_value1 = ViewHolder.get(convertView, R.id.txt_home_item_value01);
        TextView txt_item_txt2 = ViewHolder.get(convertView, R.id.txt_home_item_txt02);
        TextView txt_item_value2 = ViewHolder.get(convertView, R.id.txt_home_item_value02);
        TextView txt_item_txt3 = ViewHolder.get(convertView, R.id.txt_home_item_txt03);
        TextView txt_item_value3 = ViewHolder.get(convertView, R.id.txt_home_item_value03);
        /*****上下模式***********/
        LinearLayout ll_item01 = ViewHolder.get(convertView, R.id.ll_homepage_item01);
        TextView txt01 = ViewHolder.get(convertView, R.id.txt_homepage_item_txt01);
        TextView value01 = ViewHolder.get(convertView, R.id.txt_homepage_item_value01);
        /**线性布局**/
        LinearLayout layout_txt = ViewHolder.get(convertView, R.id.item_homepage_txt_weight);
        // Both inner containers are reset here, before the null check, so even a null item leaves
        // the linear container shown and the relative one hidden.
        layout_txt.setVisibility(View.VISIBLE);
        LinearLayout ll_item02 = ViewHolder.get(convertView, R.id.ll_homepage_item02_weight);
        TextView txt02 = ViewHolder.get(convertView, R.id.txt_homepage_item_txt02_weight);
        TextView value02 = ViewHolder.get(convertView, R.id.txt_homepage_item_value02_weight);
        LinearLayout ll_item03 = ViewHolder.get(convertView, R.id.ll_homepage_item03_weight);
        TextView txt03 = ViewHolder.get(convertView, R.id.txt_homepage_item_txt03_weight);
        TextView value03 = ViewHolder.get(convertView, R.id.txt_homepage_item_value03_weight);
        /**相对布局**/
        RelativeLayout layout_txt2 = ViewHolder.get(convertView, R.id.item_homepage_txt_relative);
        layout_txt2.setVisibility(View.GONE);
        LinearLayout ll_item02_2 = ViewHolder.get(convertView, R.id.ll_homepage_item02_relative);
        TextView txt02_2 = ViewHolder.get(convertView, R.id.txt_homepage_item_txt02_relative);
        TextView value02_2 = ViewHolder.get(convertView, R.id.txt_homepage_item_value02_relative);
        LinearLayout ll_item03_2 = ViewHolder.get(convertView, R.id.ll_homepage_item03_relative);
        TextView txt03_2 = ViewHolder.get(convertView, R.id.txt_homepage_item_txt03_relative);
        TextView value03_2 = ViewHolder.get(convertView, R.id.txt_homepage_item_value03_relative);

        // A null item returns after that reset with title and subtitle untouched, so they keep the
        // text from the view's previous use.
        if (item == null) {
            return convertView;
        }
        txt_item_title.setText(item.title);
        txt_item_title_sub.setText(item.subTitle);

        // A null values list counts as zero values, and zero values hide both value layouts.
        int valueSize;
        if (item.values == null) {
            valueSize = 0;
        } else {
            valueSize = item.values.size();
        }
        // Only the first value is measured, and its length sets the mode for all pairs in the row.
        // A first value of 13 characters picks the side-by-side mode; one of 12 picks the stacked
        // mode.
        if (valueSize > 0) {
            if (item.values.get(0).value.length() > 12) { // 值域长度过长，使用左右模式显示
                layout_default.setVisibility(View.VISIBLE);
                layout_linear_relative.setVisibility(View.GONE);
                // Only counts 1 to 3 have cases. A longer list matches none, so the pair views
                // keep the visibility and text of their previous binding while the default
                // container is shown.
                switch (valueSize) {
                    // Each case shows exactly the first valueSize title/value pairs and hides the
                    // others, so a recycled row that showed three pairs drops the extras.
                    case 1:
                        txt_item_txt1.setVisibility(View.VISIBLE);
                        txt_item_value1.setVisibility(View.VISIBLE);
                        txt_item_txt2.setVisibility(View.GONE);
                        txt_item_value2.setVisibility(View.GONE);
                        txt_item_txt3.setVisibility(View.GONE);
                        txt_item_value3.setVisibility(View.GONE);

                        setTextIfNotNull(txt_item_txt1, item.values.get(0).title);
                        setColoredText(txt_item_value1, item.values.get(0).value, item.values.get(0).color);
                        break;
                    case 2:
                        txt_item_txt1.setVisibility(View.VISIBLE);
                        txt_item_value1.setVisibility(View.VISIBLE);
                        txt_item_txt2.setVisibility(View.VISIBLE);
                        txt_item_value2.setVisibility(View.VISIBLE);
                        txt_item_txt3.setVisibility(View.GONE);
                        txt_item_value3.setVisibility(View.GONE);

                        setTextIfNotNull(txt_item_txt1, item.values.get(0).title);
                        setColoredText(txt_item_value1, item.values.get(0).value, item.values.get(0).color);
                        setTextIfNotNull(txt_item_txt2, item.values.get(1).title);
                        setColoredText(txt_item_value2, item.values.get(1).value, item.values.get(1).color);
                        break;
                    case 3:
                        txt_item_txt1.setVisibility(View.VISIBLE);
                        txt_item_value1.setVisibility(View.VISIBLE);
                        txt_item_txt2.setVisibility(View.VISIBLE);
                        txt_item_value2.setVisibility(View.VISIBLE);
                        txt_item_txt3.setVisibility(View.VISIBLE);
                        txt_item_value3.setVisibility(View.VISIBLE);

                        setTextIfNotNull(txt_item_txt1, item.values.get(0).title);
                        setColoredText(txt_item_value1, item.values.get(0).value, item.values.get(0).color);
                        setTextIfNotNull(txt_item_txt2, item.values.get(1).title);
                        setColoredText(txt_item_value2, item.values.get(1).value, item.values.get(1).color);
                        setTextIfNotNull(txt_item_txt3, item.values.get(2).title);
                        setColoredText(txt_item_value3, item.values.get(2).value, item.values.get(2).color);
                        break;
                }
            } else { // 值域比较短，使用 上下模板
                // In stacked mode, pair one always sits in ll_item01. Pairs two and three go into
                // either layout_txt (the weighted linear block) or layout_txt2 (the relative
                // block).
                layout_default.setVisibility(View.GONE);
                layout_linear_relative.setVisibility(View.VISIBLE);
                switch (valueSize) {
                    // With one pair, both inner containers are hidden. Their children keep their
                    // old state; the two- and three-pair cases reset them when needed.
                    case 1:
                        ll_item01.setVisibility(View.VISIBLE);
                        layout_txt.setVisibility(View.GONE);
                        layout_txt2.setVisibility(View.GONE);

                        setTextIfNotNull(txt01, item.values.get(0).title);
                        setColoredText(value01, item.values.get(0).value, item.values.get(0).color);
                        break;
                    // Two pairs use the linear container with only its second slot shown, and the
                    // relative container stays hidden.
                    case 2:
                        ll_item01.setVisibility(View.VISIBLE);
                        layout_txt.setVisibility(View.VISIBLE);
                        layout_txt2.setVisibility(View.GONE);
                        ll_item02.setVisibility(View.VISIBLE);
                        ll_item03.setVisibility(View.GONE);

                        setTextIfNotNull(txt01, item.values.get(0).title);
                        setColoredText(value01,item.values.get(0).value, item.values.get(0).color);
                        setTextIfNotNull(txt02, item.values.get(1).title);
                        setColoredText(value02,item.values.get(1).value, item.values.get(1).color);

                        break;
                    case 3:
                        ll_item01.setVisibility(View.VISIBLE);

                        // 第三项标题长度超过5时改用相对布局
                        if (item.values.get(2).title.length() > 5) {
                            layout_txt.setVisibility(View.GONE);
                            layout_txt2.setVisibility(View.VISIBLE);
                            ll_item02_2.setVisibility(View.VISIBLE);
                            ll_item03_2.setVisibility(View.VISIBLE);
                            ll_item02.setVisibility(View.GONE);
                            ll_item03.setVisibility(View.GONE);

                            setTextIfNotNull(txt01, item.values.get(0).title);
                            setColoredText(value01, item.values.get(0).value, item.values.get(0).color);
                            setTextIfNotNull(txt02_2, item.values.get(1).title);
                            setColoredText(value02_2, item.values.get(1).value, item.values.get(1).color);
                            setTextIfNotNull(txt03_2, item.values.get(2).title);
                            setColoredText(value03_2, item.values.get(2).value, item.values.get(2).color);
                        } else {
                            layout_txt.setVisibility(View.VISIBLE);
                            layout_txt2.setVisibility(View.GONE);
                            ll_item02_2.setVisibility(View.GONE);
                            ll_item03_2.setVisibility(View.GONE);
                            ll_item02.setVisibility(View.VISIBLE);
                            ll_item03.setVisibility(View.VISIBLE);

                            setTextIfNotNull(txt01, item.values.get(0).title);
                            setColoredText(value01, item.values.get(0).value, item.values.get(0).color);
                            setTextIfNotNull(txt02, item.values.get(1).title);
                            setColoredText(value02, item.values.get(1).value, item.values.get(1).color);
                            setTextIfNotNull(txt03, item.values.get(2).title);
                            setColoredText(value03, item.values.get(2).value, item.values.get(2).color);
                        }
                        break;
                }
            }
        } else {
            // With no values both templates are hidden, leaving only the title and subtitle.
            layout_default.setVisibility(View.GONE);
            layout_linear_relative.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Checks only the TextView for null. The text is passed through unchanged, and TextView shows
     * a null title as empty text.
     */
    private void setTextIfNotNull(TextView tv, String text) {
        if (null != tv) {
            tv.setText(text);
        }
    }

    /**
     * Sets the value text and its colour together. The colour goes through Color.parseColor, which
     * accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for a
     * string it cannot parse, failing the whole bind.
     */
    private void setColoredText(TextView tv, String text, String color) {
        if (null != tv) {
            tv.setText(text);
            tv.setTextColor(Color.parseColor(color));
        }
    }
}
