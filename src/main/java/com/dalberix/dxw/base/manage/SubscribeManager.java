/*
 * Static helpers for paid subscriptions and reward reporting. reportGainLhbMoney posts an action
 * to the server for a logged-in user and may show a gain dialog from the reply. subscribe opens a
 * payment dialog kept in the static mPayDilag, which dissmissDialog can close and whose dismiss
 * listener clears it. subscribeComment checks the points balance, shows a confirmation dialog and
 * hands the item id to a CommentActionListener. Logged-out users in both subscribe paths get a
 * toast and the login screen.
 */
package com.dalberix.dxw.base.manage;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.lhbmoney.AccountActionBean;
import com.dalberix.dxw.base.converter.ObjConverter;
import com.dalberix.dxw.base.interfaces.SubscribeSuccListener;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.lhb.similarity.list.bean.Subscribe;
import com.dalberix.dxw.pay.CommonPayDialog;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.PayType;
import com.dalberix.dxw.stock.stockcomment.bean.SubscribeComment;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;

public class SubscribeManager {

    public static final String ACTION_MARKET = "app_store_comment";
    public static final String ACTION_PUSH = "push_open_app";
    public static final String ACTION_ARTICLE = "share_fupan_article";

    public static final String SHARE_WB = "wb";
    public static final String SHARE_QQ = "qq";
    public static final String SHARE_WXHY = "wxhy";
    public static final String SHARE_WXPYQ = "wxpyq";
    /**
     * Only one payment dialog is tracked at a time; a new subscribe call overwrites the field, and
     * the dismiss listener resets it to null.
     */
    public static CommonPayDialog mPayDilag;

    public static void dissmissDialog() {
        // Dismisses only a dialog still on screen; a null field means none is open or it was
        // already dismissed.
        if (mPayDilag != null && mPayDilag.isShowing()) {
            mPayDilag.dismiss();
        }
    }

