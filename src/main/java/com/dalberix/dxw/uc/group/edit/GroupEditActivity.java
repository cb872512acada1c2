/*
 * Lets the user create or edit a named group of 营业部 entries with a short profile, then save it to
 * the server. buildContentView reads an optional InfoData from the intent, and initData fills the
 * two text fields and the department list, keeping a snapshot of the loaded values. Lists chosen
 * in AddDepartmentActivity come back as an AddYingyebu event; getXiweiLists stores that list and
 * onResume applies it. Rows are removed through a confirm dialog. save checks the inputs, compares
 * them against the snapshot through hasChanges, and posts only when something changed. Back
 * navigation asks for confirmation on a new group, or on an edited group that has changes.
 */
package com.dalberix.dxw.uc.group.edit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.converter.GeneralConverter;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.group.SaveGroupEvent;
import com.dalberix.dxw.base.event.searchyyb.AddYingyebu;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.asynchttp.BaseNet;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.HeightFixedListView;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.uc.group.adddepartment.AddDepartmentActivity;
import com.dalberix.dxw.uc.group.detail.bean.InfoData;
import com.dalberix.dxw.uc.group.detail.bean.XiweiList;
import com.dalberix.dxw.uc.group.edit.adapter.DepartAdapter;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class GroupEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key for the Serializable InfoData read in buildContentView; when the extra is absent the
     * screen creates a new group.
     */
    public static final String INTENT_GROUP_INFO = "intent_group_info";
    public static final String INTENT_ISNEW = "isnew";

    private TitleBarLayout titleBar;
    private EditText groupNameEdit, profileEdit;
    private TextView departTitleText, saveButton;
    private LinearLayout addDepartLayout;
    private HeightFixedListView departListView;
    private DepartAdapter departAdapter;

    /**
     * Working department list, shared by reference with DepartAdapter; whenever the field is
     * reassigned, the adapter is given the new list through refreshListview.
     */
    private List<XiweiList> xiweiList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * These three snapshots are set only in initData, for an existing group; for a new group they
     * stay empty, so any typed text counts as a change.
     */
    private String originalName = "";
    private String originalDescription = "";
    private String originalDepartIds = "";
    private String groupName = "", profileText = "", departIds = "";
    /**
     * Overwritten by refreshDepartCount in initData before it is ever displayed.
     */
    private int departCount = 4;
    private InfoData infoData = null;
    private boolean isNew = true; //是否新建，需要区分退出时弹框

    /**
     * 获取营业部id，以逗号分隔
     */
    private String getXiweiIds() {
        // Joins xiwei_id values in list order with no trailing comma: ids 3, 7, 9 give "3,7,9"; a
        // null or empty list gives "".
        String ids = "";
        if (xiweiList != null && xiweiList.size() > 0) {
            StringBuilder stb = new StringBuilder();
            for (int i = 0; i < xiweiList.size(); i++) {
                if (i == xiweiList.size() - 1) {
                    stb.append(xiweiList.get(i).xiwei_id);
                } else {
                    stb.append(xiweiList.get(i).xiwei_id + ",");
                }
            }
            ids = stb.toString();
        }
        return ids;
    }

    private void  readInputs() {
        // Reads the raw, untrimmed text, while save trims; a trailing space added to an unchanged
        // name therefore counts as a change here.
        groupName = groupNameEdit.getText().toString();
        profileText = profileEdit.getText().toString();
        departIds = getXiweiIds();
    }

    /**
     * 判断退出时是否有修改
     */
    private boolean hasChanges() {
        readInputs();
        // Ids are compared as the joined string, so order matters: a list reordered from [3,7] to
        // [7,3] reports a change.
        if (!originalDepartIds.equals(departIds)) {
            return true;
        }
        if (!originalName.equals(groupName)) {
            return true;
        }
        if (!originalDescription.equals(profileText)) {
            return true;
        }
        return false;
    }

    private void save() {
        // Trimming first means a name of only spaces is rejected as empty.
        if (TextUtils.isEmpty(groupNameEdit.getText().toString().trim())) {
            showBlankToast("组合名称不能为空");
            return;
        }
        if (xiweiList.size() < 1) {
            showBlankToast("请至少添加一个营业部");
            return;
        }
        String ids = getXiweiIds();
        String name = groupNameEdit.getText().toString().trim();
        String description = profileEdit.getText().toString().trim();
        // Stays empty for a new group and is then sent as comb_id "".
        String groupId = "";
        if (infoData != null) {
            groupId = infoData.id;
        }
        // When nothing changed, no request is sent and the screen closes at once. The button is
        // turned off in onStart so the save can't be repeated, and onCancel, onFailed and
        // onSuccess turn it back on.
        if (hasChanges()) {
            saveGroupInfo(mContext, groupId, name, description, ids, saveListener);
        } else {
            showBlankToast("保存成功");
            finish();
        }
    }

    private void refreshDepartCount() {
        departCount = xiweiList.size();
        // The count is shown in red and the remaining slots as 10 minus the count; with 3
        // departments the text reads 已添加 3 and 还可添加 7.
        departTitleText.setText(Html.fromHtml("组合营业部<small>（已添加 <font color='" + ResUtils.getStringResource(R.string.color_stock_red_string) + "'>" + departCount + "</font>，还可添加 <font color='" + ResUtils.getStringResource(R.string.color_font_main_1_string) + "'>" + (10 - departCount) + "</font>）</small>"));
    }

    private void initData() {
        if (infoData != null) {
            isNew = false;
            originalName = infoData.title;
            // A null description becomes "", so hasChanges can call equals on it and it matches an
            // empty profile field.
            originalDescription = infoData.description == null ? "" : infoData.description;
            // xiweiList must be assigned before getXiweiIds runs, or originalDepartIds would be
            // built from the empty default list.
            xiweiList = infoData.xiwei_list;
            originalDepartIds = getXiweiIds();
        }
        // The watchers are already attached at this point, so the loaded name passes through
        // stringFilter and the 10-character cut as it is set.
        groupNameEdit.setText(originalName);
        profileEdit.setText(originalDescription);
        // Covers an InfoData whose xiwei_list is null, so the size calls and the adapter always
        // get a list.
        if (xiweiList == null) {
            xiweiList = new ArrayList<>();
        }
        refreshDepartCount();
        departAdapter = new DepartAdapter(GroupEditActivity.this, xiweiList);
        departListView.setAdapter(departAdapter);
        departAdapter.setClickListener(deleteClickListener);
    }

    /**
     * 过滤掉输入内容中不能输入的符号
     *
     * @param str 输入内容
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母、数字和汉字
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]"; // 清除掉所有特殊字符
        // Removes every character that is not an ASCII letter, an ASCII digit or in the CJK range
        // U+4E00–U+9FA5. Spaces are removed too, so "A b_1中!" becomes "Ab1中".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    TextWatcher nameWatcher = new TextWatcher() {
        // Caps the group name at 10 characters. If more arrive, for example a pasted 12-character
        // string, the field keeps the first 10 and the cursor is placed at position 10.
        private final int maxLength = 10;
        private CharSequence previousText;
        private int selectionStart, selectionEnd;

        public void afterTextChanged(Editable s) {
            selectionStart = groupNameEdit.getSelectionStart();
            selectionEnd = groupNameEdit.getSelectionEnd();
            if (previousText.length() > maxLength) {
                showBlankToast("最多输入10个字");
                groupNameEdit.setText(s.subSequence(0, maxLength)); //显示最多10个字，不让再加了
                groupNameEdit.setSelection(maxLength);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filters the whole field, not just the inserted range. The equality check means
            // setText runs only when something was removed, so the watcher's own re-entry sees
            // already-filtered text and stops.
            String editable = groupNameEdit.getText().toString();
            String filtered = stringFilter(editable.toString());
            if (!editable.equals(filtered)) {
                groupNameEdit.setText(filtered);
                // Replacing the text resets the cursor, so it is moved to the end of the filtered
                // string.
                groupNameEdit.setSelection(filtered.length());
            }
        }
    };

    TextWatcher profileWatcher = new TextWatcher() {
        // Caps the profile at 100 characters; unlike the name, no character filter is applied.
        private final int maxLength = 100;
        private CharSequence previousText;
        private int selectionStart, selectionEnd;

        public void afterTextChanged(Editable s) {
            selectionStart = profileEdit.getSelectionStart();
            selectionEnd = profileEdit.getSelectionEnd();
            if (previousText.length() > maxLength) {
                showBlankToast("最多输入100字");
                // Deletes from one position before the cursor up to the selection end, which for a
                // single character typed at the cursor removes that character. The text is then
                // written back and the cursor set to position 100.
                s.delete(selectionStart - 1, selectionEnd);
                profileEdit.setText(s);
                profileEdit.setSelection(maxLength);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * 删除营业部
     */
    View.OnClickListener deleteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Casts the clicked view's tag to Integer, so whatever sets the tag must store the
            // row's index in xiweiList.
            final int position = (Integer) v.getTag();
            showDeleteDialog(position);
        }

    };

    QuRequestListener<ResBean> saveListener = new QuRequestListener<ResBean>() {

        @Override
        public void onCancel(int reqId) {
            dismissProgressDialog();
            saveButton.setEnabled(true);
        }

        @Override
        public void onFailed(int reqId, String errMsg, Object retCode, String retMsg, String extraMsg, Throwable why) {
            dismissProgressDialog();
            showToast(errMsg);
            saveButton.setEnabled(true);
        }

        @Override
        public void onStart(int reqId) {
            saveButton.setEnabled(false);
            // Whether the user can cancel the progress dialog is decided by
            // Config.progress_dlg_cancelable.
            showProgressDialog(Config.progress_dlg_cancelable);
        }

        @Override
        public void onSuccess(int reqId, ResBean resBean) {
            dismissProgressDialog();
            showBlankToast("保存成功");
            saveButton.setEnabled(true);
            // Posted before finish, so subscribers to SaveGroupEvent learn of the save while this
            // screen is closing.
            BusProvider.getInstance().post(new SaveGroupEvent());
            finish();
        }
    };

    @Override
    protected void buildContentView() {
        setSwipeBackEnable(false);
        // Null when the caller passes no group, which keeps isNew true in initData.
        infoData = (InfoData) getIntent().getSerializableExtra(INTENT_GROUP_INFO);
        titleBar = (TitleBarLayout) findViewById(R.id.cus_title_bar_groupedit);
        saveButton = titleBar.getRightTextView();
        saveButton.setEnabled(true);
        titleBar.setTitleBarListener(new OnTitleBarClick() {

            @Override
            public void onRightClicked(int clickId, View v) {
                save();
            }

            @Override
            public void onLeftClicked(int clickId, View v) {
                // A new group always asks for confirmation, even when nothing was typed. An
                // existing group asks only when hasChanges reports an edit; otherwise the keyboard
                // is hidden and the screen closes.
                if (isNew) {
                    showbackDialog();
                } else {
                    if (hasChanges()) {
                        showbackDialog();
                    } else {
                        closeInputMethod(GroupEditActivity.this);
                        finish();
                    }
                }
            }
        });
        groupNameEdit = (EditText) findViewById(R.id.et_group_name);
        // Both watchers are attached before initData, so the initial setText calls run through
        // them.
        groupNameEdit.addTextChangedListener(nameWatcher);
        profileEdit = (EditText) findViewById(R.id.et_group_profile);
        profileEdit.addTextChangedListener(profileWatcher);
        departTitleText = (TextView) findViewById(R.id.txt_group_department);
        addDepartLayout = (LinearLayout) findViewById(R.id.ll_add_department);
        addDepartLayout.setOnClickListener(this);
        departListView = (HeightFixedListView) findViewById(R.id.lv_group_department);
        initData();
    }

    /**
     * 收起输入法
     */
    public void closeInputMethod(Activity activity) {
        try {
            // Hides the keyboard for both fields; any exception is swallowed so a failure here
            // never blocks closing the screen.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(groupNameEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            imm.hideSoftInputFromWindow(profileEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void getXiweiLists(AddYingyebu event) {
        // The event only records the list; it is applied in onResume when this screen returns to
        // the front. The flag is never cleared, so each later onResume reassigns xiweiList to this
        // same pending list.
        hasNewDepart = true;
        pendingXiweiList = event.getLists();
    }

    @Override
    protected void initViewData() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_add_department) {
            Bundle bundle = new Bundle();
            // Passes the current list under the key "list". The cast requires the list object to
            // be Serializable, as ArrayList is.
            bundle.putSerializable("list", (Serializable) xiweiList);
            activitySwitchWithBundle(AddDepartmentActivity.class, bundle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same confirmation rule as the title-bar back button and always consumes the
        // key, so the base class never handles Back here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isNew) {
                showbackDialog();
            } else {
                if (hasChanges()) {
                    showbackDialog();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean hasNewDepart = false; //是否有新添加营业部
    private List<XiweiList> pendingXiweiList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        if (hasNewDepart) {
            xiweiList = pendingXiweiList;
            // The adapter must be handed the reassigned list, because it still holds the previous
            // object.
            departAdapter.refreshListview(xiweiList);
            refreshDepartCount();
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_group_edit;
    }

    /**
     * 删除该营业部
     */
    public void showDeleteDialog(final int position) {
        TextViewDialog dialog = new TextViewDialog.Builder(mContext)
                .setTitleStr("温馨提示")
                .setDescStr1("确定删除该营业部？")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changes only the local list; the server is updated when the user saves,
                        // and hasChanges then sees the changed id string.
                        xiweiList.remove(position);
                        departAdapter.refreshListview(xiweiList);
                        refreshDepartCount();
                    }
                }).build();
        dialog.showDialog(mContext);
    }

    /**
     * 返回弹框
     */
    public void showbackDialog() {
        // 继续编辑 has no listener, so it only closes the dialog. 放弃 hides the keyboard and finishes
        // the screen after 100 ms, posted on a Handler created on the main thread.
        TextViewDialog dialog = new TextViewDialog.Builder(mContext)
                .setTitleStr("温馨提示")
                .setDescStr1("是否放弃本次编辑？")
                .setOkStr("继续编辑")
                .setCancelStr("放弃")
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                closeInputMethod(GroupEditActivity.this);
                                finish();
                            }
                        }, 100);
                    }
                })
                .setShowTopLine(false)
                .build();
        dialog.showDialog(mContext);
    }

    /**
     * 保存组合信息
     */
    public static void saveGroupInfo(final BaseActivity activity, final String id, final String title, final String description,
                                     final String yybIds, final QuRequestListener<ResBean> listener) {
        // Without a connection the method returns before any listener callback. The save button
        // then stays enabled and no progress dialog appears.
        if (BaseNet.netConnectError(activity)) {
            return;
        }
        RequestAttributes<ResBean> attirbute = new RequestAttributes(activity);
        // The endpoint path is appended to the configured base URL, and the response is parsed by
        // GeneralConverter into a ResBean.
        attirbute.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/combination/save");
        attirbute.setConverter(new GeneralConverter());
        RequestParams rp = new RequestParams();
        // comb_id is empty for a new group; yyb_ids carries the comma-joined ids from getXiweiIds.
        rp.add("comb_id", id);
        rp.add("title", title);
        rp.add("description", description);
        rp.add("yyb_ids", yybIds);
        attirbute.setParams(rp);
        OKRequestHelper.executePostRequest(attirbute, listener);
    }
}
