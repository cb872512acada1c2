/*
 * An invite-rewards screen. After a login check it asks the server for invite data, and
 * inviteGiftCallback fills the page: header texts, description lines, counters, the detail link,
 * the user's own code with a copy button, the entry for an inviter's code, and the share texts.
 * Share taps in onClick choose channel-specific titles and fall back to general ones or resource
 * strings. Tapping the code entry opens a dialog built in showbackDialog, and its confirm button
 * posts the code. inviteCodeListener then either refetches the data or marks the input red, and a
 * login event triggers a fetch only while no successful load has happened yet.
 */
package com.dalberix.dxw.uc.invite;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.DividerView;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.uc.invite.bean.InviteGiftBean;
import com.dalberix.dxw.utils.EditTextUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.utils.ScreenUtils;
import com.squareup.otto.Subscribe;

public class InviteGiftActivity extends BaseShareActivity implements View.OnClickListener {
    private TitleBarLayout titleBar;
    private ImageView rightImageButton;
    private TextView topText1View;
    private TextView topText2View;
    private TextView topText34View;
    private LinearLayout descLayout;
    private TextView personNumView;
    private TextView getLbView;
    private TextView getHbView;
    private TextView checkDetailView;
    private TextView weixinShareView;
    private TextView pengyqShareView;
    private TextView qqShareView;
    private TextView sinaShareView;
    private TextView fillCodeView;
    private TextView filledCodeView;
    private DividerView dividerView;
    private TextView myCodeView;
    private TextView copyView;
    private LinearLayout fromCodeLayout;
    /**
     * Replaced each time showbackDialog runs; inviteCodeListener dismisses whichever dialog is
     * current when a submission succeeds.
     */
    private AlertDialog dialog = null;
    /**
     * Both this and warningLine are rebound to the newest dialog's views, so the listener's red
     * error coloring always targets the dialog that is showing.
     */
    private EditText codeEditText;
    private View warningLine;
    /**
     * Set to true on the first successful response and never reset here; loginSucc checks it to
     * skip a second fetch.
     */
    private boolean dataLoaded = false;

    /**
     * Handles invite code submission: a progress dialog is shown on start and dismissed on cancel,
     * failure and success alike, so none of these paths leaves it open.
     */
    QuRequestListener<ResBean> inviteCodeListener = new QuRequestListener<ResBean>() {
        @Override
        public void onCancel(int apiTag) {
            dismissProgressDialog();
        }

        @Override
        public void onFailed(int apiTag, String message, Object tag, String errno, String host, Throwable error) {
            dismissProgressDialog();
            showToast(message);
        }

        @Override
        public void onStart(int apiTag) {
            showProgressDialog(Config.progress_dlg_cancelable);
        }

        @Override
        public void onSuccess(int apiTag, ResBean response) {
            dismissProgressDialog();
            // On acceptance the dialog closes and the page is refetched, so the new from_code
            // hides the fill entry; fromCodeLayout is also disabled.
            if (response.isSuccess()) {
                showBlankToast("您已成功获得200积分奖励");
                dialog.dismiss();
                fetchData();
                fromCodeLayout.setEnabled(false);
            } else {
                // On rejection the underline and the text turn red; the focus and text watchers
                // set in showbackDialog restore the normal colors on the next edit.
                warningLine.setBackgroundColor(getResources().getColor(R.color.font_red));
                codeEditText.setTextColor(getResources().getColor(R.color.font_red));
            }
        }
    };

