/*
 * Shows the course list screen: a collapsing header with a title, learner texts and a learner
 * count laid out one character per view, above a tab strip whose pages are FragmentCourseTab
 * instances. getData requests AllCourseData with the mPara map; setOtherPart binds the header from
 * that response and getTabList supplies its tabs. The "type" parameter names the tab. The last
 * selected tab value is saved to preferences and put back into mPara when the screen opens without
 * a type. Login and logout events refresh the existing pages once the fragment is inited.
 */
package com.dalberix.dxw.course.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.course.adapter.CourseLearnCountAdapter;
import com.dalberix.dxw.course.bean.AllCourseData;
import com.dalberix.dxw.course.ui.wrap.TabItemWrap;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 课程列表页面
 * 头部展示学习信息，下方按类型分tab展示
 */
public class FragmentCourseList extends BasePaperFragment<AllCourseData, FragmentCourseTab> {

    /**
     * These view fields are filled by FragmentCourseList_ViewBinding from the layout ids and
     * become null again after unbind.
     */
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_top_bg) ImageView ivTopBg;
    @BindView(R.id.bl_header) AppBarLayout blHeader;
    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.tv_left) TextView tvLeft;
    /**
     * Holds one child view per character of learn_count, supplied by CourseLearnCountAdapter.
     */
    @BindView(R.id.ll_count) ListLinearLayout llCount;
    @BindView(R.id.tv_right) TextView tvRight;

    @BindView(R.id.tb_layout) TabLayout tbLayout;
    @BindView(R.id.vp_paper) ViewPager vpPaper;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void buildContentView(View view, Bundle bundle) {
        // The base setup runs first because mPara is read right after this call.
        super.buildContentView(view, bundle);

        // When no tab type came in, the value last saved by onTabItemSelect is restored; if
        // nothing was saved, the default passed to SPUtils is stored instead.
        if (TextUtils.isEmpty(mPara.get("type"))) {
            String type = SPUtils.getString(getContext(),
                    "KeyCourseListRecordType", "");
            mPara.put("type", type);
        }

        // Back closes the hosting screen through finish() on the object getContext() returns.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().finish();
            }
        });
        // verticalOffset goes from 0 toward negative values as the bar collapses, so moving the
        // background by the same amount keeps it with the header; a 120 px collapse gives -120 and
        // lifts the image 120 px.
        blHeader.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                ivTopBg.setTranslationY(verticalOffset);
            }
        });
    }

    @Override
    protected String getTabKey() {
        return "type";
    }

    @Override
    public String getPVUrl() {
        return "/kecheng/list";
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    @Override
    protected TabLayout getTabLayout() {
        return tbLayout;
    }

    @Override
    protected boolean isUseTabMenu() {
        return false;
    }

    @Override
    protected Observable<ResBean<AllCourseData>> getData(Map<String, String> map) {
        return HttpHelper.getInstance().getCourseAllDataSync(map);
    }

    /**
     * Fills the header from the response. learn_count is split into one-character strings so each
     * character gets its own view; for example "1234" becomes "1", "2", "3", "4".
     */
    private void bindHeader(AllCourseData data) {
        tvTitle.setText(data.title);

        tvLeft.setText(data.learn_left);
        tvRight.setText(data.learn_right);

        List<String> countStr = new ArrayList<>();
        for (int i = 0; i < data.learn_count.length(); i++) {
            countStr.add(data.learn_count.charAt(i)+"");
        }
        // The characters are laid out in a row. The Event gives every view after the first a 4 dp
        // left margin, so "1234" gets three gaps.
        llCount.setOrientation(LinearLayout.HORIZONTAL);
        llCount.setmEventListener(new ListLinearLayout.Event() {
            @Override
            public void onAddView(View view, LinearLayout.LayoutParams params, int position) {
                if (position != 0) {
                    params.leftMargin = ScreenUtils.dip2px(
                            FragmentCourseList.this.getContext(), 4);
                }
            }
        });
        // The adapter is created on the first bind. Later binds only refresh its list, so a reload
        // updates the existing adapter instead of attaching a new one.
        if (llCount.getAdapter() == null) {
            CourseLearnCountAdapter adapter = new CourseLearnCountAdapter(getContext(), countStr);
            llCount.setAdapter(adapter);
        } else {
            ((CourseLearnCountAdapter)llCount.getAdapter()).refreshListData(countStr);
        }

    }

    @Override
    protected void setOtherPart(AllCourseData allCourseData) {
        super.setOtherPart(allCourseData);

        bindHeader(allCourseData);
    }

    @Override
    protected FragmentCourseTab getChildFragmentInstence(CommonTabInterface tabInterface) {
        return new FragmentCourseTab();
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(AllCourseData mainData) {
        // With no data there are no tabs; otherwise tab_list is returned as it is and may itself
        // be null.
        if (mainData == null)
            return null;
        return mainData.tab_list;
    }

    @Override
    protected void onTabItemSelect(TabLayout.Tab tab, List<? extends CommonTabInterface> tabList) {
        super.onTabItemSelect(tab, tabList);
        CommonTabInterface tabInterface = tabList.get(tab.getPosition());
        SPUtils.putString(getContext(), "KeyCourseListRecordType",
                tabInterface.getValue());
    }

    @Override
    protected void onTabItemUnSelect(TabLayout.Tab tab, List<? extends CommonTabInterface> tabList) {
        super.onTabItemUnSelect(tab, tabList);
    }

    @Override
    protected void setTabText(TabLayout.Tab tab, CommonTabInterface tabInterface, int position) {
        View view = tab.getCustomView();
        TabItemWrap wrap = null;
        if (view == null) {
            tab.setCustomView(R.layout.layout_common_tab_item);
            view = tab.getCustomView();
            wrap = new TabItemWrap(view);
            view.setTag(wrap);
        } else {
            wrap = (TabItemWrap) view.getTag();
        }

        wrap.setText(tab.getText());
        // The initial selection comes from the tab data's isSelected, not from the TabLayout.
        wrap.setSelect(tabInterface.isSelected());
    }

    @Override
    protected void tabSelectStatus(TabLayout.Tab tab, boolean isSelect) {
        View view = tab.getCustomView();
        if (view == null)
            return;

        TabItemWrap wrap = (TabItemWrap) view.getTag();
        if (wrap == null)
            return;
        wrap.setSelect(isSelect);
    }

    @Subscribe
    public void onLogin(LoginSuccEvent event) {
        if (!isInited())
            return;
        refreshExistedFragment(null);
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        if (!isInited())
            return;
        refreshExistedFragment(null);
    }

}
