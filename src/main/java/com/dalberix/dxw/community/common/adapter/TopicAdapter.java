/*
 * Drives a RecyclerView of topics in which view position 0 is always one shared header container
 * and position n shows list item n-1. Each bound row gets a fresh event object that forwards
 * likes, follows, comments, image clicks and delete requests to the SimpleTopicEventListener.
 * Videos share one VideoListPlayWrap whose single view moves between rows: its tag records the row
 * that owns it, and playItem records the item last started there. The host forwards scroll, page
 * stop and restart, clearVideo and destory calls so that playback follows visibility and the page
 * lifecycle.
 */
package com.dalberix.dxw.community.common.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.community.bean.CommentDetailInfo;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.community.common.listener.SimpleTopicEventListener;
import com.dalberix.dxw.player.bean.VideoItem;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;
import com.dalberix.dxw.player.wrap.VideoListPlayWrap;
import com.dalberix.library.bean.Param;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.ScreenUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicAdapter<T extends TopicItemCompactData> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	protected BaseActivity mContext;
	protected LayoutInflater mInflater;
	protected SimpleTopicEventListener mTopicListener;
	protected RecyclerView mRvView;
	// 第0个位置为头部
	private LinearLayout headerContainer;
	/**
	 * Every holder made in onCreateViewHolder is appended here, header holders included.
	 */
	private List<RecyclerView.ViewHolder> holders = new ArrayList<>();
	private boolean indexMode = false;

	/**
	 * Created on the first delete request and reused, with its click listener replaced each time
	 * it is shown.
	 */
	private PopupWindow popupWindow;
	protected boolean mIsShowCollect = false;
	private List<T> items;
	/**
	 * Created only when some item carries a video, so it stays null for a list without videos and
	 * every video method checks it first.
	 */
	private VideoListPlayWrap videoPlayWrap;
	/**
	 * Compared with the item passed to playVideoOnHolder to decide whether to resume or to start
	 * afresh.
	 */
	private VideoItem playItem;

	public TopicAdapter(BaseActivity context, List<T> list) {
		this(context, null, list);
	}

	public TopicAdapter(BaseActivity context, RecyclerView rvView, List<T> list) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mRvView = rvView;
		items = list;
		headerContainer = new LinearLayout(context);
		headerContainer.setBackgroundResource(R.color.white_bg);
		headerContainer.setOrientation(LinearLayout.VERTICAL);
		// Registers the initial list's videos so the play wrap exists before any row is bound.
		addVideosToPlayList();
	}

	public void clearVideo(){
		if (videoPlayWrap != null) {
			// The tag is the row that currently holds the shared play view; no tag means no row
			// owns it and there is nothing to detach.
			BaseVideoHolder tagHolder = (BaseVideoHolder) videoPlayWrap.getView().getTag();
			if (tagHolder != null) {
				videoPlayWrap.setPlayState(false, false);
				tagHolder.onDeleteVideoViewIf(videoPlayWrap.getView());
				// Clearing the tag makes the next playVideoOnHolder treat no row as the current
				// owner.
				videoPlayWrap.getView().setTag(null);
			}
			videoPlayWrap.clear();
		}
	}

	public void destory() {
		if (videoPlayWrap != null) {
			videoPlayWrap.destory();
		}
	}

	public LinearLayout getHeaderContaner() {
		return headerContainer;
	}

	/**
	 * Converts a view position to a data item, returning null for the header and out of range:
	 * viewPos 3 gives items.get(2), and viewPos 0 gives null.
	 */
	public T getItemByPosition(int viewPos){
		if (viewPos == 0 || items == null || viewPos-1 >= items.size()) {
			return null;
		}
		return items.get(viewPos-1);
	}

	@Override
	public int getItemCount() {
		// One extra slot for the header, so a null or empty list still reports 1.
		return (items == null ? 0 : items.size()) + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is the header and type 1 a topic row; onCreateViewHolder switches on these two
		// values.
		if (position == 0) {
			return 0;
		}
		return 1;
	}

	public List<T> getListData() {
		return items;
	}

	@NonNull
	protected RecyclerView.ViewHolder getTopicViewHolder(View itemView) {
		return new TopicHolder(itemView, mContext);
	}

	/**
	 * 处理视频信息
	 * @param holder
	 * @param videoItem
	 */
	public void initVideoPart(final BaseVideoHolder holder, final VideoItem videoItem) {
		if (videoItem == null) {
			return;
		}

		holder.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a param the video plays in the row and other playback may be paused;
				// with a param the tap opens the target page instead.
				if (videoItem.param == null) {
					playVideoOnHolder(holder, videoItem, true);
				} else {
					ActivitySwitchCenter.switchByParam(videoItem.param);
				}
			}
		});

	}

	public boolean isIndexMode() {
		return indexMode;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The header needs no binding because its content lives in headerContainer.
		if (holder instanceof HeaderHolder) {
			KLog.i("TopicAdapter", String.format("positon:%d,type:%s,data position:%d:", position, "头部", 0));
			return;
		}
		int pos = position - 1;
		KLog.i("TopicAdapter", String.format("positon:%d,type:%s,data position:%d:", position, "数据", pos));
		// Binding a row means the count is above 1, so items is non-null and pos is within range.
		T itemData = items.get(pos);
		TopicHolder topicItemHolder = ((TopicHolder) holder);
		// The forwarded events call mTopicListener without a null check, so setTopicListener must
		// be called before a row can raise one.
		topicItemHolder.setHolderEvent(new BaseTopicHolder.BaseTopicHolderEvent<T>() {
			@Override
			public void onCollectChange(T item, int viewpos, int pos, SuccessOperateListener listener) {
				mTopicListener.onCollectChange(item, viewpos, pos, listener);
			}

			@Override
			public void onFollow(Map<String, String> param, boolean isFollow, OperateListener operateListener) {
				mTopicListener.onFollow(param, isFollow, operateListener);
			}

			@Override
			public void onImageClick(List<ImageInfo> imgList, int pos) {
				mTopicListener.onImageClick(imgList, pos);
			}

			@Override
			public void onStartComment(T item, CommentDetailInfo commentDetailInfo, int viewPos, OperateListener listener) {
				mTopicListener.onStartComment(item, commentDetailInfo, viewPos, listener);
			}

			@Override
			public void onTopicLike(T item, boolean isLiked, int pos, OperateListener listener) {
				mTopicListener.onTopicLike(item, isLiked, pos, listener);
			}

			@Override
			public void onVoicePlay(T item, int viewPos, OperateListener listener) {
			}

			@Override
			public void showDeleteWindow(View anchor, T item, CommentDetailInfo info, boolean isTopic, int viewPos, OperateListener listener) {
				// Delete requests open this adapter's popup rather than going straight to the
				// listener.
				showDeleteWindow2(anchor, item, info, isTopic, viewPos, listener);
			}
		});
		topicItemHolder.setShowCollect(this.mIsShowCollect);
		// The holder gets both the view position, for later callbacks, and the data index.
		topicItemHolder.renderTopicItem(itemData, position, pos);
		initVideoPart(topicItemHolder, itemData.video);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case 0:
				holder = new HeaderHolder(headerContainer);
				break;
			case 1:
				View view = mInflater.inflate(R.layout.adapter_topic_item, parent, false);
				holder = getTopicViewHolder(view);
				break;
		}
		// Not all holders are listed here, since only those created by this call are added.
		holders.add(holder);
		return holder;
	}

	public void onPageRestart(){
				if (videoPlayWrap != null) {
					// Resumes list playback when the page comes back, if a play wrap exists.
					videoPlayWrap.startPlayIf();
				}
	}

	public void onPageStop(){
			if (videoPlayWrap != null) {
				// Pauses list playback when the page stops.
				videoPlayWrap.pausePlayIf();
			}
	}

	public void onScrollChange() {
		if (mRvView == null) {
			return;
		}
		// 正在播放的视频不再完全可见时暂停
		if (videoPlayWrap != null && videoPlayWrap.checkAvalible()) {
			// The tag names the row owning the play view; with no owner nothing is paused.
			BaseVideoHolder holder = (BaseVideoHolder) videoPlayWrap.getView().getTag();
			if (holder == null) {
				return;
			}
			if (!holder.isFullVideoVisible()) {
				KLog.i("");
				// Pauses only; the view stays in its row, so onScrollEnd can resume it.
				videoPlayWrap.setPlayState(false, false);
			}
		}
	}

	public void onScrollEnd() {
		if (mRvView == null) {
			return;
		}
		if (videoPlayWrap == null) {
			return;
		}
		// 如果在全屏播放，就不播放列表的视频
		if (BaseFloatPlayWrap.isPlaying()) {
			return;
		}
		// 如果列表中有在播放要优先c突出列表中的
		BaseVideoHolder holder = (BaseVideoHolder) videoPlayWrap.getView().getTag();
		// A playing video in the list is left alone, so a scroll never switches away from it.
		if (holder != null) {
			// 在播放就什么也不干
			if (videoPlayWrap.isStatePlay()) {
				return;
			}
		}

		// 否则遍历本页面，找到需要播放的视频
		for (int i = 0; i < mRvView.getChildCount(); ++i) {
			View v = mRvView.getChildAt(i);
			RecyclerView.ViewHolder tagHolder = mRvView.getChildViewHolder(v);
			if (tagHolder instanceof BaseVideoHolder) {
				BaseVideoHolder viewHolder = (BaseVideoHolder) tagHolder;
				VideoItem videoInfo = viewHolder.getVideoInfo();
				if (videoInfo != null && videoInfo.isAuto()) {
					// 如果全部暴露，进行播放
					if (viewHolder.isFullVideoVisible()) {
						playVideoOnHolder(viewHolder, videoInfo, false);

						// 设置新页面后就不再继续寻找
						return;
					}
				}
			}
		}

	}

	@Override
	public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		if (holder instanceof BaseTopicHolder) {
			((BaseTopicHolder) holder).onViewAttachedToWindow();
		}

	}

	@Override
	public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		if (holder instanceof BaseTopicHolder) {
			((BaseTopicHolder) holder).onViewDetachedFromWindow();
		}
	}

	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		if (holder instanceof BaseTopicHolder) {
			((BaseTopicHolder) holder).onViewRecycled();
		}
	}

	/**
	 * 播放视频
	 * @param holder
	 * @param videoItem
	 * @param pauseOnOtherVideoplaying
	 */
	private void playVideoOnHolder(BaseVideoHolder holder, VideoItem videoItem, boolean pauseOnOtherVideoplaying) {
		// The wrap is non-null here because a row only has a video if that video was registered by
		// addVideosToPlayList.
		View playView = videoPlayWrap.getView();
		BaseVideoHolder playHolder = (BaseVideoHolder) playView.getTag();
		// For the same row and item, the view is re-added and playback resumes without restarting the item.
		if (holder == playHolder && videoItem == playItem) {
			holder.onAddVideoViewIf(playView);
			videoPlayWrap.setPlayState(true, pauseOnOtherVideoplaying);
			return;
		}
		// 先删除
		if (playHolder != null) {
			// The single play view must leave its old row before it is added to the new one.
			playHolder.onDeleteVideoViewIf(playView);
		}
		holder.onAddVideoViewIf(playView);
		// Tag and playItem are updated together, so a later call for the same row and item takes
		// the resume branch above.
		playView.setTag(holder);
		playItem = videoItem;

		videoPlayWrap.startPlay(videoItem, pauseOnOtherVideoplaying);
	}

	/**
	 * 编辑或者删除
	 * @param anchor
	 * @param itemData
	 * @param viewPos
	 * @param listener
	 */
	private void showDeleteWindow2(View anchor, final T itemData, final CommentDetailInfo commentInfo, final boolean isDeleteTopic, final int viewPos, OperateListener listener) {
		if (popupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.layout_topic_popup_edit, null);
			popupWindow = new PopupWindow(mContext);
			popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
			popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
			popupWindow.setContentView(layout);
			// A background drawable together with outside-touchable lets a tap outside the popup
			// dismiss it.
			popupWindow.setBackgroundDrawable(new ColorDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);

		}
		View contentView = popupWindow.getContentView();
		TextView contentTv = contentView.findViewById(R.id.tv_delete);
		// Replaced on every show so that the click acts on this request's item and position; with
		// no listener set the popup just closes.
		contentTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isDeleteTopic && mTopicListener != null) {
					mTopicListener.onDeleteComment(itemData, commentInfo, viewPos, null);
				} else if (isDeleteTopic && mTopicListener != null) {
					mTopicListener.onDeleteTopic(itemData, viewPos, null);
				}

				popupWindow.dismiss();
			}
		});

		int[] parentPos = new int[2];
		anchor.getLocationInWindow(parentPos);

		int screenWidth = ScreenUtils.getScreenW(mContext);
		// x is half the screen width less 20dp and y is the anchor's window top less 37dp; at
		// 1080px wide, density 3 and an anchor top of 900, the popup opens at (480, 789).
		popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, (screenWidth / 2) - ScreenUtils.dip2px(mContext, 20),
				parentPos[1] - ScreenUtils.dip2px(mContext, 37));
	}

	public void refreshData(List<T> list) {
		// The new list is registered with the play wrap before the rows are refreshed.
		items = list;
		addVideosToPlayList();
		notifyDataSetChanged();
	}

	/**
	 * 视频列表播放管理器
	 */
	private void addVideosToPlayList() {
		if (items == null) {
			return;
		}
		for (int i = 0; i < items.size(); ++i) {
			// Items without a video are skipped, and the wrap is created only on the first item
			// that has one.
			VideoItem videoInfo = items.get(i).video;
			if (videoInfo != null) {
				if (videoPlayWrap == null) {
					videoPlayWrap = new VideoListPlayWrap(mContext);
				}
				videoPlayWrap.add(videoInfo);
			}
		}

	}

	public void setIsIndexMode(boolean indexMode) {
		this.indexMode = indexMode;
	}

	public void setTopicListener(SimpleTopicEventListener topicListener) {
		mTopicListener = topicListener;
	}

	public void setmIsShowCollect(boolean isShow) {
		mIsShowCollect = isShow;
	}

	/**
	 * Wraps the shared headerContainer; it has no binding of its own.
	 */
	static class HeaderHolder extends RecyclerView.ViewHolder {
		public HeaderHolder(View v) {
			super(v);
		}
	}

	/**
	 * An inner class, so getCount and isIndexMode read the adapter's current list and flag.
	 */
	public class TopicHolder extends BaseTopicHolder<T> {

		public TopicHolder(View itemView, BaseActivity context) {
			super(itemView, context);
		}

		@Override
		protected String getContentEv() {
			return "";
		}

		@Override
		protected int getCount() {
			return items.size();
		}

		@Override
		protected boolean isIndexMode() {
			return indexMode;
		}

		@Override
		protected void onHeaderClick(Param param) {
			super.onHeaderClick(param);
		}
	}
}
