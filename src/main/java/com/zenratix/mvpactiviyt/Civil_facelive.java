/*
 * Runs a camera-based liveness capture. It opens the camera when the preview surface appears,
 * builds the detection engine once on a background task, and then checks each preview frame until
 * four cropped face images and their liveness scores are gathered. onPreviewFrame guides the user
 * through light, framing, blur, pose and score checks. It then either takes frames straight away
 * or waits for a closed-open-closed sequence measured by a face ratio. civil() then either returns
 * the first image to the caller or sends all four, sorted by score, to the server and routes on
 * the reply code. Camera, engine and capture counters are shared fields, so every restart path
 * must reset them together.
 */
package com.zenratix.mvpactiviyt;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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

import cn.hutool.core.util.IdcardUtil;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.zenratix.app.MyApplication;
import com.zenratix.base.MyActivity;
import com.zenratix.bean.AuthSuccessPeople;
import com.zenratix.bean.FaceLiveSuccessBean;
import com.zenratix.bean.ScroeBean;
import com.zenratix.bean.Socail_civil_Bean;
import com.zenratix.eventbus.TokenEvent;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.silentliveface.EngineWrapper;
import com.zenratix.silentliveface.ImageProcess;
import com.zenratix.utils.AES;
import com.zenratix.utils.Base64;
import com.zenratix.utils.Constans;
import com.zenratix.utils.CountEventUtils;
import com.zenratix.utils.FileUtils;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.MyLoading;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SharedPreferencesUtil;
import com.zenratix.utils.SoundPlayer;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity started with an Intent that carries startDetectFace and, for the full record flow, a
 * serialized Socail_civil_Bean. It ends either by setting result 993 or by opening the next screen
 * that the server reply code selects.
 */
public class Civil_facelive extends MyActivity {

    private final String APP_ID = "YOUR_APP_ID";
    private final String SDK_KEY = "YOUR_SDK_KEY";

    private String encrypt;

    private Camera.Size previewSize;
    private Camera era;
    private String open_path;

    /**
     * Number of face images the ratio path has stored so far; it runs from 0 to 3 while capturing,
     * and the fourth image submits.
     */
    private int count_heads;
    /**
     * Step counter of the ratio path: 0 waits for a low ratio, 1 waits for a high ratio, 2 waits
     * for a low ratio again, and 3 takes the last two images.
     */
    private int open_count;
    private SurfaceHolder surfaceHolder;
    private AudioManager audio;
    private Handler handler = new Handler();
    private int ready_count = 3;
    /**
     * Seconds since the epoch at which a usable face was last seen. After more than 15 seconds
     * without one, a prompt sound plays.
     */
    private long start_time02;
    /**
     * Liveness scores, kept index for index with the Base64 images in list. civil() pairs them by
     * position, so both lists must grow together.
     */
    private ArrayList<Double> scroe;
    private Socail_civil_Bean socail_civil_bean;
    private AssetManager assetManager;
    private MyLoading myLoading;
    private boolean isOne;
    private DisplayMetrics metrics;
    /**
     * True while the straight capture path is still possible. onResume sets it, and it is cleared
     * as soon as a passing frame scores below 0.9 before three high scores are counted.
     */
    private boolean isOpenMouth;
    /**
     * Count of passing frames scoring at least 0.9, counted only up to 3.
     */
    private int openMouth;
    /**
     * Whole seconds of the last image taken on the straight path, used to space those captures
     * apart.
     */
    private long checkPhoto;
    private double start_time2;
    private int my_height;
    private WindowManager wm;
    private long start_time = 0;
    private long openface_time = 0;
    private int my_width;
    private boolean isWanCheng = true;
    private int startDetectFace; // 1 检测人脸
    private String addrelation;
    private String address;
    private String address1;
    private String name;
    private String idnum;
    private String bak;
    private String idCardFacePhoto;
    private EngineWrapper silentDaceDet = null;

    private Camera.Parameters mParameters;
    private Camera.Size mPreSize;

    private float definition;
    /**
     * Lets exactly one of the camera-open paths start the engine task.
     */
    private boolean isFirstInit = true;

    private int afCode;

