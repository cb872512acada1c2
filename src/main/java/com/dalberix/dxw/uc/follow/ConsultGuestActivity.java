/*
 * Screen that lists consult guests. It hosts FragmentConsultGuest, which fetches its authors
 * through getFollowConsultList, and closes on the back icon. After each reset refresh, the
 * fragment marks the adapter as consult-stock mode.
 */
package com.dalberix.dxw.uc.follow;

import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.follow.bean.FollowListData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

public class ConsultGuestActivity extends BaseActivity {

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentConsultGuest(), getTransBundle(), R.id.vg_container);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_consult_guest;
    }


    public static class FragmentConsultGuest extends FragmentAuthorListBase {

        @Override
        protected Observable<ResBean<FollowListData>> getData() {
            return HttpHelper.getInstance().getFollowConsultList(mPara);
        }

        @Override
        protected void onGetResetRefreshData(FollowListData res) {
            // The flag is set after super because the base class builds a new adapter there;
            // setting it earlier would mark the adapter that is about to be replaced.
            super.onGetResetRefreshData(res);
            mAdapter.setmIsConsultStock(true);
        }

        @Override
        public String getPVUrl() {
            return "/wengu/list";
        }
    }
}
