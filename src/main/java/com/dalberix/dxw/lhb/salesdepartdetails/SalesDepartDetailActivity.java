/*
 * Shows one sales department's detail screen: two tabs (operation history and department info) in
 * a ViewPager, plus a subscribe toggle whose look follows subFlag. The department id is read from
 * the "MAP_PARAMS" extra at build time and feeds the network requests, event posts and statistics
 * parameter. When subscribed, clicking the toggle asks for confirmation and then unsubscribes.
 * When unsubscribed, it loads the user's combinations and either subscribes directly or opens a
 * dialog to subscribe the department alone or add it to one combination. One shared callback
 * handles both subscribe and unsubscribe replies, tells them apart by errno 4002 or 4003, and
 * posts bus events so other screens can refresh.
 */
package com.dalberix.dxw.lhb.salesdepartdetails;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.bean.ResSubscribeData;
import com.dalberix.dxw.base.bean.SalesDepartSubscribeResult;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.salesdepart.SubscribeEvent;
import com.dalberix.dxw.base.event.subscribe.SubscribeSalesAdd;
import com.dalberix.dxw.base.event.subscribe.SubscribeSalesDelete;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.common.tips.PayTipsWrap;
import com.dalberix.dxw.lhb.salesdepartdetails.adapter.UserCombAdapter;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.UserCombList;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesDepartDetailActivity extends BaseActivity {
    /**
     * Key looked up in the "MAP_PARAMS" map by findSalesId; setPara writes the same key as a
     * literal string.
     */
    public static final String SALES_DETAIL_ID = "xiwei_id";
    @BindView(R.id.img_back_sales)
    RelativeLayout imgBack;
    @BindView(R.id.title_center_sales)
    TextView title;
    @BindView(R.id.layout_dingyue_sales)
    RelativeLayout layoutDingyue;
    @BindView(R.id.tl_table)
    TabLayout tlTable;
    @BindView(R.id.img_dingyue_sales)
    ImageView imgDingyue;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * 订阅状态
     */
    public int subFlag = -1;//1：已订阅 0：未订阅 -1：隐藏订阅按钮
    /**
     * Stays empty when no id is found; requestSubscribe, addSalesToComb and setPara all skip their
     * work while it is empty.
     */
    private String salesId = "";
    /**
     * 用户组合列表
     */
    private List<UserCombList> combList;
    /**
     * Built once by initSubscribeCallback and reused for both subscribe (4002) and unsubscribe
     * (4003) requests; its handlers branch on errno.
     */
    private ResCallback subscribeCallback;
    /**
     * Ids of combinations clicked in the dialog, reset each time the dialog opens; each id is kept
     * once, with the most recent last.
     */
    private List<String> selectedCombIds = new ArrayList<>();    // 组合选中的IDs
    /**
     * The one combination that OK sends to addSalesToComb; empty while the department is to be
     * subscribed alone.
     */
    private String selectedCombId = "";
    /**
     * Set just before each subscribe request, because requestSubscribe reads it to choose the
     * action sent.
     */
    private int subscribeAction;    //4002添加 以及 4003删除
    /**
     * The combination dialog last built; kept so its OK and Cancel buttons and onDestroy can
     * dismiss it.
     */
    private AlertDialog dialog;
    /**
     * True when the dialog's "subscribe department alone" row is chosen; decides which branch OK
     * takes.
     */
    private boolean noCombSelected;
    @Override
    protected void buildContentView() {
        // Extras may be absent; then salesId stays empty and the pager adapter receives a null
        // bundle.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ParcelableMap params =(ParcelableMap)bundle.get("MAP_PARAMS");
            if (params != null) {
                // The cast assumes getMap() holds a HashMap of strings.
                String tempId = findSalesId((HashMap<String, String>)params.getMap());
                if (!TextUtils.isEmpty(tempId)) {
                    salesId = tempId;
                }
            }
        }
        // Both steps leave the layout gone; the toggle only reappears when updateDingYueStatus
        // receives 0 or 1.
        hideSubscribeLayout();
        // The callback must exist before the toggle can fire a subscribe request.
        initSubscribeCallback();
        // Tabs take their labels from the pager adapter's getPageTitle.
        tlTable.setupWithViewPager(vpContent);

        // The array needs at least as many entries as the adapter's page count of 2, or
        // getPageTitle indexes past its end.
        String[] titles = getResources().getStringArray(R.array.sales_depart_title);
        // The whole extras bundle, not just the id, is handed to each tab fragment.
        vpContent.setAdapter(new SalesDepartDetailPagerAdapter(getSupportFragmentManager(), bundle, titles));
        //页面切换监听
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only reports the selected tab for click statistics; positions follow the order
                // of getItem in the pager adapter.
                switch (position) {
                    case 0://操作历史
                        reportClickEvent("tab_操作历史");
                        break;
                    case 1://营业部信息
                        reportClickEvent("tab_营业部信息");
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_sales_depart_detail;
    }

    @Override
    protected void initViewData() {

    }

    /**
     * 通过遍历Map查找hashMap的值
     * @param map
     * @return
     */
    private String findSalesId(HashMap<String, String> map){
        // Returns the value of the entry whose key equals SALES_DETAIL_ID; map keys are unique, so
        // at most one matches. For example {"xiwei_id"="123"} gives "123".
        for(Map.Entry<String, String> entry : map.entrySet())
        {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (SALES_DETAIL_ID.equals(mapKey)) {
                return mapValue;
            } else {
                continue;
            }
        }
        // No matching key: the caller treats null like empty and leaves salesId as "".
        return null;
    }

    /**
     * 隐藏订阅布局图标
     */
    private void hideSubscribeLayout(){
        layoutDingyue.setVisibility(View.GONE);
        updateDingYueStatus(-1);
    }

    @Override
    public String getPVUrl() {
        return "/lhb/sector";
    }

    private void initSubscribeCallback(){
        // Success handler: errno 4002 is a subscribe reply, split further by succ_code; 4003 is an
        // unsubscribe reply.
        subscribeCallback = new ResCallback(mContext, new ResCallback.ResponseSuccess<SalesDepartSubscribeResult>() {
            @Override
            public void onRender(int errno, ResBean<SalesDepartSubscribeResult> resBean) {
                switch (errno) {
                    case 4002:
                        ResSubscribeData resSubscribeData = resBean.getData();
                        // succ_code 10000 marks success, 10001 opens a pay prompt with the
                        // server's tips, and 10002 shows the server's failure reason; any other
                        // code does nothing.
                        switch (resSubscribeData.succ_code) {
                            case 10000: {
                                // 订阅成功：按钮激活
                                subFlag = 1;
                                updateDingYueStatus(subFlag);
                                if (!TextUtils.isEmpty(salesId)) {
                                    // 通知订阅列表
                                    BusProvider.getInstance().post(new SubscribeSalesAdd(salesId));
                                }
                                // Posted even when salesId is empty, unlike the add event above.
                                postSubscribeEvent();
                                showBlankToast(getResources().getString(R.string.txt_subscribe_success));
                            }
                            break;
                            case 10001:
                                // The prompt is hosted by the last activity on the stack rather
                                // than by mContext.
                                new PayTipsWrap(ActivityStackManager.getInstance().getLast1(),
                                        resSubscribeData.subscribe_tips, resSubscribeData.zx_pay).start();
                                break;
                            case 10002:
                                // 订阅失败：展示失败原因
                                showErrorMsg(resSubscribeData.zx_fail_reason);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4003:
                        // 取消订阅成功：按钮恢复未订阅状态
                        subFlag = 0;
                        updateDingYueStatus(subFlag);
                        if (!TextUtils.isEmpty(salesId)) {
                            // 通知订阅列表
                            BusProvider.getInstance().post(new SubscribeSalesDelete(salesId));
                        }
                        showBlankToast(getResources().getString(R.string.txt_unsubscribe_success));
                        postSubscribeEvent();
                        break;
                    default:
                        break;

                }
            }
        });
        // Failure toasts depend only on errno; the server's message is ignored here.
        subscribeCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int errno, String msg, Object data, String paramsB, String paramsC, Throwable throwable) {
                switch (errno) {
                    case 4002:
                        showBlankToast(mContext.getResources().getString(R.string.add_subscribe_stock_failed));
                        break;
                    case 4003:
                        showBlankToast(mContext.getResources().getString(R.string.delete_subscribe_stock_failed));
                        break;
                    default:
                        break;
                }
            }
        });
        // No progress indicator is shown during subscribe or unsubscribe requests.
        subscribeCallback.setShowProgress(false);
    }

    private void postSubscribeEvent(){
        BusProvider.getInstance().post(new SubscribeEvent(salesId));
    }

    private void subscribe() {
        // Sends no description; used by unsubscribe and by a direct subscribe when the user has no
        // combinations.
        requestSubscribe(null);
    }

    private void requestSubscribe(String desc) {
        // With an empty salesId no request is made, so no callback fires and the toggle keeps its
        // state.
        if (!TextUtils.isEmpty(salesId)) {
            MainServerBusiness.reqSubscribe(subscribeAction, salesId, desc, mContext, subscribeCallback);
        }
    }

    /**
     * Run when OK is pressed in the unsubscribe confirmation.
     */
    private View.OnClickListener unsubscribeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Must precede subscribe(), because requestSubscribe reads subscribeAction.
            subscribeAction = 4003;
            subscribe();
            reportClickEvent("lhb_yyb_qxdy");
        }
    };

    /**
     * 追加营业部至组合
     * @param combId
     */
    private void addSalesToComb(String combId) {
        // Success only toasts and posts SubscribeEvent; subFlag and the toggle icon are left
        // unchanged.
        ResCallback resCallback = new ResCallback(mContext, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int errno, ResBean resBean) {
                showBlankToast("添加营业部至组合成功！");
                postSubscribeEvent();
            }
        });
        resCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int errno, String msg, Object data, String paramsB, String paramsC, Throwable throwable) {
                // Shows the server's own message.
                showBlankToast(msg);
            }
        });
        resCallback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int errno) {
            }
        });
        // The callback is built before the login check but used only when logged in.
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
        } else {
            // If either id is empty, a retry toast is shown and no request is made.
            if (!TextUtils.isEmpty(salesId) && !TextUtils.isEmpty(combId)) {
                MainServerBusiness.reqAddYybToComb(mContext, salesId, combId, resCallback);
            } else {
                showBlankToast("请求参数为空，请重试！");
            }
        }
    }

    /**
     * 获取用户组合列表 并加载到订阅弹出框
     */
    private void loadUserCombList() {
        ResCallback resCallback = new ResCallback(mContext, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int errno, ResBean resBean) {
                // Unchecked cast of the response data.
                combList = (List<UserCombList>) resBean.getData();
                // A null or empty list skips the dialog and subscribes the department directly
                // with no description.
                if (combList != null && combList.size() > 0) {
                    showSubscDialog(combList);
                } else {
                    // 直接订阅
                    subscribeAction = 4002;
                    subscribe();
                    reportClickEvent("lhb_yyb_dy");
                }
            }
        });
        // Failure and cancel are silent: no toast and no state change.
        resCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int errno, String msg, Object data, String paramsB, String paramsC, Throwable throwable) {
            }
        });
        resCallback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int errno) {
            }
        });

        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
        } else {
            MainServerBusiness.reqUserCombList(mContext, resCallback);
        }
    }

    /**
     * 显示取消订阅确认
     */
    private void showUnsubscribeConfirm(){
        // OK runs unsubscribeListener, which sends the 4003 request.
        new TextViewDialog.Builder(mContext)
                .setTitleStr("温馨提示")
                .setDescStr1(mContext.getResources().getString(R.string.desc_delete_subscribe_sales))
                .setOkListener(unsubscribeListener)
                .build()
                .showDialog(mContext);
    }

    @Override
    protected void setPara() {
        // The statistics parameter is added only when an id was found.
        if (!TextUtils.isEmpty(salesId)) {
            HashMap<String, String> para = new HashMap<String, String>();
            para.put("xiwei_id", salesId);
            setStatisPara(para);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so it is not left attached to a destroyed
        // activity's window.
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.img_back_sales, R.id.layout_dingyue_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_sales:
                finish();
                break;
            case R.id.layout_dingyue_sales:
                // Any other subFlag, such as -1, ignores the click.
                if (1 == subFlag) {
                    // 取消订阅提示
                    showUnsubscribeConfirm();
                } else if (0 == subFlag) {
                    // 点击订阅
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                    } else {
                        // Login is checked here and again inside loadUserCombList.
                        loadUserCombList();
                    }
                }
                break;
        }
    }

    /**
     * Only changes the views; callers set subFlag separately. Any value other than 0 or 1 hides
     * the toggle.
     */
    public void updateDingYueStatus(int state){
        switch (state) {
            case -1:
                layoutDingyue.setVisibility(View.GONE);
                break;
            case 0:
                layoutDingyue.setVisibility(View.VISIBLE);
                imgDingyue.setBackgroundResource(R.drawable.ic_dingyue_normal);
                break;
            case 1:
                layoutDingyue.setVisibility(View.VISIBLE);
                imgDingyue.setBackgroundResource(R.drawable.ic_dingyue_pressed);
                break;
            default:
                layoutDingyue.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示订阅弹出框
     * @param combList
     */
    public void showSubscDialog(final List<UserCombList> combList) {
        // Inflated with no parent; the view becomes the dialog window's content after show().
        View vwListSubscPopup = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_subscribe, null);
        TextView btnOk = (TextView) vwListSubscPopup.findViewById(R.id.btn_dialog_ok_subsc);
        TextView btnCancel = (TextView) vwListSubscPopup.findViewById(R.id.btn_dialog_cancel_subsc);
        LinearLayout layoutSubscSales = (LinearLayout) vwListSubscPopup.findViewById(R.id.layout_subsc_sales_depart);
        final TextView txtSubscSales = (TextView) vwListSubscPopup.findViewById(R.id.txt_subsc_sales_depart);
        final ImageView imgSubscSales = (ImageView) vwListSubscPopup.findViewById(R.id.img_subsc_sales_depart);
        LinearLayout layoutSubscList = (LinearLayout) vwListSubscPopup.findViewById(R.id.layout_subsc_list);
        ListView listSubsc = (ListView) vwListSubscPopup.findViewById(R.id.xlv_dialog_subsc);
        final EditText etInput1 = (EditText) vwListSubscPopup.findViewById(R.id.et_input1);
        final TextView tvInput1 = (TextView) vwListSubscPopup.findViewById(R.id.tv_input1);
        final EditText etInput2 = (EditText) vwListSubscPopup.findViewById(R.id.et_input2);
        final TextView tvInput2 = (TextView) vwListSubscPopup.findViewById(R.id.tv_input2);

        etInput1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw, untrimmed length, e.g. "ab " shows 3; empty text
                // shows "0".
                tvInput1.setText(!TextUtils.isEmpty(s.toString()) ? String.valueOf(s.toString().length()) : "0");
            }

        });
        etInput2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvInput2.setText(!TextUtils.isEmpty(s.toString()) ? String.valueOf(s.toString().length()) : "0");
            }

        });

        // Selection state is reset each time the dialog opens, with "department alone" chosen by
        // default.
        noCombSelected = false;
        selectedCombIds = new ArrayList<String>();
        selectedCombId = "";
        // 默认选中单独订阅营业部
        noCombSelected = true;
        setImgSelected(imgSubscSales, true);

        // The adapter shares combList, so flipping model.selected and notifying it redraws the
        // radio marks.
        final UserCombAdapter subscriPopAdapter = new UserCombAdapter(mContext, combList);

        layoutSubscSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows with act "1" can be selected, so only they are cleared.
                for (UserCombList model : combList) {
                    if (model.act.equals("1"))
                        model.selected = false;
                }
                subscriPopAdapter.notifyDataSetChanged();
                noCombSelected = true;
                selectedCombIds.clear();
                selectedCombId = "";
                setImgSelected(imgSubscSales, true);
            }
        });
        listSubsc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks on rows whose act is not "1" are ignored.
                if (combList.get(position).act.equals("1")) {
                    setImgSelected(imgSubscSales, false);
                    noCombSelected = false;

                    // Removing and then re-adding keeps each id once and moves it to the end:
                    // [A,B] with A clicked gives [B,A].
                    int removeIndex = -1;
                    for (int index = 0; index < selectedCombIds.size(); index++) {
                        if (TextUtils.equals(selectedCombIds.get(index), combList.get(position).comb_id)) {
                            removeIndex = index;
                        }
                    }
                    if (-1 != removeIndex) {
                        selectedCombIds.remove(removeIndex);
                    }
                    selectedCombIds.add(combList.get(position).comb_id);

                    // Clears every selectable row so that exactly one combination shows as
                    // selected.
                    for (UserCombList model : combList) {
                        if (model.act.equals("1"))
                            model.selected = false;
                    }
                    // The last clicked combination is the one OK sends.
                    selectedCombId = combList.get(position).comb_id;
                    combList.get(position).selected = true;
                    subscriPopAdapter.refreshListView(combList);
                }
            }
        });
        listSubsc.setAdapter(subscriPopAdapter);

        // Created without a view; its content is set on the window after show().
        dialog = new AlertDialog.Builder(mContext).create();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alone: subscribe with a description joined from both trimmed inputs, e.g. "x"
                // and "y" give "x,y", only the second gives "y", and both empty give "". Otherwise
                // the department is added to the selected combination and no subscribe request is
                // sent.
                if (noCombSelected) {
                    subscribeAction = 4002;
                    String jsonDesc = "";
                    if (!TextUtils.isEmpty(etInput1.getText().toString().trim())) {
                        jsonDesc += etInput1.getText().toString().trim();
                    }
                    if (!TextUtils.isEmpty(etInput2.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(jsonDesc)) {
                            jsonDesc += "," + etInput2.getText().toString().trim();
                        } else {
                            jsonDesc += etInput2.getText().toString().trim();
                        }
                    }
                    // Calls requestSubscribe directly to keep the description that subscribe()
                    // would drop.
                    requestSubscribe(jsonDesc);
                    reportClickEvent("lhb_yyb_dy");
                } else {
                    addSalesToComb(selectedCombId);
                }
                // The dialog closes right after the request is sent, before any reply.
                dismissDialog();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // 允许弹框内输入框获取焦点并弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setGravity(Gravity.CENTER);
        // Setting content on the window after show() replaces the AlertDialog's own layout with
        // the inflated view.
        window.setContentView(vwListSubscPopup);
        window.setWindowAnimations(R.style.animation_dialog);
        // Width is a fixed fraction of the screen width; height wraps the content.
        window.setLayout((int) (ScreenUtils.getScreenW(mContext) * 0.85714287F), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 该方法用于改变单选按钮的状态
     * @param checked
     */
    public void setImgSelected(ImageView imgView, boolean checked) {
        // A null view is ignored.
        if (imgView == null) {
            return;
        }
        if (checked) {
            imgView.setBackgroundResource(R.drawable.ic_radio_selected);
        } else {
            imgView.setBackgroundResource(R.drawable.ic_radio_unselected);
        }
    }
}
