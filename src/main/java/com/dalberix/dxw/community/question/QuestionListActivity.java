/*
 * Shows a paged list of questions with filter tabs above it. getData sends mPara with the
 * question-list request, and each successful response rebuilds the tabs and then either replaces
 * the list (refresh) or appends to it (load more). The response size decides whether page advances
 * and whether push-to-load stays on. Changing the tab and pulling to refresh both restart at page
 * 1.
 */
package com.dalberix.dxw.community.question;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.listener.BasePullLoadMoreRecycleViewEventListener;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.BaseImageShowActivity;
import com.dalberix.dxw.community.question.adapter.QustionListAdapter;
import com.dalberix.dxw.community.question.bean.QustionListData;
import com.dalberix.dxw.community.utils.TopicRenderHelper;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.LogUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

public class QuestionListActivity extends BaseImageShowActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tb_question)
    TabLayout tbQuestion;
    @BindView(R.id.rv_qustion)
    PullLoadMoreRecyclerView rvQuestion;

    private QustionListAdapter listAdapter;
    private QustionListData currentData;

    /**
     * A page that leaves the item total at a multiple of this number is treated as full, meaning
     * another page may exist.
     */
    private static int pageSize = 20;
    private int page = 1;
    // 1: load more, 2: refresh
    private int loadMode = 2;

    /**
     * A null payload leaves the tabs and the list untouched. Otherwise the tabs are rebuilt on
     * every response before the list changes.
     */
    private void handleResult(QustionListData data) {
        if (data == null) {
            return ;
        }

        setupTabs(data.filter_type);
        updateList(data);
    }

    private void updateList(QustionListData data) {
        rvQuestion.setPullRefreshEnable(true);
        if (loadMode == 1) { // 上拉加载
            // An empty page switches off push-to-load and returns before the adapter is touched,
            // so the list on screen stays as it was.
            if (data.guests == null || data.guests == null || data.guests.size() <= 0) { // 没有再加载数据了
                rvQuestion.setPushRefreshEnable(false);
                return ;
            } else {
                // Prepending the held items keeps earlier pages first. With 20 held and 20 new the
                // total is 40, a multiple of 20, so page advances. With 20 held and 7 new the
                // total is 27, so push-to-load is switched off.
                data.guests.addAll(0, currentData.guests);
                currentData = data;
                if (currentData.guests.size() % pageSize != 0) {
                    rvQuestion.setPushRefreshEnable(false);
                } else {
                    page++;
                }
            }

        } else { // 下拉加载
            // A refresh replaces the data and turns push-to-load back on only when the first page
            // is full.
            currentData = data;
            if (currentData.guests == null || currentData.guests.size() <= 0) { // 没有再加载数据了
                rvQuestion.setPushRefreshEnable(false);
            } else {
                if (currentData.guests.size() % pageSize != 0) {
                    rvQuestion.setPushRefreshEnable(false);
                } else {
                    rvQuestion.setPushRefreshEnable(true);
                    page++;
                }
            }
        }

        // The first response creates the adapter and its image listener, which loads images with
        // Glide at the requested size and opens the image viewer on tap. Later responses hand the
        // merged list to refreshData.
        if (listAdapter == null) {
            listAdapter = new QustionListAdapter(getContext(), currentData.guests);
            listAdapter.setImageListener(new TopicRenderHelper.ImageListener() {
                @Override
                public void onDisplay(ImageView imageView, String url, int width, int height) {
                    GlideImageUtils.loadImage(mContext, url, imageView, width, height);
                }

                @Override
                public void onImageClick(List<ImageInfo> imageList, int position) {
                    showImages(imageList, position);
                }
            });
            rvQuestion.setAdapter(listAdapter);
        } else {
            listAdapter.refreshData(currentData.guests);
        }
    }
	
	/**
	 * Each response replaces all tabs. The tab whose current equals 1 is added as selected, and
	 * its v is stored as the type parameter.
	 */
	private void setupTabs(List<TabItem> tabs) {
        tbQuestion.removeAllTabs();
        if (tabs == null) {
            return ;
        }
        final int count = tabs.size();
        TabLayout.Tab tab;
        for (int i=0; i<count; i++) {
            tab = tbQuestion.newTab();
            tab.setText(tabs.get(i).t);
            if(tabs.get(i).current==1) {
                // Type is stored before addTab, so a selection event seen by a listener left from
                // an earlier call finds the value already equal and starts no request.
                mPara.put("type", tabs.get(i).v);
            }
            tbQuestion.addTab(tab, tabs.get(i).current==1);
        }


        // This listener is attached only after the tabs are added, so it does not react to the
        // initial selection.
        tbQuestion.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabItem item = tabs.get(tab.getPosition());
                // Only a tab whose value differs from the current type resets to page 1, reloads,
                // and reports a click event named after its label.
                if (mPara.get("type")==null || !mPara.get("type").equals(item.v)) {
                    mPara.put("type", item.v);
                    resetRefreshData();
                    reportClickEvent("tab_" + item.t);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void loadMore() {
        loadMode = 1;
        mPara.put("page", "" + page);
        mPara.put("pagecount", "" + pageSize);
        LogUtils.i("QuestionListActivity","load more page:"+page);
        getData();
    }

    /**
     * onCompleted stops the list's refresh or load indicator. A null bean or a failed result shows
     * a toast and leaves the list as it is.
     */
    private void getData() {
        HttpHelper.getInstance().getQustionListData(mPara, new BaseSubscriber<ResBean<QustionListData>>(this, false) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                rvQuestion.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(ResBean<QustionListData> bean) {
                if (bean == null) {
                    showBlankToast("请求失败");
                    return;
                }

                if (!bean.isSuccess()) {
                    String msg = bean.getMsg();
                    showBlankToast(msg);
                    return ;
                }

                handleResult(bean.getData());
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_question_list;
    }

    @Override
    protected void buildContentView() {
        // The first request uses only the parameters merged from the intent, since page and
        // pagecount are added only by later refreshes or loads.
        mergePara(getTransMapFromIntent());

        getData();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvQuestion.setLinearLayout();
        rvQuestion.setOnPullLoadMoreListener(new BasePullLoadMoreRecycleViewEventListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                loadMore();
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                resetRefreshData();
            }
        });
    }


    @Override
    public String getPVUrl() {
        return "/quanzi/wd_tiwen";
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Sets refresh mode, resets page to 1 and asks for 20 items, so the response replaces the list
     * and reopens push-to-load if the page is full.
     */
    public void resetRefreshData() {
        loadMode = 2;
        page = 1;
        int pageSize = QuestionListActivity.pageSize;
        mPara.put("pagecount", "" + pageSize);
        mPara.put("page", "" + page);
        LogUtils.i("QuestionListActivity","refresh page:"+page);
        getData();
    }
}
