/*
 * Wraps a placeholder view whose tips text shows a message and can later be given new text and a
 * click action.
 */
package com.dalberix.dxw.base.wrap;

import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;

/**
 * 类说明：  占位View封装类
 */
public class DxwTipsWrap{
    View rootView;
    TextView tipsText;
    public DxwTipsWrap(View view,CharSequence charSequence){
        rootView = view;
        tipsText = rootView.findViewById(R.id.tv_dxw_tips);
        tipsText.setText(charSequence);
        // An empty listener makes the text clickable, so taps are consumed and do nothing until
        // updateContent supplies a listener.
        tipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public View getView(){
        return rootView;
    }

    /**
     * Only the text is hidden; rootView keeps its visibility.
     */
    public void hideView(){
        tipsText.setVisibility(View.GONE);
    }

    public void showView(){
        tipsText.setVisibility(View.VISIBLE);
    }

    public void updateContent(CharSequence charSequence,View.OnClickListener listener){
        tipsText.setText(charSequence);
        tipsText.setOnClickListener(listener);
    }
}
