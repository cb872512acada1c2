/*
 * Bottom-anchored dialog with two tabs. The first is built from a TradeDialogData: title, HTML
 * description, a welfare grid, a main button and optional bottom tips. PopWrap fills the second
 * for the code and subCode. setData must run before the view is built, because initView reads the
 * stored fields only once. Each clickable part hands a Param to
 * ActivitySwitchCenter.switchByParam.
 */
package com.dalberix.dxw.trade.ui.dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.simulatetrading.wrap.PopWrap;
import com.dalberix.dxw.trade.adapter.TradeWelfareAdapter;
import com.dalberix.dxw.trade.bean.TradeDialogData;
import com.dalberix.dxw.trade.bean.WelfareItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ParamText;
import com.dalberix.library.utils.SpanUtils;

public class DialogOpenAccountTips extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_welfare)
    ImageView ivWelfare;
    @BindView(R.id.tv_title_kaihu)
    TextView tvTitleKaihu;
    @BindView(R.id.tv_title_simulate)
    TextView tvTitleSimulate;
    @BindView(R.id.vg_kaihu)
    ViewGroup vgKaihu;

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.gv_welfare)
    GridView gvWelfare;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.vg_simulate)
    ViewGroup vgSimulate;

    /**
     * These inputs come from setData and are read only in initView, so calling setData on an
     * already built dialog changes nothing on screen.
     */
    private TradeDialogData dialogData;
    private Param param;
    private PopWrap popWrap;
    private String code;
    private String subCode;

    /**
     * True while the first tab is shown; the tab click handlers use it to ignore taps on the tab
     * that is already selected.
     */
    private boolean kaihuSelected;

    public void setData(TradeDialogData dialogData, Param param, String code, String subCode) {
        this.dialogData = dialogData;
        this.param = param;
        this.code = code;
        this.subCode = subCode;
    }

    /**
     * When selected, the tab gets 18 dip fake-bold text in the main color with a bottom indicator
     * drawable. Otherwise it gets 16 dip text in the assist color with no drawable (resource 0).
     */
    private void styleTab(TextView tabView, boolean isSelect) {
        tabView.setSelected(isSelect);

        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelect ? 18 : 16);
        tabView.setTextColor(ResUtils.getColorResource(isSelect ? R.color.font_main_1 : R.color.font_assist_2));
        tabView.getPaint().setFakeBoldText(isSelect);
        tabView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, isSelect ? R.drawable.rectangle_f23031_coner_3_w_124_h_6 : 0);
    }

    /**
     * Styles the two tabs oppositely and shows exactly one panel. For example, selectTab(false)
     * marks tvTitleSimulate selected, hides vgKaihu and shows vgSimulate.
     */
    private void selectTab(boolean isKaihuTab) {
        styleTab(tvTitleKaihu, isKaihuTab);
        styleTab(tvTitleSimulate, !isKaihuTab);

        vgKaihu.setVisibility(isKaihuTab ? View.VISIBLE : View.GONE);
        vgSimulate.setVisibility(isKaihuTab ? View.GONE : View.VISIBLE);

        kaihuSelected = isKaihuTab;
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_open_account_prompt, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams params) {
        super.initLayoutParam(params);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // getDialog can be null at this point, so cancel-on-outside-touch is set only when a
        // dialog exists.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because every annotated view field stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);

        // Without data the views stay bound but get no text or listeners, and the tab selection
        // and PopWrap setup below are skipped as well.
        if (dialogData == null) {
            return;
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses even after state has been saved, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        tvTitleKaihu.setText(dialogData.title);

        // The welfare image appears only when a Param was supplied, and its click passes that same
        // param on.
        ivWelfare.setVisibility(param == null ? View.GONE : View.VISIBLE);
        ivWelfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(param);
            }
        });

        tvDesc.setText(SpanUtils.htmlToText(dialogData.text));

        BaseHolderAdapter<WelfareItem, TradeWelfareAdapter.Holder> adapter = new TradeWelfareAdapter(getContext(), dialogData.gift_list);
        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<WelfareItem>() {
            @Override
            public void onItemClick(View view, int position, WelfareItem itemData) {
                ParamText detailParam = itemData.detail_param;
                // Grid items without a detail_param do nothing when clicked.
                if(detailParam == null) {
                    return;
                }
                ActivitySwitchCenter.switchByParam(detailParam.param);
            }
        });
        gvWelfare.setAdapter(adapter);

        tvOk.setText(dialogData.button_param.text);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(dialogData.button_param.param);
            }
        });

        // Bottom tips are optional: null hides the view, and otherwise both its text and its click
        // target come from bottom_tips.
        if(dialogData.bottom_tips == null) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(dialogData.bottom_tips.text);
            tvTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(dialogData.bottom_tips.param);
                }
            });
        }

        // Selecting the first tab here also sets kaihuSelected before either tab handler can read
        // it.
        selectTab(true);

        tvTitleKaihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kaihuSelected) {
                    return;
                }
                selectTab(true);
            }
        });
        tvTitleSimulate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!kaihuSelected) {
                    return;
                }
                selectTab(false);
            }
        });

        // PopWrap takes the simulate panel as its container and receives the stored code pair.
        popWrap = new PopWrap(vgSimulate);
        popWrap.setCode(code, subCode);
    }
}
