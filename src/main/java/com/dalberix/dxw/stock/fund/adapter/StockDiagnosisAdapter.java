/*
 * Shows a list of DiagnosisStoreItem rows, each as a name, a progress bar and a score text.
 * setViewResource names the row layout, createHolder wraps a row view in a Holder whose fields
 * ButterKnife fills, and bindConvertView copies one item's fields into that holder.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.fund.bean.DiagnosisStoreItem;

import java.util.List;

public class StockDiagnosisAdapter extends BaseHolderAdapter<DiagnosisStoreItem,StockDiagnosisAdapter.Holder> {

    public StockDiagnosisAdapter(Context context, List<DiagnosisStoreItem> datas) {
        super(context, datas);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_north_fund_high_diagnosis_store_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, DiagnosisStoreItem item, Holder holder) {


        holder.tvName.setText(item.title);
        // v goes to setProgress unscaled, so it is read against the bar's max (100 unless the
        // layout sets another); v of 72 fills 72 of 100.
        holder.pbScore.setProgress(item.v);
        holder.tvScore.setText(item.t);

        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.pb_score)
        ProgressBar pbScore;
        @BindView(R.id.tv_score)
        TextView tvScore;

        public Holder(View view) {
            super(view);
            // Binding here fills tvName, pbScore and tvScore before bindConvertView reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
