/*
 * A screen for taking one photo and uploading it under the type HAND_CARD. Tapping the image view
 * starts the camera with an output file in the app's external kankan folder, and the file's path
 * is kept in handImage. onActivityResult shows that file after a successful shot or clears the
 * path on cancel. The button then runs InitAsyncTask, which compresses and Base64-encodes the
 * photo in the background and calls upLoadImage from onPostExecute. A state of 200 from the server
 * opens ReadyPhotoActivity. The token and record id come from static RetrofitCollect fields set by
 * earlier screens.
 */
package com.zenratix.card_collection;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.app.MyApplication;
import com.zenratix.base.BasicActivity;
import com.zenratix.utils.MyProgressDialog;
import com.zenratix.kankando.R;
import com.zenratix.utils.Base64;
import com.zenratix.utils.MIUIUtils;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HandByCardActivity extends BasicActivity {

    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.hand_by_image)
    ImageView mHandByImage;
    @BindView(R.id.hand_by_button)
    Button mHandByButton;


    /**
     * Path the camera writes to, where empty means there is no usable photo. It is set when the
     * camera is launched, not when the shot succeeds, so onActivityResult clears it on a cancelled
     * result.
     */
    private String            handImage = "";
    /**
     * Base64 text of the compressed photo. InitAsyncTask writes it on a background thread, and
     * upLoadImage reads it after onPostExecute.
     */
    private String            mHandImage_64;
    private CardCollet        mCollet;
    private MyProgressDialog  mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_by_card);
        ButterKnife.bind(this);
        setWindows();
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(HandByCardActivity.this, true);
        }
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);
        // Created here, shown by InitAsyncTask.onPreExecute and dismissed by the upload callbacks,
        // so it stays up through both the compression and the request.
        mDialog = new MyProgressDialog(this, "请稍后...");
    }


    @OnClick({R.id.id_card_return, R.id.hand_by_image, R.id.hand_by_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_card_return:
                finish();
                break;
            case R.id.hand_by_image:
                // Cleared first, so if useCamera throws before setting a new path, no path from an
                // earlier shot is left over.
                handImage = "";
                Intent hand = useCamera();
                // Request code 0 is the one onActivityResult checks.
                startActivityForResult(hand, 0);
                break;
            case R.id.hand_by_button:
                // Only a non-empty path, meaning one kept after a successful shot, lets the upload
                // start.
                if (!handImage.equals("")) {
                    new File(handImage);
                    // compress and encode off the main thread, then upload
                    new InitAsyncTask().execute();
                } else {
                    ToastUtil.showToast("请点击上图拍摄手持证件照!");
                }
                break;
        }
    }

    private void upLoadImage() {
        // Sends type HAND_CARD with the token and record id from RetrofitCollect. The user id is
        // turned into text by the string concatenation, and the argument after the image is null.
        mCollet.upImage(RetrofitCollect.mAccessToken, RetrofitCollect.id, "HAND_CARD",
                mHandImage_64, null, ""+RetrofitCollect.uesr_id)
                .enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.errorBody() == null && response.isSuccessful()) {
                    ResultBean resultBean = response.body();
                    // 200 moves on to ReadyPhotoActivity. 500 shows the describe text as is, and
                    // other states add a prefix to it.
                    if (resultBean.getState() == 200) {
                        nextActivity(ReadyPhotoActivity.class, false, null);
                    } else if (resultBean.getState() == 500) {
                        ToastUtil.showToast(resultBean.getDescribe());
                    } else {
                        ToastUtil.showToast("照片上传失败:"+resultBean.getDescribe());
                    }
                } else {
                    ToastUtil.showToast("网络请求失败!");
                }
                // Dismissed on every onResponse path, which ends the wait that started in
                // onPreExecute.
                mDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast("网络异常!");
                mDialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the camera request from onClick. Other request codes are passed only to the base
        // class.
        if (requestCode == 0) {
            if (resultCode != RESULT_OK) {
                handImage = "";
            } else {
                // Glide loads the file the camera wrote at handImage.
                Glide.with(this).load(handImage).into(mHandByImage);
            }
        }
    }

    /**
     * Builds the capture intent and also sets handImage to the new file path. The caller has to
     * start the intent for that file to be filled.
     */
    public Intent useCamera() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The pattern gives eight digits, an underscore and six digits, plus .jpg. Two launches
        // within the same second reuse the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date();
        String time = sdf.format(date);
        String fileName = time+".jpg";
        // getExternalFilesDir returns null when external storage is unavailable, and
        // requireNonNull then throws.
        handImage = Objects.requireNonNull(MyApplication.context.getExternalFilesDir("kankan"))
                .getAbsolutePath() + "/" + fileName;
        Uri uri;
        // From Android N a file URI cannot be handed to another app, so FileProvider supplies a
        // content URI. The authority string must match the provider declared for the app. Older
        // versions pass the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                    getApplicationContext(),
                    "com.zenratix.kankando.fileprovider", new File(handImage));
        } else {
            uri = Uri.fromFile(new File(handImage));
        }
        // EXTRA_OUTPUT makes the camera write the full image to this file instead of returning a
        // thumbnail.
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intentFromCapture;
    }

    /**
     * From Lollipop the content is drawn under a white status bar, and on KitKat the bar is made
     * translucent. Older versions are left as they are.
     */
    private void setWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#ffffff"));
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(localLayoutParams);
            }
        }
    }

    /**
     * Takes no input. The encoded text is handed on through the mHandImage_64 field rather than
     * through the result.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {

        /**
         * Runs off the main thread between onPreExecute and onPostExecute.
         */
        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread. The compressed copy is what gets encoded; handImage keeps
            // the photo taken, so a retry compresses that photo again, not the copy.
            String small = OtherUtils.saveMyBitmap(OtherUtils.YaSuoBitmap2(handImage));
            mHandImage_64 = Base64.fileToBase64(small);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread after doInBackground, so the upload starts only once
            // mHandImage_64 has been written.
            upLoadImage();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the background work. The upload callbacks dismiss
            // it.
            mDialog.show();
        }
    }
}
