/*
 * Takes photos of ID documents and uploads them to an existing certification record for manual
 * review. photoCount and hint are the points subclasses override: a count of 2 shows the
 * back-photo view, requires both photos and calls the two-photo addIdcardPhoto; a count of 1 hides
 * it and uses the one-photo overload. Each capture uses the photo index as its request code, so
 * onActivityResult knows which slot to fill. A reply whose JSON state is 200 opens RecordVerify
 * and finishes this page.
 */
package com.zenratix.mvpactiviyt;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zenratix.app.AppPermissionRequest;
import com.zenratix.app.PermissionResult;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.Socail_civil_Bean;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.utils.Base64;
import com.zenratix.utils.MyLoading;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import org.json.JSONObject;

import java.io.File;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 认证转人工审核且需要证件照时（成年人）：拍身份证正反面，补传到该认证记录下
 */
public class IdcardPhotoActivity extends BasicActivity implements View.OnClickListener {
    private Socail_civil_Bean socail_civil_bean;
    private String photoPath;
    /**
     * 下标 0 为正面（未成年人为户口本本人页），1 为反面
     */
    private final String[] photos = new String[2];
    /**
     * Preview views in the same order as photos, so one index addresses both arrays.
     */
    private final ImageView[] photoViews = new ImageView[2];
    /**
     * Created on the first submit and reused on later ones.
     */
    private MyLoading myLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idcardphotolayout);
        socail_civil_bean = (Socail_civil_Bean) getIntent().getSerializableExtra("socail_civil_bean");
        photoViews[0] = findViewById(R.id.photo_front);
        photoViews[1] = findViewById(R.id.photo_back);
        ((TextView) findViewById(R.id.photo_hint)).setText(hint());
        // With a count of 1 the back view is hidden, so only slot 0 can ever be filled.
        photoViews[1].setVisibility(photoCount() == 2 ? View.VISIBLE : View.GONE);
        // All four buttons share this activity's onClick, which switches on the view id.
        for (int id : new int[]{R.id.photo_return, R.id.photo_front, R.id.photo_back, R.id.photo_submit}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * The default text uses the person's name from the bean, so the bean extra must be present
     * before this runs.
     */
    protected String hint() {
        return "请拍摄" + socail_civil_bean.getCivil_name() + "的身份证正面和反面";
    }

    protected int photoCount() {
        return 2;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_return:
                finish();
                break;
            case R.id.photo_front:
            case R.id.photo_back:
                // The front view maps to slot 0 and the back view to slot 1; the index is captured
                // for use in the permission callback.
                final int index = view.getId() == R.id.photo_front ? 0 : 1;
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        takePhoto(index);
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.photo_submit:
                // Slot 1 is required only when photoCount is 2; for example, KidsRecordActivty
                // (count 1) can submit with just the front photo.
                if (photos[0] == null || (photoCount() == 2 && photos[1] == null)) {
                    ToastUtil.showToast("请先拍摄照片");
                    return;
                }
                submit();
                break;
        }
    }

    private void takePhoto(int index) {
        // One shared path means only one capture is expected at a time; a second capture
        // overwrites the path of the first.
        photoPath = OtherUtils.getUseCameraPath();
        Uri uri = FileProvider.getUriForFile(this, "com.zenratix.kankando.fileprovider", new File(photoPath));
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode < 2 accepts only the photo indices 0 and 1, so other results cannot index
        // past the two-slot arrays.
        if (resultCode == RESULT_OK && requestCode < 2) {
            // The raw capture is compressed with YaSuoBitmap2 and saved with saveIdCard; the saved
            // path is encoded and previewed.
            String path = OtherUtils.saveIdCard(OtherUtils.YaSuoBitmap2(photoPath));
            photos[requestCode] = Base64.fileToBase64(path);
            photoViews[requestCode].setImageURI(Uri.fromFile(new File(path)));
        }
    }

    private void submit() {
        if (myLoading == null) {
            myLoading = new MyLoading(this, "上传中...");
        }
        myLoading.showDialog();
        // The record id comes from the bean passed in, so the photos attach to that existing
        // record.
        Long recordId = socail_civil_bean.getCivil_recordid();
        // The overload is chosen by photoCount: the two-photo form for ID fronts and backs, the
        // one-photo form for a single page.
        Call<ResponseBody> call = photoCount() == 2
                ? NetWorkManager.getRequestLiu().addIdcardPhoto(photos[0], photos[1], recordId)
                : NetWorkManager.getRequestLiu().addIdcardPhoto(photos[0], recordId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                myLoading.dismiss();
                try {
                    // A null body or text that is not JSON throws here, and the catch shows the
                    // retry toast.
                    JSONObject object = new JSONObject(response.body().string());
                    // getInt throws when "state" is missing, which also ends in the catch.
                    if (object.getInt("state") == 200) {
                        startActivity(new Intent(IdcardPhotoActivity.this, RecordVerify.class));
                        finish();
                    } else {
                        // optString returns an empty string when "describe" is absent, so the
                        // toast may be blank.
                        ToastUtil.showToast(object.optString("describe"));
                    }
                } catch (Exception e) {
                    // The dialog was already dismissed above, so an exception here leaves no
                    // spinner behind.
                    ToastUtil.showToast("上传失败，请重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                myLoading.dismiss();
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
