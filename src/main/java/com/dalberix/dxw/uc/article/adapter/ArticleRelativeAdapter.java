/*
 * Shows related articles in a RecyclerView, one row per ArticleSimpleBean. BaseRVAdapter keeps the
 * context and list and calls the three-argument onBindViewHolder with the bean for each position.
 * Each Holder binds its text views through ButterKnife in its constructor, which relies on the
 * generated Holder binding class.
 */
package com.dalberix.dxw.uc.article.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.uc.article.bean.ArticleSimpleBean;

import java.util.List;

public class ArticleRelativeAdapter extends BaseRVAdapter<ArticleRelativeAdapter.Holder, ArticleSimpleBean> {
    public ArticleRelativeAdapter(Context context, List<ArticleSimpleBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the root's XML layout parameters are not
        // resolved against the RecyclerView.
        return new Holder(View.inflate(mContext, R.layout.adapter_article_simple_item, null));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, ArticleSimpleBean bean) {
        holder.setData(bean);
    }

    /**
     * As an inner class, each Holder keeps a reference to its enclosing adapter.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_article_content)
        TextView tvArticleContent;
        @BindView(R.id.tv_article_from)
        TextView tvArticleFrom;
        @BindView(R.id.tv_article_time)
        TextView tvArticleTime;

        public Holder(View itemView) {
            super(itemView);
            // Binding in the constructor ensures the fields are set before setData is first
            // called.
            ButterKnife.bind(this, itemView);
        }

        public void setData(ArticleSimpleBean bean) {
            // The bean's title fills the content view, article_text fills the "from" view and
            // pub_time fills the time view.
            tvArticleContent.setText(bean.title);
            tvArticleFrom.setText(bean.article_text);
            tvArticleTime.setText(bean.pub_time);
        }
    }
}
