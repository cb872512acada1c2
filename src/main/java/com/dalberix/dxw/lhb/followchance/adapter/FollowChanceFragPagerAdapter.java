/*
 * Supplies a three-page pager whose pages are, in order, the org-grab history, follow-chance
 * history and cost-price history screens, each a nested subclass defined here. All pages share one
 * arguments Bundle tagged FRAGMENT_FOLLOW. They take advert settings from the current config's
 * genmai_detail entry, use page description "gmjh", and reload their data on a
 * FollowChanceSubscribeEvent. getItem records each page it builds so that getHelpUrl can ask that
 * page for its help link.
 */
package com.dalberix.dxw.lhb.followchance.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalberix.dxw.base.event.lhb.FollowChanceSubscribeEvent;
import com.dalberix.dxw.homepage.citystock.history.HistoryFragment;
import com.dalberix.dxw.homepage.costprice.history.CostPriceHisFragment;
import com.dalberix.dxw.lhb.followchance.FollowChanceHisFragment;
import com.dalberix.dxw.lhb.orggrab.OrgHistoryFragment;
import com.dalberix.dxw.sns.advert.AdvertComplexInfo;
import com.dalberix.dxw.sns.advert.AdvertConfigData;
import com.squareup.otto.Subscribe;

public class FollowChanceFragPagerAdapter extends FragmentPagerAdapter {

	/**
	 * This works in a field initializer only because getCount returns a constant. Entries stay
	 * null until getItem builds that page.
	 */
	private HistoryFragment[] fragments = new HistoryFragment[getCount()];
	private Bundle args;

	public FollowChanceFragPagerAdapter(FragmentManager fm, Bundle args) {
		super(fm);
		this.args = args;

	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Fragment getItem(int position) {
		HistoryFragment fragment = null;
		switch (position) {
		case 0:
			fragment = new InnerOrgHistoryFragment();
			break;
		case 1:
			fragment = new InnerFollowChanceHisFragment();
			break;
		case 2:
			fragment = new InnerCostPriceHisFragment();
			break;
		default:
			fragment = new InnerFollowChanceHisFragment();
			break;
		}
		if (args == null) {
			args = new Bundle();
		}
		args.putString("FRAGMENT_TYPE", "FRAGMENT_FOLLOW");
		fragment.setType("FRAGMENT_FOLLOW");
		if (args != null) {
			fragment.setArguments(args);
		}
		fragments[position] = fragment;
		return fragment;
	}

	/**
	 * Returns null for an index outside 0..2 or for a page this adapter instance has not built.
	 * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for that
	 * page, so restored pages are not recorded.
	 */
	public String getHelpUrl(int index) {
		if (index < 0 || index >= getCount()) {
			return null;
		}
		HistoryFragment fragment = fragments[index];
		if (fragment == null) {
			return null;
		} else {
			return fragment.getHelpUrl();
		}
	}

	/**
	 * Null until an advert config has been loaded.
	 */
	public static AdvertComplexInfo getAdvertConfig() {
		if (AdvertConfigData.getCurrentConfig() == null) {
			return null;
		}
		return AdvertConfigData.getCurrentConfig().genmai_detail;
	}

	/**
	 * Page classes are public and static so the system can re-create them through a no-argument
	 * constructor.
	 */
	public static class InnerFollowChanceHisFragment extends FollowChanceHisFragment {
		@Override
		protected AdvertComplexInfo getAdvertConfig() {
			return FollowChanceFragPagerAdapter.getAdvertConfig();
		}
		@Override
		protected String getAdvertPageDesc() {
			return "gmjh";
		}

        @Subscribe
        public void onSubscribe(FollowChanceSubscribeEvent event) {
            refreshData();
        }
	}


	public static class InnerCostPriceHisFragment extends CostPriceHisFragment {
		@Override
		protected AdvertComplexInfo getAdvertConfig() {
			return FollowChanceFragPagerAdapter.getAdvertConfig();
		}
		@Override
		protected String getAdvertPageDesc() {
			return "gmjh";
		}

        @Subscribe
        public void onSubscribe(FollowChanceSubscribeEvent event) {
            refreshData();
        }
	}

	public static class InnerOrgHistoryFragment extends OrgHistoryFragment {
		@Override
		protected AdvertComplexInfo getAdvertConfig() {
			return FollowChanceFragPagerAdapter.getAdvertConfig();
		}
		@Override
		protected String getAdvertPageDesc() {
			return "gmjh";
		}

        @Subscribe
        public void onSubscribe(FollowChanceSubscribeEvent event) {
            refreshData();
        }
	}
}
