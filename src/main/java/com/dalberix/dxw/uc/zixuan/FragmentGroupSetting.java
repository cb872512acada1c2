/*
 * Shows and edits the user's watchlist groups in two lists: user-defined groups, which can be
 * renamed, deleted, reordered and toggled, and system groups, which can only be toggled open or
 * closed. initViewData fetches a GroupSettingData, and bindGroupData stores it in settingData and
 * builds one GroupEditAdapter per section. Each adapter's row actions come back through
 * GroupEditListener to small request methods that call HttpHelper. Adding, deleting, a saved sort
 * or a payment refetch the whole page, while open toggles and renames patch only the affected row.
 * Opening a group past max_open_count without a subscription shows a pay dialog instead, and
 * login, logout and subscription changes also trigger a refetch.
 */
package com.dalberix.dxw.uc.zixuan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.recycleview.DefaultVerticalListDecoration;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.stock.interfaces.ItemTouchHelperCallback;
import com.dalberix.dxw.stock.view.RecycleItemTouchHelper;
import com.dalberix.dxw.uc.zixuan.adapter.GroupEditAdapter;
import com.dalberix.dxw.uc.zixuan.bean.GroupData;
import com.dalberix.dxw.uc.zixuan.bean.GroupItem;
import com.dalberix.dxw.uc.zixuan.bean.GroupSettingData;
import com.dalberix.dxw.uc.zixuan.dialog.GroupNameEditDialog;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自选分组管理设置页面
 * 1。加载自选分组数据，分组包含系统分组和自定义分组
 * 2。设置分组名称
 * 3。打开关闭分组自选股票，如果达到上限，需进行引导购买或订阅
 */
public class FragmentGroupSetting extends BaseFragment implements FragmentZixuanSetting.KeySortChild {

    private static final String TAG = "FragmentGroupSetting";
    @BindView(R.id.vg_title)
    ViewGroup vgTitle;
    @BindView(R.id.vg_self_title)
    ViewGroup vgSelfTitle;
    @BindView(R.id.tv_self_title)
    TextView tvSelfTitle;
    @BindView(R.id.tv_self_tips)
    TextView tvSelfTips;
    @BindView(R.id.rv_self)
    RecyclerView rvSelf;
    @BindView(R.id.vg_system_title)
    ViewGroup vgSystemTitle;
    @BindView(R.id.rv_system)
    RecyclerView rvSystem;

    /**
     * Last loaded page data, null until the first successful fetch. onAddGroup and the row
     * handlers read it without a null check, so they rely on a fetch having completed. Its
     * user_group.list is the same list object that drag reordering swaps in place.
     */
    private GroupSettingData settingData;
    /**
     * The single name dialog shared by adding and renaming; creating a new one first dismisses any
     * previous one.
     */
    private GroupNameEditDialog editDialog;
    /**
     * Created lazily by getHeaderView and reused afterwards.
     */
    private HeaderWrap headerWrap;
    /**
     * Set by every drag move, and cleared when a sort request is sent or fresh data is bound. It
     * gates saveSortIfChanged, so a plain tap with no move sends nothing.
     */
    private boolean sortChanged = false;
    /**
     * Read only in buildContentView, so setmIsShowTitle must be called before the view is built to
     * have any effect.
     */
    private boolean showTitle;
    /**
     * Optional; notified after a successful payment made from the subscribe dialog.
     */
    private Event eventListener;

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        mergePara(getTransMapFromArgument(getArguments()));
        vgTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // Both lists share the same vertical layout and divider; their adapters are attached later
        // in setupRecyclerView once data arrives.
        rvSelf.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvSelf.addItemDecoration(new DefaultVerticalListDecoration(getContext()));

        rvSystem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvSystem.addItemDecoration(new DefaultVerticalListDecoration(getContext()));
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_zixuan_group_setting;
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    public String getPVUrl() {
        return "/zixuan/fenzu";
    }

    @Override
    protected void initViewData() {
        // On a failed result only a toast is shown, and the current lists stay as they were.
        HttpHelper.getInstance().getZixuanGroupData(mPara, new BaseSubscriber<ResBean<GroupSettingData>>(this, false) {
            @Override
            public void onSuccess(ResBean<GroupSettingData> result) {
                if (!result.isSuccess()) {
                    showBlankToast(result.getMsg());
                    return;
                }
                bindGroupData(result.getData());
            }
        });
    }

