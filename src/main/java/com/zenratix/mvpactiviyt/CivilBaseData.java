/*
 * Collects a person's basic details before a face step. It reads a Socail_civil_Bean passed in the
 * Intent, shows its phone, type and address, and labels the current location against the bean's
 * province name as "本地" or "异地". The bean is the shared state: location callbacks write the
 * address relation into it. Each continue button writes the checked phone number into it, passes
 * it to the next screen and finishes this one. Location lookup starts from init once permission is
 * granted, and again on each tap of the location field; the camera permission gates the face-live
 * path.
 */
package com.zenratix.mvpactiviyt;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.app.AppPermissionRequest;
import com.zenratix.app.PermissionResult;
import com.zenratix.base.BasicActivity;
import com.zenratix.basemvp.View;
import com.zenratix.bean.Socail_civil_Bean;
import com.zenratix.kankando.R;
import com.zenratix.utils.CountEventUtils;
import com.zenratix.utils.GpsUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.clickUtil.XClickUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

public class CivilBaseData extends BasicActivity implements View {

    @BindView(R.id.civilbase_return)
    TextView civilbaseReturn;

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.civil_gps_hint)
    TextView civilGpsHint;


    @BindView(R.id.gps)
    ImageView gps;


    @BindView(R.id.civil_facegreen)
    Button civilFacegreen;


    @BindView(R.id.civilbase_btn)
    Button civilbaseBtn;


    @BindView(R.id.gps_top)
    LinearLayout gpsTop;


    /**
     * Declared with the full android.view.View name because View in this file is the imported
     * basemvp interface that the class implements.
     */
    @BindView(R.id.gps_top_lin01)
    android.view.View gpsTopLin01;
    //    弹出的gps框
    @BindView(R.id.gps_hint)
    LinearLayout gpsHint;
    @BindView(R.id.civil_username)
    TextView civilUsername;
    @BindView(R.id.juti_address)
    LinearLayout jutiAddress;


    @BindView(R.id.phone_num)
    EditText phoneNum;


    @BindView(R.id.replace_phone)
    LinearLayout replacePhone;
    @BindView(R.id.civil_location)
    EditText civilLocation;
    @BindView(R.id.civil_gps)
    RelativeLayout civilGps;
    @BindView(R.id.civil_type)
    TextView civilType;
    @BindView(R.id.address_hint)
    LinearLayout addressHint;
    //保存基础数据
    private Socail_civil_Bean socail_civil_bean;
    //    手机号
    private String tel;
    //    省份
    private String civil_provincename;
    //    市
    private String civil_cityname;
    /**
     * Last relation label shown in civilGpsHint. It stays empty below Android M until a location
     * result arrives, since init asks for permission only from M on.
     */
    private String addressrelation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civillayout);
        // Binding must run after setContentView, because it searches the decor view for the ids,
        // and before init, which writes into the bound views.
        ButterKnife.bind(this);
        CountEventUtils.setEventName(this, "record_basic_info");
        init();
    }

    private void init() {
        // The extra may be absent. Nothing here can go on without it, so the screen closes with a
        // hint.
        socail_civil_bean = (Socail_civil_Bean) getIntent().getSerializableExtra("socail_civil_bean");
        // Each text field is filled only when its bean value is non-empty, so the layout defaults
        // stay for missing values.
        if (!OtherUtils.isEmpty(socail_civil_bean)) {
            civil_provincename = socail_civil_bean.getCivil_provincename();
            civil_cityname = socail_civil_bean.getCivil_cityname();
            tel = socail_civil_bean.getTel();
            if (!OtherUtils.isEmpty(tel)) {
                phoneNum.setText(tel);
            }

            String civilType = socail_civil_bean.getCivilType();
            if (!OtherUtils.isEmpty(civilType)) {
                this.civilType.setText(civilType);
            }
            //地址
            String address = socail_civil_bean.getCivil_address();
            if (!OtherUtils.isEmpty(address)) {
                civilUsername.setText(address);
            }
        } else {
            ToastUtil.showToast("未知错误，请重新认证！");
            finish();
            return;
        }

        // Below Android M no permission request is made here, so no location lookup starts and the
        // bean's address relation is left as it came in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    startLocation();
                }

                @Override
                public void onFail() {
                    //没权限就给定个默认值
                    addressrelation = "本地";
                    civilGpsHint.setText(addressrelation);
                    socail_civil_bean.setCivil_addressrelation(addressrelation);
                    // Without permission, the editable location falls back to the bean's own
                    // address. startLocation uses the same fallback when no city comes back.
                    civilLocation.setText(socail_civil_bean.getCivil_address());
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void startLocation() {
        GpsUtil.getSelfLocation(this, new GpsUtil.LocationBack() {
            @Override
            public void back(String cityName, String province, String adcode, String address) {

                // A null cityName is treated as a failed lookup and takes the same 本地 fallback as
                // a refused permission. Otherwise the reported address replaces the location text.
                if (cityName != null) {
                    civilLocation.setText(address);
                    String quyu = "";
                    // The relation comes from the first two characters of adcode. For example,
                    // "110105" gives "11". If civil_provincename contains "11" the result is "本地",
                    // otherwise "异地". An empty adcode or province name gives "本地".
                    if (OtherUtils.isEmpty(adcode)) {
                        quyu = "本地";
                    } else {
                        // A one-character adcode is used whole, so adcode "5" makes any province
                        // name containing "5" count as 本地.
                        if (adcode.length() >= 2) {
                            quyu = adcode.substring(0, 2);
                        } else {
                            quyu = adcode;
                        }
                        if (OtherUtils.isEmpty(civil_provincename) || civil_provincename.contains(quyu)) {
                            quyu = "本地";
                        } else {
                            quyu = "异地";

                        }
                    }

                    addressrelation = quyu;
                    civilGpsHint.setText(addressrelation);
                    // Writing the label into the bean matters because the bean, not this field, is
                    // what the continue buttons pass to the next screen.
                    socail_civil_bean.setCivil_addressrelation(addressrelation);
                } else {
                    addressrelation = "本地";
                    civilGpsHint.setText(addressrelation);
                    socail_civil_bean.setCivil_addressrelation(addressrelation);
                    civilLocation.setText(socail_civil_bean.getCivil_address());
                }
            }
        });

    }

    @ClickStatiscs
    @OnClick({R.id.civil_facegreen, R.id.civilbase_btn, R.id.civilbase_return, R.id.civil_location})
    public void onViewClicked(android.view.View view) {
        // Returns early on a tap that XClickUtil judges a fast repeat for the value 1000. This
        // check runs on top of ButterKnife's own debounce.
        if (XClickUtil.isFastViewClick(1000))
            return;

        switch (view.getId()) {

            case R.id.civilbase_btn:
                // A refused camera permission does nothing and leaves the user on this screen.
                // Only a grant moves on to the face-live screen through jump.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        jump();
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);
                break;

            case R.id.civilbase_return:
                finish();
                break;
            case R.id.civil_facegreen:
                // Same phone check and hand-off as jump, but to GreenChannelActivity and without
                // asking for the camera. An invalid number only shows a toast and keeps the screen
                // open.
                String phone = OtherUtils.getEdittext(phoneNum);
                if (OtherUtils.isChinaPhoneLegal(phone)) {
                    Intent intent = new Intent(this, GreenChannelActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    socail_civil_bean.setTel(phone);
                    intent.putExtra("socail_civil_bean", socail_civil_bean);
                    startActivity(intent);
                    CivilBaseData.this.finish();
                } else {
                    ToastUtil.showToast("请填写正确的手机号");
                }
                break;
            case R.id.civil_location:

                // A tap reruns the location lookup after permission. Unlike the first refusal in
                // init, a refusal here leaves the previous label and address untouched.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        startLocation();
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                break;

        }
    }

    private void jump() {
        // The phone is read from the field at tap time, so edits override the tel that init copied
        // in. It is stored in the bean only once it passes isChinaPhoneLegal.
        String phone = OtherUtils.getEdittext(phoneNum);
        if (OtherUtils.isChinaPhoneLegal(phone)) {
            Intent intent = new Intent(this, Civil_facelive.class);
            // SINGLE_TOP reuses Civil_facelive if it is already at the top of the task. Finishing
            // this screen afterwards keeps it out of the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            socail_civil_bean.setTel(phone);
            intent.putExtra("socail_civil_bean", socail_civil_bean);
            startActivity(intent);
            CivilBaseData.this.finish();
        } else {
            ToastUtil.showToast("请填写正确的手机号");
        }
    }

    @Override
    public void getDataSuccess(Object data) {

    }

    @Override
    public void getDataFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
