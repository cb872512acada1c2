/*
 * Collects a real name, an ID number and photos of both sides of an ID card, then submits them in
 * a fixed chain. Text watchers and image picker results update realName, idCardNumber,
 * frontImageUri and backImageUri. Each change re-runs isFormFilled, which switches the commit
 * button between an active look with a click handler and a faded look without one. A click runs
 * validateInput and uploads the front image; uploadListener uploads the back image only after the
 * front succeeds, then hands the name, the ID and both returned URLs to the presenter. The
 * presenter's reply arrives in updateResultToView, which opens AuthResultActivity on a success
 * code.
 */
package com.dalberix.dxw.uc.view;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.constant.ResponseCode;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.uc.contract.AuthRealNameContract;
import com.dalberix.dxw.uc.presenter.AuthRealNamePresenter;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.utils.IDCard;
import com.dalberix.library.utils.ImageUtil;
import com.dalberix.library.utils.ScreenUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title:实名认证
 */
public class AuthRealNameActivity extends BaseActivity implements AuthRealNameContract.IView{
    /**
     * Passed as the upload type and matched against requestCode in uploadListener.onSuccess to
     * tell which side's upload finished; they also pick the view group in setPhotoViewState.
     */
    public static final int TYPE_LEFT = 100;//身份证正面
    public static final int TYPE_RIGHT = 101;//身份证反面
    /**
     * Request codes for the system picker, which onActivityResult uses to know which side the
     * picked image belongs to; they are kept apart from TYPE_LEFT/TYPE_RIGHT, which serve the
     * uploads.
     */
    private final int REQUEST_CODE_IMAGE_LEFT = 1001;
    private final int REQUEST_CODE_IMAGE_RIGHT = 1002;
    private TitleBarLayout titleBar;
    //真实姓名
    private EditText realNameEdit;
    //身份证号
    private EditText idCardEdit;
    //身份证正面
    private ImageView frontAddView;
    private RoundedImageView frontPhotoView;
    private ImageView frontDeleteView;
    private ImageView frontMaskView;
    //身份证反面
    private ImageView backAddView;
    private RoundedImageView backPhotoView;
    private ImageView backDeleteView;
    private ImageView backMaskView;
    //提交资料按钮
    private Button commitButton;
    //提交的转发参数
    private Map<String, String> submitData;

    private AuthRealNameContract.IPresenter presenter;
    //传递参数
    private Map<String, String> transData;
    //姓名
    private String realName;
    //身份证号
    private String idCardNumber;
    //身份证正面
    private Uri frontImageUri = null;
    /**
     * Server-side URLs returned by the uploads, as opposed to the local URIs above; both are reset
     * to empty when an upload fails or a photo is deleted.
     */
    private String frontImageUrl = "";
    //身份证反面
    private Uri backImageUri = null;
    private String backImageUrl = "";

    @Override
    protected int setContentLayout() {
        return R.layout.activity_auth_real_name;
    }

    @Override
    protected void buildContentView() {
        transData = getTransMapFromIntent();
        initTitleBar();
        bindViews();
        // The presenter gets this activity as its view, so its results come back through
        // updateResultToView and the loading and error methods below.
        presenter = new AuthRealNamePresenter(this);
        // Created once and reused; submitAuthInfo clears it before each submission.
        submitData = new HashMap<>();
    }

    @Override
    protected void initViewData() {

    }

