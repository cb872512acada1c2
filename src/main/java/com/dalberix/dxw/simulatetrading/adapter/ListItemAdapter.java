/*
 * Binds rows whose data is itself a list of StringAndTagITem: each holder is a ListLinearLayout
 * built in code that lays out the inner list through an InnerAdapter. The holder creates that
 * inner adapter on its first fill and refreshes it with the new list on later fills, so a recycled
 * holder reuses it. Children after the first get a 2dp top margin, and the first row is
 * left-aligned while the rest are right-aligned, with 15dp padding on the aligned side. Item
 * clicks are switched off.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.simulatetrading.bean.StringAndTagITem;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

class ListItemAdapter extends BaseNewHolderAdapter<List<List<StringAndTagITem>>, ListItemAdapter.Holder> {

    public ListItemAdapter(Context mContext, List<List<StringAndTagITem>> mData) {
        super(mContext, mData);
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        List<StringAndTagITem> itemList = mData.get(position);
        holder.setData(itemList, position, getCount());
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(mContext);
    }

    public static class Holder extends ButterCommonHolder<List<StringAndTagITem>> {

        private ListLinearLayout listLayout;
        private InnerAdapter innerAdapter;

        public Holder(Context context) {
            super(new ListLinearLayout(context));
            // The cast holds because the view passed to super is this new ListLinearLayout.
            listLayout = (ListLinearLayout) itemView;
            //设置间距
            listLayout.setmEventListener(new ListLinearLayout.Event() {
                @Override
                public void onAddView(View view, LinearLayout.LayoutParams params, int position) {
                    // Called for each added child: position 0 gets no top margin, so the 2dp gap
                    // appears only between children.
                    params.topMargin = position == 0 ? 0 : ScreenUtils.dip2px(mContext, 2);
                }
            });
        }

        @Override
        protected void fillData() {
            super.fillData();

            // setAdapter is called only once per holder; later binds push the new list into the
            // existing inner adapter.
            if(innerAdapter == null) {
                innerAdapter = new InnerAdapter(mContext, mBean);
                listLayout.setAdapter(innerAdapter);
            } else {
                innerAdapter.refreshListData(mBean, true);
            }

            int rightPadding = 0;
            int leftPadding = 0;
            int padding = ScreenUtils.dip2px(mContext, 15);
            if (isFirstPosition()) {
                listLayout.setGravity(Gravity.LEFT);
                rightPadding = 0;
                leftPadding = padding;
            } else if (isLastPosition()) {
                listLayout.setGravity(Gravity.RIGHT);
                leftPadding = 0;
                rightPadding = padding;
            } else {
                listLayout.setGravity(Gravity.RIGHT);
                leftPadding = 0;
                rightPadding = padding;
            }
            listLayout.setPadding(leftPadding, 0, rightPadding, 0);

        }
    }

    @Override
    protected boolean isEnableItemClickListener() {
        return false;
    }

    @Override
    protected int getItemCount(List<List<StringAndTagITem>> mData) {
        return mData.size();
    }
}
