/*
 * Binds research report rows: title, institution name and formatted publish date. A rating icon is
 * placed to the right of the institution name when rating_text matches one of the PingJi
 * constants. Each row view carries its report as the view tag, and optionally a second keyed tag,
 * newsTag, set through the three-argument constructor.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.bean.StockYbDoc;
import com.dalberix.library.utils.StrUtils;
import com.dalberix.library.utils.TimeUtils;

import java.util.List;

/**
 * description：个股研报
 */
public class StockYbDocAdapter extends BaseAdapter<StockYbDoc> {

    /**
     * 0 means no keyed tag is written. Only a nonzero value is stored under R.id.tag_item_news.
     */
    private int newsTag = 0;

    public StockYbDocAdapter(Context context, List<StockYbDoc> list) {
        super(context, list);
    }

    /**
     * The existing modelList contents are replaced in place rather than the list reference being
     * swapped.
     */
    public void refreshData(List<StockYbDoc> list) {
        modelList.clear();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_yb_doc;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockYbDoc item) {
        final StockYbDoc YbDoc = item;
        TextView txt_zb_title = (TextView) convertView.findViewById(R.id.txt_zb_title);
        TextView txt_zb_stock_name = (TextView) convertView.findViewById(R.id.txt_zb_stock_name);
        TextView txt_zb_date = (TextView) convertView.findViewById(R.id.txt_zb_date);


        txt_zb_title.setText(YbDoc.title);
        txt_zb_stock_name.setText(YbDoc.insname);
        // Concatenating with "" turns pubdate into a string before it is passed to
        // TimeUtils.formatDate.
        txt_zb_date.setText(TimeUtils.formatDate(YbDoc.pubdate + ""));
        if (!StrUtils.isBlank(YbDoc.rating_text)) {
            // Only the mr, mc and zx ratings set an icon here. For zc, jc and any other text the
            // compound drawables are cleared.
            switch (YbDoc.rating_text) {
                case PingJi.mr:
                    txt_zb_stock_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_research_report_mr, 0);
                    break;
                case PingJi.mc:
                    txt_zb_stock_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_research_report_mc, 0);
                    break;
                case PingJi.zx:
                    txt_zb_stock_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_research_report_zx, 0);
                    break;
                default:
                    txt_zb_stock_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
            }
        } else {
            // The icon is cleared explicitly because a recycled convertView could still show the
            // previous row's rating icon.
            txt_zb_stock_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The plain tag holds the report. The keyed tag is separate and is only written when
        // newsTag is nonzero.
        convertView.setTag(YbDoc);
        if (newsTag != 0) {
            convertView.setTag(R.id.tag_item_news, newsTag);
        }

        return convertView;
    }

    public StockYbDocAdapter(Context context, List<StockYbDoc> list, int tag) {
        super(context, list);
        this.newsTag = tag;
    }

    /*
     *  评级：买入 MR；卖出 MC ；中性 ZX；增持 ZC；减持JC
     */
    public class PingJi {
        /**
         * These are compile-time constants, which is what allows them as case labels in the switch
         * above. rating_text must match one of them exactly to get an icon.
         */
        public static final String mr = "买入";
        public static final String mc = "卖出";
        public static final String zx = "中性";
        public static final String zc = "增持";
        public static final String jc = "减持";

    }
}
