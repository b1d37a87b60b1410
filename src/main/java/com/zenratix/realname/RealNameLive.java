/*
 * Runs a live face check for real-name verification. Camera frames go through a face engine that
 * is loaded in the background, and the user must pass a lighting check and an open-mouth action.
 * One cropped JPEG is then Base64-encoded and sent, together with the encrypted name, ID number
 * and phone, to a verification endpoint. Control starts in onResume, which registers the surface
 * callback; surfaceCreated opens the camera and, once, starts InitCameraAsyncTask, whose
 * onPostExecute calls startTakeFace to install the per-frame callback. Counters and flags shared
 * between frames gate the upload, after which the camera is released and the engine destroyed.
 * civil signs the request with sign and routes to the success or error screen by the response
 * state.
 */
package com.zenratix.realname;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.crypto.digest.MD5;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.zenratix.app.MyApplication;
import com.zenratix.base.MyActivity;
import com.zenratix.bean.KKTokenBean;
import com.zenratix.bean.RealNameBean;
import com.zenratix.eventbus.RealnameEvent;
import com.zenratix.eventbus.TokenEvent;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.Request;
import com.zenratix.silentliveface.EngineWrapper;
import com.zenratix.silentliveface.ImageProcess;
import com.zenratix.utils.Base64;
import com.zenratix.utils.Constans;
import com.zenratix.utils.CountEventUtils;
import com.zenratix.utils.DES;
import com.zenratix.utils.FileUtils;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.MyLoading;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.RealName_AES;
import com.zenratix.utils.SoundPlayer;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 实名验证 实时人脸检测
 */
