/*
 * Hosts a QcgWebView inside an activity with a toolbar of back, close, share, subscribe and
 * right-text controls, and routes the page's bridge callbacks back into that toolbar and into
 * sharing. buildContentView reads the start URL and flags from the intent extras, creates the web
 * view, attaches the page listener, download handler and file chooser, then loads the URL with
 * statistics parameters and a referer header. As pages load, the listener records the current URL
 * for page-view reporting and the referer for the next load, and hides the share and right-text
 * buttons until the new page asks for them again. Back handling walks the web history, skipping
 * payment checkout pages, before the activity finishes. The image chooser dialog and permission
 * prompts feed uploads back to the web view through onActivityResult.
 */
package com.dalberix.dxw.h5;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.Message;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.base.constant.Const;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.dxw.h5.bean.ActivitySwitchBean;
import com.dalberix.dxw.h5.bean.ShareUrlBean;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.stock.historyminute.bean.ShowHistoryChartBean;
import com.dalberix.dxw.utils.PermissionUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

public class QcgWebViewActivity extends BaseShareActivity  implements QcgWebView.QcgWebViewDelegate {
    /**
     * Static, so shared by every instance: set to 1 after a successful share to a WeChat session
     * and 2 after one to the timeline, and left unchanged when the share throws.
     */
    public static int isChart = 1;
    public static String wxSuccessUrl;


    public static final String FROM_FILR = "from_file";
    //基础参数
    public static final String INTENT_TITLE = "title";//标题
    public static final String INTENT_URL = "intent_url";//URL
    public static final String SHOW_WEB_TITLE = "SHOW_WEB_TITLE";//是否显示H5的TITLE
    public static final String PUSH_ACTIVITY = "PUSH_ACTIVITY";


    public static final String TYPE_IS_BANER_SHARE = "TYPE_IS_BANER_SHARE";

    //是否显示H5的TITLE
    protected boolean isUseWebTitle = false;

    protected QcgWebView mWebView;

    private ProgressBar progressBar;

    protected ImageView imgShare, imgBack, imgClose, imgSubsc;

    protected TextView txtTitle;
    private boolean  fromPushActivity;//是否来自推送
    private boolean fromFile = false;//是否是文件
    private boolean officeViewerLoaded = false;//是否已用在线Office预览打开
    protected String orgUrl = Const.OFFICIAL;
    protected String sharePyqContent;

    private String currentPageUrl ="";

    private String webviewUrl;

    @Override
    public String getPVUrl(){
        return currentPageUrl;
    }

    /**
     * 分享的图片
     */
    protected Bitmap sharlogo = null;
    protected String  shareTitle="", shareContent="",shareContentWb="";//分享的数据
    protected String  shareurl="";//分享的url
    protected String shareFriendUserUrl = "";
    protected String shareQQTitle = "";
    protected String shareQQContent = "";
    protected String shareWXTitle = "";
    protected String shareWXContent = "";
    protected String sharePyqTitle = "";
    protected String title = "";


    /**
     * A start URL containing any of these substrings sets closeOnBack, so back finishes the
     * activity at once instead of walking the web history.
     */
    private String[] noCloseUrlKeywords = new String[]{"/lhbapp/gudong/list", "asdfa",};
    private boolean closeOnBack = false;
    /**
     * Referer sent with each load: it starts as the intent's src extra, then becomes the URL of
     * the page being left on each navigation handled by process.
     */
    private String referUrl = "";
    /**
     * Until process handles the first navigation, getReferUrl defers to the base class instead of
     * returning referUrl.
     */
    private boolean isFirstLoad = true;

