/*
 * Shows a centered dialog listing reward items from a RecommendGiftData and lets the user claim
 * them. The constructor inflates the layout, binds views and fills them in initView before
 * attaching the view, so giftData must be set before construction. show() reports a view event.
 * The claim button reports a click event and posts giftData.param to the reward endpoint, closing
 * the dialog on success and toasting the message either way.
 */
package com.dalberix.dxw.uc.follow.dialog;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.DialogView;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.follow.adapter.RecommendGiftAdapter;
import com.dalberix.dxw.uc.follow.dialog.bean.RecommendGiftData;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.Tips;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class DialogFollowGift extends AlertDialog implements DialogView {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_sub_title)
	TextView tvSubTitle;
	@BindView(R.id.lv_list)
	ListView lvList;
	@BindView(R.id.tv_get)
	TextView tvGet;
	private BaseActivity activity;
	private RecommendGiftData giftData;

	public DialogFollowGift(BaseActivity context, RecommendGiftData giftData) {
		super(context);
		this.activity = context;
		this.giftData = giftData;
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		View v= View.inflate(getContext(), R.layout.dialog_follow_gift, null);
		ButterKnife.bind(this, v);
		initView(v);
		setView(v);
		Window dialogWindow = getWindow();
		dialogWindow.setBackgroundDrawableResource(R.color.transparent);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	RecommendGiftAdapter adapter;

	protected void initView(View v) {
		if (giftData == null || giftData.list == null) {
			return;
		}
		tvTitle.setText(giftData.title);
		tvSubTitle.setText(giftData.text);
		adapter = new RecommendGiftAdapter(getContext(), giftData.list);
		// Caps the list at three and a half rows so a longer list scrolls; with five items and a
		// 2px divider, count is 3.5 and the height is 3.5 rows plus 2.5 × 2px = 5px of divider,
		// while two items give two rows and one divider.
		int itemHeight = ScreenUtils.dip2px(getContext(), 89);
		float count = Math.min(3.5f, giftData.list == null ? 0 : giftData.list.size());
		int dividerHeight = lvList.getDividerHeight();
		// item之间的分割线比item少一个，所以要减1
		int listHeight = (int)(itemHeight * count + dividerHeight * (count - 1));
		ViewGroup.LayoutParams params = lvList.getLayoutParams();
		params.height = listHeight;
		lvList.setAdapter(adapter);

		// This listener is set only once giftData and its list are non-null, so receiveReward can
		// read giftData.param without checking giftData.
		tvGet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				receiveReward();
				reportAdClick(false);
			}
		});
	}

	@OnClick(R.id.iv_close)
	public void onClose() {
		dismiss();
	}

	@Override
	public void show() {
		super.show();
		reportAdClick(true);
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void receiveReward() {
		Map<String, String> params = giftData.param;
		// A missing param map is sent as an empty one rather than skipping the request.
		if (params == null) {
			params = new HashMap<>();
		}
		HttpHelper.getInstance().getUserRewardReceiveResult(params, new BaseSubscriber<ResBean<Tips>>(null, false) {
			@Override
			public void onSuccess(ResBean<Tips> resBean) {
				if (resBean.isSuccess()) {
					ToastUtils.showSingleToast(resBean.getMsg());
					DialogFollowGift.this.dismiss();
				} else {
					ToastUtils.showSingleToast(resBean.getMsg());
				}
			}
		});
	}

	private void reportAdClick(boolean isView) {
		if (giftData == null) {
			return;
		}
		activity.reportAdvertClick(isView, "kaiji_pop_template_ad", giftData.ev_param);
	}
}
