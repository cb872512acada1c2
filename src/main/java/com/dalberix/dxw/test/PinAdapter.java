/*
 * Adapter for a sectioned list in which every fifth position, starting at 0, is a title row and
 * the rest are content rows. Each row type has its own layout and holder. isSection, from
 * ISectionPin, reports title rows as sections, and setData swaps the list and refreshes it.
 * Tapping a title row's parent group or its text shows a toast naming the position.
 */
package com.dalberix.dxw.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.sectionpin.ISectionPin;
import com.dalberix.dxw.utils.ToastUtils;

import java.util.List;

public class PinAdapter extends BaseAdapter implements ISectionPin {
    private Context context;
    private List<String> items;

    public PinAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return items == null? 0 : items.size();
    }

    @Override
    public String getItem(int i) {
        // Unlike getCount, this reads items directly, so items must not be null when it is called.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are tied to positions rather than to the strings.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, positions 0, 5 and 10 give type 0 (title), while 1 to 4 and 6 to 9 give
        // type 1 (content).
        return position % 5 == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values returned by getItemViewType, so the list keeps a separate
        // recycling pool for each type.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Since recycling is per view type, any convertView passed in was built for this same
        // type, so its tag holds the matching holder.
        if (getItemViewType(position) == 0) {
            TitleHolder titleHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_test_section_pin_title,
                        parent, false);
                titleHolder = new TitleHolder(convertView);
                convertView.setTag(titleHolder);
            } else {
                titleHolder = (TitleHolder) convertView.getTag();
            }

            // Both listeners are set again on every bind, because a recycled title view would
            // otherwise toast the position it was first built for.
            titleHolder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showSingleToast("parent 我被点击了:" + position);
                }
            });
            titleHolder.titleText.setText(getItem(position));
            titleHolder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showSingleToast("我被点击了:" + position);
                }
            });
        } else if (getItemViewType(position) == 1) {
            ContentHolder contentHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_test_section_pin_content,
                        parent, false);
                contentHolder = new ContentHolder(convertView);
                convertView.setTag(contentHolder);
            } else {
                contentHolder = (ContentHolder) convertView.getTag();
            }

            contentHolder.contentText.setText(getItem(position));
        } else {
            convertView = null;
        }

        return convertView;
    }

    @Override
    public boolean isSection(int i) {
        // A row is a section exactly when it is a title row, that is, when its position is a
        // multiple of 5.
        return getItemViewType(i) == 0;
    }

    /**
     * Replacing the list and calling notifyDataSetChanged makes the list view query the count and
     * rows again.
     */
    public void setData(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Caches the title text and its parent group, so rebinding a recycled row avoids repeated
     * findViewById calls.
     */
    private class TitleHolder {
        private TextView titleText;
        private ViewGroup parentView;

        TitleHolder(View v) {
            titleText = (TextView) v.findViewById(R.id.text_adapter_title_name);
            parentView = v.findViewById(R.id.vg_parent);
        }
    }

    private class ContentHolder {
        private TextView contentText;

        ContentHolder(View v) {
            contentText = (TextView) v.findViewById(R.id.text_adapter_content_name);
        }
    }
}
