/*
 * Shows an AI diagnosis panel for one code: a banner image, score and type headers, a grid of
 * short items and a list of instruction rows. refresh() sends the request, choosing the block or
 * the stock endpoint by StockBase.isGN(). A successful reply goes to setData, which rebuilds every
 * part of the panel. Completion of the request is reported to the onDataFinish listener, and
 * showView and hideView toggle the whole container.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.wrap.BaseWrap;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.detail.adapter.AIDiagnosisInstructionAdapter;
import com.dalberix.dxw.stock.detail.adapter.AIDiagnosisSimpleAdapter;
import com.dalberix.dxw.stock.detail.bean.AIDiagnosisData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;

public class StockAIWrap {
    @BindView(R.id.iv_consult_stock)
    ImageView ivConsultStock;
    @BindView(R.id.vg_stock_ai)
    ViewGroup vgStockAi;
    @BindView(R.id.tv_ai_header_score)
    TextView tvHeaderScore;
    @BindView(R.id.tv_ai_header_score_desc)
    TextView tvHeaderScoreDesc;
    @BindView(R.id.tv_ai_header_type)
    TextView tvHeaderType;
    @BindView(R.id.tv_ai_header_type_desc)
    TextView tvHeaderTypeDesc;
    @BindView(R.id.gl_ai_list)
    GridLayout glAiList;
    @BindView(R.id.ll_ai_list)
    LinearLayout llAiList;
    private BaseFragment fragment;
    private String stockCode;
    private boolean dataLoaded = false;
    private BaseWrap.onDataFinish dataFinishListener;

    public StockAIWrap(View rootView, BaseFragment fragment, String stockCode, BaseWrap.onDataFinish dataFinishListener) {
        this.fragment = fragment;
        this.stockCode = stockCode;
        this.dataFinishListener = dataFinishListener;
        ButterKnife.bind(this, rootView);
    }

    private void loadAiData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("code", stockCode);
        BaseSubscriber<ResBean<AIDiagnosisData>> subscriber = new BaseSubscriber<ResBean<AIDiagnosisData>>(fragment, false) {
            @Override
            public void onSuccess(ResBean<AIDiagnosisData> resBean) {
                if (resBean == null) {
                    return;
                }
                // A reply without the success flag shows the server message and leaves the panel
                // as it was.
                if (resBean.isSuccess()) {
                    AIDiagnosisData data = resBean.getData();
                    setData(data);
                    dataLoaded = true;
                } else {
                    fragment.showBlankToast(resBean.getMsg());
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
                // Notifies the listener when the request completes, independent of the success
                // flag checked in onSuccess.
                if (dataFinishListener != null) {
                    dataFinishListener.onDataLoadFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // Wraps the code in a StockBase only to ask isGN, which picks between the block and the
        // stock diagnosis endpoints.
        StockBase stock = new StockBase(stockCode, "");

        if (stock.isGN()) {
            HttpHelper.getInstance().getBlockAIDiagnosisData(map, subscriber);
        } else {
            HttpHelper.getInstance().getStockAIDiagnosisData(map, subscriber);
        }

    }

    public View getView() {
        return vgStockAi;
    }

    public void hideView() {
        vgStockAi.setVisibility(View.GONE);
    }

    public void showView() {
        vgStockAi.setVisibility(View.VISIBLE);
    }

    public void refresh() {
        loadAiData();
    }

    public void setData(final AIDiagnosisData data) {
        dataLoaded = true;
        // With no banner the image is hidden; otherwise its height is set from the banner's aspect
        // ratio at full screen width.
        if (data.banner == null) {
            ivConsultStock.setVisibility(View.GONE);
        } else {
            ivConsultStock.setVisibility(View.VISIBLE);
            // The 1f makes the arithmetic floating point so the ratio is not truncated; e.g. a
            // 1080 px screen and a 750×200 banner give 1080 × 200 / 750 = 288 px.
            int imgHeight = (int)(ScreenUtils.getScreenW(fragment.getContext()) * 1f * data.banner.img_height / data.banner.img_width);
            ivConsultStock.getLayoutParams().height = imgHeight;
            ImageUtils.loadImageByURL(ivConsultStock, data.banner.img_url);
            ivConsultStock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(data.banner.param);
                }
            });
        }

        tvHeaderScore.setText(data.score);
        tvHeaderScoreDesc.setText(data.score_desc);
        tvHeaderType.setText(data.type);
        tvHeaderTypeDesc.setText(data.type_desc);

        // Both containers are emptied first, so a second setData replaces rows instead of
        // appending them.
        glAiList.removeAllViews();
        int column = 2;
        BaseHolderAdapter stAdapter = new AIDiagnosisSimpleAdapter(fragment.getContext(), data.f_list);
        int len = stAdapter.getCount();
        // Three columns when the item count divides by 3, else two; e.g. 6 items use 3 columns, 4
        // or 5 use 2, and an empty list also counts as 3.
        if (len % 3 == 0) {
            column = 3;
        }
        glAiList.setColumnCount(column);

        for (int i = 0; i < len; i++) {
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Each cell gets an equal share of the screen width minus the two side spaces; with a
            // 1080 px screen and 45 px spacing, 3 columns give (1080 − 90) / 3 = 330 px.
            params.width = (ScreenUtils.getScreenW(fragment.getContext()) - 2*fragment.getContext().getResources().getDimensionPixelSize(R.dimen.activity_space_15)) / column;
            // The adapter serves only to build rows here; getView is given no view to reuse and no
            // parent.
            View view = stAdapter.getView(i, null, null);
            glAiList.addView(view, params);
        }

        llAiList.removeAllViews();
        BaseHolderAdapter instructionAdapter = new AIDiagnosisInstructionAdapter(fragment.getContext(), data.list);
        len = instructionAdapter.getCount();
        for (int i = 0; i < len; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Instruction rows are stacked full width with a 5 dp gap below each.
            params.bottomMargin = ScreenUtils.dip2px(fragment.getContext(), 5);
            View view = instructionAdapter.getView(i, null, null);
            llAiList.addView(view, params);
        }
    }
}
