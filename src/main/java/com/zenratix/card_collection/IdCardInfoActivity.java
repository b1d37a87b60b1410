/*
 * Collects a resident ID card for a card application: the user photographs the front and back with
 * a recognition camera, checks or corrects the recognised fields, and submits them. Both photos go
 * through takePic and come back in onActivityResult, where the style field decides whether the
 * result fills the front-side fields or the back-side ones. Submitting validates every field and
 * stores the encrypted ID number in RetrofitCollect.id. It then asks the server whether this
 * person was already collected. On success, InitAsyncTask compresses and Base64-encodes both
 * photos, and upLoadImage sends the images and then the personal data before opening
 * StyleCardActivity. The progress dialog stays open across this chain and is dismissed on each
 * ending path.
 */
package com.zenratix.card_collection;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.EngineConfig;
import com.turui.engine.InfoCollection;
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

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//身份证信息
public class IdCardInfoActivity extends BasicActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.info_img_01)
    ImageView mInfoImg01;
    @BindView(R.id.info_img_02)
    ImageView mInfoImg02;
    @BindView(R.id.comfirm_name)
    EditText mComfirmName;
    @BindView(R.id.comfirm_id)
    EditText mComfirmId;
    @BindView(R.id.comfirm_nation)
    EditText mComfirmNation;
    @BindView(R.id.comfirm_sex)
    EditText mComfirmSex;
    @BindView(R.id.comfirm_birth)
    EditText mComfirmBirth;
    @BindView(R.id.comfirm_address)
    EditText mComfirmAddress;
    @BindView(R.id.comfirm_jiguan)
    TextView mComfirmJiguan;
    @BindView(R.id.comfirm_info_button)
    Button mComfirmInfoButton;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.name_tips)
    TextView mNameTips;
    @BindView(R.id.id_tips)
    TextView mIdTips;
    @BindView(R.id.nation_tips)
    TextView mNationTips;
    @BindView(R.id.time_tips)
    TextView mTimeTips;
    @BindView(R.id.address_tips)
    TextView mAddressTips;

    /**
     * One picker is shared by the start and end date fields; each click installs its own listener,
     * so the last field tapped receives the picked date.
     */
    private DatePicker mPicker;
    /**
     * Retrofit service used for the duplicate check, the image upload and the data upload.
     */
    private CardCollet mCollet;

    /**
     * Recognition engine instance reused for every front and back capture; takePic configures and
     * starts it each time.
     */
    private TRECAPIImpl mEngine = new TRECAPIImpl();
    private String mAddress = "";
    private String mName = "";
    private String mNum = "";
    private String mPeriod = "";
    private String mNation = "";
    private String mBirth = "";
    private String mSex = "";
    private String mJiguan = "";
    /**
     * Numeric forms of the picked validity dates, used only by the end-date picker check; mStart
     * stays 0 until a start date is picked from the picker.
     */
    private int mStart = 0;
    private int mEnd;
    /**
     * Which side the pending capture is for: 1 for the front, 2 for the back. It is set before the
     * camera opens and read in onActivityResult.
     */
    private int style;
    private MyProgressDialog mDialog;
    /**
     * Strings returned by saveMyBitmap for the front and back photos; an empty value means no
     * usable photo, and submission refuses to proceed.
     */
    private String mFront = "";
    private String mBack = "";
    /**
     * Base64 text of the compressed photos, filled by InitAsyncTask before upLoadImage reads it.
     */
    private String mFrontString;
    private String mBackString;
    private LeftMenu mSexList;
    private LeftMenu mNationList;
    /**
     * Copies of the form values taken at submit time, so the asynchronous upload chain sends the
     * values that were validated; name holds the encrypted name.
     */
    private String name;
    private String nation;
    private String jiguan;
    private String time;
    private String birthday;
    private String address;
    /**
     * Server code for the chosen sex: 1 for 男, 2 for 女, 9 for 其他.
     */
    private Integer iSex;
    private List<String> nation_list;
    private String tips = "社保卡信息采集目前仅支持辽宁省朝阳市";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_info);
        ButterKnife.bind(this);
        initView();
        initData();
        // ID number and sex cannot be typed or pasted: the ID comes only from the front-side scan
        // and the sex only from the pop-up list.
        mComfirmId.setFocusableInTouchMode(false);
        mComfirmSex.setFocusableInTouchMode(false);
        mComfirmId.setLongClickable(false);
        mComfirmSex.setLongClickable(false);
    }

    private void initData() {
        // Dates are limited to 1900-01-01 through 2099-12-31; the upper bound matches the date
        // written for a 长期 (long-term) validity period.
        mPicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        mPicker.setRangeStart(1900, 1, 1);//开始范围
        mPicker.setRangeEnd(2099, 12, 31);//结束范围
        mPicker.setTextColor(Color.parseColor("#aaaaaa"));
        mPicker.setTextSize(20);

        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);

        String[] nation_res = MyApplication.context.getResources().getStringArray(R.array.nation);

        mDialog = new MyProgressDialog(IdCardInfoActivity.this, "请稍候...");

        // The same nation list backs the pop-up that writes the chosen entry into the nation
        // field.
        nation_list = Arrays.asList(nation_res);
        //民族弹出选择框
        mNationList = new LeftMenu(IdCardInfoActivity.this, nation_list, mComfirmNation, "民族");

        //性别弹出选择框
        List<String> sex_list = new ArrayList<String>() {{
            // These three labels are the only values the submit step maps to a sex code.
            add("男");
            add("女");
            add("其他");
        }};
        mSexList = new LeftMenu(IdCardInfoActivity.this, sex_list, mComfirmSex, "性别");
    }

    private void initView() {
        // The window flags are set first; the light-status-bar call that follows replaces the
        // system UI visibility flags set here.
        setWindows();
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }

    }

    @OnClick({R.id.info_img_01, R.id.info_img_02, R.id.start_time, R.id.end_time,
            R.id.comfirm_info_button, R.id.id_card_return, R.id.comfirm_nation, R.id.comfirm_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info_img_01: {
                // Clear the front-side values from any earlier scan so a failed recognition cannot
                // leave stale data behind.
                mAddress = "";
                mName = "";
                mNum = "";
                mNation = "";
                style = 1;
                mBirth = "";
                mSex = "";

                // The camera opens only after camera permission is granted; a denial does nothing,
                // and style stays set for the side that was tapped.
                AppPermissionRequest.getInstanse().checkPermission(IdCardInfoActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        // Both sides use the same engine type; style, not the engine, tells the
                        // result handler which side was captured.
                        takePic(TengineID.TIDCARD2);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);

            }
            break;
            case R.id.info_img_02: {
                // Only the back-side period is cleared here; the issuing authority and date fields
                // keep their previous text until a new scan succeeds.
                mPeriod = "";
                style = 2;
                AppPermissionRequest.getInstanse().checkPermission(IdCardInfoActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        takePic(TengineID.TIDCARD2);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);

            }
            break;
            case R.id.comfirm_nation: {
                mNationList.show();
            }
            break;
            case R.id.comfirm_sex: {
                mSexList.show();
            }
            break;
            case R.id.start_time: {
                mPicker.show();
                // The listener is replaced on every tap, so start and end can share one picker
                // without writing into each other's field.
                mPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        if (!year.equals("")) {
                            mStartTime.setText(year + "." + month + "." + day);
                            // The pieces are joined as digits, so a picked date like 2020, 03, 15
                            // becomes 20200315, which compares by number in date order.
                            mStart = Integer.parseInt(year + month + day);
                        }
                    }
                });
            }
            break;
            case R.id.end_time: {
                mPicker.show();
                mPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        if (!year.equals("")) {
                            mEndTime.setText(year + "." + month + "." + day);
                            mEnd = Integer.parseInt(year + month + day);
                            // A start date equal to or later than the end date clears the end
                            // field; the submit step checks the displayed texts again, which also
                            // covers dates filled in by the back-side scan.
                            if (mStart >= mEnd) {
                                ToastUtil.showToast("截止时间不能早于起始时间!");
                                mEndTime.setText("");
                            }
                        }
                    }
                });
            }
            break;
            case R.id.comfirm_info_button: {
                name = mComfirmName.getText().toString().trim();
                // The ID number is not trimmed, because it comes only from the scan and is checked
                // as it stands.
                String num = mComfirmId.getText().toString();
                nation = mComfirmNation.getText().toString().trim();
                String sex = mComfirmSex.getText().toString().trim();
                birthday = mComfirmBirth.getText().toString().trim();
                address = mComfirmAddress.getText().toString().trim();
                jiguan = mComfirmJiguan.getText().toString().trim();
                if (name.equals("")) {
                    ToastUtil.showToast("姓名未填写!");
                    return;
                }
                try {
                    // The name is replaced with its encrypted form before it is stored for upload;
                    // if encryption throws, the trimmed name is kept.
                    name = AES1.Encrypt(name);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // IDCardValidate returns "0" when the number passes; any other string is shown
                    // as the reason, and the user is sent back to rescan the front.
                    String sCardNum = VerifyID.IDCardValidate(num);
                    if (!sCardNum.equals("0")) {
                        ToastUtil.showToast(sCardNum + "请重拍正面照");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    // The encrypted ID number goes into a shared static field, which the duplicate
                    // check and both uploads read as the card identifier.
                    RetrofitCollect.id = AES1.Encrypt(num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The birthday typed in the form is replaced by the eight characters at indexes 6
                // to 13 of the ID number, which in the 18-character resident ID layout hold the
                // birth date as yyyyMMdd.
                birthday = num.substring(6, 14);

                if (nation.equals("")) {
                    ToastUtil.showToast("请选择民族!");
                    return;
                }


                // Only text the sex pop-up can produce gets past this check, and the switch then
                // turns it into the server code.
                if (sex.equals("") || !"男女其他".contains(sex)) {
                    ToastUtil.showToast("请选择性别!");
                    return;
                } else {
                    switch (sex) {
                        case "其他":
                            iSex = 9;
                            break;
                        case "男":
                            iSex = 1;
                            break;
                        case "女":
                            iSex = 2;
                            break;
                    }
                }
                if (birthday.equals("")) {
                    ToastUtil.showToast("请填写合适的出生日期!");
                    return;
                }
                if (address.equals("")) {
                    ToastUtil.showToast("请填写家庭地址!");
                    return;
                }
                if (jiguan.equals("")) {
                    ToastUtil.showToast("请填写签发机关!");
                    return;
                }

                if (mStartTime.getText().toString().equals("") || mEndTime.getText().toString().equals("")) {
                    ToastUtil.showToast("请选择合适的有效期限!");
                    return;
                }

                // Removing the dots turns "2015.03.10" into 20150310, so an end of 2035.03.10
                // (20350310) passes, while an equal or earlier end is rejected.
                int start = Integer.parseInt(mStartTime.getText().toString().replace(".", ""));
                int end = Integer.parseInt(mEndTime.getText().toString().replace(".", ""));
                if (end <= start) {
                    ToastUtil.showToast("起始时间大于截止时间,请选择正确的有限期!");
                    return;
                }

                // The period is sent in the same form as the card prints it, for example
                // "2015.03.10-2035.03.10".
                time = mStartTime.getText().toString() + "-" + mEndTime.getText().toString();

                if (mBack.equals("")) {
                    ToastUtil.showToast("请重新拍摄证件反面!");
                    return;
                }
                if (mFront.equals("")) {
                    ToastUtil.showToast("请重新拍摄证件正面!");
                    return;
                }
                // The dialog opens before the duplicate check and stays open into InitAsyncTask
                // and the uploads when the check returns 200.
                mDialog.show();
                // The server answers 200 for a new person, 300 when this ID was already collected,
                // and anything else for a failed query, whose describe text is shown.
                mCollet.allInfo(RetrofitCollect.mAccessToken, RetrofitCollect.id, RetrofitCollect.uesr_id)
                        .enqueue(new Callback<ResultBean>() {
                            @Override
                            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                                if (response.isSuccessful() && response.errorBody() == null) {
                                    int state = response.body().getState();
                                    if (state == 200) {
                                        InitAsyncTask mInitAsyncTask = new InitAsyncTask();
                                        mInitAsyncTask.execute();
                                    } else if (state == 300) { //该用户已采集

                                        // For an already-collected person, the user can still
                                        // re-collect, which runs the same compression and upload
                                        // chain, or can go and see the stored photos instead.
                                        mDialog.dismiss();
                                        new Dialog_Exit_Current_Account(IdCardInfoActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                            @Override
                                            public void sure() {
                                                //继续采集
                                                InitAsyncTask asyncTask = new InitAsyncTask();
                                                asyncTask.execute();
                                            }

                                            @Override
                                            public void sure(int member_vip) {

                                            }

                                            @Override
                                            public void cancle() {
                                                // 查看拍照的数据
                                                nextActivity(CollectOverActivity.class, true, null);
                                            }
                                        }, "该用户已采集,是否继续?", "继续采集", "查看图片").show();
                                    } else {
                                        mDialog.dismiss();
                                        ToastUtil.showToast("查询失败:" + response.body().getDescribe());
                                    }
                                } else {
                                    mDialog.dismiss();
                                    ToastUtil.showToast("网络错误,请稍后再试!");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResultBean> call, Throwable t) {
                                mDialog.dismiss();
                                ToastUtil.showToast("网络异常!");
                            }
                        });
            }
            break;
            case R.id.id_card_return: {
                finish();
            }
            break;
        }
    }

    private void upLoadImage() {
        try {
            // The front and back images are sent as Base64 text under the "ID_CARD" type, together
            // with the encrypted ID and the user id.
            Call<ResultBean> call = mCollet.upImage(RetrofitCollect.mAccessToken, RetrofitCollect.id, "ID_CARD",
                    mFrontString, mBackString, RetrofitCollect.uesr_id + "");
            // The sex code is captured at request time so the nested data upload sends the value
            // validated at submit.
            final Integer sex = iSex;

            call.enqueue(new Callback<ResultBean>() {
                @Override
                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                    if (response.isSuccessful() && response.errorBody() == null) {
                        int state = response.body().getState();
                        if (state == 200) {
                            //数据
                            try {
                                // The personal data upload starts only after the images were
                                // accepted; the arguments are positional, and the nulls leave the
                                // fields this screen does not collect unset.
                                mCollet.upData(RetrofitCollect.mAccessToken, RetrofitCollect.id, name, sex, nation, jiguan, time, null,
                                        address, null, null, null, null, null, null, null, null, null,
                                        RetrofitCollect.uesr_id, null, null, null, null, null, null, null, null, null)
                                        .enqueue(new Callback<ResultBean>() {
                                            @Override
                                            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                                                // This is the end of the chain, so the dialog is
                                                // closed before any result is shown.
                                                mDialog.dismiss();
                                                if (response.isSuccessful() && response.errorBody() == null) {
                                                    int state = response.body().getState();
                                                    if (state == 200) {
                                                        //下一步
                                                        nextActivity(StyleCardActivity.class, false, null);
                                                    } else if (state == 500) {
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

    void takePic(TengineID id) {//身份证正反面识别
        // The engine is given its type and recognition mode and then started with its time key;
        // support for the type is checked again afterwards, and an unsupported type stops before
        // the camera opens.
        mEngine.TR_SetSupportEngine(id);
        mEngine.TR_SetParam(TParam.T_SET_RECMODE, 0);
        TStatus status = mEngine.TR_StartUP(this, mEngine.TR_GetEngineTimeKey());

        if (mEngine.TR_SetSupportEngine(id) == TStatus.TR_FAIL) {
            Toast.makeText(this, "不支持当前类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (status == TStatus.TR_OK) {
            Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
            EngineConfig engineConfig = new EngineConfig(mEngine, id);
            // The camera is configured to allow switching modes, with no cropping, no copy check
            // and no saving to data; the recognised fields come back in the result intent.
            engineConfig.setShowModeChange(true);
            engineConfig.setbMattingOfIdcard(false);
            engineConfig.setCheckCopyOfIdcard(false);
            engineConfig.setDecodeInRectOfTakeMode(false);
            engineConfig.setSaveToData(false);
            engineConfig.setResultCode(601);

            intent.putExtra("EngineConfig", engineConfig);
            // Request code 600 is the only one onActivityResult handles.
            startActivityForResult(intent, 600);
        } else {
            ToastUtil.showToast("初始化失败!");
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ByteArrayOutputStream byteArrayOutputStream;
        byte[] bytes;
        if (requestCode == 600) {
            if (data != null) {
                // The recognised fields arrive as a serialized InfoCollection under "info".
                InfoCollection resultMap = (InfoCollection) data.getExtras().getSerializable("info");//获取识别结果
                if (style == 1) {//上传身份证正面及信息
                    mAddress = resultMap.getFieldString(TFieldID.ADDRESS);
                    mName = resultMap.getFieldString(TFieldID.NAME);
                    mNum = resultMap.getFieldString(TFieldID.NUM);
                    mNation = resultMap.getFieldString(TFieldID.FOLK);
                    mBirth = resultMap.getFieldString(TFieldID.BIRTHDAY);
                    mSex = resultMap.getFieldString(TFieldID.SEX);

                    // A front scan counts only if address, name and number were all recognised;
                    // otherwise the front photo is cleared so submission asks for a rescan.
                    if (mAddress == null || mAddress.equals("") || mName == null || mName.equals("") || mNum == null || mNum.equals("")) {
                        ToastUtil.showToast("请重新拍摄身份证正面照");
                        mFront = "";
                        return;
                    }
                    mComfirmAddress.setText(mAddress);
                    mComfirmId.setText(mNum);
                    // The engine's nation value is shown with 族 appended, as the nation pop-up
                    // lists it.
                    mComfirmNation.setText(mNation + "族");
                    mComfirmName.setText(mName);
                    mComfirmBirth.setText(mBirth);
                    mComfirmSex.setText(mSex);

                    // The captured image is read from CameraActivity's static field; it is shown
                    // as PNG bytes in the preview and saved for the later upload.
                    if (CameraActivity.takeBitmap != null){
                        byteArrayOutputStream = new ByteArrayOutputStream();
                        //获取字节流
                        CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        bytes = byteArrayOutputStream.toByteArray();
                        Glide.with(this).load(bytes).into(mInfoImg01);

                        mFront = OtherUtils.saveMyBitmap(CameraActivity.takeBitmap);
                    } else {
                        ToastUtil.showToast("未获取到证件图片,请重新拍摄!");
                        mFront = "";
                    }

                } else if (style == 2) {//上传身份证反面
                    mPeriod = resultMap.getFieldString(TFieldID.PERIOD);
                    mJiguan = resultMap.getFieldString(TFieldID.ISSUE);

                    // A back scan counts only if both the validity period and the issuing
                    // authority were recognised.
                    if (mPeriod == null || mPeriod.equals("") || mJiguan == null || mJiguan.equals("")) {
                        ToastUtil.showToast("请重新拍摄身份证背面照");
                        mBack = "";
                        return;
                    }

                    // The start and end date fields are filled only from a period such as
                    // "2015.03.10-2035.03.10"; a 长期 end is written as 2099.12.31, so it compares
                    // as later than any real start.
                    if (mPeriod.contains("-") && mPeriod.contains(".")) {
                        String[] text = mPeriod.split("-");
                        mStartTime.setText(text[0]);
                        mEndTime.setText(text[1]);
                        if (text[1].contains("长期")) {
                            mEndTime.setText("2099.12.31");
                        }
                    }
                    mComfirmJiguan.setText(mJiguan);

                    if (CameraActivity.takeBitmap != null){
                        byteArrayOutputStream = new ByteArrayOutputStream();
                        //获取字节流
                        CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        bytes = byteArrayOutputStream.toByteArray();
                        Glide.with(this).load(bytes).into(mInfoImg02);
                        mBack = OtherUtils.saveMyBitmap(CameraActivity.takeBitmap);
                    } else {
                        ToastUtil.showToast("未获取到证件图片,请重新拍摄!");
                        mBack = "";
                    }
                }

            } else {
                // No result data counts as a failed recognition, and only the photo for the side
                // being captured is cleared.
                ToastUtil.showToast("识别失败,请重试!");
                if (style == 1) {
                    mFront = "";
                } else if (style == 2) {
                    mBack = "";
                }
            }


        }

    }

    private void setWindows() {
        // From Lollipop on, content is laid out under a white status bar; on KitKat the status bar
        // is made translucent instead, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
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

    @Override
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // With dark set, the status bar icons are drawn dark so they stay visible on the white
        // bar; setSystemUiVisibility replaces the whole flag set, so LAYOUT_STABLE is dropped in
        // that case.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Prepares both photos off the main thread, and on the main thread starts the upload chain
     * once the Base64 strings are ready.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // mFront and mBack keep the photos taken, so a second submission compresses those
            // again, not the compressed copies.
            String front = OtherUtils.saveMyBitmap(OtherUtils.YaSuoBitmap2(mFront));
            // Each photo is compressed, saved again, and read back as Base64; upLoadImage must not
            // run before this finishes, which onPostExecute guarantees.
            String back = OtherUtils.saveMyBitmap(OtherUtils.YaSuoBitmap2(mBack));
            mFrontString = Base64.fileToBase64(front);
            mBackString = Base64.fileToBase64(back);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            //start upimage
            upLoadImage();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing the dialog again here keeps it up when the task is started from the
            // already-collected prompt, which had dismissed it.
            mDialog.show();
        }
    }
}
