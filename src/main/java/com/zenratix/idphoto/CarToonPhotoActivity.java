/*
 * Takes an image file path and shows a cartoon-styled version of it. The image is compressed to
 * JPEG, Base64-encoded and posted as JSON with a style name to a remote face service. The Base64
 * image in the reply is decoded and drawn into the main image view. onCreate binds the views,
 * creates the native image processor and, when the launching intent carries an imgUrl, requests
 * the first style at once. Each of five thumbnails picks a style and sends the request again; the
 * encoded image is cached in encode, so only the first request for a given photo compresses it.
 * Retaking a photo replaces imgUrl and clears that cache before the current style is requested
 * again.
 */
package com.zenratix.idphoto;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.zenratix.app.MyApplication;
import com.zenratix.base.MyActivity;
import com.zenratix.bean.IdPhotoBean;
import com.zenratix.kankando.R;
import com.zenratix.network.request.Request;
import com.zenratix.silentliveface.ImageProcess;
import com.zenratix.utils.Base64;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.permissionUtil.PermissonNeed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CarToonPhotoActivity extends MyActivity {

    @BindView(R.id.restart_take_photo)
    TextView restartTakePhoto;
    @BindView(R.id.cartoon_photo_return)
    TextView cartoonPhotoReturn;
    @BindView(R.id.cartoon_photo)
    ImageView cartoonPhoto;
    @BindView(R.id.cartoon_1)
    ImageView cartoon1;
    @BindView(R.id.cartoon_2)
    ImageView cartoon2;
    @BindView(R.id.cartoon_3)
    ImageView cartoon3;
    @BindView(R.id.cartoon_4)
    ImageView cartoon4;
    @BindView(R.id.cartoon_5)
    ImageView cartoon5;

    /**
     * Path of the source image file. It comes from the launching intent and is later replaced by
     * useCamera with the file the camera writes to.
     */
    private String imgUrl;
    @BindView(R.id.save_img_test)
    Button saveImgTest;
    @BindView(R.id.photo_edit_name)
    TextView photoEditName;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    /**
     * The five style thumbnails, cartoon1 to cartoon5; setSelect walks this list to keep exactly
     * one of them selected.
     */
    private ArrayList<ImageView> imageViews;
    /**
     * Base64 text of the compressed JPEG of imgUrl. Null means the next request must rebuild it,
     * so it has to be cleared whenever imgUrl points at a new image.
     */
    private String encode;
    /**
     * Last chosen style name, kept so onActivityResult can restyle a freshly taken photo with the
     * same choice.
     */
    private String style;
    private ImageProcess imageProcess;
    /**
     * Bytes of the most recent image returned by the service; these are the bytes the save button
     * writes.
     */
    private byte[] decode;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cartoonlayout);

        ButterKnife.bind(this);
        setLoadingView(cartoonPhoto);
        // imageProcess is created here, before initPhoto, because initPhoto may start a request
        // that compresses through it.
        initImgUtil();
        // The list must be filled before initPhoto, whose setSelect call iterates it.
        imageViews = new ArrayList<>();
        imageViews.add(cartoon1);
        imageViews.add(cartoon2);
        imageViews.add(cartoon3);
        imageViews.add(cartoon4);
        imageViews.add(cartoon5);
        initPhoto();
    }

    private void initImgUtil() {
        imageProcess = new ImageProcess();
        imageProcess.InitFaceDetector(getAssets());
    }

    private void initPhoto() {
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("imgUrl");
        // Without a non-empty path, no request is sent and no thumbnail is selected; otherwise the
        // first thumbnail and style "other" are the default.
        if (imgUrl!=null&&imgUrl.length()>0){
            setSelect(cartoon1);
            style = "other";
            carToonstyle("other");
        }
    }

    @OnClick({R.id.cartoon_photo_return, R.id.restart_take_photo,R.id.cartoon_1, R.id.cartoon_2,R.id.cartoon_3, R.id.cartoon_4,R.id.cartoon_5, R.id.save_img_test})
    public void onViewClicked(View view) {
        // Each thumbnail marks itself selected, stores its style string and requests that same
        // string; views are told apart by id.
        switch (view.getId()) {
            case R.id.cartoon_photo_return:
                finish();
                break;
            case R.id.restart_take_photo:
                useCamera();
                break;
            case R.id.cartoon_1:
                setSelect(cartoon1);
                style = "other";
                carToonstyle("other");
                break;
            case R.id.cartoon_2:
                setSelect(cartoon2);
                style = "shinkai";
                carToonstyle("shinkai");
                break;
            case R.id.cartoon_3:
                setSelect(cartoon3);
                style = "hayao";
                carToonstyle("hayao");
                break;
            case R.id.cartoon_4:
                setSelect(cartoon4);
                style = "hosoda";
                carToonstyle("hosoda");
                break;
            case R.id.cartoon_5:
                setSelect(cartoon5);
                style = "paprika";
                carToonstyle("paprika");
                break;
            case R.id.save_img_test://用于保存图片
                // Passes the bytes from the latest successful response; until one arrives the
                // field is still null.
                OtherUtils.saveMyBase64(decode);
                break;


        }
    }

    //用来请求动画腾图
    private void carToonstyle(String style) {
        // Builds a JSON body from the cached or freshly encoded image, fixed parameters and the
        // style argument, which shadows the style field, then sends it asynchronously; the result
        // is applied only in the callbacks.
        showLoading();
        if (imgUrl == null){
            ToastUtil.showToast("图片地址为空");
            return;
        }
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The installed package's versionCode is sent as "ver".
        int ver = info.versionCode;
        HashMap<String, Object> objectHashMap = new HashMap<>();
        try {
            // Only the first request after encode is reset compresses and encodes; later style
            // switches reuse the same Base64 text.
            if (encode == null){
                byte [] bytes = new byte[4915200];
                // CompressImgFile2Jpeg fills the buffer, and its return value is used as the new
                // length, so Arrays.copyOf trims the array to the written JPEG bytes before
                // encoding.
                bytes = Arrays.copyOf(bytes, imageProcess.CompressImgFile2Jpeg(imgUrl,95,bytes,960,1280));
                encode = com.zenratix.utils.Base64.encode(bytes);
                objectHashMap.put("base64",encode);
            }else {
                objectHashMap.put("base64",encode);
            }
        } catch (Exception e) {
            // If compression or encoding throws, the message is shown and the request is still
            // sent, without a "base64" entry.
            ToastUtil.showToast(e.getMessage());
        }

        // A new Retrofit client is built on every call, with Gson converting the reply into
        // IdPhotoBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://test4.example/face/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        Request request = retrofit.create(Request.class);

        // These values are the same on every call; only base64, ver and style change between
        // requests.
        objectHashMap.put("bg_color", "blue");
        objectHashMap.put("id_photo_size", 8);
        objectHashMap.put("ver", ver);
        objectHashMap.put("user", "APP_USER_PLACEHOLDER");
        objectHashMap.put("sharp", 0.5f);
        objectHashMap.put("smooth", 0.5f);
        objectHashMap.put("white", 0.5f);
        objectHashMap.put("action", "");
        objectHashMap.put("style", style);

        Gson gson = new Gson();
        // Gson turns the map into one JSON object, sent as a UTF-8 JSON request body.
        String json = gson.toJson(objectHashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Call<IdPhotoBean> call = request.getCartoonPhoto(requestBody);

        // enqueue returns immediately; on Android, Retrofit delivers these callbacks on the main
        // thread, which is why views can be updated inside them.
        call.enqueue(new Callback<IdPhotoBean>() {
            @Override
            public void onResponse(Call<IdPhotoBean> call, Response<IdPhotoBean> response) {
                // A non-2xx HTTP status leaves the screen unchanged, since onFailure only covers
                // network and conversion errors.
                if (response.isSuccessful()) {
                    showLoadSuccess();
                    IdPhotoBean idPhotoBean = response.body();
                    int status = idPhotoBean.getStatus();
                    // Status 0 carries the image as Base64 in result_64, and -1000 carries a
                    // message in error_info; any other status shows nothing.
                    if (status == 0) {
                        // The decoded bytes are stored in the field so the save button writes
                        // exactly what is displayed.
                        decode = Base64.decode(idPhotoBean.getResult_64());
                        // Glide decodes the byte array into a Bitmap; both listener methods return
                        // false, so Glide still sets the result or the failure on cartoonPhoto
                        // itself.
                        Glide.with(CarToonPhotoActivity.this).asBitmap().load(decode).addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                System.out.println(e.getMessage());
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                System.out.println("ok");
                                return false;
                            }
                        }).into(cartoonPhoto);
                    }else {
                        if (status == -1000){
                            ToastUtil.showToast(idPhotoBean.getError_info());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<IdPhotoBean> call, Throwable t) {
                // Reached only on transport or parsing errors, not on an error status in a
                // received reply.
                showLoadFailed();
            }
        });
    }

    private void setSelect(ImageView imageView){
        // Compares by reference, so only the passed view ends up selected; a view that is not in
        // the list clears all five.
        for (int i = 0; i < imageViews.size(); i++) {
            if (imageViews.get(i) != imageView){
                imageViews.get(i).setSelected(false);
            }else {
                imageViews.get(i).setSelected(true);
            }
        }
    }


    @PermissonNeed(value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode = 200)
    public void useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The stamp is to the second, so two captures within the same second get the same file
        // name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String time = format.format(new Date()) + ".jpg";
        // imgUrl points at the new output file even if the capture is cancelled; encode is cleared
        // only on RESULT_OK, so a cancelled capture keeps sending the previous image.
        imgUrl = Objects.requireNonNull(MyApplication.context.getExternalFilesDir("kankan")).getAbsolutePath() + "/" + time;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider",
                new File(imgUrl)) : Uri.fromFile(new File(imgUrl)));
        // Request code 0 sends the camera result to the first case of onActivityResult.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    //这个地方务必重置一下encode的值
                    if (encode != null){
                        encode = null;
                    }
                    // Requests the last chosen style again for the new photo; encode is now null,
                    // so the new file is compressed and encoded.
                    carToonstyle(style);
                }
                break;
            // Request code 101 with result code 100 closes this screen; any other combination is
            // ignored.
            case 101:
                if (resultCode == 100)
                    finish();
                break;
        }
    }

}
