/*
 * Inflates the header layout once in the constructor and keeps its views in final fields. The host
 * adds getView() to its list and calls setData whenever info arrives, passing the click handlers,
 * which are bound again on every call. Empty description and count fall back to defaults.
 */
package com.dalberix.dxw.uc.group.detail.wrap;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.uc.group.detail.bean.InfoData;

/**
 * The header of a department combination's history list (GroupHistoryFragment): its name, its
 * description (a default text when it has none) and how many departments it holds, which jumps to
 * the history below. A user combination also offers edit and delete; a system one does not.
 */
public class GroupHeaderWrap {
    private final BaseActivity activity;
    private final View rootView;
    private final TextView tvTitle;
    private final TextView tvDesc;
    private final TextView tvCount;
    private final View vgEdit;
    private final View tvEdit;
    private final View tvDelete;

    public GroupHeaderWrap(BaseActivity activity) {
        this.activity = activity;
        rootView = View.inflate(activity, R.layout.layout_group_history_header, null);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
        tvCount = (TextView) rootView.findViewById(R.id.tv_count);
        vgEdit = rootView.findViewById(R.id.vg_edit);
        tvEdit = rootView.findViewById(R.id.tv_edit);
        tvDelete = rootView.findViewById(R.id.tv_delete);
    }

    public View getView() {
        return rootView;
    }

    public void setData(InfoData info, boolean systemComb, View.OnClickListener scrollListener,
                        View.OnClickListener editListener, View.OnClickListener deleteListener) {
        // Null info hides the whole header rather than leaving old text; the next non-null call
        // shows it again.
        if (info == null) {
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        tvTitle.setText(info.title);
        // A description of only whitespace counts as empty and gets the default text in the assist
        // color; real text uses the main color.
        if (info.description == null || TextUtils.isEmpty(info.description.trim())) {
            tvDesc.setText(activity.getString(R.string.default_content_group_info));
            tvDesc.setTextColor(activity.getResources().getColor(R.color.font_assist_1));
        } else {
            tvDesc.setText(info.description);
            tvDesc.setTextColor(activity.getResources().getColor(R.color.font_main_1));
        }
        // A missing or empty yyb_cnt shows as 0; a count of 12 gives 共12个营业部，查看历史操作.
        tvCount.setText("共" + (TextUtils.isEmpty(info.yyb_cnt) ? "0" : info.yyb_cnt) + "个营业部，查看历史操作");
        tvCount.setOnClickListener(scrollListener);
        // Only the container is hidden for a system combination; the edit and delete listeners are
        // still set on its children.
        vgEdit.setVisibility(systemComb ? View.GONE : View.VISIBLE);
        tvEdit.setOnClickListener(editListener);
        tvDelete.setOnClickListener(deleteListener);
    }
}
