/*
 * Shows a group's info tab inside a pull-to-refresh scroll view: title, description, xiwei count
 * and remaining slots, the xiwei list, and edit and delete buttons for non-system groups. comb_id
 * comes from the fragment arguments; every detail request goes through loadDetail and renders
 * through detailCallback into bindInfo. The first load waits until the fragment is visible,
 * tracked by pendingLoad and loaded, and after one successful load each onResume requests the
 * detail again. Deleting uses a callback built once in buildContentView, and editing passes the
 * last bound infoData to GroupEditActivity.
 */
package com.dalberix.dxw.uc.group.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.group.DeleteGroupEvent;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.uc.group.detail.adapter.GroupInfoAdapter;
import com.dalberix.dxw.uc.group.detail.bean.GroupDetailBean;
import com.dalberix.dxw.uc.group.detail.bean.InfoData;
import com.dalberix.dxw.uc.group.detail.bean.XiweiList;
import com.dalberix.dxw.uc.group.edit.GroupEditActivity;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;

import java.util.List;

/**
 *     Description: 账户-账户-自选组合详情-组合信息
 **/

public class GroupInfoFragment extends BaseFragment implements View.OnClickListener{

    private XScrollView scrollView;
    private TextView nameView;
    private TextView briefView;
    private TextView addAlreadyNameView;
    private TextView addAlreadyView;
    private TextView addStillNameView;
    private TextView addStillView;
    private ListView infoListView;
    private GroupInfoAdapter adapter;
    private ResCallback detailCallback;
    private ResCallback deleteCallback;
    private LinearLayout editLayout;
    private RelativeLayout editButton;
    private RelativeLayout deleteButton;
    /**
     * Last InfoData received; the edit button passes it to GroupEditActivity, and the edit bar
     * only appears after bindInfo has bound a non-null one.
     */
    private InfoData infoData;

