/*
 * Extends the topic list adapter so that each rendered topic highlights the current search key.
 * setmSearchKey stores the key. SearchTopicHolder, created through getTopicViewHolder, writes a
 * colour entry for that key into the content's text map just before the base rendering runs, so
 * the key has to be set before binding.
 */
package com.dalberix.dxw.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.community.bean.ContentText;
import com.dalberix.dxw.community.common.adapter.TopicAdapter;
import com.dalberix.dxw.search.bean.SearchTopicBean;
import com.dalberix.library.bean.Param;

import java.util.HashMap;
import java.util.List;

public class SearchTopicAdapter<T extends SearchTopicBean> extends TopicAdapter<T> {
    private String searchKey;
    public SearchTopicAdapter(BaseActivity activity, List<T> topicItemDataList) {
        super(activity, topicItemDataList);
    }

    @Override
    protected RecyclerView.ViewHolder getTopicViewHolder(View rootView) {
        return new SearchTopicHolder(rootView, mContext);
    }

    public void setmSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    class SearchTopicHolder extends TopicAdapter<T>.TopicHolder {


        public SearchTopicHolder(View view, BaseActivity activity) {
            super(view, activity);
        }

        @Override
        public void renderTopicItem(T bean, int viewType, final int position) {
            ContentText content = bean.content;
            // Topics without content are rendered unchanged.
            if (content != null) {
                // A missing map is created so that the highlight entry can be added.
                if (content.text_map == null) {
                    content.text_map = new HashMap<>();
                }

                // highlight the search keyword in the topic content
                Param param = null;
                // An existing Param for the key is reused so that only its colour changes.
                // Otherwise a new Param is made.
                if (bean.content.text_map.containsKey(searchKey)) {
                    param = bean.content.text_map.get(searchKey);
                }
                if (param == null) {
                    param = new Param();
                }
                param.color = "#f44336";
                // The entry is written into the bean's own map, so it stays in the data after
                // rendering. A null searchKey is stored under the null key, which HashMap allows.
                bean.content.text_map.put(searchKey, param);
            }

            super.renderTopicItem(bean, viewType, position);
        }
    }
}
