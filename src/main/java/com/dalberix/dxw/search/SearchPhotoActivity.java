/*
 * Drives importing stock codes from a picture. The user picks an image and it is uploaded; the
 * returned URL is sent for recognition along with the image's orientation. The matched codes are
 * listed with checkboxes, and the checked ones are sent to be added. UploadCallback,
 * ImageSearchSubscriber and AddStockSubscriber carry each reply back into recognizeImage,
 * switchState, showResults and showImportSuccessDialog. The requesting flag is set when any of
 * these requests starts and cleared when it ends, and the photo and import buttons ignore clicks
 * while it is set.
 */
package com.dalberix.dxw.search;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.search.adapter.CodeAdapter;
import com.dalberix.dxw.search.bean.CodeItem;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class SearchPhotoActivity extends BaseActivity {
    /**
     * Request code passed to the chooser and matched again in onActivityResult.
     */
    private final int requestCodePick = 10;
    /**
     * View states for switchState; ImageSearchSubscriber passes the literal values 1 and 2 for the
     * last two.
     */
    private final int stateSelect = 0;
    private final int stateNoMatch = 1;
    private final int stateResult = 2;
    private ViewGroup matchResultLayout;
    private ListView matchResultList;
    private CodeAdapter codeAdapter;
    private Button importButton;
    private CheckBox selectAllBox;
    /**
     * Same list object handed to the adapter, so flipping an item's checked flag shows in the rows
     * after notifyDataSetChanged.
     */
    private List<CodeItem> codeItems;
    /**
     * Count shown on the import button; importSelected returns early while it is zero or less.
     */
    private int selectedCount = 0;
    private ViewGroup matchNoneLayout;
    private TextView titleText;
    /**
     * True while an upload, recognition or add request runs; set and cleared by the two listener
     * classes below.
     */
    private boolean requesting = false;

    /**
     * Sends one request carrying the comma-joined codes from importSelected; the reply goes to
     * AddStockSubscriber.
     */
    private void addStock(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        HttpHelper.getInstance().addStockCode(params, new AddStockSubscriber(this, this, false));
    }

    /**
     * Replaces the list and adapter on each recognition and starts the count at the list size, so
     * 4 matches make the button read the import label followed by (4).
     */
    void showResults(List<CodeItem> items) {
        codeItems = items;
        selectedCount = items.size();
        codeAdapter = new CodeAdapter(this, items);
        matchResultList.setAdapter(codeAdapter);

        updateImportCount();
    }

    /**
     * Must run before setListeners, which dereferences every view found here.
     */
    private void bindViews() {
        backImage = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);

        selectPhotoLayout = findViewById(R.id.vg_select_photo);
        selectPhotoButton = findViewById(R.id.bt_select_photo);

        matchNoneLayout = findViewById(R.id.vg_match_none);

        matchResultLayout = findViewById(R.id.vg_match_result);
        matchResultList = findViewById(R.id.lv_match_result);
        importButton = findViewById(R.id.bt_import);
        selectAllBox = findViewById(R.id.cb_select_all);
    }

    /**
     * 从媒体库查询图片的方向信息，查询结果不是一条记录时返回 -1
     */
    private int queryOrientation(Context context, Uri uri) {
        // A null cursor leaves this at 0, so the request then reports orientation 0.
        int oritation = 0;

        Cursor cursor = context.getContentResolver().query(uri, new String[] {
                Images.ImageColumns.ORIENTATION }, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() != 1) {
                cursor.close();
                return -1;
            }

            // Exactly one row: its orientation column is returned, for example 90 for a rotated
            // photo.
            cursor.moveToFirst();
            oritation = cursor.getInt(0);
            cursor.close();
        }

        return oritation;
    }

    private ImageView backImage;
    Button selectPhotoButton;
    private ViewGroup selectPhotoLayout;

    /**
     * Called by UploadCallback with the uploaded image's URL and the local URI, which is used only
     * to read the orientation; a result of -1 is sent as the string "-1".
     */
    void recognizeImage(String url, Uri uri) {
        int oritation = queryOrientation(this, uri);
        HashMap<String, String> params = new HashMap<>();
        LogUtils.i("SearchPhotoActivity", "oritation:" + oritation);

        params.put("url", url);
        params.put("img_orientation", "" + oritation);
        HttpHelper.getInstance().imgToCode(params, new ImageSearchSubscriber(this, this, false));
    }

    private void importSelected() {
        if (selectedCount <= 0) {
            return;
        }
        // Joins the codes of checked items, each followed by a comma, so checked codes X and Z
        // give "X,Z,".
        StringBuilder names = new StringBuilder();
        int length = codeItems.size();
        for (int i = 0; i < length; ++i) {
            if (codeItems.get(i).checked) {
                names.append(codeItems.get(i).code).append(",");
            }
        }
        // Drops the trailing comma: "X,Z," becomes "X,Z".
        names.deleteCharAt(names.length() - 1);

        addStock(names.toString());
    }

    private void deselectAll() {
        int length = codeItems.size();
        for (int i = 0; i < length; ++i) {
            codeItems.get(i).checked = false;
        }
        // Rows read the flags again only after this refresh.
        codeAdapter.notifyDataSetChanged();

        selectedCount = 0;
        updateImportCount();
    }

    private void selectAll() {
        int length = codeItems.size();
        for (int i = 0; i < length; ++i) {
            codeItems.get(i).checked = true;
        }
        codeAdapter.notifyDataSetChanged();

        // Every item is now checked, so the count is the list size; 5 items give (5).
        selectedCount = length;
        updateImportCount();
    }

    private void pickImage() {
        Intent photoPickIntent = new Intent();
        photoPickIntent.setType("image/*");
        photoPickIntent.setAction(Intent.ACTION_GET_CONTENT);
        // The chosen image comes back through onActivityResult under requestCodePick.
        startActivityForResult(Intent.createChooser(photoPickIntent,
                getString(R.string.str_search_photo_select)),
                requestCodePick);
    }

    private void setListeners() {
        backImage.setOnClickListener(new BackClickListener(this));

        selectPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a request runs, so a second upload cannot start before the first
                // one ends.
                if (requesting) {
                    LogUtils.i("SearchPhotoActivity", "repeat click invalid");
                    return;
                }
                pickImage();
            }
        });

        importButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second add request while one is still running.
                if (requesting) {
                    LogUtils.i("SearchPhotoActivity", "repeat click invalid");
                    return;
                }
                importSelected();
            }
        });

        // Fires on each change of the box, so toggling it overrides any choices made row by row.
        selectAllBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if (checked) {
                    selectAll();
                } else {
                    deselectAll();
                }
            }
        });

        matchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the row's own checkbox rather than rebuilding the adapter; position
                // indexes codeItems directly. Tapping an unchecked row with 2 selected makes the
                // count 3.
                CheckBox checkBox = view.findViewById(R.id.cb_state);
                boolean checked = !checkBox.isChecked();
                checkBox.setChecked(checked);
                codeItems.get(position).checked = checked;

                if (checked) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                updateImportCount();

            }
        });
    }

    /**
     * Shown by AddStockSubscriber after a success code. Back and outside touches do not dismiss
     * it, so the user answers through its buttons.
     */
    void showImportSuccessDialog() {
        new TextViewDialog.Builder(mContext)
                .setTitleStr(getString(R.string.str_search_import_success))
                .setDescStr1(getString(R.string.str_search_view_import))
                .setOkStr(getString(R.string.str_search_view_select))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches to the screen registered under this tag and closes this one;
                        // the cancel listener below takes no action, so the user stays here.
                        ActivitySwitchCenter.switchAllActivityByTag("/zixuan/0", null);
                        finish();
                    }
                })
                .setCancelStr(getString(R.string.str_search_import_continue))
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setShowTopLine(false)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setShowAnim(false)
                .build().showDialog(mContext);
    }

    /**
     * Shows exactly one of the three layouts and sets the title; any other value changes nothing.
     */
    void switchState(int state) {
        switch (state) {
            case stateSelect:
                selectPhotoLayout.setVisibility(View.VISIBLE);
                matchNoneLayout.setVisibility(View.GONE);
                matchResultLayout.setVisibility(View.GONE);
                titleText.setText(R.string.str_search_photo_import);
                break;

            case stateNoMatch:
                selectPhotoLayout.setVisibility(View.GONE);
                matchNoneLayout.setVisibility(View.VISIBLE);
                matchResultLayout.setVisibility(View.GONE);
                titleText.setText(R.string.str_search_recongnize_result);
                break;

            case stateResult:
                selectPhotoLayout.setVisibility(View.GONE);
                matchNoneLayout.setVisibility(View.GONE);
                matchResultLayout.setVisibility(View.VISIBLE);
                titleText.setText(R.string.str_search_recongnize_result);
                break;

            default:
                break;
        }
    }

    /**
     * Callers must update selectedCount before calling, since the text is rebuilt from it each
     * time.
     */
    private void updateImportCount() {
        String text = getString(R.string.str_search_photo_import) + "(" + selectedCount + ")";
        importButton.setText(text);
    }

    private void uploadImage(Uri uri) {
        // The result arrives in UploadCallback, which continues to recognizeImage when the upload
        // returns a URL.
        MainServerBusiness.uploadImageFile1(this, uri, 0, new UploadCallback(this, uri));
    }

    /**
     * Each callback runs the base behavior first, then sets or clears requesting; UploadCallback
     * builds on this for the upload.
     */
    class BusyRequestListener<T> extends QuRequestListener<T> {
        @Override
        public void onCancel(int mark) {
            super.onCancel(mark);
            requesting = false;
        }

        @Override
        public void onStart(int mark) {
            super.onStart(mark);
            requesting = true;
        }
        @Override
        public void onSuccess(int mark, T result) {
            super.onSuccess(mark, result);
            requesting = false;

        }

        @Override
        public void onFailed(int mark, String code, Object object, String method, String url, Throwable e) {
            super.onFailed(mark, code, object, method, url, e);
            requesting = false;

        }
    }

    /**
     * Base class for both server calls; onError and onSuccess here only clear requesting, so
     * subclasses show their own messages.
     */
    class ProgressSubscriber<T> extends BaseSubscriber<ResponseBody> {
        public ProgressSubscriber(IBaseView callback, boolean showProcess) {
            super(callback, showProcess);
        }

        @Override
        public void onCompleted() {
            requesting = false;
        }

        @Override
        public void onError(Throwable e) {
            requesting = false;
        }

        @Override
        public void onSuccess(ResponseBody responseBody) {
            requesting = false;
        }

        @Override
        public void onStart() {
            super.onStart();
            requesting = true;
        }
    }

    @Override
    protected void buildContentView() {
        bindViews();
        setListeners();
    }

    @Override
    public String getPVUrl() {
        return "/lhb/ss/drgp";
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with RESULT_OK is handled; missing data or a missing URI
        // does nothing.
        if (requestCode == requestCodePick && resultCode == RESULT_OK) {

            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    uploadImage(uri);
                } else {
                    showBlankToast(getString(R.string.str_search_photo_select_fail));
                }
            }
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_search_photo;
    }
}
