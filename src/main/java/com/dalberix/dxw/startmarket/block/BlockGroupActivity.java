/*
 * Screen that hosts the billboard fragment in a container and a shared trading-day picker.
 * Building the view wires the title bar's back button, then creates the picker, whose chosen date
 * is posted on the event bus as a RequestByDayEvent tagged with the billboard tab, and then shows
 * the fragment. The fragment reports its day range back through UpdateDayEvent; that range is
 * cached per tag in dayBeans and pushed into the picker. The picker's index updates are paused and
 * resumed along with the activity.
 */
package com.dalberix.dxw.startmarket.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.block.RequestByDayEvent;
import com.dalberix.dxw.base.event.block.UpdateDayEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.wrap.IndexAndTradeDayPickerWrap;
import com.dalberix.dxw.startmarket.block.bean.DayBean;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class BlockGroupActivity extends BaseActivity {
    /**
     * Tags that route day events between this screen and its tabs; tabBillboard is the tag the
     * billboard fragment and the picker share.
     */
    public static final String tabBillboard = "0";
    public static final String tabTransaction = "1";
    public static final String tabWindGuess = "2";

    @BindView(R.id.title_bar_block_group) TitleBarLayout titleBar;
    @BindView(R.id.fl_container) FrameLayout flContainer;

    private IndexAndTradeDayPickerWrap dayPickerWrap;
    BaseFragment currentFragment;

    /**
     * Last day range reported for each tab tag; a later event for the same tag replaces the
     * earlier entry.
     */
    private HashMap<String, DayBean> dayBeans = new HashMap<>();
    /**
     * Hiding and then showing within one transaction leaves the fragment visible whether it was
     * just added or already present.
     */
    private void reattachFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.hide(fragment);
        fragmentTransaction.show(fragment);
    }

    /**
     * Does nothing until the fragment has posted its first UpdateDayEvent for the billboard tag.
     */
    private void fillDatePicker() {
        DayBean dayBean = dayBeans.get(BlockGroupActivity.tabBillboard);
        if (dayBean == null) {
            return;
        }

        dayPickerWrap.fillDate(dayBean.min_day, dayBean.max_day, dayBean.getDay());
    }

    /**
     * The first call creates the fragment from the intent extras; later calls pass the transfer
     * bundle's parameters to the existing fragment so it reloads. Committing while allowing state
     * loss lets this run even after state has been saved.
     */
    private synchronized void showBillboardFragment() {
        FragmentTransaction ft = getFragmentTransaction();
        if (currentFragment == null) {
            currentFragment = FragmentBlockBillboard.newInstance(getIntent().getExtras());
            ft.replace(R.id.fl_container, currentFragment);
        } else {
            currentFragment.refreshExistedFragment(getTransMapFromArgument(getTransBundle()));
        }
        reattachFragment(ft, currentFragment);
        ft.commitAllowingStateLoss();

        fillDatePicker();
    }

    @Override
    protected void buildContentView() {
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int position, View v) {
                finish();
            }

            @Override
            public void onRightClicked(int position, View v) {

            }
        });

        View parent = this.findViewById(R.id.vg_stock_pop);
        // A chosen date is broadcast rather than handed to the fragment directly, so the
        // fragment's own subscriber decides how to reload.
        dayPickerWrap = new IndexAndTradeDayPickerWrap(getContext(), parent, "bk_storm", new IndexAndTradeDayPickerWrap.WrapListener() {
            @Override
            public boolean isForeground() {
                return mIsForeground;
            }

            @Override
            public void onDateSelected(String date) {
                BusProvider.getInstance().post(new RequestByDayEvent(tabBillboard, date));
            }
        });
        // The picker must exist before this call, because showBillboardFragment ends in
        // fillDatePicker, which uses dayPickerWrap.
        showBillboardFragment();
    }

    @Override
    public String getPVUrl() {
        return "/bankuai/0";
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Guards against the picker not having been created yet.
        if (dayPickerWrap != null) {
            dayPickerWrap.pauseIndex();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (dayPickerWrap != null) {
            dayPickerWrap.startIndex();
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_block_group;
    }

    /**
     * Events with no tag are ignored because the cache is keyed by tag; an event with a null day
     * bean is still stored, and fillDatePicker then skips it.
     */
    @Subscribe
    public void updateDayBean(UpdateDayEvent updateDayEvent) {
        if (updateDayEvent == null || TextUtils.isEmpty(updateDayEvent.getTag())) {
            return;
        }
        dayBeans.put(updateDayEvent.getTag(), updateDayEvent.getDayBean());
        fillDatePicker();
    }
}
