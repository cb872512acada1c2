/*
 * Hosts the tag topic list. It merges the launching intent's parameters into its own, then loads a
 * FragmentTagListReal into vg_container and registers itself as that fragment's image shower.
 */
package com.dalberix.dxw.community.tag;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.common.BaseImageShowActivity;
import com.dalberix.dxw.community.home.FragmentBaseCommunity;
import com.dalberix.dxw.community.tag.bean.TagData;

public class TopicTagListActivity extends BaseImageShowActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_topic_tag_list;
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected void buildContentView() {
        // Parameters are merged before the fragment is created and handed getTransBundle().
        mergePara(getTransMapFromIntent());
        FragmentBaseCommunity<TagData> fragment = new FragmentTagListReal();
        fragment.setImageShower(this);
        loadFragment(fragment, getTransBundle(), R.id.vg_container);

    }

    @Override
    public String getPVUrl() {
        // Path returned for this screen's page view; needPV below returns true for the activity.
        return "/quanzi/huati_huizong";
    }

    @Override
    public boolean needPV() {
        return true;
    }

    public static class FragmentTagListReal extends FragmentTagList{
        /**
         * The fragment answers false, so of the activity and its fragment only the activity
         * returns true from needPV.
         */
        @Override
        public boolean needPV() {
            return false;
        }

        @Override
        public void onPause() {
            super.onPause();
        }
    }
}
