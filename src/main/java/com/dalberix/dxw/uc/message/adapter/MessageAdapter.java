/*
 * Fills rows of a message-centre list. Each row shows a date header only where the date changes, a
 * type badge, the time, and rich content whose links and stock mentions open other screens. Advert
 * items get their own colors and bold text. They are reported to the hosting BaseActivity once as
 * an exposure when first bound, and again as a click each time their content is tapped.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.community.utils.TopicContentUtils;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.uc.message.bean.MessageItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.Param;

import java.util.List;

public class MessageAdapter extends BaseHolderAdapter<MessageItem, MessageAdapter.Holder> {

    public MessageAdapter(Context context, List<MessageItem> modelList) {
        super(context, modelList);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_message_center_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, final MessageItem item, final Holder holder) {
        holder.tvMsgDate.setText(item.date);
        // The first row shows its header when it has a date. Later rows show it only when the date
        // differs from the previous item's date, so for dates A, A, B the header appears on rows 0
        // and 2.
        if (position == 0) {
            holder.tvMsgDate.setVisibility(!TextUtils.isEmpty(item.date) ? View.VISIBLE : View.GONE);
        } else {
            // A null date is replaced with an empty string on the item itself so that equals can
            // be called on it. An empty date then matches an empty previous date, which hides the
            // header.
            item.date = item.date != null ? item.date : "";
            if (item.date.equals(modelList.get(position - 1).date)) {
                holder.tvMsgDate.setVisibility(View.GONE);
            } else {
                holder.tvMsgDate.setVisibility(View.VISIBLE);
            }
        }

        holder.tvMsgType.setText(item.msg_type);
        holder.tvMsgTime.setText(item.time);

        // TopicContentUtils builds the spannable content. Its callbacks send a tapped link's
        // Param, or a tapped stock list and index, to ActivitySwitchCenter.
        SpannableStringBuilder spannableString = TopicContentUtils.getText(context, null, null, "", item.content, new TopicContentUtils.Event() {
            @Override
            public void onClick(Param pam) {
                ActivitySwitchCenter.switchByParam(pam);
            }

            @Override
            public void onStockClick(List<StockBase> stockIds, int click) {
                ActivitySwitchCenter.switchToStock(stockIds, click);
            }
        });


        holder.tvMsgContent.setText(spannableString);

        // LinkMovementMethod makes the clickable spans inside the content respond to taps.
        holder.tvMsgContent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvMsgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an item that has no param does nothing, and the tap is not reported as
                // an advert click.
                if(item.param==null)return;
                ActivitySwitchCenter.switchByParam(item.param);
                if (item.isAdvert()) {

                    ((BaseActivity) context).reportAdvertClick(false,"msg_cencter_ad", item.param);
                }
            }
        });

        boolean isAdvert = item.isAdvert();

        holder.tvMsgType.setBackgroundResource(isAdvert ?
                R.drawable.rectangle_f8_stroke_1_cc_coner_5 : R.drawable.bg_retangcle_ff6d00_conor_5);
        holder.tvMsgType.setTextColor(ResUtils.getColorResource(isAdvert ? R.color.font_assist_1 : R.color.pure_white));

        holder.tvMsgContent.setTextColor(isAdvert ? ColorUtils.parseColor("#f23031"): ResUtils.getColorResource(R.color.fm1_2_w50));
        holder.tvMsgContent.getPaint().setFakeBoldText(isAdvert);

        // The isEvReport flag on the item limits the exposure report to one per item, even though
        // rows are rebound while scrolling. The context must be a BaseActivity for this cast to
        // succeed.
        if(item.isAdvert() && !item.isEvReport){
            ((BaseActivity)context).reportAdvertClick(true,"msg_cencter_ad", item.param);
            item.isEvReport = true;
        }
        return convertView;
    }


    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_msg_date)
        TextView tvMsgDate;
        @BindView(R.id.tv_msg_type)
        TextView tvMsgType;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R.id.tv_msg_content)
        TextView tvMsgContent;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
