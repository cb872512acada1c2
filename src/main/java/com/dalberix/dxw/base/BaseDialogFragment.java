/*
 * Full-screen, centred dialog fragment base with a transparent background and no decor padding.
 * onCreateView sets the window up, lets subclasses adjust it through initLayoutParam, then gets
 * the content from getView and binds it with initView. The IBaseView callbacks are no-ops or
 * toasts, and the show variants catch exceptions instead of crashing.
 */
package com.dalberix.dxw.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.AlertBean;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDialogFragment extends DialogFragment implements IBaseView{
    protected View mContentView;
    /**
     * Starts empty, and getPageParam returns this same map, so callers' changes to it stay
     * visible.
     */
    protected Map<String, String> mParam = new HashMap<>();
    protected DialogInterface.OnDismissListener mDismissListener;
    @Override
    public Map<String, String> getPageParam() {
        return mParam;
    }

    @Override
    public String getPageId() {
        return "";
    }

    protected abstract void initView(View contentView);
    protected abstract View getView(LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState);

    protected void initLayoutParam(WindowManager.LayoutParams layoutParam) {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Assumes the fragment is shown as a dialog, because a null dialog makes the next line
        // throw.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;

        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // Called after the defaults are set, so values a subclass writes here replace the
        // full-screen, centred settings.
        initLayoutParam(windowParams);

        mContentView = getView(inflater, container, savedInstanceState);
        // mContentView is assigned before initView, so subclasses can also reach the root through
        // the field.
        initView(mContentView);
        return mContentView;
    }

    /**
     * 页面跳转，替换fragment
     */
    protected void loadFragment(BaseFragment fragment, Bundle bundle, @IdRes int containerId){
        if(fragment == null){
            return;
        }
        // Arguments are set before the transaction, and a null bundle simply leaves the fragment
        // without arguments.
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        // Allowing state loss avoids an exception after the host has saved its state, but the
        // replace may not be restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The framework dismissal runs first, then the optional outside listener.
        super.onDismiss(dialog);
        if(mDismissListener != null){
            mDismissListener.onDismiss(dialog);
        }
    }

    public void setmDismissListener(DialogInterface.OnDismissListener mDismissListener) {
        this.mDismissListener = mDismissListener;
    }

    public Map<String, String> getTransMapFromArgument(Bundle bundle){
        if(bundle != null){

            // Reads the MAP_PARAMS entry, and a value of any other type makes the cast throw.
            ParcelableMap parcelableMap = (ParcelableMap) bundle.get("MAP_PARAMS");
            if(parcelableMap != null){
                return parcelableMap.getMap();
            }
        }
        // Returns null when the bundle or its map entry is missing, so callers must handle null.
        return null;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showForceLogout(String content) {

    }

    @Override
    public void showAlertDialog(AlertBean alertBean) {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Shows the message as a toast.
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // Failures while showing, for example after the host's state is saved, are printed
            // instead of crashing the app.
            e.printStackTrace();
        }
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.showNow(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag){
        try {
            return super.show(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 in place of a commit id when showing failed.
        return 0;
    }
}
