/*
 * Collects the 户籍 type, a phone number, an optional guardian name and id, a residence address,
 * details, a postal code and an optional email, checks them, and passes them on to
 * OtherInfoActivity in a Bundle. The 户籍 value is picked from a LeftMenu whose options depend on
 * RetrofitCollect.chooseArea. The residence comes back from AreaSelectActivity through
 * onActivityResult, which also fills the five area id fields sent along in the Bundle. A click on
 * face_collection runs the checks in order and stops at the first one that fails.
 */
package com.zenratix.card_collection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.app.MyApplication;
import com.zenratix.base.BasicActivity;
import com.zenratix.card_collection.util.VerifyID;
import com.zenratix.kankando.R;
import com.zenratix.utils.AES1;
import com.zenratix.utils.LeftMenu;
import com.zenratix.utils.MIUIUtils;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class StyleCardActivity extends BasicActivity {


    @BindView(R.id.id_cardstyle_return)
    TextView mIdCardReturn;
    @BindView(R.id.face_collection)
    Button mFaceCollection;
    @BindView(R.id.comfirm_huji)
    EditText mComfirmHuji;
    @BindView(R.id.comfirm_code)
    EditText mComfirmCode;
    @BindView(R.id.comfirm_jianhu)
    EditText mComfirmJianhu;

    @BindView(R.id.comfirm_now_address)
    EditText mComfirmNowAddress;
    /**
     * Set by useCamera to the file the camera app is asked to write.
     */
    private String photoPath;
    private LeftMenu mHujiList;
    /**
     * Area ids from the last accepted AreaSelectActivity result. They are null until an area is
     * chosen and go into the Bundle as they are.
     */
    private String mProvince_id, mCity_id, mDistrict_id, mTowns_id, mVillage_id;
    /**
     * Display text of the chosen area, copied into mComfirmNowAddress.
     */
    private String mChoose_now;
    @BindView(R.id.comfirm_phone)
    EditText mComfirmPhone;
    @BindView(R.id.comfirm_email)
    EditText mComfirmEmail;
    @BindView(R.id.comfirm_jianhu_id)
    EditText mComfirmJianhuId;
    @BindView(R.id.comfirm_detail)
    EditText mComfirmDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_card);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The 甘肃省 list offers two labels and the other list offers six. onClick maps the labels of
        // both lists to codes, so a label added here needs a matching case there.
        if (RetrofitCollect.chooseArea.equals("甘肃省")) {
            mHujiList = new LeftMenu(StyleCardActivity.this, new ArrayList<String>() {
                {
                    add("非农业");
                    add("农业");
                }
            }, mComfirmHuji, "户籍");
        } else {
            mHujiList = new LeftMenu(StyleCardActivity.this, new ArrayList<String>() {
                {
                    add("本省非农业");
                    add("外省非农业");
                    add("本省农业");
                    add("外省农业");
                    add("台港澳人员");
                    add("外籍人员");
                }
            }, mComfirmHuji, "户籍");
        }
    }

    private void initView() {

        // setWindows runs first. On the non-MIUI path, the light-status-bar call after it replaces
        // the decor view flags that setWindows set (see the override below).
        setWindows();
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(StyleCardActivity.this, true);
        } else {
            setAndroidNativeLightStatusBar(StyleCardActivity.this, true);
        }
        // Every hint is drawn at 13dp by setEditText, independent of the size of the text typed
        // into the field.
        setEditText(mComfirmHuji, "请选择户籍性质");
        setEditText(mComfirmJianhu, "请填写监护人姓名");
        setEditText(mComfirmJianhuId, "请填写监护人证件号");
        setEditText(mComfirmNowAddress, "请选择居住地址");
        setEditText(mComfirmDetail, "请输入详细地址");
        setEditText(mComfirmCode, "请输入邮政编码");
        setEditText(mComfirmPhone, "请填写联系电话");
        setEditText(mComfirmEmail, "请填写电子邮箱");

        // Only the pickers fill these two fields. With no focus on touch, a tap reaches onClick
        // instead of placing a cursor or opening the keyboard.
        mComfirmHuji.setFocusableInTouchMode(false);
        mComfirmNowAddress.setFocusableInTouchMode(false);
    }


    @OnClick({R.id.id_cardstyle_return, R.id.face_collection, R.id.comfirm_huji, R.id.comfirm_now_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_cardstyle_return:
                finish();
                break;

            case R.id.face_collection:
                // Each failed check returns at once, so later fields are read only after the
                // earlier ones pass.
                String huji = mComfirmHuji.getText().toString();
                if (huji.equals("")) {
                    ToastUtil.showToast("请选择户籍地址!");
                    return;
                }
                // Maps the visible label to the code string that is sent on. For example, 本省农业
                // becomes "21" and 农业 becomes "50". Text that matches no case passes through
                // unchanged.
                switch (huji) {
                    case "非农业":
                        huji = "60";
                        break;
                    case "外省非农业":
                        huji = "12";
                        break;
                    case "本省非农业":
                        huji = "11";
                        break;
                    case "农业":
                        huji = "50";
                        break;
                    case "本省农业":
                        huji = "21";
                        break;
                    case "外省农业":
                        huji = "22";
                        break;
                    case "台港澳人员":
                        huji = "30";
                        break;
                    case "外籍人员":
                        huji = "40";
                        break;
                }

                String phone = mComfirmPhone.getText().toString().trim();
                // The phone number is required and must pass isChinaPhoneLegal. If it fails, this
                // method returns without a toast of its own.
                if (!OtherUtils.isChinaPhoneLegal(phone)) {
                    return;
                }
                try {
                    // The Bundle gets the encrypted form. If Encrypt throws, the trace is printed
                    // and phone keeps the value it had before.
                    phone = AES1.Encrypt(phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String now_address = mComfirmNowAddress.getText().toString().trim();
                if (now_address.equals("")) {
                    ToastUtil.showToast("请选择居住地址!");
                    return;
                }
                String jianhu = mComfirmJianhu.getText().toString().trim();
                String jianhu_id = mComfirmJianhuId.getText().toString().trim();
                try {
                    // jianhu_id is optional: an empty value skips the check, and otherwise
                    // IDCardValidate must return "0" or the method returns. A ParseException is
                    // printed, and the flow then continues.
                    if (!jianhu_id.equals("") && !VerifyID.IDCardValidate(jianhu_id).equals(("0"))) {
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // detail, code and jianhu are passed on with no checks.
                String detail = mComfirmDetail.getText().toString().trim();
                String code = mComfirmCode.getText().toString().trim();
                String email = mComfirmEmail.getText().toString().trim();

                //电子邮箱正则表达式
                String email_patterns = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
                // Email is optional. A non-empty value must be word characters, then "@", then at
                // least one dot-separated part, so a value with no dot after the "@" is rejected.
                if (email.equals("") || email.matches(email_patterns)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("huji", huji);
                    bundle.putString("phone", phone);
                    bundle.putString("now_address", now_address);
                    bundle.putString("jianhu", jianhu);
                    bundle.putString("jianhu_id", jianhu_id);
                    bundle.putString("detail", detail);
                    bundle.putString("code", code);
                    bundle.putString("email", email);
                    // These ids come from the last result with code 101, or stay null if
                    // AreaSelectActivity never returned one.
                    bundle.putString("mProvince_id", mProvince_id);
                    bundle.putString("mCity_id", mCity_id);
                    bundle.putString("mDistrict_id", mDistrict_id);
                    bundle.putString("mTowns_id", mTowns_id);
                    bundle.putString("mVillage_id", mVillage_id);
                    nextActivity(OtherInfoActivity.class, false, bundle);
                } else {
                    ToastUtil.showToast("邮箱格式有误!");
                }
                break;
            case R.id.comfirm_huji:
                mHujiList.show();
                break;
            case R.id.comfirm_now_address:
                // Request code 102 is not checked on return; onActivityResult acts on the result
                // code alone.
                startActivityForResult(new Intent(StyleCardActivity.this, AreaSelectActivity.class), 102);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 101 with data fills the five ids and the shown address, and 101 without data
        // changes nothing. Any other result code empties the shown address, so the next
        // face_collection click stops at the address check.
        if (resultCode == 101) {
            if (data != null) {
                mProvince_id = data.getStringExtra("province_id");
                mCity_id = data.getStringExtra("city_id");
                mDistrict_id = data.getStringExtra("district_id");
                mTowns_id = data.getStringExtra("towns_id");
                mVillage_id = data.getStringExtra("village_id");
                mChoose_now = data.getStringExtra("choose_now");
                mComfirmNowAddress.setText(mChoose_now);
            }

        } else
            mComfirmNowAddress.setText("");
    }

    /**
     * Builds a camera capture intent that writes to a new JPEG named after the current time in the
     * external "kankan" folder, and records that path in photoPath. From Android N a FileProvider
     * content Uri with this authority is used, because file Uris may not be passed to other apps
     * there. Earlier versions get a plain file Uri.
     */
    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = sDateFormat.format(new Date());
        String jpeg = date + ".jpg";
        photoPath = Objects.requireNonNull(MyApplication.context.getExternalFilesDir("kankan")).getAbsolutePath()
                + "/" + jpeg;
        // 进行拍照可以获取大图
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankando.fileprovider", new File(photoPath));
        } else {
            imageUri = Uri.fromFile(new File(photoPath));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;
    }


    /**
     * Sets up the status bar by platform level. From Lollipop, content goes under a white bar, and
     * on KitKat the bar is translucent. Below KitKat nothing changes.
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


    /**
     * setSystemUiVisibility replaces the whole flag set, so this overrides what setWindows put on
     * the decor view. With dark true the result is LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR, which
     * drops LAYOUT_STABLE. With false it restores the pair that setWindows used.
     */
    @Override
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        //白色状态栏和黑色字体
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }


    }

    /**
     * Wraps the hint in a size span covering all of its characters and hands it to the EditText as
     * an immutable SpannedString. Only the hint gets the size, not the typed text.
     */
    private void setEditText(EditText editText, String hint) {
        SpannableString ss = new SpannableString(hint);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

}