    QcgWebView.WebPageInterface pageListener = new QcgWebView.WebPageInterface() {

        @Override
        public boolean overLoadUrl(QcgWebView view, String url) {

            // Escaping every % as %25 first makes the decode restore each percent sequence as
            // written, so the net change is only + turning into a space: a%20b+c becomes a%20b c.
            try {
                if(url.contains("%")){
                    url = url.replaceAll("%","%25");
                }
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Bridge URLs are consumed here and never navigated to: return URLs carry response
            // data for handlerReturnData, and any other jbridge URL makes the web view flush its
            // message queue.
            if(url.startsWith("jbridge://return/")){
                view.handlerReturnData(url);
                return true;
            }
            if(url.startsWith("jbridge://")){
                view.flushMessageQueue();
                return true;
            }
            return false;
        }

        @Override
        public boolean process(QcgWebView view, String url, String refer) {
            // Adds statistics parameters to the navigated URL and reloads it through
            // loadUrlWithHead, so every in-page navigation carries the parameters and a referer
            // header.
            String loadedUrl = StatisticsReport.h5AddReportParam(url);
            isCanGoBack = true;
            if(!TextUtils.isEmpty(loadedUrl)){

                // Pages tagged platform=lhb get a share link with share=dxw appended: a URL ending
                // in ?platform=lhb is shared as ?platform=lhb&share=dxw.
                if(loadedUrl.contains("platform=lhb")){
                    shareurl = loadedUrl + "&share=dxw";
                }

                if(refer == null || refer.length() <= 0){

                    getReferUrl();
                }
                // Order matters: the web view's URL is read before loadUrlWithHead replaces it, so
                // it is still the page being left and becomes the referer, and clearing
                // isFirstLoad makes getReferUrl return it from now on.
                isFirstLoad = false;
                referUrl = mWebView.getUrl();

                setCurrentUrl(loadedUrl);

                mWebView.loadUrlWithHead(loadedUrl, referUrl);
                reportAnalysis();
            }
            return false;
        }

        @Override
        public void onPageStarted(QcgWebView view, String title) {
            // Each new page starts with both toolbar actions hidden; the page shows them again
            // through qcgWebViewShowShareImage or qcgWebViewShowRestoreSettings.
            setShareButtonVisibility(View.GONE);
            setRightTextState(null, View.GONE);
        }

        @Override
        public void onPageTitleReceived(QcgWebView view, String title) {
            // 设置页面的标题
            if(!isUseWebTitle && !TextUtils.isEmpty(QcgWebViewActivity.this.title)) {
                // A non-empty intent title wins unless SHOW_WEB_TITLE was set; otherwise the
                // page's title is shown, falling back to the intent title if setting it throws.
                txtTitle.setText(QcgWebViewActivity.this.title);
            }
            else {
                try {
                    txtTitle.setText(title);
                } catch(Exception e) {
                    e.printStackTrace();
                    txtTitle.setText(QcgWebViewActivity.this.title);
                }
            }

        }

        @Override
        public void onPageFinished(QcgWebView view, String url) {
            if(null == mWebView)
            {
                return;
            }
            // For URLs containing weixin, a script hides the first element with class
            // rich_media_area_extra once the page has loaded.
            if(url!=null &&url.contains("weixin")){
                mWebView.evaluateJavascript("document.getElementsByClassName('rich_media_area_extra')[0].style.display = 'none'", null);
            }

            //执行队列中的数据
            if(view.getStartupMessage() != null){
                // Messages queued before the page was ready are dispatched in order and the list
                // is then cleared, so a later page finish does not send them again.
                for(Message mm : view.getStartupMessage()){
                    view.dispatchMessage(mm);
                }
                view.setStartupMessage(null);
            }
            // Runs before the title update, so a URL taken elsewhere by handlePage still gets its
            // title set afterwards.
            handlePage(view, url);

            if(null == txtTitle)
            {
                return;
            }
            // Same title rule as onPageTitleReceived, using the web view's trimmed title; a null
            // title throws and falls back to the intent title.
            if(isUseWebTitle || TextUtils.isEmpty(title)) {
                try{
                    String webTitle = mWebView.getTitle().trim();
                    txtTitle.setText(webTitle);
                }catch (Exception e){
                    e.printStackTrace();
                    txtTitle.setText(title);
                }

            } else {
                txtTitle.setText(title);
            }
        }
    };

    @Override
    public String qcgShareLink(ShareUrlBean shareUrl) {
        // Shows the share dialog with the link, title and summary sent by the page, and answers
        // the bridge with null.
        startShare(shareUrl);
        return null;
    }

    @Override
    public String qcgWebJumpToPage(Param param) {
        // Hands the page's parameters to ActivitySwitchCenter and answers the bridge with an empty
        // string.
        ActivitySwitchCenter.switchByParam(param);
        return "";
    }

    @Override
    public void qcgWebViewDataChanged(StockDealInfo dealInfo) {

    }

    @Override
    public void qcgWebViewFinshed(View view) {
        // postInvalidate queues a redraw on the UI thread and may be called from any thread.
        if (view != null)
            view.postInvalidate();

    }

    @Override
    public void qcgWebViewH5ChartSettings(JSONObject jb) {

    }


    @Override
    public void qcgWebViewOpenHistoryMinute(ShowHistoryChartBean historyModel) {

    }

    @Override
    public void qcgWebViewOpenJhjj(ShowHistoryChartBean showHistoryChartBean) {
    }

    @Override
    public void qcgWebViewOpenLhbDetail(ActivitySwitchBean activitySwitchBean) {
    }

    @Override
    public void qcgWebViewSetViewPagerEnabled(boolean enabled) {
    }

    @Override
    public void qcgWebViewShowRestoreSettings(JSONObject jb) {
        boolean isShowMore = false;
        try {
            // A missing text key makes getString throw and leaves isShowMore false, and empty text
            // also gives false, so only non-empty text shows the button.
            isShowMore = (("" + jb.getString("text")).length() > 0);
        } catch (Exception e) {

        }
        setRightTextState(jb, isShowMore ? View.VISIBLE : View.GONE);

    }

    @Override
    public void qcgWebViewShowShareImage(JSONObject shareInfo) {
        try {
            // The flag is compared as text, so both the number 1 and the string "1" turn sharing
            // on; any other value or a missing key hides the share icon.
            boolean isNeedShare = ( "" + shareInfo.get("needShare") ).equals("1") ? true : false;
            if (isNeedShare) {
                // Each field is stored as text, so a JSON null becomes the word null; a missing
                // key throws and shows the error message with the fields read so far already
                // replaced.
                shareurl = "" + shareInfo.get("url");
                shareTitle = "" + shareInfo.get("title");
                shareContent = "" + shareInfo.get("content");

                shareQQTitle =  "" + shareInfo.get("qq_title");
                shareQQContent =  "" + shareInfo.get("qq_content");

                shareWXTitle =  "" + shareInfo.get("wx_title");
                shareWXContent =  "" + shareInfo.get("wx_content");

                sharePyqTitle =  "" + shareInfo.get("pyq_title");
                sharePyqContent =  "" + shareInfo.get("pyq_content");

                shareContentWb = "" + shareInfo.get("wb_content");
            }
            // When needShare is not 1 the stored share fields keep their previous values and only
            // the icon is hidden.
            setShareVisibleByFlag(isNeedShare);
        } catch (Exception e) {
            showErrorMessage("数据有误" + e.getMessage(), false);
        }

    }

    @Override
    public void onGenerateMsgContent(String msgContent) {
    }

    /**
     * 类型是WebView
     */
    @Override
    protected int setContentLayout() {
        return  R.layout.activity_c_webview;
    }

    //更新 当前的url
    public void setCurrentUrl(String  url){
        // Native page URLs are skipped, so getPVUrl keeps reporting the last web page that was
        // loaded.
        if (!url.contains("app/native/page")) {
            currentPageUrl = url;
        }
    }

    @Override
    protected void buildContentView() {

        imgBack = (ImageView) findViewById(R.id.img_back_webviwe);
        imgClose = (ImageView) findViewById(R.id.img_close_webview);

        imgBack.setOnClickListener(toolbarClickListener);

        txtTitle = (TextView) findViewById(R.id.txt_title_webview);

        imgShare = (ImageView) findViewById(R.id.img_share_webview);
        imgShare.setOnClickListener(toolbarClickListener);

        rightTextView =  (TextView) findViewById(R.id.navibar_right_textview);
        rightTextView.setOnClickListener(toolbarClickListener);
        imgSubsc = (ImageView) findViewById(R.id.img_subscribe_webview);
        imgSubsc.setOnClickListener(toolbarClickListener);
        progressBar = (ProgressBar) findViewById(R.id.web_progress);


            String url = "";
            String intentUrl;
            // 设置页面的title
            if(getIntent().getExtras() != null) {
                // Missing extras read as null strings and false flags; null strings are turned
                // into empty strings just below.
                title = getIntent().getExtras().getString(INTENT_TITLE);
                referUrl = getIntent().getExtras().getString("src");

                intentUrl = getIntent().getExtras().getString(INTENT_URL);
                isUseWebTitle = getIntent().getExtras().getBoolean(SHOW_WEB_TITLE);
                fromPushActivity = getIntent().getExtras().getBoolean(PUSH_ACTIVITY);
                fromFile = getIntent().getExtras().getBoolean(FROM_FILR);
            } else {
                intentUrl = "";
            }
            title = title == null ? "" : title;
            referUrl = referUrl == null ? "" : referUrl;
            if(intentUrl != null)
                url = intentUrl;
            if(!TextUtils.isEmpty(url)) {
                // The first matching keyword sets closeOnBack and stops the scan; one match is
                // enough.
                for (String noCloseUrlKeyword : noCloseUrlKeywords) {
                    if (url.contains(noCloseUrlKeyword)) {
                        closeOnBack = true;
                        break;
                    }
                }

                // showClose=1 in the start URL shows the close icon; with an empty URL its
                // visibility is left as the layout sets it.
                if(url.contains("showClose=1")){
                    imgClose.setVisibility(View.VISIBLE);
                }else{
                    imgClose.setVisibility(View.GONE);
                }
            }
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });


