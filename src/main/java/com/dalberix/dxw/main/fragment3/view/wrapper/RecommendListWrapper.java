/*
 * Shows a grid of recommended items under a title and adds the selected ones to the optional list
 * in one batch request. The constructor binds the views, picks the add-all label from the type,
 * and builds an OperateOptionalHandler that reports back through this class's
 * OperateOptionalInterface and IBaseView methods. setData must run before add-all can send
 * anything, because selected codes are read from the stored bean. When a batch add succeeds, the
 * wrapper stores the bean's time under the key given at construction, tells the close listener,
 * and hides itself.
 */
package com.dalberix.dxw.main.fragment3.view.wrapper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.view.UnScrollGridview;
import com.dalberix.dxw.main.fragment3.adapter.RecommendListAdapter;
import com.dalberix.dxw.main.fragment3.bean.RecommendBean;
import com.dalberix.dxw.main.fragment3.bean.RecommendListBean;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalHandler;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalInterface;
import com.dalberix.library.bean.AlertBean;
import com.dalberix.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendListWrapper implements OperateOptionalInterface, IBaseView {
    public static final String KEY_RECOMMEND = "tj";
    public static final String VALUE_RECOMMEND = "1";
    public static final String BATCH_ADD = "batch_add";
    public static final String REQUEST_TIME = "time";

    private Context context;
    private View view;
    @BindView(R.id.gv_recommend_list)
    UnScrollGridview gv;
    @BindView(R.id.txt_add_all)
    TextView txtAddAll;
    @BindView(R.id.layout_recommend_list_container)
    ViewGroup layout;
    @BindView(R.id.txt_recom_title)
    TextView txtTitle;

    private RecommendBean recommendBean;
    private RecommendListAdapter adapter;

    public View getView() {
        return view;
    }

    private OperateOptionalHandler optionalHandler;
    private OnWrapperClosedListener closeListener;

    /**
     * Turns true on the first successful add and never goes back to false, so it is always true by
     * the time onClose receives it.
     */
    private boolean optionalAdded = false;
    private OnOptionalAddedSuccListener successListener;

    public interface OnWrapperClosedListener {
        void onClose(boolean optional);
    }

    public interface OnOptionalAddedSuccListener {
        void onSuccess();
    }

    /**
     * Holds the constructor's time argument, used as the key under which the recommendation's time
     * is saved after a batch add; if it is empty, nothing is saved.
     */
    private String spKey;

    public enum EnumType {
        stock("stock"),
        event("event"),
        yidong("yidong");

        EnumType(String s){
            this.value = s;
        }
        private String value;

        public String getValue() {
            return value;
        }
    }

    public RecommendListWrapper(Context context, EnumType type, View view, OnWrapperClosedListener closeListener, String time){
        this.context = context;
        this.view = view;
        this.closeListener = closeListener;
        this.spKey = time;
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        // Types are compared by their string values; stock, and any type that is neither event nor
        // yidong, gets the stock label.
        if (EnumType.event.getValue().equals(type.getValue())) {
            txtAddAll.setText(this.context.getResources().getString(R.string.string_add_all_event));
        } else if (EnumType.yidong.getValue().equals(type.getValue())) {
            txtAddAll.setText(this.context.getResources().getString(R.string.string_add_all_yidong));
        } else {
            txtAddAll.setText(this.context.getResources().getString(R.string.string_add_all_stock));
        }

        // The context must be a BaseActivity, or this cast throws ClassCastException.
        optionalHandler = new OperateOptionalHandler((BaseActivity) this.context, this);
    }

    public void setData(RecommendBean bean) {

        // A null bean, a null list or an empty list hides the whole view and keeps any previously
        // stored bean and adapter.
        if (bean == null || bean.list == null || bean.list.size() <= 0) {
            view.setVisibility(View.GONE);
            return;
        }

        this.recommendBean = bean;
        txtTitle.setText(bean.title);
        adapter = new RecommendListAdapter(context, bean.list);
        gv.setAdapter(adapter);

        view.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.tv_add_self)
    public void onAddSelf(){
        ActivitySwitchCenter.switchToSearch(null);
    }

    @OnClick(R.id.txt_add_all)
    public void onViewClicked() {
        // getSelectedCodes never returns null, so the first check only stops the request when
        // nothing is selected.
        List<String> selectedCodes = getSelectedCodes();
        if (selectedCodes == null || selectedCodes.size() == 0) {
            return;
        }
        String codes = joinCodes(selectedCodes);
        if (TextUtils.isEmpty(codes)) {
            return;
        }

        // Each request is tagged tj=1 and carries batch_add mapped to itself; addOptionalSuccess
        // only closes the wrapper for a result map that has that same pair.
        HashMap<String, String> params = new HashMap<>(16);
        params.put(KEY_RECOMMEND, VALUE_RECOMMEND);
        params.put(BATCH_ADD, BATCH_ADD);
        optionalHandler.batchAddOptional(codes, params);
    }

    /**
     * Appends a comma after every code and then strips the last one, e.g. ["600000","000001"]
     * gives "600000,000001," and then "600000,000001".
     */
    private String joinCodes(List<String> codes) {
        StringBuffer sb = new StringBuffer();
        for (String code : codes) {
            sb.append(code);
            sb.append(",");
        }

        String str = sb.toString();
        if (!TextUtils.isEmpty(str)) {
            if (str.endsWith(",")) {
                str = str.substring(0, str.length() - 1);
            }
        }

        return str;
    }

    /**
     * Keeps an item only if it is non-null, selected, has a non-empty param map and has a
     * non-empty "code" entry; items that fail any check are skipped silently.
     */
    private List<String> getSelectedCodes() {
        List<String> list = new ArrayList<>();
        if (recommendBean != null && recommendBean.list != null && recommendBean.list.size() > 0) {
            for (int i = 0; i < recommendBean.list.size(); i++) {
                RecommendListBean b = recommendBean.list.get(i);
                if (b != null && b.isSelect() && b.param != null && b.param.size() > 0) {
                    if (!TextUtils.isEmpty(b.param.get("code"))) {
                        list.add(b.param.get("code"));
                    }
                }
            }
        }
        return list;
    }

    /**
     * Left empty: this wrapper only adds items, so it has no delete result, error text or loading
     * dialog of its own to show.
     */
    @Override
    public void deleteOptionalSuccess(Map<String, String> map) {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void showAlertDialog(AlertBean bean) {
        // Only forwarded when the context is a BaseActivity; otherwise the alert is dropped.
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).showAlertDialog(bean);
        }
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public Map<String, String> getPageParam() {
        return null;
    }

    @Override
    public void optionAdded(boolean opt) {

    }

    @Override
    public void addOptionalSuccess(Map<String, String> map) {
        // successListener fires on every successful add, batch or not; closing and hiding happen
        // only for the batch case below.
        optionalAdded = true;
        if (successListener != null) {
            successListener.onSuccess();
        }
        if (map != null && map.size() > 0) {

            if (BATCH_ADD.equals(map.get(BATCH_ADD))) {

                if (!TextUtils.isEmpty(spKey)) {
                    // The time is saved only when both the key and the bean's time are non-empty.
                    if (recommendBean != null && !TextUtils.isEmpty(recommendBean.time)) {
                        SPUtils.putString(DxwApp.instance(), spKey, recommendBean.time);
                    }
                }

                if (closeListener != null) {
                    closeListener.onClose(optionalAdded);
                }
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showForceLogout(String msg) {
        if (context instanceof com.dalberix.dxw.base.BaseActivity) {
            ((BaseActivity) context).showForceLogout(msg);
        }
    }

    public void setOptionalAddedSuccListener(OnOptionalAddedSuccListener listener) {
        successListener = listener;
    }
}
