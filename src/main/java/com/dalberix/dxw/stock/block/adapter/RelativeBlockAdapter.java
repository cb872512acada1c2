/*
 * Binds one row per sector into a list: the name, the percent with a colour chosen from the
 * percent text, a strip of tag images, a description, and a grid of related indicators. The grid
 * cells are views produced by a nested RelativeItemAdapter, which is built again on each bind from
 * the item's f_list. createHolder makes each row's holder, and ButterKnife fills its fields. The
 * divider under the last row is hidden.
 */
package com.dalberix.dxw.stock.block.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.block.bean.BlockItemBean;
import com.dalberix.dxw.stock.block.bean.RelativeItemBean;
import com.dalberix.library.bean.TagBean;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

/**
 * 相关版块 界面 列表
 */
public class RelativeBlockAdapter extends BaseHolderAdapter<BlockItemBean, RelativeBlockAdapter.Holder> {


    public RelativeBlockAdapter(BaseActivity context, List<BlockItemBean> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_relative_block;
    }

    @Override
    public View bindConvertView(int position, View convertView, BlockItemBean item, Holder holder) {
        holder.tvBlockName.setText(item.name);
        holder.tvBlockPercent.setText(item.percent);
        //set color
        TxtUtils.setTxtColor(context, holder.tvBlockPercent, item.percent);

        // Rows are reused, so tags from an earlier binding are removed before the current item's
        // tags are added.
        holder.llBlockTags.removeAllViews();
        List<TagBean> tags = item.tags;
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < item.tags.size(); i++) {
                TagBean one = item.tags.get(i);
                // only tags with an image url and a size are shown
                if (!TextUtils.isEmpty(one.url) && one.w != 0 && one.h != 0) {
                    ImageView ivOne = new ImageView(context);
                    // w and h go straight into the layout params, so they are pixel sizes, not dp.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(one.w, one.h);
                    // last
                    if (i == item.tags.size()-1) {
                        params.rightMargin = 0;
                    } else {
                        params.rightMargin = ScreenUtils.dip2px(context, 4);
                    }
                    ImageUtils.loadImageByURL(ivOne, one.url);
                    holder.llBlockTags.addView(ivOne, params);
                }
            }
        }
        //set desc
        holder.tvBlockDesc.setText(item.text);

        holder.glBlockRelative.removeAllViews();
        // The nested adapter serves only to make views: getView is called with no convert view, so
        // each cell is a fresh view.
        BaseHolderAdapter adapterRelative = new RelativeItemAdapter(context, item.f_list);
        // gl
        int wRe = ScreenUtils.getScreenW(context) - context.getResources().getDimensionPixelSize(R.dimen.activity_space_15)*2;
        if (item.f_list != null && item.f_list.size() > 0) {
            for (int i = 0; i < item.f_list.size(); i++) {
                View child = adapterRelative.getView(i, null, null);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.width = wRe/2;
                if (child instanceof LinearLayout) {
                    LinearLayout one = (LinearLayout) child;
                    // Even indexes lean left and odd ones right, so neighbouring cells read as a
                    // left and right pair.
                    if (i%2==0) {
                        one.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
                    } else {
                        one.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
                    }
                }
                holder.glBlockRelative.addView(child, layoutParams);
            }
        }

        // The last row hides its bottom divider; the else branch shows it again on a reused view.
        if (position == getCount()-1) {
            holder.vBottomLine.setVisibility(View.GONE);
        } else {
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    static class Holder extends BaseHolder {

        @BindView(R.id.tv_block_name)
        TextView tvBlockName;
        @BindView(R.id.tv_block_percent)
        TextView tvBlockPercent;
        @BindView(R.id.ll_block_tags)
        LinearLayout llBlockTags;
        @BindView(R.id.tv_block_desc)
        TextView tvBlockDesc;
        @BindView(R.id.gl_block_relative)
        GridLayout glBlockRelative;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
