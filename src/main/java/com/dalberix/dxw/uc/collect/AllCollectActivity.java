/*
 * Screen that hosts an ArticleCollectFragment in its container, hands it the launching intent's
 * extras, and closes when the back icon is tapped. It opts out of page-view reporting and leaves
 * that to the fragment.
 */
package com.dalberix.dxw.uc.collect;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class AllCollectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void buildContentView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadFragment(new ArticleCollectFragment(), getIntent().getExtras(), R.id.vg_container);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_all_collect;
    }
}