    public static void reportGainLhbMoney(Context context, String actionName, String ext, final boolean showDialog) {
        // Without an action name or a logged-in user no request is sent and no callback runs.
        if (TextUtils.isEmpty(actionName)) {
            return;
        }
        if (!DxwApp.instance().isLogin()) {
            return;
        }
        // The request is tied to the application context, while the gain dialog later uses the
        // caller's context captured by the listener.
        Context appContext = DxwApp.instance().getApplicationContext();
        QuRequestListener<ResBean> listener = new QuRequestListener<ResBean>() {
            // Failures are ignored; the user sees nothing.
            @Override
            public void onFailed(int requestCode, String statusCode, Object originObject, String message,
                                 String originData, Throwable error) {
            }

            @Override
            public void onSuccess(int requestCode, ResBean result) {
                if (result.isSuccess()) {
                    AccountActionBean accountActionBean = (AccountActionBean) result.getData();
                    if (accountActionBean == null || TextUtils.isEmpty(accountActionBean.add_amount)) {
                        return;
                    }
                    // add_amount must parse as an integer; a non-numeric value leaves 0, so no
                    // dialog shows. For example "5" shows "+5", while "0" or "-3" shows nothing.
                    int addMoneyNum = 0;
                    try {
                        addMoneyNum = Integer.valueOf(accountActionBean.add_amount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (showDialog && addMoneyNum > 0) {
                        DialogUtils.gainLHBDialog(context, "+" + accountActionBean.add_amount, 1000);
                    }
                }
            }
        };

        RequestAttributes<ResBean<AccountActionBean>> attributes = new RequestAttributes<>(appContext);
        attributes.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/account/action");
        attributes.setConverter(new ObjConverter<>(AccountActionBean.class));
        RequestParams params = new RequestParams();
        params.add("action_name", actionName);
        // ext is sent only when non-empty; action_name is always sent.
        if (!TextUtils.isEmpty(ext)) {
            params.add("ext", ext);
        }
        attributes.setParams(params);
        OKRequestHelper.executePostRequestNoActivityChecking(attributes, listener);
    }

    public static void subscribe(final BaseActivity activity, final String title, final Subscribe data,
                                 final SubscribeSuccListener successListener) {
        if (data == null) {
            return;
        }
        if (!DxwApp.instance().isLogin()) {
            activity.showBlankToast(activity.getString(R.string.subscribe_need_login));
            ActivitySwitchCenter.switchToLogin();
        } else {
            // Both amounts arrive as strings and must hold integers, since Integer.valueOf throws
            // NumberFormatException otherwise. Unlike subscribeComment, no balance check happens
            // here; both values go to the dialog.
            int pointLeft = Integer.valueOf(data.balance_amount);
            int pointNeed = Integer.valueOf(data.subscribe_amount);
            mPayDilag = new CommonPayDialog(activity, title, PayType.PayTypeHubi, pointNeed, pointLeft, "",
                    data.subscribe_type_name, "", new PayResultListener<PaySuccessTips>() {
                // Success and gotoCharge both notify successListener and then dismiss, which fires
                // the dismiss listener and clears mPayDilag.
                @Override
                public void paySuccess(PaySuccessTips order) {
                    if (successListener != null) {
                        successListener.success();
                    }
                    mPayDilag.dismiss();
                }

                @Override
                public void gotoCharge() {
                    if (successListener != null) {
                        successListener.success();
                    }
                    mPayDilag.dismiss();
                }

                // A failed payment shows the message and leaves the dialog open.
                @Override
                public void payFailed(String errorMsg) {
                    activity.showErrorMessage(errorMsg);
                }
            });
            // Clearing the field on every dismissal, however caused, keeps dissmissDialog from
            // acting on a dialog already gone.
            mPayDilag.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mPayDilag = null;
                }
            });
            mPayDilag.show();
        }
    }

    public static void subscribeComment(final BaseActivity activity, String query,
                                        final SubscribeComment data, final CommentActionListener listener) {
        if (data == null) {
            return;
        }
        if (!DxwApp.instance().isLogin()) {
            activity.showBlankToast(activity.getString(R.string.subscribe_need_login));
            ActivitySwitchCenter.switchToLogin();
        } else {
            int pointLeft = Integer.valueOf(data.balance_amount);
            int pointNeed = Integer.valueOf(data.subscribe_amount);
            // The balance is checked before any dialog: with 5 points left and 10 needed, only the
            // insufficient-funds toast appears.
            if (pointLeft < pointNeed) {
                activity.showBlankToast(activity.getString(R.string.subscribe_not_sufficient_funds));
            } else {
                //设置积分高亮
                String descStr1 = "查看" + query + "需支付";
                String hongbi = data.subscribe_amount + "积分";
                String content = descStr1 + hongbi;
                SpannableStringBuilder spanDesc = new SpannableStringBuilder(content);
                ForegroundColorSpan span = new ForegroundColorSpan(activity.getResources().getColor(R.color.font_red));
                // The red span covers only the trailing amount: with amount "10", hongbi is
                // "10积分", four characters, so the span runs over the last four characters of
                // content.
                spanDesc.setSpan(span, content.length() - hongbi.length(), content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                String descStr2 = "当前剩余：" + data.balance_amount + "积分";

                SpannableStringBuilder spanOk = new SpannableStringBuilder("确认支付");
                // Indices 0 to 4 cover all four characters of the button label.
                spanOk.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.font_blue)),
                        0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                TextViewDialog dialog = new TextViewDialog.Builder(activity)
                        .setTitleStr("积分支付")
                        .setDescStr1(spanDesc)
                        .setDescStr2(descStr2)
                        .setOkStr(spanOk)
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The amounts are read again from data when OK is pressed, so
                                // listener.subscribe gets the id only if data still shows enough
                                // balance at click time.
                                int pointLeft = Integer.valueOf(data.balance_amount);
                                int pointNeed = Integer.valueOf(data.subscribe_amount);
                                if (pointLeft >= pointNeed) {
                                    if (listener != null) {
                                        listener.subscribe(data.id);
                                    }
                                }
                            }
                        }).build();
                dialog.showDialog(activity);
            }
        }
    }

    /**
     * Receives the id of the comment item once the user confirms; this class sends no payment
     * request for comments itself.
     */
    public interface CommentActionListener {
        void subscribe(String id);
    }
}
