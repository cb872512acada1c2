/*
 * Takes a photo with the system camera, saves it as a new JPEG in the activity's cache directory
 * and reports its Uri to a listener. start() asks for the CAMERA permission through
 * PermissionWrap. On success, launchCamera creates the file, picks a Uri form by SDK level and
 * starts ACTION_IMAGE_CAPTURE with that Uri as output. The host activity must forward
 * onActivityResult here, and a matching successful result reaches notifyResult. photoUri,
 * usingFileUri and imageFile carry state from launch to result, so only the latest capture is
 * tracked.
 */
package com.dalberix.dxw.app.file;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.permission.PermissionWrap;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.library.listener.SuccessOperateListener;

import java.io.File;
import java.io.IOException;

public class CameraPickFile {
    /**
     * Matched against the code given to onActivityResult; 300 unless the two-argument constructor
     * sets another.
     */
    private int requestCode;
    private BaseActivity activity;
    private Event eventListener;
    private PermissionEvent permissionEventListener;

    private Uri photoUri;
    /**
     * True when launchCamera handed out a file Uri (SDK below 24), so notifyResult reports a
     * FileProvider Uri for the same file instead.
     */
    private boolean usingFileUri;
    private File imageFile;


    public CameraPickFile(BaseActivity activity) {
        this(activity, 300);
    }

    public CameraPickFile(BaseActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }


    /**
     * The intent data is not read; the photo location comes from the fields launchCamera set. Any
     * exception is printed and the listener is then not called.
     */
    private void notifyResult(Intent data) {
        try {
            if (usingFileUri) {
                photoUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", imageFile);
            }
            if (eventListener != null) {
                eventListener.onResult(photoUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 拍照
     */
    private void launchCamera() {
        // The timestamp gives each capture its own name; if creating the file fails, the camera is
        // never started.
        imageFile = new File(activity.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try {
            if (imageFile.exists()) {
                imageFile.delete();
            }
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // From API 24 on, passing a file Uri to another app throws FileUriExposedException, so a
        // content Uri from the ".provider" authority is used there.
        if (Build.VERSION.SDK_INT < 24) {
            photoUri = Uri.fromFile(imageFile);
            usingFileUri = true;
        } else {
            photoUri = FileProvider.getUriForFile(activity.getApplicationContext(),
                    activity.getApplicationContext().getPackageName() + ".provider", imageFile);
            usingFileUri = false;
        }

        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(intent, requestCode);

    }

    public Uri getmCameraPhotoUri() {
        return photoUri;
    }

    /**
     * Other request codes and non-OK results, such as a cancelled capture, are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) notifyResult(data);
        }
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    public void setmPermissioinEventListener(PermissionEvent eventListener) {
        this.permissionEventListener = eventListener;
    }

    public interface Event {
        void onResult(Uri uri);
    }

    public interface PermissionEvent {
        void onOk();
    }


    /**
     * Item 3 of the permissions array is passed as the permission message; PermissionEvent.onOk
     * runs only after the camera intent has been started.
     */
    public void start() {
        String msg = activity.getResources().getStringArray(R.array.permissions)[3];
        PermissionWrap w = new PermissionWrap(this.activity, new String[]{Manifest.permission.CAMERA}, msg);

        w.setmListener(new SuccessOperateListener() {
            @Override
            public void onSuccess(Object data) {
                launchCamera();
                if (permissionEventListener != null) permissionEventListener.onOk();
            }
        });

        w.start();
    }

}
