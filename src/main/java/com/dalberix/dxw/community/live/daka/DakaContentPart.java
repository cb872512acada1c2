/*
 * Builds the lower tabbed area of the daka live screen: bindLiveData rebuilds a list of two or
 * three pages (an optional chat page, the intro page and the replay list) with matching titles,
 * installs a fresh pager adapter over them, wires the tab strip and selects the tab named by
 * choice_tab. The fragments and titles lists are shared state read live by the inner adapter, and
 * pageIdBase shifts item ids on each rebind. Tab changes show the bottom float view only on the
 * chat page and tell the chat fragment to refresh or exit. Selecting a replay item calls back into
 * the owning view part's onPause.
 */
package com.dalberix.dxw.community.live.daka;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.community.author.FragmentVTalk;
import com.dalberix.dxw.community.live.FragmentVPlayList;
import com.dalberix.dxw.community.live.FragmentVTalkInner;
import com.dalberix.dxw.community.live.bean.DakaLiveData;
import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.listener.OperateListener;

import java.util.ArrayList;
import java.util.List;

class DakaContentPart {
    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.vg_bottom)
    ViewGroup vgBottom;

    /**
     * The owning view part supplies the fragment manager, the event listener and onPause.
     */
    private DakaLiveViewPart viewPart;
    private Context context;
    private View bottomFloatView;

    /**
     * Pages and their tab titles are kept index-aligned; both are cleared and refilled on each
     * bind and read by DakaPagerAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private long pageIdBase = 0;

    private DakaLiveData liveData;
    /**
     * Set only on binds that show chat; onTabChanged tells it apart from the other pages by
     * reference.
     */
    private FragmentVTalkInner talkFragment;
    private FragmentDakaIntro introFragment;
    private FragmentVPlayList<DakaLiveData.DakaVideoItem> playFragment;
    public DakaContentPart(Context context, View rootView, DakaLiveViewPart viewPart) {
        this.context = context;
        this.viewPart = viewPart;
        ButterKnife.bind(this,rootView);
        initBottomFloatView();
    }

    /**
     * Delegates to DakaLiveViewPart.onPause, which refreshes the top and video parts.
     */
    private void onPlayItemSelected() {
        viewPart.onPause();
    }

    private void initBottomFloatView() {
        // The float view is added once here; bindLiveData re-adds it only if it has since lost its
        // parent.
        bottomFloatView = FragmentVTalk.getBottomFloatView(context);
        vgBottom.addView(bottomFloatView);
        // Keeps up to 10 pages on each side alive, so all of the two or three tabs stay created
        // while switching.
        vpContent.setOffscreenPageLimit(10);
    }

    private XTabLayout.OnTabSelectedListener tabSelectedListener;


    /**
     * position indexes fragments, which holds two or three entries depending on whether chat is
     * shown.
     */
    private void onTabChanged(int position) {
        Fragment fragment = fragments.get(position);

        if (fragment == talkFragment) {
            // Only an inited chat fragment is refreshed or told to exit.
            if (talkFragment != null && talkFragment.isInited()) {
                talkFragment.refreshExistedFragment(null);
            }
            bottomFloatView.setVisibility(View.VISIBLE);
        } else {
            if (talkFragment != null && talkFragment.isInited()) {
                talkFragment.onExitFragment();
            }

            bottomFloatView.setVisibility(View.GONE);
        }
    }

    public void setBottomPadding(boolean needPadding, int height) {
        // Padding is applied only at the bottom, and needPadding false resets it to 0 whatever
        // height is.
        vgBottom.setPadding(0,0,0, needPadding ? height : 0);
    }

    public View getBottomFloatView() {
        return bottomFloatView;
    }

    public void onEnter() {
    }

    public void bindLiveData(DakaLiveData liveData) {
        this.liveData = liveData;
        // Chat is shown only when it is enabled and msg_param exists, because the chat fragment's
        // arguments are built from msg_param.
        boolean needChat = this.liveData.isShowChat() && this.liveData.msg_param != null;
        // New page ids start past the previous bind's, so the pager cannot find old pages by tag.
        pageIdBase += fragments.size();
        fragments.clear();
        titles.clear();
        if (needChat) {
            talkFragment = new FragmentVTalkInner();
            talkFragment.setmEventListener(null);
            // A null parent means the float view is no longer in vgBottom, so it is re-added
            // before the chat fragment is given it.
            if (bottomFloatView.getParent() == null) {
                vgBottom.addView(bottomFloatView);
            }
            talkFragment.setBottomFloatView(bottomFloatView);
            talkFragment.setArguments(MapUtils.transMapToBundle(this.liveData.msg_param));
            fragments.add(talkFragment);
            titles.add("互动");
        }
        introFragment = new FragmentDakaIntro();

        // Without a live item, the intro header is set to nulls instead of keeping values from an
        // earlier bind.
        DakaLiveData.DakaVideoItem liveItem = this.liveData.getLiveItem();
        if (liveItem != null) {
            introFragment.setHeaderData(this.liveData.intro, liveItem.date,liveItem.author);
        } else {
            introFragment.setHeaderData(null, null,null);
        }
        // Follow clicks go to the view part's listener, which may be unset.
        introFragment.setmEventListener(new FragmentDakaIntro.Event() {
            @Override
            public void onFollowClick(AuthorProvider authorItem, OperateListener listener) {
                if (viewPart.eventListener != null) {
                    viewPart.eventListener.onFollowChange(authorItem,listener);
                }
            }
        });
        fragments.add(introFragment);
        titles.add("大咖");

        playFragment = new FragmentVPlayList<>();
        playFragment.setData(this.liveData.list);
        playFragment.setmEventListener(new FragmentVPlayList.Event() {
            @Override
            public void onItemSelect(VideoItemBean item) {
                onPlayItemSelected();
            }
        });
        fragments.add(playFragment);
        titles.add("回看");

        // A new adapter is made on every bind; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only
        // the visible page resumed.
        DakaPagerAdapter adapter = new DakaPagerAdapter(viewPart.fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        vpContent.setAdapter(adapter);
        // setupWithViewPager builds the tabs from getPageTitle, so titles must be filled before
        // this call.
        tlTabs.setupWithViewPager(vpContent);

        // The base class still switches pages; onTabChanged then updates the float view and chat
        // state.
        tabSelectedListener = new XTabLayout.ViewPagerOnTabSelectedListener(vpContent) {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                super.onTabSelected(tab);
                onTabChanged(tab.getPosition());
            }
        };
        tlTabs.setOnTabSelectedListener(tabSelectedListener);

        // choice_tab: 0 互动, 1 大咖, 2 回看
        BaseFragment selectFragment = null;
        // An unknown value, or 0 on a bind without chat, matches no entry in fragments, so
        // position 0 is chosen. For example, choice_tab 2 selects position 2 with chat and
        // position 1 without it.
        switch (this.liveData.choice_tab) {
            case 0:
                selectFragment = talkFragment;
                break;
            case 1:
                selectFragment = introFragment;
                break;
            case 2:
                selectFragment = playFragment;
                break;
        }
        int selectPosition = 0;
        for(int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) == selectFragment) {
                selectPosition = i;
            }
        }
        vpContent.setCurrentItem(selectPosition);
        // Called directly so that float view visibility and chat state match the initial tab.
        onTabChanged(selectPosition);

    }

    /**
     * Reads the outer lists live; bindLiveData swaps in a new instance each time the lists are
     * rebuilt.
     */
    final class DakaPagerAdapter extends FragmentPagerAdapter {

        public DakaPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // For example, a first bind of 3 pages uses ids 0, 1 and 2; the next bind uses 3, 4
            // and 5.
            return pageIdBase + position;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
