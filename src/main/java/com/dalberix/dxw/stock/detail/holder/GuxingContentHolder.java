/*
 * Shows one GuxingContentItem as a titled block that holds either a stock table or a no-data
 * placeholder. fillData sets the title, then either shows the placeholder when stock_list is
 * missing or empty, or copies stock_list, head_info and multi into a new StockListChLayoutBean and
 * passes it to the table. Tapping a table row opens a K-line dialog with the param map of that
 * row's first cell.
 */
package com.dalberix.dxw.stock.detail.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.detail.bean.GuxingContentItem;

import java.util.HashMap;
import java.util.List;

public class GuxingContentHolder extends ButterCommonHolder<GuxingContentItem> {
    @BindView(R.id.vg_title)
    ViewGroup vgTitle;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.ch_content)
    NewCHLayoutUnScroll chContent;
    @BindView(R.id.vg_no_data)
    ViewGroup vgNoData;
    /**
     * Inflates without attaching to parent, since the RecyclerView attaches the row view itself.
     */
    public static GuxingContentHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(getLayoutId(), parent, false);

        return new GuxingContentHolder(itemView);
    }
    public static int getLayoutId(){
        return R.layout.adapter_guxing_content_item;
    }
    /**
     * Clears any change listener, then installs the click handler. A click does nothing unless
     * mContext is a BaseActivity, which supplies the fragment manager the dialog needs.
     */
    private void bindItemClickListener(NewCHLayoutUnScroll scrollView){
        scrollView.setNewCHChangeListener(null);
        scrollView.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> data, int pos) {
                if( mContext instanceof BaseActivity ){
                    HashMap<String, String> param = data.get(pos).get(0).param;
                    DialogUtils.showKLineDialog(((BaseActivity) mContext).getSupportFragmentManager(), param);
                }
            }
        });
    }
    
    public GuxingContentHolder(View itemView) {
        super(itemView);
    }
    
    @Override
    protected void fillData() {
        super.fillData();
        tvContentTitle.setText(mBean.title);
        // A null list and an empty list are both treated as having no data.
        if( mBean.stock_list == null || mBean.stock_list.size() == 0 ){
            vgNoData.setVisibility(View.VISIBLE);
            chContent.setVisibility(View.GONE);
        }else{
            vgNoData.setVisibility(View.GONE);
            chContent.setVisibility(View.VISIBLE);

            // Reinstalled on each fill, so a recycled holder always has this handler.
            bindItemClickListener(chContent);

            StockListChLayoutBean bean = new StockListChLayoutBean();
            bean.list = mBean.stock_list;
            bean.head_info = mBean.head_info;
            bean.multi = mBean.multi;
            chContent.notifyDataChange(bean);
        }
        
    }
}
