/*
 * Builds each row of the event-alert list: the time, a row of tag chips, a title that is bold
 * until clicked and carries tag images, a foldable description, and a two-column grid of stock
 * cells. bindConvertView fills the ButterKnife-bound Holder views and replaces their children on
 * every bind. It writes fold and clicked state back onto the EventAlertItem so that later clicks
 * see it. Tapping the title or the description marks the item read, toggles folding for
 * descriptions over three lines, and rebuilds the description through createContentView and
 * bindDescription. Long-pressing copies the alert text, and tag images load off the main thread
 * through TagBitmapLoader.
 */
package com.dalberix.dxw.event.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.event.bean.AlertBlockItem;
import com.dalberix.dxw.event.bean.EventAlertItem;
import com.dalberix.dxw.stock.adapter.HomeItemFListAdapter;
import com.dalberix.dxw.stock.bean.HomeFListBean;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.stock.eventindustry.view.TextViewWithPic;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TagBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class EventAlertAdapter extends BaseHolderAdapter<EventAlertItem, EventAlertAdapter.Holder> {
	/**
	 * Kept for reporting click events from the listeners built in bindConvertView.
	 */
	private BaseActivity activity;
	public EventAlertAdapter(BaseActivity activity, List<EventAlertItem> datas) {
		super(activity, datas);
		this.activity = activity;
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_event_alert;
	}
	
	/**
	 * Empties the content frame and inserts a fresh TextView on every call, both at bind time and
	 * on each tap, so the caller must hand over the listeners again each time. Items with hot == 1
	 * get the highlight colour.
	 */
	private TextView createContentView(FrameLayout view, EventAlertItem alertItem, OnClickListener onClickListener, OnLongClickListener onLongClickListener) {
		view.removeAllViews();
		TextView textView = new TextView(context);
		textView.setTextSize(16);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		view.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		if (alertItem.hot == 1) {
			textView.setTextColor(context.getResources().getColor(R.color.reward_btn_color_start));
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.font_assist_2));
		}
		textView.setOnClickListener(onClickListener);
		textView.setOnLongClickListener(onLongClickListener);
		return textView;
	}
	
	/**
	 * Copies text built as time, then 【title】, then desc, then the app suffix. For example, time
	 * "09:30", title "A" and desc "B" give "09:30 【A】B (来自短线王app)".
	 */
	private void copyAlertText(EventAlertItem alertItem) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("Label", 
				String.format("%s 【%s】%s (来自短线王app)", alertItem.time, alertItem.title, alertItem.desc)));
		ToastUtils.showSingleToast("内容已复制到粘贴板");
	}
	
	/**
	 * 加载图片
	 */
	private void loadTagBitmaps(TextViewWithPic textView, List<TagBean> tagBitmaps) {
		TagBitmapLoader loader = new TagBitmapLoader(this, tagBitmaps, textView);
		loader.start();
	}
	
	/**
	 * A folded description shows at most 3 lines and an unfolded one up to 100. Only an unfolded
	 * item with a param and a non-empty desc gets the 详情>> link; every other case shows the plain
	 * desc.
	 */
	private void bindDescription(TextView textView, EventAlertItem alertItem) {
		if (alertItem.isFold) {
			textView.setMaxLines(3);
		} else {
			textView.setMaxLines(100);
		}
		
		if (!alertItem.isFold && alertItem.param != null && !TextUtils.isEmpty(alertItem.desc)) {
			// Same content width used in bindConvertView: screen width minus twice the 15 spacing
			// dimension. For example, 1080 px minus 2 × 45 px gives 990.
			float maxLength = ScreenUtils.getScreenW(context) - context.getResources().getDimensionPixelSize(R.dimen.activity_space_15) * 2;
			float detailWidth = textView.getPaint().measureText("详情>>");
			
			DetailLinkSpan detailLinkSpan = new DetailLinkSpan(this);
			textView.setMovementMethod(LinkMovementMethod.getInstance());
			textView.setText(alertItem.desc);
			
			// Measuring at an exact width builds the text layout now, before the view is attached,
			// so the right edge of the last line can be read.
			textView.measure(
					View.MeasureSpec.makeMeasureSpec((int)maxLength, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			Layout layout = textView.getLayout();
			SpannableString ss;
			// If the space left after the last line is at least the width of the link text, the
			// link goes on the same line; otherwise it starts a new line. With maxLength 990 and a
			// last line ending at 900, 90 px remain, which fits a link 80 px wide.
			if ((int) (maxLength - layout.getLineRight(layout.getLineCount() - 1)) >= detailWidth) {
				ss = new SpannableString(alertItem.desc + "详情>>");
				// The link text is 4 characters, so for a desc of length 10 the span covers 10 to
				// 14.
				ss.setSpan(detailLinkSpan, alertItem.desc.length(), alertItem.desc.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				String spaceWord = "\n" + "详情>>";
				ss = new SpannableString(alertItem.desc + spaceWord);
				// The span starts one character later to skip the newline; spaceWord has 5
				// characters, so a desc of length 10 gives a span of 11 to 15.
				ss.setSpan(detailLinkSpan, alertItem.desc.length()+1, alertItem.desc.length() + spaceWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} 
			textView.setText(ss);
		} else {
			textView.setText(alertItem.desc);
		}
	}

	@Override
	public View bindConvertView(int position, View view, EventAlertItem alertItem, Holder holder) {
		// One listener is shared by the title, the description and the whole row, so a long press
		// on any of them copies the alert.
		final OnLongClickListener onLongClickListener = new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				copyAlertText(alertItem);
				activity.reportClickEvent("changan_fuzhi");
				return true;
			}
		};

		holder.tvAlertTime.setText(alertItem.time);
		holder.llAlertTags.removeAllViews();
		// Each head_list entry becomes a chip that opens the stock detail for its param. Every
		// chip but the last gets a 4 dp right margin, which spaces the chips without trailing
		// space.
		if (alertItem.head_list != null && alertItem.head_list.size() > 0) {
			for (int j = 0; j < alertItem.head_list.size(); j++) {
				AlertBlockItem alertBlockItem = alertItem.head_list.get(j);
				TextView tagView = new TextView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				if (j == alertItem.head_list.size() - 1) {
					params.rightMargin = 0;
				} else {
					params.rightMargin = ScreenUtils.dip2px(context, 4);
				}

				tagView.setBackgroundResource(R.drawable.bg_retancle_conor_2_yellow);
				tagView.setTextColor(context.getResources().getColor(R.color.color_ff6d00));
				tagView.setTextSize(9);
				tagView.setPadding(ScreenUtils.dip2px(context, 4), 0, ScreenUtils.dip2px(context, 4), 0);
				tagView.setText(alertBlockItem.t);
				tagView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ActivitySwitchCenter.activitySwitchWithMap(StockDetailActivity.class, alertBlockItem.param);
					}
				});
				holder.llAlertTags.addView(tagView, params);
			}
		}
		holder.vgAlertTitle.removeAllViews();
		// A new title view replaces the old one on every bind. Clicked items drop to normal
		// weight, and hot == 1 overrides the title colour.
		final TextViewWithPic pic = new TextViewWithPic(context);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		pic.setTextColor(context.getResources().getColor(R.color.font_main_1));
		pic.setTextSize(18);
		if (alertItem.clicked) {
			pic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		else {
			pic.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
		pic.setText(alertItem.title);
		if (alertItem.hot == 1) {
			pic.setTextColor(context.getResources().getColor(R.color.reward_btn_color_start));
		}
		else {
			pic.setTextColor(context.getResources().getColor(R.color.font_main_1));
		}
		// Bitmaps arrive later on the main thread and are applied to this same view instance.
		loadTagBitmaps(pic, alertItem.tags);
		pic.setOnLongClickListener(onLongClickListener);
		holder.vgAlertTitle.addView(pic, layoutParams);
		OnClickListener onClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A selection start of -1 means the tapped view's text has no selection.
				// LinkMovementMethod selects a link while it is pressed, so a tap on the 详情>> link
				// takes the else branch and opens alertItem.param.
				if (((TextView)v).getSelectionStart() == -1) {
					pic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					alertItem.clicked = true;
					// folding only toggles when the description exceeds 3 lines
					if (alertItem.beyondMaxLines) {	
						if (alertItem.isFold)
						{
							// The event name reflects the fold state before the toggle below.
							activity.reportClickEvent("quanbu_yes");
						}
						else
						{
							activity.reportClickEvent("quanbu_no");
						}
						alertItem.isFold = !alertItem.isFold;
					}
					// Passing this keeps the same click listener on the rebuilt description view.
					TextView textView = createContentView(holder.vgAlertContent, alertItem, this, onLongClickListener);
					bindDescription(textView, alertItem);
				} else {
					Param param = alertItem.param;
					ActivitySwitchCenter.switchByParam(param.type, param.url, param.param);
				}
			}
		};
		pic.setOnClickListener(onClickListener);
		// The full desc is measured at the content width to decide folding. This runs on every
		// bind, so a long description starts folded again whenever its row is rebound.
		TextView textView = createContentView(holder.vgAlertContent, alertItem, onClickListener, onLongClickListener);
		float maxLength = ScreenUtils.getScreenW(context) - context.getResources().getDimensionPixelSize(R.dimen.activity_space_15) * 2;
		textView.setText(alertItem.desc);
		textView.measure(
				View.MeasureSpec.makeMeasureSpec((int)maxLength, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		
		// More than 3 laid-out lines makes the item foldable and folds it; 3 or fewer shows it
		// whole and disables toggling.
		if (textView.getLayout().getLineCount() > 3.0f) {
			alertItem.isFold = true;
			alertItem.beyondMaxLines = true;
		} else {
			alertItem.isFold = false;
			alertItem.beyondMaxLines = false;
		}
		bindDescription(textView, alertItem);
		holder.glAlertStocks.removeAllViews();
		// The HomeItemFListAdapter is used here only to build each stock cell view, one per f_list
		// entry.
		final BaseAdapter<HomeFListBean> fListBeanBaseAdapter = new HomeItemFListAdapter(context, alertItem.f_list);
		int width = ScreenUtils.getScreenW(context) - context.getResources().getDimensionPixelSize(R.dimen.activity_space_15) * 2;
		if (alertItem.f_list != null && alertItem.f_list.size() > 0) {
			for (int j = 0; j < alertItem.f_list.size(); j++) {
				final HomeFListBean innerItem = alertItem.f_list.get(j);
				View stockView = fListBeanBaseAdapter.getView(j, null, null);
				GridLayout.LayoutParams params = new GridLayout.LayoutParams();
				// Each cell takes half the content width, for example 495 px of 990.
				params.width = width / 2;
		
				if (stockView instanceof LinearLayout) {
					LinearLayout linearLayout = (LinearLayout) stockView;
					// Even indexes align left and odd indexes align right, so cells 0 and 1 sit at
					// opposite edges of a pair.
					if (j % 2 == 0) {
						linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
					} else {
						linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
					}
				}
				holder.glAlertStocks.addView(stockView, params);
				stockView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ActivitySwitchCenter.activitySwitchWithMap(StockDetailActivity.class, innerItem.param);
					}
				});
			}
		}
		holder.itemView.setOnLongClickListener(onLongClickListener);
		// The divider is hidden only under the last row.
		if (position == getCount() - 1) {
			holder.vBottomLine.setVisibility(View.GONE);
		} else {
			holder.vBottomLine.setVisibility(View.VISIBLE);
		}
		return view;
	}
	
	static class Holder extends BaseHolder {
		@BindView(R.id.tv_alert_time)
		TextView tvAlertTime;
		@BindView(R.id.ll_alert_tags)
		LinearLayout llAlertTags;
		@BindView(R.id.vg_alert_title)
		FrameLayout vgAlertTitle;
		@BindView(R.id.vg_alert_content)
		FrameLayout vgAlertContent;
		@BindView(R.id.gl_alert_stocks)
		GridLayout glAlertStocks;
		@BindView(R.id.v_bottom_line)
		View vBottomLine;

		public Holder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
	
	/**
	 * Draws link spans in blue without an underline. As an inner class, it and its subclasses need
	 * an enclosing adapter instance.
	 */
	public class AlertClickableSpan extends ClickableSpan{

		@Override
		public void onClick(View widget) {
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(ResUtils.getColorResource(R.color.blue_2371e9));
			ds.setUnderlineText(false);
		}
	}

	@Override
	public Holder createHolder(View convertView) {
		return new Holder(convertView);
	}
}
