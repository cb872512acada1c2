/*
 * Declares an abstract fragment base that also handles view clicks, adding no members.
 */
package com.dalberix.dxw.search;

import android.view.View;

import com.dalberix.dxw.base.BaseFragment;

public abstract class FragmentSearchStock extends BaseFragment implements View.OnClickListener {
}
