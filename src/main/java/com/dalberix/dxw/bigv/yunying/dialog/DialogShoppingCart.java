package com.dalberix.dxw.bigv.yunying.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.bigv.yunying.adapter.ShopintCartItemAdapter;
import com.dalberix.dxw.bigv.yunying.bean.ShopItem;

import java.util.List;

/**
 * 购物车: the live room's products in a sheet at the bottom. The items' countdowns are kept by
 * ShoppingCartWrap, which asks this dialog to redraw them every second.
 */
public class DialogShoppingCart extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.lv_list)
    ListView lvList;

    private List<ShopItem> items;
    private ShopintCartItemAdapter adapter;

    /**
     * For the framework only; the list is then empty.
     */
    public DialogShoppingCart() {
    }

    public DialogShoppingCart(BaseActivity activity, List<ShopItem> items) {
        this.items = items;
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_shopping_cart, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams params) {
        super.initLayoutParam(params);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        adapter = new ShopintCartItemAdapter(getContext(), items);
        lvList.setAdapter(adapter);
        updateTitle();
    }

    /**
     * The new list is shown at once when the dialog is open, and when it is next opened
     * otherwise.
     */
    public void updateData(List<ShopItem> items) {
        this.items = items;
        if (adapter != null && isAdded()) {
            adapter.refreshListData(items);
            updateTitle();
        }
    }

    /**
     * Redraws the remaining times of the items.
     */
    public void updateLastTimeUI() {
        if (adapter != null) {
            adapter.updateLastTimeUI();
        }
    }

    private void updateTitle() {
        int count = items == null ? 0 : items.size();
        tvTitle.setText(getString(R.string.shopping_cart_title, count));
    }
}
