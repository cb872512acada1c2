/*
 * Shows one header legend entry: an icon built from the bound item's colour beside its name.
 * getHolder inflates the row layout and wraps it, and fillData then picks the icon shape from the
 * item's type. BarLineChartWrap gives type 0 only to a leading bar label and type 1 to every line
 * label.
 */
package com.dalberix.dxw.kline.extern.holder;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.kline.extern.bean.HeadLableItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.utils.DrawableUtils;

public class HeaderLableHolder extends ButterCommonHolder<HeadLableItem> {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    
    public HeaderLableHolder(@NonNull View itemView) {
        super(itemView);
    }
    
    /**
     * Inflates with attachToRoot false, so the caller's adapter decides when the row is added to
     * parent.
     */
    public static HeaderLableHolder getHolder(LayoutInflater inflater, ViewGroup parent){
        View itemView = inflater.inflate(getLayoutId(), parent, false);
        return new HeaderLableHolder(itemView);
    }
    
    public static int getLayoutId(){
        return R.layout.adapter_extern_chart_header_lable_item;
    }

    @Override
    protected void fillData() {
        super.fillData();
        // Stays null for any type other than 0 or 1, so setImageDrawable(null) then leaves the
        // icon empty.
        GradientDrawable drawable = null;
        // Type 0 gives a rectangle (the bar series) and type 1 gives a circle (a line series).
        switch (mBean.type){
            case 0:
                drawable = DrawableUtils.getRectangleDrawable(mContext, ColorUtils.parseColor(mBean.color), 0.5f);
                break;
            case 1:
                drawable = DrawableUtils.getCircleDrawable(mContext, ColorUtils.parseColor(mBean.color), 6.0f, 6.0f);
                break;
            default:
                break;
        }
        ivIcon.setImageDrawable(drawable);
        tvName.setText(mBean.name);
    }
}
