/*
 * Lets the user draw a signature, saves it as a JPEG in the app's external "kankan" folder,
 * Base64-encodes it and uploads it through the CardCollet Retrofit service. A click on the upload
 * button starts InitAsyncTask. The task shows the progress dialog, saves and encodes off the main
 * thread, then calls upLoadImage from onPostExecute. sign_path and sign_64 are shared between the
 * task and upLoadImage, so upLoadImage must run only after doInBackground has filled them. A
 * successful upload opens a dialog whose callbacks lead either to MainActivity or to
 * CollectOverActivity.
 */
package com.zenratix.card_collection;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.app.MyApplication;
import com.zenratix.base.BasicActivity;
import com.zenratix.card_collection.util.Dialog_Exit_Current_Account;
import com.zenratix.card_collection.util.MyAutograph;
import com.zenratix.utils.MyProgressDialog;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.utils.Base64;
import com.zenratix.utils.MIUIUtils;
import com.zenratix.utils.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignNameActivity extends BasicActivity {

    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.sign_clear)
    TextView mSignClear;
    @BindView(R.id.upload_sign_button)
    Button mUploadSignButton;
    @BindView(R.id.sign)
    MyAutograph mSign;
    /**
     * Full path of the saved JPEG; doInBackground sets it anew each time the task runs.
     */
    private String sign_path;
    /**
     * Base64 text of the saved file, which is what upLoadImage sends rather than the path.
     */
    private String sign_64;
    /**
     * Retrofit service built in onCreate; upLoadImage depends on it, so it must exist before any
     * upload starts.
     */
    private CardCollet mCollet;
    private MyProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_name);
        ButterKnife.bind(this);
        setWindows();
        // Both branches run after setWindows has drawn the status bar white and ask for light
        // status bar mode. MIUI gets its own call and other systems use the base class version.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(SignNameActivity.this, true);
        } else {
            setAndroidNativeLightStatusBar(SignNameActivity.this, true);
        }
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);
        mDialog = new MyProgressDialog(this, "请稍候...");


    }

    @OnClick({R.id.id_card_return, R.id.sign_clear, R.id.upload_sign_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_card_return:
                finish();
                break;
            case R.id.sign_clear:
                // Clearing is skipped when nothing has been drawn on the pad.
                if (mSign.getTouched()) {
                    mSign.clear();
                }
                break;
            case R.id.upload_sign_button:
                // Only a touched pad is saved and sent. An untouched one gets a toast asking for a
                // signature, and no task starts.
                if (mSign.getTouched()) {
                    new InitAsyncTask().execute();//保存签名图片后上传
                } else {
                    ToastUtil.showToast("请签名!");
                }
                break;
        }
    }


    private void upLoadImage() {
        // The Base64 text goes as the image argument with type "SIGN" and null as the fifth
        // argument. uesr_id is turned into a String by appending an empty literal.
        mCollet.upImage(RetrofitCollect.mAccessToken, RetrofitCollect.id, "SIGN", sign_64, null, RetrofitCollect.uesr_id + "")
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, final Response<ResultBean> response) {
                        // Only a successful response with no error body is read; anything else
                        // shows a network-failure toast. Every branch falls through to the dismiss
                        // below.
                        if (response.errorBody() == null && response.isSuccessful()) {
                            ResultBean bean = response.body();
                            // The body's state decides the outcome. 200 opens the completion
                            // dialog, and 500 shows the server's describe text as it is. Any other
                            // value shows that text after an error prefix.
                            if (bean.getState() == 200) {
                                Dialog_Exit_Current_Account dialog = new Dialog_Exit_Current_Account(SignNameActivity.this,
                                        new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                            // Left empty, so nothing happens if the dialog calls
                                            // this variant.
                                            @Override
                                            public void sure(int position) {

                                            }

                                            // Opens MainActivity and finishes this screen, so Back
                                            // does not lead back to the signature pad.
                                            @Override
                                            public void sure() {
                                                System.gc();
                                                startActivity(new Intent(SignNameActivity.this, MainActivity.class));
                                                finish();
                                            }

                                            // Hands CollectOverActivity to the base class's
                                            // nextActivity, passing false and no Bundle.
                                            @Override
                                            public void cancle() {
                                                nextActivity(CollectOverActivity.class, false, null);
                                            }
                                        }, "该用户已经采集成功!", "返回首页", "查看图片");
                                // Tapping outside does not close the dialog, so the user has to
                                // choose one of its buttons.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            } else if (bean.getState() == 500) {
                                ToastUtil.showToast(bean.getDescribe());
                            } else {
                                ToastUtil.showToast("错误:" + bean.getDescribe());
                            }
                        } else {
                            ToastUtil.showToast("网络请求失败!");
                        }
                        // Reached after every branch above, including the failure toast, so the
                        // progress dialog shown in onPreExecute is closed once the server answers.
                        mDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        // Transport failure: a toast and a dismiss, with no retry.
                        ToastUtil.showToast("网络异常!");
                        mDialog.dismiss();
                    }
                });
    }


    /**
     * doInBackground returns null on success and a message on failure. onPostExecute uses that to
     * choose between uploading and showing the message.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {

        public InitAsyncTask() {
            super();
        }

        @Override
        protected String doInBackground(String... strings) {


            // The file is named after the current time to the second plus ".jpg". requireNonNull
            // throws if getExternalFilesDir returns null because external storage is unavailable.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String date = sDateFormat.format(new Date());
            String jpeg = date + ".jpg";
            sign_path = Objects.requireNonNull(MyApplication.context.getExternalFilesDir("kankan")).getAbsolutePath() + "/" + jpeg;
            try {
                // On IOException the trace is printed and nothing is encoded or uploaded.
                mSign.save(sign_path);
            } catch (IOException e) {
                e.printStackTrace();
                return "签名保存失败,请重试!";
            }
            // Reads back the file just written and keeps the encoded text for upLoadImage.
            sign_64 = Base64.fileToBase64(sign_path);

            return null;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A non-null result is the save-failure message. The dialog must be closed here
            // because no upload callback will run to close it.
            if (s != null) {
                mDialog.dismiss();
                ToastUtil.showToast(s);
                return;
            }
            // Runs on the main thread after doInBackground has finished, so sign_64 is set when
            // the request is built. The dialog stays up until the upload callback dismisses it.
            upLoadImage();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the background save, so a single dialog covers both saving and
            // uploading.
            mDialog.show();
        }
    }

    /**
     * Sets up the status bar by platform level. From Lollipop, content is laid out under the bar
     * and the bar is drawn white. On KitKat the bar is made translucent, and below KitKat nothing
     * changes.
     */
    private void setWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                //两个 flag 要结合使用，表示让应用的主体内容占据系统状态栏的空间
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                //绘制状态栏背景并设为白色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#ffffff"));

            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }

    }

}
