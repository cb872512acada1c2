/*
 * Shows a list of consultation messages followed by one extra footer row, which holds a fixed
 * label and the tail text passed in at construction. The count is the data size plus one. The last
 * position gets view type 1 and a TailHolder, and all other positions get a ContentHolder filled
 * from the matching bean. Each content row reports long presses to an optional Event listener. Its
 * holder rebuilds the name, avatar, unread badge, HTML content, tag strip and time on every bind.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.uc.message.bean.ConsultMessageBean;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ButtonStyle;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class ConsultMessageAdapter extends BaseNewHolderAdapter<List<ConsultMessageBean>, BaseHolder> {
    public interface Event {
        void onItemLongPress(View v, ConsultMessageBean model, int pos);
    }

    private Event eventListener;
    private String tailText;

    public ConsultMessageAdapter(Context context, List<ConsultMessageBean> data, String tailText) {
        super(context, data);
        this.tailText = tailText;
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // The extra slot is the footer: with three messages the count is 4, and position 3 is the
        // footer.
        return super.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is type 1, so with a count of 4, positions 0 to 2 are type 0 and
        // position 3 is type 1.
        if (position == getCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    protected BaseHolder onCreateHolder(ViewGroup parent, int position) {
        // The second argument is compared with the footer type 1. That value builds a TailHolder,
        // and any other value builds a ContentHolder.
        if (position != 1) {
            return new ContentHolder(parent, mInflater);
        }
        return new TailHolder(parent, mInflater);
    }



    public void setmEventListener(Event mEventListener) {
        this.eventListener = mEventListener;
    }

    @Override
    protected void onBindHolderData(BaseHolder holder, int position) {
        // The holder type decides the data source. Content rows read mData at the same position,
        // while the footer never reads mData, so its index one past the end is never looked up.
        if (holder instanceof ContentHolder) {
            ((ContentHolder) holder).setData(mData.get(position), position, getCount());
            // The listener is set again on every bind because holders are reused. The new listener
            // captures this position and replaces the one left from the row's previous data.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(eventListener != null) {
                        eventListener.onItemLongPress(v, mData.get(position), position);
                    }
                    // Returning true consumes the long press even when no listener is set.
                    return true;
                }
            });
        } else if (holder instanceof TailHolder){
            ((TailHolder) holder).setData(tailText);
        }
    }

    @Override
    protected int getItemCount(List<ConsultMessageBean> data) {
        return data == null ? 0 : data.size();
    }

    class ContentHolder extends ButterCommonHolder<ConsultMessageBean> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_msg_count)
        TextView tvMsgCount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_tags)
        LinearLayout llTags;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;


        public ContentHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_consult_message_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            final ConsultMessageBean bean = mBean;
            // Without a group tag only the plain name is shown. Otherwise the name and group_tag
            // go to SpanUtils.rightColor together with the main red color.
            if(TextUtils.isEmpty(mBean.group_tag)){
                tvName.setText(mBean.name);
            }else{
                tvName.setText(SpanUtils.rightColor(mBean.name,mBean.group_tag,ResUtils.getColorResource(R.color.color_main_red)));
            }
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(bean.user_detail_param);
                }
            });
            ImageLoaderUtil.displayImage(ivAvatar, bean.avatar);
            ImageLoaderUtil.displayImage(ivTag, bean.tag_url);
            // The unread badge is set to GONE, taking no space, when msg_count is null or empty.
            // Otherwise it is shown with that text.
            if (!TextUtils.isEmpty(bean.msg_count)) {
                tvMsgCount.setVisibility(View.VISIBLE);
                tvMsgCount.setText(bean.msg_count);
            } else {
                tvMsgCount.setVisibility(View.GONE);
            }

            tvContent.setText(SpanUtils.htmlToText(bean.content));
            // Holders are reused, so the previous bean's tags are removed first. Without this
            // step, each bind would append new tags to the old strip.
            llTags.removeAllViews();
            // Every tag, image or text, uses a 15dp height and a 3dp right margin, converted to
            // pixels for the current screen.
            int tagHeight = ScreenUtils.dip2px(mContext, 15);
            int rightMargin = ScreenUtils.dip2px(mContext, 3);
            if (bean.user_img_tags != null) {
                for (int i = 0; i < bean.user_img_tags.size(); ++i) {
                    ImageView iv = new ImageView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
                    lp.rightMargin = rightMargin;
                    llTags.addView(iv, lp);
                    GlideImageUtils.loadImage(mContext, bean.user_img_tags.get(i), iv);
                }
            }
            int padding = ScreenUtils.dip2px(mContext, 1);
            if (bean.user_tags != null) {
                // Text tags are added after the image tags. Each one takes its text, text color
                // and background color from its ButtonStyle, with 10dp text on a rounded
                // rectangle.
                for (int i = 0; i < bean.user_tags.size(); ++i) {
                    ButtonStyle tag = bean.user_tags.get(i);
                    TextView tvTag = new TextView(mContext);
                    tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
                    tvTag.setGravity(Gravity.CENTER);
                    // Padding is 4dp left and right, 0.5dp top and 1.5dp bottom, truncated to
                    // whole pixels. If dip2px returns 3 for 1dp, the padding is 12, 1, 12 and 4.
                    tvTag.setPadding(padding * 4, (int) (0.5 * padding), padding*4, (int) (1.5 * padding));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
                    lp.rightMargin = rightMargin;
                    tvTag.setTextColor(ColorUtils.parseColor(tag.text_color));
                    tvTag.setText(tag.text);

                    tvTag.setBackground(DrawableUtils.getRectangleDrawable(mContext,
                            ColorUtils.parseColor(tag.bg_color),0, 0, 2.5f));
                    llTags.addView(tvTag, lp);
                }
            }
            tvTime.setText(bean.time);
        }
    }

    class TailHolder extends ButterCommonHolder<String> {
        @BindView(R.id.tv_text)
        TextView tvText;

        public TailHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_consult_message_tail_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            // The fixed label comes first, and the tail text in mBean is passed as the part to
            // color #4e86e2.
            tvText.setText(SpanUtils.rightColor("投诉电话：", mBean, ColorUtils.parseColor("#4e86e2")));
        }
    }
}
