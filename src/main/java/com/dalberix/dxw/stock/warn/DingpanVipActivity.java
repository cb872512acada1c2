/*
 * Screen that presents a paid offer for stock warnings: price, unit, tips, a feature list, an
 * optional tutorial link and a buy button. buildContentView passes the intent's parameters to
 * mergePara and then requests the offer with mPara. A successful reply fills the views through
 * showVipData. Buying opens a payment dialog for the offer's subscription id. A successful
 * payment, a recharge or a login event triggers the same request again, so the page is redrawn
 * from fresh data.
 */
package com.dalberix.dxw.stock.warn;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.stock.warn.adapter.WarnVipItemAdapter;
import com.dalberix.dxw.stock.warn.bean.WarnVipData;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

public class DingpanVipActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_teach)
    ImageView ivTeach;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;
    @BindView(R.id.lv_fouctions)
    ListView lvFouctions;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_warn_vip;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The parameters must be merged before getData, because the request sends mPara.
        mergePara(getTransMapFromIntent());
        getData();
    }

    private void showVipData(final WarnVipData vipData) {
        // A missing payload leaves whatever the views showed before.
        if(vipData == null){
            return;
        }

        // The tutorial icon is hidden when usage_intro is null. The listener below is still
        // attached, but a gone view receives no taps.
        ivTeach.setVisibility(vipData.usage_intro == null ? View.GONE : View.VISIBLE);
        ivTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(vipData.usage_intro);
            }
        });

        tvPrice.setText(vipData.price);
        tvUnit.setText(vipData.unit);
        tvTips.setText(vipData.desc);
        // Listeners and texts are set again on every reload, replacing those from the previous
        // response.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPayOption(vipData.subscribe);
            }
        });

        tvInstructions.setText(vipData.list_title);
        // A new adapter is built on each reload rather than updating the old one.
        lvFouctions.setAdapter(new WarnVipItemAdapter(this,vipData.list));
    }

    /**
     * Reads info.id without a null check, so this relies on the response carrying subscribe. Both
     * pay callbacks simply refetch the page data.
     */
    private void openPayOption(SubscribeInfo info) {
        mContext.showPayOptionDialog(info.id, new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips tips) {
                getData();
            }

            @Override
            public void rechargeSuccess() {
                getData();
            }
        });
    }

    private void getData() {
        // Only onSuccess is handled here. A null body shows a fixed toast, and a reply not flagged
        // as success shows the server's message instead of drawing anything.
        HttpHelper.getInstance().getStockWarnVipData(mPara, new BaseSubscriber<ResBean<WarnVipData>>(this, false) {
            @Override
            public void onSuccess(ResBean<WarnVipData> resBean) {
                if(resBean == null){
                    showBlankToast("请求失败");
                }else if(!resBean.isSuccess()){
                    String errorMsg = resBean.getMsg();
                    showBlankToast(errorMsg);
                }else {
                    WarnVipData vipData = resBean.getData();
                    showVipData(vipData);
                }
            }
        });
    }

    @Override
    public String getPVUrl() {
        return "/dpbvip";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Refetches the offer whenever a login success event is delivered to this subscriber.
     */
    @Subscribe
    public void onUserLogin(LoginSuccEvent loginSuccEvent){
        getData();
    }

}
