/*
 * onCreate reads the source Uri and the guidelines that CropImage.ActivityBuilder put in the
 * Intent, and shows the decoded image. The crop button writes the framed part to a new cache file
 * and returns that file's Uri. The screen closes when the image cannot be loaded and after every
 * crop attempt.
 */
package com.pelvara.rjmpadmin.cropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.helper.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The crop screen CropImage.activity(..).start(..) opens: shows the image with its crop frame, and
 * on btnCrop saves the part inside the frame as a JPEG in the cache folder and returns its file
 * Uri. Back returns nothing.
 */
public class CropImageActivity extends AppCompatActivity {

    @BindView(R.id.cropImageView)
    CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, which fills cropImageView from the layout.
        cropImageView.setGuidelines((CropImageView.Guidelines) getIntent().getSerializableExtra(CropImage.CROP_IMAGE_EXTRA_GUIDELINES));
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            // decodeStream gives null for data that is not an image; setImageBitmap then fails on
            // it, and the catch below closes the screen.
            cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            // Not readable or not an image: nothing to crop.
            LogHelper.e(e.getMessage());
            finish();
        }
    }

    @OnClick(R.id.btnCrop)
    protected void onClickCrop(View view) {
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The result is set only after compress has written the file; when any step fails no
            // result is set, so the caller gets RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(file)));
        } catch (Exception e) {
            LogHelper.e(e.getMessage());
        }
        finish();
    }
}
