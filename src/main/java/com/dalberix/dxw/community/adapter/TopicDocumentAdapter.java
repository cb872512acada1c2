/*
 * Shows a list of topic attachments in an AdapterView, one row per attachment with its name.
 * getView inflates the row from setViewResource and caches a DocumentHolder in the view tag. It
 * then attaches a click listener that forwards the row, position and attachment to
 * mItemClickListener, and hands the text filling to bindConvertView. Subclasses can swap the
 * layout, the holder and the binding by overriding those three methods.
 */
package com.dalberix.dxw.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.library.bean.TopicAttachmentInfo;

import java.util.List;

public class TopicDocumentAdapter extends BaseAdapter {
    protected LayoutInflater mInflater;
    private Context context;
    private List<TopicAttachmentInfo> attachments;
    protected BaseOnItemClickListener mItemClickListener;

    public TopicDocumentAdapter(Context context, List<TopicAttachmentInfo> attachments) {
        this.context = context;
        this.attachments = attachments;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return attachments == null ? 0 : attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int layoutId = setViewResource();
        final DocumentHolder holder;
        // Recycled rows reuse the holder stored in their tag, so a createHolder override must
        // return a DocumentHolder because it is cast back here.
        if (convertView == null) {
            convertView = mInflater.inflate(layoutId, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DocumentHolder) convertView.getTag();
        }
        final TopicAttachmentInfo attachment = this.attachments.get(position);

        final View itemView = convertView;
        // The listener is replaced on every bind, so a recycled row reports its current position
        // and attachment, not the ones it was first built for. The listener field is read at click
        // time, so setting it after binding still takes effect.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(itemView, position, attachment);
                }
            }
        });
        // Binding errors are printed and swallowed, and the row is still returned, possibly only
        // partly filled.
        try {
            convertView = bindConvertView(position, convertView, attachment, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public DocumentHolder createHolder(View convertView) {
        return new DocumentHolder(convertView);
    }

    public View bindConvertView(int position, View convertView, final TopicAttachmentInfo attachmentInfo, final DocumentHolder holder) {
        holder.nameView.setText(attachmentInfo.name);
        return convertView;
    }

    protected int setViewResource() {
        return R.layout.adapter_topic_document_item;
    }
    public void setmItemClickListener(BaseOnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface BaseOnItemClickListener {
        void onItemClick(View itemView, int position, TopicAttachmentInfo attachmentInfo);
    }

    static class DocumentHolder {
        private View rootView;
        TextView nameView;

        public DocumentHolder(View rootView) {
            this.rootView = rootView;
            // Looks up the name view once per inflated row, so later binds reuse it.
            this.nameView = (TextView) this.rootView.findViewById(R.id.tv_topic_doc_name);
        }

    }

}
