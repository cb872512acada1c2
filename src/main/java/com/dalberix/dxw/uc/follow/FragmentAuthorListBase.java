/*
 * Base list of authors, used by the block-setting and consult screens; subclasses supply getData.
 * buildContentView merges the argument parameters, sets up the vertical list and pull-to-refresh,
 * and then starts the first load itself. Each reset refresh replaces the adapter with one built on
 * the new list, wiring block and follow buttons to network calls and item taps to navigation.
 * Load-more is switched off, and its callback ignores results.
 */
package com.dalberix.dxw.uc.follow;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.common.listener.BaseSmartRefreshLayoutRefreshListener;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.uc.follow.adapter.FollowGuestAdapter;
import com.dalberix.dxw.uc.follow.bean.FollowListData;
import com.dalberix.dxw.uc.follow.bean.GuestItem;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 作者列表基类
 *
 */
public abstract class FragmentAuthorListBase extends FragmentBaseRefreshLoadMore<FollowListData>{

    @BindView(R.id.vg_title)
    ViewGroup vgTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_guest)
    RecyclerView rvGuest;

    /**
     * Recreated on every reset refresh, so subclasses configure it after calling
     * super.onGetResetRefreshData.
     */
    protected FollowGuestAdapter mAdapter;

    @Override
    protected boolean supportPageCount() {
        return false;
    }

    /**
     * Goes with the explicit resetRefreshData call at the end of buildContentView.
     */
    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    protected boolean isShiedMode() {
        return false;
    }

    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected int getDataListSize(FollowListData res) {
        if (res != null && res.list != null) {
            return res.list.size();
        }
        return 0;
    }

    @Override
    protected void onGetResetRefreshData(FollowListData res) {
        // mData is assigned even when null, replacing the earlier result; in that case the adapter
        // and intro link keep their old state.
        mData = res;
        if (mData == null) {
            return;
        }
        // A fresh adapter is built each time, so block mode and both listeners below are applied
        // again on every refresh.
        mAdapter = new FollowGuestAdapter(mContext, mData.list);
        mAdapter.setmIsBlockMode(isShiedMode());
        mAdapter.setmEventListener(new FollowGuestAdapter.Event<GuestItem>() {
            @Override
            public void onBlockClick(GuestItem t, OperateListener callback) {
                // Requests the opposite of the item's current state: a blocked author is unblocked
                // and vice versa. The callback reports the outcome back to the adapter.
                updateAuthorShield(!t.isBlock(), t.follow_param, callback);
            }

            @Override
            public void onFollowClick(GuestItem t, OperateListener callback) {
                // Same toggling rule for following, sent through LiveModel with the item's follow
                // parameters.
                LiveModel.followTopic(t.follow_param, !t.isFollowed(), callback);
            }
        });
        mAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<GuestItem>() {
            @Override
            public void onItemClick(View view, int position, GuestItem t) {
                ActivitySwitchCenter.switchByParam(t.param);
            }
        });
        rvGuest.setAdapter(mAdapter);

        // The intro link shows only when the response carries usage_intro.
        tvTeach.setVisibility(mData.usage_intro == null ? View.GONE : View.VISIBLE);
        tvTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mData when the click happens, so it follows the most recent response.
                ActivitySwitchCenter.switchByParam(mData.usage_intro);
            }
        });
    }

    /**
     * Left empty because load-more is switched off in buildContentView.
     */
    @Override
    protected void onGetLoadMoreData(FollowListData res) {

    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_author_list_base;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // Argument parameters are merged into the request parameters before the first request goes
        // out.
        mergePara(getTransMapFromArgument(getArguments()));
        vgTitle.setVisibility(isShowTitle() ? View.VISIBLE : View.GONE);
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGuest.setLayoutManager(llManager);
        slParent.setOnRefreshListener(new BaseSmartRefreshLayoutRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                resetRefreshData();
            }
        });
        slParent.setEnableRefresh(true);
        slParent.setEnableLoadMore(false);

        resetRefreshData();
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        // A request can finish after unbind has nulled slParent; the check avoids touching the
        // released layout.
        if (slParent == null) {
            return;
        }
        slParent.finishRefresh();
    }

    private void updateAuthorShield(boolean add, Map<String, String> para, final OperateListener listener) {
        // Splits each response on isSuccess into the listener's success or error path, passing the
        // server message on failure.
        BaseSubscriber<ResBean> cb = new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean resBean) {
                if(resBean.isSuccess()) {
                    listener.onSuccess(null);
                }else {
                    listener.onError(resBean.getMsg());
                }
            }
        };
        // add picks the shield-add endpoint and otherwise the cancel endpoint; both use the same
        // callback.
        if (add) {
            HttpHelper.getInstance().postUserShieldAuthorAdd(para, cb);
        } else {
            HttpHelper.getInstance().postUserShieldAuthorCancel(para, cb);
        }
    }


    @OnClick(R.id.iv_back)
    public void onBack() {
        // Closes the hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    protected abstract Observable<ResBean<FollowListData>> getData();

}
