/*
 * The adapter of the stock table (NewCHLayout and the lists built on it). Position 0 is the
 * header row while the header is shown, and the rows of StockListChLayoutBean.list follow; a bean
 * without rows gives no positions at all. The header is drawn by a StickHeaderViewHolder and each
 * row by a NormalViewHolder, from getLayoutHeaderXmlId and getLayoutContentXmlId. Subclasses
 * change the layouts and holders, add view types, or shift rows through getDataPostion.
 */
package com.dalberix.dxw.base.view.newchlayout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.holder.NormalViewHolder;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemLongClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.stock.bean.ConfigBean;
import com.dalberix.dxw.stock.bean.HeadInfoBean;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class NewCHLayoutAdapter extends BaseAdapter {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_HEADER = 1;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected StockListChLayoutBean mBean;
    /**
     * The rows; each row's first cell is the left column.
     */
    protected List<List<ListBean>> mdata = new ArrayList<>();
    protected List<HeadInfoBean> mHeadInfo = new ArrayList<>();
    /**
     * Column widths as multiples of the base column width, one per column.
     */
    protected List<String> multi = new ArrayList<>();
    protected List<ConfigBean> mConfig = new ArrayList<>();

    protected ObservableScrollView.ScrollViewListener mScrollViewListener;
    protected OffView mOffView;

    protected ItemClickListener ItemClickListener;
    protected ItemLongClickListener mItemLongClickListener;
    protected HeaderFilterClick mHeadFilterClickListener;
    protected NewCHChangeListener mUserChange;
    protected View.OnClickListener mOptionalEditListener;

    protected boolean mIsShowHeader = true;
    protected boolean mShowRelativeContent = false;
    protected boolean mShowRightUnderline = false;
    protected boolean mDisablePageColor = false;

    public NewCHLayoutAdapter(Context context, StockListChLayoutBean bean,
                              ObservableScrollView.ScrollViewListener scrollViewListener, OffView offView) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mScrollViewListener = scrollViewListener;
        this.mOffView = offView;
        setData(bean);
    }

    private void setData(StockListChLayoutBean bean) {
        mBean = bean;
        if (bean == null) {
            mdata = new ArrayList<>();
            mHeadInfo = new ArrayList<>();
            multi = new ArrayList<>();
            mConfig = new ArrayList<>();
            return;
        }
        mdata = bean.list == null ? new ArrayList<List<ListBean>>() : bean.list;
        mHeadInfo = bean.head_info == null ? new ArrayList<HeadInfoBean>() : bean.head_info;
        multi = bean.multi == null ? new ArrayList<String>() : bean.multi;
        mConfig = bean.config == null ? new ArrayList<ConfigBean>() : bean.config;
    }

    /**
     * Takes the bean's rows, titles and column settings and redraws the list.
     */
    public void refreshData(StockListChLayoutBean bean) {
        setData(bean);
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return mIsShowHeader ? 1 : 0;
    }

    @Override
    public int getCount() {
        if (mdata == null || mdata.size() == 0) {
            return 0;
        }
        return mdata.size() + getHeaderCount();
    }

    /**
     * Index in the rows of the row at a list position.
     */
    protected int getDataPostion(int position) {
        return position - getHeaderCount();
    }

    @Override
    public Object getItem(int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return mHeadInfo;
        }
        int dataPosition = getDataPostion(position);
        return dataPosition >= 0 && dataPosition < mdata.size() ? mdata.get(dataPosition) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (mIsShowHeader && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        Object tag = convertView == null ? null : convertView.getTag();
        boolean reusable = viewType == TYPE_HEADER ? tag instanceof StickHeaderViewHolder : tag instanceof NormalViewHolder;
        if (!reusable) {
            convertView = onCreateViewByType(parent, viewType);
        }
        if (viewType == TYPE_HEADER) {
            renderHeader((StickHeaderViewHolder) convertView.getTag());
        } else {
            int dataPosition = getDataPostion(position);
            renderNormal(dataPosition, (NormalViewHolder) convertView.getTag(), mdata.get(dataPosition));
        }
        return convertView;
    }

    /**
     * Makes the view of a header or row, with its holder as the view's tag.
     */
    public View onCreateViewByType(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = mLayoutInflater.inflate(getLayoutHeaderXmlId(), parent, false);
            view.setTag(createHeaderViewHolder(view));
        } else {
            view = mLayoutInflater.inflate(getLayoutContentXmlId(), parent, false);
            view.setTag(createNormalViewHolder(view));
        }
        return view;
    }

    protected int getLayoutHeaderXmlId() {
        return R.layout.adapter_new_ch_layout_item_header;
    }

    protected int getLayoutContentXmlId() {
        return R.layout.adapter_new_ch_layout_item;
    }

    /**
     * Also used for headers kept outside the list (a floating header), so it takes any view that
     * holds the header cells, or an empty container that gets them.
     */
    public StickHeaderViewHolder createHeaderViewHolder(View view) {
        return new StickHeaderViewHolder(view);
    }

    protected NormalViewHolder createNormalViewHolder(View view) {
        return new NormalViewHolder(view);
    }

    /**
     * Draws the column titles into a header holder, in the list or outside it.
     */
    public void renderHeader(StickHeaderViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        viewHolder.renderHeader(mHeadInfo, multi, mConfig, mBean == null ? "" : mBean.use_sort, mUserChange,
                mOptionalEditListener, mHeadFilterClickListener, mOffView, mScrollViewListener);
    }

    /**
     * @param position index of the row in the rows
     */
    public void renderNormal(int position, NormalViewHolder viewHolder, List<ListBean> rowItems) {
        viewHolder.renderNomal(mdata, multi, mHeadInfo, mConfig, mBean == null ? "" : mBean.quickly_sort,
                mDisablePageColor, mShowRelativeContent, position, rowItems, mShowRightUnderline, mUserChange,
                mOffView, mScrollViewListener, ItemClickListener, mItemLongClickListener);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.ItemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    public void setHeadFilterClickListener(HeaderFilterClick headFilterClickListener) {
        this.mHeadFilterClickListener = headFilterClickListener;
    }

    public void setUserChange(NewCHChangeListener userChange) {
        this.mUserChange = userChange;
    }

    public void setOptionalEditListener(View.OnClickListener optionalEditListener) {
        this.mOptionalEditListener = optionalEditListener;
    }

    /**
     * false leaves position 0 to the first row, for a header drawn outside the list.
     */
    public void setmIsShowHeader(boolean isShowHeader) {
        this.mIsShowHeader = isShowHeader;
    }

    /**
     * Shows each row's related text (fixed_ext) under it.
     */
    public void setShowRelativeContent(boolean showRelativeContent) {
        this.mShowRelativeContent = showRelativeContent;
    }

    /**
     * Shows each row's remark under it.
     */
    public void setShowRightUnderline(boolean showRightUnderline) {
        this.mShowRightUnderline = showRightUnderline;
    }

    /**
     * true keeps link cells ("page") in their own colour instead of the link blue.
     */
    public void setDisablePageColor(boolean disablePageColor) {
        this.mDisablePageColor = disablePageColor;
    }
}
