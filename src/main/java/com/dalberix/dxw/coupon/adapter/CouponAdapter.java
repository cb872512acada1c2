/*
 * Binds a list of CouponBean objects to recycled rows, each with a text button whose label and
 * click depend on whether the coupon counts as received. A claim click calls Event.onGet with a
 * callback. When that callback reports success, the row's bean is replaced in the caller's list by
 * the returned coupon, that coupon joins the received set and the list redraws, so the same button
 * then calls onUse. The list passed to the constructor is kept by reference and changed in place.
 */
package com.dalberix.dxw.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.library.listener.OperateListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Coupon rows with a claim button (coupon centre, coupon dialogs). "领取" is shown for a single
 * coupon (type 7), "抢" with its progress for the others. The claim itself is the owner's job
 * (Event.onGet); when it reports the coupon the server gave out, the row takes that coupon and its
 * button turns into "去使用", which hands the coupon to Event.onUse. In "my coupons" every row is
 * already owned (setmAllReceived).
 */
public class CouponAdapter extends BaseAdapter {

    /**
     * The owner performs the claim and must call onSuccess on the given callback for the row to
     * flip; onError leaves the row as it was.
     */
    public interface Event {
        void onGet(CouponBean bean, OperateListener<CouponBean> callback);

        void onUse(CouponBean bean);
    }

    private final Context context;
    private final List<CouponBean> items;
    /**
     * Coupons claimed through this adapter; lookups use CouponBean's equals and hashCode, and
     * nothing here ever removes an entry.
     */
    private final Set<CouponBean> received = new HashSet<>();
    /**
     * When true, every row counts as received, whatever the set holds.
     */
    private boolean mAllReceived;
    /**
     * Read at click time; while it is null, button clicks do nothing.
     */
    private Event mListener;

    public CouponAdapter(Context context, List<CouponBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * No redraw is needed, because each click listener reads the field only when the click
     * happens.
     */
    public void setmListener(Event mListener) {
        this.mListener = mListener;
    }

    public void setmAllReceived(boolean allReceived) {
        this.mAllReceived = allReceived;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public CouponBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_coupon_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final CouponBean bean = getItem(position);
        holder.tvPrice.setText(bean.price);
        holder.tvUnit.setText(bean.unit);
        holder.tvMoneyOver.setText(bean.money_over);
        holder.tvName.setText(bean.name);
        holder.tvUseIntro.setText(bean.use_intro);
        holder.tvExpireDesc.setText(bean.expire_desc);

        // Computed on each bind and captured by the click listener, so a claim shows only after
        // the redraw that onSuccess requests.
        final boolean isReceived = mAllReceived || received.contains(bean);
        // The progress bar shows only for an unclaimed, non-single coupon with a non-empty
        // progress_desc; a single coupon never shows it.
        if (isReceived || bean.isSingle() || TextUtils.isEmpty(bean.progress_desc)) {
            holder.vgProgress.setVisibility(View.GONE);
        } else {
            holder.vgProgress.setVisibility(View.VISIBLE);
            holder.pbProgress.setProgress(bean.progress);
            holder.tvProgressDesc.setText(bean.progress_desc);
        }

        if (isReceived) {
            holder.tvAction.setText("去使用");
        } else {
            holder.tvAction.setText(bean.isSingle() ? "领取" : "抢");
        }
        // A fresh listener on every bind replaces the one a recycled row held, so the click always
        // acts on this position's bean.
        holder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) return;
                if (isReceived) {
                    mListener.onUse(bean);
                    return;
                }
                mListener.onGet(bean, new OperateListener<CouponBean>() {
                    @Override
                    public void onSuccess(CouponBean coupon) {
                        // A null reply falls back to the row's own bean.
                        CouponBean owned = coupon == null ? bean : coupon;
                        // The callback may arrive after the list has changed, so the bean is
                        // searched for again; if the list no longer holds it, only the set is
                        // updated.
                        int index = items.indexOf(bean);
                        if (index >= 0) {
                            items.set(index, owned);
                        }
                        // The returned coupon, not the old bean, is recorded because it is what
                        // the list now holds and what the next bind looks up.
                        received.add(owned);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
            }
        });
        return convertView;
    }

    static class Holder {
        TextView tvPrice;
        TextView tvUnit;
        TextView tvMoneyOver;
        TextView tvName;
        TextView tvUseIntro;
        TextView tvExpireDesc;
        View vgProgress;
        ProgressBar pbProgress;
        TextView tvProgressDesc;
        TextView tvAction;

        Holder(View view) {
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvUnit = (TextView) view.findViewById(R.id.tv_unit);
            tvMoneyOver = (TextView) view.findViewById(R.id.tv_money_over);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvUseIntro = (TextView) view.findViewById(R.id.tv_use_intro);
            tvExpireDesc = (TextView) view.findViewById(R.id.tv_expire_desc);
            vgProgress = view.findViewById(R.id.vg_progress);
            pbProgress = (ProgressBar) view.findViewById(R.id.pb_progress);
            tvProgressDesc = (TextView) view.findViewById(R.id.tv_progress_desc);
            tvAction = (TextView) view.findViewById(R.id.tv_action);
        }
    }
}
