/*
 * Collects a declarant's name and ID number, typed or filled in by ID-card OCR, and checks them
 * locally. It sends the encrypted ID with the current GPS region to the server. On state 200 it
 * forwards the name, the plain ID and every field of the returned region data to
 * AdvancedAgeCollectionActivity. OCR runs only after camera permission is granted, and its result
 * comes back through onActivityResult to refill the two inputs. Two more buttons lead to the
 * record query, or to the login page when logged out, and back to the home tab of MainActivity.
 */
package com.zenratix.highagecollection;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idcard.TFieldID;
import com.idcard.TengineID;
import com.turui.engine.InfoCollection;
import com.zenratix.activity.LoginActivity;
import com.zenratix.activity.ShenBaoActivity;
import com.zenratix.app.AppPermissionRequest;
import com.zenratix.app.PermissionResult;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.GpsBean;
import com.zenratix.highagecollection.bean.AdvanceAgeModelBean;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.kksocialsecurity.OCR;
import com.zenratix.network.NetWorkManager;
import com.zenratix.utils.AES;
import com.zenratix.utils.GpsUtil;
import com.zenratix.utils.MyLoading;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 卫健办理：输入或识别申报人姓名和身份证号，查到其户籍后打开高龄登记或津贴申领的采集页
 */
public class AdvanceAgeModelCheckActivity extends BasicActivity {
    /**
     * These views are null until ButterKnife.bind runs in onCreate after setContentView.
     */
    @BindView(R.id.advanceagemodel_return)
    TextView advanceagemodelReturn;
    @BindView(R.id.advancemodel_edit_name)
    EditText advancemodelEditName;
    @BindView(R.id.advancemodel_name_layout)
    RelativeLayout advancemodelNameLayout;
    @BindView(R.id.advancemodel_idnum_edit)
    EditText advancemodelIdnumEdit;
    @BindView(R.id.advancemodel_ocr)
    Button advancemodelOcr;
    @BindView(R.id.advancemodel_civil_layout)
    RelativeLayout advancemodelCivilLayout;
    @BindView(R.id.advanceage_next)
    Button advanceageNext;
    @BindView(R.id.advance_title)
    TextView advanceTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanceagemodellayout);
        ButterKnife.bind(this);
        // The title extra is optional. When it is missing or empty, the layout's own title stays.
        String title = getIntent().getStringExtra("title");
        if (!OtherUtils.isEmpty(title)) {
            advanceTitle.setText(title);
        }
    }

    @ClickStatiscs
    @OnClick({R.id.advanceagemodel_return, R.id.advancemodel_ocr, R.id.advanceage_next, R.id.bl_record_query, R.id.bl_mylife})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advanceagemodel_return:
                finish();
                break;
            case R.id.advancemodel_ocr:
                // OCR starts only in onSuccess. A denied camera permission does nothing, and the
                // recognised fields arrive later in onActivityResult.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OCR.getOCRinfo(AdvanceAgeModelCheckActivity.this, TengineID.TIDCARD2);
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.advanceage_next:
                // The ID is upper-cased before validation and before it is sent, so an input
                // ending in "x" is checked and encrypted as "X".
                String name = OtherUtils.getEdittext(advancemodelEditName);
                String idNum = OtherUtils.getEdittext(advancemodelIdnumEdit).toUpperCase();
                // The name is checked first, so an empty name with a bad ID only shows the name
                // message. check runs only when both pass.
                if (OtherUtils.isEmpty(name)) {
                    ToastUtil.showToast("姓名不能为空");
                } else if (!OtherUtils.isValidId(idNum)) {
                    ToastUtil.showToast("身份证号不合法");
                } else {
                    check(name, idNum);
                }
                break;
            case R.id.bl_record_query:
                // When logged out, the user lands on LoginActivity instead of the record page.
                startActivity(new Intent(this, OtherUtils.isLogin() ? ShenBaoActivity.class : LoginActivity.class));
                break;
            case R.id.bl_mylife:
                // MainActivity.handleIntent sees the "life" extra and switches to page index 0,
                // the home tab.
                startActivity(new Intent(this, MainActivity.class).putExtra("life", "life"));
                break;
        }
    }

    /**
     * If AES encryption throws, the method returns silently, with no loading dialog and no
     * request.
     */
    private void check(final String name, final String idNum) {
        String encrypted;
        try {
            encrypted = AES.Encrypt(idNum);
        } catch (Exception e) {
            return;
        }
        // With no GPS fix, province, city and district are all sent as null. The last two request
        // arguments are always null here.
        GpsBean gps = GpsUtil.getGpsInfo();
        final MyLoading loading = new MyLoading(this, "查询中...");
        loading.showDialog();
        NetWorkManager.getRequestLiu().advanceAge(encrypted, gps == null ? null : gps.getProvice(), gps == null ? null : gps.getCity(), gps == null ? null : gps.getSubLocality(), null, null)
                .enqueue(new Callback<AdvanceAgeModelBean>() {
                    @Override
                    public void onResponse(Call<AdvanceAgeModelBean> call, Response<AdvanceAgeModelBean> response) {
                        // The loading dialog is dismissed first in both callbacks, so it never
                        // outlives the request.
                        loading.dismiss();
                        AdvanceAgeModelBean body = response.body();
                        if (body == null) {
                            ToastUtil.showToast("查询失败，请稍后重试");
                        } else if (body.getState() == 700) {
                            OtherUtils.notLogin(AdvanceAgeModelCheckActivity.this);
                        } else if (body.getState() != 200) {
                            ToastUtil.showToast(body.getDescribe());
                        } else {
                            AdvanceAgeModelBean.ResultBean result = body.getResult();
                            Intent intent = new Intent(AdvanceAgeModelCheckActivity.this, AdvancedAgeCollectionActivity.class);
                            intent.putExtra("name", name);
                            // The unencrypted, upper-cased ID is forwarded, not the encrypted
                            // value sent to the server.
                            intent.putExtra("idnum", idNum);
                            intent.putExtra("proname", result.getProname());
                            intent.putExtra("cityname", result.getCityname());
                            intent.putExtra("countyname", result.getCountyname());
                            intent.putExtra("proCode", result.getProCode());
                            intent.putExtra("cityCode", result.getCityCode());
                            intent.putExtra("countyCode", result.getCountyCode());
                            intent.putExtra("img", result.getImg());
                            intent.putExtra("urlend", result.getUrlend());
                            intent.putExtra("ageType", result.getAgeType());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Call<AdvanceAgeModelBean> call, Throwable t) {
                        loading.dismiss();
                        // Network or parsing failures show the throwable's own message as the
                        // toast.
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 with a data Intent is handled. The recognised name and number
        // overwrite both inputs and are validated only when Next is pressed.
        if (requestCode == 600 && data != null) {
            InfoCollection info = (InfoCollection) data.getSerializableExtra("info");
            advancemodelEditName.setText(info.getFieldString(TFieldID.NAME));
            advancemodelIdnumEdit.setText(info.getFieldString(TFieldID.NUM));
        }
    }
}
