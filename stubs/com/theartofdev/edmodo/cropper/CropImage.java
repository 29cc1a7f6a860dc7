// Stand-in for Android-Image-Cropper's CropImage: starts the system crop intent and reads its result. The
// cropped bitmap is saved as a JPEG in the cache dir; with no crop app the error code comes back instead.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    private static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";
    private static File outputDir;

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** Null when there is no result data. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        Exception error = (Exception) data.getSerializableExtra(EXTRA_ERROR);
        if (error != null) return new ActivityResult(null, error);
        Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        if (bitmap == null) return new ActivityResult(data.getData(), null);
        File file = new File(outputDir, "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return new ActivityResult(Uri.fromFile(file), null);
        } catch (IOException e) {
            return new ActivityResult(null, e);
        }
    }

    public static final class ActivityBuilder {
        private final Uri uri;

        ActivityBuilder(Uri uri) {
            this.uri = uri;
        }

        public void start(Activity activity) {
            outputDir = activity.getCacheDir();
            // Hands the image to whatever app answers the system crop action, unlike
            // Android-Image-Cropper, which crops in its own CropImageActivity; with no such app, a
            // result with code 204 and the error is posted back instead.
            Intent intent = new Intent("com.android.camera.action.CROP")
                    .setDataAndType(uri, "image/*")
                    .putExtra("crop", "true")
                    .putExtra("return-data", true)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                return;
            }
            Intent error = new Intent().putExtra(EXTRA_ERROR, new Exception("No app can crop images"));
            try {
                activity.createPendingResult(CROP_IMAGE_ACTIVITY_REQUEST_CODE, new Intent(), PendingIntent.FLAG_ONE_SHOT)
                        .send(activity, CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, error);
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
