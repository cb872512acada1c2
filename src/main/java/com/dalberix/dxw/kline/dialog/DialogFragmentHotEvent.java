/*
 * Shows a centred, full-width dialog for one stock's hot event. It has a text header, a detail
 * link, an info grid and content text above an embedded day K-line chart. onCreateView binds the
 * views, reads request parameters from the 'MAP_PARAMS' argument, and starts the backtrace
 * request; the success callback of that request fills the header views. onResume embeds
 * InnerHotFragment into vg_kline_container on its first call, passing it the same arguments, and
 * refreshes that chart on later calls. Clicks on the detail text and the content text open screens
 * chosen by parameters from the response.
 */
package com.dalberix.dxw.kline.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.kline.adapter.HotInfoAdapter;
import com.dalberix.dxw.kline.bean.KLineHotBacktraceData;
import com.dalberix.dxw.kline.net.KLineNetHelper;
import com.dalberix.dxw.kline.ui.FragmentKLineDay;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class DialogFragmentHotEvent extends DialogFragment {

    // 热点事件
    @BindView(R.id.tv_stock_name)
    TextView tvStockName;
    @BindView(R.id.tv_view_detail)
    TextView tvViewDetail;
    @BindView(R.id.gv_list)
    GridView gvList;
    @BindView(R.id.vg_content)
    ViewGroup vgContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Created on the first onResume and kept for the life of the dialog, so later resumes refresh
     * it instead of adding a second chart.
     */
    protected InnerHotFragment mFragmentHot;
    /**
     * Parameters for the backtrace request; onCreateView replaces this with the argument map, or
     * with an empty map when the arguments carry none.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * The dialog can be cancelled by a back press; STYLE_NO_TITLE with theme 0 drops the title bar
     * and lets the style choose the theme.
     */
    public DialogFragmentHotEvent() {
        super();
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }
    /********************************* 以上是热点事件 ********************************************/
    /**
     * 热点事件回溯数据
     */
    private void loadHotBacktraceData() {
        // Only a response flagged successful is bound; a failed one leaves the views as inflated,
        // and no error is shown here.
        KLineNetHelper.getHotBacktraceData(params, new BaseSubscriber<ResBean<KLineHotBacktraceData>>(null, false) {
            @Override
            public void onSuccess(ResBean<KLineHotBacktraceData> res) {
                if (res.isSuccess()) {
                    bindBacktraceData(res.getData());
                }
            }
        });
    }

    private void bindBacktraceData(final KLineHotBacktraceData data) {
        // A null code becomes empty, so the header reads like 'Name()' rather than 'Name(null)';
        // name gets no such check.
        if (data.code == null) {
            data.code = "";
        }
        tvStockName.setText(data.name+"("+data.code+")");
        tvViewDetail.setText(data.view_desc);
        tvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.view_param);
            }
        });
        // infos feeds the grid, and content with content_param is wired the same way as view_desc
        // with view_param.
        gvList.setAdapter(new HotInfoAdapter(getContext(), data.infos));
        tvContent.setText(data.content);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.content_param);
            }
        });
    }

    /**
     * Returns null when the bundle is null or has no 'MAP_PARAMS' entry; a value of another type
     * fails the cast with a ClassCastException.
     */
    public Map<String, String> getTransMapFromArgument(Bundle bundle) {
        if(bundle != null) {
            ParcelableMap parcelableMap = (ParcelableMap) bundle.get("MAP_PARAMS");
            if(parcelableMap != null) {
                return parcelableMap.getMap();
            }
        }
        return null;
    }

    /**
     * Swaps the fragment into container resId through this dialog's child fragment manager and
     * ignores a null fragment. commitAllowingStateLoss lets the commit run after state is saved,
     * but the change may then be lost on a state restore.
     */
    protected void loadFragment(BaseFragment fragment, Bundle argument, @IdRes int resId) {
        if(fragment == null) {
            return;
        }
        fragment.setArguments(argument);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(resId, fragment);
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        // Allowing state loss lets the close click dismiss even after onSaveInstanceState without
        // throwing.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_chart_hot_event, container);
        // Binding must come before the request below, because its callback writes to the bound
        // views.
        ButterKnife.bind(this, v);

        Map<String, String> map = getTransMapFromArgument(getArguments());
        // The empty-map fallback means the request always gets a non-null parameter map.
        params = map != null ? map : new HashMap<String, String>();
        loadHotBacktraceData();

        //点击空白样式不消失
        getDialog().setCanceledOnTouchOutside(false);
        //设置高级背景透明
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // This local params is the window layout and shadows the request-parameter field, which
        // was already assigned above.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.getDecorView().setPadding(0,0,0,0 );//设置没有间隙
        // Full screen width, wrapped height and centred gravity; the zero decor padding removes
        // the default inset so the width really spans the screen.
        params.width = ScreenUtils.getScreenW(getContext());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume embeds the chart with the dialog's own arguments; any later resume
        // refreshes the existing chart with a null map.
        if(mFragmentHot == null) {
            mFragmentHot = new InnerHotFragment();
            loadFragment(mFragmentHot, getArguments(), R.id.vg_kline_container);
        } else {
            mFragmentHot.refreshExistedFragment(null);
        }
    }

    /**
     * A day K-line chart with recording, server config, the flow view and the full-screen icon
     * turned off, and right-side load-more turned on.
     */
    public static class InnerHotFragment extends FragmentKLineDay {

        @Override
        protected void buildContentView(View view, Bundle savedInstanceState) {
            // 拿到参数前中各的初始化
            mIsRecordZhibiao = false;
            mIsUseServerConfig = false;
            mIsUseRecordZhibiao = false;
            mIsEnableRightLoadMore = true;
            mIsShowFlowView = false;
            mIsShowFullScreenIcon = false;
            // The flags are set before this call so they are already in place while the parent
            // builds the view.
            super.buildContentView(view, savedInstanceState);

            // These are put after super returns, so they replace any value the parent stored under
            // the same keys.
            mPara.put("get_pankou", "0");
            mPara.put("is_use_config", "0");
        }

        @Override
        protected int getMainWeight() {
            // The main part is weighted 2, against the weight of 1 that getSubWeight gives the sub
            // part.
            return 2;
        }

        @Override
        protected int getSubWeight() {
            return 1;
        }

    }
}
