/*
 * Shows the sort and filter settings in one of two modes, chosen by which input arrived. With a
 * TableSettingBean, the sort list comes from the bean, and saving or restoring goes through
 * CommonKeySortPresenter. With only a page id, loadPageSetting fetches a KeySortData, bindSortData
 * shows it, and saves go through HttpHelper using the shared mPara map. getHeader and
 * getContentHeader must run before buildContentView, because the title bar and filter list exist
 * only in the views they create.
 */
package com.dalberix.dxw.stock.commonkeysort;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.lhb.realtimelhb.adapter.RealTimeFilterAdapter;
import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;
import com.dalberix.dxw.stock.adapter.TopAndDragAdapter;
import com.dalberix.dxw.stock.commonkeysort.adapter.CommonKeySortAdapter;
import com.dalberix.dxw.stock.commonkeysort.bean.CommonKeySortBean;
import com.dalberix.dxw.stock.commonkeysort.bean.KeySortData;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterListBean;
import com.dalberix.dxw.stock.view.RecycleItemTouchHelper;
import com.dalberix.library.bean.ResBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCommonKeySort extends BaseFragment implements CommonKeySortContract.IView, FragmentCommonKeySortParent.KeySortChild {

    @BindView(R.id.rv_optional_sort)
    RecyclerView mRecyclerView;

    /**
     * Created only after the input check passes; it stays null when both inputs are missing.
     */
    CommonKeySortPresenter presenter;

    private String tag = "";
    private TableSettingBean tableSetting;

    protected String pageId = "";
    public static final String KeyPageId = "page_id";

    public static final String KeyFilter = "filter";
    public static final String KeyFields = "fields";
    /**
     * Set only by bindSortData; until the page setting has loaded, onViewClicked returns without
     * saving.
     */
    private KeySortData keySortData;
    private HeaderWrap headerWrap;
    private HeaderContentWrap headerContentWrap;

    /**
     * Must be called before buildContentView, because that method picks the mode from these
     * values.
     */
    public void setData(String tag, String pageId, TableSettingBean tableSetting) {
        this.tag = tag;
        this.pageId = pageId;
        this.tableSetting = tableSetting;
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        mergePara(getTransMapFromArgument(getArguments()));

        // Example: opened through actionStartWithPageId with an empty page id, tableSetting is
        // null and the id is empty, so only the toast shows and the lists stay empty.
        if (tableSetting == null && TextUtils.isEmpty(pageId)) {
            showBlankToast("数据有误，请返回重试。");
            return;
        }
        presenter = new CommonKeySortPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));


        // Table mode; headerWrap must already exist from getHeader, or this line throws a
        // NullPointerException.
        if(null != tableSetting) {
            headerWrap.titleBar.setCenterText(tableSetting.getTitle());
            headerWrap.titleBar.setTitleBarListener(new OnTitleBarClick() {
                @Override
                public void onLeftClicked(int id, View view) {
                    getContext().finish();
                }

                @Override
                public void onRightClicked(int id, View view) {
                    // 调用接口恢复排序
                    if (tableSetting != null && !TextUtils.isEmpty(tableSetting.getSave_key())) {
                        Map<String, String> mPara = new HashMap<String, String>(1);
                        mPara.put("type", tableSetting.getSave_key());

                        presenter.recoveryListData(mPara);
                    }
                }
            });
            setupSortAdapter(tableSetting.getList());
            return;
        }
        // 按页面 id 加载设置
        loadPageSetting();
    }

    /**
     * Page mode only: stores the data for onViewClicked, wires the title bar, then fills the
     * filter list from keySortData.filter and the sort list from keySortData.fields.
     */
    private void bindSortData(KeySortData keySortData) {
        this.keySortData = keySortData;
        headerWrap.titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                getContext().finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
                // 清空过滤条件和排序后保存，恢复默认设置
                mPara.put(KeyFilter, "");
                mPara.put(KeyFields, "");
                savePageSetting();
            }
        });

        // 过滤条件
        if (headerContentWrap.rvHeaderList.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            headerContentWrap.rvHeaderList.setLayoutManager(linearLayoutManager);
        }

        headerContentWrap.rvHeaderList.setAdapter(new RealTimeFilterAdapter(mContext, keySortData.filter));
        // 设置排序
        setupSortAdapter(keySortData.fields);
    }

    /**
     * Holds the title bar that the parent fragment places in its header area; rootView is inflated
     * with no parent so that the parent can attach it.
     */
    class HeaderWrap {
        @BindView(R.id.tl_bar)
        TitleBarLayout titleBar;

        private View rootView;

        public HeaderWrap(Context context) {
            rootView = View.inflate(context, R.layout.layout_common_key_sort_header, null);
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Holds the filter list shown above the content; it gets an adapter only in page mode.
     */
    class HeaderContentWrap {
        @BindView(R.id.rv_header_list)
        RecyclerView rvHeaderList;

        private View rootView;

        public HeaderContentWrap(Context context) {
            rootView = View.inflate(context, R.layout.layout_common_key_sort_content_header, null);
            ButterKnife.bind(this, rootView);
        }
    }

    @Override
    public View getHeader(ViewGroup parent) {
        // Created lazily and reused, so repeated calls return the same rootView and the parent's
        // map keeps one stable view for each tab.
        if(null == headerWrap) {
            headerWrap = new HeaderWrap(parent.getContext());
        }
        return headerWrap.rootView;
    }

    @Override
    public View getContentHeader(ViewGroup parent) {
        if(null == headerContentWrap) {
            headerContentWrap = new HeaderContentWrap(parent.getContext());
        }
        return headerContentWrap.rootView;
    }

    private void loadPageSetting() {
        mPara.put(KeyPageId, pageId);
        HttpHelper.getInstance().getPageSettingData(mPara, new BaseSubscriber<ResBean<KeySortData>>(this, false) {
            @Override
            public void onSuccess(ResBean<KeySortData> resBean) {
                // A null response or a failed one ends in a toast and leaves the lists empty; only
                // success binds the data.
                if (resBean == null) {
                    showBlankToast("请求失败");
                } else if (!resBean.isSuccess()) {
                    String msg = resBean.getMsg();
                    showBlankToast(msg);
                } else {
                    bindSortData(resBean.getData());
                }
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_common_key_sort;
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Table mode needs a bean, a non-empty save key and a non-null list. If any of these is
        // missing, the click falls to the page branch, which returns when the page id is empty or
        // nothing has loaded.
        if (tableSetting != null && !TextUtils.isEmpty(tableSetting.getSave_key()) && tableSetting.getList() != null) {
            List<TableSettingBean.ListBean> list = tableSetting.getList();
            Gson gson = new Gson();
            // The list is written as a JSON array of ListBean objects and sent as config, with the
            // save key sent under type.
            String data = gson.toJson(list, new TypeToken<ArrayList<TableSettingBean.ListBean>>() {
            }.getType());

            Map<String, String> mPara = new HashMap<String, String>(2);
            mPara.put("type", tableSetting.getSave_key());
            mPara.put("config", data);

            presenter.saveListData(mPara);
        } else {
            if (TextUtils.isEmpty(pageId)) {
                return;
            }

            if (keySortData == null) {
                return;
            }

            // Example: filters with keys a and b become one JSON object with members a and b,
            // while fields becomes a JSON array; both go into mPara before savePageSetting adds
            // page_id.
            String filter = buildFilterJson(keySortData.filter);
            Gson sortGson = new Gson();
            String fields = sortGson.toJson(keySortData.fields, new TypeToken<ArrayList<TableSettingBean.ListBean>>() {
            }.getType());
            mPara.put(KeyFilter, filter);
            mPara.put(KeyFields, fields);
            savePageSetting();
        }
    }

    /**
     * Builds one JSON object with one member per filter key; a later entry with a duplicate key
     * overwrites the earlier one. A null or empty list gives an empty string, and a JSONException,
     * such as one from a null key, also leaves the result empty.
     */
    private String buildFilterJson(List<RankListSetFilterListBean> filter) {
        String filterJson = "";
        if (filter == null || filter.size() == 0) {
            return filterJson;
        }

        try {
            JSONObject filterJsonObject = new JSONObject();
            int count = filter.size();
            for (int i = 0; i < count; i++) {
                filterJsonObject.put(filter.get(i).key, filter.get(i).value);
            }
            filterJson = filterJsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return filterJson;
    }

    @Override
    public void sendListDataToView(ResBean<CommonKeySortBean> result, Map<String, String> mPara) {

    }

    @Override
    public void sendRecoveryResultToView(ResponseBody responseBody, Map<String, String> mPara) {
        try {
            // A missing code or msg throws JSONException; the failure is shown, and the screen
            // stays open.
            String jsonStr = responseBody.string();
            JSONObject jsonObject = new JSONObject(jsonStr);
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            // Only code 10000 counts as success, which then takes the same steps as a successful
            // save: a toast, the event for a non-empty tag, and closing the screen.
            if (10000 == code) {
                showBlankToast("保存设置成功");

                if (!TextUtils.isEmpty(tag)) {
                    BusProvider.getInstance().post(new CommonKeySortEvent(tag));
                }
                getContext().finish();
            } else {
                showBlankToast(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            showBlankToast("保存设置失败");
        } catch (JSONException e) {
            e.printStackTrace();
            showBlankToast("保存设置失败");
        }
    }

    @Override
    public void sendSaveResultToView(ResBean<String> result, Map<String, String> mPara) {
        // A null result shows nothing and keeps the screen open; a failure goes through
        // showErrorMessage instead of a toast.
        if (result != null) {
            if (result.isSuccess()) {
                showBlankToast("保存设置成功");

                // A null or empty tag skips the event, so a screen started without a tag closes
                // without posting anything to the bus.
                if (!TextUtils.isEmpty(tag)) {
                    BusProvider.getInstance().post(new CommonKeySortEvent(tag));
                }

                getContext().finish();
            } else {
                showErrorMessage(result.getMsg());
            }
        }
    }

    /**
     * Sends the shared mPara, which holds page_id plus whatever filter and fields the caller put
     * in. On success it shows a toast, posts the tagged event and closes the screen; a failure
     * only shows a toast.
     */
    private void savePageSetting() {
        mPara.put(KeyPageId, pageId);
        HttpHelper.getInstance().savePageSettingData(mPara, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean result) {
                if (result == null) {
                    showBlankToast("请求失败");
                } else if (!result.isSuccess()) {
                    String msg = result.getMsg();
                    showBlankToast(msg);
                } else {
                    showBlankToast("保存设置成功");
                    if (!TextUtils.isEmpty(tag)) {
                        BusProvider.getInstance().post(new CommonKeySortEvent(tag));
                    }
                    getContext().finish();
                }
            }
        });
    }

    /**
     * Wires drag sorting: RecycleItemTouchHelper wraps the adapter as the touch callback, the
     * ItemTouchHelper attaches to mRecyclerView, and the adapter is given that helper.
     * onViewClicked later serializes the same sources passed in here, tableSetting.getList() or
     * keySortData.fields.
     */
    private void setupSortAdapter(List<TableSettingBean.ListBean> sortData) {
        TopAndDragAdapter<TableSettingBean.ListBean> commonKeySortAdapter = new CommonKeySortAdapter(sortData, mContext, mRecyclerView);
        mRecyclerView.setAdapter(commonKeySortAdapter);
        RecycleItemTouchHelper callback = new RecycleItemTouchHelper(commonKeySortAdapter);
        //创建ItemTouchHelper
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        //关联RecyclerView
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        //设置item  touchHelp
        commonKeySortAdapter.setItemTouchHelper(mItemTouchHelper);
    }

    @Override
    public String getPVUrl() {
        // Same path that the parent uses for its tab in initPvToTabMap and getDetaultTabPv.
        return "/cssz";
    }
}
