package com.dalberix.dxw.stock.fund;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;

/**
 * 北向高级功能：精选个股、个股诊断、特色选股、席位动向四个标签，点击切换下方对应的页面
 */
public class FragmentNorthHigh extends BaseFragment {
    @BindView(R.id.tv_featured_stocks)
    TextView tvFeatureStocks;
    @BindView(R.id.tv_diagnosis_stocks)
    TextView tvDianosisStocks;
    @BindView(R.id.tv_featured_pick)
    TextView tvFeaturedPick;
    @BindView(R.id.tv_seat_trends)
    TextView tvSeatTrends;

    private TextView[] tabs;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_north_high;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        tabs = new TextView[]{tvFeatureStocks, tvDianosisStocks, tvFeaturedPick, tvSeatTrends};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!v.isSelected()) {
                        selectTab(index);
                    }
                }
            });
        }
    }

    @Override
    protected void initViewData() {
        selectTab(0);
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        BaseFragment fragment;
        switch (index) {
            case 1:
                fragment = new FragmentNorthHighDiagnosisStock();
                break;
            case 2:
                fragment = new FragmentNorthHighFeaturePickStock();
                break;
            case 3:
                fragment = new FragmentNorthHighSeatTrends();
                break;
            default:
                fragment = new FragmentNorthHighFeatureStocks();
                break;
        }
        loadFragment(fragment, getArguments(), R.id.vg_north_high_content);
    }
}
