/*
 * Lets someone who cannot pass face detection submit one camera photo for manual review. The bean
 * arrives in the socail_civil_bean extra. The photo button asks for camera permission and launches
 * the camera into a FileProvider URI. onActivityResult processes the file into a Base64 string
 * kept in photo, and submit sends it with the bean's fields through commitData1. A result code of
 * 200300 opens RecordVerify; any other outcome shows a message and the user stays on the page.
 */
package com.zenratix.mvpactiviyt;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.zenratix.app.AppPermissionRequest;
import com.zenratix.app.PermissionResult;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.FaceLiveSuccessBean;
import com.zenratix.bean.Socail_civil_Bean;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.utils.AES;
import com.zenratix.utils.Base64;
import com.zenratix.utils.MyLoading;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import java.io.File;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绿色通道：不能做人脸检测的人员由他人拍一张本人照片提交，转人工审核
 */
public class GreenChannelActivity extends BasicActivity {
    private Socail_civil_Bean socail_civil_bean;
    /**
     * File path chosen just before the camera launches; onActivityResult reads it back, so it must
     * be set before the capture.
     */
    private String photoPath;
    /**
     * Base64 of the processed photo; it stays null until a capture succeeds, and the submit button
     * refuses to send while it is null.
     */
    private String photo;
    /**
     * Created on the first submit and reused on later ones.
     */
    private MyLoading myLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.greenchannellayout);
        socail_civil_bean = (Socail_civil_Bean) getIntent().getSerializableExtra("socail_civil_bean");
        findViewById(R.id.green_return).setOnClickListener(v -> finish());
        // If camera permission is refused, onFail does nothing and no camera opens.
        findViewById(R.id.green_photo).setOnClickListener(v -> AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                photoPath = OtherUtils.getUseCameraPath();
                // FileProvider.getUriForFile throws IllegalArgumentException if this authority or
                // the file's directory is not configured for the provider.
                Uri uri = FileProvider.getUriForFile(GreenChannelActivity.this, "com.zenratix.kankando.fileprovider", new File(photoPath));
                // Request code 0 is the value onActivityResult checks for.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), 0);
            }

            @Override
            public void onFail() {
            }
        }, Manifest.permission.CAMERA));
        findViewById(R.id.green_submit).setOnClickListener(v -> {
            if (photo == null) {
                ToastUtil.showToast("请先拍摄本人照片");
            } else {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture fails the RESULT_OK test, so any earlier photo and preview are kept.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The captured file is passed through SaveBitmapLvsetongdao; the path it returns is
            // both encoded for upload and shown as the preview.
            String path = OtherUtils.SaveBitmapLvsetongdao(photoPath);
            photo = Base64.fileToBase64(path);
            ((ImageView) findViewById(R.id.green_photo)).setImageURI(Uri.fromFile(new File(path)));
        }
    }

    private void submit() {
        // Defaults to an empty string, so a failed encryption sends an empty phone value instead
        // of null.
        String tel = "";
        try {
            tel = AES.Encrypt(socail_civil_bean.getTel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (myLoading == null) {
            myLoading = new MyLoading(this, "提交中...");
        }
        myLoading.showDialog();
        // The ID number is sent as already stored on the bean, which CivilAffairsPresenter writes
        // AES-encrypted; the photo goes as a one-element list.
        NetWorkManager.getRequestLiu()
                .commitData1(socail_civil_bean.getCivil_addressrelation(), 1, socail_civil_bean.getCivil_idnum(), "", "", socail_civil_bean.getCivil_libid(), socail_civil_bean.getCivil_address(), tel, socail_civil_bean.getCivil_typecode(), Collections.singletonList(photo))
                .enqueue(new Callback<FaceLiveSuccessBean>() {
                    @Override
                    public void onResponse(Call<FaceLiveSuccessBean> call, Response<FaceLiveSuccessBean> response) {
                        myLoading.dismiss();
                        FaceLiveSuccessBean body = response.body();
                        // The outcomes are: a missing body shows a retry toast; state 700 means
                        // not logged in; state 200 with result code 200300 opens RecordVerify; any
                        // other 200 shows the result's desc; any other state shows describe.
                        if (body == null) {
                            ToastUtil.showToast("提交失败，请重试");
                        } else if (body.getState() == 700) {
                            OtherUtils.notLogin(getApplicationContext());
                        } else if (body.getState() == 200 && body.getResult().getCode() == 200300) {
                            startActivity(new Intent(GreenChannelActivity.this, RecordVerify.class));
                            finish();
                        } else {
                            ToastUtil.showToast(body.getState() == 200 ? body.getResult().getDesc() : body.getDescribe());
                        }
                    }

                    @Override
                    public void onFailure(Call<FaceLiveSuccessBean> call, Throwable t) {
                        // Only the dialog closes and the message is toasted; the photo stays so
                        // the user can submit again.
                        myLoading.dismiss();
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }
}
