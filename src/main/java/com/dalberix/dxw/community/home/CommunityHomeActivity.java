/*
 * Hosts the community home topic list: the activity inflates its layout and loads a
 * FragmentCommunityHomeReal into the container, with itself registered as the fragment's image
 * viewer. The nested fragment reloads its list from page one when Otto delivers a login or logout
 * event, or a wind test finish event while a test is in progress. The fragment reports page views
 * itself, while the activity does not.
 */
package com.dalberix.dxw.community.home;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.community.common.BaseImageShowActivity;
import com.dalberix.dxw.community.home.bean.CommunityTopicListData;
import com.squareup.otto.Subscribe;

public class CommunityHomeActivity extends BaseImageShowActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_community_home;
    }

    @Override
    protected void buildContentView() {
        // The activity is set as image shower before the fragment is loaded, so the fragment's
        // image requests reach this activity.
        FragmentBaseCommunity<CommunityTopicListData> fragment = new FragmentCommunityHomeReal();
        fragment.setImageShower(this);
        loadFragment(fragment, getTransBundle(), R.id.vg_community_container);
    }

    @Override
    public boolean needPV() {
        return false;
    }

    public static class FragmentCommunityHomeReal extends FragmentCommunityHome {
        @Override
        @Subscribe
        public void loginSuccess(LoginSuccEvent event) {
            resetRefreshData();
        }

        @Override
        @Subscribe
        public void logoutSuccess(LogoutEvent event) {
            resetRefreshData();
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Subscribe
        public void windTestFinish(WindTestAndSignFinish finish) {
            // Refreshes only if the wind test wrap reports a test in progress; other finish events
            // are ignored.
            if (mWindTestWrap.isProcessWindTest()) {
                resetRefreshData();
            }
        }

        @Override
        public String getPVUrl() {
            return "/quanzi/huati";
        }

        @Override
        public int getHierarchys() {
            return 1;
        }

        @Override
        public boolean needPV() {
            return true;
        }
    }
    @Override
    protected void initViewData() {

    }
}