    private void initTitleBar() {
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar_auth_real_name);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int i, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int i, View view) {

            }
        });
    }

    private void bindViews() {
        realNameEdit = (EditText) findViewById(R.id.edit_real_name);
        realNameEdit.addTextChangedListener(realNameWatcher);
        idCardEdit = (EditText) findViewById(R.id.edit_id_card);
        idCardEdit.addTextChangedListener(idCardWatcher);
        // Sets the card row's height from the screen width: three spacings are subtracted, the
        // rest is halved into one image width, then scaled by the fixed ratio. For a 1080px screen
        // and a 40px spacing, imgW = (1080 - 120) / 2 = 480 and imgH = 480 * 0.6280488 ≈ 301.46,
        // stored as 301.
        LinearLayout idCardLayout = (LinearLayout) findViewById(R.id.layout_id_card);
        //按身份证图片比例计算高度
        float imgW = (ScreenUtils.getScreenW(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.activity_space_15) * 3) / 2;
        float imgH = imgW * 0.6280488f;
        LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) idCardLayout.getLayoutParams();
        viewParams.height = (int) imgH;
        idCardLayout.setLayoutParams(viewParams);
        frontAddView = (ImageView) findViewById(R.id.image_add_id_left);
        frontPhotoView = (RoundedImageView) findViewById(R.id.image_id_photo_left);
        frontDeleteView = (ImageView) findViewById(R.id.image_id_delete_left);
        frontMaskView = (ImageView) findViewById(R.id.img_mask_left);
        frontAddView.setOnClickListener(frontClickListener);
        frontDeleteView.setOnClickListener(frontClickListener);
        backAddView = (ImageView) findViewById(R.id.image_add_id_right);
        backPhotoView = (RoundedImageView) findViewById(R.id.image_id_photo_right);
        backDeleteView = (ImageView) findViewById(R.id.image_id_delete_right);
        backMaskView = (ImageView) findViewById(R.id.img_mask_right);
        backAddView.setOnClickListener(backClickListener);
        backDeleteView.setOnClickListener(backClickListener);
        commitButton = (Button) findViewById(R.id.btn_commit_auth);
        // Starts faded and without a click handler because every field is still empty.
        updateCommitButton(false);
    }

    /**
     * Asks for any image type through a chooser; the result comes back to onActivityResult with
     * the given request code.
     */
    private void openImagePicker(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_IMAGE_LEFT:
                // The URI is cleared first, so a cancelled pick or missing data leaves this side
                // unset; the commit button is refreshed in every case.
                frontImageUri = null;
                if (resultCode == RESULT_OK && data != null) {
                    frontImageUri = data.getData();
                    if (null != frontImageUri) {
                        setPhotoViewState(TYPE_LEFT, true);
                        ImageUtil.setImageSrc(frontPhotoView, frontImageUri, mContext);
                    } else {
                        showBlankToast("获取图片失败！");
                    }
                }
                refreshCommitState();
                break;
            case REQUEST_CODE_IMAGE_RIGHT:
                backImageUri = null;
                if (resultCode == RESULT_OK && data != null) {
                    backImageUri = data.getData();
                    if (null != backImageUri) {
                        setPhotoViewState(TYPE_RIGHT, true);
                        ImageUtil.setImageSrc(backPhotoView, backImageUri, mContext);
                    } else {
                        showBlankToast("获取图片失败！");
                    }
                }
                refreshCommitState();
                break;
        }
    }

    /**
     * 提交认证信息
     * @param transData
     */
    private void submitAuthInfo(Map<String, String> transData) {
        // Clearing first keeps keys from an earlier submission out of this one; a null map submits
        // an empty one.
        submitData.clear();
        if (null != transData) {
            submitData.putAll(transData);
        }
        presenter.updateDataFromNet(submitData);
    }

    //仅用于设置提交资料按钮，其他不要用
    private void updateCommitButton(boolean flag) {
        // Only the active state gets a click listener; the faded state sets it to null, so taps do
        // nothing until isFormFilled returns true.
        if (flag) {
            commitButton.setTextColor(ContextCompat.getColor(mContext, R.color.white_bg));
            commitButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_gradient_red));
            commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // validateInput repeats the emptiness checks, adds the ID number format check
                    // and shows a toast for the first problem found; only then does the upload
                    // chain start with the front image.
                    if (validateInput()) {
                        uploadImage(frontImageUri, TYPE_LEFT);
                        reportClickEvent("smrz_tjzl");
                    }
                }
            });
        } else {
            commitButton.setTextColor(ContextCompat.getColor(mContext, R.color.white_trans_50));
            commitButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_gradient_red_trans50));
            commitButton.setOnClickListener(null);
        }
    }

    /**
     * Called after every change to a field the form needs: text edits, picker results and photo
     * deletions.
     */
    private void refreshCommitState() {
        updateCommitButton(isFormFilled());
    }

    /**
     * 仅用于设置midType，其他不要用
     * @param position
     * @param midType
     */
    private void setPhotoViewState(int position, boolean midType) {
        // midType true shows the picked photo with its delete button and mask and hides the add
        // button; false restores the add button. Any position other than TYPE_LEFT or TYPE_RIGHT
        // changes nothing.
        if (position == TYPE_LEFT) {
            frontAddView.setVisibility(midType ? View.GONE : View.VISIBLE);
            frontPhotoView.setVisibility(midType ? View.VISIBLE : View.GONE);
            frontDeleteView.setVisibility(midType ? View.VISIBLE : View.GONE);
            frontMaskView.setVisibility(midType ? View.VISIBLE : View.GONE);
        } else if (position == TYPE_RIGHT) {
            backAddView.setVisibility(midType ? View.GONE : View.VISIBLE);
            backPhotoView.setVisibility(midType ? View.VISIBLE : View.GONE);
            backDeleteView.setVisibility(midType ? View.VISIBLE : View.GONE);
            backMaskView.setVisibility(midType ? View.VISIBLE : View.GONE);
        }
    }

    //实名认证逻辑：先上传身份证正面-->后上传身份证反面(返回背面url)-->提交认证信息
    private void uploadImage(Uri uri, int type) {
        // The type travels with the upload so that onSuccess can tell which step of the chain
        // finished.
        MainServerBusiness.uploadImageFile2(mContext, uri, type, uploadListener);
    }

    // 上传图片回调
    QuRequestListener<ResBean> uploadListener = new QuRequestListener<ResBean>() {

        @Override
        public void onCancel(int requestCode) {
            dismissProgressDialog();
        }

        // Both URLs are cleared, so a partial result from this attempt is not carried into the
        // next one.
        @Override
        public void onFailed(int requestCode, String msg, Object obj, String errorMsg, String httpErrorMsg, Throwable throwable) {
            dismissProgressDialog();
            frontImageUrl = "";
            backImageUrl = "";
            showToast(msg);
        }

        @Override
        public void onStart(int requestCode) {
            showProgressDialog(Config.progress_dlg_cancelable);
        }

        @Override
        public void onSuccess(int requestCode, ResBean bean) {
            dismissProgressDialog();
            // A reply whose isSuccess is false is handled like a failure: both URLs are cleared
            // and the server message is shown.
            if (bean.isSuccess()) {
                switch (requestCode) {
                    // Front done: its URL is kept and the back image upload starts here, so the
                    // two uploads run one after the other, never together.
                    case TYPE_LEFT:
                        frontImageUrl = (String) bean.getData();
                        uploadImage(backImageUri, TYPE_RIGHT);
                        break;
                    case TYPE_RIGHT:
                        backImageUrl = (String) bean.getData();
                        // Back done: both URLs now exist, and together with the stored name and ID
                        // number they form the map submitted to the presenter.
                        Map<String, String> transMap = new HashMap<>();
                        transMap.put("name", realName);
                        transMap.put("id", idCardNumber);
                        transMap.put("photo_front", frontImageUrl);
                        transMap.put("photo_back", backImageUrl);
                        submitAuthInfo(transMap);
                        break;
                    default:
                        break;
                }
            } else {
                frontImageUrl = "";
                backImageUrl = "";
                showToast(bean.getMsg());
            }
        }
    };

    //是否填写了完整信息
    private boolean isFormFilled() {
        //真实姓名
        if (TextUtils.isEmpty(realName)) {
            return false;
        }
        //身份证号
        if (TextUtils.isEmpty(idCardNumber)) {
            return false;
        }
        //身份证正面
        if (null == frontImageUri || TextUtils.isEmpty(frontImageUri.toString())) {
            // A URI counts as missing when it is null or its string is empty. Unlike
            // validateInput, this does not check the ID number format, so the button can become
            // active before the number is valid.
            return false;
        }
        //身份证反面
        if (null == backImageUri || TextUtils.isEmpty(backImageUri.toString())) {
            return false;
        }
        return true;
    }

    //点击提交时校验资料完整性
    private boolean validateInput() {
        //真实姓名
        if (TextUtils.isEmpty(realName)) {
            showBlankToast("未填写姓名");
            return false;
        }
        //身份证号
        if (TextUtils.isEmpty(idCardNumber)) {
            showBlankToast("未填写身份证号码");
            return false;
        }

        // IDCard.validateCard decides the format; a number that fails it stops submission with a
        // toast.
        if (!TextUtils.isEmpty(idCardNumber) && !IDCard.validateCard(idCardNumber)) {
            showBlankToast("身份证号码格式错误");
            return false;
        }
        //身份证正面
        if (null == frontImageUri || TextUtils.isEmpty(frontImageUri.toString())) {
            showBlankToast("身份证正面照未上传");
            return false;
        }
        //身份证反面
        if (null == backImageUri || TextUtils.isEmpty(backImageUri.toString())) {
            showBlankToast("身份证反面照未上传");
            return false;
        }
        return true;
    }

    /**
     * Reads the body once as a string and expects a JSON object with an int "code" and a string
     * "msg". On ResponseCode.SUCCESS it opens the result screen and finishes this one, so going
     * back does not return to the form; any other code shows msg. Read or parse errors are only
     * printed, and the screen stays as it is.
     */
    @Override
    public void updateResultToView(ResponseBody responseBody, Map<String, String> params) {
        try {
            String result = responseBody.string();
            JSONObject obj = new JSONObject(result);
            int code = obj.getInt("code");
            String msg = obj.getString("msg");
            if (ResponseCode.SUCCESS == code) {
                activitySwitch(AuthResultActivity.class);
                finish();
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
     * Called by the presenter; unlike the upload dialog, which uses
     * Config.progress_dlg_cancelable, this one always passes true.
     */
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

    //监听真实姓名输入框
    private TextWatcher realNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Stores the full text on every change; the check methods read these fields, not the
        // EditText.
        @Override
        public void afterTextChanged(Editable s) {
            realName = s.toString();
            refreshCommitState();
        }
    };

    //监听身份证号码输入框
    private TextWatcher idCardWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same pattern as realNameWatcher, for the ID number.
            idCardNumber = s.toString();
            refreshCommitState();
        }
    };

    //身份证照片监听器
    private View.OnClickListener frontClickListener = new View.OnClickListener() {
        // One listener serves the add and delete buttons of the front side, told apart by view id.
        @Override
        public void onClick(View v) {
            int id = v.getId();

            switch (id) {
                case R.id.image_add_id_left:
                    openImagePicker(REQUEST_CODE_IMAGE_LEFT);
                    break;

                // Deleting clears both the local URI and any uploaded URL, shows the add button
                // again and refreshes the commit button, which then turns faded.
                case R.id.image_id_delete_left:
                    frontImageUrl = "";
                    frontImageUri = null;
                    setPhotoViewState(TYPE_LEFT, false);
                    refreshCommitState();
                    break;
            }
        }
    };

    /**
     * Mirror of frontClickListener for the back side of the card.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.image_add_id_right:
                    openImagePicker(REQUEST_CODE_IMAGE_RIGHT);
                    break;

                case R.id.image_id_delete_right:
                    backImageUrl = "";
                    backImageUri = null;
                    setPhotoViewState(TYPE_RIGHT, false);
                    refreshCommitState();
                    break;
            }
        }
    };

    @Override
    public String getPVUrl() {
        return "/qb/smrz";
    }
}
