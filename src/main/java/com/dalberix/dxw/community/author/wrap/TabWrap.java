/*
 * Builds a horizontal strip of tabs. The constructor inflates the layout, finds its RecyclerView,
 * gives it a horizontal linear layout manager and adds spacing between items. setData creates the
 * adapter on the first call and only refreshes its list after that.
 */
package com.dalberix.dxw.community.author.wrap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.common.adapter.TabAdapter;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabWrap {

    private View rootView;
    private Context context;
    private RecyclerView recyclerView;
    private TabAdapter adapter;

    public TabWrap(ViewGroup parent) {
    	context = parent.getContext();
    	// Inflates with the parent for layout params but does not attach, so the caller must add
    	// getView() to a container.
    	rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_author_sub_tab, parent, false);
    	recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_list);
    	recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        Map<String, Integer> spaceValues = new HashMap<>();
        // Converts 7dp to pixels for the current screen density, so the gap keeps the same
        // physical size on different devices.
        spaceValues.put("right_decoration", ScreenUtils.dip2px(context, 7.0F));
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceValues));
    }

    public View getView() {
    	return rootView;
    }

    public void setData(List<TabItem> tabList, BaseRVAdapter.BaseOnItemClickListener<TabItem> eventListener) {
        // The click listener is applied only when the adapter is created. On later calls the
        // eventListener argument is not used, so the first listener remains.
        if (adapter == null) {
            adapter = new TabAdapter<>(context, tabList);
            adapter.setOnItemClickListener(eventListener);
            recyclerView.setAdapter(adapter);
        } else {
            // Reuses the existing adapter so the RecyclerView keeps its adapter and only the data
            // changes.
            adapter.refreshData(tabList);
        }


    }
}
