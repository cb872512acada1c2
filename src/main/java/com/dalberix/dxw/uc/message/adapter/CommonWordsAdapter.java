/*
 * Lists short phrases in a RecyclerView, one row per SimpleKeyValue, showing only its t value. The
 * base adapter holds the data list and the layout inflater, and it calls back here to create and
 * fill each row.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class CommonWordsAdapter extends BaseRVAdapter<CommonWordsAdapter.WordsHolder, SimpleKeyValue>  {
    public CommonWordsAdapter(Context context, List<SimpleKeyValue> data) {
        super(context, data);
    }

    @Override
    @NonNull
    public WordsHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // The int argument is RecyclerView's view type and is ignored, so every row inflates the
        // same layout. attachToRoot is false because RecyclerView attaches the row itself.
        return new WordsHolder(mInflater.inflate(R.layout.adapter_common_words_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WordsHolder holder, int position, SimpleKeyValue model) {
        holder.tvWords.setText(model.t);
    }

    class WordsHolder extends RecyclerView.ViewHolder {
        TextView tvWords;
        public WordsHolder(View itemView) {
            super(itemView);
            tvWords = itemView.findViewById(R.id.tv_words);
        }
    }
}
