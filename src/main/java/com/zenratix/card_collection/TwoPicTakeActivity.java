/*
 * Lets the user photograph two images with the system camera, preview them, and upload them one
 * after another. Tapping either image slot records which slot is active in `position`, builds a
 * capture intent that writes to a new file under the app's external "kankan" directory, and stores
 * that path in `cc` or `cc2`. `onActivityResult` reads the same `position` to show the photo or
 * clear the path. Submitting checks both files, then `InitAsyncTask` compresses and Base64-encodes
 * them off the main thread. Its completion sends the "FACE" upload, and only a state-200 reply
 * starts the "SIGN" upload.
 */
package com.zenratix.card_collection;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.app.MyApplication;
import com.zenratix.base.BasicActivity;
import com.zenratix.card_collection.util.Dialog_Exit_Current_Account;
import com.zenratix.utils.MyProgressDialog;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.utils.Base64;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 采集照片提交界面
 */
public class TwoPicTakeActivity extends BasicActivity {

    @BindView(R.id.title_name)
    TextView mTitleName; // 标题
    @BindView(R.id.lv_img_01)
    ImageView mLvImg01; // 采集照片01
    @BindView(R.id.lv_img_02)
    ImageView mLvImg02; // 采集照片02
    @BindView(R.id.channel_lin)
    LinearLayout mChannelLin; // 采集照片区域
    /**
     * Filled by `useCamera` when slot 1 is shot and reset to "" when that shot is cancelled; the
     * submit check and the background encoder both read it.
     */
    private String cc2 = ""; // 第二张照片地址
    private String cc = ""; // 第一张照片接收地址
    /**
     * Active slot: 0 for the first photo, anything else for the second. It must be set before
     * `paishe` because both `useCamera` and `onActivityResult` branch on it.
     */
    private int position;
    private MyProgressDialog mDialog;
    /**
     * Base64 payloads written by `doInBackground` on the worker thread and read by `onPostExecute`
     * on the main thread after the task finishes.
     */
    private String image_01;
    private String image_02;
    private CardCollet mCollet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_pic_take);
        ButterKnife.bind(this);
        // Views are bound first, so `initView` can touch `mTitleName` and `mChannelLin`;
        // `initData` then creates the dialog and upload client that the submit path needs.
        initView();
        initData();
    }

    private void initData() {
        // 进度条
        mDialog = new MyProgressDialog(this,"正在提交...");
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);
    }

    private void initView() {
        setWindows("#ffffff"); // 设置状态栏字体颜色
        mTitleName.setText("照片提交");
        // 根据屏幕高度动态设置图片区域高度
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int mLvHeight = dm.heightPixels;
        ViewGroup.LayoutParams layoutParams = mChannelLin.getLayoutParams();
        // Integer division happens before the multiply, so the height is truncated to a whole
        // multiple of 16, roughly 16/45 of the screen. For 1920 px: 1920/45 = 42, and 42*16 = 672.
        layoutParams.height = mLvHeight/45*16;
        mChannelLin.setLayoutParams(layoutParams);
    }

    @ClickStatiscs
    @OnClick({R.id.id_card_return, R.id.lv_img_01, R.id.lv_img_02, R.id.two_pic_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card_return: // 返回
                finish();
                break;
            case R.id.lv_img_01: // 采集照片01
                position = 0;
                paishe();
                break;
            case R.id.lv_img_02: // 采集照片02
                position = 1;
                paishe();
                break;
            // `File.length()` is 0 when the file is missing or empty. A slot that was never shot,
            // was cancelled, or got no data written therefore stops submission here with a toast
            // naming that slot.
            case R.id.two_pic_button: // 提交
                File file = new File(cc);
                if (file.length() == 0){
                    ToastUtil.showToast("请重拍第一张图片");
                    return;
                }
                File file2 = new File(cc2);
                if (file2.length() == 0){
                    ToastUtil.showToast("请重拍第二张图片");
                    return;
                }
                // 上传图片
                new InitAsyncTask().execute();
                break;
            default:
                break;
        }
    }
    /**
     * Request code 0 is the value `onActivityResult` matches to recognise this capture.
     */
    void paishe() {
        // 调用系统拍照
        Intent in = useCamera();
        startActivityForResult(in, 0);
        return;
    }

    public Intent useCamera()
    {
        //动态获取系统相机
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri;
        // File names come from the current time to the second, so two shots taken within the same
        // second get the same path.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fileName = sdf.format(new Date())+".jpg";
        if (position == 0) {
            cc  = MyApplication.context.getExternalFilesDir("kankan").getAbsolutePath() + "/" + fileName;
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankando.fileprovider", new File(cc));
            }else {
                imageUri = Uri.fromFile(new File(cc));
            }
            it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            cc2  = MyApplication.context.getExternalFilesDir("kankan").getAbsolutePath() + "/" + fileName;
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankando.fileprovider", new File(cc2));
            }else {
                imageUri = Uri.fromFile(new File(cc2));
            }
            it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        return it;
    }
    /**
     * Each slot is handled separately. A successful shot loads the saved file into that slot's
     * preview. Any other result shows a retake toast and blanks that slot's path, so the submit
     * check fails until it is shot again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK)
            {
                if (position == 0) {
                    Glide.with(this).load(cc).into(mLvImg01);
                }
                else {
                    Glide.with(this).load(cc2).into(mLvImg02);
                }
            } else {
                if (position == 0) {
                    ToastUtil.showToast("请重拍第一张照片!");
                    cc = "";
                }
                else {
                    ToastUtil.showToast("请重拍第二张照片!");
                    cc2 = "";
                }
            }
            return;
        }
    }
    /**
     * 异步任务，压缩两张照片并转为Base64后上传
     */
    class InitAsyncTask extends AsyncTask<String,Void,String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog.show();
        }

        /**
         * The string parameter and return value are unused. Each photo is compressed and saved by
         * `OtherUtils`, and the saved path is encoded into `image_01`/`image_02` for the uploads
         * that follow.
         */
        @Override
        protected String doInBackground(String... params) {
            // 压缩图片
            String small = OtherUtils.saveMyBitmap(OtherUtils.YaSuoBitmap2(cc));
            String small2 = OtherUtils.saveMyBitmap(OtherUtils.YaSuoBitmap2(cc2));
            // 转Base64
            image_01 = Base64.fileToBase64(small);
            image_02 = Base64.fileToBase64(small2);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // 关键字：FACE 人像   SIGN 签名
            mCollet.upImage(RetrofitCollect.mAccessToken, RetrofitCollect.id, "FACE",
                    image_01, null, ""+RetrofitCollect.uesr_id).enqueue(new Callback<ResultBean>() {
                @Override
                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                    if (response.errorBody() == null && response.isSuccessful()) {
                        ResultBean resultBean = response.body();
                        if (resultBean.getState() == 200) {
                            // 第一张提交成功后再提交第二张
                            mCollet.upImage(RetrofitCollect.mAccessToken, RetrofitCollect.id, "SIGN",
                                    image_02, null, ""+RetrofitCollect.uesr_id).enqueue(new Callback<ResultBean>() {
                                @Override
                                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                                    if (response.errorBody() == null && response.isSuccessful()) {
                                        ResultBean resultBean1 = response.body();
                                        if (resultBean1.getState() == 200) {
                                            // The confirm button finishes this screen and opens
                                            // `MainActivity`. The other button opens
                                            // `CollectOverActivity` without finishing. Touches
                                            // outside the dialog are ignored, so the user has to
                                            // pick one.
                                            Dialog_Exit_Current_Account dialog = new Dialog_Exit_Current_Account(TwoPicTakeActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                                @Override
                                                public void sure() {
                                                    // 返回首页
                                                    finish();
                                                    System.gc();
                                                    startActivity(new Intent(TwoPicTakeActivity.this, MainActivity.class));
                                                    finish();
                                                }
                                                @Override
                                                public void cancle() {
                                                    // 查看图片
                                                    nextActivity(CollectOverActivity.class, false, null);
                                                }
                                                @Override
                                                public void sure(int pos) {

                                                }
                                            },"该用户已经采集成功!","返回首页","查看图片");
                                            dialog.setCanceledOnTouchOutside(false); // 点击对话框外部不消失
                                            dialog.show();
                                        } else if (resultBean1.getState() == 500) {
                                            ToastUtil.showToast(resultBean1.getDescribe());
                                        } else {
                                            ToastUtil.showToast("错误:"+resultBean1.getDescribe());
                                        }
                                    } else {
                                        ToastUtil.showToast("网络请求失败!");
                                    }
                                    mDialog.dismiss();
                                }
                                @Override
                                public void onFailure(Call<ResultBean> call, Throwable t) {
                                    ToastUtil.showToast("网络异常!");
                                    mDialog.dismiss();
                                }
                            });
                        } else if (resultBean.getState() == 500) {
                            mDialog.dismiss();
                            ToastUtil.showToast(resultBean.getDescribe());
                        } else {
                            ToastUtil.showToast("错误:"+resultBean.getDescribe());
                            mDialog.dismiss();
                        }
                    } else {
                        ToastUtil.showToast("网络请求失败!");
                        mDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResultBean> call, Throwable t) {
                    ToastUtil.showToast("网络异常!");
                    mDialog.dismiss();
                }
            });
        }
    }
}
