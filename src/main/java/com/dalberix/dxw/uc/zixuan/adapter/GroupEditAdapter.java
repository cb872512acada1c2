/*
 * Shows groups as RecyclerView rows with a name and an open/closed icon, and in edit mode adds
 * delete, edit and drag handles. Each bind fills the row from its GroupItem and sets handle
 * visibility from the stored edit flag. Taps on delete, edit and the open icon go to the Event
 * listener with the item and its bind-time position. Pressing the drag handle starts a drag
 * through the ItemTouchHelper the caller supplies. Listener and helper are plain fields, and while
 * either is null the matching actions do nothing.
 */
package com.dalberix.dxw.uc.zixuan.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.uc.zixuan.bean.GroupItem;

import java.util.List;

public class GroupEditAdapter extends BaseRVAdapter<GroupEditAdapter.Holder, GroupItem> {
    private Event eventListener;
    // true编辑状态，false==关闭编辑状态
    private boolean editMode = false;
    private ItemTouchHelper itemTouchHelper;


    public ItemTouchHelper getmItemTouchHelper() {
        return itemTouchHelper;
    }

    /**
     * Only stores the flag; rows already on screen keep their handles until they are bound again.
     */
    public void setEditMode(boolean editMode){
        this.editMode = editMode;
    }

    public GroupEditAdapter(Context context, List<GroupItem> list) {
        super(context, list);
    }

    /**
     * 设置拖曳监听类
     */
    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = mInflater.inflate(R.layout.adapter_zixuan_group_edit_item, parent, false);
        return new Holder(itemView);
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;

    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position, final GroupItem item) {
        holder.tvName.setText(item.text);
        // Only status 1 shows the open icon; any other value shows the closed one.
        holder.ivOpenState.setImageResource(item.isOpen() ? R.drawable.k_seting_open : R.drawable.k_seting_close);

        // GONE removes the handles from layout rather than just hiding them.
        holder.ivDelete.setVisibility(editMode ? View.VISIBLE:View.GONE);
        holder.ivEdit.setVisibility(editMode ? View.VISIBLE:View.GONE);
        holder.ivDrag.setVisibility(editMode ? View.VISIBLE:View.GONE);

        // Listeners are replaced on every bind, so a recycled holder reports the item currently
        // bound to it rather than an earlier one.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eventListener != null){
                    eventListener.onDelete(item, position);
                }
            }
        });

        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eventListener != null){
                    eventListener.onEdit(item, position);
                }
            }
        });
        holder.ivOpenState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eventListener != null){
                    eventListener.onOpenChange(item,position);
                }
            }
        });

        // The drag starts on the first touch of the handle, with no long press needed; returning
        // false leaves the event for other handlers.
        holder.ivDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // 按下拖动视图
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // 位置改变开始拖动
                    if(itemTouchHelper != null){
                        itemTouchHelper.startDrag(holder);
                    }
                }

                return false;
            }
        });
    }

    public interface Event{
        void onEdit(GroupItem item, int position);
        void onDelete(GroupItem item, int position);
        void onOpenChange(GroupItem item, int position);
        void onEndDrag();
    }

    /**
     * Row views are injected by ButterKnife when the holder is built.
     */
    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_open_state)
        ImageView ivOpenState;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.iv_drag)
        ImageView ivDrag;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
