/*
 * Collects a name and an ID number, validates both and, once camera permission is granted, opens
 * RealNameLive with them as the realName and realId extras. The checks run in order (empty name,
 * then an invalid ID) and stop at the first failure with a toast.
 */
package com.zenratix.realname;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.zenratix.app.AppPermissionRequest;
import com.zenratix.app.PermissionResult;
import com.zenratix.base.BasicActivity;
import com.zenratix.kankando.R;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

/**
 * 实名认证：填写姓名和身份证号，核对后进入人脸检测 RealNameLive
 */
public class RealNameActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.realname_layout);
        EditText name = findViewById(R.id.realname_name);
        EditText id = findViewById(R.id.realname_id);
        findViewById(R.id.realname_return).setOnClickListener(v -> finish());
        findViewById(R.id.realname_next).setOnClickListener(v -> {
            String realName = OtherUtils.getEdittext(name);
            // Lowercase letters are turned to uppercase before validation, so the same form is
            // checked and passed on.
            String realId = OtherUtils.getEdittext(id).toUpperCase();
            if (OtherUtils.isEmpty(realName)) {
                ToastUtil.showToast("请输入姓名");
            } else if (!OtherUtils.isValidId(realId)) {
                ToastUtil.showToast("请输入正确的身份证号");
            } else {
                // Camera permission is requested only after both fields pass, because RealNameLive
                // needs the camera.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(RealNameActivity.this, RealNameLive.class);
                        intent.putExtra("realName", realName);
                        intent.putExtra("realId", realId);
                        startActivity(intent);
                        // Finishing here keeps the form off the back stack while face detection
                        // runs.
                        finish();
                    }

                    @Override
                    public void onFail() {
                        // A refused permission only shows a toast and leaves the form filled in.
                        ToastUtil.showToast("需要相机权限才能进行人脸识别");
                    }
                }, Manifest.permission.CAMERA);
            }
        });
    }
}
