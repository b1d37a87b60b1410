/*
 * Builds an ID photo on the server from a local image path passed in as "imgUrl". The image is
 * compressed and Base64-encoded once, and that string is reused for each background colour the
 * user picks. The server's Base64 result is decoded, shown in the ImageView and kept for the save
 * button. Blue is requested as soon as the screen opens.
 */
package com.zenratix.idphoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenratix.base.MyActivity;
import com.zenratix.bean.IdPhotoBean;
import com.zenratix.kankando.R;
import com.zenratix.network.request.Request;
import com.zenratix.silentliveface.ImageProcess;
import com.zenratix.utils.Base64;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 证件照制作：照片(imgUrl)交服务端 id_photo/ 按所选底色生成证件照，可保存到相册
 */
public class IdPhotoEdit extends MyActivity implements View.OnClickListener {
    private ImageView idPhoto;
    private String imgUrl;
    /**
     * Copied from the "ver" extra (default 0) and sent unchanged in every request.
     */
    private int ver;
    /**
     * 照片的 Base64，换底色时复用
     */
    private String encode;
    /**
     * Bytes of the most recent successful result. Null until one arrives, and replaced on every
     * later success.
     */
    private byte[] decode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idphotoedit_layout);
        idPhoto = findViewById(R.id.id_photo_result);
        setLoadingView(idPhoto);
        for (int id : new int[]{R.id.id_photo_return, R.id.bg_blue, R.id.bg_white, R.id.bg_red, R.id.save_id_photo}) {
            findViewById(id).setOnClickListener(this);
        }
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("imgUrl");
        ver = intent.getIntExtra("ver", 0);
        // The first request uses a blue background. Later colour taps reuse the cached encode.
        makePhoto("blue");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_photo_return:
                finish();
                break;
            case R.id.bg_blue:
                makePhoto("blue");
                break;
            case R.id.bg_white:
                makePhoto("white");
                break;
            case R.id.bg_red:
                makePhoto("red");
                break;
            case R.id.save_id_photo:
                // Saves whatever bytes the last successful response produced.
                OtherUtils.saveMyBase64(decode);
                break;
        }
    }

    private void makePhoto(String bgColor) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            // Compression happens only when encode is null, so a failed read leaves it null and
            // the next colour tap tries again.
            if (encode == null) {
                // A fixed-size buffer is filled by CompressImgFile2Jpeg, and copyOf trims it to
                // the length the call returns before encoding.
                byte[] bytes = new byte[4915200];
                bytes = Arrays.copyOf(bytes, new ImageProcess().CompressImgFile2Jpeg(imgUrl, 95, bytes, 960, 1280));
                encode = Base64.encode(bytes);
            }
        } catch (Exception e) {
            // No loading state is shown and no request is sent when the image can't be read.
            ToastUtil.showToast("图片读取失败");
            return;
        }
        showLoading();
        // The JSON body carries the cached Base64 image, the chosen colour, a fixed id_photo_size
        // of 8 and ver.
        map.put("base64", encode);
        map.put("bg_color", bgColor);
        map.put("id_photo_size", 8);
        map.put("ver", ver);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(map));
        // A new Retrofit instance with a Gson converter is built for each request instead of a
        // shared one.
        new Retrofit.Builder().baseUrl("https://test4.example/face/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Request.class).getPhoto(body).enqueue(new Callback<IdPhotoBean>() {
            @Override
            public void onResponse(Call<IdPhotoBean> call, Response<IdPhotoBean> response) {
                // The loading view is cleared before the body is checked, so a null body simply
                // ends with nothing new shown.
                showLoadSuccess();
                IdPhotoBean bean = response.body();
                if (bean == null) {
                    return;
                }
                // Status 0 is treated as success, and any other status shows error_info. The
                // decoded bytes are both displayed through Glide and stored for saving.
                if (bean.getStatus() == 0) {
                    decode = Base64.decode(bean.getResult_64());
                    Glide.with(IdPhotoEdit.this).asBitmap().load(decode).into(idPhoto);
                } else {
                    ToastUtil.showToast(bean.getError_info());
                }
            }

            @Override
            public void onFailure(Call<IdPhotoBean> call, Throwable t) {
                showLoadFailed();
            }
        });
    }
}
