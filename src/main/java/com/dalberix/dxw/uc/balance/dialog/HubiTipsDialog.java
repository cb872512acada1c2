/*
 * Builds a centered dialog that lists HubiInfo entries through a HubiAdapter and shows the reward
 * text with a leading plus sign. It also offers a close icon and a detail link. The constructor
 * stores the context, list and text, and then setupView binds the views, wires the clicks and
 * sizes the window to a share of the screen width.
 */
package com.dalberix.dxw.uc.balance.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.main.fragment1.bean.HubiInfo;
import com.dalberix.dxw.uc.balance.adapter.HubiAdapter;
import com.dalberix.dxw.uc.balance.view.MyLHMoneyActivity;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class HubiTipsDialog extends AlertDialog {

	@BindView(R.id.iv_close)
	ImageView    ivClose;
	@BindView(R.id.tv_reward_hubi)
	TextView     tvRewordHubi;
	@BindView(R.id.lv_hubi)
	ListView     lvHubi;
	@BindView(R.id.tv_hubi_detail)
	TextView     tvHubiDetail;

	private Context	  context;
	private List<HubiInfo> hubiList;
	private String rewardText;

	public HubiTipsDialog(@NonNull Context context, List<HubiInfo> list, String text) {
		super(context);
		this.context = context;
		this.hubiList = list;
		this.rewardText = text;
		setupView();
	}

	private void setupView() {
		// A null reward text is replaced, so the label reads "+" rather than "+null".
		if (this.rewardText==null){
			this.rewardText = "";
		}
		View view = View.inflate(context, R.layout.dialog_hubi_tips, null);
		ButterKnife.bind(this, view);
		HubiAdapter adapter = new HubiAdapter(context, hubiList);
		lvHubi.setAdapter(adapter);
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		tvRewordHubi.setText("+" + rewardText);
		// The detail link opens MyLHMoneyActivity but leaves this dialog showing.
		tvHubiDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivitySwitchCenter.activitySwitch(MyLHMoneyActivity.class);
			}
		});

		setView(view);
		// The back key dismisses the dialog, while touches outside it are ignored.
		super.setCancelable(true);
		super.setCanceledOnTouchOutside(false);
		Window window = getWindow();
		window.setBackgroundDrawableResource(R.color.transparent);
		window.setGravity(Gravity.CENTER);

		// The width scales with the screen, and the cast drops the fraction, so a 1080px screen
		// gives 925px.
		int w = (int) (ScreenUtils.getScreenW(context)*0.85714287f );
		window.setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT);
	}
}
