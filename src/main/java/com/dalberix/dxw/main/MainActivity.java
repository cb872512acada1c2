/*
 * Root screen that hosts five bottom tabs, each backed by a fragment created on first use and
 * cached by tab index, and routes incoming intent URLs to the matching tab. setupStartFlow runs
 * once per instance: it starts index polling, then either shows the start dialog or, after a
 * theme-change restart, skips it and reuses stored trade tips. Both onCreate and onNewIntent route
 * through initData, handleTabUrl and switchToTab into showFragment2, which swaps fragments and
 * decides whether polling continues. IndexRefresher polls market index data on a main-thread
 * Handler, updates the index and north bars, and reschedules itself from the server's
 * refresh_time.
 */
package com.dalberix.dxw.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.push.PushEvent;
import com.dalberix.dxw.base.event.startdialog.StartDialogFinishEvent;
import com.dalberix.dxw.base.event.theme.ThemeChange;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.manage.SubscribeManager;
import com.dalberix.dxw.base.manage.foreground.Foreground;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.AutoRefreshUtils;
import com.dalberix.dxw.community.common.BaseImageShowActivity;
import com.dalberix.dxw.main.fragment1.FragmentHomeIndex;
import com.dalberix.dxw.main.fragment1.HomeItemClickManager;
import com.dalberix.dxw.main.fragment3.bean.ZSAllBean;
import com.dalberix.dxw.main.fragment4.bean.IndexListBean;
import com.dalberix.dxw.main.fragment4.view.FragmentKanpan;
import com.dalberix.dxw.sns.huawei.HuaweiApiWrap;
import com.dalberix.dxw.sns.huawei.HuaweiOperateResult;
import com.dalberix.dxw.uc.start.StartDialog;
import com.dalberix.dxw.update.bean.TradeInfo;
import com.dalberix.dxw.update.bean.UpdateBean;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.PermissionUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.statusbar.StatusBarUtil;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TxtUtils;
import com.dalberix.library.utils.device.OSUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseImageShowActivity {

    /**
     * Intent parameter key; handleIntentData checks it for the push-open source, and handleTabUrl
     * strips it before the map reaches a fragment.
     */
    public static final String PAGE_SRC_KEY = "src";
    public static final String PAGE_SRC_KEY_FORE_BACK_GROUND = "src1";
    /**
     * Stripped from the parameter map in handleTabUrl together with PAGE_SRC_KEY.
     */
    public static final String PAGE_URL = "url";
    public static final String PUSH_PARA = "PUSH_PARA";

    @BindView( R.id.v_status_bar_main )
    View vStatusBar;

    /**
     * Tab 1 container; when selected, vgSz is hidden and tvTabMarket shows its icon instead.
     */
    @BindView( R.id.tab_home_market )
    ViewGroup vgTabMarket;
    @BindView( R.id.tab_home_zixuan )
    TextView tvTabZixuan;
    @BindView( R.id.tv_home_market )
    TextView tvTabMarket;

    //非首页交易提示
    @BindView( R.id.tv_trade_tips )
    TextView tvTradeTips;

    @BindView( R.id.tab_home_index )
    TextView tvTabIndex;

    @BindView( R.id.vg_tab_daban )
    ViewGroup vgTabDaban;
    @BindView( R.id.tv_home_daban )
    TextView tvTabDaban;


    /**
     * North text shown inside the tab 3 area; visible only while north data is not stopped and tab
     * 3 is not selected.
     */
    @BindView( R.id.tv_north )
    TextView tvNorth;
    @BindView( R.id.vg_north )
    ViewGroup vgNorth;

    /**
     * Shows the change percentage of the first index in each polled response; hidden while tab 1
     * is selected.
     */
    @BindView( R.id.vg_sz )
    ViewGroup vgSz;
    @BindView( R.id.tv_sz_percent )
    TextView tvSzPercent;

    @BindView( R.id.tab_home_trade )
    TextView tvTabTrade;
    /**
     * Created once in setupStartFlow; showFragment2, onStop, onRestart and resetTabStyles all
     * dereference it, so they rely on setupStartFlow having got that far.
     */
    private IndexRefresher indexRefresher;

    /**
     * Non-null only while the start dialog is pending; cleared by its finish listener or by
     * dismissStartDialog.
     */
    private StartDialog startDialog;

    /**
     * Maps tab index 0 to 4 to its fragment, filled lazily by showFragment2 and read for
     * re-selection, back handling and resume refresh.
     */
    private Map<Integer, BaseFragment> fragments = new HashMap<>();
    private Map<Integer, View> tabViews = new HashMap<>();
    /**
     * Index of the tab being shown; it is set before the fragment switch, so code inside
     * showFragment2 already sees the new value.
     */
    private int currentBottomTab = 0;//底部tab

    public boolean isStartDialogShowed = false;
    /**
     * Static so the flag outlives the finishing instance in themeChange and is read by the next
     * instance's setupStartFlow, which resets it to false.
     */
    private static volatile boolean restarting = false;

    @Override
    public String getPVUrl() {
        return super.getPVUrl();
    }

    /**
     * Passes a grant on only while the start dialog is showing and its splash wrapper has a grant
     * handler; otherwise the result is dropped.
     */
    private PermissionUtils.PermissionGrant permissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted( int requestCode ) {
            KLog.i("MainActivity","");
            if( startDialog != null && startDialog.isShowing() && startDialog.getSplashWrapper() != null && startDialog.getSplashWrapper().getPermissionGrant() != null ) {
                startDialog.getSplashWrapper().getPermissionGrant().onPermissionGranted( requestCode );
            }
        }
    };

    private boolean exitPending = false;

    /**
     * Two-press exit: the first press arms exitPending and shows the hint, and a Timer clears it
     * after 2000 ms. A second press at 1.5 s clears the activity stack and kills the process; a
     * second press at 2.5 s only shows the hint again. The reset runs on the Timer's thread, not
     * the main thread.
     */
    private void handleBackPress() {
        if( !exitPending ) {
            exitPending = true;
            showErrorMessage( "再按一次退出程序", true );

            Timer timer = new Timer();
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            };
            timer.schedule( task, 2000 );
        }
        else {
            ActivityStackManager.getInstance().clearActivities();
            android.os.Process.killProcess( android.os.Process.myPid() );
        }
    }

    /**
     * Guards setupStartFlow, which both buildContentView and onResume call, so initialization
     * happens only once per instance.
     */
    private boolean initialized = false;

    private void setupStartFlow() {
        // An instance that was launched only to bring the task to the front finishes at once and
        // skips all initialization.
        if( ( getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT ) != 0 ) {
            finish();
            return;
        }

        if( initialized ) {
            return;
        }

        // Polling starts before either start path, so the index bar fills in while the start
        // dialog is still up.
        indexRefresher = new IndexRefresher();
        indexRefresher.start2();

        Foreground.getInstance().resetEnterBackgroudTime();

        KLog.i("MainActivity", "is restart:" + restarting);

        // Theme-change restart: there is no start dialog, and trade tips come from the JSON stored
        // under KEY_TRADE_INFO; a null result hides the tips.
        if( restarting ) {
            restarting = false;
            isStartDialogShowed = true;
            // Posted so it runs after onCreate has blocked dialogs.
            new Handler().post( new Runnable() {
                @Override
                public void run() {
                    setCanShowDialogs( true );
                }
            } );
            String tradeInfoStr = SPUtils.getString( getContext(), "KEY_TRADE_INFO", "" );
            TradeInfo tradeInfo = GsonHelper.getGson().fromJson( tradeInfoStr, TradeInfo.class );
            showTradeTips( tradeInfo );
        }
        else {
            // Normal launch: dialogs stay blocked until the start dialog finishes. Its listener
            // then runs the vendor update check on matching devices, notifies listeners, drops the
            // reference and allows dialogs.
            startDialog = new StartDialog( mContext, new StartDialog.OnFinishListener() {
                @Override
                public void onFinish() {
                    KLog.i("MainActivity","");

                    if( OSUtils.isHuawei() ) {
                        checkHuaweiUpdate();
                    }

                    // 把启动弹框结束消息告知所有监听者
                    BusProvider.getInstance().post(new StartDialogFinishEvent());
                    startDialog = null;

                    setCanShowDialogs( true );
                }
            });
        }
            setSwipeBackEnable( false ); // 设置不允许滑动切换页面，此类为根页面
        // Tab views must be bound before initData, because routing ends in updateTabSelection,
        // which reads tabViews; initialized is set only after routing.
        initTabViews();
        recordAppVersion();
        initData();
        initialized = true;
    }

    /**
     * Connects the vendor API wrapper and checks for updates only after a successful connect;
     * connection errors are ignored.
     */
    private void checkHuaweiUpdate() {
        HuaweiApiWrap.getInstance().connect(new HuaweiOperateResult() {

            @Override
            public void onSuccess(Object o) {

                HuaweiApiWrap.getInstance().checkUpdate( getContext() );
            }

            @Override
            public void onError(String s) {
            }
        });
    }

    /**
     * These indices must match tabIndexForUrl and the switch in showFragment2, since all three
     * share the same 0 to 4 numbering.
     */
    private void initTabViews() {
        tabViews.put( 0, tvTabIndex );
        tabViews.put( 1, vgTabMarket );
        tabViews.put( 2, tvTabZixuan );
        tabViews.put( 3, vgTabDaban );
        tabViews.put( 4, tvTabTrade );
        bindTabClickListener( tvTabIndex, 0 );
        bindTabClickListener( vgTabMarket, 1 );
        bindTabClickListener( tvTabZixuan, 2 );
        bindTabClickListener( vgTabDaban, 3 );
        bindTabClickListener( tvTabTrade, 4 );
    }

    private void bindTabClickListener( View view, final int tab ) {
        NoDoubleClickListener listener = new NoDoubleClickListener() {
            @Override
            public void onViewClick( View v ) {
                selectTab( tab, null );
            }
        };
        // Clicks less than 300 ms apart on the same tab are filtered by the listener.
        listener.setMinDelay( 300L );
        view.setOnClickListener( listener );
    }

    private int lastTab = 0;
    /**
     * If showing the tab throws, it falls back to showing fragment 0 without updating the tab
     * styles.
     */
    private synchronized void switchToTab( int tab, Map<String, String> map ) {
        currentBottomTab = tab;
        try {
            showFragment2( map, tab );
            updateTabSelection();
        } catch( Exception e ) {
            e.printStackTrace();
            showFragment2( map, 0 );
        }
    }

    @Override
    protected void actionAfterSetTab( int tab, Map<String, String> params ) {
        super.actionAfterSetTab( tab, params );

        // On the first enter the initial tab comes from intent routing instead, so nothing is
        // shown here.
        if( isFirstEnter() ) {
            return;
        }

        showFragment2( params, tab );
    }

    /**
     * Tapping the tab already shown, once its fragment exists, logs a refresh click and calls
     * manualRefresh; any other tab goes through switchToTab.
     */
    private void selectTab( int tab, Map<String, String> map ) {
        try {
            currentBottomTab = tab;
            BaseFragment baseFragment = fragments.get( tab );
            if( lastTab == currentBottomTab && baseFragment != null ) {
                reportClickEvent( "tab_shuaxin" );
                fragments.get( tab )
                        .manualRefresh( map );
            }
            else {
                switchToTab( tab, map );
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }
    /**
     * Writes home item click data from a background thread so onSaveInstanceState does not block
     * on disk work.
     */
    private void saveClickData() {
        KLog.i("111");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    KLog.i("111");
                    HomeItemClickManager.getInstance().flushToDisk();
                } catch( Exception e ) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    /**
     * An empty URL refreshes the current fragment in place unless home is shown or no fragment
     * exists, in which case it falls back to home. A non-empty URL picks a tab and strips the
     * routing keys. For example, "/kp/0" gives tab 1: if tab 1 was last shown and exists it gets
     * refreshExistedFragment, otherwise switchToTab.
     */
    private void handleTabUrl( Map<String, String> map, String tabUrl ) {
        try {
            if( TextUtils.isEmpty( tabUrl ) ) {
                if( currentBottomTab == 0 || fragments.get( currentBottomTab ) == null ) {
                    tabUrl = "/sy";
                }
                else {
                    fragments.get( currentBottomTab )
                            .refreshExistedFragment( map );
                    return;
                }
            }
            int tab = tabIndexForUrl( tabUrl );
            currentBottomTab = tab;
            map.remove( PAGE_SRC_KEY );
            map.remove( PAGE_URL );
            BaseFragment baseFragment = fragments.get( tab );
            if( lastTab == currentBottomTab && baseFragment != null ) {
                fragments.get( tab )
                        .refreshExistedFragment( map );
            }
            else {
                switchToTab( tab, map );
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }
    /**
     * Exact string match; any unlisted path, including "/sy", yields tab 0. Switching on a null
     * String throws, and handleTabUrl replaces empty or null values before calling this.
     */
    private int tabIndexForUrl( String url ) {
        int tab = 0;
        switch( url ) {
            case "/zhuanzhai/list":
            case "/etf/list":
            case "/kp/0":
            case "/kp/3":
            case "/kp/4":
            case "/kp/1_tab":
            case "/fupan_tab":
                tab = 1;
                break;
            case "/zixuan":
            case "/zixuan/0":
                tab = 2;
                break;
            case "/quanzi/huati_tab":
            // "/kp" alone maps to tab 3, while "/kp/0" and the other listed "/kp/" paths map to
            // tab 1.
            case "/kp":
            case "/lhb_tab":
            case "/beixiang/all_tab":
            case "/zhuanlan_tab":
                tab = 3;
                break;
            case "/jiaoyi/fuli_tab":
            case "/third/huaxi/trade_tab":
                tab = 4;
                break;
        }
        return tab;
    }



    /**
     * Only adds hide operations; nothing changes until the caller commits the transaction.
     */
    private synchronized void hideVisibleFragments( FragmentTransaction fragmentTransaction ) {
        for( Fragment fragment : fragments.values() ) {
            if( fragment != null && fragment.isVisible() ) {
                fragmentTransaction.hide( fragment );
            }
        }
    }

    /**
     * Runs on a background thread and rewrites the stored version and update time both on first
     * install and when the stored version differs from Config.app_version; a matching version is
     * left as is.
     */
    private void recordAppVersion() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                SharedPreferences sp = getSharedPreferences( "shouldshowdialog", MODE_PRIVATE );
                String spVersion = sp.getString( "appversion", "" );
                if( TextUtils.isEmpty( spVersion ) ) {// 第一次安装
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString( "appversion", Config.app_version );
                    editor.putLong( "update_time", System.currentTimeMillis() );
                    editor.apply();
                }
                else if( !TextUtils.isEmpty( spVersion ) && !spVersion.equals( Config.app_version ) ) { // 升级后上来第一次
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString( "appversion", Config.app_version );
                    editor.putLong( "update_time", System.currentTimeMillis() );
                    editor.apply();
                }
            }
        }.start();
    }

    /**
     * 底部点击tabs，展示fragment
     *
     * @param tab
     */
    private synchronized void showFragment2( Map<String, String> map, int tab ) {
        // Hides every visible fragment, then creates or reuses the one for this tab. A new
        // fragment gets the map as arguments and is added under its tab index as tag; an existing
        // one is hidden and re-shown, then given the map through refreshExistedFragment.
        // commitAllowingStateLoss keeps the commit from throwing after state has been saved.
        FragmentTransaction transaction = getFragmentTransaction();
        hideVisibleFragments( transaction );
        // 在显示新的fragment之前，隐藏所有
        BaseFragment fragment = fragments.get( tab );
        BaseFragment lastFragment = null;
        if( fragment == null ) {
            switch( tab ) {
                case 0:
                    FragmentHomeIndex homeIndex = new FragmentHomeIndex();
                    fragment = homeIndex;
                    homeIndex.setImageShower( this );
                    break;
                case 1:
                    fragment = new FragmentKanpan();
                    break;
                case 2:
                    fragment = new FragmentZixuanAndSimulateTrade();
                    break;
                case 3:
                    FragmentHomeDaban hmdb =  new FragmentHomeDaban();
                    // The north-stopped state is read only when the fragment is created, so later
                    // changes are not pushed to an existing instance.
                    hmdb.setmIsNorthStop(indexRefresher.isNorthStopped());
                    fragment = hmdb;
                    break;
                case 4:
                    fragment = new FragmentTradeMain();
                    break;
            }
            // The hides are not committed yet, so isVisible still reports the fragment shown
            // before this switch, which becomes lastFragment.
            for( BaseFragment value : fragments.values() ) {
                if( value != null && value != fragment && value.isVisible() ) {
                    lastFragment = value;
                }
            }
            if( map != null ) {
                fragment.setArguments( MapUtils.transMapToBundle( map ) );
            }
            transaction.add( R.id.fl_main_container, fragment, "" + tab );
            fragments.put( tab, fragment );
        }
        else {
            for( BaseFragment value : fragments.values() ) {
                if( value != null && value != fragment && value.isVisible() ) {
                    lastFragment = value;
                }
            }
            refreshFragment( transaction, fragment );
            fragment.refreshExistedFragment( map );
        }
        transaction.commitAllowingStateLoss();
        // Recorded so selectTab and handleTabUrl can tell a re-selection from a switch.
        lastTab = tab;
        if( lastFragment != null ) {
            // Runs after the commit, so the old fragment is told it was left only once the new one
            // has been scheduled.
            lastFragment.onExitFragment();
        }
        // Polling pauses on tab 1 while north data is stopped; every other tab restarts it at
        // once.
        if( currentBottomTab == 1 && indexRefresher.isNorthStopped() ) {
            indexRefresher.stop();
        }
        else {
            indexRefresher.start2();
        }
    }

    // 先隐藏再显示已存在的fragment
    private void refreshFragment( FragmentTransaction transaction, Fragment fragment ) {
        transaction.hide( fragment );
        transaction.show( fragment );
    }

    private void updateTabSelection() {
        resetTabStyles();
        // tabViews has entries for 0 to 4 only, so currentBottomTab must stay in that range or this
        // throws.
        View tabView = tabViews.get( currentBottomTab );
        tabView.setSelected( true );
        // The market tab hides the index bar and shows its own icon with 6 dp top padding; the tab
        // 3 branch hides the north bar and shows the tab icon.
        if( tabView == vgTabMarket ) {
            vgSz.setVisibility( View.GONE );
            tvTabMarket.setSelected( true );
            tvTabMarket.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, R.drawable.tab_main_4_selector, 0, 0 );
            int padding = ScreenUtils.dip2px( getContext(), 6 );
            tvTabMarket.setPadding( tvTabMarket.getPaddingLeft(), padding, tvTabMarket.getPaddingRight(), tvTabMarket.getPaddingBottom() );

        }
        else if( tabView == vgTabDaban ) {
            updateNorthBar( false, true );
        }
    }

    /**
     * Either the north bar is shown and the tab 3 icon removed with zero top padding, or the bar
     * is hidden and the icon shown with 6 dp top padding; selected applies in both cases.
     */
    private void updateNorthBar( boolean visible, boolean selected ) {
        if( visible ) {
            vgNorth.setVisibility( View.VISIBLE );
            tvTabDaban.setSelected( selected );
            tvTabDaban.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, 0, 0 );
            tvTabDaban.setPadding( tvTabDaban.getPaddingLeft(), 0, tvTabDaban.getPaddingRight(), tvTabDaban.getPaddingBottom() );
        }
        else {
            vgNorth.setVisibility( View.GONE );
            tvTabDaban.setSelected( selected );
            tvTabDaban.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, R.drawable.sel_tab_main_daban, 0, 0 );
            int padding = ScreenUtils.dip2px( getContext(), 6 );
            tvTabDaban.setPadding( tvTabDaban.getPaddingLeft(), padding, tvTabDaban.getPaddingRight(), tvTabDaban.getPaddingBottom() );
        }
    }

    /**
     * Restores the unselected look for all tabs; the north bar is shown only while north data is
     * not stopped.
     */
    private void resetTabStyles() {
        for( Map.Entry<Integer, View> entry : tabViews.entrySet() ) {
            entry.getValue()
                    .setSelected( false );
        }

        vgSz.setVisibility( View.VISIBLE );
        tvTabMarket.setSelected( false );
        tvTabMarket.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, 0, 0 );
        tvTabMarket.setPadding( tvTabMarket.getPaddingLeft(), 0, tvTabMarket.getPaddingRight(), tvTabMarket.getPaddingBottom() );
        updateNorthBar( ! indexRefresher.isNorthStopped(), false );
    }

    /**
     * Each successful response with refresh_time above 0 schedules the next poll; a failed
     * response, an empty index list, a skipped run or a refresh_time of 0 or less ends polling
     * until start2 is called again.
     */
    private class IndexRefresher {
        private Handler handler = new Handler();

        private ZSAllBean latestIndex;

        private Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                // Returning here schedules nothing, so polling stays idle until start2 is called.
                if( currentBottomTab == 1 && isNorthStopped() ) {
                    return;
                }
                if( !isForeground() ) {
                    return;
                }
                fetchIndex();
            }
        };
        private void fetchIndex() {
            HashMap<String, String> map = new HashMap<>();
            map.put( "code", "sh000001" );
            map.put( "is_request_bx", "1" );
            HttpHelper.getInstance()
            .getMarketIndexData( map, new BaseSubscriber<ResBean<ZSAllBean>>( MainActivity.this, false ) {

                @Override
                public void onSuccess( ResBean<ZSAllBean> response ) {
                    if( response != null ) {
                        if( response.isSuccess() ) {
                            applyIndex( response.getData() );
                        }
                    }
                }
            });
        }
        /**
         * Needs at least one entry in zs_list; the first entry's p_change is shown and colored by
         * its value. A refresh_time of 5 posts the next run after 5000 ms, and any pending run is
         * removed first so only one stays queued.
         */
        private void applyIndex( ZSAllBean index ) {
            if( index != null && index.zs_list != null && index.zs_list.size() != 0 ) {
                latestIndex = index;
                IndexListBean c = index.zs_list.get( 0 );
                tvSzPercent.setText( c.p_change );
                TxtUtils.setTxtColor( getContext(), tvSzPercent, c.p_change );

                ZSAllBean.BeiXiangData data = latestIndex.bx;
                if( data != null ) {
                    tvNorth.setText( data.text );
                    tvNorth.setTextColor( ColorUtils.parseColor( latestIndex.bx.color ) );
                    // Hidden on tab 3 and while north data is stopped; selected only when tab 3 is
                    // current.
                    boolean visible = currentBottomTab != 3 && ! isNorthStopped();
                    updateNorthBar( visible, currentBottomTab == 3 );
                }

                if( latestIndex.refresh_time > 0 ) { // 刷新间隔
                    handler.removeCallbacks( refreshTask );
                    handler.postDelayed( refreshTask, latestIndex.refresh_time * 1000 );
                }
            }
        }


        /**
         * Counts as stopped until an index with north data has arrived, so before the first
         * response tab 1 pauses polling and the north bar stays hidden.
         */
        public boolean isNorthStopped() {
            return latestIndex == null || latestIndex.bx == null || latestIndex.bx.isStop();
        }

        /**
         * Drops any pending run before posting one immediately, so repeated calls leave at most
         * one queued run.
         */
        public void start2() {
            handler.removeCallbacks( refreshTask );
            handler.post( refreshTask );
        }

        public void stop() {
            AutoRefreshUtils.removeRequst( handler, refreshTask );
        }
    }

    @Override
    protected boolean isNeedTransparentStatusBar() {
        return true;
    }

    @Override
    protected void buildContentView() {
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN );
        // Sizes the placeholder view to the real status bar height, since the window uses a
        // transparent status bar.
        vStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight( getContext() );

        KLog.i("MainActivity","");
        setupStartFlow();
        KLog.i("MainActivity","");
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Runs after super.onCreate, which includes buildContentView and setupStartFlow; this is
        // why the restart path posts its re-enable rather than calling it directly.
        setCanShowDialogs( false );
        KLog.i("main");
    }

    @Override
    protected void initViewData() {
    }

    @Override
    public boolean isHome() {
        return true;
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {

        super.onActivityResult( requestCode, resultCode, data );
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
        // Results are forwarded to permissionGrant only when PermissionUtils.canMakesMores() is
        // true; super is not called.
        if( PermissionUtils.canMakesMores() ) {
            PermissionUtils.requestPermissionsResult( this, requestCode, permissions, grantResults, permissionGrant );
        }
    }

    @Override
    protected void showDialogs( UpdateBean updateBean, boolean isNeedShowWindow ) {
        // On the first enter of a first launch of this version the window is suppressed; otherwise
        // the caller's isNeedShowWindow is kept.
        super.showDialogs( updateBean, isFirstEnter() && DxwApp.instance().isVersionFirstLauch() ? false : isNeedShowWindow );
        if( updateBean == null ) {
            return;
        }
        showTradeTips( updateBean.trade_info );
        isStartDialogShowed = true;
    }

    /**
     * Tips are shown only when trade_tips is non-empty; a null TradeInfo or empty text hides the
     * view.
     */
    private void showTradeTips( TradeInfo tradeInfo ) {
        if( tradeInfo == null ) {
            tvTradeTips.setVisibility( View.GONE );
        }
        else {
            if( ! TextUtils.isEmpty( tradeInfo.trade_tips ) ) {
                tvTradeTips.setText( tradeInfo.trade_tips );
                tvTradeTips.setVisibility( View.VISIBLE );
            }
            else {
                tvTradeTips.setVisibility( View.GONE );
            }
        }
    }

    /**
     * Replaces this instance with a fresh one so the new theme applies. restarting is set before
     * the new instance reaches setupStartFlow on the main thread, so it skips the start dialog.
     */
    @Subscribe
    public void themeChange( ThemeChange event ) {
        finish();
        startActivity( new Intent( this, MainActivity.class ) );
        restarting = true;
        KLog.i( "MainActivity", "is restart:" + restarting );
    }

    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        // Click data is flushed whenever state is saved, which includes the app going to the
        // background.
        saveClickData();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Polling stops while the activity is not visible. onRestart resumes it except on tab 1
        // while north data is stopped.
        indexRefresher.stop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.i( "MainActivity", "" );
        // If setupStartFlow has not completed, it runs now instead of the refresh.
        if( !initialized ) {
            setupStartFlow();
            return;
        }
        if( isFirstEnter() ) {
            return;
        }
        try {
            // Resume refreshes the current tab's fragment; if none exists yet, tab 0 is shown.
            BaseFragment baseFragment = fragments.get( currentBottomTab );
            if( baseFragment != null ) {
                baseFragment.refreshExistedFragmentOnResume();
            }
            else {
                switchToTab( 0, null );
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Exceptions from the base onPause are caught and logged so they do not crash the app.
        try {
            super.onPause();
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if( currentBottomTab != 1 || ! indexRefresher.isNorthStopped() ) {
            indexRefresher.start2();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.i( "MainActivity", "onDestroy" );
        // Dismissing here keeps the start dialog from outliving the activity window.
        dismissStartDialog();
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        // Back goes first to the current fragment; if it does not consume it, a non-home tab
        // routes to "/sy", which maps to tab 0, and only the home tab starts the exit sequence.
        if( keyCode == KeyEvent.KEYCODE_BACK ) {
            BaseFragment baseFragment = fragments.get( currentBottomTab );
            if( baseFragment != null && baseFragment.onBackPressed() ) {
                return true;
            }
            if( currentBottomTab != 0 ) {
                ActivitySwitchCenter.switchByUrl( "/sy" );
                return true;
            }
            handleBackPress();
        }
        return false;
    }

    @Override
    protected void onNewIntent( Intent intent ) {
        super.onNewIntent( intent );
        // Replacing the stored intent lets initData read the new parameters through
        // getTransMapFromIntent.
        setIntent( intent );
        initData();
    }

    private void initData() {
        handleIntentData( getTransMapFromIntent() );
    }

    /**
     * A null map becomes empty so routing still runs. A "push_bg" source reports a push-open
     * event, and KEY_ACTIVITY_TAB_PV supplies the target URL, where empty means refresh or go
     * home.
     */
    private void handleIntentData( Map<String, String> paramsMap ) {
        if( paramsMap == null ) {
            paramsMap = new HashMap<>();
        }
        KLog.i( "MainActivity", "" );
        if( "push_bg".equals( paramsMap.get( PAGE_SRC_KEY ) ) ) {
            SubscribeManager.reportGainLhbMoney( mContext, "push_open_app", null, false );
        }
        String realUrl = paramsMap.get( "KEY_ACTIVITY_TAB_PV" );
        if( TextUtils.isEmpty( realUrl ) ) {
            KLog.i( "MainActivity", "" );
        }
        else {
            KLog.i( "MainActivity", "" );
        }

        handleTabUrl( paramsMap, realUrl );
    }

    public void dismissStartDialog() {
        if( startDialog != null && startDialog.isShowing() ) {
            startDialog.dismissDialog();
            startDialog = null;
        }
    }
    public boolean isStartDialogShowing() {
        if( startDialog != null && startDialog.isShowing() ) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Subscribe
    public void getPushEvent( PushEvent event ) {
        // Any incoming push event closes a start dialog that is still showing.
        if( isStartDialogShowing() ) {
            dismissStartDialog();
        }
    }


}
