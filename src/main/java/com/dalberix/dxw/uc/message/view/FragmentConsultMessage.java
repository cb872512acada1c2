/*
 * Shows a paged list of consult messages that is loaded through
 * HttpHelper.getConsultListDataSync(mPara) on top of FragmentBaseRefreshLoadMore. The base class
 * hands the first page to onGetResetRefreshData and later pages to onGetLoadMoreData. The
 * XListView's pull-to-refresh and load-more gestures are routed to resetRefreshData and
 * loadMoreData, and onDataEnough and onDataNoMore switch the load-more footer on and off. Tapping
 * a row opens its target and remembers the bean in pendingBean, so the next onResume refetches
 * that row's unread count. A tap past the last message dials mData.number. With teacher data, a
 * long press opens a popup to mark the message read or open user tagging.
 */
package com.dalberix.dxw.uc.message.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.message.UpdateConsultMsgTime;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.uc.message.adapter.ConsultMessageAdapter;
import com.dalberix.dxw.uc.message.bean.ConsultListData;
import com.dalberix.dxw.uc.message.bean.ConsultMessageBean;
import com.dalberix.dxw.uc.message.bean.ReadNumData;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 咨询消息
 */
public class FragmentConsultMessage extends FragmentBaseRefreshLoadMore<ConsultListData> {
    /**
     * Filled in by FragmentConsultMessage_ViewBinding; the refresh and load-more listener is
     * attached in buildContentView.
     */
    @BindView(R.id.lv_list)
    XListView lvList;

    /**
     * Created once, on the first non-null refresh result, and reused after that.
     * onGetLoadMoreData, refreshReadCount and the popup callbacks use it directly, so they assume
     * a refresh result has already arrived.
     */
    private ConsultMessageAdapter adapter;
    /**
     * Row the user last opened; onResume refetches its msg_count when the user comes back. Every
     * refresh clears it because the new list may not hold that object any more.
     */
    private ConsultMessageBean pendingBean = null;


    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        mergePara();
        // Pull gestures on the list go straight to the base class's refresh and load-more entry
        // points.
        lvList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                resetRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBack(View v) {
        getActivity().finish();
    }

    @Override
    protected void onStartRequst() {
        super.onStartRequst();
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        // Stops the XListView header and footer animations once the base class reports that the
        // request has ended.
        XViewUtils.XListviewStop(lvList);
    }

    @Override
    protected void onDataEnough() {
        super.onDataEnough();
        // Enough items came back to expect another page, so pulling up to load more is allowed
        // again.
        lvList.setPullLoadEnable(true);
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        // No further page is expected, so the load-more footer is turned off.
        lvList.setPullLoadEnable(false);
    }

