/*
 * Shows a list of selectable text options, one TabItem per row. The base adapter inflates the
 * layout returned by setViewResource and asks createHolder for a Holder. It then calls
 * bindConvertView, which copies each item's selection state and text into the row's check box and
 * text view.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.holder.BaseHolder;

import java.util.List;

public class ReportAdapter extends BaseHolderAdapter<TabItem, ReportAdapter.Holder> {

  public ReportAdapter(Context context, List<TabItem> data) {
    super(context, data);
  }

  @Override
  protected int setViewResource() {
    return R.layout.adapter_report;
  }

  @Override
  public View bindConvertView(int position, View cvtView, TabItem item, Holder holder) {
    // The tick is set from the item on every bind, so the row never shows a state left over from
    // what the view held before.
    holder.cbCheck.setChecked(item.isSelected());
    holder.tvContent.setText(item.t);
    return cvtView;
  }

  @Override
  public Holder createHolder(View itemView) {
    return new Holder(itemView);
  }

  class Holder extends BaseHolder {

    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public Holder(View itemView) {
      super(itemView);
      // ButterKnife.bind fills cbCheck and tvContent from the item view; the fields must not be
      // private, because the generated binding assigns them directly.
      ButterKnife.bind(this, itemView);
    }
  }
}
