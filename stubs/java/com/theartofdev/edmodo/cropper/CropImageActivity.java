// Stands in for com.theartofdev.edmodo.cropper.CropImageActivity (Android-Image-Cropper, not
// served by Maven Central): offers the system's image pickers and returns the picked image's Uri
// (no cropping) to the activity that called CropImage.activity(...).start(...).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        // Given a source Uri, this stub hands it straight back, whereas the library's activity
        // shows it for cropping first.
        if (source != null) {
            finishWith(RESULT_OK, source, null);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(pick, "Select image"), PICK);
        } catch (ActivityNotFoundException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            finishWith(RESULT_OK, data.getData(), null);
        } else {
            finishWith(RESULT_CANCELED, null, null);
        }
    }

    private void finishWith(int resultCode, Uri uri, Exception error) {
        setResult(resultCode, new Intent().putExtra(CropImage.EXTRA_RESULT, uri).putExtra(CropImage.EXTRA_ERROR, error));
        finish();
    }
}
