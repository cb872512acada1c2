/*
 * Shows the signed-in user's basic profile (mobile number, user id, avatar, nickname, registration
 * day and two trade-authority rows). It also lets the user bind a mobile number, pick a new avatar
 * through the system image chooser, or open the nickname editor. buildContentView copies the
 * intent's map into requestParams and asks UserBaseInfoPresenter for the profile. The reply
 * reaches sendUserInfoToView, then handleUserInfo and showUserBaseInfo, which fill the views. An
 * avatar change runs permission check, chooser, upload, then UpdateUserBaseInfoPresenter, whose
 * reply lands in updateResultToView keyed by REQ_TYPE. Bind events, nickname events and trade-tip
 * dismissals each lead back to a fresh profile request.
 */
package com.dalberix.dxw.uc.view;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.account.bean.TradeAuthorityBean;
import com.dalberix.dxw.account.dialog.DialogTradeAuthorityTips;
import com.dalberix.dxw.app.permission.PermissionWrap;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.constant.ResponseCode;
import com.dalberix.dxw.base.event.uc.BindMobileSuccessEvent;
import com.dalberix.dxw.base.event.uc.NicknameModifiedEvent;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.common.login.BindWrap;
import com.dalberix.dxw.common.login.MobileOneKeyLoginWrap;
import com.dalberix.dxw.uc.bean.CityBean;
import com.dalberix.dxw.uc.bean.ProvinceBean;
import com.dalberix.dxw.uc.bean.UserBaseInfo;
import com.dalberix.dxw.uc.bindmobile.BindMobileActivity;
import com.dalberix.dxw.uc.bindmobile.bean.BindResultData;
import com.dalberix.dxw.uc.contract.UpdateUserBaseInfoContract;
import com.dalberix.dxw.uc.contract.UserBaseInfoContract;
import com.dalberix.dxw.uc.presenter.UpdateUserBaseInfoPresenter;
import com.dalberix.dxw.uc.presenter.UserBaseInfoPresenter;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.plist.PListXMLHandler;
import com.dalberix.library.plist.PListXMLParser;
import com.dalberix.library.plist.domain.Dict;
import com.dalberix.library.plist.domain.PArray;
import com.dalberix.library.plist.domain.PListObject;
import com.dalberix.library.plist.domain.PReal;
import com.dalberix.library.plist.domain.PString;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for both presenters, each of which hands a raw ResponseBody to its callback
 * here and leaves parsing to this class.
 */
public class UserBaseInfoActivity extends BaseActivity implements View.OnClickListener ,UserBaseInfoContract.IView,UpdateUserBaseInfoContract.IView{

    private RelativeLayout phoneNumberLayout;
    private TextView phoneNumberText;

    private RelativeLayout userIdLayout;
    private TextView userIdText;

    private RelativeLayout avatarLayout;
    private CircleImageView avatarImage;
    private TextView avatarText;

    private RelativeLayout nicknameLayout;
    private TextView nicknameText;

    private RelativeLayout registerTimeLayout;
    private TextView registerTimeText;

    /**
     * Fetch presenter; it and requestParams are created in buildContentView, so requestUserInfo
     * must not run before that method.
     */
    private UserBaseInfoContract.IPresenter presenter;
    /**
     * Built once from the intent map and reused unchanged for every profile fetch.
     */
    private HashMap<String, String> requestParams;//请求参数
    private UpdateUserBaseInfoContract.IPresenter updatePresenter;
    private PermissionWrap storagePermission;

    /**
     * Set by a nickname change and consumed in onResume, so the profile is refetched exactly once
     * when the screen comes back to the front.
     */
    private boolean needsRefresh;
    /**
     * URL returned by the upload; it is kept here until the update call succeeds, and only then
     * loaded into the avatar view.
     */
    private String avatarUrl;//用户头像url
    /**
     * Created on first use in showChooseImgDialog and reused on later taps.
     */
    private Dialog avatarDialog = null;//头像选择器
    /**
     * Mirrors the nickname on screen; onClick hands it to the editor only when it is non-empty.
     */
    private String nickname = "";//昵称
    private Dialog tipsDialog = null;

