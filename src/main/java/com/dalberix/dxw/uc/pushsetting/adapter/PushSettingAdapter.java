/*
 * Fills each list row with a push-setting group: the group's option_name as a title and, inside a
 * LinearLayout, one inflated inner row per option showing its text, a check box ticked when
 * current is 1, and a divider. A tap on an inner row goes to the SettingItemClickListener with the
 * outer row, the tapped view, the option index and the whole group, so the caller decides what to
 * change. The click handler calls the stored listener directly, so setPushItemOnClickListener is
 * expected to run before rows can be tapped.
 */
package com.dalberix.dxw.uc.pushsetting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingListItem;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingOptionItem;

import java.util.List;

public class PushSettingAdapter extends BaseAdapter<PushSettingListItem> {

    private SettingItemClickListener itemClickListener;
    public PushSettingAdapter(Context context,
                              List<PushSettingListItem> mData) {
        super(context, mData);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_push_setting;
    }

    @Override
    public View bindConvertView(final int position, View convertView, final PushSettingListItem t) {
        TextView labelText = ViewHolder.get(convertView, R.id.tv_push_title);
        LinearLayout optionListBox = ViewHolder.get(convertView, R.id.ll_push_option);
        labelText.setText(t.option_name);
        // A reused row still holds the option views of its previous group, so they are cleared
        // here; otherwise the new options would be appended after the old ones.
        optionListBox.removeAllViews();

        List<PushSettingOptionItem> option_value = t.option_value;
        // With no option list the row shows only the title and an empty box.
        if (option_value == null) {
            return convertView;
        }

        int nCount = option_value.size();
        for (int i = 0; i < nCount; i++) {
            View view = View.inflate(context, R.layout.adapter_push_setting_inner, null);
            bindInnerView(i, view, t.option_value.get(i), t.option_value.size());
            // A final copy of the loop index lets each anonymous listener report its own option
            // index.
            final int tempI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onSettiongItemClick(convertView, v, tempI, t);
                }
            });
            optionListBox.addView(view);
        }

        return convertView;
    }

    public View bindInnerView(int position, View itemView, PushSettingOptionItem data, int nCount) {
        TextView option_value = ViewHolder.get(itemView, R.id.tv_push_option);
        CheckBox check = ViewHolder.get(itemView, R.id.cb_push_state);
        View view = ViewHolder.get(itemView, R.id.v_bottom_line);
        option_value.setText(data.t);

        check.setChecked(data.current == 1);

        // Only the last option hides its divider: with three options, indexes 0 and 1 show it and
        // index 2 does not.
        if (position == nCount -1) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        return itemView;
    }

    public void setPushItemOnClickListener(SettingItemClickListener onclickLister) {
        itemClickListener = onclickLister;
    }

    public interface SettingItemClickListener {
        void onSettiongItemClick(View convertView, View v, int innerPosition, PushSettingListItem t);
    }
}
