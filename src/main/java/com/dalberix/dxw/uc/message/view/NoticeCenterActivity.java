/*
 * Shows the message center list. Each getData call sends mPara, which holds page, pagecount, the
 * filter type and last_time, and the response's day-grouped list is flattened into mergeList
 * before display. loadMode decides whether a result replaces the list (refresh, page reset to 1)
 * or is appended after the existing items (load more). pageIndex advances only when the shown list
 * size is an exact multiple of pageSize. Tapping the title opens a filter popup built from the
 * response's filter_type; picking a new type refreshes from the first page. A push-settings tips
 * banner stays hidden for seven days after the user closes it, and a MessageRead event is posted
 * on destroy.
 */
package com.dalberix.dxw.uc.message.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.message.MessageRead;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.uc.message.adapter.MessageAdapter;
import com.dalberix.dxw.uc.message.adapter.MsgCenterFilterAdapter;
import com.dalberix.dxw.uc.message.bean.MessageCenterData;
import com.dalberix.dxw.uc.message.bean.MessageDayListItem;
import com.dalberix.dxw.uc.message.bean.MessageItem;
import com.dalberix.dxw.uc.pushsetting.PushSettingActivity;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class NoticeCenterActivity extends BaseActivity {
    @BindView(R.id.vg_msg_tips)
    ViewGroup vgMsgTips;
    @BindView(R.id.iv_msg_close)
    ImageView ivMsgClose;
    @BindView(R.id.lv_msg_list)
    XListView lvMsgList;

    /**
     * Title bar views are looked up by hand in buildContentView, unlike the bound fields above.
     */
    private RelativeLayout titleBar;

    private ImageView backButton;
    private TextView titleView;
    private ImageView pushSettingButton;
    private PopupWindow filterWindow;
    private MsgCenterFilterAdapter filterAdapter;
    /**
     * Dimming layer that is shown while the filter popup is open; tapping it closes the popup.
     */
    private View maskView;
    /**
     * Next page number to request. It starts at 1, is reset by resetRefreshData and is incremented
     * only after a full page.
     */
    private int pageIndex = 1;
    /**
     * Sent as pagecount, and also used to detect the end of the data through the remainder of the
     * list size.
     */
    private static int pageSize = 20;
    // 首头加载还是上拉加载
    private boolean loadingFlag = false;

    private MessageAdapter messageAdapter;
    private MessageCenterData centerData;
    // 1: 上拉加载, 2: 刷新
    private int loadMode = 2;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void buildContentView() {
        titleBar = (RelativeLayout) findViewById(R.id.rl_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        pushSettingButton = (ImageView) findViewById(R.id.bt_push_setting);

        maskView = findViewById(R.id.mask_view);
        maskView.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        pushSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activitySwitch(PushSettingActivity.class);
            }
        });

        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissFilterWindow();
            }
        });

        lvMsgList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                resetRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadMoreMessages();
            }
        });

        // The last_msg_time saved from an earlier response is sent as last_time. Because mPara
        // keeps it, every later request in this activity sends it too.
        String lastReceiveTime = SPUtils.getString(getContext(), "MessageCenterLastReceiveTime");
        if (!TextUtils.isEmpty(lastReceiveTime)) {
            mPara.put("last_time", lastReceiveTime);
        }

        initTipsBanner();
        // The first load starts here; initViewData does nothing.
        resetRefreshData();
    }

    @Override
    protected void initViewData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is closed before the activity goes away so its window is not left attached.
        dismissFilterWindow();
        BusProvider.getInstance().post(new MessageRead());
    }

    private void dismissFilterWindow() {
        if (filterWindow != null && filterWindow.isShowing()) {
            filterWindow.dismiss();
        }
    }


    private void handleCenterData(MessageCenterData data) {
        bindFilterEntry(data);
        updateMessageList(data);
    }

    private void updateMessageList(MessageCenterData data) {
        // The footer is enabled first, and each branch below turns it off once the result shows
        // there is no more data.
        lvMsgList.setPullLoadEnable(true);
        if(loadMode == 1) {
            if (data.mergeList != null && data.mergeList != null) {
                if (data.mergeList.size() > 0) {
                    if (centerData != null && centerData.mergeList != null) {
                        // Old items are put in front of the new page. For example, 20 old items
                        // plus 20 new ones make 40, and 40 % 20 == 0, so pageIndex advances. With
                        // 15 new items the total is 35, the remainder is 15, and the footer is
                        // turned off.
                        data.mergeList.addAll(0, centerData.mergeList);
                    }
                    centerData = data;
                    if (data.mergeList.size() % pageSize != 0) {
                        lvMsgList.setPullLoadEnable(false);
                    } else {
                        pageIndex++;
                    }
                } else {
                    // An empty or missing page turns off the footer and returns without touching
                    // the adapter, so centerData keeps the items already shown.
                    lvMsgList.setPullLoadEnable(false);
                    return;
                }
            } else {
                lvMsgList.setPullLoadEnable(false);
                return;
            }
        }else {
            // 刷新模式
            centerData = data;
            if(centerData.mergeList != null && centerData.mergeList.size()>0 ) {
                if(data.mergeList.size() % pageSize != 0) {
                    lvMsgList.setPullLoadEnable(false);
                }else{
                    pageIndex++;
                }
            }else{
                lvMsgList.setPullLoadEnable(false);
            }
        }
        // The adapter is created on the first result; later results go through refreshListData.
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(getContext(), centerData.mergeList);
            lvMsgList.setAdapter(messageAdapter);
        } else {
            messageAdapter.refreshListData(centerData.mergeList);
        }
    }

    private void bindFilterEntry(final MessageCenterData data) {
        if (data == null) {
            return;
        }

        // The time is stored under two keys; "MessageCenterLastReceiveTime" is the one
        // buildContentView reads back into last_time.
        if (!TextUtils.isEmpty(data.last_msg_time)) { // 跟新最后的获取消息时间
            SPUtils.putString(this, "KeyMessageLastTime", data.last_msg_time);
            SPUtils.putString(this, "MessageCenterLastReceiveTime", data.last_msg_time);
        }
        // filter
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterWindow(data.filter_type);
            }
        });
    }

    private void initTipsBanner() {
        // Defaults to 0 when the banner was never closed, so the banner shows on the first visit.
        long lastShowTime = SPUtils.getLong(this, "KeyTipsLastShowTime", 0);
        final long now = System.currentTimeMillis();
        // The seven-day window in milliseconds is 1000 × 86400 × 7 = 604,800,000, computed as a
        // long.
        if (now - lastShowTime < 1000l * 24 * 60 * 60 * 7) {
            vgMsgTips.setVisibility(View.GONE);
        } else {
            vgMsgTips.setVisibility(View.VISIBLE);
            vgMsgTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activitySwitch(PushSettingActivity.class);
                }
            });
            ivMsgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vgMsgTips.setVisibility(View.GONE);
                    // Stores the time captured when the banner was set up, not the time of the
                    // click.
                    SPUtils.putLong(getContext(), "KeyTipsLastShowTime", now);
                }
            });
        }
    }

    private void loadMoreMessages(){
        loadMode = 1;
        // Requests the current pageIndex, which was moved forward after the last full page.
        mPara.put("page", "" + pageIndex);
        mPara.put("pagecount", "" + pageSize);
        LogUtils.i("MessageCenterActivity", "load more page:"+pageIndex);
        getData();
    }

    /**
     * Copies each day's date onto its items and joins the days in order. For example, day A with 2
     * items and day B with 1 item become 3 items. When list is null or empty, mergeList is left as
     * the response delivered it.
     */
    private  void  flattenMessageList(MessageCenterData centerData){
        if (centerData.list != null && centerData.list.size() != 0) {
            centerData.mergeList = new ArrayList<MessageItem>();
            for (int i = 0; i < centerData.list.size(); i++) {
                MessageDayListItem item = centerData.list.get(i);
                // Assumes every day entry carries a non-null item list.
                for (int j = 0; j < item.list.size(); j++) {
                    item.list.get(j).date = item.date;
                    centerData.mergeList.add(item.list.get(j));
                }
            }
        }
    }

    private void showFilterWindow(List<TabItem> tips) {
        // With no filter options there is nothing to show, so no popup opens.
        if (tips == null || tips.size() == 0) {
            return;
        }

        dismissFilterWindow();

        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_white_arrow_up, 0);
        maskView.setVisibility(View.VISIBLE);

        // The popup, its list and its dismiss handling are built only once; later calls just
        // resize the popup and refresh its options.
        if (filterWindow == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_msg_center_filter_window, null);

            filterWindow = new PopupWindow(mContext);
            filterWindow.setWidth(ScreenUtils.getScreenW(mContext));

            filterWindow.setContentView(view);
            filterWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.white_selector));
            filterWindow.setOutsideTouchable(true);
            filterWindow.setFocusable(true);

            ListView listView = (ListView) view.findViewById(R.id.lv_msg_center_filter);

            // Starts empty; the options are supplied on each show through refreshListData.
            filterAdapter = new MsgCenterFilterAdapter(mContext, null, null);
            filterAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<TabItem>() {
                @Override
                public void onItemClick(View v, int position, TabItem data) {
                    dismissFilterWindow();
                    // Compares the chosen value with the current type using equals. A different
                    // value overwrites "type" in mPara and reloads from page 1.
                    if (data.v.equals(mPara.get("type"))){ // 没有改变
                        return;
                    }
                    mPara.put("type", data.v);
                    resetRefreshData();
                }
            });
            listView.setAdapter(filterAdapter);

            // Runs however the popup closes (outside touch, item click or mask tap), putting the
            // down arrow back and hiding the mask.
            filterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_white_arrow_down, 0);
                    maskView.setVisibility(View.GONE);
                }
            });
        }

        // The height is 40dp per option, capped at the screen height minus the status bar and the
        // title bar. For example, 5 options at density 2 give 400px; on a 1920px screen with a
        // 50px status bar and a 96px title bar the cap is 1774, so the height is 400.
        int itemHeight = ScreenUtils.dip2px(mContext, 40);
        int listH = itemHeight * tips.size();
        int maxH = ScreenUtils.getScreenH(getContext()) - ViewUtils.getStatusBarHeight(getContext()) - getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        filterWindow.setHeight(Math.min(listH, maxH));
        filterAdapter.refreshListData(tips);
        filterWindow.showAsDropDown(titleBar);
    }

    private void getData(){
        HttpHelper.getInstance().getMessageCenterList(mPara
                , new BaseSubscriber<ResBean<MessageCenterData>>(this, false) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Stops the list's refresh and load-more animations once the request
                        // completes.
                        XViewUtils.XListviewStop(lvMsgList);
                    }
                    @Override
                    public void onSuccess(ResBean<MessageCenterData> t) {
                        // A null response shows a generic failure toast and an unsuccessful one
                        // shows the server's message. In both cases pageIndex, centerData and the
                        // list stay unchanged.
                        if(t == null){
                            showBlankToast("请求失败");
                            return;
                        }
                        if(!t.isSuccess()){
                            String msg = t.getMsg();
                            showBlankToast(msg);
                            return;
                        }
                        if(t.getData() != null){
                            // Flattening has to come first because updateMessageList works only
                            // with mergeList.
                            flattenMessageList(t.getData());

                            handleCenterData(t.getData());
                        }
                    }
                });
    }

    @Override
    public String getPVUrl() {
        return "/sy/xxzx";
    }

    /**
     * Shared entry point for the first load, pull-to-refresh and filter changes. It resets paging
     * to page 1 and marks the result as a replacement.
     */
    public void resetRefreshData(){
        loadMode = 2;
        pageIndex = 1;
        int count = pageSize;
        mPara.put("pagecount", "" + count);
        mPara.put("page", "" + pageIndex);
        LogUtils.i("MessageCenterActivity", "refresh page:" + pageIndex);
        getData();
    }
}
