/*
 * Shows a draggable list of column headers from the fragment arguments and saves the order to the
 * server. Saving joins each item's sort_key with commas and sends it as "config" along with "type"
 * through the presenter. Restoring defaults sends only "type". Both requests end in
 * sendResultToView, which checks code 10000, posts a HeadInfoSaveSuccessEvent carrying the sent
 * type and finishes the host activity. An Otto ResetSortedEvent can replace the list shown and
 * later saved.
 */
package com.dalberix.dxw.stock.optionalsortset;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.ranklist.ResetSortedEvent;
import com.dalberix.dxw.base.event.zixuan.HeadInfoSaveSuccessEvent;
import com.dalberix.dxw.stock.bean.HeadInfoBean;
import com.dalberix.dxw.stock.optionalsortset.adapter.OptionalSortAdapter;
import com.dalberix.dxw.stock.view.RecycleItemTouchHelper;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OptionalSortSetFragment extends BaseFragment implements OptionalSortSetContract.IView {

    /**
     * Extra key under which the host activity finds the bundle that becomes these arguments.
     */
    public static final String KEY_BUNDLE = "KEY_BUNDLE";
    /**
     * 这里传递的list必须是可拖拽的list
     */
    public static final String KEY_HEAD_INFO_LIST = "KEY_HEAD_INFO_LIST";
    /**
     * Argument key for the list type, whose value is sent unchanged as the "type" request param.
     */
    public static final String TYPE = "TYPE";
    public static final String TYPE_OPTIONAL = "1";
    public static final String TYPE_RANK_LIST = "2";

    public static OptionalSortSetFragment newInstance(Bundle bundle) {
        OptionalSortSetFragment fragment = new OptionalSortSetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rv_optional_sort)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_save_set)
    TextView txtSaveSet;

    private OptionalSortAdapter adapter;
    private List<HeadInfoBean> headInfoList;

    private OptionalSortSetPresenter presenter;
    private HashMap<String, String> params;
    /**
     * Used when the arguments carry no type or an empty one.
     */
    private String type = TYPE_OPTIONAL;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_optional_sort_set;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            headInfoList = arguments.getParcelableArrayList(KEY_HEAD_INFO_LIST);
            // getString gives null for a missing key and overwrites the default, so the check
            // below restores it.
            type = arguments.getString(TYPE);
        }

        if (TextUtils.isEmpty(type)) {
            type = TYPE_OPTIONAL;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the same list object that the save loop later walks.
        adapter = new OptionalSortAdapter(headInfoList, mContext, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        RecycleItemTouchHelper itemTouchHelper = new RecycleItemTouchHelper(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(itemTouchHelper);
        touchHelper.attachToRecyclerView(mRecyclerView);
        // The adapter gets the same ItemTouchHelper that is attached to the RecyclerView.
        adapter.setItemTouchHelper(touchHelper);

        presenter = new OptionalSortSetPresenter(this);
        params = new HashMap<>();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        return false;
    }


    @OnClick(R.id.txt_save_set)
    public void onViewClicked() {
        // A fresh map per save keeps keys from earlier requests out of this one.
        params = new HashMap<>();
        final StringBuilder builder = new StringBuilder();
        // For sort_keys a, b, c the builder holds "a,b,c,", and the trim below makes it "a,b,c".
        // An empty list yields "".
        for (HeadInfoBean bean : headInfoList) {
            builder.append(bean.sort_key).append(",");
        }
        String ss = builder.toString();
        if (ss.endsWith(",")) {
            ss = ss.substring(0, ss.length() - 1);
        }
        params.put("type", type);
        params.put("config", ss);
        presenter.getDataFromNet(params);
    }

    /**
     * Only a non-empty list replaces the current one, and it must be an ArrayList for the cast to
     * succeed.
     */
    @Subscribe
    public void resetList(ResetSortedEvent event) {
        if (event.getHeadInfoList() != null && event.getHeadInfoList().size() > 0) {
            headInfoList = event.getHeadInfoList();
            adapter.refreshListData((ArrayList<HeadInfoBean>) headInfoList);
            mRecyclerView.scrollToPosition(0);
        }
    }

    public void restoreDefault() {
        // Does nothing until views are bound and the fragment is visible. The request omits
        // "config".
        if (adapter != null && mRecyclerView != null && isVisiable) {
            params = new HashMap<>();
            params.put("type", type);
            presenter.getDataFromNet(params);
        }
    }

    @Override
    public void sendResultToView(ResponseBody responseBody, Map<String, String> params) {
        try {
            // The body is read once with string(), and a read failure lands in the IOException
            // branch.
            String json = responseBody.string();
            JSONObject jo = new JSONObject(json);
            int code = jo.getInt("code");
            String msg = jo.getString("msg");
            // Success ends the screen, so a restore-default request also closes it after the
            // toast.
            if (10000 == code) {
                showBlankToast("保存设置成功");
                BusProvider.getInstance().post(new HeadInfoSaveSuccessEvent(params.get("type")));
                mContext.finish();
            } else {
                // For any other code the server's msg is shown, and the activity stays open.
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
}
