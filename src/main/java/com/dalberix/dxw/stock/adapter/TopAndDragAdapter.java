/*
 * Abstract RecyclerView adapter that puts a header row at adapter position 0 above the list items.
 * Each item row gets a pin-to-top button and a drag handle. An adapter position equals the list
 * index plus offset (1), and every method converts between the two. The ItemTouchHelperCallback
 * methods swap items while dragging, highlight the dragged row and restore its background
 * afterwards. Subclasses supply the item row holder and bind it by list index, and
 * setItemTouchHelper must be called before the drag handle can start a drag.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.interfaces.ItemTouchHelperCallback;
import com.dalberix.dxw.utils.ViewUtils;

import java.util.Collections;
import java.util.List;

public abstract class TopAndDragAdapter<T> extends RecyclerView.Adapter<TopAndDragAdapter.NormalViewHolder> implements ItemTouchHelperCallback {

    protected Context mContext;

    protected List<T> lists;

    /**
     * Stays null until setItemTouchHelper is called. While null, touching the drag handle starts
     * nothing.
     */
    private ItemTouchHelper itemTouchHelper;

    protected RecyclerView recyclerViewEdit;

    private final LayoutInflater inflater;

    /**
     * The ordinals serve as view types: head is 0 and normal is 1.
     */
    public enum ItemTypeEnum{
        head,
        normal;
    }

    public TopAndDragAdapter(List<T> lists, Context mContext, RecyclerView recyclerViewEdit) {
        this.lists = lists;
        this.mContext = mContext;
        this.recyclerViewEdit = recyclerViewEdit;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Exceptions, such as a row without layout_item_all, are printed and ignored, so resetting
        // the background never interrupts the touch helper.
        try {
            ((NormalViewHolder) viewHolder).layoutItemAll.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.transparent));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount(){
        // A null list gives no rows at all, not even the header. An empty list gives just the
        // header.
        if (lists==null){
            return 0;
        }else {
            return lists.size()+offset;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position==0?ItemTypeEnum.head.ordinal():ItemTypeEnum.normal.ordinal();
    }

    /**
     * Subclasses read this to turn list indices back into adapter positions.
     */
    protected int offset = 1;   //顶部+1

    /**
     * Linear search by equals that returns the first match. If the bean is not in the list, it
     * falls back to index 0.
     */
    protected int getRealPosition(T bean) {
        int realPos = 0;
        for (int i = 0; i < lists.size(); ++i) {
            if (bean.equals(lists.get(i))) {
                realPos = i;
                break;
            }
        }
        return realPos;
    }

    @Override
    public void onItemDelete(int position) {

    }

    @Override
    public void onMove(int fromPosition, int toPosition) {

        int fPosition = fromPosition-offset;
        int toPos = toPosition-offset;
        // Moves that touch the header (index -1) or run past the end are ignored. For example,
        // moving from 3 to 1 swaps list indices 2 and 0.
        if (fPosition >= 0 && toPos >= 0 && fPosition < lists.size() && toPos < lists.size()) {
            Collections.swap(lists, fPosition, toPos);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Nonzero means a drag or swipe has begun (ItemTouchHelper's idle state is 0), so the
        // selected row is highlighted until clearView.
        if (actionState != 0){
            try {
                ((NormalViewHolder) viewHolder).layoutItemAll.setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.item_select_color));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * adapter 刷新数据
     * @param lists
     */

    public void refreshListData(List<T> lists){
        // The caller's list becomes the adapter's own list, so later pins and drags mutate it
        // directly.
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public void onBindViewHolder(TopAndDragAdapter.NormalViewHolder holder, int position) {

        // The header row has nothing to bind.
        if (position==0){
            return;
        }
        // The bound position can go stale after drags or pins, so the click handler looks up the
        // bean's current index instead of using it.
        final T bean = lists.get(position-offset);

        holder.topImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int realPos = getRealPosition(bean);
                lists.remove(realPos);
                lists.add(0,bean);

                // For example, a bean at list index 4 moves from adapter position 5 to 1, directly
                // below the header.
                notifyItemMoved(realPos+offset, offset);

                if(recyclerViewEdit!=null){
                    // Scrolls to adapter position 0, the header, so the pinned item just below it
                    // comes into view.
                    recyclerViewEdit.scrollToPosition(0);
                }

            }
        });

        holder.dragImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging starts as soon as the finger touches the handle, with no long-press.
                // Returning false leaves the event for other handlers.
                if (event.getActionMasked()== MotionEvent.ACTION_DOWN){
                    if (itemTouchHelper!=null){
                        itemTouchHelper.startDrag(holder);
                    }

                }
                return false;
            }
        });
        onBindNormalViewHolder(holder,position-offset);
    }

    /**
     * Receives a list index, with offset already subtracted.
     */
    protected abstract void onBindNormalViewHolder(NormalViewHolder holder, int position);

    @Override
    public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NormalViewHolder holder;

        if(viewType==ItemTypeEnum.normal.ordinal()){
            holder = getNormalViewHolder(parent, viewType);
            return holder;
        }else {
            // The header always uses this fixed layout. No subclass hook is called for it.
            View view = inflater.inflate(R.layout.adapter_layout_top_and_drag_header, parent, false);
            holder = new HeadViewHolder(view);
            return holder;
        }
    }

    protected abstract NormalViewHolder getNormalViewHolder(ViewGroup parent, int viewType);

    public class NormalViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layoutItemAll;
        ImageView topImg;
        ImageView dragImg;


        public NormalViewHolder(View itemView) {
            super(itemView);
            layoutItemAll = itemView.findViewById(R.id.layout_item_all);
            topImg = itemView.findViewById(R.id.img_top);
            dragImg = itemView.findViewById(R.id.img_drag);


            ViewUtils.setTouchDelegate(mContext,topImg);
            ViewUtils.setTouchDelegate(mContext,dragImg);
        }
    }

    protected class HeadViewHolder extends NormalViewHolder{

        HeadViewHolder(View itemView) {
            super(itemView);
        }
    }


}
