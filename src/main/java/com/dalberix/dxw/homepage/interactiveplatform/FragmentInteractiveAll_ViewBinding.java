/*
 * Connects the seven @BindView fields of FragmentInteractiveAll to views in an inflated layout and
 * later releases them. The constructor looks up each id in source and assigns the view to the
 * matching field on target. unbind sets all of those fields to null and drops target, so the
 * fragment holds no view references afterwards.
 */
package com.dalberix.dxw.homepage.interactiveplatform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class FragmentInteractiveAll_ViewBinding implements Unbinder {
    private FragmentInteractiveAll target;

    @UiThread
    public FragmentInteractiveAll_ViewBinding(FragmentInteractiveAll target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or its view is not of the given
        // class, naming the field in the message.
        target.etInteractiveSearch = Utils.findRequiredViewAsType(source, R.id.et_interactive_search, "field 'etInteractiveSearch'", EditText.class);
        target.vgQuestionAsk = Utils.findRequiredViewAsType(source, R.id.vg_question_ask, "field 'vgQuestionAsk'", ViewGroup.class);
        target.cbQuestionAsk = Utils.findRequiredViewAsType(source, R.id.cb_question_ask, "field 'cbQuestionAsk'", CheckBox.class);
        target.vgQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.vg_question_answer, "field 'vgQuestionAnswer'", ViewGroup.class);
        target.cbQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.cb_qustion_answer, "field 'cbQuestionAnswer'", CheckBox.class);
        target.lvInteractiveRecords = Utils.findRequiredViewAsType(source, R.id.lv_interactive_records, "field 'lvInteractiveRecords'", XListView.class);
        target.vgNoData = Utils.findRequiredViewAsType(source, R.id.vg_nodata, "field 'vgNoData'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentInteractiveAll target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInteractiveSearch = null;
        target.vgQuestionAsk = null;
        target.cbQuestionAsk = null;
        target.vgQuestionAnswer = null;
        target.cbQuestionAnswer = null;
        target.lvInteractiveRecords = null;
        target.vgNoData = null;
    }
}
