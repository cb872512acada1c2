/*
 * Binds a row of column headers: each ListHeaderItem shows its text, an optional help icon and an
 * optional sort icon whose image follows the item's sort value. onBindHolderData hands the item,
 * its position and the item count to the holder, then attaches a help-icon click listener that
 * reports the item to the Event set through setmInnerListener. The first header is left-aligned
 * with left padding and every other header is right-aligned with right padding.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.simulatetrading.bean.ListHeaderItem;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class ListHeaderAdapter extends BaseNewHolderAdapter<List<ListHeaderItem>, ListHeaderAdapter.Holder> {

    /**
     * Receives help-icon clicks and is also registered as the base adapter's item click listener.
     */
    private Event eventListener;

    public ListHeaderAdapter(Context mContext, List<ListHeaderItem> mData) {
        super(mContext, mData);
    }

    public void setmInnerListener(Event eventListener) {
        this.eventListener = eventListener;
        // The same object serves as the base item click listener, which is why Event extends
        // BaseOnItemClickListener.
        setOnItemClickListener(eventListener);
    }

    @Override
    protected int getItemCount(List<ListHeaderItem> mData) {
        // Expects a non-null list, since size() is called without a check.
        return mData.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, final int position) {
        ListHeaderItem itemBean = mData.get(position);
        holder.setData(itemBean, position, getCount());
        holder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(eventListener != null) {
                    // The list is read at click time using the position captured at bind time, and
                    // a null listener makes the click do nothing.
                    eventListener.onHelpClick(mData.get(position));
                }
            }
        });
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    public static interface Event extends BaseNewHolderAdapter.BaseOnItemClickListener<List<ListHeaderItem>, Holder> {
        public void onHelpClick(ListHeaderItem item);
    }

    public static class Holder extends ButterCommonHolder<ListHeaderItem> {

        @BindView(R.id.iv_help)
        ImageView ivHelp;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.iv_sort)
        ImageView ivSort;

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_simulate_header_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();

            // TextUtils.isEmpty is true for a null prompt as well as an empty one, so either case
            // hides the help icon.
            if(TextUtils.isEmpty(mBean.prompt)) {
                ivHelp.setVisibility(View.GONE);
            } else {
                ivHelp.setVisibility(View.VISIBLE);
            }

            tvText.setText(mBean.text);
            //是否可以排序
            ivSort.setVisibility(mBean.isEanbleSort() ? View.VISIBLE : View.GONE);
            int res = 0;
            //根据排序值选择排序图标
            switch (mBean.sort_val) {
                case "0": res = R.drawable.ic_sort_all_def; break;
                case "1": res = R.drawable.ic_sort_downed; break;
                case "2": res = R.drawable.ic_sort_upered; break;
                default: res = 0; break;
            }

            ivSort.setImageResource(res);

            int rightPadding = 0;
            int leftPadding = 0;
            int padding = ScreenUtils.dip2px(mContext, 15);
            // The last and middle branches set identical values, so only the first column differs:
            // left gravity with the 15dp padding on the left.
            if (isFirstPosition()) {
                llParent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                rightPadding = 0;
                leftPadding = padding;
            } else if (isLastPosition()) {
                llParent.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                leftPadding = 0;
                rightPadding = padding;
            } else {
                llParent.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                leftPadding = 0;
                rightPadding = padding;
            }
            llParent.setPadding(leftPadding, 0, rightPadding, 0);
        }

        public void setListener(View.OnClickListener listener) {
            ivHelp.setOnClickListener(listener);
        }
    }
}
