/*
 * Serves one page of a paged grid of CenterTabBean shortcuts, slicing the shared item list by page
 * and pageSize so that grid position p maps to list index p + page * pageSize. getView inflates or
 * reuses a cell, fills its icon, corner tag, bottom badge and text tag, and sets margins so the
 * page's first row sits lower. onItemClick uses the same mapping to report the click and route
 * through ActivitySwitchCenter. smallMode, set with setmSmallMode, is read on each getView call,
 * so a change shows only on cells bound afterwards.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.main.fragment1.bean.CenterTabBean;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ButtonStyle;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class CenterTabItemGvAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context context;
    private List<CenterTabBean> items;
    /**
     * Zero-based page index; together with pageSize it gives the offset of this page's first item
     * in items.
     */
    private int page;
    private int pageSize;//每页要显示的item数
    private boolean smallMode = false;
    /**
     * Number of grid columns, used to tell which positions form the first row.
     */
    private int columns;
    /**
     * Icon edge sizes in pixels, read once from dimension resources for small and normal mode.
     */
    private int smallSizePx;
    private int normalSizePx;

    TabItemHolder holder = null;

    public CenterTabItemGvAdapter(Context context, List<CenterTabBean> items, int curPage, int pageSize,int columnCount) {
        this.context = context;
        this.items = items;
        this.page = curPage;
        this.pageSize = pageSize;
        this.columns = columnCount;
        smallSizePx = context.getResources().getDimensionPixelSize(R.dimen.center_tab_small_wh);
        normalSizePx = context.getResources().getDimensionPixelSize(R.dimen.center_tab_normal_wh);
    }

    @Override
    public int getCount() {
        // A full page returns pageSize and the last page returns the remainder. With 10 items and
        // pageSize 8, page 0 gives 8 because 8 <= 10, and page 1 gives 10 - 8 = 2 because 16 > 10.
        return (page + 1) * pageSize <= items.size() ? pageSize : items.size() - page * pageSize;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position + page * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index into items, not the position within the page.
        return position + page * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new TabItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_centertab_item, parent, false);
            holder.container = (FrameLayout) convertView.findViewById(R.id.vg_tab_image);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_tab_image);
            holder.tagImage = (ImageView) convertView.findViewById(R.id.iv_tag_image);
            holder.bottomTag = (ImageView) convertView.findViewById(R.id.iv_bottom_tag);
            holder.name = (TextView) convertView.findViewById(R.id.tv_tab_name);
            holder.tag = (TextView) convertView.findViewById(R.id.tv_tag);
            // The holder is stored as the view's tag so a reused convert view skips the
            // findViewById lookups.
            convertView.setTag(holder);
        }else
            holder = (TabItemHolder) convertView.getTag();
        int index = position + page * pageSize;

        CenterTabBean bean = items.get(index);
        // A live tag adds a bottom badge and a red circular background behind the icon; without
        // one, both are cleared so a reused cell shows neither.
        if (TextUtils.isEmpty(bean.live_tag)){
            holder.bottomTag.setVisibility(View.GONE);
            holder.container.setBackgroundResource(R.color.transparent);
        }else{
            holder.bottomTag.setVisibility(View.VISIBLE);
            GlideImageUtils.loadImageNoOption(context, holder.bottomTag, bean.live_tag);
            holder.container.setBackgroundResource(R.drawable.bg_circle_red_3);
        }

        if (items != null && items.get(index) != null) {

            if (!TextUtils.isEmpty(items.get(index).title)) {
                holder.name.setText(items.get(index).title);
            } else {
                holder.name.setText("");
            }
            if (!TextUtils.isEmpty(items.get(index).img_url)) {
                // Icon size is set on the existing layout params before loading, using the pixel
                // size for the current mode.
                if (ismSmallMode()){
                    holder.image.getLayoutParams().width = smallSizePx;
                    holder.image.getLayoutParams().height = smallSizePx;
                }else{
                    holder.image.getLayoutParams().width = normalSizePx;
                    holder.image.getLayoutParams().height = normalSizePx;
                }
                GlideImageUtils.loadImageNoOption(context, holder.image, items.get(index).img_url);
            } else {
                // Clearing the drawable keeps a reused cell from showing the previous item's icon.
                holder.image.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(items.get(index).tag)) {
                holder.tagImage.setVisibility(View.VISIBLE);
                GlideImageUtils.loadImageNoOption(context, holder.tagImage, items.get(index).tag);
            } else {
                holder.tagImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(items.get(index).text_tag)) {
                holder.tag.setVisibility(View.VISIBLE);
                holder.tag.setText(items.get(index).text_tag);
                ButtonStyle tagStyle = items.get(index).text_style;
                // A style from the item supplies text, fill and stroke colors for a drawn
                // rectangle; without one, white text on a fixed drawable resource is used.
                if (tagStyle != null){
                    holder.tag.setTextColor(ColorUtils.parseColor(tagStyle.text_color));
                    GradientDrawable drawable = DrawableUtils.getRectangleDrawable(context, ColorUtils.parseColor(tagStyle.bg_color), 0.5f, ColorUtils.parseColor(tagStyle.stroke_color), 7);
                    holder.tag.setBackground(drawable);
                }else {
                    holder.tag.setTextColor(ResUtils.getColorResource(R.color.tv_white));
                    holder.tag.setBackgroundResource(R.drawable.rectangle_f83f30_stroke_1_white_corner_14);
                }
            } else {
                holder.tag.setVisibility(View.GONE);
            }
        }

        RelativeLayout.LayoutParams layoutParamsContainer = (RelativeLayout.LayoutParams) holder.container.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsTag = (RelativeLayout.LayoutParams)holder.tagImage.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsBottomTag = (RelativeLayout.LayoutParams)holder.tag.getLayoutParams();

        // Left offset of the tag image in dp: 25 normally, 18 in small mode.
        int leftMargin = 25;
        if (ismSmallMode()) {
            leftMargin = 18;
        }

        // the first row gets a larger top margin
        if (index % pageSize < columns) {
            // Since index % pageSize equals the position on the page, positions 0 to columns - 1
            // form the first row; with 4 columns, position 5 falls in the second row.
            layoutParamsContainer.setMargins(0, ScreenUtils.dip2px(context, 11), 0, 0);
            layoutParamsTag.setMargins(ScreenUtils.dip2px(context, leftMargin), ScreenUtils.dip2px(context, 6), 0, 0);
            // The text tag's bottom margin is copied from the tag image's, which the line above
            // has just set to 0.
            layoutParamsBottomTag.setMargins(layoutParamsBottomTag.leftMargin, ScreenUtils.dip2px(context, 6), layoutParamsBottomTag.rightMargin, layoutParamsTag.bottomMargin);
        } else {
            layoutParamsContainer.setMargins(0, ScreenUtils.dip2px(context, 5), 0, 0);
            layoutParamsTag.setMargins(ScreenUtils.dip2px(context, leftMargin), ScreenUtils.dip2px(context, 0), 0, 0);
            layoutParamsBottomTag.setMargins(layoutParamsBottomTag.leftMargin, 0, layoutParamsBottomTag.rightMargin, layoutParamsTag.bottomMargin);
        }

        return convertView;
    }

    public boolean ismSmallMode() {
        return smallMode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps the clicked grid position back to the list index the same way getView does.
        int index = position + page * pageSize;
        if (items != null && items.get(index) != null) {
            ((BaseActivity) context).reportClickEvent("bgg_" + items.get(index).title);
            ActivitySwitchCenter.switchByParam(items.get(index).target);
        }
    }

    /**
     * Caches the six views of one cell so getView can rebind them without looking them up again.
     */
    static class TabItemHolder {
        ImageView image, tagImage, bottomTag;
        TextView name, tag;
        FrameLayout container;
    }

    public void setmSmallMode(boolean smallMode) {
        this.smallMode = smallMode;
    }

}