        // The web view is built in code, filled to match its parent, and placed in the
        // fm_web_content frame.
        mWebView = new QcgWebView(mContext);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        mWebView.setDelegate(this);
        mWebView.setFileChooserListener(fileChooserListener);

        FrameLayout layout = (FrameLayout) findViewById(R.id.fm_web_content);
        layout.addView(mWebView);
        try {//以兼容模式加载混合内容
            // Mixed HTTP and HTTPS content is loaded in compatibility mode; a failure here is only
            // logged and loading goes on.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }catch (Exception e){
            e.printStackTrace();
        }
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the web view's own long-press
                // handling does not run.
                return true;
            }
        });
        // setWebviewData must run before loadPage because it attaches the page listener and
        // download handler that the first load needs; both receive the same reported URL.
        String reportUrl = StatisticsReport.h5AddReportParam(url);
        setWebviewData(reportUrl);
        loadPage(reportUrl);

    }

    @Override
    public String getReferUrl() {
        // Before the first handled navigation the base class supplies the referer; afterwards the
        // page last left is returned.
        if(isFirstLoad){
            return super.getReferUrl();
        }
        return referUrl;
    }

    public void handlePage(QcgWebView view, String url){
        // Backslashes are removed first, so an escaped path such as news\/list becomes news/list
        // before it is recorded and checked.
        url = url.replace("\\","");
        setCurrentUrl(url);
        // When WebviewUtils.willJmp2NewPage reports true, nothing more is done with this URL here.
        if (WebviewUtils.willJmp2NewPage(view, url))
            return;
        // PDF URLs, in either case, are left as loaded; for others with platform=lhb, the URL is
        // reloaded only if adding statistics parameters changed it, so an unchanged URL is not
        // loaded twice.
        if (!url.contains(".pdf") && !url.contains(".PDF")) {
            //强制进行统计代码处理
            String loadedUrl = StatisticsReport.h5AddReportParam(url);
            isCanGoBack = true;
            if(!TextUtils.isEmpty(loadedUrl)){
                if(loadedUrl.contains("platform=lhb")){
                    shareurl = loadedUrl + "&share=dxw";

                    if(referUrl == null || referUrl.length() <= 0){
                        referUrl = getReferUrl();
                    }

                    if (!loadedUrl.equals(url)) {
                        view.loadUrlWithHead(loadedUrl, referUrl);
                    }
                }

            }else{
                if(referUrl == null || referUrl.length() <= 0){
                    referUrl = getReferUrl();
                }
                view.loadUrlWithHead(loadedUrl, referUrl);
            }
        }
    }

    @Override
    protected void initViewData() {

    }

    /**
     * 页面专属的数据，主要就是webview，因为其他的页面布局都一样
     */
    protected void setWebviewData(String url){
        // Nothing is set up without a web view or a URL, so an empty start URL leaves the page
        // listener and download handler unattached.
        if(null == mWebView||TextUtils.isEmpty(url))
        {
            return;
        }
        if(!isUseWebTitle && !TextUtils.isEmpty(title)) {
            txtTitle.setText(title);
        }

        mWebView.setDownloadListener(new DownloadHandler());
        mWebView.setWebDelegate(pageListener);
        webviewUrl = url;
    }

    protected void loadPage(String url){
        LogUtils.i("QcgWebViewActivity","url:"+url);
        if (mWebView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // A missing referer is filled from getReferUrl, which during the first load comes from the
        // base class.
        if(referUrl == null || referUrl.length() <= 0){
            referUrl = getReferUrl();
        }

        setCurrentUrl(url);
        mWebView.loadUrlWithHead(url, referUrl);
    }

    private void setShareButtonVisibility(int show) {
        // Only VISIBLE and GONE are applied; INVISIBLE or any other value is ignored, and showing
        // the share icon hides the right text so at most one of them is visible.
        if( show !=View.VISIBLE && show != View.GONE){
            return ;
        }

        imgShare.setVisibility(show);

        if(show == View.VISIBLE) {
            rightTextView.setVisibility(View.GONE);
        }
    }

    // 按钮点击事件
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_back_webviwe://返回按钮
                    // The toolbar saves local storage only when leaving the settings page, while
                    // the hardware back key saves it on every page.
                    if(mWebView.getUrl() != null && mWebView.getUrl().contains("ch.app.example/settings")){
                        mWebView.saveWebLocalStorage();
                    }
                    if(closeOnBack){
                        finish();
                    }else {
                        goBackOrFinish();
                    }
                    break;
                case R.id.img_close_webview:
                    if(mWebView.getUrl() != null && mWebView.getUrl().contains("ch.app.example/settings")){
                        mWebView.saveWebLocalStorage();
                    }
                    finish();
                    break;
                case R.id.img_share_webview://右上角分享
                    startShare();
                    break;
                case R.id.navibar_right_textview:
                    // The right text button asks the web view to restore its settings.
                    mWebView.restoreSettings();
                    break;
            }
        }
    };

    /**
     * Set true on each handled navigation and recomputed after each back step to tell whether web
     * history remains.
     */
    protected boolean isCanGoBack = false;
    private void goBackOrFinish() {
        // With history [A, checkout, B] and B current, the entry before B is a checkout page, so
        // goBack runs twice and lands on A; without a checkout page it runs once.
        if (mWebView.canGoBack()) {
            //上一页是支付中间页时多退一步
            try {
                WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
                if(mWebBackForwardList.getCurrentIndex() >= 1){
                    String mWebBackUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl();
                    if(mWebBackUrl.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")
                            || mWebBackUrl.startsWith("https://mclient.alipay.com/cashier/mobilepay.htm")){
                        mWebView.goBack();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            mWebView.goBack();
            if(mWebView.canGoBack()){
                isCanGoBack = true;
            }else{
                isCanGoBack = false;
            }
        } else {
            // When the page was opened from a push, MainActivity is started before finishing if
            // this is the only activity on the stack.
            if(fromPushActivity){
                if(ActivityStackManager.getInstance().getSize() > 1) {
                    //注意：getSize用于判断当前页面是否是个独立的页面
                    finish();
                }else{
                    activitySwitch(MainActivity.class);
                    finish();
                }
            }else{
                finish();
            }
        }
    }
    protected TextView rightTextView;


    /**
     * 设置右上角文字按钮的文字和显示状态
     */
    private void setRightTextState(JSONObject textInfo, int visibility){
        try{
            // The text is changed only when textInfo has a text key, so a null textInfo changes
            // visibility alone; showing the right text hides the share icon.
            if(textInfo != null && textInfo.has("text")){
                rightTextView.setText(textInfo.getString("text"));
            }
            if( visibility == View.VISIBLE || visibility == View.GONE) {
                rightTextView.setVisibility(visibility);
                if(visibility == View.VISIBLE) {
                    imgShare.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            LogUtils.e(e.toString());
        }


    }

    @Override
    public void onCloseBrower(QcgWebView camrabaseview) {
        finish();
    }

    private class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            // For a file with no web history, the download URL is opened in the online Office
            // viewer inside the web view; otherwise, and for all other downloads, an ACTION_VIEW
            // intent hands it to another app.
            if (fromFile){
                try {
                    if (mWebView != null) {
                        if (!mWebView.canGoBack()) {
                            officeViewerLoaded = true;
                            mWebView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src="
                                    + url);
                        }else{
                            Uri uri = Uri.parse(url);
                            Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                            mContext.startActivity(viewIntent);
                        }

                    }
                }catch (Exception e){
                    // Any failure to load or hand off the file shows a network error toast.
                    showBlankToast("网络错误");
                }
            }else {
                try {
                    Uri uri = Uri.parse(url);
                    Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                    mContext.startActivity(viewIntent);
                } catch (Exception e) {
                    // When no app can open the URL, startActivity throws and a toast says no
                    // download program was found.
                    showBlankToast("没有找到相应下载程序");
                }
            }
        }
    }

    /**
     * 退出页面
     */
    @Override
    public void onBackPressed() {
        // Local storage is saved before every back action, then back follows the same closeOnBack
        // rule as the toolbar button.
        mWebView.saveWebLocalStorage();
        if(closeOnBack) {
            finish();
        }else{
            goBackOrFinish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the web view after the base class, so a picked image or photo reaches the
        // page's file chooser; errors there are only logged.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mWebView.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built on the first showImgChooser2 call and reused for every later one.
     */
    Dialog imgChooserDialog;

    /**
     * The click listeners are created only with the dialog, so they keep the request codes of the
     * first call even if later calls pass different ones.
     */
    private void showImgChooser2(int uploadMessageRequestCode, int captureNeedRequestCode){
        if(imgChooserDialog == null){
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_trade_get_img, null);
            //加载页面
            imgChooserDialog = new Dialog(mContext,R.style.transparentFrameWindowStyleFull);

            v.findViewById(R.id.rl_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // When PermissionUtils.canMakesMores() is false, the camera opens if
                        // isCameraCanUse reports it usable, otherwise a dialog points the user to
                        // settings.
                        if(!PermissionUtils.canMakesMores()){
                            if(PermissionUtils.isCameraCanUse()) {
                                //直接跳转到系统相机
                                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(i, captureNeedRequestCode);
                                pickerLaunched = true;
                                dismissChooserDialog();
                            }else{
                                showPermissionDialog2(3);
                            }
                        }else{
                            // Index 3 of PermissionUtils.requestPermissions is the one checked and
                            // requested here; the grant callback only logs.
                            Integer pCmera = 3;
                            if(!hasPermission(PermissionUtils.requestPermissions[pCmera])){
                                PermissionUtils.requestPermission(mContext, pCmera, new PermissionUtils.PermissionGrant() {
                                    @Override
                                    public void onPermissionGranted(int requestCode) {
                                        LogUtils.e("onPermissionGranted requestCode:"+requestCode);
                                    }
                                });

                            }
                            Integer permissionIndex_Camara = 3;
                            // The camera opens only if the permission is already held at this
                            // moment; a grant from the request above does not launch it from this
                            // click.
                            if(hasPermission(PermissionUtils.requestPermissions[permissionIndex_Camara])){
                                //直接跳转到系统相机
                                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(i, captureNeedRequestCode);
                                pickerLaunched = true;
                                dismissChooserDialog();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            v.findViewById(R.id.rl_choose_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用系统图库
                    Intent i = new Intent();
                    // Any image type is offered through a system chooser, and the result returns
                    // with uploadMessageRequestCode.
                    i.setType("image/*");
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(i, "选择图片"), uploadMessageRequestCode);
                    pickerLaunched = true;
                    dismissChooserDialog();
                }
            });
            v.findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissChooserDialog();
                }
            });
            imgChooserDialog.setContentView(v);
            Window dialogWindow = imgChooserDialog.getWindow(); // 得到对话框的窗口．
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.up_down_menu_animstyle);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            imgChooserDialog.setCanceledOnTouchOutside(true);
            imgChooserDialog.setCancelable(true);
            // Closing the dialog without launching a picker, by cancel, back or an outside touch,
            // resets the web view; after a launch the flag is cleared for the next showing.
            imgChooserDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if(!pickerLaunched){
                        mWebView.reset();
                    }else{
                        pickerLaunched = false;
                    }
                }
            });
        }
        // Showing only when hidden lets repeated chooser requests reuse one visible dialog.
        if(!imgChooserDialog.isShowing()) {
            imgChooserDialog.show();
        }
    }

    private void dismissChooserDialog(){
        if(imgChooserDialog != null && imgChooserDialog.isShowing()){
            imgChooserDialog.dismiss();
        }
    }

    private void showPermissionDialog2(int requestCode){
        // requestCode indexes the permissions string array, so it must be a valid index there; the
        // OK button opens the settings screen.
        String[] msgs = getResources().getStringArray(R.array.permissions);
        new TextViewDialog.Builder(this).setTitleStr("温馨提示")
                .setDescStr1(msgs[requestCode])
                .setOkStr("去设置").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchSettingActivity(getContext());
                    }
                }).build().showDialog(this);
    }

    /**
     * Set when a camera or gallery activity is started, so the dismiss listener can tell a launch
     * from a cancel.
     */
    private boolean pickerLaunched = false;

    /**
     * 文件选择
     */
    private QcgWebView.FileChooserListener fileChooserListener = new QcgWebView.FileChooserListener() {
        @Override
        public void showImgChooser(int uploadMessageRequestCode, int captureNeedRequestCode) {
            // Image requests open the chooser dialog; video requests do nothing.
            showImgChooser2(uploadMessageRequestCode, captureNeedRequestCode);
        }

        @Override
        public void showVideoChooser(int uploadMessageRequestCode, int captureNeedRequestCode) {
        }
    };

    protected void startShare() {
        // The launcher share icon is decoded on each call and used as the thumbnail for both
        // WeChat targets.
        final Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_share);

        showShareDialog(new ShareEventListener() {
            @Override
            public void onCancle() {
            }

            @Override
            public void onWxPengYouQuanShare() {
                // Page-supplied timeline fields are used when their title is set; otherwise orgUrl
                // is shared with the general title and no content.
                if(!TextUtils.isEmpty(sharePyqTitle)){
                    wxWebShare(false, shareurl, sharePyqTitle, sharePyqContent, logo);
                }
                else{
                    wxWebShare(false, orgUrl, shareTitle, "", logo);
                }
            }

            @Override
            public void onWxShare() {
                // Page-supplied session fields are used when their title is set; otherwise orgUrl
                // is shared with the general title and the wb_content text.
                if(!TextUtils.isEmpty(shareWXTitle)){
                    wxWebShare(true, shareurl, shareWXTitle, shareWXContent, logo );
                }
                else{
                    wxWebShare(true, orgUrl, shareTitle, shareContentWb, logo);
                }

            }

            @Override
            public void onQQShare() {
                // QQ falls back the same way: its own title and content with shareurl, or the
                // general title with wb_content and orgUrl.
                if(!TextUtils.isEmpty(shareQQTitle)){
                    doQQShare(shareQQTitle, shareQQContent,
                            shareurl);
                }
                else{
                    doQQShare(shareTitle, shareContentWb,
                            orgUrl);
                }
            }

            @Override
            public void onCopy() {
            }
        });

    }

    protected void startShare(final ShareUrlBean shareBean) {
        // Every target uses the link, title and summary sent by the page, with no fallback values.
        final Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_share);

        showShareDialog(new ShareEventListener() {
            @Override
            public void onCancle() {
            }

            @Override
            public void onWxPengYouQuanShare() {
                wxWebShare(false, shareBean.link, shareBean.title, shareBean.summary , logo);
            }

            @Override
            public void onWxShare() {
                wxWebShare(true, shareBean.link, shareBean.title, shareBean.summary, logo );
            }

            @Override
            public void onQQShare() {
                doQQShare(shareBean.title, shareBean.summary,
                        shareBean.link);
            }

            @Override
            public void onCopy() {
            }
        });

    }

    /**
     * 微信分享
     *
     * @param isToSession true为朋友，其他为朋友圈
     */
    @Override
    protected void wxWebShare(boolean isToSession, String link, String title, String content, Bitmap logo) {
        try {
            // isChart is updated only after the base share returns without throwing; any exception
            // is dropped silently.
            super.wxWebShare(isToSession, link, title, content, logo);
            isChart = isToSession ? 1 : 2;
        } catch (Exception e) {
        }
    }


    /**
     * 设置分享的显示
     */
    private void setShareVisibleByFlag(boolean visible) {
        if (visible) {
            // true shows the share icon and hides the right text; false hides the share icon.
            setShareButtonVisibility(View.VISIBLE);
        } else {
            setShareButtonVisibility(View.GONE);
        }
    }

    // 取域名之后、分隔符之前的路径部分
    public static String getRelativeUrl(String url){
        // For a URL whose text after .app.example is /news/list?id=3, the result is /news/list;
        // hosts containing ch.app.example cut at # instead of ?, and a URL without .app.example is
        // returned unchanged.
        String key_word = "?";
        if(url.contains("ch.app.example")){
            key_word = "#";
        }
        int startIndex = url.indexOf(".app.example");
        if (-1 == startIndex)
            return url;
        startIndex += ".app.example".length();
        String url_with_key = url.substring(startIndex);
        int endIndex = url_with_key.indexOf(key_word);
        if (-1 != endIndex)
            return url_with_key.substring(0, endIndex);
        return url_with_key;
    }

    @Override
    public boolean needPV() {
        // Page views are reported for this activity, using getPVUrl as the page address.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Child views are removed and the web view paused before destroy, after the base class has
        // finished its own teardown.
        mWebView.removeAllViews();
        mWebView.onPause();
        mWebView.destroy();

        // The share bitmap is recycled only when one was set.
        if (sharlogo != null)
            sharlogo.recycle();

        progressBar.clearAnimation();
        // A chooser dialog still showing is dismissed so it does not outlive the activity.
        dismissChooserDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the base class sees the new intent; its extras are not read, so the loaded page
        // does not change.
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Codes outside the permissions array range are ignored; a denied or empty result
            // shows the settings dialog for that permission index.
            if (requestCode >=0 && requestCode < PermissionUtils.requestPermissions.length) {
                if (grantResults.length<=0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {//用户未授权
                    showPermissionDialog2(requestCode);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
