/*
 * Lets an activity obtain a picture from the camera or gallery, optionally cropped, and reports
 * the outcome to an OnPictureLoadedListener. onCreated builds the ContentManager, so it must run
 * before addImage or any other forwarded callback. addImage shows a PhotoBottomDialog whose
 * buttons start either a camera capture or an image pick. Activity results pass through the
 * ContentManager first; when cropping is on, a loaded picture is sent to the cropper, whose own
 * result comes back through onActivityResult. A camera capture waits for the runtime permission,
 * and a granted reply restarts it.
 */
package com.dalnolin.app.base.activitymodules;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.dalnolin.app.base.activitylifecycle.SimpleActivityLifecycleCallbacks;
import com.dalnolin.app.widget.PhotoBottomDialog;
import com.stfalcon.contentmanager.ContentManager;
import com.theartofdev.edmodo.cropper.CropImage;

public class ContentManagerModule extends SimpleActivityLifecycleCallbacks {
    /**
     * Request code that tags this module's camera permission request, so
     * onRequestPermissionsResult can tell its reply apart from others.
     */
    private static final int PERMISSION_REQUEST_CODE = 546;

    @NonNull private final ContentManagerModule.OnPictureLoadedListener listener;
    /**
     * When true, every loaded picture goes through the crop screen before reaching the listener;
     * when false, the listener gets the original URI.
     */
    private final boolean croppingEnable;

    private ContentManager contentManager;

    public ContentManagerModule(@NonNull ContentManagerModule.OnPictureLoadedListener listener,
            boolean cropping) {
        this.listener = listener;
        this.croppingEnable = cropping;
    }


    /**
     * Returns true at once below API 23, where permissions are granted at install time. Otherwise,
     * if camera permission is missing, it asks for it and returns false; the caller must not
     * capture in that case, and the reply arrives later in onRequestPermissionsResult.
     */
    private static boolean isCameraPermissionGranted(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission =
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[] { Manifest.permission.CAMERA },
                        PERMISSION_REQUEST_CODE);
                return false;
            }

            return true;
        }

        return true;
    }

    @Override
    public void onCreated(AppCompatActivity activity, Bundle savedInstanceState) {
        super.onCreated(activity, savedInstanceState);
        contentManager = new ContentManager(activity, new ContentManager.PickContentListener() {
            @Override public void onStartContentLoading() {

            }

            @Override public void onContentLoaded(Uri uri, String path) {
                if (croppingEnable) {
                    // The crop result returns later through onActivityResult with
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE, and that is where the listener is finally
                    // notified.
                    CropImage.activity(uri).start(activity);
                } else {
                    listener.onPictureLoaded(uri);
                }
            }

            @Override public void onError(String errorText) {
                listener.onError(errorText);
            }

            @Override public void onCanceled() {
                listener.onCanceled();
            }
        });
    }

    @Override
    public void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data) {
        // Every result goes to the ContentManager first so it can handle its own pick or capture
        // requests; the crop request is then checked separately.
        contentManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            // Cancellation is checked before the null test, so a cancelled crop reports onCanceled
            // rather than an error.
            if (resultCode == Activity.RESULT_CANCELED) {
                listener.onCanceled();
                return;
            }

            if (result == null) {
                listener.onError("result is null");
                return;
            }

            if (resultCode == Activity.RESULT_OK) {
                listener.onPictureLoaded(result.getUri());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                listener.onError(result.getError().getMessage());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(AppCompatActivity activity, int requestCode, String[] permissions,
            int[] grantResults) {
        contentManager.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission in the reply is checked. When it is a camera grant, the
        // capture that the permission request interrupted is retried.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto(activity);
        }
    }

    @Override public void onSaveInstanceState(AppCompatActivity activity, Bundle savedInstanceState) {
        contentManager.onSaveInstanceState(savedInstanceState);
    }

    @Override public void onRestoreInstanceState(AppCompatActivity activity, Bundle savedInstanceState) {
        contentManager.onRestoreInstanceState(savedInstanceState);
    }

    public void addImage(AppCompatActivity activity) {
        if (activity == null) {
            return;
        }
        PhotoBottomDialog dialog = new PhotoBottomDialog();
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
        dialog.setOnPictureListener(new PhotoBottomDialog.OnPictureListener() {
            @Override public void onTakePhotoClick() {
                dialog.dismiss();
                takePhoto(activity);
            }

            @Override public void onChooseImageClick() {
                dialog.dismiss();
                contentManager.pickContent(ContentManager.Content.IMAGE);
            }
        });
    }

    private void takePhoto(AppCompatActivity activity) {
        if (isCameraPermissionGranted(activity)) {
            contentManager.takePhoto();
        }
    }

    public interface OnPictureLoadedListener {
        void onPictureLoaded(Uri uri);

        void onError(String message);

        void onCanceled();
    }
}
