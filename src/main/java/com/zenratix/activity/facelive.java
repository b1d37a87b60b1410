/*
 * Runs a face liveness check on the live camera preview and ends it once a nod is detected. When
 * the preview surface exists, the camera is opened. On the first opening, a background task loads
 * the face engine and then calls startTakeFace, which installs the per-frame callback. Each frame
 * goes to the engine, which fills face_info. The callback then walks through a fixed chain of
 * checks: brightness, face confidence, box position, sharpness, similarity, a frontal pose, then a
 * level head followed by a downward nod. The isWanCheng flag drops frames while one is still being
 * handled. The field flags carry progress from frame to frame.
 */
package com.zenratix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.zenratix.base.MyActivity;
import com.zenratix.kankando.R;
import com.zenratix.silentliveface.EngineWrapper;
import com.zenratix.utils.FileUtils;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.SoundPlayer;
import com.zenratix.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class facelive extends MyActivity implements View.OnClickListener {
    /**
     * Output buffers that FaceAlign fills on every call. The preview callback then reads fixed
     * indices of face_info, all below 256.
     */
    float[] face_feat = new float[424];
    float[] face_info = new float[256];
    byte[] firstFrame = null;
    byte[] secondFrame = null;
    byte[] thirdFrame = null;
    byte[] fourthFrame = null;
    TextView mReadyLiveTestHint;
    SurfaceView mSurfaceView;
    TextView mSurfaceViewHint;
    ImageView mSwitchCamera;
    private AudioManager audio;
    /**
     * Filled by the pre-draw listener and read by setParameter to choose a preview size. Both are
     * 0 until the surface view has been measured.
     */
    private int my_height;
    private int my_width;
    private WindowManager wm;
    private boolean isOpenMouth;
    private DisplayMetrics metrics;
    private Camera.Size previewSize;
    private Camera era;
    /**
     * Stays false until one frame passes the brightness test. onResume sets it back to false, so
     * the test runs again after resuming.
     */
    private Boolean isLightOk;
    private SurfaceHolder surfaceHolder;
    private AssetManager assetManager;
    private TextView back;
    private Camera.Parameters mParameters;
    private Camera.Size mPreSize;
    /**
     * Makes sure the engine-loading task is started at most once per activity instance. Either
     * surfaceCreated or startTakeFace starts it, whichever opens the camera first.
     */
    private boolean isFirstInit = true;                //初始加载提示
    /**
     * start_time holds seconds since the epoch. It limits the move-face sound to one play every 3
     * seconds.
     */
    private long start_time = 0, checkPhoto;
    private long openface_time = 0;  // 超时
    /**
     * Cleared when a frame starts being handled and set again on each exit path. A frame that
     * arrives while it is false is skipped whole.
     */
    private boolean isWanCheng = true; // 只进一次标识
    private ArrayList<Double> scroe;
    /**
     * Null until InitCameraAsyncTask builds it. The liveness callback is installed from that
     * task's onPostExecute, after the engine exists.
     */
    private EngineWrapper silentDaceDet = null;
    private int count_heads; // 点头串联次数
    private boolean nod_init;
    private boolean shake_right, shake_left;
    private boolean eye_open, eye_close;
    /**
     * Used as the camera id for Camera.open and to choose the engine mode in the callback.
     */
    private int front = 1;                       // 标记进哪个摄像头 0 后  1前
    private int open_count, openMouth; // 张嘴个数
    private String open_path;
    private double start_time2, start_time5; // 去眼镜，口罩提示计时
    /**
     * Seconds of the last face seen or last replayed prompt. If more than 15 seconds pass without
     * a face, the fit prompt plays again.
     */
    private long start_time02;  //重置超时提示
    private ArrayList<String> list;
    /**
     * Once true, later frames skip the frontal-pose check and go straight to the level-head and
     * nod steps.
     */
    private boolean start_shake=false;

    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_civil_facelive);
        // initView must run before initRes, because initRes attaches a listener to mSurfaceView,
        // which initView looks up.
        initView();
        list = new ArrayList<>();
        scroe = new ArrayList<>();
        initRes();
    }

    //初始化控件
    @SuppressLint({"ClickableViewAccessibility", "CutPasteId"})
    private void initView() {
        mSurfaceView = findViewById(R.id.surfaceView);
        mSurfaceViewHint = findViewById(R.id.surfaceView_hint);
        mSwitchCamera = findViewById(R.id.switch_camera);
        mReadyLiveTestHint = findViewById(R.id.ready_live_test_hint);

        back = findViewById(R.id.civilbase_return);

        back.setOnClickListener(this);
        mSwitchCamera.setOnClickListener(this);

    }

    //初始化资源
    private void initRes() {
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE); //得到音量
        assetManager = getAssets(); //asset文件夹
        wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // Records the measured size before every draw. Returning true lets the draw go ahead.
        mSurfaceView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                my_height = mSurfaceView.getMeasuredHeight();
                my_width = mSurfaceView.getMeasuredWidth();
                return true;
            }
        });
    }

    //初始化摄像头
    private void initCamera() {
        surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        // The camera is not opened here. It opens in SurfaceCallback.surfaceCreated, once the
        // surface can take a preview display.
        surfaceHolder.addCallback(new SurfaceCallback());

        initSpeech();
    }

    void setParameter() {//获取到摄像头的信息 预览的宽和高
        mParameters = era.getParameters();
        // Picks one of the camera's supported sizes based on the measured view size. mPreSize is
        // later passed to FaceAlign as the frame width and height, so it must match the preview
        // size set here.
        mPreSize = FileUtils.getCloselyPreSize(true, my_width, my_height,
                mParameters.getSupportedPreviewSizes());
        mParameters.setPreviewSize(mPreSize.width, mPreSize.height);
        mParameters.setPictureFormat(ImageFormat.JPEG);
        era.setParameters(mParameters);
    }


    void releaseCamera() {
        // The preview is stopped and the callback cleared before release, so no frame reaches a
        // released camera. Setting era to null lets the other methods reopen it, and a second call
        // does nothing.
        if (era != null) {
            era.stopPreview();
            era.setPreviewCallback(null);
            era.release(); //释放资源
            era = null;
        }
    }

    void initSpeech() {

        float cur = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        float max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Both values are floats, so this is a real fraction. Example: volume 6 of 15 gives 0.4,
        // which is below 0.6 and shows the toast. Volume 9 of 15 gives exactly 0.6 and shows
        // nothing.
        float percent = cur / max;
        if (percent < 0.6) {
            ToastUtil.showToast("当前音量过小,请手动调大!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the surface callback again on each resume, and resets the light and mouth
        // flags for a fresh check.
        initCamera();
        isLightOk = false;
        isOpenMouth = true;
    }

    private void startTakeFace() {
        // Puts every counter, flag and collected list back to its start value, so a new attempt
        // does not inherit progress from the last one.
        open_count = 0;
        count_heads = 0;
        openMouth = 0;
        shake_left = shake_right = false;
        eye_close = eye_open = false;
        nod_init = false;
        list.clear();
        scroe.clear();
        firstFrame = secondFrame = thirdFrame = fourthFrame = null;

        this.start_time02 = new Date().getTime() / 1000;
        // The camera is opened here only if surfaceCreated or kongs has not already opened it.
        if (era == null) {
            try {
                releaseCamera();
                era = Camera.open(front);
                setParameter();
                era.setPreviewDisplay(mSurfaceView.getHolder());
                era.setDisplayOrientation(FileUtils.getPreviewDegree(this));
                era.startPreview();
                era.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        camera.cancelAutoFocus();
                    }
                });
                if (isFirstInit) {
                    isFirstInit = false;
                    new InitCameraAsyncTask().execute("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (era == null) return; // the camera could not be opened

        // Replaces any earlier preview callback. Only this newest one runs for each frame.
        era.setPreviewCallback(new Camera.PreviewCallback() {
            @SuppressLint("JsonCheckRule")
            @Override
            public void onPreviewFrame(byte[] datas, Camera camera) {
                // Cached from the first frame. The camera switch sets it back to null so it is
                // read again for the new camera.
                if (previewSize == null) {
                    previewSize = camera.getParameters().getPreviewSize();
                }
                try {
                    if (!isWanCheng) return;
                    isWanCheng = false;
                    // 超过15秒未检测到人脸，重新语音提示配合检测
                    if ((new Date().getTime() / 1000) - start_time02 > 15) {
                        start_time02 = new Date().getTime() / 1000;
                        SoundPlayer.play(facelive.this, R.raw.play_fit);
                        mSurfaceViewHint.setText("请配合检测");
                    }
                    int mode = (front == 1) ? 7 : 6; // 前后置摄像头 0 后 1 前

                    // Until face_info[105] reaches 70, frames are aligned with last argument 7.
                    // isLightOk then stays false, which blocks the liveness branch below. After
                    // one bright frame, every later frame uses 5.
                    if (!isLightOk) {

                        silentDaceDet.FaceAlign(datas, face_feat, face_info, mPreSize.width, mPreSize.height, mode, 7);
                        //此处代表图片过暗，或者亮度不够

                        if (face_info[105] < 70) {
                            mSurfaceViewHint.setText("请注意周围光线强度！");
                        } else {
                            isLightOk = true;
                        }
                    } else {
                        silentDaceDet.FaceAlign(datas, face_feat, face_info, mPreSize.width, mPreSize.height, mode, 5);  //相似度检测
                    }

                    double similar = Float.valueOf(face_info[40]);
                    BigDecimal bg = new BigDecimal(similar);
                    // Rounded half-up to four decimals before the threshold test below. For
                    // example, 0.04996 becomes 0.0500, which is not above 0.05f, so it is
                    // rejected. 0.05006 becomes 0.0501 and passes.
                    similar = bg.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
                    //face_info[10] 人脸可信度
                    int isFace = (face_info[10] > 0.70) ? 1 : 0;
                    if (era != null) {
                        // Refocuses on every handled frame. The focus is cancelled only when it
                        // succeeds.
                        era.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                if (success) {
                                    camera.cancelAutoFocus();
                                }
                            }
                        });
                    }

                    // The liveness steps run only when a face is present and the light test has
                    // passed. Any other frame falls through to reset the flag at the end.
                    if (isFace != 0 && isLightOk) {

                        float origin_person = face_info[20];   //人头部左右偏转
                        float origin_person2 = face_info[21];  //人脸头部转动
                        // Seeing a face restarts the 15-second reprompt timer.
                        start_time02 = new Date().getTime() / 1000;
                        if (count_heads > 0 && open_count == 0) {
                            count_heads = 0;
                        }
                        // A negative face_info[150] ends the frame with a prompt. The sound plays
                        // at most once every 3 seconds, though the text updates on every such
                        // frame.
                        if (face_info[150] < 0) { // 人脸框处于边界，距离摄像头很近
                            mSurfaceViewHint.setText("请将脸部移入框内！");
                            if ((new Date().getTime() / 1000) - start_time >= 3) {
                                start_time = new Date().getTime() / 1000;
                                SoundPlayer.play(facelive.this, R.raw.move_face);
                            }
                            isWanCheng = true;
                            return;
                        }

                        // Only sets the hint text, at most every 3 seconds, and does not stop the
                        // frame. The later checks still run.
                        if (face_info[6] > 0.60) { //人眼镜检测

                            double time = new Date().getTime() / 1000 - start_time2;
                            if (time >= 3) {
                                start_time2 = new Date().getTime() / 1000;
                                mSurfaceViewHint.setText("请除去脸部遮挡物！");
                            }
                        }

                        // A face_info[101] below 10 rejects the frame before the similarity test
                        // is reached.
                        if (face_info[101] < 10) {
                            mSurfaceViewHint.setText("图像模糊请调整手机角度和距离！");
                            isWanCheng = true;
                            return;
                        } else {
                            if (similar <= 0.05f) {
                                mSurfaceViewHint.setText("请拍摄本人人脸！");
                                isWanCheng = true;
                                return;
                            } else {

                                // The frame that first shows a frontal face, with face_info[50] at
                                // 0.20 or less, only sets start_shake. Head movement is read from
                                // the next frame on.
                                if (!start_shake) {// 提示信息正在识别
                                    if (face_info[50] > 0.20) {
                                        mSurfaceViewHint.setText("请将脸正对屏幕识别！");
                                        isWanCheng = true;
                                        return;
                                    } else {
                                        start_shake=true;
                                    }

                                } else {
                                    LogUtils.info("人脸检测 60   " + face_info[60]);
                                    float origin_head = face_info[60];//点头
                                    // The head must first be level before a nod counts. For
                                    // example, face_info[60] at 2.5 arms the nod step, while -4
                                    // keeps waiting.
                                    if (!nod_init) {
                                        mSurfaceViewHint.setText("请正人脸对着镜头");
                                        if (Math.abs(origin_head) < 3) {
                                            nod_init = true;
                                            isWanCheng = true;
                                        } else {
                                            isWanCheng = true;
                                            return;
                                        }
                                    } else {
                                        mSurfaceViewHint.setText("请点头");
                                        // After arming, a value of -7 or lower counts as the nod.
                                        // For example, level at 1.0 followed by -8 succeeds.
                                        // Releasing the camera clears this callback, so no more
                                        // frames are handled.
                                        if (origin_head <= -7) {
                                            ToastUtil.showToast("点头检测成功");
                                            releaseCamera();
                                            if (silentDaceDet != null) {
                                                silentDaceDet.destroy();
                                            }
                                            // The engine is gone, so the camera can't be switched to check again.
                                            mSwitchCamera.setVisibility(View.GONE);
                                        }
                                        isWanCheng = true;
                                    }
                                }
                            }
                        }
                    }

                    isWanCheng = true;
                } catch (Exception e) {
                    ToastUtil.showToast("检测失败！" + e.getMessage());
                    isWanCheng = true;
                }
            }
        });
    }

    private void kongs() {
        // Reopens the camera with the current front value and resets the preview size and
        // counters. It installs no preview callback; startTakeFace does that next. Because era is
        // then not null, startTakeFace skips its own open block.
        releaseCamera();
        era = Camera.open(front);
        setParameter();
        count_heads = 0;
        open_count = 0;
        isWanCheng = true;
        mSurfaceViewHint.setText("");
        try {
            era.setPreviewDisplay(mSurfaceView.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }
        era.setDisplayOrientation(FileUtils.getPreviewDegree(this));
        era.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases the camera and finishes the activity, so the check ends
        // instead of waiting to be resumed.
        releaseCamera();
        finish();
        onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseCamera();
        finish();
        onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the sound player that the prompts use.
        SoundPlayer.release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap on the screen triggers one autofocus pass while the camera is open.
        if (era != null) {
            era.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    camera.cancelAutoFocus();
                }
            });
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.civilbase_return: //返回
                finish();
                break;

            case R.id.switch_camera: {
                // Toggles between camera 1 and camera 0, then reopens the camera and starts a new
                // attempt on it.
                if (front == 1) {
                    front = 0;
                } else {
                    front = 1;
                }
                previewSize = null;
                kongs();
                startTakeFace();
                break;
            }
        }
    }

    /**
     * Ties the camera's life to the preview surface. It opens the camera when the surface is
     * created and releases it when the surface is destroyed.
     */
    private final class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            //surfaceView创建
            if (era == null) {//如果摄像头没开
                // setPreviewDisplay needs a created surface, which is why this is the first point
                // where the camera can be opened.
                try {
                    era = Camera.open(front);//开启
                    setParameter();
                    era.setPreviewDisplay(surfaceHolder);
                    era.setDisplayOrientation(FileUtils.getPreviewDegree(facelive.this));
                    era.startPreview();//开启预览
                    if (isFirstInit) {
                        isFirstInit = false;
                        new InitCameraAsyncTask().execute("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //surfaceView改变
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

        }

        //surfaceView销毁
        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            releaseCamera();
        }
    }

    /**
     * Loads the engine from the app assets off the main thread. onPostExecute then runs on the
     * main thread: it hides the ready hint, shows the switch button and starts the first attempt.
     */
    class InitCameraAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            if (silentDaceDet == null) {// 第一次进入脸部检测加载数据
                // Built only when no engine exists yet, so running this task again keeps the
                // current engine.
                silentDaceDet = new EngineWrapper(0.70f, 0.05f, 80);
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

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
