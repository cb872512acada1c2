/*
 * Lists all warning entries in groups and offers an edit mode for deleting several at once.
 * buildContentView reads the bottom bar height, wires the back and edit buttons and calls
 * loadWarnList. The loaded data goes to showWarnList, which builds the adapter and binds the
 * select-all checkbox and the delete button to the same WarnAllData the adapter shows. Checked
 * flags set in either place are therefore what deleteSelected reads. A successful delete leaves
 * edit mode and posts a WarnItemModifyEvent, the event type that warnModify handles by reloading
 * the list.
 */
package com.dalberix.dxw.stock.warn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.warn.WarnItemModifyEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.stock.warn.adapter.WarnAllListAdapter;
import com.dalberix.dxw.stock.warn.bean.StockWarnListInfo;
import com.dalberix.dxw.stock.warn.bean.WarnAllData;
import com.dalberix.dxw.stock.warn.bean.WarnItemInfo;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DingpanAllActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.lv_warn_all)
    ListView lvWarnAll;
    @BindView(R.id.vg_bottom_edit)
    ViewGroup vgBottomEdit;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.vg_delete)
    ViewGroup vgDelete;

    /**
     * Toggled by the edit button through setEditMode, which updates it only once the adapter
     * exists.
     */
    private boolean editMode = false;
    private WarnAllListAdapter listAdapter;
    /**
     * Bottom padding in pixels given to the list in edit mode, read from a dimension resource.
     */
    private int bottomEditHeight;

    @Override
    public String getPVUrl() {
        return "/gegu/yujing_all";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_warn_all;
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Collects only item-level checked flags; group flags are ignored, and groups with a null list
     * are skipped. Example: group A holds ids 5 (checked) and 7, and group B holds 9 (checked),
     * which gives [5,9], sent as a JSON array string in id_list. An empty selection still sends an
     * empty array.
     */
    private void deleteSelected(WarnAllData warnData) {
        if (warnData == null || warnData.stock_list == null || warnData.stock_list.size() == 0) {
            return;
        }

        // Typed as Object so Gson writes each id in whatever type WarnItemInfo holds.
        List<Object> ids = new ArrayList<>();

        Gson gson = new Gson();

        int parentCount = warnData.stock_list.size();
        for (int i = 0; i < parentCount; i ++) {
            StockWarnListInfo groupInfo = warnData.stock_list.get(i);
            List<WarnItemInfo> items = groupInfo.list;
            if (items == null) {
                continue;
            }

            int count = items.size();
            for (int j = 0; j < count; j ++) {
                if (groupInfo.list.get(j).checked) {
                    ids.add(groupInfo.list.get(j).id);
                }
            }
        }

        String idJsonStr = gson.toJson(ids);

        Map<String, String> para = new HashMap<>();
        para.put("id_list", idJsonStr);

        HttpHelper.getInstance().deleteWarn(para, new BaseSubscriber<ResBean>(this, false) {
            /**
             * 网络请求成功
             */
            @Override
            public void onSuccess(ResBean res) {
                if (res == null) {
                    DingpanAllActivity.this.showBlankToast("删除失败");
                    return;
                }

                if (!res.isSuccess()) {
                    String msg = res.getMsg();
                    DingpanAllActivity.this.showBlankToast(msg);
                    return;
                }

                DingpanAllActivity.this.showBlankToast("删除成功");
                // Leaves edit mode before posting the event that warnModify answers with a fresh
                // reload.
                setEditMode(false);
                BusProvider.getInstance().post(new WarnItemModifyEvent());
            }
        });
    }

    /**
     * 接收预警设置修改事件
     * @param event
     */
    @Subscribe
    public void warnModify(WarnItemModifyEvent event) {
        // Skips the reload while the activity is finishing or destroyed, so no request starts for
        // a screen that is going away.
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }

        //重新请求预警设置的列表，刷新列表
        loadWarnList();
        LogUtils.i("WarnAllActivity", "WarnItemModifyEvent receive");
    }

    /**
     * Runs on every load; each call builds a new adapter and rebinds both listeners to the new
     * warnData, so select-all and delete act on the latest list.
     */
    private void showWarnList(final WarnAllData warnData) {
        final WarnAllListAdapter adapter = new WarnAllListAdapter(this, warnData.stock_list);
        listAdapter = adapter;

        lvWarnAll.setAdapter(adapter);

        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                setAllChecked(checked, warnData);
                // The flags change in the shared data first, then the adapter redraws from that
                // data.
                adapter.notifyDataSetChanged();
            }
        });

        vgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSelected(warnData);
            }
        });
    }

    private void loadWarnList() {
        HttpHelper.getInstance().getWarnList(mPara, new BaseSubscriber<ResBean<WarnAllData>>(this, false) {

            @Override
            public void onSuccess(ResBean<WarnAllData> res) {
                if (res == null) {
                    DingpanAllActivity.this.showBlankToast("请求失败");
                    return;
                }

                if (!res.isSuccess()) {
                    String msg = res.getMsg();
                    DingpanAllActivity.this.showBlankToast(msg);
                    return;
                }

                // A successful response with no data is treated like a failed request.
                WarnAllData data = res.getData();
                if (data == null) {
                    DingpanAllActivity.this.showBlankToast("请求失败");
                    return;
                }

                showWarnList(data);
            }
        });
    }

    /**
     * Sets the same flag on each group and on each of its items; a group with a null list gets
     * only the group flag.
     */
    private void setAllChecked(boolean checked, WarnAllData warnData) {
        if (warnData == null || warnData.stock_list == null || warnData.stock_list.size() == 0) {
            return;
        }

        int parentCount = warnData.stock_list.size();
        for (int i = 0; i < parentCount; i ++) {
            StockWarnListInfo groupInfo = warnData.stock_list.get(i);
            groupInfo.checked = checked;

            if (groupInfo.list == null) {
                continue;
            }

            int count = groupInfo.list.size();
            for (int j = 0; j < count; j ++) {
                groupInfo.list.get(j).checked = checked;
            }
        }
    }

    private void setEditMode(boolean edit) {
        // Before the first successful load there is nothing to edit, so the call is ignored and
        // editMode stays unchanged.
        if (listAdapter == null) {
            return;
        }

        if (edit) {
            vgBottomEdit.setVisibility(View.VISIBLE);
            listAdapter.setModeEdit(true);
            // Pads the list bottom by the bar height while the bottom bar is visible; leaving edit
            // mode resets it to zero.
            lvWarnAll.setPadding(0, 0, 0, bottomEditHeight);
            tvEdit.setText("完成");
        } else {
            vgBottomEdit.setVisibility(View.GONE);
            listAdapter.setModeEdit(false);
            // Leaving edit mode does not clear the checked flags; they stay until a reload or a
            // select-all change.
            lvWarnAll.setPadding(0, 0, 0, 0);
            tvEdit.setText("批量删除");
        }

        editMode = edit;
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void buildContentView() {
        // Read before any listener is set, so it is ready before the edit button can call
        // setEditMode.
        bottomEditHeight = getResources().getDimensionPixelSize(R.dimen.warn_bottom_height);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEditMode(!editMode);
            }
        });

        loadWarnList();
    }
}
