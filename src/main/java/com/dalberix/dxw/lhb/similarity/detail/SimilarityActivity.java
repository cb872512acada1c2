/*
 * Shows a similarity comparison between two stock codes for a given date. buildContentView
 * resolves srcCode, dstCode and relatedDate, first from a ParcelableMap stored under "MAP_PARAMS"
 * and otherwise from plain intent extras, then sets up the title bar and a list whose pull
 * gestures are off. initViewData starts loadSimilarityData, which sends a request only when all
 * three values are non-empty. A successful response is flattened by buildItemList into one header
 * row followed by the jmr_list and jmc_list rows, and showItems hands that list to a
 * SimilarityAdapter wrapped in a BaseDisclaimerAdapterWrap. setPara reports the same three values
 * as statistics parameters.
 */
package com.dalberix.dxw.lhb.similarity.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.common.adapter.BaseDisclaimerAdapterWrap;
import com.dalberix.dxw.lhb.similarity.detail.adapter.SimilarityAdapter;
import com.dalberix.dxw.lhb.similarity.detail.bean.ComplexAdapterInfo;
import com.dalberix.dxw.lhb.similarity.detail.bean.SimilarityInfo;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimilarityActivity extends BaseActivity {

    private List<ComplexAdapterInfo> dataList;                 // 数据列表
    private SimilarityAdapter adapter;                         // 列表适配器
    private BaseDisclaimerAdapterWrap disclaimerWrap;          // 带免责声明的包装类
    private TitleBarLayout titleBar;                           // 标题栏

    private XListView listView;
    // xListview的swipe监听
    private XListView.IXListViewListener refreshListener = new XListView.IXListViewListener() {
        public void onRefresh() {
        }

        public void onLoadMore() {
        }

    };


    /**
     * Intent extra keys, read only as a fallback when the "MAP_PARAMS" map yields none of the
     * three values.
     */
    public static final String STOCK_RELATED_CODE_SRC = "STOCK_RELATED_CODE_SRC";
    public static final String STOCK_RELATED_CODE_DST = "STOCK_RELATED_CODE_DST";
    public static final String STOCK_RELATED_DATE = "STOCK_RELATED_DATE";
    private String srcCode;
    private String dstCode;
    private String relatedDate;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_similarity;
    }

    @Override
    protected void buildContentView() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
			// The map route takes priority and fills the fields from its keys code1, code2 and
			// code2_date; a missing bundle or map leaves all three null.
			ParcelableMap params = (ParcelableMap) bundle.get("MAP_PARAMS");
	        if(params != null){
	            HashMap<String, String> map = (HashMap) params.getMap();
	            srcCode = MapUtils.getValueByKey(map, "code1");
	            dstCode = MapUtils.getValueByKey(map, "code2");
	            relatedDate = MapUtils.getValueByKey(map, "code2_date");
	        }
		}

        // The fallback runs only when all three are still empty, so a map that supplies even one
        // value stops the other two from being read from extras.
        if (TextUtils.isEmpty(srcCode) && TextUtils.isEmpty(dstCode) && TextUtils.isEmpty(relatedDate) && getIntent() != null) {
            srcCode = getIntent().getStringExtra(STOCK_RELATED_CODE_SRC);
            dstCode = getIntent().getStringExtra(STOCK_RELATED_CODE_DST);
            relatedDate = getIntent().getStringExtra(STOCK_RELATED_DATE);
        }

        initTitleBar();

        listView = (XListView) findViewById(R.id.xlv_similarity);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(refreshListener);

    }

    @Override
    public String getPVUrl() {
        return "/lhb/gpzlxsd";
    }

    private void initTitleBar() {
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar_similarity);
        titleBar.setTitleBarListener(titleBarListener);
    }

    private OnTitleBarClick titleBarListener = new OnTitleBarClick() {

        @Override
        public void onLeftClicked(int id, View view) {
            SimilarityActivity.this.finish();
        }

        @Override
        public void onRightClicked(int id, View view) {
        }
    };

    /**
     * Both the success path and the failure path end the refresh indicators. The request is sent
     * only when srcCode, dstCode and relatedDate are all non-empty; otherwise nothing is requested
     * and the list keeps no adapter.
     */
    private void loadSimilarityData() {
        ResCallback<SimilarityInfo> resCallback = new ResCallback<SimilarityInfo>(this,
                new ResCallback.ResponseSuccess<SimilarityInfo>() {

                    @Override
                    public void onRender(int action, ResBean<SimilarityInfo> res) {
                        stopRefreshing();

                        // A response that arrives but is not marked successful neither updates the
                        // refresh time nor binds any rows.
                        if (res.isSuccess()) {
                            listView.setRefreshTime(TimeUtils.getCurrentTime());
                            bindInfo(res.getData());
                        }
                    }
                });

        resCallback.setFailure(new ResCallback.ResponseFailed() {

            @Override
            public void onFailed(int action, String msg, Object obj, String status, String detail, Throwable throwable) {
                showBlankToast(msg);
                stopRefreshing();
            }
        });

        if (!TextUtils.isEmpty(srcCode) && !TextUtils.isEmpty(dstCode) && !TextUtils.isEmpty(relatedDate)) {
            MainServerBusiness.reqSimilarityData(srcCode, dstCode, relatedDate, this, resCallback);
        }
    }

    /**
     * A null payload is handed on to showItems as null instead of being built into rows.
     */
    private void bindInfo(SimilarityInfo info) {
        dataList = new ArrayList<>();
        if (info != null) {
            dataList = buildItemList(info);
        } else {
            dataList = null;
        }
        showItems(dataList);
    }

    /**
     * The adapter and its disclaimer wrapper are created once, on the first result; later results
     * go through refreshListView on the same adapter.
     */
    private void showItems(List<ComplexAdapterInfo> datas) {
        if (adapter == null) {
            adapter = new SimilarityAdapter(this, datas) {

                // Change notifications go to the wrapper because the list view holds
                // disclaimerWrap, not this adapter, so refreshListView's notify reaches the list
                // only through the wrapper.
                @Override
                public void notifyDataSetChanged() {
                    disclaimerWrap.notifyDataSetChanged();
                }
            };

            disclaimerWrap = new BaseDisclaimerAdapterWrap(SimilarityActivity.this, adapter);
            listView.setAdapter(disclaimerWrap);
        } else {
            adapter.refreshListView(datas);
        }
    }

    /**
     * Position 0 is always the header carrying percent and related_stock. Each non-empty group
     * follows, with its title on its first row only and its dividers hidden on its last row.
     * Example: 3 jmr rows and 2 jmc rows give 6 items, with titles at positions 1 and 4 and no
     * dividers at positions 3 and 5.
     */
    private List<ComplexAdapterInfo> buildItemList(SimilarityInfo info) {
        List<ComplexAdapterInfo> dataList = new ArrayList<>();

        ComplexAdapterInfo titleInfo = new ComplexAdapterInfo();
        titleInfo.percent = info.percent;
        titleInfo.related_stock = info.related_stock;

        dataList.add(titleInfo);

        // 每组第一项带标题，最后一项不显示分割线
        if (info.jmr_list != null && info.jmr_list.data != null && info.jmr_list.data.size() > 0) {
            int count = info.jmr_list.data.size();
            for (int i = 0; i < count; i++) {

                ComplexAdapterInfo adapterInfo = new ComplexAdapterInfo();
                if (i == 0) {
                    adapterInfo.subTitle = info.jmr_list.title;
                } else {
                    adapterInfo.subTitle = null;
                }
                adapterInfo.data = info.jmr_list.data.get(i);

                // The divider flags are written into the response objects themselves, and the
                // adapter later reads them per side.
                if (info.jmr_list.data.size() - 1 == i) {
                    adapterInfo.data.left.showDivider = false;
                    adapterInfo.data.right.showDivider = false;
                }
                dataList.add(adapterInfo);
            }


        }

        // Built the same way as the jmr block and appended after it, so jmc rows always follow the
        // jmr rows.
        if (info.jmc_list != null && info.jmc_list.data != null && info.jmc_list.data.size() > 0) {
            int count = info.jmc_list.data.size();
            for (int i = 0; i < count; i++) {

                ComplexAdapterInfo adapterInfo = new ComplexAdapterInfo();
                if (i == 0) {
                    adapterInfo.subTitle = info.jmc_list.title;
                } else {
                    adapterInfo.subTitle = null;
                }
                adapterInfo.data = info.jmc_list.data.get(i);

                if (info.jmc_list.data.size() - 1 == i) {
                    adapterInfo.data.left.showDivider = false;
                    adapterInfo.data.right.showDivider = false;
                }
                dataList.add(adapterInfo);
            }


        }

        return dataList;
    }

    @Override
    protected void initViewData() {

        loadSimilarityData();
    }


    /**
     * 隐藏刷新控件
     */
    private void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Reports the same keys the "MAP_PARAMS" map uses, and only when all three values are present.
     */
    @Override
    protected void setPara() {
        if (!TextUtils.isEmpty(srcCode) && !TextUtils.isEmpty(dstCode) && !TextUtils.isEmpty(relatedDate)) {
            HashMap<String, String> statisPara = new HashMap<>();
            statisPara.put("code1", srcCode);
            statisPara.put("code2", dstCode);
            statisPara.put("code2_date", relatedDate);
            setStatisPara(statisPara);
        }
    }
}
