/*
 * Wraps the inflated float-message layout and fills it from an AppMsgItem. The constructor
 * inflates the layout once and binds the eight child views through ButterKnife. setData copies the
 * item fields into those views and sets click handlers on the root and on the close icon. The
 * handlers forward to whichever listeners setEventListener stored most recently, so the listeners
 * may be set before or after setData.
 */
package com.dalberix.dxw.app.floatmsg.wrap;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.floatmsg.bean.AppMsgItem;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.SpanUtils;

public class AppMsgWrap{
    @BindView(R.id.iv_close) ImageView ivClose;
    @BindView(R.id.iv_avatar) ImageView ivAvatar;
    @BindView(R.id.iv_tag_v) ImageView ivTagV;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_tips) TextView tvTips;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.tv_content) TextView tvContent;


    private Context context;
    private View view;

    private View.OnClickListener closeListener;
    private View.OnClickListener contentClickListener;

    public AppMsgWrap(Context context) {
        this.context = context;
        view = View.inflate(context, R.layout.layout_float_message_tips, null );
        ButterKnife.bind(this, view);
    }

    public View getView(){
        return view;
    }

    /**
     * The V tag shows only when is_show_v_tag is 1; the count badge is hidden when count is null
     * or empty; content is converted from HTML before display.
     */
    public void setData(AppMsgItem data){
        GlideImageUtils.loadImage(context, data.avatar, ivAvatar);
        tvName.setText(data.name);
        tvTips.setText(data.time_text);
        ivTagV.setVisibility(data.is_show_v_tag==1?View.VISIBLE:View.GONE);
        tvCount.setText(data.count);
        tvCount.setVisibility(TextUtils.isEmpty(data.count)?View.GONE:View.VISIBLE);
        tvRight.setText(data.button);

        tvContent.setText(SpanUtils.htmlToText(data.content));

        // Both handlers read the listener fields at click time and do nothing while those fields
        // are null.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentClickListener!=null) contentClickListener.onClick(v);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener!=null) closeListener.onClick(v);
            }
        });

    }

    public void setEventListener(View.OnClickListener closeListener, View.OnClickListener contentClickListener) {
        this.closeListener = closeListener;
        this.contentClickListener = contentClickListener;
    }
}
