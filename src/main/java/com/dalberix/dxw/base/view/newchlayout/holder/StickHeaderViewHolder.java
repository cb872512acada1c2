/*
 * The header row of the stock table (NewCHLayout and the lists built on NewCHLayoutAdapter): the
 * first column's title on the left, and the other columns' titles in a horizontal scroll view that
 * moves with the rows' right parts. Column widths follow the column weights the same way the rows
 * do. A sortable column shows its order after the title and, when tapped, reports the new order
 * through NewCHChangeListener.onFilterClick with "orderKey", "orderValue" ("asc" or "desc") and
 * "position"; a column with filters offers them in a menu and reports the chosen one the same way
 * under the column's filter key. Tapping the first title opens the page's column settings through
 * HeaderFilterClick when the page has a page_id.
 *
 * An empty container (a header kept outside the list) is filled with the standard header row,
 * adapter_new_ch_layout_item_header; a header view without the title cells gets them from
 * layout_new_ch_header_cells.
 */
package com.dalberix.dxw.base.view.newchlayout.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.stock.bean.ConfigBean;
import com.dalberix.dxw.stock.bean.FilterBean;
import com.dalberix.dxw.stock.bean.HeadInfoBean;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickHeaderViewHolder extends BaseHolder {

    private static final int COLOR_TITLE = Color.parseColor("#949daa");
    private static final int COLOR_ACTIVE = Color.parseColor("#2371e9");

    @BindView(R.id.header_right_row_scrollView)
    public ObservableScrollView observableScrollView;
    @BindView(R.id.header_left_container)
    @Nullable
    public ViewGroup leftContainer;
    @BindView(R.id.header_left_title)
    @Nullable
    public TextView leftTitle;
    @BindView(R.id.header_right_container)
    @Nullable
    public LinearLayout rightContainer;

    /**
     * Set by each renderHeader; subclasses with an edit button call it.
     */
    protected View.OnClickListener optionalEditListener;

    protected Context mContext;

    public StickHeaderViewHolder(View view) {
        super(prepare(view));
        mContext = view.getContext();
        ButterKnife.bind(this, view);
    }

    private static View prepare(View view) {
        if (!(view instanceof ViewGroup) || view.findViewById(R.id.header_right_row_scrollView) != null) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // An empty container (a header kept outside the list) gets the standard header row.
        if (group.getChildCount() == 0) {
            inflater.inflate(R.layout.adapter_new_ch_layout_item_header, group, true);
        }
        // A header layout without the title cells gets them.
        if (group.findViewById(R.id.header_right_row_scrollView) == null) {
            inflater.inflate(R.layout.layout_new_ch_header_cells, group, true);
        }
        return view;
    }

    /**
     * The container of the column titles: the given one, else the scroll view's row (made when
     * missing).
     */
    private LinearLayout getRightContainer() {
        if (rightContainer != null) {
            return rightContainer;
        }
        if (observableScrollView.getChildCount() > 0 && observableScrollView.getChildAt(0) instanceof LinearLayout) {
            rightContainer = (LinearLayout) observableScrollView.getChildAt(0);
        } else {
            rightContainer = new LinearLayout(mContext);
            rightContainer.setOrientation(LinearLayout.HORIZONTAL);
            observableScrollView.removeAllViews();
            observableScrollView.addView(rightContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return rightContainer;
    }

    private static float parseWeight(List<String> columnWeights, int column, float fallback) {
        if (columnWeights == null || column >= columnWeights.size()) {
            return fallback;
        }
        try {
            return Float.valueOf(columnWeights.get(column));
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    /**
     * @param headInfo             the column titles, the first for the left column
     * @param columnWeights        each column's width as a multiple of the base column width
     * @param bgConfigs            each column's background
     * @param useSort              "0" turns column sorting off
     * @param changeListener       told of a new sort order or filter
     * @param optionalEditListener kept for subclasses' edit buttons
     * @param headerFilterClick    told of a tap on the first title, with the page_id
     * @param offView              gives the horizontal offset the rows are at
     * @param scrollListener       told when the titles are scrolled sideways
     */
    public void renderHeader(List<HeadInfoBean> headInfo, List<String> columnWeights, List<ConfigBean> bgConfigs,
                             String useSort, final NewCHChangeListener changeListener,
                             View.OnClickListener optionalEditListener, final HeaderFilterClick headerFilterClick,
                             OffView offView, ObservableScrollView.ScrollViewListener scrollListener) {
        this.optionalEditListener = optionalEditListener;
        observableScrollView.setScrollViewListener(null);

        int baseWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.width_scroll_column_new_ch_layout);
        int columnCount = headInfo == null ? 0 : headInfo.size();
        if (columnWeights != null) {
            columnCount = Math.min(columnCount, columnWeights.size());
        }

        // 左侧标题
        if (headInfo != null && headInfo.size() > 0) {
            final HeadInfoBean first = headInfo.get(0);
            if (leftContainer != null && leftContainer.getLayoutParams() != null) {
                leftContainer.getLayoutParams().width = (int) (baseWidth * parseWeight(columnWeights, 0, 1f));
                leftContainer.setLayoutParams(leftContainer.getLayoutParams());
            }
            if (leftTitle != null) {
                boolean hasSetting = !TextUtils.isEmpty(first.page_id) && headerFilterClick != null;
                leftTitle.setText(first.text == null ? "" : (hasSetting ? first.text + " ⚙" : first.text));
                leftTitle.setOnClickListener(hasSetting ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headerFilterClick.headerFilterClick(first.page_id);
                    }
                } : null);
                leftTitle.setClickable(hasSetting);
            }
            HolderUtils.setViewBgColor(bgConfigs, 0, leftContainer != null ? leftContainer : leftTitle);
        } else if (leftTitle != null) {
            leftTitle.setText("");
        }

        // 右侧可滚动标题
        LinearLayout container = getRightContainer();
        container.removeAllViews();
        boolean sortEnabled = !"0".equals(useSort);
        for (int i = 1; i < columnCount; i++) {
            final int column = i;
            final HeadInfoBean head = headInfo.get(i);
            TextView cell = new TextView(mContext);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            cell.setMaxLines(2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) (baseWidth * parseWeight(columnWeights, i, 0f)), ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(cell, params);
            HolderUtils.setViewBgColor(bgConfigs, i, cell);

            String title = head.text == null ? "" : head.text;
            boolean active = false;
            if (head.filter != null && !head.filter.isEmpty()) {
                title = title + " ▾";
                active = "filter".equals(head.status);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFilterMenu(v, head, column, changeListener);
                    }
                });
            } else if (sortEnabled && "1".equals(head.sort)) {
                if ("1".equals(head.sort_val)) {
                    title = title + " ↓";
                    active = true;
                } else if ("2".equals(head.sort_val)) {
                    title = title + " ↑";
                    active = true;
                } else {
                    title = title + " ⇅";
                }
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSortClick(head, column, changeListener);
                    }
                });
            }
            cell.setText(title);
            cell.setTextColor(active ? COLOR_ACTIVE : COLOR_TITLE);
        }

        // 与行的水平滚动位置一致
        if (offView != null && observableScrollView.getScrollX() != offView.getOffSetX()) {
            observableScrollView.setScrollX(offView.getOffSetX());
        }
        observableScrollView.setScrollViewListener(scrollListener);
    }

    /**
     * A column sorted descending ("1") asks for ascending, one sorted ascending ("2") for
     * descending, and an unsorted one for descending.
     */
    private void onSortClick(HeadInfoBean head, int column, NewCHChangeListener changeListener) {
        if (changeListener == null) {
            return;
        }
        String orderValue = "1".equals(head.sort_val) ? "asc" : "desc";
        Map<String, String> params = new HashMap<>();
        params.put("orderKey", head.sort_key == null ? "" : head.sort_key);
        params.put("orderValue", orderValue);
        params.put("position", String.valueOf(column));
        changeListener.onFilterClick(head.sort_key, params);
    }

    private void showFilterMenu(View anchor, final HeadInfoBean head, final int column,
                                final NewCHChangeListener changeListener) {
        PopupMenu menu = new PopupMenu(mContext, anchor);
        for (int i = 0; i < head.filter.size(); i++) {
            FilterBean filter = head.filter.get(i);
            menu.getMenu().add(Menu.NONE, i, i, filter == null ? "" : filter.name);
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                FilterBean filter = head.filter.get(item.getItemId());
                if (changeListener != null && filter != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put(head.filter_key == null ? "" : head.filter_key, filter.key);
                    params.put("position", String.valueOf(column));
                    changeListener.onFilterClick(head.filter_key, params);
                }
                return true;
            }
        });
        menu.show();
    }
}
