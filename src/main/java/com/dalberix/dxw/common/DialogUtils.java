/*
 * Static helpers that build and show the app's dialogs: a timed AlertDialog, TextViewDialog
 * prompts made through its Builder, and DialogFragments shown through a FragmentManager. The
 * map-based overloads pull named entries out of a parameter map and pass them to the typed
 * overloads, so both paths end at the same show call. The DialogTipsInfo overload of
 * showTipsDialog builds the dialog first. It then sets each button's dismiss flag and listener
 * from a numeric action code, which leads to ActivitySwitchCenter navigation, finishing the
 * activity, or a GET request through OKRequestHelper. The class keeps no mutable state.
 */
package com.dalberix.dxw.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.converter.ObjConverter;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.common.dialog.DialogCommonText;
import com.dalberix.dxw.h5.WebviewUtils;
import com.dalberix.dxw.h5.bean.H5Bean;
import com.dalberix.dxw.kline.bean.ChartParam;
import com.dalberix.dxw.kline.dialog.DialogFragmentHotEvent;
import com.dalberix.dxw.kline.dialog.DialogFragmentJhjj;
import com.dalberix.dxw.kline.dialog.DialogFragmentKLine;
import com.dalberix.dxw.player.dialog.DialogFragmentPlayer;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.DialogButtonParam;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.Tips;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;
import java.util.Map;

import org.sufficientlysecure.htmltextview.OnClickATagListener;

public class DialogUtils {
	/**
	 * Fraction of the screen width used for dialog width, 6/7 ≈ 0.857 of the screen.
	 */
	public static final float widthRatio = 6 / 7f;

	/**
	 * 显示内容，dur 毫秒后自动关闭
	 */
	public static void gainLHBDialog(Context mConxet, String contentStr, long dur) {
		// A null context returns without showing anything.
		if (mConxet == null) {
			return;
		}
		View view = LayoutInflater.from(mConxet).inflate(R.layout.layout_gain_lhbmoney, null);
		TextView txt = (TextView) view.findViewById(R.id.txt_num_lhb);
		txt.setText(contentStr);

		final AlertDialog alertDialog = new AlertDialog.Builder(mConxet, AlertDialog.THEME_HOLO_LIGHT)
				.create();
		// Neither the back key nor an outside touch can close it, so only the timer below
		// dismisses it.
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
		// The window is set up after show(), because AlertDialog installs its own content when
		// first shown and would replace a view set earlier.
		Window window = alertDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(view);
		// 重置Dialog的宽度
		window.setLayout((int) (ScreenUtils.getScreenW(mConxet) * 6 / 7.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, such as the main thread.
		Handler handler=new Handler();
		// With dur = 3000 the dialog closes three seconds after being shown; the isShowing check
		// skips it if it was already closed, and the catch absorbs a dismiss that fails after the
		// window is gone.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					if (alertDialog != null && alertDialog.isShowing()) {
						alertDialog.dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}, dur);
	}



	public static void showBaseDialog(Context mContext, CharSequence dialogTitle, CharSequence dialogDesc1,
			CharSequence dialogDesc2, CharSequence okStr, View.OnClickListener okListener) {
		// Short form: no cancel text or listener, not cancelable, dismissed by OK, and not forced
		// to one button.
		showBaseDialog(mContext, dialogTitle, dialogDesc1, dialogDesc2, okStr, okListener, null, null,false, true,
				false);
	}

	public static void showBaseDialog(Context mContext, CharSequence dialogTitle, CharSequence dialogDesc1,
			CharSequence dialogDesc2, CharSequence okStr, View.OnClickListener okListener, CharSequence cancelStr,
			View.OnClickListener cancelListener, boolean cancelable, boolean dismissOnOk, boolean showOneBtn) {
		// The second description, when given, goes on its own line under the first.
		CharSequence desc = TextUtils.isEmpty(dialogDesc2) ? dialogDesc1 : dialogDesc1 + "\n" + dialogDesc2;
		// The context is cast to Activity, so a non-Activity Context throws ClassCastException
		// here. The one cancelable flag drives both back-key and outside-touch cancelling, and the
		// cancel button always dismisses.
		TextViewDialog.Builder builder = new TextViewDialog.Builder((Activity) mContext).setTitleStr(dialogTitle)
				.setDescStr1(desc).setOkStr(okStr).setOkListener(okListener).setOkClickDismiss(dismissOnOk)
				.setCacelClickDismiss(true).setShowOneBtn(showOneBtn).setCancelable(cancelable)
				.setCanceledOnTouchOutside(cancelable);
		// Cancel text is set only when non-empty, but the cancel listener is passed even when
		// null.
		if (!TextUtils.isEmpty(cancelStr)) {
			builder.setCancelStr(cancelStr);
		}
		builder.setCancelListener(cancelListener);
		builder.build().showDialog((Activity) mContext);
	}

