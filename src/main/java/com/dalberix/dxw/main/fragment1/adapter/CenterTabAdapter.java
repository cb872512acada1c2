/*
 * Shows CenterTabBean entries as tab cells with an icon, an optional corner tag image and a title,
 * and shifts margins so cells alternate between two row layouts. The holder-based base adapter
 * creates a ViewHolder through createHolder and passes it, with each position, to bindConvertView.
 * That method reads the bean from modelList at that position.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.main.fragment1.bean.CenterTabBean;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class CenterTabAdapter extends BaseHolderAdapter<CenterTabBean, CenterTabAdapter.ViewHolder> {

    public CenterTabAdapter(Context context, List<CenterTabBean> tabBeans) {
        super(context, tabBeans);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_centertab_item;
    }

    @Override
    public View bindConvertView(int i, View view, CenterTabBean item, ViewHolder holder) {
        // modelList comes from the base adapter; the bean is read from it by position rather than
        // from the item argument.
        List<CenterTabBean> tabBeans = modelList;

        if (tabBeans != null && tabBeans.get(i) != null) {
            if (!TextUtils.isEmpty(tabBeans.get(i).title)) {
                holder.tv.setText(tabBeans.get(i).title);
            }
            if (!TextUtils.isEmpty(tabBeans.get(i).img_url)) {
                ImageUtils.loadImageByURL(holder.iv, tabBeans.get(i).img_url);
            }

            // The tag image is shown only when a tag URL is present and hidden otherwise, so a
            // recycled cell does not keep another entry's tag.
            if (!TextUtils.isEmpty(tabBeans.get(i).tag)) {
                holder.ivTag.setVisibility(View.VISIBLE);
                ImageUtils.loadImageByURL(holder.ivTag, tabBeans.get(i).tag);
            } else {
                holder.ivTag.setVisibility(View.GONE);
            }
        }

        RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) holder.iv.getLayoutParams();
        RelativeLayout.LayoutParams ivTagParams = (RelativeLayout.LayoutParams) holder.ivTag.getLayoutParams();
        RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) holder.tv.getLayoutParams();

        // Positions repeat in blocks of eight. The first four of each block get a 14dp icon top
        // margin and no title margin; the last four get an 8dp top margin and a 12dp bottom margin
        // under the title. For example, position 9 gives 9 % 8 = 1, so it uses the first layout.
        if (i % 8 < 4) {
            ivParams.setMargins(0, ScreenUtils.dip2px(context, 14), 0, 0);
            ivTagParams.setMargins(ScreenUtils.dip2px(context, 30), ScreenUtils.dip2px(context, 6), 0, 0);
            tvParams.setMargins(0, 0, 0, 0);
        } else {
            ivParams.setMargins(0, ScreenUtils.dip2px(context, 8), 0, 0);
            ivTagParams.setMargins(ScreenUtils.dip2px(context, 30), ScreenUtils.dip2px(context, 0), 0, 0);
            tvParams.setMargins(0, 0, 0, ScreenUtils.dip2px(context, 12));
        }

        return view;
    }

    @Override
    public ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.iv_tab_image)
        ImageView iv;
        @BindView(R.id.iv_tag_image)
        ImageView ivTag;
        @BindView(R.id.tv_tab_name)
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