public class RealNameLive extends MyActivity {
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.surfaceView_hint)
    TextView mSurfaceViewHint;
    @BindView(R.id.ready_live_test_hint)
    TextView mReadyLiveTestHint;
    @BindView(R.id.switch_camera)
    ImageView mSwitchCamera;//切換攝像頭
    /**
     * Set to false on each onResume. Frames then call FaceAlign with a last argument of 3 until
     * face_info[105] reaches 70; after that the flag stays true and the action checks below may
     * run.
     */
    private Boolean isLightOk;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private Camera.Parameters mParameters;
    private Camera.Size mPreSize;
    private DisplayMetrics metrics;
    private WindowManager wm;
    private Camera.Size previewSize;
    /**
     * True from onResume until one of the first three qualifying frames scores below 0.9. While it
     * is true the score path may upload; once it is false, frames use the mouth-scale counting
     * path instead.
     */
    private boolean isOpenMouth;
    /**
     * Step of the mouth-scale path: 0 waits for a closed mouth, 1 means closed was seen, 2 means
     * open was seen, and 3 means closed again; startTakeFace and kongs reset it.
     */
    private int open_count;

    /**
     * Output buffers that FaceAlign fills in place on each frame; face_info is read by fixed index
     * below and is also passed to the JPEG crop.
     */
    float[] face_feat = new float[424];
    float[] face_info = new float[256];
    /**
     * Holds the frame for the mouth-scale upload; it is cleared after use and by startTakeFace.
     */
    byte[] capturedFrame = null;
    //动作验证
    private int count_heads;
    /**
     * Number of frames, at most 3, whose rounded score reached 0.9 while isOpenMouth was still
     * true.
     */
    private int openMouth;
    private String open_path;
    private String realName;
    private String realId;
    /**
     * Measured surface size, refreshed before every draw; setParameter uses it to pick a preview
     * size.
     */
    private int my_width;
    private int my_height;

    /**
     * Makes the engine-loading task run once per activity instance, whether surfaceCreated or
     * startTakeFace opens the camera first.
     */
    private boolean isFirstInit = true;

    private AssetManager assetManager;
    private AudioManager audio;
    /**
     * Seconds timestamp of the last move-face sound, which limits that sound to once every 3
     * seconds.
     */
    private long start_time = 0;
    /**
     * Seconds timestamp of the attempt start, the last prompt or the last frame that passed the
     * blink and light checks; after more than 15 seconds without one, the fit prompt and sound
     * replay.
     */
    private long start_time02;
    private double start_time2;
    /**
     * Seconds timestamp of the last score-path upload; it starts at 0, so the first upload is
     * never held back by it.
     */
    private long checkPhoto;
    private long openface_time = 0;
    private boolean isWanCheng = true;//防止同时检测
    private String aesName;
    private String aesId;
    private String tel;
    private EngineWrapper silentDaceDet = null;
    private MyLoading myLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, 0xFF086CD6);
        setContentView(R.layout.activity_civil_facelive);
        CountEventUtils.setEventName(this, "record_face");
        ButterKnife.bind(this);
        initRes();
        initIntent();

    }

    /**
     * Reads the name and ID number that civil later encrypts; if an extra is absent, its field
     * stays null.
     */
    private void initIntent() {
        Intent intent = getIntent();
        realName = intent.getStringExtra("realName");
        realId = intent.getStringExtra("realId");
    }

    private void initRes() {

        audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        assetManager = this.getAssets();
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The listener stays registered, so my_width and my_height follow the surface's latest
        // measured size; returning true lets drawing continue.
        mSurfaceView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                my_height = mSurfaceView.getMeasuredHeight();
                my_width = mSurfaceView.getMeasuredWidth();
                return true;
            }
        });


    }


    private void initCamera() {
        // Called from each onResume and adds a new SurfaceCallback each time; surfaceCreated then
        // opens the camera if none is held.
        surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceCallback());
        initSpeech();

    }

    @OnClick({R.id.civilbase_return, R.id.switch_camera})
    @ClickStatiscs
    public void onViewClicked(View view) {
        // The switch button toggles Constans.front between camera ids 0 and 1. Clearing
        // previewSize makes the next frame read the size again, kongs reopens the camera on the
        // new id, and startTakeFace resets the counters and reinstalls the frame callback.
        switch (view.getId()) {
            case R.id.civilbase_return:
                finish();
                break;
            case R.id.switch_camera:
                if (Constans.front == 1) {
                    Constans.front = 0;
                } else {
                    Constans.front = 1;
                }
                previewSize = null;
                kongs();
                startTakeFace();
                break;
            default:
                break;
        }
    }

    //设置（宽高）
    void setParameter() {
        // Needs an open camera. It picks, through FileUtils, a size from the supported preview
        // sizes using the measured surface size; mPreSize is then the width and height that
        // FaceAlign receives.
        mParameters = camera.getParameters(); //获取各项参数
        mPreSize = FileUtils.getCloselyPreSize(true, my_width, my_height,
                mParameters.getSupportedPreviewSizes());
        mParameters.setPreviewSize(mPreSize.width, mPreSize.height);
        mParameters.setPictureFormat(ImageFormat.JPEG);

        camera.setParameters(mParameters);

    }


    /**
     * The preview is stopped and the frame callback detached before release, so no later frame
     * reaches the callback. Setting camera to null lets startTakeFace and surfaceCreated open it
     * again.
     */
    void releaseCamera() {//释放相机
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    void initSpeech() {
        // Floats avoid integer division. For example, a current volume of 8 out of 15 gives 0.533,
        // which is below 0.6, so the toast asks the user to raise the volume.
        float max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float current = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        float percent = current / max;
        if (percent < 0.6) {
            ToastUtil.showToast("当前音量过小,请手动调大!");
        }
    }

    @Override
    protected void onResume() {
        // Resets the lighting and score gating so that a resumed activity repeats the light check
        // and the score path.
        super.onResume();
        initCamera();
        isLightOk = false;
        isOpenMouth = true;
    }

    /**
     * Clears the per-attempt counters and the held frame, opens the camera only if none is held,
     * and then installs the per-frame detection callback.
     */
    private void startTakeFace() {
        open_count = 0;
        count_heads = 0;
        openMouth = 0;
        capturedFrame = null;


        start_time02 = new Date().getTime() / 1000;

        if (OtherUtils.isEmpty(camera)) {
            try {
                releaseCamera();
                camera = Camera.open(Constans.front);
                setParameter();
                camera.setPreviewDisplay(mSurfaceView.getHolder());
                camera.setDisplayOrientation(FileUtils.getPreviewDegree(this));//视屏方向
                camera.startPreview();
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        camera.cancelAutoFocus();
                    }
                });
                // The engine task is also started here, for the case where this path opens the
                // camera before surfaceCreated does.
                if (isFirstInit) {
                    isFirstInit = false;
                    new InitCameraAsyncTask().execute("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (camera == null) return; // the camera could not be opened

        // Runs for each preview frame. isWanCheng drops frames while one is still being processed;
        // every exit except that early drop sets it back to true, including the catch.
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] bytes, Camera camera) {
                if (previewSize == null) {
                    //获取预览大小
                    previewSize = camera.getParameters().getPreviewSize();
                }
                try {
                    if (!isWanCheng) {
                        return;
                    }
                    isWanCheng = false;
                    // More than 15 seconds since start_time02 replays the fit prompt and moves the
                    // timestamp forward.
                    if (((new Date().getTime()) / 1000) - start_time02 > 15) {
                        start_time02 = new Date().getTime() / 1000;
                        SoundPlayer.play(RealNameLive.this, R.raw.play_fit);
                        mSurfaceViewHint.setText("请配合检测");
                    }
                    // The value 6 or 7, chosen by camera id, is passed unchanged to FaceAlign and
                    // to both JPEG routines.
                    int front = 6;
                    if (Constans.front == 1) {
                        front = 7;
                    }
                    if(!isLightOk){//光强
                        // Until face_info[105] reaches 70, each frame shows the lighting hint and
                        // the action checks stay blocked.
                        silentDaceDet.FaceAlign(bytes, face_feat, face_info, mPreSize.width, mPreSize.height, front, 3);
                        if(face_info[105]<70){
                            mSurfaceViewHint.setText("请注意周围光线强度！");
                        }else{
                            isLightOk = true;
                        }
                    }else{
                        silentDaceDet.FaceAlign(bytes, face_feat, face_info, mPreSize.width, mPreSize.height, front, 1);
                    }
                    LogUtils.info(face_info[6]+"aaaaaa");
                    // The value at face_info[40], rounded half up to four places, is the score
                    // compared with 0.9 in both the counting and upload checks. For example,
                    // 0.89996 rounds to 0.9000 and counts.
                    double Smouth = Float.valueOf(face_info[40]).doubleValue();
                    BigDecimal score = new BigDecimal(Smouth);
                    //闭眼
                    int BlinkGrade = 0;
                    // The checks below run only when face_info[10] exceeds 0.7 and the light check
                    // has passed; otherwise the frame only requests focus.
                    if (face_info[10] > 0.7) {
                        BlinkGrade = 1;
                    }

                    if (!OtherUtils.isEmpty(RealNameLive.this.camera)) {
                        RealNameLive.this.camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {

                                if (success) {
                                    camera.cancelAutoFocus();
                                }
                            }
                        });
                    }
                    if (BlinkGrade != 0 && isLightOk) {//眨眼
                        //起始张嘴为 0 ； 2次张嘴 1 ； 闭嘴 ；2次张嘴后再次张嘴算一次
                        float lip_height = face_info[20];
                        float mouth_height = face_info[21];
                        start_time02 = new Date().getTime() / 1000;
                        // Ratio of face_info[21] to face_info[20]. For example, 5 over 50 gives
                        // 0.1, which counts as closed (below 0.2), and 20 over 50 gives 0.4, which
                        // counts as open (0.35 or more); values in between leave the step
                        // unchanged.
                        float mouth_scale = mouth_height / lip_height;
                        // A count left over while open_count is back at 0 is cleared, so the
                        // sequence starts fresh.
                        if (count_heads > 0 && open_count == 0) {
                            count_heads = 0;
                        }

                        LogUtils.info("清晰度" + face_info[101]);

                        // A negative face_info[150] ends the frame early with the move-face hint
                        // and resets isWanCheng; the sound is limited to once every 3 seconds.
                        if (face_info[150] < 0) {
                            mSurfaceViewHint.setText("请将脸部移入框内！");
                            if ((new Date().getTime()) / 1000 - start_time >= 3) {
                                start_time = new Date().getTime() / 1000;
                                SoundPlayer.play(RealNameLive.this, R.raw.move_face);
                            }
                            isWanCheng = true;
                            return;
                        }
                        // The occlusion hint is limited to once every 3 seconds and does not stop
                        // the frame.
                        if (face_info[6] > 0.6) {
                            if (((new Date().getTime()) / 1000 - start_time2) >= 3) {
                                start_time2 = new Date().getTime() / 1000;
                                mSurfaceViewHint.setText("请除去脸部遮挡物！");
                            }
                        }
                        // face_info[50] above 0.2 takes precedence, then face_info[101] below 10;
                        // only frames that pass both reach the action logic.
                        if (face_info[50] > 0.2) {
                            mSurfaceViewHint.setText("请将脸正对屏幕识别！");
                        } else if (face_info[101] < 10) {
                            mSurfaceViewHint.setText("图像模糊请调整手机角度和距离！");
                        } else {
                            // Only the first three qualifying frames decide the score path. Any
                            // one of them below 0.9 clears isOpenMouth for the rest of the
                            // attempt, because only onResume sets it back to true.
                            if (openMouth < 3) {
                                if (score.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() < 0.9 || !isOpenMouth) {
                                    isOpenMouth = false;
                                }else if (score.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() >=0.9&&isOpenMouth) {
                                    openMouth++;
                                }
                            }
                            if (isOpenMouth) {
                                double check = ((new Date().getTime()) / 1000);
                                // Needs three counted frames and a current score of at least 0.9.
                                // check and checkPhoto are both whole seconds, so the 0.3 gap
                                // requires the second to have changed since the last upload.
                                if (openMouth >= 3 && score.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() >= 0.9 && (check - checkPhoto) >= 0.3) {
                                    mSurfaceViewHint.setText("人脸检测中...");
                                    checkPhoto = new Date().getTime() / 1000;
                                    // The output buffer allows 4 bytes per pixel; for example,
                                    // 1280 by 720 gives 3,686,400 bytes. The routine returns the
                                    // JPEG length it wrote, and copyOf trims the array to that
                                    // length before Base64.
                                    int size = previewSize.width * previewSize.height * 4;
                                    byte[] cutData = new byte[size];
                                    size = ImageProcess.CompressYuv2JpegWithCrop(bytes, face_info, cutData, 85, previewSize.width, previewSize.height, front, previewSize.width, previewSize.height);
                                    cutData = Arrays.copyOf(cutData, size);
                                    String photo = Base64.encode(cutData);
                                    if (myLoading == null) {
                                        myLoading = new MyLoading(RealNameLive.this, "图片比对中。。。");
                                    }
                                    myLoading.showDialog();
                                    // After starting the upload, releasing the camera and
                                    // destroying the engine stop further frame processing for this
                                    // attempt; the result arrives later in civil's callback.
                                    civil(photo);
                                    releaseCamera();
                                    if (silentDaceDet != null) {
                                        silentDaceDet.destroy();
                                    }
                                }
                            } else {
                                // The fallback path needs a closed, open, closed sequence. A
                                // closed mouth at step 0 sets count_heads 1 and open_count 1; an
                                // open mouth sets both to 2; a closed mouth again sets open_count
                                // to 3, and that same frame passes the check below.
                                mSurfaceViewHint.setText("请连续张嘴3次！");
                                if (((new Date().getTime()) / 1000) - openface_time >= 3) {
                                    openface_time = new Date().getTime() / 1000;
                                    SoundPlayer.play(RealNameLive.this, R.raw.open_mouth);
                                }
                                if (mouth_scale >= 0.35F && open_count == 1) {
                                    count_heads++;
                                    open_count++;
                                }
                                if (mouth_scale < 0.2F) {
                                    if (open_count == 0) {
                                        count_heads++;
                                        open_count++;
                                    }
                                    if (open_count == 2) {
                                        open_count++;
                                    }
                                }

                                // After the upload count_heads rises to 3, so this block cannot
                                // fire again on later frames.
                                if (open_count == 3 && count_heads == 2) {
                                    if (mouth_scale < 0.2F) {
                                        if (capturedFrame == null) {
                                            capturedFrame = bytes;
                                        }
                                        int size = previewSize.width * previewSize.height * 4;
                                        byte[] cutData = new byte[size];
                                        size = ImageProcess.CompressYuv2JpegWithCrop(capturedFrame, face_info, cutData, 85, previewSize.width, previewSize.height, front, previewSize.width, previewSize.height);
                                        // The same frame is also written as a JPEG file, named by
                                        // its millisecond timestamp, under the app's external
                                        // "kankan" directory, and open_path keeps that path. If
                                        // external storage is unavailable, requireNonNull throws
                                        // and the catch shows the failure toast.
                                        String filename = new Date().getTime() + ".jpg";
                                        open_path = Objects.requireNonNull(MyApplication.context.getExternalFilesDir("kankan")).getAbsolutePath() + "/" + filename;
                                        ImageProcess.CompressYuv2JpegFile(capturedFrame, open_path, 85, previewSize.width, previewSize.height, front, previewSize.width, previewSize.height);
                                        cutData = Arrays.copyOf(cutData, size);
                                        String photo = Base64.encode(cutData);
                                        if (myLoading == null) {
                                            myLoading = new MyLoading(RealNameLive.this, "图片比对中。。。");
                                        }
                                        myLoading.showDialog();
                                        civil(photo);
                                        releaseCamera();
                                        if (silentDaceDet != null) {
                                            silentDaceDet.destroy();
                                        }
                                        capturedFrame = null;
                                        count_heads++;
                                    }
                                }

                            }

                        }
                    }
                    isWanCheng = true;
                } catch (Exception e) {
                    ToastUtil.showToast("检测失败！");
                    isWanCheng = true;
                }
            }
        });

    }

    /**
     * 重新打开相机并重置检测状态
     */
    private void kongs() {
        // Reopens the camera on the current Constans.front id without installing a frame callback,
        // so callers follow it with startTakeFace. An exception from Camera.open here propagates
        // to the click handler.
        releaseCamera();
        camera = Camera.open(Constans.front);

        setParameter();
        count_heads = 0;
        open_count = 0;
        isWanCheng = true;
        mSurfaceViewHint.setText("");
        try {
            camera.setPreviewDisplay(mSurfaceView.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }

        camera.setDisplayOrientation(FileUtils.getPreviewDegree(RealNameLive.this));
        camera.startPreview();
    }

    //异步任务加载模型
    class InitCameraAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // The null check stops a second task from replacing an existing engine; init reads
            // models through the AssetManager captured in initRes.
            if (silentDaceDet == null) {
                silentDaceDet = new EngineWrapper(0.7f, 0.05f, 80);
                silentDaceDet.init(assetManager);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            mReadyLiveTestHint.setVisibility(View.GONE);
            mSwitchCamera.setVisibility(View.VISIBLE);
            startTakeFace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseCamera();
        finish();
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {
        // Surface尺寸变化时调用该方法
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {

        }


        // Surface创建时打开相机并开始预览
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Opens the camera only if none is held, starting the engine task the first time.
            if (camera == null) {
                try {
                    camera = Camera.open(Constans.front);
                    setParameter();
                    camera.setPreviewDisplay(holder);
                    camera.setDisplayOrientation(FileUtils.getPreviewDegree(RealNameLive.this));//视屏方向
                    camera.startPreview();
                    if (isFirstInit) {
                        isFirstInit = false;
                        new InitCameraAsyncTask().execute("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Surface销毁时释放相机
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releasing here keeps the camera from holding a destroyed surface.
            releaseCamera();
        }
    }


    @Override
    public void onDestroy() {
        // Dismisses the loading dialog if it was shown and frees the sound player.
        super.onDestroy();
        if (myLoading != null) {
            myLoading.dismiss();
        }
        SoundPlayer.release();
    }

    /**
     * 比对接口
     *
     * @param img
     */
    private void civil(String img) {
        Retrofit retrofit = RetrofitManager.realNameRequest();
        Map<String, Object> params = new HashMap<>();
        try {
            String jiemi = DES.decrypt(Constans.user.getTelphone());
            aesName = RealName_AES.Encrypt(realName);
            aesId = RealName_AES.Encrypt(realId);
            tel = RealName_AES.Encrypt(jiemi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Random random = new Random();
        // nextInt(99) yields 0 to 98, the modulo leaves that unchanged, and adding 1 gives a nonce
        // of 1 to 99.
        int nonce = random.nextInt(99) % (99) + 1;
        params.put("name", aesName);
        params.put("idcard", aesId);
        params.put("loginId", Constans.user.getId() + "");
        params.put("tel", tel);
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("nonce", nonce + "");
        params.put("image", img);
        // The signature covers every parameter, including the image. It is added after signing, so
        // it is not part of its own input.
        String sign = sign(params);
        params.put("sign", sign);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        Request request = retrofit.create(Request.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Call<RealNameBean> call = request.realName(body);
        call.enqueue(new Callback<RealNameBean>() {
            @Override
            public void onResponse(Call<RealNameBean> call, Response<RealNameBean> response) {
                if (response.isSuccessful()) {
                    RealNameBean realNameBean = response.body();
                    // On state 200 the activity finishes right away while the token request is
                    // still pending, and that request's callback opens the success screen. Any
                    // other state opens the error screen without finishing.
                    if (realNameBean.getState() == 200) {
                        Constans.Realname = 0;
                        ToastUtil.showToast(response.body().getDescribe());
                        EventBus.getDefault().postSticky(new RealnameEvent(true));//实名认证成功
                        //获取token
                        String mPhone = DES.decrypt(Constans.user.getTelphone());
                        int id = Constans.user.getId();
                        int account_type = Constans.user.getAccount_type();
                        NetWorkManager.getRequestLiu().getToken(id, mPhone, account_type, 0).enqueue(new Callback<KKTokenBean>() {
                            @Override
                            public void onResponse(Call<KKTokenBean> call, Response<KKTokenBean> response) {
                                if (response.isSuccessful() && response != null) {
                                    KKTokenBean kkTokenBean = response.body();
                                    // A token state other than 200 shows the server message and
                                    // finishes.
                                    if (kkTokenBean.getState() == 200) {
                                        Constans.TOKEN = kkTokenBean.getResult();
                                        EventBus.getDefault().postSticky(new TokenEvent(true));
                                        startActivity(new Intent(RealNameLive.this, RealNameSuccessActivity.class));
                                    } else {
                                        ToastUtil.showToast(response.body().getDescribe());
                                        finish();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<KKTokenBean> call, Throwable t) {
                                ToastUtil.showToast(t.getMessage());
                            }
                        });
                        finish();
                    } else {
                        Constans.Realname = 1;
                        startActivity(new Intent(RealNameLive.this, RealNameErrorActivity.class));
                        ToastUtil.showToast(realNameBean.getDescribe());
                    }
                } else {
                    ToastUtil.showToast("网络错误,稍后再试!");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<RealNameBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
                finish();
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on the screen asks the camera to focus and cancels the focus once it
        // completes.
        if (!OtherUtils.isEmpty(camera)) {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    camera.cancelAutoFocus();
                }
            });
        }
        return super.onTouchEvent(event);
    }

    /**
     * Copies the parameters into a TreeMap so keys come out in ascending order; for civil's keys
     * the order is idcard, image, loginId, name, nonce, tel, timestamp. Each entry is appended as
     * key=value& and a fixed suffix is added before the MD5 hex digest.
     */
    public static String sign(Map<String, Object> params) {
        if (!(params instanceof TreeMap)) {
            params = new TreeMap<>(params);
        }
        Set<Map.Entry<String, Object>> entrys = params.entrySet();
        StringBuilder basestring = new StringBuilder();
        for (Map.Entry<String, Object> param : entrys) {
            basestring.append(param.getKey()).append("=").append(param.getValue()).append("&");
        }
        basestring.append("SIGN_SECRET_PLACEHOLDER");
        MD5 md5 = new MD5();
        return md5.digestHex(basestring.toString());
    }
}
