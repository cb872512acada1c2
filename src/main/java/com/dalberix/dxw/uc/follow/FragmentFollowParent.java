/*
 * Sets up the follow screen as two tabs on top of FragmentTabParent. Each tab label is registered
 * against a page-view path and against a nested list fragment: "/guanzhu/tuijian" with
 * FragmentRecommendFollowList and "/guanzhu/wd" with FragmentMyFollowList. The nested fragments
 * differ only in which HttpHelper request they return and which path they report. Selection
 * changes restyle the tab label, and the back arrow calls finish() on what getContext returns.
 */
package com.dalberix.dxw.uc.follow;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabParent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.follow.bean.FollowListData;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 关注列表父类
 */
public class FragmentFollowParent extends FragmentTabParent {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_follow_recommend)
    TextView tvFollowRecommend;
    @BindView(R.id.tv_follow_mine)
    TextView tvFollowMine;
    
    /**
     * A selected tab gets tv_white text at 18dp and an unselected tab gets white_trans_50 at 16dp,
     * so selection shows as both a colour change and a 2dp size change.
     */
    private void setTabTextStyle(TextView tvTab, boolean isSelected) {
        if (isSelected) {
            tvTab.setTextColor(ResUtils.getColorResource(R.color.tv_white));
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
        } else {
            tvTab.setTextColor(ResUtils.getColorResource(R.color.white_trans_50));
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
        }
    }
    
    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // The superclass runs first, and ivBack must already be bound by then, or setting its
        // listener throws NullPointerException.
        super.buildContentView(view, savedInstanceState);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().finish();
            }
        });
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected int getContainerId() {
        return R.id.vg_follow_container;
    }

    @Override
    protected String getDetaultTabPv() {
        // This must equal the recommend key in initPvToTabMap and
        // FragmentRecommendFollowList.getPVUrl(), so change all three together.
        return "/guanzhu/tuijian";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_follow_list_parent;
    }

    @Override
    protected void onViewSelectedChanged(View view, boolean isSelected) {
        super.onViewSelectedChanged(view, isSelected);
        // The cast holds because both views registered as tabs here are TextViews; a tab of
        // another view type would throw ClassCastException.
        TextView tvTab = (TextView)view;
        setTabTextStyle(tvTab, isSelected);
    }
    
    /**
     * 设置pv url的 tab map，可以放多个
     */
    @Override
    protected void initPvToTabMap(Map<String, View> tabMap){
        // The keys are the same strings each nested fragment returns from getPVUrl, which ties a
        // path, a tab and a fragment together.
        tabMap.put("/guanzhu/tuijian", tvFollowRecommend);
        tabMap.put("/guanzhu/wd", tvFollowMine);
    }

    @Override
    protected void initTabToFragmentMap(Map<View, Class<? extends BaseFragment>> fragmentMap) {
        // The same two tab views are the keys here, so each label maps to exactly one list
        // fragment class.
        fragmentMap.put(tvFollowRecommend, FragmentRecommendFollowList.class);
        fragmentMap.put(tvFollowMine, FragmentMyFollowList.class);
    }

    /**
     * getHierarchys returns 2 here, as it does in FragmentMyFollowList; the two classes differ
     * only in getData and getPVUrl.
     */
    public static class FragmentRecommendFollowList extends FragmentAuthorListBase {
        @Override
        public int getHierarchys() {
            return 2;
        }

        @Override
        protected Observable<ResBean<FollowListData>> getData() {
            // Passes mPara, which is inherited from FragmentAuthorListBase, to the
            // recommended-guest request; FragmentMyFollowList passes it to the own-follow request
            // instead.
            return HttpHelper.getInstance().getRecommendFollowGuestList(mPara);
        }

        @Override
        public String getPVUrl() {
            return "/guanzhu/tuijian";
        }
    }

    public static class FragmentMyFollowList extends FragmentAuthorListBase {
        @Override
        public int getHierarchys() {
            return 2;
        }

        @Override
        protected Observable<ResBean<FollowListData>> getData() {
            return HttpHelper.getInstance().getMyFollowGuestList(mPara);
        }

        @Override
        public String getPVUrl() {
            return "/guanzhu/wd";
        }
    }

}
