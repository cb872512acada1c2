/*
 * Shows a tag's list of related topics. The activity merges the intent's transfer map into its
 * parameters and then loads TouguFragmentTagList into the root content container. The fragment
 * fetches its data through HttpHelper using its own mPara. It also overrides both isVVip checks to
 * return true whatever the status, and it opts out of page-view reporting.
 */
package com.dalberix.dxw.tougu.community;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.tag.FragmentTagList;
import com.dalberix.dxw.community.tag.bean.TagData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

public class TouguCommuityTagListActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_tougu_commuity_tag_list;
    }

    @Override
    protected void buildContentView() {
        mergePara(getTransMapFromIntent());
        loadFragment(new TouguFragmentTagList(), getTransBundle(), android.R.id.content);
    }

    public static class TouguFragmentTagList extends FragmentTagList {

        @Override
        protected Observable<ResBean<TagData>> getData() {
            return HttpHelper.getInstance().getTagRelativeTopicListDataSync(mPara);
        }

        @Override
        protected boolean isVVip(String status) {
            return true;
        }

        @Override
        protected boolean isVVip() {
            return true;
        }

        @Override
        public boolean needPV(){
            return false;
        }
    }
}
