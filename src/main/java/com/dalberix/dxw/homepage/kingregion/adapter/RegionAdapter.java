/*
 * Shows a list of KingRegionItem rows, each with a title, a description and an icon loaded from
 * the item's image URL. Rows whose item has subscription info also show a purchase badge, an
 * expiry date and a renew button. That button passes the item to the RenewListener given to the
 * constructor. Rows without subscription info hide all three.
 */
package com.dalberix.dxw.homepage.kingregion.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.homepage.kingregion.bean.KingRegionItem;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

/**
 * 王字辑
 */
public class RegionAdapter extends BaseAdapter<KingRegionItem> {

    private RenewListener renewListener;

    public RegionAdapter(Context context, List<KingRegionItem> list, RenewListener listener) {
        super(context, list);
        this.renewListener = listener;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_king_region;
    }

    @Override
    public View bindConvertView(int position, View convertView, final KingRegionItem item) {
        // Views are looked up by id on convertView each time a row is bound.
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_title);
        TextView tvSubtitle = ViewHolder.get(convertView, R.id.tv_subtitle);
        ImageView ivIcon = ViewHolder.get(convertView, R.id.iv_icon);
        ImageView ivBuyIcon = ViewHolder.get(convertView, R.id.iv_buy_icon);
        TextView tvExpiredDate = ViewHolder.get(convertView, R.id.tv_expired_date);
        TextView tvRenew = ViewHolder.get(convertView, R.id.tv_renew);

        tvTitle.setText(item.t);
        tvSubtitle.setText(item.desc);
        ImageUtils.loadImageByURL(ivIcon, item.img);

        // Visibility is set in both branches because convertView may be reused from a row of the
        // other kind.
        if (item.subs_info == null) {
            ivBuyIcon.setVisibility(View.GONE);
            tvExpiredDate.setVisibility(View.GONE);
            tvRenew.setVisibility(View.GONE);
        } else {
            ivBuyIcon.setVisibility(View.VISIBLE);
            tvExpiredDate.setVisibility(View.VISIBLE);
            tvRenew.setVisibility(View.VISIBLE);

            // The expiry line is the fixed label followed by subs_info.day, with the fa2_2_w40
            // color passed to SpanUtils.rightColor.
            tvExpiredDate.setText(SpanUtils.rightColor("到期日 ", item.subs_info.day,
                    context.getResources().getColor(R.color.fa2_2_w40)));
            tvRenew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the constructor received a null listener, renew taps do nothing.
                    if (renewListener != null) {
                        renewListener.onRenew(item);
                    }
                }
            });
        }
        return convertView;
    }

    public interface RenewListener {
        void onRenew(KingRegionItem item);
    }
}
