/*
 * List adapter that adds block rows to the editable stock table. blockMap, taken from the bean at
 * construction and in refreshData, maps a row position minus one to a BlockStockItem.
 * getItemViewType marks those rows TYPE_BLOCK, and getView draws them from the block item layout
 * while handing every other row to the superclass. In edit mode each block row shows a checkbox
 * whose state lives in selectedBlocks under the same key, and refreshData empties that set.
 */
package com.dalberix.dxw.base.view.newchlayout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.stock.bean.BlockStockItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 添加板块功能
 */
public class BlockNewCHEidtLayoutAdapter extends NewCHEidtLayoutAdapter {

    /**
     * Keys are list position minus one; a null or empty map means no row is a block row.
     */
    private HashMap<Integer, BlockStockItem> blockMap;
    /**
     * Selected block rows in edit mode, keyed like blockMap.
     */
    private final HashSet<Integer> selectedBlocks = new HashSet<>();
    public static final int TYPE_BLOCK = 2;

    public BlockNewCHEidtLayoutAdapter(Context context, StockListChLayoutBean bean, ObservableScrollView.ScrollViewListener scrollViewListener, OffView offView) {
        super(context, bean, scrollViewListener, offView);
        blockMap = bean.blockMap;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Type 1 from the superclass wins over a block entry at the same position.
        if (type == 1) {
            return type;
        }
        // 板块
        if (blockMap != null && blockMap.size() > 0) {
            // The lookup is shifted by one: position 3 is a block row when blockMap has key 2, and
            // position 0 looks up key -1.
            if (blockMap.get(position - 1) != null) {
                return TYPE_BLOCK;
            }
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Adapter view types must lie in 0 to count - 1, so 3 is needed to cover TYPE_BLOCK (2).
        return 3;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LogUtils.i("BlockNewCHEidtLayoutAdapter", "get view position:" + i);

        int itemViewType = getItemViewType(i);
        if (itemViewType == TYPE_BLOCK) {
            LogUtils.i("BlockNewCHEidtLayoutAdapter", "block type");
            // This uses the same shifted key as getItemViewType. Recycling by view type means a
            // reused view here came from the block layout and carries a BlockHolder tag.
            BlockStockItem item = blockMap.get(i - 1);
            BlockHolder blockHolder;
            if (view == null) {
                view = View.inflate(mContext, R.layout.adapter_new_ch_block_layout_item, null);
                blockHolder = new BlockHolder(view);
                view.setTag(blockHolder);
            } else {
                blockHolder = (BlockHolder) view.getTag();
            }

            if (mModeEdit) {
                blockHolder.vgStockSelect.setVisibility(View.VISIBLE);
                // Checked state is restored from selectedBlocks on every bind because a recycled
                // view may have shown another row.
                blockHolder.cbStockSelect.setChecked(selectedBlocks.contains(i - 1));
                if (item.is_zx == 1) {
                    blockHolder.cbStockSelect.setButtonDrawable(R.drawable.optional_select_box3);
                    // A no-op listener replaces any toggling listener left on a recycled view, so
                    // these rows cannot change selection from here.
                    blockHolder.vgStockSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    blockHolder.cbStockSelect.setButtonDrawable(R.drawable.sel_search_photo);
                    blockHolder.vgStockSelect.setClickable(true);
                    blockHolder.vgStockSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the checkbox and records the new state in selectedBlocks under
                            // key i - 1, so the selection survives recycling.
                            boolean checked = !blockHolder.cbStockSelect.isChecked();
                            if (checked) {
                                selectedBlocks.add(i - 1);
                            } else {
                                selectedBlocks.remove(i - 1);
                            }
                            blockHolder.cbStockSelect.setChecked(checked);
                        }
                    });
                }
            } else {
                blockHolder.vgStockSelect.setVisibility(View.GONE);
            }

            blockHolder.tvBlockName.setText(item.bankuai);
            blockHolder.tvBlockPercent.setText(item.percent);
            blockHolder.tvBlockTime.setText(item.time);
            // percent is written back as empty once it has been displayed, so startsWith never
            // sees null. For example, "+1.2%" gets the red background, "-0.5%" the green one, and
            // empty text the gray one.
            item.percent = item.percent == null ? "" : item.percent;
            if (item.percent.startsWith("+")) {
                blockHolder.tvBlockPercent.setBackgroundResource(R.drawable.bg_retangcle_corner_5_red);
            } else if (item.percent.startsWith("-")) {
                blockHolder.tvBlockPercent.setBackgroundResource(R.drawable.bg_retangcle_corner_5_green);
            } else {
                blockHolder.tvBlockPercent.setBackgroundResource(R.drawable.bg_retangcle_corner_5_gray);
            }

            blockHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ItemClickListener != null) {
                        // Reports the block key (position minus one) with a null first argument.
                        ItemClickListener.onItemClick(null, i - 1);
                    }
                }
            });

            return view;
        } else {
            LogUtils.i("BlockNewCHEidtLayoutAdapter", "stock type");
            return super.getView(i, view, viewGroup);

        }
    }

    @Override
    public void refreshData(StockListChLayoutBean bean) {
        // The map and selection are replaced before delegating. Selection keys refer to positions
        // in the old data, and any redraw the superclass starts should see the new map.
        blockMap = bean.blockMap;
        selectedBlocks.clear();
        super.refreshData(bean);
    }

    /**
     * Stored as the view's tag. ButterKnife fills the annotated fields, and itemView keeps the
     * whole row so a click listener can be attached to it.
     */
    public static class BlockHolder {
        @BindView(R.id.vg_stock_select)
        ViewGroup vgStockSelect;
        @BindView(R.id.cb_stock_select)
        CheckBox cbStockSelect;
        @BindView(R.id.tv_block_name)
        TextView tvBlockName;
        @BindView(R.id.tv_block_percent)
        TextView tvBlockPercent;
        @BindView(R.id.tv_block_time)
        TextView tvBlockTime;
        View itemView;

        public BlockHolder(View view) {
            itemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
