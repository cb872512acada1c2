/*
 * Shows the first of a list of market watch items as one inline row inside container, and, when
 * there are several, a full-width drop-down ListPopupWindow anchored to anchorView that lists them
 * all. setData stores the list in items, builds the inline row once and rebinds it on later calls,
 * and refreshes the popup if it is open. Both adapters read the shared items field at bind and
 * click time, so they follow the latest setData. A tap opens the JHJJ dialog for items where
 * isJhjj is true, or otherwise navigates by chart_param. onBack lets the host close the popup
 * before handling back itself.
 */
package com.dalberix.dxw.main.fragment3.view.wrapper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListPopupWindow;

import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.startmarket.markettreasure.adapter.StareItemSmallAdapter;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureItem;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ZixianStareWrap {

    private BaseActivity activity;
    private ViewGroup container;
    private View anchorView;

    private ListPopupWindow popupWindow;
    private View headerView;

    /**
     * Shared by setData, both click handlers and both adapters; replaced on each setData call that
     * gets past the first guard.
     */
    private List<MarketTreasureItem> items;

    public ZixianStareWrap(BaseActivity activity, ViewGroup container, View anchorView) {
        this.activity = activity;
        this.container = container;
        this.anchorView = anchorView;
        ButterKnife.bind(this, container);
    }

    /**
     * Hides both the inline row's container and the anchor, so nothing is left on screen when
     * there is no data.
     */
    private void hideAll() {
        container.setVisibility(View.GONE);
        anchorView.setVisibility(View.GONE);
    }

    private void showPopup() {

        // The popup is created only once and then reused for every later show.
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(activity);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.white_bg));
        }

        // ListPopupWindow has no list view until its first show(), so the adapter and click
        // listener are installed only then; later calls reuse that adapter and refresh it with the
        // current items.
        if (popupWindow.getListView() == null) {
            PopupItemAdapter adapter = new PopupItemAdapter(activity, items);
            adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<MarketTreasureItem>() {
                @Override
                public void onItemClick(View view, int position, MarketTreasureItem marketTreasureItem) {

                    if (marketTreasureItem != null && marketTreasureItem.isJhjj()) {
                        DialogUtils.showJhjjDialog(activity, marketTreasureItem.day, marketTreasureItem.code);
                        return;
                    }

                    ActivitySwitchCenter.switchByParam(marketTreasureItem.chart_param);
                }
            });
            popupWindow.setAdapter(adapter);
        } else {
            PopupItemAdapter adapter = (PopupItemAdapter) popupWindow.getListView().getAdapter();
            adapter.refreshListData(items);
        }

        // Divider height and scroll bar are set after show() because the list view they act on
        // only exists after it.
        popupWindow.setAnchorView(anchorView);

        popupWindow.show();
        popupWindow.getListView().setDividerHeight(0);
        popupWindow.getListView().setVerticalScrollBarEnabled(false);
    }

    /**
     * 展示自选盯盘的行数据
     * @param list
     */
    public void setData(List<MarketTreasureItem> list, boolean edited) {
        // 未编辑且没有数据时保持当前显示
        if (!edited && list == null) {
            return;
        }

        // setData(null, false) keeps what is shown, while setData(null, true) reaches here, stores
        // null and hides everything.
        items = list;

        if (items == null || items.size() == 0) {
            hideAll();
            return;
        }


        // 显示第一项
        List<MarketTreasureItem> showList = new ArrayList<>();
        // Only the first item goes into the inline adapter; the rest are shown only through the
        // popup.
        showList.add(items.get(0));
        BaseHolderAdapter adapter = new InlineItemAdapter(activity, showList);
        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<MarketTreasureItem>() {
            @Override
            public void onItemClick(View view, int position, MarketTreasureItem item) {
                // With one item the tap acts on it directly; with two or more it opens the popup.
                if (items.size() == 1) {
                    if (item != null && item.isJhjj()) {
                        DialogUtils.showJhjjDialog(activity, item.day, item.code);
                    } else {
                        ActivitySwitchCenter.switchByParam(item.chart_param);
                    }
                } else {
                    showPopup();
                }
            }
        });

        // 不需要每次都创建view，浪费资源
        if (headerView == null) {
            // The row view is built once and added to the container; later calls pass it back as
            // convertView so the new adapter rebinds into the same view.
            headerView = adapter.getView(0, null, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(headerView, params);
        } else {
            adapter.getView(0, headerView, null);
        }

        showAll();

        // popup listview 已经显示了
        // 设置新数据
        if (popupWindow != null && popupWindow.isShowing()  && !activity.isFinishing()) {
            PopupItemAdapter popupItemAdapter = (PopupItemAdapter) popupWindow.getListView().getAdapter();
            popupItemAdapter.refreshListData(items);
        }
    }

    private void showAll() {
        container.setVisibility(View.VISIBLE);
        anchorView.setVisibility(View.VISIBLE);
    }

    /**
     * Fits the inline row to a single line: side margins on the content text are set to zero, the
     * text is cut to one line with an ellipsis, and the down arrow is shown only when there is
     * more than one item.
     */
    private class InlineItemAdapter extends StareItemSmallAdapter {

        public InlineItemAdapter(Context context, List<MarketTreasureItem> datas) {
            super(context, datas);
        }

        @Override
        public View bindConvertView(int position, View convertView, MarketTreasureItem data, Holder holder) {
            View view = super.bindConvertView(position, convertView, data, holder);

            if (holder.tvContent.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)holder.tvContent.getLayoutParams();
                params.setMargins(0, params.topMargin, 0, params.bottomMargin);
            }

            holder.tvContent.setMaxLines(1);
            holder.tvContent.setEllipsize(TextUtils.TruncateAt.END);

            // Reads the shared items field, so the arrow follows the current list size at bind
            // time.
            holder.ivArrow.setVisibility(items.size()==1?View.GONE:View.VISIBLE);
            holder.ivArrow.setImageResource(R.drawable.ic_arrow_down_gray);
            holder.ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopup();
                }
            });

            return view;
        }

    }

    /**
     * Shows every item in the popup with the full text, an up arrow on the first row that closes
     * the popup, and 7dp left and 5dp top margins on each row.
     */
    private class PopupItemAdapter extends StareItemSmallAdapter {


        public PopupItemAdapter(Context context, List<MarketTreasureItem> datas) {
            super(context, datas);
        }

        @Override
        public View bindConvertView(int position, View convertView, MarketTreasureItem data, Holder holder) {
            View view = super.bindConvertView(position, convertView, data, holder);

            int verticalPadding = ScreenUtils.dip2px(activity, 5);
            int horizontalPadding = ScreenUtils.dip2px(activity, 7);
            int bottomMargin = 0;

            holder.ivArrow.setImageResource(R.drawable.ic_arrow_up_gray);
            if (position == 0) {
                holder.ivArrow.setVisibility(View.VISIBLE);
                holder.ivArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the arrow's space, so the text lines up with
                // the first row.
                holder.ivArrow.setVisibility(View.INVISIBLE);
            }

            // 最后一项底部留5dp
            if (position == getCount() - 1) {
                // Only the last row gets a 5dp bottom margin; every other row gets 0, e.g. with 3
                // rows only position 2 gets it.
                bottomMargin = verticalPadding;
            }
            // 设置外边距
            if (holder.vgParent.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)holder.vgParent.getLayoutParams();

                // Margins are set on every bind because rows are reused. bottomMargin starts at 0,
                // so a reused last row loses its extra bottom margin.
                margins.setMargins(horizontalPadding, verticalPadding, 0, bottomMargin);
            }
            // 全展示
            holder.tvContent.setMaxLines(100);

            return view;
        }
    }

    /**
     * Returns true when it closed an open popup and so handled back, and false when the host
     * should handle it.
     */
    public boolean onBack() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }

        return false;
    }

}