    /**
     * Replacing the data discards any unsaved drag order, so sortChanged is reset. Title example:
     * with create_group_count 3 and max_group_count 10, the text is "自定义分组(3/10)", and the string
     * "3" is passed to SpanUtils.keyColor with color_f2233b.
     */
    private void bindGroupData(GroupSettingData data) {
        settingData = data;
        sortChanged = false;
        {
            GroupData list = data.user_group;
            setupRecyclerView(rvSelf, vgSelfTitle, list, true);
            if (null != list) {
                tvSelfTips.setText(list.title);
                String title = String.format("自定义分组(%d/%d)", list.create_group_count, list.max_group_count);
                tvSelfTitle.setText(SpanUtils.keyColor(title, list.create_group_count + "", ResUtils.getColorResource(R.color.color_f2233b)));
            }
        }
        {
            //系统分组
            GroupData list = settingData.system_group;
            setupRecyclerView(rvSystem, vgSystemTitle, list, false);
        }
    }

    /**
     * A null section hides both its list and its title. Only the user section is given editMode,
     * which adds drag reordering through ItemTouchHelper and a touch listener that saves the order
     * when the finger lifts.
     */
    private void setupRecyclerView(RecyclerView rv, View titleView, GroupData data, boolean editMode) {
        if (null == data) {
            rv.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            return;
        } else {
            titleView.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
        }

        GroupEditAdapter adapter = new GroupEditAdapter(getContext(), data.list);
        adapter.setEditMode(editMode);
        adapter.setmEventListener(new GroupEditListener(adapter));
        rv.setAdapter(adapter);
        if (editMode) {
            // The drag callback swaps within data.list itself, which for the user section is
            // settingData.user_group.list, so saveGroupSort later serializes the new order.
            RecycleItemTouchHelper callback = new RecycleItemTouchHelper(new GroupDragCallback(adapter, data.list));
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(rv);
            adapter.setItemTouchHelper(itemTouchHelper);

            rv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    KLog.i(TAG, event.getAction() + "");
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        KLog.i(TAG, "action up start check sort");
                        saveSortIfChanged();
                    }
                    // Returning false leaves the event unconsumed, so the RecyclerView's own touch
                    // handling, including dragging, still runs.
                    return false;
                }
            });

        }

        // The list height is set to 50 dp per row; for example, 4 groups give dip2px(200) pixels.
        rv.getLayoutParams().height = ScreenUtils.dip2px(getContext(), data.list.size() * 50);
    }

    /**
     * On a failed result it toasts the server message and also passes it to listener.onError; on
     * success it passes null.
     */
    private void modifyGroupName(GroupItem group, String newName, @NonNull OperateListener listener) {
        Map<String, String> para = new HashMap<>();
        para.put("id", group.id);
        para.put("name", newName);
        HttpHelper.getInstance().postZixuanGroupModifyName(para, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean result) {
                if (!result.isSuccess()) {
                    showBlankToast(result.getMsg());
                    listener.onError(result.getMsg());
                    return;
                }
                listener.onSuccess(null);
            }
        });
    }

    /**
     * sortChanged is cleared as soon as the request is issued, not when it succeeds. Further
     * ACTION_UP events while the request is in flight therefore send nothing. A failed save only
     * toasts, and the order is sent again only after another drag move. On success the page is
     * refetched.
     */
    private void saveSortIfChanged() {
        if (!sortChanged) {
            return;
        }
        saveGroupSort(new OperateListener() {
            @Override
            public void onError(String msg) {
                showBlankToast(msg);
            }

            @Override
            public void onSuccess(Object result) {
                initViewData();
            }
        });
        sortChanged = false;
    }

    /**
     * 分组排序
     */
    private void saveGroupSort(@NonNull OperateListener listener) {
        // The whole user group list, in its current swapped order, is sent as one JSON string
        // under group_list. settingData.user_group is non-null here because the sort path exists
        // only for the user section, and that section is built only when user_group is present.
        Map<String, String> para = new HashMap<>();
        para.put("group_list", GsonHelper.getGson().toJson(settingData.user_group.list));
        HttpHelper.getInstance().postZixuanGroupSort(para, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean result) {
                if (!result.isSuccess()) {
                    listener.onError(result.getMsg());
                    return;
                }
                listener.onSuccess(null);
            }
        });
    }

    /**
     * 分组打开或关闭
     *
     * @param groupId  分组id
     * @param open     true,打开，false关闭
     */
    private void updateGroupStatus(String groupId, boolean open, @NonNull OperateListener listener) {
        Map<String, String> para = new HashMap<>();
        para.put("id", groupId);
        // Status is sent as "1" to open and "2" to close.
        para.put("status", open ? "1" : "2");
        HttpHelper.getInstance().postZixuanGroupUpdateStatus(para, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean result) {
                if (result.isSuccess()) {
                    listener.onSuccess(null);
                } else {
                    listener.onError(result.getMsg());
                }
            }
        });
    }

    /**
     * Reports the server result only; the caller decides whether to refetch.
     */
    private void deleteGroup(String groupId, @NonNull OperateListener listener) {
        Map<String, String> para = new HashMap<>();
        para.put("id", groupId);
        HttpHelper.getInstance().postZixuanGroupDelete(para, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean result) {
                if (result.isSuccess()) {
                    listener.onSuccess(null);
                } else {
                    listener.onError(result.getMsg());
                }
            }
        });
    }

    private void addGroup(String groupName, @NonNull OperateListener listener) {
        Map<String, String> para = new HashMap<>();
        para.put("name", groupName);
        HttpHelper.getInstance().postZixuanGroupAdd(para, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean result) {
                if (!result.isSuccess()) {
                    listener.onError(result.getMsg());
                    return;
                }
                listener.onSuccess(null);
            }
        });
    }

    @Override
    public View getHeader(ViewGroup parent) {
        return getHeaderView(parent);
    }

    @Override
    public View getContentHeader(ViewGroup parent) {
        return null;
    }

    /**
     * The header is inflated on the first call and the same view is returned afterwards, so parent
     * matters only the first time.
     */
    public View getHeaderView(ViewGroup parent) {
        if (null == headerWrap) {
            headerWrap = new HeaderWrap(parent);
        }

        return headerWrap.rootView;
    }

    /**
     * A header bar inflated apart from the fragment layout. Its back button calls finish on
     * whatever getContext() returns.
     */
    class HeaderWrap {
        private ViewGroup rootView;
        @BindView(R.id.iv_back)
        ImageView ivBack;

        public HeaderWrap(ViewGroup parent) {
            // Inflated with attachToRoot false, so whoever calls getHeader must add the view to
            // parent.
            rootView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zixuan_group_setting_header, parent, false);
            ButterKnife.bind(this, rootView);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().finish();
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        getActivity().finish();
    }

    @OnClick(R.id.vg_add)
    public void onAddGroup() {
        // Guests are sent to login first. The add is refused with max_group_tips when user_group
        // is present and create_group_count equals 0; if user_group is null, that check is
        // skipped.
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return;
        }
        if (settingData.user_group != null && settingData.user_group.create_group_count == 0) {
            // 达到最大值
            showBlankToast(settingData.max_group_tips);
            return;
        }
        // Only one name dialog exists at a time; the old one is dismissed before editDialog is
        // replaced.
        if (editDialog != null) {
            editDialog.dismiss();
        }

        // On success the page is refetched and the dialog is closed. On failure only a toast is
        // shown, and the dialog stays open for another try.
        OperateListener listener = new OperateListener() {
            @Override
            public void onSuccess(Object result) {
                // 添加成功后要重新拉取数据
                initViewData();
                showBlankToast("添加成功");
                editDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                showBlankToast(msg);
            }
        };
        editDialog = new GroupNameEditDialog(getContext(), "", new GroupNameEditDialog.Event() {
            @Override
            public void onConfirm(String name) {
                addGroup(name, listener);
            }
        });
        editDialog.show();
    }

    /**
     * Otto bus events; login and logout both refetch the group data.
     */
    @Subscribe
    public void onLogin(LoginSuccEvent event) {
        initViewData();
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        initViewData();
    }

    /**
     * Refetches only when the fragment is both attached and initialized, so a change that arrives
     * before the views exist does nothing here.
     */
    @Override
    public void onSubscirbeChange() {
        if (isAdded() && isInited()) {
            initViewData();
        }
    }

    /**
     * Counts the groups that are open; a null list counts as 0.
     */
    private int countOpenItems(List<GroupItem> list) {
        if (null == list) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isOpen()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Handles row actions from one GroupEditAdapter. It holds that adapter so a single row can be
     * redrawn after a successful toggle or rename.
     */
    class GroupEditListener implements GroupEditAdapter.Event {
        private RecyclerView.Adapter adapter;

        public GroupEditListener(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onOpenChange(GroupItem item, int pos) {
            if (!DxwApp.instance().isLogin()) {
                ActivitySwitchCenter.switchToLogin();
                return;
            }

            if (!item.isOpen()) {
                // The open limit is checked only when opening. Closing is always sent. Open groups
                // are counted across whichever sections are present. For example, with
                // max_open_count 5 and 5 groups open, an unsubscribed user
                // gets the pay dialog and no request is made.
                int currentOpen = 0;
                if (settingData.system_group != null) {
                    currentOpen += countOpenItems(settingData.system_group.list);
                }
                if (settingData.user_group != null) {
                    currentOpen += countOpenItems(settingData.user_group.list);
                }
                if (currentOpen >= settingData.max_open_count && !settingData.isSubscribe()) {
                    // 订阅
                    showSubscribePayDialog();
                    return;
                }
            }
            // The request asks for the opposite of the current state. Only after the server agrees
            // is the local item flipped and its row redrawn, so a failure leaves the switch
            // unchanged.
            updateGroupStatus(item.id, !item.isOpen(), new OperateListener() {
                @Override
                public void onSuccess(Object result) {
                    item.reverseOpenState();
                    adapter.notifyItemChanged(pos);
                }

                @Override
                public void onError(String msg) {
                    showBlankToast(msg);
                }
            });
        }

        @Override
        public void onEndDrag() {

        }

        @Override
        public void onEdit(GroupItem item, int pos) {
            // On success the new name is written to item.text and only that row is redrawn, with
            // no refetch.
            showEditNameDialog(item, new OperateListener<String>() {
                @Override
                public void onSuccess(String newName) {
                    item.text = newName;
                    adapter.notifyItemChanged(pos);
                }

                @Override
                public void onError(String msg) {
                    showBlankToast(msg);
                }
            });
        }

        @Override
        public void onDelete(GroupItem item, int pos) {
            // Deletion runs only after the user confirms in the dialog, and success refetches the
            // whole page.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteGroup(item.id, new OperateListener() {
                        @Override
                        public void onSuccess(Object result) {
                            // 删除成功后直接刷新页面
                            initViewData();
                        }

                        @Override
                        public void onError(String msg) {
                            showBlankToast(msg);
                        }
                    });
                }
            };
            DialogUtils.showBaseDialog(getContext(), "温馨提示", "删除分组会把其下的自选股一并删除，你确定还要删除该分组吗？", "", "确定", listener);
        }
    }

    /**
     * Opens the name dialog prefilled with the group's current name. The dialog is dismissed only
     * when the rename succeeds. On failure the message goes to listener and is also toasted, and
     * the dialog stays open.
     */
    private void showEditNameDialog(GroupItem group, @NonNull OperateListener<String> listener) {
        if (editDialog != null) {
            editDialog.dismiss();
        }
        editDialog = new GroupNameEditDialog(getContext(), group.text, new GroupNameEditDialog.Event() {
            @Override
            public void onConfirm(String name) {
                modifyGroupName(group, name, new OperateListener() {
                    @Override
                    public void onSuccess(Object result) {
                        listener.onSuccess(name);
                        editDialog.dismiss();
                    }

                    @Override
                    public void onError(String msg) {
                        listener.onError(msg);
                        showBlankToast(msg);
                    }
                });
            }
        });
        editDialog.show();
    }

    /**
     * Drag handler for the user section. It reorders the shared list in place and marks the order
     * as changed; saving happens later on ACTION_UP.
     */
    class GroupDragCallback implements ItemTouchHelperCallback {
        private RecyclerView.Adapter adapter;
        private List<GroupItem> groupList;

        public GroupDragCallback(RecyclerView.Adapter adapter, List<GroupItem> list) {
            this.adapter = adapter;
            this.groupList = list;
        }

        @Override
        public void onItemDelete(int pos) {

        }

        @Override
        public void onMove(int fromPos, int toPos) {
            try {
                // Swaps the two positions in the list and reports the move to the adapter. Any
                // exception is toasted, and sortChanged is set in both cases.
                Collections.swap(groupList, fromPos, toPos);
                adapter.notifyItemMoved(fromPos, toPos);
                KLog.i(TAG, "move swap data finish");
            } catch (Exception e) {
                showBlankToast("排序错误");
                e.printStackTrace();
            }
            sortChanged = true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        }
    }

    public void setmIsShowTitle(boolean isShowTitle) {
        this.showTitle = isShowTitle;
    }


    /**
     * Does nothing when there is no data or no subscribe product. After a successful payment the
     * page is refetched so settingData reflects the new subscription state, and eventListener is
     * notified if one is set.
     */
    private void showSubscribePayDialog() {
        if (settingData == null || settingData.subscribe == null) {
            return;
        }
        getContext().showPayOptionDialog(settingData.subscribe.id, new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips tips) {
                super.paySuccess(tips);
                initViewData();
                if (null != eventListener) {
                    eventListener.onPaySucess();
                }
            }

            @Override
            public void rechargeSuccess() {
                super.rechargeSuccess();
            }
        });
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Callback that lets the host learn that a payment made from this page succeeded.
     */
    public interface Event {
        void onPaySucess();
    }
}
