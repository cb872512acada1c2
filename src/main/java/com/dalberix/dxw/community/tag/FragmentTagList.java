/*
 * A community list screen that loads its data from the tag-related topic request and shows the tag
 * name in a header. getData builds that request from mPara. getHeaderView creates the header
 * wrapper, and fillHeaderData writes the loaded tag name into it. fillHeaderData depends on
 * getHeaderView having run first, because headerWrap is assigned only there.
 */
package com.dalberix.dxw.community.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.home.FragmentBaseCommunity;
import com.dalberix.dxw.community.tag.bean.TagData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

public class FragmentTagList extends FragmentBaseCommunity<TagData> {
    /**
     * Null until getHeaderView creates it.
     */
    HeaderWrap headerWrap;

    @Override
    protected Observable<ResBean<TagData>> getData() {
        return HttpHelper.getInstance().getTagRelativeTopicListDataSync(mPara);
    }

    @Override
    protected View getHeaderView() {
        headerWrap = new HeaderWrap();
        return headerWrap.getRootView();
    }

    @Override
    protected View getScrollOutView() {
        return null;
    }

    @Override
    protected void fillHeaderData(TagData tagData) {
        // Null data returns early and leaves the header title unchanged.
        if (tagData == null) {
            return;
        }
        headerWrap.setTitle(tagData.tag_name);
    }

    class HeaderWrap {
        @BindView(R.id.iv_back)
        ImageView ivBack;
        @BindView(R.id.tv_title_center)
        TextView tvCenter;

        View rootView;

        public HeaderWrap() {
            // Requires the fragment to be attached, because getContext supplies the context used
            // for inflating.
            rootView = View.inflate(getContext(), R.layout.layout_tag_list_header, null);
            ButterKnife.bind(this, rootView);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back finishes the whole hosting activity rather than popping only this
                    // fragment.
                    getActivity().finish();
                }
            });
        }

        public  View getRootView() {
            return rootView;
        }

        public void setTitle(String title) {
            tvCenter.setText(title);
        }


    }
}
