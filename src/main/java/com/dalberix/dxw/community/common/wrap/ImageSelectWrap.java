/*
 * Manages a post's photo list: a two-column grid of picked or captured photos, plus a dialog that
 * lets the user pick from the gallery or take a picture. The host activity must call init before
 * use and forward its onActivityResult and onRequestPermissionsResult calls here. Request codes 1
 * (gallery), 2 (camera) and 3 (camera permission) are handled only in those two methods. Picked
 * images are copied into the cache directory on a background task, and captured ones are written
 * to the file handed to the camera. Both kinds are appended to photoList, whose position fields
 * are renumbered after every change.
 */
package com.dalberix.dxw.community.common.wrap;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.base.view.recycleview.DividerGridItemDecoration;
import com.dalberix.dxw.community.common.dialog.PhotoTakeDialog;
import com.dalberix.dxw.community.publish.adapter.TopicImageAdapter;
import com.dalberix.dxw.community.publish.bean.PhotoBean;
import com.dalberix.dxw.utils.FileUtils;
import com.dalberix.dxw.utils.PermissionUtils;
import com.dalberix.library.utils.ImageUtil;
import com.dalberix.library.utils.ScreenUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectWrap {
    private BaseActivity activity;
    private RecyclerView recyclerView;
    private TopicImageAdapter adapter;
    /**
     * The adapter shares this list, and getPhotoList returns it as is, so changes made here appear
     * in both places.
     */
    private List<PhotoBean> photoList = new ArrayList<>();
    /**
     * Set by startCamera and read when the camera result arrives. A new capture overwrites both
     * this and photoUri.
     */
    private String photoPath;
    private Uri photoUri;

    public ImageSelectWrap(BaseActivity act, RecyclerView recyclerView) {
        activity = act;
        this.recyclerView = recyclerView;
    }

    /**
     * photoPath and photoUri were set by startCamera before the camera started, and the image is
     * read from there rather than from data.
     */
    private void addCapturedPhoto(Intent data) {
        PhotoBean photoBean = new PhotoBean();
        photoBean.filePath = photoPath;
        photoBean.bitmap = ImageUtil.getBitmapFromUri(photoUri, activity);
        photoList.add(photoBean);

        // Renumbering before notifying keeps each PhotoBean.position equal to its index in
        // photoList.
        refreshPositions();
        adapter.notifyItemInserted(photoList.size());
    }

    private void addPickedPhoto(final Intent data) {
        // A pick that returns no data adds nothing.
        if (null == data || data.getData() == null) {
            return;
        }
        final Uri mImageCaptureUri = data.getData();
        new AsyncTask<Void, Void, Void>() {
            File file;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // Copies the picked content into a new cache file named by the current time,
                    // so the photo has a file path. The copy runs off the main thread.
                    file = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis());
                    FileUtils.copyFile(activity, mImageCaptureUri, file);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removes a partly written file, so a failed copy leaves nothing behind.
                    if (null != file) {
                        file.delete();
                    }
                    file = null;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // file is cleared when the copy throws, so this returns when the copy failed
                // or the File itself could not be created.
                if (null == file) {
                    return;
                }

                PhotoBean photoBean = new PhotoBean();
                photoBean.filePath = file.getAbsolutePath();
                // The thumbnail bitmap is decoded from the source Uri, not from the cached copy.
                photoBean.bitmap = ImageUtil.getBitmapFromUri(mImageCaptureUri, activity);
                photoList.add(photoBean);

                refreshPositions();
                adapter.notifyItemInserted(photoList.size());
            }
        }.execute();
    }

    private void setupRecyclerView() {
        // The adapter receives the same list instance, so every add or remove must be followed by
        // a notify call.
        adapter = new TopicImageAdapter(activity, photoList);
        adapter.setActionListener(new TopicImageAdapter.PhotoActionListener() {
            @Override
            public void onDelete(int position) {
                // position comes from the adapter. Positions are renumbered before notifying, so
                // the items after it get their new index.
                photoList.remove(position);
                refreshPositions();
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void onSelect() {
                showPhotoDialog();
            }
        });
        // Two columns, with a 3 dp gap converted to pixels for both spacings.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(manager);
        int space = ScreenUtils.dip2px(activity, 3);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(space, space, 0));
        recyclerView.setAdapter(adapter);
    }

    private void checkCameraPermission() {
        // When canMakesMores is false, camera availability is checked directly, and an unusable
        // camera opens the settings dialog. Otherwise a request with code 3 is made, and its
        // granted callback starts the camera.
        if (!PermissionUtils.canMakesMores()) {
            if (!PermissionUtils.isCameraCanUse()) {
                showPermissionDeniedDialog(3);
            } else {
                startCamera();
            }
        } else {
            PermissionUtils.requestPermission(activity, 3, new PermissionUtils.PermissionGrant() {
                @Override
                public void onPermissionGranted(int requestCode) {
                    startCamera();
                }
            });
        }
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 1);
    }

    private void startCamera() {
        // A time-stamped name in the external cache gives each capture its own file.
        File photoFile = new File(activity.getExternalCacheDir(), "topic_img_" + System.currentTimeMillis() + ".jpg");
        photoPath = photoFile.getAbsolutePath();

        try {
            //如果图片已经存在 先删除图片
            if (photoFile.exists()) {
                photoFile.delete();
            }
            // If creating the file fails, the method returns before a Uri is built or the camera
            // is started.
            photoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        //根据版本创建Uri
        if (Build.VERSION.SDK_INT < 24) {
            photoUri = Uri.fromFile(photoFile);
        } else {
            //通过FileProvider创建一个content类型的Uri
            photoUri = FileProvider.getUriForFile(activity.getApplicationContext(),
                    activity.getApplicationContext().getPackageName() + ".provider", photoFile);
        }

        final Intent apiIntentOne = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        apiIntentOne.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // onActivityResult matches request code 2 and adds the photo only on RESULT_OK.
        activity.startActivityForResult(apiIntentOne, 2);  // 启动照相
    }

    private PhotoTakeDialog photoDialog;
    private void showPhotoDialog() {
        // The dialog is built once and reused. Each choice dismisses it before acting.
        if (null == photoDialog) {
            photoDialog = new PhotoTakeDialog(activity, new PhotoTakeDialog.PhotoActionListener() {
                @Override
                public void selectPhoto() {
                    photoDialog.dismiss();
                    pickFromGallery();
                }

                @Override
                public void takePhoto() {
                    photoDialog.dismiss();
                    checkCameraPermission();
                }
            });
        }
        photoDialog.show();
    }

    private void showPermissionDeniedDialog(int grantResult) {
        // grantResult is used as an index into the permissions string array, so the value 3 passed
        // for the camera must be a valid index there.
        String[] permissionMsg = activity.getResources().getStringArray(R.array.permissions);
        TextViewDialog.Builder builder = new TextViewDialog.Builder(activity)
                .setTitleStr("温馨提示")
                .setDescStr1(permissionMsg[grantResult])
                .setOkStr("去设置")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.switchSettingActivity(activity);
                    }
                });
        builder.build().showDialog(activity);
    }

    private void refreshPositions() {
        for (int i = 0; i < photoList.size(); i++) {
            photoList.get(i).position = i;
        }
    }

    public List<PhotoBean> getPhotoList() {
        return photoList;
    }

    public void init() {
        setupRecyclerView();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery results are handled whatever the result code. addPickedPhoto returns early when
        // there is no data.
        if (requestCode == 1) {
            // 选中图片 复制到缓存
            addPickedPhoto(data);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // 拍照之后
            addCapturedPhoto(data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (3 == requestCode) {
            // Only the first result is checked, so the camera starts when the first requested
            // permission is granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            }
        }
    }
}
