/*
 * Renders each SalesInfo as a card with a clickable title, an optional count, a flow of icon
 * images or text labels, a nested list built by CAdapterAdapter, and a tag editor. Cards with a
 * xiwei_id open the detail screen and show the tag editor; cards with only a comb_id open group
 * detail and show an arrow instead. Saving tags posts them through ReportTagModel and, on success,
 * calls RefreshFragmentSubscDeparts so the host can reload. Navigation casts the context to
 * BaseActivity, so the adapter must be built with an activity.
 */
package com.dalberix.dxw.main.fragment3.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.adapter.CAdapter;
import com.dalberix.dxw.base.adapter.CAdapterAdapter;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.view.dialog.edit.EditorTagBean;
import com.dalberix.dxw.base.view.dialog.edit.EditorTagDialog;
import com.dalberix.dxw.lhb.salesdepartdetails.SalesDepartDetailActivity;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.main.fragment3.bean.SalesInfo;
import com.dalberix.dxw.main.fragment3.model.ReportTagModel;
import com.dalberix.dxw.uc.group.detail.GroupDetailActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.image.ImageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apmem.tools.layouts.FlowLayout;

public class SalesDepartAdapter extends BaseAdapter<SalesInfo> {

    public static final String TAG = "SalesDepartAdapter";

    /**
     * Called after tags are saved; when null, no reload happens.
     */
    private RefreshFragmentSubscDeparts refreshListener;

    public SalesDepartAdapter(Context context, List<SalesInfo> list, RefreshFragmentSubscDeparts refresh) {
        super(context, list);
        this.refreshListener = refresh;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_subseribe_sales;
    }