	/**
	 * Returns the shown dialog so the caller can dismiss it later; both buttons dismiss on click.
	 */
	public static TextViewDialog showCommonDialog(Activity act, CharSequence dialogTitle, CharSequence dialogDesc1,
			CharSequence okStr,View.OnClickListener okListener,CharSequence cancelStr,View.OnClickListener cancelListener, boolean cancleable) {
		TextViewDialog.Builder builder = new TextViewDialog.Builder(act).setTitleStr(dialogTitle).setDescStr1(dialogDesc1)
				.setOkStr(okStr).setOkListener(okListener).setOkClickDismiss(true).setCacelClickDismiss(true);
		// With no cancel text the dialog falls back to a single OK button and cancelListener is
		// never used.
		if (!TextUtils.isEmpty(cancelStr)) {
			builder.setCancelStr(cancelStr).setCancelListener(cancelListener);
		} else {
			builder.setShowOneBtn(true);
		}
		builder.setCancelable(cancleable).setCanceledOnTouchOutside(cancleable);
		TextViewDialog dialog = builder.build();
		dialog.showDialog(act);
		return dialog;
	}

	public static DialogCommonText showCommonFragmentDialog(FragmentManager fm, CharSequence dialogTitle, CharSequence dialogDesc1,
													 CharSequence okStr,View.OnClickListener okListener,CharSequence cancelStr,View.OnClickListener cancelListener) {
		DialogCommonText dialog = new DialogCommonText();
		dialog.setData(dialogTitle, dialogDesc1, okStr, cancelStr, okListener, cancelListener);
		// The current time in milliseconds makes the tag differ between calls, so repeated dialogs
		// are not keyed under one tag unless made in the same millisecond.
		dialog.show(fm, "dialog_text_" + System.currentTimeMillis());
		return dialog;
	}

	public static DialogCommonText showCommonFragmentDialog(FragmentManager fm, String text) {
		// The text is converted from HTML and shown with a fixed title and OK label; no listeners
		// are supplied.
		return showCommonFragmentDialog(fm, "温馨提示", SpanUtils.htmlToText(text), "我知道了", null, null, null);
	}

	// 普通弹窗
	public static void showNormalDialog(Context mContext, CharSequence dialogTitle, CharSequence dialogDesc1,
			CharSequence okStr, View.OnClickListener okListener) {
		// Same settings as the five-argument showBaseDialog overload.
		showBaseDialog(mContext, dialogTitle, dialogDesc1, null, okStr, okListener, null, null, false,true, false);
	}

