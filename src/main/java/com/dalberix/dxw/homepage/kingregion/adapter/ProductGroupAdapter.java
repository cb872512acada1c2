/*
 * Renders each ProduceGroup as a title above a GridLayout of product cells. For each group it
 * builds a ProductAdapter over the group's items, asks it for a new view per item and adds the
 * views in pairs at half the screen width. Both cells of a pair get the taller measured height.
 * The inner adapter's click listener forwards to the ProductEvent set through setListener.
 */
package com.dalberix.dxw.homepage.kingregion.adapter;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.homepage.kingregion.bean.ProduceGroup;
import com.dalberix.dxw.homepage.kingregion.bean.ProducePayItem;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class ProductGroupAdapter extends BaseHolderAdapter<ProduceGroup, ProductGroupAdapter.Holder> {

    /**
     * May stay null, in which case product clicks are dropped.
     */
    private ProductEvent eventListener;

    public ProductGroupAdapter(Context context, List<ProduceGroup> data) {
        super(context, data);
    }

    public void setListener(ProductEvent eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_product_group;
    }

    @Override
    public View bindConvertView(int position, View convertView, ProduceGroup item, Holder holder) {
        holder.tvProductGroupTitle.setText(item.title);
        // Clears cells from any earlier bind, so a reused row does not keep another group's
        // products.
        holder.glProduct.removeAllViews();

        // A null or empty item list hides the grid and skips all layout work.
        if (item.items == null || item.items.size() == 0) {
            holder.glProduct.setVisibility(View.GONE);
            return convertView;
        }
        holder.glProduct.setVisibility(View.VISIBLE);

        BaseHolderAdapter<ProducePayItem, ProductAdapter.Holder> adapter = new ProductAdapter(context, item.items);
        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<ProducePayItem>() {
            @Override
            public void onItemClick(View view, int position, ProducePayItem item) {
                if (eventListener != null) {
                    eventListener.onItemClick(item);
                }
            }
        });
        int screenW = ScreenUtils.getScreenW(context);
        // The row count is the item count halved and rounded up. For 5 items, 5 / 2 = 2, plus 1
        // for the remainder, gives 3 rows, and the last row has only a left cell.
        int lineCount = adapter.getCount() / 2;
        if (adapter.getCount() % 2 != 0) {
            lineCount++;
        }
        for (int i = 0; i < lineCount; i++) {
            View rightProductView = null;
            // No view is recycled here, because each cell must be a separate child of the grid.
            View leftProductView= adapter.getView(i * 2, null, null);
            // Each cell is half the screen wide, so a 1080 px screen gives 540 px. The cell is
            // measured at exactly that width with unbounded height to get its natural height.
            int childWith = screenW / 2;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(childWith, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            leftProductView.measure(widthSpec, heightSpec);
            int childHeight = leftProductView.getMeasuredHeight();

            if (i * 2 + 1 < adapter.getCount()) {
                rightProductView = adapter.getView(i * 2 + 1, null, null);
                rightProductView.measure(widthSpec, heightSpec);
                // The taller of the two cells sets childHeight, so both cells in a row line up.
                if (rightProductView.getMeasuredHeight() > childHeight) {
                    childHeight = rightProductView.getMeasuredHeight();
                }
            }
            GridLayout.LayoutParams lp0 = new GridLayout.LayoutParams();
            lp0.width = childWith;
            lp0.height = childHeight;
            // The left cell gets 2 px of right and bottom padding and the right cell only bottom
            // padding, which leaves 2 px gaps between and below cells.
            leftProductView.setPadding(0 ,0,2,2);
            holder.glProduct.addView(leftProductView, lp0);

            if (rightProductView != null) {
                GridLayout.LayoutParams lp1 = new GridLayout.LayoutParams();
                lp1.width = childWith;
                lp1.height = childHeight;
                rightProductView.setPadding(0 ,0,0,2);
                holder.glProduct.addView(rightProductView, lp1);
            }
        }
        return convertView;
    }

    public interface ProductEvent {
        void onItemClick(ProducePayItem item);
    }


    static class Holder extends BaseHolder {

        @BindView(R.id.tv_product_group_title)
        TextView tvProductGroupTitle;
        @BindView(R.id.gl_product)
        GridLayout glProduct;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
