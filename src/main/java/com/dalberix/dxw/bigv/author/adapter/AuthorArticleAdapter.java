/*
 * Feeds author article items to holders created by AuthorArticleHolder.getHolder. Each bind passes
 * the item and its position, plus the single event listener held by the adapter.
 */
package com.dalberix.dxw.bigv.author.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.bigv.author.bean.AuthorArticleItem;
import com.dalberix.dxw.bigv.author.holder.AuthorArticleHolder;

import java.util.List;

/**
 * @desc 大V首页文章
 */
public class AuthorArticleAdapter extends BaseRVAdapter<AuthorArticleHolder, AuthorArticleItem> {

    /**
     * The listener is handed out at bind time, so setting it after rows are bound reaches only
     * rows bound later. Until it is set, holders receive null.
     */
    private AuthorArticleHolder.Event eventListener;

    public AuthorArticleAdapter(Context context, List<AuthorArticleItem> listData) {
        super(context, listData);
    }

    public void setmEventListener(AuthorArticleHolder.Event mEventListener) {
        this.eventListener = mEventListener;
    }

    @Override
    public void onBindViewHolder(AuthorArticleHolder holder, int i, AuthorArticleItem authorArticleItem) {
        holder.setData(authorArticleItem, i);
        holder.setmEventListener(eventListener);
    }

    @NonNull
    @Override
    public AuthorArticleHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return AuthorArticleHolder.getHolder(LayoutInflater.from(mContext), viewGroup);
    }
}
