/*
 * Shows a centered dialog recommending accounts to follow, with an optional strip of gift
 * previews. Pressing follow runs the login flow, then posts request_param as a batch follow. On
 * success the user gets a gift dialog, from data.receive when they were logged in before pressing,
 * or from a welfare request otherwise. This dialog is dismissed before any gift dialog opens.
 * show() reports a view event and the follow button reports a click event.
 */
package com.dalberix.dxw.uc.follow.dialog;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.bean.WelfareData;
import com.dalberix.dxw.account.net.AccountModel;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.DialogView;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.uc.follow.adapter.RecomendFollowAdaper;
import com.dalberix.dxw.uc.follow.dialog.bean.RecommendFollowData;
import com.dalberix.dxw.uc.follow.dialog.bean.RecommendGiftData;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.IconTextSimpleBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogFollowRecommend extends AlertDialog implements DialogView {

	@BindView(R.id.ll_list)
	ListLinearLayout llList;
	@BindView(R.id.tv_follow)
	TextView tvFollow;
	@BindView(R.id.vg_gift)
	ViewGroup vgGift;
	@BindView(R.id.iv_gift)
	ImageView ivGift;
	@BindView(R.id.tv_gift)
	TextView tvGift;

	@BindViews({R.id.iv_gift_1, R.id.iv_gift_2})
	List<ImageView> ivGifts;
	@BindViews({R.id.tv_gift_1, R.id.tv_gift_2})
	List<TextView> tvGifts;
	private BaseActivity activity;
	private RecommendFollowData data;

	public DialogFollowRecommend(BaseActivity context, RecommendFollowData data) {
		super(context);
		this.activity = context;
		this.data = data;
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		View v= View.inflate(getContext(), R.layout.dialog_recommend_follow, null);
		ButterKnife.bind(this, v);
		initView(v);
		setView(v);
		Window dialogWindow = getWindow();
		dialogWindow.setBackgroundDrawableResource(R.color.transparent);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	protected void initView(View v) {
		if (data == null) {
			return;
		}
		final RecomendFollowAdaper adapter = new RecomendFollowAdaper(getContext(), data.author_list);
		llList.setmEventListener(new ListLinearLayout.Event() {
			@Override
			public void onAddView(View childView, LinearLayout.LayoutParams params, int position) {
				// Every row but the last gets a 10dp bottom margin, so with three accounts
				// positions 0 and 1 get spacing and position 2 does not.
				int pad = ScreenUtils.dip2px(activity, 10);
				if (position != adapter.getCount() - 1) {
					params.bottomMargin = pad;
				}
			}
		});
		llList.setAdapter(adapter);
		tvFollow.setText(data.button_text);
		tvFollow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkLoginThenFollow();
				reportAdClick(false);
			}
		});

		if (data.bottom == null) {
			vgGift.setVisibility(View.GONE);
		} else {
			vgGift.setVisibility(View.VISIBLE);

			tvGift.setText(SpanUtils.htmlToText(data.bottom.title));
			ImageUtils.loadImageByURL(ivGift, data.bottom.icon);
			// Loops over the two bound gift views and reads the same index from bottom.text, so
			// bottom.text must hold at least two entries whenever bottom is present.
			for (int i = 0; i < ivGifts.size(); i++) {
				IconTextSimpleBean item = data.bottom.text.get(i);
				tvGifts.get(i).setText(item.text);
				ImageUtils.loadImageByURL(ivGifts.get(i), item.icon);
			}
		}
	}

	private void checkLoginThenFollow() {
		// Login state is captured before the login flow runs, so a user who logs in during it
		// counts as not logged in and takes the welfare path.
		final boolean isLogin = DxwApp.instance().isLogin();
		ActivitySwitchCenter.switchToLogin(new OperateListener() {
			@Override
			public void onSuccess(Object obj) {
				batchFollow(isLogin);
			}

			@Override
			public void onError(String error) {

			}
		});
	}

	private void batchFollow(final boolean isLogin) {
		// Without request_param nothing is sent and the dialog stays open.
		if (data.request_param == null) {
			return;
		}
		HttpHelper.getInstance().getBatchFollowResult(data.request_param, new BaseSubscriber<ResBean>(null, false) {
			@Override
			public void onSuccess(ResBean resBean) {
				if (resBean.isSuccess()) {
					handleFollowSuccess(isLogin);
				} else {
					ToastUtils.showSingleToast(resBean.getMsg());
				}
			}
		});
	}

	private void handleFollowSuccess(boolean isLogin) {
		// A logged-in user with no receive data also falls through to loadWelfare.
		if (isLogin && data.receive != null) {
			showGiftDialog(data.receive);
		} else {
			loadWelfare(data.param);
		}
	}

	private void loadWelfare(Map<String, String> param) {
		if (param == null) {
			param = new HashMap<>();
		}
		AccountModel.getWelfareData(param, new BaseSubscriber<ResBean<WelfareData>>(null, false) {
			@Override
			public void onSuccess(ResBean<WelfareData> welfareDataResBean) {
				if (welfareDataResBean.isSuccess()) {
					// A failed welfare response leaves this dialog open.
					showGiftDialog(welfareDataResBean.getData().welfare);
				}
			}
		});
	}

	private void showGiftDialog(RecommendGiftData data) {
		// Dismissal comes before the null check, so a null result still closes this dialog.
		dismiss();
		if (data == null) {
			return;
		}
		new DialogFollowGift(activity, data).show();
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
		// Exceptions from dismissing are only printed, so showGiftDialog still goes on to open the
		// gift dialog.
		try {
			super.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void reportAdClick(boolean isView) {
		if (data == null) {
			return;
		}
		activity.reportAdvertClick(isView, "kaiji_pop_template_ad", data.ev_param);
	}

	/**
	 * Replaces data after construction; the views filled by initView are not rebuilt, so only
	 * later follow, welfare and report calls see the new data.
	 */
	public void setmData(RecommendFollowData data) {
		this.data = data;
	}
}
