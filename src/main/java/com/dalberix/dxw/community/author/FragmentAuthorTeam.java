/*
 * Runs an author team page: a collapsing header held by AuthorHeadWrap sits above tabs whose
 * contents are child fragments, and the data comes from AuthorSevice.getAuthorTeamData with mPara.
 * The FragmentBaseCommunity hooks here supply the layout, the request, the header view, the header
 * binding and the fragment for each tab. headWrap is created only in getScrollOutView, so every
 * other use of it is null-checked and does nothing before that call. Lifecycle callbacks pass
 * resume, pause and recycle on to the header's live items, and the Otto subscribers pass login
 * changes to the selected tab.
 */
package com.dalberix.dxw.community.author;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.author.bean.AuthorTeamData;
import com.dalberix.dxw.community.author.net.AuthorSevice;
import com.dalberix.dxw.community.author.wrap.TabWrap;
import com.dalberix.dxw.community.common.bean.CommunityTabItem;
import com.dalberix.dxw.community.home.BaseTopicFragment;
import com.dalberix.dxw.community.home.FragmentBaseCommunity;
import com.dalberix.dxw.community.home.FragmentCommunityContent;
import com.dalberix.dxw.course.FragmentAuthCourse;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.statusbar.StatusBarUtil;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

public class FragmentAuthorTeam extends FragmentBaseCommunity<AuthorTeamData> {
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.v_status_bg)
    View     vStatusBg;
    @BindView(R.id.vg_title)
    ViewGroup vgTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vg_tab_parent)
    ViewGroup vgTabParent;

    private AuthorHeadWrap headWrap;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_author_team;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstances) {
        super.buildContentView(view, savedInstances);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The status bar height must be written first because the next line reads it back;
        // topinset is status bar plus title bar, e.g. 24 + 48 = 72 px.
        vStatusBg.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        int topinset = vStatusBg.getLayoutParams().height + vgTitle.getLayoutParams().height;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vgScrollOutPrent.getLayoutParams();
        // With topinset 72 the scroll-out parent gets a bottom margin of -72 while the tab parent
        // below gets 72 px of top padding, so the tabs clear the fixed status and title bars.
        params.bottomMargin = -topinset;

        vgTabParent.setPadding(0, topinset, 0, 0);
    }

    @Override
    protected Observable<ResBean<AuthorTeamData>> getData() {
        return HttpHelper.getRetrofit().create(AuthorSevice.class).getAuthorTeamData(mPara);
    }

    @Override
    protected boolean isVipTab(String tabNo) {
        return false;
    }

    @Override
    protected boolean isTabSizeSameSize() {
        return true;
    }

    @Override
    protected void onAppBarOffChange(AppBarLayout appBarLayout, int verticalOffset) {
        super.onAppBarOffChange(appBarLayout, verticalOffset);
        float alpha;
        // A header not yet measured has height 0; this branch avoids dividing by zero and shows
        // the bars fully opaque.
        if(appBarLayout.getHeight() == 0){
            alpha = 1;
        }else{
            // The 1.5 factor makes the bars reach full opacity after two thirds of the header has
            // scrolled, e.g. offset -200 on a 600 px header gives 0.5 and -400 gives 1.0.
            alpha = Math.abs(verticalOffset) * 1.5f/ appBarLayout.getHeight();
        }

        vStatusBg.setAlpha(alpha);
        tvCenterText.setAlpha(alpha);

        // Called on every offset change so the header can react to how much of it is still on
        // screen.
        if(null != headWrap){
            headWrap.onVisible();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(headWrap != null){
            headWrap.resumeLive();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(headWrap != null){
            headWrap.pauseLiveItems();
        }
    }

    @Override
    protected boolean isCommuntity() {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(headWrap != null){
            headWrap.recycleLiveItems();
        }
    }

    @Override
    protected View getHeaderView() {
        return null;
    }

    @Override
    protected View getScrollOutView() {
        // Created once and reused, so repeated calls return the same root view.
        if(headWrap == null){
            headWrap = new AuthorHeadWrap(getContext(), getChildFragmentManager());
        }
        return headWrap.getRootView();

    }

    @Override
    protected void fillHeaderData(AuthorTeamData data) {
        if(headWrap != null){
            headWrap.bindTeamData(data);
        }

        tvCenterText.setText(data.title);
    }

    @Override
    protected BaseTopicFragment<AuthorTeamData> getFragmentByTabReal(CommunityTabItem tab) {
        // The course check runs first, so a tab that is both course and live list gets the course
        // fragment; every other tab gets the topic list.
        if(tab.isCourse()){
            return new InnerFragmentAuthorCourse();
        } else if (tab.isLiveList()) {
            return new FragmentAuthorInnerLive<>();
        }else {
            return new InnerFragmentTopicContent();
        }
    }

    ////////////// 圈子
    public static class InnerFragmentTopicContent extends FragmentCommunityContent<AuthorTeamData>{

        private TabWrap tabWrap;

        @Override
        protected boolean isExpressEnableClose() {
            return false;
        }

        @Override
        protected boolean isSupportRefreshOnRusume() {
            return false;
        }

        @Override
        public View getTabFlowView(Context context, ViewGroup vgTabFolw) {
            // Returning null means no sub-tab row is shown when the tab has no sub-tabs.
            if(mData == null || mData.sub_tab_list == null || mData.sub_tab_list.size() == 0){
                return null;
            }
            if(tabWrap == null){
                tabWrap = new TabWrap(vgTabFolw);
            }

            tabWrap.setData(mData.sub_tab_list, new BaseRVAdapter.BaseOnItemClickListener<TabItem>() {
                @Override
                public void onItemClick(View view, int position, TabItem data) {
                    // Tapping the tab already selected does nothing, so it does not reload the
                    // same list.
                    if(data.isSelected()){
                        return;
                    }

                    // The chosen tag is stored in this fragment's request parameters before the
                    // refresh, so the reload asks for that tag.
                    mPara.put("tag_id", data.v);
                    resetRefreshData();
                }
            });
            return tabWrap.getView();
        }
    }

    ///////// 课程
    public static class InnerFragmentAuthorCourse extends FragmentAuthCourse<AuthorTeamData>{

        @Override
        protected boolean isSupportRefreshOnRusume() {
            return false;
        }

        @Override
        protected boolean isShowAuthorName() {
            return true;
        }

        @Override
        protected void onGetTopicData(AuthorTeamData result) {
            super.onGetTopicData(result);
            // Runs after the parent handling, then passes only the course list of the result to
            // the adapter.
            updateData(result.course_list);
        }
    }

    ///////////event
    @Subscribe
    public void onLoginSuccess(LoginSuccEvent logevent){
        // Only the visible tab is told, and only once it is inited, so tabs not yet loaded are
        // skipped.
        BaseTopicFragment fragment = getCurrentSelectFragment();
        if(fragment != null && fragment.isInited()){
            fragment.onLoginStateChange(true);
        }
    }

    @Subscribe
    public void onLoginOut(LogoutEvent logevent){
        BaseTopicFragment fragment = getCurrentSelectFragment();
        if(fragment != null && fragment.isInited()){
            fragment.onLoginStateChange(false);
        }
    }
}
