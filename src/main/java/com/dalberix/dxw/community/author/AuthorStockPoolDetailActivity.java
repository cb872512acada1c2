/*
 * Shows FragmentAuthorStockPoolDetail in the content root of a container layout, passing along the
 * activity's transfer bundle.
 */
package com.dalberix.dxw.community.author;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class AuthorStockPoolDetailActivity extends BaseActivity {
  @Override
  protected void buildContentView() {
    loadFragment(new FragmentAuthorStockPoolDetail(), getTransBundle(), android.R.id.content, false);
  }

  @Override
  protected int setContentLayout() {
    return R.layout.activity_container;
  }
}
