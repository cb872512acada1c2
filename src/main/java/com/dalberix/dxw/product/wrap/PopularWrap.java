/*
 * Inflates a popular-products card and fills it from a PopularData. The title is converted from
 * HTML to text. The details label and every list item open the block's param through
 * ActivitySwitchCenter. Type 1 renders the stocks with DragonStockAdapter, aligning the first cell
 * left, the last right and the rest to the centre. Any other type uses TradeDemonsAdapter, wrapped
 * in BaseRvToLvConvertAdapter, and zeroes llList's side margins. Both branches give each child
 * weight 1 in the horizontal ListLinearLayout so items share the row. Construct the wrap, call
 * setData, and attach getView() to a container.
 */
package com.dalberix.dxw.product.wrap;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.ui.adapter.BaseRvToLvConvertAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.main.fragment1.adapter.DragonStockAdapter;
import com.dalberix.dxw.main.fragment1.adapter.TradeDemonsAdapter;
import com.dalberix.dxw.main.fragment1.bean.ProductStockBean;
import com.dalberix.dxw.product.bean.PopularData;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class PopularWrap {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.ll_list)
    ListLinearLayout llList;

    /**
     * Root of layout_product_popular, inflated without a parent; the caller must add it to a
     * container.
     */
    protected View mView;

    protected LayoutInflater mInflater;
    protected Context mContext;

    public PopularWrap(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Inflating with a null root means the layout root's own layout_* attributes are not
        // applied until the caller attaches the view with its own params.
        mView = mInflater.inflate(R.layout.layout_product_popular, null);
        // Binding must follow inflation because it resolves tvTitle, tvView and llList from mView,
        // and the next line already dereferences llList.
        ButterKnife.bind(this, mView);
        llList.setOrientation(ListLinearLayout.HORIZONTAL);
    }

    public View getView() {
        return mView;
    }

    /**
     * Expects non-null data; data.param is read when a click happens, not when this method runs.
     * Each call replaces the details click listener and hands llList a new adapter.
     */
    public void setData(PopularData data) {
        tvTitle.setText(SpanUtils.htmlToText(data.title));
        tvView.setText(data.view);
        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.param);
            }
        });
        // Only the value 1 selects DragonStockAdapter; 0 and every other value fall to
        // TradeDemonsAdapter.
        if(data.type == 1) {
            BaseNewHolderAdapter<List<ProductStockBean>, DragonStockAdapter.Holder> adapter = new DragonStockAdapter(mContext, data.list) {
                @Override
                protected void onBindHolderData(Holder holder, int position) {
                    super.onBindHolderData(holder, position);
                    // 首项靠左，末项靠右，其余居中
                    int r = Gravity.CENTER;
                    if(position == 0) {
                        r = Gravity.LEFT;
                    } else if(position == getCount() - 1) {
                        r = Gravity.RIGHT;
                    }
                    holder.vgParent.setGravity(r);
                }
            };
            // Item clicks ignore the position and open the block-level param, the same target as
            // the details label.
            adapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<ProductStockBean>, DragonStockAdapter.Holder>() {
                @Override
                public void onItemClick(DragonStockAdapter.Holder holder, List<ProductStockBean> list, int position) {
                    ActivitySwitchCenter.switchByParam(data.param);
                }
            });
            llList.setmEventListener(new ListLinearLayout.Event() {
                @Override
                public void onAddView(View child, LinearLayout.LayoutParams params, int position) {
                    // A weight of 1 on every child makes the horizontal row split its spare width
                    // evenly among the items.
                    params.weight = 1;
                }
            });
            llList.setAdapter(adapter);
        } else {
            // Margins are cleared only in this branch and only when the params support margins; a
            // later call with type 1 leaves them at 0.
            if(llList.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams pl = (ViewGroup.MarginLayoutParams) llList.getLayoutParams();
                pl.leftMargin = 0;
                pl.rightMargin = 0;
            }
            BaseRVAdapter<TradeDemonsAdapter.ViewHolderTradeDemons, ProductStockBean> adapter = new TradeDemonsAdapter(mContext, data.list, null) {
                @Override
                public void onBindViewHolder(ViewHolderTradeDemons holder, int position, ProductStockBean bean) {
                    super.onBindViewHolder(holder, position, bean);
                    // Applied after super so the 14dp name size overrides whatever size the base
                    // bind sets.
                    holder.tv_demon_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
            };
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<ProductStockBean>() {
                @Override
                public void onItemClick(View view, int position, ProductStockBean bean) {
                    ActivitySwitchCenter.switchByParam(data.param);
                }
            });
            llList.setmEventListener(new ListLinearLayout.Event() {
                @Override
                public void onAddView(View child, LinearLayout.LayoutParams params, int position) {
                    params.weight = 1;
                }
            });
            // llList receives this wrapper rather than the BaseRVAdapter itself; the item click
            // listener set above travels with the wrapped adapter.
            BaseRvToLvConvertAdapter gridAdapter = new BaseRvToLvConvertAdapter(adapter, 1);
            llList.setAdapter(gridAdapter);
        }

    }
}
