// Stand-in for stfalcon ContentManager: picks an image through the system picker or takes a photo with the
// system camera, and reports the result to the listener. A camera result is saved as a JPEG in the cache dir.
package com.stfalcon.contentmanager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ContentManager {
    private static final int PICK_REQUEST_CODE = 4001;
    private static final int PHOTO_REQUEST_CODE = 4002;

    public enum Content { IMAGE }

    public interface PickContentListener {
        void onStartContentLoading();

        void onContentLoaded(Uri uri, String path);

        void onError(String error);

        void onCanceled();
    }

    private final Activity activity;
    private final PickContentListener listener;

    public ContentManager(Activity activity, PickContentListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void pickContent(Content content) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, PICK_REQUEST_CODE);
    }

    public void takePhoto() {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PHOTO_REQUEST_CODE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.onError(e.getMessage());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_REQUEST_CODE && requestCode != PHOTO_REQUEST_CODE) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.onCanceled();
            return;
        }
        listener.onStartContentLoading();
        if (requestCode == PICK_REQUEST_CODE) {
            if (data == null || data.getData() == null) {
                listener.onError("No image picked");
            } else {
                listener.onContentLoaded(data.getData(), data.getData().getPath());
            }
            return;
        }
        Bitmap photo = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        if (photo == null) {
            listener.onError("No photo taken");
            return;
        }
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            listener.onContentLoaded(Uri.fromFile(file), file.getPath());
        } catch (IOException e) {
            listener.onError(e.getMessage());
        }
    }

    // Nothing is kept between a request and its result, and no permission is asked: the system picker and
    // camera need none and the photo goes to the app's own cache dir.
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
