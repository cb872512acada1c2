/*
 * Hosts FragmentAuthorTeam in the activity's content root, registering this activity as the
 * fragment's image shower and passing the transfer bundle to loadFragment. It asks for a
 * transparent status bar, does no extra view setup in initViewData, and returns false from needPV.
 */
package com.dalberix.dxw.community.author;

import com.dalberix.dxw.community.author.bean.AuthorTeamData;
import com.dalberix.dxw.community.common.BaseImageShowActivity;
import com.dalberix.dxw.community.home.FragmentBaseCommunity;

public class AuthorTeamActivity extends BaseImageShowActivity {
    @Override
    protected void buildContentView() {
        FragmentBaseCommunity<AuthorTeamData> fragment = new FragmentAuthorTeam();
        fragment.setImageShower(this);
        loadFragment(fragment, getTransBundle(), android.R.id.content, false);
    }

    @Override
    protected int setContentLayout() {
        return com.dalberix.dxw.R.layout.activity_container;
    }

    @Override
    protected boolean isNeedTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initViewData() {
    }
    @Override
    public boolean needPV() { return false; }
}
