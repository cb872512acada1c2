/*
 * Shows days of items as a grouped list. Each ZhuliDayItem becomes a group with a header showing
 * its day and one content row per ZhuliItem, plus a subscribe footer only when the day carries
 * subscribe data. The base adapter asks for group and item counts and maps each slot to one of
 * three view types. It then creates the matching holder in onCreateViewHolder and calls the bind
 * methods. Content rows open a target through ActivitySwitchCenter, while footer clicks go to the
 * optional Event listener set by setmZhuliEvent.
 */
package com.dalberix.dxw.lhb.zhuli.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseGroupAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.lhb.zhuli.bean.ZhuliDayItem;
import com.dalberix.dxw.lhb.zhuli.bean.ZhuliItem;
import com.dalberix.dxw.lhb.zhuli.bean.ZhuliSubscribeData;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class ZhuliAdapter extends BaseGroupAdapter<List<ZhuliDayItem>> {
	/**
	 * Listener for footer clicks; it stays null until setmZhuliEvent is called, and until then
	 * footer clicks are ignored.
	 */
	private Event event;

	public ZhuliAdapter(Context context, List<ZhuliDayItem> mData) {
		super(context, mData);
	}

	@Override
	public int getGroupCount() {
		// A null data list counts as no groups.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public int getCountForGroup(int groupPosition) {
		List<ZhuliItem> retList = mData.get(groupPosition).list;
		// A day whose list is null has zero content rows but may still show its header and footer.
		return retList == null ? 0 : retList.size();
	}

	@Override
	public boolean isShowGroupHeaderView(int groupPosition) {
		return true;
	}

	@Override
	public int getGroupHeaderViewType(int groupPosition) {
		// View type 0 maps to HeaderHolder in onCreateViewHolder; types 0, 1 and 2 must stay in
		// step with getViewTypeCount.
		return 0;
	}

	@Override
	public void onBindGroupHeaderViewData(BaseHolder baseHolder, int layoutPosition, int groupPosition, int sectionPosition) {
		String day = mData.get(groupPosition).day;
		HeaderHolder holder = (HeaderHolder) baseHolder;
		holder.setData(day);
	}

	@Override
	public boolean isShowGroupFooterView(int groupPosition) {
		// The footer appears only for days whose subscribe field is set.
		return mData.get(groupPosition).subscribe != null;
	}

	@Override
	public int getGroupFooterViewType(int groupPosition) {
		return 2;
	}

	@Override
	public void onBindGroupFooterViewData(BaseHolder baseHolder, int layoutPosition, int groupPosition, int sectionPosition) {
		final ZhuliSubscribeData subscribeData = mData.get(groupPosition).subscribe;
		SubscribeHolder holder = (SubscribeHolder) baseHolder;
		// The first listener reports the main subscribe button with jifen false, and the second
		// reports the jifen text with jifen true; both pass the same day's subscribe data.
		holder.setData(subscribeData, new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (event != null) {
							event.onSubscribe(subscribeData, false);
						}
					}
				}, new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (event != null) {
							event.onSubscribe(subscribeData, true);
						}
					}
				}
		);
	}

	@Override
	public int getGroupItemViewType(int groupPosition, int itemPosition) {
		return 1;
	}

	@Override
	public int getViewTypeCount() {
		// Three types: 0 for the header, 1 for content and 2 for the subscribe footer.
		return 3;
	}

	@Override
	public void onBindGroupItemViewData(BaseHolder baseHolder, int layoutPosition, int groupPosition, int sectionPosition, int itemPosition) {
		// The row's ZhuliItem is captured as final so its click listener opens the param of this
		// exact item.
		final ZhuliItem item = mData.get(groupPosition).list.get(sectionPosition);
		ContentHolder holder = (ContentHolder) baseHolder;
		holder.setData(item);
		holder.itemView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivitySwitchCenter.switchByParam(item.param);
			}
		});
	}

	@Override
	public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 0:
				return HeaderHolder.getHolder(mInflater, parent);
			case 1:
				return ContentHolder.getHolder(mInflater, parent);

			case 2:
				return SubscribeHolder.getHolder(mInflater, parent);
		}
		// Any view type other than 0, 1 or 2 yields no holder.
		return null;
	}

	public static class HeaderHolder extends ButterCommonHolder<String> {
		@BindView(R.id.tv_title) TextView tvTitle;

		public HeaderHolder(View itemView) {
			super(itemView);
		}

		public static int getLayoutId() {
			return R.layout.adapter_zhuli_item_header;
		}

		public static HeaderHolder getHolder(LayoutInflater inflater, ViewGroup aParent) {
			View retView = inflater.inflate(getLayoutId(), aParent, false);
			return new HeaderHolder(retView);
		}

		@Override protected void fillData() {
			super.fillData();
			// mBean here is the day string passed from onBindGroupHeaderViewData.
			tvTitle.setText(mBean);
		}
	}


	public static class SubscribeHolder extends ButterCommonHolder<ZhuliSubscribeData> {
		@BindView(R.id.tv_title) TextView tvTitle;
		@BindView(R.id.tv_subscribe) TextView tvSubcribe;
		@BindView(R.id.tv_subscribe_text_jifen) TextView tvSubcribeTextJien;
		private OnClickListener firstButtonListener, jifenListener;

		public SubscribeHolder(View itemView) {
			super(itemView);
		}

		public static int getLayoutId() {
			return R.layout.adapter_zhuli_subscribe_item;
		}

		public static SubscribeHolder getHolder(LayoutInflater inflater, ViewGroup aParent) {
			View retView = inflater.inflate(getLayoutId(), aParent, false);
			return new SubscribeHolder(retView);
		}

		@Override protected void fillData() {
			super.fillData();
			tvTitle.setText(SpanUtils.htmlToText(mBean.title));
			// The button text and listener are set only when first_button is present.
			if (mBean.first_button != null) {
				tvSubcribe.setText(mBean.first_button.top_text);
				tvSubcribe.setOnClickListener(firstButtonListener);
			}
			if (mBean.jifen != null) {
				// When jifen data exists, the jifen view is shown with its text and listener.
				// Otherwise it is hidden with GONE, so it takes no space.
				tvSubcribeTextJien.setVisibility(View.VISIBLE);
				tvSubcribeTextJien.setText(mBean.jifen.subscribe_text);
				tvSubcribeTextJien.setOnClickListener(jifenListener);
			} else {
				tvSubcribeTextJien.setVisibility(View.GONE);
			}
		}

		public void setData(ZhuliSubscribeData data,
				OnClickListener aFirstButtonListener, OnClickListener aJifenListener) {
			// The listeners are stored before super.setData so that fillData, which reads them,
			// attaches this row's callbacks.
			this.firstButtonListener = aFirstButtonListener;
			this.jifenListener = aJifenListener;
			super.setData(data);
		}
	}

	public static class ContentHolder extends ButterCommonHolder<ZhuliItem> {
		@BindView(R.id.tv_text) TextView tvText;
		@BindView(R.id.tv_value) TextView tvValue;
		@BindView(R.id.tv_name) TextView tvName;
		@BindView(R.id.tv_code) TextView tvCode;
		@BindView(R.id.iv_tag) ImageView ivTag;
		@BindView(R.id.v_bottom_line) View vBottomLine;
		
		public ContentHolder(View itemView) {
			super(itemView);
		}

		public static int getLayoutId() {
			return R.layout.adapter_zhuli_content_item;
		}

		public static ContentHolder getHolder(LayoutInflater inflater, ViewGroup aParent) {
			View retView = inflater.inflate(getLayoutId(), aParent, false);
			return new ContentHolder(retView);
		}

		@Override protected void fillData() {
			super.fillData();
			tvName.setText(mBean.name);
			tvCode.setText(mBean.code);
			GlideImageUtils.loadImage(mContext, mBean.tag, ivTag);
			tvText.setText(SpanUtils.htmlToText(mBean.text));
			tvValue.setText(SpanUtils.htmlToText(mBean.value));
			// The value's color comes from the item's color string via ColorUtils.parseColor.
			tvValue.setTextColor(ColorUtils.parseColor(mBean.color));
			// The divider is hidden under the last row, as judged by isLastPosition, and shown for
			// every other row.
			vBottomLine.setVisibility(isLastPosition() ? View.GONE : View.VISIBLE);
		}
	}

	public void setmZhuliEvent(Event lhbEvent) {
		this.event = lhbEvent;
	}

	public interface Event {
		/**
		 * jifen is true when the jifen text was tapped and false for the main subscribe button.
		 */
		void onSubscribe(ZhuliSubscribeData data, boolean jifen);
	}
}
