package com.dalberix.dxw.uc.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.uc.mine.bean.MineSettingItem;
import com.dalberix.dxw.utils.MarketUtils;
import com.dalberix.library.bean.Param;

import java.util.List;

public class MineSettingGroupAdapter extends BaseHolderAdapter<List<MineSettingItem>, MineSettingGroupAdapter.Holder> {

    public MineSettingGroupAdapter(Context context, List<List<MineSettingItem>> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_mine_setting_group;
    }

    @Override
    public View bindConvertView(int position, View convertView, final List<MineSettingItem> mineSettingItems, Holder holder) {
        // The row view may be reused for another group, so earlier children are removed before
        // this group's items are added.
        holder.llSettingGroup.removeAllViews();
        BaseHolderAdapter<MineSettingItem, MineSettingItemAdapter.Holder> adapter = new MineSettingItemAdapter(context, mineSettingItems);
        adapter.setOnItemClickListener(new BaseOnItemClickListener<MineSettingItem>() {
            @Override
            public void onItemClick(View child, int position, MineSettingItem mineSettingItem) {
                // When need_login equals 1 and no user is logged in, the tap goes to the login
                // screen and skips the item's own action; an item with a null param does nothing
                // further.
                if (mineSettingItem.need_login == 1 && !DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                Param param = mineSettingItem.param;
                if (param == null) {
                    return;
                }
                if ("openurl".equals(param.type)) {
                    if (!TextUtils.isEmpty(mineSettingItem.param.url) && mineSettingItem.param.url.contains("market://")) {
                        MarketUtils.openMarket((BaseActivity)context);
                    }
                    return;
                }

                ActivitySwitchCenter.switchByParam(param.type, param.url, param.param);
            }
        });
        if (mineSettingItems.size() > 0) {
            for (int i = 0; i < mineSettingItems.size(); i++) {
                // Each item view comes from calling the nested adapter's getView with no convert
                // view and no parent, so none is recycled; a group of 3 items adds 3 fresh
                // children in list order.
                View childView = adapter.getView(i, null, null);
                holder.llSettingGroup.addView(childView);
            }
        }
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.ll_setting_group)
        LinearLayout llSettingGroup;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
