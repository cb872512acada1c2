/*
 * Hosts a pull-to-refresh XListView whose rows and header each carry a horizontally scrolling
 * right part, and keeps all of those parts, plus an optional floating copy of the header, at one
 * shared horizontal offset. The adapter is built with this layout as its scroll listener and
 * offset source, so a horizontal drag in a row lands in onScrollChanged, which stores offsetX and
 * runs syncScrollPositions. Vertical scrolling runs the same sync, so rows that come into view
 * pick up the offset. notifyDataChange switches between the data adapter and an empty-page adapter
 * depending on whether the bean has rows, and adapterBound tracks which one the list currently
 * holds.
 */
package com.dalberix.dxw.base.view.newchlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.adapter.AdjustHeaderViewEmptyAdapter;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHEmptyAdapter;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHLayoutAdapter;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemLongClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.utils.TimeUtils;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.Arrays;
import java.util.List;

/**
 * 自定义列表控件
 */
public class NewCHLayout extends FrameLayout implements ObservableScrollView.ScrollViewListener, XListView.IXListViewListener, OffView {
	protected StockListChLayoutBean mData = new StockListChLayoutBean();
	private XListView listView;
	private ObservableScrollView headerScrollView;
	private View floatHeaderScrollView;
	protected NewCHLayoutAdapter adapter;
	protected View mExternalFloatHeader;
	private NewCHLayoutReFreshListener refreshListener;
	/**
	 * Last minus first visible position, so one less than the rows on screen; syncScrollPositions
	 * walks children from this index down to 0.
	 */
	public int visibleCount;// 当前显示的数量
	private int offsetX;
	private ScrollListener scrollListener;
	private boolean showFloatHeader = false;// 是否显示悬浮表头
    private Context context;
    private NewCHEmptyAdapter emptyAdapter;
    private AdjustHeaderViewEmptyAdapter.EmptyType emptyType = AdjustHeaderViewEmptyAdapter.EmptyType.DEFAULT;

	private View headerView;//自定义headerView
	protected @Nullable View mUserEmptyView;
	/**
	 * Height left for the empty page after subtracting headerView, set by refreshEmptyViewHeight;
	 * -1 until it has been measured.
	 */
	private int contentHeight = -1;
	private int lastContentHeight = -2;
	/**
	 * True while the list holds the data adapter; showEmptyAdapter clears it so the next
	 * bindAdapter calls setAdapter again.
	 */
	private boolean adapterBound = false;//记录adapter是否绑定过控件
    protected @Nullable StickHeaderViewHolder mExternalFloatHeaderHolder;

	public NewCHLayout(Context context) {
		super(context);
		init(context);
	}

    public NewCHLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewCHLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