    private int pageIndex = 1;
    private int pageSize = 20;
    private String combId = "";
    /**
     * Upper bound on the count: bindInfo caps the parsed yyb_cnt at this value and shows the
     * difference as the remaining count.
     */
    public static final int DEPART_MAX_NUM = 10;
    /**
     * firstLoad stays true until a detail request succeeds and gates the reload in onResume;
     * pendingLoad means a load is wanted; loaded means a detail response succeeded.
     */
    private boolean firstLoad = true;
    private boolean pendingLoad = false;
    private boolean loaded = false;
    /**
     * Pull-to-refresh just re-requests the detail; load-more is disabled in initScrollView, so
     * onLoadMore does nothing.
     */
    private XScrollView.IXScrollViewListener refreshListener = new XScrollView.IXScrollViewListener() {
        @Override
        public void onRefresh() {
            loadDetail();
        }

        @Override
        public void onLoadMore() {

        }
    };


    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null when the key is missing; TextUtils.isEmpty treats null as
            // empty, so loadDetail then sends nothing.
            combId = bundle.getString("comb_id");
        } else {
            combId = "";
        }

        // Views are set up first, then the callbacks, since the callbacks write into these views
        // and loadDetail below needs detailCallback.
        initScrollView(view);
        initEditViews(view);
        initInfoViews(view);
        initResCallback();
        initDeleteCallback();

        // Marks a load as wanted; if the fragment is not visible yet, hiddenChange sends it when
        // the fragment is shown. If the load is sent here, pendingLoad stays set, but hiddenChange
        // also requires loaded to be false, so a successful load is not repeated.
        pendingLoad = true;
        if (isVisiable) {
            loadDetail();
        }
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public String getPVUrl() {
        return "/wd/zhgl/1";
    }

    @Override
    protected int setContentLayout() {
       return R.layout.fragment_group_info;
    }

    private void initResCallback() {
        detailCallback = new ResCallback<GroupDetailBean>(mContext, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int code, ResBean rb) {
                // The refresh time is stamped on success, failure and cancel alike.
                scrollView.setRefreshTime(TimeUtils.getCurrentTime());
                if (rb.isSuccess()) {
                    // Setting loaded stops hiddenChange from loading again, and clearing firstLoad
                    // lets onResume reload from now on.
                    loaded = true;
                    firstLoad = false;
                    GroupDetailBean bean = (GroupDetailBean) rb.getData();
                    if (bean != null) {
                        String pageName = "";
                        if (!TextUtils.isEmpty(bean.page_title)) {
                            pageName = bean.page_title;
                        }
                        List<String> tabList = bean.tab_list;
                        if (tabList != null && tabList.size() > 0) {
                        }
                        // Kept for the edit button even when null; bindInfo handles the null case.
                        infoData = bean.info_data;
                        bindInfo(infoData,bean.is_system);
                    }
                }
            }
        });
        detailCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int errorCode, String errorMsg, Object o, String requestTag, String detailTag, Throwable throwable) {
                scrollView.setRefreshTime(TimeUtils.getCurrentTime());
            }
        });
        detailCallback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int id) {
                scrollView.setRefreshTime(TimeUtils.getCurrentTime());
            }
        });
    }

    private void bindInfo(InfoData info, String is_system) {
        if (info != null) {
            nameView.setText(info.title);

            // A null or whitespace-only description shows the default text in the assist color
            // instead.
            if (info.description != null && !TextUtils.isEmpty(info.description.trim())) {
                briefView.setText(info.description);
                briefView.setTextColor(mContext.getResources().getColor(R.color.font_main_1));
            } else {
                briefView.setText(mContext.getResources().getString(R.string.default_content_group_info));
                briefView.setTextColor(mContext.getResources().getColor(R.color.font_assist_1));
            }
            int departNum = 0;
            int maxGroupNum = DEPART_MAX_NUM;
            try {
                // A yyb_cnt that is not an integer leaves departNum at 0, so the remaining count
                // shows the full 10.
                departNum = Integer.valueOf(info.yyb_cnt);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The cap keeps remainNum from going negative: yyb_cnt "7" shows 7 added and 3 left,
            // while "15" shows 10 and 0.
            if (departNum > DEPART_MAX_NUM) {
                departNum = DEPART_MAX_NUM;
            }
            int remainNum = maxGroupNum - departNum;
            addAlreadyView.setText(String.valueOf(departNum));
            // A system group (is_system "1") shows only the total and hides the remaining count;
            // other groups show both.
            if(!TextUtils.isEmpty(is_system)&&"1".equals(is_system)){
                addAlreadyNameView.setText("（共");
                addStillNameView.setText("个");
                addStillView.setVisibility(View.GONE);
            }else{
                addAlreadyNameView.setText("（已添加 ");
                addStillNameView.setText("，还可添加 ");
                addStillView.setVisibility(View.VISIBLE);
                addStillView.setText(String.valueOf(remainNum));
            }

            setXiweiAdapter(info.xiwei_list);

            // The scroll view starts hidden and appears only once info is bound; the edit and
            // delete bar appears only for non-system groups.
            scrollView.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(is_system)&&"1".equals(is_system)){
                editLayout.setVisibility(View.GONE);
            }else{
                editLayout.setVisibility(View.VISIBLE);
            }

        } else {
            // With no info the scroll view keeps its state, which is hidden on the first load, and
            // only a toast is shown.
            showBlankToast("暂无组合信息！");
        }
    }

    private void initInfoViews(View view) {
        nameView = view.findViewById(R.id.txt_group_info_name);
        briefView = view.findViewById(R.id.txt_content_brief);
        addAlreadyNameView = view.findViewById(R.id.txt_add_already_name);
        addAlreadyView = view.findViewById(R.id.txt_add_already);
        addStillNameView = view.findViewById(R.id.txt_add_still_name);
        addStillView = view.findViewById(R.id.txt_add_still);
        // The remaining-count view stays hidden until bindInfo finds the group is not a system
        // group.
        addStillView.setVisibility(View.GONE);
        infoListView = view.findViewById(R.id.lv_group_detail_info);
        // Made non-focusable, which keeps focus off the list nested inside the scroll view.
        infoListView.setFocusable(false);
    }

    private void initEditViews(View view) {
        editLayout = view.findViewById(R.id.rl_group_edit_layout);
        editButton = view.findViewById(R.id.rl_group_edit);
        editButton.setOnClickListener(this);
        deleteButton = view.findViewById(R.id.rl_group_delete);
        deleteButton.setOnClickListener(this);
        // The whole edit and delete bar is hidden until bindInfo shows it for a non-system group;
        // the buttons inside it stay visible.
        editLayout.setVisibility(View.GONE);
        editButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
    }

    /**
     * Built once and reused for each delete request. Success posts DeleteGroupEvent and finishes
     * the activity; a non-success response or a failure only shows a toast.
     */
    private void initDeleteCallback() {
        deleteCallback = new ResCallback(mContext, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int code, ResBean rb) {
                if (rb.isSuccess()) {
                    showBlankToast(getResources().getString(R.string.txt_delete_group_success));
                    BusProvider.getInstance().post(new DeleteGroupEvent());
                    mContext.finish();
                } else {
                    showBlankToast(mContext.getResources().getString(R.string.txt_delete_group_failure));
                }
            }
        });

        deleteCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int errorCode, String errorMsg, Object o, String requestTag, String detailTag, Throwable throwable) {
                showBlankToast(errorMsg);
            }
        });

        deleteCallback.setShowProgress(true);
    }
    
    private void initScrollView(View view) {
        scrollView = view.findViewById(R.id.xview_group_detail_info);
        scrollView.setPullLoadEnable(false);
        scrollView.setPullRefreshEnable(true);
        scrollView.setAutoLoadEnable(false);
        // This layout holds the info views; it must be attached here before initInfoViews looks
        // them up through the fragment view.
        LinearLayout layout = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.layout_group_detail_info, null);
        scrollView.setContentView(layout);
        scrollView.setIXScrollViewListener(refreshListener);
        scrollView.setVisibility(View.GONE);
    }
    
    /**
     * The first call creates and attaches the adapter; later calls refresh it with the new list.
     */
    private void setXiweiAdapter(List<XiweiList> xiweiList) {
        if (adapter == null) {
            adapter = new GroupInfoAdapter(mContext, xiweiList);
            infoListView.setAdapter(adapter);
        } else {
            adapter.refreshListView(xiweiList);
        }
    }

    private void deleteGroup(String combId) {
        if (!TextUtils.isEmpty(combId)) {
            MainServerBusiness.reqDeleteGroup(combId, mContext, deleteCallback);
        }
    }

    /**
     * Every detail request goes through here, always with pageIndex 1 because this fragment never
     * changes it; an empty combId sends nothing.
     */
    private void loadDetail() {
        if (!TextUtils.isEmpty(combId)) {
            MainServerBusiness.reqGroupDetail(combId, pageIndex, pageSize, mContext, detailCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume after the first successful load, for example when returning from
        // the edit screen.
        if (!firstLoad) {
            loadDetail();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void hiddenChange(boolean isHidden) {
        super.hiddenChange(isHidden);
        // When shown, a load is sent only if one is pending and none has succeeded yet.
        // pendingLoad is then cleared, so later shows don't repeat it even if this request fails.
        if (!isHidden) {
            if (pendingLoad && !loaded) {
                loadDetail();
                pendingLoad = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_group_delete:
                // The delete request is sent only after the user confirms in the dialog.
                new TextViewDialog.Builder(mContext).setTitleStr("温馨提示").setDescStr1("是否确认删除该组合？")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(combId)) {
                                    deleteGroup(combId);
                                }
                            }
                        }).build().showDialog(mContext);
                break;
            case R.id.rl_group_edit:
                mContext.reportClickEvent("zhgl_zhbj");
                Bundle bundle = new Bundle();
                // infoData is the last bound info; this button is reachable only after bindInfo
                // has run on non-null info for a non-system group.
                bundle.putSerializable("intent_group_info", infoData);
                activitySwitchWithBundle(GroupEditActivity.class, bundle);
                break;
        }
    }
}
