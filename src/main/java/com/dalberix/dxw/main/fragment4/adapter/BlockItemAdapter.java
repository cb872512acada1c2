/*
 * Shows groups of blocks in a ListView. Each row is either a single "check more" button or a row
 * of columns equal-width cells built from the group's subList. Alongside the rows, buildStockList
 * flattens every cell's parameter map into stockList in display order, so tapping a cell opens
 * stock detail over the whole list at index row * columns + column. In collapsed mode the row at
 * CheckMorePosition is the button row, so it is left out of the flat list, and openStockDetail
 * shifts later positions back by one to match. refreshListview replaces the rows and rebuilds
 * stockList before notifying the list view.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.interfaces.iCallBack;
import com.dalberix.dxw.main.fragment4.bean.BlockListComplexInfo;
import com.dalberix.dxw.main.fragment4.bean.BlockListItemInfo;
import com.dalberix.dxw.main.fragment4.bean.EvalTagBean;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockItemAdapter extends BaseAdapter {

    /**
     * The caller's own list object; refreshListview clears and refills this same object rather
     * than replacing it, so the caller's list changes too.
     */
    private List<BlockListComplexInfo> blockInfos;
    private Context context;

    // 一行显示几列
    private int columns;

    /**
     * Decides whether the row at CheckMorePosition is treated as the button row when stockList is
     * built and indexed, and picks the button text.
     */
    private boolean expanded;

    /**
     * Receives doSome() when the check-more button is pressed; the adapter never changes expanded
     * itself, which changes only through refreshListview.
     */
    private iCallBack callback;

    // 个股详情需要的列表
    private ArrayList<StockBase> stockList;


    /**
     * stockList is built right away, so the list must already hold the rows to be indexed; a null
     * list leaves stockList null and getCount at 0.
     */
    public BlockItemAdapter(Context context, List<BlockListComplexInfo> blockInfos, int columns, iCallBack callback, boolean expanded) {
        this.context = context;
        this.blockInfos = blockInfos;
        this.columns = columns;
        this.callback = callback;
        this.expanded = expanded;

        buildStockList();
    }

    /**
     * Adds one entry per cell, row by row, so entry order matches the index computed in
     * openStockDetail.
     */
    private void buildStockList() {
        if (blockInfos == null) {
            stockList = null;
            return;
        }
        int len = blockInfos.size();
        stockList = new ArrayList<>();
        BlockListComplexInfo blockListComplexInfo;
        // When collapsed, row CheckMorePosition is the "check more" row and has no stocks, so it
        // is skipped; with fewer groups it is the last row. Every counted row needs a non-null
        // subList.
        if (!expanded) {
            // With 8 groups the first loop covers rows 0–3 and the second covers rows 5–7; with 3
            // groups min(4, 2) covers rows 0–1, and the second loop does nothing because it starts
            // at 5.
            for(int i = 0; i < Math.min(CheckMorePosition, len - 1); i++) {
                blockListComplexInfo = blockInfos.get(i);
                int subLen = blockListComplexInfo.subList.size();
                for (int j = 0; j < subLen; j++) {
                    stockList.add(toStockBase(blockListComplexInfo.subList.get(j).para));
                }
            }
            for (int i = CheckMorePosition + 1; i < len; i++) {
                blockListComplexInfo = blockInfos.get(i);
                int subLen = blockListComplexInfo.subList.size();
                for (int j = 0; j < subLen; j++) {
                    stockList.add(toStockBase(blockListComplexInfo.subList.get(j).para));
                }
            }
        } else {
            // No row is skipped by position here; a row whose subList is null adds nothing.
            for (int i = 0; i < len; i++) {
                blockListComplexInfo = blockInfos.get(i);
                if (blockListComplexInfo.subList != null) {
                    int subLen = blockListComplexInfo.subList.size();
                    for (int j = 0; j < subLen; j++) {
                        stockList.add(toStockBase(blockListComplexInfo.subList.get(j).para));
                    }
                }
            }
        }
    }

    /**
     * Takes the code from the "code" key and copies every entry of para into a new HashMap on the
     * StockBase; a null para throws NullPointerException.
     */
    private StockBase toStockBase(Map<String, String> para) {
        StockBase item = new StockBase();
        item.code = para.get("code");
        item.param = new HashMap<>();
        item.param.putAll(para);
        return item;
    }

    /**
     * Example with columns 3 in collapsed mode: position 6, column 1 gives itemClickPos 5 and
     * index 5 * 3 + 1 = 16, because rows 0–3 and row 5 fill indices 0–14. The result matches only
     * while every earlier counted row contributes exactly columns entries.
     */
    private void openStockDetail(int position, int column) {
        int itemClickPos = position;
        if (!expanded && position > CheckMorePosition) {
            itemClickPos--;
        }
        int pos = itemClickPos * columns + column;
        // An index outside the list only logs the list size and the index, so the tap opens
        // nothing instead of throwing.
        if (stockList != null && stockList.size() > 0 && pos >= 0 && pos < stockList.size()) {
            ActivitySwitchCenter.switchToStockDetail(context, stockList, pos);
        } else {
            LogUtils.e("BlockItemAdapter", String.format("list size:%d,position:%d", stockList == null ? 0 : stockList.size(), pos));
        }
    }

    @Override
    public int getCount() {
        return blockInfos == null ? 0 : blockInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static final int TYPE_CHECK_MORE = 0;
    public static final int TYPE_NORMAL = 1;

    // 查看更多的位置
    public static final int CheckMorePosition = 4;

    /**
     * Any row with non-empty checkmore text is a button row, whatever its position; the returned
     * values must stay below getViewTypeCount so that ListView recycles views by type.
     */
    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(blockInfos.get(position).checkmore)) {
            return TYPE_CHECK_MORE;
        }
        return TYPE_NORMAL;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BlockListComplexInfo info = blockInfos.get(position);
        int type = getItemViewType(position);
        View ret = convertView;
        switch(type) {
            case TYPE_CHECK_MORE: {
                CheckMoreHolder checkMoreHolder;
                // A recycled convertView of this type already carries its holder in its tag, so
                // views are found only once per inflation.
                if(convertView == null) {
                    ret = LayoutInflater.from(context). inflate(R.layout.adapter_block_checkmore, null);
                    checkMoreHolder = new CheckMoreHolder();
                    checkMoreHolder.checkMoreButton = ret.findViewById(R.id.btn_block_checkmore);
                    ret.setTag(checkMoreHolder);
                }else{
                    checkMoreHolder = (CheckMoreHolder) convertView.getTag();
                }

                // 查看更多
                checkMoreHolder.checkMoreButton.setText(expanded ? "点击收起" : "点击查看全部");
                // The listener is set again on each bind because the recycled button may last have
                // served another row; it fires the callback only when this row has checkmore text.
                checkMoreHolder.checkMoreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(info.checkmore) && callback != null) {
                            callback.doSome();
                        }
                    }
                });
                break;
            }
            case TYPE_NORMAL: {
                BlockRowHolder blockRowHolder;
                if (convertView == null) {
                    ret = LayoutInflater.from(context).inflate(R.layout.adapter_block_main, null);
                    blockRowHolder = new BlockRowHolder();
                    blockRowHolder.rowLayout = ret.findViewById(R.id.layout_adapter_main);
                    ret.setTag(blockRowHolder);
                } else {
                    blockRowHolder = (BlockRowHolder) convertView.getTag();
                }

                // 添加每个item
                blockRowHolder.rowLayout.removeAllViews();
                // Cells are rebuilt from scratch on every bind, and the holder keeps only the row
                // container; a null or empty subList leaves the row blank.
                if (info.subList != null && info.subList.size() > 0) {
                    if (info.subList.size() < columns) {//元素不足列数时用null占位
                        // The padding writes nulls into the bean's own subList, so after the first
                        // bind it holds at least columns entries; for example, 2 items with
                        // columns 3 get one null appended. Only the first columns entries are ever
                        // shown.
                        int diff = columns - info.subList.size();
                        for (int i = 0; i < diff; i++) {
                            info.subList.add(null);
                        }
                    }
                    // 板块
                    for (int i = 0; i < columns; i++) {
                        View ll_topic_block = LayoutInflater.from(context). inflate(R.layout.adapter_block_item, null);
                        // Width 0 with weight 1 splits the row evenly, and null entries still get
                        // an empty cell, so real cells keep the same width.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                        ll_topic_block.setLayoutParams(params);

                        if (info.subList.get(i) != null) {
                            final int column = i;
                            RelativeLayout layout_block_bg = (RelativeLayout) ll_topic_block.findViewById(R.id.layout_block_bg);
                            View line_block_right = ll_topic_block.findViewById(R.id.line_block_right);
                            View line_block_bottom = ll_topic_block.findViewById(R.id.line_block_bottom);
                            TextView tv_block_tag = (TextView) ll_topic_block.findViewById(R.id.tv_block_tag);
                            TextView txt_block_item_name = (TextView) ll_topic_block.findViewById(R.id.txt_block_item_name);
                            TextView txt_block_item_percent = (TextView) ll_topic_block.findViewById(R.id.txt_block_item_percent);
                            TextView txt_block_item_text = (TextView) ll_topic_block.findViewById(R.id.txt_block_item_text);
                            ImageView iv_tag = (ImageView) ll_topic_block.findViewById(R.id.iv_tag);

                            // Cells without a code get no click listener.
                            if (!TextUtils.isEmpty(MapUtils.getValueByKey(info.subList.get(i).para, "code"))) {
                                layout_block_bg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openStockDetail(position, column);
                                    }
                                });
                            }
                            txt_block_item_name.setText(info.subList.get(i).name);
                            txt_block_item_percent.setText(info.subList.get(i).percent);
                            txt_block_item_text.setText(info.subList.get(i).text);

                            try {
                                // A null color becomes the string "null", which parseColor
                                // rejects. A bad background color leaves its layout default
                                // without skipping the text colors.
                                layout_block_bg.setBackgroundColor(Color.parseColor(info.subList.get(i).bgcolor+""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // The three calls share one color string, so a failed parse on the
                                // first one skips the other two and all three keep their layout
                                // color.
                                txt_block_item_name.setTextColor(Color.parseColor(info.subList.get(i).color+""));
                                txt_block_item_percent.setTextColor(Color.parseColor(info.subList.get(i).color + ""));
                                txt_block_item_text.setTextColor(Color.parseColor(info.subList.get(i).color + ""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            final boolean isLastly = (i == columns - 1);
                            if (isLastly) {// 最后一列不显示右边线
                                line_block_right.setVisibility(View.GONE);
                            } else {
                                line_block_right.setVisibility(View.VISIBLE);
                            }

                            // The bottom divider is hidden for every cell of a group marked
                            // isBottom.
                            boolean isBottom = info.isBottom;
                            if (isBottom) {
                                line_block_bottom.setVisibility(View.GONE);
                            } else {
                                line_block_bottom.setVisibility(View.VISIBLE);
                            }

                            EvalTagBean evalTagBean = info.subList.get(i).eval_tag;
                            // The tag text shows only when it is non-empty; a color that fails to
                            // parse leaves it visible in its default color.
                            if (evalTagBean != null && !TextUtils.isEmpty(evalTagBean.text)) {
                                tv_block_tag.setVisibility(View.VISIBLE);
                                tv_block_tag.setText(evalTagBean.text);
                                try {
                                    tv_block_tag.setTextColor(Color.parseColor(evalTagBean.color));
                                }catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                tv_block_tag.setVisibility(View.GONE);
                            }

                            BlockListItemInfo blockListItemInfo = info.subList.get(i);
                            // tag is the image source passed to GlideImageUtils; an empty tag
                            // hides the image view.
                            if (TextUtils.isEmpty(blockListItemInfo.tag)) {
                                iv_tag.setVisibility(View.GONE);
                            } else {
                                iv_tag.setVisibility(View.VISIBLE);
                                GlideImageUtils.loadImage(context, blockListItemInfo.tag, iv_tag);
                            }

                        }
                        blockRowHolder.rowLayout.addView(ll_topic_block);
                    }
                }
                break;
            }
            default:
                break;
        }
        return ret;
    }
	
	/**
	 * Two types, matching TYPE_CHECK_MORE and TYPE_NORMAL.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}
    
    // 刷新数据
    public void refreshListview(List<BlockListComplexInfo> list, boolean expanded) {
        // Clears and refills the shared list in place.
        blockInfos.clear();
        blockInfos.addAll(list);

        // expanded must be set before buildStockList, which reads it, and both must run before
        // notifyDataSetChanged, so that redrawn rows and later taps use the new index.
        this.expanded = expanded;
        buildStockList();

        notifyDataSetChanged();
    }

    class CheckMoreHolder {
        Button checkMoreButton;
    }

    class BlockRowHolder {
        LinearLayout rowLayout;
    }
	
}
