/*
 * Presents a push message in a centered dialog whose buttons depend on whether notifications are
 * enabled for the app. The constructor inflates and binds the layout, and then bindListeners reads
 * the current PushTipMsgBean to set the texts and click handlers. updateContent swaps in a new
 * message and repeats that step. Closing the dialog or opening the content marks the message read
 * on the server through markPushRead. Every handler except the notification-settings one logs a
 * click event with the url plus its parameters.
 */
package com.dalberix.dxw.uc.balance.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.sns.push.PushMessageCommonHandler;
import com.dalberix.dxw.sns.push.ReadMsgSubscriber;
import com.dalberix.dxw.sns.push.bean.PushInfo;
import com.dalberix.dxw.update.bean.PushTipMsgBean;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.utils.AppUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;
import java.util.Map;

public class PushTipsDialog extends AlertDialog {

	@BindView(R.id.iv_close)
	ImageView    ivClose;
	@BindView(R.id.tv_content)
	TextView     tvContent;
	@BindView(R.id.tv_cancle)
	TextView     tvCancel;
	@BindView(R.id.tv_ok)
	TextView     tvOk;

    private BaseActivity activity;
    /**
     * The click handlers read this field at click time, so after updateContent they act on the new
     * message. Several handlers also change its url and para in place.
     */
    private PushTipMsgBean msg;

    public PushTipsDialog(@NonNull BaseActivity context, PushTipMsgBean msg) {
        super(context);
        this.activity = context;
        this.msg = msg;
        setupView();
    }

	private void setupView() {
        View view = View.inflate(activity, R.layout.dialog_push_tips, null);
        ButterKnife.bind(this, view);
        bindListeners();
        setView(view);
        super.setCancelable(true);
        super.setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);

        int w = ScreenUtils.dip2px(activity, 260f );
		window.setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	private void bindListeners() {
		// A null or empty url is stored as "", so later reads of msg.url see a string.
		if (TextUtils.isEmpty(msg.url)){
			msg.url = "";
		}
		// 关闭按钮
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// 关闭统计
				String url = MapUtils.addParamToUrl(msg.url, msg.para);
				activity.reportClickEvent("tuisong_guanbi_tanchuang", url, "tuisong");

				String id = msg.id;
				markPushRead( id );
			}
		});

		// Notification permission is read once per bindListeners call, so a later change shows up
		// only after updateContent.
		boolean enableNotification = AppUtils.isNotificationEnabled(activity);
        // 查看更多
		tvCancel .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Navigates to more_param rather than to the message itself and, unlike the
				// content handlers, does not mark the message read.
				PushMessageCommonHandler.setPush(  new PushInfo( msg.url, msg.type, "push_fg" ) );
                ActivitySwitchCenter.switchByParam( msg.more_param  );
				dismiss();
                // 打开统计
                String url = MapUtils.addParamToUrl(msg.more_param.url, msg.more_param.param);
                activity.reportClickEvent("tuisong_chakan_quanbu", url, "tuisong");
			}
		});
		// 查看内容
		tvContent .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (msg.para==null){
					msg.para = new HashMap<>();
				}
				PushMessageCommonHandler.setPush( new PushInfo( msg.url, msg.type, "push_fg" ) );

				// For html targets, the refer parameter is appended with the matching separator:
				// "a.html" becomes "a.html?refer=push_fg", and "a.html?x=1" becomes
				// "a.html?x=1&refer=push_fg". The push info set just above is then cleared.
				if ("html".equals(msg.type)){
					if (msg.url!=null){
						if (msg.url.contains("?")){
							msg.url += "&refer=push_fg";
						} else {
							msg.url += "?refer=push_fg";
						}
					}
					PushMessageCommonHandler.setPush( null );
				}

				// Navigation happens before dismiss, and the logged url below includes any refer
				// parameter added above.
				ActivitySwitchCenter.switchByParam(activity, msg.type,  msg.url, msg.para);

				dismiss();

				String id = msg.id;
				markPushRead( id );

				// 打开统计
                String url = MapUtils.addParamToUrl(msg.url, msg.para);
                activity.reportClickEvent("tuisong_chakan_neirong", url, "tuisong");
			}
		});

		// With notifications on, tvOk repeats the content-open action and the extra button is
		// shown. With notifications off, tvOk leads to notification settings and the text gets a
		// coloured suffix. tvContent keeps its content-open handler in both cases.
		if (enableNotification)	{
			// 通知已打开--actionButton
			tvCancel .setVisibility( View.VISIBLE );
			tvOk.setText("查看内容");
			tvOk.setTextColor(activity.getResources().getColor(R.color.fm1_2_w80));
			tvOk .setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (msg.para==null){
						msg.para = new HashMap<>();
					}
					PushMessageCommonHandler.setPush( new PushInfo( msg.url, msg.type, "push_fg" ) );

					if ("html".equals(msg.type)){
						if (msg.url!=null){
							if (msg.url.contains("?")){
								msg.url += "&refer=push_fg";
							} else {
								msg.url += "?refer=push_fg";
							}
						}

						PushMessageCommonHandler.setPush( null );
					}
					ActivitySwitchCenter.switchByParam(activity, msg.type,  msg.url, msg.para);
					dismiss();

					// 标识已读
					String id = msg.id;
					markPushRead( id );

					// 打开统计
					String url = MapUtils.addParamToUrl(msg.url, msg.para);
					activity.reportClickEvent("tuisong_chakan_neirong", url, "tuisong");
				}
			});
			// 显示内容
			tvContent.setText(msg.content);
		} else {
			// 隐藏查看更多
			tvCancel .setVisibility( View.GONE );
			// 通知未打开--actionButton
			tvOk.setText("打开推送，实时收消息");
			tvOk.setTextColor(activity.getResources().getColor(R.color.red));
			tvOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivitySwitchCenter.goToNoticeSet( activity );
				}
			});
			// 显示内容
			int blueColor = activity.getResources().getColor(R.color.font_blue);
			tvContent.setText(SpanUtils.rightColor(msg.content, " 查看详情", blueColor));
		}
	}

	/**
	 * A null id is treated as empty, and an empty id skips the upload, so only messages that have
	 * an id are reported.
	 */
	private void markPushRead(String id) {
		if (id == null){
			id = "";
		}
		LogUtils.i("PushTipsDialog", "msg id" + id);
		if ( !TextUtils.isEmpty(id)){
			Map<String, String> map = new HashMap<>();
			map.put("id", id);
			// The request map holds only the id, under the key "id".
			HttpHelper.getInstance().uploadPushMsgId(map,  new ReadMsgSubscriber( null ,false));
		}
	}

	/**
	 * Re-running bindListeners replaces every click handler and resets the texts and visibility
	 * for the new message and the current notification state.
	 */
	public void updateContent(PushTipMsgBean msg) {
		this.msg = msg;
		bindListeners();
    }
}
