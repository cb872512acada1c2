/*
 * Shows and edits a list of strategy groups. setData copies the response's items, leaving out any
 * add entry, into groups, the same list object the StrategyEditAdapter was built on, and then
 * refreshes the adapter. The add, rename and delete dialogs check the server's limits locally and
 * then hand the request to Event with a shared result listener that reports only errors.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.simulatetrading.adapter.StrategyEditAdapter;
import com.dalberix.dxw.simulatetrading.bean.StrategyData;
import com.dalberix.dxw.simulatetrading.bean.StrategyItem;
import com.dalberix.dxw.uc.zixuan.dialog.StragegyEditDialog;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.listener.OperateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 策略组管理: the views of FragmentSimulateStategy. Lists the user's strategy groups; groups that
 * may be edited can be renamed and deleted, and new ones added up to the server's limit. The
 * requests themselves are the fragment's, through Event.
 */
class StategyViewPart {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private final BaseActivity activity;
    private final FragmentManager fragmentManager;
    private final View rootView;
    /**
     * The last non-null response; while it is null, no limits apply and the default delete tip is
     * shown.
     */
    private StrategyData data;
    /**
     * The groups shown, without the server's "add" entry.
     */
    private final List<StrategyItem> groups = new ArrayList<>();
    /**
     * Built once in the constructor over groups, so changes to groups reach it through
     * refreshListData.
     */
    private StrategyEditAdapter adapter;
    private Event eventListener;

    /**
     * Each operation gets an OperateListener to report back to; back is only forwarded.
     */
    public interface Event {
        void onBack();

        void onAddStrategy(String name, OperateListener callback);

        void onDeleteStrategy(String strategyId, OperateListener callback);

        void onModifyStrategy(String strategyId, String name, OperateListener callback);
    }

    public StategyViewPart(BaseActivity activity, ViewGroup parent, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_simulate_strategy, parent, false);
        // Binding comes before the listeners below, which use the bound views.
        ButterKnife.bind(this, rootView);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onBack();
                }
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });
        // The adapter is given the groups list itself, which setData later clears and refills in
        // place.
        adapter = new StrategyEditAdapter(activity, groups);
        // Delete and edit rows open dialogs here; nothing reaches the owner until the user
        // confirms.
        adapter.setmEventListener(new StrategyEditAdapter.Event() {
            @Override
            public void onDelete(StrategyItem item, int position) {
                showDeleteDialog(item);
            }

            @Override
            public void onEdit(StrategyItem item, int position) {
                showModifyDialog(item);
            }
        });
        lvList.setAdapter(adapter);
    }

    public View getRootView() {
        return rootView;
    }

    public void setEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * A null response keeps what is shown.
     */
    public void setData(StrategyData strategyData) {
        if (strategyData == null) {
            return;
        }
        this.data = strategyData;
        tvHead.setText(strategyData.head);
        tvDesc.setText(strategyData.desc);
        // An empty desc hides the line rather than leaving a blank gap.
        tvDesc.setVisibility(TextUtils.isEmpty(strategyData.desc) ? View.GONE : View.VISIBLE);
        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // same list; for example, items [group A, add, group B] leave groups as [group A, group
        // B].
        groups.clear();
        if (strategyData.list != null) {
            for (StrategyItem item : strategyData.list) {
                if (!item.isTypeAdd()) {
                    groups.add(item);
                }
            }
        }
        adapter.refreshListData(groups, true);
    }

    /**
     * Null or empty messages show nothing.
     */
    public void showErrorMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showSingleToast(msg);
        }
    }

    /**
     * Failures are shown; on success the fragment reloads the list.
     */
    private final OperateListener resultListener = new OperateListener() {
        @Override
        public void onSuccess(Object o) {
        }

        @Override
        public void onError(String msg) {
            showErrorMessage(msg);
        }
    };

    private void showAddDialog() {
        // max_num 0 means the server set no limit.
        if (data != null && data.max_num > 0 && groups.size() >= data.max_num) {
            // Example: with max_num 5 and 5 groups shown, the error toast appears and no dialog
            // opens.
            showErrorMessage(activity.getString(R.string.simulate_strategy_max_num, data.max_num));
            return;
        }
        // The empty string opens the dialog with a blank name.
        new StragegyEditDialog("", new StragegyEditDialog.Event() {
            @Override
            public void onConfirm(String name) {
                // A name over the limit only shows a toast and skips the request, and the request
                // is also skipped when no listener is set.
                if (isNameTooLong(name) || eventListener == null) {
                    return;
                }
                eventListener.onAddStrategy(name, resultListener);
            }
        }).show(fragmentManager, "strategy_add");
    }

    private void showModifyDialog(final StrategyItem item) {
        // The dialog opens on the group's current name; the new name and item.id go to
        // onModifyStrategy.
        new StragegyEditDialog(item.name, new StragegyEditDialog.Event() {
            @Override
            public void onConfirm(String name) {
                if (isNameTooLong(name) || eventListener == null) {
                    return;
                }
                eventListener.onModifyStrategy(item.id, name, resultListener);
            }
        }).show(fragmentManager, "strategy_modify");
    }

    private void showDeleteDialog(final StrategyItem item) {
        // The server's del_tips is used when present; otherwise the local default text is shown.
        String tips = data == null || TextUtils.isEmpty(data.del_tips)
                ? activity.getString(R.string.simulate_strategy_delete_tips) : data.del_tips;
        DialogUtils.showCommonFragmentDialog(fragmentManager, activity.getString(R.string.simulate_strategy_delete_title),
                tips, activity.getString(R.string.simulate_strategy_delete_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null) {
                            eventListener.onDeleteStrategy(item.id, resultListener);
                        }
                    }
                }, activity.getString(R.string.simulate_strategy_cancel), null);
    }

    /**
     * max_strlen 0 means the server set no limit.
     */
    private boolean isNameTooLong(String name) {
        // Counts name.length(), the number of UTF-16 chars; for example, max_strlen 8 with a
        // nine-character name shows the toast and returns true.
        if (data != null && data.max_strlen > 0 && name.length() > data.max_strlen) {
            showErrorMessage(activity.getString(R.string.simulate_strategy_max_strlen, data.max_strlen));
            return true;
        }
        return false;
    }
}
