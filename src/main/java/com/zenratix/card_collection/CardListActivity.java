/*
 * Screen for checking the household-register photos and personal details of an applicant under 18
 * before they are sent. Tapping either image tile starts the camera with an output path kept in
 * mPhoto, and onActivityResult shows that photo and records it in photo_01 or photo_02, chosen by
 * flag. The confirm button validates the form and asks allInfo whether the ID was already
 * collected. InitAsyncTask then compresses and Base64-encodes both photos off the main thread,
 * upLoadImage posts them, and on success upData sends the form fields. The validated values live
 * in fields because the later callbacks read them again.
 */
package com.zenratix.card_collection;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.app.AppPermissionRequest;
import com.zenratix.app.MyApplication;
import com.zenratix.app.PermissionResult;
import com.zenratix.base.BasicActivity;
import com.zenratix.card_collection.util.Dialog_Exit_Current_Account;
import com.zenratix.utils.MyProgressDialog;
import com.zenratix.card_collection.util.VerifyID;
import com.zenratix.kankando.R;
import com.zenratix.utils.AES1;
import com.zenratix.utils.Base64;
import com.zenratix.utils.LeftMenu;
import com.zenratix.utils.MIUIUtils;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 确认户口本照片及个人信息,更新个人信息.
 */
public class CardListActivity extends BasicActivity {
    @BindView(R.id.id_cardlist_return)
    TextView mIdCardReturn;
    @BindView(R.id.infolist_img_01)
    ImageView mInfoImg01;
    @BindView(R.id.infolist_img_02)
    ImageView mInfoImg02;
    @BindView(R.id.comfirm_name)
    EditText mComfirmName;
    @BindView(R.id.comfirm_nation)
    EditText mComfirmNation;
    @BindView(R.id.comfirm_sex)
    EditText mComfirmSex;
    @BindView(R.id.comfirm_id)
    EditText mComfirmId;
    @BindView(R.id.comfirm_address)
    EditText mComfirmAddress;
    @BindView(R.id.other_collection)
    Button mOtherCollection;
    /**
     * Local path of the household head page photo. The empty string means there is no usable
     * photo; that blocks the confirm step, and the field is set back to empty whenever the tile is
     * tapped.
     */
    private String photo_01 = "";
    /**
     * The same rule applies to the applicant's own page.
     */
    private String photo_02 = "";
    /**
     * Path of the file the camera writes to, set in useCamera and copied into photo_01 or photo_02
     * only when the capture returns RESULT_OK.
     */
    private String mPhoto;
    private MyProgressDialog mDialog;
    private CardCollet mCollet;
    private List<String> nation_list;
    /**
     * Which tile started the last capture: 1 for the head page, 2 for the own page, 0 before any
     * tap.
     */
    private int flag = 0;
    private LeftMenu mSexList;
    private LeftMenu mNationList;
    /**
     * The fields from name through address are set during confirm validation and read again in
     * upLoadImage's callbacks, so they hold whatever the latest confirm validated.
     */
    private String name; //姓名
    private String nation;//民族
    private Integer iSex;//性别
    private String address;//地址
    /**
     * Base64 text of the compressed photos, written by InitAsyncTask.doInBackground and read by
     * upLoadImage only after onPostExecute.
     */
    private String mBackString;
    private String mFrontString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // window, and initData uses the bound EditTexts, so these steps run in this order.
        setContentView(R.layout.activity_card_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 初始化
     */
    private void initData() {
        // Nation and sex are never typed. Without touch focus the keyboard does not open and a tap
        // reaches onClick, which opens the matching LeftMenu picker. Long-click is turned off so
        // text cannot be pasted in.
        mComfirmNation.setFocusableInTouchMode(false);
        mComfirmSex.setFocusableInTouchMode(false);
        mComfirmNation.setLongClickable(false);
        mComfirmSex.setLongClickable(false);
        // RetrofitCollect supplies the shared client; the token, processed ID and user id sent
        // with mCollet are static fields there too.
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);
        String[] nation = MyApplication.context.getResources().getStringArray(R.array.nation);
        mDialog = new MyProgressDialog(this, "请稍候...");
        nation_list = Arrays.asList(nation);
        mNationList = new LeftMenu(this, nation_list, mComfirmNation, "民族");
        // These three labels must stay the same strings that the confirm step maps to codes 1, 2
        // and 9.
        List<String> sex_list = new ArrayList<String>() {
            {
                this.add("男");
                this.add("女");
                this.add("其他");
            }
        };
        mSexList = new LeftMenu(this, sex_list, mComfirmSex, "性别");
    }

