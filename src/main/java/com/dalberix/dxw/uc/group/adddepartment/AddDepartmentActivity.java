/*
 * Screen that searches departments by keyword and lets the user add or remove them, up to ten.
 * buildContentView reads the already-added list from the intent, then a GET search runs as the
 * user types or presses Enter. Each reply is posted through the handler and applied only if its
 * sequence number is still the latest. Results are marked isAdd by matching their ids against the
 * selected list. The adapter's icon clicks add or remove an entry and then search again, and
 * onPause posts the selected list on the event bus.
 */
package com.dalberix.dxw.uc.group.adddepartment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.converter.ObjListConverter;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.searchyyb.AddYingyebu;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.asynchttp.BaseNet;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.uc.group.adddepartment.adapter.DepartSearchAdapter;
import com.dalberix.dxw.uc.group.detail.bean.XiweiList;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加营业部
 */
public class AddDepartmentActivity extends BaseActivity {
    /**
     * Extra key under which the caller passes a Serializable List<XiweiList>, which
     * loadSelectedFromIntent reads with an unchecked cast.
     */
    public final static String INTENT_LIST = "list"; //传递最多10个营业部已添加的数据给添加页面
    private TitleBarLayout titleBarLayout;
    private EditText searchEditText; //搜索输入框
    private ListView listView; //查询结果展示
    private DepartSearchAdapter searchAdapter;
    /**
     * The click listener indexes this list by the position tag set in the adapter, so it is
     * reassigned together with each refresh of the list view.
     */
    private List<XiweiList> searchResults = new ArrayList<>(); //搜索结果数据
    /**
     * Unique by xiwei_id and capped at 10 by addSelected; it is replaced from the intent in
     * buildContentView and posted to the bus in onPause.
     */
    private List<XiweiList> selectedList = new ArrayList<>();

    /**
     * Created with the activity, so its runnables run on the thread that built it; it applies
     * search replies and delays showing the keyboard.
     */
    private Handler handler = new Handler();

    @Override
    protected int setContentLayout() {
        return R.layout.activity_add_department;
    }


    @Override
    protected void initViewData() {

    }

