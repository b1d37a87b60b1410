/*
 * Drives an ID-card recognition engine. Every entry point first starts a fresh engine through
 * start. The engine is then either handed to a camera activity inside an EngineConfig or used to
 * recognize an image file synchronously. takeOcr and takeOcrOnlyCamera differ only in the activity
 * class they launch.
 */
package com.zenratix.utils;

import android.app.Activity;
import android.content.Intent;

import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.turui.engine.EngineConfig;
import com.turui.engine.InfoCollection;
import com.zenratix.activity.CustomCameraMainActivity;
import com.zenratix.activity.CustomOnlyCameraMainActivity;
import com.zenratix.bean.People;

/**
 * 身份证识别. takeOcr 打开可从相册选图的识别相机, takeOcrOnlyCamera 打开只拍照的识别相机,
 * 识别结果以 601 带 "info" 返回; OCRFORPATH 识别一张图片, 成功时以 100 带 "people" 作为 activity 的结果.
 */
public class OCRUtils {

    public static void takeOcr(Activity activity, int requestCode) {
        take(activity, requestCode, CustomCameraMainActivity.class);
    }

    public static void takeOcrOnlyCamera(Activity activity, int requestCode) {
        take(activity, requestCode, CustomOnlyCameraMainActivity.class);
    }

    private static void take(Activity activity, int requestCode, Class<?> camera) {
        // When start fails, no camera is opened, so the caller's onActivityResult never fires for
        // this request.
        TRECAPIImpl engine = start(activity);
        if (engine == null) {
            ToastUtil.showToast("初始化失败!");
            return;
        }
        EngineConfig config = new EngineConfig(engine, TengineID.TIDCARD2);
        config.setShowModeChange(true);
        config.setSaveToData(false);
        config.setResultCode(601);
        // The config travels as the EngineConfig extra, so the camera activity finds it under that
        // key.
        activity.startActivityForResult(new Intent(activity, camera).putExtra("EngineConfig", config), requestCode);
    }

    //以试用期 Key 启动身份证引擎, 失败返回 null
    private static TRECAPIImpl start(Activity activity) {
        TRECAPIImpl engine = new TRECAPIImpl();
        TStatus status = engine.TR_StartUP(activity, engine.TR_GetEngineTimeKey());
        // The || short-circuits, so the supported engine is only set after a successful start;
        // either failure yields null.
        if (status != TStatus.TR_OK || engine.TR_SetSupportEngine(TengineID.TIDCARD2) != TStatus.TR_OK) {
            LogUtils.info(status.toString());
            return null;
        }
        engine.TR_SetParam(TParam.T_SET_RECMODE, 0);
        return engine;
    }

    public static People OCRFORPATH(String path, Activity activity) {
        TRECAPIImpl engine = start(activity);
        // A null engine, a null path or no recognition result all return null without touching the
        // activity result.
        InfoCollection info = engine == null || path == null ? null : engine.TR_RecognizeImageFile(path);
        if (info == null) {
            return null;
        }
        People people = new People(info.getFieldString(TFieldID.NAME), info.getFieldString(TFieldID.NUM),
                info.getFieldString(TFieldID.FOLK), info.getFieldString(TFieldID.ADDRESS),
                info.getFieldString(TFieldID.ISSUE), info.getFieldString(TFieldID.PERIOD));
        // The result is set, but the activity is not finished here; the caller decides when to
        // finish it.
        activity.setResult(100, new Intent().putExtra("people", people));
        return people;
    }
}