    /**
     * 设置状态栏颜色
     */
    private void initView() {
        //状态栏自适应
        if (MIUIUtils.isMIUI()) {
            // MIUI needs its own call to get dark status-bar icons; other systems use the
            // BasicActivity helper.
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }
    }

    /**
     * Handles every bound tap. The image tiles clear their photo before asking for camera
     * permission, so a denied permission or a cancelled shot leaves that slot empty and confirm
     * asks for a retake; onFail does nothing.
     */
    @OnClick({R.id.id_cardlist_return, R.id.infolist_img_01, R.id.infolist_img_02, R.id.other_collection, R.id.comfirm_nation, R.id.comfirm_sex})
    public void onClick(View view) {
        String sex = "";
        switch (view.getId()) {
            //返回
            case R.id.id_cardlist_return:
                finish();
                break;
            //户口本户主页
            case R.id.infolist_img_01:
                flag = 1;
                photo_01 = "";
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        useCamera();

                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
            //户口本本人页
            case R.id.infolist_img_02:
                flag = 2;
                photo_02 = "";
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        useCamera();

                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
            //确认采集
            case R.id.other_collection:
                // 校验新增个人所需参数
                name = mComfirmName.getText().toString().trim();
                // The checks run in a fixed order (name, ID, age, nation, sex, then both photos).
                // Each failure shows a toast and returns before any network call.
                if (name.equals("")) {
                    ToastUtil.showToast("姓名未填写!");
                    return;
                }
                //对姓名进行加密
                try {
                    name = AES1.Encrypt(name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String mid = mComfirmId.getText().toString();
                //判断出身份证合法性
                try {
                    // IDCardValidate returns "0" for an acceptable number and an error message
                    // otherwise, and that message is shown as is.
                    String mResult = VerifyID.IDCardValidate(mid);
                    if (!mResult.equals("0")) {
                        ToastUtil.showToast(mResult);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //年龄查验
                int mYearAge = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(mid.substring(6, 10));
                // Before this year's birthday (MMdd, digits 11 to 14) the age is a year less.
                if (new SimpleDateFormat("MMdd").format(new Date()).compareTo(mid.substring(10, 14)) < 0) {
                    // For example, birth-year digits (characters 7 to 10) that are 18 years before
                    // the current year give 18. If today's MMdd sorts below the birth MMdd, this
                    // drops to 17 and the applicant may continue; otherwise 18 is rejected and the
                    // toast points to the adult card flow.
                    mYearAge--;
                }
                if (mYearAge >= 18) {
                    ToastUtil.showToast("大于等于18岁请使用成人社保卡采集功能!");
                    return;
                }
                //对身份证号进行加密
                try {
                    // The processed ID is stored in the static RetrofitCollect.id, which every
                    // later call in this flow sends as idcard.
                    RetrofitCollect.id = AES1.Encrypt(mid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //民族
                nation = mComfirmNation.getText().toString().trim();
                if (nation.equals("")) {
                    ToastUtil.showToast("请选择民族!");
                    return;
                }
                //性别
                sex = mComfirmSex.getText().toString().trim();
                if (sex.equals("") || !"男女其他".contains(sex)) {
                    ToastUtil.showToast("请选择性别!");
                    return;
                }
                // Maps the chosen label to the numeric sex code sent to upData: 男 1, 女 2, 其他 9.
                switch (sex) {
                    case "男":
                        iSex = 1;
                        break;
                    case "女":
                        iSex = 2;
                        break;
                    case "其他":
                        iSex = 9;
                        break;
                }
                address = mComfirmAddress.getText().toString().trim();
                if (address.equals("")) {
                    // Set to null rather than left empty so that Retrofit leaves homeaddress out
                    // of the update request.
                    address = null;
                }
                if (photo_01.equals("")) {
                    ToastUtil.showToast("请重拍户口本户主页!");
                    return;
                }
                if (photo_02.equals("")) {
                    ToastUtil.showToast("请重拍户口本本人页!");
                    return;
                }
                // The dialog stays up through the whole chain, and each branch that ends the chain
                // dismisses it.
                mDialog.show();
                //相关信息合法,查询是否已有采集数据
                mCollet.allInfo(RetrofitCollect.mAccessToken,RetrofitCollect.id, RetrofitCollect.uesr_id).enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        // State 200 means there is no record for this ID yet, so the upload starts
                        // directly. State 300 means a record exists, and the user chooses between
                        // collecting again, which reruns the same upload, and opening
                        // CollectOverActivity to view the stored photos.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (state == 200) {
                                //用户不存在,继续上传
                               new InitAsyncTask().execute();
                            } else if (state == 300) {
                                //用户已存在,弹窗提示是否继续采集
                                mDialog.dismiss();
                                // sure(int) is required by the listener interface and does nothing
                                // here.
                                Dialog_Exit_Current_Account mDialogN = new Dialog_Exit_Current_Account(CardListActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                    @Override
                                    public void sure() {
                                         new InitAsyncTask().execute();
                                    }

                                    @Override
                                    public void sure(int id) {

                                    }

                                    @Override
                                    public void cancle() {
                                        //查询照片
                                        nextActivity(CollectOverActivity.class, true, null);
                                    }
                                }, "该用户已采集,是否继续?", "继续采集", "查看图片");
                                mDialogN.show();
                            } else {
                                mDialog.dismiss();
                                ToastUtil.showToast("查询失败:" + response.body().getDescribe());
                            }
                        } else {
                            mDialog.dismiss();
                            ToastUtil.showToast("网络错误,请稍后再试!错误原因:" + response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        mDialog.dismiss();
                        ToastUtil.showToast("网络异常!");
                    }
                });


                break;
            //民族列表
            case R.id.comfirm_nation:
                mNationList.show();
                break;
            //性别列表
            case R.id.comfirm_sex:
                mSexList.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one useCamera passes to startActivityForResult.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // mPhoto holds the path that was given to the camera, so Glide loads that file and
                // the same path is stored for upload. Any flag other than 1 or 2 falls back to the
                // head page slot.
                if (flag == 1) {
                    Glide.with(
                            this
                    ).load(mPhoto).into(
                            mInfoImg01
                    );
                    photo_01 = mPhoto;
                } else if (flag == 2) {
                    Glide.with(
                            this
                    ).load(mPhoto).into(
                            mInfoImg02
                    );
                    photo_02 = mPhoto;
                } else {
                    Glide.with(
                            this
                    ).load(mPhoto).into(
                            mInfoImg01
                    );
                    photo_01 = mPhoto;
                }
            } else if (flag == 2) {
                // Only the tapped slot is reset here; it was already emptied on click, so a
                // cancelled capture leaves that slot empty and keeps the other slot's photo.
                photo_02 = "";
            } else {
                photo_01 = "";
            }
        }
    }

    /**
     * Compression and Base64 encoding run off the main thread; onPostExecute runs on the UI thread
     * and starts the upload. photo_01 and photo_02 keep the photos taken, so a second run
     * compresses those again, not the compressed copies.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {

        /**
         * Each photo is scaled by YaSuoBitmap2, written to a new file by saveMyBitmap, and that
         * file is read back as Base64. The return value is unused; the strings travel through the
         * fields.
         */
        @Override
        protected String doInBackground(String... strings) {
            //压缩照片
            String front = OtherUtils.saveMyBitmap(OtherUtils.YaSuoBitmap2(photo_01));
            String back = OtherUtils.saveMyBitmap(OtherUtils.YaSuoBitmap2(photo_02));
            //照片转Base64
            mFrontString = Base64.fileToBase64(front);
            mBackString = Base64.fileToBase64(back);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // doInBackground has returned by now, so both Base64 fields are set before the upload
            // reads them.
            upLoadImage();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This shows the dialog again on the state-300 path, where it was dismissed before the
            // choice dialog opened; on the state-200 path it is already showing.
            mDialog.show();

        }
    }

