/*
 * Screen with a fixed layout whose back button finishes the activity and whose search button opens
 * search; both are wired through @OnClick, and the content and data hooks are left empty.
 */
package com.dalberix.dxw.startmarket.transaction.view;

import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;

public class EventTransactionActivity extends BaseActivity {
    @OnClick(R.id.sub_subscribe_back)
    public void close(){
        finish();
    }

    @OnClick(R.id.sub_subscribe_search)
    public void goSearch(){
        ActivitySwitchCenter.switchToSearch(null);
    }


    @Override
    public String getPVUrl() {
        // Fixed path string returned for this screen.
        return "/bankuai/yidong";
    }

    @Override
    protected void buildContentView() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_event_transaction;
    }

    @Override
    protected void initViewData() {

    }
}
