/*
 * Collects feedback text, a type from a radio group, an optional contact and an optional picture
 * from the system content picker. It posts them through one of two endpoints depending on whether
 * a picture was read. The picked image is read to bytes in onActivityResult and kept in image
 * until submit. Success closes the screen; failure leaves it open so the user can submit again.
 */
package com.zenratix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.zenratix.base.BasicActivity;
import com.zenratix.bean.ClassInfo;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.utils.Constans;
import com.zenratix.utils.ImageUtil;
import com.zenratix.utils.NetUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;


import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 意见反馈：类型、内容、联系方式，可附一张截图；tips 为 1 时提示已有新回复
 */
public class FeedBackActivity extends BasicActivity {
    /**
     * Request code matched in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    private EditText content;
    private EditText contact;
    private RadioGroup type;
    private ImageView picture;
    /**
     * Bytes of the last successfully read picture; null means submit without an attachment. A
     * failed read keeps any earlier picture.
     */
    private byte[] image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_layout);
        content = findViewById(R.id.feedback_content);
        contact = findViewById(R.id.feedback_contact);
        type = findViewById(R.id.feedback_type);
        picture = findViewById(R.id.feedback_picture);
        // Only the value 1 shows the notice; a missing or other value leaves it hidden.
        if (getIntent().getIntExtra("tips", 0) == 1) {
            findViewById(R.id.feedback_tips).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.feedback_return).setOnClickListener(v -> finish());
        picture.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.feedback_commit).setOnClickListener(v -> commit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and unrelated results are ignored, leaving any earlier picture in place.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        try {
            image = ImageUtil.readBytes(this, uri);
            // The preview is set only after the bytes are read, so the shown picture matches what
            // will upload.
            picture.setImageURI(uri);
        } catch (Exception e) {
            ToastUtil.showToast("图片读取失败");
        }
    }

    private void commit() {
        String text = OtherUtils.getEdittext(content);
        // Content is required; contact may be empty.
        if (OtherUtils.isEmpty(text)) {
            ToastUtil.showToast("请填写反馈内容");
            return;
        }
        // 2 when the bug option is checked, 1 for any other choice, including none.
        int adviceType = type.getCheckedRadioButtonId() == R.id.feedback_type_bug ? 2 : 1;
        String contactStyle = OtherUtils.getEdittext(contact);
        String version = OtherUtils.getVersionName(this);
        int net = NetUtil.getNetWorkState(this);
        int userId = Constans.user.getId();
        Call<ClassInfo<String>> call;
        if (image == null) {
            // Both branches send the same device fields: model, manufacturer, "Android " plus the
            // release, version name and network state.
            call = NetWorkManager.getSocailRequest().adviceInfoNoPic(userId, "意见反馈", text, adviceType, contactStyle, 1, Build.MODEL, Build.MANUFACTURER, "Android " + Build.VERSION.RELEASE, version, net, 1);
        } else {
            // One part under the field name file, sent as feedback.jpg with type image/jpeg.
            MultipartBody.Part[] files = {MultipartBody.Part.createFormData("file", "feedback.jpg", RequestBody.create(MediaType.parse("image/jpeg"), image))};
            call = NetWorkManager.getSocailRequest().adviceInfo(userId, "意见反馈", text, adviceType, files, contactStyle, 1, Build.MODEL, Build.MANUFACTURER, "Android " + Build.VERSION.RELEASE, version, net, 1);
        }
        call.enqueue(new Callback<ClassInfo<String>>() {
            @Override
            public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                ClassInfo<String> body = response.body();
                if (body != null && body.getCode() == 0) {
                    ToastUtil.showToast("提交成功，感谢您的反馈");
                    // Closes only when code is 0.
                    finish();
                } else {
                    ToastUtil.showToast("提交失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                ToastUtil.showToast("网络异常!");
            }
        });
    }
}