    /**
     * Renders the invite data. If the response is not a success, or its data is null, nothing is
     * touched and the previously shown values stay.
     */
    private ResCallback inviteGiftCallback = new ResCallback<InviteGiftBean>(this, new ResCallback.ResponseSuccess<InviteGiftBean>() {
        @Override
        public void onRender(int type, ResBean<InviteGiftBean> res) {
            if (res.isSuccess()) {
                dataLoaded = true;
                //data
                giftBean = res.getData();
                if (giftBean != null) {
                    //top lb&jf
                    topText1View.setText(giftBean.top_text1 + "龙币");
                    topText2View.setText(giftBean.top_text2 + "积分!");
                    topText34View.setText("TA每充值" + giftBean.top_text3 + "龙币，您可获得" + giftBean.top_text4 + "龙币~");

                    // Old description lines are cleared first, so a refetch after a code
                    // submission does not append duplicates.
                    descLayout.removeAllViews();
                    if (giftBean.desc != null && giftBean.desc.size() > 0) {
                        for (int i = 0; i < giftBean.desc.size(); i++) {
                            // Each desc entry becomes a centered, white, 16sp TextView with 5dp of
                            // top padding; for example, three entries give three stacked lines.
                            TextView descTextView = new TextView(mContext);
                            descTextView.setGravity(Gravity.CENTER);
                            descTextView.setTextSize(16);
                            descTextView.setTextColor(Color.WHITE);
                            descTextView.setText(giftBean.desc.get(i));
                            descTextView.setPadding(0, ScreenUtils.dip2px(mContext, 5),0,0);
                            descLayout.addView(descTextView);
                        }
                    }
                    //bottom
                    if (!TextUtils.isEmpty(giftBean.register_num)) {
                        personNumView.setText(giftBean.register_num);
                    } else {
                        personNumView.setText("0");
                    }
                    if (!TextUtils.isEmpty(giftBean.total_cash)) {
                        getLbView.setText(giftBean.total_cash);
                    } else {
                        getLbView.setText("0");
                    }
                    if (!TextUtils.isEmpty(giftBean.total_amount)) {
                        getHbView.setText(giftBean.total_amount);
                    } else {
                        getHbView.setText("0");
                    }
                    //bottom2
                    if (giftBean.detail != null) {
                        // The click handler reads giftBean at click time, so after a refetch it
                        // follows the latest detail type and url.
                        checkDetailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (giftBean != null && !TextUtils.isEmpty(giftBean.detail.type) && !TextUtils.isEmpty(giftBean.detail.url)) {
                                    // "html" opens the web view with its title shown, "native"
                                    // passes the url to ActivitySwitchCenter as a tag, and any
                                    // other type does nothing.
                                    if (giftBean.detail.type.equals("html")) {// html等跳转中间页
                                        Intent intent_web_page = new Intent(mContext, QcgWebViewActivity.class);
                                        intent_web_page.putExtra("SHOW_WEB_TITLE", true);
                                        intent_web_page.putExtra("intent_url", giftBean.detail.url);
                                        startActivity(intent_web_page);
                                    } else if (giftBean.detail.type.equals("native")) {
                                        ActivitySwitchCenter.switchAllActivityByTag(giftBean.detail.url, null);
                                    }
                                }
                            }
                        });
                    } else {
                        // Clearing the listener keeps a detail link from an earlier response from
                        // staying active.
                        checkDetailView.setOnClickListener(null);
                    }
                    //my code
                    if (!TextUtils.isEmpty(giftBean.my_code)) {
                        myCodeView.setText(giftBean.my_code);
                        copyView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies whatever myCodeView currently displays, which is the
                                // my_code value set just above.
                                cmb.setPrimaryClip(ClipData.newPlainText("invite code copy", myCodeView.getText()));
                                showBlankToast("复制成功");
                            }
                        });
                    } else {
                        copyView.setOnClickListener(null);
                    }
                    //from code
                    if (!TextUtils.isEmpty(giftBean.from_code)) {
                        dividerView.setVisibility(View.GONE);
                        fillCodeView.setVisibility(View.GONE);
                        filledCodeView.setVisibility(View.VISIBLE);
                    } else {
                        dividerView.setVisibility(View.VISIBLE);
                        fillCodeView.setVisibility(View.VISIBLE);
                        filledCodeView.setVisibility(View.GONE);
                        fromCodeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showbackDialog();
                                reportClickEvent("yqjl_txyqm");
                            }
                        });
                    }
                    //share
                    shareUrl = giftBean.share_url;
                    shareTitle = giftBean.share_title;
                    shareContent = giftBean.share_content;
                    shareQqTitle = giftBean.share_qq_title;
                    shareQqContent = giftBean.share_qq_content;
                    shareWxTitle = giftBean.share_wx_title;
                    shareWxContent = giftBean.share_wx_content;
                    sharePyqTitle = giftBean.share_pyq_title;
                    shareWbContent = giftBean.share_wb_content;
                    // onRightClicked prefixes this url with UrlConfig.Base.getBaseUrl() before
                    // opening it in the web view.
                    if (!TextUtils.isEmpty(giftBean.url)) {// right button opens the web page of this url
                        rightImageButton.setVisibility(View.VISIBLE);
                    } else {
                        rightImageButton.setVisibility(View.GONE);
                    }
                }
            }
        }
    });

    /**
     * Called from initViewData, from loginSucc, and again after a successful code submission; each
     * response is rendered by inviteGiftCallback.
     */
    private void fetchData() {
        MainServerBusiness.reqInviteGiftData(this, inviteGiftCallback);
    }

    /**
     * Latest server data. It stays null until a successful response carries data, which is why the
     * title-bar and detail click handlers check it for null.
     */
    private InviteGiftBean giftBean;

    @Override
    public String getPVUrl() {
        return "/wd/yqjl";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_invitegift1;
    }

    @Override
    protected void buildContentView() {
        titleBar = (TitleBarLayout) findViewById(R.id.cus_title_bar_invitegift);
        rightImageButton = titleBar.getRightImageBtn();
        // Hidden until inviteGiftCallback finds a non-empty url.
        rightImageButton.setVisibility(View.GONE);
        titleBar.setTitleBarListener(new OnTitleBarClick() {

            @Override
            public void onLeftClicked(int viewId, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int viewId, View view) {
                if (giftBean != null && !TextUtils.isEmpty(giftBean.url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_url", UrlConfig.Base.getBaseUrl() + giftBean.url);
                    activitySwitchWithBundle(QcgWebViewActivity.class, bundle);
                }
            }
        });

        topText1View = (TextView) findViewById(R.id.tv_top_text1);
        topText2View = (TextView) findViewById(R.id.tv_top_text2);
        topText34View = (TextView) findViewById(R.id.tv_top_text34);
        descLayout = (LinearLayout) findViewById(R.id.layout_desc);
        personNumView = (TextView) findViewById(R.id.tv_person_num);
        getLbView = (TextView) findViewById(R.id.tv_get_lb);
        getHbView = (TextView) findViewById(R.id.tv_get_hb);
        checkDetailView = (TextView) findViewById(R.id.tv_check_detail);
        weixinShareView = (TextView) findViewById(R.id.tv_share_weixin);
        weixinShareView.setOnClickListener(this);
        pengyqShareView = (TextView) findViewById(R.id.tv_share_pengyq);
        pengyqShareView.setOnClickListener(this);
        qqShareView = (TextView) findViewById(R.id.tv_share_qq);
        qqShareView.setOnClickListener(this);
        sinaShareView = (TextView) findViewById(R.id.tv_share_sina);
        sinaShareView.setOnClickListener(this);
        // Config.admitSinaShare only controls visibility; the Sina case in onClick has no action.
        sinaShareView.setVisibility(Config.admitSinaShare ? View.VISIBLE : View.GONE);
        //fillcode
        fillCodeView = (TextView) findViewById(R.id.tv_tianxie);
        filledCodeView = (TextView) findViewById(R.id.tv_tianxieguo);
        dividerView = (DividerView) findViewById(R.id.tv_xuxian);
        //mycode
        myCodeView = (TextView) findViewById(R.id.tv_my_code);
        copyView = (TextView) findViewById(R.id.tv_copy);
        fromCodeLayout = (LinearLayout) findViewById(R.id.ll_from_code); // 填写邀请码
    }

    @Override
    protected void initViewData() {
        // When logged out, the login screen is opened and a toast is shown; the fetch is then left
        // to loginSucc, which runs when the bus delivers LoginSuccEvent.
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            showBlankToast(this.mContext.getResources().getString(R.string.need_login_first));
        } else {
            fetchData();
        }
    }

    @Subscribe
    public void loginSucc(LoginSuccEvent event) {
        // Skips the fetch if a successful load has already filled the page, so repeated login
        // events do not refetch.
        if (!dataLoaded) {
            fetchData();
        }
    }

    @Override
    public void onClick(View view) {
        // Decoded on every tap and passed as the WeChat thumbnail; the QQ path does not use it.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_share);
        // Empty general texts are replaced with resource strings and kept in the fields, so later
        // taps and all channels use these defaults.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = getResources().getString(R.string.share_title);
        }
        if (TextUtils.isEmpty(shareContent)) {
            shareContent = getResources().getString(R.string.share_desc);
        }
        switch (view.getId()) {
            // For WeChat Moments, the Moments title is used if set, otherwise the general title;
            // the content is always passed as an empty string.
            case R.id.tv_share_pengyq:
                if (!TextUtils.isEmpty(shareUrl)) {
                    if (!TextUtils.isEmpty(sharePyqTitle)) {
                        wxWebShare(false, shareUrl, sharePyqTitle, "", bmp);
                    } else {
                        wxWebShare(false, shareUrl, shareTitle, "", bmp);
                    }
                    reportClickEvent("yqjl_pyq");
                }
                break;
            case R.id.tv_share_qq:
                if (!TextUtils.isEmpty(shareUrl)) {
                    // The QQ texts are used only when both are present. For example, shareQqTitle
                    // "A" with an empty shareQqContent falls back to the general title and content
                    // pair.
                    if (TextUtils.isEmpty(shareQqTitle) || TextUtils.isEmpty(shareQqContent)) {
                        doQQShare(shareTitle, shareContent, shareUrl);
                    } else {
                        doQQShare(shareQqTitle, shareQqContent, shareUrl);
                    }
                    reportClickEvent("yqjl_qq");
                }
                break;
            case R.id.tv_share_weixin:
                // With an empty shareUrl, for instance before data arrives, none of the three
                // channels shares or reports a click event.
                if (!TextUtils.isEmpty(shareUrl)) {
                    if (TextUtils.isEmpty(shareWxTitle) || TextUtils.isEmpty(shareWxContent)) {
                        wxWebShare(true, shareUrl, shareTitle, shareContent, bmp);
                    } else {
                        wxWebShare(true, shareUrl, shareWxTitle, shareWxContent, bmp);
                    }
                    reportClickEvent("yqjl_wx");
                }
                break;
            case R.id.tv_share_sina:
                break;
        }
    }

    private Bitmap shareBitmap = null;
    private String shareTitle = "";
    private String shareContent = "";
    private String shareQqTitle = "";
    private String shareQqContent = "";
    private String shareWxTitle = "";
    private String shareWxContent = "";
    private String shareWbContent = "";
    private String sharePyqTitle = "";
    private String shareWbTitle = "";
    private String shareUrl = "";
    //微信分享
    @Override
    protected void wxWebShare(final boolean isFriend, final String url, final String title, final String content, Bitmap bmp) {
        // isInvite is set only if the base share call returns normally; any exception it throws is
        // swallowed, leaving the flag unchanged.
        try {
            super.wxWebShare(isFriend, url, title, content, bmp);
            isInvite = 1;
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareBitmap != null) {
            shareBitmap.recycle();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void showbackDialog() {
        // An open dialog is closed before a new one is built, so only one input dialog exists at a
        // time and the shared fields point at it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_invite_code, null);
        TextView cancelTextView = (TextView) layout.findViewById(R.id.dialog_cancel);
        TextView successTextView = (TextView) layout.findViewById(R.id.dialog_success);
        codeEditText = (EditText) layout.findViewById(R.id.et_content);
        warningLine = layout.findViewById(R.id.warning_line);
        builder.setView(layout);
        dialog = builder.create();
        dialog.show();
        // Tapping outside does not close the dialog; only cancel, the back key, or a successful
        // submission does.
        dialog.setCanceledOnTouchOutside(false);
        InputFilter[] filters = EditTextUtils.getInputFilter(8, 3);
        codeEditText.setFilters(filters);
        // Both gaining or losing focus and any text change reset the red error state, so the
        // warning shows only until the user reacts to it.
        codeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                warningLine.setBackgroundColor(getResources().getColor(R.color.menu_split));
                codeEditText.setTextColor(getResources().getColor(R.color.font_main_1));
            }
        });
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                warningLine.setBackgroundColor(getResources().getColor(R.color.menu_split));
                codeEditText.setTextColor(getResources().getColor(R.color.font_main_1));
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the dialog; codeEditText and warningLine keep pointing at its views
                // until showbackDialog runs again.
                dialog.dismiss();
            }
        });
        successTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the trimmed text, even when it is empty; the dialog stays open until
                // inviteCodeListener reports success.
                submitInviteCode(codeEditText.getText().toString().trim());
            }
        });
    }

    private void submitInviteCode(String code) {
        // The request lifecycle, with its progress dialog, success handling and error coloring, is
        // handled entirely by inviteCodeListener.
        MainServerBusiness.reqInviteCode(this, code, inviteCodeListener);
    }

    /**
     * A static flag set to 1 after a WeChat share call returns; nothing in this class resets it or
     * reads it.
     */
    public static int isInvite;
}
