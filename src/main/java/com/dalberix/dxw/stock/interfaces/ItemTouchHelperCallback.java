/*
 * Contract for list item gestures: implementers receive delete and move positions plus
 * RecyclerView selection-change and clear-view events.
 */
package com.dalberix.dxw.stock.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperCallback {
    public void onItemDelete(int position);
    public void onMove(int fromPosition, int toPosition);
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
