/*
 * Opens the camera on the preview surface and, once an EngineWrapper has finished initialising on
 * a background thread, runs FaceAlign on every preview frame. The first failing check among light,
 * framing, facing, sharpness and own-face is shown as a hint and resets the pass counter. Three
 * passing frames in a row save the current frame as a JPEG, release the camera and return the file
 * path with result code 991. The switch button flips the shared Constans.front index and reopens
 * the camera.
 */
package com.zenratix.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.base.MyActivity;
import com.zenratix.kankando.R;
import com.zenratix.silentliveface.EngineWrapper;
import com.zenratix.silentliveface.ImageProcess;
import com.zenratix.utils.Constans;
import com.zenratix.utils.FileUtils;
import com.zenratix.utils.OtherUtils;


/**
 * 网页调起的人脸采集：连续 3 帧光线、人脸、清晰度和活体都合格后存一张照片，以 991 返回其路径 faceUrl
 */
public class DetectFaceActivity extends MyActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    @BindView(R.id.surfaceView_hint)
    TextView surfaceViewHint;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.ready_live_test_hint)
    TextView readyLiveTestHint;
    @BindView(R.id.switch_camera)
    ImageView switchCamera;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    private Camera camera;
    /**
     * Chosen in openCamera; onPreviewFrame uses it as the frame size, so it must belong to the
     * camera that delivered the frame.
     */
    private Camera.Size size;
    private EngineWrapper engine;
    /**
     * Output buffer reused for every frame and filled by FaceAlign.
     */
    private final float[] faceFeat = new float[424];
    /**
     * Per-frame results written by FaceAlign and read by the hint checks below.
     */
    private final float[] faceInfo = new float[256];
    /**
     * Count of consecutive passing frames; any hint resets it to 0.
     */
    private int passed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect_face);
        ButterKnife.bind(this);
        titlebarName.setText("人脸识别");
        surfaceView.getHolder().addCallback(this);
        // Engine setup runs off the main thread; assigning engine inside runOnUiThread means
        // frames are skipped until it is ready and the field is written only on the main thread.
        new Thread(() -> {
            EngineWrapper wrapper = new EngineWrapper(0.7f, 0.05f, 80);
            wrapper.init(getAssets());
            runOnUiThread(() -> {
                engine = wrapper;
                readyLiveTestHint.setVisibility(View.GONE);
                switchCamera.setVisibility(View.VISIBLE);
            });
        }).start();
    }

    @OnClick({R.id.switch_camera, R.id.about_return})
    public void onClick(View view) {
        if (view.getId() == R.id.about_return) {
            finish();
        } else {
            // Constans.front is static and shared, so the chosen camera stays selected the next
            // time this screen opens.
            Constans.front = Constans.front == 1 ? 0 : 1;
            releaseCamera();
            openCamera();
        }
    }

    private void openCamera() {
        try {
            // Opened from surfaceCreated on the main thread, so with the Camera API the preview
            // callbacks arrive on the main thread and onPreviewFrame may set views directly.
            camera = Camera.open(Constans.front);
            Camera.Parameters parameters = camera.getParameters();
            size = FileUtils.getCloselyPreSize(true, surfaceView.getWidth(), surfaceView.getHeight(), parameters.getSupportedPreviewSizes());
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setDisplayOrientation(FileUtils.getPreviewDegree(this));
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Any open or setup failure only shows this hint.
            surfaceViewHint.setText("无法打开摄像头");
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera c) {
        if (engine == null) {
            return;
        }
        // The same rotation code goes to FaceAlign and to the JPEG writer so analysis and saved
        // image agree.
        int rotate = Constans.front == 1 ? 7 : 6;
        engine.FaceAlign(data, faceFeat, faceInfo, size.width, size.height, rotate, 5);
        // The checks run in order and only the first failing one is shown; a frame that is both
        // dark and blurry reports the light hint.
        String hint = faceInfo[105] < 70 ? "请注意周围光线强度！"
                : faceInfo[10] <= 0.7 || faceInfo[150] < 0 ? "请将脸部移入框内！"
                : faceInfo[50] > 0.2 ? "请将脸正对屏幕识别！"
                : faceInfo[101] < 10 ? "图像模糊请调整手机角度和距离！"
                : faceInfo[40] <= 0.05 ? "请拍摄本人人脸！" : null;
        if (hint != null) {
            passed = 0;
            surfaceViewHint.setText(hint);
            return;
        }
        surfaceViewHint.setText("人脸检测中...");
        // Example: pass, pass, fail, pass leaves passed at 1; only three passes in a row reach the
        // save.
        if (++passed < 3) {
            return;
        }
        String path = OtherUtils.getUseCameraPath();
        ImageProcess.CompressYuv2JpegFile(data, path, 90, size.width, size.height, rotate, size.width, size.height);
        // Released before finishing so no later frame can run a second save; later releaseCamera
        // calls do nothing because camera is null.
        releaseCamera();
        setResult(991, new Intent().putExtra("faceUrl", path));
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // Removing the callback first stops frames from arriving during teardown.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        // engine is still null if the screen closes before setup finishes.
        if (engine != null) {
            engine.destroy();
        }
    }
}
