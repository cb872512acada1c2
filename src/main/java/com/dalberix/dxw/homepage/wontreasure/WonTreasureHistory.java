/*
 * Shows a list of past draw results for one type. Once the layout is bound, buildContentView makes
 * the title bar's left button finish the screen, reads the type from the incoming bundle and
 * requests the history. A successful reply puts the data's list into a LotteryHistoryAdapter on
 * the ListView. A null or failed reply only shows a toast.
 */
package com.dalberix.dxw.homepage.wontreasure;

import android.os.BaseBundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.homepage.wontreasure.adapter.LotteryHistoryAdapter;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryHistoryData;
import com.dalberix.library.bean.ResBean;

public class WonTreasureHistory extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBarLayout tbTitle;

    @BindView(R.id.lv_treasure_history)
    ListView lvTreasureHistory;

    /**
     * Sent as the "type" request parameter. It starts empty and is reset to empty when the bundle
     * gives null, so it is never null.
     */
    private String wonType = "";

    @Override
    protected int setContentLayout() {
        return R.layout.activity_won_treasure_history;
    }

    private void showHistoryList(LotteryHistoryData history) {
        LotteryHistoryAdapter adapter = new LotteryHistoryAdapter(this, history.list);
        lvTreasureHistory.setAdapter(adapter);
    }


    private void loadHistory() {
        mPara.put("type", wonType);
        HttpHelper.getInstance().getLotteryHistory(mPara, new BaseSubscriber<ResBean<LotteryHistoryData>>(this, false) {

            @Override
            public void onSuccess(ResBean<LotteryHistoryData> bean) {
                // A null bean and a failed bean are handled apart: only a failed bean carries a
                // server message to show.
                if (bean == null) {
                    WonTreasureHistory.this.showBlankToast("请求失败");
                    return;
                }

                if (!bean.isSuccess()) {
                    String msg = bean.getMsg();
                    WonTreasureHistory.this.showBlankToast(msg);
                    return;
                }

                LotteryHistoryData history = bean.getData();
                showHistoryList(history);

            }
        });
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView() {
        tbTitle.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int i, View view) {
                WonTreasureHistory.this.finish();
            }

            @Override
            public void onRightClicked(int i, View view) {

            }
        });

        BaseBundle bundle = getTransBundle();
        if (bundle != null) {
            wonType = bundle.getString("WonType");
            // getString returns null when the key is absent, so the value falls back to an empty
            // string.
            wonType = wonType == null ? "" : wonType;
        }

        // Runs after the bundle is read, so the request carries the passed type.
        loadHistory();
    }

    @Override
    public String getPVUrl() {
        return "/sy/ztdb/lshg";
    }

}