    //添加营业部
    private void addSelected(XiweiList ob) {
        // The duplicate check runs first, so adding an id already present returns silently with no
        // toast, even at the limit; with 10 entries a new id shows the limit toast and is not
        // added.
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).xiwei_id.equals(ob.xiwei_id)) {
                return;
            }
        }
        if (selectedList.size() >= 10) {
            showToast("营业部添加已达上限");
        } else {
            selectedList.add(ob);
            showBlankToast("添加成功");
        }
    }

    //按营业部id删除
    private void removeSelected(String id) {
        // Removes only the first entry with this id, and an unknown id leaves the list unchanged;
        // returning right after remove stops the loop before it runs over shifted indices.
        if (selectedList.size() > 0) {
            for (int i = 0; i < selectedList.size(); i++) {
                if (selectedList.get(i).xiwei_id.equals(id)) {
                    selectedList.remove(i);
                    return;
                }
            }
        }
    }

    //获取已添加的营业部id,用","拼接起来
    private String getSelectedIds() {
        // Joins ids with commas and no trailing comma, e.g. ids 12 and 34 give "12,34"; an empty
        // or null list yields no ids.
        String ids = "";
        if (selectedList != null && selectedList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectedList.size(); i++) {
                if (i == selectedList.size() - 1) {
                    sb.append(selectedList.get(i).xiwei_id);
                } else {
                    sb.append(selectedList.get(i).xiwei_id + ",");
                }
            }
            ids = sb.toString();
        }
        return ids;
    }

    //读取传入的已添加营业部
    private void loadSelectedFromIntent() {
        Intent intent = getIntent();
        // If the extra is missing or empty, a fresh list replaces it; each passed entry is marked
        // isAdd so its row shows the delete icon.
        selectedList = (List<XiweiList>) intent.getSerializableExtra(INTENT_LIST);
        if (selectedList != null && selectedList.size() > 0) {
            for (int i = 0; i < selectedList.size(); i++) {
                selectedList.get(i).isAdd = true;
            }
        } else {
            selectedList = new ArrayList<>();
        }
    }

    //刷新列表数据 显示搜索结果数据
    private void refreshSearchList(List<XiweiList> list) {
        // A null reply is shown as an empty list.
        if (list ==  null) {
            list = new ArrayList<>();
        } else {
            // 两端加逗号，按完整id匹配
            String ids = "," + getSelectedIds() + ",";
            // With selected ids 12 and 345, ids is ",12,345,", so a result with id 34 looks for
            // ",34," and stays unmarked while 345 is marked; entries are only set to true here,
            // never cleared.
            for (int i = 0; i < list.size(); i++) {
                if (ids.contains("," + list.get(i).xiwei_id + ",")) {
                    list.get(i).isAdd = true;
                }
            }
        }
        try {
            // The adapter is created on the first call and refreshed in place afterwards, and the
            // click listener is set again each time.
            if (searchAdapter == null) {
                searchAdapter = new DepartSearchAdapter(this, list);
                listView.setAdapter(searchAdapter);
            } else {
                searchAdapter.refreshListview(list);
            }
            searchAdapter.setClickListener(itemClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // On key-up of Enter, it searches if the box has text and otherwise asks for a
            // keyword; returning false lets the EditText still handle the key itself.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (!TextUtils.isEmpty(getTextViewValue(searchEditText))) {
                        fetchData();
                    } else {
                        showToast("请输入关键词！");
                    }
                }
            }
            return false;
        }
    };


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit clears the results at once and makes a reply still on its way stale; text
            // that is blank after trimming leaves the list empty and sends no request.
            searchResults = new ArrayList<>();
            refreshSearchList(searchResults);
            searchSeq++;
            if (!TextUtils.isEmpty(s.toString().trim())) {
                fetchData();
            }
        }
    };

    /**
     * Bumped by every edit and by every fetchData; a reply whose captured number differs is
     * dropped, so only the latest request's results reach the list.
     */
    private int searchSeq; //最近一次搜索的序号

    private void fetchData() {
        // Typing "a" then "ab" quickly: the edit makes 1 and its fetch 2, then the next edit makes
        // 3 and its fetch 4, so the reply carrying 2 no longer matches and is ignored.
        final int seq = ++searchSeq;
        requestSearch(this, getTextViewValue(searchEditText).toString().trim(), new ResCallback<>(this,
                new ResCallback.ResponseSuccess<List<XiweiList>>() {
                    @Override
                    public void onRender(int cmd, ResBean<List<XiweiList>> param) {
                        renderSearch(seq, param);
                    }
                }));
    }

    private void renderSearch(final int seq, ResBean<List<XiweiList>> param) {
        // A successful reply with null data changes nothing; a failed reply clears the list only
        // if it is still the latest, but the error toast is shown outside that check.
        if (param.isSuccess()) {
            final List<XiweiList> data = param.getData();
            if (data != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the runnable runs, not when the reply arrives, so an edit
                        // made in between still wins.
                        if (seq != searchSeq) return;
                        searchResults = data;
                        refreshSearchList(searchResults);
                    }
                });
            }
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (seq != searchSeq) return;
                    searchResults.clear();
                    refreshSearchList(searchResults);
                }
            });
            showBlankToast(mContext.getResources().getString(R.string.net_error_hint));
        }
    }

    private static final void requestSearch(BaseActivity activity, String key, ResCallback callback) {
        // With no connection it returns without a request and so without any callback; otherwise
        // it GETs the yyb search path with the keyword as kw and converts the body into an
        // ArrayList<XiweiList>.
        if (BaseNet.netConnectError(activity)) return;
        RequestAttributes<List<XiweiList>> attrs = new RequestAttributes<>(activity);
        attrs.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/yyb/search");
        attrs.setConverter(new ObjListConverter<List<XiweiList>>(new TypeToken<ArrayList<XiweiList>>() {
        }.getType()));
        RequestParams params = new RequestParams();
        params.add("kw", key);
        attrs.setParams(params);
        OKRequestHelper.executeGetRequest(attrs, callback);
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The adapter tags each action icon with its row position; either branch searches
            // again so the icons are redrawn from fresh isAdd marks, even when addSelected refused
            // the entry.
            int position = (int) v.getTag();
            if (searchResults.get(position).isAdd) {
                removeSelected(searchResults.get(position).xiwei_id);
                showBlankToast("删除成功");
                fetchData();
            } else {
                addSelected(searchResults.get(position));
                fetchData();
            }
        }
    };

    protected void buildContentView() {
        titleBarLayout = (TitleBarLayout) findViewById(R.id.cus_title_bar_adddepartment);
        titleBarLayout.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int position, View v) {
                closeInputMethod(AddDepartmentActivity.this);
                finish();
            }

            @Override
            public void onRightClicked(int position, View v) {


            }
        });
        // The selection is loaded before the key and text listeners are attached, so the first
        // results are marked against it.
        loadSelectedFromIntent();
        searchEditText = (EditText) findViewById(R.id.et_depart_search);
        searchEditText.setOnKeyListener(keyListener);
        searchEditText.addTextChangedListener(textWatcher);
        listView = (ListView) findViewById(R.id.lv_group_department);
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();

        // Shows the keyboard 500 ms later rather than at once, after the focus request above.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInputKeyboard(searchEditText);
            }
        }, 500);
    }

    //关闭键盘
    public void closeInputMethod(Activity activity) {
        // Any exception thrown while hiding the keyboard is ignored.
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause, not only on finish, so a subscriber gets the current selection
        // each time the screen leaves the foreground.
        BusProvider.getInstance().post(new AddYingyebu(selectedList));
    }
}
