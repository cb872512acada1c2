/*
 * Runs the live section of the home header: a non-looping banner of live video pages and, below
 * it, a vertical list of team cards. setData feeds both. The banner is rebuilt only when the JSON
 * form of the video list changes, while the team list is refreshed in place. Each LiveHolder
 * records itself in holders under its banner position when the banner fills it. Every pause or
 * resume path (page selection, activity start and stop, visibility changes and vertical scroll)
 * looks up the current page's holder in that shared map.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.community.author.bean.AuthorTeamData;
import com.dalberix.dxw.community.live.bean.AuthorVideoBean;
import com.dalberix.dxw.community.live.holder.BaseLiveHolder;
import com.dalberix.dxw.main.fragment1.bean.HeaderLiveData;
import com.dalberix.dxw.sns.live.VLiveApiUtils;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络直播
 */

public class HeaderLiveWrap {

    private View rootView;
    private BaseActivity activity;
    @BindView(R.id.cb_live)
    ConvenientBanner<AuthorVideoBean> cbLive;
    @BindView(R.id.ll_live)
    ListLinearLayout llLive;
    private HeaderLiveData liveData;
    private TeamAdapter teamAdapter;

    /**
     * Maps each banner position to the holder last filled for it. UpdateUI adds entries and
     * recycleHolders empties the map, so a lookup for a page not yet filled returns null.
     */
    private Map<Integer,LiveHolder> holders = new HashMap<>();
    /**
     * Reapplied after the banner is rebuilt. It is assigned only inside the loop in
     * onPageSelected, so it stays unchanged while holders is empty.
     */
    private int currentPage = 0;

