/*
 * Shows a small two-entry dropdown next to a view. A tap on the first entry goes to one listener
 * and a tap on any other entry goes to a second one. showMenu builds the ListPopupWindow lazily on
 * its first call and keeps it in a field. On every call it then builds a fresh label list and
 * adapter, hooks the item click, and shows the window. PopupItemAdapter makes one centered
 * TextView per label, and PopupItemHolder pads each row by its position so the first and last rows
 * get the wider gap at the outer edge.
 */
package com.dalberix.dxw.stock.detail;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

class StockPopupMenu {
    /**
     * Used for resources, dp conversion and creating the window, and held for the life of the
     * menu.
     */
    private Context context;
    /**
     * Null until the first showMenu call, then reused by every later call.
     */
    private ListPopupWindow popupWindow;

    public StockPopupMenu(Context context) {
        this.context = context;
    }

    /**
     * Both listeners must be non-null, and the chosen one is called with a null view, so neither
     * may rely on its argument.
     */
    public void showMenu(View anchorView, final View.OnClickListener editListener, final View.OnClickListener deleteListener) {
        // The 115 dp width, background, centered gravity and anchor are set only here on the first
        // call. Later calls reuse the same window, still anchored to the view passed first.
        if (popupWindow == null) {
            int width = ScreenUtils.dip2px(context, 115);
            popupWindow = new ListPopupWindow(context);
            popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pop_menu_1));
            popupWindow.setDropDownGravity(Gravity.CENTER);
            popupWindow.setWidth(width);
            popupWindow.setHeight( ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnchorView(anchorView);
        }

        List<String> list = new ArrayList<>();
        list.add("编辑分组");
        list.add("删除自选");

        PopupItemAdapter adapter = new PopupItemAdapter(context, list);
        // The window is dismissed before either listener runs. Position 0 maps to editListener and
        // every other position, here only 1, maps to deleteListener.
        adapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<String>, PopupItemHolder>() {
            @Override
            public void onItemClick(PopupItemHolder holder, List<String> sampleItems, int position) {
                popupWindow.dismiss();
                if (position == 0) {
                    editListener.onClick(null);
                } else {
                    deleteListener.onClick(null);
                }
            }
        });

        // The adapter is replaced on every show, so the click handler always uses the listeners
        // passed to this call.
        popupWindow.setAdapter(adapter);
        popupWindow.show();
    }

    class PopupItemAdapter extends BaseNewHolderAdapter<List<String>, PopupItemHolder> {

        public PopupItemAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        protected void onBindHolderData(PopupItemHolder itemHolder, int position) {
            // Passes the item count along with the position so the holder can tell whether it is
            // the last row.
            itemHolder.setData(mData.get(position), position, getCount());
        }

        @Override
        protected PopupItemHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code at 14 dp and centered, with no layout
            // inflated.
            TextView itemView = new TextView(mContext);
            itemView.setTextColor(ResUtils.getColorResource(R.color.color_333333));
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            itemView.setGravity(Gravity.CENTER);
            return new PopupItemHolder(itemView);
        }

        @Override
        protected int getItemCount(List<String> stringList) {
            return stringList.size();
        }
    }

    class PopupItemHolder extends ButterCommonHolder<String> {
        /**
         * The same object as the item view, kept typed as TextView for setText.
         */
        private TextView label;

        public PopupItemHolder(TextView itemView) {
            super(itemView);
            label = itemView;
        }

        @Override
        protected void fillData() {
            super.fillData();
            label.setText(mBean);
            // With two rows, row 0 gets 19 dp top and 10 dp bottom, and row 1, being last, gets 10
            // dp top and 19 dp bottom. A middle row in a longer list gets 10 dp and 10 dp. A
            // single row keeps 19 dp and 10 dp because position 0 skips the branch.
            int paddingTop, paddingBottom, tempPaddingTop;
            paddingTop = ScreenUtils.dip2px(mContext, 19);
            paddingBottom = ScreenUtils.dip2px(mContext, 10);
            if (mPosition != 0) {
                if (isLastPosition()) {
                    // last item: swap top and bottom padding
                    tempPaddingTop = paddingBottom;
                    paddingBottom = paddingTop;
                    paddingTop = tempPaddingTop;
                } else {
                    paddingTop = paddingBottom;
                }
            }
            label.setPadding(0, paddingTop, 0, paddingBottom);
        }
    }
}