    private void upLoadImage() {
        //上传照片,成功后更新个人信息
        try {
            // iSex is copied into a local so the callback uses the value held when the upload
            // began.
            Integer finalISex = iSex;
            // photo carries the head page and photo02 the own page, both as form fields; bak_01 is
            // the user id turned into text.
            mCollet.upImage(RetrofitCollect.mAccessToken,RetrofitCollect.id, "ID_CARD", mFrontString, mBackString, RetrofitCollect.uesr_id + "").enqueue(new Callback<ResultBean>() {
                @Override
                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                    if (response.isSuccessful() && response.errorBody() == null) {
                        int state = response.body().getState();
                        if (state == 200) {
                            try {
                                // Sent only after the photos were accepted. Arguments are
                                // positional: apart from idcard, name, sex, nation, homeaddress
                                // and operateid, each null leaves its parameter out of the
                                // request. Any reordering must follow the declaration of
                                // CardCollet.upData exactly.
                                mCollet.upData(RetrofitCollect.mAccessToken,RetrofitCollect.id, name, finalISex, nation, null, null, null, address, null, null, null, null, null, null, null, null, null, RetrofitCollect.uesr_id, null, null, null, null, null, null, null, null, null).enqueue(new Callback<ResultBean>() {
                                    @Override
                                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                                        mDialog.dismiss();
                                        if (response.isSuccessful() && response.errorBody() == null) {
                                            int state = response.body().getState();
                                            if (state == 200) {
                                                nextActivity(StyleCardActivity.class, false, null);
                                            } else if (state == 500) {
                                                // State 500 shows the server's describe text as is;
                                                // other states add a prefix naming which step
                                                // failed.
                                                ToastUtil.showToast(response.body().getDescribe());
                                            } else {
                                                ToastUtil.showToast("个人信息:" + response.body().getDescribe());
                                            }
                                        } else {
                                            ToastUtil.showToast("网络错误,稍后再试!");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResultBean> call, Throwable t) {
                                        mDialog.dismiss();
                                        ToastUtil.showToast("网络异常!");
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (state == 500) {
                            mDialog.dismiss();
                            ToastUtil.showToast(response.body().getDescribe());
                        } else {
                            mDialog.dismiss();
                            ToastUtil.showToast("照片上传:" + response.body().getDescribe());
                        }
                    } else {
                        mDialog.dismiss();
                        ToastUtil.showToast("网络错误,稍后再试!");

                    }
                }

                @Override
                public void onFailure(Call<ResultBean> call, Throwable t) {
                    mDialog.dismiss();
                    ToastUtil.showToast("网络异常!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a capture intent whose output file is named from the current time, to the second,
     * under the app's "kankan" external files directory.
     */
    public void useCamera() {
        //调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定存放拍摄照片的位置
        SimpleDateFormat photoFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String picName = photoFormat.format(new Date())+".jpg";
        // requireNonNull throws if getExternalFilesDir returns null, which happens when shared
        // storage is unavailable.
        File file = new File(
                Objects.requireNonNull(
                        MyApplication.context.getExternalFilesDir("kankan")
                ).getAbsolutePath()
        );
        mPhoto = file + "/" + picName;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(
                        getApplicationContext()
                        , "com.zenratix.kankando.fileprovider"
                        , new File(mPhoto)
                ) : Uri.fromFile(new File(mPhoto)));
        // The result comes back through onActivityResult, where flag decides which slot receives
        // mPhoto.
        startActivityForResult(
                intent
                , 1
        );
    }
}