    /**
     * onResume resets this to false. Once a frame passes the light check it stays true, so the
     * alignment call with last argument 7 runs only until then.
     */
    private Boolean isLightOk;
    private SensorManager sensorManager;
    private int ageByIdCard;
    private String local = "";
    /**
     * Base64 JPEG face crops; four of them trigger the submit.
     */
    private ArrayList<String> list;
    private int issocail;
    /**
     * Score a frame must exceed to count as live: 0.05 unless the recorded user carries a default
     * score.
     */
    private Float aliveScroe = 0.05f;
    /**
     * Output buffers that FaceAlign fills on each frame and that the frame handler then reads by
     * fixed index; the same arrays are reused for every frame.
     */
    float[] face_feat = new float[424];
    float[] face_info = new float[256];
    /**
     * Raw frames held for each step of the ratio path. Each is set only when null and cleared
     * right after its image is compressed.
     */
    byte[] firstFrame = null;
    byte[] secondFrame = null;
    byte[] thirdFrame = null;
    byte[] fourthFrame = null;
    @BindView(R.id.surfaceView_hint)
    TextView mSurfaceViewHint;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.ready_live_test_hint)
    TextView mReadyLiveTestHint;
    @BindView(R.id.switch_camera)
    ImageView mSwitchCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, 0xff086cd6);
        setContentView(R.layout.activity_civil_facelive);
        CountEventUtils.setEventName(this, "record_face");
        ButterKnife.bind(this);
        list = new ArrayList<>();
        scroe = new ArrayList<>();
        // initRes reads mSurfaceView, so it must run after ButterKnife.bind.
        initRes();
        initData();
    }

    /**
     * Reads the Intent and the stored settings once; the camera is not touched here.
     */
    private void initData() {
        Intent intent = getIntent();
        socail_civil_bean = (Socail_civil_Bean) intent.getSerializableExtra("socail_civil_bean");
        // The liveness threshold comes from the recorded user when one exists and has a default
        // score; otherwise it stays at 0.05.
        if (!OtherUtils.isEmpty(Constans.recorduser)) {
            Float defaultScroe = Constans.recorduser.getDefaultScroe();
            if (OtherUtils.isEmpty(defaultScroe)) {
                aliveScroe = 0.05f;
            } else {
                aliveScroe = defaultScroe;
            }
        }
        // With startDetectFace 0 the full record flow runs, and the bean must be present because
        // its fields are read right away. With 1 the bean is not read here.
        startDetectFace = intent.getIntExtra("startDetectFace", 0);
        if (startDetectFace == 0) {
            addrelation = socail_civil_bean.getCivil_addressrelation();
            address = socail_civil_bean.getCivil_address();
            /********经纬度************/
            String latitude = SharedPreferencesUtil.getString("account", Civil_facelive.this, "latitude");
            String longitude = SharedPreferencesUtil.getString("account", Civil_facelive.this, "longitude");
            String addstr = SharedPreferencesUtil.getString("account", Civil_facelive.this, "addstr");
            // Without a stored latitude, local stays empty and the record address is the bean's
            // own address. Otherwise local becomes "latitude,longitude", for example "30.5,114.3",
            // and the stored address text is used.
            if (OtherUtils.isEmpty(latitude)) {
                address1 = address;
            } else {
                local = latitude + "," + longitude;
                address1 = addstr;
            }
            socail_civil_bean.setCivil_recordAddress(address1);
            /********经纬度************/
        }
    }

    /**
     * Gets services and display metrics, and refreshes the surface's measured size before each
     * draw. setParameter picks the preview size closest to my_width by my_height.
     */
    private void initRes() {
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        assetManager = this.getAssets();
        wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        ViewTreeObserver vto2 = mSurfaceView.getViewTreeObserver();
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                my_height = mSurfaceView.getMeasuredHeight();
                my_width = mSurfaceView.getMeasuredWidth();
                // Returning true lets each draw go ahead.
                return true;
            }
        });
    }

    /**
     * Runs on every onResume and adds a new SurfaceCallback to the holder. The camera itself opens
     * in surfaceCreated.
     */
    private void initCamera() {
        surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceCallback());
        initSpeech();
    }

    @ClickStatiscs
    @OnClick({R.id.civilbase_return, R.id.switch_camera})
    public void onViewClicked(View view) {
        // The back button finishes. The switch button flips the shared Constans.front between 0
        // and 1, reopens that camera in kongs and starts a fresh capture. previewSize is cleared
        // so the next frame reads the new camera's size.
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
        }
    }

    /**
     * Must be called on an open era. It chooses the supported preview size closest to the measured
     * surface and stores it in mPreSize, which FaceAlign later reads for frame width and height.
     */
    void setParameter() {
        mParameters = era.getParameters();
        List<Camera.Size> sizes = mParameters.getSupportedPreviewSizes();
        mPreSize = FileUtils.getCloselyPreSize(true, my_width, my_height, sizes);
        mParameters.setPreviewSize(mPreSize.width, mPreSize.height);
        mParameters.setPictureFormat(ImageFormat.JPEG);
        era.setParameters(mParameters);

    }


    /**
     * 释放摄像头资源
     */
    void releaseCamera() {
        // The null check makes repeated calls harmless; onStop, surfaceDestroyed, kongs and both
        // submit points all call this. Setting era to null lets startTakeFace and surfaceCreated
        // open a camera again.
        if(era != null){
            era.stopPreview();
            era.setPreviewCallback(null);
            era.release();
            era = null;
        }
    }

    /**
     * Builds the liveness engine off the main thread, then starts capture back on it.
     */
    class InitCameraAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Keeps an engine that already exists. aliveScroe, already set by initData, is passed
            // as the score argument.
            if (silentDaceDet == null) {
                silentDaceDet = new EngineWrapper(0.7f, aliveScroe, 80);
                silentDaceDet.init(assetManager);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The ready hint hides and the camera switch appears only once the engine exists.
            mReadyLiveTestHint.setVisibility(View.GONE);
            mSwitchCamera.setVisibility(View.VISIBLE);
            startTakeFace();
        }
    }

    void initSpeech() {
        // The float cast comes before the division, so a volume of 8 out of 15 gives 0.53 rather
        // than 0. Anything below 0.6 shows a toast asking the user to raise the volume.
        float mVolume = (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (mVolume < 0.6) {
            ToastUtil.showToast("当前音量过小,请手动调大!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset each time the activity returns: the light check must pass again, and the straight
        // capture path is allowed again.
        initCamera();
        isLightOk = false;
        isOpenMouth = true;

    }


    /**
     * Resets every capture counter, list and held frame, opens the camera only when none is open,
     * and then installs the frame callback that drives the whole check. When the camera is already
     * open, as after kongs or surfaceCreated, only the reset and the callback happen.
     */
    private void startTakeFace() {
        open_count = 0;
        count_heads = 0;
        openMouth = 0;
        list.clear();
        scroe.clear();
        firstFrame = null;
        secondFrame = null;
        thirdFrame = null;
        fourthFrame = null;
        // Restarts the 15 second prompt timer.
        start_time02 = new Date().getTime() / 1000L;
        if (OtherUtils.isEmpty(era)) {
            try {
                releaseCamera();
                era = Camera.open(Constans.front);
                setParameter();
                era.setPreviewDisplay(mSurfaceView.getHolder());
                era.setDisplayOrientation(FileUtils.getPreviewDegree(Civil_facelive.this));
                era.startPreview();
                era.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        camera.cancelAutoFocus();
                    }
                });
                // The engine is first initialized from whichever open path runs first.
                if (isFirstInit) {
                    isFirstInit = false;
                    //初始化活体检测
                    new InitCameraAsyncTask().execute("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (era == null) return; // the camera could not be opened
        era.setPreviewCallback(new Camera.PreviewCallback() {

            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                // Read lazily from the running camera; switching cameras clears it so the new size
                // is picked up.
                if (previewSize == null) {
                    previewSize = camera.getParameters().getPreviewSize();
                }
                try {
                    // isWanCheng works as a busy flag. A frame that arrives while the previous one
                    // is still being handled is dropped. The flag is set back to true when the
                    // handling of a frame ends.
                    if (!isWanCheng) {
                        return;
                    }
                    isWanCheng = false;
                    // Plays a cooperation prompt when more than 15 seconds pass without a usable
                    // face, then restarts the timer so the prompt repeats at that pace.
                    if ((new Date().getTime() / 1000L - start_time02) > 15) {
                        start_time02 = new Date().getTime() / 1000L;
                        SoundPlayer.play(Civil_facelive.this, R.raw.play_fit);
                        mSurfaceViewHint.setText("请配合检测");
                    }
                    // 7 for the front camera and 6 otherwise, passed unchanged to alignment and to
                    // every JPEG compress call.
                    int max_rote = 0;
                    if (Constans.front == 1)
                        max_rote = 7;
                    else
                        max_rote = 6;
                    if (silentDaceDet == null) {
                        isWanCheng = true;
                        return;
                    }
                    // Until light passes, alignment runs with last argument 7, and a value below
                    // 70 at face_info[105] keeps the light hint up. The first frame at 70 or more
                    // sets isLightOk, and later frames use argument 5.
                    if (!isLightOk) {
                        silentDaceDet.FaceAlign(data, face_feat, face_info, mPreSize.width, mPreSize.height, max_rote, 7);
                        if (face_info[105] < 70) {
                            mSurfaceViewHint.setText("请注意周围光线强度！");
                        } else {
                            isLightOk = true;
                        }
                    } else {
                        silentDaceDet.FaceAlign(data, face_feat, face_info, mPreSize.width, mPreSize.height, max_rote, 5);
                    }
                    LogUtils.info(face_info[6] + "aaaaaa");
                    // Rounds the score to four places, half up, before it is compared with
                    // aliveScroe; for example 0.91237 becomes 0.9124.
                    Float alivescroe = Float.valueOf(face_info[40]);
                    BigDecimal bigs = new BigDecimal(alivescroe).setScale(4, BigDecimal.ROUND_HALF_UP);
                    double alive_scroe = bigs.doubleValue();
                    boolean checkResult = false;
                    // A face counts as found only when face_info[10] exceeds 0.7.
                    if (face_info[10] > 0.7) {
                        checkResult = true;
                    }
                    // Starts another autofocus on every frame and cancels it once it succeeds.
                    if (!OtherUtils.isEmpty(era)) {
                        era.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                if (success) {
                                    camera.cancelAutoFocus();
                                }

                            }
                        });
                    }
                    // Only found faces after the light check reach guidance and capture. open is
                    // face_info[21] divided by face_info[20], so 3 over 10 gives 0.3, and the
                    // ratio path compares it with 0.2 and 0.35.
                    if (checkResult && isLightOk) {
                        float bigger = face_info[20];
                        float smaller = face_info[21];
                        start_time02 = new Date().getTime() / 1000L;
                        float open = smaller / bigger;
                        // If images were counted but the step counter is back at 0, the image
                        // count restarts too.
                        if (count_heads > 0 && open_count == 0) count_heads = 0;
                        // A negative face_info[150] shows the move-into-frame hint, with its sound
                        // played at most every 3 seconds.
                        if (face_info[150] < 0) {
                            mSurfaceViewHint.setText("请将脸部移入框内！");
                            if (!((new Date().getTime() / 1000L - start_time) < 3)) {
                                start_time = new Date().getTime() / 1000L;
                                SoundPlayer.play(Civil_facelive.this, R.raw.move_face);
                            }
                        } else {
                            // This hint only sets text and does not stop the checks below; a later
                            // hint in the same frame replaces it.
                            if (face_info[6] > 0.6) {
                                if (new Date().getTime() / 1000L - start_time2 >= 3) {
                                    start_time2 = new Date().getTime() / 1000L;
                                    mSurfaceViewHint.setText("请除去脸部遮挡物！");
                                }
                            }
                            // The checks run in order, and the first one that fails sets its hint
                            // and skips capture: face_info[50] above 0.2; face_info[101] below 10;
                            // any of face_info[60] to [62] beyond 15 in magnitude; then a score
                            // not above aliveScroe.
                            if (face_info[50] > 0.2) {
                                mSurfaceViewHint.setText("请将脸正对屏幕识别！");
                            } else if (face_info[101] < 10) {
                                mSurfaceViewHint.setText("图像模糊请调整手机角度和距离！");
                            } else if (Math.abs(face_info[60]) > 15 || Math.abs(face_info[61]) > 15 || Math.abs(face_info[62]) > 15) {
                                mSurfaceViewHint.setText("请将脸正对屏幕识别！");
                            } else if (alive_scroe <= aliveScroe) {
                                mSurfaceViewHint.setText("请拍摄本人人脸！");
                            } else {
                                isOne = true;

                                // Chooses the straight path: the first three passing frames must
                                // each score at least 0.9. One lower score before that turns
                                // isOpenMouth off for the rest of the run, and the ratio steps are
                                // used instead. For example, 0.95, 0.93, 0.97 keeps it on, while
                                // 0.95 then 0.80 turns it off.
                                if (openMouth < 3) {
                                    if (alive_scroe >= 0.9 && isOpenMouth) {
                                        openMouth++;
                                    } else {
                                        isOpenMouth = false;
                                    }
                                }
                                if (isOpenMouth) {
                                    // Both sides are whole seconds, so a new image is taken once
                                    // the second count has moved on from the last capture; the
                                    // first one passes because checkPhoto starts at 0.
                                    if (openMouth >= 3 && new Date().getTime() / 1000L - checkPhoto >= 0.3) {
                                        mSurfaceViewHint.setText("人脸检测中...");
                                        checkPhoto = new Date().getTime() / 1000L;

                                        // When two images are already stored, the full frame is
                                        // also written as a JPEG file, and that path is later
                                        // handed on in the bean.
                                        if (list != null && list.size() == 2) {
                                            String imageName = new Date().getTime() + ".jpg";
                                            open_path = Objects.requireNonNull(MyApplication.context.getExternalFilesDir("kankan")).getAbsolutePath() + "/" + imageName;
                                            ImageProcess.CompressYuv2JpegFile(data, open_path, 95, previewSize.width, previewSize.height, max_rote, previewSize.width, previewSize.height);
                                        }
                                        scroe.add(alive_scroe);
                                        // The buffer is width times height times 4 bytes,
                                        // 1,228,800 for 640 by 480. The crop compress call fills
                                        // it, and it is cut to the returned length.
                                        byte[] jpegBuffer = new byte[previewSize.width * previewSize.height * 4];
                                        int jpegSizeBackup = ImageProcess.CompressYuv2JpegWithCrop(data, face_info, jpegBuffer, 85, previewSize.width, previewSize.height, max_rote, previewSize.width, previewSize.height);
                                        byte[] backup_final = Arrays.copyOf(jpegBuffer, jpegSizeBackup);
                                        String backup = Base64.encode(backup_final);
                                        list.add(backup);
                                        // Score and image lists must stay the same length, and any
                                        // mismatch empties both so capture starts over. At four
                                        // pairs the loading dialog shows, civil submits, and the
                                        // camera and engine are released.
                                        if(list.size() == scroe.size()){
                                            if(list.size() == 4){
                                                if (myLoading == null) {
                                                    myLoading = new MyLoading(Civil_facelive.this, "图片比对中。。。");
                                                }
                                                myLoading.showDialog();
                                                civil();
                                                releaseCamera();
                                                if (silentDaceDet != null) silentDaceDet.destroy();
                                                silentDaceDet = null;
                                            }
                                        }else{
                                            list.clear();
                                            scroe.clear();
                                        }
                                    }
                                } else {
                                    // Ratio path: the hint stays up, and its sound plays at most
                                    // every 3 seconds, until the sequence ends.
                                    mSurfaceViewHint.setText("请连续张嘴3次！");
                                    if (new Date().getTime() / 1000L - openface_time >= 3) {
                                        openface_time = new Date().getTime() / 1000L;
                                        SoundPlayer.play(Civil_facelive.this, R.raw.open_mouth);
                                    }

                                    // Step 1 to 2: a ratio of at least 0.35 stores the second
                                    // image at index 1.
                                    if (open >= 0.35f && open_count == 1) {
                                        scroe.add(1, alive_scroe);
                                        if (secondFrame == null) {
                                            secondFrame = data;
                                        }
                                        byte[] jpegBuffer = new byte[previewSize.width * previewSize.height * 4];
                                        int jpegSizeBackup = ImageProcess.CompressYuv2JpegWithCrop(secondFrame, face_info, jpegBuffer, 85, previewSize.width, previewSize.height, max_rote, previewSize.width, previewSize.height);
                                        byte[] backup_final = Arrays.copyOf(jpegBuffer, jpegSizeBackup);
                                        String backup = Base64.encode(backup_final);
                                        list.add(backup);
                                        secondFrame = null;
                                        LogUtils.info("第二张图片");
                                        count_heads++;
                                        open_count++;
                                    }
                                    // A ratio below 0.2 stores the first image at step 0. At step
                                    // 2 it moves the counter to 3 without storing anything.
                                    if (open < 0.2f) {
                                        if (open_count == 0) {
                                            LogUtils.info("第一张图片");
                                            scroe.add(0, alive_scroe);
                                            if (firstFrame == null) {
                                                firstFrame = data;
                                            }
                                            byte[] jpegBuffer = new byte[previewSize.width * previewSize.height * 4];
                                            int jpegSizeBackup = ImageProcess.CompressYuv2JpegWithCrop(firstFrame, face_info, jpegBuffer, 85, previewSize.width, previewSize.height, max_rote, previewSize.width, previewSize.height);
                                            byte[] backup_final = Arrays.copyOf(jpegBuffer, jpegSizeBackup);
                                            String backup = Base64.encode(backup_final);

                                            list.add(backup);
                                            firstFrame = null;
                                            count_heads++;
                                            open_count++;
                                        }
                                        if (open_count == 2) {
                                            open_count += 1;
                                        }

                                    }
                                    // At step 3 with two images, the third is stored from this
                                    // same low-ratio frame and also saved as a file. With three
                                    // images, the next low-ratio frame stores the fourth and
                                    // submits. For example, ratios 0.1, 0.4, 0.15, 0.1 on passing
                                    // frames give images one, two, three and four.
                                    if (open_count == 3) {
                                        switch (count_heads) {
                                            case 2:
                                                if (open < 0.2f) {
                                                    scroe.add(2, alive_scroe);
                                                    LogUtils.info("第三张图片");
                                                    if (thirdFrame == null) {
                                                        thirdFrame = data;
                                                    }
                                                    byte[] jpegBuffer = new byte[previewSize.width * previewSize.height * 4];
                                                    int jpegSizeBackup = ImageProcess.CompressYuv2JpegWithCrop(thirdFrame, face_info, jpegBuffer, 85, previewSize.width, previewSize.height, max_rote, previewSize.width, previewSize.height);
                                                    String imageName = new Date().getTime() + ".jpg";
                                                    open_path = Objects.requireNonNull(MyApplication.context.getExternalFilesDir("kankan")).getAbsolutePath() + "/" + imageName;
                                                    ImageProcess.CompressYuv2JpegFile(thirdFrame, open_path, 85, previewSize.width, previewSize.height, max_rote, previewSize.width, previewSize.height);
                                                    byte[] backup_final = Arrays.copyOf(jpegBuffer, jpegSizeBackup);
                                                    String backup = Base64.encode(backup_final);

                                                    list.add(backup);
                                                    thirdFrame = null;
                                                    count_heads++;
                                                }
                                                break;
                                            case 3:
                                                if (open < 0.2f) {
                                                    scroe.add(3, alive_scroe);
                                                    if (fourthFrame == null) {
                                                        fourthFrame = data;
                                                    }
                                                    byte[] jpegBuffer = new byte[previewSize.width * previewSize.height * 4];
                                                    int jpegSizeBackup = ImageProcess.CompressYuv2JpegWithCrop(fourthFrame, face_info, jpegBuffer, 85, previewSize.width, previewSize.height, max_rote, previewSize.width, previewSize.height);
                                                    byte[] backup_final = Arrays.copyOf(jpegBuffer, jpegSizeBackup);
                                                    String backup = Base64.encode(backup_final);

                                                    list.add(backup);
                                                    fourthFrame = null;
                                                    if (myLoading == null) {
                                                        myLoading = new MyLoading(Civil_facelive.this, "图片比对中。。。");
                                                    }
                                                    myLoading.showDialog();
                                                    civil();
                                                    LogUtils.info("第四张图片");
                                                    releaseCamera();
                                                    if (silentDaceDet != null) {
                                                        silentDaceDet.destroy();
                                                        silentDaceDet = null;
                                                    }
                                                }
                                                break;
                                        }

                                    }
                                }
                            }
                        }
                    }
                    // Clearing the busy flag lets the next frame in.
                    isWanCheng = true;
                } catch (Exception e) {
                    ToastUtil.showToast("检测失败！");
                    isWanCheng = true;
                }


            }
        });
    }

    /**
     * Reopens the camera on the current Constans.front and restarts preview, resetting the step
     * counters, busy flag and hint. It does not install the frame callback; startTakeFace, which
     * callers run next, does that.
     */
    private void kongs() {
        releaseCamera();
        era = Camera.open(Constans.front);
        setParameter();
        isOne = false;
        count_heads = 0;
        open_count = 0;
        isWanCheng = true;
        mSurfaceViewHint.setText("");
        try {
            era.setPreviewDisplay(mSurfaceView.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }

        era.setDisplayOrientation(FileUtils.getPreviewDegree(Civil_facelive.this));
        era.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    /**
     * Releases the camera whenever the activity is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        releaseCamera();
    }

    @Override
    public void onDestroy() {
        // Dismisses any loading dialog still showing and releases the sound player.
        super.onDestroy();
        if (myLoading != null) {
            myLoading.dismiss();
        }
        SoundPlayer.release();

    }


    //对回传数据倒序
    public class ValComparator implements Comparator<ScroeBean> {

        @Override
        public int compare(ScroeBean lhs, ScroeBean rhs) {
            // Scores are scaled by 1000 and truncated, so 0.9567 and 0.9561 both give 956 and
            // compare equal; Collections.sort is stable and keeps their capture order. Subtracting
            // left from right puts higher scores first.
            Double l = lhs.getScore();
            Double r = rhs.getScore();
            int ll = Double.valueOf(l*1000).intValue();
            int rr = Double.valueOf(r*1000).intValue();
            return rr - ll;
        }
    }

    //提交采集的人脸图片
    private void civil() {
        // With startDetectFace 1, the first stored image is turned into a file by
        // Base64.base64ToFile and returned to the caller with result code 993 under faceUrl.
        if (startDetectFace == 1) {
            String face = Base64.base64ToFile(list.get(0));
            myLoading.dismiss();
            setResult(993, new Intent().putExtra("faceUrl", face));
            finish();
        } else {
            try {
                // An empty phone number sends an empty string. If encryption throws, the error is
                // only printed and encrypt keeps its previous value.
                String telStr = socail_civil_bean.getTel();
                if (OtherUtils.isEmpty(telStr)) {
                    encrypt = "";
                } else {
                    encrypt = AES.Encrypt(telStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Pairs each image with the score at the same index, sorts the pairs by score from
            // highest to lowest, and splits them back into two lists that stay aligned.
            ArrayList <ScroeBean>beanArrayList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ScroeBean bean = new ScroeBean();
                bean.setScore(scroe.get(i));
                bean.setImage(list.get(i));
                beanArrayList.add(bean);
            }
            Collections.sort(beanArrayList,new ValComparator());
            ArrayList<Double>  scoreList = new ArrayList<>();
            ArrayList<String> imageList = new ArrayList<>();
            for(int i=0;i < beanArrayList.size();i++){
                scoreList.add(beanArrayList.get(i).getScore());
                imageList.add(beanArrayList.get(i).getImage());
            }
            // Sends the relation, id number, location, address, encrypted phone, library id, type
            // code and the sorted lists; Retrofit delivers the reply to the callback below.
            NetWorkManager
                    .getRequestLiu()
                    .commitData(addrelation, 1, socail_civil_bean.getCivil_idnum(), "", local, socail_civil_bean.getCivil_libid(), address1, encrypt, socail_civil_bean.getCivil_typecode(), imageList, scoreList)
                    .enqueue(new Callback<FaceLiveSuccessBean>() {
                        @Override
                        public void onResponse(Call<FaceLiveSuccessBean> call, Response<FaceLiveSuccessBean> response) {
                            // The loading dialog is dismissed before any reply handling.
                            myLoading.dismiss();
                            if (response.isSuccessful()) {
                                if (response != null) {
                                    FaceLiveSuccessBean successBean = response.body();
                                    int state = successBean.getState();
                                    // Inside a state 200 body, the result code picks what happens
                                    // next: 200100 success page, 200200 error page, 200300
                                    // recorded-people update followed by the ID photo or verify
                                    // pages, 200001 retry, and anything else shows the
                                    // description.
                                    if (state == 200) {
                                        FaceLiveSuccessBean.ResultBean resultBean = successBean.getResult();
                                        int code = resultBean.getCode();
                                        String code_dsec = resultBean.getDesc();
                                        socail_civil_bean.setCivil_recordDsec(code_dsec);
                                        // On success the returned default photo, the code and the
                                        // saved file path go into the bean, and the success page
                                        // opens as single top.
                                        if (code == 200100) {
                                            EventBus.getDefault().postSticky(new TokenEvent(true));
                                            Long recordId = successBean.getResult().getData().getRecordId();
                                            String defaultPhoto = successBean.getResult().getData().getDefaultPhoto();
                                            Intent intent = new Intent(Civil_facelive.this, Civil_Success.class);
                                            intent.putExtra("recordId", recordId + "");
                                            socail_civil_bean.setCivil_recordDefultPhoto(defaultPhoto);
                                            socail_civil_bean.setCivil_recordCode(code);
                                            socail_civil_bean.setCivil_recordOpenpath(open_path);
                                            intent.putExtra("socail_civil_bean", socail_civil_bean);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                            finish();
                                        } else if (code == 200200) {
                                            Intent intent200 = new Intent(Civil_facelive.this, Civil_Error.class);
                                            startActivity(intent200);
                                            EventBus.getDefault().postSticky(new TokenEvent(true));
                                            finish();
                                        } else if (code == 200300) {
                                            EventBus.getDefault().postSticky(new TokenEvent(true));
                                            // The stored recorded-people list keeps at most five
                                            // JSON entries. A person already listed is not added
                                            // twice, and when five others are stored the oldest,
                                            // at index 0, is dropped first; five stored plus a new
                                            // one still gives five.
                                            String recordpeople = SharedPreferencesUtil.getString("account", Civil_facelive.this, "recordpeople");
                                            if (recordpeople != null) {
                                                ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(recordpeople);
                                                AuthSuccessPeople authSuccessPeople = new AuthSuccessPeople();
                                                authSuccessPeople.setIdname(socail_civil_bean.getCivil_name());
                                                authSuccessPeople.setIdcard(socail_civil_bean.getCivil_idnum());
                                                String beanToJson = GsonUtil.getBeanToJson(authSuccessPeople);
                                                if (accountList.size() < 5 || accountList.contains(beanToJson)) {
                                                    if (!accountList.contains(beanToJson))
                                                        accountList.add(beanToJson);
                                                } else {
                                                    accountList.remove(0);
                                                    accountList.add(beanToJson);
                                                }
                                                SharedPreferencesUtil.putAccount("recordpeople", new Gson().toJson(accountList));
                                            } else {
                                                ArrayList<String> account1 = new ArrayList<>();
                                                AuthSuccessPeople authSuccessPeople = new AuthSuccessPeople();
                                                authSuccessPeople.setIdname(socail_civil_bean.getCivil_name());
                                                authSuccessPeople.setIdcard(socail_civil_bean.getCivil_idnum());
                                                account1.add(GsonUtil.getBeanToJson(authSuccessPeople));
                                                SharedPreferencesUtil.putAccount("recordpeople", new Gson().toJson(account1));
                                            }
                                            // When an ID card photo is needed, the decrypted id
                                            // number gives the age: under 17 goes to the kids
                                            // page, otherwise to the ID photo page. If decryption
                                            // throws, ageByIdCard keeps its earlier value, 0 at
                                            // first.
                                            if (successBean.getResult().getData().isIdcardPic()) {
                                                Long recordId = successBean.getResult().getData().getRecordId();
                                                if (recordId == null) {
                                                    ToastUtil.showToast("审核状态异常，请重新认证");
                                                    return;
                                                }
                                                String idnum = socail_civil_bean.getCivil_idnum();
                                                String idcard = null;
                                                try {
                                                    idcard = AES.Decrypt(idnum, Constans.AES_key);
                                                    ageByIdCard = IdcardUtil.getAgeByIdCard(idcard);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (ageByIdCard < 17) {
                                                    Intent intent = new Intent(Civil_facelive.this, KidsRecordActivty.class);
                                                    socail_civil_bean.setCivil_recordid(recordId);
                                                    intent.putExtra("socail_civil_bean", socail_civil_bean);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(Civil_facelive.this, IdcardPhotoActivity.class);
                                                    socail_civil_bean.setCivil_recordid(recordId);
                                                    intent.putExtra("socail_civil_bean", socail_civil_bean);
                                                    startActivity(intent);
                                                }
                                                finish();
                                                return;
                                            } else {
                                                Intent intent300 = new Intent(Civil_facelive.this, RecordVerify.class);
                                                startActivity(intent300);
                                                finish();
                                                return;
                                            }
                                        } else if (code == 200001) {
                                            // Code 200001 reopens the camera, resets the
                                            // capture state and builds the engine again, which the
                                            // submit destroyed, so the user can try again.
                                            kongs();
                                            startTakeFace();
                                            new InitCameraAsyncTask().execute("");
                                            ToastUtil.showToast("人脸检测不合格，请重新识别");
                                            return;

                                        } else {
                                            ToastUtil.showToast(successBean.getDescribe());
                                            return;
                                        }
                                    } else if (state == 700) {
                                        // State 700 passes the application context to
                                        // OtherUtils.notLogin.
                                        OtherUtils.notLogin(Civil_facelive.this.getApplicationContext());
                                    } else {
                                        ToastUtil.showToast(successBean.getDescribe());
                                    }
                                }
                            } else {
                                // A reply that is not a success shows the raw error body text.
                                try {
                                    ToastUtil.showToast(response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<FaceLiveSuccessBean> call, Throwable t) {
                            ToastUtil.showToast(t.getMessage());
                            myLoading.dismiss();
                        }
                    });
        }
    }

    /**
     * Opens the camera when the surface appears and none is open, and releases it when the surface
     * goes away. A surface made again after onStop also gets the frame callback back.
     */
    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // On the first run the task builds the engine and then calls startTakeFace. Later runs
            // call startTakeFace directly, and because the camera is already open it only resets
            // state and reattaches the frame callback.
            if (era == null) {
                try {
                    era = Camera.open(Constans.front);
                    setParameter();
                    era.setPreviewDisplay(holder);
                    era.setDisplayOrientation(FileUtils.getPreviewDegree(Civil_facelive.this));
                    era.startPreview();
                    if (isFirstInit) {
                        isFirstInit = false;
                        //初始化活体检测
                        new InitCameraAsyncTask().execute("");
                    } else {
                        startTakeFace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            releaseCamera();
        }
    }



    /**
     * 手动点击聚焦
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on the activity starts one autofocus cycle, which is cancelled when it ends,
        // and the event still goes on to the default handling.
        if (!OtherUtils.isEmpty(era)) {
            era.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    camera.cancelAutoFocus();
                }
            });
        }
        return super.onTouchEvent(event);
    }


}
