/*
 * Shows a group's detail as a paged, pull-to-refresh list of history entries under a header that
 * shows the group info with edit, delete and scroll buttons. buildContentView reads comb_id,
 * builds the views and callbacks, then requests page 1. Every request goes through loadData, and
 * its single detailCallback both refreshes the header and appends the page to historyList.
 * pageIndex is shared state: refresh resets it to 1, load-more increments it, and failure or
 * cancel steps it back. The adapter reports positions through scrollCallback so the list can jump
 * to an item.
 */
package com.dalberix.dxw.uc.group.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.group.DeleteGroupEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.iCallBack2;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.uc.group.detail.adapter.GroupHistoryAdapter;
import com.dalberix.dxw.uc.group.detail.bean.GroupDetailBean;
import com.dalberix.dxw.uc.group.detail.bean.HistoryData;
import com.dalberix.dxw.uc.group.detail.bean.InfoData;
import com.dalberix.dxw.uc.group.detail.wrap.GroupHeaderWrap;
import com.dalberix.dxw.uc.group.edit.GroupEditActivity;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *     Description: 账户-账户-自选组合详情-历史数据
 **/

public class GroupHistoryFragment extends BaseFragment {
    private TitleBarLayout titleBar;
    private XListView listView;
    private GroupHeaderWrap headerWrap;
    private GroupHistoryAdapter adapter;
    private ResCallback detailCallback;
    private iCallBack2 scrollCallback;
    private LinearLayout noDataLayout;

    /**
     * Current page, counted from 1; together with pageSize it decides in renderHistory whether
     * more pages may exist.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Empty means no comb_id was passed; loadData then sends nothing and the list stays in its
     * initial state.
     */
    private String combId = "";
    /**
     * Accumulates every loaded page; this field is what setAdapterData hands to the adapter.
     */
    private List<HistoryData> historyList = new ArrayList<>();

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // mergePara fills mPara, so it must run before comb_id is read from it.
        mergePara();
        if (mPara.containsKey("comb_id")) {
            combId = mPara.get("comb_id");
        } else {
            combId = "";
        }

