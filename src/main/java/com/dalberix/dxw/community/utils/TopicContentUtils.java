/*
 * Builds a styled, clickable SpannableStringBuilder for a topic line made of a head name,
 * additional text, a tail name and content text. getText joins the pieces into one string, then
 * keeps a running offset to color the head and tail and to span every occurrence of each text_map
 * key inside the content. Clicks on those spans go to the supplied listeners or to Event. Stock
 * and sector detail links are gathered into one list so a click can report its position in it. Any
 * more text at the end is tinted but not clickable.
 */
package com.dalberix.dxw.community.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.bean.ContentText;
import com.dalberix.dxw.community.bean.GuideInfo;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.library.bean.Param;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicContentUtils {

    /**
     * Receives clicks on text_map links. onStockClick handles stock or sector detail links and
     * gets the whole stock list plus the clicked entry's index; onClick handles every other link.
     */
    public interface Event {
        void onClick(Param param);
        void onStockClick(List<StockBase> list, int idx);
    }
    /**
     * Span whose onClick does nothing by itself, so callers override it. A color of -1 selects the
     * default link color from resources, and underline is always turned off.
     */
    static class ColoredClickableSpan extends ClickableSpan {
        private Context context;
        private int color;
        public  ColoredClickableSpan(Context context, int color) {
            this.context = context;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            if (color == -1) {
                ds.setColor(context.getResources().getColor(R.color.c_4e86e2_4b63f7));
            } else {
                ds.setColor(color);
            }
            ds.setUnderlineText(false);
        }
    }

    /**
     * Returns the index of the first stock whose code equals the param's code entry, or -1 when
     * the param carries no code or nothing matches.
     */
    private static int findStockIndex(List<StockBase> list, Param param) {
        if (param.param != null && param.param.containsKey("code")) {
            String code = param.param.get("code");
            for (int i = 0; i < list.size(); i++) {
                StockBase b = list.get(i);
                if (b.code.equals(code)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static SpannableStringBuilder getText(Context context, GuideInfo headInfo, GuideInfo tailInfo, String addtionalText, ContentText contentText, Event event) {
        return getText(context, headInfo, tailInfo, addtionalText, contentText, null, null, event);
    }
    /**
     * The shorter overload passes null head and tail listeners. Null pieces count as empty
     * strings, and each name gets its extra text appended.
     */
    public static SpannableStringBuilder getText(Context context, GuideInfo headInfo, GuideInfo tailInfo, String addtionalText, ContentText contentText,
                                                 final View.OnClickListener headClickListener, final View.OnClickListener tailClickListener, final Event event) {
        String headName = headInfo != null && headInfo.name != null ? headInfo.name : "";
        String tailName = tailInfo != null && tailInfo.name != null ? tailInfo.name : "";
        String contentAllText = "";
        if (addtionalText == null) {
            addtionalText = "";
        }
        if (headInfo != null && headInfo.extra != null) {
            headName = headName + headInfo.extra;
        }
        if (tailInfo != null && tailInfo.extra != null) {
            tailName = tailName + tailInfo.extra;
        }

        if (contentText != null && contentText.text != null) {
            contentAllText = contentText.text;
        }
        if (contentText != null && contentText.more != null) {
            contentAllText = contentAllText + contentText.more;
        }

        // This order fixes the offsets used below: head, additional text, tail, then content text
        // followed by more.
        String text = headName + addtionalText + tailName + contentAllText;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        int currPos = 0;
        // The head gets a clickable colored span only when headInfo.color is set. Without a color
        // the head stays plain and headClickListener is never attached, but currPos still moves
        // past it. An unparseable color makes Color.parseColor throw.
        if (!TextUtils.isEmpty(headName)) {
            if (!TextUtils.isEmpty(headInfo.color)) {
                spannableString.setSpan(new ColoredClickableSpan(context, Color.parseColor(headInfo.color)) {
                    @Override
                    public void onClick(View widget) {
                        super.onClick(widget);
                        if (headClickListener != null) {
                            headClickListener.onClick(widget);
                        }
                    }
                }, currPos, currPos + headName.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            currPos += headName.length();
        }
        // The additional text gets no span but is counted, so tail and content offsets line up
        // with the joined string.
        currPos += addtionalText.length();
        if (!TextUtils.isEmpty(tailName)) {
            if (!TextUtils.isEmpty(tailInfo.color)) {
                spannableString.setSpan(new ColoredClickableSpan(context, Color.parseColor(tailInfo.color)) {
                    @Override
                    public void onClick(View widget) {
                        super.onClick(widget);
                        if (tailClickListener != null) {
                            tailClickListener.onClick(widget);
                        }
                    }
                }, currPos, currPos + tailName.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            currPos += tailName.length();
        }

        // 处理contentText内文字
        if (!TextUtils.isEmpty(contentAllText) && contentText.text != null && contentText.text_map != null) {

            // Every stock or sector detail link that has a code is gathered before any span is
            // made, so each click can report its place among all of them.
            final List<StockBase> stockList = new ArrayList<>();
            for (Param p : contentText.text_map.values()) {
                if ("/zixuan/0/gegu/detail".equals(p.url) || "/zixuan/0/bankuai/detail".equals(p.url)) {
                    if (p.param != null && p.param.containsKey("code")) {
                        StockBase stockBase = new StockBase();
                        stockBase.code = p.param.get("code");
                        stockBase.param = p.param;
                        stockList.add(stockBase);
                    }
                }
            }

            for (final Map.Entry<String, Param> entry : contentText.text_map.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey())) continue;

                // Offsets found here are relative to contentText.text and are shifted by currPos.
                // For example, with head "Tom:", additional " " and no tail, currPos is 5, so key
                // "AB" found at 3 spans 8 to 10.
                int pos = StringMatchUtils.startMatchPosition(contentText.text, 0, entry.getKey());
                while (pos != -1) {
                    int color = -1;
                    if (entry.getValue() != null && !TextUtils.isEmpty(entry.getValue().color)) {
                        color = Color.parseColor(entry.getValue().color);
                    }

                    // Each occurrence gets its own span. The overridden updateDrawState only
                    // defers to the parent, so the entry color or the default link color still
                    // applies.
                    ColoredClickableSpan coloredClickableSpan = new ColoredClickableSpan(context, color) {

                        @Override
                        public void onClick(View widget) {
                            super.onClick(widget);
                            final Param param = entry.getValue();
                            if (param == null) return;

                            if ("/zixuan/0/gegu/detail".equals(param.url)
                                    || "/zixuan/0/bankuai/detail".equals(param.url)) {
                                if (event != null) {
                                    // If the param's code is not in the list, the index passed is
                                    // -1.
                                    event.onStockClick(stockList, findStockIndex(stockList, param));
                                }
                            } else if (event != null){
                                event.onClick(param);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                        }
                    };


                    spannableString.setSpan(coloredClickableSpan,currPos + pos, currPos + pos + entry.getKey().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                    // The search resumes after the current match, so occurrences of one key never
                    // overlap, though spans of different keys may.
                    pos = StringMatchUtils.startMatchPosition(contentText.text, pos + entry.getKey().length(), entry.getKey());
                }

            }
        }


        // contentText的more字段，文字着色处理
        if (contentText != null && !TextUtils.isEmpty(contentText.more)) {
            //设置字体颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.c_3f51b5_4b63f7));

            // The more text is always the last part of the joined string, so its start is counted
            // back from the end.
            int start = text.length() - contentText.more.length();

            spannableString.setSpan(colorSpan, start, start + contentText.more.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return spannableString;
    }
}
