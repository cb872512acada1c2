/*
 * Shows a web page whose address comes from a network request built from the launching intent's
 * parameters. loadPage fills params and asks the presenter for data. sendResultToView checks the
 * JSON code and turns the body into a ResBean<ZtkpBpBean>, then handleBpResult and loadBpWebUrl
 * load the bean's url. params is kept so a login event can repeat the request, and the title bar
 * shows a settings button in place of the share and subscribe icons.
 */
package com.dalberix.dxw.startmarket.ztkp.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.manage.SubscribeManager;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.startmarket.daban.DabanWarnSettingActivity;
import com.dalberix.dxw.startmarket.ztkp.bean.ZtkpBpBean;
import com.dalberix.dxw.startmarket.ztkp.contract.BaoPanContract;
import com.dalberix.dxw.startmarket.ztkp.presenter.BaoPanPresenter;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ZtkpWebviewActivity extends QcgWebViewActivity implements BaoPanContract.IView {
    /**
     * Created in loadPage and reused by loginSuccess to send the request again.
     */
    private BaoPanContract.IPresenter presenter;
    /**
     * Copy of the intent's parameters, rebuilt as a new map on each loadPage; it is sent with
     * every request and handed to setStatisPara.
     */
    private Map<String, String> params;

    @Override
    protected void buildContentView() {
        super.buildContentView();
    }

    /**
     * The login check runs on each click, not when the button is set up, so a later login changes
     * where the next tap leads. Called from setWebviewData and again from loadBpWebUrl.
     */
    private void initRightButton() {
        imgShare.setVisibility(View.GONE);
        imgSubsc.setVisibility(View.GONE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("设置");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DxwApp.instance().isLogin()) {
                    activitySwitch(DabanWarnSettingActivity.class);
                } else {
                    ActivitySwitchCenter.switchToLogin();
                }
            }
        });
    }

    /**
     * A null resBean is ignored without any message; a failed one shows the server's msg as a
     * toast.
     */
    private void handleBpResult(ResBean<ZtkpBpBean> resBean, Map<String, String> map) {
        if(resBean != null) {
            if(resBean.isSuccess()) {
                loadBpWebUrl(resBean.getData(), map);
            } else {
                this.showBlankToast(resBean.getMsg());
            }
        }
    }
    /**
     * 加载url
     */
    private void loadBpWebUrl(ZtkpBpBean bean, Map<String, String> map) {
        // A null bean changes nothing, and an empty url still sets up the button but loads
        // nothing. Report parameters are appended to the url before it is loaded, with
        // getReferUrl() passed along.
        if(bean != null) {
            initRightButton();
            if (!TextUtils.isEmpty(bean.url)) {
                String url = bean.url;
                url = StatisticsReport.h5AddReportParam(url);
                mWebView.loadUrlWithHead(url, getReferUrl());
            }
        }
    }

    @Override
    public void showLoadingDialog() {
                showProgressDialog(true);
    }

    @Override
    public void dismissLoadingDialog() {
                dismissProgressDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
                showToast(msg);
    }

    /**
     * The url argument is not used. The address comes from the network, requested with the
     * intent's parameters, and the answer is handled in sendResultToView.
     */
    @Override
    protected void loadPage(String url) {

        Map<String, String> intentMap = getTransMapFromIntent();
        presenter = new BaoPanPresenter(this);
        params = new HashMap<>();
        MapUtils.addMapToMap(params, intentMap);
        presenter.getDataFromNet(params);
    }

    @Override
    public String getPVUrl() {
        return "/sy/ztkp/ztbp";
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubscribeManager.dissmissDialog();
    }

    /**
     * Otto handler: after a login, the same request is sent again with the stored params.
     */
    @Subscribe
    public void loginSuccess(LoginSuccEvent event) {
        presenter.getDataFromNet(params);
    }

    @Override
    public void sendResultToView(ResponseBody responseBody, Map<String, String> map) {
        String json = null;
        try {
            // The body is read once into json because the text is parsed twice: by JSONObject for
            // code and msg, then by Gson into the typed ResBean.
            json = responseBody.string();
            JSONObject object = new JSONObject(json);
            // Missing "code" or "msg" keys throw JSONException. That is logged and a load-failure
            // toast is shown.
            int errno = object.getInt("code");
            String msg = object.getString("msg");
            if (10000 == errno) {
                ResBean<ZtkpBpBean> resBean = new Gson().fromJson(json, new TypeToken<ResBean< ZtkpBpBean >>() {
                }.getType());
                handleBpResult(resBean, map);
            } else{
                this.showBlankToast(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.showBlankToast("加载失败，请稍后重试");
        } catch (JSONException e) {
            e.printStackTrace();
            this.showBlankToast("加载失败，请稍后重试");
        }
    }

    @Override
    protected void setPara() {
        setStatisPara(params);
    }

    @Override
    protected void setWebviewData(String pageUrl) {
        if (mWebView == null) {
            return;
        }

        isUseWebTitle = true;
        title = "打板预警";
        txtTitle.setText(title);
        imgShare.setVisibility(View.GONE);
        initRightButton();
    }

    @Override
    protected void startShare() {
        // Decoded once per dialog and shared by both WeChat callbacks; QQ sharing takes no image.
        final Bitmap wxShareBmp = BitmapFactory.decodeResource(this.getResources(), com.dalberix.dxw.R.mipmap.ic_launcher_share);
        showShareDialog(new BaseShareActivity.ShareEventListener() {
            @Override
            public void onWxShare() {
                // Each channel needs shareurl plus its own title and text to be non-empty, or it
                // shows an error toast and reports nothing. WeChat friends use the WX pair, and
                // moments use sharePyqTitle with shareContent.
                if (TextUtils.isEmpty(shareurl) || TextUtils.isEmpty(shareWXTitle)
                        || TextUtils.isEmpty(shareWXContent)) {
                    showBlankToast(getString(com.dalberix.dxw.R.string.string_share_error));
                    return;
                }
                wxWebShare(true, shareurl, shareWXTitle, shareWXContent, wxShareBmp);
                // The click is reported after the share call, with a key specific to the channel.
                reportClickEvent("ztbp_fx_wx");
            }

            @Override
            public void onWxPengYouQuanShare() {
                if (TextUtils.isEmpty(shareurl) || TextUtils.isEmpty(sharePyqTitle)
                        || TextUtils.isEmpty(shareContent)) {
                    showBlankToast(getString(com.dalberix.dxw.R.string.string_share_error));
                    return;
                }
                wxWebShare(false, shareurl, sharePyqTitle, shareContent, wxShareBmp);
                reportClickEvent("ztbp_fx_pyq");
            }

            @Override
            public void onCopy() {
            }

            @Override
            public void onCancle() {

            }

            @Override
            public void onQQShare() {
                if (TextUtils.isEmpty(shareurl) || TextUtils.isEmpty(shareQQTitle)
                        || TextUtils.isEmpty(shareQQContent)) {
                    showBlankToast(getString(com.dalberix.dxw.R.string.string_share_error));
                    return;
                }
                doQQShare(shareQQTitle, shareQQContent, shareurl);
                reportClickEvent("ztbp_fx_qq");
            }
        });
    }
}
