/*
 * Shows the rank table and keeps it in step with the page's request parameters mPara. Every load
 * sends the whole current mPara to getRankListData, whether it comes from page start,
 * pull-to-refresh, a header sort or filter click, or a finished settings page. Parameters
 * therefore collect across actions, and later values replace earlier ones under the same key. A
 * successful response updates the title when one is given and the table when stock data is
 * present. The refresh state is cleared at the end of each request.
 */
package com.dalberix.dxw.stock.ranklist.view;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.ranklist.FilterListEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.ranklist.bean.RankListBean;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterListBean;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

/**
 * 排行榜（/sy/paihangbang）：股票表格（/dxwapp/rank/index），表头可排序、筛选；标题栏右侧进入筛选设置，
 * 设置完成后按新的筛选条件重新加载
 */
public class RankListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.ch_rank_list)
    NewCHLayout chContent;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_rank_list;
    }

    @Override
    protected void buildContentView() {
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
                // This tag is the same path RankListSettingActivity reports as its page url, so
                // the right button opens the filter settings.
                ActivitySwitchCenter.switchAllActivityByTag("/sy/paihangbang/sz", null);
            }
        });

        // Loading more is disabled, so the table comes in one request and onLoadMore below is left
        // empty.
        chContent.setPullLoadEnable(false);
        chContent.setPullRefreshEnable(true);
        chContent.setShowFloatHeader(true);
        chContent.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> columnDatas, int row) {
                // The tapped row index is passed along with all column data of the table.
                ActivitySwitchCenter.switchToStockDetail(columnDatas, row);
            }
        });
        chContent.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String keyword, Map<String, String> condition) {
                // Header sort and filter values replace the same keys in the request.
                mPara.putAll(condition);
                loadData();
            }
        });
    }

    @Override
    protected void initViewData() {
        loadData();
    }

    @Override
    public String getPVUrl() {
        return "/sy/paihangbang";
    }

    private void loadData() {
        HttpHelper.getInstance().getRankListData(mPara, new BaseSubscriber<ResBean<RankListBean>>(this, true) {
            @Override
            public void onSuccess(ResBean<RankListBean> res) {
                // A failed response shows its message and leaves the title and table as they were.
                if (!res.isSuccess()) {
                    showBlankToast(res.getMsg());
                    return;
                }
                RankListBean data = res.getData();
                if (data == null) {
                    return;
                }
                // An empty title keeps the current title text.
                if (!TextUtils.isEmpty(data.title)) {
                    titleBar.setCenterText(data.title);
                }
                if (data.stock_list != null) {
                    chContent.notifyDataChange(data.stock_list);
                }
            }

            @Override
            public void onEnd() {
                // onEnd stops the pull-to-refresh indicator, including loads that were not started
                // by pulling.
                chContent.stopRefreshAndLoadMore();
            }
        });
    }

    /**
     * 筛选设置页完成后：每个有 key 和 value 的筛选项成为请求参数
     */
    @Subscribe
    public void onFilterChanged(FilterListEvent event) {
        // Events without a bean or a list are ignored, and nothing is reloaded.
        if (event == null || event.getBean() == null || event.getBean().list == null) {
            return;
        }
        for (RankListSetFilterListBean item : event.getBean().list) {
            // Items need a non-empty key and a non-null value. An empty value is still put, so it
            // replaces the earlier value under that key, while keys not in the list keep their old
            // values.
            if (!TextUtils.isEmpty(item.key) && item.value != null) {
                mPara.put(item.key, item.value);
            }
        }
        loadData();
    }
}
