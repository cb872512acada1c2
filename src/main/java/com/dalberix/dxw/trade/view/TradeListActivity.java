/*
 * Shows a screen with a banner carousel, a help icon and a list of trade entries, all filled from
 * one presenter request. buildContentView wires the title bar and list layout, creates
 * TradePresenter and sends the request. The presenter answers through sendResultToView, which
 * keeps the payload in tradeBean, shows or hides the help icon, hands the banner list to
 * showBanner and installs a new TradeAdapter. The help icon reads the stored payload, so it does
 * nothing before the first successful result. A denied runtime permission leads to a dialog whose
 * button calls switchSettingActivity.
 */
package com.dalberix.dxw.trade.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.common.bean.LunboImageInfo;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.trade.adapter.TradeAdapter;
import com.dalberix.dxw.trade.bean.TradeBean;
import com.dalberix.dxw.trade.contract.TradeContract;
import com.dalberix.dxw.trade.presenter.TradePresenter;
import com.dalberix.dxw.utils.PermissionUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeListActivity extends BaseActivity implements TradeContract.IView {
    public static final String TAG = "TradeListActivity";
    @BindView(R.id.title_bar_trade)
    TitleBarLayout titleBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_content)
    ConvenientBanner cbContent;
    /**
     * Payload of the last successful result. It stays null until the presenter answers with data,
     * and onViewClicked reads it.
     */
    private TradeBean tradeBean;

    /**
     * Created in buildContentView, so it is null until the content view is built.
     */
    private TradeContract.IPresenter presenter;
    private static final Integer[] typeCodes = {0, 2, 3};

    /**
     * Callback that a list row stores as its view tag; permissionTagClickListener runs it when
     * that view is clicked.
     */
    public interface OnKaiHuPermissionListener {
        void onPermissionsGranted();
    }

    /**
     * Runs the OnKaiHuPermissionListener stored in the clicked view's tag. Views without a tag are
     * ignored. A tag of another type throws ClassCastException, which is caught and printed, so
     * that click does nothing.
     */
    private View.OnClickListener permissionTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (v.getTag() == null) {
                    return;
                }

                OnKaiHuPermissionListener listener = (OnKaiHuPermissionListener)v.getTag();
                if (listener != null) {
                    listener.onPermissionsGranted();
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    };

    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Bound to the help icon by the generated binding. It returns early until a result with a
     * non-empty help URL arrives, and in that case the icon is also hidden.
     */
    @OnClick(R.id.iv_right)
    public void onViewClicked() {
        if (tradeBean == null || TextUtils.isEmpty(tradeBean.getUrl_help())) {
            return;
        }

        Intent intent = new Intent(mContext, QcgWebViewActivity.class);
        intent.putExtra("intent_url", tradeBean.getUrl_help());
        startActivity(intent);
    }

    @Override
    protected void initViewData() {}

    @Override
    protected void buildContentView() {
        // The left button closes the screen; right-button clicks are ignored.
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int index, View v) {
                finish();
            }

            @Override
            public void onRightClicked(int index, View v) {

            }
        });
        // The default LinearLayoutManager lays rows out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        presenter = new TradePresenter(this);
        // The request is sent with an empty parameter map.
        Map<String, String> params = new HashMap<>(1);
        presenter.getTradeData(params);
    }

    /**
     * Shows the carousel only for a non-empty list. A null or empty list hides the banner view
     * completely.
     */
    private void showBanner(final List<LunboImageInfo> banners) {
        if (banners != null && banners.size() != 0) {
            cbContent.setVisibility(View.VISIBLE);
            cbContent.setFocusable(false);
            cbContent.setFocusableInTouchMode(false);
            cbContent.getViewPager().setFocusable(false);
            cbContent.getViewPager().setFocusableInTouchMode(false);
            // banner height is 220/750 of the screen width
            float ratio = 0.29333332F;
            // Height is the screen width times the ratio, truncated by the int cast. For example,
            // a 1080 px wide screen gives 1080 × 0.29333332 ≈ 316.8, so the banner is 316 px tall.
            cbContent.getLayoutParams().height = (int) (ScreenUtils.getScreenW(getContext()) * ratio);
            if (banners.size() == 0) {
                cbContent.setVisibility(View.GONE);
            } else {
                cbContent.setVisibility(View.VISIBLE);
                //设置页码
                cbContent.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, banners)
                        .setPageIndicator(new int[]{R.drawable.ic_gray_line, R.drawable.ic_white_line})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                // The guard stops a repeated result from restarting auto-turning while it is
                // already running; the page advances every 5000 ms.
                if (!cbContent.isTurning()) {
                    cbContent.startTurning(5000);
                }
                // position indexes the same list that was passed to setPages, captured through the
                // final parameter.
                cbContent.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        ActivitySwitchCenter.switchByParam(banners.get(position).param);
                    }
                });
            }
            return;
        } else {
            cbContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_trade;
    }

    @Override
    public String getPVUrl() {
        return "/xuanze_quanshang";
    }

    /**
     * A null response, a failed response (after its message is shown) or a response without data
     * returns early and leaves the previous screen state unchanged.
     */
    @Override
    public void sendResultToView(Map<String, String> params, ResBean<TradeBean> bean) {
        if (bean == null) {
            return;
        }

        if (!bean.isSuccess()) {
            this.showErrorMessage(bean.getMsg());
            return;
        }

        if (null == bean.getData()) {
            return;
        }

        tradeBean = bean.getData();
        // The help icon is visible only when a help URL exists, which matches the guard in
        // onViewClicked.
        if (null != tradeBean && !TextUtils.isEmpty(tradeBean.getUrl_help())) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
        // A null banner list is accepted, and showBanner hides the carousel in that case.
        showBanner(tradeBean.banner);
        List<TradeBean.ListBean> datas = tradeBean.getList();
        // A missing list becomes an empty one, so the adapter always receives a non-null list.
        if (datas == null) {
            datas = new ArrayList<>();
        }

        LogUtils.e("mRecyclerView.getMeasuredHeight() --> " + mRecyclerView.getMeasuredHeight());

        // Each successful result builds a fresh adapter that replaces the previous one.
        // permissionTagClickListener is passed in so rows can trigger their tag callbacks.
        TradeAdapter adapter = new TradeAdapter(mContext, datas, permissionTagClickListener, emptyClickListener);
        adapter.setBottomTips(tradeBean.getTips());
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Starts this screen from any Context.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, TradeListActivity.class));
    }

    /**
     * requestCode is later used as an index into R.array.permissions, so codes outside
     * PermissionUtils.requestPermissions are ignored. An empty or denied grant result opens the
     * settings dialog, and any exception is printed rather than thrown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (requestCode < 0 || requestCode >= PermissionUtils.requestPermissions.length) {
                return;
            }

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
            else {
                showPermissionDialog3(requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * permissionFlag selects the dialog description from the R.array.permissions string array. The
     * OK button calls switchSettingActivity with this screen's context.
     */
    private void showPermissionDialog3(int permissionFlag) {
        String[] permissions = getResources().getStringArray(R.array.permissions);
        TextViewDialog.Builder builder = new TextViewDialog.Builder(this).setTitleStr("温馨提示")
                .setDescStr1(permissions[permissionFlag]).setOkStr("去设置").
                        setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switchSettingActivity(getContext());
                            }
                        });

        TextViewDialog dialog = builder.build();
        dialog.showDialog(TradeListActivity.this);
    }

    /**
     * Page view for the carousel. createView makes a FIT_XY ImageView, so the image is stretched
     * to fill the page. UpdateUI loads data.img at the screen width and the same 0.29333332 height
     * ratio as the banner container, so the requested size matches the space it fills.
     */
    public class NetworkImageHolderView implements Holder<LunboImageInfo> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, LunboImageInfo data) {
            int width = ScreenUtils.getScreenW(getContext());
            float ratio = 0.29333332F;
            int height = (int) (width * ratio);
            ImageUtils.loadImageByURL(imageView, data.img, width, height);
        }
    }
}
