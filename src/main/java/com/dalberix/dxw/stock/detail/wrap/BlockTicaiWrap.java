/*
 * Hosts a Flutter-backed fragment inside vg_ticai_container. The fragment is created on first show
 * with params passed as its bundle, and later calls hide or reshow it through the host activity.
 * An outer scroll container's question is passed down from scrollControler to FragmentTicai to
 * FragmentFlutterTicai, whose flag the Flutter side sets through the "updateScrollState" method
 * call. startRefresh fetches nothing and only reports completion to the host.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.xlistview.XScrollViewChildControlScrollState;
import com.dalberix.dxw.flutter.ui.BaseFragmentForFlutterContainer;
import com.dalberix.dxw.flutter.ui.CommonFlutterFragment;
import com.dalberix.dxw.utils.MapUtils;
import com.socks.library.KLog;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class BlockTicaiWrap {
    private ContextWrap contextWrap;
    private Map<String, String> params;
    private XScrollViewChildControlScrollState.ScrollStateControler scrollControler;
    private FragmentTicai fragment;

    @BindView(R.id.vg_ticai_container)
    ViewGroup vgTicaiContainer;
    public BlockTicaiWrap(View view, Map<String, String> params, ContextWrap contextWrap) {
        ButterKnife.bind(this, view);
        this.params = params;
        this.contextWrap = contextWrap;

        // Until show has created the fragment, the panel reports that the outer container should
        // scroll.
        scrollControler = new XScrollViewChildControlScrollState.ScrollStateControler() {
            @Override
            public boolean needScrollDown() {
                if(fragment == null){
                    // 未加载
                    return true;
                }
                return fragment.isNeedScrollDown();
            }
        };
    }

    /**
     * Removes the fragment only if show has created one.
     */
    public void destory() {
        if(fragment != null){
            fragment.removeFragment();
        }
    }

    public XScrollViewChildControlScrollState.ScrollStateControler getXScrollViewScrollControler(){
        return scrollControler;
    }

    public void hide(){
        vgTicaiContainer.setVisibility(View.GONE);
        // The container is always hidden, but the fragment is hidden only once it exists.
        if(fragment != null){
            contextWrap.getContext().hideFragment(fragment);
        }
    }

    public void show(){
        vgTicaiContainer.setVisibility(View.VISIBLE);
        if(fragment == null){
            // 创建
            fragment = new FragmentTicai();
            // The height is set only on creation, before the fragment loads, so later changes to
            // getMaxHeight do not resize the container.
            vgTicaiContainer.getLayoutParams().height = contextWrap.getMaxHeight();
            contextWrap.getContext().loadFragment(fragment, MapUtils.transMapToBundle(params), vgTicaiContainer.getId(), false);
        }else{
            // 显示
            contextWrap.getContext().showFragment(fragment);
        }

    }

    /**
     * No request is made; the host is told at once that data is finished, and a null contextWrap
     * is skipped.
     */
    public void startRefresh(){
        if(contextWrap != null){
            contextWrap.onDataFinish();
        }
    }

    public interface ContextWrap{
        void onDataFinish();
        BaseActivity getContext();
        int getMaxHeight();
    }
    /**
     * flutter 配置
     */
    public static class FragmentTicai extends BaseFragmentForFlutterContainer<FragmentFlutterTicai>{
        @Override
        protected Class<FragmentFlutterTicai> getFlutterFragmentClazz() {
            return FragmentFlutterTicai.class;
        }

        @Override
        public String getPVUrl() {
            return "/bankuai/ticai";
        }

        /**
         * mFragment comes from the base container and is null until the Flutter child exists,
         * which counts as needing outer scrolling.
         */
        public boolean isNeedScrollDown(){
            if(mFragment == null){
                return true;
            }
            return mFragment.isNeedScrollDown();
        }

        @Override
        protected boolean isSurcefaceMode() {
            return false;
        }
    }

    public static class FragmentFlutterTicai extends CommonFlutterFragment{
        /**
         * Starts false, so until Flutter sends an update the child reports that no outer scrolling
         * is needed.
         */
        private boolean scrollDown = false;

        @Override
        protected void onFlutterMethodCall(MethodCall call, @NonNull MethodChannel.Result result) {
            // The base class handles the call first; this switch reacts only to
            // "updateScrollState" and ignores other methods.
            super.onFlutterMethodCall(call, result);
            switch (call.method){
                case "updateScrollState":
                    updateScrollState(call.arguments);
                    break;
            }
        }

        private void updateScrollState(Object state){
            if(state == null){
                return;
            }
            // 值为"1"时不需要外部滚动，其他值需要

            scrollDown = !"1".equals(state.toString());
            KLog.i(""+scrollDown);
        }

        public boolean  isNeedScrollDown() {
            return scrollDown;
        }
    }
}
