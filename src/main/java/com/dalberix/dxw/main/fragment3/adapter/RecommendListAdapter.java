/*
 * Shows a checkable list of RecommendListBean rows, each with a name, a value whose color TxtUtils
 * sets from that same value, and a day_zt label. The checkbox mirrors the bean's selection on
 * every bind, and tapping anywhere on the row flips both the checkbox and the bean so they stay in
 * step.
 */
package com.dalberix.dxw.main.fragment3.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.main.fragment3.bean.RecommendListBean;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

/**
 * 推荐列表
 */
public class RecommendListAdapter extends BaseAdapter<RecommendListBean> {

    public RecommendListAdapter(Context context, List<RecommendListBean> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adaper_recommend_list;
    }

    @Override
    public View bindConvertView(int position, View convertView, final RecommendListBean bean) {
        TextView name = (TextView) ViewHolder.get(convertView, R.id.txt_title_recom_list);
        TextView pm_jz = (TextView) ViewHolder.get(convertView, R.id.txt_p_recom_list);
        TextView has_zt = (TextView) ViewHolder.get(convertView, R.id.tv_ban);
        final CheckBox checkBox = (CheckBox) ViewHolder.get(convertView, R.id.cb_check);



        name.setText(bean.name);
        pm_jz.setText(bean.p);
        TxtUtils.setTxtColor(context, pm_jz, bean.p);
        has_zt.setText(bean.day_zt);
        // Set from the bean on each bind because a recycled row view still holds the previous
        // row's check state.
        checkBox.setChecked(bean.isSelect());

        // The listener is replaced on each bind so it captures this row's bean and checkbox.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
                bean.reverseChoice();
            }
        });
        return convertView;
    }

}
