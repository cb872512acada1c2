/*
 * Builds one clickable advert tile from a layout inflated once in the constructor and reused
 * across updates. updateData swaps in a new item, loads its icon and rebinds the click, which
 * forces portrait orientation and passes the item's param to ActivitySwitchCenter.
 */
package com.dalberix.dxw.bigv.yunying.wrap;

import android.view.View;
import android.widget.ImageView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.bigv.yunying.bean.AdvertItem;
import com.dalberix.library.image.ImageLoaderUtil;

public class CommonAdvertWrap {
    private BaseActivity activity;
    private AdvertItem advertItem;
    private ImageView iconView;
    private View itemView;

    public CommonAdvertWrap(BaseActivity mBaseActivity) {
        this.activity = mBaseActivity;
        this.itemView = View.inflate(mBaseActivity, R.layout.layout_live_yunying_advert_item, null);
        this.iconView = (ImageView) this.itemView.findViewById(R.id.iv_icon);
    }

    public void clearAll() {
    }

    public View getView() {
        return this.itemView;
    }

    public void updateData(AdvertItem advertItem) {
        this.advertItem = advertItem;
        ImageLoaderUtil.displayImage(this.iconView, advertItem.icon);
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonAdvertWrap.this.activity.restoreOrientationPortrait();
                // Reads the field when the click happens, so a later updateData changes where an
                // already-bound click goes.
                ActivitySwitchCenter.switchByParam(CommonAdvertWrap.this.advertItem.param);
            }
        });
    }
}
