/*
 * Shows the similarity list by supplying a container layout and loading a FragmentSimilarityList
 * into its vg_container view with the bundle from getTransBundle().
 */
package com.dalberix.dxw.lhb.similarity.list;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.lhb.similarity.FragmentSimilarityList;

/**
 *相似知力列表
 */
public class SimilarityListActivity extends BaseActivity {


	@Override
	protected int setContentLayout() {
		return R.layout.activity_container;
	}

	@Override
	protected void buildContentView() {
		loadFragment(new FragmentSimilarityList(), getTransBundle(), R.id.vg_container);
	}
}