	private void init(Context context) {
		this.context = context;
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = li.inflate(getViewResource(), this, false);
		listView = (XListView) view.findViewById(R.id.new_ch_layout_list);
		listView.setRefreshTime(TimeUtils.getCurrentTime());
		listView.setXListViewListener(this);
		// Must run before the float header lookup below, because the float header's view holder is
		// created by this adapter.
		adapter = getNewCHLayoutAdapter(context, mData, this, this);

		// 垂直滚动
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollListener != null) {
					scrollListener.onVerticalScrollStateChanged(scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// 处理空数据
				if (mData == null || mData.list == null || mData.list.size() == 0) {
					return;
				}

				// Example: first 3 and last 10 give visibleCount 7, and the sync loop then visits
				// child indexes 7 down to 0, which is eight rows.
				int first = view.getFirstVisiblePosition();
				int last = view.getLastVisiblePosition();
				visibleCount = last - first;
				syncScrollPositions();
				// 显示頭部,但是滚动过中间折叠表头
				if (showFloatHeader) {
					// The float header appears once the first visible position reaches headerNum +
					// 1: with a headerView that is position 2 or later, without one it is position
					// 1 or later.
					int headerNum = headerView == null ? 0 : 1;
					if (firstVisibleItem >= headerNum + 1) {
						mExternalFloatHeader.setVisibility(View.VISIBLE);
					} else {
						mExternalFloatHeader.setVisibility(View.GONE);
					}
				}

				if (mData == null || mData.list == null || mData.list.size() == 0) {
					mExternalFloatHeader.setVisibility(View.GONE);
				}

				if (scrollListener != null) {
					scrollListener.onVerticalScroll(firstVisibleItem, visibleItemCount, totalItemCount);// 垂直滚动
				}
			}
		});

		mExternalFloatHeader = view.findViewById(R.id.vg_extern_header);
		// The float header reuses the adapter's header holder so renderHeader can fill it like the
		// in-list header; it stays hidden until rows arrive with showFloatHeader on.
		mExternalFloatHeaderHolder = adapter.createHeaderViewHolder(mExternalFloatHeader);
		mExternalFloatHeader.setTag(mExternalFloatHeaderHolder);
		mExternalFloatHeader.setVisibility(View.GONE);// 默认不显示
		addView(view);

		notifyDataChange(mData);
	}

	/**
	 * 显示空数据页
	 *
	 * @param isEmpty 是否强制设置emptyAdapter
	 */
	private void showEmptyAdapter(boolean isEmpty) {
		// An existing empty adapter is reused unless isEmpty forces a new one, which is how a
		// changed emptyType takes effect.
		if (emptyAdapter == null || isEmpty) {
			emptyAdapter = new NewCHEmptyAdapter(context, Arrays.asList(new String[]{"optional"}), emptyType, false, adapter);
		}
		emptyAdapter.setUserView(mUserEmptyView);
		emptyAdapter.getAdapter().refreshData(mData);
		refreshEmptyViewHeight();
		listView.setAdapter(emptyAdapter);
		// Clearing these makes the next non-empty notifyDataChange set the data adapter again and
		// look the header scroll view up afresh, since the cached one may no longer be in the
		// list.
		adapterBound = false;
		headerScrollView = null;
	}

	/**
	 * 同步滚动
	 */
	private void syncScrollPositions() {
		// 空数据直接return
		if (mData.list == null || mData.list.size() == 0) {
			return;
		}

        if (headerScrollView == null) {
            // findViewById returns the first match in the list's hierarchy and stays null until
            // such a row is laid out, so the lookup repeats on later calls.
            headerScrollView = (ObservableScrollView) listView.findViewById(R.id.header_right_row_scrollView);// 头部
        }

		if (showFloatHeader) {
			if (floatHeaderScrollView == null) {
				floatHeaderScrollView = mExternalFloatHeader.findViewById(R.id.header_right_row_scrollView);
			}
		}

		// 同步滚动
		int count = visibleCount;
		// Indexes count from the top of the visible window, so they run from visibleCount down to
		// 0; the loop stops early at the first missing child.
		for (int i = count; i >= 0; i--) {
			if (listView.getChildAt(i) == null) {
				break;
			}
			View itemView = listView.getChildAt(i);

			ObservableScrollView rightRow = null;
			// Each row view caches its right scroll view under tag_scroll; recycled list rows keep
			// the tag, so findViewById runs only once for each view that has one.
			Object tag = itemView.getTag(R.id.tag_scroll);
			if (tag != null) {
				rightRow = (ObservableScrollView) tag;
			} else {
				rightRow = (ObservableScrollView) itemView.findViewById(R.id.right_row_scrollView);
                itemView.setTag(R.id.tag_scroll, rightRow);
			}

			if (rightRow != null) {
				// scrollTo runs only when the position differs, so a scroll view that reports back
				// into onScrollChanged with the same x does not start another round.
				if (rightRow.getScrollX() != offsetX) {
					rightRow.scrollTo(offsetX, 0);
				}
			}

			// 头部
			if (headerScrollView != null) {
				if (headerScrollView.getScrollX() != offsetX) {
					headerScrollView.scrollTo(offsetX, 0);
				}
			}

			if (showFloatHeader) {
				// 悬浮头部
				if (floatHeaderScrollView != null) {
					if (floatHeaderScrollView.getScrollX() != offsetX) {
						floatHeaderScrollView.scrollTo(offsetX, 0);
					}
				}
			}
		}
	}

	protected int getViewResource() {
		return R.layout.layout_new_ch_layout;
	}

	@Override
	public void onRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}

	}

	@Override
	public void onLoadMore() {
		if (refreshListener != null) {
			refreshListener.onLoadMore();
		}

	}

	// 滚动X
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
		// The dragged row reports its own x, which becomes the offset that all other rows, the
		// header and the float header are moved to.
		offsetX = x;
		syncScrollPositions();
		if (scrollListener != null) {
			scrollListener.onInnerHorizonScroll(x, y, oldx, oldy);
		}
	}

	@Override
	public void onScrollStateChanged(ObservableScrollView scrollView, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onInnerHorizonScrollStateChanged(scrollState);
		}
	}

	//避免重复的设置 布局，造成layout复用
	private void bindAdapter() {
		// The adapter is recreated only if it was dropped; refreshData below then pushes the
		// current bean into it.
		if (adapter == null) {
			adapter = getNewCHLayoutAdapter(context, mData, this, this);
		}
		// After the first bind only refreshData runs, because calling setAdapter on every refresh
		// would rebuild all rows and their layouts.
		if (!adapterBound) {
			listView.setAdapter(adapter);
		}
		adapter.refreshData(mData);
		adapterBound = true;
	}

	/**
	 * 刷新所有数据
	 *
	 * @param data
	 */
	public void notifyDataChange(StockListChLayoutBean data) {
		XViewUtils.XListviewStop(listView);
		mData = data;
		// The data itself must be non-null. A null or empty list switches to the empty page and
		// hides the float header.
		if (mData.list == null || mData.list.size() == 0) {
			mExternalFloatHeader.setVisibility(View.GONE);
			showEmptyAdapter(false);
			return;
		}

		// Non-empty data: bind the data adapter, then show and fill the float header only when
		// showFloatHeader is set.
		bindAdapter();
		if (showFloatHeader) {
			mExternalFloatHeader.setVisibility(View.VISIBLE);
			adapter.renderHeader(mExternalFloatHeaderHolder);
		} else {
			mExternalFloatHeader.setVisibility(View.GONE);
		}
	}

	/**
	 * 全量替换adapter 数据
	 * 不显示空内容
	 *
	 * @param data
	 */
	public void notifyDataChangeNoEmptyView(StockListChLayoutBean data) {
		// Unlike notifyDataChange, this skips the empty check and the refresh stop, so an empty
		// bean still goes to the data adapter and the empty page is never shown.
		mData = data;
		bindAdapter();
		if (showFloatHeader) {
			mExternalFloatHeader.setVisibility(View.VISIBLE);
			adapter.renderHeader(mExternalFloatHeaderHolder);
		} else {
			mExternalFloatHeader.setVisibility(View.GONE);
		}
	}

	/**
	 * 刷新内部ListView 的数据
	 */
	public void justNofifyDataChange() {
		// 刷新数据
		if (adapter != null) {
			// Redraws the rows from the adapter's current data and then re-renders the float
			// header holder, without rebinding or checking for empty data.
			adapter.notifyDataSetChanged();
		}
		adapter.renderHeader(mExternalFloatHeaderHolder);
	}

	public void setRefreshListener(NewCHLayoutReFreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setAutoLoadEnable(boolean enable) {
		listView.setAutoLoadEnable(enable);
	}

	public void setPullRefreshEnable(boolean enable) {
		listView.setPullRefreshEnable(enable);

	}

	public void setPullLoadEnable(boolean enable) {
		listView.setPullLoadEnable(enable);

	}

	public void stopRefreshAndLoadMore() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * 添加headerView
	 *
	 * @param view
	 */
	public void setHeaderView(View view) {
		headerView = view;
		// The header takes list height away from the empty page, so that height is recomputed.
		listView.addHeaderView(headerView);
		refreshEmptyViewHeight();
	}

	/**
	 * 添加footerView
	 */
	public void addFooterView(View footerView) {
		listView.addFooterView(footerView);
	}

	/**
	 * 移除footerView
	 */
	public void removeFooterView(View footerView) {
		listView.removeFooterView(footerView);
	}

	/**
	 * 设置是否显示相关内容
	 */
	public void setShowRelativeContent(boolean show) {
		adapter.setShowRelativeContent(show);
		// Notified right away so the rows on screen pick up the new flag.
		adapter.notifyDataSetChanged();
	}

    public void setDisablePageColor(boolean disablePageColor) {
        adapter.setDisablePageColor(disablePageColor);
    }

    /**
	 * 设置listView 项点击监听
	 *
	 * @param itemClickListener
	 */
	public void setItemClickListener(ItemClickListener itemClickListener) {
		adapter.setItemClickListener(itemClickListener);
	}

	/**
	 * 设置header 点击监听
	 *
	 * @param clickListener
	 */
	public void setHeaderSortListener(HeaderFilterClick clickListener) {
		adapter.setHeadFilterClickListener(clickListener);
	}

	/**
	 * 设置listView 项长按监听
	 *
	 * @param itemClickListener
	 */
	public void setItemLongClickListener(ItemLongClickListener itemClickListener) {
		adapter.setItemLongClickListener(itemClickListener);
	}

	/**
	 * 设置listView 滚动事件监听
	 *
	 */
	public void setmScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public View getExternalFloatHeader() {
		return mExternalFloatHeader;
	}

	/**
	 * 解决左右滚动，悬浮表头和底下同步问题
	 */
	@Override
	public int getOffSetX() {
		// Exposed through OffView; the adapter is constructed with this layout in that role.
		return offsetX;
	}

    /**
     * 解决左右滚动，悬浮表头和底下同步问题
     */
    public void setOffSetX(int offSetX) {
        // Only stores the offset; nothing moves until the next syncScrollPositions, which runs on
        // a horizontal or vertical scroll.
        this.offsetX = offSetX;
    }

	/**
	 * header 排序item 和数据item 更新 监听
	 *
	 * @param newCHChangeListener
	 */
	public void setNewCHChangeListener(NewCHChangeListener newCHChangeListener) {
		adapter.setUserChange(newCHChangeListener);
	}

	/**
	 * 设置悬浮headerView
	 *
	 * @param show
	 */
	public void setShowFloatHeader(boolean show) {
		// Only stores the flag; it takes effect on the next notifyDataChange or vertical scroll.
		showFloatHeader = show;
	}

	/**
	 * 设置用户编辑监听
	 *
	 * @param clickListener
	 */
	public void setOptionalEditListener(OnClickListener clickListener) {
		if (adapter != null) {
			adapter.setOptionalEditListener(clickListener);
		}
	}

	/**
	 * 设置备注可视化
	 */
	public void setTxtRemarkVisible(boolean visible) {
		adapter.setShowRightUnderline(visible);
		// Notified right away so the rows on screen pick up the new flag.
		adapter.notifyDataSetChanged();// 刷新整个列表
	}

	public XListView getListView() {
		return listView;
	}

	public void setUserEmptyView(@Nullable View mUserEmptyView) {
		this.mUserEmptyView = mUserEmptyView;
	}

	/**
	 * Called from init during construction, so an override in a subclass runs before that
	 * subclass's own fields are initialized; the same holds for getViewResource.
	 */
	public NewCHLayoutAdapter getNewCHLayoutAdapter(Context context, StockListChLayoutBean data, ObservableScrollView.ScrollViewListener scrollViewListener, NewCHLayout newCHLayout) {
        return new NewCHLayoutAdapter(context, data, scrollViewListener, newCHLayout);
	}

    /**
     * 设置布局中emptyView的类型
     */
    public void setEmptyType(AdjustHeaderViewEmptyAdapter.EmptyType emptyType) {
        this.emptyType = emptyType;
        // Always switches the list to a fresh empty page, even while data rows are shown.
        this.showEmptyAdapter(true);
    }

    public AdjustHeaderViewEmptyAdapter.EmptyType getEmptyType() {
        return emptyType;
    }

    /**
     * 按列表高度减去headerView高度设置空页内容高度
     */
	public void refreshEmptyViewHeight() {
		if (listView == null) {
			return;
		}
		// Posted so the list height is read after layout, and the header height in a second post
		// on headerView. Example: list 1200 and header 300 give an empty page 900 tall; with no
		// headerView the full 1200 is used.
		listView.post(new Runnable() {
			@Override
			public void run() {
				int listHeight = listView.getHeight();
				if (headerView != null) {
					headerView.post(new Runnable() {
						@Override
						public void run() {
							if (headerView != null) {
								int headerHeight = headerView.getHeight();
								contentHeight = listHeight - headerHeight;
								if (emptyAdapter != null) {
									emptyAdapter.setContentViewHeight(contentHeight);
									// The empty page's content is shown once its height has been
									// set.
									if (!emptyAdapter.isShowContent()) {
										emptyAdapter.setShowContent(true);
									}
									lastContentHeight = contentHeight;
								}
							}
						}
					});
				} else {
					if (emptyAdapter != null) {
						emptyAdapter.setContentViewHeight(listHeight);
						if (!emptyAdapter.isShowContent()) {
							emptyAdapter.setShowContent(true);
						}
						lastContentHeight = contentHeight;
					}
				}
			}
		});
	}

	/**
	 * 自定义列表控件滚动事件监听
	 */
	public interface ScrollListener {
		public void onInnerHorizonScroll(int x, int y, int oldx, int oldy);// 水平滚动

		public void onInnerHorizonScrollStateChanged(int scrollState);// 水平状态改变

		public void onVerticalScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);// 垂直滚动

		public void onVerticalScrollStateChanged(int scrollState);// 垂直状态改变
	}

	/**
	 * No-op implementation so callers override only the callbacks they need.
	 */
	public static class ScrollListenerAdapter implements ScrollListener {

		@Override
		public void onInnerHorizonScroll(int x, int y, int oldx, int oldy) {

		}

		@Override
		public void onInnerHorizonScrollStateChanged(int scrollState) {

		}

		@Override
		public void onVerticalScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		}

		@Override
		public void onVerticalScrollStateChanged(int scrollState) {

		}

	}

	/**
	 * 下拉刷新接口
	 */
	public interface NewCHLayoutReFreshListener {
		void onRefresh();

		void onLoadMore();
	}

}
