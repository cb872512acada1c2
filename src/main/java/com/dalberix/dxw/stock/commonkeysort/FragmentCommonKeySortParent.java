/*
 * Hosts a page whose registered tab, tvParamSet, shows FragmentCommonKeySort, and places that
 * child's title and filter views in its own header containers. setData must run before the child
 * is created, because initFragment copies the tag, page id and table setting into it. initFragment
 * also collects the child's header views keyed by tab, and showDetailFragment swaps them in
 * whenever a tab is shown.
 */
package com.dalberix.dxw.stock.commonkeysort;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabParent;
import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;

import java.util.HashMap;
import java.util.Map;

public class FragmentCommonKeySortParent extends FragmentTabParent {
    @BindView(R.id.tv_param_set)
    TextView tvParamSet;
    @BindView(R.id.vg_header)
    ViewGroup vgHeader;
    @BindView(R.id.vg_content_header)
    ViewGroup vgContentHeader;

    private String tag = "";
    private String pageId = "";
    private TableSettingBean tableSetting;

    /**
     * Header and content-header views keyed by tab view; filled in initFragment and read in
     * showDetailFragment. A tab with no entry gets empty containers.
     */
    private Map<View, View> headerViews = new HashMap<>();
    private Map<View, View> contentHeaderViews = new HashMap<>();

    public void setData(String tag, String pageId, TableSettingBean tableSetting) {
        this.tag = tag;
        this.pageId = pageId;
        this.tableSetting = tableSetting;
    }

    @Override
    protected String getDetaultTabPv() {
        return "/cssz";
    }

    @Override
    protected int getContainerId() {
        return R.id.vg_container;
    }

    @Override
    protected void initTabToFragmentMap(Map<View, Class<? extends BaseFragment>> tab2FragmentMap) {
        tab2FragmentMap.put(tvParamSet, FragmentCommonKeySort.class);
    }

    @Override
    protected void initPvToTabMap(Map<String, View> pv2ViewMap) {
        // Same path as getDetaultTabPv and the child's getPVUrl, so that path maps to this tab.
        pv2ViewMap.put("/cssz", tvParamSet);
    }

    @Override
    protected void initFragment(View view, BaseFragment instance) {
        super.initFragment(view, instance);

        if(instance instanceof FragmentCommonKeySort) {
            ((FragmentCommonKeySort) instance).setData(tag, pageId, tableSetting);
        }

        // Only a KeySortChild supplies header views; any other fragment leaves its tab without an
        // entry in either map.
        if(instance instanceof KeySortChild) {
            headerViews.put(view, ((KeySortChild)instance).getHeader(vgHeader));
            contentHeaderViews.put(view, ((KeySortChild)instance).getContentHeader(vgContentHeader));
        }
    }

    @Override
    protected void onViewSelectedChanged(View vSelected, boolean isSelected) {
        super.onViewSelectedChanged(vSelected, isSelected);

        // The cast requires every tab view to be a TextView.
        TextView tvTitle = (TextView) vSelected;
        tvTitle.getPaint().setFakeBoldText(isSelected);
        // Selected: bold at 16dip with a bottom drawable; unselected: normal weight at 14dip with
        // no drawable.
        if (isSelected) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.rectangle_60abff_2_2673e9_coner_8_w_50_h_5);
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    protected void showDetailFragment(View tab, Map<String, String> mPara) {
        super.showDetailFragment(tab, mPara);
        // Clearing first matters, because a view that is already attached cannot be added again,
        // so showing the same tab twice would throw at addView.
        vgHeader.removeAllViews();
        View headerView = headerViews.get(tab);
        if(null != headerView) {
            vgHeader.addView(headerView);
        }

        vgContentHeader.removeAllViews();
        View contentHeaderView = contentHeaderViews.get(tab);
        if(null != contentHeaderView) {
            vgContentHeader.addView(contentHeaderView);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_common_key_sort_parent;
    }

    public interface KeySortChild {
        View getHeader(ViewGroup parent);
        View getContentHeader(ViewGroup parent);
    }

}
