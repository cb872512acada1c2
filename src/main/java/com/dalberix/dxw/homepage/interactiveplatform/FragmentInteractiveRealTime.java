/*
 * Shows the real-time keyword monitoring page. It requests watch data with the parameter map mPara
 * and, depending on the response, shows either a subscribe prompt or a keyword grid with a paged
 * record list. Refresh (loadMode 2) and load-more (loadMode 1) both go through requestWatchData
 * and handleWatchData. showRecords then uses loadMode, pageIndex and the held realTimeData to
 * decide whether to replace the records or merge the new page in. Keyword clicks, keyword uploads,
 * pull-to-refresh and login or logout events all restart at page 1, and a user who is not logged
 * in gets a login prompt with no request sent.
 */
package com.dalberix.dxw.homepage.interactiveplatform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.listener.TeachEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.dialog.SearchKeysEditDialog;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.homepage.interactiveplatform.adapter.InteractiveAdapter;
import com.dalberix.dxw.homepage.interactiveplatform.adapter.KeysAdapter;
import com.dalberix.dxw.homepage.interactiveplatform.bean.KeyWord;
import com.dalberix.dxw.homepage.interactiveplatform.bean.RealTimeWatchData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentInteractiveRealTime extends BaseFragment {

    @BindView(R.id.vg_interactive)
    ViewGroup vgInteractive;
    @BindView(R.id.tv_keys_edit)
    TextView tvKeysEdit;
    @BindView(R.id.gv_keys)
    GridView gvKeys;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.lv_interactive_records)
    XListView lvInteractiveRecords;
    @BindView(R.id.vg_subscribe_and_login)
    ViewGroup vgSubscribeAndLogin;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.tv_center_desc)
    TextView tvCenterDesc;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.vg_nodata)
    ViewGroup vgNoData;
    /**
     * Dialog for editing keywords; a new instance replaces it each time the edit text is tapped.
     */
    private SearchKeysEditDialog keysEditDialog;
    /**
     * The host activity sets this when it creates the fragment; while it is null, the usage intro
     * is simply not forwarded.
     */
    private TeachEvent teachListener;

    /**
     * Closes the edit dialog only if one exists and is showing; it does nothing when none has been
     * created or it is already closed.
     */
    private void dismissKeysEditDialog() {
        if (keysEditDialog != null) {
            if (keysEditDialog.isShowing()) {
                keysEditDialog.dismiss();
            }
        }
    }

    /**
     * Last response whose records are on screen; after a load-more its list holds every page
     * loaded so far.
     */
    private RealTimeWatchData realTimeData;
    private InteractiveAdapter interactiveAdapter;
    /**
     * Next page to ask for on load-more; recomputed after each refresh and incremented after each
     * non-empty load-more.
     */
    private int pageIndex = 1;

    /**
     * Routes a successful response: forwards usage_intro to the listener, then shows the subscribe
     * prompt when is_dy is 0, otherwise the keyword grid and the records.
     */
    private void handleWatchData(RealTimeWatchData data) {
        if (teachListener != null) {
            teachListener.onReceiveData(data.usage_intro);
        }
        if (data.is_dy == 0) {  // 未订阅提示
            showNotSubscribed(data);
        } else {
            vgSubscribeAndLogin.setVisibility(View.GONE);
            vgInteractive.setVisibility(View.VISIBLE);
            // kw
            showKeys(data.kw);
            // list
            showRecords(data);
        }
    }

    /**
     * 1 marks the pending request as a load-more, 2 as a refresh; loadMore and onRefreshData set
     * it before each request.
     */
    private int loadMode = 2;
    /**
     * Merges or replaces records according to loadMode, hands the adapter the chosen highlight
     * keyword, and switches between the list and the no-data view.
     */
    private void showRecords(RealTimeWatchData data) {
        // Load-more is re-enabled on every response and switched off again below only when a
        // refresh returns no records.
        lvInteractiveRecords.setPullLoadEnable(true);
        // A page that arrives while no records are held yet is taken as a refresh.
        if (loadMode == 1 && realTimeData != null && realTimeData.list != null) {
            // 加载更多
            if (data.list != null && data.list != null && data.list.size() > 0) {
                // Earlier records go in front of the new page, and the response object becomes the
                // held state.
                data.list.addAll(0, realTimeData.list);
                realTimeData = data;
                // The page just fetched was number pageIndex, so the next load-more asks for the
                // following one; an empty page leaves it unchanged, and the same page is asked for
                // again.
                ++pageIndex;
                LogUtils.i("FragmentInteractiveRealTime", "load more after page:" + pageIndex);
            } else {
                // An empty page keeps realTimeData as it was, so the adapter below is refreshed
                // with the records already held.
                showBlankToast("没有更多了");
            }
        } else {
            // A refresh drops all earlier pages and keeps only this response.
            realTimeData = data;
            if (data.list != null && data.list != null && data.list.size() > 0) {
                // Derives the next page from the record count at 30 per page: 30 records give
                // 30/30+1 = 2, 60 give 3, and 45 give 45/30+2 = 3.
                if (data.list.size() % 30 == 0) {
                    pageIndex = data.list.size() / 30 + 1;
                } else {
                    pageIndex = data.list.size() / 30 + 2;
                }
            } else {
                // No records on refresh, so load-more stays off until the next response turns it
                // back on.
                lvInteractiveRecords.setPullLoadEnable(false);
            }
            LogUtils.i("FragmentInteractiveRealTime", "refresh after page:" + pageIndex);
        }

        // The last keyword whose is_ac is 1 wins: for is_ac values 0, 1, 1 the third keyword's
        // text is used, and with none it stays empty.
        String highlight = "";
        if (data.kw != null) {
            int size = data.kw.size();
            for (int i = 0; i < size; i++) {
                KeyWord item = data.kw.get(i);
                if (item.is_ac == 1) {
                    highlight = data.kw.get(i).t;
                }
            }
        }

        // The adapter is built once and afterwards only fed the held list and the highlight.
        if (interactiveAdapter == null) {
            interactiveAdapter = new InteractiveAdapter(getContext(), realTimeData.list, highlight);
            lvInteractiveRecords.setAdapter(interactiveAdapter);
        } else {
            interactiveAdapter.refreshListData(realTimeData.list, highlight);
        }

        // Visibility follows the held list, so after an empty load-more the records already shown
        // stay visible.
        if(realTimeData.list != null && realTimeData.list != null && realTimeData.list.size() > 0){
            vgNoData.setVisibility(View.GONE);
            lvInteractiveRecords.setVisibility(View.VISIBLE);
        }else{
            vgNoData.setVisibility(View.VISIBLE);
            lvInteractiveRecords.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the keyword grid, or shows the edit icon in its place when the list is null or empty,
     * then rebinds the edit-text click to these keywords.
     */
    private void showKeys(final List<KeyWord> keyWords) {
        if (keyWords != null && keyWords.size() != 0) {
            gvKeys.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.GONE);
            KeysAdapter keysAdapter = new KeysAdapter(getContext(), keyWords);
            keysAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<KeyWord>() {
                @Override
                public void onItemClick(View view, int position, KeyWord keyWord) {
                    // Selecting a keyword stores its text as the kw parameter and reloads from
                    // page 1; the value stays in mPara for later requests, load-more included.
                    mPara.put("kw", keyWords.get(position).t);
                    onRefreshData();
                }
            });
            gvKeys.setAdapter(keysAdapter);
        } else {
            gvKeys.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every response, so the dialog always starts from the latest
        // keywords.
        tvKeysEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                if (keyWords != null) {
                    int size = keyWords.size();
                    for (int i = 0; i < size; i++) {
                        list.add(keyWords.get(i).t);
                    }
                }
                // Pads the list to six entries with empty strings: two keywords give two texts and
                // four blanks, and six or more pass through unchanged.
                for (int i = list.size(); i < 6; i++) {
                    list.add("");
                }
                showKeysEditDialog(list);
            }
        });
    }

    /**
     * Sends mPara and passes a successful body to handleWatchData; the progress dialog opens on
     * start, and both completion and error close it and stop the list's pull animation.
     */
    private void requestWatchData() {
        HttpHelper.getInstance().getInteractiveVipData(mPara, new BaseSubscriber<ResBean<RealTimeWatchData>>(this
                , false) {
            @Override
            public void onCompleted() {
                dismissProgressDialog();
                XViewUtils.XListviewStop(lvInteractiveRecords);
            }

            @Override
            public void onError(Throwable e) {
                // A null error, or one without a message, closes the indicators without a toast.
                String errMsg = e == null ? "" : e.getMessage();
                if (!TextUtils.isEmpty(errMsg)) {
                    showBlankToast(errMsg);
                }
                dismissProgressDialog();
                XViewUtils.XListviewStop(lvInteractiveRecords);
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog(true);
            }

            @Override
            public void onSuccess(ResBean<RealTimeWatchData> resBean) {
                // A null body or a failed result shows a toast and leaves the screen as it was.
                if (resBean == null) {
                    showBlankToast("请求失败");
                } else if (!resBean.isSuccess()) {
                    String msg = resBean.getMsg();
                    showBlankToast(msg);
                } else {
                    handleWatchData(resBean.getData());
                }
            }
        });
    }

    /**
     * Resets to the first page of 30 records; any kw value already in mPara is kept.
     */
    private void onRefreshData() {
        loadMode = 2;
        pageIndex = 1;
        mPara.put("pagecount", 30 + "");
        mPara.put("page", pageIndex + "");
        requestWatchData();
    }
    /**
     * Otto picks the handler by parameter type, so each of the two onLogin overloads gets its own
     * event, and both reload from page 1.
     */
    @Subscribe
    public void onLogin(LoginSuccEvent event) {
        onRefreshData();
    }
    @Subscribe
    public void onLogin(LogoutEvent event) {
        onRefreshData();
    }

    /**
     * Requests page pageIndex as the previous response left it; because loadMode is 1, showRecords
     * merges the result behind the records already held.
     */
    private void loadMore() {
        loadMode = 1;
        mPara.put("page", pageIndex + "");
        mPara.put("pagecount", "30");
        LogUtils.i("FragmentInteractiveRealTime", "load more page:" + pageIndex);
        requestWatchData();
    }

    /**
     * Builds a new dialog over the padded keyword list; confirming closes it and uploads the
     * entered keys as one string, and cancelling only closes it.
     */
    private void showKeysEditDialog(List<String> list) {
        keysEditDialog = new SearchKeysEditDialog(getActivity(), "", new SearchKeysEditDialog.OnClickListener() {

            @Override
            public void cancelClick() {
                dismissKeysEditDialog();
            }

            @Override
            public void successClick(String searchKeys) {
                dismissKeysEditDialog();
                uploadSearchKey(searchKeys);
            }
        }, list);
        keysEditDialog.show();
    }

    /**
     * Shows the login panel: the center button opens login, and the bottom link opens the usage
     * intro only once a response is held in realTimeData.
     */
    private void showNotLoggedIn() {
        vgSubscribeAndLogin.setVisibility(View.VISIBLE);
        vgInteractive.setVisibility(View.GONE);
        ivCenter.setBackgroundResource(R.drawable.interactive_no_login);
        tvCenterDesc.setText("该功能仅限登录用户使用");
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("登录");
        tvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToLogin();
            }
        });
        tvBottom.setText("查看互动平台使用方法");
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (realTimeData != null) {
                    ActivitySwitchCenter.switchByParam(realTimeData.usage_intro);
                }
            }
        });
    }

    /**
     * Shows the subscribe panel with the server's text and button title; the center button is
     * hidden, and the bottom one opens a web page under the base URL.
     */
    private void showNotSubscribed(RealTimeWatchData data) {
        vgSubscribeAndLogin.setVisibility(View.VISIBLE);
        vgInteractive.setVisibility(View.GONE);

        ivCenter.setBackgroundResource(R.drawable.interactive_no_subscribe);
        tvCenterDesc.setText(data.text);
        tvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToLogin();
            }
        });
        tvCenter.setVisibility(View.GONE);
        tvBottom.setVisibility(View.VISIBLE);
        tvBottom.setText(data.btn_t);
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToWeb(getContext(), UrlConfig.Base.getBaseUrl() + "app/ad/h5?type=dxw_vip");
            }
        });
    }

    /**
     * Uploads the edited keys under kw and, on success, reloads from page 1 so the new keywords
     * show; completion and errors do nothing.
     */
    private void uploadSearchKey(String kw) {
        HashMap<String, String> para = new HashMap<>();
        para.put("kw", kw);
        HttpHelper.getInstance().uploadSearchKeys(para, new BaseSubscriber<ResBean>(this, false) {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(ResBean resBean) {
                onRefreshData();
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_interactive_realtime;
    }

    /**
     * Merges the fragment arguments into mPara, wires pull-to-refresh to onRefreshData and
     * load-more to loadMore, then loads at once only when the user is logged in.
     */
    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        mergePara(mContext.getTransMapFromArgument(getArguments()));
        lvInteractiveRecords.setPullRefreshEnable(true);
        lvInteractiveRecords.setPullLoadEnable(true);

        lvInteractiveRecords.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        if (DxwApp.instance().isLogin()) {
            onRefreshData();
        } else {
            // No request is sent here; a later login event starts the first refresh through
            // onLogin.
            showNotLoggedIn();
        }
    }

    @Override
    protected void initViewData() {

    }

    /**
     * This path is the value the host activity's selectTab maps to the real-time tab at pager
     * position 1.
     */
    @Override
    public String getPVUrl() {
        return "/hdpt/1";
    }

    public void setTeachEventListener(TeachEvent listener) {
        this.teachListener = listener;
    }
}
