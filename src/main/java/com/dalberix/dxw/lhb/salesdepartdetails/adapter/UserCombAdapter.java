/*
 * Lists UserCombList entries as rows with a title and a radio image. The act field picks the
 * state: "0" gives the assist title colour and an unselected radio, while "1" gives the main title
 * colour and a radio that follows selected. Any other act leaves the radio unselected and the
 * title colour untouched.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.UserCombList;

import java.util.List;

public class UserCombAdapter extends BaseAdapter<UserCombList> {

	public UserCombAdapter(Context context, List<UserCombList> strings){
		super(context, strings);
	}

    /**
     * 初始化选中图片状态
     */
    public void setImgSelected(ImageView imgView, boolean selected){
        if(imgView == null){
            return;
        }
        if(selected){
            imgView.setBackgroundResource(R.drawable.ic_radio_selected);
        } else {
            imgView.setBackgroundResource(R.drawable.ic_radio_unselected);
        }
    }

	@Override
	protected int setViewResource() {
		return R.layout.adapter_user_comb;
	}

	@Override
	public View bindConvertView(int position, View convertView, UserCombList item) {
        LinearLayout layoutRoot = ViewHolder.get(convertView, R.id.layout_subsc_comb);
		ImageView imgSelected = ViewHolder.get(convertView, R.id.img_subsc_comb);
        TextView txtTitle = ViewHolder.get(convertView, R.id.txt_subsc_comb);
		txtTitle.setText(item.title);
        // Reset to unselected first, so only act "1" rows can show a checked radio, even on a
        // reused row.
        setImgSelected(imgSelected, false);
        // act must not be null, or equals throws NullPointerException.
        if(item.act.equals("0")){
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.font_assist_1));
        } else if(item.act.equals("1")){
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.font_main_1));
            setImgSelected(imgSelected, item.selected);
        }

		return convertView;
	}

}
