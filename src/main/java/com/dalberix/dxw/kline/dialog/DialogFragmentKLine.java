/*
 * Shows one stock's K-line chart in a dialog as wide as the screen, topped by a line with the name
 * and a colored change percent, a close icon and an optional detail link. The caller sets a
 * ChartParam, and optionally hides the link, before showing the dialog. onCreateView then builds
 * the header and sizes the window. The first onResume adds a FragmentKLineParent to vg_container
 * with the ChartParam's values as arguments, and later resumes refresh that same fragment.
 */
package com.dalberix.dxw.kline.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.kline.bean.ChartParam;
import com.dalberix.dxw.kline.ui.FragmentKLineParent;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Full-width K-line chart dialog. Call setmChartParam before showing it; a dialog recreated
 * without it closes itself.
 */
public class DialogFragmentKLine extends DialogFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_view_detail)
    TextView tvViewDetail;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Child chart fragment, null until the first onResume that has a ChartParam, then kept so
     * later resumes refresh it instead of adding another.
     */
    protected FragmentKLineParent fragmentKLineParent;
    protected ChartParam mChartParam;
    protected boolean mIsHideViewDetail = false;

    /**
     * The back key may dismiss the dialog, though onCreateView blocks dismissal by touching
     * outside; theme 0 lets DialogFragment use the default theme for the no-title style.
     */
    public DialogFragmentKLine() {
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    /**
     * Returns the map stored under MAP_PARAMS, or null when the bundle or that entry is missing;
     * an entry of another type makes the cast throw.
     */
    public Map<String, String> getTransMapFromArgument(Bundle bundle) {
        Map<String, String> transMap = null;
        if(bundle != null) {
            ParcelableMap map = (ParcelableMap) bundle.get("MAP_PARAMS");
            if (map != null) {
                transMap = map.getMap();
            }
        }

        return transMap;
    }

    /**
     * Runs on a new child fragment before it is attached: right-edge load-more is turned on and
     * every other option set here is turned off. Subclasses may override it to configure the chart
     * differently.
     */
    protected void initKLineFragment(FragmentKLineParent fragmentKLineParent) {
        fragmentKLineParent.setmIsEnableRightLoadMore(true);
        fragmentKLineParent.setmIsRecordZhibiao(false);
        fragmentKLineParent.setmIsShowFullScreenIcon(false);
        fragmentKLineParent.setmIsShowFlowView(false);
        fragmentKLineParent.setmIsShowSetting(false);
        fragmentKLineParent.setmIsEnableWeito(false);
        fragmentKLineParent.setmIsRecordTab(false);
    }

    /**
     * Does nothing for a null fragment. Replace removes whatever fragment already sits in
     * layoutId, and commitAllowingStateLoss lets the transaction run even after state was saved,
     * so the change may be lost on restore.
     */
    protected void loadFragment(BaseFragment baseFragment, Bundle bundle, @IdRes int layoutId) {
        if (baseFragment == null) {
            return;
        }

        baseFragment.setArguments(bundle);
        FragmentManager fgMgr = getChildFragmentManager();
        FragmentTransaction fgTrans = fgMgr.beginTransaction();
        fgTrans.replace(layoutId, baseFragment);
        fgTrans.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mChartParam == null) {
            // The dialog was recreated without its chart parameters, so it cannot be shown again.
            dismissAllowingStateLoss();
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_kline, container);
        ButterKnife.bind(this, view);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // setmIsHideViewDetail(true) before creation removes the link from the layout; otherwise
        // it opens the detail screen for mChartParam.code.
        tvViewDetail.setVisibility(mIsHideViewDetail ? View.GONE : View.VISIBLE);
        tvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToStockDetail(mChartParam.code);
            }
        });
        // The neutral font color is kept for zero, stock_red is used for a positive zdf and
        // stock_green for a negative one. The label adds '+' only when positive, because a
        // negative number already prints its minus sign.
        int color = ResUtils.getColorResource(R.color.font_main_1);
        if(mChartParam.zdf != 0) {
            color = ResUtils.getColorResource(mChartParam.zdf > 0 ? R.color.stock_red : R.color.stock_green);
        }
        String percentStr = "幅:" + (mChartParam.zdf > 0 ? "+" : "") + mChartParam.zdf + "%";
        tvName.setText(SpanUtils.keyColor(mChartParam.name, percentStr, color));

        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Zero decor padding, a width equal to the screen width and wrap-content height make the
        // centered dialog span edge to edge over a transparent background.
        window.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.width = ScreenUtils.getScreenW(getContext());
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mChartParam == null) {
            return;
        }

        if(fragmentKLineParent == null) {
            fragmentKLineParent = new FragmentKLineParent();
            initKLineFragment(fragmentKLineParent);
            Map<String, String> map = new HashMap<>();
            // ChartParam writes its values into a string map, which becomes the child fragment's
            // argument Bundle.
            mChartParam.fillParam(map);
            loadFragment(fragmentKLineParent, MapUtils.transMapToBundle(map), R.id.vg_container);
        } else {
            // Passes null to the existing chart's refresh instead of creating a second fragment.
            fragmentKLineParent.refreshExistedFragment(null);
        }
    }

    /**
     * Both onCreateView and onResume read this field and stop when it is null.
     */
    public void setmChartParam(ChartParam mChartParam) {
        this.mChartParam = mChartParam;
    }

    public void setmIsHideViewDetail(boolean mIsHideViewDetail) {
        this.mIsHideViewDetail = mIsHideViewDetail;
    }
}