    @Override
    public View bindConvertView(int position, View convertView, final SalesInfo info) {

        RelativeLayout titleLayout = (RelativeLayout) ViewHolder.get(convertView, R.id.title_layout_sales);
        final TextView title = (TextView) ViewHolder.get(convertView, R.id.title_sales);

        final ListView mListView = (ListView) ViewHolder.get(convertView, R.id.lv_subs_sales_item);
        LinearLayout editorTag = (LinearLayout) ViewHolder.get(convertView, R.id.editor_tag);
        // One-slot array so the dialog callbacks, created before the dialog object exists, can
        // reach it later to dismiss it.
        final EditorTagDialog[] dialog = new EditorTagDialog[1];
        ImageView imageView = (ImageView) ViewHolder.get(convertView, R.id.iv_arrow_right);


        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // xiwei_id takes priority over comb_id; when both are empty the title click does
                // nothing.
                if (!TextUtils.isEmpty(info.head.xiwei_id)) {        // 走营业部详情页
                    Map<String, String> params = new HashMap<>(1);
                    params.put("xiwei_id", info.head.xiwei_id);
                    ((BaseActivity) context).activitySwitchWithBundle(SalesDepartDetailActivity.class, MapUtils.transMapToBundle(params));

                } else if (!TextUtils.isEmpty(info.head.comb_id)) {
                    // 跳转到组合详情
                    Bundle bundle = new Bundle();
                    bundle.putString("comb_id", info.head.comb_id);
                    ((BaseActivity) context).activitySwitchWithBundle(GroupDetailActivity.class, bundle);
                }
            }
        });



        title.setText(info.head.name);

        FlowLayout flowLayout = (FlowLayout) ViewHolder.get(convertView, R.id.flowLayout_bottom);
        flowLayout.setFocusable(false);

        TextView countView = (TextView) ViewHolder.get(convertView, R.id.tv_count);
        // Hidden when empty, because a recycled card would otherwise keep the previous card's
        // count.
        if (!TextUtils.isEmpty(info.head.xiwei_cnt)) {
            countView.setText(info.head.xiwei_cnt);
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
        // 底部
        if (info.head.icons != null && info.head.icons.size() > 0) {
            // Icons are rebuilt on every bind; a null or empty list hides the flow instead.
            fillFlowLayout(info.head.icons, flowLayout);
            flowLayout.setVisibility(View.VISIBLE);
        } else {
            flowLayout.setVisibility(View.GONE);
        }


        // A new nested adapter is built per bind; the else branch clears adapter and listener so a
        // recycled card does not keep the previous card's rows.
        if (info.list != null && info.list.size() > 0) {
            final CAdapter adapter = CAdapterAdapter.getAdapter(context, info.list);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Rows are read as ParamDataComplexBean, and their para map becomes the Bundle
                    // for StockOnRankActivity; a null or empty map means no navigation.
                    ParamDataComplexBean bean = (ParamDataComplexBean) adapter.getItem(position);
                    Map para = bean.para;
                    if (para != null && para.size() > 0) {
                        ((BaseActivity) context).activitySwitchWithBundle(StockOnRankActivity.class, MapUtils.transMapToBundle(para));
                    }
                }
            });
        } else {
            mListView.setAdapter(null);
            mListView.setOnItemClickListener(null);
        }
        // 编辑标签
        if (!TextUtils.isEmpty(info.head.xiwei_id)) {
            // Only cards with a xiwei_id can edit tags, while the others show the arrow; the
            // editor listener below is still attached, but its view is hidden.
            editorTag.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            editorTag.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }

        editorTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditorTagBean editorTagBean = new EditorTagBean();

                // Fills exactly three slots for the dialog: tags [a, b] become [a, b, empty], and
                // tags past the third are dropped; null or empty tags give three empty strings.
                if (info.head.tags != null && info.head.tags != null && info.head.tags.size() > 0) {
                    for (int i = 0; i < 3; i++) {
                        if (info.head.tags.size() > i) {
                            editorTagBean.tags.add(info.head.tags.get(i));
                        } else {
                            editorTagBean.tags.add("");
                        }
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        editorTagBean.tags.add("");
                    }
                }
                // The dialog gets the card name as its title and the padded tags; its callbacks
                // dismiss it through dialog[0].
                dialog[0] = new EditorTagDialog(context, info.head.name, new EditorTagDialog.OnClickListener() {
                    @Override
                    public void cancelClick() {
                        dialog[0].dismiss();
                    }

                    @Override
                    public void successClick(String content) {
                        // The edited content from the dialog is sent as tags together with this
                        // card's xiwei_id.
                        final Map<String, String> getMap = new HashMap<>();
                        getMap.put("xiwei_id", info.head.xiwei_id);
                        getMap.put("tags", content);

                        // Success triggers the host refresh, completion shows a toast, and the
                        // start and error callbacks are left empty.
                        ReportTagModel.PostYYBTags(getMap, new BaseSubscriber<ResponseBody>((BaseActivity) context, false) {
                            @Override
                            public void onCompleted() {
                                ((BaseActivity) context).showBlankToast("保存成功");
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(ResponseBody responseBody) {
                                if (null != refreshListener) {
                                    refreshListener.refresh();
                                }
                            }
                        });
                        // Dismissed right after the request is started, without waiting for its
                        // result.
                        dialog[0].dismiss();
                    }
                }, editorTagBean);
                dialog[0].show();
            }
        });


        return convertView;
    }

    /**
     * 绑定图片、文字
     */
    private void fillFlowLayout(List<String> keywordsList, FlowLayout flowLayout) {
        // Cleared first because a recycled card still holds the previous card's icons.
        flowLayout.removeAllViews();

        LinearLayout layout = null;
        for (int k = 0; k < keywordsList.size(); k++) {
            // Any entry beginning with http, which includes https, is loaded as an image; every
            // other entry becomes a text label.
            if (keywordsList.get(k).startsWith("http") || keywordsList.get(k).startsWith("https")) {// 图片
                // Inflated without a parent, so the root's layout attributes are dropped and
                // addView gives it the flow layout's default params.
                layout = (LinearLayout) ((BaseActivity) context).getLayoutInflater().inflate(R.layout.layout_flow_img_sales, null);
                ImageView imageView = layout.findViewById(R.id.img_flow_sales);
                ImageUtils.loadImageByURL(imageView, keywordsList.get(k));

            } else {
                layout = (LinearLayout) ((BaseActivity) context).getLayoutInflater().inflate(R.layout.layout_flow_txt_sales, null);
                TextView textView = layout.findViewById(R.id.txt_flow_sales);
                textView.setText(keywordsList.get(k));
            }

            flowLayout.addView(layout);
        }
    }




    /**
     * Implemented by the host to reload the list after tags are saved.
     */
    public interface RefreshFragmentSubscDeparts {
        void refresh();
    }
}
