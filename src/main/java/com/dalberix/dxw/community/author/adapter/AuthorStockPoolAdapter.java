/*
 * Shows author stock pools as rows. Each Holder shows the pool title and HTML-formatted side
 * texts, plus a two-column GridLayout of stock cells. The cells are built by an
 * AuthorStockPoolItemAdapter that the holder keeps across binds: it is created on the first bind
 * and refreshed with the new list on later ones. On every bind the holder takes the grid's current
 * cells to reuse, empties the grid, asks the item adapter for one view per stock, and sizes each
 * view into a column before adding it back. Tapping a row opens the pool's param.
 */
package com.dalberix.dxw.community.author.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.community.author.bean.AuthorStockPoolData;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 作者股票池
 * </pre>
 */

public class AuthorStockPoolAdapter extends BaseNewHolderAdapter<List<AuthorStockPoolData.PoolItem>, AuthorStockPoolAdapter.Holder> {

    public AuthorStockPoolAdapter(Context mContext, List<AuthorStockPoolData.PoolItem> mData) {
        super(mContext, mData);
    }

    @Override
    protected int getItemCount(List<AuthorStockPoolData.PoolItem> data) {
        return data == null ? 0 : data.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, final int position) {
        holder.setData(mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at click time, using the position captured when the row
                // was bound.
                ActivitySwitchCenter.switchByParam(mData.get(position).param);
            }
        });
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    public static class Holder extends ButterCommonHolder<AuthorStockPoolData.PoolItem> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.gv_list)
        GridLayout gvList;

        private AuthorStockPoolItemAdapter stockItemAdapter;
        private List<View> convertViews = new ArrayList<>();

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_author_stock_pool_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvTitle.setText(mBean.title);
            tvSubTitle.setText(SpanUtils.htmlToText(mBean.left_text));
            tvRight.setText(SpanUtils.htmlToText(mBean.right_text));

            // The click handler reads mBean when the tap happens, so it follows whichever pool is
            // bound at that moment. A shown stock opens its own param. A locked stock opens the
            // pool's param.
            if (stockItemAdapter == null) {
                stockItemAdapter = new AuthorStockPoolItemAdapter(mContext, mBean.list);
                stockItemAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<AuthorStockPoolData.PoolStockItem>() {
                    @Override
                    public void onItemClick(View view, int position, AuthorStockPoolData.PoolStockItem bean) {
                        if (bean.isShow()) {
                            ActivitySwitchCenter.switchByParam(bean.param);
                        } else {
                            ActivitySwitchCenter.switchByParam(mBean.param);
                        }
                    }
                });
            } else {
                stockItemAdapter.refreshListData(mBean.list);
            }

            // The old cells are collected before the grid is emptied, so getView can be handed a
            // view to reuse.
            for (int i = 0; i < gvList.getChildCount(); i++) {
                convertViews.add(gvList.getChildAt(i));
            }
            gvList.removeAllViews();

            int count = stockItemAdapter.getCount();
            // The row count is the count divided by two, rounded up. With five stocks there are 3
            // rows, lastRow is 2 and lastRowFirstPosition is 4. Items 0 to 3 get a bottom margin
            // and item 4 gets none. With four stocks, items 2 and 3 get none. With zero stocks the
            // loop never runs.
            int lastRowCount = 0;//有几行
            if (count % 2 == 0) {
                lastRowCount = count / 2;
            } else {
                lastRowCount = count / 2 + 1;
            }
            int lastRow = lastRowCount - 1;
            int lastRowFirstPosition = lastRow * 2; //最后一行的当前列表item的起始位置

            // Each cell is half of what remains after 45dp is taken from the screen width. For
            // example, on a 1080 px screen where 45dp comes to 135 px, each cell is 472 px wide.
            int w = (ScreenUtils.getScreenW(mContext) - ScreenUtils.dip2px(mContext, 45)) / 2;
            for(int i = 0; i < count; i ++) {

                View convertView = null;
                if (convertViews.size() > 0) {
                    convertView = convertViews.remove(0);
                }
                View view = stockItemAdapter.getView(i, convertView, gvList);
                GridLayout.LayoutParams lp;
                ViewGroup.LayoutParams temp = view.getLayoutParams();
                // A view whose layout params are not GridLayout params is never added to the grid.
                if (temp instanceof GridLayout.LayoutParams) {
                    lp = (GridLayout.LayoutParams) temp;
                    lp.width = w;
                    lp.bottomMargin = i < lastRowFirstPosition ? ScreenUtils.dip2px(mContext, 10) : 0;
                    // Even positions sit on the left and odd positions on the right, which gives
                    // two columns.
                    lp.setGravity(i % 2 == 0 ? Gravity.LEFT : Gravity.RIGHT);
                    gvList.addView(view);
                }
            }
            // Any cells that were not reused are dropped, so the next bind starts from the grid's
            // children alone.
            convertViews.clear();
        }
    }
}
