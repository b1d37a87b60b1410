/*
 * Customises the library's camera recognition screen. It adds a toast button and a zoom slider,
 * sizes and places the finder frame for each document type, sets the frame's prompt text and
 * returns recognition results to the caller. On success the result InfoCollection is added to the
 * launching intent and returned with the config's result code. On failure only take mode closes
 * the screen. getScreenResolution supplies the real display size used in the landscape
 * aspect-ratio check in setWidthHeight.
 */
package com.zenratix.kksocialsecurity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.android.cameraview.FinderView;
import com.turui.engine.EngineConfig;
import com.turui.engine.InfoCollection;
import com.zenratix.kankando.R;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.lang.reflect.Method;

/**
 * 示例工程：自定义UI，在CameraActivity基础上加入了一个按钮，点击会弹出一个Toast，和一个可以调节焦段的SeekBar
 */
public class SimpleCustomUIActivity extends CameraActivity {

    /**
     * Both views are looked up in initBaseView and stay null until then.
     */
    private Button btnCustomView;
    private SeekBar sbZoom;

    /**
     * 重写初始化UI函数：用户自定义布局，及响应
     */
    @Override
    protected void initBaseView() {
        super.initBaseView();
        //用户自定义布局，及响应
        btnCustomView = (Button) findViewById(R.id.btn_custom_view);
        // The button only shows a toast and has no effect on recognition.
        btnCustomView.setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickStatiscs
            public void onClick(View v) {
                Toast.makeText(SimpleCustomUIActivity.this, "我是自定义的View", Toast.LENGTH_SHORT).show();
            }
        });

        sbZoom = (SeekBar) findViewById(R.id.sb_Zoom);
        //设置调节焦段SeekBar的监听
        sbZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is scaled by 100, so 50 gives a zoom of 0.5, and a slider max of 100
                // spans 0 to 1.0.
                cameraView.changeCameraZoom((progress / 100.0f));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 结果回调的自定义操作，包括结果的跳转、或其他自定义操作
     */
    @Override
    protected boolean decodeSuccess(EngineConfig.EngingModeType engingModeType, InfoCollection result) {
        // The tip dialog is dismissed only in TAKE mode and only if it is showing.
        if (engingModeType == EngineConfig.EngingModeType.TAKE) {
            if (tipDialog != null && tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        }
        Bitmap myTakeBitmap = takeBitmap;
        Bitmap mySmallBitmap = smallBitmap;
        // The launching intent is reused as result data, so its existing extras, such as the
        // EngineConfig from OCR, go back together with "info".
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", result);
        intent.putExtras(bundle);
        // The result code is the one set in the config, for example 601 when the screen is
        // launched through OCR, and finish follows so that the caller receives it.
        setResult(this.engineConfig.getResultCode(), intent);
        finish();
        return true;
    }

    /**
     * 识别失败的自定义操作
     */
    @Override
    protected boolean decodeFail(EngineConfig.EngingModeType engingModeType) {
        if (engingModeType == EngineConfig.EngingModeType.TAKE) {
            if (tipDialog != null && tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        }
        // Only TAKE mode closes the screen on failure; for other modes this returns false without
        // finishing.
        if (engingModeType == EngineConfig.EngingModeType.TAKE) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * The exception is only logged under the "ocr" tag and is not passed on.
     */
    protected void decodeException(EngineConfig.EngingModeType engingModeType, Exception ex) {
        Log.d("ocr", "异常");
    }

    /***
     * 获取屏幕分辩率
     */
    @Override
    public Point getScreenResolution(Context context) {
        // If the reflective call fails, the point stays at 0,0.
        Point outPoint = new Point();
        Display defaultDisplay = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            // getRealMetrics is looked up and called by reflection; it gives the full display
            // size, including the system bar areas.
            Class<?> display = Class.forName("android.view.Display");
            Method method = display.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(defaultDisplay, dm);
            outPoint.x = dm.widthPixels;
            outPoint.y = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outPoint;
    }

    /**
     * 设置相机扫描框的尺寸与位置
     */
    @Override
    protected FinderView setWidthHeight(FinderView finderView) {
        // This is the default landscape frame width percent, and the branches below add 2 to it
        // for some types.
        int finder_width_percent_high_frame = 66;
        Point screenResolution;
        //横屏且屏幕宽高比大于1.78时，横屏宽度百分比为60
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && ((float)
                Math.max((screenResolution = getScreenResolution(this)).x,
                        screenResolution.y) / Math.min(screenResolution.x,
                        screenResolution.y) > 1.78f)) {
            // The ratio uses the longer side over the shorter side: 2340x1080 gives about 2.17 and
            // so 60, while 1920x1080 gives about 1.777 and keeps 66. A 0,0 resolution gives NaN,
            // which also keeps 66. The resolution is read only in landscape because of the
            // short-circuit.
            finder_width_percent_high_frame = 60;
        }
        // Each branch sets percentages for one document type; any type not matched falls to the
        // default frame in the final else.
        if (tengineID == TengineID.TIDLPR) {
            //扫描框中心位置X坐标
            finderView.setRectCenterXPercent(50);
            //扫描框中心位置Y坐标
            finderView.setRectCenterYPercent(60);
            //扫描框竖屏宽度
            finderView.setRectPortraitWidthPercent(60);
            //扫描框竖屏高度
            finderView.setRectPortraitHeightPercentByWidth(55);
            //扫描框横屏宽度
            finderView.setRectLandscapeWidthPercent(35);
            //扫描框横屏高度
            finderView.setRectLandscapeHeightPercentByWidth(55);
        } else if (tengineID == TengineID.TIDJSZCARD) {
            // This branch and the TIDXSZCARD branch are the same; neither sets a center, so the
            // FinderView keeps its current center unless the landscape step below sets it. In
            // landscape the width becomes 68, or 62 on wide screens.
            finderView.setRectPortraitWidthPercent(85);
            finderView.setRectPortraitHeightPercentByWidth(67);
            finderView.setRectLandscapeWidthPercent(finder_width_percent_high_frame + 2);
            finderView.setRectLandscapeHeightPercentByWidth(67);
        } else if (tengineID == TengineID.TIDXSZCARD) {
            finderView.setRectPortraitWidthPercent(85);
            finderView.setRectPortraitHeightPercentByWidth(67);
            finderView.setRectLandscapeWidthPercent(finder_width_percent_high_frame + 2);
            finderView.setRectLandscapeHeightPercentByWidth(67);
        } else if (tengineID == TengineID.TIDBIZLIC) {
            //扫描框中心位置X坐标
            finderView.setRectCenterXPercent(50);
            //扫描框中心位置Y坐标
            finderView.setRectCenterYPercent(50);
            //扫描框竖屏宽度
            finderView.setRectPortraitWidthPercent(85);
            //扫描框竖屏高度
            finderView.setRectPortraitHeightPercentByWidth(130);
            //扫描框横屏宽度
            finderView.setRectLandscapeWidthPercent(finder_width_percent_high_frame + 2);
            //扫描框横屏高度
            finderView.setRectLandscapeHeightPercentByWidth(67);
        } else {
            //其他类型（默认）
            //扫描框中心位置X坐标
            finderView.setRectCenterXPercent(50);
            //扫描框中心位置Y坐标
            finderView.setRectCenterYPercent(45);
            //扫描框竖屏宽度
            finderView.setRectPortraitWidthPercent(85);
            //扫描框竖屏高度
            finderView.setRectPortraitHeightPercentByWidth(63);
            //扫描框横屏宽度
            finderView.setRectLandscapeWidthPercent(finder_width_percent_high_frame);
            //扫描框横屏高度
            finderView.setRectLandscapeHeightPercentByWidth(63);
        }
        // This runs after the type branches and overrides their centers in landscape, for example
        // moving the default Y from 45 to 50; TIDLPR keeps its 50 and 60.
        if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && tengineID != TengineID.TIDLPR) {
            // 横屏时，除车牌外的其他类型将扫描框居中
            //扫描框中心位置X坐标
            finderView.setRectCenterXPercent(50);
            //扫描框中心位置Y坐标
            finderView.setRectCenterYPercent(50);
        }
        return finderView;
    }

    /**
     * 设置相机的扫描框，显示的提示文字
     */
    @Override
    protected FinderView setTipText(FinderView finderview) {
        // Types not listed here keep whatever tip text the FinderView already has.
        if (tengineID == TengineID.TIDLPR) {
            finderview.setTipText("将车牌放入框内，并对齐四周边框");
        } else if (tengineID == TengineID.TIDBANK) {
            finderview.setTipText("将银行卡放入框内，并对齐四周边框");
        } else if (tengineID == TengineID.TIDCARD2) {
            finderview.setTipText("将身份证放入框内，并对齐四周边框");
        } else if (tengineID == TengineID.TIDXSZCARD) {
            finderview.setTipText("将行驶证放入框内，并对齐四周边框");
        } else if (tengineID == TengineID.TIDJSZCARD) {
            finderview.setTipText("将驾驶证放入框内，并对齐四周边框");
        } else if (tengineID == TengineID.TIDTICKET) {
            finderview.setTipText("将火车票放入框内，并对齐四周边框");
        } else if (tengineID == TengineID.TIDSSCCARD) {
            finderview.setTipText("将社保卡放入框内，并对齐四周边框");
        } else if (tengineID == TengineID.TIDPASSPORT) {
            finderview.setTipText("将护照放入框内，并对齐四周边框");
        } else if (tengineID == TengineID.TIDBIZLIC) {
            finderview.setTipText("将营业执照放入框内，并对齐四周边框");
        } else if (tengineID == TengineID.TIDEEPHK) {
            finderview.setTipText("将港澳通行证放入框内，并对齐四周边框");
        }
        return finderview;
    }

    /**
     * 自定义UI界面的布局文件
     */
    @Override
    protected int getCustomContentView() {
        // The layout must contain btn_custom_view and sb_Zoom; otherwise findViewById in
        // initBaseView returns null and setting their listeners throws.
        return R.layout.activity_simple_customui;
    }
}
