/*
 * Generic stock-list fragment for any response type that carries a stock_list. It builds a header
 * with a back button and a title, then wires the NewCHLayout table: pull-to-refresh and load-more
 * call the base class's reset and load-more methods, a row tap opens stock detail, and a column
 * header tap opens the sort and filter screen. Fragment arguments are merged into the request
 * parameters before the header and table are set up. The title from getTiltle feeds both the
 * header and the sort screen.
 */
package com.dalberix.dxw.stock.featruestock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.featruestock.bean.BaseStockIndexData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FragmentBaseStockIndex<T extends BaseStockIndexData> extends FragmentBaseRefreshLoadMore<T> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    @BindView(R.id.ch_content)
    NewCHLayout chContent;


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_stock_index_list;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        // Copies the fragment's argument map into the request parameters before any view or
        // listener is configured.
        mergePara(getTransMapFromArgument(getArguments()));
        setupHeader();

        chContent.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                resetRefreshData();
            }
        });
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> listBeans, int row) {
                ActivitySwitchCenter.switchToStockDetail(listBeans, row);
            }
        });
        chContent.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String keyword, Map<String, String> map) {

            }
        });
        chContent.setPullLoadEnable(true);
        chContent.setPullRefreshEnable(true);
        chContent.setShowFloatHeader(true);
        chContent.setHeaderSortListener(new HeaderFilterClick() {
            @Override
            public void headerFilterClick(String key) {
                // Passes the tapped column key, this fragment instance's toString() as the page
                // id, and the same title shown in the header.
                KeySortAndFilterActivity.actionStartWithPageId(mContext, key, FragmentBaseStockIndex.this.toString(), getTiltle());
            }
        });
    }

    private void setupHeader() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvCenter.setText(getTiltle());
    }


    /**
     * Default empty title; returning another value changes both the header text and the title sent
     * to the sort screen.
     */
    protected String getTiltle() {
        return "";
    }

    @Override
    protected Observable<ResBean<T>> getData() {
        return null;
    }

    @Override
    protected void onGetResetRefreshData(T t) {

    }

    @Override
    protected void onGetLoadMoreData(T t) {

    }

    @Override
    protected int getDataListSize(T t) {
        // A missing response, a missing list and a zero count all give the same result; for
        // example, a count of 25 returns 25, while null data returns 0.
        if (t != null && t.stock_list != null && t.stock_list.getStockCount() != 0) {
            return t.stock_list.getStockCount();
        }
        return 0;
    }
}
