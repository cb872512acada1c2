/*
 * List adapter showing each SubChartDetailItem's text. It highlights selected items in blue and
 * restores the row's original text colors for the others. Rows are recycled through a ViewHolder2
 * tag that keeps the text view and its starting colors.
 */
package com.dalberix.dxw.h5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.bean.SubChartDetailItem;

import java.util.List;

public class ExtPlotAdapter extends BaseAdapter {
	private final LayoutInflater inflater;

	private Context context;
	private List<SubChartDetailItem> items;
	
	public ExtPlotAdapter(Context context, List<SubChartDetailItem> items) {
    this.context = context;
    this.items = items;
	    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    // A null list counts as empty, so the list never asks getView for rows.
    return items ==null ? 0 : items.size();
  }

  @Override
  public Object getItem(int pos) {
    // Returns the position itself rather than the list element.
    return pos;
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int pos, View convertView, ViewGroup parentView) {
    ViewHolder2 holder = null;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.ext_plot_selection_item, null);
      holder = new ViewHolder2();
      holder.textView = (TextView) convertView.findViewById(R.id.extPlotSelectionText);
      // Captured right after inflation, before any selection tint, so a recycled row can be reset
      // to these colors.
      holder.defaultColors = holder.textView.getTextColors();

      convertView.setTag(holder);
    }else {
      holder = (ViewHolder2) convertView.getTag();
    }

    holder.textView.setText(items.get(pos).text);
    // Both branches set the selected state and the color, because a recycled row may still carry
    // the other state from its previous item.
    if (items.get(pos).ViewSelected()) {
      holder.textView.setSelected(true);
      holder.textView.setTextColor(ContextCompat.getColor(context, R.color.blue_2371e9));
    } else {
      holder.textView.setSelected(false);
      holder.textView.setTextColor(holder.defaultColors);
    }

    return convertView;
  }
  
  static class ViewHolder2{
  	TextView textView;
  	ColorStateList defaultColors;
  }

}
