/*
 * Reuses TransactionAdapter's binding for each cell, then restyles the cell with the block
 * background and a fixed width of about a quarter of the screen.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.main.fragment1.adapter.TransactionAdapter;
import com.dalberix.dxw.main.fragment1.bean.TransactionBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class BlockTransactionAdapter extends TransactionAdapter {

    public BlockTransactionAdapter(Context context, List<TransactionBean> list, BaseRVAdapter.BaseOnItemClickListener<TransactionBean> listener) {
        super(context, list, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolderTransaction holder, int position, TransactionBean bean) {
        super.onBindViewHolder(holder, position, bean);
        holder.vgParent.setBackgroundResource(R.drawable.bg_trasaction_block);

        // Example: a 1080 px screen with activity_space_15 at 45 px gives (1080 − 180 − 32) / 4 =
        // 217 px. Super runs first so these settings override its own, and the cast needs the
        // cell's parent to be a LinearLayout.
        int w = (ScreenUtils.getScreenW(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.activity_space_15) * 4 - 32) / 4;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.vgParent.getLayoutParams();
        layoutParams.width = w;
        layoutParams.leftMargin = ScreenUtils.dip2px(mContext, 4);
        layoutParams.rightMargin = ScreenUtils.dip2px(mContext, 4);
        holder.vgParent.setLayoutParams(layoutParams);
    }
}
