/*
 * Binds an entry card view and fills it from a TopicGroupEnterBean: background image, name and
 * description, plus a click that switches screens by the bean's param. A null bean hides the card.
 * showView and hideView toggle it without touching its content.
 */
package com.dalberix.dxw.community.common.wrap;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.community.common.bean.TopicGroupEnterBean;
import com.dalberix.library.image.ImageLoaderUtil;

/**
 * Description: 圈子入口
 */
public class CommunityEnterWrap {
    View rootView;

    @BindView(R.id.iv_quanzi_bg)
    ImageView ivQuanziBg;
    @BindView(R.id.topic_enter_title)
    TextView titleLabel;
    @BindView(R.id.topic_enter_desc)
    TextView descLabel;

    public CommunityEnterWrap(View view) {
        rootView = view;
        // Fills the three annotated fields from view. They stay null until this runs.
        ButterKnife.bind(this, view);
    }

    public View getView() {
        return rootView;
    }

    public void hideView() {
        rootView.setVisibility(View.GONE);
    }

    public void showEnter(final TopicGroupEnterBean bean) {
        if (bean == null) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(ivQuanziBg, bean.background);

            titleLabel.setText(bean.name);
            // desc must not be null here. An empty desc shrinks the text to 0 sp instead of hiding
            // it, and the earlier text is kept.
            if (bean.desc.isEmpty()) {
                descLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 0);
            } else {
                descLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                descLabel.setText(bean.desc);
            }
            // Each call replaces the listener, which captures this bean, so a click always uses
            // the bean shown last.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(bean.param);
                    // After a click the description stays at 0 sp. It returns to 9 sp only on a
                    // later showEnter with a non-empty desc.
                    descLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 0);
                }
            });
        }
    }


    public void showView() {
        rootView.setVisibility(View.VISIBLE);
    }

}
