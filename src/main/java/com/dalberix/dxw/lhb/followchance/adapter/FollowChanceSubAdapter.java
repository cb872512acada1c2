/*
 * Binds each stock entry of an opened group to a row that takes one of two forms. An entry with no
 * subscribe data gets a title strip built at run time from the stock name, an optional star
 * rating, an optional review link and arrow, and one name/value column per list item. Its buy,
 * sell and profit texts and its reason tags are then filled in. An entry with subscribe data shows
 * a prompt whose button starts a subscription through SubscribeManager and passes the result to
 * the listener handed down from FollowChanceAdapter.
 */
package com.dalberix.dxw.lhb.followchance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.bean.NCBean;
import com.dalberix.dxw.base.interfaces.SubscribeSuccListener;
import com.dalberix.dxw.base.manage.SubscribeManager;
import com.dalberix.dxw.homepage.citystock.history.bean.StockListBean;
import com.dalberix.dxw.lhb.followchance.FollowChanceActivity;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.StrUtils;

import java.util.HashMap;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class FollowChanceSubAdapter extends BaseAdapter<StockListBean>{

	private SubscribeSuccListener subscribeListener;

	public FollowChanceSubAdapter(Context context, List<StockListBean> modelList,
								  SubscribeSuccListener subscribeListener) {
		super(context, modelList);
        this.subscribeListener = subscribeListener;
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_follow_stock_sub;
	}

	@Override
	public View bindConvertView(int position, View convertView, final StockListBean model) {

		if (model == null) {
			return null;
		}

		LinearLayout layoutFollowStock = (LinearLayout) convertView.findViewById(R.id.layout_follow_stock);
		RelativeLayout layoutSubscribe = (RelativeLayout) convertView.findViewById(R.id.layout_subsc_follow);
		// Both layouts live in the recycled row, so each branch sets the visibility of both.
		if (model.subscribe == null) {
			layoutFollowStock.setVisibility(View.VISIBLE);
			layoutSubscribe.setVisibility(View.GONE);
			convertView.setBackgroundColor(ResUtils.getColorResource(R.color.white_bg));
			final LinearLayout ll_title = (LinearLayout) convertView.findViewById(R.id.ll_title);
			// The row may be recycled from another entry, so the views added at run time are
			// cleared before the strip is rebuilt.
			ll_title.removeAllViews();
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			// Zero width with weight 1 makes the name and rating block share the leftover width
			// equally with the value columns added below. For example, with three list items, each
			// of the four blocks gets a quarter of the width left after the wrap-content link and
			// arrow.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 1;
			params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			layout.setLayoutParams(params);
			TextView txt = new TextView(context);
			txt.setGravity(Gravity.CENTER);
			txt.setTextSize(16);
			txt.setTextColor(context.getResources().getColor(R.color.font_main_1));
			NCBean stockInfo = model.stockInfo;
			if (stockInfo != null) {
				txt.setText(stockInfo.name);
				// The id lets the click wiring below find this TextView inside ll_title. It is set
				// only when stockInfo exists, which the bidInfo branch also requires.
				txt.setId(R.id.follow_chance_sub_adapter_title);
			}
			txt.setPadding(0, 0, 10, 0);
			layout.addView(txt);
			LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			stockInfo = model.stockInfo;
			if (stockInfo != null && !StrUtils.isBlank(stockInfo.star)) {
				RatingBar rb = (RatingBar) inflate.inflate(R.layout.layout_ratingbar, null);
				ViewGroup.LayoutParams ratingBarParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				rb.setLayoutParams(ratingBarParams);
				// Float.parseFloat throws NumberFormatException when star is non-blank but not a
				// number; "3.5" gives a rating of 3.5.
				float rate = Float.parseFloat(model.stockInfo.star);
				rb.setRating(rate);
				rb.setIsIndicator(true);
				// The id lets a touch handler be attached below. That lookup may return null,
				// because the bar is added only for a non-blank star.
				rb.setId(R.id.follow_chance_sub_adapter_star);
				layout.addView(rb);
			}
			ll_title.addView(layout);
			stockInfo = model.stockInfo;
			if (stockInfo != null && stockInfo.bidInfo != null) {
				TextView txtName = new TextView(context);
				txtName.setText("查看点评");
				// The link is added only when bidInfo exists, the same condition under which it is
				// looked up, so that lookup finds it.
				txtName.setId(R.id.follow_chance_sub_adapter_sub_title);
				txtName.setTextColor(ContextCompat.getColor(context, R.color.blue_2371e9));
				txtName.setPadding(0, 0, ScreenUtils.dip2px(context, 5), 0);
				ll_title.addView(txtName);
			}


			stockInfo = model.stockInfo;
			// The arrow uses the same non-blank star test as the rating bar, not the bidInfo test.
			if (stockInfo != null && !StrUtils.isBlank(stockInfo.star)) {
				ImageView img = new ImageView(context);
				img.setImageResource(R.drawable.ic_arrow_index_right);
				ll_title.addView(img);
			}

			stockInfo = model.stockInfo;
			if (stockInfo != null && stockInfo.bidInfo != null){
				// Clears a whole-strip listener left by an earlier binding of this recycled row.
				// With a review link present, only the name, the stars and the link react, each to
				// its own target.
				ll_title.setOnClickListener(null);

				ll_title.findViewById(R.id.follow_chance_sub_adapter_title).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// model.para becomes the extras for the ranking screen. The context must
						// be a BaseActivity, or the cast throws ClassCastException.
						Bundle bundle = MapUtils.transMapToBundle(model.para);
						((BaseActivity)context).activitySwitchWithBundle(StockOnRankActivity.class, bundle);
					}
				});

				View starView = ll_title.findViewById(R.id.follow_chance_sub_adapter_star);
				if (starView != null) starView.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent motionEvent) {
						// Returning true consumes every touch on the indicator bar. Only the
						// finger lift opens the ranking screen, so one tap navigates once.
						if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
							Bundle bundle = MapUtils.transMapToBundle(model.para);
							((BaseActivity)context).activitySwitchWithBundle(StockOnRankActivity.class, bundle);
						}
						return true;
					}
				});

				ll_title.findViewById(R.id.follow_chance_sub_adapter_sub_title).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						HashMap<String,String> stockDpTag = model.stockInfo.bidInfo;
						if (stockDpTag != null){
							// bidInfo is passed as the parameter map for the review detail route.
							ActivitySwitchCenter.switchAllActivityByTag("/sy/ggdp/dpxq", stockDpTag);

						}
					}});

			} else {
				// Without review data, a tap anywhere on the title strip opens the ranking screen.
				ll_title.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Bundle bundle = MapUtils.transMapToBundle(model.para);
						((BaseActivity)context).activitySwitchWithBundle(StockOnRankActivity.class, bundle);
					}
				});
			}


			// Each item becomes a centred two-line column, name over value, appended to the same
			// title strip.
			if (model.list != null) {
				for (int i = 0; i < model.list.size(); i++) {
					LinearLayout itemLayout = new LinearLayout(context);
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT);
					param.weight = 1;
					param.gravity = Gravity.CENTER;
					itemLayout.setLayoutParams(param);
					itemLayout.setOrientation(LinearLayout.VERTICAL);
					itemLayout.setGravity(Gravity.CENTER);
					TextView txtItemName = new TextView(context);
					txtItemName.setGravity(Gravity.CENTER);
					txtItemName.setTextSize(14);
					txtItemName.setTextColor(context.getResources().getColor(R.color.font_main_1));
					txtItemName.setText(model.list.get(i).name);
					itemLayout.addView(txtItemName);
					TextView txtItemValue = new TextView(context);
					txtItemValue.setGravity(Gravity.CENTER);
					txtItemValue.setTextSize(12);
					txtItemValue.setTextColor(context.getResources().getColor(R.color.font_main_2));
					txtItemValue.setText(model.list.get(i).value);
					itemLayout.addView(txtItemValue);
					ll_title.addView(itemLayout);
				}
			}

			// Only bInfo is null-checked. When it is present, sInfo and profit must be present
			// too, and profit.color must be a colour string Color.parseColor accepts. Otherwise
			// every text is blanked so values from a recycled row do not linger.
			if (model.bsInfo != null && model.bsInfo.bInfo != null) {
				TextView txt_pl_1 = (TextView) convertView.findViewById(R.id.txt_pl_1);
				txt_pl_1.setText(model.bsInfo.bInfo.name);
				TextView txt_pl_2 = (TextView) convertView.findViewById(R.id.txt_pl_2);
				txt_pl_2.setText(model.bsInfo.bInfo.value);
				TextView txt_pl_3 = (TextView) convertView.findViewById(R.id.txt_pl_3);
				txt_pl_3.setText(model.bsInfo.bInfo.desc);
				TextView txt_pl1_1 = (TextView) convertView.findViewById(R.id.txt_pl1_1);
				txt_pl1_1.setText(model.bsInfo.sInfo.name);
				TextView txt_pl1_2 = (TextView) convertView.findViewById(R.id.txt_pl1_2);
				txt_pl1_2.setText(model.bsInfo.sInfo.value);
				TextView txt_pl1_3 = (TextView) convertView.findViewById(R.id.txt_pl1_3);
				txt_pl1_3.setText(model.bsInfo.sInfo.desc);
				TextView txt_pl3_1 = (TextView) convertView.findViewById(R.id.txt_pl3_1);
				txt_pl3_1.setText(model.bsInfo.profit.name);
				TextView txt_pl3_2 = (TextView) convertView.findViewById(R.id.txt_pl3_2);
				txt_pl3_2.setText(model.bsInfo.profit.value);
				txt_pl3_2.setTextColor(Color.parseColor(model.bsInfo.profit.color.toString()));
			} else {
				((TextView) convertView.findViewById(R.id.txt_pl_1)).setText("");
				((TextView) convertView.findViewById(R.id.txt_pl_2)).setText("");
				((TextView) convertView.findViewById(R.id.txt_pl_3)).setText("");
				((TextView) convertView.findViewById(R.id.txt_pl1_1)).setText("");
				((TextView) convertView.findViewById(R.id.txt_pl1_2)).setText("");
				((TextView) convertView.findViewById(R.id.txt_pl1_3)).setText("");
				((TextView) convertView.findViewById(R.id.txt_pl3_1)).setText("");
				((TextView) convertView.findViewById(R.id.txt_pl3_2)).setText("");
			}

			//理由
			LinearLayout layout_tags = (LinearLayout) convertView.findViewById(R.id.layout_tags);
			FlowLayout flowLayout_txts = (FlowLayout)convertView.findViewById(R.id.flowLayout_follow_txts);
			// The tags are rebuilt only when reasons exist. With none, the whole block is hidden
			// and any old tag views stay in it unseen.
			if (model.bsInfo != null && model.bsInfo.reason != null && model.bsInfo.reason.size() > 0){
				layout_tags.setVisibility(View.VISIBLE);

				flowLayout_txts.removeAllViews();
				for (int i = 0; i < model.bsInfo.reason.size(); i++) {
					View view = LayoutInflater.from(context).inflate(R.layout.layout_txt_tags, null);
					TextView txtTag = (TextView) view.findViewById(R.id.txts_tag);
					txtTag.setText(model.bsInfo.reason.get(i));
					flowLayout_txts.addView(view);
				}

			} else{
				layout_tags.setVisibility(View.GONE);
			}

			View view_bottom = convertView.findViewById(R.id.view_bottom);
			// The bottom spacer shows only under the last entry of this group's list.
			if (position == modelList.size() -1){
				view_bottom.setVisibility(View.VISIBLE);
			} else{
				view_bottom.setVisibility(View.GONE);
			}

		} else {
			layoutFollowStock.setVisibility(View.GONE);
			layoutSubscribe.setVisibility(View.VISIBLE);
			TextView txt_title_follow = (TextView) convertView.findViewById(R.id.txt_title_follow);
			TextView txt_subscribe_follow = (TextView)convertView.findViewById(R.id.txt_subscribe_follow);
			txt_title_follow.setText(model.subscribe.subscribe_text);

			// Here the context must be a FollowChanceActivity, since it is cast for the click
			// report and then as a BaseActivity for the subscription. The click is reported as
			// "gmjh_dy" before subscribing.
			txt_subscribe_follow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((FollowChanceActivity) context).reportClickEvent("gmjh_dy");
					SubscribeManager.subscribe((BaseActivity) context, "精选跟买",
							model.subscribe, subscribeListener);
				}
			});
		}

		return convertView;
	}

}
