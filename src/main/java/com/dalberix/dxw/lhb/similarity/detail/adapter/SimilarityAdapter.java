/*
 * Adapter behind the similarity list. Position 0 is drawn as a header that compares two related
 * stocks with a percent bar; every later row is a two-column row, typed as a title row when
 * subTitle is non-empty and as a normal row otherwise. getView inflates one of three layouts per
 * type, caches its views in a holder stored as the view tag, and rebinds each recycled view from
 * the row's ComplexAdapterInfo. Clicking a stock name or code opens StockOnRankActivity, and
 * clicking a filled column opens SalesDepartDetailActivity with that side's para map. Both
 * navigation paths cast the context to BaseActivity.
 */
package com.dalberix.dxw.lhb.similarity.detail.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.DividerView;
import com.dalberix.dxw.base.view.ProgressView;
import com.dalberix.dxw.lhb.salesdepartdetails.SalesDepartDetailActivity;
import com.dalberix.dxw.lhb.similarity.detail.bean.ComplexAdapterInfo;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.image.ImageUtils;

import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class SimilarityAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the caller's own list: refreshListView clears and refills it in place and does not
     * replace it.
     */
    private List<ComplexAdapterInfo> items;
    /**
     * View type ids must stay within 0 to getViewTypeCount() minus 1 for the list view's recycler
     * to accept them.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_NORMAL = 2;

    public SimilarityAdapter(Context context, List<ComplexAdapterInfo> items) {
        this.context = context;
        this.items = items;
    }


    /**
     * Three matches the TYPE constants, so the list view keeps separate recycled views for header,
     * title and normal rows.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        // A null list counts as empty and gives zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Returns null for every position; getView reads rows straight from items.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Position 0 is the header whatever its data holds. At other positions only a non-empty
     * subTitle makes a title row, and buildItemList sets subTitle only on the first row of each
     * group.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            if (!TextUtils.isEmpty(items.get(position).subTitle)) {
                return TYPE_TITLE;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because getItemViewType routes each position to one type, a recycled convertView always
        // comes from the layout and holder class that match that type.
        final ComplexAdapterInfo info = items.get(position);
        int type = getItemViewType(position);

        switch (type) {
            case TYPE_HEAD:
                HeadViewHolder headViewHolder;
                if (convertView == null) {
                    headViewHolder = new HeadViewHolder();
                    // The layout is inflated with a null parent, so the inflater does not apply
                    // the root element's layout params.
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_similarity_head, null);

                    headViewHolder.layoutTop = (LinearLayout) convertView.findViewById(R.id.layout_top);
                    headViewHolder.titleLeft = (TextView) convertView.findViewById(R.id.txt_title_left);
                    headViewHolder.titleRight = (TextView) convertView.findViewById(R.id.txt_title_right);
                    headViewHolder.percentText = (TextView) convertView.findViewById(R.id.txt_title_percent);
                    headViewHolder.codeLeft = (TextView) convertView.findViewById(R.id.txt_title_code_left);
                    headViewHolder.codeRight = (TextView) convertView.findViewById(R.id.txt_title_code_right);

                    headViewHolder.progressView = (ProgressView) convertView.findViewById(R.id.custom_view);
                    // The bar runs from 0 to 100 and is reset to 0 only at inflation; a recycled
                    // header keeps its previous value until a new percent is parsed.
                    headViewHolder.progressView.setMaxCount(100f);
                    headViewHolder.progressView.setCurrentCount(0f);

                    headViewHolder.dateLeft = (TextView) convertView.findViewById(R.id.txt_title_date_left);
                    headViewHolder.dateRight = (TextView) convertView.findViewById(R.id.txt_title_date_right);
                    convertView.setTag(headViewHolder);
                } else {
                    headViewHolder = (HeadViewHolder) convertView.getTag();
                }
                // The header needs at least two related stocks: index 0 fills the left column and
                // index 1 the right. With fewer than two, none of the header fields are bound.
                if (info.related_stock != null && info.related_stock.size() >= 2) {
                    headViewHolder.titleLeft.setText(info.related_stock.get(0).name);
                    headViewHolder.titleRight.setText(info.related_stock.get(1).name);
                    headViewHolder.codeLeft.setText(info.related_stock.get(0).code);
                    headViewHolder.codeRight.setText(info.related_stock.get(1).code);

                    headViewHolder.dateLeft.setText(info.related_stock.get(0).date_desc);
                    headViewHolder.dateRight.setText(info.related_stock.get(1).date_desc);
                    headViewHolder.percentText.setText(info.percent);

                    // The last character is dropped before parsing, so "85.3%" becomes 85.3. A
                    // value such as "%" leaves an empty string, and the NumberFormatException that
                    // follows is caught, so the bar keeps its earlier value.
                    try {
                        String percentStr = info.percent;
                        if (!TextUtils.isEmpty(percentStr)) {
                            Float percent = Float.valueOf(percentStr.substring(0, percentStr.length() - 1));
                            headViewHolder.progressView.setCurrentCount(percent);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // The name and code of each side open the same screen for that side's stock.
                    // These listeners capture info, so each rebind replaces them with handlers for
                    // the current row.
                    headViewHolder.titleRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openStockOnRank(info.related_stock.get(1).code);
                        }
                    });

                    headViewHolder.codeRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openStockOnRank(info.related_stock.get(1).code);
                        }
                    });

                    headViewHolder.titleLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openStockOnRank(info.related_stock.get(0).code);
                        }
                    });

                    headViewHolder.codeLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openStockOnRank(info.related_stock.get(0).code);
                        }
                    });

                }

                break;
            case TYPE_TITLE:
                TitleViewHolder titleViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_similarity_title, null);
                    titleViewHolder = new TitleViewHolder();

                    titleViewHolder.titleText = (TextView) convertView.findViewById(R.id.txt_item_title);

                    titleViewHolder.layoutLeft = (RelativeLayout) convertView.findViewById(R.id.layout_normal_left);
                    titleViewHolder.nameLeft = (TextView) convertView.findViewById(R.id.txt_name_normal_left);
                    titleViewHolder.flowLeft = (FlowLayout) convertView.findViewById(R.id.flowLayout_simi_left);
                    titleViewHolder.dateLeft = (TextView) convertView.findViewById(R.id.txt_date_normal_left);
                    titleViewHolder.dividerLeft = (DividerView) convertView.findViewById(R.id.divider_line_left);

                    titleViewHolder.layoutRight = (RelativeLayout) convertView.findViewById(R.id.layout_normal_right);
                    titleViewHolder.nameRight = (TextView) convertView.findViewById(R.id.txt_name_normal_right);
                    titleViewHolder.flowRight = (FlowLayout) convertView.findViewById(R.id.flowLayout_simi_right);
                    titleViewHolder.dateRight = (TextView) convertView.findViewById(R.id.txt_date_normal_right);
                    titleViewHolder.dividerRight = (DividerView) convertView.findViewById(R.id.divider_line_right);
                    convertView.setTag(titleViewHolder);
                } else {
                    titleViewHolder = (TitleViewHolder) convertView.getTag();
                }
                // Title rows bind the group heading plus the same two columns as a normal row.
                if (info.data != null) {
                    titleViewHolder.titleText.setText(info.subTitle);
                    // A side is shown only when it exists and has a non-empty yyb_name. Otherwise
                    // it becomes INVISIBLE, which keeps its space so the other column stays in
                    // place, and its listener is cleared so a recycled view cannot open the
                    // previous row's detail.
                    if (info.data.left != null && !TextUtils.isEmpty(info.data.left.yyb_name)) {
                        titleViewHolder.layoutLeft.setVisibility(View.VISIBLE);

                        titleViewHolder.layoutLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openSalesDepartDetail(info.data.left.para);
                            }
                        });

                        // Only the exact string "1" selects the highlight background; any other
                        // value, null included, resets the background to white, which clears a
                        // highlight left on a recycled view.
                        if ("1".equals(info.data.left.highlight)) {
                            titleViewHolder.layoutLeft.setBackgroundColor(context.getResources().getColor(R.color.adapter_highlight_bg));
                        } else {
                            titleViewHolder.layoutLeft.setBackgroundColor(context.getResources().getColor(R.color.white_bg));
                        }

                        titleViewHolder.dividerLeft.setVisibility(View.VISIBLE);
                        titleViewHolder.nameLeft.setText(info.data.left.yyb_name);
                        titleViewHolder.dateLeft.setText(info.data.left.date);
                        loadIcons(info.data.left.icons, titleViewHolder.flowLeft, position);
                        // The final divider state follows showDivider, which buildItemList sets to
                        // false only on the last row of each group.
                        if (info.data.left.showDivider) {
                            titleViewHolder.dividerLeft.setVisibility(View.VISIBLE);
                        } else {
                            titleViewHolder.dividerLeft.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        titleViewHolder.layoutLeft.setVisibility(View.INVISIBLE);
                        titleViewHolder.layoutLeft.setOnClickListener(null);
                        titleViewHolder.dividerLeft.setVisibility(View.INVISIBLE);

                    }

                    // The right column follows the same rules as the left: it is shown only with a
                    // non-empty yyb_name and otherwise hidden with its listener cleared.
                    if (info.data.right != null && !TextUtils.isEmpty(info.data.right.yyb_name)) {
                        titleViewHolder.layoutRight.setVisibility(View.VISIBLE);
                        titleViewHolder.layoutRight.setOnClickListener(new 
                                View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       openSalesDepartDetail(info.data.right.para);
                                   }
                               });

                        if ("1".equals(info.data.right.highlight)) {
                            titleViewHolder.layoutRight.setBackgroundColor(context.getResources().getColor(R.color.adapter_highlight_bg));
                        } else {
                            titleViewHolder.layoutRight.setBackgroundColor(context.getResources().getColor(R.color.white_bg));
                        }

                        titleViewHolder.dividerRight.setVisibility(View.VISIBLE);
                        titleViewHolder.nameRight.setText(info.data.right.yyb_name);
                        titleViewHolder.dateRight.setText(info.data.right.date);
                        loadIcons(info.data.right.icons, titleViewHolder.flowRight, position);
                        if (info.data.right.showDivider) {
                            titleViewHolder.dividerRight.setVisibility(View.VISIBLE);
                        } else {
                            titleViewHolder.dividerRight.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        titleViewHolder.layoutRight.setVisibility(View.INVISIBLE);
                        titleViewHolder.layoutRight.setOnClickListener(null);
                        titleViewHolder.dividerRight.setVisibility(View.INVISIBLE);

                    }
                }

                break;
            case TYPE_NORMAL:
                NormalViewHolder2 viewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_similarity_normal, null);
                    viewHolder = new NormalViewHolder2();
                    viewHolder.layoutLeft = (RelativeLayout) convertView.findViewById(R.id.layout_normal_left);
                    viewHolder.nameLeft = (TextView) convertView.findViewById(R.id.txt_name_normal_left);
                    viewHolder.flowLeft = (FlowLayout) convertView.findViewById(R.id.flowLayout_simi_left);
                    viewHolder.dateLeft = (TextView) convertView.findViewById(R.id.txt_date_normal_left);
                    viewHolder.dividerLeft = (DividerView) convertView.findViewById(R.id.divider_line_left);

                    viewHolder.layoutRight = (RelativeLayout) convertView.findViewById(R.id.layout_normal_right);
                    viewHolder.nameRight = (TextView) convertView.findViewById(R.id.txt_name_normal_right);
                    viewHolder.flowRight = (FlowLayout) convertView.findViewById(R.id.flowLayout_simi_right);
                    viewHolder.dateRight = (TextView) convertView.findViewById(R.id.txt_date_normal_right);
                    viewHolder.dividerRight = (DividerView) convertView.findViewById(R.id.divider_line_right);

                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (NormalViewHolder2) convertView.getTag();
                }

                // Normal rows repeat the title row's column binding without the heading text.
                if (info.data != null) {
                    if (info.data.left != null && !TextUtils.isEmpty(info.data.left.yyb_name)) {
                        viewHolder.layoutLeft.setVisibility(View.VISIBLE);
                        viewHolder.layoutLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openSalesDepartDetail(info.data.left.para);
                            }
                        });

                        if ("1".equals(info.data.left.highlight)) {
                            viewHolder.layoutLeft.setBackgroundColor(context.getResources().getColor(R.color.adapter_highlight_bg));
                        } else {
                            viewHolder.layoutLeft.setBackgroundColor(context.getResources().getColor(R.color.white_bg));
                        }

                        viewHolder.dividerLeft.setVisibility(View.VISIBLE);
                        viewHolder.nameLeft.setText(info.data.left.yyb_name);
                        viewHolder.dateLeft.setText(info.data.left.date);
                        loadIcons(info.data.left.icons, viewHolder.flowLeft, position);
                        if (info.data.left.showDivider) {
                            viewHolder.dividerLeft.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.dividerLeft.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        viewHolder.layoutLeft.setVisibility(View.INVISIBLE);
                        viewHolder.layoutLeft.setOnClickListener(null);
                        viewHolder.dividerLeft.setVisibility(View.INVISIBLE);

                    }

                    if (info.data.right != null && !TextUtils.isEmpty(info.data.right.yyb_name)) {
                        viewHolder.layoutRight.setVisibility(View.VISIBLE);
                        viewHolder.layoutRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openSalesDepartDetail(info.data.right.para);
                            }
                        });

                        if ("1".equals(info.data.right.highlight)) {
                            viewHolder.layoutRight.setBackgroundColor(context.getResources().getColor(R.color.adapter_highlight_bg));
                        } else {
                            viewHolder.layoutRight.setBackgroundColor(context.getResources().getColor(R.color.white_bg));
                        }
                        viewHolder.dividerRight.setVisibility(View.VISIBLE);
                        viewHolder.nameRight.setText(info.data.right.yyb_name);
                        viewHolder.dateRight.setText(info.data.right.date);
                        loadIcons(info.data.right.icons, viewHolder.flowRight, position);
                        if (info.data.right.showDivider) {
                            viewHolder.dividerRight.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.dividerRight.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        viewHolder.layoutRight.setVisibility(View.INVISIBLE);
                        viewHolder.layoutRight.setOnClickListener(null);
                        viewHolder.dividerRight.setVisibility(View.INVISIBLE);

                    }

                }
                break;
        }

        // The returned view is the holder-tagged view for this row's type, either recycled or
        // freshly inflated.
        return convertView;
    }

    /**
     * Both items and datas must be non-null. The notify goes through the override that
     * SimilarityActivity installs, which forwards it to the disclaimer wrapper.
     */
    public void refreshListView(List<ComplexAdapterInfo> datas) {
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();

    }

    /**
     * 加载图标
     */
    private void loadIcons(List<String> icons, FlowLayout layout, int position) {
        // The layout is cleared first because a recycled FlowLayout still holds the previous row's
        // icons. After that, one small layout is inflated per URL, in list order, and its image is
        // loaded from that URL; a null or empty list leaves the layout empty.
        layout.removeAllViews();
        if (icons != null && icons.size() > 0) {
            int count = icons.size();
            for (int i = 0; i < count; i++) {
                LinearLayout iconViewGroup = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_flow_img_similarity,
                        null);
                ImageView imageView = (ImageView) iconViewGroup.findViewById(R.id.img_flow);
                ImageUtils.loadImageByURL(imageView, icons.get(i));
                layout.addView(iconViewGroup);
            }
        }
    }

    /**
     * 打开营业部详情页面
     */
    private void openSalesDepartDetail(Map<String, String> map) {
        // A null or empty map opens nothing. Otherwise the map is logged, converted to a Bundle
        // and passed to SalesDepartDetailActivity, which requires the context to be a
        // BaseActivity.
        if (map != null && map.size() > 0) {
            MapUtils.logMapParams(map);
            Bundle bundle = MapUtils.transMapToBundle(map);
            ((BaseActivity) context).activitySwitchWithBundle(SalesDepartDetailActivity.class, bundle);
        }
    }

    private void openStockOnRank(String stockCode) {
        // An empty code opens nothing; otherwise the code is passed under the key
        // INTENT_STOCK_CODE.
        if (TextUtils.isEmpty(stockCode)) return;
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_STOCK_CODE", stockCode);
        ((BaseActivity) context).activitySwitchWithBundle(StockOnRankActivity.class, bundle);
    }

    /**
     * Views of the header layout, looked up once at inflation and reused through the view tag.
     */
    class HeadViewHolder {
        LinearLayout layoutTop;
        TextView titleLeft;
        TextView titleRight;
        TextView percentText;
        TextView codeLeft;
        TextView codeRight;
        ProgressView progressView;
        TextView dateLeft;
        TextView dateRight;
    }

    /**
     * Title rows inherit every column field of a normal row and add only the heading text, so the
     * column-binding steps are the same for both types.
     */
    class TitleViewHolder extends NormalViewHolder2 {
        TextView titleText;
    }

    /**
     * Left and right column views, shared by title rows and normal rows.
     */
    class NormalViewHolder2 {
        RelativeLayout layoutLeft;
        TextView nameLeft;
        FlowLayout flowLeft;
        TextView dateLeft;
        DividerView dividerLeft;

        RelativeLayout layoutRight;
        TextView nameRight;
        FlowLayout flowRight;
        TextView dateRight;
        DividerView dividerRight;
    }
}
