/*
 * Drives the 'baopan' area of a screen: a ViewFlipper that holds one MyBaoPanView per BaopanBean,
 * plus a text link. ButterKnife fills the two view fields in the constructor, so the wrapper is
 * usable only after construction. setBaopanData builds or reuses the children, writes each bean's
 * title and time into the child at the same index, and gives the link and the flipper one shared
 * click action that reports an event and routes by the item's param.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.startmarket.ztkp.bean.BaopanBean;
import com.dalberix.dxw.startmarket.ztkp.view.MyBaoPanView;
import com.dalberix.library.bean.TextParam;

import java.util.List;

class BaopanWrap {
    @BindView(R.id.vf_baopan)
    ViewFlipper vfBaoPan;
    @BindView(R.id.tv_warn_subscribe)
    TextView tvWarnSubscribe;



    /**
     * Activity passed to the constructor; it is the context for new child views and the sink for
     * click reports.
     */
    BaseActivity activity;

    /**
     * False until the first rebuild, so the first setBaopanData call always creates children, even
     * for a null list.
     */
    private boolean dataLoaded;
    public BaopanWrap(View view, BaseActivity act) {
        ButterKnife.bind(this, view);
        activity = act;
    }

    /**
     * Clears the flipper and adds one MyBaoPanView per list entry, tagged with its index. Marks
     * the data loaded even when the list is null or empty.
     */
    private void rebuildViews(List<BaopanBean> list) {
        vfBaoPan.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MyBaoPanView view = new MyBaoPanView(activity);
                view.setTag(i);
                vfBaoPan.addView(view);
            }
        }
        dataLoaded = true;
    }

    /**
     * Example: the first call with 3 beans builds 3 children, a later call with 3 reuses them, and
     * a call with 5 rebuilds. A null list after loading changes no children and fills nothing.
     */
    public void setBaopanData(List<BaopanBean> list, TextParam item) {
        // Children are built on the first call and again whenever the entry count changes. Other
        // calls reuse them.
        if (!dataLoaded || (list != null && vfBaoPan.getChildCount() != list.size())) {
            rebuildViews(list);
        }
        // With a null item the earlier text and listener stay in place.
        if (item != null) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.reportClickEvent("ztkp_bp_gd");
                    ActivitySwitchCenter.switchByParam(item.param);
                }
            };
            tvWarnSubscribe.setText(item.text);
            tvWarnSubscribe.setOnClickListener(listener);
            vfBaoPan.setOnClickListener(listener);
        }
        // Null beans are skipped, so their child keeps its previous title and time.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                BaopanBean baopanBean = list.get(i);
                if (baopanBean != null) {
                    if (vfBaoPan != null && vfBaoPan.getChildCount() > i) {
                        if(vfBaoPan.getChildAt(i) != null) {
                            // The cast holds because rebuildViews is the only code here that adds
                            // children, and it adds only MyBaoPanView.
                            MyBaoPanView view = (MyBaoPanView) vfBaoPan.getChildAt(i);
                            view.getTxtBaopanTitle().setText(baopanBean.title);
                            view.getTxtBaopanTime().setText(baopanBean.time);
                        }
                    }

                }
            }
        }
    }

}
