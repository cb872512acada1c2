/*
 * Holds one tab view whose label and indicator switch between a selected and an unselected style.
 * The view is either inflated from a layout or passed in. It stores this wrapper as its tag, so
 * code holding only the view can get the wrapper back with getTag.
 */
package com.dalberix.dxw.common.wrap;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.utils.ResUtils;

public class TabWrap {
    private View view;

    @BindView(R.id.v_indicator)
    View vIndicator;
    @BindView(R.id.tv_content)
    TextView tvContent;
    public TabWrap(Context context) {
        view = View.inflate(context, R.layout.layout_common_tab_2, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
    }

    public TabWrap(View view){
        this.view = view;
        ButterKnife.bind(this, view);
        this.view.setTag(this);
    }

    public View getView(){
        return view;
    }

    /**
     * When selected, the text is bold, 16dp and in the main colour, and the indicator is shown.
     * When unselected, the text is plain, 14dp and in the assist colour, and the indicator is
     * removed from layout.
     */
    public void setSelectState(boolean selectState){
        tvContent.getPaint().setFakeBoldText(selectState);
        if (selectState){
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvContent.setTextColor(ResUtils.getColorResource(R.color.font_main_1));
            vIndicator.setVisibility(View.VISIBLE);
        }else{
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvContent.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
            vIndicator.setVisibility(View.GONE);
        }
    }

    public void setTabText(CharSequence text){
        tvContent.setText(text);
    }

}
