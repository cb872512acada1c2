/*
 * Drives an existing reminder bar view. setData puts one marquee TextView per RemindBean into the
 * flipper. Through the flipper's callback, it keeps tvRemind and its click target on whichever
 * reminder is showing. Flipping runs only with two or more reminders. Taps on a title or the text
 * area go to the Event listener's onRemindClick, and the close icon goes to onClose. The listener
 * is read at click time, so setmListener may be called before or after setData.
 */
package com.dalberix.dxw.remind;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.library.widget.DxwViewFipper;

import java.util.List;

public class SubscribeRemindWrap {
    @BindView(R.id.vf_content)
    DxwViewFipper vfContent;
    @BindView(R.id.vg_remind_text_parent)
    ViewGroup vgRemindTextParent;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.v_bottom)
    View vBottom;

    private View view;
    private Context context;

    private Event listener;

    /**
     * The view is not inflated here; the caller passes a view that already contains every bound
     * id.
     */
    public SubscribeRemindWrap(Context context, View view) {
        this.context = context;
        this.view = view;
        ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }

    public void hideView() {
        view.setVisibility(View.GONE);
    }

    public void showView() {
        view.setVisibility(View.VISIBLE);
    }

    public void setBottomLineVisible(boolean visible) {
        vBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCloseVisible(boolean visible) {
        ivClose.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setData(final List<RemindBean> list) {
        // A null list leaves the bar unchanged; the list must otherwise be non-empty, since
        // list.get(0) is read after the loop.
        if(list == null) {
            return;
        }
        // Clearing first keeps repeated setData calls from stacking old titles in the flipper.
        vfContent.removeAllViews();
        for(int i = 0; i < list.size(); i ++) {
            final RemindBean remind = list.get(i);
            TextView tv = new TextView(context);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv.setTextColor(context.getResources().getColor(R.color.color_ff9800));
            // Marquee scrolling needs a single line and the selected state; a repeat limit of -1
            // scrolls forever.
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            tv.setMarqueeRepeatLimit(-1);
            tv.setSelected(true);
            tv.setText(remind.title);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onRemindClick(remind);
                    }
                }
            });
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            vfContent.addView(tv, lp);
        }
        // Until the flipper's first callback, the text and its click target point at the first
        // reminder.
        tvRemind.setText(list.get(0).text);

        vgRemindTextParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onRemindClick(list.get(0));
                }
            }
        });

        vfContent.setmListener(new DxwViewFipper.Event() {
            @Override
            public void onShowView(int showPosition) {
                // The shown position is reduced modulo the list size; with 3 reminders, a
                // showPosition of 4 maps to index 1.
                int position = showPosition % list.size();
                final RemindBean bean = list.get(position);
                tvRemind.setText(bean.text);
                // The click target is replaced together with the text, so a tap always opens the
                // reminder currently on screen.
                vgRemindTextParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            listener.onRemindClick(bean);
                        }
                    }
                });
            }
        });
        // A single reminder stays still with auto start off; otherwise auto start is enabled and
        // flipping begins at once.
        if(list.size() == 1) {
            vfContent.setAutoStart(false);
            vfContent.stopFlipping();
        } else {
            vfContent.setAutoStart(true);
            vfContent.startFlipping();
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClose();
                }
            }
        });
    }


    public void setmListener(Event listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the close icon and for reminder taps; none fires while no listener is set.
     */
    public interface Event {
        //关闭
        void onClose();
        //信息点击事件
        void onRemindClick(RemindBean remindBean);
    }

}
