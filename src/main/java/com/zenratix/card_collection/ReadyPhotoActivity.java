/*
 * Captures a face photo with the system camera and sends it to the card collection service.
 * Tapping the image starts the camera, which writes to a fresh file path shared through a
 * FileProvider. onActivityResult then either shows the photo or clears the path when the capture
 * is cancelled. The confirm button runs InitAsyncTask, which prepares the Base64 text off the main
 * thread and then calls upLoadImage from onPostExecute. The upload reads the token, the person id
 * and the collector id from RetrofitCollect's static fields at the time of the call.
 */
package com.zenratix.card_collection;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.zenratix.base.BasicActivity;
import com.zenratix.kankando.R;
import com.zenratix.utils.Base64;
import com.zenratix.utils.MyProgressDialog;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 拍摄本人正面免冠照片, 以 FACE 上传后进入签名页.
 */
public class ReadyPhotoActivity extends BasicActivity implements View.OnClickListener {
    private ImageView mReadyImage;
    //拍摄的照片路径, 空表示没有可用的照片
    private String mPhoto = "";
    /**
     * Base64 text of the processed photo. InitAsyncTask.doInBackground writes it, and upLoadImage
     * reads it only after that step has finished.
     */
    private String mPhoto_64;
    private CardCollet mCollet;
    private MyProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_photo);
        setWindows("#ffffff");
        setAndroidNativeLightStatusBar(this, true);
        mReadyImage = findViewById(R.id.ready_photo_image);
        mReadyImage.setOnClickListener(this);
        findViewById(R.id.id_card_return).setOnClickListener(this);
        findViewById(R.id.ready_photo_button).setOnClickListener(this);
        // Creates the service interface from the shared Retrofit singleton, so every collection
        // screen uses the same base URL and converter.
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);
        mDialog = new MyProgressDialog(this, "请稍后...");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_card_return:
                finish();
                break;
            case R.id.ready_photo_image:
                // Each tap takes a new path, so a retake replaces mPhoto. getUriForFile throws
                // IllegalArgumentException if the authority or the file location is not configured
                // for the app's FileProvider.
                mPhoto = OtherUtils.getUseCameraPath();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(),
                        "com.zenratix.kankando.fileprovider", new File(mPhoto)));
                // onActivityResult checks request code 0 to recognise this capture.
                startActivityForResult(intent, 0);
                break;
            case R.id.ready_photo_button:
                // mPhoto is empty both before any capture and after a cancelled one, so this check
                // blocks uploading without a photo.
                if (mPhoto.equals("")) {
                    ToastUtil.showToast("请点击上图拍摄本人照片!");
                } else {
                    new InitAsyncTask().execute();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                Glide.with(this).load(mPhoto).into(mReadyImage);
            } else {
                // Resetting the path on cancel stops the confirm button from uploading a file the
                // camera may never have written.
                mPhoto = "";
            }
        }
    }

    private void upLoadImage() {
        // Sends the photo as type FACE with the token, id and collector id from RetrofitCollect,
        // and passes null as the fifth argument. The collector id is concatenated into a string,
        // so a null id is sent as the text "null".
        mCollet.upImage(RetrofitCollect.mAccessToken, RetrofitCollect.id, "FACE",
                mPhoto_64, null, "" + RetrofitCollect.uesr_id).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // The body is read only when the response is successful and has no error body; any
                // other response shows the network failure toast.
                if (response.errorBody() == null && response.isSuccessful()) {
                    ResultBean resultBean = response.body();
                    // Only state 200 moves on to SignNameActivity; any other state shows the
                    // server's describe text.
                    if (resultBean.getState() == 200) {
                        nextActivity(SignNameActivity.class, false, null);
                    } else {
                        ToastUtil.showToast("照片上传失败:" + resultBean.getDescribe());
                    }
                } else {
                    ToastUtil.showToast("网络请求失败!");
                }
                // The progress dialog shown in onPreExecute is closed on every outcome, both here
                // and in onFailure.
                mDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast("网络异常!");
                mDialog.dismiss();
            }
        });
    }

    /**
     * This is an inner, non-static class, so it can read mPhoto and write mPhoto_64 on the
     * activity. The dialog appears before the background work, and the upload starts on the main
     * thread afterwards.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            mDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Passes mPhoto through OtherUtils.YaSuoBitmap2 and saveMyBitmap, then Base64-encodes
            // the file at the path that is returned.
            String small = OtherUtils.saveMyBitmap(OtherUtils.YaSuoBitmap2(mPhoto));
            mPhoto_64 = Base64.fileToBase64(small);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread after doInBackground returns, so mPhoto_64 is already set
            // when the request is built.
            upLoadImage();
        }
    }
}
