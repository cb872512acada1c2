/*
 * Builds the guess-market screen from a layout and binds its views. It turns back taps,
 * pull-to-refresh, load-more and the three vote buttons into calls on an Event listener that the
 * caller supplies with setEventListener. The constructor inflates and binds, then initListeners
 * wires the refresh layout and the list. bindData fills the header and builds the record list on
 * its first call, and only swaps the rows on later calls. The list is a HeaderAndFooterWrapper
 * around the record adapter, with the header view at position 0. The caller uses finishLoading and
 * setLoadMoreEnabled to end the refresh and load animations and to stop paging.
 */
package com.dalberix.dxw.startmarket.guess;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.startmarket.guess.adapter.GuessRecordAdapter;
import com.dalberix.dxw.startmarket.guess.bean.GuessMarketData;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.HashMap;

class MarketViewPart {

    /**
     * Callbacks raised by the part, each skipped while no listener is set; onVote receives vote
     * code 1, 2 or 3 depending on which of the three buttons was tapped.
     */
    public interface Event {
        void onRefresh();
        void onLoadMore();
        void onBack();

        void onVote(int type,OperateListener operateListener);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private Context context;
    private FragmentManager fragmentManager;

    private LayoutInflater inflater;
    private View rootView;
    /**
     * Holds the header view; bindData adds its view as the wrapper's only header, which puts it at
     * adapter position 0.
     */
    private HeaderWrap headerWrap;

    private HeaderAndFooterWrapper headerFooterWrapper;
    private GuessRecordAdapter recordAdapter;

    /**
     * May stay null or be set after construction, so every callback checks it before calling.
     */
    private Event eventListener;

    /**
     * The layout is inflated with attachToRoot false, so the caller must add getRootView() to a
     * parent itself; binding has to run before initListeners because the listeners use the bound
     * views.
     */
    public MarketViewPart(Context context, ViewGroup container, FragmentManager fm) {
        this.context = context;
        fragmentManager = fm;
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.fragment_guess_market, container, false);
        ButterKnife.bind(this, rootView);
        initListeners();
    }

    private void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eventListener != null) {
                    eventListener.onBack();
                }
            }
        });
        // Load-more starts enabled and fires automatically near the end of the list; the caller
        // turns it off with setLoadMoreEnabled when there are no more pages.
        slParent.setEnableLoadMore(true);
        slParent.setEnableAutoLoadMore(true);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(eventListener != null) {
                    eventListener.onRefresh();
                }
            }
        });
        slParent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(eventListener != null) {
                    eventListener.onLoadMore();
                }
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setBackgroundResource(R.color.transparent);

        // 10dp is converted to pixels for this screen and given to
        // RecyclerViewSpacesItemDecoration under this key as the gap below each item.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("bottom_decoration", ScreenUtils.dip2px(context, 10.0f));
        rvContent.addItemDecoration(new RecyclerViewSpacesItemDecoration(params) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // no bottom spacing below the header
                if (parent.getChildAdapterPosition(view) == 0){
                    outRect.bottom = 0;
                }
            }
        });

        // Only the header holder is created here; its view joins the list in bindData once the
        // adapter chain exists.
        headerWrap = new HeaderWrap(context,rvContent);
    }

    /**
     * Ends both animations whichever one is running, so one call serves the result of either a
     * refresh or a load-more.
     */
    public void finishLoading() {
        slParent.finishRefresh();
        slParent.finishLoadMore();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Can be called again with new data; each call replaces the click listeners, so the
     * title-right tap always opens the rule_param of the latest data.
     */
    public void bindData(final GuessMarketData data) {
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.rule_param);
            }
        });

        headerWrap.setData(data);
        // Each vote button first sends a logged-out user to login and raises no vote; otherwise it
        // calls onVote with its code (1, 2 or 3, in the order passed here) and a null
        // OperateListener.
        headerWrap.setVoteListeners(new View.OnClickListener() {  //  - 看涨
            @Override
            public void onClick(View v) {
                if(!DxwApp.instance().isLogin()){
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                if(eventListener != null) {
                    eventListener.onVote(1, null);
                }
            }
        }, new View.OnClickListener() {  //  + 看平
            @Override
            public void onClick(View v) {
                if(!DxwApp.instance().isLogin()){
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                if(eventListener != null) {
                    eventListener.onVote(2, null);
                }
            }
        }, new View.OnClickListener() {  // ++ 看跌
            @Override
            public void onClick(View v) {
                if(!DxwApp.instance().isLogin()){
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                if(eventListener != null) {
                    eventListener.onVote(3, null);
                }
            }
        });

        // The first call builds the adapter chain and attaches it; later calls keep that chain and
        // only replace the record list.
        if(recordAdapter == null) {
            recordAdapter = new GuessRecordAdapter(context, data.list) {
                // The RecyclerView observes the wrapper, not the record adapter, so a change
                // notice on the records has to be forwarded or the list would not redraw.
                @Override
                public void notifyDataSetChanged() {
                    super.notifyDataSetChanged();
                    headerFooterWrapper.notifyDataSetChanged();
                }
            };
            // BaseLvToRVConvertAdapter turns the record adapter into the RecyclerView adapter that
            // HeaderAndFooterWrapper needs to wrap.
            headerFooterWrapper = new HeaderAndFooterWrapper(new BaseLvToRVConvertAdapter(recordAdapter));
            headerFooterWrapper.addHeaderView(headerWrap.getView());
            rvContent.setAdapter(headerFooterWrapper);

        }else{
            recordAdapter.refreshListData(data.list, true);
        }
    }

    /**
     * Needs a prior bindData, because recordAdapter is null until then; it replaces the rows and
     * leaves the header untouched.
     */
    public void refreshRecords(GuessMarketData data) {
        recordAdapter.refreshListData(data.list, true);
    }

    public void setLoadMoreEnabled(boolean enable){
        slParent.setEnableLoadMore(enable);
    }

    public void setEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    public void showToast(String txt) {
        ToastUtils.showSingleToast(txt);
    }
}
