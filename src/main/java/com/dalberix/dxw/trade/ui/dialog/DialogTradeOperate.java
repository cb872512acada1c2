/*
 * Bottom-anchored dialog with two tabs: a real tab offering buy, sell and withdraw, and a simulate
 * tab whose content PopWrap fills for the code pair. Each action reports a click event on the
 * stored activity, opens the matching trade page through TradeSwitchHelper and then dismisses.
 * setData may also run after the view exists, because it pushes the new values into the built
 * PopWrap and welfare image.
 */
package com.dalberix.dxw.trade.ui.dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.simulatetrading.wrap.PopWrap;
import com.dalberix.dxw.trade.util.TradeSwitchHelper;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.Param;

public class DialogTradeOperate extends BaseDialogFragment {

    private Param param;
    private String code;
    private String subCode;
    /**
     * Used by clickListener for event reporting and as the activity for trade pages, so setData
     * must supply it before any action is tapped.
     */
    private BaseActivity activity;

    private PopWrap popWrap;
    /**
     * Found by id rather than bound, and kept so that setData can update its visibility after
     * initView.
     */
    private ImageView ivWelfare;

    @BindView(R.id.tv_title_real)
    TextView tvTitleReal;
    @BindView(R.id.tv_title_simulate)
    TextView tvTitleSimulate;
    @BindView(R.id.vg_real)
    ViewGroup vgReal;
    @BindView(R.id.vg_simulate)
    ViewGroup vgSimulate;

    /**
     * True while the real tab is shown; a click on the already selected tab returns early.
     */
    private boolean realSelected;

    public void setData(BaseActivity activity, Param param, String code, String subCode) {
        this.activity = activity;
        this.param = param;
        this.code = code;
        this.subCode = subCode;

        // These null checks cover calls made before initView, when only the fields are stored and
        // initView applies them later.
        if (popWrap != null) {
            popWrap.setCode(code, subCode);
        }
        if (ivWelfare != null) {
            ivWelfare.setVisibility(param == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * When selected, the tab gets 18 dip fake-bold text with the bottom indicator; otherwise it
     * gets 16 dip text with no drawable (resource 0).
     */
    private void styleTab(TextView tabView, boolean isSelect) {
        tabView.setSelected(isSelect);

        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelect ? 18 : 16);
        tabView.setTextColor(ResUtils.getColorResource(isSelect ? R.color.font_main_1 : R.color.font_assist_2));
        tabView.getPaint().setFakeBoldText(isSelect);
        tabView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, isSelect ? R.drawable.rectangle_f23031_coner_3_w_124_h_6 : 0);
    }

    /**
     * Afterwards exactly one panel is visible, matching the tab styled as selected.
     */
    private void selectTab(boolean isRealTab) {
        styleTab(tvTitleReal, isRealTab);
        styleTab(tvTitleSimulate, !isRealTab);


        vgReal.setVisibility(isRealTab ? View.VISIBLE : View.GONE);
        vgSimulate.setVisibility(isRealTab ? View.GONE : View.VISIBLE);

        realSelected = isRealTab;
    }


    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_trade_choose_operate, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams params) {
        super.initLayoutParam(params);
        // Width is left to the base class; only height and bottom gravity are set here.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Back presses and outside taps dismiss the dialog; getDialog may be null, hence the
        // check.
        setCancelable(true);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }

        ivWelfare = view.findViewById(R.id.iv_welfare);
        ivWelfare.setVisibility(param == null ? View.GONE : View.VISIBLE);
        ivWelfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(param);
            }
        });

        // The three actions share clickListener, which tells them apart by view id.
        view.findViewById(R.id.ll_buy).setOnClickListener(clickListener);
        view.findViewById(R.id.ll_sell).setOnClickListener(clickListener);
        view.findViewById(R.id.ll_withdraw).setOnClickListener(clickListener);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Selecting the real tab first also sets realSelected before the tab handlers can run.
        selectTab(true);

        tvTitleReal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (realSelected) {
                    return;
                }
                selectTab(true);
            }
        });
        tvTitleSimulate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!realSelected) {
                    return;
                }
                selectTab(false);
            }
        });

        // PopWrap is created last, and from then on setData forwards new codes to it directly.
        popWrap = new PopWrap(vgSimulate);
        popWrap.setCode(code, subCode);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_buy:
                    activity.reportClickEvent("jiaoyi_mairu");
                    // Buy and sell pass the stored code to TradeSwitchHelper, while withdraw
                    // passes null.
                    TradeSwitchHelper.getInstance().enterTradePageWithCode(activity, TradeSwitchHelper.TradeType.buy, code);
                    break;
                case R.id.ll_sell:
                    activity.reportClickEvent("jiaoyi_maichu");
                    TradeSwitchHelper.getInstance().enterTradePageWithCode(activity, TradeSwitchHelper.TradeType.sell, code);
                    break;
                case R.id.ll_withdraw:
                    activity.reportClickEvent("jiaoyi_chedan");
                    TradeSwitchHelper.getInstance().enterTradePageWithCode(activity, TradeSwitchHelper.TradeType.withdraw, null);
                    break;
            }
            // Runs after every branch, so the dialog closes even for an id that is not listed.
            dismiss();
        }
    };

}
