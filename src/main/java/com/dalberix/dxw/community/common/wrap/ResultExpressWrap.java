/*
 * Shows ResultExpressBean items as rotating entries in a DxwViewFipper, each with a sized icon and
 * a title that switches screens by the bean's param when clicked. setData rebuilds all entries and
 * flips automatically only when there is more than one. The close icon forwards clicks to the
 * listener set through setmCloseListener. That listener is read at click time, so it can be set
 * before or after setData.
 */
package com.dalberix.dxw.community.common.wrap;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.community.common.bean.ResultExpressBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.widget.DxwViewFipper;

import java.util.List;

public class ResultExpressWrap {
    @BindView(R.id.vf_content)
    DxwViewFipper vfContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.v_bottom)
    View vBottom;

    private Context context;
    private View rootView;
    private View.OnClickListener closeListener;

    public ResultExpressWrap(Context context,View view) {
        this.context = context;
        rootView = view;
        ButterKnife.bind(this, view);
    }

    private View createItemView(ResultExpressBean bean) {
        // Inflated with a null parent. The icon still has layout params from its place in the item
        // layout, and the next lines resize them.
        View item = View.inflate(context, R.layout.layout_result_express_item, null);
        ImageView ivIcon = item.findViewById(R.id.iv_icon);
        TextView tvTitle = item.findViewById(R.id.tv_content);
        // The icon's width and height come from the bean in dp and are converted to pixels, so w
        // 20 gives about 60 px at density 3. bean.icon must not be null.
        ivIcon.getLayoutParams().width = ScreenUtils.dip2px(context, bean.icon.w);
        ivIcon.getLayoutParams().height = ScreenUtils.dip2px(context, bean.icon.h);
        ImageLoaderUtil.displayImage(ivIcon, bean.icon.url);
        tvTitle.setText(bean.title);
        return item;
    }

    public View getView() {
        return rootView;
    }

    public void hideView() {
        rootView.setVisibility(View.GONE);
    }

    public void setBottomLineState(boolean show) {
        vBottom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCloseEnable(boolean enable) {
        ivClose.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setData(List<ResultExpressBean> list) {
        // A null list leaves the current entries unchanged. An empty list clears them and still
        // takes the auto-flipping branch.
        if (null == list) {
            return;
        }
        // Old entries are removed first, so repeated calls don't add duplicates.
        vfContent.removeAllViews();
        for (int i = 0; i < list.size(); i ++) {
            final ResultExpressBean bean = list.get(i);
            View item = createItemView(bean);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(bean.param);
                }
            });
            vfContent.addView(item);
        }
        // A single entry does not flip. Two or more entries start flipping automatically.
        if (list.size() == 1) {
            vfContent.setAutoStart(false);
            vfContent.stopFlipping();
        } else {
            vfContent.setAutoStart(true);
            vfContent.startFlipping();
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });
    }

    public void setmCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    public void showView() {
        rootView.setVisibility(View.VISIBLE);
    }
}
