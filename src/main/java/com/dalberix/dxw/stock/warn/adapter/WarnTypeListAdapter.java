/*
 * Shows alert settings as groups, one row per WarnTypeInfo with an optional title, a description
 * and its child items. Each bind builds a WarnTypeItemAdapter over the group's items and adds
 * every child row straight into a LinearLayout, so child rows are not recycled. The single
 * SettingWatch given to the constructor is passed to each child adapter, so edits in any group
 * reach the same listener.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.warn.bean.WarnTypeInfo;

import java.util.List;

public class WarnTypeListAdapter extends BaseHolderAdapter<WarnTypeInfo,WarnTypeListAdapter.Holder> {

    /**
     * Shared with every child adapter; the same watch instance receives events from all groups.
     */
    private SettingWatch settingWatch;

    public WarnTypeListAdapter(Context context, List<WarnTypeInfo> list, SettingWatch watch) {
        super(context, list);
        settingWatch = watch;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_warn_group;
    }

    @Override
    public View bindConvertView(int position, View view, WarnTypeInfo item, Holder holder) {
        holder.tvWarnTitle.setText(item.name);
        // The title bar is hidden when the name is null or empty, so an unnamed group shows only
        // its items and description.
        holder.vgWarnTitle.setVisibility(TextUtils.isEmpty(item.name)?View.GONE:View.VISIBLE);

        holder.tvWarnDesc.setText(item.desc);

        WarnTypeItemAdapter adapter = new WarnTypeItemAdapter(context, item.list);
        adapter.setSettingWatch(settingWatch);

        // Earlier child rows are removed first, so rebinding a reused group row does not stack a
        // second copy of its items.
        holder.llWarnContent.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // No view is passed for reuse, so each child row is inflated and bound fresh on every
            // bind.
            View v = adapter.getView(i, null, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.llWarnContent.addView(v, params);
        }

        return view;
    }

    @Override
    public Holder createHolder(View v) {
        return new Holder(v);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.vg_warn_title)
        ViewGroup vgWarnTitle;
        @BindView(R.id.tv_warn_title)
        TextView tvWarnTitle;
        @BindView(R.id.ll_warn_content)
        LinearLayout llWarnContent;
        @BindView(R.id.tv_warn_desc)
        TextView tvWarnDesc;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onSettingChange fires after an item's value or toggle changes; onVip fires when a VIP icon
     * or a locked VIP row is tapped.
     */
    public interface SettingWatch {
        void onSettingChange();
        void onVip();
    }
}
