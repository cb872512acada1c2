/*
 * List adapter base that keeps its own copy of the items and leaves layout choice and binding to
 * subclasses. getView inflates or reuses a row, then hands it to bindConvertView. ViewHolder
 * caches child-view lookups per row. The two refresh methods replace the contents and notify the
 * list.
 */
package com.dalberix.dxw.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T>  extends android.widget.BaseAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	protected List<T> modelList;
	protected int resource;
	
	public BaseAdapter(Context context, List<T> modelList){
		this.context = context;
		// Copies the caller's list into a new ArrayList, so later changes to the caller's list
		// don't affect the adapter.
		this.modelList = new ArrayList<T>();
		if(modelList != null) {
			this.modelList.addAll(modelList);
		}
		inflater = LayoutInflater.from(context);
		resource = setViewResource();
	}
	
	@Override
	public int getCount() {
		return modelList == null ? 0 : modelList.size();
	}
	
	public List<T> getData() {
		return modelList;
	}

	@Override
	public T getItem(int position) {
		return modelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reads the layout id again on every call, so a subclass can return a different layout for
		// later rows.
		resource = setViewResource();
		View itemView = convertView;
		if(itemView == null)
			itemView = inflater.inflate(resource, null);

		T model = getItem(position);
		try {
			return bindConvertView(position, itemView, model);
		} catch (Exception e) {
			// If binding throws, the trace is printed and the row is returned unbound.
			e.printStackTrace();
		}
		return itemView;
	}

	public abstract View bindConvertView(int position,View convertView,T model);
	/**
	 * 设置子View布局
	 */
	protected abstract int setViewResource();
		
	public static class ViewHolder {
	    @SuppressWarnings("unchecked")
		public static <T extends View> T get(View view, int id) {  
	        // Keeps the cache in the row's tag, so any other tag object on the row causes a
	        // ClassCastException here.
	        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
	        if (viewHolder == null) {
	        	viewHolder = new SparseArray<View>();
	        	view.setTag(viewHolder);
	        }
	        View childView = viewHolder.get(id);
	        if (childView == null) {
	        	childView = view.findViewById(id);
	        	// A missing id is cached as null, so the next lookup for it calls findViewById
	        	// again.
	        	viewHolder.put(id, childView);
	        }
	        return (T) childView;
	    }
	}
	
	public void refreshListView(List<T> modelList) {
		this.modelList.clear();
		// Passing null here throws from addAll after the list is already cleared, whereas
		// refreshListview treats null as empty.
		this.modelList.addAll(modelList);
		notifyDataSetChanged();
	}

	public void refreshListview(List<T> data) {
		modelList.clear();
		if(data != null) {
			modelList.addAll(data);
		}
		notifyDataSetChanged();
	}
}