    /**
     * Written by the background thread in loadProvinces, which swaps in a new list before parsing.
     */
    List<ProvinceBean> provinces = new ArrayList<>();//省份列表
    /**
     * Becomes true only when the plist root array is non-empty and every entry has been processed
     * without an exception.
     */
    private boolean citiesLoaded = false;//是否城市加载成功
    private int[] viewLocation = new int[2];

    /**
     * Key put into update parameters so updateResultToView can tell which field a reply belongs
     * to; KEY_AVATAR and KEY_CITY are the values it acts on.
     */
    public static final String REQ_TYPE = "REQ_TYPE";//Activity之间通信类型
    public static final String KEY_NICKNAME = "nickname";//设置昵称传参
    public static final String KEY_AVATAR = "avatar";//设置头像传参
    public static final String KEY_CITY = "city";//设置城市传参
    public static final String KEY_EMAIL = "email";//设置邮箱传参

    @Override
    public void showLoadingDialog() {
        showProgressDialog(true);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public String getPVUrl() {
        return "/wd/jbxx";
    }

    /**
     * 隐藏基本信息修改头像框
     */
    private void dismissChooseImgDialog() {
        // The dialog exists only after showChooseImgDialog has run, and this is also reached from
        // onDestroy, hence the null and showing checks.
        if (avatarDialog != null && avatarDialog.isShowing()) {
            avatarDialog.dismiss();
        }
    }

    /**
     * 隐藏提示框
     */
    private void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    /**
     * oneKeyLoginBind 绑定
     *
     * @param token 移动token
     */
    private void bindMobileWithToken(String token) {
        // Completes one-key binding with the carrier token obtained in bindMobile; the first
        // argument is passed as null.
        new BindWrap(mContext).oneKeyBind(null, token,
                new OperateListener<ResBean<BindResultData>>() {
                    // Errors from one-key binding are shown to the user.
                    @Override
                    public void onError(String errMsg) {
                        showBlankToast(errMsg);
                    }

                    @Override
                    public void onSuccess(ResBean<BindResultData> bean) {
                        if (bean.isSuccess()) {// 一键绑定成功
                            showBlankToast("绑定成功");

                            // The singleton one-key wrapper is released only after a successful
                            // bind; on a failed result it is left as is and the server message is
                            // shown.
                            MobileOneKeyLoginWrap.getInstance().quit();//销毁对象

                            // Refetching makes showUserBaseInfo switch the phone row from the bind
                            // prompt to the bound number.
                            requestUserInfo();
                        } else {
                            showBlankToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载省份数据
     */
    @SuppressWarnings({"ConstantConditions", "unchecked"}) private void loadProvinces() {
        // Runs on the thread started in buildContentView. IO and state errors from parse are only
        // printed; any later failure, such as a cast on a node of an unexpected type, falls to the
        // outer catch and leaves citiesLoaded false.
        try {
            PListXMLParser parser = new PListXMLParser();
            PListXMLHandler handler = new PListXMLHandler();
            parser.setHandler(handler);
            try {
                parser.parse(getAssets().open("ProvincesAndCities.plist"));
            } catch(IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 获取根对象
            provinces = new ArrayList<>();

            // The root is read as an array of dictionaries, one per province, each holding a
            // "State" string and a "Cities" array.
            PArray array = (PArray) parser.getHandler().getPlist().getRootElement();

            // 判断获取正确性
            if(array.isEmpty()) {
                LogUtils.i("root -- null");
            } else {
                int size = array.size();
                for (int i = 0; i < size; i++) {
                    ProvinceBean provinceBean = new ProvinceBean();

                    // A null dictionary still yields a ProvinceBean, added with its fields unset.
                    Dict dict = (Dict) array.get(i);
                    if(dict != null) {

                        Iterator<Map.Entry<String, PListObject>> iter = dict.getConfigMap().entrySet().iterator();
                        while(iter != null && iter.hasNext() ) {
                            Map.Entry<String, PListObject> entry = iter.next();
                            String key = entry.getKey();
                            // Keys other than "State" and "Cities" are skipped.
                            switch (key){
                                case "State":
                                    provinceBean.state =((PString)entry.getValue()).getValue();
                                    break;
                                case "Cities":
                                    PArray PCities = (PArray) entry.getValue();
                                    // The list is created before the emptiness check, so a
                                    // province whose city array is empty ends with an empty list
                                    // rather than null.
                                    provinceBean.cities = new ArrayList<>();
                                    if(!PCities.isEmpty()) {
                                        int citySize = PCities.size();
                                        for (int j = 0; j < citySize; j++) {
                                            CityBean cityBean = new CityBean();
                                            Dict cityDic = (Dict) PCities.get(j);

                                            // Each city dictionary supplies "city" as a string and
                                            // "lat"/"lon" as reals; other keys are ignored.
                                            Iterator<Map.Entry<String, PListObject>> cityIter = cityDic.getConfigMap().entrySet().iterator();
                                            while(cityIter != null && cityIter.hasNext() ){
                                                Map.Entry<String, PListObject> cityEntry = cityIter.next();

                                                String cityKey = cityEntry.getKey();
                                                switch (cityKey) {
                                                    case "city":
                                                        cityBean.city = ((PString)cityEntry.getValue()).getValue();
                                                        break;
                                                    case "lat":
                                                        // The real is narrowed to float precision before
                                                        // being turned into text, so coordinates keep only
                                                        // about seven significant digits.
                                                        cityBean.lat = String.valueOf(((PReal)cityEntry.getValue()).getValue().floatValue());
                                                        break;
                                                    case "lon":
                                                        cityBean.lon = String.valueOf(((PReal)cityEntry.getValue()).getValue().floatValue());
                                                        break;

                                                }

                                            }
                                            provinceBean.cities.add(cityBean);
                                        }
                                    }
                                    break;
                            }

                        }
                    }

                    // Exactly one ProvinceBean is added per root entry, keeping provinces in the
                    // same order as the plist.
                    provinces.add(provinceBean);
                }
                citiesLoaded = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 请求用户信息数据
     */
    private void requestUserInfo() {
        // The result comes back asynchronously through sendUserInfoToView.
        presenter.getDataFromNet(requestParams);
    }

    /**
     * 解析数据处理
     * @param resBean
     */
    private void handleUserInfo(ResBean<UserBaseInfo> resBean) {
        // A null bean is ignored silently; a failed bean shows the server message and leaves the
        // views unchanged.
        if (resBean != null) {
            if (resBean.isSuccess()) {
                showUserBaseInfo(resBean.getData());
            } else {
                showBlankToast(resBean.getMsg());
            }
        }
    }

    /**
     * 显示用户基本信息信息
     *
     * @param userBaseInfo 用户基本信息
     */
    private void showUserBaseInfo(UserBaseInfo userBaseInfo) {
        if (userBaseInfo != null && userBaseInfo.base_info != null) {
            // A mobile value that is empty or the literal "0" counts as unbound and shows the bind
            // offer instead.
            if (!TextUtils.isEmpty(userBaseInfo.base_info.mobile) && !"0".equals(userBaseInfo.base_info.mobile)) {// 显示手机号
                phoneNumberText.setText(userBaseInfo.base_info.mobile);
                // 已绑定时点击不做处理
                phoneNumberText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
            } else {// 绑定手机号，一键绑定完善资料
                    int colorRed = getResources().getColor(R.color.color_f0513a);
                    // The reward text is mobile_hb with the coupon suffix appended;
                    // SpanUtils.midColor receives the prefix, this middle text, the suffix and
                    // colorRed.
                    String mobileHbStr = userBaseInfo.base_info.mobile_hb;
                    mobileHbStr += "龙币优惠券";
                    phoneNumberText.setText(SpanUtils.midColor("绑定成功送", mobileHbStr, ",去绑定",
                            colorRed));
                    phoneNumberText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportClickEvent("show_yiqian_bangding");
                            bindMobile();
                        }
                    });
            }
            if (!TextUtils.isEmpty(userBaseInfo.base_info.user_id)) {// 显示用户id
                userIdText.setText(userBaseInfo.base_info.user_id);
            }
            if (!TextUtils.isEmpty(userBaseInfo.base_info.avatar)) {// 显示头像
                avatarImage.setVisibility(View.VISIBLE);
                ImageUtils.loadImageByURL(avatarImage, userBaseInfo.base_info.avatar);
            } else {    //不显示
                // With no avatar URL the image view is hidden instead of showing a stale picture.
                avatarImage.setVisibility(View.GONE);
            }
            showNickname(userBaseInfo.base_info.nickname);
            registerTimeText.setText(userBaseInfo.base_info.register_day);
        } else {
            // Without base_info the stored nickname is cleared, so the nickname editor opens
            // without a preset value.
            nickname = "";
            nicknameText.setTextColor(ContextCompat.getColor(mContext, R.color.bg_blue_normal));
            nicknameText.setText(R.string.string_not_setting);
        }

        // The trade-authority rows are refreshed whenever the bean exists, even when base_info is
        // missing.
        if (userBaseInfo != null) {
            showTradeAuthority(tvTradeAuthority, userBaseInfo.trade_authority, userBaseInfo.trade_authority_prompt);
            showTradeAuthority(tvTradeKechuang, userBaseInfo.trade_authority_star, userBaseInfo.trade_authority_star_prompt);
        }
    }

    /**
     * Shared by profile display and NicknameModifiedEvent; it stores the name for onClick and
     * shows a placeholder in a different color when the name is empty.
     */
    private void showNickname(String nickname) {
        this.nickname = nickname;
        if (!TextUtils.isEmpty(nickname)) {// 显示昵称
            nicknameText.setTextColor(ContextCompat.getColor(mContext, R.color.font_main_1));
            nicknameText.setText(nickname);
        } else {
            nicknameText.setTextColor(ContextCompat.getColor(mContext, R.color.bg_blue_normal));
            nicknameText.setText(getString(R.string.string_not_setting));
        }
    }

    /**
     * An empty authority shows a "去设置" prompt instead of a value. The click listener is
     * reinstalled on every refresh, replacing the old one with the latest prompt bean. Clicks do
     * nothing when that bean is null; otherwise a tips dialog opens and the profile is refetched
     * when it is dismissed, so a changed authority appears.
     */
    private void showTradeAuthority(TextView textView, String authority, final TradeAuthorityBean bean) {
        if (TextUtils.isEmpty(authority)) {
            textView.setText(SpanUtils.rightColor("", "去设置", ColorUtils.parseColor("#4e86e2")));
        } else {
            textView.setText(authority);
        }

        textView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                if (bean == null) {
                    return;
                }

                DialogTradeAuthorityTips dialogTradeAuthorityTips = new DialogTradeAuthorityTips();
                dialogTradeAuthorityTips.setData(bean);
                dialogTradeAuthorityTips.show(getSupportFragmentManager(), "trade");

                dialogTradeAuthorityTips.setmDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        requestUserInfo();
                    }
                });
            }
        });
    }


    /**
     * Package-private so UserBaseInfoActivity_ViewBinding can assign it.
     */
    @BindView(R.id.tv_trade_authority)
    TextView tvTradeAuthority;
    @BindView(R.id.tv_trade_kechuang)
    TextView tvTradeKechuang;

    /**
     * Order matters: the province thread starts first, the fetch presenter and requestParams are
     * set up before the first requestUserInfo, and storagePermission is created before any avatar
     * tap can need it.
     */
    @Override
    protected void buildContentView() {

        // Every entry of the intent's map is merged into requestParams, so each profile fetch
        // carries the same parameters.
        Map<String, String> map = getTransMapFromIntent();
        //再启动线程去读取加载城市信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadProvinces();
            }
        }).start();

        TitleBarLayout titleBar = findViewById(R.id.title_bar_user_base_info);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View iv) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View tv) {

            }
        });

        phoneNumberLayout = findViewById(R.id.rl_phone_number);
        phoneNumberText = findViewById(R.id.txt_phone_number);

        userIdLayout = findViewById(R.id.rl_user_id);
        userIdText = findViewById(R.id.txt_user_id);

        avatarLayout = findViewById(R.id.rl_avatar);
        avatarLayout.setOnClickListener(this);
        avatarImage = findViewById(R.id.img_avatar);
        avatarText = findViewById(R.id.txt_avatar);

        nicknameLayout = findViewById(R.id.rl_nickname);
        nicknameLayout.setOnClickListener(this);
        nicknameText = findViewById(R.id.txt_nickname);

        registerTimeLayout = findViewById(R.id.rl_register_time);
        registerTimeText = findViewById(R.id.txt_register_time);

        presenter = new UserBaseInfoPresenter(this);
        requestParams = new HashMap<>();
        MapUtils.addMapToMap(requestParams,map);
        requestUserInfo();

        updatePresenter = new UpdateUserBaseInfoPresenter(this);
        // The notice text is the second entry of the permissions array resource, so that array
        // needs at least two entries.
        String[] permissions = getResources().getStringArray(R.array.permissions);
        String noticeString = permissions[1];
        storagePermission = new PermissionWrap(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, noticeString);

    }

    @Override
    protected void initViewData() {

    }

    /**
     * Uses one-key binding when the singleton reports it is enabled; otherwise, or when the user
     * chooses another number, BindMobileActivity is opened. A token from the one-key flow goes to
     * bindMobileWithToken.
     */
    private void bindMobile() {
        if (MobileOneKeyLoginWrap.getInstance().isEnable()) {
            MobileOneKeyLoginWrap.SimpleEventAdapter listener = new MobileOneKeyLoginWrap.SimpleEventAdapter() {
                @Override
                public void onSuccess(String token) {
                    bindMobileWithToken(token);
                }

                @Override
                public void onSwitchMobile() {
                    BindMobileActivity.actionStart(false);
                }


            };
            MobileOneKeyLoginWrap.getInstance().bind(false, listener);
        } else {
            BindMobileActivity.actionStart(false);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_user_base_info;
    }

    /**
     * Otto subscriber that refetches the profile whenever a BindMobileSuccessEvent is posted.
     */
    @Subscribe
    public void bindMobileSuccess(BindMobileSuccessEvent event){

        requestUserInfo();
    }

    @Subscribe
    public void onBindMobile(BindMobileSuccessEvent event){
        requestUserInfo();
    }

    /**
     * Only the avatar and nickname rows register this listener in buildContentView. The nickname
     * row passes the current name under "NICK_NAME" only when it is non-empty.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.rl_avatar:
                requestAvatarPermission();
                break;
            case R.id.rl_nickname:
                bundle = new Bundle();
                if(!TextUtils.isEmpty(nickname)){
                    bundle.putString("NICK_NAME",nickname);
                }
                activitySwitchWithBundle(NicknameModifyActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed so no dialog window stays attached to a destroyed activity.
        super.onDestroy();
        dismissChooseImgDialog();
        dismissTipsDialog();
    }

    /**
     * Reads the body once as a string, checks "code" with JSONObject, then parses the same string
     * with Gson into ResBean. On a non-success code the server message is shown; IO and JSON
     * errors are only printed, leaving the views unchanged.
     */
    @Override
    public void sendUserInfoToView(ResponseBody responseBody, Map<String, String> requestParams) {
        try {
            // The string is kept in res because an OkHttp body can be consumed only once, and both
            // the JSON check and Gson need it.
            String res = responseBody.string();
            JSONObject resJson = new JSONObject(res);
            // getInt and getString throw JSONException when "code" or "msg" is missing; that is
            // caught below and the reply is dropped.
            int code = resJson.getInt("code");
            String msg = resJson.getString("msg");
            if (ResponseCode.SUCCESS == code) {
                ResBean<UserBaseInfo> resBean = new Gson().fromJson(res,
                        new TypeToken<ResBean<UserBaseInfo>>() {
                        }.getType());
                handleUserInfo(resBean);
            } else {
                showBlankToast(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The request type is read from the same parameter map that was sent. Avatar success loads
     * avatarUrl into the image view, city success refetches the profile, and other types need no
     * action here.
     */
    @Override
    public void updateResultToView(ResponseBody responseBody, Map<String, String> requestParams) {
        try {
            String res = responseBody.string();
            JSONObject resJson = new JSONObject(res);
            int code = resJson.getInt("code");
            String msg = resJson.getString("msg");
            if (ResponseCode.SUCCESS == code) {
                String reqType = requestParams.get(REQ_TYPE);
                switch (reqType){
                    case KEY_AVATAR:
                        if(!TextUtils.isEmpty(avatarUrl)){
                            ImageUtils.loadImageByURL(avatarImage,avatarUrl);
                        }else {
                            showBlankToast(getString(R.string.string_modified_failed));
                        }
                        break;
                    case KEY_CITY:
                        requestUserInfo();
                        break;
                }
            } else {
                showBlankToast(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the new name at once and defers the full refetch to onResume via needsRefresh.
     */
    @Subscribe
    public void nicknameModified(NicknameModifiedEvent event){
        if(event != null){
            showNickname(event.getNickname());
            needsRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after one request, so later resumes do not refetch again.
        if(needsRefresh){
            requestUserInfo();
            needsRefresh = false;
        }
    }

    /**
     * Replaces the permission listener on each tap, then starts the check; the chooser dialog
     * opens only from the success callback.
     */
    private void requestAvatarPermission(){

        storagePermission.setmListener(new SuccessOperateListener() {
                                           @Override
                                           public void onSuccess(Object data) {
                                               showChooseImgDialog();
                                           }
                                       }
        );
        storagePermission.start();
    }

    /**
     * 展示选择图像Dialog框采用系统相册
     */
    private void showChooseImgDialog() {
        // The dialog is built once; later taps only show the existing instance.
        if (avatarDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_img, null);
            avatarDialog = new Dialog(mContext, R.style.transparentFrameWindowStyleFull);
            avatarDialog.setContentView(view);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // Request code 1000 is the value onActivityResult matches to pick up the
                        // chosen image.
                        startActivityForResult(Intent.createChooser(intent, "选择图片"), 1000);
                        // The bottom sheet is closed once the chooser has been launched.
                        dismissChooseImgDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            View allImgBtn = view.findViewById(R.id.rl_choose_img);
            allImgBtn.setOnClickListener(listener);

            Window window = avatarDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.up_down_menu_animstyle);
            // The bottom padding of 10 dp is converted to pixels for the current screen density.
            window.getDecorView().setPadding(0, 0, 0, ScreenUtils.dip2px(mContext, 10));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            avatarDialog.setCanceledOnTouchOutside(true);
        }
        avatarDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 1000 with RESULT_OK and a non-null URI is handled; cancelled
        // or empty results are ignored.
        if ((1000 == requestCode) && (RESULT_OK == resultCode) && data != null && data.getData() != null) {
            Uri imgUri = data.getData();
            if (imgUri != null) {
                uploadAvatar(imgUri);
            } else {
                showBlankToast("获取图片失败！");
            }
        }
    }

    /**
     * 上传头像
     *
     * @param imageUri 文件地址
     */
    private void uploadAvatar(Uri imageUri) {
        // Uploads the picked image through MainServerBusiness; progress and the follow-up update
        // are driven by uploadListener.
        MainServerBusiness.uploadImageFile2(mContext, imageUri, 0, uploadListener);
    }

    /**
     * Shows a progress dialog from onStart until cancel, failure or success. On success the
     * returned data is taken as the image URL, which is sent as an update tagged KEY_AVATAR; the
     * picture changes only after updateResultToView confirms it.
     */
    QuRequestListener<ResBean> uploadListener = new QuRequestListener<ResBean>() {
        @Override
        public void onStart(int requestId) {
            UserBaseInfoActivity.this.showProgressDialog(Config.progress_dlg_cancelable);
        }

        @Override
        public void onCancel(int requestId) {
            UserBaseInfoActivity.this.dismissProgressDialog();
        }

        @Override
        public void onFailed(int requestId, String errorMsg, Object errorData, String requestUrl, String requestMethod, Throwable exception) {
            UserBaseInfoActivity.this.dismissProgressDialog();
            showToast(errorMsg);
        }

        @Override
        public void onSuccess(int requestId, ResBean body) {
            UserBaseInfoActivity.this.dismissProgressDialog();
            if (body.isSuccess()) {     //上传成功后请求接口
                avatarUrl = ((String) body.getData());
                if(avatarUrl != null){
                    HashMap<String,String> map = new HashMap<>();
                    map.put("avatar",avatarUrl);
                    map.put(REQ_TYPE,KEY_AVATAR);
                    updateUserInfo(map);
                }
            } else {
                showToast(body.getMsg());
            }
        }

    };

    /**
     * 更新用户信息
     *
     * @param requestParams 请求参数
     */
    private void updateUserInfo(HashMap<String,String> requestParams) {
        // A null or empty map is skipped; otherwise the parameters are logged and sent through the
        // update presenter.
        if (requestParams != null && requestParams.size() > 0) {
            MapUtils.logMapParams(requestParams);
            updatePresenter.updateDataFromNet(requestParams);
        }
    }
}