    @Override
    protected void onGetResetRefreshData(ConsultListData data) {
        // A null result keeps the current list, mData and pendingBean as they are.
        if (data == null) {
            return;
        }
        mData = data;
        pendingBean = null;
        if (adapter == null) {
            // The adapter gets mData.number together with the list, and onItemClick treats any
            // position at or past list.size() as the dial row. For example, with 3 messages,
            // positions 0 to 2 open a message and position 3 dials mData.number.
            adapter = new ConsultMessageAdapter(getContext(), mData.list, mData.number);
            adapter.setmEventListener(new MessageEventHandler());
            adapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<ConsultMessageBean>, BaseHolder>() {
                @Override
                public void onItemClick(BaseHolder vg, List<ConsultMessageBean> list, int position) {
                    if (position < list.size()) {
                        ActivitySwitchCenter.switchByParam(list.get(position).param);
                        // Stored after switching screens so that onResume can refresh this row's
                        // unread count when the user returns.
                        pendingBean = list.get(position);
                    } else { // 打电话
                        ActivitySwitchCenter.startToDial(getContext(), mData.number);
                    }
                }
            });
            lvList.setAdapter(adapter);
        } else {
            // Later refreshes hand the new page to the existing adapter instead of creating a new
            // one.
            adapter.refreshListData(data.list, true);
        }
    }

    @Override
    protected void onGetLoadMoreData(ConsultListData data) {
        // A null page, or a page without a list, is ignored. Otherwise the items are appended in
        // place to mData.list and the adapter is told to redraw.
        if (data != null && data.list != null) {
            mData.list.addAll(data.list);
            adapter.notifyDataSetChanged();
        } 
    }

    @Override
    public String getPVUrl() {
        return "/zixun/list";
    }

    @Override
    protected int getPageCount() {
        return 20;
    }

    @Override
    protected int getDataListSize(ConsultListData data) {
        // Null data or a null list counts as zero items.
        return data != null && data.list != null ? data.list.size() : 0;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_leave_message;
    }

    @Override
    protected boolean isAutoLoadData() {
        // Automatic loading is off because initViewData starts the first load itself through
        // resetRefreshData.
        return false;
    }

    @Override
    protected boolean supportPageCount() {
        return true;
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        resetRefreshData();
    }

    @Override
    protected Observable<ResBean<ConsultListData>> getData() {
        return HttpHelper.getInstance().getConsultListDataSync(mPara);
    }

    @Subscribe
    public void onMessageRead(UpdateConsultMsgTime data) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirstEnter guards against acting on the very first resume, when nothing has been
        // tapped yet.
        if (isFirstEnter()) { // 第一次进来的时候不刷新
            return;
        }
        // Cleared after use, so each tap triggers at most one count refresh.
        if (pendingBean != null) {
            refreshReadCount(pendingBean);
            pendingBean = null;
        }
    }

    private void refreshReadCount(final ConsultMessageBean bean) {
        // Without a nested param there is nothing to query, and the row's count stays unchanged.
        if (bean.param == null || bean.param.param == null) {
            return;
        }

        HttpHelper.getInstance().getReadNumData(bean.param.param
                , new BaseSubscriber<ResBean<ReadNumData>>(null, false) {
                    @Override
                    public void onSuccess(ResBean<ReadNumData> result) {
                        // A failed response leaves msg_count untouched. On success the same bean
                        // object held in the list is updated, so notifying the adapter is enough
                        // to show the new count.
                        if (!result.isSuccess()) {
                            return;
                        }
                        bean.msg_count = result.getData().msg_count;
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Handles long presses on rows and keeps a single ListPopupWindow that is reused across
     * presses.
     */
    class MessageEventHandler implements ConsultMessageAdapter.Event {
        private ListPopupWindow popupWindow;

        @Override
        public void onItemLongPress(View anchor, ConsultMessageBean bean, int position) {
            // Only teacher data gets the option popup; for everyone else a long press does
            // nothing.
            if (!mData.isTeacher()) {
                return;
            }
            // Any popup still on screen is closed before it is re-anchored, so only one is ever
            // visible.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // After a successful mark-read, msg_count is cleared to an empty string and the list
            // is redrawn. A failure shows the server's message as a toast.
            final OperateListener readListener = new OperateListener() {
                @Override
                public void onSuccess(Object data) {
                    bean.msg_count = "";
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String message) {
                    showBlankToast(message);
                }
            };
            showOptionPopup(anchor, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    postReadMessage(bean.read_param, readListener);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivitySwitchCenter.switchByParam(bean.user_tag_param);
                }
            });
        }

        /**
         * 显示操作下拉框
         * @param anchorView
         * @param markReadListener 标为已读监听
         * @param userTagListener 用户标记监听
         */
        private void showOptionPopup(View anchorView, final View.OnClickListener markReadListener, final View.OnClickListener userTagListener) {
            // The popup is 100dp wide. Background, gravity and size are set only when it is first
            // created, while the anchor and adapter are replaced on every call.
            int width = ScreenUtils.dip2px(getContext(), 100);
            if (popupWindow == null) {
                popupWindow = new ListPopupWindow(getContext());
                popupWindow.setBackgroundDrawable(DrawableUtils.getRectangleDrawable(getContext(), ColorUtils.parseColor("#fafafa"), 2.5f));
                popupWindow.setDropDownGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                popupWindow.setWidth(width);
                popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
            }
            popupWindow.setAnchorView(anchorView);

            // A fresh option adapter is built on each show so that its click listener captures
            // this press's two listeners.
            ReadOptionAdapter adapter = new ReadOptionAdapter(getContext());
            adapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<String>, ReadOptionAdapter.OptionHolder>() {

                @Override
                public void onItemClick(ReadOptionAdapter.OptionHolder holder, List<String> list, int position) {
                    // Position 0 is "标为已读" and any other position is "用户标记", which matches the
                    // order in which ReadOptionAdapter adds them.
                    if (position == 0) {
                        markReadListener.onClick(holder.itemView);
                    } else {
                        userTagListener.onClick(holder.itemView);
                    }
                    // The popup closes after either option runs.
                    popupWindow.dismiss();
                }
            });
            popupWindow.setAdapter(adapter);

            // Centers the popup horizontally on the anchor. For example, with an anchor of 500px
            // and a popup of 100dp at density 3 (300px), the offset is 100. The vertical offset of
            // -23dp lifts it over the row.
            int offset = (anchorView.getWidth() - width) / 2;
            popupWindow.setHorizontalOffset(offset);
            popupWindow.setVerticalOffset(-ScreenUtils.dip2px(getContext(), 23));
            popupWindow.show();
            // ListPopupWindow only creates its list view in show(), so the divider can only be
            // replaced afterwards.
            popupWindow.getListView().setDivider(new ColorDrawable(ResUtils.getColorResource(R.color.transparent)));
        }
    }

    /**
     * Fixed list of two options. The order in which they are added defines the positions that
     * onItemClick checks.
     */
    class ReadOptionAdapter extends BaseNewHolderAdapter<List<String>, ReadOptionAdapter.OptionHolder> {
        public ReadOptionAdapter(Context context) {
            super(context, new ArrayList<String>());
            mData.add("标为已读");
            mData.add("用户标记");
        }

        @Override
        protected void onBindHolderData(OptionHolder holder, int position) {
            holder.textView.setText(mData.get(position));
        }

        @Override
        protected OptionHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new OptionHolder(parent, mInflater);
        }

        @Override
        protected int getItemCount(List<String> list) {
            return list.size();
        }

        class OptionHolder extends BaseHolder {
            TextView textView;
            public OptionHolder(ViewGroup parent, LayoutInflater inflater) {
                // Inflated against the parent without attaching, so the popup's list view adds the
                // row itself.
                super(inflater.inflate(R.layout.adapter_text_item_2, parent, false));
                textView = (TextView)itemView.findViewById(R.id.tv_text);
            }
        }
    }

    /**
     * Turns the ResBean result into OperateListener callbacks: a successful response calls
     * onSuccess(null), and any other response calls onError with the server's message.
     */
    private void postReadMessage(Map<String, String> readMapPara, final OperateListener listener) {
        HttpHelper.getInstance().postReadMsg(readMapPara, new BaseSubscriber<ResBean>(this, false){
            @Override
            public void onSuccess(ResBean bean) {
                if (bean.isSuccess()) {
                    listener.onSuccess(null);
                } else {
                    listener.onError(bean.getMsg());
                }
            }
        });
    }
}
