/*
 * Runs the image flow for a calling Activity: startPickImageActivity opens a GET_CONTENT chooser,
 * the caller reads the picked Uri with getPickImageResultUri and checks
 * isReadExternalStoragePermissionsRequired, then activity(uri).start(..) opens CropImageActivity.
 * The extra names are shared with CropImageActivity, which reads the source and guidelines and
 * writes the result that getActivityResult unwraps. Both answers arrive in the caller's
 * onActivityResult, where the request code tells them apart.
 */
package com.pelvara.rjmpadmin.cropimage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.pelvara.rjmpadmin.R;

import java.io.InputStream;

/**
 * The app's image picker and cropper: pick an image (request code 200), crop it in
 * CropImageActivity (request code 203), read the cropped file's Uri from the result.
 */
public class CropImage {
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES";
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    /**
     * Opens the chooser of the apps that can pick an image; the answer comes back under code 200.
     */
    public static void startPickImageActivity(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.str_select_image)),
                PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    public static Uri getPickImageResultUri(Context context, Intent data) {
        return data.getData();
    }

    /**
     * True when reading the picked image needs READ_EXTERNAL_STORAGE and it is not granted yet.
     */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        // Below API 23 the permission comes with install, so this is false there, and it is also
        // false when the permission is granted. Otherwise it tries to open the Uri, so a Uri that
        // can be read without the permission also gives false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && isUriRequiresPermissions(context, uri);
    }

    private static boolean isUriRequiresPermissions(Context context, Uri uri) {
        // Opening a stream is the probe, and try-with-resources closes it at once; any exception,
        // a denied access or a missing file alike, counts as needing the permission.
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        // data must be the reply of a finished crop; the Uri is the one CropImageActivity put
        // under CROP_IMAGE_EXTRA_RESULT.
        return new ActivityResult(data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT));
    }

    /**
     * Starts CropImageActivity on the image; the cropped image comes back under code 203.
     */
    public static final class ActivityBuilder {
        private final Uri source;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            // The enum travels as a Serializable extra, which CropImageActivity reads back with
            // getSerializableExtra and a cast.
            intent.putExtra(CROP_IMAGE_EXTRA_GUIDELINES, guidelines);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * The crop screen's answer: the Uri of the cropped image file.
     */
    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
