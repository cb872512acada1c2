/*
 * Adapter for a stock's news list that fits each title into two lines beside an MM-dd date.
 * bindConvertView measures the title with measureTitleWidth, which adds width for each "、" and
 * "：". If that exceeds two text widths less the date and padding, getSubString cuts the title and
 * adds "...". In viewMode 3, type 2 docs get a tag image from withNewsTag. refreshData swaps the
 * list contents and redraws.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.view.TcImgSpan;
import com.dalberix.dxw.stock.bean.StockDoc;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 个股资讯适配器
 */
public class StockDocAdapter extends BaseAdapter<StockDoc> {
    public StockDocAdapter(Context context, List<StockDoc> modelList, int viewMode) {
        super(context, modelList);
        // This constructor leaves newsTag at 0, and rows then get no tag_item_news tag.
        newsTag = 0;
        this.viewMode = viewMode;
    }

    public StockDocAdapter(Context context, List<StockDoc> modelList, int viewMode, int newsTag) {
        super(context, modelList);
        this.viewMode = viewMode;
        this.newsTag = newsTag;
    }

    private int viewMode;
    private int newsTag;

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_doc;
    }

    @Override
    public View bindConvertView(int position, View convertView, final StockDoc doc) {

        final TextView titleView = (TextView) convertView.findViewById(R.id.text_title);
        final TextView dateView = (TextView) convertView.findViewById(R.id.text_date);

        float maxWidth = getTextMaxWidth();
        float titleWidth = measureTitleWidth(titleView, doc.title);
        // "00-00" is measured as the width of a five-character MM-dd date.
        float dataWidth = measureTitleWidth(dateView, "00-00");

        boolean tagged = viewMode == 3 && doc.type == 2;
        if (tagged) {
            titleView.setText(withNewsTag(doc.title));
            // The tagged title is measured as 20dp wider to cover the tag image.
            titleWidth = measureTitleWidth(titleView, doc.title) + ScreenUtils.dip2px(context, 10 * 2);
        } else {
            titleView.setText(doc.title);
        }
        // For example, on a 1080px screen where dip2px(24) is 72 and dip2px(20) is 60, maxWidth is
        // 1008. With a 100px date, titles wider than 2016 - 160 = 1856px are shortened.
        if (titleWidth > 2 * maxWidth - (dataWidth + ScreenUtils.dip2px(context, 10 * 2))) {
            String shortTitle = getSubString(titleView, doc.title, ScreenUtils.dip2px(context, 10 * 4), maxWidth, 2);
            titleView.setText(tagged ? withNewsTag(shortTitle) : shortTitle);
        }
        String date = doc.pubdate + "";
        // Expects at least 8 digits; for 12345678 the text is "56-78", and shorter values leave
        // the date empty.
        if (!TextUtils.isEmpty(date) && date.length() > 7) {
            dateView.setText(date.substring(4, 6) + "-" + date.substring(6));
        } else {
            dateView.setText("");
        }
        // The row keeps its doc as the view tag, and also newsTag under tag_item_news when newsTag
        // is non-zero.
        convertView.setTag(doc);
        if (newsTag != 0) {
            convertView.setTag(R.id.tag_item_news, newsTag);
        }

        return convertView;
    }

    private float getTextMaxWidth() {
        // Screen width less 12dp on each side.
        return ScreenUtils.getScreenW(context) - ScreenUtils.dip2px(context, 12 * 2);
    }

    private int countMatches(String regex, String source) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(source);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    private float measureTitleWidth(TextView title, String showTitle) {
        // Each "、" or "：" adds 12dp beyond the paint's measurement.
        float titleWidth = title.getPaint().measureText(showTitle);
        int length = countMatches("、", showTitle);
        if (length > 0) {
            titleWidth += length * ScreenUtils.dip2px(context, 6 * 2);
        }
        length = countMatches("：", showTitle);
        if (length > 0) {
            titleWidth += length * ScreenUtils.dip2px(context, 6 * 2);
        }
        return titleWidth;
    }

    public String getSubString(TextView textView, String text, float strWidth, float width, int lineCount) {
        float allWidth = textView.getPaint().measureText(text);
        float restWidth = strWidth + textView.getPaint().measureText("... ");
        float line = allWidth / width;
        float avaliableLine = (width - restWidth + width * (lineCount - 1)) / width;
        if (line > avaliableLine) {
            int pos = (int) (text.length() / line * avaliableLine);
            text = text.substring(0, pos) + "...";
        }
        return text;
    }

    public void refreshData(List<StockDoc> modelList){
        // Clears and refills the list the base adapter already holds instead of replacing the
        // reference.
        this.modelList.clear();
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    /** The text behind the news tag image, as type 2 docs show their titles in viewMode 3. */
    private CharSequence withNewsTag(String text) {
        SpannableString spannable = new SpannableString(" " + text);
        spannable.setSpan(new TcImgSpan(context, R.drawable.ic_news_tag), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
