/*
 * Opens the system camera as soon as it starts, asking it to write the photo to a fresh path. When
 * the camera returns, it reports that path to its caller with result code 990 if a non-empty file
 * exists, and finishes in every case.
 */
package com.zenratix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zenratix.utils.OtherUtils;

import java.io.File;

/**
 * 拍一张证件照片，结果码 990，extra "ocrUrl" 为照片路径
 */
public class TakePhotoCameraActivity extends Activity {
    private static final int RESULT_OCR = 990;
    /**
     * Kept from onCreate so onActivityResult can check the same file the camera wrote.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = OtherUtils.getUseCameraPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is shared through FileProvider with the authority package name +
        // ".fileprovider", which must be declared for the camera to be able to write to it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path)));
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty file is also required, so a cancelled or empty capture sets no result and
        // the caller receives the default RESULT_CANCELED.
        if (resultCode == RESULT_OK && new File(path).length() > 0) {
            setResult(RESULT_OCR, new Intent().putExtra("ocrUrl", path));
        }
        finish();
    }
}
