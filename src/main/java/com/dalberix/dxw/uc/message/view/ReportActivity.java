/*
 * Shows a report form that lets the user pick report types and type a detail text. On build it
 * merges the intent's parameters into mPara and loads the report types; a successful load with
 * non-null data fills the grid, prefills the text, wires the submit button and may show a tappable
 * phone line. Submitting joins the selected types' values with commas and posts them with the
 * trimmed text through the same mPara map. The screen closes once the post succeeds. The submit
 * click handler is attached only in bindReportData, so it is not set until that point.
 */
package com.dalberix.dxw.uc.message.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.message.adapter.ReportAdapter;
import com.dalberix.dxw.uc.message.bean.ReportListData;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SpanUtils;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.gv_report)
    GridView gvReport;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Holds the last loaded data and stays null until a load succeeds; getSelectedTypes reads it,
     * and it is reached only through the submit handler set after non-null data is stored.
     */
    private ReportListData reportData;

    /**
     * Collects the v of every selected item, comma-joined in list order; e.g. items a, b, c with a
     * and c selected give "a,c", and none selected or a null list give "".
     */
    private String getSelectedTypes() {
        if (reportData.list == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < reportData.list.size(); i++) {
            TabItem item = reportData.list.get(i);
            if (item.isSelected()) {
                builder.append(item.v);
                builder.append(",");
            }
        }

        // Drops the trailing comma left by the loop; the check skips it when nothing was appended.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }

    private void submitReport() {
        String types = getSelectedTypes();
        String report = etContent.getText().toString().trim();
        // Either selected types or non-blank text is enough to submit, and the empty one is sent
        // as "".
        if (TextUtils.isEmpty(types) && TextUtils.isEmpty(report)) {
            showBlankToast("请选择举报类型或输入举报内容");
            return;
        }

        // Writes into the shared mPara that already holds the intent parameters, so those go with
        // the post, and a repeated submit overwrites the same two keys.
        mPara.put("content", types);
        mPara.put("detail", report);

        HttpHelper.getInstance().postReport(mPara, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean bean) {
                if (!bean.isSuccess()) {
                    ReportActivity.this.showBlankToast(bean.getMsg());
                } else {
                    ReportActivity.this.showBlankToast("提交成功");
                    ReportActivity.this.finish();
                }
            }
        });
    }

    private void getData() {
        HttpHelper.getInstance().getReportList(mPara, new BaseSubscriber<ResBean<ReportListData>>(this, false) {
            @Override
            public void onSuccess(ResBean<ReportListData> bean) {
                if (!bean.isSuccess()) {
                    ReportActivity.this.showBlankToast(bean.getMsg());
                } else {
                    bindReportData(bean.getData());
                }
            }
        });
    }

    private void bindReportData(ReportListData data) {
        // Stores even a null result, in which case nothing is bound and the submit button stays
        // unwired.
        reportData = data;
        if (data == null) {
            return;
        }
        ReportAdapter adapter = new ReportAdapter(mContext, reportData.list);
        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<TabItem>() {
            @Override
            public void onItemClick(View view, int index, TabItem item) {
                // Toggles the selection flag on the item itself, which getSelectedTypes later
                // reads, then redraws the grid to show it.
                item.reverseSelect();
                adapter.notifyDataSetChanged();
            }
        });
        gvReport.setAdapter(adapter);
        // Prefills the text box with the detail sent by the server.
        etContent.setText(reportData.detail);

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReport();
            }
        });

        // The phone line is filled and made clickable only when a mobile number came back; tapping
        // it starts dialing that number.
        if (!TextUtils.isEmpty(data.mobile)) {
            tvPhone.setText(SpanUtils.rightColor("投诉电话：", data.mobile, ColorUtils.parseColor("#4e86e2")));
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.startToDial(getContext(), data.mobile);
                }
            });
        }
    }

    @Override
    protected void buildContentView() {
        // Merges the intent parameters before loading, because getData sends mPara with the
        // request.
        mergePara(getTransMapFromIntent());
        getData();
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_report;
    }

    @Override
    public String getPVUrl() {
        return "/jubao";
    }
}
