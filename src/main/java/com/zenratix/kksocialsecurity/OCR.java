/*
 * Starts the card-recognition engine for the given engine type and, if it starts, opens the camera
 * recognition screen to return a result. getOCRinfo starts the engine with its time key, selects
 * the engine type and sets the recognition mode. It then passes an EngineConfig holding the engine
 * to the camera screen through the intent. Request code 600 is used for second-generation ID cards
 * and 605 for every other type.
 */
package com.zenratix.kksocialsecurity;

import android.app.Activity;
import android.content.Intent;

import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.EngineConfig;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.ToastUtil;

public class OCR {
    public static void getOCRinfo(Activity activity, TengineID isZheng){
        TRECAPIImpl recengine = new TRECAPIImpl();

        /**
         * 第1步：获取引擎试用期过期Key，并启动引擎
         * **/
        String aa = recengine.TR_GetEngineTimeKey();
        // Startup runs before the engine type is set, but its status is checked only after the
        // unsupported-type check below.
        TStatus status = recengine.TR_StartUP(activity, aa);

        /**
         * 第2步：设置引擎ID
         * **/
        TStatus setSupportStatus = recengine.TR_SetSupportEngine(isZheng);

        /**
         * 第3步：设置引擎运行状态
         * **/
        recengine.TR_SetParam(TParam.T_SET_RECMODE, 0);
        /**
         * 第4步（可选）：获取版权信息及试用期信息
         * **/
        recengine.TR_GetUseTimeString();
        recengine.TR_GetCopyrightInfo();

        // An unsupported type returns here with its own toast, even when startup also failed, so
        // the camera never opens.
        if(setSupportStatus== TStatus.TR_FAIL){
            ToastUtil.showToast("不支持当前类型");
            return;
        }

        if(status== TStatus.TR_OK) {
            /**启动配置类，简单配置**/
            Intent intent_new = new Intent(activity.getApplicationContext(), CameraActivity.class);
            EngineConfig config = new EngineConfig(recengine,isZheng);
            config.setShowModeChange(true);//打开其他识别模式
            //身份证2代专有
            config.setbMattingOfIdcard(false);//扣边功能
            config.setCheckCopyOfIdcard(false);//翻拍检测
            //银行卡专有
            config.setOpenSmallPicture(true);//打开小图
            config.setDecodeInRectOfTakeMode(false);
            //返回存储配置
            config.setSaveToData(false);
            // The camera screen gets this code through the config; SimpleCustomUIActivity passes
            // getResultCode() to setResult, so the caller sees 601.
            config.setResultCode(601);

            intent_new.putExtra("EngineConfig", config);
            if(isZheng.equals(TengineID.TIDCARD2)) {
                activity.startActivityForResult(intent_new, 600);
            }else {
                activity.startActivityForResult(intent_new, 605);
            }
        }else{
            LogUtils.info(status.toString());
            ToastUtil.showToast("初始化失败!");
        }
    }



}
