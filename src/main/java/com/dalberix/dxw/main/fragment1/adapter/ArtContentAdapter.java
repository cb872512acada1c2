/*
 * Renders each ArtInfoBean.ListBean as a single text row in a list, with the date shown in gray
 * followed by the bold body text, and opens the entry's URL in QcgWebViewActivity when the row is
 * tapped. The layout comes from setViewResource, and the base adapter hands each reused row view
 * to bindConvertView.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.main.fragment1.bean.ArtInfoBean;

import java.util.List;

public class ArtContentAdapter extends BaseAdapter<ArtInfoBean.ListBean> {

    public ArtContentAdapter(Context context, List<ArtInfoBean.ListBean> models) {
        super(context, models);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_home_art_item;
    }

    @Override
    public View bindConvertView(int i, View view, final ArtInfoBean.ListBean item) {
        TextView tvContent = ViewHolder.get(view, R.id.art_info_item);
        StringBuffer sb = new StringBuffer();
        sb.append(item.date).append(item.text);

        int colorId = ContextCompat.getColor(context, R.color.txt_gray_bd);
        // The date's length marks the split point: a 5-character date before 20 characters of text
        // gives gray over 0–5 and bold over 5–25.
        int mIndex = item.date.length();
        SpannableString ss = new SpannableString(sb.toString());
        ss.setSpan(new ForegroundColorSpan(colorId), 0, mIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The inclusive end lets text appended later inherit the bold style.
        ss.setSpan(new StyleSpan(Typeface.BOLD), mIndex, sb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(ss);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null || TextUtils.isEmpty(item.url)) {
                    return;
                }

                Intent intent = new Intent(context, QcgWebViewActivity.class);
                // Absolute addresses, including https ones, pass through unchanged; anything else,
                // such as "/a/1", is appended to the base URL.
                if (item.url.startsWith("http")) {
                    intent.putExtra("intent_url", item.url);
                } else {
                    intent.putExtra("intent_url", UrlConfig.Base.getBaseUrl() + item.url);
                }
                context.startActivity(intent);
            }
        });
        return view;
    }
}
