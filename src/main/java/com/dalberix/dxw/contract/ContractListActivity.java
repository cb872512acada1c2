/*
 * Screen listing contracts. On build it merges parameters and requests the list from
 * ContractModel. It then fills a ListView through ContractAdapter, or shows a toast with the
 * server message when the response is unsuccessful.
 */
package com.dalberix.dxw.contract;

import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.contract.adapter.ContractAdapter;
import com.dalberix.dxw.contract.bean.ContractListData;
import com.dalberix.dxw.contract.net.ContractModel;
import com.dalberix.library.bean.ResBean;

public class ContractListActivity extends BaseActivity {

    @BindView(R.id.lv_list)
    ListView lvList;

    @BindView(R.id.vg_empty)
    ViewGroup vgEmtpy;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_contract_list;
    }

    /**
     * Page-view tracking is on and is reported under the path below.
     */
    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    public String getPVUrl() {
        return "/wd/wdht";
    }

    @Override
    protected void buildContentView() {
        // mergePara runs before getData so the request is sent with mPara as it stands after
        // merging.
        mergePara();
        getData();
    }

    private void getData() {
        ContractModel.getMyContractListData(mPara, new BaseSubscriber<ResBean<ContractListData>>(this, false) {
            @Override
            public void onSuccess(ResBean<ContractListData> bean) {
                if (bean.isSuccess()) {
                    ContractListActivity.this.showContractList(bean.getData());
                } else {
                    ContractListActivity.this.showBlankToast(bean.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    private void showContractList(ContractListData contractListData) {
        // The empty view is set before the null check, so null data still shows the empty view,
        // since a ListView without an adapter counts as empty.
        lvList.setEmptyView(vgEmtpy);
        if (contractListData == null) return;

        lvList.setAdapter(new ContractAdapter(getContext(), contractListData.list));
    }

}
