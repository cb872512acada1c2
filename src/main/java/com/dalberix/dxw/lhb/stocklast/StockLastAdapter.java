/*
 * Renders one stock row from four cells of a ParamDataComplexBean. Each cell supplies two texts
 * and the first three also supply an icon, while the fourth cell's first text is colored by its
 * sign. Clicking a row opens StockOnRankActivity with the row's para map as bundle extras, which
 * requires the adapter's context to be a BaseActivity.
 */
package com.dalberix.dxw.lhb.stocklast;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.StrUtils;

import java.util.List;

public class StockLastAdapter extends BaseAdapter<ParamDataComplexBean<V12IcBean>> implements AdapterView.OnItemClickListener {

    public StockLastAdapter(Context context, List<ParamDataComplexBean<V12IcBean>> datas) {
        super(context, datas);
    }

    /**
     * Loads only the first URL. With a null or empty list, the image view is left unchanged.
     */
    private void loadIcon(ImageView iconView, List<String> icons){
        if(icons != null && !icons.isEmpty()){
            ImageUtils.loadImageByURL(iconView, icons.get(0) );
        }
    }

    /**
     * A blank value clears and hides the view. When colorful is set, a value starting with "-" is
     * shown green and anything else red: "-1.2%" is green, while "0.8%" or "0" is red. When
     * colorful is not set, the text color is left as it was.
     */
    private void setTextWithColor(TextView textView, String value, boolean colorful){
        if(StrUtils.isBlank(value)){
            textView.setText("");
            textView.setVisibility(View.GONE);
        }else{
            textView.setText(value);
            if(colorful) {
                if (value.startsWith("-")) {
                    textView.setTextColor(context.getResources().getColor(R.color.font_green));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.font_red));
                }
            }
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Uses the click position directly as the data index, with no offset.
        Bundle bundle = MapUtils.transMapToBundle(getItem(position).para);
        ((BaseActivity)context).activitySwitchWithBundle(StockOnRankActivity.class, bundle);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_last;
    }

    @Override
    public View bindConvertView(int position, View convertView, ParamDataComplexBean<V12IcBean> rowData) {
        TextView c1_v1 = (TextView)convertView.findViewById(R.id.txt_c1_v1);
        TextView c1_v2 = (TextView)convertView.findViewById(R.id.txt_c1_v2);
        ImageView c1_icon = (ImageView)convertView.findViewById(R.id.img_c1);
        setTextWithColor(c1_v1, rowData.data.get(0).v1, false);
        setTextWithColor(c1_v2, rowData.data.get(0).v2, false);
        loadIcon(c1_icon, rowData.data.get(0).icons);
        TextView c2_v1 = (TextView)convertView.findViewById(R.id.txt_c2_v1);
        TextView c2_v2 = (TextView)convertView.findViewById(R.id.txt_c2_v2);
        ImageView c2_icon = (ImageView)convertView.findViewById(R.id.img_c2);
        setTextWithColor(c2_v1, rowData.data.get(1).v1, false);
        setTextWithColor(c2_v2, rowData.data.get(1).v2, false);
        loadIcon(c2_icon, rowData.data.get(1).icons);
        TextView c3_v1 = (TextView)convertView.findViewById(R.id.txt_c3_v1);
        TextView c3_v2 = (TextView)convertView.findViewById(R.id.txt_c3_v2);
        ImageView c3_icon = (ImageView)convertView.findViewById(R.id.img_c3);
        setTextWithColor(c3_v1, rowData.data.get(2).v1, false);
        setTextWithColor(c3_v2, rowData.data.get(2).v2, false);
        loadIcon(c3_icon, rowData.data.get(2).icons);
        TextView c4_v1 = (TextView)convertView.findViewById(R.id.txt_c4_v1);
        TextView c4_v2 = (TextView)convertView.findViewById(R.id.txt_c4_v2);
        setTextWithColor(c4_v1, rowData.data.get(3).v1, true);
        setTextWithColor(c4_v2, rowData.data.get(3).v2, false);

        return convertView;
    }
}