	// DialogFragment
	public static void showJhjjDialog(Activity act, String date, final String code, final View.OnClickListener listener) {
		// Without an activity or with an empty code nothing is shown; a null date becomes "".
		if (act == null || TextUtils.isEmpty(code)) {
			return;
		}
		if (date == null) {
			date = "";
		}
		DialogFragmentJhjj dialog = new DialogFragmentJhjj();
		dialog.setData(code, date, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When no listener is given, the click opens stock detail for the same code.
				if (listener == null) { // 默认行为
					ActivitySwitchCenter.switchToStockDetail(code);
				} else {
					listener.onClick(v);
				}
			}
		});
		// Only a FragmentActivity can host the fragment; for any other Activity the dialog is
		// built but never shown.
		if(act instanceof FragmentActivity) {
			FragmentManager fm = ((FragmentActivity) act).getSupportFragmentManager();
			dialog.show(fm, "jhjj");
		}
	}

	public static void showKLineDialog(FragmentManager fm, ChartParam chartParam) {
		// A null chartParam is ignored; the hide-detail flag comes from chartParam.isHideLink().
		if (chartParam == null) {
			return;
		}
		DialogFragmentKLine dialog = new DialogFragmentKLine();
		dialog.setmChartParam(chartParam);
		dialog.setmIsHideViewDetail(chartParam.isHideLink());
		dialog.show(fm, "k");
	}

	// show hotspot
	public static void showKLineHotDiaog(FragmentManager fm, Map<String, String> params) {
		DialogFragmentHotEvent dialog = new DialogFragmentHotEvent();
		// The map reaches the fragment as its arguments Bundle.
		Bundle bundle = MapUtils.transMapToBundle(params);
		dialog.setArguments(bundle);
		dialog.show(fm, "hot");
	}
 
	public static void showPlayerDialog(BaseActivity baseActivity, String playcode) {
		// An empty playcode shows nothing; baseActivity must be non-null because its fragment
		// manager is read.
		if(TextUtils.isEmpty(playcode)) {
			return ;
		}
		DialogFragmentPlayer dialog = new DialogFragmentPlayer();
		dialog.setData(baseActivity, playcode);
		dialog.show(baseActivity.getSupportFragmentManager(), "player");
	}

	// 标题加说明的弹窗
	public static void showTipsDialog(final Context context, String stockcode , String preDate){
       AlertDialog.Builder b = new AlertDialog.Builder(context);
       View view = LayoutInflater.from(context).inflate(R.layout.dialog_explain_stock, null);
	   TextView tv_main_title = (TextView) view.findViewById(R.id.tv_title);
	   TextView tv_main_desc = (TextView) view.findViewById(R.id.tv_desc);
	   ImageView closeIv = (ImageView) view.findViewById(R.id.iv_close);
	   // stockcode fills the title view and preDate the description view.
	   tv_main_title.setText(stockcode);
	   tv_main_desc.setText(preDate);
       b.setView(view);
	   final AlertDialog alertDialog = b.create();
	   // The close icon dismisses the dialog, as do the back key and an outside touch.
	   closeIv.setOnClickListener(new View.OnClickListener() {
		   @Override
		   public void onClick(View v) {
			   if (alertDialog != null && alertDialog.isShowing()) {
				   alertDialog.dismiss();
			   }
		   }
	   });
	   alertDialog.setCancelable(true);
	   alertDialog.setCanceledOnTouchOutside(true);
	   if (alertDialog.isShowing()) {
		   alertDialog.dismiss();
	   }
	   alertDialog.show();
	}

	public static void showKLineDialog(FragmentManager fm, Map<String, String> params) {
		ChartParam chartParam = new ChartParam();
		// The map is copied so removing known keys leaves the caller's map intact; a null map
		// throws here. Keys not removed stay behind as chartParam.param, e.g. {code=600000,
		// name=A, foo=1} sets code and name and leaves param = {foo=1}.
		Map tmpParam = new HashMap(params);
		chartParam.time_type = (String) tmpParam.remove("time_type");
		chartParam.futu_zhibiaos = (String) tmpParam.remove("futu_zhibiaos");
		chartParam.zhutu_zhibiao = (String) tmpParam.remove("zhutu_zhibiao");
		chartParam.select_timestamp = (String) tmpParam.remove("select_timestamp");
		chartParam.name = (String) tmpParam.remove("name");
		chartParam.code = (String) tmpParam.remove("code");
		chartParam.zdf = NumberUtils.parsetFloat((String) tmpParam.remove("zdf"));
		chartParam.is_detail_link = (String) tmpParam.remove("is_detail_link");
		chartParam.param = tmpParam;
		showKLineDialog(fm, chartParam);
	}

	public static void showJhjjDialog(Activity act, Map<String, String> params, View.OnClickListener listener) {
		// A null map or activity shows nothing. A missing code becomes "", which the four-argument
		// overload then rejects, so no dialog appears.
		if(params == null || act == null) {
			return;
		}
		String code = params.get("code");
		if(code == null) {
			code = "";
		}
		String date = params.get("date");
		if(date == null) {
			date = "";
		}
		showJhjjDialog(act, date, code, listener);
	}

	public static void showJhjjDialog(Activity act, Map<String, String> params) {
		// A null listener selects the default stock-detail click.
		showJhjjDialog(act, params, null);
	}

	public static void showJhjjDialog(Activity act, String date, String code) {
		showJhjjDialog(act, date, code, null);
	}


	/**
	 * 通用框
	 */
	public static TextViewDialog showTipsDialog(Activity act, final Tips tips, boolean cancleable, boolean showOneBtn,
						    String okStr, View.OnClickListener okListener, boolean dismissOnOk,
												String cancelStr, View.OnClickListener cancelListener) {
		// tips must be non-null. The OK label is okStr when non-empty, otherwise tips.button,
		// otherwise the builder default.
		TextViewDialog.Builder builder = new TextViewDialog.Builder(act).setTitleStr(tips.title)
				.setDescStr1(tips.desc).setCancelable(cancleable).setShowOneBtn(showOneBtn).setCanceledOnTouchOutside(cancleable);
		if (!TextUtils.isEmpty(okStr)) {
			builder.setOkStr(okStr);
		} else if (!TextUtils.isEmpty(tips.button)) {
			builder.setOkStr(tips.button);
		}
		// A null okListener is replaced by navigation to tips.param.
		if (okListener == null) {
			okListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivitySwitchCenter.switchByParam(tips.param);
				}
			};
		}
		builder.setOkListener(okListener);
		builder.setOkClickDismiss(dismissOnOk);
		if(!TextUtils.isEmpty(cancelStr)){
			builder.setCancelStr(cancelStr);
		}

		// The cancel listener is passed even when null.
		builder.setCancelListener(cancelListener);
		TextViewDialog dialog = builder.build();
		dialog.showDialog(act);
		return dialog;
	}

	// 标准弹窗工具方法
	public static TextViewDialog showTipsDialog(BaseActivity act, DialogTipsInfo tips){
		TextViewDialog.Builder builder = new TextViewDialog.Builder(act)
				.setTitleStr(tips.title)
				.setContentHtml(tips.desc)
				.setOnClickATagListener(new OnClickATagListener() {
					@Override
					public void onClick(View widget, String url) {
						if(TextUtils.isEmpty(url)) {
							return ;
						}
						if(url.contains("/app/native/page")) {
							H5Bean bean = WebviewUtils.getNativeParamsFromUrl(url);
							if(bean == null) {
								return ;
							}
							if(TextUtils.isEmpty(bean.type)) {
								bean.type = "native";
							}
							ActivitySwitchCenter.switchByParam(bean.type, bean.url, bean.param);
						} else {
							ActivitySwitchCenter.switchToWeb(act, url);
						}
					}
				})
				.setCancelable(tips.isCancleable())
				.setCanceledOnTouchOutside(false)
				.setShowOneBtn(tips.leftButton == null);
		// Button colours are parsed from the tips strings, with font_main_1 passed as the fallback
		// colour.
		int defColor = ResUtils.getColorResource(R.color.font_main_1);
		if(tips.leftButton != null) {
			builder.setCancelStr(SpanUtils.leftColor(tips.leftButton.text, "", ColorUtils.parseColor(tips.leftButton.color, defColor)));
		}

		if(tips.rightButton != null) {
			builder.setOkStr(SpanUtils.leftColor(tips.rightButton.text, "", ColorUtils.parseColor(tips.rightButton.color, defColor)));
		}

		// The dialog is built before button wiring because the action 3 success callbacks must
		// capture it to dismiss it; the flags and listeners below are set on the built dialog.
		TextViewDialog dialog = builder.build();

		// 左按钮
		View.OnClickListener okListener = null;
		// The left button is the cancel button. Actions: 0 only dismisses; 1 navigates by param
		// and dismisses per isAutoClose(); 2 dismisses and goes home or finishes; 3 sends a
		// request. Any other code leaves the flag at its default and the listener null.
		if(tips.leftButton != null) {
			View.OnClickListener cancelListener = null;
			// 0：无操作；1：按参数跳转；2：跳转首页或关闭页面；3：网络请求
			if(tips.leftButton.action == 0) {
				dialog.setCacelClickDismiss(true);
			} else if(tips.leftButton.action == 1) {
				// 关闭窗口
				dialog.setCacelClickDismiss(tips.leftButton.isAutoClose());
				// 跳转对应url
				cancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
						ActivitySwitchCenter.switchByParam(tips.leftButton.param);
                    }
                };
			} else if(tips.leftButton.action == 2) {
				dialog.setCacelClickDismiss(true);
				// 跳转首页
				cancelListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// On the home activity it navigates to "/sy"; elsewhere it finishes the
						// current activity.
						if(act.isHome()) {
							ActivitySwitchCenter.switchByUrl("/sy");
						} else {
							act.finish();
						}
					}
				};
			} else if(tips.leftButton.action == 3) {
				// For action 3 the request is sent from the dialog's cancel callback, not from the
				// button listener, which stays null.
				ResCallback responseCallback;
				// 发送网络请求
				// 关闭窗口
				if(tips.leftButton.isAutoClose()) {
					dialog.setCacelClickDismiss(true);
					responseCallback = new ResCallback<>(act, new ResCallback.ResponseSuccess() {
						@Override
						public void onRender(int status, ResBean result) {
						}
					});
				} else {
					dialog.setCacelClickDismiss(false);
					responseCallback = new ResCallback<>(act, new ResCallback.ResponseSuccess() {
						@Override
						public void onRender(int status, ResBean result) {
							ToastUtils.showSingleToast(result.getMsg());
							dialog.dismiss();
						}
					});
					responseCallback.setFailure(new ResCallback.ResponseFailed() {
						@Override
						public void onFailed(int method, String result, Object params, String tagUrl, String url, Throwable errorType) {
							ToastUtils.showSingleToast(result);
						}
					});
				}
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialogInterface) {
						RequestAttributes<Object> attributes = new RequestAttributes<>(act);
						// The URL is host concatenated with path, requested as GET with empty
						// parameters and the body converted to a plain Object.
						attributes.setUrl(tips.leftButton.host + tips.leftButton.path);
						attributes.setConverter(new ObjConverter<>(Object.class));
						attributes.setParams(new RequestParams());
						OKRequestHelper.executeGetRequest(attributes, responseCallback);
					}
				});
			}

            // Null for actions 0 and 3 and for unknown codes.
            dialog.setCancelListener(cancelListener);
		}

		// 右按钮
		if(tips.rightButton != null) {
			// 0：无操作；1：按参数跳转；2：跳转首页或关闭页面；3：网络请求
			if(tips.rightButton.action == 1) {
				// 关闭窗口
				dialog.setOkClickDismiss(tips.rightButton.isAutoClose());
				// 跳转对应url
				okListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ActivitySwitchCenter.switchByParam(tips.rightButton.param);
					}
				};
			} else if(tips.rightButton.action == 2) {
				dialog.setOkClickDismiss(true);
				// 跳转首页
				okListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(act.isHome()) {
							ActivitySwitchCenter.switchByUrl("/sy");
						} else {
							act.finish();
						}
					}
				};
			} else if(tips.rightButton.action == 3) {
				ResCallback _rs;
				// 发送网络请求
				// 关闭窗口
				if(tips.rightButton.isAutoClose()) {
					dialog.setOkClickDismiss(true);
					_rs = new ResCallback<>(act, new ResCallback.ResponseSuccess() {
						@Override
						public void onRender(int status, ResBean result) {
						}
					});
				} else {
					dialog.setOkClickDismiss(false);
					_rs = new ResCallback<>(act, new ResCallback.ResponseSuccess() {
						@Override
						public void onRender(int status, ResBean result) {
							ToastUtils.showSingleToast(result.getMsg());
							dialog.dismiss();
						}
					});
					_rs.setFailure(new ResCallback.ResponseFailed() {
						@Override
						public void onFailed(int method, String result, Object params, String tagUrl, String url, Throwable errorType) {
							ToastUtils.showSingleToast(result);
						}
					});
				}
				// The final copy lets the anonymous listener capture the callback, since _rs is
				// assigned in two branches and is not effectively final.
				final ResCallback rs = _rs;
				okListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						RequestAttributes<Object> attributes = new RequestAttributes<>(act);
						attributes.setUrl(tips.rightButton.host + tips.rightButton.path);
						attributes.setConverter(new ObjConverter<>(Object.class));
						attributes.setParams(new RequestParams());
						OKRequestHelper.executeGetRequest(attributes, rs);
					}
				};
			} else if(tips.rightButton.action == 0) {
                dialog.setOkClickDismiss(true);
            }

            // Null for action 0 and unknown codes; those codes also keep the builder's default
            // dismiss flag.
            dialog.setOkListener(okListener);
		}

		// Shown only after every flag and listener has been set.
		dialog.showDialog(act);
		return dialog;
	}
}
