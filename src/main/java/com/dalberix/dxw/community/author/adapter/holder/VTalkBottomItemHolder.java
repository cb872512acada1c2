/*
 * Renders one message as a foldable text row. The static getHolder inflates the bottom layout, and
 * the constructor looks up its views by hand instead of using the base class's binding. fillData
 * builds the text with the shared VTalkItemHolder.getText and picks between text and the subscribe
 * area. refreshFold runs at the end of every fillData and on each arrow tap, so the arrow icon and
 * the line limit always follow the bean's fold flag.
 */
package com.dalberix.dxw.community.author.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.text.DxwSpanTextView;
import com.dalberix.dxw.sns.im.bean.IMMessageBean;

public class VTalkBottomItemHolder extends VTalkItemHolder {
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    public static int getLayoutId() {
        return R.layout.adapter_v_talk_bottom_item;
    }

    public VTalkBottomItemHolder(@NonNull View itemView) {
        // Passing false skips ButterKnife binding, which is why the views this holder uses are
        // looked up below.
        super(itemView, false);
        tvTalkContent = itemView.findViewById(R.id.tv_talk_content);
        vgSubscribeVip = itemView.findViewById(R.id.vg_subscribe_vip);
        ivArrow = itemView.findViewById(R.id.iv_arrow);
    }

    private void refreshFold() {
        ivArrow.setImageResource(mBean.isFold() ? R.drawable.ic_arrow_down_gray : R.drawable.ic_arrow_up_gray);
        // A folded row shows two lines; unfolded allows 10000, which lifts the limit for practical
        // text.
        tvTalkContent.setMaxLines(mBean.isFold() ? 2 : 10000);
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fold state is stored on the bean, so it stays with the message and not with
                // the recycled view.
                mBean.setIsFold(!mBean.isFold());
                refreshFold();
            }
        });
    }

    public static VTalkItemHolder getHolder(final LayoutInflater inflater, final ViewGroup parent) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        return new VTalkBottomItemHolder(view);
    }

    @Override
    protected void fillData() {
        tvTalkContent.setText(VTalkItemHolder.getText(mBean, getContentColor(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventListener != null) {
                    mEventListener.onNameClick(mBean);
                }
            }
        }));
        tvTalkContent.setSpanStyle();
        // Unlike the base holder there is no image branch; a locked message of any type hides the
        // text entirely.
        if (mBean.isFree() || mBean.isSub()) {
            tvTalkContent.setVisibility(View.VISIBLE);
            vgSubscribeVip.setVisibility(View.GONE);
        } else {
            tvTalkContent.setVisibility(View.GONE);
            vgSubscribeVip.setVisibility(View.VISIBLE);
            vgSubscribeVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEventListener != null) {
                        mEventListener.onSubscirbeClick(mBean.isVipProduct());
                    }
                }
            });
        }

        refreshFold();
    }
}