    public HeaderLiveWrap(BaseActivity activity, ViewGroup rootView) {
        super();
        this.activity = activity;
        // Inflating against the parent gives the view layout params, but passing false keeps it
        // detached.
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.layout_home_header_live, rootView, false);
        ButterKnife.bind(this, this.rootView);
        // Application-level callbacks receive events for every activity, so each handler first
        // ignores any activity other than the owner.
        activity.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle(){
            @Override
            public void onActivityStarted(Activity a) {
                super.onActivityStarted(a);
                if(a != HeaderLiveWrap.this.activity) {
                    return;
                }
                // The no-argument Handler posts to the looper of the thread running this callback,
                // and the current page resumes 500 ms after the activity starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resumeCurrent();
                    }
                }, 500);
            }


            @Override
            public void onActivityStopped(Activity a) {
                super.onActivityStopped(a);
                if(a != HeaderLiveWrap.this.activity) {
                    return;
                }
                pauseCurrent();
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                super.onActivityDestroyed(a);
                if(a != HeaderLiveWrap.this.activity) {
                    return;
                }
                // This is the only place the callback is unregistered, so it stays registered
                // until its own activity is destroyed.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
        ViewUtils.setNonFoucsable(cbLive);
        ViewUtils.setNonFoucsable(cbLive.getViewPager());
        cbLive.setCanLoop(false);
        cbLive.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        cbLive.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Resumes the holder at the selected position and pauses every other recorded
                // holder, showing its cover again. For example, moving from page 0 to page 1
                // resumes holder 1 and pauses holder 0 with its cover visible.
                for(Map.Entry<Integer,LiveHolder> holder : holders.entrySet()){
                    if(holder.getKey() == position){
                        holder.getValue().onResume();
                    }else{

                        holder.getValue().onPause();
                        holder.getValue().setCoverVisible(true);
                    }
                    currentPage = position;
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    /**
     * Each recorded holder gets onRecycle before the map is cleared. Pause and resume then find
     * nothing until the banner refills holders.
     */
    private void recycleHolders() {
        LiveHolder holder;
        for(Map.Entry<Integer,LiveHolder> holderEntry : holders.entrySet()){
            holder = holderEntry.getValue();
            holder.onRecycle();
        }
        holders.clear();
    }

    private void pauseCurrent(){
        // Looks up the holder for the banner's current item and does nothing if none is recorded
        // there. resumeCurrent works the same way.
        int index = cbLive.getCurrentItem();
        BaseLiveHolder holder = holders.get(index);
        if(holder != null){
            holder.onPause();
        }
    }

    private void resumeCurrent(){
        int index = cbLive.getCurrentItem();
        BaseLiveHolder holder = holders.get(index);
        if(holder != null){
            holder.onResume();
        }
    }

    public View getmView() {
        return rootView;
    }

    /**
     * Hiding the page pauses the current video, and showing it resumes it. Other holders are not
     * touched.
     */
    public void onPageVisibleChange(boolean visible){
        if(visible){
            resumeCurrent();
        }else {
            pauseCurrent();
        }
    }

    public void onVeriticalScroll(){
        int index = cbLive.getCurrentItem();
        LiveHolder holder = holders.get(index);
        if(holder != null && holder.getData().isLiving()) {
            // Only a live item is checked. Its on-screen rectangle is compared with its full size
            // within 10 px. A 1080x600 item showing 1080x595 resumes, but one scrolled 100 px off
            // screen pauses and shows its cover.
            Rect rect = new Rect();
            View v = holder.itemView;
            v.getGlobalVisibleRect(rect);
            // 需要保证视频界面完全可见
            if(Math.abs(rect.width()-v.getWidth()) < 10 && Math.abs(rect.height()-v.getHeight()) < 10) {
                resumeCurrent();
            } else {
                pauseCurrent();
                holder.setCoverVisible(true);
            }
        }
    }


    public void setData(HeaderLiveData data) {

        // Null only recycles the holders. liveData is kept, so the next call still compares
        // against the previous video list.
        if (data == null) {
            recycleHolders();
            return;
        }

        // The previous video list is kept so the check below can decide whether the banner needs
        // rebuilding.
        List<AuthorVideoBean> oldPlayers = null;
        if(liveData != null){
            oldPlayers = liveData.video_list;
        }
        liveData = data;

        // When account info is present, VLiveApiUtils.init runs on every setData call, not only
        // the first.
        if(liveData.vh_account_info != null){
            VLiveApiUtils.init(activity, liveData.vh_account_info.k, liveData.vh_account_info.s);
        }

        // Lists are compared by their Gson JSON text, so a new list object with equal content does
        // not rebuild the banner. On the first call oldPlayers is null and serializes to "null",
        // which differs from any non-null list. If both lists are null, nothing is rebuilt.
        if(!GsonHelper.getGson().toJson(oldPlayers).equals(GsonHelper.getGson().toJson(liveData.video_list))) {
            // 回收所有holder
            recycleHolders();
            // The banner creates pages from this creator, and a new LiveHolder enters holders only
            // when UpdateUI runs for its position.
            cbLive.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new LiveHolder(LayoutInflater.from(activity));
                }
            }, liveData.video_list);
            cbLive.notifyDataSetChanged();
            // Returns the banner to the page last recorded by onPageSelected.
            cbLive.setcurrentitem(currentPage);
            cbLive.setPageIndicator(new int[]{R.drawable.circle_w60_w_10_h_10, R.drawable.circle_fe3c26_w_10_h_10});
            // Playback starts 300 ms later on the root view, and only if a holder has been
            // recorded for the current item by then.
            rootView.postDelayed(new Runnable() {
                @Override public void run() {
                    int index = cbLive.getCurrentItem();
                    BaseLiveHolder holder = holders.get(index);
                    if (holder != null) {
                        holder.start();
                    }
                }
            }, 300);
        }

        // The listener is replaced on every call. Each team card gets zero height and weight 1, so
        // three cards share the height equally, and every card except the first gets a 10dp top
        // margin.
        llLive.setmEventListener(new ListLinearLayout.Event() {
            @Override
            public void onAddView(View v, LinearLayout.LayoutParams layoutParams, int position) {
                layoutParams.height = 0;
                layoutParams.weight = 1;
                if (position == 0) {
                    layoutParams.topMargin = 0;
                } else {
                    layoutParams.topMargin = ScreenUtils.dip2px(activity, 10);
                }
            }
        });

        // The adapter is created once. Later calls hand the new team list to refreshListData
        // instead.
        if(teamAdapter == null) {
            teamAdapter = new TeamAdapter(activity, liveData.team_list);
            teamAdapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<AuthorTeamData.TeamItem>, TeamAdapter.Holder>() {

                @Override
                public void onItemClick(TeamAdapter.Holder holder, List<AuthorTeamData.TeamItem> data, int position) {
                    // The adapter passes the whole list, so position selects the clicked team's
                    // param.
                    ActivitySwitchCenter.switchByParam(data.get(position).param);
                }
            });

            llLive.setAdapter(teamAdapter);
        }else {
            teamAdapter.refreshListData(liveData.team_list, true);
        }
    }


    /**
     * Item data is the whole team list. The count is 0 for a null list, and each holder is bound
     * to the entry at its position.
     */
    public static class TeamAdapter extends BaseNewHolderAdapter<List<AuthorTeamData.TeamItem>, TeamAdapter.Holder> {

        public TeamAdapter(Context context, List<AuthorTeamData.TeamItem> mData) {
            super(context, mData);
        }

        static class Holder extends ButterCommonHolder<AuthorTeamData.TeamItem> {

            @BindView(R.id.iv_icon)
            ImageView ivIcon;
            @BindView(R.id.iv_tag)
            ImageView ivTag;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_intro)
            TextView tvIntro;

            public Holder(LayoutInflater layoutInflater, ViewGroup parent) {
                super(layoutInflater.inflate(R.layout.adapter_home_header_live_team_item, parent, false));
            }

            @Override
            protected void fillData() {
                super.fillData();
                GlideImageUtils.loadImageNoOption(mContext, ivIcon, mBean.icon);
                GlideImageUtils.loadImageNoOption(mContext, ivTag, mBean.tag);
                tvName.setText(mBean.name);
                tvIntro.setText(mBean.desc);

                // Eight values give the x and y radius for each of the four corners, as
                // GradientDrawable expects, so every corner gets 6.0f.
                float[] radius = new float[8];
                for (int i = 0; i < 8; ++i) {
                    radius[i] = 6.0f;
                }

                // The background is a left-to-right gradient from the team's color_start to its
                // color_end.
                itemView.setBackground(DrawableUtils.getRectangleDrawable(mContext, new int[]{
                        ColorUtils.parseColor(mBean.color_start), ColorUtils.parseColor(mBean.color_end)
                }, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT, radius, 0, 0));
            }
        }

        @Override
        protected int getItemCount(List<AuthorTeamData.TeamItem> mData) {
            return mData == null ? 0 : mData.size();
        }

        @Override
        protected void onBindHolderData(Holder holder, int position) {
            holder.setData(mData.get(position));
        }

        @Override
        protected Holder onCreateHolder(ViewGroup parent, int viewType) {
            return new Holder(mInflater, parent);
        }
    }

    /**
     * LiveHolder is an inner, non-static class so UpdateUI can write itself into the enclosing
     * wrap's holders map.
     */
    class LiveHolder extends BaseLiveHolder<AuthorVideoBean> implements com.bigkoo.convenientbanner.holder.Holder<AuthorVideoBean> {

        @BindView(R.id.vg_container)
        RelativeLayout vgContainer;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.vg_preview)
        ViewGroup vgPreview;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reserve)
        TextView tvReserve;

        public LiveHolder(LayoutInflater layoutInflater) {
            // Inflated without a parent. The banner obtains the view through createView.
            super(layoutInflater.inflate(R.layout.layout_home_header_live_item, null));
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void fillData() {
            super.fillData();
            ImageLoaderUtil.displayRoundedImage(ivCover, mBean.cover_img, ScreenUtils.dip2px(mContext, 5.5f));
            GlideImageUtils.loadImageNoOption(mContext, ivTag, mBean.icon);
            // The preview is hidden first so that a holder reused for another bean does not keep a
            // preview from earlier data.
            vgPreview.setVisibility(View.GONE);
            tvTitle.setText(mBean.title);
            // If type is 0 or below, or the item is live, the title gets two lines and no preview.
            // If type is positive and the item is not live, the title gets one line and the
            // preview shows play_time and play_text.
            if(mBean.type > 0){
                if(mBean.isLiving()){
                    tvTitle.setMaxLines(2);
                }else {
                    tvTitle.setMaxLines(1);
                    vgPreview.setVisibility(View.VISIBLE);
                    tvTime.setText(mBean.play_time);
                    tvReserve.setText(mBean.play_text);
                }
            }else {
                tvTitle.setMaxLines(2);
            }
        }

        @Override
        public View createView(Context context) {
            return itemView;
        }

        /**
         * The banner calls this with the page position. It fills the views, makes a click open the
         * item's param, and records this holder under that position, replacing any earlier holder
         * for that key.
         */
        @Override
        public void UpdateUI(Context context, final int position, final AuthorVideoBean data) {
            setData(data);
            itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    ActivitySwitchCenter.switchByParam(data.param);
                }
            });
            holders.put(position, this);
        }

        @Override
        protected RelativeLayout getVideoContainer() {
            return vgContainer;
        }

        @Override
        public void setCoverVisible(boolean isVisible) {
            super.setCoverVisible(isVisible);
            ivCover.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
