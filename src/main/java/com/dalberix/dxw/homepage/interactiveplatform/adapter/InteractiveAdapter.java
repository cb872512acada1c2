/*
 * Fills each row of the interactive-platform list with one question-and-answer record.
 * setViewResource names the row layout, createHolder wraps a row view, and bindConvertView fills
 * that row from a RecordContentInfo. The question puts highlighted stock text ahead of the
 * question and opens that stock's detail page when tapped. Question and answer text are both
 * rendered as HTML, next to each side's name, time and avatar.
 */
package com.dalberix.dxw.homepage.interactiveplatform.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.homepage.interactiveplatform.bean.RecordContentInfo;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.image.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 互动平台 列表 适配器
 */
public class InteractiveAdapter extends BaseHolderAdapter<RecordContentInfo, InteractiveAdapter.Holder> {
    private String source;
    public InteractiveAdapter(Context context, List<RecordContentInfo> datas, String source) {
        super(context, datas);
        this.source = source;
    }

    /**
     * Wraps text in a font tag whose color value is read from a string resource on each call, so
     * "ABC" becomes a font element around ABC. The text is inserted as it is.
     */
    private String highlightText(String text){
        return "<font size='4' color='"
                + ResUtils.getStringResource(R.string.color_blue_2371e9_string) + "'>" + text + "</font>";
    }
    /**
     * Stores the new source before handing the list to the base class's refresh.
     */
    public void refreshListData(List<RecordContentInfo> recordContentInfoList, String source) {
        this.source = source;
        super.refreshListData(recordContentInfoList);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_interactive_record;
    }

    @Override
    public View bindConvertView(int position, View convertView, final RecordContentInfo item, Holder holder) {
        holder.tvAskName.setText(item.ask_info.name);
        // The highlighted stock text sits directly before the question text with no separator. The
        // whole string is parsed as HTML, so markup inside either part takes effect.
        String text =  highlightText(item.stock_info.text) + item.ask_info.text;
        Spanned spanned;
        // API 24 added the flags overload. FROM_HTML_MODE_LEGACY keeps the parsing of the older
        // one-argument call.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(text);
        }
        holder.tvAskContent.setText(spanned);
        // The listener is replaced on every bind, so a reused row opens the stock of the record it
        // now shows, not an earlier one. item is final so the listener can capture it.
        holder.tvAskContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToStockDetail(item.stock_info.param.get("code"));
            }
        });
        holder.tvAskTime.setText(item.ask_info.time);
        ImageUtils.loadImageByURL(holder.ivAskHead, item.ask_info.img);
        Spanned spannedAnswer;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            spannedAnswer = Html.fromHtml(item.ans_info.text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spannedAnswer = Html.fromHtml(item.ans_info.text);
        }
        holder.tvAnswerContent.setText(spannedAnswer);
        holder.tvAnswerName.setText(item.ans_info.name);
        holder.tvAnswerTime.setText(item.ans_info.time);
        ImageUtils.loadImageByURL(holder.ivAnswerHead, item.ans_info.img);
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    public static class Holder extends BaseHolder {

        @BindView(R.id.tv_ask_name)
        TextView tvAskName;
        @BindView(R.id.tv_ask_content)
        TextView tvAskContent;
        @BindView(R.id.tv_ask_time)
        TextView tvAskTime;
        @BindView(R.id.iv_ask_head)
        CircleImageView ivAskHead;
        @BindView(R.id.vg_record_ask)
        ViewGroup vgRecordAsk;
        @BindView(R.id.tv_answer_name)
        TextView tvAnswerName;
        @BindView(R.id.tv_answer_content)
        TextView tvAnswerContent;
        @BindView(R.id.tv_answer_time)
        TextView tvAnswerTime;
        @BindView(R.id.iv_answer_head)
        CircleImageView ivAnswerHead;
        @BindView(R.id.vg_record_answer)
        ViewGroup vgRecordAnswer;

        /**
         * ButterKnife.bind assigns the annotated fields. They stay package-private so the binding
         * class in this package can set them.
         */
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
