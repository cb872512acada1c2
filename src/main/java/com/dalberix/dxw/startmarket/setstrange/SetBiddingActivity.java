/*
 * Screen that hosts an InnerFragmentSetBidding in vg_container. The intent extras are passed on as
 * the fragment's arguments, and the back icon closes the activity.
 */
package com.dalberix.dxw.startmarket.setstrange;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

// 集合竞价
public class SetBiddingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Kept so the activity holds the fragment it added.
     */
    private FragmentSetBidding biddingFragment;


    @Override
    protected int setContentLayout() {
        return R.layout.activity_set_bidding;
    }

    @Override
    protected void buildContentView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Extras may be null; the fragment then gets null arguments.
        Bundle bundle = getIntent().getExtras();
        biddingFragment = new InnerFragmentSetBidding();
        biddingFragment.setArguments(bundle);
        // commitAllowingStateLoss still commits if the activity state has already been saved,
        // accepting that this add may not be restored.
        getSupportFragmentManager().beginTransaction().add(R.id.vg_container, biddingFragment).commitAllowingStateLoss();
    }

    @Override
    protected void initViewData() {

    }


    /**
     * Same fragment with a fixed hierarchy level of 1 and page-view tracking turned on for the
     * given path.
     */
    public static class InnerFragmentSetBidding extends FragmentSetBidding {
        @Override
        public int getHierarchys() {
            return 1;
        }

        @Override
        public String getPVUrl(){
            return "/kp/2";
        }

        @Override
        public boolean needPV(){
            return true;
        }

    }
}
