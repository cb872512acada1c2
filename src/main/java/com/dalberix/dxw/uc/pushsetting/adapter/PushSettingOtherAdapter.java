/*
 * Binds each list row to a list of other push settings: for each setting it inflates an inner row
 * showing the option name, an optional intro line and a check box ticked when option_value is 1. A
 * divider separates the inner rows and is hidden under the last one. Tapping an inner row passes
 * the outer row, the tapped view, the inner index and the whole list to the listener set through
 * setPushItemOnClickListener. That listener is called directly, so it is expected to be set before
 * rows can be tapped.
 */
package com.dalberix.dxw.uc.pushsetting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingListOtherItem;

import java.util.List;

public class PushSettingOtherAdapter extends BaseAdapter<List<PushSettingListOtherItem>> {

    private SettingItemClickListener itemClickListener;
    public PushSettingOtherAdapter(Context context,
                              List<List<PushSettingListOtherItem>> mData) {
        super(context, mData);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_push_setting_others;
    }

    @Override
    public View bindConvertView(final int position, View convertView, final List<PushSettingListOtherItem> t) {
        LinearLayout optionListBox = ViewHolder.get(convertView, R.id.ll_push_option);
        // A reused row still holds the inner views of its previous list, so they are removed
        // first; otherwise the new settings would be appended after the old ones.
        optionListBox.removeAllViews();

        // An empty list leaves the row with an empty box.
        if (t.size() == 0) {
            return convertView;
        }

        int nCount = t.size();
        for (int i = 0; i < nCount; i++) {
            View view = View.inflate(context, R.layout.adapter_push_setting_others_inner, null);
            bindInnerView(i, view, t.get(i), t.size());
            // A final copy of the loop index lets each anonymous listener report its own inner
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

    public View bindInnerView(int position, View itemView, PushSettingListOtherItem data, int nCount) {
        TextView option_name = ViewHolder.get(itemView, R.id.tv_push_option);
        TextView desc = ViewHolder.get(itemView, R.id.tv_push_desc);
        CheckBox check = ViewHolder.get(itemView, R.id.cb_push_state);
        View view = ViewHolder.get(itemView, R.id.v_bottom_line);
        option_name.setText(data.option_name);
        // GONE removes the description's space, so a setting without intro collapses to its name
        // alone.
        if (TextUtils.isEmpty(data.intro)) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);
            desc.setText(data.intro);
        }

        check.setChecked(data.option_value == 1);

        // Only the last setting hides its divider: with two settings, index 0 shows it and index 1
        // does not.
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
        void onSettiongItemClick(View convertView, View v, int innerPosition, List<PushSettingListOtherItem> t);
    }
}
