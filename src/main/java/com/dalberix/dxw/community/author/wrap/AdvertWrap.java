/*
 * Wraps one banner row: it inflates or adopts a view, binds its container and text through
 * ButterKnife, and fills them from a text and param pair. Tapping the row passes the param to the
 * app's activity switcher, and null data hides the row.
 */
package com.dalberix.dxw.community.author.wrap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.library.bean.TextParam;

public class AdvertWrap {
    // 广告
    @BindView(R.id.vg_advert)
    ViewGroup vgAdvert;
    @BindView(R.id.tv_advert)
    TextView tvAdvert;
    private View itemView;

    /**
     * Inflates without attaching to parent, so the caller must add getItemView() to a container
     * itself.
     */
    public AdvertWrap(ViewGroup parent, LayoutInflater inflater) {
        itemView = inflater.inflate(R.layout.layout_book_advert, parent, false);
        ButterKnife.bind(this, itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public void setData(final TextParam textParam) {
        // Null hides the whole row instead of leaving earlier text visible.
        if (textParam == null) {
            setVisible(false);
            return;
        } else {
            setVisible(true);
            tvAdvert.setText(textParam.text);
            // Each call replaces the previous listener, so a tap routes only the most recent
            // param.
            vgAdvert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(textParam.param);
                }
            });
        }
    }

    public void setVisible(boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds to a view that is already inflated instead of inflating a new one.
     */
    public AdvertWrap(View rootView) {
        itemView = rootView;
        ButterKnife.bind(this, itemView);
    }
}
