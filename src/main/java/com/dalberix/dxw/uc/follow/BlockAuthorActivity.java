/*
 * Screen for the blocked-authors setting, loading FragmentBlockAuthorSetting with the transferred
 * bundle. That subclass of the author list fetches the block list, shows a title bar, and puts the
 * adapter rows in block mode. Whenever an EventBlockAuthorStateChange reaches it through the Otto
 * bus, it reloads the list through resetRefreshData.
 */
package com.dalberix.dxw.uc.follow;

import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.EventBlockAuthorStateChange;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.follow.bean.FollowListData;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

public class BlockAuthorActivity extends BaseActivity {

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentBlockAuthorSetting(), getTransBundle(), R.id.vg_container, false);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }


    public static class FragmentBlockAuthorSetting extends FragmentAuthorListBase {

        @Override
        protected Observable<ResBean<FollowListData>> getData() {
            return HttpHelper.getInstance().getShieldGuestList(mPara);
        }

        @Override
        public String getPVUrl() {
            return "/wd/pbsz";
        }

        @Override
        protected boolean isShowTitle() {
            return true;
        }

        @Override
        protected boolean isShiedMode() {
            return true;
        }

        @Override
        protected void buildContentView(View view, Bundle savedInstanceState) {
            // The base setup (title visibility, list and first load) runs first; the title text is
            // set afterwards.
            super.buildContentView(view, savedInstanceState);
            setTitle("屏蔽设置");
        }

        @Subscribe
        public void onBlockAuthorStateChange(EventBlockAuthorStateChange event) {
            resetRefreshData();
        }

    }
}
