/*
 * A list adapter with exactly one row that shows the common no-data layout, with optional hint
 * text and background color applied when the row view is created.
 */
package com.dalberix.dxw.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ui.adapter.BaseCommonAdapter;

public class EmptyDataAdapter extends BaseCommonAdapter {

    private Context context;
    private String emptyText;
    private int backgroundColor; // 背景颜色

    public EmptyDataAdapter(Context context) {
        // Empty text and color 0 keep the layout's own hint and background.
        this(context, "", 0);
    }

    public EmptyDataAdapter(Context context, String emptyText, int backgroundColor) {
        this.context = context;
        this.emptyText = emptyText;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Nothing to bind: the only row holds no data and is fully set up in onCreateViewByType.
     */
    @Override
    public void onBindView(int position, View convertView, ViewGroup parent) {

    }

    @Override
    public View onCreateViewByType(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_no_data_common, parent, false);
        TextView tvNoData = inflate.findViewById(R.id.tv_no_data);

        // 设置提示语
        if(!TextUtils.isEmpty(emptyText)) {
            tvNoData.setText(emptyText);
        }

        // 设置背景颜色
        if(backgroundColor != 0) {
            inflate.setBackgroundColor(backgroundColor);
        }

        return inflate;
    }
}
