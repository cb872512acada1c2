/*
 * Shows a list of groups fetched from the server a page at a time, with pull-to-refresh, load-more
 * and a long-press popup for deleting a group. List requests go through MainServerBusiness with
 * listCallback, whose success handler merges each page into groupList and redraws it through
 * showGroupList; failure and cancel roll the page counter back. The page counter, groupList and
 * popupWindow are shared by the list listeners, the popup and both callbacks. A delete stores the
 * chosen comb_id in deleteCombId so the delete callback can drop that row and post
 * DeleteGroupEvent. Otto events for login and saved groups start a reload.
 */
package com.dalberix.dxw.uc.group.list;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.group.DeleteGroupEvent;
import com.dalberix.dxw.base.event.group.SaveGroupEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.uc.group.detail.GroupDetailActivity;
import com.dalberix.dxw.uc.group.edit.GroupEditActivity;
import com.dalberix.dxw.uc.group.list.adapter.GroupListAdapter;
import com.dalberix.dxw.uc.group.list.bean.GroupListInfo;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TimeUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseActivity implements View.OnClickListener {
    private XListView listView;
    private LinearLayout noDataLayout;
    private GroupListAdapter groupAdapter;

    /**
     * One-based page number of the last request; onRefresh resets it to 1, onLoadMore raises it,
     * and a failed or cancelled request lowers it again.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Rows loaded so far; the row at list position p is groupList.get(p - 1), which both the item
     * click and the popup delete rely on.
     */
    private List<GroupListInfo> groupList = new ArrayList<>();

    private boolean firstResume = true;
    private int startPage = 1;
    private int loadedCount = 0;
    /**
     * Becomes true only after a successful list response, so a later login reloads only if no page
     * has arrived yet.
     */
    private boolean hasLoaded = false;

    private ResCallback listCallback;
    private ResCallback deleteCallback;

    /**
     * At most one popup is kept; every path that closes it also nulls it, so a null check tells
     * whether one is showing.
     */
    private PopupWindow popupWindow;

    /**
     * Remembers the comb_id of the pending delete so the delete callback, which is given no id,
     * knows which row to remove.
     */
    private String deleteCombId;

    @Override
    protected void buildContentView() {
        // initTitleBar also creates listCallback, so it must run before any loadGroups call, or
        // list requests would be given a null callback.
        initTitleBar();
        initListView();
        initDeleteCallback();

        RelativeLayout createGroup = (RelativeLayout)findViewById(R.id.rl_create_group);
        // The activity itself handles this click; see onClick.
        createGroup.setOnClickListener(this);
    }

    @Override
    public String getPVUrl() {
        return "/wd/zhgl";
    }

    /**
     * 页面上的按钮点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_create_group) {    // 创建组合
            reportClickEvent("zhgl_cjzh");
            activitySwitch(GroupEditActivity.class);
        }
    }

    @Override
    protected void initViewData() {
        // 判断是否登陆
        if (!DxwApp.instance().isLogin()) {
            // Not logged in: nothing is loaded here, and the list is fetched later by loginSucc
            // once a LoginSuccEvent is posted.
            ActivitySwitchCenter.switchToLogin();
            showBlankToast(mContext.getResources().getString(R.string.need_login_first));
        } else {
            loadGroups();
        }
    }

    /**
     * 登录成功后，若尚未加载过则加载数据列表
     * @param event
     */
    @Subscribe
    public void loginSucc(LoginSuccEvent event) {
        if (!hasLoaded) {
            loadGroups();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open delete popup so it does not stay attached after the activity is
        // destroyed.
        dismissPopup();
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void initListCallbacks() {
        listCallback = new ResCallback<List<GroupListInfo>>(mContext, new ResCallback.ResponseSuccess<List<GroupListInfo>>() {
            @Override
            public void onRender(int requestCode, ResBean<List<GroupListInfo>> resBean) {
                // Stopping the refresh and load-more indicators happens on success, failure and
                // cancel alike, so the list never stays in a loading state.
                stopListRefreshing();
                if (resBean.isSuccess()) {
                    hasLoaded = true;
                    List<GroupListInfo> list = resBean.getData();
                    // A response that is not a success leaves groupList and page as they were.
                    handleListResult(list, requestCode);
                }
            }

        });
        listCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int failedCode, String msg, Object tag, String url, String strRsp, Throwable throwable) {
                stopListRefreshing();
                // Undoes the page++ of onLoadMore: if loading page 3 fails, page falls back to 2,
                // so the next load-more asks for page 3 again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
        listCallback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int requestCode) {
                stopListRefreshing();
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void initDeleteCallback() {
        deleteCallback = new ResCallback<Object>(mContext, new ResCallback.ResponseSuccess<Object>() {
            @Override
            public void onRender(int reqCode, ResBean resBean) {
                if (resBean.isSuccess()) {
                    showBlankToast(getResources().getString(R.string.txt_delete_group_success));
                    // The row is removed locally only when an id was recorded; the popup stays
                    // open otherwise.
                    if (!TextUtils.isEmpty(deleteCombId)) {
                        removeGroupFromList(deleteCombId);
                        dismissPopup();
                    }
                    // Other screens are told about the delete through the bus even if no local row
                    // was removed.
                    BusProvider.getInstance().post(new DeleteGroupEvent());
                } else {
                    showBlankToast(mContext.getResources().getString(R.string.txt_delete_group_failure));
                }
            }
        });
        deleteCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int retCode, String retString, Object obj, String url, String sUrl, Throwable throwable) {
                // Shows the failure text passed to the callback as a toast.
                showBlankToast(retString);
            }
        });
        deleteCallback.setShowProgress(false);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        TitleBarLayout titleBar= (TitleBarLayout)findViewById(R.id.title_bar_group_list);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int i, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int i, View view) {

            }
        });
        // Creates the list callbacks here, inside the title bar setup, before initListView and any
        // request.
        initListCallbacks();
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        listView= (XListView)this.findViewById(R.id.xlv_group_list);
        // Both pull-refresh and pull-load start enabled; handleListResult later turns load-more
        // off once a page comes back short or empty.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(xListViewListener);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setOnScrollListener(scrollListener);

        noDataLayout = (LinearLayout)this.findViewById(R.id.ll_no_data);
        // Hidden until a response shows there is nothing to list.
        noDataLayout.setVisibility(View.GONE);
    }


    private void showGroupList(List<GroupListInfo> resultList) {
        // The adapter is created with the first non-empty list and reused after that; an empty or
        // null list hides the list view and shows the no-data layout instead.
        if (resultList != null && resultList.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            if (groupAdapter == null) {
                // The adapter receives groupList itself, so later refreshListView calls pass in
                // the same list.
                groupAdapter = new GroupListAdapter(mContext, resultList);
                listView.setAdapter(groupAdapter);
            } else {
                groupAdapter.refreshListView(resultList);
            }
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * 从列表中删除组合
     * @param deleteCombId
     */
    private void removeGroupFromList(String deleteCombId) {
        int index = -1;
        for (int i=0; i < groupList.size(); i++) {
            if (deleteCombId.equals(groupList.get(i).comb_id)) {
                index = i;
                break;
            }
        }

        if (-1 != index) {   // 找到了
            groupList.remove(index);
            showGroupList(groupList);
        }
    }

    /**
     * 删除组合
     * @param combId
     */
    private void deleteGroup(String combId) {
        // An empty id sends no request.
        if (!TextUtils.isEmpty(combId)) {
            MainServerBusiness.reqDeleteGroup(combId, mContext, deleteCallback);
        }
    }

    /**
     * 列表项目上的点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Position 0 is never a group. A position maps to groupList[position-1], so only 1..size is
            // accepted.
            if (position <= 0 || groupList == null || groupList.size() < position) {
                return;
            }
            // A row without a comb_id is ignored, since the detail screen is opened by that id.
            if (TextUtils.isEmpty(groupList.get(position-1).comb_id)) {
                return;
            }
            Bundle args = new Bundle();
            // The detail screen reads the id under the key comb_id.
            args.putString("comb_id", groupList.get(position-1).comb_id);
            activitySwitchWithBundle(GroupDetailActivity.class, args);
        }
    };


    /**
     * 列表长按事件（弹出框）
     * 注意在scroll中移除掉
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
            View contentView = View.inflate(mContext, R.layout.item_popup_appinfo, null);

            TextView deleteGroup = (TextView) contentView.findViewById(R.id.txt_subsc_delete);
            deleteGroup.setText("删除组合");
            // The tag carries the list position, which popupClickListener turns back into a
            // groupList index with position - 1.
            deleteGroup.setTag(position);
            TextView cancel = (TextView) contentView.findViewById(R.id.txt_subsc_cancel);

            deleteGroup.setOnClickListener(popupClickListener);
            cancel.setOnClickListener(popupClickListener);

            // Any popup from an earlier long press is closed first, so only the newest one is
            // kept.
            dismissPopup();
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            int[] location = new int[2];
            // location[1] is the pressed row's top edge in window coordinates, used to place the
            // popup 20 dp above it.
            view.getLocationInWindow(location);

            // 设置PopupWindow的背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // 显示在屏幕水平中间、长按项目上方
            popupWindow.showAtLocation(adapterView, Gravity.TOP | Gravity.LEFT, ScreenUtils.getScreenW(mContext) / 2,
                    location[1] - ScreenUtils.dip2px(mContext, 20));

            // Scales only vertically, from 30% to full height over 300 ms, with the pivot at the
            // horizontal center and the bottom edge, so the popup grows upward from its bottom.
            Animation animation = new ScaleAnimation(1.0f, 1.0f, 0.3f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
            animation.setDuration(300);
            contentView.startAnimation(animation);
            // Returning true consumes the long press, so the ordinary item click does not also
            // open the detail screen.
            return true;
        }
    };

    /**
     * 列表滚动事件，取消掉长按操作
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            // Any scroll state change closes the popup, since its position was fixed to a row that
            // is now moving.
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * 组合列表的操作（删除，取消）
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txt_subsc_cancel:     // 取消
                    dismissPopup();
                    break;

                case R.id.txt_subsc_delete:     // 删除
                    // Same position check as the item click: only 1..groupList.size() maps to a
                    // row.
                    int position = (int)v.getTag();
                    if (position <= 0 || groupList.size() < position) {
                        break;
                    }
                    // Stored in a field before the request so deleteCallback can find the row once
                    // the server answers.
                    deleteCombId = groupList.get(position-1).comb_id;
                    if (!TextUtils.isEmpty(deleteCombId)) {
                        deleteGroup(deleteCombId);
                    }
                    break;
            }
        }
    };

    /**
     * 列表分页加载的加载更多的回调方法
     */
    private XListView.IXListViewListener xListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // A refresh restarts at page 1, which makes handleListResult replace the list instead
            // of appending to it.
            page = 1;
            loadGroups();
        }

        @Override
        public void onLoadMore() {
            // page is raised before the request; the failure and cancel callbacks lower it again
            // if the request does not succeed.
            page++;
            loadGroups();
        }
    };

    /**
     * 向服务器发送获取组合列表的请求
     */
    private void loadGroups() {
        // Uses the current page field, so callers set page first; noWaiting is always false from
        // here.
        requestGroupList(page, pageSize, false);
    }

    /**
     * 请求服务器获取组合列表结果
     * @param page
     * @param pageSize
     * @param noWaiting
     */
    private void requestGroupList(int page, int pageSize, boolean noWaiting) {
        MainServerBusiness.reqGroupList(page, pageSize, mContext, listCallback, noWaiting);
    }

    /**
     * 获取到组合列表
     * @param list
     * @param requestCode
     */
    private void handleListResult(List<GroupListInfo> list, int requestCode) {
        if (groupList == null) {
            groupList = new ArrayList<>();
        }

        if (list != null && list.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            // Page 1 replaces all rows. For other pages the new rows are appended.
            if (page == 1) {
                groupList.clear();
            }
            // A response whose request code is 4010 also clears the list first, so its rows
            // replace everything on any page.
            if (4010 == requestCode) {
                groupList.clear();
            }
            groupList.addAll(list);
            // With pageSize 20 and page 2, 35 rows means the second page came back short (35 <
            // 40), so load-more is turned off; exactly 40 keeps it on.
            if (groupList.size() < page * pageSize) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
            // Records how many rows are held after this response.
            loadedCount = groupList.size();

            if (groupList == null || groupList.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }

            // 显示组合列表
            showGroupList(groupList);
        } else {
            //无更多数据
            listView.setPullLoadEnable(false);
            // An empty first page clears the list. An empty later page keeps the rows already
            // shown, and the no-data layout appears only when nothing has been loaded at all.
            if (page == 1) {
                groupList.clear();
                showGroupList(groupList);
            }
            // The no-data layout is shown only when nothing at all is held.
            if (groupList == null || groupList.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 停止下拉刷新
     */
    private void stopListRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // Stamps the pull-refresh header with the current time each time a request ends.
        listView.setRefreshTime(TimeUtils.getCurrentTime());
    }

    /**
     * 保存组合后，重新加载第一页
     * @param event  广播事件
     */
    @Subscribe
    public void refreshFirstPage(SaveGroupEvent event) {
        // After a group is saved, page 1 is loaded again so the response replaces the whole list.
        page = 1;
        loadGroups();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_group_list;
    }
}
