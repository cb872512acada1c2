/*
 * Renders a list of ranking groups in which each group's type field selects one of three card
 * holders. onCreateHolder maps the type to a holder, and onBindHolderData hands the holder the
 * adapter's Event listener and then the group. Each holder's fillData reads that group from mBean,
 * shows the title and rows of its list or lists, and falls back to an EmptyWrap block when a list
 * is empty. Taps on a card, a column or a row all report the group plus the ListData they belong
 * to; a single stock is never reported.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.stock.rank.bean.BangdanListData;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class BangdanGroupAdapter extends BaseNewHolderAdapter<List<BangdanListData.GroupData>, BangdanGroupAdapter.BaseHolder> {
    /**
     * These constants are the values of GroupData.type and are also used directly as view types. A
     * new type needs getViewTypeCount raised and a case in onCreateHolder.
     */
    public static final int TypeVericalList = 0;
    public static final int TypeLeftRightListBig = 1;
    public static final int TypeLeftRightListSmall = 2;
    public static final int TypeGridListRank = 3;
    public static final int TypeGridListCommon = 4;
    /**
     * Stays null until setmEventListener is called; while it is null, taps do nothing because
     * every holder checks for null.
     */
    private Event eventListener;
    public BangdanGroupAdapter(Context context, List<BangdanListData.GroupData> verticalListDatas) {
        super(context, verticalListDatas);
    }

    @Override
    public int getViewTypeCount() {
        // Counts the five types 0 to 4; each value returned by getItemViewType must be below this.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the data. A value outside 0 to 4 reaches onCreateHolder's
        // fallthrough, which returns null.
        return mData.get(position).type;
    }

    /**
     * The listener is copied into a holder only when that holder is bound, so a change reaches
     * cards the next time they bind.
     */
    public void setmEventListener(Event listener){
        eventListener = listener;
    }

    @Override
    protected int getItemCount(List<BangdanListData.GroupData> data) {
        // Null data counts as an empty list.
        return data == null ? 0 : data.size();
    }

    @Override
    protected void onBindHolderData(BaseHolder holder, int position) {
        BangdanListData.GroupData data = mData.get(position);
        // Setting the listener on every bind means a reused holder always carries the adapter's
        // current listener.
        holder.setmEventListener(eventListener);
        holder.setData(data);

    }

    @Override
    protected BaseHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share LeftRightHolder and differ only through setStyle. Types 3 and 4
        // share GridListHold and differ only through setTopMode.
        switch (viewType){
            case TypeVericalList:
                return new VericalListHolder(parent, mInflater);
            case TypeLeftRightListBig:
            case TypeLeftRightListSmall:
                return new LeftRightHolder(parent, mInflater);
            case TypeGridListRank:
            case TypeGridListCommon:
                return new GridListHold(parent, mInflater);
        }
        // Any other type gets no holder.
        return null;
    }

    /**
     * 类型0：竖向列表
     */
    public static class VericalListHolder extends BaseHolder{
        @BindView(R.id.vg_header)
        ViewGroup vgHeader;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_view_more)
        TextView tvViewMore;
        @BindView(R.id.ll_list)
        ListLinearLayout llList;
        @BindView(R.id.vg_empty)
        ViewGroup vgEmpty;
        public VericalListHolder(ViewGroup parent, LayoutInflater inflater) {
            super(parent, inflater, R.layout.layout_bang_dan_type_verical_list);
        }

        /**
         * Shows only list_first. The whole card reports that list when tapped. An empty list shows
         * the large empty block and hides both the rows and the header.
         */
        protected void fillData() {
            super.fillData();
            final BangdanListData.ListData listData = mBean.list_first;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mEventListener != null){
                        mEventListener.onListItemClick(mBean ,listData);
                    }
                }
            };
            itemView.setOnClickListener(listener);
            GlideImageUtils.loadImage(mContext, listData.icon, ivIcon);
            tvTitle.setText(listData.title);
            if(CollectionUtils.isEmtpy(listData.list)) {
                vgEmpty.setVisibility(View.VISIBLE);
                setEmptyPart(vgEmpty, true);
                llList.setVisibility(View.GONE);
                vgHeader.setVisibility(View.GONE);
            } else {
                vgEmpty.setVisibility(View.GONE);
                llList.setVisibility(View.VISIBLE);
                vgHeader.setVisibility(View.VISIBLE);
                // The row adapter is built once per holder and refreshed when the holder is bound
                // again. Its click handler reads mBean when the tap happens, so it reports the
                // group bound at that time, not the one bound when the handler was made.
                if (verticalAdapter == null) {
                    verticalAdapter = new VericalListAdapter(mContext, listData.list);
                    verticalAdapter.setOnItemClickListener(new BaseOnItemClickListener<List<BangdanListData.StockItem>, VericalListAdapter.Holder>() {
                        @Override
                        public void onItemClick(VericalListAdapter.Holder holder, List<BangdanListData.StockItem> data, int position) {
                            // A row tap reports the currently bound group's list, like the card,
                            // not the single stock.
                            if(mEventListener != null){
                                mEventListener.onListItemClick(mBean, mBean.list_first);
                            }
                        }

                    });
                    llList.setAdapter(verticalAdapter);
                } else {
                    verticalAdapter.refreshListData(listData.list, true);
                }
            }
        }

        /**
         * This adapter belongs to the holder and lives as long as the holder does.
         */
        private VericalListAdapter verticalAdapter;
    }


    /**
     *  类型1、2：左右并列两个列表
     */
    public static class LeftRightHolder extends BaseHolder{
        @BindView(R.id.vg_left)
        ViewGroup vgLeft;
        @BindView(R.id.tv_title_left)
        TextView tvTitleLeft;
        @BindView(R.id.tv_more_left)
        TextView tvMoreLeft;
        @BindView(R.id.iv_icon_left)
        ImageView ivIconLeft;
        @BindView(R.id.ll_list_left)
        ListLinearLayout llListLeft;
        @BindView(R.id.vg_empty_left)
        ViewGroup vgEmptyLeft;
        @BindView(R.id.vg_right)
        ViewGroup vgRight;
        @BindView(R.id.tv_title_right)
        TextView tvTitleRight;
        @BindView(R.id.tv_more_right)
        TextView tvMoreRight;
        @BindView(R.id.iv_icon_right)
        ImageView ivIconRight;
        @BindView(R.id.ll_list_right)
        ListLinearLayout llListRight;
        @BindView(R.id.vg_empty_right)
        ViewGroup vgEmptyRight;

        public LeftRightHolder(ViewGroup parent, LayoutInflater inflater) {
            super(parent, inflater, R.layout.layout_bang_dan_type_left_right_list);
        }

        /**
         * A null row list counts as zero rows.
         */
        private int countItems(BangdanListData.ListData listData){
            return listData.list == null ? 0 :  listData.list.size();
        }

        /**
         * Fills one column. The list height is rowSize rows of itemHeight dp each. For example, a
         * small style with rowSize 3 gives 3 × 26 = 78 dp. An empty column shows the small empty
         * block and sets the list to INVISIBLE rather than GONE, so the column keeps its space.
         */
        private void bindSide(ViewGroup vgEmpytView, View vgView, TextView tvTitle, TextView tvMore, ListLinearLayout listLayout, int rowSize, final BangdanListData.ListData listData){
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mEventListener != null){
                        mEventListener.onListItemClick(mBean, listData);
                    }
                }
            };
            vgView.setOnClickListener(listener);
            tvTitle.setText(listData.title);
            // The height is set even when the column is empty, so both columns stay the same
            // height.
            listLayout.getLayoutParams().height = rowSize * ScreenUtils.dip2px(mContext, itemHeight);
            if(CollectionUtils.isEmtpy(listData.list)){
                vgEmpytView.setVisibility(View.VISIBLE);
                setEmptyPart(vgEmpytView, false);
                listLayout.setVisibility(View.INVISIBLE);
            } else {
                vgEmpytView.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                listLayout.setOrientation(LinearLayout.VERTICAL);
                listLayout.setmEventListener(new ListLinearLayout.Event() {
                    @Override
                    public void onAddView(View child, LinearLayout.LayoutParams layoutParams, int index) {
                        // Each row is full width and itemHeight tall so the rows exactly fill
                        // the height set above.
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ScreenUtils.dip2px(mContext, itemHeight);
                    }
                });
                // The adapter is stored in the list layout, not in a field, because each of the
                // two columns has its own.
                if(listLayout.getAdapter() == null){
                    LeftRightListAdapter adapter = new LeftRightListAdapter(mContext, listData.list);
                    adapter.setOnItemClickListener(new BaseOnItemClickListener<List<BangdanListData.StockItem>, LeftRightListAdapter.Holder>() {
                        @Override
                        public void onItemClick(LeftRightListAdapter.Holder holder, List<BangdanListData.StockItem> data, int position) {
                            if(mEventListener != null){
                                // The handler compares list layouts to tell which column was
                                // tapped, then reports the current group's list_first or
                                // list_second.
                                mEventListener.onListItemClick(mBean, listLayout == llListLeft ? mBean.list_first : mBean.list_second);
                            }
                        }
                    });
                    // The text size is set again when an adapter is reused, because a reused
                    // holder may move between the big and small types.
                    adapter.setTextSize(textSize);
                    listLayout.setAdapter(adapter);
                } else{
                    LeftRightListAdapter adapter = (LeftRightListAdapter)listLayout.getAdapter();
                    adapter.setTextSize(textSize);
                    adapter.refreshListData(listData.list,true);
                }
            }
        }

        protected void fillData() {
            super.fillData();
            // setStyle must run before bindSide, because bindSide reads itemHeight and textSize.
            setStyle(mBean.type == BangdanGroupAdapter.TypeLeftRightListBig);
            // sync layout height
            int leftsize = countItems(mBean.list_first);
            int rightsize = countItems(mBean.list_second);
            // Both columns get the same row count: the larger of their sizes, and never fewer than
            // 3. Left 5 and right 2 give 5; left 1 and right 0 give 3.
            int rowSize = Math.max(Math.max(3, leftsize), rightsize);
            bindSide(vgEmptyLeft, vgLeft, tvTitleLeft, tvMoreLeft, llListLeft, rowSize, mBean.list_first);
            bindSide(vgEmptyRight, vgRight, tvTitleRight, tvMoreRight, llListRight, rowSize, mBean.list_second);
        }

        /**
         * The big style uses text size 15 and 30 dp rows, tinted backgrounds and visible icons.
         * The small style uses 14 and 26 dp, plain white backgrounds and hidden icons.
         */
        public void setStyle(boolean isBigStyle){
            textSize = isBigStyle ? 15 : 14;
            itemHeight = isBigStyle ? 30 : 26;
            vgLeft.setBackgroundResource(isBigStyle ? R.drawable.rectangle_ffffff_2_ffefef_conor_7 : R.drawable.rectangle_white_conor_7);
            ivIconLeft.setVisibility(isBigStyle ? View.VISIBLE : View.GONE);
            vgRight.setBackgroundResource(isBigStyle ? R.drawable.rectangle_ffffff_2_e8ecfd_conor_7 : R.drawable.rectangle_white_conor_7);
            ivIconRight.setVisibility(isBigStyle ? View.VISIBLE : View.GONE);
        }
        /**
         * Both fields stay 0 until setStyle runs, and fillData always calls setStyle first.
         */
        private int itemHeight;
        private int textSize;
    }

    /**
     * 类型3、4：一行三格列表
     */
    public static class GridListHold extends BaseHolder{
        @BindView(R.id.vg_empty)
        ViewGroup vgEmpty;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_view_more)
        TextView tvViewMore;
        @BindView(R.id.ll_list)
        ListLinearLayout llList;

        public GridListHold(ViewGroup parent, LayoutInflater inflater) {
            super(parent, inflater, R.layout.layout_bang_dan_type_grid_list);
            // The orientation is set once here; fillData only sets item widths and margins.
            llList.setOrientation(LinearLayout.HORIZONTAL);
        }

        @Override
        protected void fillData() {
            // Shows only list_first, laid out as a horizontal row of equal-width cells.
            super.fillData();
            // 只展示第一个列表
            final BangdanListData.ListData listData = mBean.list_first;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mEventListener != null){
                        mEventListener.onListItemClick(mBean, listData);
                    }
                }
            };
            itemView.setOnClickListener(listener);
            GlideImageUtils.loadImage(mContext, listData.icon, ivIcon);
            tvTitle.setText(listData.title);
            if(CollectionUtils.isEmtpy(listData.list)){
                llList.setVisibility(View.GONE);
                vgEmpty.setVisibility(View.VISIBLE);
                setEmptyPart(vgEmpty, true);
            } else {
                llList.setVisibility(View.VISIBLE);
                vgEmpty.setVisibility(View.GONE);
                // Splits the screen width minus 64 dp into three. On a 1080 px screen at density
                // 3, that is (1080 − 192) / 3 = 296 px per cell.
                final int itemWidth = (ScreenUtils.getScreenW(mContext) - ScreenUtils.dip2px(mContext, 64)) / 3;
                llList.setmEventListener(new ListLinearLayout.Event() {
                    @Override
                    public void onAddView(View child, LinearLayout.LayoutParams layoutParams, int index) {
                        layoutParams.width = itemWidth;
                        // Only cells after the first get a 12 dp left margin, so gaps appear
                        // between cells but not before the first.
                        if(index !=0 ){
                            layoutParams.leftMargin = ScreenUtils.dip2px(mContext, 12);
                        }
                    }
                });
                // The grid adapter is built once per holder and refreshed when the holder is bound
                // again; a row tap reports the current group's list_first.
                if(gridAdapter == null){
                    gridAdapter = new GridListAdapter(mContext, listData.list);
                    gridAdapter.setOnItemClickListener(new BaseOnItemClickListener<List<BangdanListData.StockItem>, GridListAdapter.Holder>() {
                        @Override
                        public void onItemClick(GridListAdapter.Holder holder, List<BangdanListData.StockItem> data, int position) {
                            if(mEventListener != null){
                                mEventListener.onListItemClick(mBean, mBean.list_first);
                            }
                        }
                    });
                    // Top mode is on only for the rank type. It is set again on refresh because a
                    // reused holder may move between types 3 and 4.
                    gridAdapter.setTopMode(mBean.type == BangdanGroupAdapter.TypeGridListRank);
                    llList.setAdapter(gridAdapter);
                } else {
                    gridAdapter.setTopMode(mBean.type == BangdanGroupAdapter.TypeGridListRank);
                    gridAdapter.refreshListData(listData.list, true);
                }
            }
        }

        private GridListAdapter gridAdapter;
    }


    /**
     * Shared base for the three card holders: it inflates the card layout and keeps the Event
     * listener that taps are reported to.
     */
    public static abstract class BaseHolder extends ButterCommonHolder<BangdanListData.GroupData> {
        protected Event mEventListener;
        /**
         * Each call binds a new EmptyWrap to the given block. Passing true gives 14 dp result text
         * with the tips shown; passing false gives 12 dp text with the tips hidden.
         */
        public void setEmptyPart(ViewGroup errorPart, boolean needResultHeight){
            new EmptyWrap(mContext, errorPart).setStyleMode(needResultHeight);
        }

        public void setmEventListener(Event mEventListener){
            this.mEventListener = mEventListener;
        }
        public BaseHolder(ViewGroup parent, LayoutInflater inflater, int resId) {
            // The parent is passed with attachToRoot false, so it only supplies layout params; the
            // list attaches the view itself.
            super(inflater.inflate(resId, parent, false));
        }
        public interface Event{
            /**
             * Tells the listener which group was tapped and which of its lists, first or second,
             * the tap belongs to.
             */
            void onListItemClick(BangdanListData.GroupData groupData,BangdanListData.ListData listData);
        }

    }

    /**
     * Finds the three text views inside an empty-state block through ButterKnife and sets their
     * style.
     */
    public static class EmptyWrap{
        @BindView(R.id.tv_result)
        TextView tvResult;

        @BindView(R.id.tv_tips)
        TextView tvTips;

        @BindView(R.id.tv_modify)
        TextView tvModify;


        public EmptyWrap(Context context, View view){
            ButterKnife.bind(this, view);

        }

        public void setStyleMode(boolean isNeedBigStyle){
            // Only the result text and the tips are styled; tvModify is left as the layout defines
            // it.
            tvResult.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isNeedBigStyle ? 14 : 12);
            tvTips.setVisibility(isNeedBigStyle ? View.VISIBLE : View.GONE);
        }


    }

/**
 * The listener type the adapter accepts; it adds nothing to BaseHolder.Event.
 */
public interface Event extends BaseHolder.Event{

}
}
