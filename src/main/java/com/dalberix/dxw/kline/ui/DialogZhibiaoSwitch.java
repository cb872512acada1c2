/*
 * Bottom-anchored dialog that lists SubChartDetailItem entries in a grid under a title, with a
 * close icon. A tap on an entry dismisses the dialog and then forwards the tap to the caller's
 * AdapterView listener. The close icon only dismisses.
 */
package com.dalberix.dxw.kline.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.kline.adapter.ZhiBiaoSelectAdapter;
import com.dalberix.dxw.stock.bean.SubChartDetailItem;

import java.util.List;

public class DialogZhibiaoSwitch extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_list)
    GridView gvList;

    private String title;
    private List<SubChartDetailItem> items;
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Leaves title, items and the listener null. Only the three-argument constructor sets them,
     * and nothing restores them when the fragment is re-created through this constructor.
     */
    public DialogZhibiaoSwitch() {
    }

    public DialogZhibiaoSwitch(String title, List<SubChartDetailItem> items,
                               AdapterView.OnItemClickListener itemClickListener) {
        this.title = title;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_kline_zhibiao_switch, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams lp) {
        super.initLayoutParam(lp);
        // Applied after the base settings, so these override whatever gravity and height the base
        // class chose.
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        BaseHolderAdapter<SubChartDetailItem, ZhiBiaoSelectAdapter.Holder> adapter = new ZhiBiaoSelectAdapter(getContext(), items);
        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<SubChartDetailItem>() {
            @Override
            public void onItemClick(View v, int position, SubChartDetailItem item) {
                // Dismissal comes before the callback and allows state loss, so it does not throw
                // if the host's state is already saved.
                dismissAllowingStateLoss();
                if (itemClickListener != null) {
                    // The grid position is passed as both the position and the id argument; the
                    // listener may be null.
                    itemClickListener.onItemClick(gvList, v, position, position);
                }
            }
        });
        gvList.setAdapter(adapter);
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        dismissAllowingStateLoss();
    }

}
