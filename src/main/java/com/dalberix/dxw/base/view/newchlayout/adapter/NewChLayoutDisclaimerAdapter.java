/*
 * A NewCHLayoutAdapter that ends a list with rows by the data disclaimer. With setSupplayInfo(true,
 * listener) the disclaimer row also offers a link for users to send in missing data.
 */
package com.dalberix.dxw.base.view.newchlayout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.common.widget.DxwDataDisclaimer;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.widget.ObservableScrollView;

public class NewChLayoutDisclaimerAdapter extends NewCHLayoutAdapter {

    /**
     * The view type of the disclaimer row, after the parent's types.
     */
    public static final int TYPE_DISCLAIMER = 2;

    /**
     * Read on each bind of the disclaimer row to show or hide the link.
     */
    private boolean mSupplyEnabled = false;
    /**
     * Set on the link at every bind, even while it is hidden; null clears any listener a reused
     * view had.
     */
    private View.OnClickListener mSupplyListener;

    public NewChLayoutDisclaimerAdapter(Context context, StockListChLayoutBean bean,
                                        ObservableScrollView.ScrollViewListener scrollViewListener, OffView offView) {
        super(context, bean, scrollViewListener, offView);
    }

    /**
     * @param editMode      true shows the link to send in data
     * @param eventListener called when the link is tapped
     */
    public void setSupplayInfo(boolean editMode, View.OnClickListener eventListener) {
        this.mSupplyEnabled = editMode;
        this.mSupplyListener = eventListener;
        // Rebinds the visible rows so a disclaimer row on screen picks up the new visibility and
        // listener at once instead of at its next rebind.
        notifyDataSetChanged();
    }

    /**
     * The disclaimer shows only under rows.
     */
    protected boolean isShowBottomDisclaimer() {
        // Calls super.getCount() so only the data rows are counted; calling this class's
        // getCount() here would recurse without end.
        return super.getCount() > 0;
    }

    @Override
    public int getCount() {
        // With 10 data rows this gives 11; with none it gives 0, so an empty list shows no
        // disclaimer row.
        return super.getCount() + (isShowBottomDisclaimer() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The disclaimer is always the last position: with 10 data rows getCount() is 11 and
        // position 10 gets TYPE_DISCLAIMER, while positions 0 to 9 keep the parent's types.
        if (isShowBottomDisclaimer() && position == getCount() - 1) {
            return TYPE_DISCLAIMER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // One more type keeps recycled disclaimer views apart from the parent's row views.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The disclaimer row has no data object, so callers get null at that position.
        if (getItemViewType(position) == TYPE_DISCLAIMER) {
            return null;
        }
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_DISCLAIMER) {
            // A missing view, or a recycled one without a DisclaimerHolder tag, is replaced by a
            // new disclaimer layout; the tag check makes the cast below hold.
            if (convertView == null || !(convertView.getTag() instanceof DisclaimerHolder)) {
                convertView = onCreateViewByType(parent, TYPE_DISCLAIMER);
            }
            DisclaimerHolder holder = (DisclaimerHolder) convertView.getTag();
            // Both are set on every bind because a reused view keeps whatever an earlier bind left
            // on it.
            holder.supplyView.setVisibility(mSupplyEnabled ? View.VISIBLE : View.GONE);
            holder.supplyView.setOnClickListener(mSupplyListener);
            return convertView;
        }
        return super.getView(position, convertView, parent);
    }

    @Override
    public View onCreateViewByType(ViewGroup parent, int viewType) {
        if (viewType != TYPE_DISCLAIMER) {
            return super.onCreateViewByType(parent, viewType);
        }
        // 12dp converted to pixels pads the whole row, and half of it separates the link from the
        // disclaimer text.
        int padding = ScreenUtils.dip2px(mContext, 12);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        layout.addView(new DxwDataDisclaimer(mContext), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView supplyView = new TextView(mContext);
        supplyView.setText("数据有误？补充数据");
        supplyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        supplyView.setTextColor(Color.parseColor("#2371e9"));
        supplyView.setGravity(Gravity.CENTER);
        supplyView.setPadding(0, padding / 2, 0, 0);
        layout.addView(supplyView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The holder tag lets getView reach the link without searching the tree and tells this
        // layout apart from recycled views of other types.
        layout.setTag(new DisclaimerHolder(supplyView));
        return layout;
    }

    private static class DisclaimerHolder {
        final TextView supplyView;

        DisclaimerHolder(TextView supplyView) {
            this.supplyView = supplyView;
        }
    }
}
