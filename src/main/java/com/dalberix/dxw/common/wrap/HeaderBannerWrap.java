/*
 * Shows a clickable icon-and-text banner in a given root view. Null data hides the whole root.
 * Otherwise the icon is sized from the data, loaded from its URL, and clicks on the root route
 * through the data's param.
 */
package com.dalberix.dxw.common.wrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.library.bean.IconTextBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;

public class HeaderBannerWrap {
    private ImageView icon;
    private TextView content;
    private View rootView;
    public HeaderBannerWrap(View rootView) {
        this.rootView = rootView;
        icon = (ImageView) rootView.findViewById(R.id.iv_icon);
        content = (TextView) this.rootView.findViewById(R.id.tv_content);
    }
    public void setData(final IconTextBean data) {
        if (data == null) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        this.rootView.setVisibility(View.VISIBLE);
        // data.icon must be non-null. Its w and h pass through ScreenUtils.dip2px before becoming
        // the icon's layout width and height.
        icon.getLayoutParams().width = ScreenUtils.dip2px(rootView.getContext(), data.icon.w);
        icon.getLayoutParams().height = ScreenUtils.dip2px(rootView.getContext(), data.icon.h);
        ImageLoaderUtil.displayImage(icon, data.icon.url);
        content.setText(data.title);
        // Each call replaces the click listener with one bound to the new data.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.param);
            }
        });
    }

}
