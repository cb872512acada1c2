/*
 * Wires the click handlers of a TestActivity screen to its buttons and later detaches them. The
 * constructor looks up each button by resource id under a root view and keeps it in a field. It
 * then installs a debouncing click listener that forwards to one no-argument handler method on the
 * target. unbind reverses this: it drops the target, clears every listener and nulls every field,
 * so this object no longer references the activity or its views. The constructor must run first,
 * and unbind may run only once, since a second call throws.
 */
package com.dalberix.dxw.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose handler methods the listeners call. It becomes null once unbind has run, and
   * unbind uses that null to detect a repeated call.
   */
  private TestActivity target;

  /**
   * Each of these fields holds one bound button so unbind can remove its listener. They are set in
   * the constructor in declaration order and cleared in unbind in the same order.
   */
  private View viewFlutter;

  private View viewVTeam;

  private View viewOpenMarket;

  private View viewPayWebView;

  private View viewKaihu;

  private View viewFullView;

  private View viewFullViewSetting;

  private View viewGallery;

  private View viewCommonH5;

  private View viewNewUser;

  private View viewH5;

  private View viewX5Face;

  private View viewX5Debug;

  private View viewX5;

  private View viewList;

  private View viewUi;

  private View viewPhoneInfo;

  private View viewGroupPinTest;

  private View viewBuglyReport;

  private View viewAliPay;

  private View viewWxH5Pay;

  private View viewPay;

  private View viewShareLink;

  private View viewHuaxiTrade;

  private View viewNetState;

  private View viewImageSelector;

  /**
   * Uses the activity's decor view as the search root, so the whole window content is searched.
   * The activity must already have its window and its buttons in place, or the required lookups
   * below fail.
   */
  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required: if any id is absent under
   * source, Utils.findRequiredView throws and the remaining buttons are never bound. The quoted
   * method description names the handler in that error message.
   */
  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    // One local is reused for every button. Each button is looked up, stored in its field, then
    // given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.bt_flutter, "method 'onFlutter'");
    viewFlutter = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one on
    // to doClick, so a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target parameter, not the field. It would still reach
        // the activity after unbind nulls the field, which is why unbind must also clear each
        // listener.
        target.onFlutter();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_v_team, "method 'onVTeam'");
    viewVTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_open_market, "method 'onOpenMarket'");
    viewOpenMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenMarket();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay_webview, "method 'onPayWebView'");
    viewPayWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayWebView();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_kaihu, "method 'onKaihu'");
    viewKaihu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKaihu();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_full_view, "method 'onFullView'");
    viewFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFullView();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_full_view_setting, "method 'onFullViewSetting'");
    viewFullViewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFullViewSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gallery, "method 'onGallery'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_common_h5, "method 'onCommonH5'");
    viewCommonH5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommonH5();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new_user, "method 'onNewUser'");
    viewNewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_h5, "method 'onH5'");
    viewH5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onH5();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_x5_face, "method 'onTecentX5Face'");
    viewX5Face = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTecentX5Face();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_x5_debug, "method 'onTecentX5Debug'");
    viewX5Debug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTecentX5Debug();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_x5, "method 'onTecentX5'");
    viewX5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTecentX5();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_list, "method 'onList'");
    viewList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ui, "method 'onUI'");
    viewUi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUI();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_info, "method 'onPhoneInfo'");
    viewPhoneInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneInfo();
      }
    });
    // Field, id and handler names differ here: viewGroupPinTest is bound to btn_group_pin_test but
    // calls onSectionPin. The description string must name the handler actually called.
    view = Utils.findRequiredView(source, R.id.btn_group_pin_test, "method 'onSectionPin'");
    viewGroupPinTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSectionPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bugly_reprot, "method 'onBuglyReport'");
    viewBuglyReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuglyReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ali_pay, "method 'onAlipay'");
    viewAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_h5_pay, "method 'onWxH5Pay'");
    viewWxH5Pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWxH5Pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onPayTest'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_link, "method 'onShareLink'");
    viewShareLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareLink();
      }
    });
    // The handler is onHuanxiTrade while the field and id use huaxi. Renaming the handler in the
    // activity means changing both this call and the description string.
    view = Utils.findRequiredView(source, R.id.btn_huaxi_trade, "method 'onHuanxiTrade'");
    viewHuaxiTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHuanxiTrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_NetState, "method 'onNetStateClicked'");
    viewNetState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNetStateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_image_selector, "method 'onImageSelectorTestClicked'");
    viewImageSelector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageSelectorTestClicked();
      }
    });
  }

  /**
   * Releases the bindings exactly once. The target check comes first, so a second call fails fast
   * with IllegalStateException instead of a NullPointerException on the already-nulled view
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled. The view keeps its listener and the
    // listener holds the activity, so skipping this would let a click still call into the activity
    // after unbind.
    viewFlutter.setOnClickListener(null);
    viewFlutter = null;
    viewVTeam.setOnClickListener(null);
    viewVTeam = null;
    viewOpenMarket.setOnClickListener(null);
    viewOpenMarket = null;
    viewPayWebView.setOnClickListener(null);
    viewPayWebView = null;
    viewKaihu.setOnClickListener(null);
    viewKaihu = null;
    viewFullView.setOnClickListener(null);
    viewFullView = null;
    viewFullViewSetting.setOnClickListener(null);
    viewFullViewSetting = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    viewCommonH5.setOnClickListener(null);
    viewCommonH5 = null;
    viewNewUser.setOnClickListener(null);
    viewNewUser = null;
    viewH5.setOnClickListener(null);
    viewH5 = null;
    viewX5Face.setOnClickListener(null);
    viewX5Face = null;
    viewX5Debug.setOnClickListener(null);
    viewX5Debug = null;
    viewX5.setOnClickListener(null);
    viewX5 = null;
    viewList.setOnClickListener(null);
    viewList = null;
    viewUi.setOnClickListener(null);
    viewUi = null;
    viewPhoneInfo.setOnClickListener(null);
    viewPhoneInfo = null;
    viewGroupPinTest.setOnClickListener(null);
    viewGroupPinTest = null;
    viewBuglyReport.setOnClickListener(null);
    viewBuglyReport = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewWxH5Pay.setOnClickListener(null);
    viewWxH5Pay = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewShareLink.setOnClickListener(null);
    viewShareLink = null;
    viewHuaxiTrade.setOnClickListener(null);
    viewHuaxiTrade = null;
    viewNetState.setOnClickListener(null);
    viewNetState = null;
    // Last pair. Any button added to the constructor needs a matching clear here, or its listener
    // keeps calling the activity after unbind.
    viewImageSelector.setOnClickListener(null);
    viewImageSelector = null;
  }
}
