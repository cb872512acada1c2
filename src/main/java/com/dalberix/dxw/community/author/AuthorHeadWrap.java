/*
 * Builds the header of an author team page: a banner image, team title, description, follow
 * button, an intro cut to two lines, a horizontal member list and a horizontal list of live
 * videos. The constructor inflates the layout, binds the views and sets up both lists, and
 * bindTeamData then fills them and can be called again with fresh data. Live playback is chosen by
 * playVisibleLive, which runs on every scroll of the live list, from resumeLive and onVisible, and
 * 300 ms after the video list changes. pauseLiveItems and recycleLiveItems cancel that pending run
 * before touching the attached live holders. FollowResultCallback calls back into bindFollowButton
 * after a follow succeeds.
 */
package com.dalberix.dxw.community.author;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.community.author.adapter.TeamLiveAdapter;
import com.dalberix.dxw.community.author.adapter.TeamMemberAdapter;
import com.dalberix.dxw.community.author.bean.AuthorTeamData;
import com.dalberix.dxw.community.live.bean.AuthorVideoBean;
import com.dalberix.dxw.uc.follow.bean.GuestItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AuthorHeadWrap {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_member_title)
    TextView tvMemberTitle;
    @BindView(R.id.tv_member_desc)
    TextView tvMemberDesc;
    @BindView(R.id.tv_member_follow)
    TextView tvMemberFollow;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.rv_live)
    RecyclerView rvLive;
    /**
     * Root of the header layout, handed out through getRootView for the host to place.
     */
    private View rootView;
    private Context context;
    /**
     * Used only to show the full intro dialog.
     */
    private FragmentManager fragmentManager;
    /**
     * Last data passed to bindTeamData; its video list is compared with the list from the next
     * call.
     */
    private AuthorTeamData teamData;
    private TeamMemberAdapter memberAdapter;
    private TeamLiveAdapter liveAdapter;
    /**
     * Posted with a delay after the video list changes. It is kept in one field so the same
     * instance can be removed before reposting or when pausing.
     */
    private final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            playVisibleLive();
        }
    };

    public AuthorHeadWrap(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        // Inflated with no parent, so the host decides the layout params when it adds getRootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_author_team_header, null);
        ButterKnife.bind(this, rootView);
        rvMembers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        Map<String, Integer> memberDecoration = new HashMap<>();
        // Members get a right spacing of 0 dp; live items get 13 dp.
        memberDecoration.put("right_decoration", ScreenUtils.dip2px(context, 0.0F));
        rvMembers.addItemDecoration(new RecyclerViewSpacesItemDecoration(memberDecoration));

        rvLive.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        Map<String, Integer> liveDecoration = new HashMap<>();
        liveDecoration.put("right_decoration", ScreenUtils.dip2px(context, 13.0F));
        rvLive.addItemDecoration(new RecyclerViewSpacesItemDecoration(liveDecoration));
        // Every scroll step re-picks which live item plays, so playback follows whichever living
        // item is fully on screen.
        rvLive.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                playVisibleLive();
            }
        });
    }

    // Plays the first fully visible living item and pauses all others
    private void playVisibleLive() {
        boolean hasVisibleLive = false;
        int count = rvLive.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = rvLive.getChildAt(i);
            // Every child of rvLive is cast to TeamLiveAdapter.Holder; any other holder type there
            // would throw a ClassCastException.
            TeamLiveAdapter.Holder holder = (TeamLiveAdapter.Holder) rvLive.getChildViewHolder(itemView);
            if (!hasVisibleLive) {
                Rect bounds = new Rect();
                itemView.getGlobalVisibleRect(bounds);
                // An item counts as fully visible when its on-screen rect is within 10 px of its
                // size in both directions. For example, a 300×200 item showing 295×200 passes, but
                // one clipped to 280 wide does not. Once one item has started, every later child
                // takes the else branch below and is paused with its cover shown.
                if (Math.abs(bounds.width() - itemView.getWidth()) < 10 && Math.abs(bounds.height() - itemView.getHeight()) < 10 && holder.getData().isLiving()) {
                    holder.start();
                    hasVisibleLive = true;
                } else {
                    holder.onPause();
                    holder.setCoverVisible(true);
                }
            } else {
                holder.onPause();
                holder.setCoverVisible(true);
            }
        }
    }

    public View getRootView() {
        return rootView;
    }

    public void recycleLiveItems() {
        // Cancelling the pending autoplay first keeps it from restarting items after they are
        // recycled.
        rvLive.removeCallbacks(autoPlayRunnable);
        int count = rvLive.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = rvLive.getChildAt(i);
            TeamLiveAdapter.Holder holder = (TeamLiveAdapter.Holder) rvLive.getChildViewHolder(itemView);
            // Only holders currently attached as children are visited.
            holder.onRecycle();
        }
    }

    public void resumeLive() {
        playVisibleLive();
    }

    public void pauseLiveItems() {
        // Same cancel as in recycleLiveItems, so a queued autoplay cannot undo the pause.
        rvLive.removeCallbacks(autoPlayRunnable);
        int count = rvLive.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = rvLive.getChildAt(i);
            TeamLiveAdapter.Holder holder = (TeamLiveAdapter.Holder) rvLive.getChildViewHolder(itemView);
            holder.onPause();
        }
    }

    public void onVisible() {
        playVisibleLive();
    }

    public void bindTeamData(AuthorTeamData teamData) {
        // A null update is ignored and the previous data stays on screen.
        if (teamData == null) {
            return;
        }
        // Captured before teamData is replaced, so the old and new video lists can be compared
        // below.
        List<AuthorVideoBean> oldVideoList = this.teamData == null ? null : this.teamData.header_video_list;
        this.teamData = teamData;
        GlideImageUtils.loadImage(context, teamData.head_img, ivHeader);
        AuthorTeamData.TeamItem team_item_data = teamData.header_team_data;
        // Without header_team_data, the title, description, intro, follow button and members keep
        // whatever the previous bind set.
        if (team_item_data != null) {
            tvMemberTitle.setText(SpanUtils.htmlToText(team_item_data.title));
            tvMemberDesc.setText(SpanUtils.htmlToText(this.teamData.header_team_data.desc));
            tvIntro.setText(this.teamData.header_team_data.intro);
            bindFollowButton(this.teamData.header_team_data);
            bindIntro(this.teamData.header_team_data);
            // The member adapter is created once and only refreshed afterwards, keeping its first
            // click listener.
            if (memberAdapter == null) {
                memberAdapter = new TeamMemberAdapter(context, this.teamData.header_team_data.list);
                memberAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<GuestItem>() {
                    @Override
                    public void onItemClick(View view, int position, GuestItem guestItem) {
                        ActivitySwitchCenter.switchByParam(guestItem.param);
                    }
                });
                rvMembers.setAdapter(memberAdapter);
            } else {
                memberAdapter.refreshData(this.teamData.header_team_data.list);
            }
        }

        // The lists are compared by their Gson JSON, so a structurally equal list skips the
        // rebinding and the autoplay. On a first call with no video list, both sides serialize to
        // "null" and the live list is never set up.
        if (!GsonHelper.getGson().toJson(oldVideoList).equals(GsonHelper.getGson().toJson(this.teamData.header_video_list))) {
            if (liveAdapter == null) {
                liveAdapter = new TeamLiveAdapter(context, this.teamData.header_video_list);
                liveAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<AuthorVideoBean>() {
                    @Override
                    public void onItemClick(View view, int position, AuthorVideoBean bean) {
                        ActivitySwitchCenter.switchByParam(bean.param);
                    }
                });
                rvLive.setAdapter(liveAdapter);
            } else {
                liveAdapter.refreshData(this.teamData.header_video_list);
            }
            // An empty or null list hides the live row entirely.
            if (CollectionUtils.isEmtpy(this.teamData.header_video_list)) {
                rvLive.setVisibility(View.GONE);
            } else {
                rvLive.setVisibility(View.VISIBLE);
            }
            // Removing before posting leaves at most one queued autoplay. The 300 ms delay makes
            // the scan run after the adapter change has had a chance to lay out new children.
            rvLive.removeCallbacks(autoPlayRunnable);
            rvLive.postDelayed(autoPlayRunnable, 300);
        }
    }

    public void bindFollowButton(AuthorTeamData.TeamItem team_data) {
        // An already-followed team hides the button. A new listener is built on each bind, so it
        // always holds the current item.
        tvMemberFollow.setVisibility(team_data.isFollow() ? View.GONE : View.VISIBLE);
        NoDoubleClickListener listener = new FollowClickListener(this, team_data);
        // Sets the listener's minimum delay between accepted clicks to 2000.
        listener.setMinDelay(2000);
        tvMemberFollow.setOnClickListener(listener);
    }

    public void bindIntro(AuthorTeamData.TeamItem team_data) {
        tvIntro.setText(team_data.intro);
        // Measures against the screen width minus 60 dp with unbounded height, so the line count
        // is known before the view itself is laid out.
        int width = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenW(context) - ScreenUtils.dip2px(context, 60.0F), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tvIntro.measure(width, height);
        Layout layout = tvIntro.getLayout();
        if (layout.getLineCount() > 2) {
            // Cuts the text five characters before the end of the second line to make room for the
            // coloured suffix. For example, if line two ends at index 48, the first 43 characters
            // are kept.
            int index = layout.getLineEnd(1) - 5;
            String newStr = team_data.intro.substring(0, index);
            tvIntro.setText(SpanUtils.rightColor(newStr, "...更多>", ColorUtils.parseColor("#985b0e")));

            // Tapping the shortened intro opens a dialog showing the full intro text.
            tvIntro.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    DialogUtils.showCommonFragmentDialog(fragmentManager, "战队介绍",
                            team_data.intro, "我知道了", null, null, null);
                }
            });
        } else {
            // A short intro clears any listener left by a previous, longer intro.
            tvIntro.setOnClickListener(null);
        }
    }
}
