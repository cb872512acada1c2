/*
 * A concrete chart wrapper that inflates its own item layout and fits every data point into the
 * view width. It colours each value per point and picks a bar or line draw part from the data's
 * type string. Instances come only from getInstance, since the constructor is private.
 */
package com.dalberix.dxw.kline.extern.wrap;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.R;
import com.dalberix.dxw.kline.extern.bean.RiskBarLineChartData;
import com.dalberix.dxw.kline.extern.drawpart.KLineCommonLinePart;
import com.dalberix.dxw.kline.extern.drawpart.RiskUpBarDrawPart;
import com.dalberix.dxw.kline.extern.drawpart.RiskUpDownBarDrawPart;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.utils.KLineUtils;
import com.dalberix.library.kline.widget.KLineView;
import com.dalberix.library.utils.ScreenUtils;

public class RiskBarLineChartWrap extends BarLineChartWrap<RiskBarLineChartData> {
    private View rootView;
    
    private RiskBarLineChartWrap(ViewGroup root, RiskBarLineChartData data) {
        super(root, data);
        // This is assigned after super returns, so getView returns null while init runs inside the
        // super constructor.
        rootView=root;
    }

    public static RiskBarLineChartWrap getInstance(ViewGroup root, RiskBarLineChartData data){
        LayoutInflater mInflater = LayoutInflater.from(root.getContext());
        View view = mInflater.inflate(R.layout.layout_extern_chart_item, root, false);
        // The inflated view, not root, becomes the wrapper's root, and it is not attached to root;
        // the caller adds getView() itself.
        return new RiskBarLineChartWrap((ViewGroup) view, data);
    }

    @Override
    protected int getMaxVisibleCount() {
        // Every point fits across the width, so with 870 pixels and 29 points each point gets 870
        // / 29 - 1 = 29 pixels.
        return mData.getItemCount();
    }
    
    @Override
    protected int getValueColor(KLineBaseItem kLineBaseItem, int position) {
        return KLineUtils.getColor(mContext, kLineBaseItem, position, true);
    }
    
    public View getView(){
        return rootView;
    }
    
    @Override
    protected int getViewWidth() {
        // Uses a 50dp margin instead of 30dp. For example, 1080px at density 3 with 30px padding
        // on each side gives 1080 - 150 - 60 = 870.
        return ScreenUtils.getScreenW(mContext) - ScreenUtils.dip2px(mContext, 50)-kvView.getPaddingLeft()-kvView.getPaddingRight();
    }

    @Override
    protected void init(){
        // The padding is set before super.init so that getViewWidth already subtracts it when
        // itemWidth is computed.
        int padding = ScreenUtils.dip2px(mContext, 10);
        kvView.setPadding(padding, 0, padding, 0);
        super.init();
    }

    @Override
    protected KLineBaseDrawPart getDrawPart(KLineView klineView, float fItemWidth, RiskBarLineChartData data) {
        KLineBaseDrawPart part;
        // Any type string other than the two bar types falls back to the common line part.
        switch (data.type) {
            case "up_thick_bar":
                part = new RiskUpBarDrawPart(klineView, null, new Rect(), fItemWidth);
                break;
            case "updown_thick_bar":
                part = new RiskUpDownBarDrawPart(klineView, null, new Rect(), fItemWidth);
                break;
            default:
                part = new KLineCommonLinePart<>(klineView, null, new Rect(), fItemWidth);
                break;
        }
        part.setData(data);
        return part;
    }
}
