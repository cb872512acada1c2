/*
 * Shows one tab of the course list as a vertical RecyclerView of CourseListItem rows. Each reset
 * load stores the response in mData and puts its list into the adapter. Tapping a row opens its
 * Param through ActivitySwitchCenter, and the subscribe action starts payment for that row's
 * SubscribeInfo. Payment goes through the Tougu pay flow when isChannelTougu is true and otherwise
 * through the host's pay option dialog. A successful Tougu payment reloads the tab.
 */
package com.dalberix.dxw.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.course.adapter.CourseListAdapter;
import com.dalberix.dxw.course.bean.AllCourseData;
import com.dalberix.dxw.course.bean.CourseListItem;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class FragmentCourseTab extends BasePaperChildFragment<AllCourseData> {

    /**
     * This view is filled by FragmentCourseTab_ViewBinding.
     */
    @BindView(R.id.rv_list) RecyclerView rvList;

    /**
     * The adapter is created on the first reset load and reused for later ones.
     */
    private CourseListAdapter listAdapter;
    private Event eventListener;

    @Override
    protected String getTabKey() {
        return "type";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_course_list_tab;
    }

    @Override
    protected void buildContentView(View view, Bundle bundle) {
        super.buildContentView(view, bundle);

        // Rows form a vertical list, and each item gets 15 dp of bottom spacing, passed to the
        // decoration under the "bottom_decoration" key.
        rvList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        HashMap<String, Integer> spaces = new HashMap<>();
        spaces.put("bottom_decoration",
                ScreenUtils.dip2px(getContext(), 15));
        RecyclerViewSpacesItemDecoration spaceItem =
                new RecyclerViewSpacesItemDecoration(spaces);
        rvList.addItemDecoration(spaceItem);

    }

    @Override
    protected void onGetLoadMoreData(AllCourseData allCourseData) {

    }

    @Override
    protected void onGetResetRefreshData(AllCourseData data) {
        mData = data;
        if (listAdapter == null) {
            listAdapter = new CourseListAdapter(getContext(), data.list);
            rvList.setAdapter(listAdapter);
        } else {
            listAdapter.refreshData(data.list);
        }
        // Listeners are set again on every reload; a tap on a row hands item.param to
        // ActivitySwitchCenter.switchByParam.
        listAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<CourseListItem>() {
            @Override
            public void onItemClick(View v, int position, CourseListItem item) {
                ActivitySwitchCenter.switchByParam(item.param);
            }
        });

        // The adapter's subscribe event forwards the row's subscribe data; payForSubscribe ignores
        // it when it is null.
        listAdapter.setmEventListener(new CourseListAdapter.Event() {
            @Override
            public void onSubscribe(CourseListItem item) {
                payForSubscribe(item.subscribe);
            }
        });
    }

    @Override
    protected int getDataListSize(AllCourseData data) {
        return (data != null && data.list != null) ? data.list.size() : 0;
    }

    /**
     * Chooses the payment flow with subscribe.isChannelTougu(); both branches pass subscribe.id.
     */
    private void payForSubscribe(SubscribeInfo subscribe) {
        // Rows without subscription data do nothing.
        if (subscribe == null) {
            return;
        }

        if (subscribe.isChannelTougu()) {
            // When the payment succeeds, the Tougu flow calls resetRefreshData, so the list is
            // loaded again.
            TouguUtil.startPay(getContext(), subscribe.id, new TouguPayWrap.Event() {
                @Override
                public void onSuccess() {
                    FragmentCourseTab.this.resetRefreshData();
                }

                @Override
                public void onContinueWindTestAndSign() {

                }
            });
        } else {
            PayWrap.PayEvent listener = new PayWrap.PayEvent() {
                @Override
                public void paySuccess(PaySuccessTips successTips) {
                    rechargeSuccess();
                }

                @Override
                public void rechargeSuccess() {
                }
            };
            // Other channels open the host's pay option dialog with the id, the param and this
            // listener.
            getContext().showPayOptionDialog(subscribe.id, subscribe.param, listener);
        }
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);

        if (para != null) {
            mPara.putAll(para);
        }

        resetRefreshData();
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    public interface Event {
        void onReShow(AllCourseData data);
    }
}