        // Views must exist before the callbacks render into them, and the callbacks must exist
        // before loadData passes detailCallback to the request.
        initViews(view);
        initResCallback();
        loadData();
    }

    @Override
    protected void initViewData() {

    }
    
    /**
     * Pull-to-refresh restarts from page 1; load-more requests the next page and relies on the
     * failure and cancel handlers to undo the increment.
     */
    private XListView.IXListViewListener refreshListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            if (adapter != null) {
                // Calls setDefPos so the adapter's position state starts over with the reloaded
                // data.
                adapter.setDefPos();
            }
            historyList.clear();
            loadData();
            // Load-more is re-enabled here and set again by renderHistory once page 1 arrives.
            listView.setPullLoadEnable(true);
        }

        @Override
        public void onLoadMore() {
            pageIndex++;
            loadData();
        }
    };


    private void initViews(View view) {
        titleBar = view.findViewById(R.id.tb_layout);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int leftNum, View left) {
                getActivity().finish();
            }

            @Override
            public void onRightClicked(int rightNum, View right) {

            }
        });

        listView = view.findViewById(R.id.xlv_group_detail_history);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(refreshListener);

        // The group header is a list header view, so list positions include it; scrollToItem and
        // the header's scroll button depend on that offset.
        headerWrap = new GroupHeaderWrap(getContext());
        View header = headerWrap.getView();
        listView.addHeaderView(header);

        noDataLayout = view.findViewById(R.id.ll_no_data);
        // The empty-state layout stays hidden until renderHistory finds no entries.
        noDataLayout.setVisibility(View.GONE);
    }

    private void initResCallback() {
        detailCallback = new ResCallback<GroupDetailBean>(mContext, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int code, ResBean rb) {
                // The refresh and load-more indicators are stopped on every outcome, so a failed
                // page never leaves a spinner running.
                stopRefresh();
                if (rb.isSuccess()) {
                    GroupDetailBean bean = (GroupDetailBean) rb.getData();
                    if (bean != null) {
                        // The header learns from is_system whether this is a system group, along
                        // with the info itself.
                        updateHeader(bean.info_data, "1".equals(bean.is_system));
                        renderHistory(bean.history_data);
                    }
                } else {
                    stopRefresh();
                    showBlankToast("请求失败，请稍后重试！");
                }
            }
        });
        detailCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int errorCode, String errorMsg, Object o, String requestTag, String detailTag, Throwable throwable) {
                stopRefresh();
                // Undoes the load-more increment so the next pull asks for the same page again;
                // for example, a failed page 3 sets pageIndex back to 2 and the next pull requests
                // 3. Page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
        detailCallback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int id) {
                stopRefresh();
                // Same rollback as on failure, applied to a cancelled request.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });

        // The adapter calls this with an Integer list position; the scroll is posted to the list
        // so it runs after the current UI work rather than inside the adapter's call.
        scrollCallback = new iCallBack2() {
            @Override
            public void doSome(Object data) {
                Integer position = (Integer) data;
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToItem(position);
                    }
                });
            }
        };
    }

    private void scrollToItem(int position) {
        // setSelection counts header views, so the adapter position is shifted by two; one of
        // those is the group header added in initViews.
        listView.setSelection(position + 2);
    }

    private void stopRefresh() {
        // Stamps the refresh time shown by the list, then closes both the load-more footer and the
        // refresh header.
        listView.setRefreshTime(TimeUtils.getCurrentTime());
        listView.stopLoadMore();
        listView.stopRefresh();
    }

    /**
     * Rebuilds the header's listeners on each detail response so they capture the latest info.
     * Edit opens GroupEditActivity with info bundled as intent_group_info, delete asks for
     * confirmation first, and the scroll button smooth-scrolls to list position 1.
     */
    private void updateHeader(final InfoData info, boolean systemComb) {

        View.OnClickListener editListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.reportClickEvent("zhgl_zhbj");
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_group_info", info);
                activitySwitchWithBundle(GroupEditActivity.class, bundle);
            }
        };

        View.OnClickListener deleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TextViewDialog.Builder(mContext).setTitleStr("温馨提示").setDescStr1("是否确认删除该组合？")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(combId)) {
                                    deleteGroup(combId);
                                }
                            }
                        }).build().showDialog(mContext);
            }
        };

        View.OnClickListener scrollListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.smoothScrollToPosition(1);
            }
        };

        headerWrap.setData(info, systemComb, scrollListener, editListener, deleteListener);
    }

    /**
     * Creates and attaches the adapter on the first non-empty render; later renders only refresh
     * it with the accumulated list.
     */
    private void setAdapterData(List<HistoryData> historyList) {
        if (adapter == null) {
            adapter = new GroupHistoryAdapter(mContext, historyList, scrollCallback);
            listView.setAdapter(adapter);
        } else {
            adapter.refreshListView(historyList);
        }
    }

    private void renderHistory(List<HistoryData> list) {
        // A page 1 response replaces what was shown and later pages are appended; a null list
        // leaves historyList unchanged.
        if (list != null && list.size() >= 0) {
            if (pageIndex == 1) {
                historyList.clear();
            }
            historyList.addAll(list);
        }

        if (historyList == null) {
            historyList = new ArrayList<>();
        }

        // Load-more stays available only while every page so far came back full. For example,
        // pageSize 20 and pageIndex 2 need at least 40 entries, so 35 entries disable it.
        if (historyList.size() < (pageSize * pageIndex)) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }

        // With no entries at all the whole list is hidden, header included, and the empty-state
        // layout is shown instead.
        if (historyList != null && historyList.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            setAdapterData(historyList);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Sends the delete request with a progress indicator. On success it posts DeleteGroupEvent on
     * the bus and finishes the host activity; on a non-success response or a failure it only shows
     * a toast.
     */
    private void deleteGroup(String combId) {
        ResCallback deleteCallback = new ResCallback(mContext, new ResCallback.ResponseSuccess() {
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

        if (!TextUtils.isEmpty(combId)) {
            MainServerBusiness.reqDeleteGroup(combId, mContext, deleteCallback);
        }
    }

    /**
     * Single entry point for detail requests; the page fetched is whatever pageIndex holds at call
     * time.
     */
    private void loadData() {
        if (!TextUtils.isEmpty(combId)) {
            MainServerBusiness.reqGroupDetail(combId, pageIndex, pageSize, mContext, detailCallback);
        }
    }

    @Override
    public String getPVUrl() {
        return "/wd/zhgl/0";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_group_history;
    }
}
